package com.mellavio.renrenjiang.live;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.Screens;
import com.mellavio.renrenjiang.liveroom.LiveRoom;
import com.mellavio.renrenjiang.liveroom.LiveRoomImp;
import com.mellavio.renrenjiang.mvp.dialog.CertificateIdentityDialog;
import com.mellavio.renrenjiang.mvp.mvpactivity.NewVideoWatchActivity;
import com.mellavio.renrenjiang.mvp.mvpactivity.StartTalkActivity;
import com.mellavio.renrenjiang.ui.activity.RecordActivityV3;
import com.mellavio.renrenjiang.ui.activity.TrailerSubscribeLecturerActivity;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 30: a lecturer starts the live of their next course, against the backend replacement. */
@RunWith(RobolectricTestRunner.class)
public class StartLiveTest extends LiveTestBase {

    /** Job 30: Teach shows the next course; starting it opens the live screen, which goes live; its end leads to the course page. */
    @Test
    public void startTheNextCourseLive() {
        grantCameraAndMic();
        StartTalkActivity teach = teachFromMain("wang@example.com", "secret01");
        assertTrue("the next course: " + texts(teach), texts(teach).contains("流行歌曲演唱技巧"));

        Screens.tap(teach.findViewById(R.id.ll_start));
        passTime(1500);
        // the server's switch picks the V3 live screen; it gets the course to start
        Intent record = nextOf(RecordActivityV3.class);
        assertNotNull("the live screen opens", record);
        assertTrue(record.getBooleanExtra("isTrailerLive", false));

        ActivityController<RecordActivityV3> opened = Robolectric.buildActivity(RecordActivityV3.class, record).setup();
        RecordActivityV3 live = opened.get();
        passTime(3500);
        assertNotNull("the lecturer's room logged in", row("room_sessions", "userID", "1001"));

        // 横竖屏 before 开始直播: the phone turns to landscape, and the live screen stays the same
        Screens.tap(live.findViewById(R.id.ll_record_mode_choose_screen_orientation));
        assertSame(live, Screens.turnToLandscape(opened));
        passTime(2000);
        Screens.tap(live.findViewById(R.id.tv_record_start_prepare));
        passTime(1500);
        assertEquals("the course is live", 0, row("live_videos", "id", 7505).get("status"));
        // 继续直播 opens it again with the options it went live with, in landscape, which a viewer's room reads too; its orientation can't change
        RecordActivityV3 again = open(record, RecordActivityV3.class);
        assertTrue(again.findViewById(R.id.ll_record_mode_choose_screen_orientation).getAlpha() < 1);
        assertEquals(android.content.pm.ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, again.getRequestedOrientation());
        assertTrue(call("GET", "api/v1/videos/info.json?video_id=7505", null, null).contains("\"horizontal\":true"));
        call("POST", "api/v1/videos/visit?video_id=7505", tokenOf("zhang@example.com", "secret03"), null);
        passTime(3000);

        // the close button asks first; the live ends and becomes its replay
        Screens.tap(live.findViewById(R.id.iv_cancel_record_activity));
        passTime(300);
        Screens.tap(Screens.topDialog().findViewById(R.id.btn_dialog_positive));
        passTime(1500);
        assertEquals("the live ended", 2, row("live_videos", "id", 7505).get("status"));
        // the end card tells how long the live ran (the live's own clock) and how many were watching
        String time = ((TextView) Screens.topDialog().findViewById(R.id.tv_live_time)).getText().toString();
        assertEquals(((TextView) live.findViewById(R.id.tv_record_time)).getText().toString(), time);
        assertTrue(time, !time.equals("00:00:00"));
        assertEquals("1", ((TextView) Screens.topDialog().findViewById(R.id.tv_audience_count)).getText().toString());
        // the end card's "got it" opens the course page of the video
        Screens.tap(Screens.topDialog().findViewById(R.id.iv_i_got_it));
        Intent page = nextOf(TrailerSubscribeLecturerActivity.class);
        assertNotNull("the course page opens after the live", page);
        assertEquals(7505, page.getIntExtra("video_id", 0));
    }

