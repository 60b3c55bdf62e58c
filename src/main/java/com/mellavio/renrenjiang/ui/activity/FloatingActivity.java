/*
 * Helper activity that opens in a new task and, on every resume, moves that whole task to the back
 * at once. Because of this it never stays in the foreground, even though it shows a layout.
 */
package com.mellavio.renrenjiang.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.mellavio.renrenjiang.R;

/**
 * 辅助Activity，在恢复时移到后台
 */
public class FloatingActivity extends Activity {
    private static final String TAG = FloatingActivity.class.getSimpleName();

    /**
     * FLAG_ACTIVITY_NEW_TASK allows starting from a non-activity context, and CLEAR_TOP removes
     * any activities stacked above an existing instance.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, FloatingActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent
            .FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_one_pixel);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Passing true moves the task back whether or not this activity is the task's root.
        moveTaskToBack(true);
    }
}
