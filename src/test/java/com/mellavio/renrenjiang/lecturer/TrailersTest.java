package com.mellavio.renrenjiang.lecturer;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.Screens;
import com.mellavio.renrenjiang.model.bean.VideoItemBean;
import com.mellavio.renrenjiang.mvp.mvpactivity.ColumnSelectActivity;
import com.mellavio.renrenjiang.mvp.mvpactivity.InvitingCardActivity;
import com.mellavio.renrenjiang.mvp.mvpactivity.MyTrailerListActivityV3;
import com.mellavio.renrenjiang.mvp.mvpactivity.StartTalkActivity;
import com.mellavio.renrenjiang.mvp.mvpactivity.TrailerCreateActivity;
import com.mellavio.renrenjiang.mvp.mvpactivity.TrailerCreateAdvancedActivity;
import com.mellavio.renrenjiang.ui.activity.ChooseTeacherActivity;
import com.mellavio.renrenjiang.ui.activity.CreateShareRedPackageActivity;
import com.mellavio.renrenjiang.ui.activity.EditTrailerDescriptionSynchysisActivity;
import com.mellavio.renrenjiang.ui.activity.PhotoSelectActivity;
import com.mellavio.renrenjiang.ui.activity.RecordActivityV2;
import com.mellavio.renrenjiang.ui.activity.RecordActivityV3;
import com.mellavio.renrenjiang.ui.activity.TrailerSubscribeLecturerActivity;
import com.mellavio.renrenjiang.ui.activity.TrailerSubscribeWatchActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 40-43: the lecturer's trailers (courses), opened as their starters open them. */
@RunWith(RobolectricTestRunner.class)
public class TrailersTest extends LecturerTestBase {

