// Backend replacement (see BackendServer): columns, courses and purchases: a column's page, its
// lessons and subscription state; a course (activity) page, its password and enrolment; coupons;
// checkout and a lecturer's rewards (orders and payment charges, which stay unpaid until the payment
// provider reports the charge paid); the purchased lists; private-teaching courses; services; and the
// buyer's and the seller's orders with refunds and evaluations.
package backend;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Predicate;
import java.util.stream.Collectors;

final class CourseRoutes {

    /** A private-teaching class as the class screens read its status: taking students, then full and being taught. */
    static final int RECRUITING = 0, LECTURING = 1;

    /**
     * order_status as the order screens read it: 0 unpaid, 1 paid, 2 the seller confirmed, 3 the
     * buyer confirmed, 4 closed (both evaluated); -1 refund asked, -3 refund refused, -4 refunded.
     */
    static final int UNPAID = 0, PAID = 1, CONFIRMED = 2, RECEIVED = 3, CLOSED = 4,
            REFUNDING = -1, REFUND_REFUSED = -3, REFUNDED = -4;

    private static final int PAGE = 10;

    private final BackendServer server;
    private final Store store;

    CourseRoutes(BackendServer server) {
        this.server = server;
        this.store = server.store;
    }

    static void register(BackendServer server) {
        CourseRoutes c = new CourseRoutes(server);
        // columns
        server.route("GET", "api/v2/columns/subscribed", c::subscribedColumns);
        server.route("GET", "api/v2/columns/{id}", c::column);
        server.route("GET", "api/v2/columns/{id}/is_subscribed", c::columnSubscribed);
        server.route("GET", "api/v2/columns/{id}/activities", req -> c.columnActivities(req, a -> true));
        server.route("GET", "api/v2/columns/{id}/prevue_activities", req -> c.columnActivities(req, a -> HomeRoutes.status(a) != HomeRoutes.ENDED));
        server.route("GET", "api/v2/columns/{id}/finished_activities", req -> c.columnActivities(req, a -> HomeRoutes.status(a) == HomeRoutes.ENDED));
        server.route("GET", "api/v2/columns/{id}/last_activity", c::lastActivity);
        server.route("GET", "api/v2/columns/{id}/audio/playlist", c::audioPlaylist);
        // a course (activity): its page, its lecturer's counts, access, password and sign-up
        server.route("GET", "api/v2/activities/{id}", c::activityPage);
        server.route("GET", "api/v2/users/{id}/extra", c::lecturerCounts);
        server.route("POST", "api/v3/activities/{id}/accessible", c::accessible);
        server.route("GET", "api/v3/activities/{id}/validate", c::validatePassword);
        server.route("POST", "api/v3/activities/{id}/reservation", c::reserve);
        server.route("POST", "api/v3/activities/{id}/reservation/delete", c::unreserve);
        server.route("GET", "api/v3/activities/{id}/is_pay", c::isPaid);
        // coupons a buyer can use on a column or a course, and the ones they can't
        server.route("GET", "api/v2/coupons/codes", req -> c.coupons(req, true));
        server.route("GET", "api/v2/coupons/codes/other", req -> c.coupons(req, false));
        // checkout
        server.route("GET", "api/v3/users/{id}/contactShip", c::contactShip);
        server.route("GET", "api/v2/order/last_order", c::lastOrder);
        server.route("POST", "api/v2/order", c::createOrder);
        server.route("POST", "api/v2/pay/charge", c::charge);
        server.route("POST", "api/v3/pay/reward", c::reward);
        server.route("POST", "notify/charges/{id}", c::chargeNotified);
        // the purchased lists
        server.route("GET", "api/v3/activities/subscribed", c::subscribedActivities);
        server.route("GET", "api/v2/services/subscribed", c::subscribedServices);
        server.route("GET", "api/v3/privateteach/class/subscribed", c::subscribedClasses);
        // a private-teaching course as its students see it: enrolment and its classes
        server.route("GET", "api/v3/privateteach/{id}/is_subscribed", req -> {
            Map<String, Object> pt = c.store.find("private_teaches", "id", req.get("id"));
            return pt != null && c.studentOf(c.viewer(req), pt) != null ? BackendServer.ok() : Json.obj("result", "fail", "message", "未报名");
        });
        server.route("GET", "api/v3/privateteach/{id}/class/recruiting", req -> c.classDetail(req, false));
        server.route("GET", "api/v3/privateteach/{id}/class/subscribed", req -> c.classDetail(req, true));
        server.route("GET", "api/v3/privateteach/{id}/class/all", c::allClasses);
        // one class: its page, its students, its lessons, and whether the viewer is one of its students
        server.route("GET", "api/v3/privateteach/class/{id}/show", c::classPage);
        server.route("GET", "api/v3/privateteach/class/{id}/students", c::classStudents);
        server.route("GET", "api/v3/privateteach/class/{id}/activities", c::classLessons);
        server.route("GET", "api/v3/privateteach/class/{id}/is_student", req -> {
            Map<String, Object> cls = c.store.find("private_teach_classes", "id", req.get("id"));
            Map<String, Object> user = c.viewer(req);
            return cls != null && user != null && c.students(cls).stream().anyMatch(s -> same(s.get("user_id"), user.get("user_id")))
                    ? BackendServer.ok() : Json.obj("result", "fail", "message", "不是该班学员");
        });
        // the gifts the viewer bought of a column or a course, to give by a shared link
        server.route("GET", "api/v3/given/column/{id}/ungiven", req -> c.ungiven(req, "column"));
        server.route("GET", "api/v3/given/activity/{id}/ungiven", req -> c.ungiven(req, "activity"));
        // services
        server.route("GET", "api/v2/services/{id}", c::service);
        server.route("POST", "api/v3/contactships/update", c::updateContact);
        server.route("POST", "api/v2/order/create", c::createServiceOrder);
        // orders: the buyer's and the seller's lists, one order, and what each side does with it
        server.route("GET", "api/v2/order/info", req -> c.order(req, "order_no", req.get("order_no")));
        server.route("GET", "api/v2/order/message", c::orderCounts);
        for (String side : new String[] {"buyer", "vender"}) {
            server.route("GET", "api/v2/order/" + side + "_orders", req -> c.orders(req, side, o -> true));
            server.route("GET", "api/v2/order/" + side + "_unconfirmed", req -> c.orders(req, side, CourseRoutes::unconfirmed));
            server.route("GET", "api/v2/order/" + side + "_unevaluated", req -> c.orders(req, side, o -> unevaluated(o, side)));
            server.route("GET", "api/v2/order/" + side + "_refund", req -> c.orders(req, side, o -> num(o.get("order_status")) < 0));
            server.route("POST", "api/v2/order/{id}/" + side + "_confirm", req -> c.confirm(req, side));
            server.route("POST", "api/v2/order/{id}/" + side + "_evaluate", req -> c.evaluate(req, side));
        }
        server.route("POST", "api/v2/order/{id}/apply_refund", c::applyRefund);
        server.route("POST", "api/v2/order/{id}/vender_agree_refund", req -> c.answerRefund(req, true));
        server.route("POST", "api/v2/order/{id}/vender_refuse_refund", req -> c.answerRefund(req, false));
        server.route("GET", "api/v2/order/{id}/show", req -> c.order(req, "id", req.get("id")));
        server.route("GET", "api/v2/order/{id}", req -> c.order(req, "id", req.get("id")));
    }

    // ---- the session and small helpers ----

    /** The user whose token the request carries (as AccountRoutes reads it), or null. */
    private Map<String, Object> viewer(BackendServer.Request req) {
        return AccountRoutes.userOf(store, req);
    }

    private static long now() {
        return System.currentTimeMillis() / 1000;
    }

    private static int num(Object v) {
        return HomeRoutes.num(v);
    }

    private static boolean same(Object a, Object b) {
        return HomeRoutes.same(a, b);
    }

