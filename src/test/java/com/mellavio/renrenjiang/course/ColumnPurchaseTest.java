package com.mellavio.renrenjiang.course;

import android.content.Intent;
import android.widget.TextView;

import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.Screens;
import com.mellavio.renrenjiang.model.bean.ColumnBean;
import com.mellavio.renrenjiang.mvp.mvpactivity.BuySuccessActivity;
import com.mellavio.renrenjiang.mvp.mvpactivity.ChildChannelActivity;
import com.mellavio.renrenjiang.mvp.mvpactivity.CouponCodeListActivity;
import com.mellavio.renrenjiang.mvp.mvpactivity.NewVideoWatchActivity;
import com.mellavio.renrenjiang.mvp.mvpactivity.PayCouponActivity;
import com.mellavio.renrenjiang.mvp.mvpactivity.UserColumnDetailActivity;
import com.mellavio.renrenjiang.ui.activity.ConfirmPaymentActivity;
import com.mellavio.renrenjiang.ui.activity.TrailerSubscribeWatchActivity;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.util.Map;

import backend.Json;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 19 and 21: a column's page, its purchase, and checkout with the payment SDK. */
public class ColumnPurchaseTest extends CourseTestBase {

    /** The column page as the app's push link (?id=&userid=) opens it. */
    private static UserColumnDetailActivity openColumn(int id, int creatorId) {
        return push("renrenjiang://column?id=" + id + "&userid=" + creatorId, UserColumnDetailActivity.class);
    }

    /**
     * Job 19: the page shows the column; a user with no gift to give shares it to WeChat; its
     * purchase button leads to checkout with the column, as does the strip telling a coupon's
     * holder the price after it.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void viewColumnAndBuyIt() throws java.io.IOException {
        server.store.insert("coupon_receipts", Json.obj("coupon_id", 901, "user_id", 1003, "kind", "coupon", "received_at", 1765000000));
        login("zhang@example.com", "secret03");
        UserColumnDetailActivity column = openColumn(301, 1001);
        Screens.capture(column, "column_student");
        assertTrue(texts(column).toString(), texts(column).contains("零基础学唱歌"));
        assertEquals("您有优惠券，用券后仅需 ¥89立即购买 >", String.join("", Screens.texts(column.findViewById(R.id.ll_red))));
        Screens.tap(column.findViewById(R.id.ll_red));
        assertEquals(ConfirmPaymentActivity.class.getName(), next().getComponent().getClassName());
        assertTrue("the latest lesson's start is a date", texts(column).stream().noneMatch(t -> t.matches("\\d+:\\d+\\.\\d+")));
        assertFalse("a student sees no lecturer's row", column.findViewById(R.id.rl_column_classmanager).isShown()
                || texts(column).contains("专栏设置"));
        TextView buy = column.findViewById(R.id.tv_column_detail_purchase_btn);
        assertEquals("购买专栏", buy.getText().toString());

        Screens.tap(column.findViewById(R.id.iv_title_share));
        pass(300);
        Screens.tap(shadowOf(app()).getLatestPopupWindow().getContentView().findViewById(R.id.ll_share_wechat));
        pass(1500);
        assertFalse("the page stays open after the share", column.isFinishing());

        Screens.tap(column.findViewById(R.id.rl_column_detail_purchase_btn));
        Intent checkout = next();
        assertEquals(ConfirmPaymentActivity.class.getName(), checkout.getComponent().getClassName());
        assertEquals("column", checkout.getStringExtra("intent_2payconfirm_paytype"));
        assertEquals(301, ((ColumnBean.ColumnsBean) checkout.getSerializableExtra("columnBean")).getId());
    }

    /**
     * Job 19, the owner: 专栏设置 opens the column's settings sheet: 优惠码 leads to its promo
     * codes, 取消 closes it.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void ownerOpensTheColumnSettings() throws Exception {
        login("wang@example.com", "secret01");
        UserColumnDetailActivity column = openColumn(301, 1001);
        Screens.tap(column.findViewById(R.id.rl_column_setting));
        pass(300);
        android.view.View sheet = Screens.topDialog().getWindow().getDecorView();
        Screens.capture(sheet, "column_settings");
        assertEquals("[推送给粉丝, 邀请卡, 优惠码, 删除专栏, 取消]", Screens.texts(sheet).toString());
        tapAndClose(sheet.findViewById(R.id.ll_youhui));
        assertEquals(CouponCodeListActivity.class.getName(), next().getComponent().getClassName());

        Screens.tap(column.findViewById(R.id.rl_column_setting));
        pass(300);
        tapAndClose(Screens.topDialog().findViewById(R.id.tv_cancel));
        assertEquals(null, Screens.topDialog());
    }

    /** A training camp that opened yesterday and closes in a month is shown as under way. */
    @Test
    public void runningTrainingCampIsUnderWay() {
        long now = System.currentTimeMillis() / 1000;
        int id = ((Number) server.store.insert("columns", Json.obj("title", "暑期声乐训练营", "user_id", 1001, "channel_id", 1,
                "price", 199.0, "ctype", 5, "started_at", now - 86400, "stopped_at", now + 30 * 86400)).get("id")).intValue();
        login("zhang@example.com", "secret03");
        UserColumnDetailActivity camp = openColumn(id, 1001);
        TextView status = camp.findViewById(R.id.tv_teaching_status);
        assertTrue(status.isShown());
        assertEquals("授课中", status.getText().toString());
    }

