package com.mellavio.renrenjiang.lecturer;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.mellavio.renrenjiang.Screens;
import com.mellavio.renrenjiang.live.LiveTestBase;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * The lecturer-side tests' host part, over the live tests' one (backend, sign-in, another phone's
 * requests, camera and microphone): the seeded lecturer's session, screens opened with the extras
 * their starters put, typing, and what the screen said last.
 */
public abstract class LecturerTestBase extends LiveTestBase {

    /** The seeded lecturer 王老师 (user 1001) signs in. */
    protected static void loginLecturer() {
        login("wang@example.com", "secret01");
    }

    /** The seeded student 小张 (user 1003) signs in. */
    protected static void loginStudent() {
        login("zhang@example.com", "secret03");
    }

    /**
     * The phone has shared storage, and the user allowed the camera, microphone and all-files
     * storage that going live and saving cards ask for.
     */
    protected static void allowLiveAndStorage() {
        grantCameraAndMic();
        ShadowEnvironment.addExternalDir("sdcard");
    }

    /** ButterKnife ignores a click while an earlier one's re-enabling is queued; a test starts with none queued. */
    @Before
    public void clicksEnabled() throws ReflectiveOperationException {
        java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    protected static <T extends Activity> T start(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        Screens.settle(1500);
        return activity;
    }

    protected static <T extends Activity> T start(Class<T> type) {
        return start(type, new Intent(app(), type));
    }

    protected static void type(Activity activity, int id, String text) {
        EditText edit = activity.findViewById(id);
        assertNotNull("an input field", edit);
        edit.setText(text);
    }

    protected static void click(Activity activity, int id) {
        View v = activity.findViewById(id);
        assertNotNull("a view to click", v);
        v.performClick();
        Screens.settle(1500);
    }

    /** Clicks the view with id in the dialog on top. */
    protected static void clickInDialog(int id) {
        android.app.Dialog d = Screens.topDialog();
        assertNotNull("a dialog is shown", d);
        View v = d.findViewById(id);
        assertNotNull("a view to click in the dialog", v);
        v.performClick();
        Screens.settle(1000);
    }

    /** The screen the app started last, if it is of the given type (else the test fails). */
    protected static Intent started(Activity from, Class<?> expected) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("a screen was started", next);
        org.junit.Assert.assertEquals(expected.getName(), next.getComponent().getClassName());
        return next;
    }

    protected static String lastToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    // ---- from the start, tapping only what a user sees (Screens.tap) ----

    /** 王老师 signs in; on the main screen the centre tab "开讲" opens the Teach screen. */
    protected static com.mellavio.renrenjiang.mvp.mvpactivity.StartTalkActivity teach() {
        com.mellavio.renrenjiang.ui.activity.MainActivity main = loginToMain("wang@example.com", "secret01");
        Screens.tap(main.findViewById(com.mellavio.renrenjiang.R.id.rl_record));
        return opened(com.mellavio.renrenjiang.mvp.mvpactivity.StartTalkActivity.class);
    }

    /** The last screen of this type the app started (others started on the way skipped), launched with its intent. */
    protected static <T extends Activity> T opened(Class<T> type) {
        Intent found = null;
        for (Intent i = next(); i != null; i = next()) {
            if (i.getComponent() != null && type.getName().equals(i.getComponent().getClassName())) {
                found = i;
            }
        }
        assertNotNull("opened: " + type.getSimpleName(), found);
        return start(type, found);
    }

    /** Taps v and opens the screen of this type it starts. */
    protected static <T extends Activity> T tapTo(View v, Class<T> type) {
        Screens.tap(v);
        Screens.settle(1000);
        return opened(type);
    }

    /** Taps the view with id on the screen and lets the app answer. */
    protected static void tap(Activity activity, int id) {
        View v = activity.findViewById(id);
        assertNotNull("a view to tap", v);
        Screens.tap(v);
        Screens.settle(1500);
    }

    /** Taps the shown view with this text, or its nearest parent that reacts to taps. */
    protected static void tapText(View root, String text) {
        View v = viewWithText(root, text);
        assertNotNull("shown: " + text, v);
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        Screens.tap(v);
        Screens.settle(1000);
    }

    /** Taps the view with id in the dialog on top. */
    protected static void tapInDialog(int id) {
        android.app.Dialog d = Screens.topDialog();
        assertNotNull("a dialog is shown", d);
        Screens.tap(d.findViewById(id));
        Screens.settle(1000);
    }

    /** Taps the view with id in the popup window shown last. */
    protected static void tapInPopup(int id) {
        android.widget.PopupWindow popup = shadowOf(app()).getLatestPopupWindow();
        assertNotNull("a popup is shown", popup);
        Screens.tap(popup.getContentView().findViewById(id));
        Screens.settle(1000);
    }

    /** Hands what the screen `child` set as its result back to `parent`, which started it for a result. */
    protected static void returnTo(Activity parent, Activity child) {
        Intent started = child.getIntent();
        for (org.robolectric.shadows.ShadowActivity.IntentForResult r = shadowOf(parent).getNextStartedActivityForResult(); r != null;
                r = shadowOf(parent).getNextStartedActivityForResult()) {
            if (r.intent.getComponent().equals(started.getComponent())) {
                shadowOf(parent).receiveResult(r.intent, shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
                Screens.settle(500);
                return;
            }
        }
        throw new AssertionError(parent.getClass().getSimpleName() + " did not start " + child.getClass().getSimpleName());
    }
}
