/*
 * Robolectric tests that drive a lecturer's live screen from the main screen's Teach button. Each
 * test taps real views, advances time with passTime so replies and animations finish, and then
 * checks both the shown text and the rows the inherited server store holds. The helpers find
 * dialogs and pages by their fragment class, first in the activity and then in a dialog's child
 * fragments. They climb from a text view to its list row so they can reach that row's buttons.
 * goLive must run first because every menu, goods and lottery helper acts on the RecordActivityV3
 * it returns.
 */
package com.mellavio.renrenjiang.live;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.Screens;
import com.mellavio.renrenjiang.mvp.dialog.ChooseLiveToSellDialog;
import com.mellavio.renrenjiang.mvp.dialog.CreateCouponDialog;
import com.mellavio.renrenjiang.mvp.dialog.CreateShareRedPackageDialog;
import com.mellavio.renrenjiang.mvp.dialog.LiveLotteryDialog;
import com.mellavio.renrenjiang.mvp.dialog.LiveLotteryWinningListDialog;
import com.mellavio.renrenjiang.mvp.dialog.LiveMenuDialog;
import com.mellavio.renrenjiang.mvp.dialog.SelectorColumnDialog;
import com.mellavio.renrenjiang.mvp.mvpactivity.LotteryRecordListActivity;
import com.mellavio.renrenjiang.mvp.mvpactivity.NewLecturerCenterActivity;
import com.mellavio.renrenjiang.mvp.mvpfragment.BindingSaleFragment;
import com.mellavio.renrenjiang.mvp.mvpfragment.ColumnSalesShopFragment;
import com.mellavio.renrenjiang.mvp.mvpfragment.PrivateSalesShopFragment;
import com.mellavio.renrenjiang.mvp.mvpfragment.SalesShopFragment;
import com.mellavio.renrenjiang.ui.activity.MainActivity;
import com.mellavio.renrenjiang.ui.activity.RecordActivityV3;
import com.mellavio.renrenjiang.ui.fragment.NewSettingFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

import backend.Json;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Job 31: the lecturer's in-live tools, opened from the live menu, against the backend replacement. */
@RunWith(RobolectricTestRunner.class)
public class LiveToolsTest extends LiveTestBase {

    /**
     * Looks only at the activity's own fragments, so pages nested inside a dialog are not found
     * here. Callers pass that dialog's child fragment list to the other overload instead.
     */
    private static <T extends Fragment> T shown(FragmentActivity host, Class<T> type) {
        return shown(host.getSupportFragmentManager().getFragments(), type);
    }

    /**
     * Returns the first fragment in list order that is an instance of type, so a subclass also
     * matches.
     */
    private static <T extends Fragment> T shown(java.util.List<Fragment> fragments, Class<T> type) {
        for (Fragment f : fragments) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        // A null result makes a caller's chained getView() throw, which fails the test.
        return null;
    }

    /** The lecturer's next course (505) live from the main screen's Teach button. */
    private static RecordActivityV3 goLive() {
        // Permissions are granted before the Teach tap, so the live screen opens with camera and
        // microphone already held.
        grantCameraAndMic();
        Screens.tap(teachFromMain("wang@example.com", "secret01").findViewById(R.id.ll_start));
        // The wait lets the tap start the recording activity before nextOf reads the started
        // intent, which open then builds.
        passTime(1500);
        RecordActivityV3 live = open(nextOf(RecordActivityV3.class), RecordActivityV3.class);
        passTime(2000);
        // This tap starts the live itself, and the following 1500 ms let it settle before any menu
        // is used.
        Screens.tap(live.findViewById(R.id.tv_record_start_prepare));
        passTime(1500);
        return live;
    }

    /** The "加购物车" button of the content store's row showing title. */
    private static View addToCart(Fragment page, String title) {
        // The add-to-cart button is looked up inside the titled row, so several rows with the same
        // button id cannot be confused.
        return storeRow(page, title).findViewById(R.id.tv_info_item_binding);
    }

