// Backend replacement (see BackendServer): the home tab and discovery: banners, the Find and
// Recommend feeds, channels and their subscription (interest channels, timetable), lives now and
// coming, the followed lecturers' posts with likes, comments and shares, and the marketing toast.
package backend;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import java.util.stream.Collectors;

final class HomeRoutes {

    /** video_status as the app reads it: 0 live now, -2 coming (not begun: a negative one), 2 ended (replay). */
    static final int LIVE = 0, COMING = -2, ENDED = 2;

    private final Store store;

    private HomeRoutes(Store store) {
        this.store = store;
    }

    static void register(BackendServer server) {
        HomeRoutes h = new HomeRoutes(server.store);
        server.route("GET", "api/v2/banners/{position}/list", req -> Json.obj("banners",
                h.store.where("banners", b -> req.get("position").equals(b.get("position"))).stream()
                        .map(b -> Json.pick(b, "id", "background", "target_type", "target_id", "title", "link"))
                        .collect(Collectors.toList())));
        // the Find feed's sections
        // the swipe player's list (label "liveRecommends" from the Find feed): each with the stream the viewer may play
        server.route("GET", "api/v3/home/recommend/seen", req -> h.withStreams(server, req, h.activities(
                "living".equals(req.get("label")) || "liveRecommends".equals(req.get("label")) ? a -> status(a) == LIVE : a -> true, 1, 20)));
        server.route("GET", "api/v3/home/liveRecommends", req -> h.hot(a -> status(a) != ENDED, req));
        // filter "price" (Find's 精品课程, whose cards show "免费" for a free course): every course, the dearest first
        server.route("GET", "api/v3/home/hotRecommends", req -> h.hot(a -> true, req,
                "price".equals(req.get("filter")) ? Comparator.comparingDouble(HomeRoutes::price).reversed() : null));
        server.route("GET", "api/v3/home/recordRecommends", req -> h.hot(a -> status(a) == ENDED, req));
        // all lives now and coming; filter "free" keeps the free ones
        server.route("GET", "api/v3/activities/home/living", req -> Json.obj("list", h.activities(a -> status(a) == LIVE
                && (!"free".equals(req.get("filter")) || price(a) == 0), req.getInt("page", 1), 10)));
        server.route("GET", "api/v3/activities/home/prevue", req -> Json.obj("list", h.activities(a -> status(a) == COMING
                && (!"free".equals(req.get("filter")) || price(a) == 0), req.getInt("page", 1), 10)));
        server.route("GET", "api/v3/activities/subscribed/preview/list", h::comingSoon);
        // channels: the user's interest channels and the timetable they make
        server.route("GET", "api/v3/channels/subscribed", req -> {
            Map<String, Object> user = h.user(req);
            if (user == null) {
                return BackendServer.error("请先登录");
            }
            return BackendServer.ok("list", h.channels(h.subscribedChannels(user)));
        });
        server.route("POST", "api/v3/channels/subscribe", h::subscribe);
        server.route("GET", "api/v3/channels/user/recommend", req -> h.timetable(server, req));
        server.route("GET", "api/v3/system/toast", req -> {
            Map<String, Object> toast = h.store.table("marketing").isEmpty() ? null : h.store.table("marketing").get(0);
            return toast == null ? Json.obj("repeat", 0)
                    : Json.pick(toast, "repeat", "image", "target_type", "target_id", "link", "title");
        });
        // the followed lecturers' feed
        server.route("GET", "api/v3/followships/teachers", h::followedTeachers);
        server.route("GET", "api/v3/followships/teacher/msg", h::teacherMessages);
        server.route("GET", "api/v3/followships/teachers/msg/new", h::newMessages);
        server.route("POST", "api/v3/followships/teacher/msg/{msgId}/praise", h::praise);
        server.route("POST", "api/v3/followships/teacher/msg/{msgId}/comment", h::comment);
        server.route("GET", "api/v3/followships/teacher/msg/{msgId}/comment/list", h::comments);
        // a channel's pages: lives, courses, columns, lecturers
        server.route("GET", "api/v3/channels/{channelId}/activities", req -> {
            String type = req.get("type", "");
            Predicate<Map<String, Object>> inChannel = a -> same(a.get("channel_id"), req.get("channelId"));
            // type "going" (or "living"): live now; "prevue": coming; else all
            Predicate<Map<String, Object>> kind = type.contains("liv") || type.equals("going") ? a -> status(a) == LIVE
                    : type.contains("prevue") ? a -> status(a) == COMING : a -> true;
            List<Map<String, Object>> list = h.activities(inChannel.and(kind), req.getInt("page", 1), req.getInt("pageSize", 10));
            return BackendServer.ok("activities", list, "list", list);
        });
        // a channel's columns, the most subscribed first (the popularity ranking reads them in this order)
        server.route("GET", "api/v3/channels/{channelId}/columns", req -> BackendServer.ok("columns",
                Json.page(h.store.where("columns", c -> same(c.get("channel_id"), req.get("channelId"))).stream().map(h::column)
                        .sorted(Comparator.comparingInt((Map<String, Object> c) -> num(c.get("subscriptions"))).reversed())
                        .collect(Collectors.toList()), req.getInt("page", 1), req.getInt("pageSize", 10))));
        server.route("GET", "api/v3/channels/{channelId}/hot_teachers", req -> h.channelTeachers(req));
        server.route("GET", "api/v3/channels/{channelId}/best_teachers", req -> h.channelTeachers(req));
        server.route("GET", "api/v3/channels/{channelId}/editor", req -> BackendServer.ok());
        // search
        server.route("GET", "api/v3/home/search", req -> h.search(req.get("k", ""), null));
        // the search inside a lecturer's homepage: that lecturer's courses and columns
        server.route("GET", "api/v3/users/course/search", req -> h.search(req.get("keyword", ""), req.get("user_id")));
        server.route("GET", "api/v3/home/keywords", req -> Json.obj("keywords",
                h.store.table("search_keywords").stream().map(k -> k.get("keyword")).collect(Collectors.toList())));
        // a lecturer's homepage: the lecturer, their courses live now and coming, following them
        server.route("GET", "api/v3/shower/{userId}", h::shower);
        // the lecturer's coupon for following them (label couponTeacher), and taking it
        server.route("GET", "api/v3/holiday/coupons/teacher/condition", h::followCoupon);
        server.route("POST", "api/v3/holiday/coupons/teacher/receive", h::receiveFollowCoupon);
        server.route("GET", "api/v3/activities/living", req -> h.usersActivities(req, LIVE));
        server.route("GET", "api/v3/activities/prevue", req -> h.usersActivities(req, COMING));
        // all of a user's courses (user_id), a page, as the homepage's 全部课程 lists them; keyword (its search) narrows by title
        server.route("GET", "api/v3/activities/all_public", req -> BackendServer.ok("activities",
                h.activities(a -> same(a.get("user_id"), req.get("user_id")) && String.valueOf(a.get("title")).contains(req.get("keyword", "")),
                        req.getInt("page", 1), req.getInt("pageSize", 10))));
        server.route("POST", "api/v1/users/follow.json", h::toggleFollow);
        // the old user search: users whose nickname holds the text
        server.route("GET", "api/v1/search/user", h::searchUsers);
        // the lecturers (showers) whose nickname holds k, or who teach in channel_id, a page of 10
        server.route("GET", "api/v2/users/showers.json", h::showers);
        server.route("POST", "api/v3/followships/teacher/msg/{msgId}/increase_share_count", req -> {
            Map<String, Object> msg = h.store.find("teacher_msgs", "id", req.get("msgId"));
            if (msg == null) {
                return BackendServer.error("动态不存在");
            }
            msg.put("share_count", num(msg.get("share_count")) + 1);
            return BackendServer.ok();
        });
    }

