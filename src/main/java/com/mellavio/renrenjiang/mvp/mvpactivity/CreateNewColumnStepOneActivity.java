/*
 * Collects the first step of creating either a column or a training camp: teaching category,
 * title, price, estimated course count and, for camps, a time range and extra settings. Each input
 * dialog writes into the column bean held by the CreateColumnMessage singleton, and onResume
 * repaints the rows from that bean, so values written while this screen was hidden show up on
 * return. The "columnType" intent extra picks the mode: 0 is a column with ctype 1 and a
 * server-driven single-lesson purchase switch, and any other value is a camp with ctype 5.
 * goToStepTwo checks the bean, adds a background image and teach mode, and opens step two. Any
 * EventBus MessageEvent closes the screen, and leaving it drops the bean.
 */
package com.mellavio.renrenjiang.mvp.mvpactivity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.application.MellavioApplication;
import com.mellavio.renrenjiang.model.bean.ColumnTeachChannelBean;
import com.mellavio.renrenjiang.model.bean.CreateColumnMessage;
import com.mellavio.renrenjiang.model.bean.MessageEvent;
import com.mellavio.renrenjiang.model.bean.ResultBean;
import com.mellavio.renrenjiang.mvp.dialog.CenterDialog;
import com.mellavio.renrenjiang.mvp.dialog.ColumnClassDialog;
import com.mellavio.renrenjiang.mvp.dialog.DialogTips;
import com.mellavio.renrenjiang.mvp.dialog.PickerDialog;
import com.mellavio.renrenjiang.mvp.listener.DialogBindViewListenner;
import com.mellavio.renrenjiang.mvp.listener.TrainingCampListener;
import com.mellavio.renrenjiang.mvp.model.AppSwitchIml;
import com.mellavio.renrenjiang.mvp.presenter.BasePresenter;
import com.mellavio.renrenjiang.utils.SysUtil;
import com.mellavio.renrenjiang.utils.TextWatcherUtils;
import com.mellavio.renrenjiang.utils.ToastUtil;
import com.mellavio.renrenjiang.utils.constant.AppContext;
import com.zcw.togglebutton.ToggleButton;

import java.util.Date;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements the category dialog callback so ColumnClassDialog can report the chosen categories
 * back through onClassSelected.
 */
public class CreateNewColumnStepOneActivity extends BaseMvpCustomStatusBarActivity implements ColumnClassDialog.SelectClassCallBackListener {


    /**
     * Views below are injected by ButterKnife.bind in onCreate, which looks the ids up in the
     * content view; only initViews sets that view.
     */
    @BindView(R.id.tv_classEnd_time)
    TextView tvClassEndTime;
    @BindView(R.id.iv_end_line)
    ImageView ivEndLine;
    @BindView(R.id.rl_class_endTime)
    RelativeLayout rlClassEndTime;
    @BindView(R.id.rl_column_class)
    RelativeLayout rlColumnClass;
    @BindView(R.id.et_column_class)
    TextView etColumnClass;
    @BindView(R.id.rl_edit_column_title)
    RelativeLayout rlEditColumnTitle;
    @BindView(R.id.et_column_title)
    TextView etColumnTitle;
    @BindView(R.id.rl_column_price)
    RelativeLayout rlColumnPrice;
    @BindView(R.id.et_column_price)
    TextView etColumnPrice;
    @BindView(R.id.rl_column_cousernum)
    RelativeLayout rlColumnCousernum;
    @BindView(R.id.et_column_cousernum)
    TextView etColumnCousernum;
    @BindView(R.id.cd_create_next)
    CardView cdCreateNext;
    @BindView(R.id.rl_setting)
    RelativeLayout rlSetting;
    @BindView(R.id.tbSwitch)
    ToggleButton tbSwitch;
    @BindView(R.id.rl_switch)
    RelativeLayout rlSwitch;
    @BindView(R.id.tv_setting)
    TextView tvSetting;
    @BindView(R.id.iv_goto)
    ImageView ivGoto;
    @BindView(R.id.rl_create_column_tip)
    RelativeLayout rlCreateColumnTip;
    @BindView(R.id.rl_create_training_tip)
    RelativeLayout rlCreateTrainingTip;
    @BindView(R.id.tv_swich_flag)
    TextView tvswichFlag;
    /**
     * Each show method builds a fresh CenterDialog and stores it here so the dialog's own button
     * listeners can dismiss it.
     */
    private CenterDialog priceDialog;
    private CenterDialog titleDialog;
    CenterDialog courseNumDialog;
    /**
     * Created in initViews; initData only sets its message.
     */
    private DialogTips tipsDialog;
    /**
     * Bounds handed to the price input filter; goToStepTwo separately rejects any price under 20.
     */
    private int minPrice = 0, maxPrice = 1000000;
    /**
     * Created lazily on the first allow-buy request.
     */
    private AppSwitchIml appSwitchIml;
    /**
     * Built on first use and kept; its result listener is replaced on every show.
     */
    private PickerDialog endTimePickerDialog;
    /**
     * Read once in initData and forwarded unchanged to step two.
     */
    private int columnType;//专栏模式：默认专栏为0，否则为训练营
    /**
     * Current category picks, passed to step two as intent extras, so the bean type must fit one
     * of putExtra's Serializable or Parcelable overloads; firstSelectClass can also be a bean that
     * only carries a name, built in initColumnClass.
     */
    private ColumnTeachChannelBean.MainRecommndChannelBean firstSelectClass, secondSelectClass;
    /**
     * Background image addresses that goToStepTwo chooses from at random.
     */
    private String[] iamgeUrls;

