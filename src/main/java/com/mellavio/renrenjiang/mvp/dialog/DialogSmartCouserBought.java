/*
 * Shows a confirmation with a caller-set title and two buttons. One button only closes. The
 * send-message button closes and then calls the Onclick listener's onItemClick with no argument.
 */
package com.mellavio.renrenjiang.mvp.dialog;

import android.view.View;
import android.widget.TextView;

import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.mvp.listener.Onclick;
import com.mellavio.renrenjiang.ui.widget.BasePayDialog;

public class DialogSmartCouserBought extends BasePayDialog {
    /**
     * Read once in bindView, so setTitle must be called before the view is bound. It defaults to
     * empty text.
     */
    private String title="";

    private Onclick listener;


    @Override
    public void bindView(View v) {
        TextView couleView=(TextView)v.findViewById(R.id.tv_coucle);
        TextView sendMessageView=(TextView)v.findViewById(R.id.tv_send_message);
        ((TextView)v.findViewById(R.id.tv_smart_title)).setText(title);

        couleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        sendMessageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // Unlike the other dialogs, this callback carries no code, because only one action
                // reports back. The listener must be set before this button is tapped.
                listener.onItemClick();
            }
        });
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_smart_bughoud;
    }

    public void setListener(Onclick listener) {
        this.listener = listener;
    }
}
