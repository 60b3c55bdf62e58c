/*
 * Single-method callback for a button press that carries no data.
 */
package com.mellavio.renrenjiang.mvp.mvpactivity.purchased.all;

public interface OnButtonClickListener {
    void onButtonClick();
}
