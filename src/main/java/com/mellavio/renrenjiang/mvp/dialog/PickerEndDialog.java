/*
 * Lets the user pick an optional subscription end date for a column, stored in seconds as
 * subscribe_end_at on the shared CreateColumnMessage column bean. bindView loads any saved value
 * and wires the check, cancel, confirm and row handlers. Tapping the row hides the dialog and
 * opens the date picker built in setupPicker, whose select handler reshows the dialog, validates
 * the date and saves it. setupPicker and setListener must run before the user interacts, since
 * those handlers dereference the picker, activity and listener.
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
import com.mellavio.renrenjiang.utils.Toastor;

import java.util.Calendar;
import java.util.Date;

public class PickerEndDialog extends BaseDialog {
    TextView endTimeView;
    private ImageView checkView;
    private TextView cancelView;

    String endTimeText = "";

    private TrainingCampListener listener;
    private TimePickerView endPicker;
    private FragmentActivity activity;
    private long startMillis = 0;
    private long endMillis = 0;
    private boolean checked = true;

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_picker_end_time;
    }

    @Override
    public void bindView(View v) {
        endTimeView = (TextView) v.findViewById(R.id.tv_end_time);
        cancelView = (TextView) v.findViewById(R.id.tv_cancle);
        checkView = (ImageView) v.findViewById(R.id.cb_share_num);

        // A saved value in seconds, such as 2,000, becomes 2,000,000 ms. The view shows date and
        // time, while endTimeText keeps the date only.
        if (CreateColumnMessage.getInstance().getColumnBean().getSubscribe_end_at() > 0) {
            Date date = new Date(CreateColumnMessage.getInstance().getColumnBean().getSubscribe_end_at() * 1000);
            endMillis = date.getTime();
            endTimeText = SysUtil.formatDate(date);
            endTimeView.setText(SysUtil.formatDateTime(date));
        }

        // The no-end option starts checked exactly when no end date is saved.
        if (CreateColumnMessage.getInstance().getColumnBean().getSubscribe_end_at() == 0) {
            checked = true;
        } else {
            checked = false;
        }
        updateCheckIcon();
        checkView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checking clears the end date in the field, the view and the bean, and reports an
                // empty text; unchecking only switches the icon.
                checked = !checked;
                if (checked) {
                    endMillis = 0;
                    CreateColumnMessage.getInstance().getColumnBean().setSubscribe_end_at(0);
                    endTimeText = "";
                    endTimeView.setText(endTimeText);
                    listener.onTrainingCampResult(endTimeText);
                }
                updateCheckIcon();
            }
        });
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancel clears the end date like the check option, without updating the view,
                // because the dialog closes right away.
                endMillis = 0;
                CreateColumnMessage.getInstance().getColumnBean().setSubscribe_end_at(0);
                endTimeText = "";
                listener.onTrainingCampResult(endTimeText);
                dismiss();
            }
        });

        // 自定义确定按钮点击事件
        TextView tvSubmit = (TextView) v.findViewById(R.id.tv_sure);
        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Confirm does no validation here, since an end date is only stored after the
                // picker handler accepts it.
                dismiss();
            }
        });
        RelativeLayout endLayout = (RelativeLayout) v.findViewById(R.id.rl_end_time);
        if (!TextUtils.isEmpty(endTimeText)) {
            endTimeView.setText(endTimeText);
        }
        endLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The picker's select handler shows this dialog again.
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
    public void setupPicker(FragmentActivity activity) {
        this.activity = activity;
        endPicker = new TimePickerView(activity, TimePickerView.Type.YEAR_MONTH_DAY);
        Calendar calendar = Calendar.getInstance();
        // Years from twenty before to two after the current one are offered, starting at today.
        endPicker.setRange(calendar.get(Calendar.YEAR) - 20, calendar.get(Calendar.YEAR) + 2);
        endPicker.setTime(new Date());
        endPicker.setCyclic(false);
        endPicker.setCancelable(true);
        bindPickerListeners();
    }


    private void bindPickerListeners() {
        //结束时间的选择
        endPicker.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {
                show(activity.getSupportFragmentManager());
                // Any time not strictly after the current moment is rejected, with no one-day
                // allowance.
                if (date.getTime() <= System.currentTimeMillis()) {
                    Toastor.showShort("时间不能早于当前时间，请重新选择！");
                } else if (startMillis != 0 && date.getTime() <= (startMillis)) {
                    Toastor.showShort("时间不能早于开始时间，请重新选择！");
                } else {
                    // An accepted pick unchecks the option in the field, stores seconds in the
                    // bean and reports only the date text.
                    checked = false;
                    endMillis = date.getTime();
                    CreateColumnMessage.getInstance().getColumnBean().setSubscribe_end_at(date.getTime() / 1000);
                    endTimeText = SysUtil.formatDate(date);
                    endTimeView.setText(SysUtil.formatDateTime(date));
                    listener.onTrainingCampResult(endTimeText);
                }
            }
        });
    }

    /**
     * Must be set before any handler that changes the end date runs, since those handlers call the
     * listener without a null check.
     */
    public void setListener(TrainingCampListener listener) {
        this.listener = listener;
    }
}