    /** Checkout for the column, by a buyer who received the lecturer's ¥10 coupon for it. */
    private static ConfirmPaymentActivity checkout() {
        server.store.insert("coupon_receipts", Json.obj("coupon_id", 901, "user_id", 1003, "kind", "coupon", "received_at", 1765000000));
        UserColumnDetailActivity column = openColumn(301, 1001);
        Screens.tap(column.findViewById(R.id.rl_column_detail_purchase_btn));
        ConfirmPaymentActivity confirm = start(ConfirmPaymentActivity.class, next());
        type(confirm, R.id.et_payment_name, "张三");
        type(confirm, R.id.et_payment_phone, "13800000003");
        return confirm;
    }

    /**
     * Job 21: the best coupon is applied; the buyer opens the coupons and picks one; the order is
     * paid through the payment SDK, the column is bought.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void checkoutAndPay() throws java.io.IOException {
        login("zhang@example.com", "secret03");
        ConfirmPaymentActivity confirm = checkout();
        assertEquals("89", ((TextView) confirm.findViewById(R.id.tv_pay_price)).getText().toString());

        Screens.tap(confirm.findViewById(R.id.ll_coupon));
        ShadowActivity.IntentForResult pick = startedForResult(confirm, PayCouponActivity.class);
        PayCouponActivity coupons = start(PayCouponActivity.class, pick.intent);
        Screens.capture(coupons, "pay_coupons");
        Screens.tap(rowShowing(coupons.findViewById(R.id.rv_coupon_list), "零基础学唱歌"));
        assertEquals("10", ((TextView) coupons.findViewById(R.id.tv_pay_price)).getText().toString());
        Screens.tap(coupons.findViewById(R.id.tv_coupon_select));
        shadowOf(confirm).receiveResult(pick.intent, shadowOf(coupons).getResultCode(), shadowOf(coupons).getResultIntent());
        pass(300);
        assertEquals("89", ((TextView) confirm.findViewById(R.id.tv_pay_price)).getText().toString());

        Screens.tap(confirm.findViewById(R.id.tv_pay_or_apply_for));
        pass(1500);
        assertEquals("success", pay(confirm, "success"));
        assertTrue(dialogTexts().toString(), dialogTexts().contains("支付成功! 支付金额：89元"));

        Map<String, Object> order = row("orders", "target_id", 301);
        assertEquals(1, order.get("order_status"));
        assertEquals("89", order.get("amount"));
        assertEquals(1, rows("column_subscriptions", "column_id", 301).size());
        assertEquals(true, row("coupon_receipts", "coupon_id", 901).get("used"));
        TextView bought = openColumn(301, 1001).findViewById(R.id.tv_column_detail_purchase_btn);
        assertEquals("已订阅", bought.getText().toString());
        // a paid course of another column bound to his is on his column's page and his to watch; one bound to another column is not
        row("activities", "id", 504).put("column_id", 7201);
        row("activities", "id", 504).put("bind_column_id", 301);
        UserColumnDetailActivity his = openColumn(301, 1001);
        assertEquals("已更新5期", ((TextView) his.findViewById(R.id.tv_period)).getText().toString());
        // his column's row on its channel's page (the channel's one column) counts the same courses as its page
        ChildChannelActivity channel = push("renrenjiang://channel?id=" + row("columns", "id", 301).get("channel_id"), ChildChannelActivity.class);
        assertEquals(((TextView) his.findViewById(R.id.tv_period)).getText().toString().replace("期", "节"),
                ((TextView) channel.findViewById(R.id.tv_channel_activitynum)).getText().toString());
        Screens.tap(rowShowing(his.findViewById(R.id.lv_user_info_course_future), "气息与共鸣（回放）"));
        TextView watch = launch(next(), TrailerSubscribeWatchActivity.class).findViewById(R.id.trailer_subscribe_watch_signup);
        assertEquals("观看", watch.getText().toString());
        Screens.tap(watch);
        assertEquals(NewVideoWatchActivity.class.getName(), next().getComponent().getClassName());
        row("activities", "id", 501).remove("column_id");
        row("activities", "id", 501).put("bind_column_id", 7201);
        TextView buy = push("renrenjiang://activity?id=501", TrailerSubscribeWatchActivity.class).findViewById(R.id.trailer_subscribe_watch_signup);
        assertEquals("立即报名", buy.getText().toString());
    }

    /**
     * Job 21 as a gift (gifting switched on): the column page's gift icon tells how giving works and leads to checkout in give mode, whose
     * security note opens and closes; once paid, the buyer comes to the screen that gives the column away, or leaves it for later.
     */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void buyTheColumnAsAGift() throws Exception {
        server.store.insert("switches", Json.obj("name", "app_show_present", "value", "1"));
        login("zhang@example.com", "secret03");
        UserColumnDetailActivity column = openColumn(301, 1001);
        Screens.tap(column.findViewById(R.id.sdv_send_liwu));
        Screens.capture(Screens.topDialog().getWindow().getDecorView(), "give_tip");
        Screens.topDialog().getWindow().getDecorView().requestLayout();
        pass(300);
        Screens.tap(Screens.topDialog().findViewById(R.id.btn_give));
        ConfirmPaymentActivity confirm = start(ConfirmPaymentActivity.class, next());
        Screens.tap(confirm.findViewById(R.id.ll_pay_security));
        pass(300);
        Screens.capture(Screens.topDialog().getWindow().getDecorView(), "pay_security");
        Screens.topDialog().getWindow().getDecorView().requestLayout();
        pass(300);
        Screens.tap(Screens.topDialog().findViewById(R.id.iv_delete_view));
        pass(300);
        Screens.capture(confirm, "give_checkout");
        type(confirm, R.id.et_payment_name, "张三");
        type(confirm, R.id.et_payment_phone, "13800000003");
        Screens.tap(confirm.findViewById(R.id.tv_pay_or_apply_for));
        pass(1500);
        assertEquals("success", pay(confirm, "success"));
        BuySuccessActivity gift = start(BuySuccessActivity.class, next());
        Screens.capture(gift, "give_after_buying");
        assertTrue(texts(gift).toString(), texts(gift).contains("零基础学唱歌"));
        Screens.tap(gift.findViewById(R.id.tv_wait));
        assertTrue("稍后赠送 closes it", gift.isFinishing());
    }

