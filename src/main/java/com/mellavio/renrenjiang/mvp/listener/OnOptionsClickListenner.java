/*
 * Option change callback: a position, an int type and a boolean flag.
 */
package com.mellavio.renrenjiang.mvp.listener;

public interface OnOptionsClickListenner {
    void onOptionChanged(int poistion,int type,boolean isTrue);
}