    /** The content store's row showing title. */
    private static View storeRow(Fragment page, String title) {
        // The title must sit inside a ListView row.
        View row = viewWithText(page.getView(), title);
        assertNotNull("the store lists " + title, row);
        // The loop climbs parents until the next parent is the ListView, so the returned view is
        // the whole row and not the title's own TextView.
        while (!(row.getParent() instanceof android.widget.ListView)) {
            row = (View) row.getParent();
        }
        return row;
    }

    /** From the live's menu: a new lottery titled title, for three winners, created and drawn at once. */
    private static void createAndDraw(RecordActivityV3 live, String title) {
        Screens.tap(menuEntry(live, R.id.ll_lottery));
        passTime(1000);
        // The lottery list's first child holds the create card, so position 0 is always the entry
        // that opens the form.
        RecyclerView lotteries = shown(live, LiveLotteryDialog.class).getView().findViewById(R.id.rv_list);
        Screens.tap(lotteries.getChildAt(0).findViewById(R.id.cv_create_lottery));
        passTime(300);
        // The form is taken as the topmost dialog right after the tap, not looked up by fragment
        // class.
        Dialog form = Screens.topDialog();
        ((EditText) form.findViewById(R.id.et_lottery_title)).setText(title);
        // Picks three winners before the combined create-and-draw button is pressed.
        Screens.tap(form.findViewById(R.id.tv_lottery_people_3));
        // After this tap the drawing dialog with tv_lottery_begin becomes the top dialog, which
        // the callers then use.
        Screens.tap(form.findViewById(R.id.tv_create_and_draw));
        passTime(1000);
    }

    /** The live menu's entry: the menu opens from the live screen's "more" icon. */
    private static View menuEntry(RecordActivityV3 live, int id) {
        // The more icon is tapped on every call, so each menu entry a test uses comes from a
        // freshly opened menu.
        Screens.tap(live.findViewById(R.id.iv_activity_menu));
        passTime(300);
        LiveMenuDialog menu = shown(live, LiveMenuDialog.class);
        assertNotNull("the live menu opens", menu);
        // Returns the entry without tapping it, so a caller can either tap it or read its text, as
        // with the microphone switch.
        return menu.getView().findViewById(id);
    }

    /** The live's bound goods (the goods icon's first tab), as the cart list lays them out. */
    private static RecyclerView boundGoods(RecordActivityV3 live) {
        // The goods dialog opens on its first tab, and that tab's BindingSaleFragment is one of
        // the dialog's child fragments.
        Screens.tap(live.findViewById(R.id.iv_activity_sale));
        passTime(1000);
        ChooseLiveToSellDialog goods = shown(live, ChooseLiveToSellDialog.class);
        return shown(goods.getChildFragmentManager().getFragments(), BindingSaleFragment.class).getView().findViewById(R.id.recycler_view);
    }

    /** The goods icon's content store (its second tab). */
    private static SalesShopFragment contentStore(RecordActivityV3 live) {
        Screens.tap(live.findViewById(R.id.iv_activity_sale));
        passTime(1000);
        ChooseLiveToSellDialog goods = shown(live, ChooseLiveToSellDialog.class);
        // Tapping the tab view at index 1 switches to the content store. drawFrames then lays the
        // pager out so the new page exists before it is looked up.
        Screens.tap(((com.google.android.material.tabs.TabLayout) goods.getView().findViewById(R.id.tab_title)).getTabAt(1).view);
        drawFrames(goods.getView());
        return shown(goods.getChildFragmentManager().getFragments(), SalesShopFragment.class);
    }

    /** The row of the bound goods showing title. */
    private static View goodsRow(RecyclerView list, String title) {
        // Finds the titled row of the bound goods list.
        View row = viewWithText(list, title);
        assertNotNull("the cart lists " + title, row);
        // Climbs to the direct child of the RecyclerView, because getChildAdapterPosition only
        // accepts such children.
        while (row.getParent() != list) {
            row = (View) row.getParent();
        }
        return row;
    }

