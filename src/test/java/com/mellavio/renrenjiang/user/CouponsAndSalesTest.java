/*
 * Robolectric tests covering coupons, promo codes, share-to-earn red packets, distribution sales
 * and lottery records. Each test starts a signed-in session through the user test base, usually
 * after seeding or changing rows in the backend replacement's store. It then follows the screens
 * that open, one after another. It asserts both on the texts each screen shows and on the rows the
 * store gains. The private helpers at the end find a list row by its text, pull a refresh layout
 * down and let its spinner finish, and turn a date picker's wheels to tomorrow. Most flows depend
 * on the order of taps, since each step acts on the screen or dialog that the previous tap opened.
 */
package com.mellavio.renrenjiang.user;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.Screens;
import com.mellavio.renrenjiang.model.bean.ColumnBean;
import com.mellavio.renrenjiang.model.bean.UserItemBean;
import com.mellavio.renrenjiang.mvp.dialog.LiveLotteryWinningListDialog;
import com.mellavio.renrenjiang.mvp.dialog.ShareRedPackageDialog;
import com.mellavio.renrenjiang.mvp.mvpactivity.CouponCodeListActivity;
import com.mellavio.renrenjiang.mvp.mvpactivity.CreatePromoCodeActivity;
import com.mellavio.renrenjiang.mvp.mvpactivity.DetailsPromoCodeActivity;
import com.mellavio.renrenjiang.mvp.mvpactivity.DistributionDetailActivity;
import com.mellavio.renrenjiang.mvp.mvpactivity.DistributionManageActivity;
import com.mellavio.renrenjiang.mvp.mvpactivity.EventCouponActivity;
import com.mellavio.renrenjiang.mvp.mvpactivity.HomeDouble12Activity;
import com.mellavio.renrenjiang.mvp.mvpactivity.HomePageLivingActivity;
import com.mellavio.renrenjiang.mvp.mvpactivity.LotteryRecordListActivity;
import com.mellavio.renrenjiang.mvp.mvpactivity.MyCouponCreateActivity;
import com.mellavio.renrenjiang.mvp.mvpactivity.NewUserInfoMvpActivity;
import com.mellavio.renrenjiang.mvp.mvpactivity.NewVideoWatchActivity;
import com.mellavio.renrenjiang.mvp.mvpactivity.UserColumnDetailActivity;
import com.mellavio.renrenjiang.mvp.mvpactivity.UserCouponListActivity;
import com.mellavio.renrenjiang.ui.activity.ConfirmPaymentActivity;
import com.mellavio.renrenjiang.ui.activity.MainActivity;
import com.mellavio.renrenjiang.ui.activity.TrailerSubscribeWatchActivity;
import com.mellavio.renrenjiang.ui.fragment.NewSettingFragment;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

import backend.Json;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Jobs 50, 53-58: coupons held and received, promo codes, red packets, distribution and lottery records. */
public class CouponsAndSalesTest extends UserTestBase {