    // ---- the signed-in user (the token AccountRoutes issued) ----

    Map<String, Object> user(BackendServer.Request req) {
        return AccountRoutes.userOf(store, req);
    }

    static int num(Object v) {
        return v instanceof Number ? ((Number) v).intValue() : v == null ? 0 : (int) Double.parseDouble(String.valueOf(v));
    }

    static boolean same(Object a, Object b) {
        return a != null && b != null && String.valueOf(a).equals(String.valueOf(b));
    }

    // ---- activities in the shapes of ActivitiesBean and MainHotBean.HotBean ----

    /** A row's video_status: given, or from status (1 live, 2 coming, else ended). */
    static int status(Map<String, Object> a) {
        if (a.get("video_status") != null) {
            return num(a.get("video_status"));
        }
        int s = num(a.get("status"));
        return s == 1 ? LIVE : s == 2 ? COMING : ENDED;
    }

    /** The status word the app compares with: 进行中 (live), 预设 (coming), 结束. */
    static String statusWord(Map<String, Object> a) {
        return status(a) == LIVE ? "进行中" : status(a) == COMING ? "预设" : "结束";
    }

    static double price(Map<String, Object> a) {
        return a.get("price") instanceof Number ? ((Number) a.get("price")).doubleValue() : 0;
    }

    /** start_time "yyyy-MM-dd HH:mm:ss" in seconds (the app multiplies by 1000). */
    static long startedAt(Map<String, Object> a) {
        try {
            java.text.SimpleDateFormat f = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            return f.parse(String.valueOf(a.get("start_time"))).getTime() / 1000;
        } catch (java.text.ParseException e) {
            return 0;
        }
    }

    Map<String, Object> creator(Object userId) {
        Map<String, Object> u = store.find("users", "user_id", userId);
        if (u == null) {
            return Json.obj("user_id", num(userId));
        }
        Map<String, Object> c = Json.pick(u, "user_id", "nickname", "displayname:nickname", "avatar", "description", "user_level");
        Map<String, Object> ch = store.find("channels", "id", u.get("channel_id"));
        c.put("channel_name", ch == null ? "" : ch.get("name"));
        c.put("fans_count", String.valueOf(u.get("followers") instanceof List ? ((List<?>) u.get("followers")).size() : 0));
        return c;
    }

