/*
 * Bottom dialog whose content is the dialog_bottom_prize layout, handed to BaseBottomDialog
 * through getLayoutRes; bindView wires no listeners or data.
 */
package com.mellavio.renrenjiang.mvp.dialog;

import android.app.FragmentManager;
import android.view.View;

import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.ui.widget.BaseBottomDialog;

public class BottomPrizeDialog extends BaseBottomDialog {
    @Override
    public int getLayoutRes() {
        return R.layout.dialog_bottom_prize;
    }

    @Override
    public void bindView(View v) {

    }

    @Override
    public void show(FragmentManager manager) {

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
