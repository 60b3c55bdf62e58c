package com.mellavio.renrenjiang.course;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.widget.TextView;

import com.mellavio.renrenjiang.MiMessageReceiver;
import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.Screens;
import com.mellavio.renrenjiang.mvp.mvpactivity.OrderActivity;
import com.mellavio.renrenjiang.shortvideo.ShortVideoTestBase;
import com.mellavio.renrenjiang.ui.activity.MainActivity;
import com.mellavio.renrenjiang.ui.activity.OrderDetailActivity;
import com.mellavio.renrenjiang.ui.fragment.NewSettingFragment;
import com.pingplusplus.android.PaymentActivity;
import com.xiaomi.mipush.sdk.MiPushMessage;

import androidx.fragment.app.Fragment;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * The course-area tests' host part, over the short-video tests' one (backend, sign-in, screens):
 * the payment step, where the buyer's screen hands the charge to the payment SDK and gets its
 * answer back.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class CourseTestBase extends ShortVideoTestBase {

    /**
     * The screens' clicks go through ButterKnife's debouncing listener, which blocks all clicks
     * until the main looper runs its re-enable task; a test that ended right after a click would
     * leave it blocked for the next test in the same sandbox.
     */
    @Before
    public void clicksEnabled() throws ReflectiveOperationException {
        java.lang.reflect.Field enabled = Class.forName("butterknife.internal.DebouncingOnClickListener")
                .getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    /**
     * Clicks a view whose click closes the sheet or dialog it sits in: the debouncer's re-enable
     * task is posted to that view, which is gone by then, so clicks are enabled again here.
     */
    protected void tapAndClose(View view) throws ReflectiveOperationException {
        Screens.tap(view);
        pass(300);
        clicksEnabled();
    }

    /**
     * The payment the buyer screen just started (a charge for the payment SDK): runs the SDK's
     * screen, answering payResult when the test sets one (else the SDK's own answer: cancelled),
     * and hands its result back to the buyer screen. Returns the result's pay_result.
     */
    protected static String pay(Activity buyer, String payResult) {
        ShadowActivity.IntentForResult started = startedForResult(buyer, PaymentActivity.class);
        assertNotNull("with a charge", started.intent.getStringExtra(PaymentActivity.EXTRA_CHARGE));
        if (payResult != null) {
            PaymentActivity.setTestPayResult(payResult);
        }
        Activity sdk = Robolectric.buildActivity(PaymentActivity.class, started.intent).setup().get();
        ShadowActivity sdkShadow = shadowOf(sdk);
        shadowOf(buyer).receiveResult(started.intent, sdkShadow.getResultCode(), sdkShadow.getResultIntent());
        pass(800);
        return sdkShadow.getResultIntent().getStringExtra("pay_result");
    }

    /** The last screen that activity started for a result, which must be of the given class. */
    protected static ShadowActivity.IntentForResult startedForResult(Activity activity, Class<? extends Activity> type) {
        ShadowActivity.IntentForResult started;
        do {
            started = shadowOf(activity).getNextStartedActivityForResult();
            assertNotNull(type.getSimpleName() + " was started", started);
        } while (started.requestCode < 0 || !type.getName().equals(started.intent.getComponent().getClassName()));
        return started;
    }

    protected static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    protected static List<String> dialogTexts() {
        Dialog dialog = Screens.topDialog();
        assertNotNull("a dialog is shown", dialog);
        return Screens.texts(dialog.getWindow().getDecorView());
    }

    /**
     * A tap on a push notification carrying link (renrenjiang://...): the app's push receiver
     * opens it as a VIEW intent, which the system hands to the screen the manifest names for it.
     */
    protected static <T extends Activity> T push(String link, Class<T> expected) {
        MiPushMessage message = new MiPushMessage();
        message.setContent("{\"intent\":\"" + link + "\"}");
        new MiMessageReceiver().onNotificationMessageClicked(app(), message);
        Intent view = next();
        ResolveInfo screen = app().getPackageManager().resolveActivity(view, 0);
        assertNotNull("a screen takes " + link, screen);
        assertEquals(expected.getName(), screen.activityInfo.name);
        view.setClassName(screen.activityInfo.packageName, screen.activityInfo.name);
        return start(expected, view);
    }

    /** Taps the main screen's tab with this id and returns its shown fragment of that type. */
    protected static <F extends Fragment> F tab(MainActivity main, int tabId, Class<F> type) {
        Screens.tap(main.findViewById(tabId));
        pass(1200);
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f) && f.isVisible()) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no " + type.getSimpleName() + " shown");
    }

    /** Signs in and opens Mine → my orders (the buyer's orders), as the user goes there from the main screen. */
    protected static OrderActivity myOrders(String email, String password) {
        MainActivity main = loginToMain(email, password);
        NewSettingFragment mine = tab(main, R.id.rl_setting, NewSettingFragment.class);
        Screens.tap(mine.getView().findViewById(R.id.rl_my_order));
        return launch(next(), OrderActivity.class);
    }

    /** The order detail a tap on the order row showing text opens. */
    protected static OrderDetailActivity openOrder(OrderActivity orders, String text) {
        Screens.tap(rowShowing(orders.getWindow().getDecorView(), text));
        return launch(next(), OrderDetailActivity.class);
    }

    /** The view a tap on text under root reaches: the text's nearest parent that listens to taps or is a list's row. */
    protected static View rowShowing(View root, String text) {
        View v = viewWithText(root, text);
        assertNotNull("shown: " + text, v);
        while (!v.hasOnClickListeners() && v.getParent() instanceof View && !(v.getParent() instanceof android.widget.AdapterView)) {
            v = (View) v.getParent();
        }
        return v;
    }

    /** Lets time pass until the view of that id shows text (an answer may come late on a busy machine), ten seconds at most. */
    protected static void passUntilShown(Activity activity, int id, String text) {
        pass(500);
        for (int i = 0; i < 20 && (activity.findViewById(id) == null || !Screens.texts(activity.findViewById(id)).contains(text)); i++) {
            pass(500);
        }
    }

    protected static <T extends Activity> T start(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        pass(1200);
        return activity;
    }

    protected static <T extends Activity> T launch(Intent intent, Class<T> expected) {
        assertNotNull("a screen was started", intent);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return start(expected, intent);
    }
}
