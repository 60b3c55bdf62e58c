/*
 * Checks that the short video tab lists recommended videos first and that its followed page lists
 * only the followed lecturer's videos. The test reads the visible texts, scrolls the recommended
 * list and checks that a draft title is absent. It then switches to the followed tab and merges
 * the texts from several scroll positions into one set before asserting on them.
 */
package com.mellavio.renrenjiang.shortvideo;

import android.view.View;

import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.Screens;
import com.mellavio.renrenjiang.ui.activity.MainActivity;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Job 33: tab 2 shows the recommended short videos, and the followed lecturers' ones. */
@RunWith(RobolectricTestRunner.class)
public class BrowseShortVideosTest extends ShortVideoTestBase {

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void shortVideoTabShowsRecommendedThenFollowedVideos() throws java.io.IOException {
        // 小张 (1003) follows 王老师 (1001)
        MainActivity main = loginToMain("zhang@example.com", "secret03");
        tap(main, R.id.rl_channel, 1500);
        List<String> shown = texts(main);
        // Each message is the whole list of visible texts, so a failure shows what the screen
        // actually held.
        assertTrue(shown.toString(), shown.contains("练声前的热身操"));
        assertTrue(shown.toString(), shown.contains("高音不破音的三个要点"));
        Screens.capture(main, "short_videos_recommended");
        // The night-photo video sits below the first screen, so the recommended list is scrolled
        // with index 3 before the texts are read again.
        scrollTo(main.getWindow().getDecorView(), R.id.recommended_short_video_list, 3);
        shown = texts(main);
        assertTrue(shown.toString(), shown.contains("手机拍出干净的夜景"));
        assertFalse("drafts are not recommended", shown.contains("共鸣练习（草稿）"));

        tap(main, R.id.tab_focus, 1500);
        // the followed page's list, scrolled through: only 王老师's videos
        View followed = main.findViewById(R.id.rv_fellow_list);
        Set<String> seen = new HashSet<>();
        // The rows on screen change as the list scrolls, so texts from indices 0 to 3 are merged
        // into a set and repeats across positions collapse.
        for (int i = 0; i < 4; i++) {
            scrollTo(main.getWindow().getDecorView(), R.id.rv_fellow_list, i);
            seen.addAll(Screens.texts(followed));
        }
        Screens.capture(main, "short_videos_followed");
        assertTrue(seen.toString(), seen.contains("练声前的热身操"));
        assertTrue(seen.toString(), seen.contains("每天五分钟的气息练习"));
        assertFalse(seen.toString(), seen.contains("手机拍出干净的夜景"));
        assertFalse(seen.toString(), seen.contains("李老师"));
    }
}
