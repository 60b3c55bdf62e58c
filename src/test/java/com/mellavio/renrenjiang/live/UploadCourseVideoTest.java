package com.mellavio.renrenjiang.live;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.mellavio.record.videopublish.TCActivityPublisherActivity;
import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.Screens;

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
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 32: a lecturer uploads the recorded video of a course from the phone. */
@RunWith(RobolectricTestRunner.class)
public class UploadCourseVideoTest extends LiveTestBase {

    /** Job 32: the picked video, handed on as the video screens hand it on, is uploaded and becomes the course's recording. */
    @Test
    public void uploadTheRecordingOfACourse() throws IOException {
        login("wang@example.com", "secret01");
        ConnectivityManager cm = app().getSystemService(ConnectivityManager.class);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        // what the joiner/record screens hand on for course 505 (TCVideoRecordActivity.handOn)
        Intent publish = new Intent(app(), TCActivityPublisherActivity.class)
                .putExtra("activityId", 505).putExtra("horizontal", 0)
                .putExtra("path", file("lesson3.mp4", "video bytes").getPath())
                .putExtra("coverpath", file("lesson3.jpg", "cover bytes").getPath());
        TCActivityPublisherActivity publisher = Robolectric.buildActivity(TCActivityPublisherActivity.class, publish).setup().get();
        publisher.findViewById(R.id.btn_publish).performClick();
        Screens.settle(3000);

        Map<String, Object> video = row("live_videos", "activity_id", 505);
        assertEquals("the course now has its recording", 2, video.get("status"));
        assertTrue("at the uploaded file's address: " + video.get("stream_url"), String.valueOf(video.get("stream_url")).contains("/media/vod/vod-"));
        assertEquals(true, row("activities", "id", 505).get("published"));
    }

    private static File file(String name, String content) throws IOException {
        File f = new File(app().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(content.getBytes());
        }
        return f;
    }
}
