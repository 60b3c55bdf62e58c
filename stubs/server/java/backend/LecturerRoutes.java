// Backend replacement (see BackendServer): the lecturer's side. Trailers (courses): create, edit,
// delete, end, the lecturer's lists, share texts, QR codes, invited lecturers, sign-ups and WeChat
// pushes; invitation card templates; posts (exercises), their submissions and comments, praise;
// the lecturer application and its state; the lecturer centre's daily data; members; columns and training
// camps: create, edit, delete, add/remove courses; private teaching courses and their classes' courses;
// uploaded pictures; follow state; paid services; and feedback. What a job posts is stored and then listed.
package backend;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

final class LecturerRoutes {

    private static final int PAGE = 10;

    private final BackendServer server;
    private final Store store;

    private LecturerRoutes(BackendServer server) {
        this.server = server;
        this.store = server.store;
    }

    static void register(BackendServer server) {
        LecturerRoutes l = new LecturerRoutes(server);
        // trailers (courses) of the lecturer
        server.route("POST", "api/v2/activities", l::createActivity);
        server.route("GET", "api/v3/activities/mine", req -> l.myActivities(req, a -> true));
        server.route("GET", "api/v2/activities/mine", req -> l.myActivities(req, a -> true));
        server.route("GET", "api/v3/activities/discrete", l::discreteActivities);
        // with user_id: that lecturer's ended courses, as the bare array a homepage reads
        server.route("GET", "api/v3/activities/finished", req -> req.get("user_id") != null ? HomeRoutes.endedOf(server, req)
                : l.myActivities(req, a -> HomeRoutes.status(a) == HomeRoutes.ENDED));
        server.route("POST", "api/v2/activities/{activityId}/delete", l::deleteActivity);
        server.route("POST", "api/v3/activities/{activityId}/finish", l::finishActivity);
        server.route("GET", "api/v2/activities/{activityId}/share", l::shareActivity);
        server.route("GET", "api/v2/activities/{activityId}/qrcode_png_url", req -> l.activity(req) == null
                ? fail("课程不存在") : Json.obj("result", "ok", "url", "/images/qrcode/activity/" + req.get("activityId") + ".png"));
        server.route("POST", "api/v3/activities/{activityId}/invited_lecturer", l::inviteLecturer);
        server.route("GET", "api/v3/activities/reservation/{activityId}", l::reservations);
        server.route("POST", "api/v2/activities/{activityId}", l::editActivity);
        server.route("GET", "api/v2/users/lecturers", l::lecturers);
        server.route("GET", "api/v2/videos/find_activity_by_video", l::activityOfVideo);
        server.route("POST", "api/v3/activities/{activityId}/increase_popularity", l::increasePopularity);
        server.route("GET", "api/v1/users/info.json", l::userInfo);
        server.route("GET", "api/v2/users/{userId}/column_count", req -> Json.obj("result", "ok", "column_count",
                l.store.where("columns", c -> same(c.get("user_id"), req.get("userId"))).size()));
        // members: who joined the signed-in lecturer's columns, and the columns the signed-in user joined
        server.route("GET", "api/v2/users/members", req -> l.members(req, true));
        server.route("GET", "api/v2/members/showers", req -> l.members(req, false));
        server.route("GET", "api/v2/users/member_count", req -> Json.obj("result", "ok", "member_count", String.valueOf(
                l.members(req, true).stream().map(m -> m.get("user_id")).distinct().count())));
        // the member plan: the signed-in lecturer posts it (a post without a price asks for it); anyone reads a lecturer's
        server.route("POST", "api/v2/members/member_setting", l::memberSetting);
        server.route("GET", "api/v2/members/member_info", req -> l.memberPlan(req.get("user_id")));
        // what user_a is to user_b: user_b's plan, and whether user_a follows user_b
        server.route("GET", "api/v3/members/status", l::memberStatus);
        server.route("GET", "api/v3/followships/exist", req -> Json.obj("result", "ok", "followship", l.follows(req.get("user_a"), req.get("user_b"))));
        server.route("GET", "api/v3/push/wx_push_count", l::pushCount);
        server.route("POST", "api/v3/push/push_wechat_message", l::pushMessage);
        // invitation cards
        server.route("GET", "api/v3/ict/templates", req -> Json.obj("result", "ok", "templates", l.store.table("ict_templates").stream()
                .filter(t -> req.get("version") == null || same(t.get("version"), req.get("version")))
                .map(t -> Json.pick(t, "id", "layout", "background", "thumbnail")).collect(Collectors.toList())));
        server.route("GET", "api/v3/ict/{id}/templates_info", l::cardInfo);
        server.route("POST", "api/v3/ict/user_select", l::selectTemplate);
        // posts (exercises), their submissions and comments
        server.route("POST", "api/v3/dynamic/exercise/create", l::createExercise);
        server.route("GET", "api/v3/dynamic/exercise/list", l::exercises);
        server.route("GET", "api/v3/dynamic/exercise/info", l::exerciseInfo);
        server.route("POST", "api/v3/dynamic/exercise/delete", req -> l.deleteOwn(req, "dynamic_exercises"));
        server.route("POST", "api/v3/dynamic/exercise/praise/{action}", req -> l.praise(req, "exercise"));
        server.route("POST", "api/v3/dynamic/submission/create", l::createSubmission);
        server.route("GET", "api/v3/dynamic/submission/list", l::submissions);
        server.route("POST", "api/v3/dynamic/submission/delete", req -> l.deleteOwn(req, "dynamic_submissions"));
        server.route("POST", "api/v3/dynamic/submission/praise/{action}", req -> l.praise(req, "submission"));
        server.route("POST", "api/v3/dynamic/submission/comment/self", req -> l.comment(req, false));
        server.route("POST", "api/v3/dynamic/submission/comment/refer", req -> l.comment(req, true));
        server.route("GET", "api/v3/dynamic/submission/comment/flat/list", l::comments);
        server.route("POST", "api/v3/dynamic/submission/comment/delete", req -> l.deleteOwn(req, "dynamic_comments"));
        server.route("POST", "api/v2/server/upload_temp", req -> l.upload(req, "file", "/media/upload/"));
        // a picture put in a description (the course, column and private teaching editors)
        server.route("POST", "api/v2/server/upload", req -> l.upload(req, "image", "/images/upload/"));
        // becoming a lecturer, the lecturer centre
        server.route("GET", "api/v2/users/apply", l::applyState);
        server.route("POST", "api/v3/users/apply", l::apply);
        server.route("POST", "api/v1/users/update.json", l::updateUser);
        server.route("GET", "api/v2/users/daily_data", l::dailyData);
        server.route("GET", "api/v3/users/teacher/daily_data", l::lecturerCentre);
        server.route("GET", "api/v3/system/customer/info", req -> {
            Map<String, Object> c = l.store.table("customer_service").isEmpty() ? Json.obj() : l.store.table("customer_service").get(0);
            return Json.obj("result", "ok", "data", Json.obj("weixin", Json.obj("info", c.get("weixin")),
                    "cooperation", Json.obj("label", c.get("cooperation_label"), "info", c.get("cooperation")),
                    "contact", Json.obj("label", c.get("contact_label"), "info", c.get("contact"))));
        });
        server.route("GET", "api/v3/system/teacher/subclass", req -> Json.obj("result", "ok", "list",
                l.store.table("channels").stream().map(c -> c.get("name")).collect(Collectors.toList())));
        server.route("GET", "api/v3/channels/myagent", req -> l.me(req) == null ? fail("请先登录") : Json.obj("result", "ok", "agents", new ArrayList<>()));
        server.route("POST", "api/v1/feedback.json", l::feedback);
        // columns and training camps
        server.route("GET", "api/v2/columns", l::columns);
        server.route("POST", "api/v2/columns/create", req -> l.saveColumn(req, null));
        server.route("POST", "api/v2/columns/{columnId}/update", req -> l.saveColumn(req, req.get("columnId")));
        server.route("POST", "api/v2/columns/{columnId}/delete", l::deleteColumn);
        server.route("POST", "api/v2/columns/{columnId}/add_activities", req -> l.addCourses(req, l::ownColumn, "column_id", "专栏不存在"));
        server.route("POST", "api/v2/columns/{columnId}/remove_activity", req -> l.removeCourse(req, l::ownColumn, "column_id", "课程不在该专栏中"));
        // private teaching
        server.route("POST", "api/v3/privateteach/create", req -> l.savePrivateTeach(req, null));
        server.route("POST", "api/v3/privateteach/{id}/update", req -> l.savePrivateTeach(req, req.get("id")));
        server.route("GET", "api/v3/privateteach/{id}/show", l::privateTeach);
        server.route("GET", "api/v3/privateteach/{id}/class/lecturing", l::lecturingClasses);
        server.route("GET", "api/v3/privateteach/list/all", req -> l.privateTeachList(req, false));
        server.route("GET", "api/v3/privateteach/list/sales", req -> l.privateTeachList(req, true));
        server.route("POST", "api/v3/privateteach/{id}/delete", l::deletePrivateTeach);
        server.route("POST", "api/v3/privateteach/{id}/shelf", l::shelfPrivateTeach);
        server.route("POST", "api/v3/privateteach/class/{classId}/activities/add", req -> l.addCourses(req, l::ownClass, "class_id", "班级不存在"));
        server.route("POST", "api/v3/privateteach/class/{classId}/activities/remove", req -> l.removeCourse(req, l::ownClass, "class_id", "课程不在该班级中"));
        // paid services
        server.route("GET", "api/v2/services", l::services);
        // a lecturer's services as their homepage's search lists them
        server.route("GET", "api/v2/services/publists", req -> Json.obj("result", "ok", "services", l.services(req)));
        server.route("POST", "api/v2/services", req -> l.saveService(req, null));
        server.route("POST", "api/v2/services/{serviceId}/delete", l::deleteService);
        server.route("POST", "api/v2/services/{serviceId}/shelf", l::shelfService);
        server.route("POST", "api/v2/services/{serviceId}", req -> l.saveService(req, req.get("serviceId")));
    }

