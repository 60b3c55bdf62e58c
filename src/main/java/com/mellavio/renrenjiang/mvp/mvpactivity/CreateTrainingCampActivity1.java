/*
 * First step of a create-training-camp flow: the user fills in a title, price, planned lesson
 * count and class time through small dialogs. Each confirmed value is written both to an on-screen
 * label and to the column bean held by the CreateColumnMessage singleton. That singleton is the
 * shared state: initData resets it and sets this flow's defaults, onResume copies its values back
 * into the labels, and goToNextStep validates it before opening CreateTrainingCamp2Activity.
 * Clicks from the bound views all go into onViewClicked, which dispatches by view id. Back presses
 * and the back icon ask for confirmation before finishing.
 */
package com.mellavio.renrenjiang.mvp.mvpactivity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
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

import com.bigkoo.pickerview.TimePickerView;
import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.application.MellavioApplication;
import com.mellavio.renrenjiang.model.bean.CreateColumnMessage;
import com.mellavio.renrenjiang.model.bean.MessageEvent;
import com.mellavio.renrenjiang.model.bean.ResultBean;
import com.mellavio.renrenjiang.mvp.dialog.CenterDialog;
import com.mellavio.renrenjiang.mvp.dialog.DialogColumnCreate;
import com.mellavio.renrenjiang.mvp.dialog.DialogTips;
import com.mellavio.renrenjiang.mvp.dialog.PickerDialog;
import com.mellavio.renrenjiang.mvp.dialog.PickerEndDialog;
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

public class CreateTrainingCampActivity1 extends BaseMvpFragmentActivity {


    @BindView(R.id.et_column_cousernum)
    TextView etColumnCousernum;
    @BindView(R.id.rl_column_cousernum)
    RelativeLayout rlColumnCousernum;
    @BindView(R.id.et_column_title)
    TextView etColumnTitle;
    @BindView(R.id.iv_goto)
    ImageView ivGoto;
    @BindView(R.id.rl_edit_column_title)
    RelativeLayout rlEditColumnTitle;
    @BindView(R.id.et_column_price)
    TextView etColumnPrice;
    @BindView(R.id.rl_column_price)
    RelativeLayout rlColumnPrice;
    @BindView(R.id.tb_switch)
    ToggleButton tbSwitch;
    @BindView(R.id.cd_create_next)
    CardView cdCreateNext;
    @BindView(R.id.rl_switch)
    RelativeLayout rlSwitch;
    @BindView(R.id.tv_swich_flag)
    TextView tvswichFlag;
    @BindView(R.id.tv_class_end_time)
    TextView tvClassEndTime;



    private DialogColumnCreate columnCreateDialog;
    private DialogTips tipsDialog;
    private PickerEndDialog endPickerDialog;
    private TimePickerView timePicker;
    private int selectedIndex = -1;
    private int minPrice = 0;
    private int maxPrice = 1000000;
    private int defaultValue = 0;
    private AppSwitchIml appSwitch;
    private String[] backgroundUrls;
    private int pendingPosition;
    CenterDialog titleDialog;
    private CenterDialog buyDialog;
    private PickerDialog endTimePickerDialog;
    CenterDialog coursePlanDialog;


    /**
     * 点击返回时候弹窗
     */

    private void showLeaveConfirmDialog() {
        // Builds a plain AlertDialog around the push-notice layout and relabels its message and
        // buttons. Confirming finishes the activity, while cancelling only closes the dialog.
        // Because onBackPressed routes here, this dialog is the only path out through the back
        // key.
        final AlertDialog dialog = new AlertDialog.Builder(CreateTrainingCampActivity1.this).create();
        View view = LayoutInflater.from(CreateTrainingCampActivity1.this).inflate(R.layout.push_notice_dialog_activity, null);
        TextView mcontent = view.findViewById(R.id.tv_push_notice_name);
        TextView mCancel = view.findViewById(R.id.btn_ignore_push_notice);
        TextView mOK = view.findViewById(R.id.btn_into_push_notice);
        mCancel.setText("取消");
        mOK.setText("确定");
        mcontent.setVisibility(View.VISIBLE);
        mcontent.setText("返回后信息不再保存，是否返回？");

        mCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        mOK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        dialog.setView(view);
        dialog.show();
    }


