package com.mellavio.renrenjiang.lecturer;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;

import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.Screens;
import com.mellavio.renrenjiang.model.bean.VideoItemBean;
import com.mellavio.renrenjiang.mvp.mvpactivity.ColumnSelectActivity;
import com.mellavio.renrenjiang.mvp.mvpactivity.InvitingCardActivity;
import com.mellavio.renrenjiang.mvp.mvpactivity.MyTrailerListActivityV3;
import com.mellavio.renrenjiang.mvp.mvpactivity.TrailerCreateActivity;
import com.mellavio.renrenjiang.ui.activity.EditTrailerDescriptionSynchysisActivity;
import com.mellavio.renrenjiang.ui.activity.RecordActivityV2;
import com.mellavio.renrenjiang.ui.activity.RecordActivityV3;
import com.mellavio.renrenjiang.ui.activity.TrailerSubscribeLecturerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 40-43: the lecturer's trailers (courses), opened as their starters open them. */
@RunWith(RobolectricTestRunner.class)
public class TrailersTest extends LecturerTestBase {

    /** Job 40: a new course with a title, a description and the lecturer's column; it is created and its page opens. */
    @Test
    public void createTrailerInAColumn() {
        loginLecturer();
        TrailerCreateActivity form = start(TrailerCreateActivity.class);
        type(form, R.id.et_create_trailer_edit_title, "高音突破训练");

        // the description is written on its own screen and comes back as the result
        click(form, R.id.tv_create_trailer_description);
        ShadowActivity.IntentForResult editor = shadowOf(form).getNextStartedActivityForResult();
        assertEquals(EditTrailerDescriptionSynchysisActivity.class.getName(), editor.intent.getComponent().getClassName());
        shadowOf(form).receiveResult(editor.intent, 20485, new Intent().putExtra("editContent", "一节课学会混声"));
        Screens.settle(300);

        // the lecturer has a column: saving first asks whether to put the course in it
        click(form, R.id.tv_title_finish);
        clickInDialog(R.id.btn_dialog_positive);
        ShadowActivity.IntentForResult pick = shadowOf(form).getNextStartedActivityForResult();
        assertEquals(ColumnSelectActivity.class.getName(), pick.intent.getComponent().getClassName());
        ColumnSelectActivity columns = start(ColumnSelectActivity.class, pick.intent);
        rowOf(columns.getWindow().getDecorView(), "零基础学唱歌").findViewById(R.id.ll_item).performClick();
        Screens.settle(300);
        clickInDialog(R.id.btn_dialog_positive);
        assertTrue("the picker closes with the column", columns.isFinishing());
        shadowOf(form).receiveResult(pick.intent, shadowOf(columns).getResultCode(), shadowOf(columns).getResultIntent());
        Screens.settle(300);

        click(form, R.id.tv_title_finish);
        Screens.settle(1500);
        Map<String, Object> made = row("activities", "title", "高音突破训练");
        assertNotNull("the course was created", made);
        assertEquals(1001, made.get("user_id"));
        assertEquals(301, made.get("column_id"));
        assertEquals("一节课学会混声", made.get("description"));
        Intent page = started(form, TrailerSubscribeLecturerActivity.class);
        assertEquals(made.get("id"), page.getIntExtra("activity_id", -1));
        assertTrue("the form closes", form.isFinishing());
    }

    /** A course needs a title: nothing is sent without one. */
    @Test
    public void trailerNeedsATitle() {
        loginLecturer();
        int before = server.store.table("activities").size();
        TrailerCreateActivity form = start(TrailerCreateActivity.class);
        click(form, R.id.tv_title_finish);
        Dialog bind = Screens.topDialog();
        if (bind != null) {
            clickInDialog(R.id.btn_dialog_negative);
        }
        assertEquals("标题不能为空", lastToast());
        assertEquals(before, server.store.table("activities").size());
        assertTrue(!form.isFinishing());
    }