    /**
     * Job 40: Teach → 选择课程 → "+ 创建新课程": a course with a title, a description, an invited lecturer and a
     * share red packet, not put in a column; it is created and its page opens.
     */
    @Test
    public void createTrailer() throws java.io.IOException {
        MyTrailerListActivityV3 list = myCourses();
        TrailerCreateActivity form = tapTo(list.findViewById(R.id.ll_add_btn), TrailerCreateActivity.class);
        type(form, R.id.et_create_trailer_edit_title, "高音突破训练");

        EditTrailerDescriptionSynchysisActivity editor = tapTo(form.findViewById(R.id.tv_create_trailer_description),
                EditTrailerDescriptionSynchysisActivity.class);
        editIn(editor.findViewById(R.id.rl_richedit_edit)).setText("一节课学会混声");
        shadowOf(app()).grantPermissions(android.Manifest.permission.CAMERA, android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                android.Manifest.permission.READ_EXTERNAL_STORAGE);
        tap(editor, R.id.rl_richedit_insert_image);
        Intent photoSheet = shadowOf(editor).getNextStartedActivityForResult().intent;
        assertEquals("插入图片 opens the photo sheet", PhotoSelectActivity.class.getName(), photoSheet.getComponent().getClassName());
        shadowOf(editor).receiveResult(photoSheet, PhotoSelectActivity.RESULT_PHOTO, new Intent().putExtra("photoPath", poster().getPath()));
        pass(1500);
        tap(editor, R.id.tv_title_finish);
        returnTo(form, editor);

        TrailerCreateAdvancedActivity advanced = tapTo(form.findViewById(R.id.rl_create_trailer_advanced), TrailerCreateAdvancedActivity.class);
        tap(advanced, R.id.switch_trailer_invite_teacher);
        tapInDialog(R.id.btn_dialog_positive);
        ChooseTeacherActivity teachers = tapTo(advanced.findViewById(R.id.rl_trailer_invite_teacher_name), ChooseTeacherActivity.class);
        tapRow(teachers.findViewById(R.id.lv_setting_favorite), "李老师");
        returnTo(advanced, teachers);
        tap(advanced, R.id.switch_invite_coupon);
        CreateShareRedPackageActivity red = tapTo(advanced.findViewById(R.id.rl_invite_coupon_name), CreateShareRedPackageActivity.class);
        tap(red, R.id.tv_coupon_20);
        tap(red, R.id.tv_share_coupon_tiem);
        tapText(Screens.topDialog().getWindow().getDecorView(), "确定");
        tap(red, R.id.tv_save_setting);
        returnTo(advanced, red);
        tap(advanced, R.id.iv_title_signup_back_button);
        returnTo(form, advanced);

        // the lecturer has a column: saving first asks whether to put the course in it; not this time
        tap(form, R.id.tv_title_finish);
        assertEquals("该课程还未绑定专栏，是否绑定到您的专栏？",
                ((android.widget.TextView) Screens.topDialog().findViewById(R.id.tv_notice_content)).getText().toString());
        tapInDialog(R.id.btn_dialog_negative);
        pass(1500);
        Map<String, Object> made = row("activities", "title", "高音突破训练");
        assertNotNull("the course was created", made);
        assertEquals(1001, made.get("user_id"));
        String description = String.valueOf(made.get("description"));
        assertTrue("the text and the uploaded picture, as the server serves it: " + description, description.contains("一节课学会混声")
                && description.contains("<img src=\"" + server.url() + "/images/upload/"));
        assertEquals("the invited lecturer", 1002, made.get("lecturer_id"));
        assertEquals(20, made.get("invitecoupon_amount"));
        assertTrue("the red packet's deadline, in milliseconds: " + made.get("invitecoupon_deadline"),
                ((Number) made.get("invitecoupon_deadline")).longValue() > System.currentTimeMillis());
        Intent page = started(form, TrailerSubscribeLecturerActivity.class);
        assertEquals(made.get("id"), page.getIntExtra("activity_id", -1));

        // saved with the password switch off: a viewer opening its link signs up with 立即报名, asked for no password
        loginStudent();
        TrailerSubscribeWatchActivity watch = start(TrailerSubscribeWatchActivity.class,
                new Intent(Intent.ACTION_VIEW, android.net.Uri.parse("renrenjiang://activity?id=" + made.get("id"))));
        pass(1200);
        android.widget.TextView signUp = watch.findViewById(R.id.trailer_subscribe_watch_signup);
        assertEquals("立即报名", signUp.getText().toString());
        tap(signUp);
        pass(1500);
        assertNull("no password asked", Screens.topDialog());
        assertEquals(1, rows("activity_subscriptions", "activity_id", made.get("id")).size());
    }

    /**
     * Jobs 40/41: 选择课程 → a course's menu → 编辑 opens the form with its 分销 share and, in 高级设置, its bound column or
     * service switched on; saving only a new title keeps them.
     */
    @Test
    public void editTitleKeepsShareColumnAndService() {
        Map<String, Object> charged = row("activities", "id", 505);
        charged.put("share_scale", 0.1);
        charged.put("bind_column_id", 301);
        row("activities", "id", 506).put("service_id", 401);
        MyTrailerListActivityV3 list = myCourses();

        TrailerCreateActivity form = editOf(list, "流行歌曲演唱技巧");
        EditText ratio = form.findViewById(R.id.et_benefit_ratio);
        assertTrue("分销 on", ratio.isShown());
        assertEquals("at 10%", "10.00", ratio.getText().toString());
        TrailerCreateAdvancedActivity advanced = tapTo(form.findViewById(R.id.rl_create_trailer_advanced), TrailerCreateAdvancedActivity.class);
        assertTrue("绑定专栏 on", advanced.findViewById(R.id.rl_invite_column_name).isShown());
        assertTrue(texts(advanced).contains("零基础学唱歌"));
        tap(advanced, R.id.iv_title_signup_back_button);
        returnTo(form, advanced);
        type(form, R.id.et_create_trailer_edit_title, "流行歌曲演唱技巧（新）");
        tap(form, R.id.tv_title_finish);
        pass(1500);
        assertEquals("流行歌曲演唱技巧（新）", charged.get("title"));
        assertEquals("the bound column stays", 301, charged.get("bind_column_id"));
        assertEquals("the share stays", 0.1, charged.get("share_scale"));

        form = editOf(list, "合唱排练公开课（直播）");
        advanced = tapTo(form.findViewById(R.id.rl_create_trailer_advanced), TrailerCreateAdvancedActivity.class);
        assertTrue("绑定服务 on", advanced.findViewById(R.id.rl_trailer_bindservice_name).isShown());
        assertTrue(texts(advanced).contains("一对一声乐点评"));
        tap(advanced, R.id.iv_title_signup_back_button);
        returnTo(form, advanced);
        type(form, R.id.et_create_trailer_edit_title, "合唱排练公开课");
        tap(form, R.id.tv_title_finish);
        tapInDialog(R.id.btn_dialog_negative);   // not put in the lecturer's column
        pass(1500);
        assertEquals("合唱排练公开课", row("activities", "id", 506).get("title"));
        assertEquals("the service stays", 401, row("activities", "id", 506).get("service_id"));
    }

