/*
 * Robolectric tests that drive the lecturer's tools the way a user reaches them: sign in, open the
 * main screen's Mine tab, then tap through each screen, following the intents each screen starts.
 * Most tests end by reading the backend's store (row, rows, server.store) and the last toast, so
 * they check what reached the server, not only what the screen shows. Shared helpers near the end
 * do the repeated walks: to the feedback screen, the application form, the lecturer centre, and
 * the column or training camp choice. Other helpers fill an entry dialog (enter), turn the date
 * wheels (pickDay with wheels), and hand a made-up editor result back to the service form
 * (answer). Each walk builds every screen with Robolectric from the intent its parent started, so
 * the steps must run in the order a user would take them.
 */
package com.mellavio.renrenjiang.lecturer;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.Screens;
import com.mellavio.renrenjiang.mvp.mvpactivity.AddCourseActivity;
import com.mellavio.renrenjiang.mvp.mvpactivity.CreateColumnDataActivity;
import com.mellavio.renrenjiang.mvp.mvpactivity.CreateCouserActivity;
import com.mellavio.renrenjiang.mvp.mvpactivity.CreateNewCloumnSettingActivity;
import com.mellavio.renrenjiang.mvp.mvpactivity.CreateTrainingCamp2Activity;
import com.mellavio.renrenjiang.mvp.mvpactivity.CreateTrainingCampActivity1;
import com.mellavio.renrenjiang.mvp.mvpactivity.CreateTrainingCmpSettingActivity;
import com.mellavio.renrenjiang.mvp.mvpactivity.CreateNewColumn1Activity;
import com.mellavio.renrenjiang.mvp.mvpactivity.CreateNewColumn2Activity;
import com.mellavio.renrenjiang.mvp.mvpactivity.UserColumnDetailActivity;
import com.mellavio.renrenjiang.mvp.mvpactivity.CreateSmartCouserAtivity;
import com.mellavio.renrenjiang.mvp.mvpactivity.CreateSmartCouser2Activity;
import com.mellavio.renrenjiang.mvp.mvpactivity.CreateSmartCouser1;
import com.mellavio.renrenjiang.mvp.mvpactivity.PrivetaTeaDetailActivity;
import com.mellavio.renrenjiang.mvp.mvpactivity.ApplyCertifiedLecturerActivity;
import com.mellavio.renrenjiang.mvp.mvpactivity.ApplyLicenseNewActivity;
import com.mellavio.renrenjiang.mvp.mvpactivity.CertifiedLecturerLiveRoomInfoActivity;
import com.mellavio.renrenjiang.mvp.mvpactivity.CourseInsTrainEditActivity;
import com.mellavio.renrenjiang.mvp.mvpactivity.CreateColumnAndTrainingCampActivity;
import com.mellavio.renrenjiang.mvp.mvpactivity.MyPrivateTeacherActivity;
import com.mellavio.renrenjiang.mvp.mvpactivity.MySettingColumnActivity;
import com.mellavio.renrenjiang.mvp.mvpactivity.NewLecturerCenterActivity;
import com.mellavio.renrenjiang.mvp.mvpactivity.PublishAndEditServiceActivity;
import com.mellavio.renrenjiang.mvp.mvpactivity.ServiceListActivity;
import com.mellavio.renrenjiang.mvp.mvpactivity.SmartClassTeaDetailActivity;
import com.mellavio.renrenjiang.ui.activity.AboutActivity;
import com.mellavio.renrenjiang.ui.activity.ChooseTeacherActivity;
import com.mellavio.renrenjiang.ui.activity.EditDescriptionSynchysisActivity;
import com.mellavio.renrenjiang.ui.activity.FeedbackActivity;
import com.mellavio.renrenjiang.ui.activity.MainActivity;
import com.mellavio.renrenjiang.ui.activity.PhotoSelectActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import backend.Json;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 59-65: the lecturer's tools, opened as the lecturer centre opens them, against the backend replacement. */
@RunWith(RobolectricTestRunner.class)
public class LecturerToolsTest extends LecturerTestBase {

    /** Job 65: Mine -> 设置 -> 意见反馈: the lecturer writes feedback with a phone number; it is stored and the screen closes. */
    @Test
    public void sendFeedback() {
        // Signed in as the seeded lecturer 王老师, the walk goes Mine, then 设置 (AboutActivity), then
        // 意见反馈.
        FeedbackActivity screen = feedbackScreen();
        type(screen, R.id.et_advice_content, "直播时希望能看到观众人数");
        type(screen, R.id.et_advice_address, "13800000001");
        // The title bar's finish view is the send button; tap also lets time pass so the request
        // can complete before the store is read.
        tap(screen, R.id.tv_title_finish);

        // The feedback is looked up by user 1001, the lecturer who wrote it, so the assertion
        // after it reads as the request having arrived.
        Map<String, Object> sent = row("feedbacks", "user_id", 1001);
        assertNotNull("the feedback reached the server", sent);
        // The stored content is the advice followed directly by the phone number, with no
        // separator between them, as this expected string shows.
        assertEquals("直播时希望能看到观众人数13800000001", sent.get("content"));
        // isFinishing is true once the screen has called finish, which is how the test sees that
        // it closed.
        assertTrue("the screen closes", screen.isFinishing());
    }

