/*
 * A plain dialog that builds its view in onCreate from the apply-license-success layout and fills
 * it with a fixed Chinese title and message. It hides the layout's edit field and shows the
 * message and confirm views. A tap on confirm is handed to the subclass's OnclickButtonSure; this
 * class never dismisses itself, so closing is up to that method.
 */
package com.mellavio.renrenjiang.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.mellavio.renrenjiang.R;

public abstract class ApplyLicenseDialog extends Dialog {

    private Context mcontext;

    public ApplyLicenseDialog(@NonNull Context context) {
        super(context);
        mcontext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The title feature is removed before setContentView, because Android refuses window
        // feature requests once content has been added.
        super.onCreate(savedInstanceState);
        //去掉dialog的标题
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        View v = View.inflate(mcontext,R.layout.dialog_apply_license_success,null);
        setContentView(v);
        TextView tvTitle = v.findViewById(R.id.tv_prompt_dialog_title);
        TextView tvTip = v.findViewById(R.id.tv_prompt_dialog_message);
        EditText editText = v.findViewById(R.id.et_prompt_dialog_money);
        TextView ivSure = v.findViewById(R.id.tv_prompt_dialog_confirm);
        tvTip.setText("现在您可以使用讲师后台所有功能");
        tvTitle.setText("提交成功");
        tvTip.setVisibility(View.VISIBLE);
        // The edit field is hidden, so only the title, message and confirm button are visible.
        editText.setVisibility(View.GONE);
        ivSure.setVisibility(View.VISIBLE);
        ivSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OnclickButtonSure(v);
            }
        });
    }
    /**
     * Receives the tapped confirm view; subclasses decide what confirm does, including whether to
     * dismiss.
     */
    protected abstract void OnclickButtonSure(View v);
}
