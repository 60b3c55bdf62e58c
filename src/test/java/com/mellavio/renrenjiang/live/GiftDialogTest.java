/*
 * Signs in, opens the live room directly from an intent, taps its gift button and finds the gift
 * sheet among the room's fragments. The test then picks a gift and a channel, presets the payment
 * result and sends. payThrough hands the payment screen's answer back to the room, and the test
 * checks the toast and the order row the server stored.
 */
package com.mellavio.renrenjiang.live;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.Screens;
import com.mellavio.renrenjiang.dialog.HotGiftBottomDialog;
import com.mellavio.renrenjiang.mvp.mvpactivity.NewVideoWatchActivity;
import com.pingplusplus.android.PaymentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 72: a binding screen no other test opens, the live room's gift sheet (dialog_hot_gift, item_hot_gift). */
@RunWith(RobolectricTestRunner.class)
public class GiftDialogTest extends LiveTestBase {

    /** The gift sheet lists the server's gifts through its bindings; the chosen one is paid, and the room says so. */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void chooseAndSendAGift() {
        login("zhang@example.com", "secret03");
        // The room is built straight from an intent rather than by navigation, so these extras are
        // all it has to load the course and lecturer from the server.
        NewVideoWatchActivity room = Robolectric.buildActivity(NewVideoWatchActivity.class,
                new Intent(app(), NewVideoWatchActivity.class).putExtra("teacherid", 1002).putExtra("activtyId", 503)
                        .putExtra("isActivityLive", true).putExtra("activtyStatus", 1)).setup().get();
        Screens.settle(2000);

        Screens.tap(room.findViewById(R.id.rl_gift));
        passTime(1500);
        // The loop keeps the last HotGiftBottomDialog among the fragments; if none opened, sheet
        // stays null and the next assertion fails.
        View sheet = null;
        for (Fragment f : room.getSupportFragmentManager().getFragments()) {
            if (f instanceof HotGiftBottomDialog) {
                sheet = f.getView();
            }
        }
        assertNotNull("the gift sheet opens", sheet);
        List<String> shown = Screens.texts(sheet);
        assertTrue("the gifts: " + shown, shown.containsAll(List.of("鲜花", "掌声", "奖杯")));

        // tapText retries for up to ten half-second steps while the list loads, then taps the
        // nearest clickable ancestor of the text.
        tapText(sheet, "掌声");
        try { Screens.capture(sheet.getRootView(), "watch_live_gifts"); } catch (java.io.IOException e) { throw new AssertionError(e); }
        Screens.tap(sheet.findViewById(R.id.rb_wexin));
        // The result is set before tv_send starts the payment screen, so that screen reports
        // success when payThrough runs it.
        PaymentActivity.setTestPayResult("success");
        Screens.tap(sheet.findViewById(R.id.tv_send));
        passTime(1500);
        // the payment screen answers the room (the sheet's host) under the sheet's request code
        payThrough(room);
        assertEquals("打赏成功，感谢您的支持！", ShadowToast.getTextOfLatestToast());
        Map<String, Object> order = row("live_gift_orders", "user_id", 1003);
        assertNotNull("the chosen gift goes to payment", order);
        // The stored order must carry the tapped gift's id and the channel of the rb_wexin choice.
        assertEquals(2, ((Number) order.get("gift_id")).intValue());
        assertEquals("wx", order.get("channel"));
        assertEquals("paid once the provider reports it", true, order.get("paid"));
    }
}