    private static double money(Object v) {
        try {
            return v instanceof Number ? ((Number) v).doubleValue() : Double.parseDouble(String.valueOf(v));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** A price as the app shows it: "99", "19.9". */
    private static String price(double v) {
        return new DecimalFormat("0.##").format(v);
    }

    private static Object notLoggedIn() {
        return BackendServer.error("请先登录");
    }

    private Map<String, Object> creator(Object userId) {
        Map<String, Object> u = store.find("users", "user_id", userId);
        return u == null ? Json.obj("user_id", num(userId))
                : Json.pick(u, "user_id", "nickname", "avatar", "description", "user_level");
    }

    // ---- columns in the shapes of ColumnBean.ColumnsBean and ColumnDetailBean ----

    private boolean ownsColumn(Map<String, Object> user, Map<String, Object> col) {
        return user != null && (same(user.get("user_id"), col.get("user_id"))
                || !store.where("column_subscriptions", s -> same(s.get("column_id"), col.get("id"))
                && same(s.get("user_id"), user.get("user_id"))).isEmpty());
    }

    static List<Map<String, Object>> lessons(Store store, Map<String, Object> col) {
        return store.where("activities", a -> same(a.get("column_id"), col.get("id"))
                || same(a.get("bind_column_id"), col.get("id")));
    }

    Map<String, Object> columnJson(Map<String, Object> col) {
        Map<String, Object> m = Json.pick(col, "id", "title", "description", "notes", "crowd");
        m.put("background", col.get("cover"));
        m.put("price", price(money(col.get("price"))));
        m.put("ctype", col.get("ctype") == null ? 1 : num(col.get("ctype")));
        m.put("period", num(col.get("period")));
        m.put("status", col.get("status") == null ? 1 : num(col.get("status")));
        m.put("subscriptions", store.where("column_subscriptions", s -> same(s.get("column_id"), col.get("id"))).size());
        m.put("max_subscription", num(col.get("max_subscription")));
        m.put("started_at", num(col.get("started_at")));
        m.put("subscribe_end_at", num(col.get("subscribe_end_at")));
        m.put("stopped_at", num(col.get("stopped_at")));
        m.put("activities_count", lessons(store, col).size());
        m.put("activity_allow_buy", !Boolean.FALSE.equals(col.get("activity_allow_buy")));
        m.put("activity_sort", "DESC");
        m.put("preview_video_addr", "");
        m.put("share_url", server.url() + "/pages/column/" + col.get("id"));
        m.put("creator", creator(col.get("user_id")));
        m.put("lecturer", Json.pick(creator(col.get("user_id")), "user_id", "nickname"));
        return m;
    }

    private Object column(BackendServer.Request req) {
        Map<String, Object> col = store.find("columns", "id", req.get("id"));
        if (col == null) {
            return BackendServer.error("专栏不存在");
        }
        return BackendServer.ok("column", columnJson(col), "promotion", null);
    }

    /** "ok" for the creator and for a buyer; the app looks for "ok" anywhere in the text. */
    private Object columnSubscribed(BackendServer.Request req) {
        Map<String, Object> col = store.find("columns", "id", req.get("id"));
        if (col == null) {
            return Json.obj("result", "fail", "message", "专栏不存在");
        }
        return ownsColumn(viewer(req), col) ? Json.obj("result", "ok") : Json.obj("result", "no");
    }

    /** A lesson in the shape of MyTrailerListBean.ActivitiesBean; locked when paid and not bought. */
    Map<String, Object> activityJson(Map<String, Object> a, Map<String, Object> user) {
        int status = HomeRoutes.status(a);
        Map<String, Object> m = Json.pick(a, "id", "title", "user_id", "description");
        m.put("price", price(money(a.get("price"))));
        m.put("background", a.get("cover"));
        m.put("video_status", status);
        m.put("status", HomeRoutes.statusWord(a));
        m.put("media_type", a.get("media_type") == null ? "video" : a.get("media_type"));
        m.put("started_at", HomeRoutes.startedAt(a));
        m.put("popularity", num(a.get("popularity")));
        m.put("live_preview", Boolean.TRUE.equals(a.get("live_preview")));
        m.put("reservation_count", store.where("activity_subscriptions", s -> same(s.get("activity_id"), a.get("id"))).size());
        boolean enrolled = hasActivity(user, a);
        m.put("reservation", enrolled);
        m.put("locked", !enrolled && (money(a.get("price")) > 0 || a.get("password") != null));
        m.put("charge", money(a.get("price")) > 0);
        m.put("creator", creator(a.get("user_id")));
        Map<String, Object> u = store.find("users", "user_id", a.get("user_id"));
        m.put("user_nickname", u == null ? "" : u.get("nickname"));
        m.put("user_avatar", u == null ? "" : u.get("avatar"));
        Map<String, Object> col = store.find("columns", "id", a.get("column_id"));
        m.put("column", Json.obj("column_id", 0, "title", "", "ctype", 0));
        if (col != null) {
            m.put("column", Json.obj("column_id", col.get("id"), "title", col.get("title"), "ctype", 1));
        }
        return m;
    }

    /** Enrolled: the lecturer, a buyer of the course, of its column or of the column it is bound to. */
    boolean hasActivity(Map<String, Object> user, Map<String, Object> a) {
        if (user == null) {
            return false;
        }
        if (same(user.get("user_id"), a.get("user_id"))) {
            return true;
        }
        if (!store.where("activity_subscriptions", s -> same(s.get("activity_id"), a.get("id"))
                && same(s.get("user_id"), user.get("user_id"))).isEmpty()) {
            return true;
        }
        Map<String, Object> col = store.find("columns", "id", a.get("column_id"));
        Map<String, Object> bound = store.find("columns", "id", a.get("bind_column_id"));
        return col != null && ownsColumn(user, col) || bound != null && ownsColumn(user, bound);
    }

    private Object columnActivities(BackendServer.Request req, Predicate<Map<String, Object>> test) {
        Map<String, Object> col = store.find("columns", "id", req.get("id"));
        if (col == null) {
            return BackendServer.error("专栏不存在");
        }
        Map<String, Object> user = viewer(req);
        List<Map<String, Object>> rows = lessons(store, col).stream().filter(test).collect(Collectors.toList());
        Comparator<Map<String, Object>> byStart = Comparator.comparingLong(HomeRoutes::startedAt);
        rows.sort("ASC".equalsIgnoreCase(req.get("activity_sort")) ? byStart : byStart.reversed());
        return BackendServer.ok("activities", Json.page(rows, req.getInt("page", 1), PAGE).stream()
                .map(a -> activityJson(a, user)).collect(Collectors.toList()));
    }

    private Object lastActivity(BackendServer.Request req) {
        Map<String, Object> col = store.find("columns", "id", req.get("id"));
        if (col == null) {
            return BackendServer.error("专栏不存在");
        }
        Map<String, Object> last = lessons(store, col).stream().max(Comparator.comparingLong(HomeRoutes::startedAt)).orElse(null);
        if (last == null) {
            return BackendServer.ok();
        }
        Map<String, Object> a = activityJson(last, viewer(req));
        a.put("reservation_Count", a.get("reservation_count"));
        a.put("price", money(last.get("price")));
        return BackendServer.ok("last_activity", a);
    }

    // ---- coupons in the shape of CouponsBean: the ones the buyer received (UserRoutes) ----

    /** The coupon a receipt stands for: a lecturer's coupon, or an event coupon. */
    private Map<String, Object> couponOf(Map<String, Object> receipt) {
        return store.find("event".equals(receipt.get("kind")) ? "event_coupons" : "coupons", "id", receipt.get("coupon_id"));
    }

    /**
     * A received coupon applies to one purchase: a lecturer's coupon to its own course or column,
     * an event coupon to anything priced at least twice its amount; before its deadline, once.
     */
    private boolean usable(Map<String, Object> receipt, String type, Map<String, Object> target) {
        Map<String, Object> c = couponOf(receipt);
        if (c == null || Boolean.TRUE.equals(receipt.get("used"))) {
            return false;
        }
        long deadline = num(c.get("deadline"));
        if (deadline != 0 && deadline < now()) {
            return false;
        }
        if ("event".equals(receipt.get("kind"))) {
            return money(target.get("price")) >= 2 * money(c.get("amount"));
        }
        return same(c.get("target_type"), type) && same(c.get("target_id"), target.get("id"));
    }

    private List<Map<String, Object>> received(Map<String, Object> user) {
        return store.where("coupon_receipts", r -> same(r.get("user_id"), user.get("user_id")) && !Boolean.TRUE.equals(r.get("used")));
    }

    /** The buyer's receipt of coupon couponId usable on the target, or null. */
    private Map<String, Object> receipt(Map<String, Object> user, Object couponId, String type, Map<String, Object> target) {
        return received(user).stream().filter(r -> same(r.get("coupon_id"), couponId) && usable(r, type, target))
                .findFirst().orElse(null);
    }

    private Map<String, Object> couponJson(Map<String, Object> receipt) {
        boolean event = "event".equals(receipt.get("kind"));
        Map<String, Object> c = couponOf(receipt);
        Map<String, Object> m = Json.pick(c, "id", "user_id", "deadline");
        m.put("target_type", event ? "User" : "column".equals(c.get("target_type")) ? "Column" : "Activity");
        m.put("target_id", event ? 0 : c.get("target_id"));
        m.put("amount", money(c.get("amount")));
        m.put("exemption_scale", money(c.get("exemption_scale")));
        m.put("started_at", num(receipt.get("received_at")));
        m.put("ctype", event ? 1 : 0);
        m.put("title", event ? "节日通用券" : c.get("title") == null ? "立减" + price(money(c.get("amount"))) + "元" : c.get("title"));
        Map<String, Object> good = event ? null : store.find("column".equals(c.get("target_type")) ? "columns" : "activities",
                "id", c.get("target_id"));
        m.put("target_title", good == null ? "" : good.get("title"));
        return m;
    }

    /** The buyer's coupons usable on a column or course, the biggest first; with usable false the other ones. */
    private Object coupons(BackendServer.Request req, boolean usable) {
        Map<String, Object> user = viewer(req);
        if (user == null) {
            return notLoggedIn();
        }
        if (usable && req.get("column_id") == null && req.get("activity_id") == null) {
            return UserRoutes.heldCoupons(store, user, req.getInt("page", 1));
        }
        String type = req.get("column_id") != null ? "column" : "activity";
        Map<String, Object> target = target(type, "column".equals(type) ? req.get("column_id") : req.get("activity_id"));
        List<Map<String, Object>> list = received(user).stream()
                .filter(r -> couponOf(r) != null && usable == (target != null && usable(r, type, target)))
                .sorted(Comparator.comparingDouble((Map<String, Object> r) -> money(couponOf(r).get("amount"))).reversed())
                .collect(Collectors.toList());
        List<Map<String, Object>> page = usable ? list : Json.page(list, req.getInt("page", 1), PAGE);
        return Json.obj("result", "ok", "total", String.valueOf(list.size()),
                "list", page.stream().map(this::couponJson).collect(Collectors.toList()));
    }

    // ---- checkout: orders, charges and the payment provider's report ----

    private Object contactShip(BackendServer.Request req) {
        Map<String, Object> user = viewer(req);
        if (user == null || !same(user.get("user_id"), req.get("id"))) {
            return notLoggedIn();
        }
        if (user.get("contact") instanceof Map) {
            return BackendServer.ok("contactShip", user.get("contact"));
        }
        Map<String, Object> last = lastOrderOf(user);
        if (last == null) {
            return BackendServer.ok();
        }
        return BackendServer.ok("contactShip", Json.pick(last, "realname:contact_name", "phone_number:contact_phone",
                "mailing_address", "wechat:contact_wx"));
    }

    private Map<String, Object> lastOrderOf(Map<String, Object> user) {
        List<Map<String, Object>> mine = store.where("orders", o -> same(o.get("user_id"), user.get("user_id")));
        return mine.isEmpty() ? null : mine.get(mine.size() - 1);
    }

    private Object lastOrder(BackendServer.Request req) {
        Map<String, Object> user = viewer(req);
        if (user == null) {
            return notLoggedIn();
        }
        Map<String, Object> last = lastOrderOf(user);
        return last == null ? Json.obj() : Json.pick(last, "contact_name", "contact_phone", "contact_wx", "mailing_address");
    }

    /** What a target type names, its table and its seller. */
    private Map<String, Object> target(String type, Object id) {
        switch (type == null ? "" : type) {
            case "column":
                return store.find("columns", "id", id);
            case "activity":
                return store.find("activities", "id", id);
            case "service":
                return store.find("services", "id", id);
            case "privateteach":
                return store.find("private_teaches", "id", id);
            case "packet":
                return store.find("packets", "id", id);
            default:
                return null;
        }
    }

    private boolean alreadyBought(Map<String, Object> user, String type, Map<String, Object> t) {
        switch (type) {
            case "column":
                return ownsColumn(user, t);
            case "activity":
                return hasActivity(user, t);
            case "privateteach":
                return studentOf(user, t) != null;
            case "packet":
                return hasPaidOrder(user, "packet", t.get("id"));
            default:
                return false;
        }
    }

    private Map<String, Object> newOrder(Map<String, Object> user, String type, Map<String, Object> t, double amount,
                                         BackendServer.Request req, String prefix) {
        String orderNo = String.valueOf(System.currentTimeMillis()) + (store.table("orders").size() + 1);
        return store.insert("orders", Json.obj("order_no", orderNo, "user_id", user.get("user_id"), "vender_id", t.get("user_id"),
                "target_type", type, "target_id", t.get("id"), "target_title", t.get("title"), "target_background", t.get("cover"),
                "amount", price(amount), "total_amount", price(amount), "number", Math.max(1, req.getInt(prefix + "[num]", 1)),
                "sku_id", req.getInt(prefix + "[sku_id]", 0), "spec_detail_info", req.get(prefix + "[spec_detail_info]", ""),
                "contact_name", req.get(prefix + "[contact_name]", ""), "contact_phone", req.get(prefix + "[contact_phone]", ""),
                "contact_wx", req.get(prefix + "[contact_wx]", ""), "notes", req.get(prefix + "[notes]", ""),
                "mailing_address", req.get(prefix + "[mailing_address]", ""), "order_status", UNPAID, "paid_at", 0,
                "created_at", now()));
    }

    /** A service order, filled in before its payment: {"order_id":..}. */
    private Object createOrder(BackendServer.Request req) {
        Map<String, Object> user = viewer(req);
        if (user == null) {
            return notLoggedIn();
        }
        String type = req.get("order[target_type]", "service");
        Map<String, Object> t = target(type, req.get("order[target_id]"));
        if (t == null) {
            return BackendServer.error("商品不存在");
        }
        if (req.get("order[contact_name]", "").isEmpty() || req.get("order[contact_phone]", "").isEmpty()) {
            return BackendServer.error("请填写联系人和手机号");
        }
        Map<String, Object> order = newOrder(user, type, t, money(t.get("price")), req, "order");
        return BackendServer.ok("order_id", order.get("id"), "order_no", order.get("order_no"));
    }

    /**
     * Creates an unpaid order (or takes the buyer's unpaid order for a service) and a charge for it
     * in the payment provider's shape. Nothing is granted here: the order is paid only when the
     * provider reports the charge paid (chargeNotified).
     */
    private Object charge(BackendServer.Request req) {
        Map<String, Object> user = viewer(req);
        if (user == null) {
            return notLoggedIn();
        }
        String type = req.get("pay[target_type]", "");
        Map<String, Object> t = target(type, req.get("pay[target_id]"));
        if (t == null) {
            return Json.obj("result", "fail", "message", "商品不存在");
        }
        String channel = req.get("pay[channel]", "");
        if (!"wx".equals(channel) && !"alipay".equals(channel)) {
            return Json.obj("result", "fail", "message", "不支持的支付方式");
        }
        boolean gift = "1".equals(req.get("pay[given]"));
        if (same(user.get("user_id"), t.get("user_id"))) {
            return Json.obj("result", "fail", "message", "不能购买自己的内容");
        }
        if (!gift && alreadyBought(user, type, t)) {
            return Json.obj("result", "fail", "message", "您已购买过，无需重复购买");
        }
        Map<String, Object> order = null;
        if ("service".equals(type)) {
            for (Map<String, Object> o : store.where("orders", o -> same(o.get("user_id"), user.get("user_id"))
                    && "service".equals(o.get("target_type")) && same(o.get("target_id"), t.get("id")) && num(o.get("order_status")) == UNPAID)) {
                order = o;
            }
        }
        double amount = order != null ? money(order.get("total_amount")) : money(t.get("price"));
        Map<String, Object> coupon = receipt(user, req.get("pay[coupon_code_id]"), type, t);
        if (coupon != null) {
            Map<String, Object> c = couponOf(coupon);
            double off = money(c.get("exemption_scale")) != 0 ? amount * money(c.get("exemption_scale")) : money(c.get("amount"));
            amount = Math.max(0, amount - off);
        }
        if (amount <= 0) {
            return Json.obj("result", "fail", "message", "该内容无需支付");
        }
        if (order == null) {
            order = newOrder(user, type, t, amount, req, "pay");
        }
        order.put("amount", price(amount));
        order.put("channel", channel);
        order.put("given", gift ? 1 : 0);
        order.put("coupon_id", coupon == null ? null : coupon.get("coupon_id"));
        order.put("coupon_kind", coupon == null ? null : coupon.get("kind"));
        order.put("related_activity_id", req.getInt("pay[related_activity_id]", 0));
        return chargeFor(order, channel, Math.round(amount * 100), t.get("title"), type);
    }

    /** A stored charge of cents for the order, in the payment provider's shape: {"result":"ok","order_no":..,"charge":..}. */
    private Object chargeFor(Map<String, Object> order, String channel, long cents, Object subject, String body) {
        String chargeId = "ch_" + UUID.randomUUID().toString().replace("-", "");
        Map<String, Object> credential = Json.obj("notify_url", server.url() + "/notify/charges/" + chargeId,
                "order_no", order.get("order_no"), "amount", cents);
        Map<String, Object> charge = Json.obj("id", chargeId, "object", "charge", "created", now(), "livemode", false,
                "paid", false, "refunded", false, "channel", channel, "order_no", order.get("order_no"), "client_ip", "127.0.0.1",
                "amount", cents, "currency", "cny", "subject", subject, "body", body, "time_paid", null,
                "time_expire", now() + 2 * 3600, "credential", Json.obj("object", "credential", channel, credential));
        store.insert("charges", Json.obj("id", chargeId, "order_id", order.get("id"), "amount", cents, "paid", false));
        order.put("charge_id", chargeId);
        return Json.obj("result", "ok", "order_no", order.get("order_no"), "charge", charge);
    }

    /**
     * The viewer's reward to a course's lecturer (RewardActivity: activity_id, amount in fen, channel): an unpaid
     * order of target_type "reward" for the course, and a charge for it as charge makes them. The reward is paid
     * when the provider reports the charge paid (chargeNotified).
     */
    private Object reward(BackendServer.Request req) {
        Map<String, Object> user = viewer(req);
        if (user == null) {
            return notLoggedIn();
        }
        Map<String, Object> a = store.find("activities", "id", req.get("activity_id"));
        if (a == null) {
            return Json.obj("result", "fail", "message", "课程不存在");
        }
        String channel = req.get("channel", "");
        if (!"wx".equals(channel) && !"alipay".equals(channel)) {
            return Json.obj("result", "fail", "message", "不支持的支付方式");
        }
        if (same(user.get("user_id"), a.get("user_id"))) {
            return Json.obj("result", "fail", "message", "不能打赏自己");
        }
        long cents = req.getInt("amount", 0);
        if (cents <= 0) {
            return Json.obj("result", "fail", "message", "请输入正确的金额");
        }
        Map<String, Object> order = newOrder(user, "reward", a, cents / 100.0, req, "reward");
        order.put("channel", channel);
        return chargeFor(order, channel, cents, a.get("title"), "reward");
    }

    /**
     * The payment provider's report (a "charge.succeeded" event) for a charge it was handed: marks
     * the charge and its order paid and grants what was bought.
     */
    @SuppressWarnings("unchecked")
    private Object chargeNotified(BackendServer.Request req) {
        Map<String, Object> charge = store.find("charges", "id", req.get("id"));
        Map<String, Object> event;
        try {
            event = BackendServer.GSON.fromJson(req.body, Map.class);
        } catch (RuntimeException e) {
            event = null;
        }
        Object data = event == null ? null : event.get("data");
        Object reported = data instanceof Map ? ((Map<String, Object>) data).get("object") : null;
        if (charge == null || event == null || !"charge.succeeded".equals(event.get("type")) || !(reported instanceof Map)
                || !same(((Map<String, Object>) reported).get("id"), charge.get("id"))
                || money(((Map<String, Object>) reported).get("amount")) != money(charge.get("amount"))) {
            return new BackendServer.Reply(400, BackendServer.error("unknown charge"));
        }
        if (Boolean.TRUE.equals(charge.get("paid"))) {
            return BackendServer.ok();
        }
        charge.put("paid", true);
        Map<String, Object> order = store.find("orders", "id", charge.get("order_id"));
        order.put("order_status", PAID);
        order.put("paid_at", now());
        if (order.get("coupon_id") != null) {
            // the coupon is spent: the buyer's receipt of it is used up
            store.where("coupon_receipts", r -> same(r.get("user_id"), order.get("user_id")) && same(r.get("coupon_id"), order.get("coupon_id"))
                    && same(r.get("kind"), order.get("coupon_kind")) && !Boolean.TRUE.equals(r.get("used"))).stream().findFirst()
                    .ifPresent(r -> {
                        r.put("used", true);
                        r.put("used_at", now());
                    });
        }
        if (num(order.get("given")) == 0) {
            grant(order);
        }
        return BackendServer.ok();
    }

    private void grant(Map<String, Object> order) {
        Object user = order.get("user_id");
        Object id = order.get("target_id");
        switch (String.valueOf(order.get("target_type"))) {
            case "column":
                store.insert("column_subscriptions", Json.obj("user_id", user, "column_id", id, "order_id", order.get("id")));
                break;
            case "activity":
                store.insert("activity_subscriptions", Json.obj("user_id", user, "activity_id", id, "order_id", order.get("id")));
                break;
            case "privateteach":
                Map<String, Object> pt = store.find("private_teaches", "id", id);
                store.insert("private_teach_orders", Json.obj("user_id", user, "pt_id", id, "order_id", order.get("id"),
                        "class_id", openClass(pt).get("id"), "joined_at", now()));
                Map<String, Object> joined = openClass(pt);
                if (students(joined).size() >= num(joined.get("max_student"))) {
                    joined.put("status", LECTURING);
                }
                break;
            case "packet":
                // a bundle's buyer gets its columns and courses, taken back with the order's refund
                Map<String, Object> packet = store.find("packets", "id", id);
                for (Object column : LiveRoutes.packetPart(packet, "columns")) {
                    store.insert("column_subscriptions", Json.obj("user_id", user, "column_id", column, "order_id", order.get("id")));
                }
                for (Object activity : LiveRoutes.packetPart(packet, "activities")) {
                    store.insert("activity_subscriptions", Json.obj("user_id", user, "activity_id", activity, "order_id", order.get("id")));
                }
                break;
            default:
                break;
        }
    }

    // ---- the purchased lists ----

    private Object subscribedColumns(BackendServer.Request req) {
        Map<String, Object> user = viewer(req);
        if (user == null) {
            return notLoggedIn();
        }
        String keyword = req.get("keyword", "");
        List<Map<String, Object>> cols = new ArrayList<>();
        for (Map<String, Object> s : store.where("column_subscriptions", s -> same(s.get("user_id"), user.get("user_id")))) {
            Map<String, Object> col = store.find("columns", "id", s.get("column_id"));
            if (col != null && String.valueOf(col.get("title")).contains(keyword) && !cols.contains(col)) {
                cols.add(0, col);
            }
        }
        return BackendServer.ok("columns", Json.page(cols, req.getInt("page", 1), PAGE).stream()
                .map(this::columnJson).collect(Collectors.toList()));
    }

    /** The courses the user bought or signed up for; filter: prevue, finished, last7day, earlier. */
    private Object subscribedActivities(BackendServer.Request req) {
        Map<String, Object> user = viewer(req);
        if (user == null) {
            return notLoggedIn();
        }
        String keyword = req.get("keyword", "");
        String filter = req.get("filter", "");
        long weekAgo = now() - 7 * 24 * 3600;
        List<Map<String, Object>> rows = store.where("activities", a -> !same(a.get("user_id"), user.get("user_id"))
                && !store.where("activity_subscriptions", s -> same(s.get("activity_id"), a.get("id"))
                && same(s.get("user_id"), user.get("user_id"))).isEmpty()
                && String.valueOf(a.get("title")).contains(keyword)
                && ("prevue".equals(filter) ? HomeRoutes.status(a) != HomeRoutes.ENDED
                : "finished".equals(filter) ? HomeRoutes.status(a) == HomeRoutes.ENDED
                : "last7day".equals(filter) ? HomeRoutes.startedAt(a) >= weekAgo && HomeRoutes.startedAt(a) <= now()
                : !"earlier".equals(filter) || HomeRoutes.startedAt(a) < weekAgo));
        rows.sort(Comparator.comparingLong(HomeRoutes::startedAt).reversed());
        return BackendServer.ok("activities", Json.page(rows, req.getInt("page", 1), PAGE).stream()
                .map(a -> activityJson(a, user)).collect(Collectors.toList()));
    }

    /** The services the user paid for, each with its order (a bare list, as the app reads it). */
    private Object subscribedServices(BackendServer.Request req) {
        Map<String, Object> user = viewer(req);
        if (user == null) {
            return notLoggedIn();
        }
        String keyword = req.get("keyword", "");
        List<Map<String, Object>> paid = store.where("orders", o -> same(o.get("user_id"), user.get("user_id"))
                && "service".equals(o.get("target_type")) && num(o.get("order_status")) != UNPAID
                && String.valueOf(o.get("target_title")).contains(keyword));
        java.util.Collections.reverse(paid);
        List<Object> list = new ArrayList<>();
        for (Map<String, Object> o : Json.page(paid, req.getInt("page", 1), PAGE)) {
            Map<String, Object> service = store.find("services", "id", o.get("target_id"));
            if (service != null) {
                Map<String, Object> m = serviceJson(service);
                m.put("order", Json.obj("order_no", o.get("order_no"), "paid_at", o.get("paid_at"), "status", listStatus(o)));
                list.add(m);
            }
        }
        return list;
    }

    // ---- services in the shapes of ServiceBean and ServicesDetailsBean ----

    private int sold(Map<String, Object> service) {
        return store.where("orders", o -> "service".equals(o.get("target_type")) && same(o.get("target_id"), service.get("id"))
                && num(o.get("order_status")) > 0).stream().mapToInt(o -> Math.max(1, num(o.get("number")))).sum();
    }

    Map<String, Object> serviceJson(Map<String, Object> service) {
        Map<String, Object> m = Json.pick(service, "id", "title", "user_id", "description", "unit", "place", "notice",
                "time_at", "city");
        m.put("price", money(service.get("price")));
        m.put("background", service.get("cover"));
        m.put("service_mode", service.get("service_mode") == null ? 1 : num(service.get("service_mode")));
        m.put("status", 1);
        int total = num(service.get("total_number"));
        m.put("total_number", Math.max(0, total - sold(service)));
        m.put("sold_number", sold(service));
        Map<String, Object> creator = creator(service.get("user_id"));
        m.put("creator", creator);
        m.put("nickname", creator.get("nickname"));
        m.put("avatar", creator.get("avatar"));
        m.put("share_url", server.url() + "/pages/service/" + service.get("id"));
        m.put("skus", new ArrayList<>());
        m.put("specs", new ArrayList<>());
        return m;
    }

    private Object service(BackendServer.Request req) {
        Map<String, Object> service = store.find("services", "id", req.get("id"));
        return service == null ? BackendServer.error("服务不存在") : serviceJson(service);
    }

    /** The shipping address the buyer picked: kept as their contact for the next order. */
    private Object updateContact(BackendServer.Request req) {
        Map<String, Object> user = viewer(req);
        if (user == null) {
            return notLoggedIn();
        }
        if (req.get("realname", "").isEmpty() || req.get("phone_number", "").isEmpty()) {
            return BackendServer.error("请填写收货人和手机号");
        }
        user.put("contact", Json.obj("realname", req.get("realname"), "phone_number", req.get("phone_number"),
                "mailing_address", req.get("province", "") + req.get("city", "") + req.get("district", "") + req.get("mailing_address", ""),
                "wechat", ""));
        return BackendServer.ok();
    }

    /** A service order with its count, for a buyer who gave a name, phone and address: {"order_id":..}. */
    private Object createServiceOrder(BackendServer.Request req) {
        Map<String, Object> user = viewer(req);
        if (user == null) {
            return notLoggedIn();
        }
        Map<String, Object> service = store.find("services", "id", req.get("target_id"));
        if (service == null) {
            return BackendServer.error("服务不存在");
        }
        if (same(service.get("user_id"), user.get("user_id"))) {
            return BackendServer.error("不能购买自己的服务");
        }
        int number = req.getInt("number", 1);
        if (number < 1 || number > num(serviceJson(service).get("total_number"))) {
            return BackendServer.error("库存不足");
        }
        if (req.get("contact_name", "").isEmpty() || req.get("contact_phone", "").isEmpty() || req.get("mailing_address", "").isEmpty()) {
            return BackendServer.error("请填写收货地址");
        }
        store.remove("orders", o -> same(o.get("user_id"), user.get("user_id")) && "service".equals(o.get("target_type"))
                && same(o.get("target_id"), service.get("id")) && num(o.get("order_status")) == UNPAID);
        BackendServer.Request fields = new BackendServer.Request("POST", req.path);
        req.params.forEach((k, v) -> fields.params.put("order[" + k + "]", v));
        fields.params.put("order[num]", String.valueOf(number));
        Map<String, Object> order = newOrder(user, "service", service, money(service.get("price")) * number, fields, "order");
        return BackendServer.ok("order_id", order.get("id"), "order_no", order.get("order_no"));
    }

    // ---- orders in the shape of OrderBean ----

    /** The list's status: -3 refunded, -2 refund refused, -1 refunding, 1 paid, 2 to evaluate, 3 finished. */
    private static int listStatus(Map<String, Object> o) {
        int s = num(o.get("order_status"));
        if (s < 0) {
            return s == REFUNDED ? -3 : s == REFUND_REFUSED ? -2 : -1;
        }
        return s <= CONFIRMED ? Math.min(s, 1) : s == RECEIVED ? 2 : 3;
    }

    private static boolean unconfirmed(Map<String, Object> o) {
        int s = num(o.get("order_status"));
        return s == PAID || s == CONFIRMED;
    }

    private static boolean unevaluated(Map<String, Object> o, String side) {
        int s = num(o.get("order_status"));
        return ("buyer".equals(side) ? s == RECEIVED : s == CONFIRMED || s == RECEIVED) && o.get(side + "_evaluation") == null;
    }

    Map<String, Object> orderJson(Map<String, Object> o) {
        Map<String, Object> m = Json.pick(o, "id", "order_no", "order_status", "target_id", "target_type", "target_title",
                "target_background", "user_id", "vender_id", "amount", "total_amount", "number", "sku_id", "spec_detail_info",
                "contact_name", "contact_phone", "contact_wx", "notes", "mailing_address", "paid_at", "created_at",
                "buyer_evaluation", "buyer_evaluation_level", "vender_evaluation", "vender_evaluation_level",
                "refund_reason", "refund_note");
        m.put("status", listStatus(o));
        m.put("pay_channel", o.get("channel"));
        Map<String, Object> buyer = creator(o.get("user_id"));
        Map<String, Object> vender = creator(o.get("vender_id"));
        m.put("user_nickname", buyer.get("nickname"));
        m.put("buyer_nickname", buyer.get("nickname"));
        m.put("user_avatar", buyer.get("avatar"));
        m.put("vender_nickname", vender.get("nickname"));
        m.put("vender_name", vender.get("nickname"));
        m.put("vender_avatar", vender.get("avatar"));
        return m;
    }

    private boolean party(Map<String, Object> user, Map<String, Object> o) {
        return user != null && (same(o.get("user_id"), user.get("user_id")) || same(o.get("vender_id"), user.get("user_id")));
    }

    private Object order(BackendServer.Request req, String key, Object value) {
        Map<String, Object> user = viewer(req);
        Map<String, Object> o = store.find("orders", key, value);
        if (o == null || !party(user, o)) {
            return BackendServer.error("订单不存在");
        }
        return orderJson(o);
    }

    private List<Map<String, Object>> sideOrders(Map<String, Object> user, String side) {
        String key = "buyer".equals(side) ? "user_id" : "vender_id";
        List<Map<String, Object>> list = store.where("orders", o -> same(o.get(key), user.get("user_id"))
                && num(o.get("order_status")) != UNPAID);
        java.util.Collections.reverse(list);
        return list;
    }

    private Object orders(BackendServer.Request req, String side, Predicate<Map<String, Object>> test) {
        Map<String, Object> user = viewer(req);
        if (user == null) {
            return notLoggedIn();
        }
        List<Map<String, Object>> list = sideOrders(user, side).stream().filter(test).collect(Collectors.toList());
        return Json.page(list, req.getInt("page", 1), PAGE).stream().map(this::orderJson).collect(Collectors.toList());
    }

    private Object orderCounts(BackendServer.Request req) {
        Map<String, Object> user = viewer(req);
        if (user == null) {
            return notLoggedIn();
        }
        String side = "vender".equals(req.get("type")) ? "vender" : "buyer";
        List<Map<String, Object>> list = sideOrders(user, side);
        return Json.obj("all", list.size(), "unconfirmed", list.stream().filter(CourseRoutes::unconfirmed).count(),
                "unevaluated", list.stream().filter(o -> unevaluated(o, side)).count(),
                "refund", list.stream().filter(o -> num(o.get("order_status")) == REFUNDING).count());
    }

    /** The order of the request's id where the user is on the given side, or null. */
    private Map<String, Object> ownOrder(BackendServer.Request req, String side) {
        Map<String, Object> user = viewer(req);
        Map<String, Object> o = store.find("orders", "id", req.get("id"));
        return user == null || o == null || !same(o.get("buyer".equals(side) ? "user_id" : "vender_id"), user.get("user_id")) ? null : o;
    }

    /** The seller confirms a paid order served; the buyer confirms the service received. */
    private Object confirm(BackendServer.Request req, String side) {
        Map<String, Object> o = ownOrder(req, side);
        if (o == null) {
            return BackendServer.error("订单不存在");
        }
        int s = num(o.get("order_status"));
        if ("vender".equals(side) ? s != PAID : s != PAID && s != CONFIRMED) {
            return BackendServer.error("当前订单状态不能确认");
        }
        o.put("order_status", "vender".equals(side) ? CONFIRMED : RECEIVED);
        return BackendServer.ok();
    }

    /** Each side evaluates once after the buyer's confirmation (the seller also after its own); both close the order. */
    private Object evaluate(BackendServer.Request req, String side) {
        Map<String, Object> o = ownOrder(req, side);
        if (o == null) {
            return BackendServer.error("订单不存在");
        }
        if (!unevaluated(o, side)) {
            return BackendServer.error("当前订单不能评价");
        }
        int level = (int) Math.round(money(req.get("level", "0")));
        if (level < 1 || level > 5) {
            return BackendServer.error("请选择服务等级");
        }
        o.put(side + "_evaluation", req.get("evaluate", ""));
        o.put(side + "_evaluation_level", String.valueOf(level));
        if (o.get("buyer_evaluation") != null && o.get("vender_evaluation") != null) {
            o.put("order_status", CLOSED);
        }
        return BackendServer.ok();
    }

    /** The buyer asks for a refund of a paid order that isn't finished. */
    private Object applyRefund(BackendServer.Request req) {
        Map<String, Object> o = ownOrder(req, "buyer");
        if (o == null) {
            return BackendServer.error("订单不存在");
        }
        if (!unconfirmed(o)) {
            return BackendServer.error("当前订单不能申请退款");
        }
        o.put("order_status", REFUNDING);
        o.put("refund_reason", req.get("refund_reason", ""));
        o.put("refund_note", req.get("refund_note", ""));
        return BackendServer.ok();
    }

    /** The seller agrees (the order is refunded, and what it bought is taken back) or refuses. */
    private Object answerRefund(BackendServer.Request req, boolean agree) {
        Map<String, Object> o = ownOrder(req, "vender");
        if (o == null || num(o.get("order_status")) != REFUNDING) {
            return BackendServer.error("没有待处理的退款");
        }
        o.put("order_status", agree ? REFUNDED : REFUND_REFUSED);
        if (agree) {
            store.remove("column_subscriptions", x -> same(x.get("order_id"), o.get("id")));
            store.remove("activity_subscriptions", x -> same(x.get("order_id"), o.get("id")));
            store.remove("private_teach_orders", x -> same(x.get("order_id"), o.get("id")));
        }
        return BackendServer.ok();
    }

    // ---- a course's page in the shape of WatchActivityBean ----

    /** The page's video_status without a video row: 0 live, -2 not started yet, 2 replay (1 is transcoding). */
    private static int pageStatus(Map<String, Object> a) {
        int status = HomeRoutes.status(a);
        return status == HomeRoutes.LIVE ? 0 : status == HomeRoutes.COMING ? -2 : 2;
    }

    private Object activityPage(BackendServer.Request req) {
        Map<String, Object> a = store.find("activities", "id", req.get("id"));
        if (a == null) {
            return Json.obj("result", "fail", "message", "课程不存在");
        }
        Map<String, Object> user = viewer(req);
        Map<String, Object> m = activityJson(a, user);
        m.put("price", money(a.get("price")) > 0 ? m.get("price") : "0.0");   // free in the form the course pages read as 免费
        m.put("video_status", pageStatus(a));
        m.put("status", HomeRoutes.statusWord(a));
        m.put("verify_way", a.get("password") == null ? 0 : 1);
        m.put("pt_id", a.get("pt_id") == null ? "" : String.valueOf(a.get("pt_id")));
        m.put("user_description", creator(a.get("user_id")).get("description"));
        m.put("share_url", server.url() + "/pages/activity/" + a.get("id"));
        Map<String, Object> col = store.find("columns", "id", a.get("column_id"));
        m.put("column", Json.obj("column_id", 0, "title", ""));
        if (col != null) {
            m.put("column", Json.obj("column_id", col.get("id"), "title", col.get("title"), "ctype", 1,
                    "activity_allow_buy", !Boolean.FALSE.equals(col.get("activity_allow_buy")),
                    "max_subscription", num(col.get("max_subscription")),
                    "subscriptions", store.where("column_subscriptions", s -> same(s.get("column_id"), col.get("id"))).size()));
        }
        // the course's video as the live rooms keep it (live_videos), else one named after the course
        Map<String, Object> row = store.find("live_videos", "activity_id", a.get("id"));
        Object videoId = row == null ? a.get("id") : row.get("id");
        if (row != null) {
            m.put("video_status", num(row.get("status")));
        }
        // the column bound in 高级设置 (its title turns the form's switch on), else the course's own column for the players
        Map<String, Object> bound = store.find("columns", "id", a.get("bind_column_id"));
        m.put("bind_column_id", bound != null ? bound.get("id") : col == null ? -1 : col.get("id"));
        m.put("bind_column_title", bound == null ? "" : bound.get("title"));
        Map<String, Object> service = store.find("services", "id", a.get("service_id"));
        m.put("service_id", num(a.get("service_id")));
        m.put("service_title", service == null ? "" : service.get("title"));
        m.put("share_scale", money(a.get("share_scale")));
        // the lecturer side of the page: an invited lecturer, popularity and publishing state
        Map<String, Object> lecturer = store.find("users", "user_id", a.get("lecturer_id"));
        m.put("isinvited", user != null && lecturer != null && same(lecturer.get("user_id"), user.get("user_id")));
        m.put("lecturer", Json.obj("user_id", lecturer == null ? "0" : String.valueOf(lecturer.get("user_id")),
                "nickname", lecturer == null ? "" : lecturer.get("nickname"),
                "invited_scale", String.valueOf(a.get("invited_scale") == null ? 0 : a.get("invited_scale"))));
        m.put("popularity", num(a.get("popularity")));
        m.put("publish_status", "published");
        m.put("password", a.get("password") == null ? "" : a.get("password"));
        m.put("invitecoupon_switch", Boolean.TRUE.equals(a.get("invitecoupon_switch")));
        m.put("reward_switch", Boolean.TRUE.equals(a.get("reward_switch")));
        Map<String, Object> video = Json.obj("video_id", videoId, "status", m.get("video_status"),
                "horizontal", row != null && Boolean.TRUE.equals(row.get("horizontal")),
                "faye_channel", "/live/" + videoId, "faye_url", server.url() + "/faye", "share_url", m.get("share_url"));
        if (user != null && same(user.get("user_id"), a.get("user_id"))) {
            video.put("push_url", "/media/push/" + videoId);
        }
        return Json.obj("result", "ok", "activity", m, "meta", Json.obj("reservation", m.get("reservation"), "video", video));
    }

    /** A lecturer's counts on a course page, and whether the viewer follows them. */
    private Object lecturerCounts(BackendServer.Request req) {
        Map<String, Object> u = store.find("users", "user_id", req.get("id"));
        if (u == null) {
            return BackendServer.error("用户不存在");
        }
        Map<String, Object> viewer = viewer(req);
        List<Map<String, Object>> own = store.where("activities", a -> same(a.get("user_id"), u.get("user_id")));
        boolean followed = viewer != null && u.get("followers") instanceof List
                && ((List<?>) u.get("followers")).stream().anyMatch(f -> same(f, viewer.get("user_id")));
        return Json.obj("activities_count", own.size(),
                "columns_count", store.where("columns", c -> same(c.get("user_id"), u.get("user_id"))).size(),
                "popularity", own.stream().mapToInt(a -> num(a.get("popularity"))).sum(), "followed", followed);
    }

    private Object accessible(BackendServer.Request req) {
        Map<String, Object> a = store.find("activities", "id", req.get("id"));
        return a != null && hasActivity(viewer(req), a) ? BackendServer.ok() : Json.obj("result", "fail", "message", "未报名");
    }

    /** The course's password signs the viewer up. */
    private Object validatePassword(BackendServer.Request req) {
        Map<String, Object> user = viewer(req);
        Map<String, Object> a = store.find("activities", "id", req.get("id"));
        if (user == null) {
            return notLoggedIn();
        }
        if (a == null || a.get("password") == null || !String.valueOf(a.get("password")).equals(req.get("password"))) {
            return Json.obj("result", "fail", "message", "密码错误");
        }
        if (!hasActivity(user, a)) {
            store.insert("activity_subscriptions", Json.obj("user_id", user.get("user_id"), "activity_id", a.get("id")));
        }
        return BackendServer.ok();
    }

    /** Signs the viewer up for a free, open course; a paid or password course needs its purchase or password first. */
    private Object reserve(BackendServer.Request req) {
        Map<String, Object> user = viewer(req);
        Map<String, Object> a = store.find("activities", "id", req.get("id"));
        if (user == null) {
            return notLoggedIn();
        }
        if (a == null) {
            return Json.obj("result", "fail", "message", "课程不存在");
        }
        if (hasActivity(user, a)) {
            return BackendServer.ok();
        }
        if (money(a.get("price")) > 0) {
            return Json.obj("result", "fail", "message", "请先购买课程");
        }
        if (a.get("password") != null) {
            return Json.obj("result", "fail", "message", "请输入课程密码");
        }
        store.insert("activity_subscriptions", Json.obj("user_id", user.get("user_id"), "activity_id", a.get("id")));
        return BackendServer.ok();
    }

    /** Drops the viewer's sign-up: the course leaves their Purchased tab, and watching it again takes a new sign-up. */
    private Object unreserve(BackendServer.Request req) {
        Map<String, Object> user = viewer(req);
        if (user == null) {
            return notLoggedIn();
        }
        return store.remove("activity_subscriptions", s -> same(s.get("activity_id"), req.get("id")) && same(s.get("user_id"), user.get("user_id")))
                ? BackendServer.ok() : Json.obj("result", "fail", "message", "未订阅该课程");
    }

    /** Whether the viewer holds the course, its column or the column it is bound to by what a paid order granted (their own order or a bundle's; a refund takes it back). */
    private Object isPaid(BackendServer.Request req) {
        Map<String, Object> user = viewer(req);
        Map<String, Object> a = store.find("activities", "id", req.get("id"));
        boolean paid = user != null && a != null && (granted(user, "activity_subscriptions", "activity_id", a.get("id"))
                || granted(user, "column_subscriptions", "column_id", a.get("column_id"))
                || granted(user, "column_subscriptions", "column_id", a.get("bind_column_id")));
        return Json.obj("result", "ok", "is_pay", paid);
    }

    /** Whether the user has a row of the table for the id that a paid order granted (grant ties it to its order). */
    private boolean granted(Map<String, Object> user, String table, String key, Object id) {
        return !store.where(table, s -> s.get("order_id") != null && same(s.get(key), id) && same(s.get("user_id"), user.get("user_id"))).isEmpty();
    }

    /** Whether the user has a paid order (not refunded, not bought as a gift) of the target. */
    private boolean hasPaidOrder(Map<String, Object> user, String type, Object id) {
        return !store.where("orders", o -> same(o.get("user_id"), user.get("user_id")) && type.equals(o.get("target_type"))
                && same(o.get("target_id"), id) && num(o.get("given")) == 0 && num(o.get("order_status")) >= PAID).isEmpty();
    }

    // ---- private-teaching classes in the shapes of ClassDetailInfoBean and MyClassManageBean ----

    /** The user's enrolment (a private_teach_orders row) in a course, or null. */
    Map<String, Object> studentOf(Map<String, Object> user, Map<String, Object> pt) {
        if (user == null) {
            return null;
        }
        return store.where("private_teach_orders", s -> same(s.get("pt_id"), pt.get("id")) && same(s.get("user_id"), user.get("user_id")))
                .stream().findFirst().orElse(null);
    }

    private List<Map<String, Object>> students(Map<String, Object> cls) {
        return store.where("private_teach_orders", s -> same(s.get("class_id"), cls.get("id")));
    }

    /** The course's class taking students, opened when there is none (each holds student_number students). */
    private Map<String, Object> openClass(Map<String, Object> pt) {
        for (Map<String, Object> cls : store.where("private_teach_classes", k -> same(k.get("pt_id"), pt.get("id")))) {
            if (num(cls.get("status")) == RECRUITING) {
                return cls;
            }
        }
        int n = store.where("private_teach_classes", k -> same(k.get("pt_id"), pt.get("id"))).size() + 1;
        return store.insert("private_teach_classes", Json.obj("pt_id", pt.get("id"),
                "name", (pt.get("classname") == null ? pt.get("title") : pt.get("classname")) + " " + n + "班",
                "max_student", Math.max(1, num(pt.get("student_number"))), "max_lesson", num(pt.get("lesson_number")),
                "status", RECRUITING, "created_at", now()));
    }

    /** A private-teaching course's class_number: how many classes it has opened. */
    static int classNumber(Store store, Object ptId) {
        return store.where("private_teach_classes", k -> same(k.get("pt_id"), ptId)).size();
    }

    private Map<String, Object> classJson(Map<String, Object> cls) {
        Map<String, Object> pt = store.find("private_teaches", "id", cls.get("pt_id"));
        Map<String, Object> m = Json.pick(cls, "id", "name", "max_student", "max_lesson", "status", "pt_id");
        m.put("real_student", students(cls).size());
        m.put("real_lesson", store.where("activities", a -> same(a.get("class_id"), cls.get("id"))).size());
        m.put("auto_finish", pt != null && Boolean.TRUE.equals(pt.get("auto_finish")));
        m.put("share_url", server.url() + "/pages/privateteach/" + cls.get("pt_id"));
        if (pt != null) {
            m.put("privateteach", Json.obj("id", pt.get("id"), "user_id", pt.get("user_id"), "title", pt.get("title"),
                    "background", pt.get("cover"), "status", num(pt.get("status")), "price", money(pt.get("price")),
                    "subscriptions", store.where("private_teach_orders", o -> same(o.get("pt_id"), pt.get("id"))).size(),
                    "class_number", classNumber(store, pt.get("id"))));
        }
        return m;
    }

    /** The class taking students (mine false) or the viewer's own class, with its students. */
    private Object classDetail(BackendServer.Request req, boolean mine) {
        Map<String, Object> pt = store.find("private_teaches", "id", req.get("id"));
        if (pt == null) {
            return BackendServer.error("课程不存在");
        }
        Map<String, Object> cls;
        if (mine) {
            Map<String, Object> student = studentOf(viewer(req), pt);
            cls = student == null ? null : store.find("private_teach_classes", "id", student.get("class_id"));
        } else {
            cls = store.where("private_teach_classes", k -> same(k.get("pt_id"), pt.get("id")) && num(k.get("status")) == RECRUITING)
                    .stream().findFirst().orElse(null);
        }
        if (cls == null) {
            return Json.obj("students", new ArrayList<>());
        }
        return Json.obj("class_info", classJson(cls), "students", studentList(cls));
    }

    /** The students of a class as the class screens list them (avatar, nickname, user_id). */
    private List<Object> studentList(Map<String, Object> cls) {
        List<Object> students = new ArrayList<>();
        for (Map<String, Object> s : students(cls)) {
            Map<String, Object> u = creator(s.get("user_id"));
            u.put("uid", String.valueOf(s.get("user_id")));
            students.add(u);
        }
        return students;
    }

    private Object classPage(BackendServer.Request req) {
        Map<String, Object> cls = store.find("private_teach_classes", "id", req.get("id"));
        if (cls == null) {
            return BackendServer.error("班级不存在");
        }
        return Json.obj("class_info", classJson(cls), "students", studentList(cls));
    }

    private Object classStudents(BackendServer.Request req) {
        Map<String, Object> cls = store.find("private_teach_classes", "id", req.get("id"));
        List<Object> all = cls == null ? new ArrayList<>() : studentList(cls);
        return Json.obj("students", Json.page(all, req.getInt("page", 1), req.getInt("pageSize", PAGE)));
    }

    /** The class's lessons (the courses added to it), newest first. */
    private Object classLessons(BackendServer.Request req) {
        List<Map<String, Object>> list = store.where("activities", a -> same(a.get("class_id"), req.get("id")));
        list.sort(Comparator.comparingLong(HomeRoutes::startedAt).reversed());
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> a : Json.page(list, req.getInt("page", 1), PAGE)) {
            Map<String, Object> creator = creator(a.get("user_id"));
            creator.put("user_id", String.valueOf(a.get("user_id")));
            out.add(Json.obj("id", a.get("id"), "title", a.get("title"), "background", a.get("cover"),
                    "started_at", HomeRoutes.startedAt(a), "video_status", HomeRoutes.status(a), "creator", creator));
        }
        return Json.obj("activities", out);
    }

    /** The gifts the viewer can give: their paid gift orders of a column or course, newest first. */
    private Object ungiven(BackendServer.Request req, String type) {
        Map<String, Object> user = viewer(req);
        if (user == null) {
            return notLoggedIn();
        }
        List<Object> list = new ArrayList<>();
        for (Map<String, Object> o : store.where("orders", o -> same(o.get("user_id"), user.get("user_id")) && type.equals(o.get("target_type"))
                && same(o.get("target_id"), req.get("id")) && num(o.get("given")) == 1 && num(o.get("order_status")) == PAID)) {
            list.add(0, Json.obj("target_type", "column".equals(type) ? "Column" : "Activity",
                    "share_url", server.url() + "/pages/given/" + o.get("order_no")));
        }
        return Json.obj("result", "ok", "list", list);
    }

    private Object allClasses(BackendServer.Request req) {
        List<Map<String, Object>> list = store.where("private_teach_classes", k -> same(k.get("pt_id"), req.get("id")));
        java.util.Collections.reverse(list);
        return Json.obj("classes", Json.page(list, req.getInt("page", 1), PAGE).stream().map(this::classJson)
                .collect(Collectors.toList()));
    }

    /** The classes the user joined (the Purchased tab's private-teaching page). */
    private Object subscribedClasses(BackendServer.Request req) {
        Map<String, Object> user = viewer(req);
        if (user == null) {
            return notLoggedIn();
        }
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> s : store.where("private_teach_orders", o -> same(o.get("user_id"), user.get("user_id")))) {
            Map<String, Object> cls = store.find("private_teach_classes", "id", s.get("class_id"));
            if (cls != null && !list.contains(cls)) {
                list.add(0, cls);
            }
        }
        return Json.obj("classes", Json.page(list, req.getInt("page", 1), PAGE).stream().map(this::classJson)
                .collect(Collectors.toList()));
    }