    /** A feedback without a valid phone number is not sent. */
    @Test
    public void feedbackNeedsAPhoneNumber() {
        FeedbackActivity screen = feedbackScreen();
        type(screen, R.id.et_advice_content, "建议");
        // Five digits is too short for a phone number; the form must refuse it before sending.
        type(screen, R.id.et_advice_address, "12345");
        tap(screen, R.id.tv_title_finish);

        // The toast is the only sign the user gets; the check after it makes sure nothing reached
        // the feedbacks table.
        assertEquals("请填入正确的手机号", lastToast());
        assertTrue(server.store.table("feedbacks").isEmpty());
    }

    /** Job 59: a student taps Mine -> 认证讲师, gives live room, class, identity and a phone code; the first application makes them a lecturer. */
    @Test
    public void applyToBeALecturer() {
        // applicationForm has already filled in the live room's name, introduction and class, so
        // this form only needs identity and contact fields.
        ApplyLicenseNewActivity form = applicationForm();
        type(form, R.id.et_applylicense_personal_username, "张小明");
        type(form, R.id.et_applylicense_personal_wx, "zhang-wx");
        type(form, R.id.et_tiktok, "zhang-dy");
        type(form, R.id.et_applylicense_personal_phone, "13800000003");
        // Tapping the code button makes the backend record a code for that number; smsInbox then
        // reads that recorded code back.
        tap(form, R.id.tv_apply_lincense_getverification_code);
        String code = server.smsInbox("13800000003");
        assertNotNull("the code was sent to the phone", code);
        // The code read from the backend is typed in, just as a user would copy it from a text
        // message.
        type(form, R.id.et_apply_lincense_verification_code, code);
        tap(form, R.id.iv_submit);

        // The application is found by user 1003, the seeded student.
        Map<String, Object> app = row("lecturer_applications", "user_id", 1003);
        assertNotNull("the application reached the server", app);
        assertEquals("张小明", app.get("realname"));
        // 音乐 comes from the class chosen in the dialog during applicationForm, not from this form.
        assertEquals("音乐", app.get("classification"));
        // The users row's lecturer flag turning true shows that the first application is enough to
        // make the student a lecturer.
        assertEquals(Boolean.TRUE, row("users", "user_id", 1003).get("lecturer"));
        Intent centre = started(form, NewLecturerCenterActivity.class);
        // getIntExtra's default is 0, so a missing extra fails this check instead of passing by
        // accident.
        assertEquals(1, centre.getIntExtra("type", 0));
    }

    /** A wrong phone code is refused: the user stays a student. */
    @Test
    public void applicationNeedsTheRightCode() {
        ApplyLicenseNewActivity form = applicationForm();
        type(form, R.id.et_applylicense_personal_username, "张小明");
        type(form, R.id.et_applylicense_personal_wx, "zhang-wx");
        type(form, R.id.et_tiktok, "zhang-dy");
        type(form, R.id.et_applylicense_personal_phone, "13800000003");
        // No code was asked for in this test, so 000000 cannot match any code the backend sent.
        type(form, R.id.et_apply_lincense_verification_code, "000000");
        tap(form, R.id.iv_submit);
        // The flag must still be FALSE, not merely absent; the seeded student row carries it.
        assertEquals(Boolean.FALSE, row("users", "user_id", 1003).get("lecturer"));
        // The form stays open, so the user can correct the code.
        assertTrue(!form.isFinishing());
    }

    /** Job 60: Mine -> 讲师中心 shows the lecturer's income, courses and followers. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void lecturerCentre() throws IOException {
        // A paid column order from the student to the lecturer is added with paid_at set to now in
        // epoch seconds (milliseconds divided by 1000), so it counts toward today's income.
        server.store.insert("orders", Json.obj("order_no", "T1", "user_id", 1003, "vender_id", 1001, "target_type", "column",
                "target_id", 301, "amount", "99", "order_status", 1, "paid_at", System.currentTimeMillis() / 1000));
        NewLecturerCenterActivity centre = centre();
        // NATIVE graphics mode lets capture draw a real picture of the screen.
        Screens.capture(centre, "lecturer_centre");
        List<String> shown = texts(centre);
        // The expected counts are read from the store, not written as fixed numbers, so the checks
        // still hold when the seeded activities or columns change.
        int courses = rows("activities", "user_id", 1001).size();
        assertTrue("the figures: " + shown, shown.contains("课程数 " + courses));
        assertTrue(shown.contains("专栏数 " + rows("columns", "user_id", 1001).size()));
        // The follower count is fixed at 1 by the seeded data.
        assertTrue(shown.contains("关注数 1"));
        assertTrue(shown.contains("王老师"));
        // The income view's text is parsed as a number; text that is not a number throws, and the
        // test fails there.
        double today = Double.parseDouble(((android.widget.TextView) centre.findViewById(R.id.tv_today_income)).getText().toString());
        // The check is at least 99, not exactly 99, because other seeded orders may also fall on
        // today.
        assertTrue("today's income counts the order paid today: " + today, today >= 99);
    }

    /** Job 60: a lecturer who has set no picture still sees the lecturer centre's figures. */
    @Test
    public void lecturerCentreWithoutPicture() {
        // The lecturer's stored avatar is cleared before the centre loads, so the screen gets a
        // user with no picture.
        row("users", "user_id", 1001).put("avatar", null);
        List<String> shown = texts(centre());
        assertTrue("the figures: " + shown, shown.contains("王老师") && shown.contains("关注数 1"));
    }

