// Backend replacement (see BackendServer): the live rooms' real-time channel. A minimal Bayeux
// endpoint over HTTP long-polling at /faye: handshake, connect, subscribe, unsubscribe, disconnect
// and publish; a message published to a channel reaches every client subscribed to it.
package backend;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

final class FayeChannel {

    private static final long POLL_MILLIS = 2000;

    private final Map<String, Set<String>> subscriptions = new HashMap<>();
    private final Map<String, List<Map<String, Object>>> queues = new HashMap<>();
    private final AtomicInteger ids = new AtomicInteger();

    private FayeChannel() {
    }

    private static final Map<BackendServer, FayeChannel> CHANNELS = new java.util.WeakHashMap<>();

    static void register(BackendServer server) {
        FayeChannel faye = new FayeChannel();
        synchronized (CHANNELS) {
            CHANNELS.put(server, faye);
        }
        server.route("POST", "faye", faye::handle);
    }

    /** For the server's own routes: publishes data on channel to its subscribers, as a client's publish does. */
    static void send(BackendServer server, String channel, Object data) {
        FayeChannel faye;
        synchronized (CHANNELS) {
            faye = CHANNELS.get(server);
        }
        if (faye != null && channel != null) {
            faye.publish(channel, data);
        }
    }

    private Object handle(BackendServer.Request req) {
        String text = req.body.trim();
        if (text.isEmpty() && req.get("message") != null) {
            text = req.get("message");
        }
        List<Map<String, Object>> messages = text.startsWith("[")
                ? BackendServer.GSON.fromJson(text, new TypeToken<List<Map<String, Object>>>() { }.getType())
                : List.of(BackendServer.GSON.fromJson(text, new TypeToken<Map<String, Object>>() { }.getType()));
        List<Map<String, Object>> replies = new ArrayList<>();
        for (Map<String, Object> m : messages) {
            replies.addAll(one(m));
        }
        return replies;
    }

    private List<Map<String, Object>> one(Map<String, Object> m) {
        String channel = String.valueOf(m.get("channel"));
        String clientId = m.get("clientId") == null ? null : String.valueOf(m.get("clientId"));
        Map<String, Object> ack = Json.obj("channel", channel, "successful", true);
        if (m.get("id") != null) {
            ack.put("id", m.get("id"));
        }
        List<Map<String, Object>> out = new ArrayList<>();
        out.add(ack);
        if ("/meta/handshake".equals(channel)) {
            String id = "client" + ids.incrementAndGet();
            synchronized (this) {
                queues.put(id, new ArrayList<>());
            }
            ack.put("clientId", id);
            ack.put("version", "1.0");
            ack.put("supportedConnectionTypes", List.of("long-polling"));
        } else if (!known(clientId)) {
            ack.put("successful", false);
            ack.put("error", "401::unknown client");
            ack.put("advice", Json.obj("reconnect", "handshake"));
        } else if ("/meta/connect".equals(channel)) {
            out.addAll(poll(clientId));
        } else if ("/meta/subscribe".equals(channel) || "/meta/unsubscribe".equals(channel)) {
            String sub = String.valueOf(m.get("subscription"));
            synchronized (this) {
                Set<String> clients = subscriptions.computeIfAbsent(sub, k -> new HashSet<>());
                if ("/meta/subscribe".equals(channel)) {
                    clients.add(clientId);
                } else {
                    clients.remove(clientId);
                }
            }
            ack.put("subscription", sub);
        } else if ("/meta/disconnect".equals(channel)) {
            synchronized (this) {
                queues.remove(clientId);
                subscriptions.values().forEach(s -> s.remove(clientId));
                notifyAll();
            }
        } else {
            publish(channel, m.get("data"));
        }
        return out;
    }

    private synchronized boolean known(String clientId) {
        return clientId != null && queues.containsKey(clientId);
    }

    private synchronized void publish(String channel, Object data) {
        for (String client : subscriptions.getOrDefault(channel, Set.of())) {
            List<Map<String, Object>> q = queues.get(client);
            if (q != null) {
                q.add(Json.obj("channel", channel, "data", data));
            }
        }
        notifyAll();
    }

    private synchronized List<Map<String, Object>> poll(String clientId) {
        long end = System.currentTimeMillis() + POLL_MILLIS;
        List<Map<String, Object>> q = queues.get(clientId);
        while (q != null && q.isEmpty() && System.currentTimeMillis() < end) {
            try {
                wait(Math.max(1, end - System.currentTimeMillis()));
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                break;
            }
            q = queues.get(clientId);
        }
        if (q == null) {
            return List.of();
        }
        List<Map<String, Object>> out = new ArrayList<>(q);
        q.clear();
        return out;
    }
}
