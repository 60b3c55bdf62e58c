/*
 * Walks a lecturer from the main screen through recording and publishing a short video, then
 * checks the stored row and the list that is still open. The Teach entry must route to the
 * lecturer centre with user_level 2. The Mine tab then opens the user's video list, whose record
 * button starts the recorder with choose_pusher 2. A six-second recording goes to the publisher,
 * which publishes once Wi-Fi is simulated and a punch text has been set through the punch settings
 * screen.
 */
package com.mellavio.renrenjiang.shortvideo;

import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.widget.EditText;

import com.mellavio.record.videopublish.TCShortVideoPublisherActivity;
import com.mellavio.record.videorecord.TCVideoRecordActivity;
import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.Screens;
import com.mellavio.renrenjiang.mvp.mvpactivity.NewLecturerCenterActivity;
import com.mellavio.renrenjiang.mvp.mvpactivity.ShortVideoListActivity;
import com.mellavio.renrenjiang.mvp.mvpactivity.ShortVideoPunchSettingActivity;
import com.mellavio.renrenjiang.mvp.mvpactivity.StartTalkActivity;
import com.mellavio.renrenjiang.ui.activity.MainActivity;
import com.mellavio.renrenjiang.utils.PermissionsUtil;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.time.Duration;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 36: from "my short videos", record, then publish the recording; it is stored and listed. */
@RunWith(RobolectricTestRunner.class)
public class RecordAndPublishTest extends ShortVideoTestBase {

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void recordThenPublishAddsTheVideoToMyList() throws java.io.IOException {
        // an approved lecturer: Teach -> 短视频 opens the lecturer centre at the lecturer's level
        MainActivity main = loginToMain("wang@example.com", "secret01");
        tap(main, R.id.rl_record, 300);
        StartTalkActivity teach = launch(next(), StartTalkActivity.class);
        clickText(teach.getWindow().getDecorView(), "短视频");
        Intent centre = next();
        // The centre intent is only inspected, never launched, so the following taps still act on
        // the main screen.
        assertEquals(NewLecturerCenterActivity.class.getName(), centre.getComponent().getClassName());
        assertEquals(2, centre.getIntExtra("user_level", 0));
        // Opening the centre also finishes the teach screen.
        assertTrue(teach.isFinishing());

        // back from the centre on the main screen: Mine -> 我的短视频
        tap(main, R.id.rl_setting, 1000);
        tap(main, R.id.ll_my_short_video, 300);
        ShortVideoListActivity mine = launch(next(), ShortVideoListActivity.class);
        assertTrue(texts(mine).toString(), texts(mine).contains("练声前的热身操"));

        tap(mine, R.id.iv_record_video, 300);
        Intent record = next();
        assertEquals(2, record.getIntExtra("choose_pusher", 0));
        // record one part of six seconds, then "done" hands it to the publisher
        TCVideoRecordActivity recorder = launch(record, TCVideoRecordActivity.class);
        tap(recorder, R.id.btn_record, 100);
        // Main looper time is advanced by six seconds between the start and stop taps, so the
        // recorded part spans six seconds of simulated time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        tap(recorder, R.id.btn_record, 500);
        Screens.capture(recorder, "short_video_recorder");
        tap(recorder, R.id.btn_record_done, 300);
        // The network is set to connected Wi-Fi before the publisher is launched, so that state is
        // already in place when the publisher starts.
        onWifi();
        TCShortVideoPublisherActivity publisher = launch(next(), TCShortVideoPublisherActivity.class);
        ((EditText) publisher.findViewById(R.id.ev_title)).setText("三分钟学会换气");

        // punch: switch it on, then add one text row in the punch settings and save it
        tap(publisher, R.id.switch_punch, 300);
        // the user allows camera, microphone and storage
        shadowOf(app()).grantPermissions(PermissionsUtil.PERMISSIONS_CAMERA_MIC_STORAGE);
        // External storage is registered together with the granted permissions, before the punch
        // settings screen is opened.
        ShadowEnvironment.addExternalDir("sdcard");
        tap(publisher, R.id.ll_daka_setting, 300);
        Intent punchIntent = next();
        ShortVideoPunchSettingActivity punch = launch(punchIntent, ShortVideoPunchSettingActivity.class);
        tap(punch, R.id.ll_short_video_punch_text, 300);
        ((EditText) punch.findViewById(R.id.et_text_punch)).setText("唱一遍今天的练习");
        Screens.capture(punch, "short_video_punch_setting");
        tap(punch, R.id.btn_punch_save, 300);
        assertTrue(punch.isFinishing());
        // Robolectric does not pass results between activities by itself, so the punch screen's
        // result intent is handed to the publisher under the request intent that started it.
        shadowOf(publisher).receiveResult(punchIntent, Activity.RESULT_OK, shadowOf(punch).getResultIntent());
        pass(300);

        Screens.capture(publisher, "short_video_publisher");
        tap(publisher, R.id.btn_publish, 3000);
        Map<String, Object> video = row("short_videos", "title", "三分钟学会换气");
        assertNotNull("the published video is stored", video);
        assertEquals(1001, video.get("user_id"));
        // The stored row must belong to user 1001 with status 2 and a file_id starting with vod-.
        // Its exercise_content must carry the punch text saved above.
        assertEquals(2, video.get("status"));
        assertTrue(String.valueOf(video.get("file_id")).startsWith("vod-"));
        assertTrue(String.valueOf(video.get("exercise_content")).contains("唱一遍今天的练习"));

        // the publisher tells "my short videos", still open below it, to reload
        pass(1000);
        assertTrue(texts(mine).toString(), texts(mine).contains("三分钟学会换气"));
    }

    private static void onWifi() {
        // Replaces the shadow ConnectivityManager's active network with a connected NetworkInfo of
        // type TYPE_WIFI, subtype 0, marked available.
        ConnectivityManager cm = app().getSystemService(ConnectivityManager.class);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
    }

}