    @Override
    protected void initData() {
        // A missing extra yields 0, so the screen falls back to column mode.
        columnType = getIntent().getIntExtra("columnType", 0);
        // Runs before every bean write below, so the ctype and purchase flag land in the fresh
        // draft and not in a leftover one.
        CreateColumnMessage.getInstance().destroy();       //清空输入内容
        // Columns let the server decide the purchase switch and use ctype 1; camps force purchase
        // off and use ctype 5.
        if (be2ColumnType()) {
            loadAllowBuyActivity();//获取是否允许单节课购买
            CreateColumnMessage.getInstance().getColumnBean().setCtype(1);
        } else {
            tbSwitch.setToggleOff();  //默认不允许单节课购买
            tvswichFlag.setText("已关闭单节课购买");
            CreateColumnMessage.getInstance().getColumnBean().setActivity_allow_buy(false);
            CreateColumnMessage.getInstance().getColumnBean().setCtype(5);
        }
        tipsDialog.setMessage("限额模式中不能使用按时收费您设置的价格将被重置");
        // Ten entries; goToStepTwo picks one with an index from 1 to 9.
        iamgeUrls = new String[]{"https://image.column-app.example/uploads/files/2018_47a08ef68c569adafc1247ccb264a02e.png",
                "https://image.column-app.example/uploads/files/2018_540e4eb629fca32b01abfa2c55ad3527.png",
                "https://image.column-app.example/uploads/files/2018_ca6689fbd817a544729f203b337a8f93.png",
                "https://image.column-app.example/uploads/files/2018_53a4fa7d617beda680050f336193d43b.png",
                "https://image.column-app.example/uploads/files/2018_b19b67f1cc6d1b7b2c4685b9d2b30e64.png",
                "https://image.column-app.example/uploads/files/2018_b8bb8dd74e08b85ff519da071340ea97.png",
                "https://image.column-app.example/uploads/files/2018_c402b0e8377758f58c345bdd1b9cc071.png",
                "https://image.column-app.example/uploads/files/2018_77a105c939c67f0d9ab78f9bb9da3d77.png",
                "https://image.column-app.example/uploads/files/2018_0d3cbb6a248687c40a9532e28f417717.png",
                "https://image.column-app.example/uploads/files/2018_7b877c951014dd2be9932f593d7cf8d1.png"};
        // Runs after the mode is known, because it switches row visibility by mode and prefills
        // the category.
        initColumnClass();
    }

    /**
     * Sets the layout, creates the tips dialog and wires the purchase toggle listener.
     */
    @Override
    protected void initViews() {
        setContentView(R.layout.activity_create_column_step_one);
        tipsDialog = new DialogTips();
        setListener();
    }

