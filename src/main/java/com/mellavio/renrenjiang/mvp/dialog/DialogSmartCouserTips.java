/*
 * Shows a static tips layout whose ic_cancle icon closes the dialog. It takes no input and reports
 * no result to the caller.
 */
package com.mellavio.renrenjiang.mvp.dialog;

import android.view.View;

import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.ui.widget.BaseTipsDialog;

public class DialogSmartCouserTips extends BaseTipsDialog {

    @Override
    public void bindView(View v) {
        v.findViewById(R.id.ic_cancle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_smart_tips;
    }
}