    /** Mine -> 专栏 (which lists the lecturer's column) -> 创建: the choice between a column and a training camp. */
    private static CreateColumnAndTrainingCampActivity createChoice() {
        // mine signs in again with the lecturer's account and leaves the main screen on the Mine
        // tab.
        MainActivity main = mine("wang@example.com", "secret01");
        tap(main, R.id.rl_my_column);
        MySettingColumnActivity columns = follow(main, MySettingColumnActivity.class);
        // The seeded column 零基础学唱歌 must be listed before 创建 is tapped; this shows the list loaded
        // from the backend.
        assertTrue("my column: " + texts(columns), texts(columns).contains("零基础学唱歌"));
        tap(columns, R.id.ll_add_btn);
        // The return value is the screen that offers two choices; callers tap either its column
        // button or its training camp button.
        return follow(columns, CreateColumnAndTrainingCampActivity.class);
    }

    /**
     * Job 61: Mine -> 专栏 lists the lecturer's columns; 创建 -> 创建专栏 with a name and a price creates a new column, its camp dates,
     * headcount and sign-up deadline set on the way; its introduction, audience, notes and invited lecturer parts open.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void createColumn() throws IOException {
        CreateColumnAndTrainingCampActivity choice = createChoice();
        tap(choice, R.id.tv_create_column);

        CreateNewColumn1Activity first = follow(choice, CreateNewColumn1Activity.class);
        // enter taps the row, types into the entry dialog's field, and confirms with the dialog's
        // 确定 button.
        enter(first, R.id.rl_edit_column_title, "声乐进阶训练");
        // a headcount typed with its unit is not a number: the form goes on, with no limit set
        enter(first, R.id.rl_column_people, "30人");
        // With no number accepted, the row shows 不限制人数 (no limit).
        assertTrue(texts(first).toString(), texts(first).contains("不限制人数"));
        // The price is entered as 128; the stored column must later hold 128.0.
        enter(first, R.id.rl_column_price, "128");
        tap(first, R.id.cd_create_next);
        CreateNewColumn2Activity second = follow(first, CreateNewColumn2Activity.class);
        // The second step shows the title that was entered in the first, so the value was carried
        // between the two screens.
        assertTrue(texts(second).contains("声乐进阶训练"));

        // 介绍: the introduction's editor (with 插入图片), the audience and the purchase notes
        shadowOf(app()).grantPermissions(android.Manifest.permission.CAMERA, android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                android.Manifest.permission.READ_EXTERNAL_STORAGE);
        // tapTo taps the introduction row, lets time pass, then opens the last
        // CreateColumnDataActivity that was started.
        CreateColumnDataActivity about = tapTo(second.findViewById(R.id.rl_edit_column_introduction), CreateColumnDataActivity.class);
        Screens.capture(about, "lecturer_column_about");
        EditDescriptionSynchysisActivity editor = tapTo(about.findViewById(R.id.rl_column_content), EditDescriptionSynchysisActivity.class);
        Screens.capture(editor, "lecturer_column_description");
        tap(editor, R.id.rl_richedit_insert_image);
        // started takes the next intent the editor started and fails unless that intent is for the
        // photo picker; the picker itself is never opened.
        started(editor, PhotoSelectActivity.class);
        tap(about, R.id.rl_column_fit_people);
        // The audience row opens its editor for a result with edit_type 3; the default 0 would
        // mean the extra is missing.
        assertEquals(3, shadowOf(about).getNextStartedActivityForResult().intent.getIntExtra("edit_type", 0));
        tap(about, R.id.rl_buy_kown);
        // The purchase notes row uses edit_type 4, so the one editor screen can tell the two parts
        // apart.
        assertEquals(4, shadowOf(about).getNextStartedActivityForResult().intent.getIntExtra("edit_type", 0));

        // 邀请讲师: switched on, its lecturer row opens the lecturers to choose from
        CreateColumnDataActivity invite = tapTo(second.findViewById(R.id.rl_invited), CreateColumnDataActivity.class);
        // The invite toggle is switched on first; the lecturer row is tapped only after that.
        tap(invite, R.id.tlb_invited_activity);
        Screens.capture(invite, "lecturer_column_invite");
        // The chosen lecturer row is expected to start the lecturer picker, which the next line
        // checks.
        tap(invite, R.id.rl_invited_activity);
        started(invite, ChooseTeacherActivity.class);

        // 更多设置: the headcount and the sign-up deadline
        CreateNewCloumnSettingActivity settings = tapTo(second.findViewById(R.id.rl_column_setting), CreateNewCloumnSettingActivity.class);
        // A plain 30, unlike the 30人 typed earlier, is a number and is kept as the headcount.
        enter(settings, R.id.rl_column_people, "30");
        tap(settings, R.id.rl_column_endtime);
        // The deadline dialog's end-time row opens the date wheels that pickDay turns.
        tap(Screens.topDialog().findViewById(R.id.rl_end_time));
        pickDay(20);
        // After pickDay confirms the wheels, the outer dialog's own 确定 button is tapped as well.
        tap(Screens.topDialog().findViewById(R.id.tv_sure));
        Screens.capture(settings, "lecturer_column_settings");
        assertTrue(texts(settings).toString(), texts(settings).containsAll(List.of("报名人数限制", "30 人", "报名截止时间")));
        // Confirming the settings screen gives the headcount and deadline to the column's second
        // step before upload.
        tap(settings, R.id.tv_sure);

        // Uploading from the second step is the only step that writes the column; every check
        // after it reads the stored row.
        tap(second, R.id.tv_upload_message);
        Map<String, Object> made = row("columns", "title", "声乐进阶训练");
        assertNotNull("the column was created: " + lastToast(), made);
        assertEquals(1001, made.get("user_id"));
        // The price is read through Number with a tolerance of 0.001, so it matches whether the
        // store keeps it as an integer or a decimal.
        assertEquals(128.0, ((Number) made.get("price")).doubleValue(), 0.001);
        // The headcount comes from the settings screen, which confirms the earlier 30人 entry left
        // no trace.
        assertEquals(30, ((Number) made.get("max_subscription")).intValue());
        // A deadline of 20 days ahead must be stored as epoch seconds that fall on that calendar
        // day.
        assertDaysAhead(20, made.get("subscribe_end_at"));
    }

    /** Job 61: 创建 -> 创建训练营 with a name, its opening and closing days, a price and a sign-up deadline creates a training camp. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void createTrainingCamp() throws IOException {
        CreateColumnAndTrainingCampActivity choice = createChoice();
        tap(choice, R.id.tv_create_training_camp);

        CreateTrainingCampActivity1 first = follow(choice, CreateTrainingCampActivity1.class);
        enter(first, R.id.rl_edit_column_title, "暑期声乐训练营");
        enter(first, R.id.rl_column_price, "299");
        // 开营时间: the opening and closing rows each open their date wheel
        tap(first, R.id.rl_class_end_time);
        View dates = Screens.topDialog().getWindow().getDecorView();
        Screens.capture(dates, "lecturer_camp_dates");
        tap(dates.findViewById(R.id.rl_start_time));
        // The opening day is set to tomorrow, and the closing day below to 30 days ahead.
        pickDay(1);
        tap(Screens.topDialog().findViewById(R.id.rl_end_time));
        pickDay(30);
        tap(Screens.topDialog().findViewById(R.id.tv_sure));
        // 训练营设置: the sign-up deadline
        CreateTrainingCmpSettingActivity settings = tapTo(first.findViewById(R.id.rl_setting), CreateTrainingCmpSettingActivity.class);
        tap(settings, R.id.rl_column_endtime);
        View deadline = Screens.topDialog().getWindow().getDecorView();
        Screens.capture(deadline, "lecturer_camp_deadline");
        tap(deadline.findViewById(R.id.rl_end_time));
        pickDay(20);
        tap(Screens.topDialog().findViewById(R.id.tv_sure));
        Screens.capture(settings, "lecturer_camp_settings");
        tap(settings, R.id.tv_sure);

        // The dates and deadline set so far travel with the first step into the second.
        tap(first, R.id.cd_create_next);
        CreateTrainingCamp2Activity second = follow(first, CreateTrainingCamp2Activity.class);
        // a closing day before the opening day is refused there too
        tap(second, R.id.rl_class_end_time);
        tap(Screens.topDialog().findViewById(R.id.rl_end_time));
        pickDay(0);
        tap(Screens.topDialog().findViewById(R.id.tv_sure));
        tap(second, R.id.tv_upload_message);
        Map<String, Object> made = row("columns", "title", "暑期声乐训练营");
        assertNotNull("the training camp was created: " + lastToast(), made);
        // The three dates are stored as epoch seconds and checked by calendar day, so the time of
        // day picked does not matter.
        assertDaysAhead(1, made.get("started_at"));
        assertDaysAhead(30, made.get("stopped_at"));
        assertDaysAhead(20, made.get("subscribe_end_at"));
    }

    /** Job 61: a training camp's name of exactly 50 characters, the most its entry allows, is kept. */
    @Test
    public void trainingCampNameOfTheFullLengthIsKept() {
        CreateColumnAndTrainingCampActivity choice = createChoice();
        tap(choice, R.id.tv_create_training_camp);
        CreateTrainingCampActivity1 first = follow(choice, CreateTrainingCampActivity1.class);
        // This name is the longest the title entry takes; the test checks it comes back whole, not
        // cut short.
        String name = "暑期声乐训练营：从零基础的发声练习到舞台演唱，三十天系统提升歌唱技巧与舞台表现力，名师每天陪练和指导";
        enter(first, R.id.rl_edit_column_title, name);
        assertTrue(texts(first).toString(), texts(first).contains(name));
    }