    // ---- the session and small helpers ----

    /** The user whose token the request carries, or null. */
    private Map<String, Object> me(BackendServer.Request req) {
        return AccountRoutes.userOf(store, req);
    }

    private static long now() {
        return System.currentTimeMillis() / 1000;
    }

    private static boolean same(Object a, Object b) {
        return HomeRoutes.same(a, b);
    }

    private static int num(Object v) {
        try {
            return v == null || String.valueOf(v).isEmpty() ? 0 : HomeRoutes.num(v);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static double money(Object v) {
        try {
            return v instanceof Number ? ((Number) v).doubleValue() : Double.parseDouble(String.valueOf(v));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static String price(double v) {
        return new DecimalFormat("0.##").format(v);
    }

    private static boolean truthy(String v) {
        return "1".equals(v) || "true".equalsIgnoreCase(v);
    }

    private static boolean blank(String v) {
        return v == null || v.trim().isEmpty() || "null".equals(v);
    }

    /** The refusal the app's beans read: result "fail" and the reason, under the names they use. */
    private static Map<String, Object> fail(String message) {
        return Json.obj("result", "fail", "code", 1, "message", message, "msg", message, "reason", message);
    }

    private static Map<String, Object> notLoggedIn() {
        return fail("请先登录");
    }

    private Map<String, Object> creator(Object userId) {
        Map<String, Object> u = store.find("users", "user_id", userId);
        return u == null ? Json.obj("user_id", num(userId))
                : Json.pick(u, "user_id", "nickname", "avatar", "description", "background:avatar");
    }

    /** A file the app sent (a part kept as its file name) as the image the data then names. */
    private static String image(String kind, Object id, String fileName) {
        return fileName == null || fileName.isEmpty() ? null : "/images/" + kind + "/" + id + "/" + fileName;
    }

    private static List<Map<String, Object>> newestFirst(List<Map<String, Object>> rows) {
        rows.sort(Comparator.comparingLong((Map<String, Object> r) -> num(r.get("id"))).reversed());
        return rows;
    }

    private Map<String, Object> activity(BackendServer.Request req) {
        return store.find("activities", "id", req.get("activityId"));
    }

    /** What another route of this server answers for path, asked with the same session. */
    private Object ask(BackendServer.Request req, String method, String path) {
        BackendServer.Request inner = new BackendServer.Request(method, path);
        inner.headers.putAll(req.headers);
        inner.params.put("u", req.get("u", ""));
        return server.dispatch(inner).body;
    }

    // ---- trailers (courses) ----

    private static String startTime(long seconds) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(seconds * 1000));
    }

    /** Fills a course row from the activity[...] fields the create and edit forms send. */
    private Object fillActivity(BackendServer.Request req, Map<String, Object> a, boolean create) {
        String title = req.get("activity[title]");
        if (blank(title)) {
            return fail("标题不能为空");
        }
        a.put("title", title);
        a.put("description", req.get("activity[description]", ""));
        boolean charge = truthy(req.get("activity[charge]"));
        double price = money(req.get("activity[price]", "0"));
        if (charge && price <= 0) {
            return fail("预告金额不能为0");
        }
        a.put("price", charge ? price : 0.0);
        long started = num(req.get("activity[started_at]"));
        if (started > 0) {
            a.put("start_time", startTime(started));
        } else if (create) {
            a.put("start_time", startTime(now() + 3600));
        }
        if (truthy(req.get("activity[has_pwd]"))) {
            a.put("password", req.get("activity[password]", ""));
        } else {
            a.remove("password");
        }
        a.put("live_preview", truthy(req.get("activity[live_preview]")));
        a.put("share_scale", money(req.get("activity[share_scale]", "0")));
        int service = num(req.get("activity[service_id]"));
        a.put("service_id", truthy(req.get("activity[has_service]")) || service > 0 ? service : 0);
        int lecturer = num(req.get("activity[lecturer_id]"));
        if (lecturer > 0) {
            a.put("lecturer_id", lecturer);
        }
        int column = num(req.get("activity[column_id]"));
        if (column > 0 && store.find("columns", "id", column) != null) {
            a.put("column_id", column);
        }
        if (truthy(req.get("activity[has_bind_column]")) && num(req.get("activity[bind_column_id]")) > 0) {
            a.put("bind_column_id", num(req.get("activity[bind_column_id]")));
        } else if (req.get("activity[has_bind_column]") != null) {
            a.remove("bind_column_id");
        }
        if (req.get("activity[invitecoupon_switch]") != null) {
            a.put("invitecoupon_switch", truthy(req.get("activity[invitecoupon_switch]")));
            a.put("invitecoupon_amount", num(req.get("activity[invitecoupon_amount]")));
            a.put("invitecoupon_deadline", (long) money(req.get("activity[invitecoupon_deadline]")));
        }
        return null;
    }

    /** POST api/v2/activities: a new course of the signed-in lecturer, answered as its detail. */
    private Object createActivity(BackendServer.Request req) {
        Map<String, Object> me = me(req);
        if (me == null) {
            return notLoggedIn();
        }
        Map<String, Object> a = new LinkedHashMap<>();
        Object refused = fillActivity(req, a, true);
        if (refused != null) {
            return refused;
        }
        a.put("user_id", me.get("user_id"));
        a.put("status", 2);
        a.put("created_at", now());
        store.insert("activities", a);
        String file = req.get("activity[background]");
        String preset = req.get("background_name");
        a.put("cover", file != null ? image("activity", a.get("id"), file) : preset != null ? preset : "/images/activity/default.png");
        store.insert("live_videos", Json.obj("id", 7000 + num(a.get("id")) * 10, "activity_id", a.get("id"), "user_id", me.get("user_id"),
                "title", a.get("title"), "status", LiveRoutes.PRESET, "horizontal", false, "live_type", "tx", "media_type", "video",
                "live_watch_count", 0, "praise_count", 0));
        return ask(req, "GET", "api/v2/activities/" + a.get("id"));
    }

    /** POST api/v2/activities/{id}: the lecturer changes their course. */
    private Object editActivity(BackendServer.Request req) {
        Map<String, Object> me = me(req);
        Map<String, Object> a = activity(req);
        if (me == null) {
            return notLoggedIn();
        }
        if (a == null) {
            return fail("课程不存在");
        }
        if (!same(a.get("user_id"), me.get("user_id"))) {
            return fail("只能修改自己的课程");
        }
        Map<String, Object> changed = new LinkedHashMap<>(a);
        Object refused = fillActivity(req, changed, false);
        if (refused != null) {
            return refused;
        }
        String file = req.get("activity[background]");
        if (file != null) {
            changed.put("cover", image("activity", a.get("id"), file));
        }
        a.keySet().retainAll(changed.keySet());
        a.putAll(changed);
        Map<String, Object> video = store.find("live_videos", "activity_id", a.get("id"));
        if (video != null) {
            video.put("title", a.get("title"));
        }
        return ask(req, "GET", "api/v2/activities/" + a.get("id"));
    }

    private Object deleteActivity(BackendServer.Request req) {
        Map<String, Object> me = me(req);
        Map<String, Object> a = activity(req);
        if (me == null) {
            return notLoggedIn();
        }
        if (a == null) {
            return fail("课程不存在");
        }
        if (!same(a.get("user_id"), me.get("user_id"))) {
            return fail("只能删除自己的课程");
        }
        if (HomeRoutes.status(a) == HomeRoutes.LIVE) {
            return fail("直播中的课程不能删除");
        }
        store.remove("activities", r -> r == a);
        store.remove("live_videos", v -> same(v.get("activity_id"), a.get("id")));
        store.remove("activity_subscriptions", s -> same(s.get("activity_id"), a.get("id")));
        return Json.obj("result", "ok", "message", "删除成功");
    }

    /** The lecturer ends their course: it is over, and its live video becomes its replay. */
    private Object finishActivity(BackendServer.Request req) {
        Map<String, Object> me = me(req);
        Map<String, Object> a = activity(req);
        if (me == null) {
            return notLoggedIn();
        }
        if (a == null || !same(a.get("user_id"), me.get("user_id"))) {
            return fail("课程不存在");
        }
        a.put("video_status", HomeRoutes.ENDED);
        Map<String, Object> video = store.find("live_videos", "activity_id", a.get("id"));
        if (video != null) {
            video.put("status", LiveRoutes.VOD);
        }
        return Json.obj("result", "ok");
    }

    /** A course in the shape of MyTrailerListBean.ActivitiesBean, as its lecturer sees it. */
    private Map<String, Object> activityJson(Map<String, Object> a, Map<String, Object> me) {
        int status = HomeRoutes.status(a);
        Map<String, Object> m = Json.pick(a, "id", "title", "user_id", "description");
        m.put("price", price(money(a.get("price"))));
        m.put("background", a.get("cover"));
        m.put("video_status", status);
        m.put("status", HomeRoutes.statusWord(a));
        m.put("publish_status", "published");
        m.put("media_type", a.get("media_type") == null ? "video" : a.get("media_type"));
        m.put("started_at", HomeRoutes.startedAt(a));
        m.put("popularity", num(a.get("popularity")));
        m.put("live_preview", Boolean.TRUE.equals(a.get("live_preview")));
        m.put("invitecoupon_switch", Boolean.TRUE.equals(a.get("invitecoupon_switch")));
        m.put("reservation_count", store.where("activity_subscriptions", s -> same(s.get("activity_id"), a.get("id"))).size());
        m.put("share_url", server.url() + "/pages/activity/" + a.get("id"));
        m.put("isinvited", me != null && same(a.get("lecturer_id"), me.get("user_id")) && !same(a.get("user_id"), me.get("user_id")));
        m.put("creator", creator(a.get("user_id")));
        Map<String, Object> u = store.find("users", "user_id", a.get("user_id"));
        m.put("user_nickname", u == null ? "" : u.get("nickname"));
        m.put("user_avatar", u == null ? "" : u.get("avatar"));
        Map<String, Object> col = store.find("columns", "id", a.get("column_id"));
        m.put("column", col == null ? Json.obj("title", "", "ctype", 0)
                : Json.obj("title", col.get("title"), "ctype", col.get("ctype") == null ? 1 : num(col.get("ctype"))));
        return m;
    }

    /** The signed-in lecturer's courses (theirs or ones they were invited to), newest first. */
    private Object myActivities(BackendServer.Request req, java.util.function.Predicate<Map<String, Object>> test) {
        Map<String, Object> me = me(req);
        if (me == null) {
            return notLoggedIn();
        }
        List<Map<String, Object>> rows = newestFirst(store.where("activities", a -> (same(a.get("user_id"), me.get("user_id"))
                || same(a.get("lecturer_id"), me.get("user_id"))) && test.test(a)));
        int size = req.getInt("pageSize", PAGE);
        return Json.obj("result", "ok", "activities", Json.page(rows, req.getInt("page", 1), size).stream()
                .map(a -> activityJson(a, me)).collect(Collectors.toList()));
    }

    /** A page of the user's courses that no column holds (those a column can take in), as a bare list. */
    private Object discreteActivities(BackendServer.Request req) {
        Object mine = myActivities(req, a -> a.get("column_id") == null);
        return mine instanceof Map && ((Map<?, ?>) mine).containsKey("activities") ? ((Map<?, ?>) mine).get("activities") : mine;
    }

    /** The text a share of the course carries on each channel. */
    private Object shareActivity(BackendServer.Request req) {
        Map<String, Object> a = activity(req);
        if (a == null) {
            return fail("课程不存在");
        }
        Map<String, Object> owner = store.find("users", "user_id", a.get("user_id"));
        String note = "\"" + (owner == null ? "" : owner.get("nickname")) + "\"向您推荐了一节人气好课";
        Map<String, Object> text = Json.obj("title", a.get("title"), "description", note,
                "url", server.url() + "/pages/activity/" + a.get("id"));
        return Json.obj("result", "ok", "wechat", text, "group", text, "weibo", text, "qq", text);
    }

    /** The lecturer names another lecturer to teach the course, with their share of it. */
    private Object inviteLecturer(BackendServer.Request req) {
        Map<String, Object> me = me(req);
        Map<String, Object> a = activity(req);
        if (me == null) {
            return notLoggedIn();
        }
        if (a == null || !same(a.get("user_id"), me.get("user_id"))) {
            return fail("课程不存在");
        }
        int lecturer = num(req.get("lecturer_id", req.get("user_id")));
        if (store.find("users", "user_id", lecturer) == null) {
            return fail("讲师不存在");
        }
        a.put("lecturer_id", lecturer);
        a.put("invited_scale", money(req.get("invited_scale", req.get("scale", "0"))));
        return Json.obj("result", "ok");
    }

    /** Who signed up for the course (ActivitiesReservationBean); only its lecturer may see it. */
    private Object reservations(BackendServer.Request req) {
        Map<String, Object> me = me(req);
        Map<String, Object> a = activity(req);
        if (me == null) {
            return notLoggedIn();
        }
        if (a == null || !same(a.get("user_id"), me.get("user_id"))) {
            return fail("课程不存在");
        }
        List<Map<String, Object>> members = new ArrayList<>();
        for (Map<String, Object> s : store.where("activity_subscriptions", s -> same(s.get("activity_id"), a.get("id")))) {
            Map<String, Object> u = store.find("users", "user_id", s.get("user_id"));
            if (u != null) {
                members.add(Json.obj("uid", String.valueOf(u.get("user_id")), "nickname", u.get("nickname"),
                        "avatar", u.get("avatar"), "phone_number", u.get("phone") == null ? "" : u.get("phone")));
            }
        }
        return Json.obj("result", "ok", "member_count", String.valueOf(members.size()),
                "members", Json.page(members, req.getInt("page", 1), 20));
    }

    /**
     * Memberships as the member list reads them (UserItemBean): mine=true, a row per member of my columns
     * with the member; else a row per column I joined with its lecturer.
     */
    private List<Map<String, Object>> members(BackendServer.Request req, boolean mine) {
        Map<String, Object> me = me(req);
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> s : store.table("column_subscriptions")) {
            Map<String, Object> c = store.find("columns", "id", s.get("column_id"));
            if (me == null || c == null || !same(mine ? c.get("user_id") : s.get("user_id"), me.get("user_id"))) {
                continue;
            }
            Map<String, Object> u = store.find("users", "user_id", mine ? s.get("user_id") : c.get("user_id"));
            if (u != null) {
                rows.add(Json.obj("user_id", u.get("user_id"), "uid", String.valueOf(u.get("user_id")), "nickname", u.get("nickname"),
                        "avatar", u.get("avatar"), "column", Json.obj("column_id", c.get("id"), "title", c.get("title"))));
            }
        }
        return rows;
    }

    /** The signed-in lecturer's member plan (MemberBean): price, period in months (0 for always), rules, description. */
    private Object memberSetting(BackendServer.Request req) {
        Map<String, Object> me = me(req);
        if (me == null) {
            return notLoggedIn();
        }
        if (req.get("price") != null) {
            Map<String, Object> plan = store.find("member_plans", "user_id", me.get("user_id"));
            if (plan == null) {
                plan = store.insert("member_plans", Json.obj("user_id", me.get("user_id")));
            }
            plan.put("price", money(req.get("price")));
            plan.put("period", num(req.get("period")));
            plan.put("rules", req.get("rules", ""));
            plan.put("description", req.get("description", ""));
        }
        return memberPlan(me.get("user_id"));
    }

    /** A lecturer's member plan as MemberBean reads it; one never set has no price yet. */
    private Map<String, Object> memberPlan(Object userId) {
        Map<String, Object> plan = store.find("member_plans", "user_id", userId);
        Map<String, Object> m = plan == null ? Json.obj("price", 0, "period", 0, "rules", "", "description", "")
                : Json.pick(plan, "price", "period", "rules", "description");
        m.put("result", "ok");
        m.put("share_url", server.url() + "/pages/member/" + userId);
        return m;
    }

    private Object memberStatus(BackendServer.Request req) {
        Map<String, Object> m = memberPlan(req.get("user_b"));
        m.put("followship", follows(req.get("user_a"), req.get("user_b")));
        return m;
    }

    /** Whether user a is among user b's followers. */
    private boolean follows(Object a, Object b) {
        Map<String, Object> u = store.find("users", "user_id", b);
        return u != null && u.get("followers") instanceof List && ((List<?>) u.get("followers")).stream().anyMatch(f -> same(f, a));
    }

    /** Lecturers one may invite to a course (users who are lecturers), paged; the list the app parses. */
    private Object lecturers(BackendServer.Request req) {
        Map<String, Object> me = me(req);
        String keyword = req.get("k", req.get("keyword", ""));
        List<Map<String, Object>> rows = store.where("users", u -> (Boolean.TRUE.equals(u.get("lecturer")) || num(u.get("user_level")) > 1)
                && (me == null || !same(u.get("user_id"), me.get("user_id")))
                && String.valueOf(u.get("nickname")).contains(keyword));
        return Json.obj("result", "ok", "lecturers", Json.page(rows, req.getInt("page", 1), PAGE).stream()
                .map(u -> {
                    Map<String, Object> m = Json.pick(u, "id:user_id", "user_id", "nickname", "avatar", "description", "user_level");
                    m.put("uid", String.valueOf(u.get("user_id")));
                    return m;
                }).collect(Collectors.toList()));
    }

    /** The page of the course a video belongs to: the live rooms' video of that id, else the course of that id. */
    private Object activityOfVideo(BackendServer.Request req) {
        Map<String, Object> video = store.find("live_videos", "id", req.get("video_id"));
        return ask(req, "GET", "api/v2/activities/" + (video == null ? req.get("video_id") : video.get("activity_id")));
    }

    /** A share of a course from its page (c: the channel) adds one to its popularity; the new popularity. */
    private Object increasePopularity(BackendServer.Request req) {
        Map<String, Object> a = activity(req);
        if (a == null) {
            return fail("课程不存在");
        }
        a.put("popularity", num(a.get("popularity")) + 1);
        return Json.obj("result", "ok", "popularity", String.valueOf(a.get("popularity")));
    }

    /** The signed-in user's own card (UserItemBean), or another user's (user_id) with its name and avatar. */
    private Object userInfo(BackendServer.Request req) {
        Map<String, Object> me = me(req);
        if (me == null) {
            return notLoggedIn();
        }
        if (req.get("user_id") != null && !same(req.get("user_id"), me.get("user_id"))) {
            Map<String, Object> other = store.find("users", "user_id", req.get("user_id"));
            return other == null ? fail("用户不存在") : Json.pick(other, "id:user_id", "nickname", "avatar", "description", "user_level");
        }
        Map<String, Object> m = Json.pick(me, "id:user_id", "nickname", "avatar", "description", "information:description",
                "background:avatar", "user_level", "phone");
        if (me.get("background") != null) {
            m.put("background", me.get("background"));
        }
        m.put("uid", String.valueOf(me.get("user_id")));
        m.put("coupon_count", store.where("coupon_receipts", r -> same(r.get("user_id"), me.get("user_id"))
                && !Boolean.TRUE.equals(r.get("used"))).size());
        m.put("followed", false);
        return m;
    }

    /** WeChat pushes to the followers: a few a day, counted per lecturer (PushCountBean). */
    private Object pushCount(BackendServer.Request req) {
        Map<String, Object> me = me(req);
        if (me == null) {
            return notLoggedIn();
        }
        int max = 3;
        long dayStart = now() - now() % 86400;
        int used = store.where("wechat_pushes", p -> same(p.get("user_id"), me.get("user_id")) && num(p.get("at")) >= dayStart).size();
        return Json.obj("result", "ok", "daily_max", max, "surplus", Math.max(0, max - used), "activity_weekly_max", 7,
                "column_weekly_max", 7, "interval_hours", 0, "notice", "每天最多推送" + max + "次");
    }

    private Object pushMessage(BackendServer.Request req) {
        Map<String, Object> me = me(req);
        if (me == null) {
            return notLoggedIn();
        }
        String type = req.get("push_type", "activity");
        Object target = "column".equals(type) ? store.find("columns", "id", req.get("push_id")) : store.find("activities", "id", req.get("push_id"));
        if (target == null) {
            return fail("推送的内容不存在");
        }
        long dayStart = now() - now() % 86400;
        if (store.where("wechat_pushes", p -> same(p.get("user_id"), me.get("user_id")) && num(p.get("at")) >= dayStart).size() >= 3) {
            return fail("今日推送次数已用完");
        }
        store.insert("wechat_pushes", Json.obj("user_id", me.get("user_id"), "push_id", num(req.get("push_id")), "push_type", type, "at", now()));
        return Json.obj("result", "ok", "message", "推送成功");
    }

    // ---- invitation cards ----

    /** The card data for a course or column (InvitingCardBean), with the inviter's QR code. */
    private Object cardInfo(BackendServer.Request req) {
        Map<String, Object> me = me(req);
        if (me == null) {
            return notLoggedIn();
        }
        boolean column = "column".equals(req.get("type"));
        Map<String, Object> target = store.find(column ? "columns" : "activities", "id", req.get("id"));
        if (target == null) {
            return fail(column ? "专栏不存在" : "课程不存在");
        }
        Map<String, Object> col = column ? target : store.find("columns", "id", target.get("column_id"));
        return Json.obj("result", "ok", "creator", Json.pick(creator(target.get("user_id")), "avatar", "nickname"),
                "started_at", column ? num(target.get("started_at")) : HomeRoutes.startedAt(target),
                "column_title", col == null ? "" : col.get("title"),
                "qrcode_url", "/images/qrcode/" + (column ? "column/" : "activity/") + target.get("id") + "-" + me.get("user_id") + ".png",
                "background", target.get("cover"), "wxlite", "0");
    }

    private Object selectTemplate(BackendServer.Request req) {
        Map<String, Object> me = me(req);
        if (me == null) {
            return notLoggedIn();
        }
        Object id = req.get("template_id", req.get("id"));
        if (store.find("ict_templates", "id", id) == null) {
            return fail("模板不存在");
        }
        store.remove("ict_selections", s -> same(s.get("user_id"), me.get("user_id")));
        store.insert("ict_selections", Json.obj("user_id", me.get("user_id"), "template_id", id));
        return Json.obj("result", "ok");
    }

    // ---- posts (exercises), submissions and comments ----

    private Map<String, Object> author(Object userId, Map<String, Object> me) {
        Map<String, Object> u = store.find("users", "user_id", userId);
        boolean followed = me != null && u != null && u.get("followers") instanceof List
                && ((List<?>) u.get("followers")).stream().anyMatch(f -> same(f, me.get("user_id")));
        return Json.obj("user_id", num(userId), "nickname", u == null ? "" : u.get("nickname"),
                "avatar", u == null ? "" : u.get("avatar"), "followed", followed);
    }

    private boolean praised(String type, Object id, Map<String, Object> me) {
        return me != null && !store.where("dynamic_praises", p -> type.equals(p.get("type")) && same(p.get("target_id"), id)
                && same(p.get("user_id"), me.get("user_id"))).isEmpty();
    }

    private int praises(String type, Object id) {
        return store.where("dynamic_praises", p -> type.equals(p.get("type")) && same(p.get("target_id"), id)).size();
    }

    /** A post in the shape of DynamicListBean (created_at in milliseconds, as the app formats it). */
    private Map<String, Object> exerciseJson(Map<String, Object> e, Map<String, Object> me) {
        Map<String, Object> m = Json.pick(e, "id", "title", "user_id", "content", "target_title");
        m.putAll(author(e.get("user_id"), me));
        m.put("target_id", num(e.get("target_id")));
        m.put("created_at", ((Number) e.get("created_at")).longValue() * 1000);
        m.put("praise_count", praises("exercise", e.get("id")));
        m.put("is_praise", praised("exercise", e.get("id"), me));
        m.put("finished_count", store.where("dynamic_submissions", s -> same(s.get("exercise_id"), e.get("id"))).size());
        return m;
    }

    /** A post's content: the JSON list of blocks (text, image, audio, video) the app builds. */
    private static boolean emptyContent(String content) {
        return blank(content) || content.replaceAll("\\s", "").equals("[]");
    }

    private Object createExercise(BackendServer.Request req) {
        Map<String, Object> me = me(req);
        if (me == null) {
            return notLoggedIn();
        }
        String title = req.get("title");
        String content = req.get("content");
        if (blank(title)) {
            return fail("请输入标题");
        }
        if (emptyContent(content)) {
            return fail("请输入内容");
        }
        Map<String, Object> e = Json.obj("user_id", me.get("user_id"), "title", title, "content", content, "created_at", now());
        Map<String, Object> target = "activity".equals(req.get("target_type")) ? store.find("activities", "id", req.get("target_id")) : null;
        if (target != null) {
            e.put("target_id", target.get("id"));
            e.put("target_title", target.get("title"));
        }
        store.insert("dynamic_exercises", e);
        return Json.obj("result", "ok", "data", Json.obj("id", e.get("id"), "title", title, "content", content));
    }

    private Object exercises(BackendServer.Request req) {
        Map<String, Object> me = me(req);
        Object userId = req.get("user_id", me == null ? null : String.valueOf(me.get("user_id")));
        List<Map<String, Object>> rows = newestFirst(store.where("dynamic_exercises", e -> same(e.get("user_id"), userId)));
        return Json.obj("result", "ok", "list", Json.page(rows, req.getInt("page", 1), PAGE).stream()
                .map(e -> exerciseJson(e, me)).collect(Collectors.toList()));
    }

    private Object exerciseInfo(BackendServer.Request req) {
        Map<String, Object> e = store.find("dynamic_exercises", "id", req.get("exercise_id"));
        if (e == null) {
            return fail("动态不存在");
        }
        return Json.obj("result", "ok", "data", exerciseJson(e, me(req)));
    }

    /** Removes a row of table that the signed-in user wrote (a post's author may also remove what's under it). */
    private Object deleteOwn(BackendServer.Request req, String table) {
        Map<String, Object> me = me(req);
        if (me == null) {
            return notLoggedIn();
        }
        Map<String, Object> row = store.find(table, "id", req.get("id"));
        if (row == null) {
            return fail("内容不存在");
        }
        Map<String, Object> post = "dynamic_submissions".equals(table) ? store.find("dynamic_exercises", "id", row.get("exercise_id")) : null;
        if (!same(row.get("user_id"), me.get("user_id")) && (post == null || !same(post.get("user_id"), me.get("user_id")))) {
            return fail("只能删除自己的内容");
        }
        store.remove(table, r -> r == row);
        if ("dynamic_exercises".equals(table)) {
            List<Object> subs = store.where("dynamic_submissions", s -> same(s.get("exercise_id"), row.get("id")))
                    .stream().map(s -> s.get("id")).collect(Collectors.toList());
            store.remove("dynamic_submissions", s -> same(s.get("exercise_id"), row.get("id")));
            store.remove("dynamic_comments", c -> subs.stream().anyMatch(id -> same(id, c.get("submission_id"))));
        } else if ("dynamic_submissions".equals(table)) {
            store.remove("dynamic_comments", c -> same(c.get("submission_id"), row.get("id")));
        }
        return Json.obj("result", "ok");
    }

    private Object praise(BackendServer.Request req, String type) {
        Map<String, Object> me = me(req);
        if (me == null) {
            return notLoggedIn();
        }
        Object id = req.get("target_id");
        if (store.find("exercise".equals(type) ? "dynamic_exercises" : "dynamic_submissions", "id", id) == null) {
            return fail("内容不存在");
        }
        store.remove("dynamic_praises", p -> type.equals(p.get("type")) && same(p.get("target_id"), id) && same(p.get("user_id"), me.get("user_id")));
        if ("confirm".equals(req.get("action"))) {
            store.insert("dynamic_praises", Json.obj("type", type, "target_id", num(id), "user_id", me.get("user_id")));
        }
        return Json.obj("result", "ok", "count", praises(type, id));
    }

    /** A reply under a post (grade 1 in PostCommentBean); its comments are grade 2. */
    private Object createSubmission(BackendServer.Request req) {
        Map<String, Object> me = me(req);
        if (me == null) {
            return notLoggedIn();
        }
        Map<String, Object> post = store.find("dynamic_exercises", "id", req.get("exercise_id"));
        if (post == null) {
            return fail("动态不存在");
        }
        if (emptyContent(req.get("content"))) {
            return fail("请输入内容");
        }
        Map<String, Object> s = store.insert("dynamic_submissions", Json.obj("exercise_id", post.get("id"), "user_id", me.get("user_id"),
                "content", req.get("content"), "created_at", now()));
        return Json.obj("result", "ok", "data", Json.obj("id", s.get("id"), "content", s.get("content")));
    }

    private Map<String, Object> commentJson(Map<String, Object> c, int grade, Map<String, Object> me) {
        Map<String, Object> m = Json.pick(c, "id", "user_id", "content");
        m.putAll(author(c.get("user_id"), me));
        m.put("grade", grade);
        m.put("created_at", ((Number) c.get("created_at")).longValue() * 1000);
        if (grade == 1) {
            m.put("submission_id", c.get("id"));
            m.put("exercise_id", c.get("exercise_id"));
            m.put("praise_count", praises("submission", c.get("id")));
            m.put("is_praise", praised("submission", c.get("id"), me));
            m.put("comment_count", store.where("dynamic_comments", x -> same(x.get("submission_id"), c.get("id"))).size());
        } else {
            m.put("submission_id", c.get("submission_id"));
            Map<String, Object> refer = store.find("users", "user_id", c.get("refer_commentator_id"));
            m.put("refer_id", num(c.get("refer_id")));
            m.put("refer_nickname", refer == null ? "" : refer.get("nickname"));
            m.put("refer_user_id", num(c.get("refer_commentator_id")));
        }
        return m;
    }

    /** A post's replies, each with its comments (PostCommentResult); filter "hot" puts the most praised first. */
    private Object submissions(BackendServer.Request req) {
        Map<String, Object> me = me(req);
        if (store.find("dynamic_exercises", "id", req.get("exercise_id")) == null) {
            return fail("动态不存在");
        }
        List<Map<String, Object>> subs = newestFirst(store.where("dynamic_submissions", s -> same(s.get("exercise_id"), req.get("exercise_id"))));
        if ("hot".equals(req.get("filter"))) {
            subs.sort(Comparator.comparingInt((Map<String, Object> s) -> praises("submission", s.get("id"))).reversed());
        }
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> s : Json.page(subs, req.getInt("page", 1), req.getInt("pageSize", PAGE))) {
            Map<String, Object> item = commentJson(s, 1, me);
            item.put("refer_comment_list", store.where("dynamic_comments", c -> same(c.get("submission_id"), s.get("id")))
                    .stream().map(c -> commentJson(c, 2, me)).collect(Collectors.toList()));
            list.add(item);
        }
        return Json.obj("result", "ok", "type", 1, "list", list);
    }