    /** Job 31: the bound goods put in a new order (排序, the row's down arrow, 完成) are listed in it when the cart opens again. */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void boundGoodsKeepTheirNewOrder() {
        // A second column, 303, is added so the cart holds two columns to reorder.
        server.store.insert("columns", Json.obj("id", 303, "title", "流行唱法进阶", "user_id", 1001, "channel_id", 1, "price", 199,
                "cover", "/images/column/301.png", "description", "十节课唱好流行歌"));
        // Column 301 goes into the cart first, so the list starts as 零基础学唱歌 and then 流行唱法进阶.
        for (int column : new int[]{301, 303}) {
            server.store.insert("live_cart", Json.obj("activity_id", 505, "product_type", "column", "product_id", column));
        }
        RecordActivityV3 live = goLive();
        RecyclerView list = boundGoods(live);
        // The first child of the list carries the 排序 and 完成 controls.
        Screens.tap(list.getChildAt(0).findViewById(R.id.tv_class_sort));
        passTime(300);
        // Moving 零基础学唱歌 down one place should leave 流行唱法进阶 at position 0.
        Screens.tap(goodsRow(list, "零基础学唱歌").findViewById(R.id.iv_sales_shop_sort_down));
        Screens.tap(list.getChildAt(0).findViewById(R.id.tv_class_sort_ok));
        passTime(1000);
        // Closing the dialog and opening it again makes the list load the order anew, instead of
        // showing what was rearranged on screen.
        Screens.tap(shown(live, ChooseLiveToSellDialog.class).getView().findViewById(R.id.iv_cancel_dialog));
        passTime(300);

        list = boundGoods(live);
        // Compares adapter positions, so the order is checked even if rows are recycled.
        assertTrue("the moved column now comes first", list.getChildAdapterPosition(goodsRow(list, "流行唱法进阶"))
                < list.getChildAdapterPosition(goodsRow(list, "零基础学唱歌")));
    }

