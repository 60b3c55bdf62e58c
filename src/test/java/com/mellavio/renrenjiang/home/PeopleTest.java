/*
 * Robolectric tests that start the app with a saved login (startMain) and walk through user
 * search, lecturer homepages and a follow coupon, checking both the screen texts and the backend
 * store. Each step taps a view, takes the started intent with next(...) and starts that activity
 * with open(...), so the order tap, next, open must be kept. The helpers myFollows, lecturerPage
 * and channelLecturerPage build the shared paths to a page, and follows reads the server's
 * follower lists. The store is reset before each test, so each one starts from the same data.
 */
package com.mellavio.renrenjiang.home;

import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.Screens;
import com.mellavio.renrenjiang.model.bean.ColumnBean;
import com.mellavio.renrenjiang.mvp.mvpactivity.AllCourseListActivity;
import com.mellavio.renrenjiang.mvp.mvpactivity.ChildChannelActivity;
import com.mellavio.renrenjiang.mvp.mvpactivity.NewUserInfoMvpActivity;
import com.mellavio.renrenjiang.mvp.mvpactivity.SearchUserInfoActivity;
import com.mellavio.renrenjiang.mvp.mvpactivity.UserColumnDetailActivity;
import com.mellavio.renrenjiang.mvp.mvpfragment.SearchUserActivityFragemt;
import com.mellavio.renrenjiang.ui.activity.ConfirmPaymentActivity;
import com.mellavio.renrenjiang.ui.activity.MainActivity;
import com.mellavio.renrenjiang.ui.activity.MyFavoriteActivity;
import com.mellavio.renrenjiang.ui.activity.SearchActivity;
import com.mellavio.renrenjiang.ui.activity.TrailerSubscribeWatchActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 17 and 18: finding users, and a lecturer's homepage. */
public class PeopleTest extends HomeTestBase {

    /**
     * Reads the server's state, not the screen: it takes the lecturer's record by user_id and
     * checks whether its followers list holds the user id, so follows(1002, 1003) is true once
     * user 1003 follows lecturer 1002.
     */
    private static boolean follows(int lecturer, int user) {
        return ((List<?>) server.store.find("users", "user_id", lecturer).get("followers")).contains(user);
    }

    /** Mine -> 我的关注: the list of the lecturers the user follows. */
    private static MyFavoriteActivity myFollows() {
        // The tests below check follows and coupon receipts under user id 1003, the id they take
        // for this account.
        MainActivity main = startMain("zhang@example.com", "secret03");
        // Opens the Mine tab first, because the 我的关注 row sits on that tab.
        tap(main, R.id.rl_setting);
        tap(main, R.id.rl_my_favorite);
        // next(...) skips other started intents until it reaches MyFavoriteActivity, and open runs
        // its lifecycle and lets its loads answer.
        MyFavoriteActivity follows = open(MyFavoriteActivity.class, next(MyFavoriteActivity.class));
        // Waits, in up to 12 rounds of 400 ms, until 王老师 shows, so callers can read rows the list
        // has already bound.
        shownWith(follows, "user_follows", "王老师");
        return follows;
    }

    /** Job 17: the user search (as My follows opens it) lists users by nickname; a row's button follows one. */
    @Test
    public void userSearchFindsUsersAndFollowsOne() {
        MyFavoriteActivity follows = myFollows();
        // The title bar's right-hand button opens the search, and the intent must ask for the user
        // search type.
        tap(follows, R.id.tv_title_finish);
        Intent intent = next(SearchActivity.class);
        assertEquals(SearchActivity.SEARCH_TYPE_USER, intent.getStringExtra("search_type"));
        SearchActivity search = open(SearchActivity.class, intent);
        ((EditText) search.findViewById(R.id.et_search)).setText("李");
        // The tap's own 800 ms plus these 700 ms give the search time to answer before the list is
        // read.
        tap(search, R.id.tv_search_search);
        pass(700);
        ListView results = search.findViewById(R.id.lv_search);
        List<String> texts = shown(search, "user_search");
        assertTrue(texts.toString(), texts.contains("李老师"));
        // 王老师 is already followed, but must not show, because the nickname "李" does not match him.
        assertTrue(texts.toString(), !texts.contains("王老师"));

        // Only 王老师 is excluded, so the first row is taken to be 李老师, the lecturer 1002 whose
        // followers the next assertion checks.
        tap(results.getChildAt(0), R.id.iv_setting_favorite_follow);
        pass(200);
        assertTrue(follows(1002, 1003));
    }

