/*
 * Keeps one Bayeux session with a Faye server and delivers the server's messages to a listener.
 * Outgoing work (handshake, subscribe, unsubscribe, publish, disconnect) runs in order on a
 * single-thread executor. A separate daemon thread loops the long-polling connect request and
 * handshakes again when the server drops the client. Each connect() creates a new session token
 * that the worker threads copy into a thread-local. active() compares that copy with the current
 * token, so threads left from an earlier session stop once disconnect() or a later connect()
 * replaces it. Remembered channel names are subscribed again after every successful handshake.
 */
package com.mellavio.renrenjiang.model.saulpower.fayeclient;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Bayeux client over HTTP long-polling. Every request is a POST of a JSON array of Bayeux messages
 * to the Faye URL: /meta/handshake gives the clientId, /meta/subscribe and /meta/unsubscribe change
 * the subscriptions, /meta/connect is looped on a background thread while connected and its reply
 * carries the messages delivered to this client, /meta/disconnect ends the session, and a message
 * on any other channel is a publish. Listener calls are posted to the handler given at
 * construction (the main looper when it is null).
 */
public class FayeClient {

    private static final String TAG = "FayeClient";
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    /**
     * Retry pauses double from RETRY_MILLIS up to MAX_RETRY_MILLIS: 1000, 2000, 4000, then 5000 ms
     * for every further attempt.
     */
    private static final long RETRY_MILLIS = 1000L;
    private static final long MAX_RETRY_MILLIS = 5000L;

    /**
     * Shared by every FayeClient and built lazily by client(). Its 60-second read timeout bounds
     * how long one long-poll request may wait for the server's reply.
     */
    private static OkHttpClient httpClient;

    public interface FayeListener {
        void onConnected();

        void onDisconnected();

        void onSubscribed(String channel);

        void onSubscribeFailed(String error);

        void onMessageReceived(JSONObject message);
    }

    private final Handler handler;
    private final String url;
    private final JSONObject ext;
    /**
     * Channels the caller wants subscribed, in insertion order. The set is guarded by its own
     * monitor because the caller's thread edits it while handshake() copies it on a worker thread.
     */
    private final Set<String> subscriptions = new LinkedHashSet<>();
    private ExecutorService sender = Executors.newSingleThreadExecutor();
    private FayeListener listener;
    private String clientId;
    private volatile boolean running;
    /**
     * Token of the current session, compared in active(). It is replaced on each connect(), so
     * tasks and threads holding an older token stop.
     */
    private volatile Object session;
    /**
     * Each worker thread stores here the session token it works for. Every connect task sets the
     * sender thread's value again.
     */
    private final ThreadLocal<Object> ownSession = new ThreadLocal<>();
    private Thread poller;
    private Call pollCall;
    private int messageId;

    /**
     * @param ext sent as the "ext" member of every message when not null (e.g. an auth token)
     */
    public FayeClient(Handler handler, String url, JSONObject ext) {
        this.handler = handler != null ? handler : new Handler(Looper.getMainLooper());
        this.url = url;
        this.ext = ext;
    }

    private static synchronized OkHttpClient client() {
        if (httpClient == null) {
            httpClient = new OkHttpClient.Builder()
                    .connectTimeout(10, TimeUnit.SECONDS)
                    .readTimeout(60, TimeUnit.SECONDS)
                    .writeTimeout(10, TimeUnit.SECONDS)
                    .build();
        }
        return httpClient;
    }

    public void setFayeListener(FayeListener listener) {
        this.listener = listener;
    }

    /**
     * True only after a handshake has produced a clientId, and until disconnect() or a connect
     * reply advising reconnect none clears it.
     */
    public boolean isConnected() {
        return running && clientId != null;
    }