    /** Job 31: in the live, goods listed from the content store, a lottery drawn among the viewers, a share red packet
     * and a coupon for the listed column. */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void couponRedPacketAndLotteryInALive() throws Exception {
        // a viewer is in the lecturer's live of course 505 on their phone
        String viewer = tokenOf("zhang@example.com", "secret03");
        RecordActivityV3 live = goLive();
        // The viewer's visit to video 7505 puts them in the room of course 505, and it must come
        // after goLive. Later, user 1003 is expected to win the draw.
        call("POST", "api/v1/videos/visit?video_id=7505", viewer, null);

        // the goods: the column and the private-teaching class go from the content store into the live's cart
        SalesShopFragment store = contentStore(live);
        // The goods dialog is kept so it can be closed after both goods are added.
        ChooseLiveToSellDialog goods = shown(live, ChooseLiveToSellDialog.class);
        Screens.tap(addToCart(shown(store.getChildFragmentManager().getFragments(), ColumnSalesShopFragment.class), "零基础学唱歌"));
        passTime(800);
        // tv_private_education switches the store's inner tab. drawFrames lets the
        // private-teaching page appear before it is looked up.
        Screens.tap(store.getView().findViewById(R.id.tv_private_education));
        drawFrames(store.getView());
        Screens.tap(addToCart(shown(store.getChildFragmentManager().getFragments(), PrivateSalesShopFragment.class), "声乐一对一"));
        passTime(800);
        java.util.List<Map<String, Object>> cart = rows("live_cart", "activity_id", 505);
        // product_id is compared with Integer equals, so the store must hold the id as the Integer
        // 301 for this to pass.
        assertTrue("the column is in the cart", cart.stream().anyMatch(c -> "column".equals(c.get("product_type")) && c.get("product_id").equals(301)));
        assertTrue("the private-teaching class is in the cart", cart.stream().anyMatch(c -> "privateteach".equals(c.get("product_type"))
                && c.get("product_id").equals(701)));
        Screens.tap(goods.getView().findViewById(R.id.iv_cancel_dialog));
        passTime(300);
        // Opens the menu once more to read the microphone entry, whose label offers 闭麦 while the
        // microphone is on.
        assertTrue("the menu offers the microphone off, as it is on", ((android.widget.TextView) menuEntry(live, R.id.tv_switch_mic))
                .getText().toString().contains("闭麦"));

        // the lottery: create and draw at once
        createAndDraw(live, "保温杯");
        Map<String, Object> lottery = row("lotteries", "title", "保温杯");
        assertNotNull("the lottery is stored", lottery);
        assertEquals(505, lottery.get("activity_id"));
        // The two timestamps bracket the draw. If midnight passes during the three seconds, the
        // shown day may be either date, and both are accepted.
        long drawnFrom = System.currentTimeMillis();
        // The 3000 ms wait outlasts the two-second turntable spin before the winners dialog is
        // looked for.
        Screens.tap(Screens.topDialog().findViewById(R.id.tv_lottery_begin));
        passTime(3000);
        long drawnTo = System.currentTimeMillis();
        Map<String, Object> winner = row("lottery_winners", "lottery_id", lottery.get("id"));
        assertNotNull("someone won", winner);
        // Only the viewer who visited is in the room, so the single winner must be user 1003.
        assertEquals("the viewer in the room won", 1003, winner.get("user_id"));
        Dialog winners = shown(live, LiveLotteryWinningListDialog.class).getDialog();
        assertTrue("the winners are listed: " + Screens.texts(winners.getWindow().getDecorView()),
                Screens.texts(winners.getWindow().getDecorView()).contains("恭喜以下1名学员中奖"));
        Screens.capture(winners.getWindow().getDecorView(), "live_lottery_winners");
        Screens.tap(winners.findViewById(R.id.tv_ok));
        passTime(300);
        // the room's lottery list shows it drawn today (month-day, as the app formats the draw time)
        Screens.tap(menuEntry(live, R.id.ll_lottery));
        passTime(1000);
        View drawn = viewWithText(shown(live, LiveLotteryDialog.class).getView(), "保温杯");
        while (!(drawn.getParent() instanceof RecyclerView)) {
            drawn = (View) drawn.getParent();
        }
        String drawTime = ((android.widget.TextView) drawn.findViewById(R.id.tv_winning_time)).getText().toString();
        // MM-dd uses the default locale and time zone to match the month-day form the list shows
        // after 开奖时间：.
        java.text.SimpleDateFormat day = new java.text.SimpleDateFormat("MM-dd");
        String today = "开奖时间：" + day.format(new java.util.Date(drawnFrom)), orNext = "开奖时间：" + day.format(new java.util.Date(drawnTo));
        assertTrue("drawn today: " + drawTime, drawTime.startsWith(today) || drawTime.startsWith(orNext));
        Screens.tap(shown(live, LiveLotteryDialog.class).getView().findViewById(R.id.iv_close));
        passTime(300);

        // the course's share red packet (on, 10 yuan): raised to 20 yuan, until the end of today
        Screens.tap(menuEntry(live, R.id.ll_invite));
        passTime(1000);
        View packet = shown(live, CreateShareRedPackageDialog.class).getView();
        // tv_coupon_20 selects the 20 yuan amount.
        Screens.tap(packet.findViewById(R.id.tv_coupon_20));
        // The time field opens a picker, whose 确定 is tapped before the settings are saved.
        Screens.tap(packet.findViewById(R.id.tv_share_coupon_tiem));
        passTime(300);
        Screens.tap(viewWithText(packet, "确定"));
        Screens.tap(packet.findViewById(R.id.tv_save_setting));
        passTime(1000);
        // The stored amount is compared with the Integer 20.
        assertEquals("the red packet is raised", 20, row("red_packages", "product_id", 505).get("amount"));

        // the coupon: the create row picks the listed column, then 20 yuan off, 50 of them, handed out now
        Screens.tap(menuEntry(live, R.id.ll_coupon));
        passTime(1000);
        RecyclerView coupons = shown(live, CreateCouponDialog.class).getView().findViewById(R.id.rv_coupon_list);
        // As with lotteries, the coupon list's first child is the create row.
        Screens.tap(coupons.getChildAt(0).findViewById(R.id.tv_create_coupon));
        passTime(1000);
        RecyclerView columns = shown(live, SelectorColumnDialog.class).getView().findViewById(R.id.rv_column_list);
        // The first column offered is the listed column 301, which is why the coupons are read by
        // target_id 301 below.
        Screens.tap(columns.getChildAt(0));
        passTime(300);
        Dialog coupon = Screens.topDialog();
        Screens.tap(coupon.findViewById(R.id.tv_money_20));
        Screens.tap(coupon.findViewById(R.id.tv_coupon_effective_50));
        Screens.tap(coupon.findViewById(R.id.tv_create_and_distribute));
        passTime(1000);
        java.util.List<Map<String, Object>> forColumn = rows("coupons", "target_id", 301);
        // The last row for column 301 is taken as the coupon just created.
        Map<String, Object> created = forColumn.get(forColumn.size() - 1);
        // The coupon amount is compared as the Double 20.0, unlike the red packet's Integer 20.
        assertEquals(20.0, created.get("amount"));
        assertNotNull("and handed out in the live", row("cart_coupons", "coupon_id", created.get("id")));

        // the lecturer centre's lottery records show the lottery drawn today too
        MainActivity main = loginToMain("wang@example.com", "secret01");
        Screens.tap(main.findViewById(R.id.rl_setting));
        passTime(1000);
        Screens.tap(shown(main, NewSettingFragment.class).getView().findViewById(R.id.cv_go_teacher));
        Screens.tap(open(nextOf(NewLecturerCenterActivity.class), NewLecturerCenterActivity.class).findViewById(R.id.ll_lottery));
        View record = viewWithText(open(nextOf(LotteryRecordListActivity.class), LotteryRecordListActivity.class).getWindow().getDecorView(), "保温杯");
        while (!(record.getParent() instanceof RecyclerView)) {
            record = (View) record.getParent();
        }
        // The same two accepted day prefixes from the live's lottery list are reused for the
        // records page.
        drawTime = ((android.widget.TextView) record.findViewById(R.id.tv_winning_time)).getText().toString();
        assertTrue("drawn today: " + drawTime, drawTime.startsWith(today) || drawTime.startsWith(orNext));
    }

