/*
 * Drives course pages the way a student does: log in, open a course by its push link, tap its
 * sign-up control, then check both the screen and the backend store. Each test waits with pass
 * after a tap so the page's requests can be answered before anything is asserted. openCourse and
 * signUp are shared by every test, so the page and its sign-up control are always reached the same
 * way. followTheLecturer and paidCourseGoesToCheckout change the store before logging in, so the
 * page reads those changes when it loads.
 */
package com.mellavio.renrenjiang.course;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.Screens;
import com.mellavio.renrenjiang.model.bean.WatchActivityBean;
import com.mellavio.renrenjiang.mvp.mvpactivity.NewUserInfoMvpActivity;
import com.mellavio.renrenjiang.mvp.mvpactivity.NewVideoWatchActivity;
import com.mellavio.renrenjiang.ui.activity.ConfirmPaymentActivity;
import com.mellavio.renrenjiang.ui.activity.TrailerSubscribeWatchActivity;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;
import org.robolectric.shadows.ShadowToast;

import backend.Json;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Job 20: a course's page and its sign-up: free, paid (checkout) and password courses. */
public class CourseSignUpTest extends CourseTestBase {

    /** The course page as the app's push link opens it. */
    private static TrailerSubscribeWatchActivity openCourse(int id) {
        // The id goes into the link's query as id=; the class given is the page the link is
        // expected to open.
        return push("renrenjiang://activity?id=" + id, TrailerSubscribeWatchActivity.class);
    }

    private static TextView signUp(TrailerSubscribeWatchActivity page) {
        return page.findViewById(R.id.trailer_subscribe_watch_signup);
    }

    /** Job 20: a free live course is signed up for at once, and its live room opens. */
    @Test
    public void signUpForAFreeCourse() {
        login("zhang@example.com", "secret03");
        TrailerSubscribeWatchActivity page = openCourse(506);
        assertTrue(texts(page).toString(), texts(page).contains("合唱排练公开课（直播）"));
        assertEquals("立即报名", signUp(page).getText().toString());

        Screens.tap(signUp(page));
        // The wait lets the sign-up answer come back before the store and the next started screen
        // are read.
        pass(1500);
        // Exactly one matching subscription means the single tap signed up once, with no duplicate
        // row for this user and course.
        assertEquals(1, server.store.where("activity_subscriptions", s -> Integer.valueOf(1003).equals(s.get("user_id"))
                && Integer.valueOf(506).equals(s.get("activity_id"))).size());
        assertEquals(NewVideoWatchActivity.class.getName(), next().getComponent().getClassName());
        assertEquals("进入直播", signUp(page).getText().toString());
    }