    /** Job 17: the search of a channel's page finds lecturers; it tells when nobody matches, and a blank text searches nothing. */
    @Test
    public void channelUserSearchFindsLecturersOrSaysNobody() {
        startMain("zhang@example.com", "secret03");
        // The deep link opens channel 2 directly, without going through the Home tab.
        ChildChannelActivity channel = open(ChildChannelActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("renrenjiang://channel?id=2")));
        tap(channel, R.id.child_channel_search);
        SearchActivity search = open(SearchActivity.class, next(SearchActivity.class));
        EditText input = search.findViewById(R.id.et_search);
        // Text that is only spaces must leave the hint shown and the list hidden. There is no
        // extra pass here, so the state is checked right after the tap.
        input.setText("   ");
        tap(search, R.id.tv_search_search);
        assertEquals(View.VISIBLE, search.findViewById(R.id.rl_search_hint).getVisibility());
        assertEquals(View.GONE, search.findViewById(R.id.lv_search).getVisibility());

        // "赵" matches nobody, so the no-result toast layout shows in place of the list.
        input.setText("赵");
        tap(search, R.id.tv_search_search);
        pass(700);
        assertEquals(View.VISIBLE, search.findViewById(R.id.ll_search_toast).getVisibility());
        assertEquals(View.GONE, search.findViewById(R.id.lv_search).getVisibility());

