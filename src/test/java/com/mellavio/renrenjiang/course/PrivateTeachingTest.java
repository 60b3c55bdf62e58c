/*
 * Walks a private-teaching course as a student reaches it. lecturerPage signs in and goes through
 * Mine and the follows list to the lecturer's homepage. openCourse then opens the 私教 tab and the
 * course row, and is called again on the same page to see the course after buying. The first test
 * pays through ConfirmPaymentActivity and pay and checks the new private_teach_orders and
 * private_teach_classes rows. It then follows the class screens, signs in as the lecturer and
 * opens the course by a push link. The second test holds the server store's lock so the class
 * page's answers wait while its share panel is used.
 */
package com.mellavio.renrenjiang.course;

import android.view.View;
import android.widget.TextView;

import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.Screens;
import com.mellavio.renrenjiang.tximcore.ui.ChatActivity;
import com.mellavio.renrenjiang.mvp.mvpactivity.AllStudentListActivity;
import com.mellavio.renrenjiang.mvp.mvpactivity.NewUserInfoMvpActivity;
import com.mellavio.renrenjiang.mvp.mvpactivity.PrivetaStuDetailActivity;
import com.mellavio.renrenjiang.mvp.mvpactivity.PrivetaTeaDetailActivity;
import com.mellavio.renrenjiang.mvp.mvpactivity.SmartClassStuDetailActivity;
import com.mellavio.renrenjiang.ui.activity.ConfirmPaymentActivity;
import com.mellavio.renrenjiang.ui.activity.MainActivity;
import com.mellavio.renrenjiang.ui.activity.MyFavoriteActivity;
import com.mellavio.renrenjiang.ui.fragment.NewSettingFragment;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 24: a private-teaching course as a student sees it: sign up, pay, and join a class. */
public class PrivateTeachingTest extends CourseTestBase {

    /** The homepage of the lecturer 王老师, as a student follows it: Mine -> 我的关注 -> the lecturer. */
    private static NewUserInfoMvpActivity lecturerPage(String email, String password) {
        MainActivity main = loginToMain(email, password);
        NewSettingFragment mine = tab(main, R.id.rl_setting, NewSettingFragment.class);
        Screens.tap(mine.getView().findViewById(R.id.rl_my_favorite));
        MyFavoriteActivity follows = launch(next(), MyFavoriteActivity.class);
        Screens.tap(rowShowing(follows.getWindow().getDecorView(), "王老师"));
        NewUserInfoMvpActivity page = launch(next(), NewUserInfoMvpActivity.class);
        // launch already lets 1200 ms pass; this extra wait gives the homepage's rows time to show
        // before they are looked up.
        pass(1500);
        return page;
    }

    /** The course as the student opens it from that homepage: its 私教 tab, then the course's row. */
    private static PrivetaStuDetailActivity openCourse(NewUserInfoMvpActivity page) {
        Screens.tap(rowShowing(page.getWindow().getDecorView(), "私教"));
        // The tab's click must run before the course's row can be found under the page.
        pass(300);
        Screens.tap(rowShowing(page.getWindow().getDecorView(), "声乐一对一"));
        return launch(next(), PrivetaStuDetailActivity.class);
    }