    /**
     * Handshakes and starts the connect loop. Does nothing while already running.
     */
    public void connect() {
        if (running) {
            return;
        }
        // The new token is set before running turns true, so a poller from an earlier session that
        // checks active() sees a token other than its own and exits.
        final Object token = new Object();
        session = token;
        running = true;
        // disconnect() shuts the executor down, so a connect after a disconnect needs a fresh one.
        if (sender.isShutdown()) {
            sender = Executors.newSingleThreadExecutor();
        }
        sender.execute(new Runnable() {
            @Override
            public void run() {
                // Binds this sender thread to the new session, so handshake() and sleep() see
                // active() as true. startPolling() then hands the same token to the poller thread.
                ownSession.set(token);
                // handshake() retries until it succeeds or the session ends, and polling starts
                // only after a clientId exists.
                if (handshake()) {
                    startPolling();
                }
            }
        });
    }

    /**
     * Subscribes to a channel, now when connected, otherwise right after the handshake.
     */
    public void subscribe(final String channel) {
        synchronized (subscriptions) {
            // A channel already in the set is neither added nor sent again.
            if (!subscriptions.add(channel)) {
                return;
            }
        }
        if (sender.isShutdown()) {
            return;
        }
        sender.execute(new Runnable() {
            @Override
            public void run() {
                // Before the handshake this task does nothing; the handshake then subscribes every
                // remembered channel, this one included.
                if (clientId != null) {
                    sendSubscribe(channel);
                }
            }
        });
    }

    public void unsubscribe(final String channel) {
        synchronized (subscriptions) {
            // Removing the channel first keeps a later re-handshake from subscribing it again,
            // even when no clientId exists yet to send the unsubscribe.
            subscriptions.remove(channel);
        }
        if (sender.isShutdown()) {
            return;
        }
        sender.execute(new Runnable() {
            @Override
            public void run() {
                String id = clientId;
                if (id == null) {
                    return;
                }
                try {
                    JSONObject message = meta("/meta/unsubscribe", id);
                    message.put("subscription", channel);
                    post(message);
                } catch (Exception e) {
                    Log.w(TAG, "unsubscribe " + channel + " failed: " + e);
                }
            }
        });
    }

    /**
     * Publishes data on a channel; every client subscribed to it receives the data.
     */
    public void publish(final String channel, final JSONObject data) {
        if (sender.isShutdown()) {
            return;
        }
        sender.execute(new Runnable() {
            @Override
            public void run() {
                String id = clientId;
                if (id == null) {
                    Log.w(TAG, "publish to " + channel + " before the handshake is dropped");
                    return;
                }
                try {
                    JSONObject message = meta(channel, id);
                    message.put("data", data);
                    post(message);
                } catch (Exception e) {
                    Log.w(TAG, "publish to " + channel + " failed: " + e);
                }
            }
        });
    }

    /**
     * Stops the connect loop, sends /meta/disconnect and reports onDisconnected.
     */
    public void disconnect() {
        if (!running) {
            return;
        }
        // Clearing running first makes active() false, so the handshake and connect loops end at
        // their next check or sleep.
        running = false;
        synchronized (this) {
            if (pollCall != null) {
                // Cancelling the pending long-poll request makes its execute() throw, so the
                // poller leaves the blocking read at once instead of waiting up to the read
                // timeout.
                pollCall.cancel();
            }
        }
        // This task is queued before shutdown(), which still runs tasks already submitted, so the
        // disconnect message goes out after any earlier publish or unsubscribe.
        sender.execute(new Runnable() {
            @Override
            public void run() {
                String id = clientId;
                // Cleared before the request, so isConnected() turns false.
                clientId = null;
                if (id != null) {
                    try {
                        post(meta("/meta/disconnect", id));
                    } catch (Exception e) {
                        Log.w(TAG, "disconnect failed: " + e);
                    }
                }
                notifyDisconnected();
            }
        });
        sender.shutdown();
    }

