/*
 * Drives a lecturer's upload of a course recording end to end under Robolectric. The course page's
 * operation panel first opens HD record, whose copy button must put a push address on the
 * clipboard. The panel's upload entry then leads through the phone-upload choice, the video
 * chooser, the joiner and the publisher. The test ends by checking the backend store: course 505's
 * live_videos row must carry status 2 and a vod address, and the activity must be published.
 */
package com.mellavio.renrenjiang.live;

import android.content.ClipboardManager;
import android.content.ContentValues;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.MediaStore;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.mellavio.record.videochoose.TCVideoChooseActivity;
import com.mellavio.record.videojoiner.TCVideoJoinerActivity;
import com.mellavio.record.videopublish.TCActivityPublisherActivity;
import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.Screens;
import com.mellavio.renrenjiang.ui.activity.HDRecordActivity;
import com.mellavio.renrenjiang.ui.activity.TrailerSubscribeLecturerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 32: a lecturer uploads the recorded video of a course from the phone, from the course page. */
@RunWith(RobolectricTestRunner.class)
public class UploadCourseVideoTest extends LiveTestBase {

    /** Job 32: course page → operation panel → HD record copies its push address; upload → from the phone: the picked video becomes the course's recording. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void uploadTheRecordingOfACourse() throws IOException {
        grantCameraAndMic();
        // Marks the active network as connected Wi-Fi, so any check of the active network the
        // screens make sees a live link.
        ConnectivityManager cm = app().getSystemService(ConnectivityManager.class);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        // Teach's next course card opens its page; its operation panel offers HD record, whose push address is copied
        TrailerSubscribeLecturerActivity page = courseOperations("wang@example.com", "secret01");
        // courseOperations leaves the operation panel as the latest popup window, so its HD record
        // entry is reached through that popup.
        Screens.tap(shadowOf(app()).getLatestPopupWindow().getContentView().findViewById(R.id.ll_operation_panel_hd_record));
        passTime(1500);
        HDRecordActivity hd = open(nextOf(HDRecordActivity.class), HDRecordActivity.class);
        Screens.capture(hd, "hd_record");
        Screens.tap(hd.findViewById(R.id.rl_copy_address));
        // If nothing was copied, getPrimaryClip returns null and the test fails here with an
        // exception rather than an assertion message.
        assertTrue(String.valueOf(app().getSystemService(ClipboardManager.class).getPrimaryClip().getItemAt(0).getText()).contains("/media/push/"));
        // and the upload, from the phone
        Screens.tap(page.findViewById(R.id.ll_tool_panel_operate));
        passTime(300);
        // The panel is opened again by the tap above, so the latest popup is this fresh one and
        // not the panel used for HD record.
        PopupWindow panel = shadowOf(app()).getLatestPopupWindow();
        Screens.tap(panel.getContentView().findViewById(R.id.ll_operation_panel_upload_video));
        passTime(1500);
        // the lesson's recording is in the phone's video library
        ContentValues entry = new ContentValues();
        entry.put(MediaStore.Video.Media.DISPLAY_NAME, "lesson3.mp4");
        entry.put(MediaStore.Video.Media.MIME_TYPE, "video/mp4");
        entry.put(MediaStore.Video.Media.DURATION, 60000L);
        // Inserting into the shared video library gives the chooser a real entry; the duration of
        // 60000 ms is one minute.
        android.net.Uri video = app().getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, entry);
        // The DATA column holds the file path the media provider assigned to the new entry.
        try (android.database.Cursor row = app().getContentResolver().query(video,
                new String[]{MediaStore.Video.Media.DATA}, null, null, null)) {
            row.moveToFirst();
            // Writes bytes at that path, so the library entry points at an existing file.
            file(new File(row.getString(0)), "video bytes"); // the recorder wrote it there
        }
        // The dialog the upload entry opened offers 手机上传, which starts the video chooser.
        tapText(Screens.topDialog().getWindow().getDecorView(), "手机上传");

        TCVideoChooseActivity choose = open(nextOf(TCVideoChooseActivity.class), TCVideoChooseActivity.class);
        RecyclerView videos = choose.findViewById(R.id.recycler_view);
        // Tapping the first thumbnail selects the first listed video before next is pressed.
        Screens.tap(videos.getChildAt(0).findViewById(R.id.iv_thumb));
        Screens.tap(choose.findViewById(R.id.layout_choose_next));
        TCVideoJoinerActivity joiner = open(nextOf(TCVideoJoinerActivity.class), TCVideoJoinerActivity.class);
        Screens.capture(joiner, "video_joiner");
        Screens.tap(joiner.findViewById(R.id.btn_joiner_next));
        TCActivityPublisherActivity publisher = open(nextOf(TCActivityPublisherActivity.class), TCActivityPublisherActivity.class);
        Screens.tap(publisher.findViewById(R.id.btn_publish));
        // Three seconds of passing time let the publish request reach the server and update its
        // tables.
        passTime(3000);

        // The recording is looked up by its course id, 505, not by its own id.
        Map<String, Object> recording = row("live_videos", "activity_id", 505);
        assertNotNull(recording);
        assertEquals("the course now has its recording", 2, recording.get("status"));
        assertTrue("at the uploaded file's address: " + recording.get("stream_url"),
                String.valueOf(recording.get("stream_url")).contains("/media/vod/vod-"));
        assertEquals(true, row("activities", "id", 505).get("published"));
    }

    /**
     * Creates any missing parent folders first; an existing file at that path is overwritten with
     * the string's bytes in the platform's default charset.
     */
    private static void file(File f, String content) throws IOException {
        f.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(content.getBytes());
        }
    }
}