    /** The live-course form: the paid image offers the price input and its presets, the free image takes them away. */
    @Test
    public void liveCoursePriceOnlyForAPaidCourse() {
        loginLecturer();
        // start opens the live-course form straight from an intent, not through the main screen.
        CreateCouserActivity form = start(CreateCouserActivity.class);
        tap(form, R.id.iv_create_couse_all);
        // isShown needs the view and all its parents to be visible, so a price view hidden inside
        // a hidden container also counts as not shown.
        assertTrue("a paid course is priced", form.findViewById(R.id.tv_price).isShown() && form.findViewById(R.id.rg_select).isShown());
        tap(form, R.id.iv_create_couse_free);
        assertTrue("a free course has no price", !form.findViewById(R.id.tv_price).isShown() && !form.findViewById(R.id.rg_select).isShown());
    }

    /** Job 62: 专栏 counts a column's own and bound courses; its 课程管理 lists its courses; 添加已有课程 offers those in no column, and one is added. */
    @Test
    public void manageColumnCourses() {
        // mine leaves the lecturer on the Mine tab; the store is edited before the column list is
        // opened.
        MainActivity main = mine("wang@example.com", "secret01");
        // Course 502 is bound to column 301 before the list loads, so the list's count must
        // include bound courses as well as the column's own.
        row("activities", "id", 502).put("bind_column_id", 301);
        tap(main, R.id.rl_my_column);
        MySettingColumnActivity columns = follow(main, MySettingColumnActivity.class);
        // The expected count adds the courses whose column_id is 301 to those whose bind_column_id
        // is 301; for example, 2 own courses plus the one bound here gives 共3期.
        int courses = rows("activities", "column_id", 301).size() + rows("activities", "bind_column_id", 301).size();
        assertTrue("its own and bound courses: " + texts(columns), texts(columns).contains("共" + courses + "期"));
        // Tapping the column's title goes up to its clickable row, which opens the column's detail
        // page.
        tapText(columns.getWindow().getDecorView(), "零基础学唱歌");
        UserColumnDetailActivity column = follow(columns, UserColumnDetailActivity.class);
        tap(column, R.id.rl_column_classmanager);
        CourseInsTrainEditActivity edit = follow(column, CourseInsTrainEditActivity.class);
        assertTrue("a course of the column: " + texts(edit), texts(edit).contains("发声练习（直播）"));

        tap(edit, R.id.tv_add);
        // In the dialog that 添加 opens, the row for adding existing courses is chosen.
        tap(Screens.topDialog().findViewById(R.id.rl_add_couser));
        AddCourseActivity add = follow(edit, AddCourseActivity.class);
        List<String> offered = texts(add);
        assertTrue("the courses in no column: " + offered, offered.contains("合唱排练公开课（直播）") && offered.contains("声乐学员内部课"));
        // A course already in the column is not offered again.
        assertTrue(!offered.contains("发声练习（直播）"));
        tapRow(add.getWindow().getDecorView(), "声乐学员内部课");
        tap(add, R.id.tv_title_finish);
        // Once the choice is confirmed, the chosen course's row, 507, holds column 301.
        assertEquals(301, row("activities", "id", 507).get("column_id"));
    }

