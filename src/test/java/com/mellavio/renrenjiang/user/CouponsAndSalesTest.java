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
import com.mellavio.renrenjiang.mvp.dialog.ReceiceCouponDialog;
import com.mellavio.renrenjiang.mvp.dialog.ShareRedPackageCenterDialog;
import com.mellavio.renrenjiang.mvp.mvpactivity.CouponCodeListActivity;
import com.mellavio.renrenjiang.mvp.mvpactivity.CreatePromoCodeActivity;
import com.mellavio.renrenjiang.mvp.mvpactivity.DetailsPromoCodeActivity;
import com.mellavio.renrenjiang.mvp.mvpactivity.DistributionDetailActivity;
import com.mellavio.renrenjiang.mvp.mvpactivity.DistributionManageActivity;
import com.mellavio.renrenjiang.mvp.mvpactivity.EventCouponActivity;
import com.mellavio.renrenjiang.mvp.mvpactivity.LotteryRecordListActivity;
import com.mellavio.renrenjiang.mvp.mvpactivity.MyCouponCreateActivity;
import com.mellavio.renrenjiang.mvp.mvpactivity.NewUserInfoMvpActivity;
import com.mellavio.renrenjiang.mvp.mvpactivity.UserCouponListActivity;
import com.mellavio.renrenjiang.ui.activity.ConfirmPaymentActivity;
import com.mellavio.renrenjiang.ui.activity.MainActivity;
import com.mellavio.renrenjiang.ui.fragment.NewSettingFragment;

