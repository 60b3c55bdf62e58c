/*
 * Collects the first page of a new column and stores it in the shared CreateColumnMessage
 * singleton's column bean before opening CreateColumn2Activity. The values are the title,
 * description, price, an optional subscriber limit and an optional distribution ratio. The title
 * comes from a dialog callback and the description from an activity result, while the price, limit
 * and ratio are read from input fields when the next button is pressed. onResume copies the bean
 * back into the views, so values survive returning to this screen. initViews builds the dialogs
 * before bindListeners attaches callbacks to them, and any MessageEvent on the EventBus finishes
 * the screen.
 */
package com.mellavio.renrenjiang.mvp.mvpactivity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.model.bean.CreateColumnMessage;
import com.mellavio.renrenjiang.model.bean.MessageEvent;
import com.mellavio.renrenjiang.mvp.dialog.DialogColumnCreate;
import com.mellavio.renrenjiang.mvp.dialog.DialogTips;
import com.mellavio.renrenjiang.mvp.listener.OnclickListenner;
import com.mellavio.renrenjiang.mvp.presenter.BasePresenter;
import com.mellavio.renrenjiang.ui.activity.EditDescriptionSynchysisActivity;
import com.mellavio.renrenjiang.utils.Arith;
import com.mellavio.renrenjiang.utils.ToastUtil;
import com.zcw.togglebutton.ToggleButton;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CreateColumn1Activity extends BaseMvpFragmentActivity {


    @BindView(R.id.iv_title_back_button)
    ImageView ivTitleBackButton;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.tv_title_center_btn_left)
    TextView tvTitleCenterBtnLeft;
    @BindView(R.id.tv_title_center_btn_right)
    TextView tvTitleCenterBtnRight;
    @BindView(R.id.ll_title_center_btn)
    LinearLayout llTitleCenterBtn;
    @BindView(R.id.tv_title_finish)
    TextView tvTitleFinish;
    @BindView(R.id.rl_layout_user4statusbar)
    RelativeLayout rlLayoutUser4statusbar;
    @BindView(R.id.rl_juchang_title_layout_normal)
    RelativeLayout rlJuchangTitleLayoutNormal;
    @BindView(R.id.tv_column_title)
    TextView tvColumnTitle;
    @BindView(R.id.rl_edit_column_title)
    RelativeLayout rlEditColumnTitle;
    @BindView(R.id.tv_column_introduction)
    TextView tvColumnIntroduction;
    @BindView(R.id.rl_edit_column_introduction)
    RelativeLayout rlEditColumnIntroduction;
    @BindView(R.id.switch_column_smart_activity)
    ToggleButton switchColumnSmartActivity;
    @BindView(R.id.tv_column_people)
    TextView tvColumnPeople;
    @BindView(R.id.tv_smart_column_price)
    TextView tvSmartColumnPrice;
    @BindView(R.id.tv_column_distribution)
    TextView tvColumnDistribution;
    @BindView(R.id.iv_goto_6)
    TextView ivGoto6;
    @BindView(R.id.ed_column_people)
    EditText edColumnPeople;
    @BindView(R.id.switch_column)
    ToggleButton switchColumn;
    @BindView(R.id.iv_goto_5)
    ImageView ivGoto5;
    @BindView(R.id.rl_edit_column_distribution_ratio)
    RelativeLayout rlEditColumnDistributionRatio;
    @BindView(R.id.rl_edit_smart_column_price)
    RelativeLayout rlEditSmartColumnPrice;
    @BindView(R.id.cd_create_next)
    CardView cdCreateNext;
    @BindView(R.id.et_smart_column_price)
    EditText etSmartColumnPrice;
    @BindView(R.id.et_column_title)
    TextView etColumnTitle;
    @BindView(R.id.et_column_introduction)
    TextView etColumnIntroduction;
    @BindView(R.id.iv_goto)
    ImageView ivGoto;
    @BindView(R.id.iv_goto_2)
    ImageView ivGoto2;
    @BindView(R.id.et_column_share_scale)
    EditText etColumnShareScale;
    @BindView(R.id.tv_people)
    TextView tvPeople;
    @BindView(R.id.rl_edit_column_people)
    RelativeLayout rlEditColumnPeople;

    /**
     * Title input dialog. Its callback writes the entered text to both the title view and the
     * bean.
     */
    private DialogColumnCreate createColumnDialog;
    private DialogTips tipsDialog;
    /**
     * Filled by initData; checkAndProceed picks one entry as the column background.
     */
    private String[] backgroundUrls;
    /**
     * -1 means no purchase type has come back from request 277. It is set by that result and
     * returns to -1 when the user accepts the reset in tipsDialog.
     */
    private int purchaseType=-1;

    /**
     * Validates in a fixed order and stops at the first failure with a toast. Values are written
     * to the bean as checks pass, so a later failure leaves earlier writes, such as share_scale or
     * price, in place.
     */
    private void checkAndProceed() {
        // Title and description are read from the bean, not from the views, because they arrive
        // through the dialog callback and the activity result.
        if (CreateColumnMessage.getInstance().getColumnBean().getTitle() == null || "".equals(CreateColumnMessage.getInstance().getColumnBean().getTitle())) {
            ToastUtil.showToast("请填写专栏的名称");
            return;
        }
        if ((CreateColumnMessage.getInstance().getColumnBean().getDescription() == null || "".equals(CreateColumnMessage.getInstance().getColumnBean().getDescription()))) {
            ToastUtil.showToast("请填写专栏的详情");
            return;
        }

        // With distribution on, the ratio is required and is stored as a fraction. With
        // distribution off, share_scale is forced to 0.
        if (switchColumn.isToggleOn()) {
            if (etColumnShareScale.getText().toString().toString().trim() == null || "".equals(etColumnShareScale.getText().toString().toString().trim())) {
                ToastUtil.showToast("请填写分销比例");
                return;
            }
            double realValue;
            try {
                // Text that is not a number, such as ".", gets the same toast as an empty field.
                realValue = Double.valueOf(etColumnShareScale.getText().toString().toString().trim());
            } catch (NumberFormatException e) {
                ToastUtil.showToast("请填写分销比例");
                return;
            }
            // A typed 15 becomes 0.15 here.
            realValue = realValue / (double) 100;

            CreateColumnMessage.getInstance().getColumnBean().setShare_scale(realValue);

        } else {
            CreateColumnMessage.getInstance().getColumnBean().setShare_scale(0d);
        }
        // Price is required in both modes and is stored trimmed before the mode is checked.
        if (etSmartColumnPrice.getText().toString() == null || "".equals(etSmartColumnPrice.getText().toString().trim())) {
            ToastUtil.showToast("请填写专栏价格");
            return;
        }
        CreateColumnMessage.getInstance().getColumnBean().setPrice(etSmartColumnPrice.getText().toString().trim());
        // Limited mode sets ctype 2 before parsing the limit, so a failed parse such as "3.5"
        // still leaves ctype at 2 in the bean.
        if (switchColumnSmartActivity.isToggleOn()) {
            if (edColumnPeople.getText().toString() == null || "".equals(edColumnPeople.getText().toString().trim())) {
                ToastUtil.showToast("请填写限制人数");
                return;
            } else {
                CreateColumnMessage.getInstance().getColumnBean().setCtype(2);
                int max_subscription;
                try {
                    max_subscription = Integer.valueOf((edColumnPeople.getText().toString().trim()));
                } catch (NumberFormatException e) {
                    ToastUtil.showToast("请填写限制人数");
                    return;
                }
                CreateColumnMessage.getInstance().getColumnBean().setMax_subscription(max_subscription);
            }
        } else {//普通专栏
            // Plain mode needs no limit; ctype 1 marks it.
            if (CreateColumnMessage.getInstance().getColumnBean().getPrice() == null || "".equals(CreateColumnMessage.getInstance().getColumnBean().getPrice().trim())) {
                ToastUtil.showToast("请填写专栏价格");
                return;
            } else {
                CreateColumnMessage.getInstance().getColumnBean().setCtype(1);
            }
        }
        // Math.random() is in [0,1), so this is in [1,10) and truncates to 1 through 9. For
        // example, 0.5 gives 5.5, which gives index 5.
        int random  = (int)(Math.random() * 9 + 1);
        String imgUrl = backgroundUrls[random];
        CreateColumnMessage.getInstance().getColumnBean().setBackground(imgUrl);
        // The intent carries no extras; the entered values travel in the CreateColumnMessage
        // singleton.
        Intent intent = new Intent(CreateColumn1Activity.this, CreateColumn2Activity.class);
        startActivity(intent);
    }

    /**
     * Uses tipsDialog and createColumnDialog, so initViews must create both first.
     */
    private void bindListeners() {

        switchColumnSmartActivity.setOnToggleChanged(new ToggleButton.OnToggleChanged() {
            @Override
            public void onToggle(boolean b) {
                // The price row is shown in both states; only the limit row follows the switch.
                if (b) {
                    rlEditColumnPeople.setVisibility(View.VISIBLE);
                    rlEditSmartColumnPrice.setVisibility(View.VISIBLE);
                    //由按时收费切换为限额模式
                    if(purchaseType > -1) {
                        // purchaseType above -1 means a result from request 277 has set it, so the
                        // user is warned before switching to limit mode.
                        tipsDialog.show(getSupportFragmentManager());
                    }
                } else {

                    rlEditColumnPeople.setVisibility(View.GONE);
                    rlEditSmartColumnPrice.setVisibility(View.VISIBLE);
                }
            }
        });

        // Only row visibility changes here; checkAndProceed reads the switch state itself.
        switchColumn.setOnToggleChanged(new ToggleButton.OnToggleChanged() {
            @Override
            public void onToggle(boolean b) {
                if (b) {
                    rlEditColumnDistributionRatio.setVisibility(View.VISIBLE);
                } else {
                    rlEditColumnDistributionRatio.setVisibility(View.GONE);
                }
            }
        });
        tipsDialog.setListener(new OnclickListenner() {
            @Override
            public void onClickPosition(int i) {
                // Choice 1 accepts the reset by clearing the price in the bean and the field and
                // returning purchaseType to -1. Any other choice turns limit mode back off.
                if(i==1){
                    CreateColumnMessage.getInstance().getColumnBean().setPrice("");
                    etSmartColumnPrice.setText("");
                    purchaseType = -1;
                }else{
                    switchColumnSmartActivity.setToggleOff();
                }

            }
        });
        createColumnDialog.setCallback(new DialogColumnCreate.MessageCallback() {
            @Override
            public void onInput(String s) {
                etColumnTitle.setText(s);
                CreateColumnMessage.getInstance().getColumnBean().setTitle(s);
            }
        });
        // Restricts the distribution ratio field to the range 0 to 99.
        bindRangeWatcher(etColumnShareScale , 0, 99);
    }

    @Override
    protected void initData() {
        // Resets the shared creation state before this screen writes anything into it.
        CreateColumnMessage.getInstance().destroy();
        tipsDialog.setMessage("限额模式中不能使用按时收费您设置的价格将被重置");
        // Ten entries, but checkAndProceed only ever picks indexes 1 through 9.
        backgroundUrls = new String[]{
                "https://image.app.example/uploads/files/2018_47a08ef68c569adafc1247ccb264a02e.png",
                "https://image.app.example/uploads/files/2018_540e4eb629fca32b01abfa2c55ad3527.png",
                "https://image.app.example/uploads/files/2018_ca6689fbd817a544729f203b337a8f93.png",
                "https://image.app.example/uploads/files/2018_53a4fa7d617beda680050f336193d43b.png",
                "https://image.app.example/uploads/files/2018_b19b67f1cc6d1b7b2c4685b9d2b30e64.png",
                "https://image.app.example/uploads/files/2018_b8bb8dd74e08b85ff519da071340ea97.png",
                "https://image.app.example/uploads/files/2018_c402b0e8377758f58c345bdd1b9cc071.png",
                "https://image.app.example/uploads/files/2018_77a105c939c67f0d9ab78f9bb9da3d77.png",
                "https://image.app.example/uploads/files/2018_0d3cbb6a248687c40a9532e28f417717.png",
                "https://image.app.example/uploads/files/2018_7b877c951014dd2be9932f593d7cf8d1.png"
        };
    }

    @Override
    protected void initViews() {
        // The layout is set before any view below is touched.
        super.setContentView(R.layout.activity_create_column1);
        tvTitleFinish.setVisibility(View.GONE);
        tvTitleName.setTextColor(Color.parseColor("#202020"));
        tvTitleName.setTextSize(18);
        // Both dialogs exist before bindListeners attaches the title callback and the tips
        // listener.
        createColumnDialog = new DialogColumnCreate();
        tvTitleName.setText("创建专栏");
        tipsDialog = new DialogTips();
        bindListeners();
    }

    @Override
    protected BasePresenter createPresenter() {
        // This screen works without a presenter.
        return null;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 273:
                if (data == null)
                    return;
                String newTitle = data.getStringExtra("edit_text");
                break;
            // Stores the returned description and hides the placeholder view.
            case 274://专栏详情简介
                if (data == null)
                    return;
                String newIntro = data.getStringExtra("edit_text");
                etColumnIntroduction.setVisibility(View.INVISIBLE);

                CreateColumnMessage.getInstance().getColumnBean().setDescription(newIntro);
                break;
            case 277://专栏智能活动价格
                if (data == null)
                    return;
                String price = data.getStringExtra("edit_price");
                String time = data.getStringExtra("edit_time");
                // A missing extra yields 0. The type is recorded even when the price turns out to
                // be empty and the case returns early.
                purchaseType = data.getIntExtra("purchase_type", 0);
                if(TextUtils.isEmpty(price)){
                    return;
                }
                // Type 1 takes the period from the returned time, type 0 clears it, and any other
                // type leaves the period unchanged.
                if(purchaseType == 1){
                    CreateColumnMessage.getInstance().getColumnBean().setPeriod(Integer.parseInt(time));
                }else if(purchaseType == 0){
                    CreateColumnMessage.getInstance().getColumnBean().setPeriod(0);
                }
                CreateColumnMessage.getInstance().getColumnBean().setPrice(price);
                break;

            // 12290 is the request code onViewClicked uses for the description editor; results are
            // applied only when the result code equals 20485.
            case 12290://专栏介绍编辑页返回
                if(resultCode != 20485 || data == null){
                    return;
                }
                String content = data.getStringExtra("editContent");
                // Non-empty text replaces the description and hides the placeholder. Empty text
                // shows the placeholder again and keeps the old description.
                if(!TextUtils.isEmpty(content)){
                    etColumnIntroduction.setVisibility(View.GONE);
                    CreateColumnMessage.getInstance().getColumnBean().setDescription(content);
                }else {
                    etColumnIntroduction.setVisibility(View.VISIBLE);
                }
                break;


        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding runs after super.onCreate, so every bound field is null until then.
        ButterKnife.bind(this);

        // Paired with the unregister in onDestroy; onMessageEvent only fires between the two.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Restores the title only when the bean has one, so an empty bean does not wipe the field.
        if (!TextUtils.isEmpty(CreateColumnMessage.getInstance().getColumnBean().getTitle())) {
            etColumnTitle.setText(CreateColumnMessage.getInstance().getColumnBean().getTitle());
        }

        // ctype 2 restores limited mode with its price and limit. A limit of 0 or less leaves the
        // people field as it is.
        if (CreateColumnMessage.getInstance().getColumnBean().getCtype() == 2) {
            switchColumnSmartActivity.setToggleOn();
            rlEditColumnPeople.setVisibility(View.VISIBLE);
            rlEditSmartColumnPrice.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(CreateColumnMessage.getInstance().getColumnBean().getPrice())) {
                etSmartColumnPrice.setText(CreateColumnMessage.getInstance().getColumnBean().getPrice());
            }
            if (CreateColumnMessage.getInstance().getColumnBean().getMax_subscription() > 0) {
                edColumnPeople.setText(CreateColumnMessage.getInstance().getColumnBean().getMax_subscription() + "");
            }

        } else {
            switchColumnSmartActivity.setToggleOff();
            rlEditColumnPeople.setVisibility(View.GONE);
            rlEditSmartColumnPrice.setVisibility(View.VISIBLE);
        }

        // A positive share_scale turns distribution back on and shows it as a whole-number
        // percent; the int cast drops any fraction.
        if (CreateColumnMessage.getInstance().getColumnBean().getShare_scale() > 0) {
            switchColumn.setToggleOn();
            rlEditColumnDistributionRatio.setVisibility(View.VISIBLE);
            String distributionStr = (int) Arith.mul(CreateColumnMessage.getInstance().getColumnBean().getShare_scale(), 100.00) + "";
            etColumnShareScale.setText(distributionStr);
        } else {
            rlEditColumnDistributionRatio.setVisibility(View.GONE);
            switchColumn.setToggleOff();
        }
    }

    /**
     * These four ids are the same four views the binder gives click listeners.
     */
    @OnClick({R.id.iv_title_back_button, R.id.rl_edit_column_introduction, R.id.rl_edit_column_title, R.id.cd_create_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back_button:
                finish();
                break;
            case R.id.rl_edit_column_title:
                // The chosen title comes back through the dialog callback set in bindListeners,
                // not through onActivityResult.
                createColumnDialog.show(getSupportFragmentManager());
                break;
            case R.id.rl_edit_column_introduction://专栏介绍
                // The current description is passed in so the editor opens with it, and the result
                // returns under request code 12290.
                Intent intent = new Intent(CreateColumn1Activity.this, EditDescriptionSynchysisActivity.class);
                String etColumnIntroName = CreateColumnMessage.getInstance().getColumnBean().getDescription();
                intent.putExtra("editContent", etColumnIntroName);
                startActivityForResult(intent, 12290);
                break;

            case R.id.cd_create_next://下一步
                checkAndProceed();
                break;
        }
    }

    /**
     * 设置 EditText 的输入范围，min 或 max 为 -1 时不限制
     *
     * @param edittext 输入框
     * @param min      最小值
     * @param max      最大值
     */
    public void bindRangeWatcher(final EditText edittext, final double min, final double max) {
        // The watcher's state (lastString, deleteLast) belongs to this one field and persists
        // across edits.
        TextWatcher range = new TextWatcher() {
            String lastString = "";
            boolean deleteLast = true;


            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Acts only when both limits are set and the change starts after index 1; it
                // leaves the cursor at the end of the text.
                if (1 < i && min != -1 && max != -1) {
                    String text = charSequence.toString();
                    double value = Double.parseDouble(text);
                    if (!(value < max)) {
                        if (value < min) {
                            text = String.valueOf(min);
                            edittext.setText(text); //设置正确的值
                        }
                    }

                    edittext.setSelection(text.length());
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Text that does not parse leaves value at 0.0, which is inside 0 to 99, so an
                // empty field passes. "100" is out of range: the field is cleared and the toast
                // reads "比例在0.0到99.0之间", because the double limits print with ".0".
                if (editable != null && !editable.equals("")) {
                    if (min != -1 && max != -1) {
                        double value = 0.0;
                        try {
                            value = Double.parseDouble(editable.toString());
                        } catch (NumberFormatException e) {
                        }
                        if (value <= max && value >= min) {
                            //nothing
                        } else {
                            // Only on the first out-of-range input is the first character removed
                            // and the remainder saved in lastString; the field is cleared every
                            // time regardless.
                            if (deleteLast) {
                                lastString = editable.delete(0, 1).toString();
                                deleteLast = false;
                            }
                            edittext.setText("");
                            ToastUtil.showToast("比例在" + min + "到" + max + "之间");
                        }
                    }
                }
            }
        };
        // Adds the watcher alongside any existing ones rather than replacing them.
        edittext.addTextChangedListener(range);
    }

    /**
     * Any MessageEvent closes this screen, delivered on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        finish();
    }
}