    // ---- a column's audio lessons in the shape of AudioListBean ----

    /** The column's recorded audio lessons the viewer may play, oldest first, with their stream. */
    private Object audioPlaylist(BackendServer.Request req) {
        Map<String, Object> col = store.find("columns", "id", req.get("id"));
        if (col == null) {
            return Json.obj("result", "fail", "message", "专栏不存在");
        }
        Map<String, Object> user = viewer(req);
        List<Map<String, Object>> rows = store.where("activities", a -> same(a.get("column_id"), col.get("id"))
                || same(a.get("bind_column_id"), col.get("id"))).stream().filter(a -> "audio".equals(a.get("media_type"))
                && HomeRoutes.status(a) == HomeRoutes.ENDED && (money(a.get("price")) == 0 || hasActivity(user, a)))
                .sorted(Comparator.comparingLong(HomeRoutes::startedAt)).collect(Collectors.toList());
        List<Object> list = new ArrayList<>();
        for (Map<String, Object> a : rows) {
            Map<String, Object> video = store.find("live_videos", "activity_id", a.get("id"));
            Object videoId = video == null ? a.get("id") : video.get("id");
            Map<String, Object> creator = creator(a.get("user_id"));
            creator.put("uid", String.valueOf(a.get("user_id")));
            list.add(Json.obj("activity_id", a.get("id"), "video_id", videoId, "title", a.get("title"), "media_type", "audio",
                    "preview_url", a.get("cover"), "hls_url", "/media/vod/" + videoId + ".m3u8", "started_at", HomeRoutes.startedAt(a),
                    "status", "结束", "video_status", 2, "creator", creator));
        }
        return Json.obj("result", "ok", "list", list);
    }
}