    /**
     * Job 63: Mine -> 私教 lists the lecturer's private teaching, each with its own count of classes; 创建私教 -> 一对一 with title,
     * price, lessons and classes creates one, whose page offers to share it and edit it.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void createPrivateTeaching() throws IOException {
        MainActivity main = mine("wang@example.com", "secret01");
        tap(main, R.id.rl_privatetea);
        MyPrivateTeacherActivity mine = follow(main, MyPrivateTeacherActivity.class);
        // The small-class tab is shown first; its seeded course 声乐小班课 reports two classes open for
        // sign-up.
        assertTrue("the small class has opened two classes: " + texts(mine), texts(mine).containsAll(List.of("声乐小班课", "2班招生中")));
        // tapTab draws a few frames as time passes, so the pager finishes turning before the
        // one-to-one tab's texts are read.
        tapTab(mine.getWindow().getDecorView(), "一对一");
        assertTrue("the one-to-one one: " + texts(mine), texts(mine).contains("1班招生中"));
        tapText(mine.getWindow().getDecorView(), "声乐一对一");
        PrivetaTeaDetailActivity detail = follow(mine, PrivetaTeaDetailActivity.class);
        assertTrue("its page: " + texts(detail), texts(detail).containsAll(List.of("一对一详情", "当前第1班")));
        // 创建 is tapped on the list screen, not on the detail page opened above, which stays
        // unused.
        tap(mine, R.id.tv_create);
        CreateSmartCouserAtivity kind = follow(mine, CreateSmartCouserAtivity.class);
        tap(kind, R.id.tv_create_oto);

        CreateSmartCouser2Activity form = follow(kind, CreateSmartCouser2Activity.class);
        assertTrue(texts(form).contains("创建私教"));
        // Trying to go on with an empty form gives the missing-title toast and opens no next step.
        tap(form, R.id.cd_create_next);
        assertEquals("请填写私教标题", lastToast());
        enter(form, R.id.rl_smart_couser_name, "流行唱法一对一");
        // The price, lesson count and class count are typed straight into fields, unlike the
        // title, which goes through an entry dialog.
        type(form, R.id.et_smart_couser_price, "399");
        type(form, R.id.et_class_num, "6");
        type(form, R.id.et_active_classes, "3");
        tap(form, R.id.cd_create_next);
        CreateSmartCouser1 details = follow(form, CreateSmartCouser1.class);
        // Going on from the second step is what creates the private teaching in the store.
        tap(details, R.id.cd_create_next);

        Map<String, Object> made = row("private_teaches", "title", "流行唱法一对一");
        assertNotNull("the private teaching was created: " + lastToast(), made);
        assertEquals(1001, made.get("user_id"));

        // its page opens offering to share it; 私教设置 offers its two editors
        PrivetaTeaDetailActivity page = follow(details, PrivetaTeaDetailActivity.class);
        // The share tip is the dialog on top when the new page opens.
        View tip = Screens.topDialog().getWindow().getDecorView();
        assertTrue(Screens.texts(tip).toString(), Screens.texts(tip).containsAll(List.of("一对一创建成功", "微信好友", "朋友圈")));
        Screens.capture(tip, "lecturer_private_share_tip");
        tap(tip.findViewById(R.id.ll_share_wx));
        // The test phone has no WeChat installed, so the share is refused with a toast.
        assertEquals("a phone without WeChat says so", "抱歉，您暂未安装该应用！", lastToast());
        tap(page, R.id.rl_class_edit);
        View settings = Screens.topDialog().getWindow().getDecorView();
        Screens.capture(settings, "lecturer_private_settings");
        tap(settings.findViewById(R.id.ll_class_edit));
        // The first editor in 私教设置 reopens the creation form for this record.
        Intent edit = started(page, CreateSmartCouser2Activity.class);
        // The record's id reaches the form as a String extra named plid.
        assertEquals(String.valueOf(made.get("id")), edit.getStringExtra("plid"));
        // The settings dialog is opened again, because choosing the first editor closed it.
        tap(page, R.id.rl_class_edit);
        tap(Screens.topDialog().findViewById(R.id.ll_private_edit));
        // The second editor opens the detail step with isedit set to true; its default of false
        // would fail here.
        assertTrue(started(page, CreateSmartCouser1.class).getBooleanExtra("isedit", false));
    }

    /** Job 63: a price typed as a bare decimal point reads as 0. in the new private teaching's form. */
    @Test
    public void privateTeachingPriceStartingWithAPoint() {
        MainActivity main = mine("wang@example.com", "secret01");
        tap(main, R.id.rl_privatetea);
        MyPrivateTeacherActivity mine = follow(main, MyPrivateTeacherActivity.class);
        tap(mine, R.id.tv_create);
        CreateSmartCouserAtivity kind = follow(mine, CreateSmartCouserAtivity.class);
        tap(kind, R.id.tv_create_oto);
        CreateSmartCouser2Activity form = follow(kind, CreateSmartCouser2Activity.class);
        // A price that starts with a bare point is typed straight into the field.
        type(form, R.id.et_smart_couser_price, ".");
        // The field now reads 0., so the form added the leading zero while the text was being
        // typed.
        assertEquals("0.", ((android.widget.EditText) form.findViewById(R.id.et_smart_couser_price)).getText().toString());
    }