    /** Job 41: 编辑 → 高级设置 → 绑定专栏 → 解除绑定, then saved: the course is no longer in the column. */
    @Test
    public void unbindTheCoursesColumn() {
        Map<String, Object> course = row("activities", "id", 505);
        course.put("bind_column_id", 301);
        TrailerCreateActivity form = editOf(myCourses(), "流行歌曲演唱技巧");
        TrailerCreateAdvancedActivity advanced = tapTo(form.findViewById(R.id.rl_create_trailer_advanced), TrailerCreateAdvancedActivity.class);
        ColumnSelectActivity columns = tapTo(advanced.findViewById(R.id.rl_invite_column_name), ColumnSelectActivity.class);
        tap(columns, R.id.ll_unbind);
        returnTo(advanced, columns);
        tap(advanced, R.id.iv_title_signup_back_button);
        returnTo(form, advanced);
        tap(form, R.id.tv_title_finish);
        pass(1500);
        assertNull("the column is unbound", course.get("bind_column_id"));
    }

    /** A course needs a title: nothing is sent without one. */
    @Test
    public void trailerNeedsATitle() {
        int before = server.store.table("activities").size();
        TrailerCreateActivity form = tapTo(myCourses().findViewById(R.id.ll_add_btn), TrailerCreateActivity.class);
        tap(form, R.id.tv_title_finish);
        if (Screens.topDialog() != null) {
            tapInDialog(R.id.btn_dialog_negative);
        }
        assertEquals("标题不能为空", lastToast());
        assertEquals(before, server.store.table("activities").size());
        assertTrue(!form.isFinishing());
    }

    /** Job 41: Teach → 选择课程 lists the lecturer's courses and columns; a course is shared and another deleted from its menu. */
    @Test
    public void myTrailersAndColumns() {
        MyTrailerListActivityV3 list = myCourses();
        List<String> shown = texts(list);
        assertTrue("my courses: " + shown, shown.contains("流行歌曲演唱技巧"));
        assertTrue("not another lecturer's: " + shown, !shown.contains("构图基础"));

        // a course is shared to WeChat from its menu: the share panel captures its invitation card first
        Screens.tap(rowOf(list.getWindow().getDecorView(), "合唱排练公开课（直播）").findViewById(R.id.ll_item_more));
        tapInPopup(R.id.ll_share_trailer);
        tapInPopup(R.id.ll_share_wechat);
        assertTrue("the share panel closes", !shadowOf(app()).getLatestPopupWindow().isShowing());

        Screens.tap(rowOf(list.getWindow().getDecorView(), "流行歌曲演唱技巧").findViewById(R.id.ll_item_more));
        tapInPopup(R.id.ll_delete_trailer);
        tapInDialog(R.id.btn_into_push_notice);
        assertNull("the course is gone", row("activities", "id", 505));
        assertEquals("删除成功", lastToast());
        assertTrue("and off the list: " + texts(list), !texts(list).contains("流行歌曲演唱技巧"));

        tapText(list.getWindow().getDecorView(), "专栏");
        assertTrue("my columns: " + texts(list), texts(list).contains("零基础学唱歌"));
    }

