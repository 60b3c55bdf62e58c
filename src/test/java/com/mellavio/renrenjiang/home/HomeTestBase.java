package com.mellavio.renrenjiang.home;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.mellavio.renrenjiang.Screens;
import com.mellavio.renrenjiang.ui.activity.MainActivity;
import com.mellavio.renrenjiang.ui.activity.SplashActivity;
import com.mellavio.renrenjiang.ui.fragment.MainHomeFragment;
import com.mellavio.renrenjiang.utils.LoginUtils;
import com.mellavio.renrenjiang.utils.constant.AppContext;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.time.Duration;
import java.util.List;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * The home and discovery jobs start as the program starts: a saved account, the splash logs in and
 * opens MainActivity, whose Home tab holds the Follow, Find and Recommend pages.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class HomeTestBase {

    protected static BackendServer server;

    /** Before the Application is created: the app reads its API setting when AppContext loads. */
    @BeforeClass
    public static void startBackend() {
        server = BackendServer.shared();
    }

    @Before
    public void freshData() {
        server.store.reset();
        ShadowChoreographer.setPaused(false);
        org.robolectric.shadows.ShadowEnvironment.addExternalDir("sdcard");   // a phone has its storage volume
    }

    /**
     * From here frames run only as time passes (pass, waitFor): the Find feed's live banner cycles
     * its avatars for as long as it is on screen, and frames that moved the clock on their own
     * would never let the looper go idle.
     */
    protected static void holdFrames() {
        ShadowChoreographer.setPaused(true);
    }

    /** Lets the app's work settle; with frames held, lets that much time pass too. */
    protected static void pass(long millis) {
        if (!ShadowChoreographer.isPaused()) {
            Screens.settle(millis);
            return;
        }
        Screens.passTime(millis);
    }

    protected static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    protected static Intent next() {
        return shadowOf(app()).getNextStartedActivity();
    }

    /** The next started activity, which must be of the given class. */
    protected static Intent next(Class<? extends Activity> expected) {
        Intent intent;
        do {
            intent = next();
            assertNotNull(expected.getSimpleName() + " was started", intent);
        } while (!expected.getName().equals(intent.getComponent().getClassName()));
        return intent;
    }

    /** Starts the activity an intent names, as the system would, and lets its loads answer. */
    protected static <A extends Activity> A open(Class<A> type, Intent intent) {
        A activity = Robolectric.buildActivity(type, intent).setup().get();
        pass(1200);
        return activity;
    }

    /** The start with the account an earlier login saved: splash, auto login, main screen. */
    protected static MainActivity startMain(String email, String password) {
        SharedPreferences prefs = app().getSharedPreferences("pref", Context.MODE_PRIVATE);
        prefs.edit().putBoolean("isShowAgreement", true).commit();
        // what the earlier e-mail login left on the phone: its login type and the session's refresh token
        new LoginUtils().loginByAccount(email, password, "email");
        pass(800);
        Robolectric.buildActivity(SplashActivity.class).setup();
        pass(1500);
        // the Find feed's live strip cycles its avatars for as long as it is on screen (see holdFrames)
        holdFrames();
        MainActivity main = open(MainActivity.class, next(MainActivity.class));
        pass(800);
        return main;
    }

    protected static MainHomeFragment home(FragmentActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MainHomeFragment) {
                return (MainHomeFragment) f;
            }
        }
        throw new AssertionError("no home tab");
    }

    /** Lets time pass on the main thread (the app's delayed messages), then settles. */
    protected static void waitFor(Duration time) {
        shadowOf(Looper.getMainLooper()).idleFor(time);
        pass(800);
    }

    /** Lays the screen out (lists bind their rows then), saves it, and returns its visible texts. */
    protected static List<String> shown(Activity activity, String name) {
        try {
            Screens.capture(activity, name);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return Screens.texts(activity.getWindow().getDecorView());
    }

    /** The screen's texts once it shows text, letting the app's work go on a while (bounded) until then. */
    protected static List<String> shownWith(Activity activity, String name, String text) {
        return shownWith(activity.getWindow().getDecorView(), name, text);
    }

    protected static List<String> shownWith(View root, String name, String text) {
        List<String> texts = shown(root, name);
        for (int i = 0; i < 12 && !texts.contains(text); i++) {
            pass(400);
            texts = shown(root, name);
        }
        return texts;
    }

    protected static List<String> shown(View root, String name) {
        try {
            Screens.capture(root.getRootView(), name);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return Screens.texts(root);
    }

    /** Taps the row or button that shows text: the nearest clickable view holding it. */
    protected static void tap(View root, String text) {
        View v = find(root, text);
        assertNotNull("\"" + text + "\" is shown", v);
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        laidOut(v);
        Screens.tap(v);
        pass(800);
    }

    /**
     * Lays out the window that holds v, as a frame would: while frames are held (holdFrames) the
     * window lays itself out only when time passes.
     */
    private static void laidOut(View v) {
        View window = v.getRootView();
        int w = window.getWidth() > 0 ? window.getWidth() : 720;
        int h = window.getHeight() > 0 ? window.getHeight() : 1280;
        window.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
        window.layout(window.getLeft(), window.getTop(), window.getLeft() + w, window.getTop() + h);
    }

    /** Taps v as a user would. */
    protected static void tap(View v) {
        laidOut(v);
        Screens.tap(v);
        pass(800);
    }

    /** Taps the view of that id under root, as a user would. */
    protected static void tap(View root, int id) {
        View v = shownById(root, id);
        assertNotNull(root.getResources().getResourceEntryName(id) + " is shown", v);
        laidOut(v);
        Screens.tap(v);
        pass(800);
    }

    /** The first shown view of that id under root (lists reuse ids in every row). */
    protected static View shownById(View v, int id) {
        if (v.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (v.getId() == id) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = shownById(((ViewGroup) v).getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    protected static void tap(Activity activity, int id) {
        tap(activity.getWindow().getDecorView(), id);
    }

    protected static View find(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    protected static int userId() {
        return AppContext.getUserId(app());
    }

    protected static void assertLoggedInAs(int userId) {
        assertEquals(userId, userId());
    }
}
