package com.mellavio.renrenjiang.live;

import android.Manifest;

import com.mellavio.renrenjiang.shortvideo.ShortVideoTestBase;
import com.mellavio.renrenjiang.ui.activity.MainActivity;
import com.mellavio.renrenjiang.ui.activity.TrailerSubscribeWatchActivity;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowEnvironment;

import static org.robolectric.Shadows.shadowOf;

/**
 * The live-room tests' host part: the shared backend and sign-in of ShortVideoTestBase, the phone's
 * camera and microphone permissions, and another user acting in a room over HTTP (as their phone would).
 */
public abstract class LiveTestBase extends ShortVideoTestBase {

    /** A phone with storage, whose user allowed the camera, microphone and storage that the live screens ask for. */
    protected static void grantCameraAndMic() {
        ShadowEnvironment.addExternalDir("sdcard");
        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.MANAGE_EXTERNAL_STORAGE);
    }

    /** Signs another user in on their own phone: the session token the server gives. */
    protected static String tokenOf(String email, String password) {
        try {
            JSONObject reply = new JSONObject(call("POST", "api/v1/sign_in.json", null,
                    "user[email]=" + enc(email) + "&user[password]=" + enc(password)));
            return reply.getJSONObject("secure_params").getString("token");
        } catch (JSONException e) {
            throw new AssertionError(e);
        }
    }

    /** One request of that other phone to the backend: a form body (or none), the answer's text. */
    protected static String call(String method, String path, String token, String form) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(server.url() + "/" + path).openConnection();
            c.setRequestMethod(method);
            if (token != null) {
                c.setRequestProperty("Authorization", token);
            }
            if (form != null) {
                c.setDoOutput(true);
                c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                try (OutputStream out = c.getOutputStream()) {
                    out.write(form.getBytes(StandardCharsets.UTF_8));
                }
            }
            try (InputStream in = c.getInputStream()) {
                ByteArrayOutputStream buf = new ByteArrayOutputStream();
                in.transferTo(buf);
                return buf.toString(StandardCharsets.UTF_8);
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    protected static String enc(String s) {
        return URLEncoder.encode(s, StandardCharsets.UTF_8);
    }

    /**
     * Lets the app's work go on for millis of real time, the phone's clock (its frames and delayed
     * messages) following it. Robolectric draws a frame only when its clock moves. Once the main screen is
     * built, the Find feed's avatar cycle (HomeLiveListAdapter, restarting itself until its row leaves the
     * list) always wants a next frame: frames that move the clock on their own never let idle() end, and
     * held frames, with a clock that never moves (Screens.settle), leave a layout barrier at the head of the
     * main queue that holds every network answer (Volley, Retrofit) posted behind it.
     */
    /** The payment screen that host just started for a result runs and hands its answer back to host. */
    protected static void payThrough(android.app.Activity host) {
        org.robolectric.shadows.ShadowActivity.IntentForResult pay = shadowOf(host).getNextStartedActivityForResult();
        org.junit.Assert.assertEquals(com.pingplusplus.android.PaymentActivity.class.getName(), pay.intent.getComponent().getClassName());
        android.app.Activity payment = Robolectric.buildActivity(com.pingplusplus.android.PaymentActivity.class, pay.intent).setup().get();
        passTime(500);
        shadowOf(host).receiveResult(pay.intent, shadowOf(payment).getResultCode(), shadowOf(payment).getResultIntent());
    }

    protected static void passTime(long millis) {
        ShadowChoreographer.setPaused(true);
        com.mellavio.renrenjiang.Screens.passTime(millis);
    }

    /** Taps the row or button showing text under root (the nearest clickable view holding it, once shown), as a user does. */
    protected static void tapText(android.view.View root, String text) {
        android.view.View v = viewWithText(root, text);
        for (int i = 0; v == null && i < 10; i++) {   // a busy machine answers later: let the app's work go on a while
            passTime(500);
            v = viewWithText(root, text);
        }
        org.junit.Assert.assertNotNull("shown: " + text, v);
        while (!v.hasOnClickListeners() && v.getParent() instanceof android.view.View) {
            v = (android.view.View) v.getParent();
        }
        com.mellavio.renrenjiang.Screens.tap(v);
        passTime(800);
    }

    /** The next started screen of that class, past the others started meanwhile (the main screen's own); null if none. */
    protected static android.content.Intent nextOf(Class<?> type) {
        for (android.content.Intent i = next(); i != null; i = next()) {
            if (i.getComponent() != null && type.getName().equals(i.getComponent().getClassName())) {
                return i;
            }
        }
        return null;
    }

    /** Signs in, opens the main screen the start leads to and taps its centre "Teach" button: the start-talk screen. */
    protected static com.mellavio.renrenjiang.mvp.mvpactivity.StartTalkActivity teachFromMain(String email, String password) {
        MainActivity main = loginToMain(email, password);
        com.mellavio.renrenjiang.Screens.tap(main.findViewById(com.mellavio.renrenjiang.R.id.rl_record));
        return open(nextOf(com.mellavio.renrenjiang.mvp.mvpactivity.StartTalkActivity.class),
                com.mellavio.renrenjiang.mvp.mvpactivity.StartTalkActivity.class);
    }

    /** Signs in, taps Teach's next course card (the lecturer's course page) and opens its operation panel: the page. */
    protected static com.mellavio.renrenjiang.ui.activity.TrailerSubscribeLecturerActivity courseOperations(String email, String password) {
        com.mellavio.renrenjiang.Screens.tap(teachFromMain(email, password).findViewById(com.mellavio.renrenjiang.R.id.ll_end));
        com.mellavio.renrenjiang.ui.activity.TrailerSubscribeLecturerActivity page = open(nextOf(
                com.mellavio.renrenjiang.ui.activity.TrailerSubscribeLecturerActivity.class), com.mellavio.renrenjiang.ui.activity.TrailerSubscribeLecturerActivity.class);
        com.mellavio.renrenjiang.Screens.tap(page.findViewById(com.mellavio.renrenjiang.R.id.ll_tool_panel_operate));
        passTime(300);
        return page;
    }

    /** Signs in, Teach → 选择课程 → the course showing title: the lecturer's course page. */
    protected static com.mellavio.renrenjiang.ui.activity.TrailerSubscribeLecturerActivity myCoursePage(String email, String password, String title) {
        com.mellavio.renrenjiang.mvp.mvpactivity.StartTalkActivity teach = teachFromMain(email, password);
        tapText(teach.getWindow().getDecorView(), teach.getString(com.mellavio.renrenjiang.R.string.lay_talk_select_course));
        tapText(open(nextOf(com.mellavio.renrenjiang.mvp.mvpactivity.MyTrailerListActivityV3.class),
                com.mellavio.renrenjiang.mvp.mvpactivity.MyTrailerListActivityV3.class).getWindow().getDecorView(), title);
        return open(nextOf(com.mellavio.renrenjiang.ui.activity.TrailerSubscribeLecturerActivity.class),
                com.mellavio.renrenjiang.ui.activity.TrailerSubscribeLecturerActivity.class);
    }

    /** The screen the intent names, launched with it; time passes as in passTime. */
    protected static <T extends android.app.Activity> T open(android.content.Intent intent, Class<T> expected) {
        org.junit.Assert.assertNotNull("a screen was started: " + expected.getSimpleName(), intent);
        org.junit.Assert.assertEquals(expected.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(expected, intent).setup().get();
        passTime(1500);
        return activity;
    }

    /**
     * The start's main screen, its Find feed swiped down to the 精品课程 card showing title, that card tapped: the course
     * page it opens (FindFragmentAdapter.NewClassHolder).
     */
    protected static TrailerSubscribeWatchActivity coursePageFromFind(String email, String password, String title) {
        MainActivity main = loginToMain(email, password);
        androidx.recyclerview.widget.RecyclerView feed = ((com.mellavio.renrenjiang.ui.fragment.MainHomeFragment) main
                .getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof com.mellavio.renrenjiang.ui.fragment.MainHomeFragment).findFirst().get())
                .findFragment.getView().findViewById(com.mellavio.renrenjiang.R.id.rv_main_list_view);
        android.view.View card = null;
        for (int swipes = 0; card == null && swipes < 12; swipes++) {
            for (int i = 0; card == null && i < feed.getChildCount(); i++) {
                android.view.View row = feed.getChildAt(i).findViewById(com.mellavio.renrenjiang.R.id.recommend_type3_child);
                card = row != null && viewWithText(row, title) != null ? row : null;
            }
            if (card == null) {
                feed.scrollBy(0, 600);
                passTime(300);
            }
        }
        org.junit.Assert.assertNotNull("a course card in Find: " + title, card);
        drawFrames(card);   // Find may have been chosen after the first layout: the home pager's scroll to it ends in a frame
        com.mellavio.renrenjiang.Screens.tap(card);
        passTime(800);
        return open(nextOf(TrailerSubscribeWatchActivity.class), TrailerSubscribeWatchActivity.class);
    }

    /** Draws the window holding v as a frame would (frames are held), so a pager's smooth scroll to a page ends. */
    protected static void drawFrames(android.view.View v) {
        for (int i = 0; i < 2; i++) {
            passTime(700);
            android.view.View root = v.getRootView();
            root.draw(new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(root.getWidth(), root.getHeight(),
                    android.graphics.Bitmap.Config.ARGB_8888)));
        }
    }

    /** The lecturer's phone opens the link-mic room of their live (room service: login, then create_room "room_videoId"). */
    protected static void openLinkMicRoom(int lecturerId, int videoId) {
        try {
            String id = "userID=" + lecturerId;
            String sig = new JSONObject(call("GET", "weapp/utils/get_login_info_debug?" + id, null, null)).getString("userSig");
            String token = new JSONObject(call("POST", "weapp/live_room/login?" + id + "&userSig=" + enc(sig), null, "")).getString("token");
            call("POST", "weapp/live_room/create_room?" + id + "&token=" + enc(token), null, "roomID=room_" + videoId + "&roomInfo=live");
        } catch (JSONException e) {
            throw new AssertionError(e);
        }
    }
}