    /**
     * Job 42: the Teach screen's upcoming course opens its page, counting down to its start; the course is shared to WeChat (its card
     * captured), pushed to the fans, and going live opens the live screen with the course.
     */
    @Test
    public void manageTrailerAndGoLive() {
        allowLiveAndStorage();
        StartTalkActivity teach = teach();
        TrailerSubscribeLecturerActivity page = tapTo(teach.findViewById(R.id.ll_end), TrailerSubscribeLecturerActivity.class);
        pass(1000);
        String title = ((android.widget.TextView) page.findViewById(R.id.triler_subscribe_title)).getText().toString();
        assertTrue("the course's page: " + texts(page), title.length() > 0);
        Map<String, Object> course = row("activities", "title", title);
        Object popularity = course.get("popularity");
        assertTrue("a coming course counts down", page.findViewById(R.id.trailer_subscribe_type1_time).isShown());
        assertEquals("直播", ((android.widget.TextView) page.findViewById(R.id.trailer_subscribe_type1_play)).getText().toString());

        tap(page, R.id.rl_triler_subscribe_lecturer_shared);
        tapInPopup(R.id.ll_share_wechat);
        assertEquals("a share counts for the course", popularity == null ? 1 : ((Number) popularity).intValue() + 1,
                ((Number) course.get("popularity")).intValue());

        tap(page, R.id.ll_tool_panel_operate);
        tapInPopup(R.id.ll_operation_panel_invitation_card);
        tapInDialog(R.id.tv_positive_btn);
        assertNotNull("pushed to the fans", row("wechat_pushes", "push_id", course.get("id")));

        tap(page, R.id.trailer_subscribe_type1_play);
        Intent live = started(page, RecordActivityV3.class);
        assertEquals(course.get("id"), ((VideoItemBean) live.getSerializableExtra("videoBean")).getActivityId());
        assertTrue(live.getBooleanExtra("isLecturer", false));
    }

    /** Job 42: 结束 on the page of a course being taught, confirmed, ends it: the page reloads as an ended course with its replay. */
    @Test
    public void endACourse() {
        MyTrailerListActivityV3 list = myCourses();
        tapText(list.getWindow().getDecorView(), "合唱排练公开课（直播）");
        TrailerSubscribeLecturerActivity page = opened(TrailerSubscribeLecturerActivity.class);
        assertEquals("a free course", "免费", ((android.widget.TextView) page.findViewById(R.id.triler_subscribe_price)).getText().toString());
        tap(page, R.id.tv_end);
        tapText(Screens.topDialog().getWindow().getDecorView(), "确定");
        assertEquals("its live video is a replay now", 2, row("live_videos", "activity_id", 506).get("status"));
        assertTrue(texts(page).toString(), texts(page).contains("直播已结束，可以观看回放"));
        assertTrue("no 结束 on an ended course", !page.findViewById(R.id.tv_end).isShown());
    }

