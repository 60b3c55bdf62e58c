/*
 * Screen that fills in and checks the class size, lesson count, maximum number of open classes,
 * price, title, distribution ratio and auto-finish switch of a SmortCouserBean owned by the
 * presenter. initViews sets the layout and input watchers, initData loads the bean from the intent
 * through the presenter, and showSaveSuccess copies the bean's values back into the views. Every
 * bound click goes through onViewClicked. The next button validates the inputs, then either
 * submits the edit through the presenter or opens CreateSmartCouser1 with request code 3. The bean
 * returned from that screen replaces the presenter's bean. Back writes the typed numbers into the
 * bean and returns it as a result. Event code 102 from EventBus closes the screen.
 */
package com.mellavio.renrenjiang.mvp.mvpactivity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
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
import com.mellavio.renrenjiang.model.bean.SmortCouserBean;
import com.mellavio.renrenjiang.mvp.dialog.CenterDialog;
import com.mellavio.renrenjiang.mvp.dialog.DialogColumnTipse;
import com.mellavio.renrenjiang.mvp.iview.CreateSmartCouser2VIew;
import com.mellavio.renrenjiang.mvp.listener.DialogBindViewListenner;
import com.mellavio.renrenjiang.mvp.presenter.CreateSmartCouser2Presenter;
import com.mellavio.renrenjiang.utils.Arith;
import com.mellavio.renrenjiang.utils.TextWatcherUtils;
import com.mellavio.renrenjiang.utils.ToastUtil;
import com.zcw.togglebutton.ToggleButton;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CreateSmartCouser2Activity extends BaseMvpActivity<CreateSmartCouser2Presenter> implements CreateSmartCouser2VIew {

    /**
     * Input dialog for the course title, created in initViews; its callback writes the text into
     * both the bean and the name view.
     */
    private DialogColumnTipse titleDialog;
    /**
     * Bounds handed to TextWatcherUtils.limitNumberRange in initViews for price, class size, open
     * classes and lesson count.
     */
    private int minValue = 0;
    private int maxValue = 1000000;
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
    @BindView(R.id.et_smart_couser_name)
    TextView etSmartCouserName;
    @BindView(R.id.iv_goto_3)
    ImageView ivGoto3;
    @BindView(R.id.rl_smart_couser_name)
    RelativeLayout rlSmartCouserName;
    @BindView(R.id.tv_people_num)
    TextView tvPeopleNum;
    @BindView(R.id.et_people_num)
    EditText etPeopleNum;
    @BindView(R.id.rl_people_num)
    RelativeLayout rlPeopleNum;
    @BindView(R.id.tv_class_num)
    TextView tvClassNum;
    @BindView(R.id.et_class_num)
    EditText etClassNum;
    @BindView(R.id.rl_class_num)
    RelativeLayout rlClassNum;
    @BindView(R.id.tv_active_classes)
    TextView tvActiveClasses;
    @BindView(R.id.et_active_classes)
    EditText etActiveClasses;
    @BindView(R.id.rl_active_classes)
    RelativeLayout rlActiveClasses;
    @BindView(R.id.switch_active_classes)
    ToggleButton switchActiveClasses;
    @BindView(R.id.cd_create_next)
    CardView cdCreateNext;
    @BindView(R.id.tv_smart_couser_price)
    TextView tvSmartCouserPrice;
    @BindView(R.id.et_smart_couser_price)
    EditText etSmartCouserPrice;
    @BindView(R.id.rl_smart_couser_price)
    RelativeLayout rlSmartCouserPrice;
    @BindView(R.id.tv_create_finish)
    TextView tvCreateFinish;
    @BindView(R.id.tl_tips)
    RelativeLayout tlTips;
    @BindView(R.id.tv_column_distribution)
    TextView tvColumnDistribution;
    @BindView(R.id.et_column_distribution)
    TextView etColumnDistribution;
    @BindView(R.id.rl_edit_column_distribution_ratio)
    RelativeLayout rlEditColumnDistributionRatio;

    /**
     * Clears the field when its whole content is a single zero, so a count cannot start with 0.
     */
    public void guardZeroInput(final EditText editText){
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only text that starts with "0" and trims to one character matches, so typing "0"
                // is cleared while "05" or "10" is left alone.
                if (s.toString().startsWith("0") && s.toString().trim().length() == 1) {
                    ToastUtil.showToast("请填写内容大于0");
                    // Setting empty text calls this watcher again with an empty string, which no
                    // longer matches, so the clearing does not loop.
                    editText.setText("");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
    });
    }

    /**
     * The eight ids match the views that the ViewBinder wires to this method.
     */
    @OnClick({R.id.cd_create_next,R.id.iv_title_back_button, R.id.rl_smart_couser_name, R.id.rl_people_num, R.id.rl_class_num,
    R.id.rl_active_classes,R.id.et_column_distribution,R.id.rl_edit_column_distribution_ratio})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back_button:
                returnResultAndFinish(); // 返回
                break;
            case R.id.rl_smart_couser_name:
                // An existing title is put into the dialog so it opens with the current text; an
                // empty title leaves the dialog's text as it was.
                if(!TextUtils.isEmpty(etSmartCouserName.getText().toString().trim())){
                    titleDialog.setInitialText(etSmartCouserName.getText().toString().trim());
                }
                titleDialog.show(getSupportFragmentManager()); // 弹出填写名称的对话框
                break;
            case R.id.rl_people_num:
                // When the bean's class size is "1", the size row does not react, so that value
                // cannot be edited here.
                if ("1".equals(presenter.getSmartCouser().getPrivateteach().getStudent_number())){ // 人数为1时不能编辑人数
                     return;
                }
                focusAndShowKeyboard(etPeopleNum); // 用户人数
                break;
            case R.id.rl_class_num:
                focusAndShowKeyboard(etClassNum); // 开设课节
                break;
            case R.id.rl_active_classes:
                focusAndShowKeyboard(etActiveClasses); // 最大开班数
                break;
            case R.id.cd_create_next:
                onCreateNextClicked(); // 下一步或者编辑完成
                break;
            // The distribution text view and its enclosing row open the same dialog.
            case R.id.et_column_distribution:
                showShareScaleDialog(); // 设置分销比例
                break;
            case R.id.rl_edit_column_distribution_ratio:
                showShareScaleDialog();
                break;
        }
    }

    /**
     * Used by both the title back arrow and the system back key: non-empty inputs for class size,
     * lesson count and open classes overwrite the bean, empty ones keep the bean's values, and the
     * bean is returned under "CouserBean" with RESULT_OK.
     */
    private void returnResultAndFinish() {
        if (!TextUtils.isEmpty(etPeopleNum.getText().toString().trim())) {
            presenter.getSmartCouser().getPrivateteach().setStudent_number(etPeopleNum.getText().toString().trim());
        }
        if (!TextUtils.isEmpty(etClassNum.getText().toString().trim())) {
            presenter.getSmartCouser().getPrivateteach().setLesson_number(etClassNum.getText().toString().trim());
        }
        if (!TextUtils.isEmpty(etActiveClasses.getText().toString().trim())) {
            presenter.getSmartCouser().getPrivateteach().setMax_active_classes(etActiveClasses.getText().toString().trim());
        }
        Intent intent = new Intent();
        intent.putExtra("CouserBean",presenter.getSmartCouser());
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Makes the field focusable, focuses it, asks the input method to show the keyboard and puts
     * the cursor after the trimmed text, so tapping a row edits its number.
     */
    private void focusAndShowKeyboard(EditText editText){
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        InputMethodManager inputManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        inputManager.showSoftInput(editText, 0);
        editText.setSelection(editText.getText().toString().trim().length());
    }

    /**
     * Checks run in a fixed order and the first failure shows a toast and returns, so the bean may
     * already hold some of the new values when a later check fails.
     */
    private void onCreateNextClicked() {
        // 保存前的检查
        presenter.getSmartCouser().getPrivateteach().setMax_active_classes(etActiveClasses.getText().toString().trim()); // 设置最大开班数
        // Open classes and price are written even when empty, so the empty checks below test what
        // is on screen now rather than an earlier value.
        presenter.getSmartCouser().getPrivateteach().setPrice(etSmartCouserPrice.getText().toString().trim());
        presenter.isEdit();
        // 名字为空,私教价格为空的处理
        if (TextUtils.isEmpty(presenter.getSmartCouser().getPrivateteach().getTitle())){
            ToastUtil.showToast("请填写私教标题");
            return;
        }
        if (TextUtils.isEmpty(presenter.getSmartCouser().getPrivateteach().getPrice())){
            ToastUtil.showToast("请填写私教价格");
            return;
        }
        // Price was checked as non-empty just above; for example "0.00" parses to 0 and is
        // rejected by the next check.
        double private_price = Double.valueOf(presenter.getSmartCouser().getPrivateteach().getPrice().trim());
        if (private_price==0){
            ToastUtil.showToast(("私教价格不能为0元"));
               return;
        }
        // 不为空就存起来
        if (!TextUtils.isEmpty(etSmartCouserPrice.getText().toString().trim())){
            presenter.getSmartCouser().getPrivateteach().setPrice(etSmartCouserPrice.getText().toString().trim());
        }

        // 人数原本不为1时，不能改成1
        if (!TextUtils.isEmpty(etPeopleNum.getText().toString().trim())){
            // Class size may be "1" only if the bean already held "1": stored "5" with input "1"
            // is rejected, stored "1" with input "1" is accepted.
            if (!"1".equals(presenter.getSmartCouser().getPrivateteach().getStudent_number())){
                if ("1".equals(etPeopleNum.getText().toString().trim())){
                  ToastUtil.showToast("选择小班课班级人数不能设置为1");
                  return;
                }
            }
            presenter.getSmartCouser().getPrivateteach().setStudent_number(etPeopleNum.getText().toString().trim());
        }
        if (!TextUtils.isEmpty(etClassNum.getText().toString().trim())){
            presenter.getSmartCouser().getPrivateteach().setLesson_number(etClassNum.getText().toString().trim());
        }

        if (presenter.isEdit()&&!TextUtils.isEmpty(etActiveClasses.getText().toString().trim())){
            presenter.getSmartCouser().getPrivateteach().setMax_active_classes(etActiveClasses.getText().toString().trim());
        }
        // Lesson count, class size and open classes must all be present after the inputs are
        // merged; a value left empty on screen still passes if the bean already had one.
        if (TextUtils.isEmpty(presenter.getSmartCouser().getPrivateteach().getLesson_number())){
            ToastUtil.showToast("请填写课节数");
            return;
        }
        if (TextUtils.isEmpty(presenter.getSmartCouser().getPrivateteach().getStudent_number())){
            ToastUtil.showToast("请填写班级人数");
            return;
        }
        if (TextUtils.isEmpty(presenter.getSmartCouser().getPrivateteach().getMax_active_classes())){
            ToastUtil.showToast("请填写最大开班数");
            return;
        }
        // When editing, the new maximum may not fall below the class count already stored: for
        // example, 3 existing classes with a maximum of 2 is rejected.
        if (presenter.isEdit()){
            // Integer.valueOf throws on a null or non-numeric string, so both stored counts must
            // be whole numbers at this point.
            int current_class = Integer.valueOf(presenter.getSmartCouser().getPrivateteach().getClass_number());
            int max_class = Integer.valueOf(presenter.getSmartCouser().getPrivateteach().getMax_active_classes());
            if (current_class>max_class){
                ToastUtil.showToast("最大开班数不能小于当前已开设班级数"+current_class+"");
                return;
            }
            presenter.submitSmartCouser(); // 提交修改
        }else {
            // A new course goes to the next step with the bean; its result arrives in
            // onActivityResult under request code 3.
            Intent intent = new Intent(this,CreateSmartCouser1.class);
            intent.putExtra("SmartCouserBean", presenter.getSmartCouser());
            startActivityForResult(intent,3);
        }
    }


    /**
     * 编辑栏目的分成比例的对话框
     */
    private void showShareScaleDialog() {
        // The dialog's layout views are found and wired inside bindView, which receives the
        // inflated root.
        final CenterDialog dialog = new CenterDialog();
        dialog.setLayoutRes(R.layout.dialog_create_column_sharenum);
        dialog.setListener(new DialogBindViewListenner() {
            @Override
            public void bindView(View view) {
                TextView tvTitle = (TextView) view.findViewById(R.id.tv_title);
                tvTitle.setText("分销比例");
                final EditText etItem = (EditText) view.findViewById(R.id.et_column_edit_item);
                etItem.setHint("1-99");
                TextView tvCancle = (TextView) view.findViewById(R.id.tv_cancle);
                TextView tvItem = (TextView) view.findViewById(R.id.tv_item);
                tvItem.setText("%");
                TextView tvSure = (TextView) view.findViewById(R.id.tv_sure);
                // The checked box means no distribution is set; the text watcher and the check
                // listener below keep the box and the input from both holding a value.
                final CheckBox cbNum = (CheckBox) view.findViewById(R.id.cb_share_num);
                //默认选中不设置分销
                final TextView tvShareNumDes = (TextView) view.findViewById(R.id.tv_share_num);
                tvShareNumDes.setText("不设置分销");
                cbNum.setChecked(true);
                // Limits the typed percentage to between 0 and 99; the hint shows 1-99.
                addRangeWatcher(etItem, 0, 99);
                etItem.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        // count is the number of characters inserted, so only typing or setting
                        // non-empty text unchecks the box; deleting leaves it as it is.
                        if (count > 0) {
                            cbNum.setChecked(false);
                        }
                    }

                    @Override
                    public void afterTextChanged(Editable s) {

                    }
                });
                cbNum.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        // Checking the box again empties the input, which makes the Sure button
                        // store a ratio of 0.
                        if (isChecked) {//选中不设置分销时清空输入框
                            etItem.setText("");
                        }
                    }
                });
                tvSure.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        // A typed percentage is shown on screen and stored as a fraction, for
                        // example 15 becomes Arith.div(15, 100) = 0.15; empty input clears the
                        // view and stores 0.
                        if(!TextUtils.isEmpty(etItem.getText().toString())){
                            etColumnDistribution.setText(etItem.getText().toString());
                            String strShareScale = etColumnDistribution.getText().toString();//需要转换成小数
                            presenter.getSmartCouser().getPrivateteach().setShare_scale(Arith.div(Double.parseDouble(strShareScale),100));
                        }else{
                            etColumnDistribution.setText("");
                            presenter.getSmartCouser().getPrivateteach().setShare_scale(0);
                        }
                    }
                });
                tvCancle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                // The starting value is read from the CreateColumnMessage singleton's column bean,
                // not from this screen's bean.
                double lastShareScale = CreateColumnMessage.getInstance().getColumnBean().getShare_scale();
                if (lastShareScale == 0) {
                    etItem.setText("");//初次设置分享比例
                } else {
                    // The fraction is turned back into a whole percentage, for example 0.15 gives
                    // 15; the int cast drops any fractional part.
                    int shareScale = (int) Arith.mul(Double.valueOf(CreateColumnMessage.getInstance().getColumnBean().getShare_scale()),100);//需要转换成百分数
                    // Setting non-empty text runs the watcher above, which unchecks the box, so a
                    // dialog with a saved ratio opens unchecked.
                    etItem.setText(shareScale+"");
                }
            }
        });
        dialog.show(getSupportFragmentManager());
    }

    /**
     * Presenter callback: posts event 110 to EventBus subscribers, then closes this screen.
     */
    @Override
    public void showAddLesson() {
        EventBus.getDefault().post(new MessageEvent(110, ""));
        finish();
    }

    @Override
    public void showLessonError() {
        // For the OTO course type the class size row is hidden.
        if (presenter.getType() == CreateSmartCouser2Presenter.SmartCoserType.OTO){
            rlPeopleNum.setVisibility(View.GONE);
        }
    }

    /**
     * Runs presenter.initFromIntent first, because every later branch depends on
     * presenter.isEdit() and on the loaded bean.
     */
    @Override
    protected void initData() {
        presenter.initFromIntent(getIntent()); // 初始化数据
        if (!presenter.isEdit()){ // 如果是新建课程
            // New courses start with auto-finish on, which matches the switch that initViews turns
            // on.
            presenter.getSmartCouser().getPrivateteach().setAuto_finish(true); // 设置自动关闭
            rlActiveClasses.setVisibility(View.VISIBLE); // 新建显示最大开班数
            tlTips.setVisibility(View.VISIBLE);
            // The distribution ratio row is shown only when editing; both branches show the open
            // classes row and the tips view.
            rlEditColumnDistributionRatio.setVisibility(View.GONE); // 新建隐藏分成比例
        }else {
            rlActiveClasses.setVisibility(View.VISIBLE);// 最大开班数
            tlTips.setVisibility(View.VISIBLE);
            rlEditColumnDistributionRatio.setVisibility(View.VISIBLE); // 编辑显示分成比例
        }

    }

    @Override
    protected void initViews() {
        // Registration here is matched by unregister in onDestroy; it lets onMessageEvent receive
        // events while the screen exists.
        EventBus.getDefault().register(this);
        // The bound view fields are used right after this line, so views must already be bound to
        // this layout when initViews runs.
        setContentView(R.layout.activity_cr_smart_couser2);
        switchActiveClasses.setToggleOn(); // 设置自动下架默认打开
        // Each change of the switch is written straight into the bean's auto-finish flag, so no
        // separate save is needed for it.
        switchActiveClasses.setOnToggleChanged(new ToggleButton.OnToggleChanged() {
            @Override
            public void onToggle(boolean on) {
                presenter.getSmartCouser().getPrivateteach().setAuto_finish(on);
            }
        });
        tvTitleName.setText("创建私教");
        titleDialog = new DialogColumnTipse();
        tvTitleName.setTextColor(Color.parseColor("#202020"));
        tvTitleFinish.setVisibility(View.GONE);
        // The price accepts decimals with at most two places; the three count fields only block a
        // lone leading zero.
        limitDecimalInput(etSmartCouserPrice);
        guardZeroInput(etPeopleNum); // 防止班级人数为0
        guardZeroInput(etActiveClasses); // 防止最大开班数为0
        guardZeroInput(etClassNum); // 防止课节数为0
        titleDialog.setCallback(new DialogColumnTipse.MessageCallback() {
            @Override
            public void onInput(String content) {
                presenter.getSmartCouser().getPrivateteach().setTitle(content);
                etSmartCouserName.setText(content);
            }
        });
        // Each field gets the 0 to 1000000 range from the fields above, with its own message.
        TextWatcherUtils.limitNumberRange(etSmartCouserPrice,minValue,maxValue,"私教价格不能超过1000000");
        TextWatcherUtils.limitNumberRange(etPeopleNum,minValue,maxValue,"班级人数不能超过1000000");
        TextWatcherUtils.limitNumberRange(etActiveClasses,minValue,maxValue,"最大开班数不能超过1000000");
        TextWatcherUtils.limitNumberRange(etClassNum,minValue,maxValue,"课程节数不能超过1000000");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Other request codes are ignored; both cases read data without checking resultCode.
        switch (requestCode){
            case 1:
                // Request 1 brings back an edited title under "EditContent"; an empty value keeps
                // the current title.
                String content = data.getStringExtra("EditContent");
                if (!TextUtils.isEmpty(content)) {
                    presenter.getSmartCouser().getPrivateteach().setTitle(content);
                    etSmartCouserName.setText(content);
                }
                break;
            case 3: // 接受CreateSmartCouser1发过来的数据
                SmortCouserBean couserBean = (SmortCouserBean) data.getSerializableExtra("CouserBean");
                if (couserBean!=null){
                    // The bean returned from CreateSmartCouser1 replaces the presenter's bean, and
                    // showSaveSuccess then redraws the screen from it.
                    presenter.setSmartCouser(couserBean); //用CreateSmartCouser1发来的数据覆盖
                    showSaveSuccess();
                }
                break;
        }

    }

    @Override
    public void onBackPressed() {
        // System back takes the same path as the title back arrow, so the caller always gets the
        // merged bean.
        returnResultAndFinish();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The ViewBinder fails on any id missing from the current content, so the layout has to be
        // set before binding happens.
        ButterKnife.bind(this);
    }

    @Override
    protected CreateSmartCouser2Presenter createPresenter() {
        return CreateSmartCouser2Presenter.newInstance(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initViews, so the bus does not deliver events to a
        // destroyed screen.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Copies the bean into the views; values that are empty in the bean leave their views
     * unchanged.
     */
    @Override
    public void showSaveSuccess() {

        if (!TextUtils.isEmpty(presenter.getSmartCouser().getPrivateteach().getTitle())){
             etSmartCouserName.setText(presenter.getSmartCouser().getPrivateteach().getTitle());
        }
        if (!TextUtils.isEmpty(presenter.getSmartCouser().getPrivateteach().getStudent_number())){
            etPeopleNum.setText(presenter.getSmartCouser().getPrivateteach().getStudent_number()); // 人数
            // A class size of "1" hides its row and disables the input, which matches the early
            // return in onViewClicked.
            if ("1".equals(presenter.getSmartCouser().getPrivateteach().getStudent_number())){ // 人数为1时隐藏并禁止编辑
                rlPeopleNum.setVisibility(View.GONE);
                etPeopleNum.setEnabled(false);
            }else {
                rlPeopleNum.setVisibility(View.VISIBLE);
                etPeopleNum.setEnabled(true);
            }
        }else {
            // With no stored class size, the field is made focusable so the user can type one.
            etPeopleNum.setFocusable(true);
            etPeopleNum.setFocusableInTouchMode(true);
        }
        if (!TextUtils.isEmpty(presenter.getSmartCouser().getPrivateteach().getLesson_number())){
            etClassNum.setText(presenter.getSmartCouser().getPrivateteach().getLesson_number());
        }

        if (!TextUtils.isEmpty(presenter.getSmartCouser().getPrivateteach().getMax_active_classes())){
              etActiveClasses.setText(presenter.getSmartCouser().getPrivateteach().getMax_active_classes());
        }
        // The switch is only ever turned on here; a false auto-finish flag leaves the switch as it
        // is.
        if (presenter.getSmartCouser().getPrivateteach()!=null && presenter.getSmartCouser().getPrivateteach().isAuto_finish()){
            switchActiveClasses.setToggleOn();
        }
         if (presenter.isEdit()){ // 编辑状态改下标题
             tvTitleName.setText("编辑私教");
         }
         if (!TextUtils.isEmpty(presenter.getSmartCouser().getPrivateteach().getPrice())){
                etSmartCouserPrice.setText(presenter.getSmartCouser().getPrivateteach().getPrice());
                // The cursor goes after the price text so further typing appends.
                etSmartCouserPrice.setSelection(presenter.getSmartCouser().getPrivateteach().getPrice().length());
           }

        if (presenter.isEdit()){ //获取分享比例，乘100
            // The stored fraction is shown as a whole percentage, for example 0.3 becomes 30.
            int initScale = (int) Arith.mul(Double.valueOf(presenter.getSmartCouser().getPrivateteach().getShare_scale()),100);
            etColumnDistribution.setText(""+initScale);
        }
        if (presenter.isEdit()){
            tvCreateFinish.setText("完成");
        }
    }

    /**
     * Delivered on the main thread, so finish can be called here directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent messageEvent) {
        // Only code 102 is handled; other event codes are ignored.
        switch (messageEvent.pos) {
            case 102:
                // 关闭当前界面
                finish();
                break;
        }
    }

    /**
     * Keeps the price in a decimal form with at most two places and no useless leading zero; each
     * correction calls setText, which runs this watcher again with the corrected text.
     */
    public void limitDecimalInput(final EditText editText){
        editText.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.toString().contains(".")) {
                    // Counts the digits after the dot: for "12.345" the dot is at index 2 and 6 -
                    // 1 - 2 = 3, so the text is cut to "12.34" and the cursor moves to its end.
                    if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                        s = s.toString().subSequence(0,
                                s.toString().indexOf(".") + 3);
                        editText.setText(s);
                        editText.setSelection(s.length());
                    }
                }
                // A lone "." becomes "0." and the cursor is placed after it, at index 2.
                if (s.toString().trim().substring(0).equals(".")) {
                    s = "0" + s;
                    editText.setText(s);
                    editText.setSelection(2);
                }

                // A leading zero may only be followed by a dot: "05" is cut back to "0", while
                // "0.5" is kept.
                if (s.toString().startsWith("0")
                        && s.toString().trim().length() > 1) {
                    if (!s.toString().substring(1, 2).equals(".")) {
                        editText.setText(s.subSequence(0, 1));
                        editText.setSelection(1);

                    }
                }
            }
            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * 限制输入的数值在min与max之间
     *
     * @param editText
     * @param min      最小值
     * @param max      最大值
     */
    public void addRangeWatcher(final EditText editText, final double min, final double max) {
        // A bound of -1 turns the range check off; with min 0 and max 99, typing "100" clears the
        // field and shows a toast.
        editText.addTextChangedListener(new TextWatcher() {
            boolean firstTime = true;
            String previousText;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // 判断范围
                if (start > 1 && min != -1 && max != -1) {
                    double number = Double.parseDouble(s.toString());
                    if (!(number < max)) {
                        if (number < min) {
                            s = (String.valueOf(min));
                            editText.setText(s);
                        }
                    }
                    editText.setSelection(s.length());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Null text or a disabled bound skips the check.
                if (null == s || s.equals("") || min == -1 || max == -1) {
                    return;
                }
                // Text that does not parse keeps the value 0.0, which is inside the range when min
                // is 0.
                double number = 0.0;
                try {
                    number = Double.parseDouble(s.toString());
                } catch (NumberFormatException e) {
                }
                // Any value above max or below min clears the field and shows the range toast; the
                // message text is fixed, whatever bounds were passed in.
                if (!(number <= max) || !(number >= min)) {
                    if (firstTime) {
                        previousText = s.delete(0, 1).toString();
                        firstTime = false;
                    }
                    editText.setText("");
                    ToastUtil.showToast("分成比例在1到99");
                }
            }
        });
    }
}
