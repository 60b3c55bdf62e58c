/*
 * Bottom dialog with create and add choices plus cancel; a tap on either choice dismisses the
 * dialog and reports TYPE_CREATE (1) or TYPE_ADD (2) to the listener given to setListener.
 */
package com.mellavio.renrenjiang.mvp.dialog;

import android.view.View;

import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.mvp.listener.OnclickListenner;
import com.mellavio.renrenjiang.ui.widget.BaseBottomDialog;

public class DialogColumnCouserAddCouser extends BaseBottomDialog {
    public static int TYPE_CREATE=1;
    public static int TYPE_ADD=2;
    private OnclickListenner listener;
    /**
     * Shared by both choice rows; it dismisses first and then calls the listener, so setListener
     * must be called before either row can be tapped.
     */
    View.OnClickListener clickListener=new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            dismiss();
            if(view.getId()==R.id.rl_create_couser){
                listener.onClickPosition(TYPE_CREATE );
            }else if(view.getId()==R.id.rl_add_couser){
                listener.onClickPosition(TYPE_ADD);
            }
        }
    };

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_columncouser_add_cousser;
    }

    @Override
    public void bindView(View view) {
        view.findViewById(R.id.tv_cancle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
              dismiss();
            }
        });
        view.findViewById(R.id.rl_create_couser).setOnClickListener(clickListener);
        view.findViewById(R.id.rl_add_couser).setOnClickListener(clickListener);
    }
    public void setListener(OnclickListenner listener){
        this.listener=listener;
    }
}
