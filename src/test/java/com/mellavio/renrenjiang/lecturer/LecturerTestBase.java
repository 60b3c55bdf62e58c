package com.mellavio.renrenjiang.lecturer;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.mellavio.renrenjiang.R;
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

    /** The screen the app started last, if it is of the given type (else the test fails). */
    protected static Intent started(Activity from, Class<?> expected) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("a screen was started", next);
        org.junit.Assert.assertEquals(expected.getName(), next.getComponent().getClassName());
        return next;
    }

    /** A picked picture on the phone. */
    protected static java.io.File poster() throws java.io.IOException {
        java.io.File file = new java.io.File(app().getCacheDir(), "poster.png");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(file)) {
            android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    protected static String lastToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    // ---- from the start, tapping only what a user sees (Screens.tap) ----

    /** 王老师 signs in; on the main screen the centre tab "开讲" opens the Teach screen. */
    protected static com.mellavio.renrenjiang.mvp.mvpactivity.StartTalkActivity teach() {
        login("wang@example.com", "secret01");
        org.robolectric.shadows.ShadowChoreographer.setPaused(true);
        com.mellavio.renrenjiang.ui.activity.MainActivity main =
                Robolectric.buildActivity(com.mellavio.renrenjiang.ui.activity.MainActivity.class).setup().get();
        pass(1500);
        Screens.tap(main.findViewById(com.mellavio.renrenjiang.R.id.rl_record));
        return opened(com.mellavio.renrenjiang.mvp.mvpactivity.StartTalkActivity.class);
    }

    /**
     * Lets the phone's time pass with its frames held, so network answers reach the screens opened after the main
     * screen (a running animation there keeps a frame barrier at the head of the queue under settle).
     */
    protected static void pass(long millis) {
        org.robolectric.shadows.ShadowChoreographer.setPaused(true);
        passTime(millis);
    }

    /** Logs in with the account an earlier login saved, opens the main screen and taps its Mine tab. */
    protected static com.mellavio.renrenjiang.ui.activity.MainActivity mine(String email, String password) {
        login(email, password);
        org.robolectric.shadows.ShadowChoreographer.setPaused(true);
        com.mellavio.renrenjiang.ui.activity.MainActivity main =
                Robolectric.buildActivity(com.mellavio.renrenjiang.ui.activity.MainActivity.class).setup().get();
        passTime(1000);
        tap(main, R.id.rl_setting);
        return main;
    }

    /**
     * Once the main screen is built its frames are held: the phone's clock follows real
     * time in small steps, so that network answers queued behind a frame arrive.
     */
    protected static void passTime(long millis) {
        Screens.passTime(millis);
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
        T activity = Robolectric.buildActivity(type, found).setup().get();
        pass(1500);
        return activity;
    }

    /** Taps v and opens the screen of this type it starts. */
    protected static <T extends Activity> T tapTo(View v, Class<T> type) {
        Screens.tap(v);
        pass(1000);
        return opened(type);
    }

    /** Taps the view with id in the dialog on top. */
    protected static void tapInDialog(int id) {
        pass(300);
        android.app.Dialog d = Screens.topDialog();
        assertNotNull("a dialog is shown", d);
        Screens.tap(d.findViewById(id));
        pass(1000);
    }

    /** Taps the view with id in the popup window shown last. */
    protected static void tapInPopup(int id) {
        pass(300);
        android.widget.PopupWindow popup = shadowOf(app()).getLatestPopupWindow();
        assertNotNull("a popup is shown", popup);
        Screens.tap(popup.getContentView().findViewById(id));
        pass(1000);
    }

    /** Hands what the screen `child` set as its result back to `parent`, which started it for a result. */
    protected static void returnTo(Activity parent, Activity child) {
        Intent started = child.getIntent();
        for (org.robolectric.shadows.ShadowActivity.IntentForResult r = shadowOf(parent).getNextStartedActivityForResult(); r != null;
                r = shadowOf(parent).getNextStartedActivityForResult()) {
            if (r.intent.getComponent().equals(started.getComponent())) {
                shadowOf(parent).receiveResult(r.intent, shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
                pass(500);
                return;
            }
        }
        throw new AssertionError(parent.getClass().getSimpleName() + " did not start " + child.getClass().getSimpleName());
    }

    /** Taps the view with id as a user would (Screens.tap) and lets the screen settle. */
    protected static void tap(Activity activity, int id) {
        View v = activity.findViewById(id);
        assertNotNull("a view to tap", v);
        tap(v);
    }

    protected static void tap(View v) {
        Screens.tap(v);
        passTime(1200);
    }

    /**
     * Taps the tab showing text; the phone's time runs on and the screen draws a few frames, so the pager's
     * page turn ends where a user would see it end.
     */
    protected static void tapTab(View root, String text) {
        tapText(root, text);
        for (int frame = 0; frame < 3; frame++) {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(250));
            root.draw(new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(root.getWidth(), root.getHeight(),
                    android.graphics.Bitmap.Config.ARGB_8888)));
        }
        passTime(300);
    }

    /** Taps the word text: the touch reaches the clickable row (or button, tab) that holds it. */
    protected static void tapText(View root, String text) {
        View v = viewWithText(root, text);
        assertNotNull("shown: " + text, v);
        while (!v.isClickable() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        tap(v);
    }

    /** Opens the screen of that type that from started (screens the main screen opened meanwhile are passed by). */
    protected static <T extends Activity> T follow(Activity from, Class<T> type) {
        Intent next = shadowOf(from).getNextStartedActivity();
        while (next != null && !type.getName().equals(next.getComponent().getClassName())) {
            next = shadowOf(from).getNextStartedActivity();
        }
        assertNotNull(type.getSimpleName() + " was started", next);
        T activity = Robolectric.buildActivity(type, next).setup().get();
        passTime(1500);
        return activity;
    }

    /**
     * Taps the list row showing text (Screens.tap reports a row's tap to its list's item listener, as a finger's
     * tap on a row does).
     */
    protected static void tapRow(View root, String text) {
        View row = viewWithText(root, text);
        assertNotNull("shown: " + text, row);
        while (!(row.getParent() instanceof android.widget.AdapterView)) {
            assertNotNull("a list row holds " + text, row.getParent() instanceof View ? row.getParent() : null);
            row = (View) row.getParent();
        }
        tap(row);
    }
}