    private boolean handshake() {
        // Example: three refused attempts sleep 1000, 2000 and 4000 ms before the fourth try, and
        // each later pause is 5000 ms.
        long wait = RETRY_MILLIS;
        while (active()) {
            try {
                JSONObject message = new JSONObject();
                message.put("channel", "/meta/handshake");
                message.put("version", "1.0");
                message.put("minimumVersion", "1.0");
                message.put("supportedConnectionTypes", new JSONArray().put("long-polling"));
                message.put("id", nextId());
                if (ext != null) {
                    message.put("ext", ext);
                }
                JSONArray replies = post(message);
                JSONObject ack = findReply(replies, "/meta/handshake");
                // The clientId is kept only while the session is still active, so a reply arriving
                // after disconnect() does not set it again.
                if (ack != null && ack.optBoolean("successful") && ack.has("clientId") && active()) {
                    clientId = ack.getString("clientId");
                    notifyConnected();
                    String[] channels;
                    // The set is copied under its lock and the subscribe requests are sent outside
                    // it, so subscribe() on another thread is not held up by the network.
                    synchronized (subscriptions) {
                        channels = subscriptions.toArray(new String[0]);
                    }
                    for (String channel : channels) {
                        sendSubscribe(channel);
                    }
                    return true;
                }
                Log.w(TAG, "handshake refused: " + ack);
            } catch (Exception e) {
                Log.w(TAG, "handshake failed: " + e);
            }
            // sleep() returns false when interrupted or when the session ended meanwhile, which
            // stops the retries.
            if (!sleep(wait)) {
                return false;
            }
            wait = Math.min(wait * 2, MAX_RETRY_MILLIS);
        }
        return false;
    }

