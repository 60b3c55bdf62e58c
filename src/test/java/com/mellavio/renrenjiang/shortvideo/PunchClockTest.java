/*
 * Checks the punch flow of a short video. Video 703 is first given an exercise made of a text part
 * and a video part. The user opens that video from the channel tab and sees the punch button on
 * the player's first page. From there the test opens the punch list, unfolds the requirements,
 * finds an existing punch and hands in a new one, whose stored submission is then checked.
 */
package com.mellavio.renrenjiang.shortvideo;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.Screens;
import com.mellavio.renrenjiang.mvp.mvpactivity.PunchClockDisplayActivity;
import com.mellavio.renrenjiang.mvp.mvpactivity.PushPunchClockActivity;
import com.mellavio.renrenjiang.mvp.mvpactivity.ShortVideoPlayActivity;
import com.mellavio.renrenjiang.ui.activity.MainActivity;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Job 39: a video with an exercise: its punches are listed, and a new punch is handed in. */
@RunWith(RobolectricTestRunner.class)
public class PunchClockTest extends ShortVideoTestBase {

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void punchesOfAVideoAreListedAndANewOneIsHandedIn() throws java.io.IOException {
        // the exercise holds a video beside its text
        row("short_videos", "id", 703).put("exercise_content", "[{\"type\":\"text\",\"content\":\"录一段三十秒的高音练习\"},"
                + "{\"type\":\"video\",\"content\":\"/media/tiny/703.mp4\",\"poster\":\"/images/tiny/703.png\"}]");
        MainActivity main = loginToMain("zhang@example.com", "secret03");
        tap(main, R.id.rl_channel, 1500);
        clickText(main.getWindow().getDecorView(), "高音不破音的三个要点");
        ShortVideoPlayActivity player = launch(next(), ShortVideoPlayActivity.class);
        // The player holds its pages in a RecyclerView, and child 0 is the page of the tapped
        // video.
        View page = ((RecyclerView) player.findViewById(R.id.recycler)).getChildAt(0);
        assertEquals(View.VISIBLE, page.findViewById(R.id.punch_clock).getVisibility());

        tap(page, R.id.punch_clock, 300);
        PunchClockDisplayActivity punches = launch(next(), PunchClockDisplayActivity.class);
        pass(1000);
        // The toggle is tapped only while the rule list is hidden, at most twice, so the loop
        // works whether the section starts folded or unfolded.
        for (int i = 0; i < 2 && !punches.findViewById(R.id.rv_punch_rule).isShown(); i++) {
            tap(punches, R.id.tv_diaplay, 300);   // "查看打卡要求" unfolds the exercise: its text and the video's poster
        }
        assertTrue(texts(punches).toString(), texts(punches).contains("录一段三十秒的高音练习"));
        // the punches follow the video's header: scroll down to them
        ((RecyclerView) punches.findViewById(R.id.rv_punch_clock_list)).scrollToPosition(1);
        pass(300);
        List<String> shown = texts(punches);
        assertTrue(shown.toString(), shown.contains("第一天打卡，高音稳了一点"));

        Screens.capture(punches, "punch_clock_display");
        tap(punches, R.id.btn_clock, 300);
        PushPunchClockActivity punch = launch(next(), PushPunchClockActivity.class);
        ((EditText) punch.findViewById(R.id.tv_content)).setText("第二天打卡，气息更稳");
        Screens.capture(punch, "punch_hand_in");
        tap(punch, R.id.btn_commit, 2000);

        // Two submissions for exercise 9101 are expected: the punch already listed above and the
        // new one. The new one is second in the returned list and belongs to user 1003.
        List<Map<String, Object>> handedIn = rows("tiny_submissions", "exercise_id", 9101);
        assertEquals(2, handedIn.size());
        Map<String, Object> mine = handedIn.get(1);
        assertEquals(1003, mine.get("user_id"));
        assertTrue(String.valueOf(mine.get("content")).contains("第二天打卡，气息更稳"));
        // The punch screen must have called finish once the commit went through.
        assertTrue("the punch screen closes", punch.isFinishing());
    }
}
