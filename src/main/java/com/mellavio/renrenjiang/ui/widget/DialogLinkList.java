/*
 * A bottom dialog that only supplies its layout and binds no views.
 */
package com.mellavio.renrenjiang.ui.widget;

import android.view.View;

import com.mellavio.renrenjiang.R;

public class DialogLinkList extends BaseBottomDialog {

    @Override
    public void bindView(View v) {
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_llink_list;
    }
}