    Map<String, Object> activity(Map<String, Object> a) {
        int status = status(a);
        Map<String, Object> m = Json.pick(a, "id", "title", "price", "user_id", "description");
        m.put("background", a.get("cover"));
        m.put("video_status", status);
        m.put("status", statusWord(a));
        m.put("started_at", startedAt(a));
        m.put("popularity", num(a.get("popularity")));
        m.put("live_preview", Boolean.TRUE.equals(a.get("live_preview")));
        int reservations = store.where("activity_subscriptions", s -> same(s.get("activity_id"), a.get("id"))).size();
        m.put("reservation_count", reservations);
        m.put("reservation_Count", String.valueOf(reservations));
        m.put("locked", false);
        m.put("creator", creator(a.get("user_id")));
        Map<String, Object> col = store.find("columns", "id", a.get("column_id"));
        // a course outside any column still carries a column, with id 0 and no title (the lists read its title)
        m.put("column", col != null ? Json.obj("column_id", String.valueOf(col.get("id")), "title", col.get("title"), "activity_allow_buy", true)
                : Json.obj("column_id", "0", "title", "", "activity_allow_buy", true));
        return m;
    }

    /** Activities matching test, the most popular first, page of size. */
    List<Map<String, Object>> activities(Predicate<Map<String, Object>> test, int page, int size) {
        return activities(test, null, page, size);
    }

    /** Activities matching test in order (where given), then the most popular first, page of size. */
    List<Map<String, Object>> activities(Predicate<Map<String, Object>> test, Comparator<Map<String, Object>> order, int page, int size) {
        List<Map<String, Object>> rows = store.where("activities", test);
        Comparator<Map<String, Object>> popular = Comparator.comparingInt((Map<String, Object> a) -> num(a.get("popularity"))).reversed();
        rows.sort(order == null ? popular : order.thenComparing(popular));
        return Json.page(rows, page, size).stream().map(this::activity).collect(Collectors.toList());
    }

    /**
     * Adds stream_info to each activity: a live's stream as the channel lives list gives it, else the
     * preview or video that live_preview_url grants this viewer; none where neither answers. With a stream
     * comes the course video's preview_time, as the channel lives list gives it (the app copies it into the stream);
     * reservation tells a holder of the course (who watches in full) from a previewer.
     */
    List<Map<String, Object>> withStreams(BackendServer server, BackendServer.Request req, List<Map<String, Object>> list) {
        BackendServer.Request livesReq = new BackendServer.Request("GET", "api/v3/channels/0/activity/seen");
        livesReq.headers.putAll(req.headers);
        livesReq.params.putAll(req.params);
        Object lives = server.dispatch(livesReq).body;
        for (Map<String, Object> a : list) {
            Object stream = null;
            if (lives instanceof Map && ((Map<?, ?>) lives).get("list") instanceof List) {
                for (Object l : (List<?>) ((Map<?, ?>) lives).get("list")) {
                    if (same(((Map<?, ?>) l).get("id"), a.get("id"))) {
                        stream = ((Map<?, ?>) l).get("stream_info");
                    }
                }
            }
            if (stream == null) {
                BackendServer.Request tryReq = new BackendServer.Request("GET", "api/v3/activities/" + a.get("id") + "/live_preview_url");
                tryReq.headers.putAll(req.headers);
                tryReq.params.putAll(req.params);
                Object tried = server.dispatch(tryReq).body;
                stream = tried instanceof Map && "ok".equals(((Map<?, ?>) tried).get("result")) ? tried : null;
            }
            if (stream != null) {
                a.put("stream_info", stream);
                a.put("preview_time", num(store.find("live_videos", "activity_id", a.get("id")).get("preview_time")));
            }
            a.put("reservation", new CourseRoutes(server).hasActivity(user(req), store.find("activities", "id", a.get("id"))));
        }
        return list;
    }

    /** HotBean rows: target_type "Activity", the activity, and whether its lecturer is certified. */
    Object hot(Predicate<Map<String, Object>> test, BackendServer.Request req) {
        return hot(test, req, null);
    }

    Object hot(Predicate<Map<String, Object>> test, BackendServer.Request req, Comparator<Map<String, Object>> order) {
        List<Object> list = new ArrayList<>();
        for (Map<String, Object> a : activities(test, order, req.getInt("page", 1), req.getInt("pageSize", 10))) {
            Map<String, Object> u = store.find("users", "user_id", a.get("user_id"));
            list.add(Json.obj("target_type", "Activity", "activity", a, "popularity", String.valueOf(a.get("popularity")),
                    "visible", u != null && Boolean.TRUE.equals(u.get("lecturer"))));
        }
        return list;
    }

    /** The coming activities the user has signed up for (Recommend's "coming soon"). */
    Object comingSoon(BackendServer.Request req) {
        Map<String, Object> user = user(req);
        List<Map<String, Object>> list = user == null ? new ArrayList<>() : activities(a -> status(a) == COMING
                && !store.where("activity_subscriptions", s -> same(s.get("user_id"), user.get("user_id"))
                && same(s.get("activity_id"), a.get("id"))).isEmpty(), 1, 20);
        return Json.obj("result", "ok", "title", "即将开课", "total", list.size(), "activities", list);
    }