    /**
     * Job 30 in link mode: a viewer's phone asks for a voice link; 接受 shows the voice panel, the viewer's stream joins
     * the room, and the link still stands after the five seconds the live screen waits for it.
     * A buyer of the course entering this live is offered 连麦 and can ask for it.
     */
    @Test
    public void acceptAVoiceLink() throws Exception {
        grantCameraAndMic();
        Screens.tap(teachFromMain("wang@example.com", "secret01").findViewById(R.id.ll_start));
        passTime(1500);
        RecordActivityV3 live = open(nextOf(RecordActivityV3.class), RecordActivityV3.class);
        passTime(2000);
        Screens.tap(live.findViewById(R.id.ll_record_mode_screen_tx));
        passTime(300);
        Screens.tap(live.findViewById(R.id.tv_record_start_prepare));
        passTime(3000);

        TIMManager.getInstance().receiveTestMessage(TIMConversationType.C2C, "1003", custom("{\"cmd\":\"linkmic\",\"data\":{\"type\":"
                + "\"request\",\"roomID\":\"room_7505\",\"userID\":\"1003\",\"userName\":\"小张\",\"linkMicType\":1}}"));
        passTime(500);
        Screens.tap(live.findViewById(R.id.rl_linker));
        passTime(300);
        Screens.tap(Screens.topDialog().findViewById(R.id.tv_linklist_accept));
        passTime(300);
        // the viewer's phone signs in to the room service, pushes into the lecturer's room and tells the room
        String sig = new org.json.JSONObject(call("GET", "weapp/utils/get_login_info_debug?userID=1003", null, null)).getString("userSig");
        String token = new org.json.JSONObject(call("POST", "weapp/live_room/login?userID=1003&userSig=" + enc(sig), null, "")).getString("token");
        call("POST", "weapp/live_room/add_pusher?userID=1003&token=" + enc(token), null, "roomID=room_7505&pushURL=/media/push/1003");
        TIMManager.getInstance().receiveTestMessage(TIMConversationType.Group, "room_7505", custom("{\"cmd\":\"notify\",\"data\":{\"type\":\"PusherChanged\"}}"));
        passTime(6000);
        assertTrue("the voice panel with 关闭连麦 stays", live.findViewById(R.id.iv_audio_linkclose).isShown());
        assertFalse("no failure is told", ShadowToast.showedToast("连麦失败！"));

        // the app is closed while live (process ended: no 关闭, the room stays on the server, a new process has no live
        // room); his course page's 继续直播 reopens the live screen, whose 开始直播 goes on in the same room
        LiveRoomImp.getInstance().destroy();
        tapText(myCoursePage("wang@example.com", "secret01", "流行歌曲演唱技巧").getWindow().getDecorView(), "继续直播");
        live = open(nextOf(RecordActivityV3.class), RecordActivityV3.class);
        passTime(2000);
        assertEquals("begun in portrait, it stays portrait", android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, live.getRequestedOrientation());
        Screens.tap(live.findViewById(R.id.tv_record_start_prepare));
        passTime(3000);
        assertEquals("the course is still live", 0, row("live_videos", "id", 7505).get("status"));
        LiveRoom room = LiveRoomImp.getInstance().getliveroom(live);
        assertTrue("he pushes in its room", room.getmTXLivePusher().isPushing() && "room_7505".equals(room.getmCurrRoomID()));

        // a buyer's phone (a process of its own) enters the course's live from Find: it offers 连麦, and 视频连麦 asks for it
        LiveRoomImp.getInstance().destroy();
        Screens.tap(coursePageFromFind("zhang@example.com", "secret03", "流行歌曲演唱技巧").findViewById(R.id.trailer_subscribe_watch_signup));
        passTime(1000);
        NewVideoWatchActivity watch = open(nextOf(NewVideoWatchActivity.class), NewVideoWatchActivity.class);
        passTime(1000);
        Screens.tap(watch.findViewById(R.id.rl_tool_call));
        passTime(500);
        Screens.tap(Screens.topDialog().findViewById(R.id.ll_apply_video));
        passTime(500);
        Screens.tap(watch.findViewById(R.id.rl_tool_call));
        passTime(500);
        assertTrue("its request waits: only 结束连麦 is offered", Screens.topDialog().findViewById(R.id.ll_finish_live).isShown()
                && !Screens.topDialog().findViewById(R.id.ll_apply_live).isShown());
    }

    /** A message of the IM's custom kind carrying text. */
    private static TIMMessage custom(String text) {
        TIMCustomElem elem = new TIMCustomElem();
        elem.setData(text.getBytes(StandardCharsets.UTF_8));
        TIMMessage message = new TIMMessage();
        message.addElement(elem);
        return message;
    }

    /** "直接开讲": a live outside any course gets a new video of its own, which the live screen loads and starts. */
    @Test
    public void startRightAway() {
        grantCameraAndMic();
        StartTalkActivity teach = teachFromMain("wang@example.com", "secret01");
        int before = rows("live_videos", "user_id", 1001).size();

        Screens.tap(teach.findViewById(R.id.iv_first_icon));
        passTime(1500);
        Intent record = nextOf(RecordActivityV3.class);
        assertNotNull("the live screen opens", record);
        assertNull("no course goes with it", record.getSerializableExtra("videoBean"));

        ActivityController<RecordActivityV3> opened = Robolectric.buildActivity(RecordActivityV3.class, record).setup();
        RecordActivityV3 live = opened.get();
        passTime(3500);
        assertEquals("a video of its own is created", before + 1, rows("live_videos", "user_id", 1001).size());
        assertEquals("its info is loaded: the start button shows", View.VISIBLE,
                live.findViewById(R.id.tv_record_start_prepare).getVisibility());

        // the title typed so far stays when 横竖屏 turns the phone
        ((TextView) live.findViewById(R.id.et_record_title)).setText("我的第一次直播");
        Screens.tap(live.findViewById(R.id.ll_record_mode_choose_screen_orientation));
        Screens.turnToLandscape(opened);
        assertEquals("我的第一次直播", ((TextView) live.findViewById(R.id.et_record_title)).getText().toString());
        passTime(2000);

        Screens.tap(live.findViewById(R.id.tv_record_start_prepare));
        passTime(1500);
        assertEquals("the live is on", View.GONE, live.findViewById(R.id.rl_record_prepare).getVisibility());
    }

