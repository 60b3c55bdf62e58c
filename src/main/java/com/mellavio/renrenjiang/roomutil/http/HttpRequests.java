/*
 * Each action method packs its arguments into a map with body(), which request() sends to the URL
 * that url() builds, and post() sends it as JSON and hands the reply to deliver(). login is the
 * one method that builds its URL itself, so it never carries the userID and token query. url()
 * adds those only once setUserID and setToken have been called, so later requests carry them only
 * after that. heartBeat alone blocks the calling thread and returns a result; the other requests
 * are queued and answer through their callback. Every request carries the instance's tag, which is
 * what cancelAllRequests matches on.
 */
package com.mellavio.renrenjiang.roomutil.http;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.annotation.Nullable;

import com.google.gson.Gson;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Requests to the room service under one domain (e.g. ROOM_SERVICE_DOMAIN + "live_room"): each is a
 * POST of a JSON object to domain + "/" + action, with the userID and token of the login as query
 * parameters, and its reply is parsed into an HttpResponse subclass. Replies reach the callback on
 * the main thread; a failed request reports code -1 and no data.
 */
public class HttpRequests {

    private static final String TAG = "HttpRequests";
    /**
     * Content type of every body sent, the login's empty "{}" included.
     */
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    public interface OnResponseCallback<T> {
        void onResponse(int retcode, @Nullable String retmsg, @Nullable T data);
    }

    private final String domain;
    private final OkHttpClient client;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Gson gson = new Gson();
    /**
     * Tag on every request of this instance; cancelAllRequests compares by identity, so only calls
     * carrying this object are cancelled.
     */
    private final Object tag = new Object();
    private String userID;
    private String token;

