/*
 * Shows a guide layout in a tips dialog. Its only behavior is the iv_cancle icon, which closes it,
 * and it reports nothing back to the caller.
 */
package com.mellavio.renrenjiang.mvp.dialog;

import android.view.View;

import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.ui.widget.BaseTipsDialog;

public class DialogSmartCouserSettingTips extends BaseTipsDialog{
    @Override
    public void bindView(View v) {
        v.findViewById(R.id.iv_cancle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dilog_my_setting_guide;
    }
}
