/*
 * Presents a four-item menu and forwards the tapped item to the listener as an integer code. One
 * shared click handler maps each view id to its code. Unlike most of the other dialogs here, it
 * does not dismiss itself and leaves that to the listener. The stop item's label is chosen from
 * the stopped flag when the view is bound, so setStopped must come before the dialog is shown.
 */
package com.mellavio.renrenjiang.mvp.dialog;

import android.view.View;
import android.widget.TextView;

import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.mvp.listener.OnclickListenner;
import com.mellavio.renrenjiang.ui.widget.BasePayDialog;

public class DialogMyPrivateDialog extends BasePayDialog {

    /**
     * Codes 1 to 4 are sent to onClickPosition, one for each menu view id in the handler below.
     */
    public static final int editPrivateType = 1;
    public static final int editClassType = 2;
    public static final int stopType = 3;
    public static final int deleteType = 4;


    private OnclickListenner listener;

    private TextView stopView;

    /**
     * Read only in bindView. It is package-private and defaults to false, which selects the second
     * of the two stop labels.
     */
    boolean stopped=false;


    /**
     * An id outside the four branches falls through with no callback. The listener is called
     * without a null check, so setListener must run before any tap.
     */
    View.OnClickListener menuClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (view.getId()==R.id.tv_edit_private){
               listener.onClickPosition(editPrivateType);
            }else if (view.getId()==R.id.tv_edit_class){
                listener.onClickPosition(editClassType);
            }else if (view.getId()==R.id.tv_stop){
                listener.onClickPosition(stopType);
            }else if (view.getId()==R.id.tv_delt){
                listener.onClickPosition(deleteType);
            }
        }
    };

    @Override
    public void bindView(View v) {
        TextView tv_edit_private=(TextView)v.findViewById(R.id.tv_edit_private);
        TextView tv_edit_class=(TextView)v.findViewById(R.id.tv_edit_class);
        stopView =(TextView)v.findViewById(R.id.tv_stop);
        TextView tv_delt=(TextView)v.findViewById(R.id.tv_delt);

        tv_edit_private.setOnClickListener(menuClickListener);
        tv_edit_class.setOnClickListener(menuClickListener);
        stopView.setOnClickListener(menuClickListener);
        tv_delt.setOnClickListener(menuClickListener);

        // This only picks the label text. A tap sends stopType either way, so the listener must
        // track the current stopped state itself.
        if (stopped){
            stopView.setText("继续招生");
        }else {
            stopView.setText("暂停招生");
        }
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_myprivate_tipce;
    }

    public void setStopped(boolean stopped) {
        this.stopped = stopped;
    }

    public OnclickListenner getListener() {
        return listener;
    }

    public void setListener(OnclickListenner listener) {
        this.listener = listener;
    }
}
