package com.mellavio.renrenjiang;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.mellavio.renrenjiang.ui.activity.MainActivity;
import com.mellavio.renrenjiang.ui.activity.SplashActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * The walk from the start on a phone of 360x740 dp, by touch only: the agreement, the sign-in choices, the account
 * login, then each tab of the main screen and the screens the Me tab's rows open. On each screen every control shown
 * must have a size, lie on the screen (or in a list or scroll that brings it there) and show a word or a picture.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
public class WalkFromStartTest {

    /** Before the Application is created: the app reads its API setting when AppContext loads. */
    @BeforeClass
    public static void startBackend() {
        BackendServer.shared();
    }

    @Test
    public void everyControlOnTheWayCanBeTouched() {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Screens.settle(1000);
        Dialog agreement = Screens.topDialog();
        assertNotNull("the agreement is asked first", agreement);
        usable(agreement.getWindow().getDecorView());
        Screens.tap(agreement.findViewById(R.id.tv_ok));
        Screens.settle(1000);
        usable(splash.getWindow().getDecorView());

        Screens.tap(splash.findViewById(R.id.ll_account_login_button));
        Activity login = open(next());
        usable(login.getWindow().getDecorView());
        ((EditText) login.findViewById(R.id.et_email)).setText("zhang@example.com");
        ((EditText) login.findViewById(R.id.et_password)).setText("secret03");
        Screens.tap(login.findViewById(R.id.btn_login));
        Screens.settle(1500);
        Intent main;
        do {
            main = next();
            assertNotNull("the login opens the main screen", main);
        } while (!MainActivity.class.getName().equals(main.getComponent().getClassName()));

        // the Find feed's live strip cycles its avatars for as long as it is shown: from here frames run as time passes
        ShadowChoreographer.setPaused(true);
        Activity home = open(main);
        for (int tab : new int[] {R.id.rl_global, R.id.rl_favorite, R.id.rl_channel, R.id.rl_record, R.id.rl_setting}) {
            Screens.tap(home.findViewById(tab));
            Screens.passTime(1000);
            Intent opened = next();
            usable((opened == null ? home : open(opened)).getWindow().getDecorView());
        }
        ViewGroup rows = (ViewGroup) home.findViewById(R.id.rl_my_trailer).getParent();
        for (int i = 0; i < rows.getChildCount(); i++) {
            View row = rows.getChildAt(i);
            if (!rows.isShown()) {
                // a row for what was bought shows the bought tab: the user comes back to Me
                Screens.tap(home.findViewById(R.id.rl_setting));
                Screens.passTime(500);
            }
            if (row.isShown() && row.hasOnClickListeners() && row.getId() != R.id.rl_exit) {
                Screens.tap(row);
                Screens.passTime(500);
                Intent opened = next();
                if (opened != null) {
                    usable(open(opened).getWindow().getDecorView());
                }
            }
        }
    }

    private static Intent next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Starts the activity an intent names, as the system would, and lets its loads answer. */
    private static Activity open(Intent intent) {
        try {
            Activity activity = Robolectric.buildActivity(
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
            Screens.passTime(1200);
            return activity;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Each control shown under root has a size, is on the screen or can be scrolled there, and shows what it does. */
    private static void usable(View root) {
        root.measure(View.MeasureSpec.makeMeasureSpec(root.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(root.getHeight(), View.MeasureSpec.EXACTLY));
        root.layout(0, 0, root.getWidth(), root.getHeight());
        check(root, new Rect(0, 0, root.getWidth(), root.getHeight()));
    }

    private static void check(View v, Rect screen) {
        if (!v.isShown()) {
            return;
        }
        if (v.hasOnClickListeners()) {
            String name = v.getId() > 0 ? v.getResources().getResourceEntryName(v.getId()) : v.toString();
            Rect place = new Rect();
            boolean shown = v.getGlobalVisibleRect(place);
            assertEquals(name + " has a size", true, v.getWidth() > 0 && v.getHeight() > 0);
            assertEquals(name + " lies on the screen " + place, true, scrollable(v) || shown && screen.contains(place));
            if (!(v instanceof ViewGroup) || ((ViewGroup) v).getChildCount() == 0) {
                assertEquals(name + " shows a word or a picture", true, Screens.showsWhatItDoes(v));
            }
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                check(((ViewGroup) v).getChildAt(i), screen);
            }
        }
    }

    /** Whether a list, a pager or a scroll holds v: it brings v on the screen when the user moves it. */
    private static boolean scrollable(View v) {
        for (Object p = v.getParent(); p instanceof View; p = ((View) p).getParent()) {
            View parent = (View) p;
            if (parent instanceof android.widget.AdapterView || parent instanceof androidx.recyclerview.widget.RecyclerView
                    || parent instanceof androidx.viewpager.widget.ViewPager || parent.canScrollVertically(1)
                    || parent.canScrollVertically(-1) || parent.canScrollHorizontally(1) || parent.canScrollHorizontally(-1)) {
                return true;
            }
        }
        return false;
    }
}
