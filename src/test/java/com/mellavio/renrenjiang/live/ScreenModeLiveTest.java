package com.mellavio.renrenjiang.live;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.Screens;
import com.mellavio.renrenjiang.ui.activity.RecordActivityV3;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import cn.finalteam.galleryfinal.PhotoPickActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** Job 71, as the live screen offers it: the screen mode shows the lecturer's slides with the camera over them. */
@RunWith(RobolectricTestRunner.class)
public class ScreenModeLiveTest extends LiveTestBase {

    /** The screen mode needs slides: without one the live doesn't start; with one picked from the phone it does. */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void screenModeGoesLiveWithSlides() throws IOException {
        grantCameraAndMic();
        Screens.tap(teachFromMain("wang@example.com", "secret01").findViewById(R.id.ll_start));
        passTime(1500);
        RecordActivityV3 live = open(nextOf(RecordActivityV3.class), RecordActivityV3.class);
        passTime(1500);

        Screens.tap(live.findViewById(R.id.ll_record_mode_screen_record));
        passTime(300);
        Screens.tap(live.findViewById(R.id.tv_record_start_prepare));
        passTime(500);
        assertEquals("您选择的模式需要上传至少一张PPT才能直播哦！", ShadowToast.getTextOfLatestToast());
        assertEquals("not live yet", -2, row("live_videos", "id", 7505).get("status"));

        // a slide picked from the phone's gallery
        File slide = new File(app().getCacheDir(), "slide1.png");
        try (OutputStream out = new FileOutputStream(slide)) {
            Bitmap.createBitmap(160, 90, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Screens.tap(live.findViewById(R.id.ll_record_upload));
        passTime(300);
        PhotoPickActivity picker = open(nextOf(PhotoPickActivity.class), PhotoPickActivity.class);
        Intent pick = shadowOf(picker).getNextStartedActivityForResult().intent;
        shadowOf(picker).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(slide)));
        passTime(1000);

        Screens.tap(live.findViewById(R.id.tv_record_start_prepare));
        passTime(1500);
        assertEquals("the course is live", 0, row("live_videos", "id", 7505).get("status"));

        // the camera sits in a small box over the slides; a tap on the box brings it back to the full screen
        android.view.View box = live.findViewById(R.id.pip_surface);
        Screens.capture(live, "screen_mode_live");
        Screens.tap(box);
        passTime(300);
        assertFalse("the camera's box gives way to the full camera", box.isShown());
    }
}