    /** Only a certified lecturer starts right away: a user of level 1 or less is asked to certify first. */
    @Test
    public void startRightAwayNeedsACertifiedLecturer() {
        grantCameraAndMic();
        StartTalkActivity teach = teachFromMain("zhang@example.com", "secret03");

        Screens.tap(teach.findViewById(R.id.iv_first_icon));
        passTime(1000);
        assertNull("no live screen opens", nextOf(RecordActivityV3.class));
        assertTrue("the certification dialog shows", teach.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof CertificateIdentityDialog && ((CertificateIdentityDialog) f).getDialog().isShowing()));
    }

    /**
     * Job 42: 选择课程 opens the page of a course that is live; its 删除 (confirmed) deletes the live's video, the page
     * reloads for a new live, and its 直播 opens the live screen to record the course again.
     * Its start stops when the room service refuses to create the room.
     */
    @Test
    public void deleteTheVideoAndRecordAgain() {
        grantCameraAndMic();
        TrailerSubscribeLecturerActivity page = myCoursePage("wang@example.com", "secret01", "合唱排练公开课（直播）");
        Screens.tap(page.findViewById(R.id.tv_delete));
        passTime(300);
        Screens.tap(((android.app.AlertDialog) Screens.topDialog()).getButton(android.app.AlertDialog.BUTTON_POSITIVE));
        passTime(2000);
        assertNull("the live's video is deleted", row("live_videos", "id", 7506));
        Object fresh = row("live_videos", "activity_id", 506).get("id");
        TextView play = page.findViewById(R.id.trailer_subscribe_type1_play);
        assertEquals("the page offers a new live", "直播", play.getText().toString());

        Screens.tap(play);
        passTime(1500);
        Intent record = nextOf(RecordActivityV3.class);
        assertNotNull("the live screen opens", record);
        assertEquals(fresh, ((com.mellavio.renrenjiang.model.bean.VideoItemBean) record.getSerializableExtra("videoBean")).getVideoId());
        // the room service's session ends after it hands out the push address: create_room refuses, and the
        // live stops and its screen closes, though the room's chain still goes on to add the pusher
        LiveRoomImp.getInstance().destroy();   // a live room of its own, as the app's process has, not one an earlier test left
        RecordActivityV3 live = open(record, RecordActivityV3.class);
        passTime(2000);
        Screens.tap(live.findViewById(R.id.ll_record_mode_screen_tx));
        synchronized (server.store) {   // the backend waits while the live starts and asks the room service for its push address
            Screens.tap(live.findViewById(R.id.tv_record_start_prepare));
            while (ShadowLog.getLogsForTag("liveroom").stream().noneMatch(l -> l.msg.startsWith("创建直播间"))) {
                shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            }
        }
        for (long end = System.currentTimeMillis(); Screens.callsOnTheirWay(end); ) {
            Thread.onSpinWait();   // the address is handed out: its answer waits in the app's queue
        }
        server.store.remove("room_sessions", r -> true);
        passTime(1500);
        assertTrue("the live stops", live.isFinishing());
    }

    /** Job 30: a live that viewers already watched goes on; once it is live again its screen shows the server's count of them. */
    @Test
    public void goingOnWithALiveShowsItsViewers() {
        grantCameraAndMic();
        TrailerSubscribeLecturerActivity page = myCoursePage("wang@example.com", "secret01", "合唱排练公开课（直播）");
        Screens.tap(page.findViewById(R.id.trailer_subscribe_type1_play));
        passTime(1500);
        LiveRoomImp.getInstance().destroy();   // a live room of its own, as the app's process has, not one an earlier test left
        RecordActivityV3 live = open(nextOf(RecordActivityV3.class), RecordActivityV3.class);
        passTime(2000);
        Screens.tap(live.findViewById(R.id.tv_record_start_prepare));
        passTime(3000);
        TextView online = live.findViewById(R.id.tv_record_online_audiences);
        assertTrue("the count is shown", online.isShown());
        assertEquals("540", online.getText().toString());
    }
}