    /** A comment on a reply; with refer, an answer to another comment (its author is named). */
    private Object comment(BackendServer.Request req, boolean refer) {
        Map<String, Object> me = me(req);
        if (me == null) {
            return notLoggedIn();
        }
        Map<String, Object> sub = store.find("dynamic_submissions", "id", req.get("submission_id"));
        if (sub == null) {
            return fail("评论的内容不存在");
        }
        if (emptyContent(req.get("content"))) {
            return fail("请输入评论内容");
        }
        Map<String, Object> c = Json.obj("submission_id", sub.get("id"), "user_id", me.get("user_id"), "content", req.get("content"),
                "created_at", now());
        if (refer) {
            Map<String, Object> to = store.find("dynamic_comments", "id", req.get("refer_id"));
            if (to == null) {
                return fail("回复的评论不存在");
            }
            c.put("refer_id", to.get("id"));
            c.put("refer_commentator_id", to.get("user_id"));
        }
        store.insert("dynamic_comments", c);
        return Json.obj("result", "ok", "data", Json.obj("id", c.get("id"), "content", c.get("content")));
    }

    /** The comments under one reply, newest first. */
    private Object comments(BackendServer.Request req) {
        Map<String, Object> me = me(req);
        Map<String, Object> sub = store.find("dynamic_submissions", "id", req.get("submission_id"));
        if (sub == null) {
            return fail("评论的内容不存在");
        }
        List<Map<String, Object>> list = new ArrayList<>();
        List<Map<String, Object>> rows = newestFirst(store.where("dynamic_comments", c -> same(c.get("submission_id"), sub.get("id"))));
        for (Map<String, Object> c : Json.page(rows, req.getInt("page", 1), req.getInt("pageSize", PAGE))) {
            list.add(commentJson(c, 2, me));
        }
        return Json.obj("result", "ok", "type", 2, "list", list);
    }

