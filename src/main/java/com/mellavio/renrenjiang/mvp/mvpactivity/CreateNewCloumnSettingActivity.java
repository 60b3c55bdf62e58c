/*
 * Lets the user edit settings of a column being created: a subscriber cap, a subscription end time
 * and whether single lessons under it may be bought. Each choice is written straight into the bean
 * held by the CreateColumnMessage singleton, so no separate save step exists. initViews restores
 * the screen from that bean, wires the rows that open the cap dialog or the end-time dialog, sets
 * the purchase switch, and finally asks the server whether the switch row should be shown. The
 * confirm and back buttons only close the screen, because every control has already updated the
 * shared bean.
 */
package com.mellavio.renrenjiang.mvp.mvpactivity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bigkoo.pickerview.TimePickerView;
import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.application.MellavioApplication;
import com.mellavio.renrenjiang.model.bean.CreateColumnMessage;
import com.mellavio.renrenjiang.model.bean.ResultBean;
import com.mellavio.renrenjiang.mvp.dialog.CenterDialog;
import com.mellavio.renrenjiang.mvp.dialog.PickerEndDialog;
import com.mellavio.renrenjiang.mvp.listener.DialogBindViewListenner;
import com.mellavio.renrenjiang.mvp.listener.TrainingCampListener;
import com.mellavio.renrenjiang.mvp.model.AppSwitchIml;
import com.mellavio.renrenjiang.mvp.presenter.BasePresenter;
import com.mellavio.renrenjiang.utils.SysUtil;
import com.mellavio.renrenjiang.utils.ToastUtil;
import com.mellavio.renrenjiang.utils.Toastor;
import com.mellavio.renrenjiang.utils.constant.AppContext;
import com.zcw.togglebutton.ToggleButton;

