// Backend replacement (see BackendServer): live rooms. Watching: a course's video and play access
// (free, the lecturer's own, enrolled, or a preview), its detail, the lecturer's card, watchers and
// invite ranking, comments (stored and sent to the room's real-time channel; the lecturer's
// blacklist refuses some), lucky stars, gifts (payment stays unpaid), the goods cart with bundles,
// coupons, red packets and lotteries. Teaching: the lecturer's next course, shoot options, push URLs,
// going live and stopping (the room hears LIVE/stop), the audience, deleting a video, and the live
// room service (POST weapp/live_room/<action>) with its login info.
package backend;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.stream.Collectors;

final class LiveRoutes {

    /** A video's status as the app reads it (VideoItemBean.VideoStatus): 0 live, 2 replay; -2 not started. */
    static final int LIVE = 0, VOD = 2, PRESET = -2;

    private final BackendServer server;
    private final Store store;

    private LiveRoutes(BackendServer server) {
        this.server = server;
        this.store = server.store;
    }

    static void register(BackendServer server) {
        LiveRoutes l = new LiveRoutes(server);
        // watching
        server.route("GET", "api/v3/activities/{activityId}/live_preview_url", l::tryIt);
        server.route("GET", "api/v1/videos/info.json", l::videoInfo);
        // GET api/v2/activities/{id}, the course page, is CourseRoutes.activityPage
        server.route("GET", "api/v3/users/{id}/show", l::show);
        server.route("GET", "api/v3/activities/watcher/list", l::watchers);
        server.route("GET", "api/v3/activities/rank/{activityId}/invite/list", l::ranking);
        server.route("GET", "api/v3/activities/rank/{activityId}/invite/members", l::inviteMembers);
        // who is in a video's room, as the lecturer's audience panel and the screen recorder's end screen read it
        server.route("GET", "api/v1/videos/users.json", l::videoUsers);
        server.route("GET", "api/v1/videos/watchers.json", req -> {
            List<Map<String, Object>> all = l.watcherUsers(req.get("video_id"));
            return Json.obj("result", "ok", "all", all, "all_count", all.size());
        });
        server.route("GET", "api/v3/activities/comment/is_forbid", req -> {
            Map<String, Object> me = l.user(req);
            return BackendServer.ok("is_forbid", me != null && !l.store.where("live_forbids", f -> same(f.get("shower_id"), req.get("shower_id"))
                    && same(f.get("user_id"), me.get("user_id"))).isEmpty());
        });
        for (String path : new String[]{"api/v1/videos/visit", "api/v1/videos/visit.json"}) {
            server.route("POST", path, l::visit);
        }
        for (String path : new String[]{"api/v1/videos/leave", "api/v1/videos/leave.json"}) {
            server.route("POST", path, l::leave);
        }
        server.route("POST", "api/v1/videos/silence.json", l::silence);
        // the lecturer's blacklist of viewers who may not comment in his lives
        server.route("GET", "api/v3/activities/comment/{target_id}/is_forbid", req -> {
            Map<String, Object> me = l.user(req);
            return BackendServer.ok("is_forbid", me != null && !l.store.where("live_forbids", f -> same(f.get("shower_id"), me.get("user_id"))
                    && same(f.get("user_id"), req.get("target_id"))).isEmpty());
        });
        server.route("POST", "api/v3/activities/comment/blacklist/add", req -> l.blacklist(req, true));
        server.route("POST", "api/v3/activities/comment/blacklist/remove", req -> l.blacklist(req, false));
        server.route("GET", "api/v3/im/ppt/{activityId}/catalog", req -> Json.obj("catalog",
                l.store.where("live_ppt", p -> same(p.get("activity_id"), req.get("activityId"))).stream()
                        .map(p -> Json.pick(p, "pass", "seq", "currentIndex:seq")).collect(Collectors.toList())));
        server.route("GET", "api/v3/im/ppt/{activityId}", req -> l.store.where("live_ppt", p -> same(p.get("activity_id"), req.get("activityId")))
                .stream().map(p -> p.get("image")).collect(Collectors.toList()));
        server.route("POST", "api/v1/videos/comment.json", l::comment);
        server.route("GET", "api/v3/activities/comments", req -> l.comments(req.getInt("video_id", 0), req.getInt("last_id", 0)));
        server.route("POST", "api/v3/activities/{activityId}/share/forward", l::share);
        server.route("POST", "api/v1/videos/inform.json", req -> l.record(req, "live_reports", "video_id"));
        server.route("POST", "api/v3/activities/{activityId}/preview_time/save", req -> l.record(req, "live_preview_times", "activityId"));
        // lucky stars and gifts
        server.route("GET", "api/v3/users/find_lucky_stars", req -> l.stars(req, 0, null));
        server.route("POST", "api/v3/users/add_lucky_stars", req -> l.stars(req, req.getInt("num", 0), null));
        server.route("POST", "api/v3/users/{activityId}/present_lucky_stars", req -> l.stars(req, -req.getInt("num", 0), req.get("activityId")));
        server.route("GET", "api/v3/activities/gift/list", req -> l.store.table("live_gifts"));
        server.route("POST", "api/v3/activities/gift/payment", l::giftPayment);
        server.route("POST", "notify/gifts/{id}", l::giftPaid);
        // the goods cart of a live
        server.route("GET", "api/v3/activities/cart/{activityId}/list2", req -> l.cart(req.get("activityId")));
        server.route("GET", "api/v3/activities/cart/{activityId}/list", req -> BackendServer.ok("list", l.cartItems(req.get("activityId"))));
        server.route("POST", "api/v3/activities/cart/{activityId}/add", req -> l.cartChange(req, true));
        server.route("POST", "api/v3/activities/cart/{activityId}/remove", req -> l.cartChange(req, false));
        server.route("POST", "api/v3/activities/cart/{activityId}/distribute", l::distribute);
        server.route("POST", "api/v3/activities/cart/{activityId}/sort/save", l::sortCart);
        // the lecturer's bundles (套餐) for the cart, and what a bundle holds
        server.route("GET", "api/v3/packets/detail", l::myPackets);
        server.route("GET", "api/v3/packets/{packetId}/items", l::packetItems);
        // the lives of a channel (0: all), each with its stream, as the swipe player reads them
        server.route("GET", "api/v3/channels/{channelId}/activity/seen", l::channelLives);
        // lotteries, coupons and share red packets of a live
        server.route("GET", "api/v3/lottery/activity/{activityId}/list", l::lotteries);
        server.route("POST", "api/v3/lottery/create", req -> l.saveLottery(req, null));
        server.route("POST", "api/v3/lottery/{id}/update", req -> l.saveLottery(req, req.get("id")));
        server.route("POST", "api/v3/lottery/{id}/delete", l::deleteLottery);
        server.route("GET", "api/v3/lottery/{id}/info", req -> {
            Map<String, Object> lottery = l.store.find("lotteries", "id", req.get("id"));
            return lottery == null ? fail("抽奖不存在") : Json.obj("result", "ok", "data", lottery);
        });
        server.route("POST", "api/v3/lottery/{id}/execute", l::executeLottery);
        server.route("GET", "api/v3/lottery/{id}/winner", req -> Json.obj("result", "ok", "list",
                l.store.where("lottery_winners", w -> same(w.get("lottery_id"), req.get("id")))));
        // teaching
        server.route("GET", "api/v3/users/last_activity", l::lastActivity);
        server.route("GET", "api/v2/activities/{activityId}/shoot_options", l::shootOptions);
        server.route("POST", "api/v2/activities/{activityId}/set_shoot_options", l::setShootOptions);
        server.route("POST", "api/v1/videos.json", l::createVideo);
        server.route("POST", "api/v1/videos/destroy.json", l::destroyVideo);
        server.route("GET", "api/v3/activities/get_push_url", l::pushUrl);
        // a course's recorded video uploaded from the phone
        server.route("GET", "api/v3/activities/{activityId}/tencent/upload/signature", l::uploadSignature);
        server.route("POST", "api/v3/activities/{activityId}/tencent/upload/complete", l::uploadComplete);
        server.route("POST", "api/v3/activities/{activityId}/publish", l::publishCourse);
        // the live room service
        server.route("GET", "weapp/utils/get_login_info_debug", l::loginInfo);
        server.route("POST", "weapp/live_room/{action}", l::room);
        // the screen recorder's settings for the phone's model (plain text): its encoding profile, whether it can record
        server.route("GET", "api/v3/media/profile", req -> String.valueOf(l.mediaDevice(req).get("profile")));
        server.route("GET", "api/v3/media/support_device", req -> String.valueOf(l.mediaDevice(req).get("supported")));
    }

