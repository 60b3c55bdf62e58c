/*
 * Lets the user pick an optional start and end date for a column. The dates are stored in seconds
 * on the shared CreateColumnMessage column bean and mirrored in milliseconds in startMillis and
 * endMillis. bindView loads any saved times, and the row, check, cancel and confirm handlers edit
 * both copies and report a text summary to the listener. Tapping a row hides this dialog and opens
 * one of the two date pickers built in setupPickers; a pick reshows the dialog, validates the date
 * and, if accepted, saves it. setupPickers and setListener must both run before the user
 * interacts, since the handlers dereference the pickers, activity and listener.
 */
package com.mellavio.renrenjiang.mvp.dialog;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.bigkoo.pickerview.TimePickerView;
import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.model.bean.CreateColumnMessage;
import com.mellavio.renrenjiang.mvp.listener.TrainingCampListener;
import com.mellavio.renrenjiang.ui.widget.BaseDialog;
import com.mellavio.renrenjiang.utils.SysUtil;
import com.mellavio.renrenjiang.utils.ToastUtil;
import com.mellavio.renrenjiang.utils.Toastor;

import java.util.Calendar;
import java.util.Date;

public class PickerDialog extends BaseDialog {

    TextView startTimeView;

    TextView endTimeView;
    private ImageView checkView;
    private TextView cancelView;

    /**
     * Date-only texts passed to the listener; an empty text means no time is chosen.
     */
    String startTimeText = "";
    String endTimeText = "";

