/*
 * View contract for showing a titled message dialog and dismissing it.
 */
package com.mellavio.renrenjiang.mvp.iview;

public interface DialogView {
    void dismissDialog();

    void showDialog(String title, String message);
}