    /**
     * Job 24: signing up pays for the course; the student enters their class, still being taught,
     * and its student list; the lecturer's push link shows the class among those being taught.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void signUpPayAndJoinAClass() throws java.io.IOException {
        NewUserInfoMvpActivity page = lecturerPage("zhang@example.com", "secret03");
        PrivetaStuDetailActivity course = openCourse(page);
        Screens.capture(course, "private_teach_course");
        assertTrue(texts(course).toString(), texts(course).contains("声乐一对一"));
        // Compares the resource the follow icon's drawable was made from, not the drawable itself.
        assertEquals("小张 follows 王老师: the icon says so", R.drawable.triler_subscribe_watch_followed,
                shadowOf(((android.widget.ImageView) course.findViewById(R.id.iv_flow)).getDrawable()).getCreatedFromResId());
        Screens.tap(course.findViewById(R.id.rl_send_message));
        ChatActivity chat = launch(next(), ChatActivity.class);
        Screens.capture(chat, "private_teach_chat");
        Screens.tap(chat.findViewById(R.id.iv_back));
        // The course screen stays open under the chat and is used for signing up next.
        assertTrue("the chat with the lecturer closes", chat.isFinishing());
        TextView signUp = course.findViewById(R.id.tv_subscribe);
        assertEquals("报名", signUp.getText().toString());

        Screens.tap(signUp);
        pass(300);
        // The course page starts the payment form for a result; the form is built from that
        // intent.
        ConfirmPaymentActivity confirm = start(ConfirmPaymentActivity.class, startedForResult(course, ConfirmPaymentActivity.class).intent);
        type(confirm, R.id.et_payment_name, "张三");
        type(confirm, R.id.et_payment_phone, "13800000003");
        Screens.tap(confirm.findViewById(R.id.tv_pay_or_apply_for));
        pass(1500);
        // pay runs the payment SDK's screen answering success and hands its result back to the
        // form.
        assertEquals("success", pay(confirm, "success"));
        assertTrue(dialogTexts().toString(), dialogTexts().contains("支付成功! 支付金额：299元"));

        List<Map<String, Object>> enrolled = rows("private_teach_orders", "user_id", 1003);
        // Exactly one order for user 1003, so its class_id names the class just joined.
        assertEquals(1, enrolled.size());
        Map<String, Object> cls = row("private_teach_classes", "id", enrolled.get(0).get("class_id"));
        // 701 is the course whose push link and shared page the rest of this file opens.
        assertEquals(701, cls.get("pt_id"));
        PrivetaStuDetailActivity again = openCourse(page);
        // The reopened course lists the class by the name read from the backend row.
        assertTrue(texts(again).toString(), texts(again).contains(String.valueOf(cls.get("name"))));

        Screens.tap(again.findViewById(R.id.tv_enter_class));
        SmartClassStuDetailActivity classPage = launch(next(), SmartClassStuDetailActivity.class);
        pass(1000);
        Screens.capture(classPage, "private_teach_class");
        // The class page titles the class as its name followed by 班级.
        assertTrue(texts(classPage).toString(), texts(classPage).contains(cls.get("name") + "班级"));
        assertFalse("a class being taught has not ended", texts(classPage).toString().contains("已结课"));
        Screens.tap(classPage.findViewById(R.id.rl_all_student));
        AllStudentListActivity students = launch(next(), AllStudentListActivity.class);
        assertTrue(texts(students).toString(), texts(students).contains("小张"));

        login("wang@example.com", "secret01");
        // push resolves the link through the package manager and asserts that the lecturer's
        // detail screen is the one the manifest names.
        PrivetaTeaDetailActivity teacher = push("renrenjiang://privateteach?id=701", PrivetaTeaDetailActivity.class);
        assertTrue(texts(teacher).toString(), texts(teacher).contains(String.valueOf(cls.get("name"))));
    }

    /** A class's page shared before its detail arrives: the page stays, and once the detail is in, the class's link is copied. */
    @Test
    public void classSharedBeforeItsDetailArrives() {
        PrivetaStuDetailActivity course = openCourse(lecturerPage("zhang@example.com", "secret03"));
        Screens.tap(rowShowing(course.getWindow().getDecorView(), "声乐一对一班级 1班"));
        android.content.Intent open = next();
        SmartClassStuDetailActivity classPage;
        View panel;
        synchronized (server.store) {   // the server answers only once 分享 and 复制链接 are tapped
            // Built directly rather than through start, so no 1200 ms wait is spent while the
            // answers are held; frames only idles the main looper.
            classPage = org.robolectric.Robolectric.buildActivity(SmartClassStuDetailActivity.class, open).setup().get();
            frames();
            Screens.tap(classPage.findViewById(R.id.iv_title_share));
            frames();
            // The share panel is a PopupWindow, so it is read from the latest popup rather than
            // from the activity's views.
            panel = shadowOf(app()).getLatestPopupWindow().getContentView();
            // This first copy tap comes before the class detail has arrived; the page must survive
            // it.
            Screens.tap(panel.findViewById(R.id.ll_copy_address));
        }
        // Outside the lock the held answers can come in.
        pass(1500);
        // The second tap copies the link now that the class detail is in.
        Screens.tap(panel.findViewById(R.id.ll_copy_address));
        assertEquals(server.url() + "/pages/privateteach/701", String.valueOf(((android.content.ClipboardManager) app()
                .getSystemService(android.content.Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText()));
    }

    /** The phone draws its next frames (the server's answers stay held). */
    private static void frames() {
        // Runs only the main-looper tasks due within the next 100 ms.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
    }
}