    /** A column in the shape of ColumnBean.ColumnsBean. */
    Map<String, Object> column(Map<String, Object> c) {
        Map<String, Object> m = Json.pick(c, "id", "title", "description", "notes:description");
        m.put("background", c.get("cover"));
        m.put("price", String.valueOf(c.get("price")));
        m.put("initial_price", String.valueOf(c.get("initial_price") != null ? c.get("initial_price") : c.get("price")));
        m.put("popularity", store.where("activities", a -> same(a.get("column_id"), c.get("id"))).stream().mapToInt(a -> num(a.get("popularity"))).sum());
        m.put("creator", creator(c.get("user_id")));
        m.put("ctype", 1);
        m.put("activities_count", CourseRoutes.lessons(store, c).size());
        m.put("subscriptions", store.where("column_subscriptions", s -> same(s.get("column_id"), c.get("id"))).size());
        return m;
    }

    /** The lecturers who teach in a channel, in the shape of LoginfoBean.UserBean. */
    Object channelTeachers(BackendServer.Request req) {
        List<Object> users = new ArrayList<>();
        for (Map<String, Object> u : store.where("users", u -> Boolean.TRUE.equals(u.get("lecturer")))) {
            List<Map<String, Object>> own = store.where("activities", a -> same(a.get("user_id"), u.get("user_id")));
            if (own.stream().noneMatch(a -> same(a.get("channel_id"), req.get("channelId")))) {
                continue;
            }
            Map<String, Object> m = Json.pick(u, "user_id", "avatar", "nickname", "displayname:nickname", "user_level");
            m.put("activities_count", String.valueOf(own.size()));
            m.put("columns_count", String.valueOf(store.where("columns", c -> same(c.get("user_id"), u.get("user_id"))).size()));
            m.put("services_count", String.valueOf(store.where("services", sv -> same(sv.get("user_id"), u.get("user_id"))).size()));
            m.put("popularity", own.stream().mapToInt(a -> num(a.get("popularity"))).sum());
            m.put("fans_count", u.get("followers") instanceof List ? ((List<?>) u.get("followers")).size() : 0);
            m.put("video_status", own.stream().anyMatch(a -> status(a) == LIVE) ? LIVE : ENDED);
            users.add(m);
        }
        // the lecturers with the most followers first (the best-seller ranking reads them in this order)
        users.sort(Comparator.comparingInt((Object m) -> num(((Map<?, ?>) m).get("fans_count"))).reversed());
        List<Object> page = Json.page(users, req.getInt("page", 1), req.getInt("pageSize", 10));
        return BackendServer.ok("users", page, "list", page);
    }

    /** The home search: lecturers, courses and columns whose name or title holds k; with owner, only that lecturer's. */
    Object search(String text, String owner) {
        String k = text.trim();
        if (k.isEmpty()) {
            return BackendServer.error("请输入搜索内容");
        }
        Predicate<Map<String, Object>> own = r -> owner == null || same(r.get("user_id"), owner);
        List<Object> teachers = new ArrayList<>();
        for (Map<String, Object> u : store.where("users", u -> owner == null && Boolean.TRUE.equals(u.get("lecturer"))
                && String.valueOf(u.get("nickname")).contains(k))) {
            Map<String, Object> m = Json.pick(u, "id:user_id", "avatar", "nickname", "user_level");
            m.put("uid", String.valueOf(u.get("user_id")));
            m.put("activities_count", String.valueOf(store.where("activities", a -> same(a.get("user_id"), u.get("user_id"))).size()));
            m.put("fans_count", String.valueOf(u.get("followers") instanceof List ? ((List<?>) u.get("followers")).size() : 0));
            teachers.add(m);
        }
        List<Map<String, Object>> activities = activities(a -> own.test(a) && String.valueOf(a.get("title")).contains(k), 1, 20);
        List<Map<String, Object>> columns = store.where("columns", c -> own.test(c) && String.valueOf(c.get("title")).contains(k)).stream()
                .map(this::column).collect(Collectors.toList());
        return BackendServer.ok("teachers", teachers, "activities", activities, "columns", columns);
    }

    // ---- a lecturer's homepage and the old user search ----

    /** TeacherInfoBean: the lecturer's page settings. */
    Object shower(BackendServer.Request req) {
        Map<String, Object> u = store.find("users", "user_id", req.get("userId"));
        if (u == null) {
            return notFound("用户不存在");
        }
        Map<String, Object> m = Json.pick(u, "user_id", "description");
        m.put("id", num(u.get("user_id")));
        m.put("career", u.get("career"));
        m.put("share_mini", "");
        return m;
    }

    /**
     * TeacherFollowConditionResult: the lecturer (user_id) and their coupon of that label:
     * coupon_status 1 while it runs and some are left, send_status 1 until the viewer received it, then 2.
     */
    Object followCoupon(BackendServer.Request req) {
        Map<String, Object> lecturer = store.find("users", "user_id", req.get("user_id"));
        if (lecturer == null) {
            return notFound("用户不存在");
        }
        Map<String, Object> me = user(req);
        Map<String, Object> m = Json.pick(lecturer, "user_id", "nickname", "description", "user_level");
        m.put("id", num(lecturer.get("user_id")));
        m.put("is_followed", me != null && lecturer.get("followers") instanceof List
                && ((List<?>) lecturer.get("followers")).stream().anyMatch(f -> same(f, me.get("user_id"))));
        store.where("coupons", c -> same(c.get("user_id"), lecturer.get("user_id")) && same(c.get("label"), req.get("label")))
                .stream().findFirst().ifPresent(c -> {
                    m.put("coupon_id", num(c.get("id")));
                    m.put("amount", c.get("amount"));
                    m.put("num", num(c.get("count")));
                    m.put("deadline", num(c.get("deadline")));
                    m.put("coupon_status", followCouponLeft(c) ? 1 : 0);
                    m.put("send_status", me != null && couponReceiptOf(store, me, c) != null ? 2 : 1);
                });
        return BackendServer.ok("data", m);
    }

