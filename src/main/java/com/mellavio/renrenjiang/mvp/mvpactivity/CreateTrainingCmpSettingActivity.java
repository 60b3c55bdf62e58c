/*
 * Settings screen for a training camp column, where the user sets an enrollment limit and a
 * subscription end time and sees the single-lesson purchase switch. Values are read from and
 * written to the column bean held by the CreateColumnMessage singleton, so they outlive this
 * screen after finish(). initViews fills the views from that bean, wires the click listeners and
 * then calls loadAllowBuySwitch, which asks the server whether the switch row is shown. The limit
 * dialog is built afresh on each click, and the end-time result comes back through a listener.
 */
package com.mellavio.renrenjiang.mvp.mvpactivity;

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

public class CreateTrainingCmpSettingActivity extends BaseMvpActivity {

    /**
     * Created lazily on the first loadAllowBuySwitch call and reused afterwards.
     */
    private AppSwitchIml appSwitch;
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
    @BindView(R.id.tv_flag)
    TextView tvFlag;
    @BindView(R.id.tb_switch)
    ToggleButton tbSwitch;
    @BindView(R.id.rl_switch)
    RelativeLayout rlSwitch;
    @BindView(R.id.tv_sure)
    TextView tvSure;
    @BindView(R.id.tv_switch_title)
    TextView tvSwitchTitle;
    /**
     * Created once in showEndTimeDialog and reused on later clicks.
     */
    private PickerEndDialog endDialog;

    private TimePickerView timePicker;


    /**
     * Last accepted limit typed in the dialog. Rejected input is reverted to this value, and it is
     * reset to 0 when the dialog's input view is first bound.
     */
    private int maxPeople;
    /**
     * Bounds for the typed limit. Setting either one to -1 turns off the range check in
     * onTextChanged.
     */
    private int minLimit = 0;
    private int maxLimit = 1000000;
    /**
     * Replaced on every showMaxPeopleDialog call. The listeners inside the dialog refer to it so
     * they can dismiss the current dialog.
     */
    private CenterDialog shareNumDialog;