    /**
     * Job 53: the home screen's campaign opens the coupon centre, which hands out its coupons once; the holiday page lists its
     * columns, each priced after its coupon, whose coupon taken there shows 去使用 on the next visit and leads to its column.
     */
    @Test
    public void receiveAnEventCoupon() {
        // The flow starts from the home screen's Double11 campaign entry, and the coupon centre it
        // leads to must list both coupon amounts.
        tapCampaign("Double11", 0);
        EventCouponActivity event = follow(EventCouponActivity.class);
        List<String> texts = shown(event, "user_event_coupons");
        assertTrue(texts.toString(), texts.contains("¥10"));
        assertTrue(texts.toString(), texts.contains("¥50"));

        // The receive button is found by its label; success shows the toast, and the store then
        // holds a receipt for user 1003 with coupon 811.
        tap(event.getWindow().getDecorView(), "点击领取");
        assertEquals("领取成功", ShadowToast.getTextOfLatestToast());
        Map<String, Object> receipt = server.store.find("coupon_receipts", "user_id", 1003);
        assertNotNull("the server keeps what was received", receipt);
        assertEquals(811, ((Number) receipt.get("coupon_id")).intValue());
        // After receiving, the same coupon's button must read 去使用 instead of the receive label.
        texts = shown(event, "user_event_coupon_received");
        assertTrue(texts.toString(), texts.contains("去使用"));

        // The store's marketing table is emptied before the holiday campaign is opened.
        server.store.table("marketing").clear();
        tapCampaign("Holiday", 0);
        HomeDouble12Activity holiday = follow(HomeDouble12Activity.class);
        texts = shown(holiday, "user_holiday");
        assertTrue(texts.toString(), texts.contains("零基础学唱歌"));
        assertTrue(texts.toString(), texts.contains("10元"));
        assertTrue(texts.toString(), texts.contains("音乐"));
        // The countdown text is read from the holiday page's timer view.
        String countdown = ((TextView) holiday.findViewById(R.id.tv_time)).getText().toString();
        // 1893456000000 ms is the seeded coupons' deadline of 1893456000 s multiplied by 1000, and
        // dividing the remaining ms by 86400000 (the ms in a day) truncates; for example, 10.5
        // days left gives 10. The shown countdown must start with that whole number of days.
        long days = (1893456000000L - System.currentTimeMillis()) / 86400000L;
        assertTrue("counts down the days to the coupons' deadline: " + countdown + " / " + days, countdown.startsWith("活动倒计时 " + days + " 天 "));
        // The column priced ¥39.9 must show ¥34.9 beside it, that is 39.9 minus the ¥5 follow
        // coupon. No price may start with ¥-, so no discount is shown as a negative price.
        assertTrue("李老师's ¥5 follow coupon off his column: " + texts, texts.containsAll(List.of("人像摄影精修课", "¥39.9", "¥34.9"))
                && texts.stream().noneMatch(t -> t.startsWith("¥-")));

        // a column's coupon taken there shows 去使用 on the next visit
        tap(rowShowing(holiday.findViewById(R.id.rv_coupon_list), "零基础学唱歌").findViewById(R.id.tv_status));
        assertEquals("the server keeps it", 1, server.store.where("coupon_receipts", r -> ((Number) r.get("coupon_id")).intValue() == 901
                && ((Number) r.get("user_id")).intValue() == 1003).size());
        // The marketing table is emptied again, and the campaign is reopened so the holiday page
        // loads afresh and reflects the receipt.
        server.store.table("marketing").clear();
        tapCampaign("Holiday", 0);
        holiday = follow(HomeDouble12Activity.class);
        shown(holiday, "user_holiday_taken");
        View row = rowShowing(holiday.findViewById(R.id.rv_coupon_list), "零基础学唱歌");
        // On the new visit the same row's status must read 去使用, the label for a coupon already
        // taken.
        assertEquals("去使用", ((TextView) row.findViewById(R.id.tv_status)).getText().toString());
        tap(row.findViewById(R.id.tv_status));
        // Tapping the status a second time opens the column's detail page, and the column carried
        // in the intent must have id 301.
        assertEquals(301, ((ColumnBean.ColumnsBean) next(UserColumnDetailActivity.class).getSerializableExtra("columnBean")).getId());
    }