    /** A draw the server answers after the turntable's two seconds: its winner is listed all the same. */
    @Test
    public void slowDrawListsItsWinner() throws Exception {
        String viewer = tokenOf("zhang@example.com", "secret03");
        RecordActivityV3 live = goLive();
        call("POST", "api/v1/videos/visit?video_id=7505", viewer, null);
        createAndDraw(live, "保温杯");
        // The test thread holds the store's monitor through the tap and the turntable's 3000 ms.
        // Per the inline note, the draw is answered only after that, and the next passTime lets
        // the late answer arrive.
        synchronized (server.store) {   // the server answers the draw only once the turntable has spun
            Screens.tap(Screens.topDialog().findViewById(R.id.tv_lottery_begin));
            passTime(3000);
        }
        passTime(3000);
        // The winners dialog must still appear when the answer comes after the spin has ended.
        View winners = shown(live, LiveLotteryWinningListDialog.class).getDialog().getWindow().getDecorView();
        assertTrue("the winner is listed: " + Screens.texts(winners), Screens.texts(winners).contains("恭喜以下1名学员中奖"));
    }

    /** Job 31: the lecturer's bundle in the content store shows what it holds, and goes into the live's cart. */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void bundleIntoTheCart() {
        // goLive runs first, then the goods dialog's store tab is opened.
        SalesShopFragment store = contentStore(goLive());
        // tv_package switches the store to its bundle page.
        Screens.tap(store.getView().findViewById(R.id.tv_package));
        drawFrames(store.getView());
        Fragment bundles = shown(store.getChildFragmentManager().getFragments(), com.mellavio.renrenjiang.mvp.mvpfragment.PackageSalesShopFragment.class);
        // The parts summary is matched exactly as rendered, with three spaces between parts.
        assertTrue("the bundle and its parts: " + Screens.texts(bundles.getView()),
                Screens.texts(bundles.getView()).containsAll(java.util.List.of("声乐进阶套餐", "专栏1套   课程1套   服务1个")));
        Screens.tap(addToCart(bundles, "声乐进阶套餐"));
        passTime(800);
        // A bundle is stored with product_type packet and the Integer id 7001.
        assertTrue("the bundle is in the cart", rows("live_cart", "activity_id", 505).stream()
                .anyMatch(c -> "packet".equals(c.get("product_type")) && c.get("product_id").equals(7001)));

        // The details button is found inside the bundle's own row. The details dialog then becomes
        // the topmost dialog.
        Screens.tap(storeRow(bundles, "声乐进阶套餐").findViewById(R.id.tv_item_package_details));
        passTime(1000);
        assertTrue("its details list what it holds: " + Screens.texts(Screens.topDialog().getWindow().getDecorView()),
                Screens.texts(Screens.topDialog().getWindow().getDecorView()).containsAll(java.util.List.of("零基础学唱歌", "流行歌曲演唱技巧", "一对一声乐点评")));
    }