    /** The viewer takes a lecturer's follow coupon (coupon_id) once, while it runs, and so follows the lecturer. */
    Object receiveFollowCoupon(BackendServer.Request req) {
        Map<String, Object> me = user(req);
        if (me == null) {
            return BackendServer.error("请先登录");
        }
        Map<String, Object> c = store.find("coupons", "id", req.get("coupon_id"));
        Map<String, Object> lecturer = c == null || c.get("label") == null ? null : store.find("users", "user_id", c.get("user_id"));
        if (lecturer == null) {
            return BackendServer.error("优惠券不存在");
        }
        if (same(lecturer.get("user_id"), me.get("user_id"))) {
            return BackendServer.error("不能关注自己");
        }
        if (couponReceiptOf(store, me, c) != null) {
            return BackendServer.error("您已领取过该优惠券");
        }
        if (!followCouponLeft(c)) {
            return BackendServer.error("优惠券已领完");
        }
        // a receipt as the coupon routes (UserRoutes, CourseRoutes) list and spend them
        store.insert("coupon_receipts", Json.obj("coupon_id", c.get("id"), "user_id", me.get("user_id"), "kind", "coupon",
                "received_at", System.currentTimeMillis() / 1000));
        @SuppressWarnings("unchecked")
        List<Object> followers = (List<Object>) lecturer.computeIfAbsent("followers", k -> new ArrayList<>());
        if (followers.stream().noneMatch(f -> same(f, me.get("user_id")))) {
            followers.add(me.get("user_id"));
        }
        return BackendServer.ok();
    }

    /** The user's own receipt of the coupon, or null if it isn't taken. */
    static Map<String, Object> couponReceiptOf(Store store, Map<String, Object> user, Map<String, Object> coupon) {
        return store.where("coupon_receipts", r -> same(r.get("coupon_id"), coupon.get("id")) && "coupon".equals(r.get("kind"))
                && same(r.get("user_id"), user.get("user_id"))).stream().findFirst().orElse(null);
    }

    /** Before its deadline (0: none) and fewer received than its count. */
    private boolean followCouponLeft(Map<String, Object> coupon) {
        long deadline = num(coupon.get("deadline"));
        return (deadline == 0 || deadline >= System.currentTimeMillis() / 1000)
                && store.where("coupon_receipts", r -> same(r.get("coupon_id"), coupon.get("id")) && "coupon".equals(r.get("kind"))).size()
                < num(coupon.get("count"));
    }

    private static BackendServer.Reply notFound(String message) {
        return new BackendServer.Reply(404, BackendServer.error(message));
    }

    /** A user's courses in one state (user_id), as the bare array the homepage parses. */
    Object usersActivities(BackendServer.Request req, int state) {
        String userId = req.get("user_id");
        if (userId == null || store.find("users", "user_id", userId) == null) {
            return notFound("用户不存在");
        }
        return activities(a -> same(a.get("user_id"), userId) && status(a) == state, req.getInt("page", 1), req.getInt("pageSize", 20));
    }

    /** A user's ended courses (user_id), for the lecturer routes' finished list. */
    static Object endedOf(BackendServer server, BackendServer.Request req) {
        return new HomeRoutes(server.store).usersActivities(req, ENDED);
    }

    /** Follows user_id, or with a second call unfollows. */
    Object toggleFollow(BackendServer.Request req) {
        Map<String, Object> me = user(req);
        if (me == null) {
            return BackendServer.error("请先登录");
        }
        Map<String, Object> target = store.find("users", "user_id", req.get("user_id"));
        if (target == null) {
            return BackendServer.error("用户不存在");
        }
        if (same(target.get("user_id"), me.get("user_id"))) {
            return BackendServer.error("不能关注自己");
        }
        @SuppressWarnings("unchecked")
        List<Object> followers = (List<Object>) target.computeIfAbsent("followers", k -> new ArrayList<>());
        boolean followed = !followers.removeIf(f -> same(f, me.get("user_id")));
        if (followed) {
            followers.add(me.get("user_id"));
        }
        return BackendServer.ok("followed", followed, "fans_count", followers.size());
    }

    /** Users whose nickname holds nickname, each with whether the searcher follows them (an empty text finds none). */
    Object searchUsers(BackendServer.Request req) {
        String k = req.get("nickname", "").trim();
        Map<String, Object> me = user(req);
        List<Object> list = new ArrayList<>();
        if (k.isEmpty()) {
            return list;
        }
        for (Map<String, Object> u : store.where("users", u -> String.valueOf(u.get("nickname")).contains(k))) {
            Map<String, Object> m = Json.pick(u, "user_id", "nickname", "user_level");
            m.put("uid", String.valueOf(u.get("user_id")));
            m.put("displayname", u.get("nickname"));
            m.put("avatar", u.get("avatar") == null ? "" : u.get("avatar"));
            m.put("description", u.get("description") == null ? "" : u.get("description"));
            m.put("followed", me != null && u.get("followers") instanceof List
                    && ((List<?>) u.get("followers")).stream().anyMatch(f -> same(f, me.get("user_id"))));
            list.add(m);
        }
        return list;
    }