        input.setText("李");
        tap(search, R.id.tv_search_search);
        pass(700);
        List<String> texts = shown(search, "channel_user_search");
        assertTrue(texts.toString(), texts.contains("李老师"));
        assertTrue(texts.toString(), !texts.contains("小张"));
    }

    /** Job 18: a lecturer of My follows opens their homepage: columns, courses, services; follow toggles on the server. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void lecturerHomepageShowsCoursesAndFollows() {
        // lecturerPage opens 王老师, user 1001. The missing 编辑资料 shows that this is someone else's
        // page, not the user's own.
        NewUserInfoMvpActivity page = lecturerPage();
        List<String> texts = shown(page, "lecturer_homepage");
        assertTrue(texts.toString(), texts.contains("王老师") && !texts.contains("编辑资料"));
        // The user already follows 1001, so the first tap unfollows and the second follows again.
        // Each pass(200) lets the request reach the store before it is checked.
        tap(page, R.id.cb_liver_info_follow_btn);
        pass(200);
        assertTrue("a tap unfollows", !follows(1001, 1003));
        tap(page, R.id.cb_liver_info_follow_btn);
        pass(200);
        assertTrue(follows(1001, 1003));

        // Tabs are found by their label text, and tap climbs up to the nearest view that has a
        // click listener.
        tap(page.getWindow().getDecorView(), "服务");
        texts = shown(page, "lecturer_homepage_services");
        assertTrue(texts.toString(), texts.contains("一对一声乐点评"));
        tap(page.getWindow().getDecorView(), "专栏");
        texts = shown(page, "lecturer_homepage_columns");
        assertTrue(texts.toString(), texts.contains("零基础学唱歌"));

        tap(page, R.id.iv_title_share);
        // The share panel is a PopupWindow, so its views are read from the latest popup, not from
        // the activity's window.
        View panel = shadowOf(app()).getLatestPopupWindow().getContentView();
        assertTrue(shown(panel, "lecturer_homepage_share").containsAll(List.of("微信", "朋友圈", "QQ")));
        tap(panel.findViewById(R.id.ll_share_wechat));
        assertTrue("the share panel closes", !shadowOf(app()).getLatestPopupWindow().isShowing());
    }

    /** Job 18: the homepage's rows show the lecturer's courses; a column row opens it; 全部课程 lists all their courses. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void lecturerHomepageOpensColumnAndAllCourses() {
        NewUserInfoMvpActivity page = lecturerPage();
        List<String> texts = shown(page, "lecturer_homepage_courses");
        assertTrue(texts.toString(), texts.contains("合唱排练公开课（直播）"));
        // row(...) returns the list item itself, so the tap goes to the adapter's row and not to a
        // child text.
        tap(row(page, "全部课程"));
        AllCourseListActivity all = open(AllCourseListActivity.class, next(AllCourseListActivity.class));
        texts = shownWith(all, "lecturer_all_courses", "流行歌曲演唱技巧");
        assertTrue(texts.toString(), texts.contains("呼吸练习（音频）") && !texts.contains("夜景拍摄实战（直播）"));
        tap(all.getWindow().getDecorView(), "流行歌曲演唱技巧");
        // Tapping a course passes its id as activity_id; here 505 is expected for 流行歌曲演唱技巧.
        assertEquals(505, next(TrailerSubscribeWatchActivity.class).getIntExtra("activity_id", 0));
        tap(page.getWindow().getDecorView(), "专栏");
        tap(row(page, "零基础学唱歌"));
        // The column row hands the whole column over as a Serializable extra, and its id must be
        // 301.
        assertEquals(301, ((ColumnBean.ColumnsBean) next(UserColumnDetailActivity.class).getSerializableExtra("columnBean")).getId());
    }

    /** The list row that shows text. */
    private static View row(NewUserInfoMvpActivity page, String text) {
        View v = find(page.getWindow().getDecorView(), text);
        assertTrue("\"" + text + "\" is shown", v != null);
        // Walks up the parents until the parent is an AdapterView, so the view returned is the row
        // the adapter created around the text.
        while (!(v.getParent() instanceof AdapterView)) {
            v = (View) v.getParent();
        }
        return v;
    }

    /** The homepage of 王老师, opened from My follows. */
    private static NewUserInfoMvpActivity lecturerPage() {
        MyFavoriteActivity follows = myFollows();
        // shownById returns the first visible profile image in the follows list, which is 王老师's
        // row from myFollows.
        tap(follows.findViewById(R.id.lv_setting_favorite), R.id.iv_setting_profile);
        Intent intent = next(NewUserInfoMvpActivity.class);
        NewUserInfoMvpActivity page = open(NewUserInfoMvpActivity.class, intent);
        // More time on top of open's 1200 ms, for the homepage's several loads to answer.
        pass(1500);
        return page;
    }

    /** Job 18: 李老师 gives a coupon for a follow: the red envelope stands for + 关注; its tap follows and takes the coupon, once, which lowers his column's checkout. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void followCouponFollowsAndIsTakenOnce() {
        startMain("zhang@example.com", "secret03");
        NewUserInfoMvpActivity page = channelLecturerPage();
        shown(page, "lecturer_follow_coupon");
        // While a follow coupon is offered, the red envelope stands in for the follow button,
        // which stays hidden.
        assertEquals(View.GONE, page.findViewById(R.id.cb_liver_info_follow_btn).getVisibility());
        tap(page, R.id.iv_follow_the_red_envelope);
        pass(300);
        assertTrue(follows(1002, 1003));
        // The receipt for coupon 921 must name user 1003, which shows the tap took the coupon as
        // well as the follow.
        assertEquals(1003, server.store.find("coupon_receipts", "coupon_id", 921).get("user_id"));
        assertTrue(shown(Screens.topDialog().getWindow().getDecorView(), "lecturer_follow_coupon_taken").contains("满10元可用"));

        // Opening the page again reloads it from the server: the envelope is gone, so the coupon
        // is offered only once, and the follow button shows as checked.
        page = channelLecturerPage();
        assertEquals(View.GONE, page.findViewById(R.id.iv_follow_the_red_envelope).getVisibility());
        assertEquals(View.VISIBLE, page.findViewById(R.id.cb_liver_info_follow_btn).getVisibility());
        assertTrue("the page shows the follow", ((android.widget.CompoundButton) page.findViewById(R.id.cb_liver_info_follow_btn)).isChecked());
        tap(page.getWindow().getDecorView(), "专栏");
        tap(row(page, "人像摄影精修课"));
        UserColumnDetailActivity column = open(UserColumnDetailActivity.class, next(UserColumnDetailActivity.class));
        tap(column, R.id.ll_red);   // the strip: 您有优惠券，用券后仅需 ¥...
        ConfirmPaymentActivity checkout = open(ConfirmPaymentActivity.class, next(ConfirmPaymentActivity.class));
        // The column's checkout must show 34.9 once the coupon is applied.
        assertEquals("the coupon lowers his column's checkout", "34.9", ((TextView) checkout.findViewById(R.id.tv_pay_price)).getText().toString());
    }

    /** The homepage of 李老师, the hot lecturer of the photography channel's page. */
    private static NewUserInfoMvpActivity channelLecturerPage() {
        ChildChannelActivity channel = open(ChildChannelActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("renrenjiang://channel?id=2")));
        shownWith(channel, "channel_page", "热门讲师");
        // Taps the parent of the on-screen popularity text, which is the hot lecturer's item.
        tap((View) onScreen(channel.getWindow().getDecorView(), R.id.tv_channel_popularity).getParent());
        NewUserInfoMvpActivity page = open(NewUserInfoMvpActivity.class, next(NewUserInfoMvpActivity.class));
        pass(1500);
        return page;
    }

    /** The view of that id that is on screen (the channel's pager keeps the neighbour channel's page beside it). */
    private static View onScreen(View v, int id) {
        // getGlobalVisibleRect is false for views outside the visible screen, so the neighbour
        // page the pager keeps beside this one is skipped. Visibility flags are not checked here,
        // unlike in shownById.
        if (v.getId() == id && v.getGlobalVisibleRect(new Rect())) {
            return v;
        }
        // The instanceof check sits in the loop condition, so a view that is not a group ends the
        // search at once.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = onScreen(((ViewGroup) v).getChildAt(i), id);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Job 18: the homepage's search finds that lecturer's courses, not other lecturers'. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void homepageSearchFindsOnlyThatLecturersCourses() {
        NewUserInfoMvpActivity page = lecturerPage();
        shown(page, "lecturer_homepage_search");
        tap(page, R.id.iv_search);
        Intent intent = next(SearchUserInfoActivity.class);
        // The search is scoped to the lecturer through the user_id extra, 1001 for 王老师.
        assertEquals(1001, intent.getIntExtra("user_id", 0));
        SearchUserInfoActivity search = open(SearchUserInfoActivity.class, intent);
        ((EditText) search.findViewById(R.id.et_search)).setText("（直播）");
        tap(search, R.id.tv_search_search);
        List<String> texts = shownWith(search, "lecturer_search_results", "合唱排练公开课（直播）");
        assertTrue(texts.toString(), texts.contains("合唱排练公开课（直播）"));
        assertTrue(texts.toString(), !texts.contains("夜景拍摄实战（直播）"));
        TabLayout tabs = search.findViewById(R.id.tb_tabla_view);
        // Tab 2 must hold only titles matching "（直播）", so this lecturer's courses without that
        // text do not show.
        tap(tabs.getTabAt(2).view);
        texts = shown(search, "lecturer_search_courses"); // every tab: courses, short videos, private teaching
        assertTrue(texts.toString(), !texts.contains("流行歌曲演唱技巧") && !texts.contains("一分钟学会腹式呼吸") && !texts.contains("声乐一对一"));
        // The tap is limited to the result fragment's own view, because the same title can appear
        // in other fragments of the activity.
        tap(search.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof SearchUserActivityFragemt).findFirst().get().getView(), "发声练习（直播）");
        assertEquals(501, next(TrailerSubscribeWatchActivity.class).getIntExtra("activity_id", 0));

        ((EditText) search.findViewById(R.id.et_search)).setText("声乐");
        tap(search, R.id.tv_search_search);
        // After a new search for "声乐", tab 5 lists services, and a live course that does not match
        // must not show.
        tap(tabs.getTabAt(5).view);
        texts = shownWith(search, "lecturer_search_services", "一对一声乐点评");
        assertTrue(texts.toString(), texts.contains("一对一声乐点评") && texts.contains("声乐学员内部课") && !texts.contains("合唱排练公开课（直播）"));
    }

    /** Job 18: leaving the homepage's search (back) while its search still runs closes it without a crash. */
    @Test
    public void leavingTheHomepageSearchWhileItRuns() {
        NewUserInfoMvpActivity page = lecturerPage();
        tap(page, R.id.iv_search);
        // Built directly rather than with open, so the controller stays at hand to drive pause,
        // stop and destroy.
        ActivityController<SearchUserInfoActivity> search = Robolectric.buildActivity(SearchUserInfoActivity.class, next(SearchUserInfoActivity.class)).setup();
        pass(1200);
        ((EditText) search.get().findViewById(R.id.et_search)).setText("声乐");
        // No pass after this tap, so the search is still running when back is pressed.
        Screens.tap(search.get().findViewById(R.id.tv_search_search));
        search.get().onBackPressed();
        search.pause().stop().destroy();
        // Lets the search's answer arrive after the activity is destroyed. The test passes if
        // nothing throws and the activity reports it is destroyed.
        pass(1200);
        assertTrue(search.get().isDestroyed());
    }
}
