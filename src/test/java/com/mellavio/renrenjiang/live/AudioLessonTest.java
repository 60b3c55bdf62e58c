package com.mellavio.renrenjiang.live;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.Screens;
import com.mellavio.renrenjiang.course.CourseTestBase;
import com.mellavio.renrenjiang.ui.activity.AudioCurriculumPlayActivity;
import com.mellavio.renrenjiang.ui.activity.TrailerSubscribeWatchActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.Arrays;

import backend.Json;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Job 22: an audio lesson plays in the audio player, with its column's other lessons as the playlist, and its comments. */
@RunWith(RobolectricTestRunner.class)
public class AudioLessonTest extends CourseTestBase {

    /** Job 22: the course page opens the recorded audio lesson; "next" plays the column's next lesson; its comments and speed sheets close. */
    @Test
    public void playAnAudioLessonAndTheNext() throws ReflectiveOperationException {
        // the recordings the phone's media player opens (the server streams them)
        for (int video : new int[] {7508, 7509}) {
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(server.url() + "/media/vod/" + video + ".m3u8"),
                    new ShadowMediaPlayer.MediaInfo(60000, 0));
        }
        login("zhang@example.com", "secret03");
        TrailerSubscribeWatchActivity page = push("renrenjiang://activity?id=508", TrailerSubscribeWatchActivity.class);
        Screens.tap(page.findViewById(R.id.trailer_subscribe_watch_signup));
        pass(1500);

        AudioCurriculumPlayActivity player = launch(next(), AudioCurriculumPlayActivity.class);
        pass(1500);
        assertFalse("the player stays open", player.isFinishing());
        TextView title = player.findViewById(R.id.tv_curriculum_title);
        assertEquals("呼吸练习（音频）", title.getText().toString());

        Screens.tap(player.findViewById(R.id.next_song));
        pass(1000);
        assertEquals("the column's next lesson plays", "共鸣练习（音频）", title.getText().toString());

        // a comment on the lesson is listed with its day ("刚刚" for one just written), not 1970's 01-01
        EditText input = player.findViewById(R.id.et_comment_input);
        input.setText("共鸣位置找到了");
        input.onEditorAction(EditorInfo.IME_ACTION_SEND);
        pass(1000);
        Screens.tap(player.findViewById(R.id.tv_comment));
        pass(1500);
        View comments = player.getSupportFragmentManager().getFragments().get(0).getView();
        assertTrue(Screens.texts(comments).toString(), Screens.texts(comments).containsAll(Arrays.asList("共鸣位置找到了", "刚刚")));
        tapAndClose(comments.findViewById(R.id.iv_close));

        // the speed sheet lists the speeds; 取消 closes it
        Screens.tap(player.findViewById(R.id.tv_double_speed_play));
        pass(500);
        View speeds = player.getSupportFragmentManager().getFragments().get(player.getSupportFragmentManager().getFragments().size() - 1).getView();
        tapAndClose(speeds.findViewById(R.id.tv_cancel));
        assertFalse("取消 closes it", speeds.isShown());

        // a bought course of another column, bound to this one (高级设置 → 绑定专栏), plays first in this column's list
        row("activities", "id", 509).put("column_id", 302);
        row("activities", "id", 509).put("bind_column_id", 301);
        row("activities", "id", 509).put("price", 9.9);
        server.store.insert("activity_subscriptions", Json.obj("user_id", 1003, "activity_id", 509));
        title = playFromPage(509);
        assertEquals("the bought course plays first", "共鸣练习（音频）", title.getText().toString());
        Screens.tap(title.getRootView().findViewById(R.id.next_song));
        pass(1000);
        assertEquals("下一首 moves through the column's list", "呼吸练习（音频）", title.getText().toString());

        // one bound to a column with no other audio lesson plays alone
        row("activities", "id", 508).put("bind_column_id", 7201);
        assertEquals("呼吸练习（音频）", playFromPage(508).getText().toString());
    }

    /** Opens the course's page from a push and taps its play button (观看); the audio player's title. */
    private static TextView playFromPage(int course) {
        TrailerSubscribeWatchActivity page = push("renrenjiang://activity?id=" + course, TrailerSubscribeWatchActivity.class);
        Screens.tap(page.findViewById(R.id.trailer_subscribe_watch_signup));
        pass(1500);
        AudioCurriculumPlayActivity player = launch(next(), AudioCurriculumPlayActivity.class);
        pass(1500);
        assertFalse("the player stays open", player.isFinishing());
        return player.findViewById(R.id.tv_curriculum_title);
    }
}
