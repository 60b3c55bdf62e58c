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
import com.mellavio.renrenjiang.mvp.mvpactivity.CouponCodeListActivity;
import com.mellavio.renrenjiang.mvp.mvpactivity.CreatePromoCodeActivity;
import com.mellavio.renrenjiang.mvp.mvpactivity.DetailsPromoCodeActivity;
import com.mellavio.renrenjiang.mvp.mvpactivity.DistributionDetailActivity;
import com.mellavio.renrenjiang.mvp.mvpactivity.DistributionManageActivity;
import com.mellavio.renrenjiang.mvp.mvpactivity.EventCouponActivity;
import com.mellavio.renrenjiang.mvp.mvpactivity.LotteryRecordListActivity;
import com.mellavio.renrenjiang.mvp.mvpactivity.MyCouponCreateActivity;
import com.mellavio.renrenjiang.mvp.mvpactivity.UserCouponListActivity;
import com.mellavio.renrenjiang.ui.fragment.NewSettingFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Jobs 50, 53, 54, 57, 58: coupons received and held, promo codes, distribution and lottery records. */
public class CouponsAndSalesTest extends UserTestBase {

    /** Job 53 and 50: the holiday event hands out a coupon; it then stands in the user's coupons. */
    @Test
    public void receiveAnEventCouponAndFindItInMyCoupons() {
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

        NewSettingFragment mine = mineTab("zhang@example.com", "secret03");
        mine.getView().findViewById(R.id.rl_my_coupon).performClick();
        UserCouponListActivity coupons = follow(UserCouponListActivity.class);
        texts = shown(coupons, "user_my_coupons");
        assertTrue(texts.toString(), texts.contains("(1)"));
        assertTrue(texts.toString(), texts.contains("满20元可用"));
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
        tap(list.getWindow().getDecorView(), "生成个数：3");
        DetailsPromoCodeActivity details = follow(DetailsPromoCodeActivity.class);
        texts = shown(details, "user_promo_code_details");
        assertEquals(3, texts.stream().filter("未使用"::equals).count());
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