    Object showers(BackendServer.Request req) {
        String k = req.get("k", "").trim();
        int channel = req.getInt("channel_id", 0);
        Map<String, Object> me = user(req);
        List<Object> list = new ArrayList<>();
        for (Map<String, Object> u : store.where("users", u -> Boolean.TRUE.equals(u.get("lecturer"))
                && String.valueOf(u.get("nickname")).contains(k))) {
            List<Map<String, Object>> own = store.where("activities", a -> same(a.get("user_id"), u.get("user_id")));
            if (channel > 0 && own.stream().noneMatch(a -> same(a.get("channel_id"), channel))) {
                continue;
            }
            Map<String, Object> m = Json.pick(u, "id:user_id", "nickname", "displayname:nickname", "user_level");
            m.put("uid", String.valueOf(u.get("user_id")));
            m.put("avatar", u.get("avatar") == null ? "" : u.get("avatar"));
            m.put("background", u.get("avatar") == null ? "" : u.get("avatar"));
            m.put("description", u.get("description") == null ? "" : u.get("description"));
            m.put("information", u.get("description") == null ? "" : u.get("description"));
            m.put("current_status", own.stream().anyMatch(a -> status(a) == LIVE) ? 1 : own.stream().anyMatch(a -> status(a) == COMING) ? 2 : 0);
            m.put("followed", me != null && u.get("followers") instanceof List
                    && ((List<?>) u.get("followers")).stream().anyMatch(f -> same(f, me.get("user_id"))));
            list.add(m);
        }
        return BackendServer.ok("users", Json.page(list, req.getInt("page", 1), 10));
    }

    // ---- channels ----

    List<Map<String, Object>> subscribedChannels(Map<String, Object> user) {
        return store.where("channels", c -> !store.where("channel_subscriptions",
                s -> same(s.get("channel_id"), c.get("id")) && same(s.get("user_id"), user.get("user_id"))).isEmpty());
    }

    List<Map<String, Object>> channels(List<Map<String, Object>> rows) {
        return rows.stream().map(c -> {
            Map<String, Object> m = Json.pick(c, "id", "name", "shortname:name", "logo:icon", "background:icon");
            m.put("userSelect", true);
            return m;
        }).collect(Collectors.toList());
    }

    /** channel_ids "1,3": the user's interest channels become exactly these; "-1" (the app's "none chosen") clears them. */
    Object subscribe(BackendServer.Request req) {
        Map<String, Object> user = user(req);
        if (user == null) {
            return BackendServer.error("请先登录");
        }
        List<Object> ids = new ArrayList<>();
        boolean none = "-1".equals(req.get("channel_ids", "").trim());
        for (String id : none ? new String[0] : req.get("channel_ids", "").split(",")) {
            if (id.trim().isEmpty()) {
                continue;
            }
            Map<String, Object> c = store.find("channels", "id", id.trim());
            if (c == null) {
                return BackendServer.error("频道不存在: " + id);
            }
            ids.add(c.get("id"));
        }
        if (ids.isEmpty() && !none) {
            return BackendServer.error("请选择频道");
        }
        store.remove("channel_subscriptions", s -> same(s.get("user_id"), user.get("user_id")));
        for (Object id : ids) {
            store.insert("channel_subscriptions", Json.obj("user_id", user.get("user_id"), "channel_id", id));
        }
        return BackendServer.ok();
    }

    /** The timetable: the activities of the user's channels on the day of time_at (milliseconds). */
    Object timetable(BackendServer server, BackendServer.Request req) {
        Map<String, Object> user = user(req);
        if (user == null) {
            return BackendServer.error("请先登录");
        }
        long at = req.get("time_at") == null ? System.currentTimeMillis() : Long.parseLong(req.get("time_at"));
        java.text.SimpleDateFormat day = new java.text.SimpleDateFormat("yyyy-MM-dd");
        String wanted = day.format(new java.util.Date(at));
        List<Object> channelIds = subscribedChannels(user).stream().map(c -> c.get("id")).collect(Collectors.toList());
        List<Map<String, Object>> rows = store.where("activities", a -> channelIds.stream().anyMatch(id -> same(id, a.get("channel_id")))
                && wanted.equals(day.format(new java.util.Date(startedAt(a) * 1000))));
        rows.sort(Comparator.comparingLong(HomeRoutes::startedAt));
        return BackendServer.ok("list", rows.stream().map(a -> {
            Map<String, Object> m = activity(a);
            m.put("reservation", new CourseRoutes(server).hasActivity(user, a));
            return m;
        }).collect(Collectors.toList()));
    }

    // ---- the followed lecturers' feed ----

    List<Map<String, Object>> followed(Map<String, Object> user) {
        return store.where("users", u -> u.get("followers") instanceof List
                && ((List<?>) u.get("followers")).stream().anyMatch(f -> same(f, user.get("user_id"))));
    }