    // ---- helpers ----

    static boolean same(Object a, Object b) {
        return a != null && b != null && String.valueOf(a).equals(String.valueOf(b));
    }

    static int num(Object o) {
        if (o instanceof Number) {
            return ((Number) o).intValue();
        }
        try {
            return o == null ? 0 : (int) Double.parseDouble(String.valueOf(o));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    Map<String, Object> user(BackendServer.Request req) {
        return AccountRoutes.userOf(store, req);
    }

    private static Map<String, Object> fail(String message) {
        return Json.obj("result", "fail", "code", 1, "message", message);
    }

    private Map<String, Object> videoOf(Object activityId) {
        return store.find("live_videos", "activity_id", activityId);
    }

    /** Whether user may watch the activity in full: free, or held as the course page holds it (own, enrolled, or its column's). */
    private boolean mayWatch(Map<String, Object> user, Map<String, Object> activity) {
        return HomeRoutes.price(activity) == 0 || new CourseRoutes(server).hasActivity(user, activity);
    }

    private Map<String, Object> creator(Object userId, Map<String, Object> viewer) {
        Map<String, Object> u = store.find("users", "user_id", userId);
        if (u == null) {
            return Json.obj("user_id", num(userId));
        }
        Map<String, Object> c = Json.pick(u, "user_id", "nickname", "displayname:nickname", "avatar", "description",
                "information:description", "background:avatar");
        c.put("followed", viewer != null && followers(u).contains(num(viewer.get("user_id"))));
        return c;
    }

    @SuppressWarnings("unchecked")
    private static List<Integer> followers(Map<String, Object> user) {
        List<Integer> ids = new ArrayList<>();
        if (user.get("followers") instanceof List) {
            for (Object o : (List<Object>) user.get("followers")) {
                ids.add(num(o));
            }
        }
        return ids;
    }

    private String fayeUrl() {
        return server.url() + "/faye";
    }

    static String channel(Map<String, Object> video) {
        return "/live/" + video.get("id");
    }

    /** The play addresses of a video: the live stream while live, the recording after. */
    private void playUrls(Map<String, Object> m, Map<String, Object> video) {
        int status = num(video.get("status"));
        if (status == LIVE) {
            m.put("rtmp_url", "/media/live/" + video.get("id") + ".flv");
            m.put("hls_url", "/media/live/" + video.get("id") + ".m3u8");
        } else if (status == VOD) {
            m.put("stream_url", video.get("stream_url") != null ? video.get("stream_url") : "/media/vod/" + video.get("id") + ".mp4");
            m.put("rtmp_url", m.get("stream_url"));
            m.put("hls_url", "/media/vod/" + video.get("id") + ".m3u8");
        }
    }

    private int watcherCount(Object videoId) {
        return store.where("live_watchers", w -> same(w.get("video_id"), videoId)).size();
    }

    private void publish(Map<String, Object> video, Map<String, Object> message) {
        FayeChannel.send(server, channel(video), message);
    }

    private Map<String, Object> message(String type, String act, Map<String, Object> user) {
        Map<String, Object> m = Json.obj("type", type, "act", act, "time", System.currentTimeMillis() / 1000);
        if (user != null) {
            m.putAll(Json.pick(user, "user_id", "nickname", "avatar"));
        }
        return m;
    }

    // ---- watching ----

    /** TryItBean: the video to open for an activity; a preview of a paid course when it allows one. */
    private Object tryIt(BackendServer.Request req) {
        Map<String, Object> a = store.find("activities", "id", req.get("activityId"));
        Map<String, Object> video = a == null ? null : videoOf(a.get("id"));
        if (video == null) {
            return fail("课程暂未开播");
        }
        Map<String, Object> me = user(req);
        boolean full = mayWatch(me, a);
        boolean preview = !full && Boolean.TRUE.equals(a.get("live_preview"));
        if (!full && !preview) {
            return fail("请先购买课程");
        }
        Map<String, Object> m = BackendServer.ok();
        m.putAll(Json.pick(video, "video_id:id", "status", "horizontal", "live_type", "media_type"));
        m.put("title", a.get("title"));
        m.put("live_preview", preview);
        m.put("preview_time", preview ? num(video.get("preview_time")) : 0);
        m.put("live_watch_count", num(video.get("live_watch_count")));
        m.put("faye_url", fayeUrl());
        m.put("faye_channel", channel(video));
        m.put("creator", creator(a.get("user_id"), me));
        if (preview) {
            playUrls(m, video);
            m.put("preview_url", m.get("hls_url"));
        }
        return m;
    }

    /** WatchVideoInfoBean: the video, with play addresses only for those who may watch in full. */
    private Object videoInfo(BackendServer.Request req) {
        Map<String, Object> video = store.find("live_videos", "id", req.get("video_id"));
        if (video == null) {
            return fail("视频不存在");
        }
        Map<String, Object> a = store.find("activities", "id", video.get("activity_id"));
        Map<String, Object> me = user(req);
        Map<String, Object> m = Json.pick(video, "video_id:id", "activity_id", "status", "horizontal", "live_type", "media_type",
                "live_watch_count", "praise_count");
        Object owner = a != null ? a.get("user_id") : video.get("user_id");
        m.put("title", a != null ? a.get("title") : video.get("title"));
        m.put("faye_url", fayeUrl());
        m.put("faye_channel", channel(video));
        m.put("now_watchers", watcherCount(video.get("id")));
        m.put("all_watchers", num(video.get("live_watch_count")));
        m.put("comments_count", store.where("live_comments", c -> same(c.get("video_id"), video.get("id"))).size());
        m.put("silence", num(video.get("silence")));
        m.put("started_at", a != null ? HomeRoutes.startedAt(a) : 0);
        m.put("share_url", "/pages/activity/" + video.get("activity_id"));
        m.put("creator", creator(owner, me));
        if (a == null ? me != null && same(owner, me.get("user_id")) : mayWatch(me, a)) {
            playUrls(m, video);
        }
        if (me != null && same(owner, me.get("user_id"))) {
            m.put("push_url", "/media/push/" + video.get("id"));
            m.put("stream_id", video.get("id") + "_" + owner);
            m.put("android_force_soft_encode", false);
        }
        return m;
    }

    /** ActivityDetailInfoBean (also read as VideoItemBean's activity and meta): an activity and its video. */
    private Object activityDetail(BackendServer.Request req) {
        Map<String, Object> a = store.find("activities", "id", req.get("activityId"));
        if (a == null) {
            return fail("课程不存在");
        }
        Map<String, Object> me = user(req);
        Map<String, Object> owner = store.find("users", "user_id", a.get("user_id"));
        Map<String, Object> act = Json.pick(a, "id", "title", "user_id", "description");
        act.put("media_type", a.get("media_type") == null ? "video" : a.get("media_type"));
        act.put("background", a.get("cover"));
        act.put("price", String.valueOf(HomeRoutes.price(a)));
        act.put("charge", HomeRoutes.price(a) > 0);
        act.put("locked", false);
        act.put("share_url", "/pages/activity/" + a.get("id"));
        act.put("user_nickname", owner == null ? "" : owner.get("nickname"));
        act.put("user_avatar", owner == null ? "" : owner.get("avatar"));
        act.put("reward_switch", Boolean.TRUE.equals(a.get("reward_switch")));
        act.put("invitecoupon_switch", Boolean.TRUE.equals(a.get("invitecoupon_switch")));
        act.put("live_preview", Boolean.TRUE.equals(a.get("live_preview")));
        act.put("started_at", HomeRoutes.startedAt(a));
        act.put("video_status", HomeRoutes.status(a));
        boolean enrolled = me != null && !store.where("activity_subscriptions", s -> same(s.get("user_id"), me.get("user_id"))
                && same(s.get("activity_id"), a.get("id"))).isEmpty();
        act.put("reservation", enrolled);
        act.put("reservation_count", store.where("activity_subscriptions", s -> same(s.get("activity_id"), a.get("id"))).size());
        act.put("verify_way", 0);
        act.put("pt_id", 0);
        act.put("creator", creator(a.get("user_id"), me));
        act.put("status", HomeRoutes.statusWord(a));
        act.put("popularity", num(a.get("popularity")));
        act.put("publish_status", "published");
        act.put("password", a.get("password") == null ? "" : a.get("password"));
        Map<String, Object> lecturer = store.find("users", "user_id", a.get("lecturer_id"));
        act.put("isinvited", me != null && lecturer != null && same(lecturer.get("user_id"), me.get("user_id")));
        act.put("lecturer", Json.obj("user_id", lecturer == null ? "0" : String.valueOf(lecturer.get("user_id")),
                "nickname", lecturer == null ? "" : lecturer.get("nickname"),
                "invited_scale", String.valueOf(a.get("invited_scale") == null ? 0 : a.get("invited_scale"))));
        Map<String, Object> column = store.find("columns", "id", a.get("column_id"));
        act.put("column", Json.obj("column_id", num(a.get("column_id")), "title", column == null ? "" : column.get("title"),
                "ctype", 1, "activity_allow_buy", true));
        Map<String, Object> video = videoOf(a.get("id"));
        Map<String, Object> meta = new LinkedHashMap<>();
        if (video != null) {
            Map<String, Object> v = Json.pick(video, "video_id:id", "status");
            v.put("faye_channel", channel(video));
            v.put("faye_url", fayeUrl());
            if (me != null && same(a.get("user_id"), me.get("user_id"))) {
                v.put("push_url", "/media/push/" + video.get("id"));
            }
            meta.put("video", v);
        }
        return Json.obj("result", "ok", "activity", act, "meta", meta);
    }

    /** ShowBean: a lecturer's card, with whether the viewer follows them. */
    private Object show(BackendServer.Request req) {
        Map<String, Object> u = store.find("users", "user_id", req.get("id"));
        if (u == null) {
            return fail("用户不存在");
        }
        Map<String, Object> me = user(req);
        Map<String, Object> m = Json.pick(u, "user_id", "nickname", "displayname:nickname", "avatar", "background:avatar",
                "description", "information:description", "user_level");
        m.put("uid", String.valueOf(u.get("user_id")));
        m.put("fans_count", followers(u).size());
        m.put("is_followed", me != null && followers(u).contains(num(me.get("user_id"))));
        m.put("activities_count", store.where("activities", a -> same(a.get("user_id"), u.get("user_id"))).size());
        return m;
    }

    /** WatcherListBean: who is in an activity's room now, newest first. */
    private Object watchers(BackendServer.Request req) {
        Map<String, Object> video = videoOf(req.get("activity_id"));
        List<Map<String, Object>> list = new ArrayList<>();
        if (video != null) {
            List<Map<String, Object>> rows = store.where("live_watchers", w -> same(w.get("video_id"), video.get("id")));
            java.util.Collections.reverse(rows);
            for (Map<String, Object> w : rows) {
                Map<String, Object> u = store.find("users", "user_id", w.get("user_id"));
                if (u != null) {
                    Map<String, Object> item = Json.pick(u, "user_id", "nickname", "avatar");
                    item.put("uid", String.valueOf(u.get("user_id")));
                    item.put("silence", !store.where("live_forbids", f -> same(f.get("user_id"), u.get("user_id"))
                            && same(f.get("shower_id"), video.get("user_id"))).isEmpty());
                    list.add(item);
                }
            }
        }
        int size = req.getInt("pageSize", 10);
        return Json.obj("result", "ok", "total", list.size(), "list", Json.page(list, req.getInt("page", 1), size));
    }

    /** The friends brought to an activity by its sharers (through its share red packet), as the 邀请榜 counts them. */
    private List<Map<String, Object>> invitations(Object activityId) {
        return store.where("red_package_invitations", i -> same(i.get("product_id"), activityId));
    }

    /** RankingListBean: who brought most friends to an activity, and the viewer's own place. */
    private Object ranking(BackendServer.Request req) {
        Map<String, Integer> counts = new LinkedHashMap<>();
        for (Map<String, Object> i : invitations(req.get("activityId"))) {
            counts.merge(String.valueOf(i.get("inviter_id")), 1, Integer::sum);
        }
        List<Map.Entry<String, Integer>> sorted = new ArrayList<>(counts.entrySet());
        sorted.sort(Map.Entry.<String, Integer>comparingByValue().reversed());
        Map<String, Object> me = user(req);
        List<Map<String, Object>> rank = new ArrayList<>();
        Map<String, Object> myself = me == null ? null : Json.obj("user_id", me.get("user_id"), "uid", String.valueOf(me.get("user_id")),
                "nickname", me.get("nickname"), "avatar", me.get("avatar"), "count_number", 0, "rank_number", 0);   // unranked
        for (int i = 0; i < sorted.size(); i++) {
            Map<String, Object> u = store.find("users", "user_id", sorted.get(i).getKey());
            Map<String, Object> row = Json.obj("user_id", num(sorted.get(i).getKey()), "uid", sorted.get(i).getKey(),
                    "nickname", u == null ? "" : u.get("nickname"), "avatar", u == null ? "" : u.get("avatar"),
                    "count_number", sorted.get(i).getValue(), "rank_number", i + 1);
            if (i < req.getInt("limit", 10)) {
                rank.add(row);
            }
            if (me != null && same(me.get("user_id"), sorted.get(i).getKey())) {
                myself = row;
            }
        }
        return Json.obj("rank", rank, "myself", myself);
    }

    /** InviteMembersBean: a page of the friends that user su brought to the activity. */
    private Object inviteMembers(BackendServer.Request req) {
        List<Map<String, Object>> members = new ArrayList<>();
        for (Map<String, Object> i : invitations(req.get("activityId"))) {
            Map<String, Object> u = same(i.get("inviter_id"), req.get("su")) ? store.find("users", "user_id", i.get("user_id")) : null;
            if (u != null) {
                members.add(Json.obj("avatar", u.get("avatar"), "nickname", u.get("nickname"), "item_type", 0));
            }
        }
        return Json.obj("result", "ok", "members", Json.page(members, req.getInt("page", 1), req.getInt("pageSize", 20)));
    }

    /** The users in a video's room now, first come first. */
    private List<Map<String, Object>> watcherUsers(Object videoId) {
        List<Map<String, Object>> users = new ArrayList<>();
        for (Map<String, Object> w : store.where("live_watchers", w -> same(w.get("video_id"), videoId))) {
            Map<String, Object> u = store.find("users", "user_id", w.get("user_id"));
            if (u != null) {
                Map<String, Object> item = Json.pick(u, "id:user_id", "user_id", "nickname", "displayname:nickname", "avatar");
                item.put("uid", String.valueOf(u.get("user_id")));
                users.add(item);
            }
        }
        return users;
    }

    /** A video's audience: those in its room, under "vod" once it is a replay, else under "live". */
    private Object videoUsers(BackendServer.Request req) {
        Map<String, Object> video = store.find("live_videos", "id", req.get("video_id"));
        if (video == null) {
            return new BackendServer.Reply(404, fail("视频不存在"));
        }
        List<Map<String, Object>> users = watcherUsers(video.get("id"));
        boolean live = num(video.get("status")) != VOD;
        Map<String, Object> m = Json.pick(video, "video_id:id", "status", "praise_count", "watches:live_watch_count");
        m.put("audiences", users.size());
        m.put("live", Json.obj("count", live ? users.size() : 0, "users", live ? users : new ArrayList<>()));
        m.put("vod", Json.obj("count", live ? 0 : users.size(), "users", live ? new ArrayList<>() : users));
        return m;
    }

    /** Entering a room: the viewer is counted and the room hears of it. */
    private Object visit(BackendServer.Request req) {
        Map<String, Object> video = store.find("live_videos", "id", req.get("video_id"));
        Map<String, Object> me = user(req);
        if (video == null) {
            return fail("视频不存在");
        }
        if (me != null && !same(me.get("user_id"), video.get("user_id"))) {
            store.remove("live_watchers", w -> same(w.get("video_id"), video.get("id")) && same(w.get("user_id"), me.get("user_id")));
            store.insert("live_watchers", Json.obj("video_id", video.get("id"), "user_id", me.get("user_id")));
            video.put("live_watch_count", num(video.get("live_watch_count")) + 1);
            Map<String, Object> m = message("WATCHER", "enter", me);
            m.put("comment", "进入了直播间");
            m.put("num", String.valueOf(watcherCount(video.get("id"))));
            publish(video, m);
        }
        return BackendServer.ok("live_watch_count", num(video.get("live_watch_count")));
    }

    /**
     * Leaving a room. When its lecturer leaves a live, the live ends: the video becomes a replay and
     * the room hears LIVE/stop. The answer is the video as the stop-live summary reads it.
     */
    private Object leave(BackendServer.Request req) {
        Map<String, Object> video = store.find("live_videos", "id", req.get("video_id"));
        Map<String, Object> me = user(req);
        if (video == null) {
            return fail("视频不存在");
        }
        int nowWatchers = watcherCount(video.get("id")); // those in the room when the lecturer ends it (the end card)
        if (me != null && same(me.get("user_id"), video.get("user_id"))) {
            if (num(video.get("status")) == LIVE) {
                setStatus(video, VOD);
                publish(video, message("LIVE", "stop", null));
                store.remove("live_watchers", w -> same(w.get("video_id"), video.get("id")));
            }
        } else if (me != null) {
            store.remove("live_watchers", w -> same(w.get("video_id"), video.get("id")) && same(w.get("user_id"), me.get("user_id")));
            Map<String, Object> m = message("LEAVE", "leave", me);
            m.put("num", String.valueOf(nowWatchers = watcherCount(video.get("id"))));
            publish(video, m);
        }
        Map<String, Object> m = Json.pick(video, "video_id:id", "activity_id", "status", "live_watch_count", "praise_count");
        m.put("all_watchers", num(video.get("live_watch_count")));
        m.put("now_watchers", nowWatchers);
        m.put("comments_count", store.where("live_comments", c -> same(c.get("video_id"), video.get("id"))).size());
        m.put("title", video.get("title"));
        return m;
    }

    /** The lecturer turns comments off ("on") or back on ("off") for the whole room. */
    private Object silence(BackendServer.Request req) {
        Map<String, Object> video = store.find("live_videos", "id", req.get("video_id"));
        Map<String, Object> me = user(req);
        if (video == null || me == null || !same(me.get("user_id"), video.get("user_id"))) {
            return fail("只有讲师可以禁言");
        }
        video.put("silence", "on".equals(req.get("act")) ? 1 : 0);
        return BackendServer.ok();
    }

    /**
     * The lecturer of the activity puts a viewer on the blacklist of his lives (add) or takes him off (remove); the
     * comments of a blacklisted viewer are refused.
     */
    private Object blacklist(BackendServer.Request req, boolean add) {
        Map<String, Object> me = user(req);
        Map<String, Object> a = store.find("activities", "id", req.get("activity_id"));
        Object target = req.get("target_id");
        if (me == null || a == null || !same(me.get("user_id"), a.get("user_id")) || !same(me.get("user_id"), req.get("shower_id"))) {
            return fail("只有讲师可以禁言");
        }
        if (store.find("users", "user_id", target) == null || same(target, me.get("user_id"))) {
            return fail("用户不存在");
        }
        store.remove("live_forbids", f -> same(f.get("shower_id"), me.get("user_id")) && same(f.get("user_id"), target));
        if (add) {
            store.insert("live_forbids", Json.obj("activity_id", a.get("id"), "shower_id", me.get("user_id"), "user_id", num(target)));
        }
        return BackendServer.ok();
    }

    /** A comment from the room: stored, then sent to everyone in the room. */
    private Object comment(BackendServer.Request req) {
        Map<String, Object> me = user(req);
        if (me == null) {
            return fail("请先登录");
        }
        Map<String, Object> video = store.find("live_videos", "id", req.get("video_id"));
        if (video == null) {
            return fail("视频不存在");
        }
        String text = req.get("comment[comment]", "").trim();
        if (text.isEmpty()) {
            return fail("评论不能为空");
        }
        boolean owner = same(me.get("user_id"), video.get("user_id"));
        if (!owner && (num(video.get("silence")) == 1 || !store.where("live_forbids", f -> same(f.get("user_id"), me.get("user_id"))
                && same(f.get("shower_id"), video.get("user_id"))).isEmpty())) {
            return fail("您已被禁言");
        }
        String type = req.get("comment[type]", "COMMENT");
        Map<String, Object> row = store.insert("live_comments", Json.obj("video_id", video.get("id"), "user_id", me.get("user_id"),
                "nickname", me.get("nickname"), "avatar", me.get("avatar"), "comment", text, "act", type, "type", "COMMENT",
                "time", System.currentTimeMillis() / 1000, "created_at", System.currentTimeMillis() / 1000));
        publish(video, new LinkedHashMap<>(row));
        return Json.obj("result", "ok", "count", store.where("live_comments", c -> same(c.get("video_id"), video.get("id"))).size(),
                "data", Json.pick(row, "id", "comment", "user_id", "nickname", "avatar"));
    }

    /** A video's comments ten a page, newest first: those older than last_id (0: the newest). */
    private Object comments(int videoId, int lastId) {
        List<Map<String, Object>> older = store.where("live_comments", c -> num(c.get("video_id")) == videoId && (lastId == 0 || num(c.get("id")) < lastId));
        older.sort(Comparator.comparingInt((Map<String, Object> c) -> num(c.get("id"))).reversed());
        return older.subList(0, Math.min(10, older.size()));
    }

    /** A share of an activity: recorded (the friends it brings count in the ranking). */
    private Object share(BackendServer.Request req) {
        Map<String, Object> me = user(req);
        if (me == null) {
            return fail("请先登录");
        }
        store.insert("live_shares", Json.obj("activity_id", num(req.get("activityId")), "user_id", me.get("user_id"),
                "type", req.get("type")));
        return BackendServer.ok();
    }

    private Object record(BackendServer.Request req, String table, String key) {
        Map<String, Object> me = user(req);
        if (me == null) {
            return fail("请先登录");
        }
        Map<String, Object> row = new LinkedHashMap<>(req.params);
        row.put("user_id", me.get("user_id"));
        store.insert(table, row);
        return BackendServer.ok(key, req.get(key));
    }

    /**
     * Lucky stars: every user holds some; watching earns more, and giving them in a room spends
     * them and tells the room. The answer carries the stars left.
     */
    private Object stars(BackendServer.Request req, int change, Object activityId) {
        Map<String, Object> me = user(req);
        if (me == null) {
            return fail("请先登录");
        }
        int held = me.get("lucky_stars") == null ? 5 : num(me.get("lucky_stars"));
        if (change < 0 && held + change < 0) {
            return fail("幸运星不足");
        }
        held += change;
        me.put("lucky_stars", held);
        if (activityId != null && change < 0) {
            Map<String, Object> video = videoOf(activityId);
            if (video != null) {
                Map<String, Object> m = message("COMMENT", "lucky", me);
                m.put("comment", me.get("nickname") + "送出了" + (-change) + "颗幸运星");
                publish(video, m);
            }
        }
        return BackendServer.ok("data", held);
    }

    /** A gift's charge for the payment screen; the payment itself stays unpaid (no charge is settled here). */
    private Object giftPayment(BackendServer.Request req) {
        Map<String, Object> me = user(req);
        if (me == null) {
            return fail("请先登录");
        }
        Map<String, Object> gift = store.find("live_gifts", "id", req.get("gift_id", req.get("gift")));
        if (gift == null) {
            return fail("礼物不存在");
        }
        Map<String, Object> order = store.insert("live_gift_orders", Json.obj("user_id", me.get("user_id"), "gift_id", gift.get("id"),
                "target_id", req.get("target_id"), "channel", req.get("channel"), "paid", false));
        long cents = Math.round(((Number) gift.get("price")).doubleValue() * 100);
        Map<String, Object> credential = Json.obj("notify_url", server.url() + "/notify/gifts/" + order.get("id"), "amount", cents);
        String charge = BackendServer.GSON.toJson(Json.obj("id", "ch_" + order.get("id"), "order_no", "G" + order.get("id"),
                "channel", req.get("channel"), "amount", cents, "paid", false,
                "credential", Json.obj("object", "credential", String.valueOf(req.get("channel")), credential)));
        return Json.obj("result", "ok", "charge", charge);
    }

    /** The media_devices row of the requested model, else the default one. */
    private Map<String, Object> mediaDevice(BackendServer.Request req) {
        Map<String, Object> d = store.find("media_devices", "device", req.get("device", ""));
        return d != null ? d : store.find("media_devices", "device", "default");
    }

    /** The payment provider's report (a "charge.succeeded" event) for a gift's charge: the gift order is paid. */
    @SuppressWarnings("unchecked")
    private Object giftPaid(BackendServer.Request req) {
        Map<String, Object> order = store.find("live_gift_orders", "id", req.get("id"));
        Map<String, Object> event = BackendServer.GSON.fromJson(req.body, Map.class);
        Object data = event == null ? null : event.get("data");
        Object reported = data instanceof Map ? ((Map<String, Object>) data).get("object") : null;
        if (order == null || event == null || !"charge.succeeded".equals(event.get("type")) || !(reported instanceof Map)
                || !same(((Map<String, Object>) reported).get("id"), "ch_" + order.get("id"))) {
            return new BackendServer.Reply(400, BackendServer.error("unknown charge"));
        }
        order.put("paid", true);
        return BackendServer.ok();
    }

    // ---- the goods cart ----

    private List<Map<String, Object>> cartItems(Object activityId) {
        List<Map<String, Object>> items = new ArrayList<>();
        for (Map<String, Object> c : store.where("live_cart", c -> same(c.get("activity_id"), activityId)).stream()   // the lecturer's order, else as added
                .sorted(Comparator.comparingInt(c -> c.get("sort") == null ? Integer.MAX_VALUE : num(c.get("sort")))).collect(Collectors.toList())) {
            Map<String, Object> item = product(String.valueOf(c.get("product_type")), c.get("product_id"));
            if (item != null) {
                items.add(item);
            }
        }
        return items;
    }

    /** NewLiveSalesShopBean.ListBean of a column, service or other product. */
    private Map<String, Object> product(String type, Object id) {
        String table = type.contains("column") ? "columns" : type.contains("service") ? "services"
                : type.contains("packet") ? "packets" : "private_teaches";
        Map<String, Object> p = store.find(table, "id", id);
        if (p == null) {
            return null;
        }
        Map<String, Object> m = Json.pick(p, "id", "product_id:id", "title", "price", "background:cover", "description");
        m.put("product_type", type);
        m.put("initial_price", p.get("initial_price") == null ? p.get("price") : p.get("initial_price"));
        m.put("subscriptions", num(p.get("subscriptions")));
        m.put("creator", creator(p.get("user_id"), null));
        if ("packets".equals(table)) {
            packetCounts(p, m);
        }
        return m;
    }

    // ---- bundles (套餐): a lecturer's columns, courses and services sold together ----

    @SuppressWarnings("unchecked")
    static List<Object> packetPart(Map<String, Object> packet, String part) {
        return packet.get(part) instanceof List ? (List<Object>) packet.get(part) : new ArrayList<>();
    }

    private static void packetCounts(Map<String, Object> packet, Map<String, Object> into) {
        for (String part : new String[]{"columns", "activities", "services"}) {
            into.put(part + "_count", packetPart(packet, part).size());
        }
        into.put("deadline", packet.get("deadline"));
    }

    /** PromotionalPackageBean: a page of the signed-in lecturer's bundles. */
    private Object myPackets(BackendServer.Request req) {
        Map<String, Object> me = user(req);
        if (me == null) {
            return fail("请先登录");
        }
        List<Map<String, Object>> mine = new ArrayList<>();
        for (Map<String, Object> p : store.where("packets", p -> same(p.get("user_id"), me.get("user_id")))) {
            Map<String, Object> m = Json.pick(p, "id", "title", "price", "initial_price", "description", "background:cover", "user_id",
                    "subscriptions", "created_at");
            m.put("creator", creator(p.get("user_id"), me));
            packetCounts(p, m);
            mine.add(m);
        }
        return Json.obj("result", "ok", "total", mine.size(), "list", Json.page(mine, req.getInt("page", 1), 10));
    }

    /** PacketsItemsBean: the columns, courses and services of a bundle. */
    private Object packetItems(BackendServer.Request req) {
        Map<String, Object> p = store.find("packets", "id", req.get("packetId"));
        if (p == null) {
            return new BackendServer.Reply(404, fail("套餐不存在"));
        }
        Map<String, Object> m = Json.obj("result", "ok");
        for (String part : new String[]{"columns", "activities", "services"}) {
            List<Map<String, Object>> items = new ArrayList<>();
            for (Object id : packetPart(p, part)) {
                Map<String, Object> row = store.find(part, "id", id);
                if (row != null) {
                    Map<String, Object> item = Json.pick(row, "id", "title", "user_id", "description", "background:cover");
                    item.put("price", HomeRoutes.price(row));
                    items.add(item);
                }
            }
            m.put(part, items);
        }
        return m;
    }

    private Object cart(Object activityId) {
        Map<String, Object> m = Json.obj("column", new ArrayList<>(), "packet", new ArrayList<>(), "privateteach", new ArrayList<>(),
                "service", new ArrayList<>());
        for (Map<String, Object> item : cartItems(activityId)) {
            String type = String.valueOf(item.get("product_type"));
            @SuppressWarnings("unchecked")
            List<Object> list = (List<Object>) m.get(cartKey(type));
            list.add(item);
        }
        return m;
    }

    /** The cart's group of a product type (the sort names packets "package"). */
    private static String cartKey(String type) {
        return type.contains("column") ? "column" : type.contains("service") ? "service" : type.contains("pack") ? "packet" : "privateteach";
    }

    /** The lecturer's new order of one group of the cart (ids: its product ids, comma-separated), listed from now on. */
    private Object sortCart(BackendServer.Request req) {
        Map<String, Object> a = store.find("activities", "id", req.get("activityId"));
        Map<String, Object> me = user(req);
        if (a == null || me == null || !same(me.get("user_id"), a.get("user_id"))) {
            return fail("只有讲师可以管理购物车");
        }
        String key = cartKey(req.get("product_type", ""));
        List<String> ids = java.util.Arrays.asList(req.get("ids", "").split(","));
        for (Map<String, Object> c : store.where("live_cart", c -> same(c.get("activity_id"), a.get("id"))
                && cartKey(String.valueOf(c.get("product_type"))).equals(key) && ids.contains(String.valueOf(c.get("product_id"))))) {
            c.put("sort", ids.indexOf(String.valueOf(c.get("product_id"))));
        }
        return BackendServer.ok();
    }

    /** The lecturer puts a product into the live's cart or takes it out; the room refreshes its cart. */
    private Object cartChange(BackendServer.Request req, boolean add) {
        Map<String, Object> a = store.find("activities", "id", req.get("activityId"));
        Map<String, Object> me = user(req);
        if (a == null || me == null || !same(me.get("user_id"), a.get("user_id"))) {
            return fail("只有讲师可以管理购物车");
        }
        String type = req.get("product_type", "");
        Object id = req.get("product_id");
        store.remove("live_cart", c -> same(c.get("activity_id"), a.get("id")) && same(c.get("product_id"), id)
                && same(c.get("product_type"), type));
        if (add) {
            if (product(type, id) == null) {
                return fail("商品不存在");
            }
            store.insert("live_cart", Json.obj("activity_id", a.get("id"), "product_type", type, "product_id", num(id)));
        }
        Map<String, Object> video = videoOf(a.get("id"));
        if (video != null) {
            publish(video, message("CART", add ? "ADD" : "MOVE", null));
        }
        return BackendServer.ok();
    }

    /** The lecturer shows one product of the cart to the whole room. */
    private Object distribute(BackendServer.Request req) {
        Map<String, Object> a = store.find("activities", "id", req.get("activityId"));
        Map<String, Object> me = user(req);
        if (a == null || me == null || !same(me.get("user_id"), a.get("user_id"))) {
            return fail("只有讲师可以推荐商品");
        }
        Map<String, Object> item = product(req.get("product_type", ""), req.get("product_id"));
        Map<String, Object> video = videoOf(a.get("id"));
        if (item == null || video == null) {
            return fail("商品不存在");
        }
        Map<String, Object> m = message("CART", "SHOW2", null);
        m.putAll(item);
        publish(video, m);
        return BackendServer.ok();
    }

    // ---- the swipe player's list ----

    /** LiveSeenResult: the lives now of a channel (0: every channel), each with its stream for the viewer; ten a page where a page is asked for. */
    private Object channelLives(BackendServer.Request req) {
        Map<String, Object> me = user(req);
        int channel = req.getInt("channelId", 0);
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> a : store.where("activities", a -> HomeRoutes.status(a) == HomeRoutes.LIVE
                && (channel == 0 || num(a.get("channel_id")) == channel))) {
            Map<String, Object> video = videoOf(a.get("id"));
            if (video == null) {
                continue;
            }
            Map<String, Object> m = Json.pick(a, "id", "title", "price", "user_id", "description");
            m.put("background", a.get("cover"));
            m.put("video_status", HomeRoutes.LIVE);
            m.put("status", "进行中");
            m.put("live_preview", Boolean.TRUE.equals(a.get("live_preview")));
            m.put("preview_time", num(video.get("preview_time")));
            m.put("started_at", HomeRoutes.startedAt(a));
            m.put("creator", creator(a.get("user_id"), me));
            BackendServer.Request tryReq = new BackendServer.Request("GET", "");
            tryReq.params.put("activityId", String.valueOf(a.get("id")));
            tryReq.headers.putAll(req.headers);
            Object stream = tryIt(tryReq);
            if (stream instanceof Map && "ok".equals(((Map<?, ?>) stream).get("result"))) {
                @SuppressWarnings("unchecked")
                Map<String, Object> info = (Map<String, Object>) stream;
                if (!Boolean.TRUE.equals(info.get("live_preview"))) {
                    playUrls(info, video);
                }
                m.put("stream_info", info);
            }
            list.add(m);
        }
        return Json.obj("result", "ok", "list", req.get("page") == null ? list : Json.page(list, req.getInt("page", 1), req.getInt("pageSize", 10)));
    }

    // ---- lotteries, coupons and red packets ----

    private Map<String, Object> lotteryRow(Map<String, Object> l) {
        Map<String, Object> m = Json.pick(l, "id", "title", "estimated_num", "activity_id", "status");
        Map<String, Object> a = store.find("activities", "id", l.get("activity_id"));
        m.put("activity_title", a == null ? "" : a.get("title"));
        m.put("started_at", String.valueOf(l.get("started_at") == null ? "" : l.get("started_at")));
        m.put("target", Json.obj("background", a == null ? "" : a.get("cover")));
        return m;
    }

    /** LiveLotteryListBean of a live: its lotteries not yet drawn and those drawn. */
    private Object lotteries(BackendServer.Request req) {
        List<Map<String, Object>> all = store.where("lotteries", l -> same(l.get("activity_id"), req.get("activityId")));
        return Json.obj("result", "ok",
                "unfinished", all.stream().filter(l -> num(l.get("status")) != 2).map(this::lotteryRow).collect(Collectors.toList()),
                "finished", all.stream().filter(l -> num(l.get("status")) == 2).map(this::lotteryRow).collect(Collectors.toList()));
    }

    /** Creates (or, with an id, changes) a lottery of the lecturer's live: a title and how many win. */
    private Object saveLottery(BackendServer.Request req, Object id) {
        Map<String, Object> me = user(req);
        Map<String, Object> a = store.find("activities", "id", req.get("activity_id"));
        if (me == null || a == null || !same(me.get("user_id"), a.get("user_id"))) {
            return fail("只有讲师可以设置抽奖");
        }
        String title = req.get("title", "").trim();
        int count = num(req.get("estimated_num"));
        if (title.isEmpty() || count <= 0) {
            return fail("请填写奖品和中奖人数");
        }
        Map<String, Object> lottery = id == null ? store.insert("lotteries", Json.obj("user_id", me.get("user_id"),
                "activity_id", a.get("id"), "status", 1)) : store.find("lotteries", "id", id);
        if (lottery == null || num(lottery.get("status")) == 2) {
            return fail("抽奖不存在或已开奖");
        }
        lottery.put("title", title);
        lottery.put("estimated_num", count);
        return Json.obj("result", "ok", "data", Json.pick(lottery, "id", "title", "estimated_num"));
    }

    private Object deleteLottery(BackendServer.Request req) {
        Map<String, Object> me = user(req);
        Map<String, Object> lottery = store.find("lotteries", "id", req.get("id"));
        if (me == null || lottery == null || !same(me.get("user_id"), lottery.get("user_id"))) {
            return fail("抽奖不存在");
        }
        store.remove("lotteries", l -> l == lottery);
        return BackendServer.ok();
    }

    /**
     * Draws a lottery among the viewers now in the live (in the order they came in): as many win as
     * it offers; the room hears LOTTERY/WIN with the winners.
     */
    private Object executeLottery(BackendServer.Request req) {
        Map<String, Object> me = user(req);
        Map<String, Object> lottery = store.find("lotteries", "id", req.get("id"));
        if (me == null || lottery == null || !same(me.get("user_id"), lottery.get("user_id"))) {
            return fail("抽奖不存在");
        }
        if (num(lottery.get("status")) == 2) {
            return fail("已经开过奖了");
        }
        Map<String, Object> video = videoOf(lottery.get("activity_id"));
        List<Map<String, Object>> winners = new ArrayList<>();
        if (video != null) {
            for (Map<String, Object> w : store.where("live_watchers", w -> same(w.get("video_id"), video.get("id")))) {
                Map<String, Object> u = store.find("users", "user_id", w.get("user_id"));
                if (u != null && winners.size() < num(lottery.get("estimated_num"))) {
                    Map<String, Object> row = store.insert("lottery_winners", Json.obj("lottery_id", lottery.get("id"),
                            "user_id", u.get("user_id"), "nickname", u.get("nickname"), "avatar", u.get("avatar"),
                            "credential", lottery.get("id") + "-" + u.get("user_id"), "phone", u.get("phone")));
                    winners.add(row);
                }
            }
        }
        lottery.put("status", 2);
        lottery.put("started_at", System.currentTimeMillis());
        if (video != null) {
            Map<String, Object> m = message("LOTTERY", "WIN", null);
            m.put("list", winners);
            publish(video, m);
        }
        return Json.obj("result", "ok", "list", winners);
    }

    // ---- teaching ----

    private void setStatus(Map<String, Object> video, int status) {
        video.put("status", status);
        Map<String, Object> a = store.find("activities", "id", video.get("activity_id"));
        if (a != null) {
            a.put("video_status", status == LIVE ? HomeRoutes.LIVE : status == VOD ? HomeRoutes.ENDED : HomeRoutes.COMING);
        }
    }

    /** The lecturer's next course not yet ended, with its video, as StartTalk shows it; "fail" when there is none. */
    private Object lastActivity(BackendServer.Request req) {
        Map<String, Object> me = user(req);
        if (me == null || !same(me.get("user_id"), req.get("id"))) {
            return fail("请先登录");
        }
        List<Map<String, Object>> mine = store.where("activities", a -> same(a.get("user_id"), me.get("user_id"))
                && HomeRoutes.status(a) != HomeRoutes.ENDED && videoOf(a.get("id")) != null);
        mine.sort(Comparator.comparingLong(HomeRoutes::startedAt));
        for (Map<String, Object> a : mine) {
            if (HomeRoutes.status(a) == HomeRoutes.COMING) {
                BackendServer.Request detail = new BackendServer.Request("GET", "");
                detail.params.put("activityId", String.valueOf(a.get("id")));
                detail.headers.putAll(req.headers);
                return activityDetail(detail);
            }
        }
        return fail("暂无待开播的课程");
    }

    private Map<String, Object> ownVideoOfActivity(BackendServer.Request req) {
        Map<String, Object> me = user(req);
        Map<String, Object> video = videoOf(req.get("activityId"));
        return me == null || video == null || !same(me.get("user_id"), video.get("user_id")) ? null : video;
    }

    /** How the lecturer shoots a course: the video and the saved options. */
    private Object shootOptions(BackendServer.Request req) {
        Map<String, Object> video = ownVideoOfActivity(req);
        if (video == null) {
            return fail("只有讲师可以开播");
        }
        Map<String, Object> m = Json.obj("result", "ok");
        m.putAll(shootParams(video));
        return m;
    }

    private static Map<String, Object> shootParams(Map<String, Object> video) {
        Map<String, Object> m = Json.obj("platform", "", "code_rate", 1000, "pattern", 0);
        if (video.get("shoot_options") instanceof Map) {
            @SuppressWarnings("unchecked")
            Map<String, Object> saved = (Map<String, Object>) video.get("shoot_options");
            m.putAll(saved);
        }
        return m;
    }

    /** The lecturer starts the course's live with these options: the video goes live. */
    private Object setShootOptions(BackendServer.Request req) {
        Map<String, Object> video = ownVideoOfActivity(req);
        if (video == null) {
            return fail("只有讲师可以开播");
        }
        Map<String, Object> options = new LinkedHashMap<>();
        for (String k : new String[]{"platform", "code_rate", "pattern", "width", "height"}) {
            String v = req.get("opts[" + k + "]");
            if (v != null) {
                options.put(k, "platform".equals(k) ? v : (Object) num(v));
            }
        }
        video.put("shoot_options", options);
        video.put("horizontal", num(options.get("width")) > num(options.get("height")));
        if (String.valueOf(video.get("live_type")).startsWith("tx")) {
            video.put("live_type", num(options.get("pattern")) == 3 ? "tx_lianmai" : "tx");
        }
        if (num(video.get("status")) == PRESET) {
            setStatus(video, LIVE);
        }
        return BackendServer.ok("video_id", video.get("id"));
    }

    /** A live of the lecturer's own, outside any course: a new video. */
    private Object createVideo(BackendServer.Request req) {
        Map<String, Object> me = user(req);
        if (me == null) {
            return fail("请先登录");
        }
        Map<String, Object> video = store.insert("live_videos", Json.obj("user_id", me.get("user_id"), "status", PRESET,
                "title", me.get("nickname") + "的直播", "horizontal", false, "live_type", "tx", "media_type", "video"));
        Map<String, Object> m = Json.obj("result", "ok", "video_id", video.get("id"), "status", PRESET,
                "push_url", "/media/push/" + video.get("id"), "faye_url", fayeUrl(), "faye_channel", channel(video));
        m.put("android_force_soft_encode", false);
        return m;
    }

    /**
     * The lecturer deletes a video of his own, with its watchers and comments (a live ends: the room hears LIVE/stop);
     * a course gets a new video not yet started in its place, to be recorded again.
     */
    private Object destroyVideo(BackendServer.Request req) {
        Map<String, Object> me = user(req);
        Map<String, Object> video = store.find("live_videos", "id", req.get("video_id"));
        if (me == null || video == null || !same(me.get("user_id"), video.get("user_id"))) {
            return new BackendServer.Reply(403, fail("只有讲师可以删除视频"));
        }
        if (num(video.get("status")) == LIVE) {
            publish(video, message("LIVE", "stop", null));
        }
        store.remove("live_videos", v -> v == video);
        store.remove("live_watchers", w -> same(w.get("video_id"), video.get("id")));
        store.remove("live_comments", c -> same(c.get("video_id"), video.get("id")));
        Map<String, Object> a = store.find("activities", "id", video.get("activity_id"));
        if (a != null) {
            setStatus(store.insert("live_videos", Json.obj("activity_id", a.get("id"), "user_id", video.get("user_id"), "title", a.get("title"),
                    "horizontal", false, "live_type", video.get("live_type"), "media_type", video.get("media_type"),
                    "live_watch_count", 0, "praise_count", 0)), PRESET);
        }
        return BackendServer.ok("video_id", video.get("id"));
    }

    /** A push address for a stream "videoId_userId_kind"; asking for it starts the video's live. */
    private Object pushUrl(BackendServer.Request req) {
        Map<String, Object> me = user(req);
        String stream = req.get("videoID", "");
        String[] parts = stream.split("_");
        Map<String, Object> video = store.find("live_videos", "id", parts[0]);
        if (me == null || video == null || parts.length < 2 || !same(parts[1], me.get("user_id"))
                || !same(video.get("user_id"), me.get("user_id"))) {
            return Json.obj("result", "fail", "code", 1, "message", "无权推流");
        }
        if (num(video.get("status")) == PRESET) {
            setStatus(video, LIVE);
        }
        return Json.obj("result", "ok", "code", 0, "pushURL", "/media/push/" + stream);
    }

    // ---- a course's recorded video ----

    private Map<String, Object> ownActivity(BackendServer.Request req) {
        Map<String, Object> me = user(req);
        Map<String, Object> a = store.find("activities", "id", req.get("activityId"));
        return me == null || a == null || !same(me.get("user_id"), a.get("user_id")) ? null : a;
    }

    /** A one-use signature for the video service's upload of the lecturer's course video. */
    private Object uploadSignature(BackendServer.Request req) {
        Map<String, Object> a = ownActivity(req);
        if (a == null) {
            return Json.obj("result", "fail", "msg", "只有讲师可以上传课程视频");
        }
        String sign = UUID.randomUUID().toString();
        store.insert("upload_signatures", Json.obj("sign", sign, "user_id", a.get("user_id"), "activity_id", a.get("id")));
        return Json.obj("result", "ok", "sign", sign, "msg", "ok");
    }

    /**
     * The course's video is uploaded at stream_url: the course gets it as its recording (a replay
     * to watch), published at once when autoPublish is 1.
     */
    private Object uploadComplete(BackendServer.Request req) {
        Map<String, Object> a = ownActivity(req);
        String url = req.get("stream_url", "");
        if (a == null || url.isEmpty()) {
            return Json.obj("result", "fail", "msg", a == null ? "只有讲师可以上传课程视频" : "没有视频地址");
        }
        Map<String, Object> video = videoOf(a.get("id"));
        if (video == null) {
            video = store.insert("live_videos", Json.obj("activity_id", a.get("id"), "user_id", a.get("user_id"),
                    "title", a.get("title"), "live_type", "vod", "media_type", "video", "live_watch_count", 0, "praise_count", 0));
        }
        video.put("stream_url", url);
        video.put("horizontal", req.getInt("horizontal", 0) == 1);
        setStatus(video, VOD);
        a.put("published", req.getInt("autoPublish", 0) == 1);
        return Json.obj("result", "ok", "sign", "", "msg", "ok");
    }

    private Object publishCourse(BackendServer.Request req) {
        Map<String, Object> a = ownActivity(req);
        if (a == null) {
            return Json.obj("result", "fail", "msg", "课程不存在");
        }
        a.put("published", true);
        return Json.obj("result", "ok", "sign", "", "msg", "ok");
    }

    // ---- the live room service ----

    /** The room login of a user (the lecturer's screen asks by user id). */
    private Object loginInfo(BackendServer.Request req) {
        Map<String, Object> u = store.find("users", "user_id", req.get("userID"));
        if (u == null) {
            return Json.obj("code", 1, "message", "no such user");
        }
        Object sig = u.computeIfAbsent("user_sig", k -> UUID.randomUUID().toString());
        return Json.obj("code", 0, "sdkAppID", 0, "userID", String.valueOf(u.get("user_id")), "userSig", sig, "accType", "0");
    }

    private static Map<String, Object> roomOk(Object... keyValues) {
        Map<String, Object> m = Json.obj("code", 0, "message", "ok");
        m.putAll(Json.obj(keyValues));
        return m;
    }

    private Map<String, Object> roomInfo(Map<String, Object> room) {
        List<Map<String, Object>> pushers = store.where("room_pushers", p -> same(p.get("roomID"), room.get("roomID")));
        return Json.obj("roomID", room.get("roomID"), "roomInfo", room.get("roomInfo"), "roomCreator", room.get("roomCreator"),
                "mixedPlayURL", room.get("mixedPlayURL"), "pushers", pushers.stream().map(p -> Json.pick(p, "userID", "userName",
                        "userAvatar", "accelerateURL")).collect(Collectors.toList()));
    }

    /** POST weapp/live_room/{action}: login, rooms, pushers and audience of the live rooms. */
    private Object room(BackendServer.Request req) {
        String action = req.get("action");
        if ("login".equals(action)) {
            Map<String, Object> u = store.find("users", "user_id", req.get("userID"));
            if (u == null || u.get("user_sig") == null || !same(u.get("user_sig"), req.get("userSig"))) {
                return Json.obj("code", 7001, "message", "userSig 校验失败");
            }
            String token = UUID.randomUUID().toString();
            store.insert("room_sessions", Json.obj("userID", req.get("userID"), "token", token));
            return roomOk("userID", req.get("userID"), "token", token);
        }
        String userID = req.get("userID");
        if (store.where("room_sessions", s -> same(s.get("userID"), userID) && same(s.get("token"), req.get("token"))).isEmpty()) {
            return Json.obj("code", 7002, "message", "请先登录");
        }
        String roomID = req.get("roomID");
        Map<String, Object> room = roomID == null ? null : store.find("live_rooms", "roomID", roomID);
        switch (action) {
            case "logout":
                store.remove("room_sessions", s -> same(s.get("token"), req.get("token")));
                return roomOk();
            case "get_room_list": {
                List<Map<String, Object>> rooms = store.where("live_rooms", r -> roomID == null || roomID.isEmpty() || same(r.get("roomID"), roomID));
                return roomOk("rooms", Json.page(rooms, req.getInt("index", 0) + 1, Math.max(1, req.getInt("cnt", 10)))
                        .stream().map(this::roomInfo).collect(Collectors.toList()));
            }
            case "get_push_url":
                return roomOk("pushURL", "/media/push/" + req.get("streamID"));
            case "create_room": {
                if (room != null) {
                    return Json.obj("code", 11, "message", "房间已存在");
                }
                store.insert("live_rooms", Json.obj("roomID", roomID, "roomInfo", req.get("roomInfo"), "roomCreator", userID,
                        "mixedPlayURL", "/media/live/" + roomID + ".flv"));
                return roomOk("roomID", roomID);
            }
            case "destroy_room":
                if (room == null || !same(room.get("roomCreator"), userID)) {
                    return Json.obj("code", 7004, "message", "不能解散此房间");
                }
                store.remove("live_rooms", r -> r == room);
                store.remove("room_pushers", p -> same(p.get("roomID"), roomID));
                store.remove("room_audience", p -> same(p.get("roomID"), roomID));
                return roomOk();
            case "add_pusher":
                if (room == null) {
                    return Json.obj("code", 7005, "message", "房间不存在");
                }
                store.remove("room_pushers", p -> same(p.get("roomID"), roomID) && same(p.get("userID"), userID));
                store.insert("room_pushers", Json.obj("roomID", roomID, "userID", userID, "userName", req.get("userName"),
                        "userAvatar", req.get("userAvatar"), "accelerateURL", req.get("pushURL")));
                return roomOk();
            case "delete_pusher":
                store.remove("room_pushers", p -> same(p.get("roomID"), roomID) && same(p.get("userID"), userID));
                return roomOk();
            case "get_pushers":
                if (room == null) {
                    return Json.obj("code", 7005, "message", "房间不存在");
                }
            {
                Map<String, Object> m = roomOk();
                m.putAll(roomInfo(room));
                return m;
            }
            case "pusher_heartbeat":
                return store.where("room_pushers", p -> same(p.get("roomID"), roomID) && same(p.get("userID"), userID)).isEmpty()
                        && (room == null || !same(room.get("roomCreator"), userID)) ? Json.obj("code", 7006, "message", "不在房间中") : roomOk();
            case "add_audience":
                if (room == null) {
                    return Json.obj("code", 7005, "message", "房间不存在");
                }
                store.remove("room_audience", p -> same(p.get("roomID"), roomID) && same(p.get("userID"), userID));
                store.insert("room_audience", Json.obj("roomID", roomID, "userID", userID, "userInfo", req.get("userInfo")));
                return roomOk();
            case "delete_audience":
                store.remove("room_audience", p -> same(p.get("roomID"), roomID) && same(p.get("userID"), userID));
                return roomOk();
            case "merge_stream":
                if (room == null || !same(room.get("roomCreator"), userID)) {
                    return Json.obj("code", 7004, "message", "只有主播可以混流");
                }
                room.put("mergeParams", req.get("mergeParams"));
                return roomOk();
            default:
                return Json.obj("code", 404, "message", "unknown action " + action);
        }
    }
}
