package com.mellavio.renrenjiang.live;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;

import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.Screens;
import com.mellavio.renrenjiang.liveroom.LiveRoomImp;
import com.mellavio.renrenjiang.mvp.dialog.RankingListDialog;
import com.mellavio.renrenjiang.mvp.mvpactivity.NewVideoWatchActivity;
import com.mellavio.renrenjiang.mvp.mvpactivity.RewardActivity;
import com.mellavio.renrenjiang.ui.activity.InputActivity;
import com.mellavio.renrenjiang.ui.activity.RecordActivityV3;
import com.mellavio.renrenjiang.ui.activity.TrailerSubscribeWatchActivity;
import com.pingplusplus.android.PaymentActivity;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMValueCallBack;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 27: watching a live class, as the course page opens it, against the backend replacement. */
@RunWith(RobolectricTestRunner.class)
public class WatchLiveTest extends LiveTestBase {

    /** The extras the course page (TrailerSubscribeWatchActivity) puts for a live it opens. */
    private static Intent watchIntent(int activityId, int teacherId) {
        return new Intent(app(), NewVideoWatchActivity.class)
                .putExtra("teacherid", teacherId)
                .putExtra("activtyId", activityId)
                .putExtra("isActivityLive", true)
                .putExtra("activtyStatus", 1);
    }