    /** Job 50: my coupons list the coupons I received, with what they are good for; a coupon opens where it is used. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void myCouponsListTheReceivedCoupons() {
        // Two receipts are seeded for user 1003, one event coupon and one column coupon, so the
        // list header must count 2.
        server.store.insert("coupon_receipts", Json.obj("coupon_id", 812, "user_id", 1003, "kind", "event", "received_at", 1765000000));
        server.store.insert("coupon_receipts", Json.obj("coupon_id", 901, "user_id", 1003, "kind", "coupon", "received_at", 1765000100));
        NewSettingFragment mine = mineTab("zhang@example.com", "secret03");
        tap(mine.getView().findViewById(R.id.rl_my_coupon));
        UserCouponListActivity coupons = follow(UserCouponListActivity.class);
        List<String> texts = shown(coupons, "user_my_coupons");
        assertTrue(texts.toString(), texts.contains("(2)"));
        assertTrue(texts.toString(), texts.contains("满40元可用"));
        assertTrue(texts.toString(), texts.contains("金额优惠券"));
        // The empty notice must not appear alongside the coupons.
        assertTrue("no empty notice beside the coupons: " + texts, !texts.contains("暂无优惠券"));

        // The coupon row for 零基础学唱歌 leads to the column it is used for, id 301.
        tap(rowShowing(coupons.findViewById(R.id.rv_coupon_list), "零基础学唱歌").findViewById(R.id.ll_item_coupon_code));
        assertEquals(301, ((ColumnBean.ColumnsBean) next(UserColumnDetailActivity.class).getSerializableExtra("columnBean")).getId());
        tap(coupons.findViewById(R.id.back_ll));
        // The back row must finish the coupon list.
        assertTrue(coupons.isFinishing());
    }

    /** Job 54: a lecturer makes promo codes for a course and sees its codes. */
    @Test
    public void createPromoCodesForACourse() {
        click(lecturerCentre(), R.id.rl_my_coupon);
        MyCouponCreateActivity mine = follow(MyCouponCreateActivity.class);
        shown(mine, "user_coupon_courses");
        View row = rowShowing(mine.findViewById(R.id.lv_column), "流行歌曲演唱技巧");
        tap(row.findViewById(R.id.tv_go_to_coupon));
        // The course row's link must carry its activity id, 505, to the promo-code list, which is
        // then opened with that same intent.
        Intent listIntent = next(CouponCodeListActivity.class);
        assertEquals(505, listIntent.getIntExtra("activity_id", 0));
        CouponCodeListActivity list = open(CouponCodeListActivity.class, listIntent);

        click(list, R.id.tv_add_coupon_code);
        CreatePromoCodeActivity create = follow(CreatePromoCodeActivity.class);
        // The amount type is chosen, the value is 10, the count is 3, and the expiry date comes
        // from the picker, all before sending.
        click(create, R.id.ll_coupon_code_type_amount);
        type(create, R.id.create_promo_code_price, "10");
        type(create, R.id.create_promo_code_num, "3");
        click(create, R.id.create_coupon_code_time);
        pickTomorrow(Screens.topDialog());
        click(create, R.id.create_promo_code_send);
        // Success is shown by this toast, and the store must then hold a coupon for target 505.
        assertEquals("生成优惠码成功", ShadowToast.getTextOfLatestToast());
        Map<String, Object> coupon = server.store.find("coupons", "target_id", 505);
        assertNotNull("the server keeps the coupon", coupon);
        // The number of codes stored for that coupon must equal the count typed, 3; the ids are
        // compared with equals, so their stored types must match.
        assertEquals(3, server.store.where("coupon_codes", k -> k.get("coupon_id").equals(coupon.get("id"))).size());

        // onRefresh is called directly, standing for the pull-down gesture, and pass then lets the
        // list reload.
        list.onRefresh(); // back on the list, a pull down refreshes it
        pass(1000);
        List<String> texts = shown(list, "user_promo_codes");
        assertTrue(texts.toString(), texts.contains("生成个数：3"));
        tap(rowShowing(list.findViewById(R.id.lv_coupon_code_list), "生成个数：3").findViewById(R.id.ll_item_coupon_code));
        DetailsPromoCodeActivity details = follow(DetailsPromoCodeActivity.class);
        texts = shown(details, "user_promo_code_details");
        // The details page shows one 未使用 entry per generated code, so three in all.
        assertEquals(3, texts.stream().filter("未使用"::equals).count());
    }