    /**
     * Closes this screen on any MessageEvent, whatever it carries; delivery is on the main thread,
     * and registration lasts from onCreate to onDestroy.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        finish();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * ButterKnife routes clicks on all listed ids to this one method, which dispatches on the view
     * id.
     */
    @OnClick({R.id.btn_close, R.id.rl_class_endTime, R.id.rl_column_class, R.id.rl_column_cousernum, R.id.rl_column_price, R.id.rl_edit_column_title, R.id.rl_setting, R.id.cd_create_next})

    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.cd_create_next:
                goToStepTwo();//去下一步
                break;
            case R.id.btn_close:
                showExitConfirmDialog();
                break;
            case R.id.rl_class_endTime:
                showEndTimePicker();
                break;
            case R.id.rl_column_class:
                // A new dialog on every tap; earlier picks are preselected only when the category
                // row already shows text.
                ColumnClassDialog classDialog = new ColumnClassDialog();
                if (etColumnClass.getText().toString().length() > 0) {
                    if (firstSelectClass != null && firstSelectClass.getName() != null) {
                        classDialog.setFirstSelectClassName(firstSelectClass.getName());

                    }
                    if (secondSelectClass != null && secondSelectClass.getName() != null) {
                        classDialog.setSecondSelectClassName(secondSelectClass.getName());
                    }
                }
                classDialog.setChannelType("rrj");//教学渠道
                classDialog.setIsContainSecond(false);
                // The choice comes back through onClassSelected.
                classDialog.setCallBackListener(this);
                classDialog.show(getSupportFragmentManager(), "");
                break;
            case R.id.rl_column_cousernum:
                showCourseNumDialog();

