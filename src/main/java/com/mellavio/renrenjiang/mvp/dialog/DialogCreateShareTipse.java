/*
 * Shows a share sheet whose title comes from setTitle and whose two share rows report the user's
 * choice to the listener. bindView receives the layout named by getLayoutRes, wires the close icon
 * to dismiss, and wires each share row to dismiss and then report its type code, so setTitle and
 * setListener must be called before the view is bound.
 */
package com.mellavio.renrenjiang.mvp.dialog;

import android.view.View;
import android.widget.TextView;

import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.mvp.listener.OnclickListenner;
import com.mellavio.renrenjiang.ui.widget.BasePayDialog;

public class DialogCreateShareTipse extends BasePayDialog {

    /**
     * Codes passed to onClickPosition: 1 for the ll_share_wx row and 2 for the ll_share_circle
     * row. They are public non-final statics, so callers should compare against these fields
     * rather than literals.
     */
    public static int shareWxType = 1;
    public static int shareCircleType = 2;


    private TextView titleView;

    private String title = "";

    private OnclickListenner listener;


    @Override
    public void bindView(View v) {
        v.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        v.findViewById(R.id.ll_share_wx).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                listener.onClickPosition(shareWxType);
            }
        });

        v.findViewById(R.id.ll_share_circle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                listener.onClickPosition(shareCircleType);
            }
        });

        titleView = (TextView) v.findViewById(R.id.tv_share_title);

        // The title is read only here, so a setTitle call after binding does not change the shown
        // text.
        titleView.setText(title);

    }


    @Override
    public int getLayoutRes() {
        return R.layout.dialog_smart_shar_card;
    }

    public void setTitle(String title1) {
        this.title = title1;
    }

    public void setListener(OnclickListenner listener) {
        this.listener = listener;
    }
}