    /** Job 55: a course's share-to-earn red packet, opened from its course page (a card of the home feed), shows its coupon and the friends brought; with three the coupon is earned. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void shareRedPacketShowsItsCouponAndInvitedFriends() {
        // The invite-coupon switch is turned on for activity 505 before the app starts, so its
        // course page can offer the red envelope.
        server.store.find("activities", "id", 505).put("invitecoupon_switch", true);
        MainActivity main = startMain("zhang@example.com", "secret03");
        tap(home(main).findFragment.getView(), "流行歌曲演唱技巧");
        follow(TrailerSubscribeWatchActivity.class);
        pass(1500);

        // The first opening must show that friends are still to be brought, with the share-on
        // button visible; the dialog is dismissed so the next opening starts fresh.
        tap(popup(R.id.rl_share_red_envelope));
        View one = Screens.topDialog().getWindow().getDecorView();
        shown(one, "user_red_packet_share");
        assertTrue("one friend brought: share it on", one.findViewById(R.id.iv_share_goto).isShown());
        tap(one.findViewById(R.id.iv_share_goto));
        Screens.topDialog().dismiss();
        // Two more invitations for package 961 by user 1003 are inserted; together with the friend
        // already brought, this makes the three needed to earn the coupon.
        for (int friend : new int[]{1004, 1005}) {
            server.store.insert("red_package_invitations", Json.obj("package_id", 961, "product_id", 505, "inviter_id", 1003, "user_id", friend));
        }
        tap(popup(R.id.rl_share_red_envelope));
        View view = Screens.topDialog().getWindow().getDecorView();
        List<String> texts = shown(view, "user_red_packet");
        assertTrue(texts.toString(), texts.contains("满20元可用"));
        assertTrue(texts.toString(), texts.contains("10"));
        assertEquals(View.VISIBLE, view.findViewById(R.id.sdv_share1).getVisibility());
        // With three friends brought, the share-on button is hidden (GONE) and the first friend's
        // avatar is visible.
        assertEquals("three friends brought: the coupon is earned", View.GONE, view.findViewById(R.id.iv_share_goto).getVisibility());

        tap(view.findViewById(R.id.ll_share_coupon_use_goto));
        // The use button opens the homepage of user 1001, carried in the intent as userBean.
        assertEquals(1001, ((UserItemBean) next(NewUserInfoMvpActivity.class).getSerializableExtra("userBean")).getUserId());
    }

    /** Job 55 in a live: the free live that Recommend lists, entered by its course page's sign-up, offers its red packet; one friend brought, two to go. */
    @Test
    public void shareRedPacketInALiveShowsItsCouponAndInvitedFriends() {
        // Activity 506, the free live, gets the same switch so its room offers the red packet.
        server.store.find("activities", "id", 506).put("invitecoupon_switch", true);
        tap(recommendPage(startMain("zhang@example.com", "secret03")), "合唱排练公开课（直播）");
        click(follow(TrailerSubscribeWatchActivity.class), R.id.trailer_subscribe_watch_signup);
        NewVideoWatchActivity live = follow(NewVideoWatchActivity.class);
        pass(1500);

        tap(popup(R.id.rl_share_red_envelope));
        // The dialog shown must be a ShareRedPackageDialog added to the live activity.
        assertTrue("the live room's red packet", live.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof ShareRedPackageDialog));
        View view = Screens.topDialog().getWindow().getDecorView();
        List<String> texts = shown(view, "user_live_red_packet");
        assertTrue(texts.toString(), texts.contains("满10元可用"));
        assertTrue(texts.toString(), texts.contains("王老师"));
        assertEquals("再邀请 ", ((TextView) view.findViewById(R.id.tv_invite_title)).getText().toString());
        // One friend brought out of three leaves 2 to invite, the number shown after the title
        // text.
        assertEquals("2", ((TextView) view.findViewById(R.id.tv_share_num)).getText().toString());
    }

    /** Job 56: a live opened from the all-lives list hands out a coupon in its shopping cart; it is received, kept, and offered when buying. */
    @Test
    public void receiveACouponInALiveAndBuyWithIt() {
        MainActivity main = startMain("zhang@example.com", "secret03");
        tap(home(main).findFragment.getView(), "全部直播");
        tap(follow(HomePageLivingActivity.class).getWindow().getDecorView(), "合唱排练公开课（直播）");
        click(follow(TrailerSubscribeWatchActivity.class), R.id.trailer_subscribe_watch_signup);
        NewVideoWatchActivity live = follow(NewVideoWatchActivity.class);
        pass(1500);

        // The shopping cart dialog of the live is opened first; its coupon entry opens a second
        // dialog above it.
        click(live, R.id.iv_tool_shopping);
        View cart = Screens.topDialog().getWindow().getDecorView();
        List<String> texts = shown(cart, "user_live_cart");
        assertTrue(texts.toString(), texts.contains("零基础学唱歌"));
        tap(cart, "领取优惠券");
        View view = Screens.topDialog().getWindow().getDecorView();
        texts = shown(view, "user_live_coupons");
        assertTrue(texts.toString(), texts.contains("零基础学唱歌"));
        assertTrue(texts.toString(), texts.contains("100张"));

        // Receiving the coupon stores a receipt for coupon 901 and also starts the payment screen.
        tap(view.findViewById(R.id.iv_coupon_distribute));
        Map<String, Object> receipt = server.store.find("coupon_receipts", "user_id", 1003);
        assertNotNull("the server keeps the received coupon", receipt);
        assertEquals(901, ((Number) receipt.get("coupon_id")).intValue());
        Intent pay = next(ConfirmPaymentActivity.class);
        assertEquals(301, ((ColumnBean.ColumnsBean) pay.getSerializableExtra("columnBean")).getId());
        // The payment intent carries both the column, 301, and the live's id, 506, as
        // related_activity_id.
        assertEquals(506, pay.getIntExtra("related_activity_id", 0));
        texts = shown(open(ConfirmPaymentActivity.class, pay), "user_pay_with_coupon");
        // The opened payment screen must offer the 10元 coupon just received.
        assertTrue("the received coupon is offered: " + texts, texts.contains("10元"));
    }

    /** Job 57: the distribution page sums what salers sold, each figure under its caption; a saler's page lists the sales. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void distributionShowsSalersAndTheirRecords() {
        click(lecturerCentre(), R.id.ll_distribution_statistics);
        DistributionManageActivity sales = follow(DistributionManageActivity.class);
        List<String> texts = shown(sales, "user_distribution");
        assertTrue(texts.toString(), texts.contains("12.90"));
        assertTrue(texts.toString(), texts.contains("小张"));
        // Each figure must appear together with its caption text.
        assertTrue(texts.toString(), texts.containsAll(List.of("总销售额（元）", "会员笔数", "课程收入")));
        // Neither the empty notice nor the loading notice may appear under the saler rows.
        assertTrue("no empty notice under the rows: " + texts, !texts.contains("没有记录") && !texts.contains("加载中…"));

        ListView list = sales.findViewById(R.id.lv_distribution_manage);
        // The first saler row opens that saler's sales page.
        tapRow(list, 0);
        DistributionDetailActivity detail = follow(DistributionDetailActivity.class);
        texts = shown(detail, "user_distribution_saler");
        assertTrue(texts.toString(), texts.contains("流行歌曲演唱技巧"));
        assertTrue(texts.toString(), texts.contains("总提成: 12.90"));
    }

    /** Job 57: a saler's page pulled down shows each sale once; 查看更多 brings the next page under the first. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void salerRecordsRefreshAndNextPage() {
        // Ten sales are added for saler 1003; with the two already seeded this makes 12, more than
        // the first page's 10 rows.
        for (int i = 1; i <= 10; i++) { // with the two seeded ones, twelve sales of 小张: two pages
            server.store.insert("distribution_sales", Json.obj("vender_id", 1001, "saler_id", 1003, "kind", "activity",
                    "subject", "声乐课" + i, "price", 9.9, "share_income", 1.0, "time_at", 1765300000 + i));
        }
        click(lecturerCentre(), R.id.ll_distribution_statistics);
        DistributionManageActivity sales = follow(DistributionManageActivity.class);
        tapRow(sales.findViewById(R.id.lv_distribution_manage), 0);
        DistributionDetailActivity detail = follow(DistributionDetailActivity.class);
        ListView list = detail.findViewById(R.id.lv_distribution_detail);
        pullToRefresh(detail.findViewById(R.id.srl_distribution_detail));
        pass(1500);
        // getCount includes the ListView's header and footer views, so they are subtracted to
        // count sales rows only; exactly 10 shows the refresh did not add the first page twice.
        assertEquals("the first page, once", 10, list.getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount());

        tap(detail.getWindow().getDecorView(), "查看更多");
        pass(1500);
        // 查看更多 appends the next page, so the count becomes 10 + 2 = 12.
        assertEquals("both pages", 12, list.getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount());
        List<String> texts = shown(detail, "user_distribution_saler_pages");
        assertTrue(texts.toString(), texts.contains("流行歌曲演唱技巧"));
    }

    /** Job 58: the lecturer's drawn lotteries are listed with their live; a row opens its winners, the title row goes back. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void lotteryRecordsListTheDrawnLotteries() {
        // what the draw left: 小张 won
        server.store.insert("lottery_winners", Json.obj("lottery_id", 951, "user_id", 1003, "nickname", "小张",
                "credential", "951-1003", "phone", "13800000003"));
        // A winner row is seeded before the screen opens, so the winners dialog has someone to
        // list.
        click(lecturerCentre(), R.id.ll_lottery);
        LotteryRecordListActivity records = follow(LotteryRecordListActivity.class);
        List<String> texts = shown(records, "user_lotteries");
        assertTrue(texts.toString(), texts.contains("签名歌谱"));
        assertTrue(texts.toString(), !texts.contains("暂无抽奖记录"));

        tap(records.findViewById(R.id.tv_winning_list));
        // The winners dialog is found among the records screen's fragments, and the test fails
        // with this message when it is missing.
        LiveLotteryWinningListDialog winners = (LiveLotteryWinningListDialog) records.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof LiveLotteryWinningListDialog).findFirst().orElseThrow(() -> new AssertionError("the winners"));
        texts = shown(winners.getView(), "user_lottery_winners");
        // The dialog must show the one winner and must not still show its drawing message.
        assertTrue(texts.toString(), texts.contains("恭喜以下1名学员中奖") && texts.contains("小张") && !texts.contains("正在抽奖，请稍候…"));
        tap(winners.getView().findViewById(R.id.tv_ok));
        tap(records.findViewById(R.id.ll_title_back));
        // Closing the dialog first, then tapping the title's back row, must finish the records
        // screen.
        assertTrue(records.isFinishing());
    }

    /** Job 53: each amount chip of the holiday page lists the columns whose coupon is worth that much; 全部红包 lists them all again. */
    @Test
    public void holidayAmountChipsListTheirOwnColumns() {
        // Two more coupons are seeded: 20.0 for column 301 and 30.0 for column 7201, each with 100
        // coupons and the same deadline as the holiday page's coupons.
        server.store.insert("coupons", Json.obj("target_type", "column", "target_id", 301, "amount", 20.0, "count", 100, "user_id", 1001,
                "deadline", 1893456000));
        server.store.insert("coupons", Json.obj("target_type", "column", "target_id", 7201, "amount", 30.0, "count", 100, "user_id", 1002,
                "deadline", 1893456000));
        tapCampaign("Holiday", 0);
        HomeDouble12Activity holiday = follow(HomeDouble12Activity.class);
        tap(holiday.getWindow().getDecorView(), "20元红包");
        List<String> texts = shown(holiday, "user_holiday_20");
        // The 20元 chip must list only column 301's 20元 coupon, leaving out its 10元 coupon and the
        // other column.
        assertTrue(texts.toString(), texts.containsAll(List.of("零基础学唱歌", "20元")) && !texts.contains("10元") && !texts.contains("人像摄影精修课"));
        tap(holiday.getWindow().getDecorView(), "30元红包");
        texts = shown(holiday, "user_holiday_30");
        assertTrue(texts.toString(), texts.containsAll(List.of("人像摄影精修课", "30元")) && !texts.contains("零基础学唱歌"));
        tap(holiday.getWindow().getDecorView(), "全部红包");
        texts = shown(holiday, "user_holiday_all");
        // 全部红包 must bring back every column and every amount together.
        assertTrue(texts.toString(), texts.containsAll(List.of("零基础学唱歌", "人像摄影精修课", "10元", "30元")));
    }

    // ---- helpers ----

    /** The list row (a direct child of list) that shows text. */
    private static View rowShowing(View list, String text) {
        // Only direct children of the list are checked, so the row must currently be laid out;
        // when no row shows the text, the test fails with AssertionError.
        for (int i = 0; i < ((ViewGroup) list).getChildCount(); i++) {
            View child = ((ViewGroup) list).getChildAt(i);
            if (Screens.texts(child).contains(text)) {
                return child;
            }
        }
        throw new AssertionError("no row shows " + text);
    }

    /**
     * A finger's pull down across the refresh layout, from near its top to near its bottom, and the end of its spinner's
     * settling (Robolectric runs a view's animation without drawing it, so the end the spinner waits for is handed to it).
     */
    private static void pullToRefresh(ViewGroup layout) {
        // After the swipe, 500 ms pass so the refresh starts before the spinner is looked for.
        Screens.swipe(layout, false);
        pass(500);
        for (int i = 0; i < layout.getChildCount(); i++) {
            View spinner = layout.getChildAt(i);
            // The spinner child is matched by its simple class name, and its own declared
            // onAnimationEnd is made accessible and called; any reflection failure is rethrown as
            // AssertionError so the test fails.
            if ("CircleImageView".equals(spinner.getClass().getSimpleName())) {
                try {
                    java.lang.reflect.Method end = spinner.getClass().getDeclaredMethod("onAnimationEnd");
                    end.setAccessible(true);
                    end.invoke(spinner);
                } catch (ReflectiveOperationException e) {
                    throw new AssertionError(e);
                }
            }
        }
    }

    /** Turns the picker's date wheels to tomorrow and confirms. */
    private static void pickTomorrow(Dialog picker) {
        assertNotNull("the date picker", picker);
        List<NumberPicker> wheels = new ArrayList<>();
        collect(picker.getWindow().getDecorView(), wheels);
        // Tomorrow is taken from the device's current date, so a date after the current month or
        // year end rolls over correctly.
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DAY_OF_MONTH, 1);
        wheels.get(0).setValue(tomorrow.get(Calendar.YEAR));
        // Calendar.MONTH counts from 0, so 1 is added to match a wheel that counts months from 1.
        wheels.get(1).setValue(tomorrow.get(Calendar.MONTH) + 1);
        wheels.get(2).setValue(tomorrow.get(Calendar.DAY_OF_MONTH));
        // The picker is confirmed by tapping its 确定 text.
        tap(picker.getWindow().getDecorView(), "确定");
    }

    /**
     * Collects NumberPickers depth-first in child order, and does not search inside a picker;
     * pickTomorrow relies on this order giving year, month and day wheels in that sequence.
     */
    private static void collect(View v, List<NumberPicker> out) {
        if (v instanceof NumberPicker) {
            out.add((NumberPicker) v);
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }

}
