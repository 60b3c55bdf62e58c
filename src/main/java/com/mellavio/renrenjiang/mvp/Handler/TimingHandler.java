/*
 * Handler bound to the Looper of the constructing thread.
 */
package com.mellavio.renrenjiang.mvp.Handler;

import android.os.Handler;

public class TimingHandler extends Handler {

    public TimingHandler() {
        super();
    }

}
