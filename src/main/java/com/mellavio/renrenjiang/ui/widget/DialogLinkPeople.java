/*
 * A plain platform Dialog with only the context constructor and no content of its own.
 */
package com.mellavio.renrenjiang.ui.widget;

import android.app.Dialog;
import android.content.Context;

import androidx.annotation.NonNull;

public class DialogLinkPeople extends Dialog{

    public DialogLinkPeople(@NonNull Context context) {
        super(context);
    }
}
