/*
 * List-select dialog that only supplies its own layout resource.
 */
package com.mellavio.renrenjiang.mvp.dialog;

import com.mellavio.renrenjiang.R;

public class SelectShowTypeDialog extends ListSelectDialog {
    @Override
    public int getLayoutRes() {
        return R.layout.dialog_select_show_type;
    }
}