    /**
     * Job 27 from the start: Find's course card opens the free live's course page, whose sign-up button enters the room; the room
     * shows its lecturer and counts the viewer; a comment is sent and others' comments arrive live; the more-menu's
     * 举报 reaches the server; the viewers' row opens the ranking, whose first three wear their medals and whose entry lists the friends it brought.
     */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void watchLiveAndComment() throws Exception {
        TrailerSubscribeWatchActivity page = coursePageFromFind("zhang@example.com", "secret03", "夜景拍摄实战（直播）");
        assertEquals(503, page.getIntent().getIntExtra("activity_id", 0));
        int watched = ((Number) row("live_videos", "id", 7503).get("live_watch_count")).intValue();
        row("live_videos", "id", 7503).put("horizontal", true);   // begun in landscape; the phone turns by its accelerometer
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        SensorManager sensors = (SensorManager) app().getSystemService(Context.SENSOR_SERVICE);
        shadowOf(sensors).addSensor(accelerometer);
        Screens.tap(page.findViewById(R.id.trailer_subscribe_watch_signup));
        passTime(1000);
        ActivityController<NewVideoWatchActivity> entered = Robolectric.buildActivity(NewVideoWatchActivity.class, nextOf(NewVideoWatchActivity.class)).setup();
        NewVideoWatchActivity room = entered.get();
        passTime(2500);
        assertFalse("its course has the reward switch off: no 打赏", room.findViewById(R.id.iv_tool_reward).isShown());

        List<String> shown = texts(room);
        assertTrue("the lecturer's card: " + shown, shown.contains("李老师"));
        assertNotNull("entering counts the viewer in the room", row("live_watchers", "user_id", 1003));
        assertEquals("entering is reported once", watched + 1, ((Number) row("live_videos", "id", 7503).get("live_watch_count")).intValue());

        // the comment box opens the input screen; what is typed there comes back on 发送 and is sent
        Screens.tap(room.findViewById(R.id.et_say_something));
        Intent input = shadowOf(room).getNextStartedActivityForResult().intent;
        InputActivity typing = open(input, InputActivity.class);
        ((android.widget.EditText) typing.findViewById(R.id.et_input)).setText("老师好");
        Screens.capture(typing, "watch_live_input");
        Screens.tap(typing.findViewById(R.id.btn_send));
        assertTrue("sending closes the input screen", typing.isFinishing());
        shadowOf(room).receiveResult(input, shadowOf(typing).getResultCode(), shadowOf(typing).getResultIntent());
        passTime(1000);
        Map<String, Object> mine = row("live_comments", "comment", "老师好");
        assertNotNull("the comment reached the server", mine);
        assertEquals(1003, mine.get("user_id"));

        // another viewer comments from their phone: it reaches this room over the real-time channel
        String other = tokenOf("wang@example.com", "secret01");
        call("POST", "api/v1/videos/comment.json", other, "video_id=7503&comment%5Bcomment%5D=" + enc("拍得真好") + "&comment%5Btype%5D=COMMENT");
        passTime(3000);
        assertTrue("the other comment is shown: " + texts(room), texts(room).contains("王老师:拍得真好"));
        // a lucky star given in the room: the room's line names its giver
        Screens.tap(room.findViewById(R.id.live_time));
        passTime(3000);
        assertTrue("the lucky-star line: " + texts(room), texts(room).contains("小张   送出了1颗幸运星"));
        Screens.capture(room, "watch_live_room");

        Screens.tap(room.findViewById(R.id.iv_tool_more));
        passTime(500);
        Screens.capture(Screens.topDialog().getWindow().getDecorView(), "watch_live_menu");
        tapText(Screens.topDialog().getWindow().getDecorView(), "举报");
        Screens.tap(Screens.topDialog().findViewById(R.id.btn_dialog_positive));
        passTime(500);
        assertEquals("the complaint reached the server", "7503", String.valueOf(row("live_reports", "user_id", 1003).get("video_id")));

        // the ranking: three sharers brought friends; an entry shows whom it brought to the course
        server.store.insert("red_package_invitations", backend.Json.obj("product_id", 503, "inviter_id", 1001, "user_id", 1003));
        server.store.insert("red_package_invitations", backend.Json.obj("product_id", 503, "inviter_id", 1002, "user_id", 1001));
        server.store.insert("red_package_invitations", backend.Json.obj("product_id", 503, "inviter_id", 1003, "user_id", 1002));
        Screens.tap(room.findViewById(R.id.rl_ranking));
        passTime(500);
        assertTrue("the ranking opens", room.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof RankingListDialog));
        Screens.capture(Screens.topDialog().getWindow().getDecorView(), "watch_live_ranking");
        Screens.tap(Screens.topDialog().findViewById(R.id.tv_ranking));   // its 邀请榜 tab
        drawFrames(Screens.topDialog().getWindow().getDecorView());
        androidx.recyclerview.widget.RecyclerView board = room.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof RankingListDialog).findFirst().get().getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof com.mellavio.renrenjiang.mvp.mvpfragment.RankingFragment).findFirst().get()
                .getView().findViewById(R.id.rv_column_list);
        int[] medals = {R.drawable.icon_champion, R.drawable.icon_runner_up, R.drawable.icon_third_place};
        for (int rank = 1; rank <= 3; rank++) {   // the entries follow the viewer's own row
            android.widget.ImageView medal = board.findViewHolderForAdapterPosition(rank).itemView.findViewById(R.id.iv_ranking);
            assertTrue("rank " + rank + "'s medal", medal.isShown() && shadowOf(medal.getDrawable()).getCreatedFromResId() == medals[rank - 1]);
        }
        tapText(Screens.topDialog().getWindow().getDecorView(), "王老师");
        assertTrue("the friend it brought: " + Screens.texts(Screens.topDialog().getWindow().getDecorView()),
                Screens.texts(Screens.topDialog().getWindow().getDecorView()).contains("小张"));

        // held upright with auto-rotate on, 全屏 turns the phone: the same room (no leave, no second enter) lays its video over the turned screen
        Settings.System.putInt(app().getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, 1);
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, new float[]{0, 9.81f, 0}).build());
        Screens.tap(room.findViewById(R.id.iv_watch_video_switch_big_window));
        RuntimeEnvironment.setQualifiers("+land");
        entered.configurationChange();
        passTime(500);
        View card = entered.get().findViewById(R.id.cv_container_watch_view);
        assertEquals("the same room, its video 1280x720, entered once", List.of(room, 1280, 720, watched + 1), List.of(entered.get(), card.getWidth(), card.getHeight(),
                ((Number) row("live_videos", "id", 7503).get("live_watch_count")).intValue()));
    }

    /** Job 27, a replay: its comments come ten a page; the list dragged at its top shows the older ones, each once. */
    @Test
    public void replayCommentsDraggedAtTheTopShowEachOlderOneOnce() {
        server.store.insert("activity_subscriptions", backend.Json.obj("user_id", 1003, "activity_id", 504));   // bought
        for (int i = 1; i <= 13; i++) {
            server.store.insert("live_comments", backend.Json.obj("video_id", 7504, "user_id", 1002, "nickname", "王老师", "comment", "第" + i + "条", "act", "COMMENT"));
        }
        TrailerSubscribeWatchActivity page = coursePageFromFind("zhang@example.com", "secret03", "气息与共鸣（回放）");
        Screens.tap(page.findViewById(R.id.trailer_subscribe_watch_signup));
        passTime(1000);
        NewVideoWatchActivity room = Robolectric.buildActivity(NewVideoWatchActivity.class, nextOf(NewVideoWatchActivity.class)).setup().get();
        passTime(2500);
        androidx.recyclerview.widget.RecyclerView chat = room.findViewById(R.id.rv_bullet_chat);
        for (int pull = 0; pull < 2; pull++) {   // to the top, dragged there once more; then to the older page's top
            for (int i = 0; i < 10 && chat.canScrollVertically(-1); i++) {
                Screens.swipe(chat, false);
                passTime(300);
            }
            Screens.swipe(chat, false);
            passTime(1500);
        }
        List<String> shown = Screens.texts(chat);
        assertEquals("the oldest comment, once: " + shown, 1, shown.stream().filter("王老师:第1条"::equals).count());
        assertTrue(shown.toString(), shown.contains("王老师:第4条"));
    }

    /**
     * Jobs 31, 55, 56: the lecturer edits the course's share red packet in the live (their phone's in-live dialog sends it:
     * 8 yuan, on) and puts a private-teaching class, six services and a bundle beside the column in its cart; the course page and
     * the room then show the red packet to a viewer, whose tap opens it with its amount and share button; the room's cart
     * lists the goods under their tabs (the bundle's row shows what it holds), and its coupon row leads to the live's coupons, whose button pays for the column;
     * when the lecturer hands out a new coupon, the room offers it to the viewer, whose take shows its deadline.
     */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void editedRedPacketAndTheCartInTheRoom() throws Exception {
        String lecturer = tokenOf("wang@example.com", "secret01");
        call("POST", "api/v3/ic/962/update?action=enable&deadline=" + (System.currentTimeMillis() + 86400000L) + "&amount=8", lecturer, null);
        call("POST", "api/v3/activities/cart/506/add?product_type=privateteach&product_id=701", lecturer, null);
        call("POST", "api/v3/activities/cart/506/add?product_type=packet&product_id=7001", lecturer, null);
        for (int service = 401; service <= 406; service++) {   // more services than the sheet holds: the list scrolls
            if (service > 401) {
                server.store.insert("services", backend.Json.obj("id", service, "user_id", 1001, "title", "声乐考级辅导" + service, "price", 199.0));
            }
            call("POST", "api/v3/activities/cart/506/add?product_type=service&product_id=" + service, lecturer, null);
        }
        TrailerSubscribeWatchActivity page = coursePageFromFind("zhang@example.com", "secret03", "合唱排练公开课（直播）");
        android.widget.PopupWindow widget = shadowOf(app()).getLatestPopupWindow();
        assertTrue("the course page shows the red packet", widget != null && widget.isShowing());
        Screens.tap(page.findViewById(R.id.trailer_subscribe_watch_signup));
        passTime(1000);
        NewVideoWatchActivity room = open(nextOf(NewVideoWatchActivity.class), NewVideoWatchActivity.class);
        passTime(1000);
        widget = shadowOf(app()).getLatestPopupWindow();
        assertTrue("so does the room", widget.isShowing() && widget.getContentView().getContext() == room);
        Screens.tap(widget.getContentView().findViewById(R.id.rl_share_red_envelope));
        passTime(1000);
        android.view.View packet = shownDialog(room, com.mellavio.renrenjiang.mvp.dialog.ShareRedPackageDialog.class);
        assertTrue("with its amount: " + Screens.texts(packet), Screens.texts(packet).contains("8"));
        Screens.capture(packet, "watch_live_red_packet");
        Screens.tap(packet.findViewById(R.id.iv_share_goto));
        passTime(500);

        Screens.tap(room.findViewById(R.id.iv_tool_shopping));
        passTime(1000);
        android.view.View cart = shownDialog(room, com.mellavio.renrenjiang.mvp.dialog.ShoppingCartDialog.class);
        androidx.recyclerview.widget.RecyclerView goods = cart.findViewById(R.id.recycler_view);
        Screens.tap(goods.getChildAt(1).findViewById(R.id.ll_tab_service));   // the list's tab row
        drawFrames(goods);
        assertTrue("the list scrolled to the services, its tab bar shows", cart.findViewById(R.id.ll_tab).isShown());
        Screens.capture(cart, "watch_live_cart");
        Screens.tap(cart.findViewById(R.id.ll_tab_column));
        drawFrames(goods);
        assertTrue("the column tab is chosen", cart.findViewById(R.id.v_tab_column_select).isShown());
        assertTrue(Screens.texts(cart).containsAll(java.util.List.of("零基础学唱歌", "声乐一对一", "一对一声乐点评")));
        Screens.tap(cart.findViewById(R.id.ll_tab_package));
        drawFrames(goods);
        tapText(cart, "声乐进阶套餐");   // the bundle's row shows what it holds, and buys it
        assertTrue(Screens.texts(Screens.topDialog().getWindow().getDecorView()).containsAll(java.util.List.of("零基础学唱歌", "流行歌曲演唱技巧")));
        Screens.tap(Screens.topDialog().findViewById(R.id.iv_package_details_item_dialog_buy));
        com.mellavio.renrenjiang.ui.activity.ConfirmPaymentActivity confirm = open(nextOf(com.mellavio.renrenjiang.ui.activity.ConfirmPaymentActivity.class),
                com.mellavio.renrenjiang.ui.activity.ConfirmPaymentActivity.class);
        ((android.widget.TextView) confirm.findViewById(R.id.et_payment_name)).setText("张三");
        ((android.widget.TextView) confirm.findViewById(R.id.et_payment_phone)).setText("13800000003");
        PaymentActivity.setTestPayResult("success");
        Screens.tap(confirm.findViewById(R.id.tv_pay_or_apply_for));
        passTime(1500);
        payThrough(confirm);
        passTime(500);
        Map<String, Object> bundle = row("orders", "target_type", "packet");
        assertEquals("the bundle's order, paid", java.util.List.of(1003, 7001, 1001, 1),
                java.util.List.of(bundle.get("user_id"), bundle.get("target_id"), bundle.get("vender_id"), bundle.get("order_status")));
        assertEquals("its column counts as bought", 1, rows("column_subscriptions", "order_id", bundle.get("id")).size());
        tapText(Screens.topDialog().getWindow().getDecorView(), "确定");
        goods.scrollToPosition(0);
        passTime(300);
        Screens.tap(goods.getChildAt(0).findViewById(R.id.ll_goto_coupon_dialog));
        passTime(1500);
        android.view.View coupons = shownDialog(room, com.mellavio.renrenjiang.mvp.dialog.ReceiceCouponDialog.class);
        Screens.capture(coupons, "watch_live_coupons");
        long deadline = ((Number) row("coupons", "id", 901).get("deadline")).longValue();
        assertTrue("the coupon's deadline, and the viewer's word on its button: " + Screens.texts(coupons), Screens.texts(coupons).containsAll(
                java.util.List.of("有效期：" + new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date(deadline * 1000L)), "去使用")));
        Screens.tap(coupons.findViewById(R.id.iv_coupon_distribute));
        Intent pay = nextOf(com.mellavio.renrenjiang.ui.activity.ConfirmPaymentActivity.class);
        assertNotNull("the coupon's column is paid for", pay);
        assertEquals(301, ((com.mellavio.renrenjiang.model.bean.ColumnBean.ColumnsBean) pay.getSerializableExtra("columnBean")).getId());

        // the lecturer makes a coupon in the live and hands it out (job 31): the room offers it to the viewer, who takes it
        call("POST", "api/v2/columns/301/create_coupons", lecturer, "num=5&amount=10&deadline=1896134400&title=" + enc("直播券"));
        call("POST", "api/v2/cart/506/coupons/distribute?coupon_id=" + row("coupons", "title", "直播券").get("id"), lecturer, null);
        passTime(3000);
        android.view.View offer = Screens.topDialog().getWindow().getDecorView();
        Screens.capture(offer, "watch_live_coupon_offer");
        assertTrue("its amount and column: " + Screens.texts(offer), Screens.texts(offer).containsAll(java.util.List.of("10.0", "零基础学唱歌")));
        Screens.tap(offer.findViewById(R.id.iv_receive));
        passTime(500);
        java.util.List<String> card = Screens.texts(Screens.topDialog().getWindow().getDecorView());
        assertTrue("the card shows the coupon's deadline: " + card, card.contains("有效期至："
                + new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date(1896134400000L))));
    }

    /**
     * Job 27's reward: a viewer who bought 王老师's paid live (its reward switch on) opens its course page from Find and
     * enters the room, whose 打赏 opens the reward screen, where a typed 0 is refused before any request; 5元 and 确认打赏
     * make a charge that the payment screen pays, and the paid reward is stored as the viewer's order to the lecturer.
     */
    @Test
    public void rewardTheLecturer() {
        server.store.insert("activity_subscriptions", backend.Json.obj("user_id", 1003, "activity_id", 501));   // bought
        TrailerSubscribeWatchActivity page = coursePageFromFind("zhang@example.com", "secret03", "发声练习（直播）");
        Screens.tap(page.findViewById(R.id.trailer_subscribe_watch_signup));
        passTime(1000);
        NewVideoWatchActivity room = open(nextOf(NewVideoWatchActivity.class), NewVideoWatchActivity.class);
        passTime(1000);
        assertTrue("the room shows 打赏", room.findViewById(R.id.iv_tool_reward).isShown());
        Screens.tap(room.findViewById(R.id.iv_tool_reward));
        RewardActivity screen = open(nextOf(RewardActivity.class), RewardActivity.class);
        assertEquals(501, screen.getIntent().getIntExtra("activityId", 0));

        ((android.widget.EditText) screen.findViewById(R.id.et_reward_custom)).setText("0");
        Screens.tap(screen.findViewById(R.id.tv_reward_pay));
        passTime(500);
        assertEquals("请输入正确的金额", ShadowToast.getTextOfLatestToast());
        assertNull("nothing was asked of the server", row("orders", "target_type", "reward"));

        Screens.tap(screen.findViewById(R.id.tv_reward_amount_3));
        PaymentActivity.setTestPayResult("success");
        Screens.tap(screen.findViewById(R.id.tv_reward_pay));
        passTime(1500);
        payThrough(screen);
        assertEquals("打赏成功，感谢您的支持！", ShadowToast.getTextOfLatestToast());
        assertTrue(screen.isFinishing());
        Map<String, Object> paid = row("orders", "target_type", "reward");
        assertEquals(java.util.List.of(1003, 1001, 501, "5", "wx", 1), java.util.List.of(paid.get("user_id"), paid.get("vender_id"),
                paid.get("target_id"), paid.get("amount"), paid.get("channel"), paid.get("order_status")));
    }

    /** The live's coupons come ten a page: pulled up at its end, the list shows the next page after the first. */
    @Test
    public void liveCouponsNextPage() {
        for (int amount = 31; amount <= 41; amount++) {   // with the seed's one (10 yuan), twelve coupons handed out in the live
            server.store.insert("coupons", backend.Json.obj("id", 930 + amount, "target_type", "column", "target_id", 301, "amount", (double) amount,
                    "count", 100, "user_id", 1001, "deadline", 1893456000));
            server.store.insert("cart_coupons", backend.Json.obj("activity_id", 506, "coupon_id", 930 + amount, "at", 1765300000));
        }
        TrailerSubscribeWatchActivity page = coursePageFromFind("zhang@example.com", "secret03", "合唱排练公开课（直播）");
        Screens.tap(page.findViewById(R.id.trailer_subscribe_watch_signup));
        passTime(1000);
        NewVideoWatchActivity room = open(nextOf(NewVideoWatchActivity.class), NewVideoWatchActivity.class);
        passTime(1000);
        Screens.tap(room.findViewById(R.id.iv_tool_shopping));
        passTime(1000);
        androidx.recyclerview.widget.RecyclerView goods = shownDialog(room, com.mellavio.renrenjiang.mvp.dialog.ShoppingCartDialog.class)
                .findViewById(R.id.recycler_view);
        Screens.tap(goods.getChildAt(0).findViewById(R.id.ll_goto_coupon_dialog));
        passTime(1500);
        View coupons = shownDialog(room, com.mellavio.renrenjiang.mvp.dialog.ReceiceCouponDialog.class);
        androidx.recyclerview.widget.RecyclerView list = coupons.findViewById(R.id.rv_coupon_list);
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);   // scrolled to the end, where a pull up loads the next page
        drawFrames(list);
        Screens.swipe(coupons.findViewById(R.id.srl_main_Refresh), true);
        passTime(1500);
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        drawFrames(list);
        assertTrue("the next page's last coupon: " + Screens.texts(coupons), Screens.texts(coupons).contains("41"));
        list.scrollToPosition(0);
        drawFrames(list);
        assertTrue("the first page's first coupon stays: " + Screens.texts(coupons), Screens.texts(coupons).contains("10"));
    }

    /** The window of the room's shown dialog of that type. */
    private static android.view.View shownDialog(NewVideoWatchActivity room, Class<? extends androidx.fragment.app.DialogFragment> type) {
        for (androidx.fragment.app.Fragment f : room.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return ((androidx.fragment.app.DialogFragment) f).getDialog().getWindow().getDecorView();
            }
        }
        throw new AssertionError("not opened: " + type.getSimpleName());
    }

    /**
     * Job 27's link-mic: in a free live whose lecturer has link-mic on, the viewer taps the call button and chooses 视频连麦;
     * the request goes to the lecturer (the room's creator), and while it waits the call button offers only 结束连麦.
     * Once the lecturer goes on with the live in video mode, the room offers no 连麦.
     */
    @Test
    public void askToJoinByVideo() {
        openLinkMicRoom(1001, 7506);
        grantCameraAndMic();
        TrailerSubscribeWatchActivity page = coursePageFromFind("zhang@example.com", "secret03", "合唱排练公开课（直播）");
        Screens.tap(page.findViewById(R.id.trailer_subscribe_watch_signup));
        passTime(1000);
        ActivityController<NewVideoWatchActivity> entered = Robolectric.buildActivity(NewVideoWatchActivity.class, nextOf(NewVideoWatchActivity.class)).setup();
        NewVideoWatchActivity room = entered.get();
        passTime(1000);
        assertNotNull("the viewer is in the lecturer's room", row("room_audience", "userID", "1003"));

        Screens.tap(room.findViewById(R.id.rl_tool_call));
        passTime(500);
        Screens.topDialog().onBackPressed();   // closed with back, the choices open again on the next tap
        passTime(500);
        Screens.tap(room.findViewById(R.id.rl_tool_call));
        passTime(500);
        Screens.tap(Screens.topDialog().findViewById(R.id.ll_apply_video));
        passTime(500);
        List<TIMMessage> inbox = new ArrayList<>();
        TIMManager.getInstance().getConversation(TIMConversationType.C2C, "1001").getMessage(10, null, new TIMValueCallBack<List<TIMMessage>>() {
            @Override
            public void onError(int code, String desc) {
            }

            @Override
            public void onSuccess(List<TIMMessage> messages) {
                inbox.addAll(messages);
            }
        });
        passTime(100);
        assertEquals("the lecturer got one request", 1, inbox.size());
        String request = new String(((TIMCustomElem) inbox.get(0).getElement(0)).getData(), StandardCharsets.UTF_8);
        assertTrue(request, request.contains("\"type\":\"request\"") && request.contains("\"linkMicType\":0")
                && request.contains("\"roomID\":\"room_7506\""));

        Screens.tap(room.findViewById(R.id.rl_tool_call));
        passTime(500);
        Dialog choices = Screens.topDialog();
        assertFalse("no second request while one waits", choices.findViewById(R.id.ll_apply_live).isShown());
        Screens.tap(choices.findViewById(R.id.ll_finish_live));
        entered.pause().stop().destroy();   // the viewer leaves the room
        passTime(500);

        // the lecturer's phone goes on with it in video mode (his course page's 继续直播): the viewer's room then offers no 连麦
        LiveRoomImp.getInstance().destroy();
        tapText(myCoursePage("wang@example.com", "secret01", "合唱排练公开课（直播）").getWindow().getDecorView(), "继续直播");
        Screens.tap(open(nextOf(RecordActivityV3.class), RecordActivityV3.class).findViewById(R.id.tv_record_start_prepare));
        passTime(3000);
        LiveRoomImp.getInstance().destroy();
        Screens.tap(coursePageFromFind("zhang@example.com", "secret03", "合唱排练公开课（直播）").findViewById(R.id.trailer_subscribe_watch_signup));
        passTime(1000);
        room = open(nextOf(NewVideoWatchActivity.class), NewVideoWatchActivity.class);
        passTime(1000);
        assertFalse("no 连麦 in a video-mode live", room.findViewById(R.id.rl_tool_call).isShown());
    }

    /** A paid live without a preview can't be watched before buying: the room closes with a notice. */
    @Test
    public void paidLiveNeedsPurchase() {
        login("zhang@example.com", "secret03");
        NewVideoWatchActivity room = Robolectric.buildActivity(NewVideoWatchActivity.class, watchIntent(501, 1001)).setup().get();
        Screens.settle(1500);
        assertTrue("the room closes", room.isFinishing());
        assertFalse(rows("live_watchers", "video_id", 7501).stream().anyMatch(w -> Integer.valueOf(1003).equals(w.get("user_id"))));

        // with a 30 s preview of the live, begun in landscape, the course page's 试看 plays it; the phone turned, it still ends at 30 s
        row("activities", "id", 501).put("live_preview", true);
        row("live_videos", "id", 7501).putAll(Map.of("preview_time", 30, "horizontal", true));
        Screens.tap(coursePageFromFind("zhang@example.com", "secret03", "发声练习（直播）").findViewById(R.id.rl_play));
        ActivityController<NewVideoWatchActivity> preview = Robolectric.buildActivity(NewVideoWatchActivity.class, nextOf(NewVideoWatchActivity.class)).setup();
        passTime(1500);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        RuntimeEnvironment.setQualifiers("+land");
        preview.configurationChange();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(21));
        passTime(500);
        assertNotNull("the preview ended", Screens.topDialog() == null ? null : Screens.topDialog().findViewById(R.id.tv_sign_up));
    }
}
