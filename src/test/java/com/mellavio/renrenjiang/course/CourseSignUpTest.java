package com.mellavio.renrenjiang.course;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.Screens;
import com.mellavio.renrenjiang.model.bean.WatchActivityBean;
import com.mellavio.renrenjiang.mvp.mvpactivity.NewVideoWatchActivity;
import com.mellavio.renrenjiang.ui.activity.ConfirmPaymentActivity;
import com.mellavio.renrenjiang.ui.activity.TrailerSubscribeWatchActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Job 20: a course's page and its sign-up: free, paid (checkout) and password courses. */
public class CourseSignUpTest extends CourseTestBase {

    /** The course page as the app's push link opens it. */
    private static TrailerSubscribeWatchActivity openCourse(int id) {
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
        pass(1500);
        assertEquals(1, server.store.where("activity_subscriptions", s -> Integer.valueOf(1003).equals(s.get("user_id"))
                && Integer.valueOf(506).equals(s.get("activity_id"))).size());
        assertEquals(NewVideoWatchActivity.class.getName(), next().getComponent().getClassName());
        assertEquals("进入直播", signUp(page).getText().toString());
    }

    /** Job 20: the course page's follow button follows its lecturer; the button shows it and the page stays. */
    @Test
    public void followTheLecturer() {
        login("zhang@example.com", "secret03");
        TrailerSubscribeWatchActivity page = openCourse(502);
        android.widget.ImageView follow = page.findViewById(R.id.triler_subscribe_watch_lecturer2_attention);
        Screens.tap(follow);
        pass(1000);
        assertTrue(((java.util.List<?>) server.store.find("users", "user_id", 1002).get("followers")).contains(1003));
        assertEquals(R.drawable.triler_subscribe_watch_followed, org.robolectric.Shadows.shadowOf(follow.getDrawable()).getCreatedFromResId());
        assertTrue(!page.isFinishing());
    }

    /** A paid course goes to checkout with the course. */
    @Test
    public void paidCourseGoesToCheckout() {
        login("zhang@example.com", "secret03");
        TrailerSubscribeWatchActivity page = openCourse(501);
        Screens.tap(signUp(page));
        pass(500);
        Intent checkout = startedForResult(page, ConfirmPaymentActivity.class).intent;
        assertEquals("activity", checkout.getStringExtra("intent_2payconfirm_paytype"));
        assertEquals(501, ((WatchActivityBean) checkout.getSerializableExtra("watchActivityBean")).getActivity().getId());
    }

    /** A password course asks for its password: a wrong one is refused, the right one signs up. */
    @Test
    public void passwordCourse() {
        login("zhang@example.com", "secret03");
        TrailerSubscribeWatchActivity page = openCourse(507);
        Screens.tap(signUp(page));
        pass(500);
        Dialog ask = Screens.topDialog();
        ((TextView) ask.findViewById(R.id.et_dialog_password)).setText("1234");
        Screens.tap(ask.findViewById(R.id.tv_card_positive_button));
        pass(1000);
        assertEquals("您输入的密码不正确", ShadowToast.getTextOfLatestToast());
        assertTrue(server.store.where("activity_subscriptions", s -> Integer.valueOf(507).equals(s.get("activity_id"))).isEmpty());

        ((TextView) ask.findViewById(R.id.et_dialog_password)).setText("8888");
        Screens.tap(ask.findViewById(R.id.tv_card_positive_button));
        pass(1500);
        assertEquals(1, server.store.where("activity_subscriptions", s -> Integer.valueOf(507).equals(s.get("activity_id"))).size());
        assertEquals("已报名", signUp(page).getText().toString());
    }
}
