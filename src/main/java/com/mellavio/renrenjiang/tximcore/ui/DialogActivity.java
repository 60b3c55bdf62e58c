package com.mellavio.renrenjiang.tximcore.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.application.MellavioApplication;
import com.mellavio.renrenjiang.tximcore.utils.TXImLoginUtils;
import com.mellavio.renrenjiang.utils.constant.AppContext;

/**
 * An activity shown as a dialog. Started by itself it tells that IM is logged in elsewhere (as
 * another user or on another device): "ok" logs this app's user into IM again, "cancel" just
 * closes. Subclasses set their own content after super.onCreate and handle their own clicks.
 */
public class DialogActivity extends Activity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setFinishOnTouchOutside(false);
        setContentView(R.layout.activity_dialog);
        findViewById(R.id.btn_dialog_ok).setOnClickListener(this);
        findViewById(R.id.btn_dialog_cancel).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btn_dialog_ok) {
            new TXImLoginUtils().fetchLoginInfo(String.valueOf(AppContext.getUserId(MellavioApplication.getContext())));
        }
        finish();
    }
}
