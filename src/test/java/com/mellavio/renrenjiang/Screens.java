package com.mellavio.renrenjiang;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDisplay;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/** Host-side helpers for the start and the tests: let the app's work settle, read and capture a screen. */
public final class Screens {

    private Screens() {
    }

    /** Runs the main looper while the app's network calls answer on their own threads. */
    public static void settle(long millis) {
        long end = System.currentTimeMillis() + millis;
        do {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        } while (System.currentTimeMillis() < end || callsOnTheirWay(end));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Whether, past end, one of the app's network calls still runs (OkHttp names the thread of a call after its URL
     * while the call and its callback run): a busy machine answers later, so it is waited for, ten seconds at most.
     */
    public static boolean callsOnTheirWay(long end) {
        if (System.currentTimeMillis() > end + 10000) {
            return false;
        }
        for (Thread t : Thread.getAllStackTraces().keySet()) {
            if (t.getName().startsWith("OkHttp http")) {
                return true;
            }
        }
        return false;
    }

    /** A finger's swipe across view, up (from near its bottom to near its top) or down (the other way). */
    public static void swipe(View view, boolean up) {
        float x = view.getWidth() / 2f;
        long t = android.os.SystemClock.uptimeMillis();
        for (int i = 0; i <= 8; i++) {
            int action = i == 0 ? android.view.MotionEvent.ACTION_DOWN : i == 8 ? android.view.MotionEvent.ACTION_UP : android.view.MotionEvent.ACTION_MOVE;
            float y = up ? 0.8f - 0.075f * i : 0.2f + 0.075f * i;
            view.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 15 * i, action, x, view.getHeight() * y, 0));
        }
    }

    /**
     * Asks a paged list for its next page as a user does: swipes up on swiped until list shows its end, once more
     * there (pulled up at the end), then on to the new end. pass lets the test's time run on after each swipe.
     */
    public static void pullNextPage(View swiped, View list, java.util.function.LongConsumer pass) {
        for (int i = 0; i < 20 && list.canScrollVertically(1); i++) {
            swipe(swiped, true);
            pass.accept(300);
        }
        swipe(swiped, true);
        pass.accept(1500);
        for (int i = 0; i < 20 && list.canScrollVertically(1); i++) {
            swipe(swiped, true);
            pass.accept(300);
        }
    }

    /**
     * Taps v as a user would: it is brought on screen (a scrolling parent scrolls to it), then it must be shown and
     * have a size on the phone's screen before it is clicked (a list's row as its list's item).
     */
    public static void tap(View v) {
        shadowOf(Looper.getMainLooper()).idle();
        v.requestRectangleOnScreen(new Rect(0, 0, v.getWidth(), v.getHeight()), true);
        shadowOf(Looper.getMainLooper()).idle();
        Rect onScreen = new Rect();
        String name = v.getId() > 0 ? v.getResources().getResourceEntryName(v.getId()) : v.toString();
        if (!v.isShown() || !v.getGlobalVisibleRect(onScreen) || onScreen.width() <= 0 || onScreen.height() <= 0) {
            throw new AssertionError("a user can't tap " + name + ": shown " + v.isShown() + ", on screen " + onScreen);
        }
        if (!showsWhatItDoes(v)) {
            throw new AssertionError("a user can't see what " + name + " does: no word and no picture");
        }
        if (!v.hasOnClickListeners() && v.getParent() instanceof android.widget.AdapterView) {
            android.widget.AdapterView<?> list = (android.widget.AdapterView<?>) v.getParent();
            int position = list.getPositionForView(v);
            list.performItemClick(v, position, list.getItemIdAtPosition(position));
        } else {
            v.performClick();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Whether v shows a word or a picture (its own, or a background) that tells a user what tapping it does. */
    public static boolean showsWhatItDoes(View v) {
        boolean blank = v instanceof TextView && !(v instanceof android.widget.EditText)
                && ((TextView) v).getText().length() == 0 && android.text.TextUtils.isEmpty(((TextView) v).getHint())
                && java.util.Arrays.stream(((TextView) v).getCompoundDrawables()).allMatch(d -> d == null)
                || v instanceof android.widget.ImageView && ((android.widget.ImageView) v).getDrawable() == null
                || v instanceof ViewGroup && ((ViewGroup) v).getChildCount() == 0;
        return !blank || v.getBackground() != null;
    }

    /**
     * Lets millis of real time pass with the phone's clock following it in small steps. Once the main screen is built
     * its frames are held (its avatar cycle always wants a next frame, and a held frame's barrier keeps every
     * network answer queued behind it until the clock moves). A busy machine runs fewer steps in that time and answers
     * later: at least one step each 40 ms of it runs, and one after the calls on their way have answered.
     */
    public static void passTime(long millis) {
        long end = System.currentTimeMillis() + millis;
        boolean last = false;
        for (int step = 0; !last; step++) {
            last = System.currentTimeMillis() >= end && step >= millis / 40 && !callsOnTheirWay(end);
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
    }

    /** The texts of the visible text views under root, in layout order. */
    public static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            out.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    /** The phone turned to landscape (its display rotated, +land) and the screen told of it: the activity then shown. */
    public static <T extends Activity> T turnToLandscape(ActivityController<T> screen) {
        shadowOf(ShadowDisplay.getDefaultDisplay()).setRotation(Surface.ROTATION_90);
        RuntimeEnvironment.setQualifiers("+land");
        return screen.configurationChange().get();
    }

    /** The shown dialog on top of the activity, or null. */
    public static Dialog topDialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() ? d : null;
    }

    /** Lays root out at the phone's screen size and saves it as a PNG. */
    public static File capture(View root, String name) throws IOException {
        int w = root.getResources().getDisplayMetrics().widthPixels, h = root.getResources().getDisplayMetrics().heightPixels;
        root.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, w, h);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target/screens/" + name + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    public static File capture(Activity activity, String name) throws IOException {
        return capture(activity.getWindow().getDecorView(), name);
    }
}