                break;
            case R.id.rl_column_price:
                showPriceDialog();
                break;
            case R.id.rl_edit_column_title:
                showTitleDialog();
                break;
            case R.id.rl_setting:
                // Settings made there are read back from the bean in onResume through
                // max_subscription and subscribe_end_at.
                startActivity(new Intent(CreateNewColumnStepOneActivity.this, CreateTrainingCmpSettingActivity.class));
                break;
        }
    }




    //退出弹框显示
    private void showExitConfirmDialog() {
        // Confirm dismisses the dialog and finishes the activity, which leads to onDestroy
        // dropping the draft; cancel only dismisses it.
        final AlertDialog dialog = new AlertDialog.Builder(this).create();
        // Inflated with a null root because setView attaches the view later; layout params on the
        // layout's root element are therefore not applied.
        View inflate = LayoutInflater.from(this).inflate(R.layout.layout_dialog_cancel, null);
        TextView tvContent = (TextView) inflate.findViewById(R.id.tv_dialog_conent);
        TextView tv_cancel = (TextView) inflate.findViewById(R.id.tv_cancel);
        TextView tv_confirm = (TextView) inflate.findViewById(R.id.tv_confirm);
        //文字
        tv_cancel.setText("取消");
        tv_confirm.setText("确定");
        //返回后信息不再保存，是否返回
        tvContent.setVisibility(View.VISIBLE);
        tvContent.setText("返回后信息不再保存，是否返回？");
        //取消
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        //确定
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                finish();
            }
        });
        dialog.setView(inflate);
        dialog.show();
    }

    /**
     * 是否允许购买某一节课
     */
    private void loadAllowBuyActivity() {
        // Created once and reused on later calls.
        if (appSwitchIml == null) {
            appSwitchIml = new AppSwitchIml();
        }
        // Appending "" turns the user id into the string the request expects.
        appSwitchIml.fetchColumnAllowBuySwitch(AppContext.getUserId(MellavioApplication.getContext()) + "", new Callback<ResultBean>() {
            @Override
            public void onResponse(Call<ResultBean> call, Response<ResultBean> response) {
                // A missing body or an empty flag leaves the switch and the bean as they are.
                if (response.body() == null || TextUtils.isEmpty(response.body().getColumn_allow_buy_activity()))
                    return;
                // Maps the server flag: "none" hides the switch and disallows buying, "show_open"
                // shows it off and disallows, "show_close" shows it on and allows; any other value
                // changes nothing.
                if ("none".equals(response.body().getColumn_allow_buy_activity())) {
                    rlSwitch.setVisibility(View.GONE);
                    CreateColumnMessage.getInstance().getColumnBean().setActivity_allow_buy(false);
                } else if ("show_open".equals(response.body().getColumn_allow_buy_activity())) {
                    rlSwitch.setVisibility(View.VISIBLE);
                    tbSwitch.setToggleOff();//默认不允许单节课购买
                    CreateColumnMessage.getInstance().getColumnBean().setActivity_allow_buy(false);
                } else if ("show_close".equals(response.body().getColumn_allow_buy_activity())) {
                    rlSwitch.setVisibility(View.VISIBLE);
                    tbSwitch.setToggleOn();
                    CreateColumnMessage.getInstance().getColumnBean().setActivity_allow_buy(true);
                }
            }

            // Failures are ignored, so the switch keeps the layout default and the bean keeps the
            // value set before the request.
            @Override
            public void onFailure(Call<ResultBean> call, Throwable t) {
            }
        });
    }

    //下一步按钮点击
    private void goToStepTwo() {
        // Checks run in order (category, title, non-blank price, price of at least 20), and the
        // first failure toasts and returns without leaving the screen.
        String teachChannel = CreateColumnMessage.getInstance().getColumnBean().getTeach_channel();
        if (teachChannel == null || "".equals(teachChannel)) {
            ToastUtil.showToast( "请选择教学门类");
            return;
        }
        String title = CreateColumnMessage.getInstance().getColumnBean().getTitle();
        if (title == null || "".equals(title)) {
            ToastUtil.showToast( "请填写专栏的标题");
            return;
        }
        String price = CreateColumnMessage.getInstance().getColumnBean().getPrice();
        if (price == null || "".equals(price.trim())) {
            ToastUtil.showToast( "请填写专栏价格");
            return;
        }
        // The price is parsed as a double; for example "15" gives 15.0, which is below 20 and is
        // rejected, while "20" passes.
        if (Double.parseDouble(CreateColumnMessage.getInstance().getColumnBean().getPrice()) < 20) {
            ToastUtil.showToast( "专栏价格不得小于20元");
            return;
        }

        // Math.random is in [0, 1), so random*9+1 lies in [1, 10) and the cast truncates it to
        // 1..9; for example 0.5 gives 5.5 and then index 5.
        int random = (int) (Math.random() * 9 + 1);    //随机1-9
        String background = iamgeUrls[random];  //随机背景图
        // The same image address is stored in both background fields.
        CreateColumnMessage.getInstance().getColumnBean().setBackground(background);
        CreateColumnMessage.getInstance().getColumnBean().setBackground_url(background);
        CreateColumnMessage.getInstance().getColumnBean().setTeach_mode(2);
        // Only the mode and the category picks travel as extras; the rest of the draft reaches
        // step two through the shared singleton.
        Intent createColumnStepTwoActivity = new Intent(this, CreateNewColumnStepTwoActivity.class);
        createColumnStepTwoActivity.putExtra( "columnType",columnType);
        createColumnStepTwoActivity.putExtra( "firstSelectClass",firstSelectClass);
        createColumnStepTwoActivity.putExtra( "secondSelectClass",secondSelectClass);
        startActivity(createColumnStepTwoActivity);
    }
    //是否为专栏（否则为训练营）
    private boolean be2ColumnType() {
        // True only for 0; every other value means training camp.
        return columnType == 0;
    }

    //初始化专栏和训练营的标题以及教学门类
    private void initColumnClass() {
        // Camp mode swaps the tip banner, shows the time row with its divider and the settings
        // row, and hides the purchase switch; column mode keeps the layout defaults.
        if (!be2ColumnType()) {
            //训练营
            rlCreateColumnTip.setVisibility(View.GONE);
            rlCreateTrainingTip.setVisibility(View.VISIBLE);

            //课程时长及开课时间
            rlClassEndTime.setVisibility(View.VISIBLE);
            ivEndLine.setVisibility(View.VISIBLE);

            //是否允许单节购买
            rlSwitch.setVisibility(View.GONE);

            //训练营设置
            rlSetting.setVisibility(View.VISIBLE);
        }
        //获取教学门类（讲课渠道）
        String TeauchChannel = AppContext.getTeachChannel(MellavioApplication.getContext());

        // A stored teach channel prefills the row and the bean, and a name-only bean is built so
        // the category dialog can preselect it and step two receives it.
        if (!TextUtils.isEmpty(TeauchChannel)) {
            etColumnClass.setText(TeauchChannel);
            ColumnTeachChannelBean.MainRecommndChannelBean channelBean = new ColumnTeachChannelBean.MainRecommndChannelBean();
            channelBean.setName(TeauchChannel);
            firstSelectClass = channelBean;
            CreateColumnMessage.getInstance().getColumnBean().setTeach_channel(TeauchChannel);
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dropping the bean ends the draft, so a later visit starts empty.
        CreateColumnMessage.getInstance().SetColumnBean(null);
        // Pairs with the register call in onCreate so a finished screen no longer receives events.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onBackPressed() {
        // Back goes through the same confirmation as the close button instead of finishing at
        // once.
        showExitConfirmDialog();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding runs after super.onCreate, whose path must already have set the content view for
        // the ids to resolve.
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
    }



    @Override
    protected void onResume() {
        super.onResume();

        // Each row is refreshed only when its bean field is non-empty, so an empty field leaves
        // the row's current text.
        if (!TextUtils.isEmpty(CreateColumnMessage.getInstance().getColumnBean().getTeach_channel())) {
            etColumnClass.setText(CreateColumnMessage.getInstance().getColumnBean().getTeach_channel());
        }

        if (!TextUtils.isEmpty(CreateColumnMessage.getInstance().getColumnBean().getTitle())) {
            etColumnTitle.setText(CreateColumnMessage.getInstance().getColumnBean().getTitle());
        }

        if (!TextUtils.isEmpty(CreateColumnMessage.getInstance().getColumnBean().getPrice())) {
            // Shown with the same "￥ " prefix the price dialog uses, while the bean keeps the bare
            // number.
            etColumnPrice.setText("￥ " + CreateColumnMessage.getInstance().getColumnBean().getPrice());
        }
        if (!TextUtils.isEmpty(CreateColumnMessage.getInstance().getColumnBean().getEstimated_activities())) {
            etColumnCousernum.setText(CreateColumnMessage.getInstance().getColumnBean().getEstimated_activities());
        }
        // Column mode syncs the toggle with the stored purchase flag; camp mode shows the time
        // range instead.
        if (be2ColumnType()) {
            if (!CreateColumnMessage.getInstance().getColumnBean().isActivity_allow_buy()) {
                tbSwitch.setToggleOff();
            } else {
                tbSwitch.setToggleOn();
            }
        } else {
            //一个时间段 开始 - 结束
            if (CreateColumnMessage.getInstance().getColumnBean().getStarted_at() > 0 &&
                    CreateColumnMessage.getInstance().getColumnBean().getStopped_at() > 0) {
                // Bean times are in seconds and Date expects milliseconds; the 1000L factor does
                // the product in long, so a value such as 1,600,000,000 becomes 1,600,000,000,000
                // without int overflow. The range shows only when both ends are positive.
                tvClassEndTime.setText(SysUtil.formatDate(new Date(CreateColumnMessage.getInstance().getColumnBean().getStarted_at() * 1000L)) + " - " +
                        SysUtil.formatDate(new Date(CreateColumnMessage.getInstance().getColumnBean().getStopped_at() * 1000L)));
            }
        }


        // The settings row shows its set label when either the subscription cap or the
        // subscription end is positive; for example a cap of 50 with end 0 counts as set.
        if ((CreateColumnMessage.getInstance().getColumnBean().getMax_subscription() <= 0) && (CreateColumnMessage.getInstance().getColumnBean().getSubscribe_end_at() <= 0)) {
            tvSetting.setText("");
        } else {
            tvSetting.setText("已设置");
        }
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter; this screen talks to AppSwitchIml and the draft singleton directly.
        return null;
    }

    //课程结束时间选择框
    private void showEndTimePicker() {
        // The picked text goes only to the time row; nothing here writes it into the bean.
        if (endTimePickerDialog == null) {
            endTimePickerDialog = new PickerDialog();
        }
        endTimePickerDialog.show(getSupportFragmentManager());
        endTimePickerDialog.setListener(new TrainingCampListener() {
            @Override
            public void onTrainingCampResult(String text) {
                tvClassEndTime.setText(text);
            }
        });
    }

    //是否开放单节课购买设置监听
    private void setListener() {
        // Turning the switch on saves at once; turning it off asks first, because the dialog
        // cannot be cancelled by tapping outside.
        tbSwitch.setOnToggleChanged(new ToggleButton.OnToggleChanged() {

            @Override
            public void onToggle(final boolean on) {
                if (on) {
                    CreateColumnMessage.getInstance().getColumnBean().setActivity_allow_buy(on);
                } else {
                    AlertDialog.Builder builder = new AlertDialog.Builder(CreateNewColumnStepOneActivity.this);
                    //默认点击空白处不可取消
                    builder.setCancelable(false);
                    builder.setCancelable(false).setMessage("关闭后免费课仍允许所有人观看!").setPositiveButton("关闭购买", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            // Saves false only after the user confirms.
                            CreateColumnMessage.getInstance().getColumnBean().setActivity_allow_buy(on);
                        }
                    }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Cancelling flips the switch back on, so the bean keeps allowing
                            // purchase.
                            tbSwitch.setToggleOn();
                            dialog.dismiss();
                        }
                    }).create().show();

                }
            }
        });
    }

    //专栏标题输入框
    private void showTitleDialog() {
        // A new dialog on every tap; the null checks in bindView keep repeated calls from finding
        // views or adding listeners twice.
        titleDialog = new CenterDialog();
        titleDialog.setLayoutRes(R.layout.dialog_set_column_title);
        titleDialog.setListener(new DialogBindViewListenner() {
            private TextView titleHeaderView;
            private EditText titleInput;
            private TextView tipsView;
            private TextView cancelView;
            private TextView confirmView;

            @Override
            public void bindView(View v) {
                if (titleHeaderView == null) {
                    titleHeaderView = v.findViewById(R.id.tv_dialog_header);
                }

                if (titleInput == null) {
                    titleInput = v.findViewById(R.id.et_edit_content);
                    // Input is capped at 30 characters; the 8-character minimum is checked only on
                    // confirm.
                    TextWatcherUtils.limitTextLength(titleInput, 30, "请填写专栏标题，标题字数规定8-30个字");
                }

                if (tipsView == null) {
                    tipsView = v.findViewById(R.id.tv_dialog_tip);
                    tipsView.setText(Html.fromHtml("提示：<br>1.必须含有教学领域<br>2.简洁、体现核心知识内容<br>3.不得仅使用无意义的数字或字母<br>示例：五合一声乐视频课"));
                }

                if (cancelView == null) {
                    cancelView = v.findViewById(R.id.tv_dialog_cancel);
                    cancelView.setOnClickListener(view -> onCancelClick(view));
                }

                if (confirmView == null) {
                    confirmView = v.findViewById(R.id.tv_dialog_confirm);
                    confirmView.setOnClickListener(view -> onConfirmClick(view));
                }

                // Reopening prefills the saved title.
                if (!TextUtils.isEmpty(CreateColumnMessage.getInstance().getColumnBean().getTitle())) {
                    titleInput.setText(CreateColumnMessage.getInstance().getColumnBean().getTitle());
                }
            }

            // Dismisses first, then saves. Empty input keeps the old title, and input under 8
            // characters (for example "abc", length 3) only toasts, so the row and bean keep the
            // previous title.
            private void onConfirmClick(View view) {
                titleDialog.dismiss();
                if (TextUtils.isEmpty(titleInput.getText().toString())) {
                    return;
                }
                if (titleInput.getText().length() < 8) {
                    ToastUtil.showToast("少于8个字，请修改后再保存");
                } else {
                    etColumnTitle.setText(titleInput.getText().toString());
                    CreateColumnMessage.getInstance().getColumnBean().setTitle(titleInput.getText().toString());
                }
            }

            private void onCancelClick(View view) {
                titleDialog.dismiss();
            }
        });
        titleDialog.show(getSupportFragmentManager());
    }

    //专栏价格输入框
    private void showPriceDialog() {
        // Same rebuild-per-tap pattern as the title dialog.
        priceDialog = new CenterDialog();
        priceDialog.setLayoutRes(R.layout.dialog_set_column_price);
        priceDialog.setListener(new DialogBindViewListenner() {
            private TextView priceTitleView;
            private EditText priceInput;
            private TextView unitView;
            private TextView cancelView;
            private TextView confirmView;

            @Override
            public void bindView(View v) {
                if (priceTitleView == null) {
                    priceTitleView = v.findViewById(R.id.tv_dialog_header);
                    priceTitleView.setText("专栏价格");
                }

                if (priceInput == null) {
                    priceInput = v.findViewById(R.id.et_edit_content);
                    priceInput.setHint("请输入专栏价格");
                    // Limits typed values to minPrice..maxPrice, that is 0 to 1000000.
                    TextWatcherUtils.limitNumberRange(priceInput, minPrice, maxPrice, "价格输入不能超过1000000");
                }

                if (unitView == null) {
                    unitView = v.findViewById(R.id.tv_dialog_money_unit);
                    unitView.setText("元");
                }

                if (cancelView == null) {
                    cancelView = v.findViewById(R.id.tv_dialog_cancel);
                    cancelView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            priceDialog.dismiss();
                        }
                    });
                }

                if (confirmView == null) {
                    confirmView = v.findViewById(R.id.tv_dialog_confirm);
                    confirmView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Empty input clears both the row and the stored price, so goToStepTwo
                            // will ask for one again; otherwise the raw text is stored and shown
                            // with the "￥ " prefix.
                            priceDialog.dismiss();
                            if (!TextUtils.isEmpty(priceInput.getText().toString())) {
                                etColumnPrice.setText("￥ " + priceInput.getText().toString());
                                CreateColumnMessage.getInstance().getColumnBean().setPrice(priceInput.getText().toString());
                            } else {
                                etColumnPrice.setText("");
                                CreateColumnMessage.getInstance().getColumnBean().setPrice("");
                            }
                        }
                    });
                }

                // Reopening prefills the saved price.
                if (!TextUtils.isEmpty(CreateColumnMessage.getInstance().getColumnBean().getPrice())) {
                    CreateColumnMessage.getInstance().getColumnBean().getPrice();
                    priceInput.setText(CreateColumnMessage.getInstance().getColumnBean().getPrice());
                }
            }
        });
        priceDialog.show(getSupportFragmentManager());
    }

    //课程数量输入框
    private void showCourseNumDialog() {
        // Rebuilt on every tap, like the title and price dialogs.
        courseNumDialog = new CenterDialog();
        courseNumDialog.setLayoutRes(R.layout.dialog_set_column_course_num);
        courseNumDialog.setListener(new DialogBindViewListenner() {

        private EditText courseNumInput;
        private TextView priceTipsView;
        private TextView cancelView;
        private TextView confirmView;

        @Override
        public void bindView(View v) {
            if (courseNumInput == null) {
                courseNumInput = v.findViewById(R.id.et_edit_content);
                courseNumInput.setHint("请输入预计课程数");
            }

            if (priceTipsView == null) {
                priceTipsView = v.findViewById(R.id.tv_dialog_course_num_tips);
                priceTipsView.setText("注：点击“完成”后，之后设置无效");
            }

            if (cancelView == null) {
                cancelView = v.findViewById(R.id.tv_dialog_cancel);
                cancelView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        courseNumDialog.dismiss();
                    }
                });
            }

            if (confirmView == null) {
                confirmView = v.findViewById(R.id.tv_dialog_confirm);
                confirmView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Empty input keeps the previous count; otherwise the text goes to both
                        // the row and the bean's estimated_activities.
                        courseNumDialog.dismiss();
                        if (TextUtils.isEmpty(courseNumInput.getText().toString())) {
                            return;
                        } else etColumnCousernum.setText(courseNumInput.getText().toString());
                            CreateColumnMessage.getInstance().getColumnBean().setEstimated_activities(courseNumInput.getText().toString());
                        }
                });
            }

        }
    });courseNumDialog.show(getSupportFragmentManager());
}

    /**
     * A second-level pick takes priority: with both names the row shows "first/second" and the
     * teach channel becomes the second name, so "Music" and "Vocal" give the label "Music/Vocal"
     * and the channel "Vocal". With only a first pick, that name fills both. With both null
     * nothing changes.
     */
    @Override
    public void onClassSelected(ColumnTeachChannelBean.MainRecommndChannelBean firstSelect, ColumnTeachChannelBean.MainRecommndChannelBean secondSelect) {
        if (secondSelect != null) {
            if (secondSelect.getName() != null) {
                if (firstSelect != null) {
                    if (firstSelect.getName() != null) {
                        etColumnClass.setText(firstSelect.getName() + "/" + secondSelect.getName());
                    } else etColumnClass.setText(secondSelect.getName());
                    firstSelectClass = firstSelect;
                } else {
                    etColumnClass.setText(secondSelect.getName());
                }
            }
            secondSelectClass = secondSelect;
            // If the second pick has no name, the teach channel becomes null, and goToStepTwo then
            // asks for a category.
            CreateColumnMessage.getInstance().getColumnBean().setTeach_channel(secondSelectClass.getName());
        } else if (firstSelect != null) {
            if (firstSelect.getName() != null) {
                etColumnClass.setText(firstSelect.getName());
            }
            firstSelectClass=firstSelect;
            CreateColumnMessage.getInstance().getColumnBean().setTeach_channel(firstSelectClass.getName());

        }

    }
}
