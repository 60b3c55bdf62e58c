/*
 * Displays a tappable card image, loaded from imageUrl, in a centered dialog. Tapping the image
 * sends position 0 to the listener and closes the dialog, but only when a listener is set. Tapping
 * the close icon asks DialogUtil to show its bind-phone dialog and then closes.
 */
package com.mellavio.renrenjiang.mvp.dialog;

import android.view.View;

import com.facebook.drawee.view.SimpleDraweeView;
import com.mellavio.record.videoeditor.utils.DialogUtil;
import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.mvp.listener.OnclickListenner;
import com.mellavio.renrenjiang.ui.widget.BaseCenterDialog;

public class DialogShareCard extends BaseCenterDialog {

    /**
     * Defaults to an empty string and is loaded once in bindView, so setImageUrl must be called
     * before the view is bound.
     */
    private String imageUrl="";

    SimpleDraweeView shareCardView;

    private OnclickListenner listener;

    @Override
    public void bindView(View v) {
        shareCardView=(SimpleDraweeView)v.findViewById(R.id.share_card);

        shareCardView.setImageURI(imageUrl);
        shareCardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, a tap on the card does nothing at all, not even dismiss.
                if (listener!=null){
                    listener.onClickPosition(0);
                    dismiss();
                }
            }
        });
        v.findViewById(R.id.iv_share_card_close).setOnClickListener(new View.OnClickListener() {
            @Override
                public void onClick(View v) {
                // The close icon does more than close: it first shows the phone-binding prompt
                // using this dialog's context, which is why that call comes before dismiss.
                DialogUtil.requestBindPhoneNumDialogShow(getContext());
                dismiss();
                }
        });
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_share_card;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setListener(OnclickListenner listener) {
        this.listener = listener;
    }
}
