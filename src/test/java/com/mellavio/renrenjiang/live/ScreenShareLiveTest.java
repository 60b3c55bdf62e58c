package com.mellavio.renrenjiang.live;

import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;

import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.Screens;
import com.mellavio.renrenjiang.mvp.mvpactivity.StartTalkActivity;
import com.mellavio.renrenjiang.ui.activity.RecordActivityV2;
import com.mellavio.renrenjiang.ui.activity.ScreenRecordActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowSettings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** Job 71: a lecturer goes live by sharing the phone's screen, from the older live screen. */
@RunWith(RobolectricTestRunner.class)
public class ScreenShareLiveTest extends LiveTestBase {

    /** Screen mode asks for the overlay and the screen capture; the recorder then gets the course's push address. */
    @Test
    public void screenShareHandsThePushAddressToTheRecorder() {
        row("switches", "name", "android_applive_new").put("value", "0");
        login("wang@example.com", "secret01");
        grantCameraAndMic();
        StartTalkActivity teach = Robolectric.buildActivity(StartTalkActivity.class,
                new Intent(app(), StartTalkActivity.class)).setup().get();
        Screens.settle(1500);
        teach.findViewById(R.id.ll_start).performClick();
        Screens.settle(1500);
        RecordActivityV2 live = launch(next(), RecordActivityV2.class);
        Screens.settle(1500);

        live.findViewById(R.id.ll_record_mode_screen_tx).performClick();
        Screens.settle(300);
        ShadowActivity.IntentForResult overlay = shadowOf(live).getNextStartedActivityForResult();
        assertNotNull("the overlay permission is asked", overlay);
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, overlay.intent.getAction());
        ShadowSettings.setCanDrawOverlays(true);
        shadowOf(live).receiveResult(overlay.intent, Activity.RESULT_OK, null);
        Screens.settle(300);

        ShadowActivity.IntentForResult capture = shadowOf(live).getNextStartedActivityForResult();
        assertNotNull("the screen capture is asked", capture);
        assertEquals(4099, capture.requestCode);
        shadowOf(live).receiveResult(capture.intent, Activity.RESULT_OK, new Intent());
        Screens.settle(300);

        Intent recorder = next();
        while (recorder != null && recorder.getComponent() == null) {
            recorder = next(); // the home screen comes first
        }
        assertNotNull("the screen recorder opens", recorder);
        assertEquals(ScreenRecordActivity.class.getName(), recorder.getComponent().getClassName());
        assertEquals(Activity.RESULT_OK, recorder.getIntExtra("resultCode", 0));
        assertEquals(7505, recorder.getIntExtra("video_id", 0));
        assertEquals("the course's push address", "/media/push/7505",
                recorder.getStringExtra("rtmp_push_url").replaceFirst("^[a-z]+://[^/]+", ""));
    }
}
