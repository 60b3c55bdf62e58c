/*
 * Drives the order detail screens for the buyer and the seller against the test backend, then
 * checks the backend's orders rows by id. The first test reaches an order the way a user does,
 * through myOrders and openOrder. The other two sign in and open OrderDetailActivity directly
 * through detail, passing just an order id and the buyer flag. After each tap, pass lets the
 * click's work run before the started intent is read. Screens the app starts are built by hand
 * from that intent.
 */
package com.mellavio.renrenjiang.course;

import android.content.Intent;
import android.widget.ListView;
import android.widget.RatingBar;

import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.Screens;
import com.mellavio.renrenjiang.model.bean.OrderBean;
import com.mellavio.renrenjiang.mvp.mvpactivity.OrderActivity;
import com.mellavio.renrenjiang.ui.activity.ApplyRefundActivity;
import com.mellavio.renrenjiang.ui.activity.OrderComplaintActivity;
import com.mellavio.renrenjiang.ui.activity.OrderDetailActivity;
import com.mellavio.renrenjiang.ui.activity.OrderEvaluateActivity;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 26: my orders: an order's detail, a refund, an evaluation, and a complaint after a refused refund. */
public class MyOrdersTest extends CourseTestBase {

    /** The order detail as the order list opens it for the buyer (true) or the seller. */
    private static OrderDetailActivity detail(int orderId, boolean buyer) {
        // Only the id is set, so nothing else about the order reaches the screen through this
        // bean.
        OrderBean order = new OrderBean();
        order.setId(orderId);
        // The buyer flag chooses the buyer's or the seller's view; the complaint test opens order
        // 7003 both ways.
        Intent open = new Intent(app(), OrderDetailActivity.class).putExtra("intent_2order_detail", order)
                .putExtra("intent_2order_buyerorvender", buyer);
        return start(OrderDetailActivity.class, open);
    }

    /**
     * Job 26: Mine → my orders lists the paid orders; the buyer, offered no seller's refund
     * answers, asks a refund of one.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void listOrdersAndApplyForRefund() throws java.io.IOException {
        OrderActivity orders = myOrders("zhang@example.com", "secret03");
        assertTrue(texts(orders).toString(), texts(orders).contains("一对一声乐点评"));

        // The assertion below checks that the row showing 支付完成 is order 7001.
        OrderDetailActivity detail = openOrder(orders, "支付完成");
        Screens.capture(detail, "order_detail_buyer");
        assertEquals(7001, ((OrderBean) detail.getIntent().getSerializableExtra("intent_2order_detail")).getId());
        assertTrue(texts(detail).toString(), texts(detail).contains("商户接受"));
        assertFalse(detail.findViewById(R.id.tv_order_detail_refund_refuse).isShown() || detail.findViewById(R.id.tv_order_detail_refund_agree).isShown());
        Screens.tap(detail.findViewById(R.id.tv_order_detail_refund));
        pass(300);
        // startedForResult skips starts with a negative request code or of another class, so only
        // the refund screen's start is taken.
        ShadowActivity.IntentForResult asked = startedForResult(detail, ApplyRefundActivity.class);
        // Robolectric does not run a started screen itself, so the refund screen is built from the
        // recorded intent.
        ApplyRefundActivity refund = start(ApplyRefundActivity.class, asked.intent);
        ListView reasons = refund.findViewById(R.id.lv_order_refund);
        // ListView children exist only for visible rows, so adapter position 1 is turned into a
        // child index: with the first visible position 0 it is child 1.
        Screens.tap(reasons.getChildAt(1 - reasons.getFirstVisiblePosition()));
        type(refund, R.id.et_order_refund_reason, "时间冲突");
        Screens.tap(refund.findViewById(R.id.tv_order_refund_apply));
        pass(300);
        // The apply button asks for confirmation in a dialog, and the request goes through its
        // positive button.
        Screens.tap(Screens.topDialog().findViewById(R.id.btn_dialog_positive));
        pass(1000);
        assertEquals(17, shadowOf(refund).getResultCode());
        assertEquals(-1, row("orders", "id", 7001).get("order_status"));
        assertEquals("2", row("orders", "id", 7001).get("refund_reason"));
    }

    /** The buyer evaluates an order they confirmed. */
    @Test
    public void evaluateAConfirmedOrder() {
        login("zhang@example.com", "secret03");
        OrderDetailActivity detail = detail(7002, true);
        Screens.tap(detail.findViewById(R.id.tv_order_detail_confirm));
        pass(300);
        Intent evaluate = next();
        assertEquals(OrderEvaluateActivity.class.getName(), evaluate.getComponent().getClassName());
        OrderEvaluateActivity form = start(OrderEvaluateActivity.class, evaluate);
        type(form, R.id.et_order_evaluate_content, "点评很细致");
        ((RatingBar) form.findViewById(R.id.rating_evaluate)).setRating(5f);
        Screens.tap(form.findViewById(R.id.tv_order_evaluate_submit));
        pass(1000);
        assertEquals("点评很细致", row("orders", "id", 7002).get("buyer_evaluation"));
        assertEquals("5", row("orders", "id", 7002).get("buyer_evaluation_level"));
    }

    /** The seller's chat reaches the buyer; the seller refuses a refund; the buyer's order then offers a complaint. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void refusedRefundLeadsToComplaint() throws java.io.IOException {
        login("wang@example.com", "secret01");
        OrderDetailActivity seller = detail(7003, false);
        Screens.capture(seller, "order_detail_seller_refund");
        Screens.tap(seller.findViewById(R.id.tv_order_detail_chat));
        pass(300);
        // The chat button's started screen carries identify 1003, the buyer's user id in the other
        // tests.
        assertEquals("1003", next().getStringExtra("identify"));
        Screens.tap(seller.findViewById(R.id.tv_order_detail_refund_refuse));
        pass(1000);
        assertEquals(-3, row("orders", "id", 7003).get("order_status"));

        // Signing in as the buyer in the same test and reopening the same order shows the refusal
        // from the buyer's side.
        login("zhang@example.com", "secret03");
        OrderDetailActivity buyer = detail(7003, true);
        assertTrue(texts(buyer).contains("退款失败"));
        Screens.tap(buyer.findViewById(R.id.tv_order_detail_refund));
        pass(300);
        assertEquals(OrderComplaintActivity.class.getName(), next().getComponent().getClassName());
    }
}