    /** A file (the request's part) the app uploads before it names it in a post, a form or a description: answered with its URL under dir. */
    private Object upload(BackendServer.Request req, String part, String dir) {
        Map<String, Object> me = me(req);
        if (me == null) {
            return notLoggedIn();
        }
        String file = req.get(part);
        if (blank(file)) {
            return fail("没有文件");
        }
        Map<String, Object> up = store.insert("uploads", Json.obj("user_id", me.get("user_id"), "name", file));
        return Json.obj("result", "ok", "url", dir + up.get("id") + "/" + file);
    }

    // ---- becoming a lecturer, the lecturer centre, feedback ----

    /** proposal_status: 2 approved (a lecturer), 1 in review, -1 refused, 0 never applied. */
    private Object applyState(BackendServer.Request req) {
        Map<String, Object> me = me(req);
        if (me == null) {
            return notLoggedIn();
        }
        Map<String, Object> app = store.find("lecturer_applications", "user_id", me.get("user_id"));
        int status = Boolean.TRUE.equals(me.get("lecturer")) || num(me.get("user_level")) > 1 ? 2
                : app == null ? 0 : num(app.get("status"));
        Map<String, Object> strict = store.find("switches", "name", "strict_level");
        return Json.obj("result", "ok", "proposal_status", status, "strict_level", strict == null ? 1 : num(strict.get("value")),
                "phone", me.get("phone") == null ? "" : me.get("phone"), "user_level", num(me.get("user_level")));
    }