    Object followedTeachers(BackendServer.Request req) {
        Map<String, Object> user = user(req);
        if (user == null) {
            return BackendServer.error("请先登录");
        }
        List<Object> list = new ArrayList<>();
        for (Map<String, Object> t : Json.page(followed(user), 1, req.getInt("pageSize", 4))) {
            Map<String, Object> m = Json.pick(t, "user_id", "nickname", "avatar");
            List<Map<String, Object>> living = store.where("activities", a -> same(a.get("user_id"), t.get("user_id")) && status(a) == LIVE);
            m.put("item_type", 0);
            m.put("user_status", living.isEmpty() ? 0 : 1);
            m.put("living_activity_id", living.isEmpty() ? "" : String.valueOf(living.get(0).get("id")));
            list.add(m);
        }
        return BackendServer.ok("list", list);
    }

    /** The followed lecturers' messages and the posts they published (dynamic_exercises, as Exercise rows), newest first. */
    List<Map<String, Object>> followedMessages(Map<String, Object> user) {
        List<Object> ids = followed(user).stream().map(u -> u.get("user_id")).collect(Collectors.toList());
        List<Map<String, Object>> rows = store.where("teacher_msgs", m -> ids.stream().anyMatch(id -> same(id, m.get("user_id"))));
        for (Map<String, Object> e : store.where("dynamic_exercises", e -> ids.stream().anyMatch(id -> same(id, e.get("user_id"))))) {
            List<Object> praised = store.where("dynamic_praises", p -> "exercise".equals(p.get("type")) && same(p.get("target_id"), e.get("id")))
                    .stream().map(p -> p.get("user_id")).collect(Collectors.toList());
            rows.add(Json.obj("id", e.get("id"), "user_id", e.get("user_id"), "target_type", "Exercise", "target_id", e.get("id"),
                    "content", e.get("content"), "created_at", e.get("created_at"), "share_count", 0, "praised_by", praised));
        }
        rows.sort(Comparator.comparingLong((Map<String, Object> m) -> num(m.get("created_at"))).reversed());
        return rows;
    }

    Object teacherMessages(BackendServer.Request req) {
        Map<String, Object> user = user(req);
        if (user == null) {
            return BackendServer.error("请先登录");
        }
        List<Object> list = new ArrayList<>();
        for (Map<String, Object> m : Json.page(followedMessages(user), req.getInt("page", 1), req.getInt("pageSize", 10))) {
            Map<String, Object> item = Json.pick(m, "id", "user_id", "target_type", "target_id", "content", "created_at", "share_count");
            Map<String, Object> creator = creator(m.get("user_id"));
            item.put("avatar", creator.get("avatar"));
            item.put("nickname", creator.get("nickname"));
            item.put("displayname", creator.get("displayname"));
            item.put("item_type", 0);
            List<?> praised = (List<?>) m.computeIfAbsent("praised_by", k -> new ArrayList<>());
            item.put("praise_count", praised.size());
            item.put("is_praise", praised.stream().anyMatch(p -> same(p, user.get("user_id"))));
            item.put("comment_count", "Exercise".equals(m.get("target_type"))
                    ? store.where("dynamic_submissions", s -> same(s.get("exercise_id"), m.get("target_id"))).size()
                    : store.where("msg_comments", c -> same(c.get("msg_id"), m.get("id"))).size());
            item.put("target", target(m));
            list.add(item);
        }
        return BackendServer.ok("list", list);
    }

    /** What a post points at (an activity, a column, a short video or the post itself), in the shape of HomeDynamicBean.TargetBean. */
    Map<String, Object> target(Map<String, Object> m) {
        if ("Activity".equals(m.get("target_type"))) {
            Map<String, Object> a = store.find("activities", "id", m.get("target_id"));
            if (a == null) {
                return null;
            }
            return Json.obj("id", String.valueOf(a.get("id")), "activity_id", String.valueOf(a.get("id")), "title", a.get("title"),
                    "background", a.get("cover"), "cover_url", a.get("cover"), "started_at", startedAt(a),
                    "watch_count", String.valueOf(num(a.get("popularity"))), "popularity", String.valueOf(num(a.get("popularity"))),
                    "subscriptions", "0", "width", 0, "height", 0);
        }
        if ("Column".equals(m.get("target_type"))) {
            Map<String, Object> c = store.find("columns", "id", m.get("target_id"));
            if (c == null) {
                return null;
            }
            return Json.obj("id", String.valueOf(c.get("id")), "column_id", c.get("id"), "title", c.get("title"),
                    "background", c.get("cover"), "cover_url", c.get("cover"), "watch_count", "0",
                    "subscriptions", "0", "width", 0, "height", 0);
        }
        if ("Tiny".equals(m.get("target_type"))) {
            Map<String, Object> v = store.find("short_videos", "id", m.get("target_id"));
            if (v == null) {
                return null;
            }
            return Json.obj("id", String.valueOf(v.get("id")), "title", v.get("title"), "media_url", v.get("video_url"),
                    "cover_url", v.get("cover"), "background", v.get("cover"), "share_cover", v.get("cover"),
                    "share_url", "/pages/tiny/" + v.get("id"), "watch_count", String.valueOf(num(v.get("watch_count"))),
                    // -1: none (as the short video lists send it)
                    "column_id", num(v.get("column_id")) > 0 ? num(v.get("column_id")) : -1,
                    "exercise_id", num(v.get("exercise_id")) > 0 ? num(v.get("exercise_id")) : -1, "width", 720, "height", 1280,
                    "horizontal", false);
        }
        if ("Exercise".equals(m.get("target_type"))) {
            Map<String, Object> e = store.find("dynamic_exercises", "id", m.get("target_id"));
            return e == null ? null : Json.obj("id", String.valueOf(e.get("id")), "exercise_id", e.get("id"), "title", e.get("title"));
        }
        return null;
    }