    private TrainingCampListener listener;
    private TimePickerView startPicker;
    private TimePickerView endPicker;
    private FragmentActivity activity;
    /**
     * Chosen times in milliseconds, 0 when unset; they are used for the ordering checks against
     * each other.
     */
    private long startMillis = 0;
    private long endMillis = 0;
    /**
     * True when the no-time-range option is selected, which goes with both bean times being 0.
     */
    private boolean checked = true;

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_picker_time;
    }

    @Override
    public void bindView(View v) {
        startTimeView = (TextView) v.findViewById(R.id.tv_start_time);
        endTimeView = (TextView) v.findViewById(R.id.tv_end_time);
        cancelView = (TextView) v.findViewById(R.id.tv_cancle);
        checkView = (ImageView) v.findViewById(R.id.cb_share_num);

        // The bean stores seconds, so a saved value of 1,000 becomes 1,000,000 ms here. The view
        // shows date and time, while startTimeText keeps the date only.
        if (CreateColumnMessage.getInstance().getColumnBean().getStarted_at() > 0) {
            startMillis = CreateColumnMessage.getInstance().getColumnBean().getStarted_at() * 1000;
            startTimeText = SysUtil.formatDate(new Date(CreateColumnMessage.getInstance().getColumnBean().getStarted_at() * 1000));
            startTimeView.setText(SysUtil.formatDateTime(new Date(CreateColumnMessage.getInstance().getColumnBean().getStarted_at() * 1000)));
        }
        if (CreateColumnMessage.getInstance().getColumnBean().getStopped_at() > 0) {
            Date date = new Date(CreateColumnMessage.getInstance().getColumnBean().getStopped_at() * 1000);
            endMillis = date.getTime();
            endTimeText = SysUtil.formatDate(date);
            endTimeView.setText(SysUtil.formatDateTime(date));
        }

        // The option starts checked only when neither time is saved; one saved time is enough to
        // uncheck it.
        if (CreateColumnMessage.getInstance().getColumnBean().getStopped_at() == 0 && CreateColumnMessage.getInstance().getColumnBean().getStarted_at() == 0) {
            checked = true;
        } else {
            checked = false;
        }
        updateCheckIcon();
        checkView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checking the option clears both times in the fields, the views and the bean, and
                // reports an empty result. Unchecking changes only the icon; times are then
                // entered through the rows.
                checked = !checked;
                if (checked) {
                    startTimeText = "";
                    startMillis = 0;
                    startTimeView.setText(startTimeText);
                    CreateColumnMessage.getInstance().getColumnBean().setStarted_at(0);
                    endMillis = 0;
                    CreateColumnMessage.getInstance().getColumnBean().setStopped_at(0);
                    endTimeText = "";
                    endTimeView.setText(endTimeText);
                    listener.onTrainingCampResult(startTimeText);
                }
                updateCheckIcon();
            }
        });
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancel clears both times like the check option, but leaves the shown texts and
                // icon as they are, because the dialog is dismissed right after.
                startTimeText = "";
                startMillis = 0;
                CreateColumnMessage.getInstance().getColumnBean().setStarted_at(0);
                endMillis = 0;
                CreateColumnMessage.getInstance().getColumnBean().setStopped_at(0);
                endTimeText = "";
                listener.onTrainingCampResult(startTimeText);
                dismiss();
            }
        });

        // 自定义确定按钮点击事件
        TextView tvSubmit = (TextView) v.findViewById(R.id.tv_sure);
        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Confirm closes the dialog in two cases: both times are set with start not later
                // than end, or neither is set. A reversed range shows a message and resets both
                // times but keeps the dialog open. Exactly one set time shows which one is missing
                // and also keeps the dialog open.
                if (CreateColumnMessage.getInstance().getColumnBean().getStarted_at() > 0 && CreateColumnMessage.getInstance().getColumnBean().getStopped_at() > 0) {
                    if (startMillis > endMillis) {
                        ToastUtil.showToast("开课时间不能大于结课时间");
                        startTimeText = "";
                        startMillis = 0;
                        CreateColumnMessage.getInstance().getColumnBean().setStarted_at(0);
                        endMillis = 0;
                        CreateColumnMessage.getInstance().getColumnBean().setStopped_at(0);
                        endTimeText = "";
                        listener.onTrainingCampResult(startTimeText);
                    } else {
                        dismiss();
                    }
                } else if (CreateColumnMessage.getInstance().getColumnBean().getStarted_at() == 0 && CreateColumnMessage.getInstance().getColumnBean().getStopped_at() == 0) {
                    dismiss();
                } else {
                    if (CreateColumnMessage.getInstance().getColumnBean().getStarted_at() == 0) {
                        ToastUtil.showToast("请选择开课时间");
                    }
                    if (CreateColumnMessage.getInstance().getColumnBean().getStopped_at() == 0) {
                        ToastUtil.showToast("请选择结课时间");
                    }
                }
            }
        });
        RelativeLayout startLayout = (RelativeLayout) v.findViewById(R.id.rl_start_time);
        RelativeLayout endLayout = (RelativeLayout) v.findViewById(R.id.rl_end_time);
        CreateColumnMessage.getInstance().getColumnBean().getStopped_at();
        // When a saved time was loaded above, these replace the date-and-time text with the
        // date-only text.
        if (!TextUtils.isEmpty(startTimeText)) {
            startTimeView.setText(startTimeText);
        }
        if (!TextUtils.isEmpty(endTimeText)) {
            endTimeView.setText(endTimeText);
        }
        startLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog is dismissed while the picker is open; the picker's select listener
                // shows it again.
                startPicker.show();
                dismiss();
            }
        });
        endLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                endPicker.show();
                dismiss();
            }
        });
    }

    private void updateCheckIcon() {
        if (checked) {
            checkView.setImageResource(R.drawable.ic_check);
        } else {
            checkView.setImageResource(R.drawable.ic_circle_unchoose);
        }
    }

    /**
     * 初始化时间选择器
     */
    public void setupPickers(FragmentActivity activity) {
        // activity is kept for the fragment manager used to reshow this dialog after a pick.
        this.activity = activity;
        startPicker = new TimePickerView(activity, TimePickerView.Type.YEAR_MONTH_DAY);
        Calendar calendar = Calendar.getInstance();
        // Both pickers offer years from twenty before to two after the current one, with today
        // preselected and no wrap-around scrolling.
        startPicker.setRange(calendar.get(Calendar.YEAR) - 20, calendar.get(Calendar.YEAR) + 2);
        startPicker.setTime(new Date());
        startPicker.setCyclic(false);
        startPicker.setCancelable(true);
        endPicker = new TimePickerView(activity, TimePickerView.Type.YEAR_MONTH_DAY);
        Calendar calendar1 = Calendar.getInstance();
        endPicker.setRange(calendar1.get(Calendar.YEAR) - 20, calendar1.get(Calendar.YEAR) + 2);
        endPicker.setTime(new Date());
        endPicker.setCyclic(false);
        endPicker.setCancelable(true);
        bindPickerListeners();
    }


    private void bindPickerListeners() {
        //开课时间的选择
        startPicker.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {
                // The dialog is shown again before validation, so a rejected pick returns to it
                // with a message and no change.
                show(activity.getSupportFragmentManager());
                // The limit is now minus 86,400,000 ms (24 * 3600 * 1000, cast to long first), so
                // a date up to one day in the past is still accepted.
                if (date.getTime() < (System.currentTimeMillis() - (long) 24 * 3600 * 1000)) {
                    Toastor.showShort("时间不能早于当前时间，请重新选择！");
                } else if (endMillis != 0 && date.getTime() >= endMillis) {
                    Toastor.showShort("时间不能大于结束时间，请重新选择！");
                } else {
                    // An accepted pick unchecks the no-range option in the field and stores the
                    // bean value in seconds, so 1,000,000 ms becomes 1,000. It then reports "start
                    // -  end", where the end part may still be empty.
                    checked = false;
                    startMillis = date.getTime();
                    startTimeText = SysUtil.formatDate(date);
                    startTimeView.setText(SysUtil.formatDateTime(date));
                    CreateColumnMessage.getInstance().getColumnBean().setStarted_at(date.getTime() / 1000);
                    listener.onTrainingCampResult(startTimeText + "  -  " + endTimeText);
                }
            }
        });
        endPicker.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {
                show(activity.getSupportFragmentManager());
                // Unlike the start picker, a date exactly one day before now is also rejected, and
                // an end must be strictly after a set start.
                if (date.getTime() <= (System.currentTimeMillis() - (long) 24 * 3600 * 1000)) {
                    Toastor.showShort("时间不能早于当前时间，请重新选择！");
                } else if (startMillis != 0 && date.getTime() <= (startMillis)) {
                    Toastor.showShort("时间不能早于开始时间，请重新选择！");
                } else {
                    checked = false;
                    endMillis = date.getTime();
                    CreateColumnMessage.getInstance().getColumnBean().setStopped_at(date.getTime() / 1000);
                    endTimeText = SysUtil.formatDate(date);
                    endTimeView.setText(SysUtil.formatDateTime(date));
                    listener.onTrainingCampResult(startTimeText + "  -  " + endTimeText);
                }
            }
        });
    }

    /**
     * Must be set before any handler runs, because each path that changes the times calls the
     * listener without a null check.
     */
    public void setListener(TrainingCampListener listener) {
        this.listener = listener;
    }
}