    /** Job 63: the private teaching's share panel turns to its card tab and back to its link tab. */
    @Test
    public void sharePanelTabsOfAPrivateTeaching() {
        MainActivity main = mine("wang@example.com", "secret01");
        tap(main, R.id.rl_privatetea);
        MyPrivateTeacherActivity mine = follow(main, MyPrivateTeacherActivity.class);
        tapTab(mine.getWindow().getDecorView(), "一对一");
        tapText(mine.getWindow().getDecorView(), "声乐一对一");
        PrivetaTeaDetailActivity page = follow(mine, PrivetaTeaDetailActivity.class);
        // The share button shows a popup window; its content view is read from the application's
        // latest popup.
        tap(page, R.id.iv_title_share);
        View panel = shadowOf(page.getApplication()).getLatestPopupWindow().getContentView();
        tap(panel.findViewById(R.id.tv_tab_divider_right));
        // The card tab is tapped first and then the link tab, so the check after it covers turning
        // back, not only the starting state.
        tap(panel.findViewById(R.id.tv_tab_divider_left));
        assertTrue(Screens.texts(panel).toString(), Screens.texts(panel).contains("分享课程链接"));
        // The copy-link row is shown only while the link tab is active.
        assertTrue(panel.findViewById(R.id.ll_copy_address).isShown());
    }

    /**
     * Job 63: 私教 -> the course -> its class: 添加课程 makes two chosen courses its lessons; one swiped aside and removed
     * (移除, confirmed) leaves it.
     */
    @Test
    public void classLessons() {
        MainActivity main = mine("wang@example.com", "secret01");
        tap(main, R.id.rl_privatetea);
        MyPrivateTeacherActivity mine = follow(main, MyPrivateTeacherActivity.class);
        tapTab(mine.getWindow().getDecorView(), "一对一");
        tapText(mine.getWindow().getDecorView(), "声乐一对一");
        PrivetaTeaDetailActivity course = follow(mine, PrivetaTeaDetailActivity.class);
        // The class row sits in a list, so tapRow climbs to that list's row and taps it the way a
        // finger would.
        tapRow(course.getWindow().getDecorView(), "声乐一对一班级 1班");
        // The class screen is kept as a controller, not just its activity, so the test can pause
        // and resume it by hand.
        ActivityController<SmartClassTeaDetailActivity> shown = Robolectric.buildActivity(SmartClassTeaDetailActivity.class,
                started(course, SmartClassTeaDetailActivity.class)).setup();
        SmartClassTeaDetailActivity cls = shown.get();
        passTime(1500);
        // Adding lessons opens a dialog; its add-course row opens the course picker.
        tap(cls, R.id.tv_add_couser);
        tapInDialog(R.id.rl_add_couser);
        AddCourseActivity choose = follow(cls, AddCourseActivity.class);
        // Two courses are picked; each tap goes to the picker's row, which marks the course as
        // chosen.
        tapRow(choose.getWindow().getDecorView(), "合唱排练公开课（直播）");
        tapRow(choose.getWindow().getDecorView(), "声乐学员内部课");
        tap(choose, R.id.tv_title_finish);
        // The class screen is paused while the picker's result is handed back and resumed after,
        // as happens when a real screen closes, so its code that runs on resume works with the
        // result in place.
        shown.pause();
        returnTo(cls, choose);
        shown.resume();
        passTime(1500);
        assertTrue(texts(cls).toString(), texts(cls).containsAll(List.of("合唱排练公开课（直播）", "声乐学员内部课")));
        // Course 506 now belongs to class 7101, the seeded class behind the 1班 row.
        assertEquals(7101, row("activities", "id", 506).get("class_id"));

        View lessons = cls.findViewById(R.id.lv_class_list);
        // The lesson's row is swiped left to show its 移除 button.
        swipeLeft(lessons, "声乐学员内部课");
        tap(viewWithText(lessons, "移除"));
        // Removing asks for confirmation; 确定 in that dialog performs the removal.
        tapText(Screens.topDialog().getWindow().getDecorView(), "确定");
        assertEquals("移除成功", lastToast());
        // The lesson's class_id goes back to null, not to some other class.
        assertTrue("the lesson left the class", row("activities", "id", 507).get("class_id") == null);
        // Only the removed lesson leaves the list; the other lesson added here stays.
        assertTrue(texts(cls).toString(), !texts(cls).contains("声乐学员内部课") && texts(cls).contains("合唱排练公开课（直播）"));
    }