    /** The lecturer application form: a first application with a valid SMS code makes the user a lecturer. */
    private Object apply(BackendServer.Request req) {
        Map<String, Object> me = me(req);
        if (me == null) {
            return notLoggedIn();
        }
        for (String field : new String[]{"realname", "reason", "classification", "phone", "vcode"}) {
            if (blank(req.get(field))) {
                return fail("请填写完整的申请信息");
            }
        }
        String phone = req.get("phone");
        Map<String, Object> sms = store.find("sms_codes", "phone", phone);
        if (sms == null || !req.get("vcode").equals(String.valueOf(sms.get("code")))) {
            return fail("验证码错误");
        }
        store.remove("sms_codes", c -> c == sms);
        Map<String, Object> earlier = store.find("lecturer_applications", "user_id", me.get("user_id"));
        boolean first = earlier == null && !Boolean.TRUE.equals(me.get("lecturer"));
        Map<String, Object> app = earlier != null ? earlier : store.insert("lecturer_applications", Json.obj("user_id", me.get("user_id")));
        for (String field : new String[]{"realname", "idcard_type", "idcard_no", "idcard_front", "reason", "classification",
                "subclass", "wechat", "tiktok", "phone", "organization"}) {
            app.put(field, req.get(field));
        }
        app.put("status", first ? 2 : 1);
        if (first) {
            me.put("lecturer", true);
            me.put("user_level", Math.max(2, num(me.get("user_level"))));
        }
        return Json.obj("result", "ok", "first_apply", first, "reason", "");
    }

