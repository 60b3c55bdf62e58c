package com.mellavio.renrenjiang.shortvideo;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mellavio.renrenjiang.Screens;
import com.mellavio.renrenjiang.ui.activity.MainActivity;
import com.mellavio.renrenjiang.ui.activity.SplashActivity;
import com.mellavio.renrenjiang.utils.constant.AppContext;

import org.junit.Before;
import org.junit.BeforeClass;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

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
    }

    protected static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Signs in as the program does on a phone where that account logged in before: the start logs in again. */
    protected static void login(String email, String password) {
        app().getSharedPreferences("pref", Context.MODE_PRIVATE).edit().putBoolean("isShowAgreement", true)
                .putString("usermail", email).putString("userpassword", password).commit();
        AppContext.setLoginType("email");
        Robolectric.buildActivity(SplashActivity.class).setup();
        Screens.settle(1500);
        Intent main = next();
        assertNotNull("the start logs in and opens the main screen", main);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
    }

    /** Signs in and opens the main screen the start leads to. */
    protected static MainActivity loginToMain(String email, String password) {
        login(email, password);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Screens.settle(1000);
        return main;
    }

    protected static Intent next() {
        return shadowOf(app()).getNextStartedActivity();
    }

    /** The screen the last started intent names, launched with that intent. */
    protected static <T extends Activity> T launch(Intent intent, Class<T> expected) {
        assertNotNull("a screen was started", intent);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(expected, intent).setup().get();
        Screens.settle(1000);
        return activity;
    }

    /** Scrolls the list with this id under root so that position shows, as a user's swipe does. */
    protected static void scrollTo(View root, int listId, int position) {
        ((androidx.recyclerview.widget.RecyclerView) root.findViewById(listId)).scrollToPosition(position);
        Screens.settle(300);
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
        v.performClick();
        Screens.settle(800);
    }

    protected static Map<String, Object> row(String table, String key, Object value) {
        return server.store.find(table, key, value);
    }

    protected static List<Map<String, Object>> rows(String table, String key, Object value) {
        return server.store.where(table, r -> String.valueOf(value).equals(String.valueOf(r.get(key))));
    }
}
