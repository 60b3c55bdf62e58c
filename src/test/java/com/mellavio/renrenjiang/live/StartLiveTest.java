package com.mellavio.renrenjiang.live;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;

import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.Screens;
import com.mellavio.renrenjiang.mvp.dialog.CertificateIdentityDialog;
import com.mellavio.renrenjiang.mvp.mvpactivity.StartTalkActivity;
import com.mellavio.renrenjiang.ui.activity.RecordActivityV3;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Job 30: a lecturer starts the live of their next course, against the backend replacement. */
@RunWith(RobolectricTestRunner.class)
public class StartLiveTest extends LiveTestBase {

    /** Job 30: Teach shows the next course; starting it opens the live screen, which goes live and ends it. */
    @Test
    public void startTheNextCourseLive() {
        login("wang@example.com", "secret01");
        grantCameraAndMic();
        // the main screen's centre "Teach" button opens the start-talk screen
        StartTalkActivity teach = Robolectric.buildActivity(StartTalkActivity.class,
                new Intent(app(), StartTalkActivity.class)).setup().get();
        Screens.settle(1500);
        assertTrue("the next course: " + texts(teach), texts(teach).contains("流行歌曲演唱技巧"));

        teach.findViewById(R.id.ll_start).performClick();
        Screens.settle(1500);
        // the server's switch picks the V3 live screen; it gets the course to start
        Intent record = next();
        assertNotNull("the live screen opens", record);
        assertEquals(RecordActivityV3.class.getName(), record.getComponent().getClassName());
        assertTrue(record.getBooleanExtra("isTrailerLive", false));

        RecordActivityV3 live = Robolectric.buildActivity(RecordActivityV3.class, record).setup().get();
        Screens.settle(2000);
        assertNotNull("the lecturer's room logged in", row("room_sessions", "userID", "1001"));

        live.findViewById(R.id.tv_record_start_prepare).performClick();
        Screens.settle(1500);
        Map<String, Object> video = row("live_videos", "id", 7505);
        assertEquals("the course is live", 0, video.get("status"));

        // back twice ends the live: the video becomes its replay
        live.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        live.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        Screens.settle(1500);
        assertEquals("the live ended", 2, row("live_videos", "id", 7505).get("status"));
    }

    /** "直接开讲": a live outside any course gets a new video of its own, which the live screen loads and starts. */
    @Test
    public void startRightAway() {
        login("wang@example.com", "secret01");
        grantCameraAndMic();
        StartTalkActivity teach = Robolectric.buildActivity(StartTalkActivity.class,
                new Intent(app(), StartTalkActivity.class)).setup().get();
        Screens.settle(1000);
        int before = rows("live_videos", "user_id", 1001).size();

        teach.findViewById(R.id.iv_first_icon).performClick();
        Screens.settle(1500);
        Intent record = next();
        assertNotNull("the live screen opens", record);
        assertNull("no course goes with it", record.getSerializableExtra("videoBean"));

        RecordActivityV3 live = Robolectric.buildActivity(RecordActivityV3.class, record).setup().get();
        Screens.settle(2000);
        assertEquals("a video of its own is created", before + 1, rows("live_videos", "user_id", 1001).size());
        assertEquals("its info is loaded: the start button shows", View.VISIBLE,
                live.findViewById(R.id.tv_record_start_prepare).getVisibility());

        live.findViewById(R.id.tv_record_start_prepare).performClick();
        Screens.settle(1500);
        assertEquals("the live is on", View.GONE, live.findViewById(R.id.rl_record_prepare).getVisibility());
    }

    /** Only a certified lecturer starts right away: a user of level 1 or less is asked to certify first. */
    @Test
    public void startRightAwayNeedsACertifiedLecturer() {
        login("zhang@example.com", "secret03");
        grantCameraAndMic();
        StartTalkActivity teach = Robolectric.buildActivity(StartTalkActivity.class,
                new Intent(app(), StartTalkActivity.class)).setup().get();
        Screens.settle(1000);

        teach.findViewById(R.id.iv_first_icon).performClick();
        Screens.settle(1000);
        assertNull("no live screen opens", next());
        assertTrue("the certification dialog shows", teach.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof CertificateIdentityDialog));
    }
}