import java.util.Calendar;
import java.util.Date;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CreateNewCloumnSettingActivity extends BaseMvpActivity {
    @BindView(R.id.ic_back)
    ImageView icBack;
    @BindView(R.id.tv_column_people)
    TextView tvColumnPeople;
    @BindView(R.id.rl_column_people)
    RelativeLayout rlColumnPeople;
    @BindView(R.id.et_column_endtime)
    TextView etColumnEndtime;
    @BindView(R.id.rl_column_endtime)
    RelativeLayout rlColumnEndtime;
    @BindView(R.id.tv_switch_title)
    TextView tvSwitchTitle;
    @BindView(R.id.tv_flag)
    TextView tvFlag;
    @BindView(R.id.tb_switch)
    ToggleButton tbSwitch;
    @BindView(R.id.rl_switch)
    RelativeLayout rlSwitch;
    @BindView(R.id.tv_sure)
    TextView tvSure;
    private CenterDialog peopleLimitDialog;
    /**
     * Last cap typed into the dialog that passed the range check; the text watcher restores it
     * when a later entry exceeds maxPeople. Reset to 0 whenever the dialog's edit box is first
     * bound.
     */
    private int selectedPeople;
    //限制人数的最小值
    private int minPeople = 0;
    //限制人数的最大值
    private int maxPeople = 1000000;
    private PickerEndDialog endTimeDialog;
    private AppSwitchIml appSwitchApi;

    /**
     * The request is keyed by the current user id turned into a string. The
     * column_allow_buy_activity value from the response decides the row's visibility. A null body,
     * an empty value, an unknown value or a failed call leaves both views as the layout set them.
     */
    private void loadSwitchState() {
        if (appSwitchApi == null) {
            appSwitchApi = new AppSwitchIml();
        }
        appSwitchApi.fetchColumnAllowBuySwitch(AppContext.getUserId(MellavioApplication.getContext()) + "", new Callback<ResultBean>() {
            @Override
            public void onResponse(Call<ResultBean> call, Response<ResultBean> response) {
                //为none时隐藏，其他显示
                if (response.body() != null) {
                    if (!TextUtils.isEmpty(response.body().getColumn_allow_buy_activity())) {
                        // "none" hides both the switch row and its title; "show_open" and
                        // "show_close" both make them visible.
                        if ("none".equals(response.body().getColumn_allow_buy_activity())) {
                            //隐藏
                            rlSwitch.setVisibility(View.GONE);
                            tvSwitchTitle.setVisibility(View.GONE);
                        } else if ("show_open".equals(response.body().getColumn_allow_buy_activity())) {
                            rlSwitch.setVisibility(View.VISIBLE);
                            tvSwitchTitle.setVisibility(View.VISIBLE);

                        } else if ("show_close".equals(response.body().getColumn_allow_buy_activity())) {
                            rlSwitch.setVisibility(View.VISIBLE);
                            tvSwitchTitle.setVisibility(View.VISIBLE);

                        }

                    }
                }
            }

            @Override
            public void onFailure(Call<ResultBean> call, Throwable t) {
            }
        });
    }

    /**
     * A new dialog and a new listener are built on every click, so the null checks in bindView
     * only guard repeated bindView calls on the same listener. The final block of bindView runs on
     * every call and syncs the box and checkbox from the bean.
     */
    private void showPeopleLimitDialog() {
        peopleLimitDialog = new CenterDialog();
        peopleLimitDialog.setLayoutRes(R.layout.dialog_create_column_sharenum);
        peopleLimitDialog.setListener(new DialogBindViewListenner() {
            private TextView tvTitle;
            private TextView tvConfirm;
            private TextView tvCancel;
            private EditText etLimit;
            private TextView tvItem;
            private TextView tvShareNum;
            private CheckBox cbShareNum;

            @Override
            public void bindView(View view) {
                if (tvTitle == null) {
                    tvTitle = (TextView) view.findViewById(R.id.tv_title);
                    tvTitle.setText("报名人数限制");
                }
                if (etLimit == null) {
                    etLimit = (EditText) view.findViewById(R.id.et_column_edit_item);
                    etLimit.setHint("请输入限制人数");
                    // Cleared here so that an over-limit entry in this dialog falls back to 0
                    // rather than to a value from an earlier dialog.
                    selectedPeople = 0;
                    etLimit.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {
                            // Typing anything unchecks the unlimited box. Clearing the text, as
                            // the checkbox listener does, has length 0, so the box stays checked.
                            if (s.length() > 0) {
                                cbShareNum.setChecked(false);
                            }
                            if (start >= 0) {
                                if (minPeople != -1 && maxPeople != -1) {
                                    try {
                                        // Empty or non-numeric text throws and is ignored, leaving
                                        // selectedPeople unchanged. For example, with
                                        // selectedPeople 1000, typing "1000001" exceeds 1000000,
                                        // so the box is reset to "1000" with the cursor at the end
                                        // and a toast is shown. That setText runs this method
                                        // again with 1000, which is within range and keeps
                                        // selectedPeople at 1000.
                                        int people = Integer.parseInt(s.toString());
                                        if (people > maxPeople) {
                                            String peope = String.valueOf(selectedPeople);
                                            etLimit.setText(peope);
                                            etLimit.setSelection(peope.length());
                                            ToastUtil.showToast("输入不能超过1000000");
                                        } else if (people < minPeople) {
                                            String peope = String.valueOf(minPeople);
                                        } else {
                                            selectedPeople = people;
                                        }
                                    } catch (NumberFormatException ignore) {
                                    }
                                }
                            }
                        }

                        @Override
                        public void afterTextChanged(Editable s) {

                        }
                    });
                }
                if (tvItem == null) {
                    tvItem = (TextView) view.findViewById(R.id.tv_item);
                    tvItem.setText("人");
                }
                if (tvShareNum == null) {
                    tvShareNum = (TextView) view.findViewById(R.id.tv_share_num);
                    tvShareNum.setText("不限制人数");
                }
                if (cbShareNum == null) {
                    cbShareNum = (CheckBox) view.findViewById(R.id.cb_share_num);
                    cbShareNum.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

                        @Override
                        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                            // Checking "unlimited" empties the box, and the confirm handler then
                            // stores 0.
                            if (isChecked) {
                                etLimit.setText("");
                            }
                        }
                    });
                }
                if (tvConfirm == null) {
                    tvConfirm = (TextView) view.findViewById(R.id.tv_sure);
                    tvConfirm.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The dialog is dismissed before parsing, so an input that fails to
                            // parse still closes it. In that case the bean keeps its old cap.
                            peopleLimitDialog.dismiss();

                            // An empty box or exactly "0" means no cap and stores 0, the same
                            // value that initViews and the block below treat as unlimited. Text
                            // such as "00" is not caught here; it parses to 0 and is stored as 0
                            // but shown as "00 人".
                            if (!TextUtils.isEmpty(etLimit.getText().toString()) && !"0".equals(etLimit.getText().toString())){

                                Integer limit;
                                try {
                                    // Integer.valueOf throws for values beyond int range, such as
                                    // "99999999999". The watcher normally keeps the text at
                                    // 1000000 or below, but this catch still guards that case.
                                    limit = Integer.valueOf(etLimit.getText().toString());
                                } catch (NumberFormatException e) {
                                    ToastUtil.showToast("输入不能超过1000000");
                                    return;
                                }
                                tvColumnPeople.setText(etLimit.getText().toString() + " 人");
                               CreateColumnMessage.getInstance().getColumnBean().setMax_subscription( limit);
                            }else{
                                tvColumnPeople.setText("不限制人数");
                                CreateColumnMessage.getInstance().getColumnBean().setMax_subscription(0);
                            }
                        }
                    });
                }
                if (tvCancel == null) {
                    tvCancel = (TextView) view.findViewById(R.id.tv_cancle);
                    tvCancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            peopleLimitDialog.dismiss();
                        }
                    });
                }
                // Re-syncs the dialog from the bean on every bindView call. A stored 0 checks
                // "unlimited" and empties the box; any other value is written into the box, which
                // also unchecks the box through the watcher.
                if (CreateColumnMessage.getInstance().getColumnBean().getMax_subscription() == 0) {
                    cbShareNum.setChecked(true);
                    etLimit.setText("");
                } else {
                      cbShareNum.setChecked(false);
                    etLimit.setText(CreateColumnMessage.getInstance().getColumnBean().getMax_subscription() + "");
                }
            }
        });
        peopleLimitDialog.show(getSupportFragmentManager());
    }


    private void showEndTimeDialog() {
        // The dialog instance is reused across clicks, but the picker is set up again and a new
        // listener is attached each time it opens.
        if (endTimeDialog == null) {
            endTimeDialog = new PickerEndDialog();
        }
        endTimeDialog.setupPicker(this);
        endTimeDialog.show(getSupportFragmentManager());
        endTimeDialog.setListener(new TrainingCampListener() {
            @Override
            public void onTrainingCampResult(String time) {
                // Only the shown text changes here; this callback does not write the end time into
                // the bean.
                etColumnEndtime.setText(time);
            }
        });
    }

    private TimePickerView timePicker;

    public void initTimePicker() {
        //时间选择器

        timePicker = new TimePickerView(this, TimePickerView.Type.YEAR_MONTH_DAY);
        Calendar calendar = Calendar.getInstance();
        // Allows years from 20 before to 2 after the current year, so in year Y the picker spans
        // Y-20 to Y+2.
        timePicker.setRange(calendar.get(Calendar.YEAR) - 20, calendar.get(Calendar.YEAR) + 2);
        timePicker.setTime(new Date());
        timePicker.setCyclic(false);
        timePicker.setCancelable(true);

        timePicker.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {
                // A time at or before now is rejected with a toast, and neither the bean nor the
                // text changes.
                if (date.getTime() <= System.currentTimeMillis()) {
                    Toastor.showShort("活动时间不能早于当前时间，请重新选择！");
                } else {
                    // The bean keeps the end time in whole seconds; for example, 5,500 ms is
                    // stored as 5. initViews multiplies by 1000 to turn it back into milliseconds.
                    CreateColumnMessage.getInstance().getColumnBean().setSubscribe_end_at(date.getTime() / 1000);
                    etColumnEndtime.setText(SysUtil.formatDate(date));
                }
            }
        });
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ButterKnife.bind(this);

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void initData() {
      initTimePicker();
    }

    @Override
    protected void initViews() {
        setContentView(R.layout.activity_create_training_camp_setting);
        // A cap of 0 means unlimited and leaves the layout's default text; likewise an end time of
        // 0 leaves the field blank.
        if (CreateColumnMessage.getInstance().getColumnBean().getMax_subscription() > 0)
            tvColumnPeople.setText(CreateColumnMessage.getInstance().getColumnBean().getMax_subscription() + " 人");
        if (CreateColumnMessage.getInstance().getColumnBean().getSubscribe_end_at() > 0)
            etColumnEndtime.setText(SysUtil.formatDate(new Date(CreateColumnMessage.getInstance().getColumnBean().getSubscribe_end_at()*1000)));
        rlColumnEndtime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showEndTimeDialog();
            }
        });
        rlColumnPeople.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPeopleLimitDialog();
            }
        });
        // Sets the initial switch state from the bean before the toggle listener is attached
        // below.
        if (CreateColumnMessage.getInstance().getColumnBean().isActivity_allow_buy()) {
            tbSwitch.setToggleOn();
            tvFlag.setText("已开启此专栏下单节课购买");
        } else {
            tbSwitch.setToggleOff();
            tvFlag.setText("已关闭此专栏下单节课购买");
        }

        tbSwitch.setOnToggleChanged(new ToggleButton.OnToggleChanged() {
            @Override
            public void onToggle(final boolean on) {
                // Turning the switch on is stored at once. Turning it off first asks for
                // confirmation in a dialog that cannot be cancelled by back or by an outside tap.
                if (on) {
                    tvFlag.setText("已开启此专栏下单节课购买");
                    CreateColumnMessage.getInstance().getColumnBean().setActivity_allow_buy(on);
                } else {
                    AlertDialog.Builder builder = new AlertDialog.Builder(CreateNewCloumnSettingActivity.this);
                    builder.setCancelable(false);
                    builder.setCancelable(false)
                            .setMessage("关闭后免费课仍允许所有人观看!")
                            .setPositiveButton("关闭购买", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    tvFlag.setText("已关闭此专栏下单节课购买");
                                    // The captured value of on is false here, so confirming stores
                                    // "purchase not allowed".
                                    CreateColumnMessage.getInstance().getColumnBean().setActivity_allow_buy(on);
                                }
                            }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Cancelling flips the switch back on and leaves the bean's value
                            // unchanged.
                            tbSwitch.setToggleOn();
                            dialog.dismiss();

                        }
                    }).create().show();
                }
            }
        });
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The settings are already in the shared bean, so confirming only closes the
                // screen.
                finish();
            }
        });
        icBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Runs after the switch is set up, so the server's answer only changes visibility and
        // never the bean's value.
        loadSwitchState();
    }

}