    /** The SDK's own answer (the payer backs out) leaves the order unpaid and the column unbought. */
    @Test
    public void cancelledPaymentBuysNothing() {
        login("zhang@example.com", "secret03");
        ConfirmPaymentActivity confirm = checkout();
        Screens.tap(confirm.findViewById(R.id.tv_pay_or_apply_for));
        pass(1500);
        assertEquals("cancel", pay(confirm, null));
        assertTrue(dialogTexts().contains("您已取消支付操作"));
        assertEquals(0, row("orders", "target_id", 301).get("order_status"));
        assertTrue(rows("column_subscriptions", "column_id", 301).isEmpty());
        assertEquals(null, row("coupon_receipts", "coupon_id", 901).get("used"));
    }

    /** A paid order can't be had by reporting a charge the server never made, or for another amount. */
    @Test
    public void forgedPaymentReportIsRefused() throws Exception {
        login("zhang@example.com", "secret03");
        ConfirmPaymentActivity confirm = checkout();
        Screens.tap(confirm.findViewById(R.id.tv_pay_or_apply_for));
        pass(1500);
        String chargeId = (String) row("orders", "target_id", 301).get("charge_id");
        assertEquals(400, post("/notify/charges/ch_forged", "{\"type\":\"charge.succeeded\",\"data\":{\"object\":{\"id\":\"ch_forged\",\"amount\":8900}}}"));
        assertEquals(400, post("/notify/charges/" + chargeId, "{\"type\":\"charge.succeeded\",\"data\":{\"object\":{\"id\":\"" + chargeId + "\",\"amount\":1}}}"));
        assertEquals(0, row("orders", "target_id", 301).get("order_status"));
        assertTrue(rows("column_subscriptions", "column_id", 301).isEmpty());
    }

    private static int post(String path, String json) throws Exception {
        java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(server.url() + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        c.getOutputStream().write(json.getBytes("UTF-8"));
        return c.getResponseCode();
    }
}