    /**
     * Jobs 30-31: the live's audience (swiped up) counts the viewer in the room; his comment, tapped, offers
     * 禁止学员发言, which refuses his next comments until the lecturer taps it again (解除禁言).
     */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void audienceAndTheCommentBlacklist() {
        String viewer = tokenOf("zhang@example.com", "secret03");
        RecordActivityV3 live = goLive();
        call("POST", "api/v1/videos/visit?video_id=7505", viewer, null);
        // The rectangle is filled by getGlobalVisibleRect, and the assertion also needs the
        // hearts' column to be shown.
        android.graphics.Rect hearts = new android.graphics.Rect();   // a finger swipes up from the hearts' column
        assertTrue(live.findViewById(R.id.rl_favor_favorlayout).isShown() && live.findViewById(R.id.rl_favor_favorlayout).getGlobalVisibleRect(hearts));
        // All three events share the down time t and the event time t+100.
        long t = android.os.SystemClock.uptimeMillis();
        for (int[] step : new int[][]{{android.view.MotionEvent.ACTION_DOWN, 0}, {android.view.MotionEvent.ACTION_MOVE, 300},
                {android.view.MotionEvent.ACTION_UP, 300}}) {
            // Each y is the bottom minus 2 minus the step's offset. With a bottom of 1000, the
            // finger goes down at 998 and moves and lifts at 698, so the swipe runs 300 px up.
            live.getWindow().getDecorView().dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 100, step[0], hearts.centerX(),
                    hearts.bottom - 2 - step[1], 0));
        }
        passTime(3000);
        // The audience count reads exactly 1 after the single visit.
        assertEquals("the audience: one viewer", "1", ((android.widget.TextView) live.findViewById(R.id.tv_record_count_audience_start)).getText().toString());

        // say returns the reply body, so the check is a substring test for the quoted ok.
        assertTrue(say(viewer, "老师好").contains("\"ok\""));
        passTime(2000);
        // Tapping the comment line shown as 小张:老师好 opens the dialog that holds tv_comment.
        tapText(live.getWindow().getDecorView(), "小张:老师好");
        android.widget.TextView button = Screens.topDialog().findViewById(R.id.tv_comment);
        assertEquals("禁止学员发言", button.getText().toString());
        Screens.tap(button);
        passTime(800);
        // The refusal is checked through a live_forbids row for user 1003.
        assertNotNull("he is on the blacklist", row("live_forbids", "user_id", 1003));
        assertTrue("his comment is refused", say(viewer, "还在吗").contains("您已被禁言"));

        // Re-tapping the same comment line should relabel the button.
        tapText(live.getWindow().getDecorView(), "小张:老师好");
        // The button reference from the first dialog is checked, so this relies on the same view
        // being shown again, now labelled 解除禁言.
        assertEquals("解除禁言", button.getText().toString());
        Screens.tap(button);
        passTime(800);
        // After 解除禁言, the next comment gets an ok reply again.
        assertTrue("he may comment again", say(viewer, "谢谢老师").contains("\"ok\""));
    }

    private static String say(String viewer, String text) {
        // The form body encodes the brackets as %5B and %5D, so the fields are comment[comment]
        // with the encoded text and comment[type]=COMMENT.
        return call("POST", "api/v1/videos/comment.json", viewer, "video_id=7505&comment%5Bcomment%5D=" + enc(text) + "&comment%5Btype%5D=COMMENT");
    }
}