import org.junit.Test;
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

    /** Job 53: the holiday event hands out its coupons; one is received once. */
    @Test
    public void receiveAnEventCoupon() {
        startMain("zhang@example.com", "secret03");
        EventCouponActivity event = open(EventCouponActivity.class, new Intent(app(), EventCouponActivity.class));
        shown(event, "user_event_coupons");
        List<String> texts = shown(event, "user_event_coupons");
        assertTrue(texts.toString(), texts.contains("¥10"));
        assertTrue(texts.toString(), texts.contains("¥50"));

        tap(event.getWindow().getDecorView(), "点击领取");
        assertEquals("领取成功", ShadowToast.getTextOfLatestToast());
        Map<String, Object> receipt = server.store.find("coupon_receipts", "user_id", 1003);
        assertNotNull("the server keeps what was received", receipt);
        assertEquals(811, ((Number) receipt.get("coupon_id")).intValue());
        texts = shown(event, "user_event_coupon_received");
        assertTrue(texts.toString(), texts.contains("去使用"));
    }

    /** Job 50: my coupons list the coupons I received, with what they are good for. */
    @Test
    public void myCouponsListTheReceivedCoupons() {
        server.store.insert("coupon_receipts", Json.obj("coupon_id", 812, "user_id", 1003, "kind", "event", "received_at", 1765000000));
        NewSettingFragment mine = mineTab("zhang@example.com", "secret03");
        mine.getView().findViewById(R.id.rl_my_coupon).performClick();
        UserCouponListActivity coupons = follow(UserCouponListActivity.class);
        List<String> texts = shown(coupons, "user_my_coupons");
        assertTrue(texts.toString(), texts.contains("(1)"));
        assertTrue(texts.toString(), texts.contains("满40元可用"));
        assertTrue(texts.toString(), texts.contains("金额优惠券"));
    }

    /** Job 54: a lecturer makes promo codes for a course and sees its codes. */
    @Test
    public void createPromoCodesForACourse() {
        startMain("wang@example.com", "secret01");
        MyCouponCreateActivity mine = open(MyCouponCreateActivity.class, new Intent(app(), MyCouponCreateActivity.class));
        shown(mine, "user_coupon_courses");
        View row = rowShowing(mine.findViewById(R.id.lv_column), "流行歌曲演唱技巧");
        row.findViewById(R.id.tv_go_to_coupon).performClick();
        Screens.settle(800);
        Intent listIntent = next(CouponCodeListActivity.class);
        assertEquals(505, listIntent.getIntExtra("activity_id", 0));
        CouponCodeListActivity list = open(CouponCodeListActivity.class, listIntent);

        click(list, R.id.tv_add_coupon_code);
        CreatePromoCodeActivity create = follow(CreatePromoCodeActivity.class);
        click(create, R.id.ll_coupon_code_type_amount);
        type(create, R.id.create_promo_code_price, "10");
        type(create, R.id.create_promo_code_num, "3");
        click(create, R.id.create_coupon_code_time);
        pickTomorrow(Screens.topDialog());
        click(create, R.id.create_promo_code_send);
        assertEquals("生成优惠码成功", ShadowToast.getTextOfLatestToast());
        Map<String, Object> coupon = server.store.find("coupons", "target_id", 505);
        assertNotNull("the server keeps the coupon", coupon);
        assertEquals(3, server.store.where("coupon_codes", k -> k.get("coupon_id").equals(coupon.get("id"))).size());

        list = open(CouponCodeListActivity.class, listIntent);
        List<String> texts = shown(list, "user_promo_codes");
        assertTrue(texts.toString(), texts.contains("生成个数：3"));
        rowShowing(list.findViewById(R.id.lv_coupon_code_list), "生成个数：3").findViewById(R.id.ll_item_coupon_code).performClick();
        Screens.settle(800);
        DetailsPromoCodeActivity details = follow(DetailsPromoCodeActivity.class);
        texts = shown(details, "user_promo_code_details");
        assertEquals(3, texts.stream().filter("未使用"::equals).count());
    }

    /** Job 55: a course's share-to-earn red packet shows its coupon and the friends already brought. */
    @Test
    public void shareRedPacketShowsItsCouponAndInvitedFriends() {
        MainActivity main = startMain("zhang@example.com", "secret03");
        // as the course page's red-envelope widget opens it
        ShareRedPackageCenterDialog dialog = new ShareRedPackageCenterDialog();
        dialog.setTitle("流行歌曲演唱技巧");
        dialog.setTeacherName("王老师");
        dialog.setCourseId(505);
        dialog.setUserId(1001);
        dialog.show(main.getSupportFragmentManager());
        Screens.settle(1200);
        View view = dialog.getDialog().getWindow().getDecorView();
        List<String> texts = shown(view, "user_red_packet");
        assertTrue(texts.toString(), texts.contains("满20元可用"));
        assertTrue(texts.toString(), texts.contains("10"));
        assertEquals(View.VISIBLE, view.findViewById(R.id.sdv_share1).getVisibility());

        view.findViewById(R.id.ll_share_coupon_use_goto).performClick();
        assertEquals(1001, ((UserItemBean) next(NewUserInfoMvpActivity.class).getSerializableExtra("userBean")).getUserId());
    }

    /** Job 56: a live's handed-out coupon is listed for its viewers and leads to buying with it. */
    @Test
    public void receiveACouponInALiveAndBuyWithIt() {
        MainActivity main = startMain("zhang@example.com", "secret03");
        // as the live's shopping cart opens it from its first row
        ReceiceCouponDialog dialog = new ReceiceCouponDialog();
        dialog.setActivityId(501);
        dialog.show(main.getSupportFragmentManager(), "");
        Screens.settle(1200);
        View view = dialog.getDialog().getWindow().getDecorView();
        List<String> texts = shown(view, "user_live_coupons");
        assertTrue(texts.toString(), texts.contains("零基础学唱歌"));
        assertTrue(texts.toString(), texts.contains("100张"));

        view.findViewById(R.id.iv_coupon_distribute).performClick();
        Intent pay = next(ConfirmPaymentActivity.class);
        assertEquals(301, ((ColumnBean.ColumnsBean) pay.getSerializableExtra("columnBean")).getId());
        assertEquals(501, pay.getIntExtra("related_activity_id", 0));
    }

    /** Job 57: the distribution page sums what salers sold; a saler's page lists the sales. */
    @Test
    public void distributionShowsSalersAndTheirRecords() {
        startMain("wang@example.com", "secret01");
        DistributionManageActivity sales = open(DistributionManageActivity.class, new Intent(app(), DistributionManageActivity.class));
        List<String> texts = shown(sales, "user_distribution");
        assertTrue(texts.toString(), texts.contains("12.90"));
        assertTrue(texts.toString(), texts.contains("小张"));

        ListView list = sales.findViewById(R.id.lv_distribution_manage);
        tapRow(list, 0);
        DistributionDetailActivity detail = follow(DistributionDetailActivity.class);
        texts = shown(detail, "user_distribution_saler");
        assertTrue(texts.toString(), texts.contains("流行歌曲演唱技巧"));
        assertTrue(texts.toString(), texts.contains("总提成: 12.90"));
    }

    /** Job 58: the lecturer's drawn lotteries are listed with their live. */
    @Test
    public void lotteryRecordsListTheDrawnLotteries() {
        startMain("wang@example.com", "secret01");
        LotteryRecordListActivity records = open(LotteryRecordListActivity.class, new Intent(app(), LotteryRecordListActivity.class));
        List<String> texts = shown(records, "user_lotteries");
        assertTrue(texts.toString(), texts.contains("签名歌谱"));
    }

    // ---- helpers ----

    /** The list row (a direct child of list) that shows text. */
    private static View rowShowing(View list, String text) {
        for (int i = 0; i < ((ViewGroup) list).getChildCount(); i++) {
            View child = ((ViewGroup) list).getChildAt(i);
            if (Screens.texts(child).contains(text)) {
                return child;
            }
        }
        throw new AssertionError("no row shows " + text);
    }

    /** Turns the picker's date wheels to tomorrow and confirms. */
    private static void pickTomorrow(Dialog picker) {
        assertNotNull("the date picker", picker);
        List<NumberPicker> wheels = new ArrayList<>();
        collect(picker.getWindow().getDecorView(), wheels);
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DAY_OF_MONTH, 1);
        wheels.get(0).setValue(tomorrow.get(Calendar.YEAR));
        wheels.get(1).setValue(tomorrow.get(Calendar.MONTH) + 1);
        wheels.get(2).setValue(tomorrow.get(Calendar.DAY_OF_MONTH));
        tap(picker.getWindow().getDecorView(), "确定");
    }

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