    /**
     * Job 20: a course still to come counts down to its start in days, hours, minutes and seconds; the page's follow
     * button follows its lecturer and says so; the page stays; its lecturer's row opens the homepage.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void followTheLecturer() throws java.io.IOException {
        // The start is now plus 2 days and 3 hours (2×86400000 + 3×3600000 = 183600000 ms),
        // written as local time with seconds, before the page opens and reads it.
        row("activities", "id", 502).put("start_time", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                .format(new java.util.Date(System.currentTimeMillis() + 2 * 86400000L + 3 * 3600000L)));
        login("zhang@example.com", "secret03");
        TrailerSubscribeWatchActivity page = openCourse(502);
        Screens.capture(page, "course_page");
        String countdown = String.join("", Screens.texts(page.findViewById(R.id.triler_subscribe_watch_status)));
        // The hours may read 2 or 3: if even a second passes before the page draws, 2 days 3 h 0 m
        // 0 s becomes 2 days 2 h 59 m 59 s.
        assertTrue(countdown, countdown.matches("距开课还有 2 天 [23] 时 \\d+ 分 \\d+ 秒"));
        TextView word = page.findViewById(R.id.triler_subscribe_watch_lecturer2_attention_text);
        assertEquals("+ 关注", word.getText().toString());
        android.widget.ImageView follow = page.findViewById(R.id.triler_subscribe_watch_lecturer2_attention);
        Screens.tap(follow);
        pass(1000);
        // The follow is checked first in the store, as follower 1003 added to user 1002's list,
        // and then on screen by the icon and the word.
        assertTrue(((java.util.List<?>) server.store.find("users", "user_id", 1002).get("followers")).contains(1003));
        // getCreatedFromResId gives the resource the icon's drawable was loaded from, so this
        // tells whether the followed picture replaced the plain one.
        assertEquals(R.drawable.triler_subscribe_watch_followed, org.robolectric.Shadows.shadowOf(follow.getDrawable()).getCreatedFromResId());
        assertEquals("已关注", word.getText().toString());
        assertTrue(!page.isFinishing());
        Screens.tap(page.findViewById(R.id.triler_subscribe_watch_lecturer));
        assertEquals(NewUserInfoMvpActivity.class.getName(), next().getComponent().getClassName());
    }

    /**
     * A paid course goes to checkout with the course; a buyer holding its coupon is told the price after it, and the
     * tip's 立即购买 goes to checkout too, its close takes it away.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void paidCourseGoesToCheckout() throws java.io.IOException {
        // Coupon 902 takes 5.0 off course 501, and the receipt gives it to user 1003; both are
        // stored before the page loads, so the holder sees the tip.
        server.store.insert("coupons", Json.obj("id", 902, "code", "VOICE5", "target_type", "activity", "target_id", 501, "amount", 5.0, "count", 10, "user_id", 1001));
        server.store.insert("coupon_receipts", Json.obj("coupon_id", 902, "user_id", 1003, "kind", "coupon", "received_at", 1765000000));
        login("zhang@example.com", "secret03");
        TrailerSubscribeWatchActivity page = openCourse(501);
        Screens.tap(signUp(page));
        pass(500);
        // Checkout must be started for a result rather than with a plain start, and it must carry
        // the course as its bean.
        Intent checkout = startedForResult(page, ConfirmPaymentActivity.class).intent;
        assertEquals("activity", checkout.getStringExtra("intent_2payconfirm_paytype"));
        assertEquals(501, ((WatchActivityBean) checkout.getSerializableExtra("watchActivityBean")).getActivity().getId());

        ShadowWindowManagerImpl windows = Shadow.extract(page.getWindowManager());
        // The coupon tip is not a dialog: it is a view added to the page's window manager, found
        // as the one that holds tv_period.
        View tip = windows.getViews().stream().filter(v -> v.findViewById(R.id.tv_period) != null).findFirst().orElse(null);
        assertNotNull("the coupon tip is shown", tip);
        Screens.capture(tip, "course_coupon_tip");
        assertEquals("使用优惠券后仅需 ¥14.9 元", String.join("", Screens.texts(tip)));
        Screens.tap(tip.findViewById(R.id.iv_goto_pay));
        assertEquals(501, ((WatchActivityBean) startedForResult(page, ConfirmPaymentActivity.class).intent
                .getSerializableExtra("watchActivityBean")).getActivity().getId());
        Screens.tap(tip.findViewById(R.id.iv_close));
        // Closing the tip removes its view from the window manager, so it is no longer listed
        // there.
        assertFalse("the tip is closed", windows.getViews().contains(tip));
    }

    /** A password course asks for its password: a wrong one is refused, the right one signs up. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void passwordCourse() throws java.io.IOException {
        login("zhang@example.com", "secret03");
        TrailerSubscribeWatchActivity page = openCourse(507);
        Screens.tap(signUp(page));
        pass(500);
        // The password prompt is whichever dialog is on top after the tap; its texts must be the
        // title and both buttons only.
        Dialog ask = Screens.topDialog();
        Screens.capture(ask.getWindow().getDecorView(), "course_password");
        assertEquals("[提示, 取消, 确定]", Screens.texts(ask.getWindow().getDecorView()).toString());
        assertTrue("it asks for the password", ask.findViewById(R.id.et_dialog_password).isShown());
        ((TextView) ask.findViewById(R.id.et_dialog_password)).setText("1234");
        Screens.tap(ask.findViewById(R.id.tv_card_positive_button));
        pass(1000);
        // A wrong password is refused with the toast, and the store holds no subscription for
        // course 507.
        assertEquals("您输入的密码不正确", ShadowToast.getTextOfLatestToast());
        assertTrue(server.store.where("activity_subscriptions", s -> Integer.valueOf(507).equals(s.get("activity_id"))).isEmpty());

        ((TextView) ask.findViewById(R.id.et_dialog_password)).setText("8888");
        // The same dialog is used for the second try, so a refusal leaves it open for another
        // password.
        Screens.tap(ask.findViewById(R.id.tv_card_positive_button));
        pass(1500);
        // After the right password, exactly one subscription exists, and the control then reads
        // 已报名.
        assertEquals(1, server.store.where("activity_subscriptions", s -> Integer.valueOf(507).equals(s.get("activity_id"))).size());
        assertEquals("已报名", signUp(page).getText().toString());
    }
}