    private void sendSubscribe(final String channel) {
        String error;
        try {
            // Runs on the sender thread, or on the poller thread after a re-handshake. In both
            // cases the outcome goes to the listener through the handler.
            JSONObject message = meta("/meta/subscribe", clientId);
            message.put("subscription", channel);
            JSONObject ack = findReply(post(message), "/meta/subscribe");
            if (ack != null && ack.optBoolean("successful")) {
                // The listener is read once into a local, so the posted callback uses the one set
                // when the reply came.
                final FayeListener l = listener;
                if (l != null) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            l.onSubscribed(channel);
                        }
                    });
                }
                return;
            }
            // A reply with no subscribe entry is reported as "no reply", and a refusal without an
            // error field as "refused".
            error = ack == null ? "no reply" : ack.optString("error", "refused");
        } catch (Exception e) {
            error = String.valueOf(e);
        }
        final String reason = error;
        final FayeListener l = listener;
        if (l != null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    l.onSubscribeFailed(reason);
                }
            });
        }
    }

    private void startPolling() {
        // Runs on the thread that finished the handshake, whose thread-local holds the session
        // token. The new thread copies that token, so its active() checks belong to the same
        // session.
        final Object token = ownSession.get();
        poller = new Thread(new Runnable() {
            @Override
            public void run() {
                ownSession.set(token);
                poll();
            }
        }, "FayeClient-connect");
        // A daemon thread does not keep the process alive while it is blocked in a long-poll.
        poller.setDaemon(true);
        poller.start();
    }

    /**
     * The connect loop: each reply holds the connect ack and then the delivered messages. An
     * unknown client (the server forgot us) handshakes again; network errors retry with a growing
     * pause.
     */
    private void poll() {
        long wait = RETRY_MILLIS;
        while (active()) {
            // A null clientId means the server asked for a new handshake, or none was made yet.
            // handshake() restarts the loop with a new clientId, or returns false when the session
            // ended.
            String id = clientId;
            if (id == null) {
                if (!handshake()) {
                    return;
                }
                continue;
            }
            try {
                JSONObject message = meta("/meta/connect", id);
                message.put("connectionType", "long-polling");
                JSONArray replies = post(message);
                // Any answered request resets the backoff, so only consecutive failures lengthen
                // the pause.
                wait = RETRY_MILLIS;
                for (int i = 0; i < replies.length(); i++) {
                    JSONObject reply = replies.optJSONObject(i);
                    if (reply == null) {
                        continue;
                    }
                    String channel = reply.optString("channel");
                    if ("/meta/connect".equals(channel)) {
                        if (!reply.optBoolean("successful")) {
                            JSONObject advice = reply.optJSONObject("advice");
                            // An unsuccessful connect with no advice, or with any reconnect advice
                            // other than none, drops the clientId so the next pass handshakes
                            // again. Advice none ends the session and reports onDisconnected.
                            if (advice == null || !"none".equals(advice.optString("reconnect"))) {
                                clientId = null;
                            } else {
                                running = false;
                                clientId = null;
                                notifyDisconnected();
                            }
                        }
                    } else if (!channel.startsWith("/meta/") && reply.has("data")) {
                        deliver(reply.opt("data"));
                    }
                }
            } catch (Exception e) {
                if (!active()) {
                    return;
                }
                Log.w(TAG, "connect failed: " + e);
                if (!sleep(wait)) {
                    return;
                }
                wait = Math.min(wait * 2, MAX_RETRY_MILLIS);
            }
        }
    }

    private void deliver(Object data) {
        JSONObject object = null;
        // Data may arrive as a JSON object or as a string holding one. Arrays, numbers and strings
        // that do not parse as an object are not delivered.
        if (data instanceof JSONObject) {
            object = (JSONObject) data;
        } else if (data instanceof String) {
            try {
                object = new JSONObject((String) data);
            } catch (JSONException e) {
                Log.w(TAG, "message data is not JSON: " + data);
            }
        }
        final FayeListener l = listener;
        if (object == null || l == null) {
            return;
        }
        final JSONObject received = object;
        handler.post(new Runnable() {
            @Override
            public void run() {
                l.onMessageReceived(received);
            }
        });
    }

    private void notifyConnected() {
        final FayeListener l = listener;
        if (l != null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    l.onConnected();
                }
            });
        }
    }

    private void notifyDisconnected() {
        final FayeListener l = listener;
        if (l != null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    l.onDisconnected();
                }
            });
        }
    }

    private JSONObject meta(String channel, String id) throws JSONException {
        JSONObject message = new JSONObject();
        message.put("channel", channel);
        message.put("clientId", id);
        message.put("id", nextId());
        if (ext != null) {
            message.put("ext", ext);
        }
        return message;
    }

    /**
     * Synchronized because the sender and poller threads both build messages; ids run 1, 2, 3
     * across the whole client.
     */
    private synchronized String nextId() {
        return String.valueOf(++messageId);
    }

    private static JSONObject findReply(JSONArray replies, String channel) {
        for (int i = 0; i < replies.length(); i++) {
            JSONObject reply = replies.optJSONObject(i);
            if (reply != null && channel.equals(reply.optString("channel"))) {
                return reply;
            }
        }
        return null;
    }

    private JSONArray post(JSONObject message) throws IOException, JSONException {
        Request request = new Request.Builder()
                .url(url)
                .post(RequestBody.create(JSON, new JSONArray().put(message).toString()))
                .build();
        Call call = client().newCall(request);
        // Only the connect request is recorded, so disconnect() cancels the long-poll and never an
        // outgoing publish or subscribe.
        boolean isConnect = "/meta/connect".equals(message.optString("channel"));
        if (isConnect) {
            synchronized (this) {
                pollCall = call;
            }
        }
        try (Response response = call.execute()) {
            if (!response.isSuccessful() || response.body() == null) {
                throw new IOException("HTTP " + response.code());
            }
            String body = response.body().string().trim();
            // A body that is not an array is treated as a single reply and wrapped, so callers
            // always scan an array.
            return body.startsWith("[") ? new JSONArray(body) : new JSONArray().put(new JSONObject(body));
        } finally {
            if (isConnect) {
                synchronized (this) {
                    pollCall = null;
                }
            }
        }
    }

    private boolean active() {
        // Both conditions are needed: running alone would let a thread from an earlier session
        // continue after a quick disconnect and connect.
        return running && ownSession.get() == session;
    }

    private boolean sleep(long millis) {
        try {
            Thread.sleep(millis);
            // Re-checks the session after waking, so a disconnect during the pause ends the loop.
            return active();
        } catch (InterruptedException e) {
            // Restores the interrupt flag for the caller.
            Thread.currentThread().interrupt();
            return false;
        }
    }
}