    /**
     * The screen works without a presenter.
     */
    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    /**
     * A null body or an empty value returns early. "none" hides the switch row and its title, and
     * "show_open" and "show_close" both show them. Any other value, or a failed request, leaves
     * the layout's own visibility in place.
     */
    private void loadAllowBuySwitch() {
        if (appSwitch == null) {
            appSwitch = new AppSwitchIml();
        }
        // The user id is joined with an empty string so it is sent as text.
        appSwitch.fetchColumnAllowBuySwitch(AppContext.getUserId(MellavioApplication.getContext()) + "", new Callback<ResultBean>() {
            @Override
            public void onResponse(Call<ResultBean> call, Response<ResultBean> response) {
                if (response.body() == null) return;
                if (TextUtils.isEmpty(response.body().getColumn_allow_buy_activity()))return;

                if ("none".equals(response.body().getColumn_allow_buy_activity())) {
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

            @Override
            public void onFailure(Call<ResultBean> call, Throwable t) {
            }
        });
    }


    /**
     * 点击设置报名人数限制
     */
    private void showMaxPeopleDialog() {
        // A new dialog and listener on each call means the cached view fields below start out
        // null, so every view is looked up and wired again.
        shareNumDialog = new CenterDialog();
        shareNumDialog.setLayoutRes(R.layout.dialog_create_column_sharenum);
        shareNumDialog.setListener(new DialogBindViewListenner() {
                    private TextView titleView;
                    private EditText inputView;
                    private TextView itemView;
                    private TextView shareNumText;
                    private CheckBox shareNumCheckBox;
                    private TextView sureView;
                    private TextView cancelView;

                    @Override
                    public void bindView(View v) {

                        // Each null check makes a lookup and its listener setup run once per
                        // listener, even if bindView is called again. The block at the end that
                        // syncs from the bean runs on every call.
                        if (titleView == null) {
                            titleView = (TextView) v.findViewById(R.id.tv_title);
                            titleView.setText("报名人数限制");

                        }

                        if (inputView == null) {
                            inputView = (EditText) v.findViewById(R.id.et_column_edit_item);
                            inputView.setHint("请输入限制人数");
                            // Resetting maxPeople makes 0 the fallback until a valid number is
                            // typed.
                            maxPeople = 0;
                            inputView.addTextChangedListener(new TextWatcher() {
                                @Override
                                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                                }

                                @Override
                                public void onTextChanged(CharSequence s, int start, int before, int count) {
                                    // Typing any text unticks the "no limit" box, so the box and a
                                    // typed limit stay exclusive.
                                    if (s.length() > 0) {
                                        shareNumCheckBox.setChecked(false);
                                    }
                                    if (start >= 0 && minLimit != -1 && maxLimit != -1) {
                                        try {
                                            // Empty text throws here and is ignored. Non-digits and
                                            // digits beyond int range revert to maxPeople, like an
                                            // over-limit entry.
                                            int num = Integer.parseInt(s.toString());
                                            // For example, with maxPeople at 1000, typing 1000001
                                            // resets the text to "1000", moves the cursor to the
                                            // end and shows a toast. That setText fires this
                                            // watcher again with 1000, which is accepted.
                                            if (num > maxLimit) {
                                                String mString = String.valueOf(maxPeople);
                                                inputView.setText(mString);
                                                inputView.setSelection(mString.length());
                                                ToastUtil.showToast("输入不能超过1000000");
                                            } else if (num < minLimit) {
                                                String mString = String.valueOf(minLimit);
                                            } else {
                                                maxPeople = num;
                                            }
                                        } catch (NumberFormatException e) {
                                            if (s.length() > 0) {
                                                // Only all-digit text can fail here by being too
                                                // large for int, so only that case gets the toast.
                                                // Other text reverts silently.
                                                if (TextUtils.isDigitsOnly(s)) ToastUtil.showToast("输入不能超过1000000");
                                                String mString = String.valueOf(maxPeople);
                                                inputView.setText(mString);
                                                inputView.setSelection(mString.length());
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
                            itemView = (TextView) v.findViewById(R.id.tv_item);
                            itemView.setText("人");
                        }


                        if (shareNumText == null) {
                            shareNumText = (TextView) v.findViewById(R.id.tv_share_num);
                            shareNumText.setText("不限制人数");
                        }
                        if (shareNumCheckBox == null) {
                            shareNumCheckBox = (CheckBox) v.findViewById(R.id.cb_share_num);
                            shareNumCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                                @Override
                                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                                    // Ticking the box clears the input. The resulting empty text
                                    // makes the parse above throw, and the zero-length check then
                                    // ignores it.
                                    if (isChecked == true) {
                                        inputView.setText("");
                                    }

                                }
                            });
                        }


                        if (sureView == null) {
                            sureView = (TextView) v.findViewById(R.id.tv_sure);
                            sureView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    shareNumDialog.dismiss();
                                    // An empty field or "0" is saved as 0, which the rest of this
                                    // screen treats as unlimited. Otherwise the text is parsed, so
                                    // "250" shows "250 人" and stores 250.
                                    if (TextUtils.isEmpty(inputView.getText().toString()) || "0".equals(inputView.getText().toString())) {
                                        tvColumnPeople.setText("不限制人数");
                                        CreateColumnMessage.getInstance().getColumnBean()
                                                .setMax_subscription(0);
                                    } else {
                                        tvColumnPeople.setText(inputView.getText().toString() + " 人");
                                        CreateColumnMessage.getInstance().getColumnBean()
                                                .setMax_subscription(Integer.valueOf(inputView.getText().toString()));
                                    }
                                }
                            });
                        }


                        if (cancelView == null) {
                            cancelView = (TextView) v.findViewById(R.id.tv_cancle);
                            cancelView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    shareNumDialog.dismiss();
                                }
                            });
                        }


                        // Brings the dialog in line with the bean each time it is bound. A stored
                        // 0 ticks the box and clears the text. A stored 50 unticks the box and
                        // shows "50", and that setText runs the watcher, which records maxPeople
                        // as 50.
                        if (CreateColumnMessage.getInstance().getColumnBean().getMax_subscription() == 0) {
                            shareNumCheckBox.setChecked(true);
                            inputView.setText("");
                        } else {
                            shareNumCheckBox.setChecked(false);
                            inputView.setText(CreateColumnMessage.getInstance().getColumnBean().getMax_subscription() + "");
                        }


                    }
                });
        shareNumDialog.show(getSupportFragmentManager());
    }


    @Override
    protected void initData() {
        // Only the time picker is prepared here. The values themselves are loaded in initViews.
        initTimePicker();
    }

    @Override
    protected void initViews() {
        // The layout is set before any bound field is used below.
        setContentView(R.layout.activity_create_training_camp_setting);
        // A stored 0 means unlimited, so the label keeps its layout text.
        if (CreateColumnMessage.getInstance().getColumnBean().getMax_subscription() > 0) {
            tvColumnPeople.setText(CreateColumnMessage.getInstance().getColumnBean().getMax_subscription() + " 人");
        }

        if (CreateColumnMessage.getInstance().getColumnBean().getSubscribe_end_at() > 0) {
            // The bean stores the end time in seconds, so it is multiplied by 1000 to get the
            // milliseconds Date expects.
            etColumnEndtime.setText(SysUtil.formatDate(new Date(CreateColumnMessage.getInstance().getColumnBean().getSubscribe_end_at() * 1000)));
        }
        rlColumnEndtime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showEndTimeDialog();
            }
        });

        rlColumnPeople.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showMaxPeopleDialog();
            }
        });


        // The toggle starts off in both branches. Only the label reflects the bean's flag.
        if (!CreateColumnMessage.getInstance().getColumnBean().isActivity_allow_buy()) {
            tbSwitch.setToggleOff();
            tvFlag.setText("已关闭此专栏下单节课购买");
        } else {
            tbSwitch.setToggleOff();
            tvFlag.setText("已开启此专栏下单节课购买");
        }
        // Any attempt to flip the switch is undone: a toast is shown, the toggle is forced off,
        // and the bean's flag is set to false.
        tbSwitch.setOnToggleChanged(new ToggleButton.OnToggleChanged() {
            @Override
            public void onToggle(boolean on) {
                ToastUtil.showToast("训练营模式下禁止购买单节课");
                tbSwitch.setToggleOff();
                tvFlag.setText("已关闭此专栏下单节课购买");
                CreateColumnMessage.getInstance().getColumnBean().setActivity_allow_buy(false);
            }
        });

        // Confirm and back both just close the screen, because edits are already written to the
        // bean as they are made.
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        icBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        loadAllowBuySwitch();
    }

    /**
     * The dialog's result only updates the end-time text. The bean is not touched here.
     */
    private void showEndTimeDialog() {
        if (endDialog == null) {
            endDialog = new PickerEndDialog();
        }

        // setupPicker runs before every show, including when the dialog instance is reused.
        endDialog.setupPicker(this);
        endDialog.show(getSupportFragmentManager());
        // The listener is set after show and replaced on each call, so only the latest one
        // receives the result.
        endDialog.setListener(new TrainingCampListener() {
            @Override
            public void onTrainingCampResult(String endTime) {
                etColumnEndtime.setText(endTime);
            }
        });
    }


    /**
     * Years range from 20 before to 2 after the current year, starting at the current moment. A
     * time at or before now is rejected with a toast. Otherwise it is stored in whole seconds, so
     * 1700000123456 ms becomes 1700000123, with the milliseconds dropped by integer division.
     */
    public void initTimePicker() {
        timePicker = new TimePickerView(CreateTrainingCmpSettingActivity.this, TimePickerView.Type.YEAR_MONTH_DAY);
        Calendar calendar = Calendar.getInstance();
        timePicker.setRange(calendar.get(Calendar.YEAR) - 20, calendar.get(Calendar.YEAR) + 2);
        timePicker.setTime(new Date());
        timePicker.setCyclic(false);
        timePicker.setCancelable(true);
        timePicker.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {
                if (date.getTime() <= System.currentTimeMillis()) {
                    Toastor.showShort("活动时间不能早于当前时间，请重新选择！");
                } else {
                    CreateColumnMessage.getInstance().getColumnBean().setSubscribe_end_at(date.getTime() / 1000);
                    etColumnEndtime.setText(SysUtil.formatDate(date));

                }

            }
        });
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields through the generated ViewBinder once the base class has
        // finished creating the activity.
        ButterKnife.bind(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