    /** The user's own nickname and introduction (the live room's name and description), or a new avatar or background picture. */
    private Object updateUser(BackendServer.Request req) {
        Map<String, Object> me = me(req);
        if (me == null) {
            return notLoggedIn();
        }
        if (req.get("user[nickname]") != null) {
            if (blank(req.get("user[nickname]"))) {
                return fail("昵称不能为空");
            }
            me.put("nickname", req.get("user[nickname]"));
        }
        if (req.get("user[description]") != null) {
            me.put("description", req.get("user[description]"));
        }
        for (String picture : new String[]{"avatar", "background"}) {
            String file = req.get("user[" + picture + "_file]");
            if (!blank(file)) {
                Map<String, Object> up = store.insert("uploads", Json.obj("user_id", me.get("user_id"), "name", file));
                me.put(picture, "/images/" + picture + "/upload/" + up.get("id") + "/" + file);
            }
        }
        return Json.obj("result", "ok");
    }

    /** DailyDataBean: today's and all income from the lecturer's paid orders (refunds left out), course and order counts. */
    private Object dailyData(BackendServer.Request req) {
        Map<String, Object> me = me(req);
        if (me == null) {
            return notLoggedIn();
        }
        long dayStart = now() - now() % 86400;
        double today = 0, total = 0;
        int count = 0;
        for (Map<String, Object> o : store.table("orders")) {
            int status = num(o.get("order_status"));
            if (status < CourseRoutes.PAID || status == CourseRoutes.REFUNDED || !same(o.get("vender_id"), me.get("user_id"))) {
                continue;
            }
            double amount = money(o.get("amount"));
            total += amount;
            count++;
            if (num(o.get("paid_at")) >= dayStart) {
                today += amount;
            }
        }
        int courses = store.where("activities", a -> same(a.get("user_id"), me.get("user_id"))).size();
        return Json.obj("result", "ok", "today_income", price(today), "total_income", price(total),
                "activities_count", String.valueOf(courses), "orders_count", String.valueOf(count));
    }

    /** LecturerCenterBean: the lecturer's card and figures, and the service contacts. */
    private Object lecturerCentre(BackendServer.Request req) {
        Map<String, Object> me = me(req);
        if (me == null) {
            return notLoggedIn();
        }
        @SuppressWarnings("unchecked")
        Map<String, Object> daily = (Map<String, Object>) dailyData(req);
        double withdrawn = store.where("cash_applies", c -> same(c.get("user_id"), me.get("user_id")))
                .stream().mapToDouble(c -> money(c.get("amount"))).sum();
        Map<String, Object> info = Json.obj("avatar", me.get("avatar"), "nickname", me.get("nickname"),
                "total_income", daily.get("total_income"), "today_income", daily.get("today_income"),
                "money_income", price(Math.max(0, money(daily.get("total_income")) - withdrawn)),
                "activities_count", daily.get("activities_count"),
                "fans_count", String.valueOf(me.get("followers") instanceof List ? ((List<?>) me.get("followers")).size() : 0),
                "columns_count", String.valueOf(store.where("columns", c -> same(c.get("user_id"), me.get("user_id"))).size()),
                "guide", null);
        Map<String, Object> c = store.table("customer_service").isEmpty() ? Json.obj() : store.table("customer_service").get(0);
        return Json.obj("result", "ok", "info", info, "contactrrj", Json.obj(
                "weixin", Json.obj("label", c.get("weixin_label"), "info", c.get("weixin"), "qrcode", c.get("qrcode")),
                "cooperation", Json.obj("label", c.get("cooperation_label"), "info", c.get("cooperation"))));
    }

    private Object feedback(BackendServer.Request req) {
        String content = req.get("content");
        if (blank(content)) {
            return fail("反馈内容不能为空");
        }
        Map<String, Object> me = me(req);
        store.insert("feedbacks", Json.obj("user_id", me == null ? null : me.get("user_id"), "content", content, "created_at", now()));
        return Json.obj("result", "ok");
    }

    // ---- columns and training camps ----

    /** A column in the shape of ColumnBean.ColumnsBean. */
    private Map<String, Object> columnJson(Map<String, Object> c) {
        Map<String, Object> m = Json.pick(c, "id", "title", "description", "notes", "crowd", "user_id");
        m.put("background", c.get("cover"));
        m.put("price", price(money(c.get("price"))));
        m.put("ctype", c.get("ctype") == null ? 1 : num(c.get("ctype")));
        m.put("period", num(c.get("period")));
        m.put("status", c.get("status") == null ? 1 : num(c.get("status")));
        m.put("share_scale", money(c.get("share_scale")));
        m.put("max_subscription", num(c.get("max_subscription")));
        m.put("started_at", num(c.get("started_at")));
        m.put("subscribe_end_at", num(c.get("subscribe_end_at")));
        m.put("stopped_at", num(c.get("stopped_at")));
        m.put("subscriptions", store.where("column_subscriptions", s -> same(s.get("column_id"), c.get("id"))).size());
        m.put("activities_count", CourseRoutes.lessons(store, c).size());
        m.put("activity_allow_buy", !Boolean.FALSE.equals(c.get("activity_allow_buy")));
        m.put("share_url", server.url() + "/pages/column/" + c.get("id"));
        m.put("creator", creator(c.get("user_id")));
        Map<String, Object> lecturer = store.find("users", "user_id", c.get("lecturer_id"));
        m.put("lecturer", lecturer == null ? Json.obj("user_id", 0, "nickname", "", "invited_scale", 0)
                : Json.obj("user_id", lecturer.get("user_id"), "nickname", lecturer.get("nickname"), "invited_scale", money(c.get("invited_scale"))));
        return m;
    }

    /** A user's columns (the signed-in user's when none is named), newest first; keyword narrows by title. */
    private Object columns(BackendServer.Request req) {
        Map<String, Object> me = me(req);
        Object userId = req.get("user_id", me == null ? null : String.valueOf(me.get("user_id")));
        String keyword = req.get("keyword", "");
        List<Map<String, Object>> rows = newestFirst(store.where("columns", c -> same(c.get("user_id"), userId)
                && String.valueOf(c.get("title")).contains(keyword)));
        return Json.obj("result", "ok", "columns", Json.page(rows, req.getInt("page", 1), req.getInt("pageSize", PAGE)).stream()
                .map(this::columnJson).collect(Collectors.toList()));
    }