    /** Job 41: the lecturer's courses and columns are listed; a course is deleted from its menu. */
    @Test
    @Config(qualifiers = "w360dp-h2400dp")
    public void myTrailersAndColumns() {
        loginLecturer();
        MyTrailerListActivityV3 list = start(MyTrailerListActivityV3.class);
        List<String> shown = texts(list);
        assertTrue("my courses: " + shown, shown.contains("流行歌曲演唱技巧"));
        assertTrue(shown.contains("合唱排练公开课（直播）"));
        assertTrue("not another lecturer's: " + shown, !shown.contains("构图基础"));

        View row = rowOf(list.getWindow().getDecorView(), "流行歌曲演唱技巧");
        row.findViewById(R.id.ll_item_more).performClick();
        Screens.settle(300);
        PopupWindow menu = shadowOf(app()).getLatestPopupWindow();
        assertNotNull("the course menu", menu);
        menu.getContentView().findViewById(R.id.ll_delete_trailer).performClick();
        Screens.settle(300);
        AlertDialog confirm = (AlertDialog) Screens.topDialog();
        assertNotNull("deleting asks first", confirm);
        confirm.findViewById(R.id.btn_into_push_notice).performClick();
        Screens.settle(1500);

        assertNull("the course is gone", row("activities", "id", 505));
        assertEquals("删除成功", lastToast());
        assertTrue("and off the list: " + texts(list), !texts(list).contains("流行歌曲演唱技巧"));
    }

    /** Job 42: the lecturer's page of one course; going live opens the live screen with the course. */
    @Test
    public void manageTrailerAndGoLive() {
        loginLecturer();
        allowLiveAndStorage();
        TrailerSubscribeLecturerActivity page = start(TrailerSubscribeLecturerActivity.class,
                new Intent(app(), TrailerSubscribeLecturerActivity.class).putExtra("activity_id", 505));
        assertTrue("the course: " + texts(page), texts(page).contains("流行歌曲演唱技巧"));

        click(page, R.id.trailer_subscribe_type1_play);
        Intent live = started(page, RecordActivityV3.class);
        VideoItemBean course = (VideoItemBean) live.getSerializableExtra("videoBean");
        assertEquals(505, course.getActivityId());
        assertTrue(live.getBooleanExtra("isLecturer", false));
    }

    /** Job 71 from the course page: "screen record" opens the live screen that asks for the screen capture, with the course. */
    @Test
    public void screenRecordFromTheCoursePage() {
        allowLiveAndStorage();
        // Teach shows the next course; its card opens the course page
        Screens.tap(teachFromMain("wang@example.com", "secret01").findViewById(R.id.ll_end));
        TrailerSubscribeLecturerActivity page = launch(nextOf(TrailerSubscribeLecturerActivity.class),
                TrailerSubscribeLecturerActivity.class);
        Screens.tap(page.findViewById(R.id.ll_tool_panel_operate));
        PopupWindow panel = shadowOf(app()).getLatestPopupWindow();
        assertNotNull("the operation panel", panel);
        Screens.tap(panel.getContentView().findViewById(R.id.ll_operation_panel_screen_record));
        Screens.settle(1500);

        Intent live = started(page, RecordActivityV2.class);
        assertEquals(505, ((VideoItemBean) live.getSerializableExtra("videoBean")).getActivityId());
        assertTrue(live.getBooleanExtra("isTrailerLive", false));
    }

    /** Job 43: the invitation card of a course shows the lecturer and a QR code; sharing records the chosen template. */
    @Test
    public void invitationCard() {
        loginLecturer();
        Intent intent = new Intent(app(), InvitingCardActivity.class).putExtra("invitingType", "activity")
                .putExtra("invitionname", "流行歌曲演唱技巧").putExtra("columnname", "零基础学唱歌").putExtra("invitingId", "505");
        InvitingCardActivity card = start(InvitingCardActivity.class, intent);
        List<String> shown = texts(card);
        assertTrue("the lecturer on the card: " + shown, shown.contains("王老师"));
        assertTrue(shown.contains("流行歌曲演唱技巧"));

        allowLiveAndStorage();
        click(card, R.id.iv_title_share);
        PopupWindow panel = shadowOf(app()).getLatestPopupWindow();
        assertNotNull("the share panel", panel);
        panel.getContentView().findViewById(R.id.ll_share_wechat).performClick();
        Screens.settle(1000);
        Map<String, Object> chosen = row("ict_selections", "user_id", 1001);
        assertNotNull("the shared template was recorded", chosen);
    }

    // ---- helpers ----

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
