package com.mellavio.renrenjiang.course;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.Screens;
import com.mellavio.renrenjiang.mvp.mvpactivity.ShippingAddressActivity;
import com.mellavio.renrenjiang.ui.activity.ServiceDetailActivity;
import com.mellavio.renrenjiang.ui.activity.ServiceOrderPaymentActivity;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 25: a service's page, its purchase options, the shipping address, and payment. */
public class ServicePurchaseTest extends CourseTestBase {

    /** The purchase-options sheet the service page opened over itself. */
    private static View purchaseOptions(FragmentActivity page) {
        for (Fragment f : page.getSupportFragmentManager().getFragments()) {
            if (f instanceof DialogFragment && f.getView() != null) {
                return f.getView();
            }
        }
        return null;
    }

    /** A finger's tap on the list row showing that view (the picker's rows take touches, not clicks). */
    private static void touch(View shown) {
        assertNotNull("the picker shows the row", shown);
        assertTrue(shown.isShown() && shown.getGlobalVisibleRect(new android.graphics.Rect()));
        View row = shown;
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        float x = row.getX() + row.getWidth() / 2f, y = row.getY() + row.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        ((View) row.getParent()).dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        ((View) row.getParent()).dispatchTouchEvent(MotionEvent.obtain(t, t + 80, MotionEvent.ACTION_UP, x, y, 0));
    }

    private ServiceOrderPaymentActivity orderForm() throws Exception {
        // the service of an order: Mine → my orders → the order → its service's picture
        Screens.tap(openOrder(myOrders("zhang@example.com", "secret03"), "支付完成").findViewById(R.id.iv_order_detail_bg));
        pass(800);
        ServiceDetailActivity page = launch(next(), ServiceDetailActivity.class);
        Screens.capture(page, "service_detail");
        assertTrue(texts(page).toString(), texts(page).contains("一对一声乐点评"));
        Screens.tap(page.findViewById(R.id.tv_service_detail_buy));
        pass(1000);
        View options = purchaseOptions(page);
        assertNotNull("the purchase options are shown", options);
        tapAndClose(options.findViewById(R.id.tv_goto_buy));
        ServiceOrderPaymentActivity form = start(ServiceOrderPaymentActivity.class, next());
        // the lecturer's row takes the buyer back from the service's page
        Screens.tap(page.findViewById(R.id.rl_service_detail_goto));
        assertTrue(page.isFinishing());
        Screens.capture(form, "service_order_form");
        assertTrue(texts(form).toString(), texts(form).contains("温馨提示"));
        return form;
    }

    /** Job 25: pick the options, give a shipping address (its region from the picker), pay: the order is paid and the address kept. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void buyAServiceWithShippingAddress() throws Exception {
        ServiceOrderPaymentActivity form = orderForm();

        Screens.tap(form.findViewById(R.id.cv_address));
        pass(300);
        ShadowActivity.IntentForResult pick = startedForResult(form, ShippingAddressActivity.class);
        ShippingAddressActivity address = start(ShippingAddressActivity.class, pick.intent);
        type(address, R.id.et_consignee, "张三");
        type(address, R.id.et_phone, "13800000003");
        // the region from the picker: province, city, district
        Screens.tap(address.findViewById(R.id.et_address));
        pass(800);
        // the picker's current location row, taken without a location, leaves the region to pick
        Screens.capture(Screens.topDialog().getWindow().getDecorView(), "address_picker");
        tapAndClose(Screens.topDialog().findViewById(R.id.ll_location));
        assertEquals("", ((android.widget.TextView) address.findViewById(R.id.et_address)).getText().toString());
        Screens.tap(address.findViewById(R.id.et_address));
        pass(800);
        for (String level : new String[]{"广东省", "广州市", "天河区"}) {
            touch(viewWithText(Screens.topDialog().getWindow().getDecorView(), level));
            pass(500);
        }
        assertEquals("广东省 广州市 天河区", ((android.widget.TextView) address.findViewById(R.id.et_address)).getText().toString());
        type(address, R.id.et_address_details, "天河路1号");
        Screens.tap(address.findViewById(R.id.tv_save));
        pass(800);
        shadowOf(form).receiveResult(pick.intent, Activity.RESULT_OK, shadowOf(address).getResultIntent());

        Screens.tap(form.findViewById(R.id.tv_pay_or_apply_for));
        pass(1500);
        assertEquals("success", pay(form, "success"));
        Map<String, Object> order = server.store.where("orders", o -> "service".equals(o.get("target_type"))
                && Integer.valueOf(1003).equals(o.get("user_id")) && o.get("charge_id") != null).get(0);
        assertEquals(1, order.get("order_status"));
        assertEquals("张三", order.get("contact_name"));
        assertEquals("广东省 广州市 天河区天河路1号", order.get("mailing_address"));
        @SuppressWarnings("unchecked")
        Map<String, Object> contact = (Map<String, Object>) row("users", "user_id", 1003).get("contact");
        assertEquals("13800000003", contact.get("phone_number"));
    }

    /** An order bought with options opens on its payment page, which shows its whole address: region, then street. */
    @Test
    public void boughtOrderShowsItsWholeAddress() throws Exception {
        row("orders", "id", 7001).put("sku_id", 1);
        row("orders", "id", 7001).put("mailing_address", "广东省 广州市 天河区天河路1号");
        Screens.tap(rowShowing(myOrders("zhang@example.com", "secret03").getWindow().getDecorView(), "支付完成"));
        ServiceOrderPaymentActivity page = launch(next(), ServiceOrderPaymentActivity.class);
        assertEquals("广东省 广州市 天河区天河路1号", ((android.widget.TextView) page.findViewById(R.id.tv_address)).getText().toString());
    }

    /** Without a full shipping address (the last order gave only name and phone) no order is made. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void noOrderWithoutAddress() throws Exception {
        ServiceOrderPaymentActivity form = orderForm();
        int before = server.store.table("orders").size();
        Screens.tap(form.findViewById(R.id.tv_pay_or_apply_for));
        pass(800);
        assertEquals("邮寄地址不完整", ShadowToast.getTextOfLatestToast());
        assertEquals(before, server.store.table("orders").size());
    }
}
