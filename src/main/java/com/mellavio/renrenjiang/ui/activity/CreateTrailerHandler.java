package com.mellavio.renrenjiang.ui.activity;

import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

/**
 * Handler of the create-trailer screen: a message whose obj is the path of the chosen picture
 * makes it the trailer's background and shows it.
 */
public class CreateTrailerHandler extends Handler {

    private final WeakReference<CreateTrailerActivity> activityRef;

    public CreateTrailerHandler(CreateTrailerActivity activity) {
        super(Looper.getMainLooper());
        this.activityRef = new WeakReference<>(activity);
    }

    @Override
    public void handleMessage(Message msg) {
        CreateTrailerActivity activity = activityRef.get();
        if (activity == null || activity.isFinishing() || !(msg.obj instanceof String)) {
            return;
        }
        String path = (String) msg.obj;
        activity.backgroundPath = path;
        if (activity.backgroundImage != null) {
            activity.backgroundImage.setImageBitmap(BitmapFactory.decodeFile(path));
        }
    }
}
