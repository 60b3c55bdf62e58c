/*
 * Bottom sheet offering a create action, an add action and a cancel row. Both action rows share
 * clickListener, which dismisses first and then reports 1 or 2 to the listener by view id. Cancel
 * only dismisses.
 */
package com.mellavio.renrenjiang.mvp.dialog;

import android.view.View;

import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.mvp.listener.OnclickListenner;
import com.mellavio.renrenjiang.ui.widget.BaseBottomDialog;

public class DialogSmartCouserAddCouser extends BaseBottomDialog {

    /**
     * Codes delivered to onClickPosition. Results should be compared against these fields.
     */
    public static int createCouserType=1;
    public static int addCouserType=2;

    private OnclickListenner listener;
    @Override
    public void bindView(View v) {
        v.findViewById(R.id.tv_cancle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        v.findViewById(R.id.rl_create_couser).setOnClickListener(clickListener);
        v.findViewById(R.id.rl_add_couser).setOnClickListener(clickListener);

    }


    @Override
    public int getLayoutRes() {
        return R.layout.dialog_smartcouser_add_cousser;
    }

    /**
     * The listener is used without a null check, so setListener must run before a row is tapped. A
     * view with an unknown id dismisses with no callback.
     */
    View.OnClickListener clickListener=new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            dismiss();
            if (v.getId()==R.id.rl_create_couser) {
                listener.onClickPosition(createCouserType);
            }else if (v.getId()==R.id.rl_add_couser) {
                listener.onClickPosition(addCouserType);
            }
        }
    };

    public void setListener(OnclickListenner listener) {
        this.listener = listener;
    }
}
