/*
 * Carries one Bitmap as a mutable event payload; the constructor and setter store the reference as
 * given.
 */
package com.mellavio.renrenjiang.mvp.event;

import android.graphics.Bitmap;

public class PunchClockEvent {
    private Bitmap bitmap;
    public PunchClockEvent(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