    /** Job 71 from the course page: "screen record" opens the live screen that asks for the screen capture, with the course. */
    @Test
    public void screenRecordFromTheCoursePage() {
        allowLiveAndStorage();
        // Teach shows the next course; its card opens the course page
        TrailerSubscribeLecturerActivity page = courseOperations("wang@example.com", "secret01");
        PopupWindow panel = shadowOf(app()).getLatestPopupWindow();
        assertNotNull("the operation panel", panel);
        Screens.tap(panel.getContentView().findViewById(R.id.ll_operation_panel_screen_record));
        passTime(1500);

        Intent live = nextOf(RecordActivityV2.class);   // past the main screen's own (its interest picker)
        assertNotNull("the live screen opens", live);
        assertEquals(505, ((VideoItemBean) live.getSerializableExtra("videoBean")).getActivityId());
        assertTrue(live.getBooleanExtra("isTrailerLive", false));

        // its live, started on the camera and ended by 关闭 → 确定, is a replay
        ActivityController<RecordActivityV2> opened = Robolectric.buildActivity(RecordActivityV2.class, live).setup();
        RecordActivityV2 screen = opened.get();
        passTime(1500);
        Screens.tap(screen.findViewById(R.id.ll_record_mode_choose_screen_orientation));   // 横竖屏: begun in landscape
        assertTrue("请将手机横过来 while the phone is upright", screen.findViewById(R.id.rl_land_hint).isShown());
        // the phone turns to landscape, and the live screen stays the same
        assertSame(screen, Screens.turnToLandscape(opened));
        assertTrue("no 请将手机横过来 once turned", !screen.findViewById(R.id.rl_land_hint).isShown());
        Screens.tap(screen.findViewById(R.id.tv_record_start_prepare));
        passTime(1500);
        assertTrue("no 请将手机横过来 in the live", !screen.findViewById(R.id.rl_land_hint).isShown());
        assertEquals("the live began", 0, row("live_videos", "id", 7505).get("status"));
        assertTrue("landscape for its viewers", call("GET", "api/v1/videos/info.json?video_id=7505", null, null).contains("\"horizontal\":true"));
        Screens.tap(screen.findViewById(R.id.iv_cancel_record_activity));
        passTime(300);
        Screens.tap(((android.app.AlertDialog) Screens.topDialog()).getButton(android.app.AlertDialog.BUTTON_POSITIVE));
        passTime(1500);
        assertEquals("the live ended", 2, row("live_videos", "id", 7505).get("status"));
    }

    /** Job 43: a course's menu opens its invitation card with the lecturer and the course; sharing records the template. */
    @Test
    public void invitationCard() {
        MyTrailerListActivityV3 list = myCourses();
        Screens.tap(rowOf(list.getWindow().getDecorView(), "流行歌曲演唱技巧").findViewById(R.id.ll_item_more));
        pass(300);
        allowLiveAndStorage();
        InvitingCardActivity card = tapTo(shadowOf(app()).getLatestPopupWindow().getContentView().findViewById(R.id.ll_inviting_card),
                InvitingCardActivity.class);
        List<String> shown = texts(card);
        assertTrue("the lecturer on the card: " + shown, shown.contains("王老师"));
        assertTrue(shown.contains("流行歌曲演唱技巧"));

        tap(card, R.id.iv_title_share);
        tapInPopup(R.id.ll_share_wechat);
        assertNotNull("the shared template was recorded", row("ict_selections", "user_id", 1001));
    }

    // ---- helpers ----

    /** The rich editor's text field. */
    private static EditText editIn(View editor) {
        if (editor instanceof EditText) {
            return (EditText) editor;
        }
        for (int i = 0; editor instanceof ViewGroup && i < ((ViewGroup) editor).getChildCount(); i++) {
            EditText found = editIn(((ViewGroup) editor).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Taps the list's row showing text as a finger does. */
    private static void tapRow(ListView list, String text) {
        Screens.tap(rowOf(list, text));
        pass(1000);
    }

    /** The course's menu → 编辑: the form, filled from the course's page. */
    private static TrailerCreateActivity editOf(MyTrailerListActivityV3 list, String title) {
        Screens.tap(rowOf(list.getWindow().getDecorView(), title).findViewById(R.id.ll_item_more));
        tapInPopup(R.id.ll_edit_trailer);
        return opened(TrailerCreateActivity.class);
    }

    /** Teach → 选择课程: the lecturer's courses and columns. */
    private static MyTrailerListActivityV3 myCourses() {
        StartTalkActivity teach = teach();
        tapText(teach.getWindow().getDecorView(), teach.getString(R.string.lay_talk_select_course));
        return opened(MyTrailerListActivityV3.class);
    }

    /** The list row (the nearest parent that is a direct child of a list) showing text. */
    private static View rowOf(View root, String text) {
        View v = viewWithText(root, text);
        assertNotNull("shown: " + text, v);
        while (v.getParent() instanceof View && !(v.getParent() instanceof android.widget.AbsListView)) {
            v = (View) v.getParent();
        }
        return v;
    }
}
