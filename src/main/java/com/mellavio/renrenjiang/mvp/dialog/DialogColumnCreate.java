/*
 * Centered dialog with a title, one text field, and cancel and confirm buttons. setDialogText
 * supplies the title, preset text and hint, and setCallback the receiver of the input. On confirm
 * a non-blank trimmed value goes to MessageCallback.onInput, and the dialog closes either way.
 */
package com.mellavio.renrenjiang.mvp.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.ui.widget.BaseCenterDialog;

/**
 * 输入文本专栏弹框
 */

public class DialogColumnCreate extends BaseCenterDialog {

    private MessageCallback callback;
    private EditText editText = null;
    private TextView titleView = null;
    /**
     * title, hint and content are applied only in bindView, so setDialogText must be called before
     * the view is built; a null value leaves the layout's default in place.
     */
    private String title = null;
    private String hint = null;
    private String content = null;

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_create_column;
    }

    @Override
    public void bindView(View view) {
        editText = (EditText) view.findViewById(R.id.et_column_edit_item);
        TextView cancel = (TextView) view.findViewById(R.id.tv_cancle);
        TextView sure = (TextView) view.findViewById(R.id.tv_sure);
        titleView = (TextView) view.findViewById(R.id.tv_title);
        if(title != null)titleView.setText(title);
        if(hint != null)editText.setHint(hint);
        if(content != null)editText.setText(content);
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Whitespace-only input counts as empty, so the callback is skipped but the dialog
                // still closes; a callback must be set whenever non-blank text can be confirmed.
                if (editText.getText().toString().trim() != null && !"".equals(editText.getText().toString().trim())) {
                    callback.onInput(editText.getText().toString().trim());
                }
                dismiss();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    public void setCallback(MessageCallback callback) {
        this.callback = callback;
    }

    public void setDialogText(String title, String content, String hint) {
        this.title = title;
        this.hint = hint;
        this.content = content;
    }

    public interface MessageCallback {
        void onInput(String msg);
    }
}
