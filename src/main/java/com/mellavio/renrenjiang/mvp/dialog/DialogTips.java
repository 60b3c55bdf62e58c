/*
 * Centered message dialog whose cancel and sure buttons report 0 and 1 to the listener before
 * dismissing. The message is copied into its view during bindView, so setMessage must be called
 * first. hideButtons works on views captured in bindView, so it can only be called after the view
 * is bound.
 */
package com.mellavio.renrenjiang.mvp.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.mvp.listener.OnclickListenner;
import com.mellavio.renrenjiang.ui.widget.BaseCenterDialog;

public class DialogTips extends BaseCenterDialog{

    private String message="";

    private OnclickListenner listener;

    /**
     * Kept as fields so that hideButtons can reach them after binding.
     */
    private TextView cancelView,sureView;

    private ImageView buttonLine;

    @Override
    public void bindView(View v) {
        TextView messageView=(TextView)v.findViewById(R.id.tv_message);
        messageView.setText(message);

        cancelView=(TextView)v.findViewById(R.id.tv_cancle);
        buttonLine=(ImageView)v.findViewById(R.id.iv_button_line);
        sureView=(TextView)v.findViewById(R.id.tv_sure);

        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 0 means cancel and 1 means sure. The listener is called before dismiss and
                // without a null check.
                listener.onClickPosition(0);
                dismiss();
            }
        });
        sureView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClickPosition(1);
                dismiss();
            }
        });

    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_tips;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setListener(OnclickListenner listener) {
        this.listener = listener;
    }

    /**
     * Hides only the cancel button and its divider line, leaving the sure button as the single
     * action.
     */
    public void hideButtons(){
        cancelView.setVisibility(View.GONE);
        buttonLine.setVisibility(View.GONE);
    }
}