    /** Create (id null) or change a column or training camp (ctype 5) of the signed-in lecturer. */
    private Object saveColumn(BackendServer.Request req, String id) {
        Map<String, Object> me = me(req);
        if (me == null) {
            return notLoggedIn();
        }
        Map<String, Object> c = id == null ? new LinkedHashMap<>() : store.find("columns", "id", id);
        if (c == null) {
            return fail("专栏不存在");
        }
        if (id != null && !same(c.get("user_id"), me.get("user_id"))) {
            return fail("只能修改自己的专栏");
        }
        Map<String, Object> changed = new LinkedHashMap<>(c);
        for (String f : new String[]{"title", "description", "notes", "crowd"}) {
            if (req.get(f) != null) {
                changed.put(f, req.get(f));
            }
        }
        if (blank(changed.get("title") == null ? null : String.valueOf(changed.get("title")))) {
            return fail("专栏标题不能为空");
        }
        if (req.get("price") != null) {
            if (money(req.get("price")) <= 0) {
                return fail("专栏价格不能为空");
            }
            changed.put("price", money(req.get("price")));
        }
        for (String f : new String[]{"period", "ctype", "max_subscription", "started_at", "subscribe_end_at", "stopped_at"}) {
            if (req.get(f) != null) {
                changed.put(f, num(req.get(f)));
            }
        }
        if (req.get("share_scale") != null) {
            changed.put("share_scale", money(req.get("share_scale")));
        }
        if (truthy(req.get("has_lecturer")) && num(req.get("lecturer_id")) > 0) {
            changed.put("lecturer_id", num(req.get("lecturer_id")));
            changed.put("invited_scale", money(req.get("invited_scale")));
        } else if ("false".equals(req.get("has_lecturer"))) {
            changed.remove("lecturer_id");
        }
        if (req.get("activity_allow_buy") != null) {
            changed.put("activity_allow_buy", truthy(req.get("activity_allow_buy")));
        }
        if (id == null && req.get("background") == null && blank(req.get("background_url"))) {
            return fail("请上传专栏海报");
        }
        c.putAll(changed);
        if (id == null) {
            c.put("user_id", me.get("user_id"));
            c.put("channel_id", me.get("channel_id") == null ? 1 : me.get("channel_id"));
            c.put("status", 1);
            store.insert("columns", c);
        }
        if (req.get("background") != null) {
            c.put("cover", image("column", c.get("id"), req.get("background")));
        } else if (!blank(req.get("background_url"))) {
            c.put("cover", req.get("background_url"));
        }
        for (String a : req.get("activity_ids", "").split(",")) {
            Map<String, Object> course = store.find("activities", "id", a.trim());
            if (course != null && same(course.get("user_id"), me.get("user_id"))) {
                course.put("column_id", c.get("id"));
            }
        }
        Map<String, Object> answer = columnJson(c);
        answer.put("result", "ok");
        answer.put("message", id == null ? "创建成功" : "保存成功");
        answer.put("column", columnJson(c));
        return answer;
    }

    private Map<String, Object> ownColumn(BackendServer.Request req, Map<String, Object> me) {
        Map<String, Object> c = store.find("columns", "id", req.get("columnId"));
        return c != null && same(c.get("user_id"), me.get("user_id")) ? c : null;
    }

    /** A column with buyers stays (they paid for it); an unsold one is removed and its courses stand alone. */
    private Object deleteColumn(BackendServer.Request req) {
        Map<String, Object> me = me(req);
        if (me == null) {
            return notLoggedIn();
        }
        Map<String, Object> c = ownColumn(req, me);
        if (c == null) {
            return fail("专栏不存在");
        }
        if (!store.where("column_subscriptions", s -> same(s.get("column_id"), c.get("id"))).isEmpty()) {
            return fail("已有学员购买的专栏不能删除");
        }
        store.remove("columns", r -> r == c);
        store.where("activities", a -> same(a.get("column_id"), c.get("id"))).forEach(a -> a.remove("column_id"));
        return Json.obj("result", "ok");
    }

    /** The lecturer's courses named in activity_ids ("5,9,") join the column or class that owner finds (key names it). */
    private Object addCourses(BackendServer.Request req, Owner owner, String key, String missing) {
        Map<String, Object> me = me(req);
        if (me == null) {
            return notLoggedIn();
        }
        Map<String, Object> c = owner.find(req, me);
        if (c == null) {
            return fail(missing);
        }
        int added = 0;
        for (String id : req.get("activity_ids", "").split(",")) {
            Map<String, Object> a = store.find("activities", "id", id.trim());
            if (a != null && same(a.get("user_id"), me.get("user_id"))) {
                a.put(key, c.get("id"));
                added++;
            }
        }
        return added == 0 ? fail("请选择要添加的课程") : Json.obj("result", "ok", "count", added);
    }

    private Object removeCourse(BackendServer.Request req, Owner owner, String key, String notIn) {
        Map<String, Object> me = me(req);
        if (me == null) {
            return notLoggedIn();
        }
        Map<String, Object> c = owner.find(req, me);
        Map<String, Object> a = store.find("activities", "id", req.get("activity_id"));
        if (c == null || a == null || !same(a.get(key), c.get("id"))) {
            return fail(notIn);
        }
        a.remove(key);
        return Json.obj("result", "ok");
    }

    /** Finds the lecturer's own column or class that the request names; null if it isn't his. */
    private interface Owner {
        Map<String, Object> find(BackendServer.Request req, Map<String, Object> me);
    }

    // ---- private teaching ----

    private Map<String, Object> privateTeachJson(Map<String, Object> p) {
        Map<String, Object> m = Json.pick(p, "title", "description", "syllabus", "classname", "status");
        m.put("id", String.valueOf(p.get("id")));
        m.put("background", p.get("cover"));
        m.put("price", price(money(p.get("price"))));
        m.put("student_number", String.valueOf(num(p.get("student_number"))));
        m.put("lesson_number", String.valueOf(num(p.get("lesson_number"))));
        m.put("max_active_classes", String.valueOf(num(p.get("max_active_classes"))));
        m.put("share_scale", money(p.get("share_scale")));
        m.put("auto_finish", Boolean.TRUE.equals(p.get("auto_finish")));
        m.put("subscriptions", String.valueOf(store.where("private_teach_orders", o -> same(o.get("pt_id"), p.get("id"))).size()));
        m.put("class_number", String.valueOf(CourseRoutes.classNumber(store, p.get("id"))));
        m.put("share_url", server.url() + "/pages/privateteach/" + p.get("id"));
        Map<String, Object> cr = creator(p.get("user_id"));
        m.put("creator", cr);
        return m;
    }

    private Object savePrivateTeach(BackendServer.Request req, String id) {
        Map<String, Object> me = me(req);
        if (me == null) {
            return notLoggedIn();
        }
        Map<String, Object> p = id == null ? new LinkedHashMap<>() : store.find("private_teaches", "id", id);
        if (p == null || id != null && !same(p.get("user_id"), me.get("user_id"))) {
            return Json.obj("result", "fail", "message", "课程不存在");
        }
        Map<String, Object> changed = new LinkedHashMap<>(p);
        for (String f : new String[]{"title", "description", "syllabus", "classname"}) {
            if (req.get(f) != null) {
                changed.put(f, req.get(f));
            }
        }
        if (blank(changed.get("title") == null ? null : String.valueOf(changed.get("title")))) {
            return Json.obj("result", "fail", "message", "请填写课程标题");
        }
        for (String f : new String[]{"student_number", "lesson_number", "max_active_classes"}) {
            if (req.get(f) != null) {
                changed.put(f, num(req.get(f)));
            }
        }
        if (req.get("price") != null) {
            changed.put("price", money(req.get("price")));
        }
        if (req.get("share_scale") != null) {
            changed.put("share_scale", money(req.get("share_scale")));
        }
        if (req.get("auto_finish") != null) {
            changed.put("auto_finish", truthy(req.get("auto_finish")));
        }
        if (money(changed.get("price")) <= 0) {
            return Json.obj("result", "fail", "message", "请填写课程价格");
        }
        p.putAll(changed);
        if (id == null) {
            p.put("user_id", me.get("user_id"));
            p.put("status", 1);
            store.insert("private_teaches", p);
        }
        if (req.get("background") != null) {
            p.put("cover", image("privateteach", p.get("id"), req.get("background")));
        } else if (!blank(req.get("background_url"))) {
            p.put("cover", req.get("background_url"));
        }
        return Json.obj("result", "ok", "message", "保存成功", "privateteach", privateTeachJson(p));
    }

    /** The private teaching's classes that have students, newest first, each with its students' avatars. */
    private Object lecturingClasses(BackendServer.Request req) {
        List<Object> classes = new ArrayList<>();
        for (Map<String, Object> k : store.where("private_teach_classes", c -> same(c.get("pt_id"), req.get("id")))) {
            List<Object> students = new ArrayList<>();
            for (Map<String, Object> o : store.where("private_teach_orders", o -> same(o.get("class_id"), k.get("id")))) {
                Map<String, Object> u = store.find("users", "user_id", o.get("user_id"));
                students.add(Json.obj("avatar", u == null ? "" : u.get("avatar")));
            }
            if (!students.isEmpty()) {
                classes.add(0, Json.obj("id", String.valueOf(k.get("id")), "name", k.get("name"), "real_student",
                        String.valueOf(students.size()), "max_student", String.valueOf(num(k.get("max_student"))), "students", students));
            }
        }
        return Json.obj("result", "ok", "classes", classes);
    }

