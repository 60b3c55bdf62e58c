/*
 * Centered dialog for entering a private-lesson title, reusing the create-column layout with a
 * fixed title and hint. The field is limited to one line and to 50 characters through the shared
 * text utilities, which get a message for input past the limit. setInitialText pre-fills the
 * field; confirm sends the trimmed non-blank text to MessageCallback.onInput and closes in all
 * cases.
 */
package com.mellavio.renrenjiang.mvp.dialog;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.ui.widget.BaseCenterDialog;
import com.mellavio.renrenjiang.utils.TextSettingUtils;
import com.mellavio.renrenjiang.utils.TextWatcherUtils;

/**
 * 输入文本专栏弹框
 */

public class DialogColumnTipse extends BaseCenterDialog {

    private MessageCallback callback;
    private EditText editText;
    /**
     * Defaults to empty, which leaves the field blank; TextUtils.isEmpty also treats null as
     * empty, so a null value does the same.
     */
    private String initialText = ""; // 存储初始文本内容

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_create_column;
    }

    @Override
    public void bindView(View view) {
        editText = view.findViewById(R.id.et_column_edit_item);
        TextView tvTitle = view.findViewById(R.id.tv_title);
        tvTitle.setText("私教标题");
        editText.setHint("请填写私教标题");

        TextView cancel = view.findViewById(R.id.tv_cancle);
        TextView sure = view.findViewById(R.id.tv_sure);

        // 设置初始文本内容
        if (!TextUtils.isEmpty(initialText)) {
            editText.setText(initialText);
        }

        TextSettingUtils.limitToSingleLine(editText);
        // Passes 50 as the limit and the message to use past it; how the limit is enforced is up
        // to TextWatcherUtils.
        TextWatcherUtils.limitTextLength(editText, 50,"私教标题不能超过50字");

        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Blank or whitespace-only text closes the dialog without calling the callback, so
                // the title cannot be cleared through this dialog.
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

    /**
     * Read only in bindView, so it must be called before the view is bound to have any effect.
     */
    public void setInitialText(String initialText) {
        this.initialText = initialText;
    }

    public void setCallback(MessageCallback callback) {
        this.callback = callback;
    }

    public interface MessageCallback {
        void onInput(String msg);
    }
}
