/*
 * Bottom sheet with two edit rows: the private edit row reports 1 and the class edit row reports
 * 2, each then dismissing. The callback is skipped when no listener is set, but dismissal happens
 * regardless, so the sheet can be shown without a listener.
 */
package com.mellavio.renrenjiang.mvp.dialog;

import android.view.View;
import android.widget.LinearLayout;

import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.mvp.listener.OnclickListenner;
import com.mellavio.renrenjiang.ui.widget.BaseBottomDialog;

public class DialogSmartCouserSetting extends BaseBottomDialog {

    private OnclickListenner listener;
    /**
     * These are private instance fields rather than public constants, so callers must match the
     * literal values 1 and 2 in onClickPosition.
     */
    private int privateEditType=1;
    private int classEditType=2;

    @Override
    public void bindView(View v) {
        LinearLayout privateEditLayout=(LinearLayout)v.findViewById(R.id.ll_private_edit);
        LinearLayout classEditLayout=(LinearLayout)v.findViewById(R.id.ll_class_edit);

        privateEditLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The null check lets the sheet still close on tap when no listener was supplied.
                if (listener!=null) {
                    listener.onClickPosition(privateEditType);
                }
                dismiss();
            }
        });

        classEditLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener!=null) {
                    listener.onClickPosition(classEditType);
                }
                dismiss();
            }
        });

    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_smart_couser_setting;
    }

    public void setListener(OnclickListenner listener) {
        this.listener = listener;
    }
}
