/*
 * Checks the tab behind rl_favorite, a ViewPager. As the assertions show, its first page lists
 * bought courses, page 1 columns, page 2 private classes and page 3 services. Tests sign in to the
 * main screen, tap the tab, wait for the backend's answers and read the shown texts, switching
 * pages with setCurrentItem without animation. One test deletes a course through the UI and checks
 * the activity_subscriptions rows. Another inserts a private_teach_orders row into the server
 * store and pulls the page down to refresh it.
 */
package com.mellavio.renrenjiang.course;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.Screens;
import com.mellavio.renrenjiang.mvp.mvpactivity.AreadyBoughtActivity;
import com.mellavio.renrenjiang.mvp.mvpactivity.UserColumnDetailActivity;
import com.mellavio.renrenjiang.ui.activity.MainActivity;
import com.mellavio.renrenjiang.ui.activity.TrailerSubscribeWatchActivity;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Job 23: the Purchased tab (courses, columns, services) and its search. */
public class PurchasedTabTest extends CourseTestBase {

    /**
     * Job 23: tab 1 lists what the user bought, a page for each kind, each row opening its page; the courses' filters
     * choose ended or coming ones; its search finds one of them.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void purchasedTabAndSearch() throws java.io.IOException {
        MainActivity main = loginToMain("zhang@example.com", "secret03");
        Screens.tap(main.findViewById(R.id.rl_favorite));
        // passUntilShown polls every 500 ms for about ten seconds, since the list may fill late.
        passUntilShown(main, R.id.schedulu_viewpager, "流行歌曲演唱技巧");
        assertTrue(texts(main).toString(), texts(main).contains("流行歌曲演唱技巧"));
        assertFalse("no empty line above the bought courses", texts(main).contains("您还没有购买过课程哦～"));
        // The ended filter leaves no bought course, so the empty line shows; the coming filter
        // brings the course back.
        Screens.tap(main.findViewById(R.id.iv_finished));
        passUntilShown(main, R.id.schedulu_viewpager, "您还没有购买过课程哦～");
        assertFalse("the coming course is not among the ended ones", texts(main).contains("流行歌曲演唱技巧"));
        assertTrue(texts(main).toString(), texts(main).contains("您还没有购买过课程哦～"));
        Screens.tap(main.findViewById(R.id.iv_prevue));
        passUntilShown(main, R.id.schedulu_viewpager, "流行歌曲演唱技巧");
        assertTrue("the coming course is among the coming ones", texts(main).contains("流行歌曲演唱技巧"));
        Screens.capture(main, "purchased_courses_coming");
        ViewPager pages = main.findViewById(R.id.schedulu_viewpager);
        // rowShowing climbs from the title to its clickable parent or list row, which is what a
        // tap reaches.
        Screens.tap(rowShowing(pages, "流行歌曲演唱技巧"));
        TrailerSubscribeWatchActivity course = launch(next(), TrailerSubscribeWatchActivity.class);
        assertTrue("a bought course's row opens its page: " + texts(course), texts(course).contains("流行歌曲演唱技巧"));
        // false turns off smooth scrolling, so the page is current at once and only its load needs
        // the wait below.
        pages.setCurrentItem(1, false);
        pass(1000);
        assertTrue(texts(main).toString(), texts(main).contains("手机摄影进阶"));
        assertFalse("an unbought column is not listed", texts(main).contains("零基础学唱歌"));
        Screens.tap(rowShowing(pages, "手机摄影进阶"));
        assertEquals("a bought column's row opens it", UserColumnDetailActivity.class.getName(), next().getComponent().getClassName());
        // Page 3 holds services, and the order's service title is listed there.
        pages.setCurrentItem(3, false);
        pass(1000);
        assertTrue(texts(main).toString(), texts(main).contains("一对一声乐点评"));

        Screens.tap(main.findViewById(R.id.iv_schedulu_search));
        pass(300);
        AreadyBoughtActivity search = launch(next(), AreadyBoughtActivity.class);
        type(search, R.id.ed_search, "摄影");
        // The type selector opens first; 300 ms lets it show before its column choice is tapped.
        Screens.tap(search.findViewById(R.id.tv_seclect_type));
        pass(300);
        Screens.tap(search.findViewById(R.id.tv_coulum));
        pass(1000);
        assertTrue(texts(search).toString(), texts(search).contains("手机摄影进阶"));
    }

    /** Job 23: a course swiped aside on the tab and deleted (删除, confirmed) leaves the tab and the user's sign-ups. */
    @Test
    public void deleteACourseFromTheTab() {
        MainActivity main = loginToMain("zhang@example.com", "secret03");
        Screens.tap(main.findViewById(R.id.rl_favorite));
        pass(1500);
        ViewPager pages = main.findViewById(R.id.schedulu_viewpager);
        // swipeLeft moves the course row aside to uncover its 删除 button.
        swipeLeft(pages, "流行歌曲演唱技巧");
        Screens.tap(viewWithText(pages, "删除"));
        pass(300);
        // The confirm dialog's button with this id carries out the delete.
        Screens.tap(Screens.topDialog().findViewById(R.id.btn_into_push_notice));
        pass(1000);
        assertTrue("no sign-up left", rows("activity_subscriptions", "user_id", 1003).isEmpty());
        assertFalse(texts(main).toString(), texts(main).contains("流行歌曲演唱技巧"));
    }

    /** Job 23: the private-teaching page, empty at first, pulled down once a class is bought lists it and drops its empty line. */
    @Test
    public void privateClassesPulledDownAfterABuy() {
        MainActivity main = loginToMain("zhang@example.com", "secret03");
        Screens.tap(main.findViewById(R.id.rl_favorite));
        pass(1500);
        ViewPager pages = main.findViewById(R.id.schedulu_viewpager);
        pages.setCurrentItem(2, false);
        pass(1000);
        assertTrue(texts(main).toString(), texts(main).contains("您还没有购买私教哦"));
        // Inserted straight into the server store, so the already loaded page keeps showing its
        // empty line until it is refreshed.
        server.store.insert("private_teach_orders", backend.Json.obj("user_id", 1003, "pt_id", 701, "class_id", 7103, "joined_at", 1765000000));
        // Two parents up from the empty line is the page that holds the refresh layout
        // rf_info_column.
        View page = (View) viewWithText(pages, "您还没有购买私教哦").getParent().getParent();
        Screens.swipe(page.findViewById(R.id.rf_info_column), false);
        passUntilShown(main, R.id.schedulu_viewpager, "声乐小班 1班");
        assertTrue(texts(main).toString(), texts(main).contains("声乐小班 1班"));
        assertFalse("no empty line under the bought class", texts(main).contains("您还没有购买私教哦"));
    }
}
