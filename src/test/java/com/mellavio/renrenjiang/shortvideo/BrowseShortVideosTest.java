package com.mellavio.renrenjiang.shortvideo;

import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.Screens;
import com.mellavio.renrenjiang.ui.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Job 33: tab 2 shows the recommended short videos, and the followed lecturers' ones. */
@RunWith(RobolectricTestRunner.class)
public class BrowseShortVideosTest extends ShortVideoTestBase {

    @Test
    public void shortVideoTabShowsRecommendedThenFollowedVideos() {
        // 小张 (1003) follows 王老师 (1001)
        MainActivity main = loginToMain("zhang@example.com", "secret03");
        main.findViewById(R.id.rl_channel).performClick();
        Screens.settle(1500);
        List<String> shown = texts(main);
        assertTrue(shown.toString(), shown.contains("高音不破音的三个要点"));
        assertTrue(shown.toString(), shown.contains("手机拍出干净的夜景"));
        assertFalse("drafts are not recommended", shown.contains("共鸣练习（草稿）"));

        main.findViewById(R.id.tab_focus).performClick();
        Screens.settle(1500);
        shown = texts(main);
        assertTrue(shown.toString(), shown.contains("高音不破音的三个要点"));
        assertFalse("only followed lecturers' videos", shown.contains("人像构图的三分法"));
    }
}
