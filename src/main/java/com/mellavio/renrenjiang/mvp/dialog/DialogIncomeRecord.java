/*
 * Bottom dialog that asks how many days of a record type to export. It accepts a whole number from
 * 0 to 90, passes it to the listener and dismisses. bindView writes typeName into the labels, so
 * setTypeName must be called before the view is bound. dayEditText is assigned in bindView, so the
 * confirm handler depends on bindView having run.
 */
package com.mellavio.renrenjiang.mvp.dialog;

import android.app.FragmentManager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.model.bean.Double12Bean;
import com.mellavio.renrenjiang.ui.widget.BaseBottomDialog;
import com.mellavio.renrenjiang.utils.Toastor;

public class DialogIncomeRecord extends BaseBottomDialog {
    private Double12Bean.ListBean item;
    EditText dayEditText;
    private OnDayInputListen dayInputListener;
    private String typeName = "收入记录";
    private static final int MAX_EXPORT_DAYS = 90;

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_income_record;
    }

    private void onCloseClicked(View v) {
        this.dismiss();
    }

    private void onConfirmClicked(View v) {
        String daysStr = String.valueOf(dayEditText.getText());
        int days;
        try {
            // parseInt rejects empty text, decimals such as "7.5" and values beyond int range;
            // each gives a toast, and the dialog stays open.
            days = Integer.parseInt(daysStr);
        } catch (NumberFormatException e) {
            Toastor.showShort("请输入有效的天数");
            return;
        }
        boolean errorText=false;
        // The limit is inclusive: 90 passes and 91 is flagged. The negative check below still runs
        // first, so "-3" shows the negative-days message.
        if (days > MAX_EXPORT_DAYS) {
            errorText=true;
        }
        if (days < 0 ) {
            Toastor.showShort("导出天数是负数");
            return ;
        }
        if (errorText){
            Toastor.showShort("导出天数大于最大天数");
            return;
        }
        // The listener is optional; the dialog dismisses whether or not one is set, and zero days
        // is passed on as valid.
        if (dayInputListener != null) {
            dayInputListener.onDayInput(days);
        }
        this.dismiss();
    }

    @Override
    public void show(FragmentManager manager) {

    }

    public void setItem(Double12Bean.ListBean item) {
        this.item = item;
    }

    public void setDayInputListener(OnDayInputListen listener) {
        this.dayInputListener = listener;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    @Override
    public void bindView(View v) {
        isFullHeight=true;
        v.findViewById(R.id.iv_income_close).setOnClickListener(view -> onCloseClicked(view));
        v.findViewById(R.id.tv_income_confirm).setOnClickListener(view -> onConfirmClicked(view));

        ((TextView)v.findViewById(R.id.tv_income_type)).setText("天"+typeName);
        TextView tvAfter = v.findViewById(R.id.tv_after);
        // The hint uses the same constant as the check in onConfirmClicked, so the shown limit and
        // the enforced limit stay the same.
        tvAfter.setText("*说明：最多导出近"+MAX_EXPORT_DAYS+"天的"+typeName);
        dayEditText=v.findViewById(R.id.et_day);
    }

    public interface OnDayInputListen {
        void onDayInput(int day);
    }
}
