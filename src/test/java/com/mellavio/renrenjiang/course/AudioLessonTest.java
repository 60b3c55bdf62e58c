package com.mellavio.renrenjiang.course;

import android.content.Intent;

import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.Screens;
import com.mellavio.renrenjiang.ui.activity.AudioCurriculumPlayActivity;
import com.mellavio.renrenjiang.ui.activity.TrailerSubscribeWatchActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Job 22: an audio lesson opens the audio player with its column's playlist. */
public class AudioLessonTest extends CourseTestBase {

    /** Job 22: signing up for a recorded audio lesson plays it in the audio player. */
    @Test
    public void playAnAudioLesson() {
        // the recordings the phone's media player can open (the server streams them)
        for (int video : new int[] {7508, 7509}) {
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(server.url() + "/media/vod/" + video + ".m3u8"),
                    new ShadowMediaPlayer.MediaInfo(60000, 0));
        }
        login("zhang@example.com", "secret03");
        TrailerSubscribeWatchActivity page = start(TrailerSubscribeWatchActivity.class,
                new Intent(app(), TrailerSubscribeWatchActivity.class).putExtra("activity_id", 508));
        page.findViewById(R.id.trailer_subscribe_watch_signup).performClick();
        Screens.settle(1500);
        Intent play = next();
        assertEquals(AudioCurriculumPlayActivity.class.getName(), play.getComponent().getClassName());

        AudioCurriculumPlayActivity player = start(AudioCurriculumPlayActivity.class, play);
        Screens.settle(1500);
        assertTrue(texts(player).toString(), texts(player).contains("呼吸练习（音频）"));
        assertEquals(1, rows("activity_subscriptions", "activity_id", 508).size());
    }
}
