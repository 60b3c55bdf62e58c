package com.mellavio.renrenjiang.user;

import android.app.Activity;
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
import com.mellavio.renrenjiang.ui.activity.MainActivity;
import com.mellavio.renrenjiang.ui.fragment.NewSettingFragment;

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
        Screens.tap(main.findViewById(R.id.rl_setting));
        Screens.settle(1200);
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof NewSettingFragment) {
                return (NewSettingFragment) f;
            }
        }
        throw new AssertionError("no Mine tab");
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
        Screens.tap(v);
        Screens.settle(1000);
    }

    /** Taps the row or button that shows text: the nearest clickable view holding it. */
    protected static void tap(View root, String text) {
        View v = showing(root, text);
        assertNotNull("\"" + text + "\" is shown", v);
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
        if (!v.hasOnClickListeners() && v.getParent() instanceof AdapterView) {
            AdapterView<?> list = (AdapterView<?>) v.getParent();
            int position = list.getPositionForView(v);
            list.performItemClick(v, position, list.getItemIdAtPosition(position));
        }
        Screens.settle(1000);
    }

    /** The shown view under root whose text is text. */
    protected static View showing(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = showing(((ViewGroup) v).getChildAt(i), text);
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
