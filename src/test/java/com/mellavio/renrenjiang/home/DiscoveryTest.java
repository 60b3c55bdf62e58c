/*
 * Each test logs in through startMain, taps a home control, takes the intent that tap launched
 * with next, starts that activity with open, and checks the texts it shows. The second test edits
 * server.store before login, so the app reads the changed activities. The search test reuses
 * ChannelsTest.decimalCount to reject counts written with a trailing ".0".
 */
package com.mellavio.renrenjiang.home;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.viewpager.widget.ViewPager;

import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.Screens;
import com.mellavio.renrenjiang.mvp.mvpactivity.FeaturedCurriculumActivity;
import com.mellavio.renrenjiang.mvp.mvpactivity.HomePageLivingActivity;
import com.mellavio.renrenjiang.mvp.mvpactivity.NewClassCurriculumActivity;
import com.mellavio.renrenjiang.mvp.mvpactivity.SearchPlatformShowActivity;
import com.mellavio.renrenjiang.mvp.mvpactivity.UserColumnDetailActivity;
import com.mellavio.renrenjiang.ui.activity.MainActivity;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Jobs 14 and 16: all lives now, and search. */
public class DiscoveryTest extends HomeTestBase {

    /** Job 14: the Find feed's live strip opens all lives now, which lists the classes that are live; 全部 turns its page. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void allLivesNowListsLiveClasses() {
        MainActivity main = startMain("zhang@example.com", "secret03");
        holdFrames();
        View find = home(main).findFragment.getView();
        shown(find, "home_find_lives");
        tap(find, "全部直播");
        // next yields the intent the 全部直播 tap launched; open starts HomePageLivingActivity from
        // it.
        HomePageLivingActivity lives = open(HomePageLivingActivity.class, next(HomePageLivingActivity.class));
        List<String> texts = shown(lives, "all_lives");
        assertTrue(texts.toString(), texts.contains("夜景拍摄实战（直播）"));
        // Only classes that are live belong here, so the replay's title must be absent.
        assertTrue(texts.toString(), !texts.contains("气息与共鸣（回放）"));
        tap(lives, R.id.tv_all);
        // Tapping tv_all moves the pager from page 0 to page 1.
        assertEquals("全部 shows its page", 1, ((ViewPager) lives.findViewById(R.id.vp_fragmen_page)).getCurrentItem());
    }

    /** Job 14: with no class coming, all lives now still lists the classes that are live. */
    @Test
    public void allLivesNowWithNoClassComing() {
        // Status 3 on 502, 505 and 507 is how this test stages "no class coming"; it must run
        // before startMain so the first load already sees it.
        for (int id : new int[]{502, 505, 507}) {
            server.store.find("activities", "id", id).put("status", 3);
        }
        MainActivity main = startMain("zhang@example.com", "secret03");
        holdFrames();
        tap(home(main).findFragment.getView(), "全部直播");
        HomePageLivingActivity lives = open(HomePageLivingActivity.class, next(HomePageLivingActivity.class));
        List<String> texts = shown(lives, "all_lives_none_coming");
        assertTrue(texts.toString(), texts.contains("夜景拍摄实战（直播）"));
    }

    /** Job 16: the home search bar offers hot keywords and finds courses (with their prices) and columns, over the hot list. */
    @Test
    public void searchFindsCoursesAndColumns() {
        MainActivity main = startMain("zhang@example.com", "secret03");
        tap(home(main).getView(), R.id.rl_search);
        Intent intent = next(SearchPlatformShowActivity.class);
        // The home search bar must open the search screen in its "global" mode.
        assertEquals("global", intent.getStringExtra("search_type"));
        SearchPlatformShowActivity search = open(SearchPlatformShowActivity.class, intent);
        assertTrue(shown(search, "search_hot").contains("摄影"));

        ((EditText) search.findViewById(R.id.et_search)).setText("唱");
        tap(search, R.id.tv_search_search);
        pass(400);
        List<String> texts = shown(search, "search_results");
        assertTrue(texts.toString(), texts.contains("零基础学唱歌"));
        // A price keeps its decimals, so "￥29.9" must appear as is.
        assertTrue("a course's price keeps its fen: " + texts, texts.contains("￥29.9"));
        assertTrue("the hot list is gone", !search.findViewById(R.id.rl_history_and_hot).isShown());
        // decimalCount matches "999.0人气" or "999.0" but not "￥29.9", since neither of its patterns
        // fits a price with a "￥" sign.
        assertTrue(texts.toString(), texts.stream().noneMatch(ChannelsTest::decimalCount));

        // Tapping a found course must open its column detail page.
        tap(search.getWindow().getDecorView(), "零基础学唱歌");
        next(UserColumnDetailActivity.class);
    }
}