    private Object privateTeach(BackendServer.Request req) {
        Map<String, Object> p = store.find("private_teaches", "id", req.get("id"));
        if (p == null) {
            return Json.obj("result", "fail", "message", "课程不存在");
        }
        return Json.obj("result", "ok", "privateteach", privateTeachJson(p));
    }

    /**
     * MyPrivateTeaBean: the user's private teaching courses; "sales" only the ones on sale; pttype
     * "one" the one-to-one courses (one student), "many" the small classes; keyword narrows by title.
     */
    private Object privateTeachList(BackendServer.Request req, boolean onSale) {
        Map<String, Object> me = me(req);
        Object userId = req.get("user_id", me == null ? null : String.valueOf(me.get("user_id")));
        String type = req.get("pttype", "");
        List<Map<String, Object>> rows = newestFirst(store.where("private_teaches", p -> same(p.get("user_id"), userId)
                && (!onSale || num(p.get("status")) == 1)
                && (!"one".equals(type) || num(p.get("student_number")) == 1)
                && (!"many".equals(type) || num(p.get("student_number")) != 1)
                && String.valueOf(p.get("title")).contains(req.get("keyword", ""))));
        return Json.obj("result", "ok", "list", Json.page(rows, req.getInt("page", 1), PAGE).stream().map(p -> {
            Map<String, Object> m = Json.pick(p, "title", "status");
            m.put("id", num(p.get("id")));
            m.put("background", p.get("cover"));
            m.put("price", price(money(p.get("price"))));
            m.put("lesson_number", num(p.get("lesson_number")));
            m.put("student_number", num(p.get("student_number")));
            m.put("subscriptions", String.valueOf(store.where("private_teach_orders", o -> same(o.get("pt_id"), p.get("id"))).size()));
            m.put("class_number", String.valueOf(CourseRoutes.classNumber(store, p.get("id"))));
            m.put("binding", false);
            m.put("creator", Json.obj("user_id", num(p.get("user_id"))));
            return m;
        }).collect(Collectors.toList()));
    }

    private Object deletePrivateTeach(BackendServer.Request req) {
        Map<String, Object> me = me(req);
        if (me == null) {
            return notLoggedIn();
        }
        Map<String, Object> p = store.find("private_teaches", "id", req.get("id"));
        if (p == null || !same(p.get("user_id"), me.get("user_id"))) {
            return fail("课程不存在");
        }
        if (!store.where("private_teach_orders", o -> same(o.get("pt_id"), p.get("id"))).isEmpty()) {
            return fail("已有学员的课程不能删除");
        }
        store.remove("private_teaches", r -> r == p);
        return Json.obj("result", "ok");
    }

    /** The class, when it belongs to a private teaching course of the lecturer; else null. */
    private Map<String, Object> ownClass(BackendServer.Request req, Map<String, Object> me) {
        Map<String, Object> k = store.find("private_teach_classes", "id", req.get("classId"));
        Map<String, Object> p = k == null ? null : store.find("private_teaches", "id", k.get("pt_id"));
        return p != null && same(p.get("user_id"), me.get("user_id")) ? k : null;
    }

    /** Puts the course on sale or takes it off (status 1 / 0). */
    private Object shelfPrivateTeach(BackendServer.Request req) {
        Map<String, Object> me = me(req);
        if (me == null) {
            return notLoggedIn();
        }
        Map<String, Object> p = store.find("private_teaches", "id", req.get("id"));
        if (p == null || !same(p.get("user_id"), me.get("user_id"))) {
            return fail("课程不存在");
        }
        p.put("status", num(p.get("status")) == 1 ? 0 : 1);
        return Json.obj("result", "ok", "status", num(p.get("status")));
    }

    // ---- paid services ----

    /** A service in the shape of ServiceBean. */
    private Map<String, Object> serviceJson(Map<String, Object> s) {
        Map<String, Object> m = Json.pick(s, "id", "title", "description", "unit", "place", "notice", "time_at", "user_id");
        m.put("price", price(money(s.get("price"))));
        m.put("background", s.get("cover"));
        m.put("service_mode", num(s.get("service_mode")));
        m.put("total_number", String.valueOf(s.get("total_number") == null ? 1 : num(s.get("total_number"))));
        m.put("sold_number", String.valueOf(store.where("orders", o -> "service".equals(o.get("target_type"))
                && same(o.get("target_id"), s.get("id")) && num(o.get("order_status")) >= CourseRoutes.PAID).size()));
        m.put("status", s.get("status") == null ? 1 : num(s.get("status")));
        m.put("share_url", server.url() + "/pages/service/" + s.get("id"));
        Map<String, Object> u = store.find("users", "user_id", s.get("user_id"));
        m.put("nickname", u == null ? "" : u.get("nickname"));
        m.put("avatar", u == null ? "" : u.get("avatar"));
        Map<String, Object> cr = creator(s.get("user_id"));
        cr.put("user_id", String.valueOf(s.get("user_id")));
        m.put("creator", cr);
        return m;
    }

    /** A user's services (the signed-in user's when none is named), newest first; keyword narrows by title: a JSON array. */
    private List<Map<String, Object>> services(BackendServer.Request req) {
        Map<String, Object> me = me(req);
        Object userId = req.get("user_id", me == null ? null : String.valueOf(me.get("user_id")));
        List<Map<String, Object>> rows = newestFirst(store.where("services", s -> same(s.get("user_id"), userId)
                && String.valueOf(s.get("title")).contains(req.get("keyword", ""))));
        return Json.page(rows, req.getInt("page", 1), PAGE).stream().map(this::serviceJson).collect(Collectors.toList());
    }

    /** Create (id null) or change a service from its service[...] form. */
    private Object saveService(BackendServer.Request req, String id) {
        Map<String, Object> me = me(req);
        if (me == null) {
            return notLoggedIn();
        }
        Map<String, Object> s = id == null ? new LinkedHashMap<>() : store.find("services", "id", id);
        if (s == null || id != null && !same(s.get("user_id"), me.get("user_id"))) {
            return new BackendServer.Reply(404, fail("服务不存在"));
        }
        Map<String, Object> changed = new LinkedHashMap<>(s);
        for (String f : new String[]{"title", "description", "unit", "place", "notice", "time_at"}) {
            if (req.get("service[" + f + "]") != null) {
                changed.put(f, req.get("service[" + f + "]"));
            }
        }
        if (req.get("service[price]") != null) {
            changed.put("price", money(req.get("service[price]")));
        }
        if (req.get("service[service_mode]") != null) {
            changed.put("service_mode", num(req.get("service[service_mode]")));
        }
        if (req.get("service[total_number]") != null) {
            changed.put("total_number", num(req.get("service[total_number]")));
        }
        if (blank(changed.get("title") == null ? null : String.valueOf(changed.get("title")))
                || money(changed.get("price")) <= 0) {
            return new BackendServer.Reply(422, fail("请填写服务名称和价格"));
        }
        if (id == null && req.get("service[background]") == null) {
            return new BackendServer.Reply(422, fail("请上传专题海报"));
        }
        s.putAll(changed);
        if (id == null) {
            s.put("user_id", me.get("user_id"));
            s.put("status", 1);
            store.insert("services", s);
        }
        if (req.get("service[background]") != null) {
            s.put("cover", image("service", s.get("id"), req.get("service[background]")));
        }
        Map<String, Object> answer = serviceJson(s);
        answer.put("result", "ok");
        return answer;
    }

    private Object deleteService(BackendServer.Request req) {
        Map<String, Object> me = me(req);
        if (me == null) {
            return notLoggedIn();
        }
        Map<String, Object> s = store.find("services", "id", req.get("serviceId"));
        if (s == null || !same(s.get("user_id"), me.get("user_id"))) {
            return fail("服务不存在");
        }
        store.remove("services", r -> r == s);
        store.where("activities", a -> same(a.get("service_id"), s.get("id"))).forEach(a -> a.put("service_id", 0));
        return Json.obj("result", "ok");
    }

    /** Puts the service on sale or takes it off; answers the new status (1 on sale). */
    private Object shelfService(BackendServer.Request req) {
        Map<String, Object> me = me(req);
        if (me == null) {
            return notLoggedIn();
        }
        Map<String, Object> s = store.find("services", "id", req.get("serviceId"));
        if (s == null || !same(s.get("user_id"), me.get("user_id"))) {
            return fail("服务不存在");
        }
        s.put("status", (s.get("status") == null ? 1 : num(s.get("status"))) == 1 ? 0 : 1);
        return Json.obj("result", "ok", "status", String.valueOf(s.get("status")));
    }
}
