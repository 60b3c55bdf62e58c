package com.mellavio.renrenjiang.live;

import android.content.Intent;
import android.widget.TextView;

import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.Screens;
import com.mellavio.renrenjiang.ui.activity.AudioCurriculumPlayActivity;
import com.mellavio.renrenjiang.ui.activity.TrailerSubscribeWatchActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** Job 22: an audio lesson plays in the audio player, with its column's other lessons as the playlist. */
@RunWith(RobolectricTestRunner.class)
public class AudioLessonTest extends LiveTestBase {

    /** Job 22: the course page opens the recorded audio lesson; "next" plays the column's next lesson. */
    @Test
    public void playAnAudioLessonAndTheNext() {
        // the recordings the phone's media player opens (the server streams them)
        for (int video : new int[] {7508, 7509}) {
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(server.url() + "/media/vod/" + video + ".m3u8"),
                    new ShadowMediaPlayer.MediaInfo(60000, 0));
        }
        login("zhang@example.com", "secret03");
        TrailerSubscribeWatchActivity page = Robolectric.buildActivity(TrailerSubscribeWatchActivity.class,
                new Intent(app(), TrailerSubscribeWatchActivity.class).putExtra("activity_id", 508)).setup().get();
        Screens.settle(1500);
        page.findViewById(R.id.trailer_subscribe_watch_signup).performClick();
        Screens.settle(1500);

        AudioCurriculumPlayActivity player = launch(next(), AudioCurriculumPlayActivity.class);
        Screens.settle(1500);
        assertFalse("the player stays open", player.isFinishing());
        TextView title = player.findViewById(R.id.tv_curriculum_title);
        assertEquals("呼吸练习（音频）", title.getText().toString());

        player.findViewById(R.id.next_song).performClick();
        Screens.settle(1000);
        assertEquals("the column's next lesson plays", "共鸣练习（音频）", title.getText().toString());
    }
}
