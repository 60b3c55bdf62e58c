package com.mellavio.renrenjiang.home;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.mvp.mvpactivity.NewUserInfoMvpActivity;
import com.mellavio.renrenjiang.mvp.mvpactivity.SearchUserInfoActivity;
import com.mellavio.renrenjiang.ui.activity.SearchActivity;

import org.junit.Test;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Jobs 17 and 18: finding users, and a lecturer's homepage. */
public class PeopleTest extends HomeTestBase {

    private static boolean follows(int lecturer, int user) {
        return ((List<?>) server.store.find("users", "user_id", lecturer).get("followers")).contains(user);
    }

    /** Job 17: the user search (as My follows opens it) lists users by nickname; a row's button follows one. */
    @Test
    public void userSearchFindsUsersAndFollowsOne() {
        startMain("zhang@example.com", "secret03");
        SearchActivity search = open(SearchActivity.class,
                new Intent(app(), SearchActivity.class).putExtra("search_type", SearchActivity.SEARCH_TYPE_USER));
        ((EditText) search.findViewById(R.id.et_search)).setText("李");
        search.findViewById(R.id.tv_search_search).performClick();
        pass(1500);
        ListView results = search.findViewById(R.id.lv_search);
        List<String> texts = shown(search, "user_search");
        assertTrue(texts.toString(), texts.contains("李老师"));
        assertTrue(texts.toString(), !texts.contains("王老师"));

        results.getChildAt(0).findViewById(R.id.iv_setting_favorite_follow).performClick();
        pass(1000);
        assertTrue(follows(1002, 1003));
    }

    /** The user search tells when nobody matches, and a blank text sends no search at all. */
    @Test
    public void userSearchWithNoMatchSaysSoAndBlankSearchesNothing() {
        startMain("zhang@example.com", "secret03");
        SearchActivity search = open(SearchActivity.class,
                new Intent(app(), SearchActivity.class).putExtra("search_type", SearchActivity.SEARCH_TYPE_USER));
        EditText input = search.findViewById(R.id.et_search);
        input.setText("   ");
        search.findViewById(R.id.tv_search_search).performClick();
        pass(800);
        assertEquals(View.VISIBLE, search.findViewById(R.id.rl_search_hint).getVisibility());
        assertEquals(View.GONE, search.findViewById(R.id.lv_search).getVisibility());

        input.setText("赵");
        search.findViewById(R.id.tv_search_search).performClick();
        pass(1500);
        assertEquals(View.VISIBLE, search.findViewById(R.id.ll_search_toast).getVisibility());
        assertEquals(View.GONE, search.findViewById(R.id.lv_search).getVisibility());
    }

    /** Job 18: a lecturer's homepage (a pushed link) shows the lecturer and their live course; follow reaches the server. */
    @Test
    public void lecturerHomepageShowsCoursesAndFollows() {
        startMain("zhang@example.com", "secret03");
        NewUserInfoMvpActivity page = open(NewUserInfoMvpActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("renrenjiang://user?id=1002")));
        pass(1500);
        List<String> texts = shown(page, "lecturer_homepage");
        assertTrue(texts.toString(), texts.contains("李老师"));
        assertTrue(texts.toString(), texts.contains("夜景拍摄实战（直播）"));

        page.findViewById(R.id.cb_liver_info_follow_btn).performClick();
        pass(1000);
        assertTrue(follows(1002, 1003));

        page.findViewById(R.id.cb_liver_info_follow_btn).performClick();
        pass(1000);
        assertTrue("a second tap unfollows", !follows(1002, 1003));
    }

    /** Job 18: the homepage's search finds that lecturer's courses, not other lecturers'. */
    @Test
    public void homepageSearchFindsOnlyThatLecturersCourses() {
        startMain("zhang@example.com", "secret03");
        NewUserInfoMvpActivity page = open(NewUserInfoMvpActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("renrenjiang://user?id=1002")));
        pass(1500);
        shown(page, "lecturer_homepage_search");
        page.findViewById(R.id.iv_search).performClick();
        Intent intent = next(SearchUserInfoActivity.class);
        assertEquals(1002, intent.getIntExtra("user_id", 0));
        SearchUserInfoActivity search = open(SearchUserInfoActivity.class, intent);
        ((EditText) search.findViewById(R.id.et_search)).setText("（直播）");
        search.findViewById(R.id.tv_search_search).performClick();
        List<String> texts = shownWith(search, "lecturer_search_results", "夜景拍摄实战（直播）");
        assertTrue(texts.toString(), texts.contains("夜景拍摄实战（直播）"));
        assertTrue(texts.toString(), !texts.contains("合唱排练公开课（直播）"));
    }
}
