/*
 * First step of creating a column. The screen collects a title, a price, a planned lesson count
 * and an enrollment limit, each through its own centered dialog, plus an allow-buy switch. Every
 * accepted value is written into the shared CreateColumnMessage column bean. onViewClicked routes
 * taps to the dialog builders; each dialog's bindView prefills its input from the bean, and its
 * confirm button writes back to both the bean and the summary row. onResume redraws the rows from
 * the bean, goToNextStep validates the title and price, picks a cover and starts
 * CreateNewColumn2Activity, and any MessageEvent posted on EventBus closes this screen.
 */
package com.mellavio.renrenjiang.mvp.mvpactivity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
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
import com.mellavio.renrenjiang.model.bean.CreateColumnMessage;
import com.mellavio.renrenjiang.model.bean.MessageEvent;
import com.mellavio.renrenjiang.model.bean.ResultBean;
import com.mellavio.renrenjiang.mvp.dialog.CenterDialog;
import com.mellavio.renrenjiang.mvp.dialog.DialogColumnCreate;
import com.mellavio.renrenjiang.mvp.dialog.DialogTips;
import com.mellavio.renrenjiang.mvp.listener.DialogBindViewListenner;
import com.mellavio.renrenjiang.mvp.model.AppSwitchIml;
import com.mellavio.renrenjiang.mvp.presenter.BasePresenter;
import com.mellavio.renrenjiang.utils.TextWatcherUtils;
import com.mellavio.renrenjiang.utils.ToastUtil;
import com.mellavio.renrenjiang.utils.constant.AppContext;
import com.zcw.togglebutton.ToggleButton;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CreateNewColumn1Activity extends BaseMvpCustomStatusBarActivity {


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
    @BindView(R.id.et_column_cousernum)
    TextView etColumnCousernum;
    @BindView(R.id.rl_column_cousernum)
    RelativeLayout rlColumnCousernum;
    @BindView(R.id.et_column_people)
    TextView etColumnPeople;
    @BindView(R.id.rl_column_people)
    RelativeLayout rlColumnPeople;
    /**
     * Third-party toggle whose changes are handled in initSwitchListener and whose state onResume
     * copies from the bean's allow-buy flag.
     */
    @BindView(R.id.tb_switch)
    ToggleButton tbSwitch;
    @BindView(R.id.cd_create_next)
    CardView cdCreateNext;
    /**
     * Row holding the allow-buy switch; loadAllowBuySetting hides or shows it from the server
     * setting.
     */
    @BindView(R.id.rl_switch)
    RelativeLayout rlSwitch;
    @BindView(R.id.tv_swich_flag)
    TextView tvswichFlag;

    private DialogColumnCreate columnCreateDialog;
    /**
     * Created in initViews and given its message in initData.
     */
    private DialogTips tipsDialog;

    private int selectedIndex = -1;
    /**
     * Bounds for the price limiter and the share-count watcher; the watcher skips its range check
     * if either is -1.
     */
    private int minPrice = 0;
    private int maxPrice = 1000000;

    private int placeholderCount = 0;
    private AppSwitchIml appSwitchModel; //专栏设置信息
    /**
     * Last enrollment count the share dialog accepted. When over-limit or unparsable text is
     * rejected, the input is set back to this value.
     */
    private int shareNum = 0;
    /**
     * Ten cover image addresses set in initData; goToNextStep stores one of them as the column
     * background.
     */
    private String[] coverUrls;

    /**
     * Replaced with a new instance on each showPriceDialog call; its own buttons dismiss it
     * through this field.
     */
    private CenterDialog priceDialog;

    private CenterDialog shareNumDialog;

    /**
     * Shown by both the back arrow and the system back key, so leaving this step always needs a
     * confirmation. Cancel only dismisses; confirm finishes the activity.
     */
    private void showExitConfirmDialog() {

        final AlertDialog dialog = new AlertDialog.Builder(this).create();
        View view = LayoutInflater.from(this).inflate(R.layout.push_notice_dialog_activity, null);
        TextView tvPushNoticeName = view.findViewById(R.id.tv_push_notice_name);
        TextView tvClickToClose = view.findViewById(R.id.btn_ignore_push_notice);
        TextView tvClickToOpen = view.findViewById(R.id.btn_into_push_notice);
        tvClickToClose.setText("取消");
        tvClickToOpen.setText("确定");
        tvPushNoticeName.setVisibility(View.VISIBLE);
        tvPushNoticeName.setText("返回后信息不再保存，是否返回？");
        tvClickToClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        tvClickToOpen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              finish();
            }
        });
        dialog.setView(view);
        dialog.show();
    }

    /**
     * 加载是否允许购买设置
     */
    private void loadAllowBuySetting() {
        // Created on first use and reused on later calls.
        if (appSwitchModel == null)
            appSwitchModel = new AppSwitchIml();
        // The numeric user id is turned into a String by appending an empty string, as the request
        // takes it.
        appSwitchModel.fetchColumnAllowBuySwitch(AppContext.getUserId(MellavioApplication.getContext()) + "", new Callback<ResultBean>() {
            @Override
            public void onResponse(Call<ResultBean> call, Response<ResultBean> response) {
                // Retrofit gives a null body for unsuccessful responses, so in that case the row
                // and the bean stay as they were.
                if (response.body() != null) {

                    // Three values are recognized: "none" hides the row and stores false,
                    // "show_open" shows it switched off and stores false, "show_close" shows it
                    // switched on and stores true. Any other value, or an empty one, changes
                    // nothing.
                    if (!TextUtils.isEmpty(response.body().getColumn_allow_buy_activity())) {
                        if ("none".equals(response.body().getColumn_allow_buy_activity())) {
                            rlSwitch.setVisibility(View.GONE);
                            CreateColumnMessage.getInstance().getColumnBean().setActivity_allow_buy(false);
                        } else if ("show_open".equals(response.body().getColumn_allow_buy_activity())) {
                            rlSwitch.setVisibility(View.VISIBLE);
                            // The pairing of setToggleOff() with false and setToggleOn() with true matches onResume, so
                            // the switch shows the same state when the screen is repainted.
                            tbSwitch.setToggleOff();
                            CreateColumnMessage.getInstance().getColumnBean().setActivity_allow_buy(false);
                        } else if ("show_close".equals(response.body().getColumn_allow_buy_activity())) {
                            rlSwitch.setVisibility(View.VISIBLE);
                            tbSwitch.setToggleOn();
                            CreateColumnMessage.getInstance().getColumnBean().setActivity_allow_buy(true);
                        }
                    }
                }
            }

            // A network failure is ignored, leaving the switch row and the stored flag as they
            // were.
            @Override
            public void onFailure(Call<ResultBean> call, Throwable throwable) {

            }
        });


    }

    //授课计划；
    CenterDialog coursePlanDialog;


    //展示预计排课计划
    private void showCoursePlanDialog() {
        coursePlanDialog = new CenterDialog();
        coursePlanDialog.setLayoutRes(R.layout.dialog_create_column_couser_plan);
        coursePlanDialog.setListener(new DialogBindViewListenner() {
            private TextView titleView;
            EditText planInput;
            private TextView itemLabel;
            private TextView cancelButton;
            private TextView sureButton;

            @Override
            public void bindView(View view) {
                if (titleView == null) {
                    titleView = view.findViewById(R.id.tv_title);
                    titleView.setText("排课计划");
                }
                if (planInput == null) {
                    planInput = view.findViewById(R.id.et_column_edit_item);
                    // Keeps the typed lesson count between 0 and 1000000, with that toast shown on
                    // overflow.
                    TextWatcherUtils.limitNumberRange(planInput, 0, 1000000, "输入不能超过1000000");
                }
                if (itemLabel == null) {
                    itemLabel = view.findViewById(R.id.tv_item);
                    itemLabel.setText("节");
                }
                if (cancelButton == null) {
                    cancelButton = view.findViewById(R.id.tv_cancle);
                    cancelButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            coursePlanDialog.dismiss();

                        }
                    });
                }
                if (sureButton == null) {
                    sureButton = view.findViewById(R.id.tv_sure);
                    sureButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The dialog closes before the value is checked, so a rejected "0"
                            // still closes it and leaves the row and the bean unchanged.
                            coursePlanDialog.dismiss();
                            // Empty input clears both the row and the bean. Any other text except
                            // "0" is stored as typed, e.g. "12" shows as "12" and is saved as
                            // "12".
                            if (!TextUtils.isEmpty(planInput.getText().toString())) {
                                if ("0".equals(planInput.getText().toString())) {
                                    ToastUtil.showToast("授课计划不能设置为0");
                                } else {
                                    etColumnCousernum.setText(planInput.getText().toString());
                                    CreateColumnMessage.getInstance().getColumnBean().setEstimated_activities(planInput.getText().toString());
                                }
                            } else {
                                etColumnCousernum.setText("");
                                CreateColumnMessage.getInstance().getColumnBean().setEstimated_activities("");
                            }
                        }
                    });
                }
                // Reopening the dialog shows the count already saved in the bean.
                if (!TextUtils.isEmpty(CreateColumnMessage.getInstance().getColumnBean().getEstimated_activities())) {
                    CreateColumnMessage.getInstance().getColumnBean().getEstimated_activities();
                    planInput.setText(CreateColumnMessage.getInstance().getColumnBean().getEstimated_activities());
                }

            }
        });
        coursePlanDialog.show(getSupportFragmentManager());
    }

    //展示预计排课计划 end
    private void showShareNumDialog() {
        shareNumDialog = new CenterDialog();
        shareNumDialog.setLayoutRes(R.layout.dialog_create_column_sharenum);
        shareNumDialog.setListener(new DialogBindViewListenner() {
            private TextView titleView;
            private EditText limitInput;
            private CheckBox shareNumCheck;
            private TextView shareNumView;
            private TextView itemView;
            private TextView cancelView;
            private TextView sureView;

            @Override
            public void bindView(View view) {
                if (titleView == null) {
                    titleView = view.findViewById(R.id.tv_title);
                    titleView.setText("限额招生");
                }
                if (limitInput == null) {
                    limitInput = view.findViewById(R.id.et_column_edit_item);
                    limitInput.setHint("请输入限制人数");
                    // Reset when the listener binds its input for the first time, before the
                    // prefill below sets the saved limit.
                    shareNum = 0;
                    limitInput.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {
                            // shareNumCheck is assigned later in this same bindView, but before
                            // the prefill below first sets any text, so it is non-null by the time
                            // this watcher runs.
                            if (s.length() > 0) {
                                shareNumCheck.setChecked(false);
                            }
                            // Empty text, or digits too long for an int, throw
                            // NumberFormatException. Empty text is left as it is; any other
                            // unparsable text is put back to the last accepted count.
                            if (start >= 0 && minPrice != -1 && maxPrice != -1) {
                                try {
                                    int i = Integer.parseInt(s.toString());
                                    // Example: with shareNum 500, typing a digit that makes
                                    // "1000001" parses above 1000000, so the text is set back to
                                    // "500" with the cursor at its end, and a toast is shown. That
                                    // setText runs this watcher again with "500", which is
                                    // accepted.
                                    if (i > maxPrice) {
                                        String newSet = String.valueOf(shareNum);
                                        limitInput.setText(newSet);
                                        limitInput.setSelection(newSet.length());
                                        ToastUtil.showToast("输入不能超过1000000");
                                    } else if (i < minPrice) {
                                        String newSet = String.valueOf(minPrice);
                                    } else {
                                        // Only in-range values are remembered, so a later
                                        // rejection rolls back to the last good count.
                                        shareNum = i;
                                    }
                                } catch (NumberFormatException e) {
                                    if (s.length() > 0) {
                                        String newSet = String.valueOf(shareNum);
                                        limitInput.setText(newSet);
                                        limitInput.setSelection(newSet.length());
                                        ToastUtil.showToast("输入不能超过1000000");
                                    }
                                }
                            }
                        }

                        @Override
                        public void afterTextChanged(Editable s) {

                        }
                    });
                }
                if (itemView == null) {
                    itemView = view.findViewById(R.id.tv_item);
                    itemView.setText("人");
                }
                if (shareNumView == null) {
                    shareNumView = view.findViewById(R.id.tv_share_num);
                    shareNumView.setText("不限制人数");
                }
                if (shareNumCheck == null) {
                    shareNumCheck = view.findViewById(R.id.cb_share_num);
                    shareNumCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                            // Clearing the text reruns the watcher with empty text, which neither
                            // unchecks the box nor changes shareNum.
                            if (isChecked) {
                                limitInput.setText("");
                            }
                        }
                    });
                }
                if (sureView == null) {
                    sureView = view.findViewById(R.id.tv_sure);
                    sureView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            shareNumDialog.dismiss();
                            // Empty input or the exact text "0" both mean no limit: the row shows
                            // "不限制人数" and max_subscription is 0. Otherwise, e.g. "30", the row
                            // shows "30 人" and 30 is stored. ctype is set to 1 in both branches.
                            if (!TextUtils.isEmpty(limitInput.getText().toString()) && !"0".equals(limitInput.getText().toString())) {
                                etColumnPeople.setText(limitInput.getText().toString() + " 人");
                                CreateColumnMessage.getInstance().getColumnBean().setMax_subscription(Integer.valueOf(limitInput.getText().toString()));
                                CreateColumnMessage.getInstance().getColumnBean().setCtype(1);
                            } else {//default
                                CreateColumnMessage.getInstance().getColumnBean().setCtype(1);
                                etColumnPeople.setText("不限制人数");
                                CreateColumnMessage.getInstance().getColumnBean().setMax_subscription(0);
                            }
                        }
                    });
                }
                if (cancelView == null) {
                    cancelView = view.findViewById(R.id.tv_cancle);
                    cancelView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            shareNumDialog.dismiss();
                        }
                    });
                }
                // A saved limit of 0 shows the box checked and the field empty. Otherwise the
                // saved number is put in the field, and the watcher then stores it in shareNum, so
                // a later over-limit entry rolls back to it.
                if (CreateColumnMessage.getInstance().getColumnBean().getMax_subscription() == 0) {
                    shareNumCheck.setChecked(true);
                    limitInput.setText("");
                } else {
                    shareNumCheck.setChecked(false);
                    limitInput.setText(CreateColumnMessage.getInstance().getColumnBean().getMax_subscription() + "");
                }

            }
        });
        shareNumDialog.show(getSupportFragmentManager());
    }


    /**
     * Same lookup-once pattern as the other dialogs. The price is kept as the typed string and
     * limited to minPrice..maxPrice.
     */
    private void showPriceDialog() {
        priceDialog = new CenterDialog();

        priceDialog.setLayoutRes(R.layout.dialog_create_column_couser_price);
        priceDialog.setListener(new DialogBindViewListenner() {
            private TextView titleView;
            private TextView cancelView;
            private EditText priceInput;
            private TextView unitView;
            private TextView sureView;

            @Override
            public void bindView(View view) {
                if (titleView == null) {
                    titleView = view.findViewById(R.id.tv_title);
                    titleView.setText("专栏价格");
                }
                if (priceInput == null) {
                    priceInput = view.findViewById(R.id.et_column_edit_item);
                    priceInput.setHint("请输入专栏价格");
                    // With the defaults this allows 0 to 1000000.
                    TextWatcherUtils.limitNumberRange(priceInput, minPrice, maxPrice, "价格输入不能超过1000000");
                }
                if (unitView == null) {
                    unitView = view.findViewById(R.id.tv_item);
                    unitView.setText("元");
                }
                if (cancelView == null) {
                    cancelView = view.findViewById(R.id.tv_cancle);
                    cancelView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            priceDialog.dismiss();

                        }
                    });
                }
                if (sureView == null) {
                    sureView = view.findViewById(R.id.tv_sure);
                    sureView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            priceDialog.dismiss();
                            // Empty input clears the row and the bean. Otherwise, e.g. "99", the
                            // row shows "￥ 99" and the bean stores "99".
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

                // Reopening the dialog shows the price already saved in the bean.
                if (!TextUtils.isEmpty(CreateColumnMessage.getInstance().getColumnBean().getPrice())) {
                    CreateColumnMessage.getInstance().getColumnBean().getPrice();
                    priceInput.setText(CreateColumnMessage.getInstance().getColumnBean().getPrice());
                }


            }
        });
        priceDialog.show(getSupportFragmentManager());
    }

    /**
     * Checks run in order (title, then price present, then price at least 20), and the first
     * failure shows a toast and stops. Only when all pass is a cover chosen and the next step
     * started.
     */
    private void goToNextStep() {

        if (CreateColumnMessage.getInstance().getColumnBean().getTitle() == null || "".equals(CreateColumnMessage.getInstance().getColumnBean().getTitle())) {
            ToastUtil.showToast("请填写专栏的名称");
            return;
        }
        // trim() makes a price made only of spaces count as missing.
        if (CreateColumnMessage.getInstance().getColumnBean().getPrice() == null || "".equals(CreateColumnMessage.getInstance().getColumnBean().getPrice().trim())) {
            ToastUtil.showToast("请填写专栏价格");

            return;
        }
        // Example: "19.5" parses below 20 and is refused, while "20" passes.
        if (Double.parseDouble(CreateColumnMessage.getInstance().getColumnBean().getPrice()) < 20 ) {
            ToastUtil.showToast("专栏价格不得小于20元");

            return;
        }

        // Math.random() lies in [0, 1), so times 9 plus 1 lies in [1, 10), and the cast truncates
        // that to 1 through 9. For example 0.5 gives 5.5, which becomes index 5.
        int randomIndex = (int)(Math.random() * 9 + 1);

        String coverUrlWilChose = coverUrls[randomIndex];

        // The cover is stored in the shared bean; the Intent below carries no extras.
        CreateColumnMessage.getInstance().getColumnBean().setBackground(coverUrlWilChose);
        Intent intent = new Intent(this, CreateNewColumn2Activity.class);
        startActivity(intent);

    }


    /**
     * Switching on stores true at once. Switching off asks first in a dialog that cannot be
     * cancelled, so one of its two buttons must be chosen.
     */
    private void initSwitchListener() {
        tbSwitch.setOnToggleChanged(new ToggleButton.OnToggleChanged() {
            @Override
            public void onToggle(final boolean isOn) {
                if (isOn) {
                    CreateColumnMessage.getInstance().getColumnBean().setActivity_allow_buy(isOn);
                } else {
                    AlertDialog.Builder builder = new AlertDialog.Builder(CreateNewColumn1Activity.this);
                    builder.setCancelable(false);
                    builder.setCancelable(false).setMessage("关闭后免费课仍允许所有人观看!").setPositiveButton("关闭购买", new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            // isOn is false in this branch, so confirming stores false.
                            CreateColumnMessage.getInstance().getColumnBean().setActivity_allow_buy(isOn);
                        }
                    }).setNegativeButton("取消", new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // On cancel, the stored value is left as it was and setToggleOn() is called on
                            // the switch.
                            tbSwitch.setToggleOn();
                            dialog.dismiss();


                        }
                    });
                    AlertDialog alertDialog = builder.create();
                    alertDialog.show();

                }


            }
        });
    }


    /**
     * Replaced on each showColumnNameDialog call; its buttons dismiss it through this field.
     */
    CenterDialog columnNameDialog;

    /**
     * Titles are limited to 50 characters. Unlike the price and plan dialogs, confirming with
     * empty input keeps the previous title instead of clearing it.
     */
    private void showColumnNameDialog() {
        columnNameDialog = new CenterDialog();

        columnNameDialog.setLayoutRes(R.layout.dialog_create_column);
        columnNameDialog.setListener(new DialogBindViewListenner() {
            EditText nameInput;
            private TextView titleView;
            private TextView cancelButton;
            private TextView sureButton;

            @Override
            public void bindView(View view) {
                if (titleView == null) {
                    titleView = view.findViewById(R.id.tv_title);


                }
                if (nameInput == null) {
                    nameInput = view.findViewById(R.id.et_column_edit_item);
                    //限制内容长度
                    TextWatcherUtils.limitTextLength(nameInput, 50, "专栏名称不能超过50字");

                }
                if (cancelButton == null) {
                    cancelButton = view.findViewById(R.id.tv_cancle);
                    cancelButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            columnNameDialog.dismiss();
                        }
                    });
                }
                if (sureButton == null) {
                    sureButton = view.findViewById(R.id.tv_sure);
                    sureButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            columnNameDialog.dismiss();

                            if (!TextUtils.isEmpty(nameInput.getText().toString())) {
                                etColumnTitle.setText(nameInput.getText().toString());
                                CreateColumnMessage.getInstance().getColumnBean().setTitle(nameInput.getText().toString());
                            }


                        }
                    });
                }
                // Reopening the dialog shows the title already saved in the bean.
                if (!TextUtils.isEmpty(CreateColumnMessage.getInstance().getColumnBean().getTitle())) {
                    CreateColumnMessage.getInstance().getColumnBean().getTitle();
                    nameInput.setText(CreateColumnMessage.getInstance().getColumnBean().getTitle());
                }
            }
        });
        columnNameDialog.show(getSupportFragmentManager());
    }

    /**
     * No presenter is used; this screen calls AppSwitchIml and the shared bean directly.
     */
    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initData() {
        // destroy() is called before the bean is used again here, so the fetch and setCtype below
        // act on the bean that getInstance() returns after it.
        CreateColumnMessage.getInstance().destroy();
        loadAllowBuySetting();
        // ctype 1 is the same value both branches of the share dialog store.
        CreateColumnMessage.getInstance().getColumnBean().setCtype(1);

        // tipsDialog is created in initViews, so that method must have run before this one.
        tipsDialog.setMessage("限额模式中不能使用按时收费您设置的价格将被重置");

        // Ten entries, indices 0 to 9, of which goToNextStep reads indices 1 to 9.
        coverUrls = new String[]{
                "https://image.example/uploads/files/2018_47a08ef68c569adafc1247ccb264a02e.png",
                "https://image.example/uploads/files/2018_540e4eb629fca32b01abfa2c55ad3527.png",
                "https://image.example/uploads/files/2018_ca6689fbd817a544729f203b337a8f93.png",
                "https://image.example/uploads/files/2018_53a4fa7d617beda680050f336193d43b.png",
                "https://image.example/uploads/files/2018_b19b67f1cc6d1b7b2c4685b9d2b30e64.png",
                "https://image.example/uploads/files/2018_b8bb8dd74e08b85ff519da071340ea97.png",
                "https://image.example/uploads/files/2018_c402b0e8377758f58c345bdd1b9cc071.png",
                "https://image.example/uploads/files/2018_77a105c939c67f0d9ab78f9bb9da3d77.png",
                "https://image.example/uploads/files/2018_0d3cbb6a248687c40a9532e28f417717.png",
                "https://image.example/uploads/files/2018_7b877c951014dd2be9932f593d7cf8d1.png"
        };

    }

    /**
     * initSwitchListener uses tbSwitch, so the views must already be bound when this runs.
     */
    @Override
    protected void initViews() {
        setContentView(R.layout.activity_new_create_column1);

        columnCreateDialog = new DialogColumnCreate();
        tipsDialog = new DialogTips();
        initSwitchListener();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    /**
     * The system back key shows the same confirmation as the back arrow instead of leaving at
     * once.
     */
    @Override
    public void onBackPressed() {
        showExitConfirmDialog();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views are found by ID in the activity's content, so binding needs the layout set by
        // setContentView in initViews.
        ButterKnife.bind(this);
        // Paired with unregister in onDestroy. EventBus requires the registered object to have at
        // least one @Subscribe method, which onMessageEvent provides.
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
        if (!TextUtils.isEmpty(CreateColumnMessage.getInstance().getColumnBean().getTitle())) {
            etColumnTitle.setText(CreateColumnMessage.getInstance().getColumnBean().getTitle());
        }
        if (!TextUtils.isEmpty(CreateColumnMessage.getInstance().getColumnBean().getPrice())) {
            etColumnPrice.setText("￥ " + CreateColumnMessage.getInstance().getColumnBean().getPrice());
        }
        if (!TextUtils.isEmpty(CreateColumnMessage.getInstance().getColumnBean().getEstimated_activities())) {
            etColumnCousernum.setText(CreateColumnMessage.getInstance().getColumnBean().getEstimated_activities());
        }
        if (CreateColumnMessage.getInstance().getColumnBean().getMax_subscription() > 0) {
            etColumnPeople.setText(CreateColumnMessage.getInstance().getColumnBean().getMax_subscription() + " 人");
        } else {
            etColumnPeople.setText("不限制人数");
        }
        if (!CreateColumnMessage.getInstance().getColumnBean().isActivity_allow_buy()) {
            tbSwitch.setToggleOff();
        } else tbSwitch.setToggleOn();

    }

    /**
     * These six IDs match the six listeners the view binder attaches. Each tap opens a dialog,
     * confirms leaving, or tries to move to the next step.
     */
    @OnClick({R.id.iv_back, R.id.rl_edit_column_title, R.id.rl_column_price, R.id.rl_column_cousernum, R.id.rl_column_people, R.id.cd_create_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                showExitConfirmDialog();
                break;
            case R.id.rl_edit_column_title:
                showColumnNameDialog();
                break;
            case R.id.rl_column_price:
                showPriceDialog();
                break;
            case R.id.rl_column_cousernum:
                showCoursePlanDialog();
                break;
            case R.id.rl_column_people:
                showShareNumDialog();
                break;
            case R.id.cd_create_next:
                goToNextStep();
                break;
        }
    }

    /**
     * Any posted MessageEvent closes this screen, whatever it holds. ThreadMode.MAIN delivers it
     * on the UI thread, where finish() may be called.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent messageEvent) {
        finish();
    }
}
