/*
 * Single callback for a more-click, passing one int, opec.
 */
package com.mellavio.renrenjiang.mvp.iview;

public interface clickListenner {
    void onMoreClick(int opec);

}
