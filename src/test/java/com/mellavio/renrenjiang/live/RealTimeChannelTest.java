/*
 * Two channel clients join the same live-room path, one publishes a JSON comment, and the test
 * checks that the other gets exactly that message. The listeners append to local lists. Polling
 * loops settle for up to 50 rounds until those lists fill.
 */
package com.mellavio.renrenjiang.live;

import android.os.Handler;
import android.os.Looper;

import com.mellavio.renrenjiang.Screens;
import com.mellavio.renrenjiang.model.saulpower.fayeclient.Channel;
import com.mellavio.renrenjiang.utils.constant.AppContext;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;

/** The backend's real-time channel: what one room client publishes reaches another client of that room. */
@RunWith(RobolectricTestRunner.class)
public class RealTimeChannelTest extends LiveTestBase {

    @Test
    public void aPublishedMessageReachesTheOtherClient() throws JSONException {
        // two phones in the same live room, each with its own channel client, as the room screens open them
        Handler main = new Handler(Looper.getMainLooper());
        Channel lecturer = new Channel(main, AppContext.fayeUrl, "/live/7503", null);
        Channel viewer = new Channel(main, AppContext.fayeUrl, "/live/7503", null);
        List<String> subscribed = new ArrayList<>();
        List<JSONObject> received = new ArrayList<>();
        lecturer.setOnSubscribedListener(subscribed::add);
        viewer.setOnSubscribedListener(subscribed::add);
        viewer.setOnMessageReceivedListener(received::add);
        lecturer.connect();
        viewer.connect();
        try {
            // The loop stops once both subscribe callbacks have fired, or after 50 rounds; the
            // assertion below then reports a timeout as a failure rather than a hang.
            for (int i = 0; i < 50 && subscribed.size() < 2; i++) {
                Screens.settle(100);
            }
            assertEquals("both clients joined the room's channel", 2, subscribed.size());

            // Publishing only after both clients are subscribed keeps the viewer from missing the
            // message.
            lecturer.publish(new JSONObject().put("act", "COMMENT").put("comment", "大家好"));
            for (int i = 0; i < 50 && received.isEmpty(); i++) {
                Screens.settle(100);
            }
            // Exactly one message is expected, so a duplicate delivery would fail here.
            assertEquals("the viewer got the lecturer's message", 1, received.size());
            assertEquals("大家好", received.get(0).getString("comment"));
        } finally {
            // Disconnecting in finally closes both clients even when an assertion above fails.
            lecturer.disconnect();
            viewer.disconnect();
        }
    }
}
