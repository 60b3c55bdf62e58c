/*
 * A dialog on the BasePayDialog layout rules that shows the force-update layout. Tapping its
 * confirm view runs the registered callback, if one is set, and then closes the dialog.
 */
package com.mellavio.renrenjiang.ui.widget;

import android.view.View;

import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.mvp.listener.Onclick;

public class AppForceUpdataDialog extends BasePayDialog {
    private Onclick onclick;
    @Override
    public int getLayoutRes() {
        return  R.layout.dialog_app_force_update;
    }

    @Override
    public void bindView(View v) {
        v.findViewById(R.id.view_force_update_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback is optional; without one, the tap only dismisses the dialog.
                if (onclick != null){
                    onclick.onItemClick();
                }
                AppForceUpdataDialog.this.dismiss();
            }
        });
    }

    public void setOnclickListenner(Onclick onclickListenner){
        this.onclick = onclickListenner;
    }
}
