/*
 * Displays the activity_notification layout when created; it holds no state and has no other
 * behavior.
 */
package com.mellavio.renrenjiang.ui.activity;

import android.app.Activity;
import android.os.Bundle;

import com.mellavio.renrenjiang.R;

public class NotificationActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification);
    }


}
