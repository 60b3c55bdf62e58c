package com.mellavio.renrenjiang.user;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.Screens;
import com.mellavio.renrenjiang.home.HomeTestBase;
import com.mellavio.renrenjiang.mvp.mvpactivity.NewLecturerCenterActivity;
import com.mellavio.renrenjiang.mvp.mvpfragment.RecommendFragment;
import com.mellavio.renrenjiang.ui.activity.MainActivity;
import com.mellavio.renrenjiang.ui.fragment.MainHomeFragment;
import com.mellavio.renrenjiang.ui.fragment.NewSettingFragment;

import java.util.List;
import java.util.Map;

import backend.Json;

import static org.junit.Assert.assertNotNull;

/**
 * The user-centre jobs start as the program starts (a saved account, the splash logs in, the main
 * screen) and go on from the Mine tab; the host helpers come from the home tests' base.
 */
public abstract class UserTestBase extends HomeTestBase {

    /** Logs in with the account an earlier login saved and opens the Mine tab. */
    protected static NewSettingFragment mineTab(String email, String password) {
        MainActivity main = startMain(email, password);
        tap(main.findViewById(R.id.rl_setting));
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof NewSettingFragment) {
                return (NewSettingFragment) f;
            }
        }
        throw new AssertionError("no Mine tab");
    }

    /** Mine -> the lecturer-centre card, as wang (a lecturer). */
    protected static NewLecturerCenterActivity lecturerCentre() {
        NewSettingFragment mine = mineTab("wang@example.com", "secret01");
        tap(mine.getView().findViewById(R.id.cv_go_teacher));
        return follow(NewLecturerCenterActivity.class);
    }

    /** The home screen's campaign card (the marketing toast) an operator put on the server, tapped. */
    protected static void tapCampaign(String type, int targetId) {
        server.store.insert("marketing", Json.obj("repeat", 1, "image", "/images/event/campaign.png", "target_type", type,
                "target_id", targetId, "link", "", "title", ""));
        startMain("zhang@example.com", "secret03");
        Dialog card = Screens.topDialog();
        assertNotNull("the campaign card", card);
        tap(card.findViewById(R.id.share_card));
    }

    /** The Home tab's Recommend page (hot courses, coming classes), opened by its title tab. */
    protected static View recommendPage(MainActivity main) {
        MainHomeFragment home = home(main);
        tap(home.getView(), R.id.tv_home_recommend);
        for (Fragment f : home.getChildFragmentManager().getFragments()) {
            if (f instanceof RecommendFragment) {
                return f.getView();
            }
        }
        throw new AssertionError("no Recommend page");
    }

    /** The view with id in the topmost shown popup window (a widget floating over the screen) that holds one. */
    protected static View popup(int id) {
        try {
            Object global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null);
            java.lang.reflect.Field views = global.getClass().getDeclaredField("mViews");
            views.setAccessible(true);
            List<?> roots = (List<?>) views.get(global);
            for (int i = roots.size() - 1; i >= 0; i--) {
                View found = ((View) roots.get(i)).findViewById(id);
                if (found != null && found.isShown()) {
                    return found;
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        throw new AssertionError("no popup shows " + app().getResources().getResourceEntryName(id));
    }

    /** Opens the screen the last tap started, as the system would. */
    protected static <A extends Activity> A follow(Class<A> type) {
        return open(type, next(type));
    }

    protected static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    protected static void click(Activity activity, int id) {
        tap(activity.findViewById(id));
    }

    protected static void tap(View v) {
        HomeTestBase.tap(v);
        pass(200);
    }

    /** Taps the row or button that shows text: the nearest clickable view holding it. */
    protected static void tap(View root, String text) {
        View v = scrollTo(root, text);
        while (!v.hasOnClickListeners() && v.getParent() instanceof View && !(v.getParent() instanceof AdapterView)) {
            v = (View) v.getParent();
        }
        tapRow(v);
    }

    /** Taps row n (0-based, after the list's headers) of the laid out list, as a finger would. */
    protected static void tapRow(ListView list, int row) {
        int position = row + list.getHeaderViewsCount();
        shown(list.getRootView(), "row");
        list.setSelection(position);
        shown(list.getRootView(), "row");
        tapRow(list.getChildAt(position - list.getFirstVisiblePosition()));
    }

    /** A finger's tap on v; a row of a list that has no listener of its own is the list's item click. */
    private static void tapRow(View v) {
        Screens.tap(v);
        pass(1000);
    }

    /** The view showing text, once a finger has scrolled the lists under root far enough to bring it wholly on screen. */
    protected static View scrollTo(View root, String text) {
        for (int i = 0; i < 20; i++) {
            shown(root.getRootView(), "scroll");
            View v = find(root, text);
            int[] at = new int[2];
            if (v != null) {
                v.getLocationOnScreen(at);
                if (at[1] >= 0 && at[1] + v.getHeight() <= 1280) {
                    return v;
                }
            }
            View list = scrollable(root);
            if (list == null) {
                break;
            }
            list.scrollBy(0, v == null ? 500 : at[1] < 0 ? at[1] - 20 : at[1] + v.getHeight() - 1260);
            pass(300);
        }
        throw new AssertionError("\"" + text + "\" is shown");
    }

    private static View scrollable(View v) {
        if (v.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (v.canScrollVertically(1) || v.canScrollVertically(-1)) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = scrollable(((ViewGroup) v).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** What an earlier purchase left on the server: a paid order of buyer for a good. */
    protected static Map<String, Object> paidOrder(int buyer, String type, int targetId, String title, double amount) {
        return server.store.insert("orders", Json.obj("order_no", "T" + System.nanoTime(), "user_id", buyer, "target_type", type,
                "target_id", targetId, "target_title", title, "amount", String.valueOf(amount), "total_amount", String.valueOf(amount),
                "order_status", 1, "channel", "wx", "paid_at", System.currentTimeMillis() / 1000 - 3600,
                "created_at", System.currentTimeMillis() / 1000 - 3600));
    }
}