    /** Job 64: centre -> 服务管理 lists the lecturer's services; 创建服务 publishes a new paid one with its poster. */
    @Test
    public void publishService() throws IOException {
        NewLecturerCenterActivity centre = centre();
        tap(centre, R.id.ll_service_manage);
        ServiceListActivity list = follow(centre, ServiceListActivity.class);
        assertTrue("my service: " + texts(list), texts(list).contains("一对一声乐点评"));

        // 创建服务 is found by its text, since the test reaches it through the list's visible words.
        tapText(list.getWindow().getDecorView(), "+ 创建服务");
        PublishAndEditServiceActivity form = follow(list, PublishAndEditServiceActivity.class);
        // answer skips each editor screen: it taps the row and hands back the value a user would
        // have typed there.
        answer(form, R.id.rl_user_service_edit_name, new Intent().putExtra("resultData", "声乐考级辅导"));
        answer(form, R.id.rl_user_service_edit_detail, new Intent().putExtra("resultData", "针对考级曲目逐句指导"));
        // Price and unit are joined by @; the stored unit 次 checked below comes from the part
        // after it.
        answer(form, R.id.rl_user_service_edit_price, new Intent().putExtra("resultData", "199@次"));
        // poster writes an 8 by 8 PNG into the cache, and its path is handed back the way the
        // photo picker would return it.
        answer(form, R.id.iv_user_service_edit_photo, new Intent().putExtra("photoPath", poster().getPath()));
        // mailed with no stock entered: the form says the stock is missing and sends nothing
        tap(form, R.id.rb_center_service_mail);
        tap(form, R.id.tv_user_service_edit_publish);
        assertEquals("邮寄库存不能为0", lastToast());
        assertNull(row("services", "title", "声乐考级辅导"));
        // Switching to an online service drops the need for a stock count, so the same form can
        // publish.
        tap(form, R.id.rb_center_service_online);
        tap(form, R.id.tv_user_service_edit_publish);
        // The extra settle gives the poster upload and the publish request time to finish before
        // the store is read.
        Screens.settle(1500);

        Map<String, Object> made = row("services", "title", "声乐考级辅导");
        assertNotNull("the service was published", made);
        assertEquals(1001, made.get("user_id"));
        assertEquals("次", made.get("unit"));
        // Only the end of the cover is checked, because the store may keep the path inside a
        // longer location.
        assertTrue(String.valueOf(made.get("cover")).endsWith("poster.png"));
        assertTrue(form.isFinishing());
        assertEquals("a new service says so", "服务创建成功!", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }

    // ---- helpers ----

    /** The lecturer opens Mine -> 设置 -> 意见反馈. */
    private static FeedbackActivity feedbackScreen() {
        // Signed in as the lecturer, the main screen is left on the Mine tab.
        MainActivity main = mine("wang@example.com", "secret01");
        // This row opens the settings screen, which is an AboutActivity, and feedback is sent from
        // there.
        tap(main, R.id.rl_about);
        AboutActivity about = follow(main, AboutActivity.class);
        tap(about, R.id.rl_send_feedback);
        return follow(about, FeedbackActivity.class);
    }

    /** The student taps Mine -> 认证讲师 -> 去认证, accepts, and gives the live room's name, introduction and class. */
    private static ApplyLicenseNewActivity applicationForm() {
        // Signed in as the seeded student, whose Mine tab offers lecturer certification.
        MainActivity main = mine("zhang@example.com", "secret03");
        tap(main, R.id.cv_authentication_teacher);
        // The certification card shows a dialog first; its 去认证 button starts the introduction
        // screen.
        tap(Screens.topDialog().findViewById(R.id.tv_go_to_certificate));
        ApplyCertifiedLecturerActivity intro = follow(main, ApplyCertifiedLecturerActivity.class);
        tap(intro, R.id.iv_authentication_apply);
        CertifiedLecturerLiveRoomInfoActivity room = follow(intro, CertifiedLecturerLiveRoomInfoActivity.class);
        type(room, R.id.et_applylicense_personal_username, "小张的声乐课堂");
        type(room, R.id.et_applylicense_record_introduce, "分享业余练声的心得");
        tap(room, R.id.ll_select_activity_classification);
        // The class dialog lists classes as text; tapping 音乐 climbs to its clickable row.
        tapText(Screens.topDialog().getWindow().getDecorView(), "音乐");
        tap(room, R.id.iv_submit);
        // The screen returned is the second form, with the live room's details already sent on.
        return follow(room, ApplyLicenseNewActivity.class);
    }

    /** The epoch seconds fall on the day that many days from today. */
    private static void assertDaysAhead(int days, Object seconds) {
        // want is now in the default time zone moved that many days ahead; the time of day it
        // keeps plays no part.
        java.util.Calendar want = java.util.Calendar.getInstance();
        want.add(java.util.Calendar.DAY_OF_MONTH, days);
        java.util.Calendar got = java.util.Calendar.getInstance();
        // The store keeps epoch seconds; multiplying by 1000 gives the milliseconds Calendar
        // needs, for example 1700000000 becomes 1700000000000.
        got.setTimeInMillis(((Number) seconds).longValue() * 1000);
        // Only the day of the year is compared, so any time on the expected day passes.
        assertEquals(want.get(java.util.Calendar.DAY_OF_YEAR), got.get(java.util.Calendar.DAY_OF_YEAR));
    }

    /** Turns the date wheels of the picker on top to daysAhead days from today and confirms. */
    private static void pickDay(int daysAhead) {
        // The wheels belong to the dialog on top, which must be the date picker opened by the tap
        // just before.
        android.app.Dialog picker = Screens.topDialog();
        assertNotNull("the date wheels", picker);
        List<android.widget.NumberPicker> wheels = new java.util.ArrayList<>();
        // The wheels are collected in the order a depth-first walk finds them: first for the year,
        // second for the month, third for the day.
        wheels(picker.getWindow().getDecorView(), wheels);
        java.util.Calendar day = java.util.Calendar.getInstance();
        day.add(java.util.Calendar.DAY_OF_MONTH, daysAhead);
        wheels.get(0).setValue(day.get(java.util.Calendar.YEAR));
        // Calendar counts months from 0, so 1 is added for the wheel; a day in March gives MONTH 2
        // and sets the wheel to 3.
        wheels.get(1).setValue(day.get(java.util.Calendar.MONTH) + 1);
        wheels.get(2).setValue(day.get(java.util.Calendar.DAY_OF_MONTH));
        // The picker's own 确定 text is tapped to confirm the chosen day; callers then confirm the
        // dialog that opened it.
        tapText(picker.getWindow().getDecorView(), "确定");
    }

    /**
     * wheels walks the view tree depth first and does not look inside a NumberPicker, so the
     * wheel's own inner views are not collected.
     */
    private static void wheels(View v, List<android.widget.NumberPicker> out) {
        if (v instanceof android.widget.NumberPicker) {
            out.add((android.widget.NumberPicker) v);
        } else if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                wheels(((android.view.ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    /** Taps a row of a create form and enters text in the dialog it opens. */
    private static void enter(android.app.Activity form, int rowId, String text) {
        // tap lets time pass after the tap, so the entry dialog is showing before it is looked
        // for.
        tap(form, rowId);
        Dialog dialog = Screens.topDialog();
        assertNotNull("an entry dialog", dialog);
        ((android.widget.EditText) dialog.findViewById(R.id.et_column_edit_item)).setText(text);
        // The dialog's 确定 carries the text back to the form row, and tap lets the form update.
        tap(dialog.findViewById(R.id.tv_sure));
    }

    /** The lecturer logs in and opens the lecturer centre from the Mine tab's card. */
    private static NewLecturerCenterActivity centre() {
        MainActivity main = mine("wang@example.com", "secret01");
        // The card on the Mine tab starts the lecturer centre, and follow builds that screen from
        // its intent.
        tap(main, R.id.cv_go_teacher);
        return follow(main, NewLecturerCenterActivity.class);
    }

    /** Opens the editor behind a row of the service form and hands back what the user entered there. */
    private static void answer(PublishAndEditServiceActivity form, int rowId, Intent entered) {
        tap(form, rowId);
        // The tap must have started an editor for a result; that request is what the result is
        // sent back to.
        ShadowActivity.IntentForResult editor = shadowOf(form).getNextStartedActivityForResult();
        assertNotNull("an editor opens", editor);
        // -1 is Activity.RESULT_OK, so the form treats the handed-back intent as a finished edit.
        shadowOf(form).receiveResult(editor.intent, -1, entered);
        // The short settle lets the form show the new value before the next row is answered.
        Screens.settle(300);
    }

    /** The view with id (or, with NO_ID, the text view showing part) in the same list row as the text. */
    private static View partOfRow(View root, String text, int id, String... part) {
        View v = viewWithText(root, text);
        assertNotNull("shown: " + text, v);
        while (v.getParent() instanceof View) {
            v = (View) v.getParent();
            View found = id != View.NO_ID ? v.findViewById(id) : viewWithText(v, part[0]);
            if (found != null) {
                return found;
            }
        }
        throw new AssertionError("no such part in the row of " + text);
    }

    private static View partOfRow(View root, String text, int id) {
        return partOfRow(root, text, id, new String[0]);
    }
}
