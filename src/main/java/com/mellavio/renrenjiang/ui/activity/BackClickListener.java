package com.mellavio.renrenjiang.ui.activity;

import android.app.Activity;
import android.view.View;

/**
 * Title bar back button: closes the screen it belongs to.
 */
public class BackClickListener implements View.OnClickListener {

    private final Activity activity;

    public BackClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
