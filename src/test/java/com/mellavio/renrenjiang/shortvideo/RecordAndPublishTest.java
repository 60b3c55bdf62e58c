package com.mellavio.renrenjiang.shortvideo;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.EditText;

import com.mellavio.record.videopublish.TCShortVideoPublisherActivity;
import com.mellavio.record.videorecord.TCVideoRecordActivity;
import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.Screens;
import com.mellavio.renrenjiang.mvp.mvpactivity.ShortVideoListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 36: from "my short videos", record, then publish the recording; it is stored and listed. */
@RunWith(RobolectricTestRunner.class)
public class RecordAndPublishTest extends ShortVideoTestBase {

    @Test
    public void recordThenPublishAddsTheVideoToMyList() throws IOException {
        login("wang@example.com", "secret01");
        ShortVideoListActivity mine = Robolectric.buildActivity(ShortVideoListActivity.class).setup().get();
        Screens.settle(1500);
        assertTrue(texts(mine).toString(), texts(mine).contains("练声前的热身操"));

        mine.findViewById(R.id.iv_record_video).performClick();
        Intent record = next();
        assertEquals(TCVideoRecordActivity.class.getName(), record.getComponent().getClassName());
        assertEquals(2, record.getIntExtra("choose_pusher", 0));

        // what the recorder hands on when its one part is done
        Intent publish = new Intent(app(), TCShortVideoPublisherActivity.class)
                .putExtra("path", file("part1.mp4", "video bytes").getPath())
                .putExtra("coverpath", file("part1.jpg", "cover bytes").getPath());
        onWifi();
        TCShortVideoPublisherActivity publisher = Robolectric.buildActivity(TCShortVideoPublisherActivity.class, publish).setup().get();
        ((EditText) publisher.findViewById(R.id.ev_title)).setText("三分钟学会换气");
        publisher.findViewById(R.id.btn_publish).performClick();
        Screens.settle(3000);

        Map<String, Object> video = row("short_videos", "title", "三分钟学会换气");
        assertNotNull("the published video is stored", video);
        assertEquals(1001, video.get("user_id"));
        assertEquals(2, video.get("status"));
        assertTrue(String.valueOf(video.get("file_id")).startsWith("vod-"));

        ShortVideoListActivity again = Robolectric.buildActivity(ShortVideoListActivity.class).setup().get();
        Screens.settle(1500);
        assertTrue(texts(again).toString(), texts(again).contains("三分钟学会换气"));
    }

    private static void onWifi() {
        ConnectivityManager cm = app().getSystemService(ConnectivityManager.class);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
    }

    private static File file(String name, String content) throws IOException {
        File f = new File(app().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(content.getBytes("UTF-8"));
        }
        return f;
    }
}
