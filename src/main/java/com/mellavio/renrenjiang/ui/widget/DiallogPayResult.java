/*
 * A payment-result dialog with a message and one button. bindView reads the text once, so
 * setPayResult must come before the view is bound. The button calls the optional Onclick and then
 * always dismisses.
 */
package com.mellavio.renrenjiang.ui.widget;

import android.view.View;
import android.widget.TextView;

import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.mvp.listener.Onclick;

public class DiallogPayResult extends BasePayDialog{
    private String PayResult;
    private TextView tvPayResult;

    private Onclick onclick;
    public void setOnclickListenner(Onclick onclick) {
        this.onclick = onclick;
    }
    @Override
    public void bindView(View v) {
        tvPayResult = v.findViewById(R.id.tv_pay_result);
        // A null result leaves the layout's own text in place.
        if(PayResult != null) {
            tvPayResult.setText(PayResult);
        }
        v.findViewById(R.id.tv_pay_result_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onclick != null){
                    onclick.onItemClick();
                }
                dismiss();
            }
        });
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_alert_diaog;
    }

    public void setPayResult(String payResult) {
        PayResult = payResult;
    }
}
