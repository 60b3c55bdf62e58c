package com.mellavio.renrenjiang.shortvideo;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.Screens;
import com.mellavio.renrenjiang.mvp.mvpactivity.ShortVideoListActivity;
import com.mellavio.renrenjiang.ui.activity.HomeInterestSelectActivity;
import com.mellavio.renrenjiang.ui.activity.MainActivity;
import com.mellavio.renrenjiang.ui.activity.SplashActivity;
import com.mellavio.renrenjiang.utils.LoginUtils;
import com.mellavio.renrenjiang.utils.constant.AppContext;

import org.junit.Before;
import org.junit.BeforeClass;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;

import java.time.Duration;
import java.util.List;
import java.util.Map;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** The short-video tests' host part: the backend replacement, a signed-in session, and screen helpers. */
public abstract class ShortVideoTestBase {

    protected static BackendServer server;

    /** Runs before the Application is created: the app reads its API setting when AppContext loads. */
    @BeforeClass
    public static void startBackend() {
        server = BackendServer.shared();
    }

    @Before
    public void freshData() {
        assertEquals("the app talks to the backend replacement", server.url(), AppContext.apiUrl);
        server.store.reset();
        org.robolectric.shadows.ShadowEnvironment.addExternalDir("sdcard");   // a phone has its storage volume
    }

    protected static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Signs in as the program does on a phone where that account logged in before: the start logs in again. */
    protected static void login(String email, String password) {
        app().getSharedPreferences("pref", Context.MODE_PRIVATE).edit().putBoolean("isShowAgreement", true).commit();
        // what the earlier e-mail login left on the phone: its login type and the session's refresh token
        new LoginUtils().loginByAccount(email, password, "email");
        pass(800);
        Robolectric.buildActivity(SplashActivity.class).setup();
        pass(1500);
        ShadowChoreographer.setPaused(false); // frames run on their own again until the main screen is built
        Intent main = next();
        assertNotNull("the start logs in and opens the main screen", main);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
    }

    /** Signs in and opens the main screen the start leads to. */
    protected static MainActivity loginToMain(String email, String password) {
        login(email, password);
        ShadowChoreographer.setPaused(true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        pass(1500);
        return main;
    }

    /**
     * The next screen the app started, passing over the interest picker that the home tab opens 5 s after the start
     * for a user without interest channels (job 10, tested by the home tests).
     */
    protected static Intent next() {
        Intent next = shadowOf(app()).getNextStartedActivity();
        while (next != null && next.getComponent() != null
                && HomeInterestSelectActivity.class.getName().equals(next.getComponent().getClassName())) {
            next = shadowOf(app()).getNextStartedActivity();
        }
        return next;
    }

    /** The screen the last started intent names, launched with that intent. */
    protected static <T extends Activity> T launch(Intent intent, Class<T> expected) {
        assertNotNull("a screen was started", intent);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(expected, intent).setup().get();
        pass(1000);
        return activity;
    }

    /** A finger's swipe to the left across the list row showing text: a swipe-menu row slides its menu out. */
    protected static void swipeLeft(View root, String text) {
        View row = viewWithText(root, text);
        assertNotNull("shown: " + text, row);
        while (!(row.getParent() instanceof android.widget.AbsListView)) {
            row = (View) row.getParent();
        }
        View list = (View) row.getParent();
        float x = row.getX() + row.getWidth() * 0.8f, y = row.getY() + row.getHeight() / 2f;
        long t = android.os.SystemClock.uptimeMillis();
        for (int i = 0; i <= 6; i++) {
            int action = i == 0 ? android.view.MotionEvent.ACTION_DOWN : i == 6 ? android.view.MotionEvent.ACTION_UP : android.view.MotionEvent.ACTION_MOVE;
            list.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 20 * i, action, x - i * row.getWidth() * 0.1f, y, 0));
        }
        pass(300);
    }

    /** Scrolls the list with this id under root so that position shows, as a user's swipe does. */
    protected static void scrollTo(View root, int listId, int position) {
        ((androidx.recyclerview.widget.RecyclerView) root.findViewById(listId)).scrollToPosition(position);
        pass(300);
    }

    protected static List<String> texts(Activity activity) {
        return Screens.texts(activity.getWindow().getDecorView());
    }

    /** The first visible view under root showing text, or null. */
    protected static TextView viewWithText(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = viewWithText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Clicks the view showing text, or its nearest clickable parent. */
    protected static void clickText(View root, String text) {
        View v = viewWithText(root, text);
        assertNotNull("shown: " + text, v);
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        Screens.tap(v);
        pass(800);
        animate(v);
    }

    /** Taps the view with this id under root, as a user does, and lets the app's answer come. */
    protected static void tap(View root, int id, long settle) {
        View v = root.findViewById(id);
        assertNotNull("on screen: " + root.getResources().getResourceEntryName(id), v);
        Screens.tap(v);
        animate(v);
        pass(settle);
    }

    /**
     * Lets time pass as on a phone once the main screen is built: frames held, the main thread's clock following
     * real time in small steps, so that the network answers queued behind a frame arrive.
     */
    protected static void pass(long millis) {
        ShadowChoreographer.setPaused(true);
        Screens.passTime(millis);
    }

    /** Lets the clock run on and the screen redraw, so that a page scroll or other animation a tap started ends. */
    protected static void animate(View tapped) {
        View screen = tapped.getRootView();
        Canvas canvas = new Canvas(Bitmap.createBitmap(Math.max(1, screen.getWidth()), Math.max(1, screen.getHeight()),
                Bitmap.Config.ARGB_8888));
        for (int i = 0; i < 8; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            screen.draw(canvas);
        }
    }

    protected static void tap(Activity activity, int id, long settle) {
        tap(activity.getWindow().getDecorView(), id, settle);
    }

    /** Signs in and opens "my short videos" from the Mine tab's row. */
    protected static ShortVideoListActivity openMyShortVideos(String email, String password) {
        MainActivity main = loginToMain(email, password);
        tap(main, R.id.rl_setting, 1000);
        tap(main, R.id.ll_my_short_video, 300);
        ShortVideoListActivity mine = launch(next(), ShortVideoListActivity.class);
        pass(500);
        return mine;
    }

    protected static Map<String, Object> row(String table, String key, Object value) {
        return server.store.find(table, key, value);
    }

    protected static List<Map<String, Object>> rows(String table, String key, Object value) {
        return server.store.where(table, r -> String.valueOf(value).equals(String.valueOf(r.get(key))));
    }
}
