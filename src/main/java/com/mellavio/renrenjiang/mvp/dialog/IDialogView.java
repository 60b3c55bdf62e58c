/*
 * A show and dismiss contract for panels such as EditColumnBottom.
 */
package com.mellavio.renrenjiang.mvp.dialog;

public interface IDialogView {
    void dismiss();

    void show();
}
