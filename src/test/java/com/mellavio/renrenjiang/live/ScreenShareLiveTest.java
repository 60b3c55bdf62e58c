package com.mellavio.renrenjiang.live;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Binder;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;

import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.Screens;
import com.mellavio.renrenjiang.ui.activity.RecordActivityV2;
import com.mellavio.renrenjiang.ui.activity.ScreenRecordActivity;
import com.mellavio.renrenjiang.ui.screenrecord.MyWindowManager;
import com.mellavio.renrenjiang.ui.screenrecord.ScreenFloatingCamera;
import com.mellavio.renrenjiang.ui.screenrecord.ScreenFloatingPainter;
import com.mellavio.renrenjiang.ui.service.ScreenRecordListenerService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 71: a lecturer goes live by sharing the phone's screen, from the older live screen. */
@RunWith(RobolectricTestRunner.class)
public class ScreenShareLiveTest extends LiveTestBase {

    /**
     * Screen mode asks for the overlay (a refusal is told) and the screen capture; the recorder gets the course's
     * push address and, started, floats its window with the camera and the painter over the shared screen; ended, its
     * end screen counts the viewers.
     */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void screenShareFloatsTheCameraAndPainter() throws Exception {
        row("switches", "name", "android_applive_new").put("value", "0");
        grantCameraAndMic();
        Screens.tap(teachFromMain("wang@example.com", "secret01").findViewById(R.id.ll_start));
        passTime(1500);
        RecordActivityV2 live = open(nextOf(RecordActivityV2.class), RecordActivityV2.class);
        // 直播帮助 counts down, then its 我知道了 closes it
        Screens.tap(live.findViewById(R.id.help));
        passTime(5500);
        tapText(Screens.topDialog().getWindow().getDecorView(), "我知道了");
        assertNull("我知道了 closes 直播帮助", Screens.topDialog());

        Screens.tap(live.findViewById(R.id.ll_record_mode_screen_tx));
        ShadowActivity.IntentForResult overlay = shadowOf(live).getNextStartedActivityForResult();
        assertEquals("the overlay permission is asked", Settings.ACTION_MANAGE_OVERLAY_PERMISSION, overlay.intent.getAction());
        shadowOf(live).receiveResult(overlay.intent, Activity.RESULT_CANCELED, null);
        assertEquals("a refusal is told", "请授予人人讲开启悬浮窗权限", ShadowToast.getTextOfLatestToast());

        Screens.tap(live.findViewById(R.id.ll_record_mode_screen_tx));
        overlay = shadowOf(live).getNextStartedActivityForResult();
        ShadowSettings.setCanDrawOverlays(true);
        shadowOf(live).receiveResult(overlay.intent, Activity.RESULT_OK, null);
        ShadowActivity.IntentForResult capture = shadowOf(live).getNextStartedActivityForResult();
        assertEquals("the screen capture is asked", 4099, capture.requestCode);
        // the system's consent holds the screen's projection
        Bundle projection = new Bundle();
        projection.putBinder("android.media.projection.extra.EXTRA_MEDIA_PROJECTION", new Binder());
        assertEquals("not live before the screen is shared", -2, row("live_videos", "id", 7505).get("status"));
        shadowOf(live).receiveResult(capture.intent, Activity.RESULT_OK, new Intent().putExtras(projection));
        passTime(300);
        assertEquals("the course is live for its viewers", 0, row("live_videos", "id", 7505).get("status"));

        Intent consent = nextOf(ScreenRecordActivity.class);
        assertNotNull("the screen recorder opens", consent);
        assertEquals(7505, consent.getIntExtra("video_id", 0));
        assertEquals("the course's push address", "/media/push/7505",
                consent.getStringExtra("rtmp_push_url").replaceFirst("^[a-z]+://[^/]+", ""));
        ScreenRecordActivity recorder = open(consent, ScreenRecordActivity.class);

        // the system binds the recorder's service when it asks
        ScreenRecordListenerService service = Robolectric.setupService(ScreenRecordListenerService.class);
        shadowOf(app()).setComponentNameAndServiceForBindService(new ComponentName(app(), ScreenRecordListenerService.class),
                service.onBind(consent));
        Screens.tap(recorder.findViewById(R.id.tv_record_start_prepare));
        passTime(2000); // the recorder starts its service a second later
        assertTrue("the floating window shows", MyWindowManager.isSmallWindowShowing());
        Screens.tap(viewWithText(MyWindowManager.getSmallWindow(), "摄像头"));
        Screens.tap(viewWithText(MyWindowManager.getSmallWindow(), "画笔"));
        assertTrue("the camera floats over the screen", MyWindowManager.isCameraWindowShowing());
        assertTrue("so does the painter", MyWindowManager.isPainterShowing());

        // the camera's box opens to the full screen with its close and switch buttons; close makes it small again (the
        // switch opens the other camera once the host has drawn the preview's GL surface, which this host doesn't)
        passTime(500);
        View camera = android.view.WindowManagerGlobal.getInstance().getWindowViews().stream()
                .filter(v -> v instanceof ScreenFloatingCamera).findFirst().get();
        Screens.tap(camera.findViewById(R.id.layout_floating_camera));
        passTime(500);
        Screens.capture(camera, "screen_share_camera");
        assertTrue("with the camera switch", camera.findViewById(R.id.iv_camera_switch).isShown());
        Screens.tap(camera.findViewById(R.id.iv_camera_close));
        assertFalse("small again", camera.findViewById(R.id.iv_camera_close).isShown());

        // the painter's tools are open: 粗细 shows the stroke widths, and picking one puts them away again
        View painter = android.view.WindowManagerGlobal.getInstance().getWindowViews().stream()
                .filter(v -> v instanceof ScreenFloatingPainter).findFirst().get();
        Screens.tap(painter.findViewById(R.id.iv_paint_brush_radius));
        passTime(500);
        Screens.capture(painter, "screen_share_painter");
        Screens.tap(painter.findViewById(R.id.iv_brush_width_mid));
        passTime(500);
        assertFalse("the widths close", painter.findViewById(R.id.layout_brush_width).isShown());

        // a viewer comes in; 结束直播 on the floating window, then 结束: the end screen counts him
        call("POST", "api/v1/videos/visit?video_id=7505", tokenOf("zhang@example.com", "secret03"), null);
        Screens.tap(viewWithText(MyWindowManager.getSmallWindow(), "结束直播"));
        passTime(300);
        Screens.tap(Screens.topDialog().findViewById(R.id.btn_finish_record));
        Activity end = open(nextOf(com.mellavio.renrenjiang.ui.activity.DisconnectedScreenRecordActivity.class),
                com.mellavio.renrenjiang.ui.activity.DisconnectedScreenRecordActivity.class);
        assertEquals("1", ((android.widget.TextView) end.findViewById(R.id.tv_record_people)).getText().toString());
    }
}