    public HttpRequests(String domain) {
        // One trailing slash is cut so that joining with "/" gives a single slash:
        // ".../weapp/live_room/" becomes ".../weapp/live_room", and "get_pushers" then goes to
        // ".../weapp/live_room/get_pushers".
        this.domain = domain.endsWith("/") ? domain.substring(0, domain.length() - 1) : domain;
        // A connect, read or write that takes over 5 seconds fails the call, which post reports as
        // code -1.
        this.client = new OkHttpClient.Builder()
                .connectTimeout(5, TimeUnit.SECONDS)
                .readTimeout(5, TimeUnit.SECONDS)
                .writeTimeout(5, TimeUnit.SECONDS)
                .build();
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public void setToken(String token) {
        this.token = token;
    }

    /**
     * Cancels the requests still running; their callbacks are not called.
     */
    public void cancelAllRequests() {
        // Calls still waiting in the dispatcher's queue are checked as well as running ones. A
        // cancelled call's onFailure sees isCanceled and delivers nothing.
        for (Call call : client.dispatcher().queuedCalls()) {
            if (call.request().tag() == tag) {
                call.cancel();
            }
        }
        for (Call call : client.dispatcher().runningCalls()) {
            if (call.request().tag() == tag) {
                call.cancel();
            }
        }
    }

    public void login(long sdkAppID, String accType, String userID, String userSig,
                      OnResponseCallback<HttpResponse.LoginResponse> callback) {
        // The sdkAppID and IM credentials go in the query; a null string among them is sent as an
        // empty value rather than left out.
        HttpUrl url = HttpUrl.parse(domain + "/login").newBuilder()
                .addQueryParameter("sdkAppID", String.valueOf(sdkAppID))
                .addQueryParameter("accountType", accType == null ? "" : accType)
                .addQueryParameter("userID", userID == null ? "" : userID)
                .addQueryParameter("userSig", userSig == null ? "" : userSig)
                .build();
        // An empty map serializes to "{}", so the POST still has a JSON body.
        post(url, new LinkedHashMap<String, Object>(), HttpResponse.LoginResponse.class, callback);
    }

    public void logout(OnResponseCallback<HttpResponse> callback) {
        // body() with no arguments gives an empty map, so the POST body is "{}".
        request("logout", body(), HttpResponse.class, callback);
    }

    /**
     * @param roomID when not empty, only that room is listed
     */
    public void getRoomList(int index, int cnt, String roomID, OnResponseCallback<HttpResponse.RoomList> callback) {
        // A null roomID is dropped by body(), so the key is left out of the request; index and cnt
        // are sent as JSON numbers.
        request("get_room_list", body("index", index, "cnt", cnt, "roomID", roomID), HttpResponse.RoomList.class, callback);
    }

    /**
     * @param streamID the stream to push, e.g. "videoId_userId_pusher"
     */
    public void getPushUrl(String userID, String streamID, OnResponseCallback<HttpResponse.PushUrl> callback) {
        request("get_push_url", body("userID", userID, "streamID", streamID), HttpResponse.PushUrl.class, callback);
    }

    public void createRoom(String userID, String roomID, String roomInfo, OnResponseCallback<HttpResponse.CreateRoom> callback) {
        request("create_room", body("userID", userID, "roomID", roomID, "roomInfo", roomInfo), HttpResponse.CreateRoom.class, callback);
    }

    public void destroyRoom(String roomID, String userID, OnResponseCallback<HttpResponse> callback) {
        request("destroy_room", body("roomID", roomID, "userID", userID), HttpResponse.class, callback);
    }

    public void addPusher(String roomID, String userID, String userName, String userAvatar, String pushURL,
                          OnResponseCallback<HttpResponse> callback) {
        request("add_pusher", body("roomID", roomID, "userID", userID, "userName", userName,
                "userAvatar", userAvatar, "pushURL", pushURL), HttpResponse.class, callback);
    }

    public void delPusher(String roomID, String userID, OnResponseCallback<HttpResponse> callback) {
        request("delete_pusher", body("roomID", roomID, "userID", userID), HttpResponse.class, callback);
    }

    public void getPushers(String roomID, OnResponseCallback<HttpResponse.PusherList> callback) {
        request("get_pushers", body("roomID", roomID), HttpResponse.PusherList.class, callback);
    }

    /**
     * @param userInfo JSON text with the member's userName and userAvatar
     */
    public void addAudience(String roomID, String userID, String userInfo, OnResponseCallback<HttpResponse> callback) {
        request("add_audience", body("roomID", roomID, "userID", userID, "userInfo", userInfo), HttpResponse.class, callback);
    }

    public void delAudience(String roomID, String userID, OnResponseCallback<HttpResponse> callback) {
        request("delete_audience", body("roomID", roomID, "userID", userID), HttpResponse.class, callback);
    }

    /**
     * Asks the service to mix the room's streams as mergeParams lays them out.
     */
    public void mergeStream(String roomID, String userID, Map<String, Object> mergeParams, OnResponseCallback<HttpResponse> callback) {
        // Gson serializes mergeParams as a nested JSON object inside the body.
        request("merge_stream", body("roomID", roomID, "userID", userID, "mergeParams", mergeParams), HttpResponse.class, callback);
    }

    /**
     * Runs on the calling thread (the heartbeat thread): true when the service kept the member.
     */
    public boolean heartBeat(String userID, String roomID) {
        // Any exception, whether network, HTTP or JSON parsing, ends as false after a warning in
        // the log.
        try {
            Request request = new Request.Builder()
                    .url(url("pusher_heartbeat"))
                    .tag(tag)
                    .post(RequestBody.create(JSON, gson.toJson(body("userID", userID, "roomID", roomID))))
                    .build();
            // try-with-resources closes the response on every path, the early return included.
            try (Response response = client.newCall(request).execute()) {
                if (!response.isSuccessful() || response.body() == null) {
                    return false;
                }
                // Only the shared code field is read; any other member of the reply is ignored.
                HttpResponse reply = gson.fromJson(response.body().string(), HttpResponse.class);
                return reply != null && reply.code == HttpResponse.CODE_OK;
            }
        } catch (Exception e) {
            Log.w(TAG, "heartbeat failed: " + e);
            return false;
        }
    }

    /**
     * For example, after setUserID("u1") and setToken("t"), url("logout") gives domain +
     * "/logout?userID=u1&token=t"; before they are set, neither parameter is added.
     */
    private HttpUrl url(String action) {
        HttpUrl.Builder builder = HttpUrl.parse(domain + "/" + action).newBuilder();
        if (userID != null) {
            builder.addQueryParameter("userID", userID);
        }
        if (token != null) {
            builder.addQueryParameter("token", token);
        }
        return builder.build();
    }

    private static Map<String, Object> body(Object... pairs) {
        // A LinkedHashMap keeps the keys in argument order in the JSON.
        Map<String, Object> map = new LinkedHashMap<>();
        // Arguments are read as key, value pairs, and a lone trailing key is ignored because of i
        // + 1 < length. For example, body("roomID", "r1", "userID", null) gives {"roomID":"r1"},
        // since null values are skipped.
        for (int i = 0; i + 1 < pairs.length; i += 2) {
            if (pairs[i + 1] != null) {
                map.put((String) pairs[i], pairs[i + 1]);
            }
        }
        return map;
    }

    private <T extends HttpResponse> void request(String action, Map<String, Object> body, Class<T> type,
                                                  OnResponseCallback<T> callback) {
        post(url(action), body, type, callback);
    }

    private <T extends HttpResponse> void post(HttpUrl url, Map<String, Object> body, final Class<T> type,
                                               final OnResponseCallback<T> callback) {
        Request request = new Request.Builder()
                .url(url)
                .tag(tag)
                .post(RequestBody.create(JSON, gson.toJson(body)))
                .build();
        // enqueue runs the call on OkHttp's threads; every result goes through deliver to reach
        // the main thread.
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A cancelled call fails with an IOException too; this check keeps it from
                // reporting -1.
                if (!call.isCanceled()) {
                    deliver(callback, -1, String.valueOf(e), null);
                }
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    // A non-2xx status or a missing body is reported as -1 with text like "HTTP
                    // 500" and no data.
                    if (!response.isSuccessful() || response.body() == null) {
                        deliver(callback, -1, "HTTP " + response.code(), null);
                        return;
                    }
                    // Gson fills the reply class by field name; an empty body parses to null,
                    // which is handled next.
                    T reply = gson.fromJson(response.body().string(), type);
                    if (reply == null) {
                        deliver(callback, -1, "empty reply", null);
                    } else {
                        // The service's own code and message pass through, and the reply object is
                        // given as data even when code is not CODE_OK.
                        deliver(callback, reply.code, reply.message, reply);
                    }
                } catch (Exception e) {
                    // JSON that does not match the reply class, or a read error, ends here as -1.
                    deliver(callback, -1, String.valueOf(e), null);
                } finally {
                    // Closing in finally frees the connection whether parsing succeeded or threw.
                    response.close();
                }
            }
        });
    }

    /**
     * With a null callback the result is dropped; otherwise it is posted to the main looper, so
     * onResponse always runs on the main thread.
     */
    private <T> void deliver(final OnResponseCallback<T> callback, final int code, final String message, final T data) {
        if (callback == null) {
            return;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                callback.onResponse(code, message, data);
            }
        });
    }
}