    Object newMessages(BackendServer.Request req) {
        Map<String, Object> user = user(req);
        if (user == null) {
            return BackendServer.error("请先登录");
        }
        long since = req.get("last_date") == null ? 0 : Long.parseLong(req.get("last_date"));
        int count = (int) followedMessages(user).stream().filter(m -> num(m.get("created_at")) > since).count();
        boolean living = followed(user).stream().anyMatch(t -> !store.where("activities",
                a -> same(a.get("user_id"), t.get("user_id")) && status(a) == LIVE).isEmpty());
        return BackendServer.ok("new_msg", count, "living", living);
    }

    /** Likes the post, or with refer_id one of its comments; a second like takes it back. */
    Object praise(BackendServer.Request req) {
        Map<String, Object> user = user(req);
        if (user == null) {
            return BackendServer.error("请先登录");
        }
        Map<String, Object> msg = store.find("teacher_msgs", "id", req.get("msgId"));
        if (msg == null) {
            return BackendServer.error("动态不存在");
        }
        Map<String, Object> target = msg;
        if (req.get("refer_id") != null) {
            target = store.find("msg_comments", "id", req.get("refer_id"));
            if (target == null || !same(target.get("msg_id"), msg.get("id"))) {
                return BackendServer.error("评论不存在");
            }
        }
        @SuppressWarnings("unchecked")
        List<Object> praised = (List<Object>) target.computeIfAbsent("praised_by", k -> new ArrayList<>());
        if (!praised.removeIf(p -> same(p, user.get("user_id")))) {
            praised.add(user.get("user_id"));
        }
        return BackendServer.ok("praise_count", praised.size());
    }

    /** A comment on the post; with refer_id a reply to that comment. */
    Object comment(BackendServer.Request req) {
        Map<String, Object> user = user(req);
        if (user == null) {
            return BackendServer.error("请先登录");
        }
        Map<String, Object> msg = store.find("teacher_msgs", "id", req.get("msgId"));
        if (msg == null) {
            return BackendServer.error("动态不存在");
        }
        String content = req.get("content", "").trim();
        if (content.isEmpty()) {
            return BackendServer.error("评论内容不能为空");
        }
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("msg_id", msg.get("id"));
        row.put("user_id", user.get("user_id"));
        row.put("content", content);
        row.put("created_at", System.currentTimeMillis());
        if (req.get("refer_id") != null) {
            Map<String, Object> parent = store.find("msg_comments", "id", req.get("refer_id"));
            if (parent == null || !same(parent.get("msg_id"), msg.get("id"))) {
                return BackendServer.error("评论不存在");
            }
            row.put("refer_id", parent.get("id"));
        }
        store.insert("msg_comments", row);
        return BackendServer.ok("comment", commentJson(row, user));
    }

    Map<String, Object> commentJson(Map<String, Object> c, Map<String, Object> viewer) {
        Map<String, Object> m = Json.pick(c, "id", "user_id", "content");
        m.put("created_at", ((Number) c.get("created_at")).longValue());
        Map<String, Object> u = store.find("users", "user_id", c.get("user_id"));
        m.put("nickname", u == null ? "" : u.get("nickname"));
        m.put("avatar", u == null ? "" : u.get("avatar"));
        List<?> praised = c.get("praised_by") instanceof List ? (List<?>) c.get("praised_by") : new ArrayList<>();
        m.put("praise_count", praised.size());
        m.put("is_praise", viewer != null && praised.stream().anyMatch(p -> same(p, viewer.get("user_id"))));
        Map<String, Object> msg = store.find("teacher_msgs", "id", c.get("msg_id"));
        m.put("tiny_creator", msg != null && same(msg.get("user_id"), c.get("user_id")));
        m.put("refer_comment_list", store.where("msg_comments", r -> same(r.get("refer_id"), c.get("id"))).stream()
                .map(r -> commentJson(r, viewer)).collect(Collectors.toList()));
        return m;
    }

    Object comments(BackendServer.Request req) {
        Map<String, Object> msg = store.find("teacher_msgs", "id", req.get("msgId"));
        if (msg == null) {
            return BackendServer.error("动态不存在");
        }
        Map<String, Object> viewer = user(req);
        List<Map<String, Object>> top = store.where("msg_comments", c -> same(c.get("msg_id"), msg.get("id")) && c.get("refer_id") == null);
        top.sort(Comparator.comparingLong((Map<String, Object> c) -> ((Number) c.get("created_at")).longValue()).reversed());
        return BackendServer.ok("list", Json.page(top, req.getInt("page", 1), req.getInt("pageSize", 10)).stream()
                .map(c -> commentJson(c, viewer)).collect(Collectors.toList()));
    }
}