    /**
     * Asks the server for this user's allow-buy switch and maps the returned
     * column_allow_buy_activity value onto the switch row. "none" hides the row, while "show_open"
     * and "show_close" show it with the toggle set on or off. Each of these three cases also
     * writes the activity_allow_buy flag into the shared bean.
     */
    private void loadAllowBuyState() {

        // The AppSwitchIml is created lazily and then kept, so repeated calls reuse one instance.
        if (appSwitch == null) {
            appSwitch = new AppSwitchIml();
        }
        appSwitch.fetchColumnAllowBuySwitch(AppContext.getUserId(MellavioApplication.getContext()) + "", new Callback<ResultBean>() {
            @Override
            public void onResponse(Call<ResultBean> call, Response<ResultBean> response) {
                if (response.body() != null) {
                    // An empty or null value, or any value other than the three handled strings,
                    // leaves both the views and the bean untouched. A failed request is ignored in
                    // the same way.
                    if (TextUtils.isEmpty(response.body().getColumn_allow_buy_activity())) {
                        return;
                    }
                    if ("none".equals(response.body().getColumn_allow_buy_activity())) {
                        rlSwitch.setVisibility(View.GONE);
                        CreateColumnMessage.getInstance().getColumnBean().setActivity_allow_buy(false);
                    } else if ("show_open".equals(response.body().getColumn_allow_buy_activity())) {
                        rlSwitch.setVisibility(View.VISIBLE);
                        tbSwitch.setToggleOn();
                        tvswichFlag.setText("已关闭单节课购买");
                        CreateColumnMessage.getInstance().getColumnBean().setActivity_allow_buy(false);
                    } else if ("show_close".equals(response.body().getColumn_allow_buy_activity())) {
                        rlSwitch.setVisibility(View.VISIBLE);
                        tbSwitch.setToggleOff();
                        tvswichFlag.setText("已开启单节课购买");
                        CreateColumnMessage.getInstance().getColumnBean().setActivity_allow_buy(true);
                    }
                }
            }

            @Override
            public void onFailure(Call<ResultBean> call, Throwable t) {
            }
        });
    }


