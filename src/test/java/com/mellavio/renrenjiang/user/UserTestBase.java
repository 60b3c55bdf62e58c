package com.mellavio.renrenjiang.user;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.Screens;
import com.mellavio.renrenjiang.home.HomeTestBase;
import com.mellavio.renrenjiang.ui.activity.MainActivity;
import com.mellavio.renrenjiang.ui.fragment.NewSettingFragment;

import java.util.Map;

import backend.Json;

/**
 * The user-centre jobs start as the program starts (a saved account, the splash logs in, the main
 * screen) and go on from the Mine tab; the host helpers come from the home tests' base.
 */
public abstract class UserTestBase extends HomeTestBase {

    /** Logs in with the account an earlier login saved and opens the Mine tab. */
    protected static NewSettingFragment mineTab(String email, String password) {
        MainActivity main = startMain(email, password);
        main.findViewById(R.id.rl_setting).performClick();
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
        activity.findViewById(id).performClick();
        Screens.settle(1000);
    }

    /** Taps row n (0-based, after the list's headers) as a finger would. */
    protected static void tapRow(ListView list, int row) {
        int position = row + list.getHeaderViewsCount();
        View v = list.getAdapter().getView(position, null, list);
        list.performItemClick(v, position, list.getAdapter().getItemId(position));
        Screens.settle(1000);
    }

    /** What an earlier purchase left on the server: a paid order of buyer for a good. */
    protected static Map<String, Object> paidOrder(int buyer, String type, int targetId, String title, double amount) {
        return server.store.insert("orders", Json.obj("order_no", "T" + System.nanoTime(), "user_id", buyer, "target_type", type,
                "target_id", targetId, "target_title", title, "amount", String.valueOf(amount), "total_amount", String.valueOf(amount),
                "order_status", 1, "channel", "wx", "paid_at", System.currentTimeMillis() / 1000 - 3600,
                "created_at", System.currentTimeMillis() / 1000 - 3600));
    }
}