    /**
     * Opens a numeric-input dialog for the planned number of lessons. A new CenterDialog and
     * listener are built on every call, so the null checks in bindView only stop views from being
     * looked up and wired twice within one dialog's lifetime.
     */
    private void showCoursePlanDialog() {
        coursePlanDialog = new CenterDialog();
        coursePlanDialog.setLayoutRes(R.layout.dialog_create_column_couser_plan);
        coursePlanDialog.setListener(new DialogBindViewListenner() {
            private TextView titleLabel;
            EditText countEdit;
            private TextView cancelButton;
            private TextView unitLabel;
            private TextView sureButton;

            @Override
            public void bindView(View view) {
                if (titleLabel == null) {
                    titleLabel = (TextView) view.findViewById(R.id.tv_title);
                    titleLabel.setText("排课计划");
                }
                if (countEdit == null) {
                    countEdit = (EditText) view.findViewById(R.id.et_column_edit_item);
                    TextWatcherUtils.limitNumberRange(countEdit, 0, 1000000, "输入不能超过1000000");
                }
                if (unitLabel == null) {
                    unitLabel = (TextView) view.findViewById(R.id.tv_item);
                    unitLabel.setText("节");
                }
                if (cancelButton == null) {
                    cancelButton = (TextView) view.findViewById(R.id.tv_cancle);
                    cancelButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            coursePlanDialog.dismiss();
                        }
                    });
                }
                if (sureButton == null) {
                    sureButton = (TextView) view.findViewById(R.id.tv_sure);
                    sureButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The dialog closes before the value is checked. An entry of exactly
                            // "0" therefore only shows a toast and leaves both the label and the
                            // bean as they were. An empty entry clears both, and any other entry,
                            // for example "12", is copied into both.
                            coursePlanDialog.dismiss();
                            if (!TextUtils.isEmpty(countEdit.getText().toString())) {
                                if("0".equals(countEdit.getText().toString())){
                                    ToastUtil.showToast("授课计划不能设置为0");
                                }else {
                                    etColumnCousernum.setText(countEdit.getText().toString());
                                    CreateColumnMessage.getInstance().getColumnBean().setEstimated_activities(countEdit.getText().toString());
                                }
                            } else {
                                etColumnCousernum.setText("");
                                CreateColumnMessage.getInstance().getColumnBean().setEstimated_activities("");
                            }


                        }
                    });
                }

                // Runs on every bindView call, prefilling the field with the count already saved
                // in the bean so that reopening the dialog shows the current value.
                if (!TextUtils.isEmpty(CreateColumnMessage.getInstance().getColumnBean().getEstimated_activities())) {
                    CreateColumnMessage.getInstance().getColumnBean().getEstimated_activities();
                    countEdit.setText(CreateColumnMessage.getInstance().getColumnBean().getEstimated_activities());
                }
            }
        });
        coursePlanDialog.show(getSupportFragmentManager());


    }

    private CenterDialog priceDialog;

    /**
     * Follows the same pattern as the course-plan dialog, but for the price. The bean stores the
     * bare number while the label shows it prefixed, so an entry of 199 is saved as "199" and
     * displayed as "￥ 199".
     */
    private void showPriceDialog() {
        priceDialog = new CenterDialog();
        priceDialog.setLayoutRes(R.layout.dialog_create_column_couser_price);
        priceDialog.setListener(new DialogBindViewListenner() {
            private TextView titleLabel;
            private EditText priceEdit;
            private TextView sureButton;
            private TextView unitLabel;
            private TextView cancelButton;

            @Override
            public void bindView(View view) {
                if (titleLabel == null) {
                    titleLabel = (TextView) view.findViewById(R.id.tv_title);
                    titleLabel.setText("专栏价格");
                }
                if (priceEdit == null) {
                    priceEdit = (EditText) view.findViewById(R.id.et_column_edit_item);
                    priceEdit.setHint("请输入专栏价格");
                    // The range bounds come from the minPrice and maxPrice fields, 0 and 1000000.
                    TextWatcherUtils.limitNumberRange(priceEdit, minPrice, maxPrice, "价格输入不能超过1000000");
                }
                if (unitLabel == null) {
                    unitLabel = (TextView) view.findViewById(R.id.tv_item);
                    unitLabel.setText("元");
                }
                if (cancelButton == null) {
                    cancelButton = (TextView) view.findViewById(R.id.tv_cancle);
                    cancelButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            priceDialog.dismiss();
                        }
                    });
                }
                if (sureButton == null) {
                    sureButton = (TextView) view.findViewById(R.id.tv_sure);
                    sureButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            priceDialog.dismiss();
                            if (!TextUtils.isEmpty(priceEdit.getText().toString())) {
                                etColumnPrice.setText("￥ " + priceEdit.getText().toString());
                                CreateColumnMessage.getInstance().getColumnBean().setPrice(priceEdit.getText().toString());
                            } else {
                                etColumnPrice.setText("");
                                CreateColumnMessage.getInstance().getColumnBean().setPrice("");
                            }
                        }
                    });
                }
                // The prefill uses the bare stored price, without the currency prefix that the
                // label carries.
                if (!TextUtils.isEmpty(CreateColumnMessage.getInstance().getColumnBean().getPrice())) {
                    CreateColumnMessage.getInstance().getColumnBean().getPrice();
                    priceEdit.setText(CreateColumnMessage.getInstance().getColumnBean().getPrice());
                }

            }
        });
        priceDialog.show(getSupportFragmentManager());

    }


    /**
     * Checks the shared bean in order and stops at the first failure with a toast. The title must
     * be non-empty, the price must be non-blank after trimming, and the price parsed as a double
     * must be at least 20, so "19.9" is rejected and "20" passes. Only when all checks pass is a
     * background image chosen and the next step opened. Lesson count and class time are not
     * checked here.
     */
    private void goToNextStep() {
        if (CreateColumnMessage.getInstance().getColumnBean().getTitle() == null || "".equals(CreateColumnMessage.getInstance().getColumnBean().getTitle())) {
            ToastUtil.showToast("请填写专栏的名称");
        } else if (CreateColumnMessage.getInstance().getColumnBean().getPrice() == null || "".equals(CreateColumnMessage.getInstance().getColumnBean().getPrice().trim())) {
            ToastUtil.showToast("请填写专栏价格");
        } else if (Double.parseDouble(CreateColumnMessage.getInstance().getColumnBean().getPrice())<20) {
            ToastUtil.showToast("专栏价格不得小于20元");
        } else {
            // Math.random() lies in [0, 1), so with the ten entries set in initData this takes
            // (int) of a value in [1, 10), giving an index from 1 to 9.
            int index = (int) (Math.random() * (backgroundUrls.length - 1) + 1);
            String backgroundImage = backgroundUrls[index];
            // The chosen image reaches the next step only through the shared bean, not through the
            // Intent.
            CreateColumnMessage.getInstance().getColumnBean().setBackground(backgroundImage);
            Intent intent = new Intent(this, CreateTrainingCamp2Activity.class);
            startActivity(intent);
        }

    }

    /**
     * No presenter is created for this screen; the base class receives null.
     */
    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    /**
     * setupSwitchToggle dereferences tbSwitch, so the bound field must already be set when this
     * runs.
     */
    @Override
    protected void initViews() {
        setContentView(R.layout.activity_training_camp1);
        columnCreateDialog = new DialogColumnCreate();
        tipsDialog = new DialogTips();
        setupSwitchToggle();

    }

    /**
     * Starts a new draft. destroy is called on the shared CreateColumnMessage first, so every
     * default below is written after it. The bean then gets this flow's values, single-lesson
     * buying off and ctype 5, with the toggle and its label set to match.
     */
    @Override
    protected void initData() {
        CreateColumnMessage.getInstance().destroy();
        tbSwitch.setToggleOff();
        tvswichFlag.setText("已关闭单节课购买");
        CreateColumnMessage.getInstance().getColumnBean().setActivity_allow_buy(false);
        CreateColumnMessage.getInstance().getColumnBean().setCtype(5);
        tipsDialog.setMessage("限额模式中不能使用按时收费您设置的价格将被重置");
        // Candidate background images, one of which goToNextStep picks at random.
        backgroundUrls = new String[]{
                "https://image.lecture-platform.example/uploads/files/2018_47a08ef68c569adafc1247ccb264a02e.png",
                "https://image.lecture-platform.example/uploads/files/2018_540e4eb629fca32b01abfa2c55ad3527.png",
                "https://image.lecture-platform.example/uploads/files/2018_ca6689fbd817a544729f203b337a8f93.png",
                "https://image.lecture-platform.example/uploads/files/2018_53a4fa7d617beda680050f336193d43b.png",
                "https://image.lecture-platform.example/uploads/files/2018_b19b67f1cc6d1b7b2c4685b9d2b30e64.png",
                "https://image.lecture-platform.example/uploads/files/2018_b8bb8dd74e08b85ff519da071340ea97.png",
                "https://image.lecture-platform.example/uploads/files/2018_c402b0e8377758f58c345bdd1b9cc071.png",
                "https://image.lecture-platform.example/uploads/files/2018_77a105c939c67f0d9ab78f9bb9da3d77.png",
                "https://image.lecture-platform.example/uploads/files/2018_0d3cbb6a248687c40a9532e28f417717.png",
                "https://image.lecture-platform.example/uploads/files/2018_7b877c951014dd2be9932f593d7cf8d1.png"
        };
    }

    /**
     * Whatever state the user toggles to, the listener shows a toast, forces the toggle back off,
     * and rewrites the label and the bean flag to off. As a result, single-lesson buying cannot be
     * enabled from this screen.
     */
    private void setupSwitchToggle() {
        tbSwitch.setOnToggleChanged(new ToggleButton.OnToggleChanged() {
            @Override
            public void onToggle(boolean on) {
                ToastUtil.showToast("训练营模式下禁止购买单节课");
                tvswichFlag.setText("已关闭单节课购买");
                tbSwitch.setToggleOff();
                CreateColumnMessage.getInstance().getColumnBean().setActivity_allow_buy(false);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * The system back key never finishes the activity directly; it goes through the same
     * confirmation as the back icon.
     */
    @Override
    public void onBackPressed() {
        showLeaveConfirmDialog();
    }

    /**
     * Binding runs right after the base onCreate. Registration with EventBus is paired with the
     * unregister in onDestroy, so the bus stops delivering events to this activity once it is
     * destroyed.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Refreshes the labels from the shared bean each time the screen comes back to the front, for
     * example after returning from another screen that wrote to the bean. Empty values leave the
     * current label text alone.
     */
    @Override
    protected void
    onResume() {
        super.onResume();
        if (!TextUtils.isEmpty(CreateColumnMessage.getInstance().getColumnBean().getTitle())) {
            etColumnTitle.setText(CreateColumnMessage.getInstance().getColumnBean().getTitle());
        }
        if (!TextUtils.isEmpty(CreateColumnMessage.getInstance().getColumnBean().getPrice())) {
            etColumnPrice.setText("￥ " + CreateColumnMessage.getInstance().getColumnBean().getPrice());
        }
        if (!TextUtils.isEmpty(CreateColumnMessage.getInstance().getColumnBean().getEstimated_activities())) {
            etColumnCousernum.setText(CreateColumnMessage.getInstance().getColumnBean().getEstimated_activities());
        }
        // The class time is shown only when both start and stop are positive. They are stored in
        // seconds and multiplied by 1000 for Date, so a value of 60 becomes 60000 ms.
        if(CreateColumnMessage.getInstance().getColumnBean().getStarted_at()>0 &&CreateColumnMessage.getInstance().getColumnBean().getStopped_at()>0){
            tvClassEndTime.setText(SysUtil.formatDate(new Date(CreateColumnMessage.getInstance().getColumnBean().getStarted_at()* 1000)) + " - " + SysUtil.formatDate(new Date(CreateColumnMessage.getInstance().getColumnBean().getStopped_at()* 1000)));
        }

    }

    /**
     * Single handler for the seven clickable views, told apart by id. The settings row opens
     * CreateTrainingCmpSettingActivity directly, while the other views open dialogs, run
     * validation, or confirm leaving.
     */
    @OnClick({R.id.rl_edit_column_title, R.id.rl_column_price, R.id.rl_setting, R.id.cd_create_next, R.id.iv_back, R.id.rl_class_end_time, R.id.rl_column_cousernum})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_edit_column_title:
                showTitleDialog();
                break;
            case R.id.rl_class_end_time:
                showEndTimeDialog();
                break;
            case R.id.rl_setting:
                startActivity(new Intent(CreateTrainingCampActivity1.this, CreateTrainingCmpSettingActivity.class));
                break;
            case R.id.rl_column_cousernum:
                showCoursePlanDialog();
                break;
            case R.id.rl_column_price:
                showPriceDialog();
                break;
            case R.id.cd_create_next:
                goToNextStep();
                break;
            case R.id.iv_back:
                showLeaveConfirmDialog();
                break;
        }
    }

    /**
     * Any MessageEvent posted on the default bus closes this screen, whatever it carries; delivery
     * happens on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        finish();
    }

    /**
     * Edits the title in a fresh dialog built the same way as the others. An empty entry is
     * ignored, so unlike price and lesson count, the existing title cannot be cleared here. The
     * field is prefilled from the bean on every bindView call.
     */
    private void showTitleDialog() {
        titleDialog = new CenterDialog();
        titleDialog.setLayoutRes(R.layout.dialog_create_column);
        titleDialog.setListener(new DialogBindViewListenner() {
            private TextView titleLabel;
            EditText titleEdit;

            private TextView cancelButton;
            private TextView sureButton;

            @Override
            public void bindView(View view) {

                if (titleLabel == null) {
                    titleLabel = (TextView) view.findViewById(R.id.tv_title);
                }

                if (titleEdit == null) {
                    titleEdit = (EditText) view.findViewById(R.id.et_column_edit_item);
                    TextWatcherUtils.limitTextLength(titleEdit, 50, "专栏名称不能超过50字");
                }

                if (cancelButton == null) {
                    cancelButton = (TextView) view.findViewById(R.id.tv_cancle);
                    cancelButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            titleDialog.dismiss();
                        }
                    });
                }
                if (sureButton == null) {
                    sureButton = (TextView) view.findViewById(R.id.tv_sure);
                    sureButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            titleDialog.dismiss();
                            if (!TextUtils.isEmpty(titleEdit.getText().toString())) {
                                etColumnTitle.setText(titleEdit.getText().toString());
                                CreateColumnMessage.getInstance().getColumnBean().setTitle(titleEdit.getText().toString());
                            }
                        }
                    });
                }

                if (!TextUtils.isEmpty(CreateColumnMessage.getInstance().getColumnBean().getTitle())) {
                    String title = CreateColumnMessage.getInstance().getColumnBean().getTitle();
                    titleEdit.setText(CreateColumnMessage.getInstance().getColumnBean().getTitle());
                }
            }
        });
        titleDialog.show(getSupportFragmentManager());

    }

    /**
     * The PickerDialog is created once and reused, but setupPickers runs on every call and a new
     * listener is set after show. The chosen text only updates tvClassEndTime; nothing here writes
     * start or stop times to the bean.
     */
    private void showEndTimeDialog() {
        if (endTimePickerDialog == null) {
            endTimePickerDialog = new PickerDialog();
        }
        endTimePickerDialog.setupPickers(this);
        endTimePickerDialog.show(getSupportFragmentManager());
        endTimePickerDialog.setListener(new TrainingCampListener() {
            @Override
            public void onTrainingCampResult(String params) {
                tvClassEndTime.setText(params);

            }
        });
    }

}
