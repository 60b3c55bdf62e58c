// Backend replacement (see BackendServer): the user centre. Follows; the wallet (incomes and
// expenses from paid orders, the split of one trade, the balance, the withdrawal account,
// withdrawals); event coupons and the coupons a user received; lecturers' promo codes (create,
// list, codes, sent state, share link) and the coupons a live hands out; share-to-earn red
// packets; distribution (salers and their records); lottery records; the start's log upload and
// log switch; and the minimal web pages the help centre, the agreements and the H5 links open.
// What a job posts is stored and then listed.
package backend;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.stream.Collectors;

final class UserRoutes {

    private static final int PAGE = 10;
    /** A withdrawal's state: applied for, then paid out (CashOrderBean reads 2 as done). */
    private static final int WITHDRAW_APPLIED = 1, WITHDRAWN = 2;

    private final BackendServer server;
    private final Store store;
    private final Random random = new Random();

    private UserRoutes(BackendServer server) {
        this.server = server;
        this.store = server.store;
    }

    static void register(BackendServer server) {
        UserRoutes u = new UserRoutes(server);
        // follows
        server.route("GET", "api/v2/users/idols.json", u::idols);
        // wallet
        server.route("GET", "api/v2/pay/incomes", req -> u.trades(req, true));
        server.route("GET", "api/v2/pay/expenses", req -> u.trades(req, false));
        server.route("GET", "api/v3/trade/{id}/detail", u::tradeDetail);
        server.route("GET", "api/v2/users/total_income", u::totalIncome);
        server.route("GET", "api/v3/users/user_money_account", u::moneyAccount);
        server.route("POST", "api/v2/pay/apply_cash", u::applyCash);
        server.route("GET", "api/v2/record/withdran", req -> u.withdrawals(req, WITHDRAWN));
        server.route("GET", "api/v2/record/withdrawing", req -> u.withdrawals(req, WITHDRAW_APPLIED));
        // event coupons and received coupons
        server.route("GET", "api/v2/coupons/double11", u::eventCoupons);
        server.route("POST", "api/v2/coupons/receive_coupon_code", u::receiveCoupon);
        server.route("GET", "api/v2/coupons/global/{couponId}/columns", u::couponColumns);
        // the holiday page: its tags (the channels) and the columns that lecturers' coupons are good for
        server.route("GET", "api/v3/holiday/tags", u::holidayTags);
        server.route("GET", "api/v3/holiday/columns/double12", u::holidayColumns);
        // promo codes of a lecturer's course or column
        server.route("POST", "api/v2/activities/{id}/create_coupons", req -> u.createCoupons(req, "activity"));
        server.route("POST", "api/v2/columns/{id}/create_coupons", req -> u.createCoupons(req, "column"));
        server.route("GET", "api/v2/activities/{id}/coupons", req -> u.targetCoupons(req, "activity"));
        server.route("GET", "api/v2/columns/{id}/coupons", req -> u.targetCoupons(req, "column"));
        server.route("GET", "api/v2/coupons/{couponId}/codes", u::couponCodes);
        server.route("POST", "api/v2/coupons/status_to_sent", u::markSent);
        server.route("GET", "api/v2/coupons/signature_share_url", u::couponShareUrl);
        server.route("POST", "api/v2/coupons/{couponId}/delete", u::deleteCoupon);
        // coupons handed out in a live
        server.route("GET", "api/v2/cart/{activityId}/coupons", u::lecturerCoupons);
        server.route("POST", "api/v2/cart/{activityId}/coupons/distribute", u::distributeCoupon);
        server.route("GET", "api/v2/cart/{activityId}/coupons/user", req -> u.liveCoupons(req, false));
        server.route("GET", "api/v2/cart/{activityId}/coupons/distribute", req -> u.liveCoupons(req, true));
        // share-to-earn red packets of a course
        server.route("POST", "api/v3/ic/create", u::createRedPackage);
        server.route("GET", "api/v3/ic/info", u::redPackageInfo);
        server.route("GET", "api/v3/ic/invited/list", u::invitedMembers);
        server.route("GET", "api/v3/ic/{id}/invited/list", u::invitedMembers);
        server.route("POST", "api/v3/ic/{id}/publish", u::publishRedPackage);
        server.route("POST", "api/v3/ic/{id}/update", u::updateRedPackage);
        server.route("GET", "api/v3/ic/{id}/info", u::redPackageDetail);
        // distribution
        server.route("GET", "api/v2/sales/statistics", u::salesStatistics);
        server.route("GET", "api/v2/sales/salers", u::salers);
        server.route("GET", "api/v2/sales/saler_show", u::salerShow);
        server.route("GET", "api/v2/sales/saler_records", u::salerRecords);
        // lottery records
        server.route("GET", "api/v3/lottery/list", u::lotteries);
        // the start-up's log upload and log switch
        server.route("POST", "api/v1/system/upload/appLog", u::uploadLog);
        server.route("GET", "api/v3/system/log_switch", u::logSwitch);
        // web pages
        server.route("GET", "document", req -> page("帮助中心", u.helpBody()));
        server.route("GET", "pages/{rest}", u::webPage);
        server.route("GET", "active/active-packet.html", req -> u.webPage(req, "event"));
        for (String text : new String[]{"agreement.html", "privacy.html", "unregister.html"}) {
            server.route("GET", text, req -> u.textPage(text));
        }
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
        } catch (NumberFormatException | NullPointerException e) {
            return 0;
        }
    }

    private static String price(double v) {
        return new DecimalFormat("0.00").format(v);
    }

    private static Object notLoggedIn() {
        return BackendServer.error("请先登录");
    }

    private Map<String, Object> userOf(Object userId) {
        Map<String, Object> u = store.find("users", "user_id", userId);
        return u == null ? Json.obj("user_id", userId, "nickname", "", "avatar", "") : u;
    }

    /** What a coupon or order names: a course, a column or another good, with its owner. */
    private Map<String, Object> target(Object type, Object id) {
        String t = String.valueOf(type);
        String table = t.startsWith("column") ? "columns" : t.startsWith("service") ? "services"
                : t.startsWith("private") ? "privateteach" : "activities";
        return store.find(table, "id", id);
    }

    private boolean owns(Map<String, Object> user, Map<String, Object> target) {
        return target != null && same(target.get("user_id"), user.get("user_id"));
    }

    private static boolean paid(Map<String, Object> order) {
        return num(order.get("order_status")) >= CourseRoutes.PAID && num(order.get("order_status")) != CourseRoutes.REFUNDED;
    }

    // ---- follows ----

    /** The lecturers the user follows (a lecturer's followers hold the follower ids), a page as a JSON array. */
    private Object idols(BackendServer.Request req) {
        Map<String, Object> me = me(req);
        if (me == null) {
            return notLoggedIn();
        }
        List<Map<String, Object>> idols = store.where("users", u -> u.get("followers") instanceof List
                && ((List<?>) u.get("followers")).stream().anyMatch(f -> same(f, me.get("user_id"))));
        return Json.page(idols, req.getInt("page", 1), PAGE).stream().map(u -> {
            Map<String, Object> m = Json.pick(u, "user_id", "nickname", "avatar", "description", "user_level");
            m.put("uid", String.valueOf(u.get("user_id")));
            m.put("followed", true);
            return m;
        }).collect(Collectors.toList());
    }

    // ---- wallet ----

    /** Sales of the user's goods (incomes) or the user's own purchases (expenses): paid orders, newest first. */
    private Object trades(BackendServer.Request req, boolean incomes) {
        Map<String, Object> me = me(req);
        if (me == null) {
            return notLoggedIn();
        }
        List<Map<String, Object>> orders = store.where("orders", o -> paid(o)
                && (incomes ? owns(me, target(o.get("target_type"), o.get("target_id"))) : same(o.get("user_id"), me.get("user_id"))));
        orders.sort(Comparator.comparingLong((Map<String, Object> o) -> num(o.get("paid_at"))).reversed());
        return Json.page(orders, req.getInt("page", 1), PAGE).stream().map(o -> {
            Map<String, Object> other = userOf(incomes ? o.get("user_id") : target(o.get("target_type"), o.get("target_id")).get("user_id"));
            return Json.obj("id", o.get("id"), "amount", price(money(o.get("amount"))), "avatar", other.get("avatar"),
                    "nickname", other.get("nickname"), "subject", o.get("target_title"), "body", incomes ? "收入" : "支出",
                    "pay_date", num(o.get("paid_at")));
        }).collect(Collectors.toList());
    }

    /** How one paid order was split: the buyer paid, the seller received. Only the two may look. */
    private Object tradeDetail(BackendServer.Request req) {
        Map<String, Object> me = me(req);
        if (me == null) {
            return notLoggedIn();
        }
        Map<String, Object> order = store.find("orders", "id", req.get("id"));
        Map<String, Object> good = order == null ? null : target(order.get("target_type"), order.get("target_id"));
        if (order == null || good == null || !paid(order) || !same(order.get("user_id"), me.get("user_id")) && !owns(me, good)) {
            return BackendServer.error("没有这笔交易");
        }
        List<Map<String, Object>> list = new ArrayList<>();
        list.add(split(order, userOf(order.get("user_id")), "out", "buy"));
        list.add(split(order, userOf(good.get("user_id")), "in", "讲师"));
        return Json.obj("result", "ok", "list", list);
    }

    private Map<String, Object> split(Map<String, Object> order, Map<String, Object> user, String tradeType, String subclass) {
        return Json.obj("id", order.get("id"), "user_id", user.get("user_id"), "uid", String.valueOf(user.get("user_id")),
                "nickname", user.get("nickname"), "avatar", user.get("avatar"), "amount", price(money(order.get("amount"))),
                "trade_type", tradeType, "subclass", subclass, "subject", order.get("target_title"), "body", order.get("target_type"),
                "pay_date", num(order.get("paid_at")), "ping_id", order.get("charge_id"));
    }

    private double income(Map<String, Object> me) {
        double total = 0;
        for (Map<String, Object> o : store.table("orders")) {
            if (paid(o) && owns(me, target(o.get("target_type"), o.get("target_id")))) {
                total += money(o.get("amount"));
            }
        }
        return total;
    }

    private double withdrawn(Map<String, Object> me, int status) {
        double sum = 0;
        for (Map<String, Object> w : store.where("withdrawals", w -> same(w.get("user_id"), me.get("user_id")))) {
            if (status == 0 || num(w.get("status")) == status) {
                sum += money(w.get("cash_money"));
            }
        }
        return sum;
    }

    /** CashBean: what may still be withdrawn, what was paid out, and all income. */
    private Object totalIncome(BackendServer.Request req) {
        Map<String, Object> me = me(req);
        if (me == null) {
            return notLoggedIn();
        }
        double total = income(me);
        return Json.obj("result", "ok", "money_income", price(Math.max(0, total - withdrawn(me, 0))), "money_virtual", "0.00",
                "withdraw", price(withdrawn(me, WITHDRAWN)), "total", price(total));
    }

    /** The WeChat account withdrawals are paid to: empty until the user has bound one. */
    private Object moneyAccount(BackendServer.Request req) {
        Map<String, Object> me = me(req);
        if (me == null) {
            return notLoggedIn();
        }
        Map<String, Object> account = store.find("money_accounts", "user_id", me.get("user_id"));
        return Json.obj("result", "ok", "user_money_account", account == null ? Json.obj("wx_realname", "", "pub_openid", "")
                : Json.pick(account, "wx_realname", "pub_openid"));
    }

    /** A withdrawal of 50 to 10000 to the bound account, no more than the balance. */
    private Object applyCash(BackendServer.Request req) {
        Map<String, Object> me = me(req);
        if (me == null) {
            return notLoggedIn();
        }
        Map<String, Object> account = store.find("money_accounts", "user_id", me.get("user_id"));
        if (account == null || !same(account.get("pub_openid"), req.get("openid"))) {
            return BackendServer.error("请先绑定提现账户");
        }
        double cash = money(req.get("cash"));
        if (cash < 50 || cash > 10000) {
            return BackendServer.error("提现金额须在50到10000元之间");
        }
        if (cash > income(me) - withdrawn(me, 0)) {
            return BackendServer.error("可提现金额不足");
        }
        store.insert("withdrawals", Json.obj("user_id", me.get("user_id"), "cash_money", price(cash), "channel", req.get("channel", "wx"),
                "openid", account.get("pub_openid"), "realname", account.get("wx_realname"), "status", WITHDRAW_APPLIED, "created_at", now()));
        return BackendServer.ok();
    }

    private Object withdrawals(BackendServer.Request req, int status) {
        Map<String, Object> me = me(req);
        if (me == null) {
            return notLoggedIn();
        }
        List<Map<String, Object>> list = store.where("withdrawals", w -> same(w.get("user_id"), me.get("user_id")) && num(w.get("status")) == status);
        list.sort(Comparator.comparingLong((Map<String, Object> w) -> num(w.get("created_at"))).reversed());
        return Json.obj("result", "ok", status == WITHDRAWN ? "withdran" : "withdrawing", list.stream()
                .map(w -> Json.pick(w, "id", "status", "cash_money", "created_at")).collect(Collectors.toList()));
    }

    // ---- event coupons and the coupons a user received ----

    private Map<String, Object> columnJson(Map<String, Object> c) {
        Map<String, Object> m = Json.pick(c, "id", "title", "description", "user_id", "background:cover");
        m.put("price", price(money(c.get("price"))));
        Map<String, Object> creator = userOf(c.get("user_id"));
        m.put("creator", Json.obj("user_id", creator.get("user_id"), "nickname", creator.get("nickname"), "avatar", creator.get("avatar")));
        return m;
    }

    private boolean received(Map<String, Object> me, Object couponId) {
        return me != null && !store.where("coupon_receipts", r -> same(r.get("coupon_id"), couponId)
                && same(r.get("user_id"), me.get("user_id"))).isEmpty();
    }

    private boolean used(Map<String, Object> me, Object couponId) {
        return me != null && !store.where("coupon_uses", r -> same(r.get("coupon_id"), couponId)
                && same(r.get("user_id"), me.get("user_id"))).isEmpty();
    }

    /**
     * The holiday event: its global coupons (send_status 1 to receive, 2 once received) and the
     * columns each amount of coupon may be spent on (coupon50, coupon30...).
     */
    private Object eventCoupons(BackendServer.Request req) {
        Map<String, Object> me = me(req);
        long deadline = 0;
        List<Map<String, Object>> coupons = new ArrayList<>();
        Map<String, Object> answer = Json.obj("result", "ok");
        for (Map<String, Object> e : store.table("event_coupons")) {
            deadline = Math.max(deadline, num(e.get("deadline")));
            coupons.add(Json.obj("coupon_id", String.valueOf(e.get("id")), "amount", money(e.get("amount")),
                    "deadline", num(e.get("deadline")), "use_status", used(me, e.get("id")), "send_status", received(me, e.get("id")) ? 2 : 1));
            answer.put("coupon" + num(e.get("amount")), eventColumns(e).stream().map(this::columnJson).collect(Collectors.toList()));
        }
        answer.put("deadline", deadline);
        answer.put("coupons", coupons);
        return answer;
    }

    /** The columns priced at least twice the coupon's amount: where the event lets it be spent. */
    private List<Map<String, Object>> eventColumns(Map<String, Object> coupon) {
        return store.where("columns", c -> money(c.get("price")) >= 2 * money(coupon.get("amount")));
    }

    /** A user receives an event coupon (or one handed out in a live) once, while any are left. */
    private Object receiveCoupon(BackendServer.Request req) {
        Map<String, Object> me = me(req);
        if (me == null) {
            return notLoggedIn();
        }
        String id = req.get("coupon_id", "");
        Map<String, Object> event = store.find("event_coupons", "id", id);
        Map<String, Object> coupon = event != null ? event : store.find("coupons", "id", id);
        if (coupon == null) {
            return BackendServer.error("优惠券不存在");
        }
        if (received(me, id)) {
            return BackendServer.error("您已领取过该优惠券");
        }
        long deadline = num(coupon.get("deadline"));
        int taken = store.where("coupon_receipts", r -> same(r.get("coupon_id"), coupon.get("id")) && "coupon".equals(r.get("kind"))).size();
        if (deadline > 0 && deadline < now() || event == null && taken >= num(coupon.get("num") != null ? coupon.get("num") : coupon.get("count"))) {
            return BackendServer.error("优惠券已领完");
        }
        store.insert("coupon_receipts", Json.obj("coupon_id", coupon.get("id"), "user_id", me.get("user_id"),
                "kind", event != null ? "event" : "coupon", "received_at", now()));
        return BackendServer.ok();
    }

    /**
     * The coupons a user received (CouponsBean): a lecturer's coupon names its course or column
     * (ctype 0), an event coupon is good for anything priced twice its amount (ctype 1). Newest
     * first, a page of them; total counts all.
     */
    static Object heldCoupons(Store store, Map<String, Object> me, int page) {
        List<Map<String, Object>> list = new ArrayList<>();
        List<Map<String, Object>> receipts = store.where("coupon_receipts", r -> same(r.get("user_id"), me.get("user_id")));
        receipts.sort(Comparator.comparingLong((Map<String, Object> r) -> num(r.get("received_at"))).reversed());
        for (Map<String, Object> r : receipts) {
            boolean event = "event".equals(r.get("kind"));
            Map<String, Object> c = store.find(event ? "event_coupons" : "coupons", "id", r.get("coupon_id"));
            if (c == null) {
                continue;
            }
            Map<String, Object> m = Json.pick(c, "id", "user_id", "deadline");
            // the app names targets as the server's models do: Activity, Column, or User for a
            // coupon good for anything (an event's, target 0: the platform)
            m.put("target_type", event ? "User" : "column".equals(c.get("target_type")) ? "Column" : "Activity");
            m.put("target_id", event ? 0 : c.get("target_id"));
            m.put("amount", money(c.get("amount")));
            m.put("exemption_scale", money(c.get("exemption_scale")));
            m.put("started_at", num(r.get("received_at")));
            m.put("ctype", event ? 1 : 0);
            m.put("title", event ? "节日通用券" : c.get("title"));
            String table = "column".equals(c.get("target_type")) ? "columns" : "activities";
            Map<String, Object> good = event ? null : store.find(table, "id", c.get("target_id"));
            m.put("target_title", good == null ? "" : good.get("title"));
            list.add(m);
        }
        return Json.obj("result", "ok", "total", String.valueOf(list.size()), "list", Json.page(list, page, PAGE));
    }

    private Object couponColumns(BackendServer.Request req) {
        Map<String, Object> e = store.find("event_coupons", "id", req.get("couponId"));
        if (e == null) {
            return BackendServer.error("优惠券不存在");
        }
        return Json.obj("result", "ok", "columns", Json.page(eventColumns(e), req.getInt("page", 1), PAGE).stream()
                .map(this::columnJson).collect(Collectors.toList()));
    }

    /** HolidayBean: the event's deadline (its coupons' latest, in seconds) and the channels as its tags. */
    private Object holidayTags(BackendServer.Request req) {
        long deadline = store.table("event_coupons").stream().mapToLong(e -> num(e.get("deadline"))).max().orElse(0);
        return Json.obj("deadline", deadline, "tags", store.table("channels").stream()
                .map(c -> Json.obj("id", num(c.get("id")), "tag_name", c.get("name"))).collect(Collectors.toList()));
    }

    /**
     * Double12Bean: the columns with a lecturer's coupon, of the chosen tag (channel, 0 all) and
     * coupon amount (0 all), a page of them.
     */
    private Object holidayColumns(BackendServer.Request req) {
        int tag = req.getInt("tag_id", 0), amount = req.getInt("coupon_amount", 0);
        Map<String, Object> me = me(req);
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> c : store.where("coupons", k -> "column".equals(k.get("target_type")))) {
            Map<String, Object> column = store.find("columns", "id", c.get("target_id"));
            if (column == null || tag != 0 && !same(column.get("channel_id"), tag) || amount != 0 && money(c.get("amount")) != amount) {
                continue;
            }
            Map<String, Object> m = columnJson(column);
            m.put("id", num(c.get("id")));
            m.put("coupon_id", num(c.get("id")));
            m.put("column_id", num(column.get("id")));
            m.put("target_title", column.get("title"));
            m.put("deadline", num(c.get("deadline")));
            m.put("amount", c.get("amount"));
            m.put("exemption_scale", c.get("exemption_scale") == null ? 0 : c.get("exemption_scale"));
            m.put("item_type", 0);
            // the viewer's own receipt of the coupon (0: not taken), which the page shows as 去使用
            Map<String, Object> receipt = me == null ? null : HomeRoutes.couponReceiptOf(store, me, c);
            m.put("coupon_code_id", receipt == null ? 0 : num(receipt.get("id")));
            list.add(m);
        }
        return Json.obj("result", "ok", "list", Json.page(list, req.getInt("page", 1), PAGE));
    }

    // ---- promo codes ----

    /**
     * A lecturer's coupon for one course or column: num codes worth amount yuan (or exemption_scale
     * off the price, at most half), valid until deadline. Also the coupon a live creates (title).
     */
    private Object createCoupons(BackendServer.Request req, String type) {
        Map<String, Object> me = me(req);
        if (me == null) {
            return notLoggedIn();
        }
        Map<String, Object> good = target(type, req.get("id"));
        if (good == null) {
            return BackendServer.error("课程不存在");
        }
        if (!owns(me, good)) {
            return BackendServer.error("只能为自己的课程创建优惠码");
        }
        int count = num(req.get("num"));
        double amount = money(req.get("amount"));
        double scale = money(req.get("exemption_scale"));
        if (scale > 1) {
            scale = scale / 100;
        }
        if (count <= 0 || count > 1000) {
            return BackendServer.error("优惠码数量须在1到1000之间");
        }
        if (amount <= 0 && (scale <= 0 || scale > 0.5)) {
            return BackendServer.error("请填写优惠金额或比例");
        }
        if (amount > money(good.get("price"))) {
            return BackendServer.error("优惠金额不能超过价格");
        }
        long deadline = (long) money(req.get("deadline"));
        if (deadline > 100_000_000_000L) {
            // the promo code form sends milliseconds, a live's coupon seconds
            deadline = deadline / 1000;
        }
        if (deadline > 0 && deadline < now()) {
            return BackendServer.error("截止时间要大于当前时间");
        }
        Map<String, Object> coupon = store.insert("coupons", Json.obj("code", code(), "target_type", type, "target_id", good.get("id"),
                "amount", amount, "exemption_scale", scale, "count", count, "num", count, "user_id", me.get("user_id"),
                "deadline", deadline, "title", req.get("title"), "created_at", now()));
        for (int i = 0; i < count; i++) {
            store.insert("coupon_codes", Json.obj("coupon_id", coupon.get("id"), "coupon_code", code(), "use_status", false, "send_status", 0));
        }
        return couponJson(coupon);
    }

    private String code() {
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < 8; i++) {
            s.append("ABCDEFGHJKLMNPQRSTUVWXYZ23456789".charAt(random.nextInt(32)));
        }
        return s.toString();
    }

    /** A coupon in the shapes of CouponBean.CouponBean1 and LiveCouponBean. */
    private Map<String, Object> couponJson(Map<String, Object> c) {
        Map<String, Object> good = target(c.get("target_type"), c.get("target_id"));
        int made = num(c.get("num")) > 0 ? num(c.get("num")) : num(c.get("count"));
        Map<String, Object> m = Json.pick(c, "id", "target_type", "target_id", "user_id", "deadline", "title");
        m.put("amount", price(money(c.get("amount"))));
        m.put("exemption_scale", String.valueOf(money(c.get("exemption_scale"))));
        m.put("num", made);
        m.put("target_title", good == null ? "" : good.get("title"));
        m.put("target_price", good == null ? 0 : money(good.get("price")));
        m.put("received_num", store.where("coupon_receipts", r -> same(r.get("coupon_id"), c.get("id"))).size());
        m.put("used_num", String.valueOf(store.where("coupon_uses", r -> same(r.get("coupon_id"), c.get("id"))).size()));
        m.put("result", "ok");
        return m;
    }

    private Object targetCoupons(BackendServer.Request req, String type) {
        Map<String, Object> me = me(req);
        if (me == null) {
            return notLoggedIn();
        }
        List<Map<String, Object>> list = store.where("coupons", c -> same(c.get("target_type"), type) && same(c.get("target_id"), req.get("id"))
                && same(c.get("user_id"), me.get("user_id")));
        list.sort(Comparator.comparingLong((Map<String, Object> c) -> num(c.get("created_at"))).reversed());
        return Json.obj("result", "ok", "coupons", Json.page(list, req.getInt("page", 1), PAGE).stream().map(this::couponJson)
                .collect(Collectors.toList()));
    }

    private Map<String, Object> ownCoupon(Map<String, Object> me, Object couponId) {
        Map<String, Object> c = store.find("coupons", "id", couponId);
        return c != null && same(c.get("user_id"), me.get("user_id")) ? c : null;
    }

    /** The codes of one coupon: used once an order spent it, sent once the lecturer handed it out. */
    private Object couponCodes(BackendServer.Request req) {
        Map<String, Object> me = me(req);
        if (me == null) {
            return notLoggedIn();
        }
        Map<String, Object> coupon = ownCoupon(me, req.get("couponId"));
        if (coupon == null) {
            return BackendServer.error("优惠券不存在");
        }
        List<Map<String, Object>> codes = store.where("coupon_codes", k -> same(k.get("coupon_id"), coupon.get("id")));
        return Json.obj("result", "ok", "coupon_codes", Json.page(codes, req.getInt("page", 1), PAGE).stream()
                .map(k -> Json.pick(k, "id", "coupon_code", "use_status", "send_status")).collect(Collectors.toList()));
    }

    /** Marks one code (coupon_code_id) or all codes of a coupon (coupon_id) as handed out. */
    private Object markSent(BackendServer.Request req) {
        Map<String, Object> me = me(req);
        if (me == null) {
            return notLoggedIn();
        }
        List<Map<String, Object>> codes;
        if (req.get("coupon_code_id") != null) {
            Map<String, Object> k = store.find("coupon_codes", "id", req.get("coupon_code_id"));
            codes = k == null || ownCoupon(me, k.get("coupon_id")) == null ? new ArrayList<>() : List.of(k);
        } else {
            codes = ownCoupon(me, req.get("coupon_id")) == null ? new ArrayList<>()
                    : store.where("coupon_codes", k -> same(k.get("coupon_id"), req.get("coupon_id")));
        }
        if (codes.isEmpty()) {
            return BackendServer.error("优惠码不存在");
        }
        codes.forEach(k -> k.put("send_status", Boolean.TRUE.equals(k.get("use_status")) ? 2 : 1));
        return BackendServer.ok();
    }

    /** The page that hands a code to a buyer: the course or column page carrying the code. */
    private Object couponShareUrl(BackendServer.Request req) {
        String type = "column".equals(req.get("target_type")) ? "column" : "activity";
        if (target(type, req.get("target_id")) == null) {
            return BackendServer.error("课程不存在");
        }
        return Json.obj("result", "ok", "url", server.url() + "/pages/" + type + "/" + req.get("target_id") + "?" + req.get("coupon_param", ""));
    }

    /** A lecturer withdraws a coupon: its codes no longer work. */
    private Object deleteCoupon(BackendServer.Request req) {
        Map<String, Object> me = me(req);
        if (me == null) {
            return notLoggedIn();
        }
        Map<String, Object> coupon = ownCoupon(me, req.get("couponId"));
        if (coupon == null) {
            return BackendServer.error("优惠券不存在");
        }
        store.remove("coupons", c -> c == coupon);
        store.remove("coupon_codes", k -> same(k.get("coupon_id"), coupon.get("id")));
        return BackendServer.ok();
    }

    // ---- coupons handed out in a live ----

    /** The coupons the lecturer of a live may hand out in it: all of the lecturer's, newest first. */
    private Object lecturerCoupons(BackendServer.Request req) {
        Map<String, Object> me = me(req);
        if (me == null) {
            return notLoggedIn();
        }
        List<Map<String, Object>> mine = store.where("coupons", c -> same(c.get("user_id"), me.get("user_id")));
        mine.sort(Comparator.comparingLong((Map<String, Object> c) -> num(c.get("id"))).reversed());
        return Json.obj("result", "ok", "coupons", Json.page(mine, req.getInt("page", 1), PAGE).stream().map(this::couponJson)
                .collect(Collectors.toList()));
    }

    /**
     * The coupons handed out in a live, as its viewers see them: those still valid ("coupons",
     * a page; the viewer receives them), or (expired) those past their deadline ("list").
     */
    private Object liveCoupons(BackendServer.Request req, boolean expired) {
        Map<String, Object> me = me(req);
        if (me == null) {
            return notLoggedIn();
        }
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> d : store.where("cart_coupons", d -> same(d.get("activity_id"), req.get("activityId")))) {
            Map<String, Object> c = store.find("coupons", "id", d.get("coupon_id"));
            long deadline = c == null ? 0 : num(c.get("deadline"));
            if (c != null && expired == (deadline > 0 && deadline < now())) {
                // a viewer who opens the live's coupons receives each one, once, while any are left
                int taken = store.where("coupon_receipts", r -> same(r.get("coupon_id"), c.get("id")) && "coupon".equals(r.get("kind"))).size();
                if (!expired && !same(c.get("user_id"), me.get("user_id")) && !received(me, c.get("id"))
                        && taken < num(c.get("num") != null ? c.get("num") : c.get("count"))) {
                    store.insert("coupon_receipts", Json.obj("coupon_id", c.get("id"), "user_id", me.get("user_id"), "kind", "coupon", "received_at", now()));
                }
                list.add(couponJson(c));
            }
        }
        return expired ? Json.obj("result", "ok", "list", list)
                : Json.obj("result", "ok", "coupons", Json.page(list, req.getInt("page", 1), PAGE));
    }

    /** The lecturer of a live hands one of their coupons to its audience: the live's room offers it to its viewers. */
    private Object distributeCoupon(BackendServer.Request req) {
        Map<String, Object> me = me(req);
        if (me == null) {
            return notLoggedIn();
        }
        Map<String, Object> live = store.find("activities", "id", req.get("activityId"));
        Map<String, Object> coupon = ownCoupon(me, req.get("coupon_id"));
        if (live == null || coupon == null || !owns(me, live)) {
            return BackendServer.error("无法发放该优惠券");
        }
        if (store.where("cart_coupons", d -> same(d.get("activity_id"), live.get("id")) && same(d.get("coupon_id"), coupon.get("id"))).isEmpty()) {
            store.insert("cart_coupons", Json.obj("activity_id", live.get("id"), "coupon_id", coupon.get("id"), "at", now()));
        }
        Map<String, Object> video = store.find("live_videos", "activity_id", live.get("id"));
        if (video != null) {
            Map<String, Object> m = couponJson(coupon);
            m.putAll(Json.obj("type", "COUPON", "act", "SHOW", "time", now()));
            FayeChannel.send(server, LiveRoutes.channel(video), m);
        }
        return BackendServer.ok();
    }

    // ---- share-to-earn red packets ----

    /**
     * A lecturer's red packet for one course: whoever brings friends to it by sharing earns a
     * coupon of amount yuan, between started_at and deadline (milliseconds); status 1 is published.
     */
    private Object createRedPackage(BackendServer.Request req) {
        Map<String, Object> me = me(req);
        if (me == null) {
            return notLoggedIn();
        }
        Map<String, Object> course = store.find("activities", "id", req.get("product_id"));
        if (course == null || !owns(me, course)) {
            return BackendServer.error("只能为自己的课程创建红包");
        }
        long start = (long) money(req.get("started_at"));
        long deadline = (long) money(req.get("deadline"));
        int amount = num(req.get("amount"));
        if (amount <= 0 || deadline <= start) {
            return BackendServer.error("请填写红包金额和有效期");
        }
        store.remove("red_packages", r -> same(r.get("product_id"), course.get("id")));
        Map<String, Object> r = store.insert("red_packages", Json.obj("user_id", me.get("user_id"), "product_id", course.get("id"),
                "started_at", start, "deadline", deadline, "amount", amount, "status", num(req.get("status")), "title", course.get("title")));
        showOnCourse(r);
        return BackendServer.ok("id", r.get("id"));
    }

    /** The course shows its red packet (page and room) as when set in the course's form. */
    private void showOnCourse(Map<String, Object> r) {
        Map<String, Object> course = store.find("activities", "id", r.get("product_id"));
        course.put("invitecoupon_switch", num(r.get("status")) == 1);
        course.put("invitecoupon_amount", num(r.get("amount")));
        course.put("invitecoupon_deadline", (long) money(r.get("deadline")));
    }

    private Map<String, Object> redPackageJson(Map<String, Object> r) {
        Map<String, Object> m = Json.pick(r, "id", "user_id", "product_id", "title", "status");
        m.put("started_at", (long) money(r.get("started_at")));
        m.put("deadline", (long) money(r.get("deadline")));
        m.put("coupon", Json.obj("id", r.get("id"), "status", r.get("status"), "amount", num(r.get("amount")), "deadline", m.get("deadline")));
        m.put("coupon_id", r.get("id"));
        m.put("estimated_num", 3);
        m.put("invitecoupon_switch", num(r.get("status")) == 1);
        m.put("product_type", "activity");
        m.put("real_num", store.where("red_package_invitations", i -> same(i.get("package_id"), r.get("id"))).size());
        return m;
    }

    /** The published red packet of a course, while it runs. */
    private Object redPackageInfo(BackendServer.Request req) {
        long nowMs = System.currentTimeMillis();
        for (Map<String, Object> r : store.where("red_packages", r -> same(r.get("product_id"), req.get("product_id")))) {
            if (num(r.get("status")) == 1 && money(r.get("started_at")) <= nowMs && money(r.get("deadline")) > nowMs) {
                return Json.obj("result", "ok", "data", redPackageJson(r));
            }
        }
        return Json.obj("result", "ok", "data", null);
    }

    private Object redPackageDetail(BackendServer.Request req) {
        Map<String, Object> r = store.find("red_packages", "id", req.get("id"));
        return r == null ? BackendServer.error("红包不存在") : Json.obj("result", "ok", "data", redPackageJson(r));
    }

    /** The friends a user brought to a course's red packet (the avatars the dialog shows). */
    private Object invitedMembers(BackendServer.Request req) {
        List<Map<String, Object>> list = store.where("red_package_invitations", i -> same(i.get("inviter_id"), req.get("user_id"))
                && (req.get("id") != null ? same(i.get("package_id"), req.get("id")) : same(i.get("product_id"), req.get("product_id"))));
        return Json.obj("result", "ok", "list", list.stream().map(i -> Json.obj("avatar", userOf(i.get("user_id")).get("avatar")))
                .collect(Collectors.toList()));
    }

    private Map<String, Object> ownRedPackage(BackendServer.Request req) {
        Map<String, Object> me = me(req);
        Map<String, Object> r = store.find("red_packages", "id", req.get("id"));
        return me != null && r != null && same(r.get("user_id"), me.get("user_id")) ? r : null;
    }

    /** action "publish" starts it, anything else stops it. */
    private Object publishRedPackage(BackendServer.Request req) {
        Map<String, Object> r = ownRedPackage(req);
        if (r == null) {
            return BackendServer.error("红包不存在");
        }
        r.put("status", "publish".equals(req.get("action")) ? 1 : 0);
        return BackendServer.ok();
    }

    /** The in-live dialog's edit: amount, deadline and its switch (action "enable" or "disable"). */
    private Object updateRedPackage(BackendServer.Request req) {
        Map<String, Object> r = ownRedPackage(req);
        if (r == null) {
            return BackendServer.error("红包不存在");
        }
        if (num(req.get("amount")) > 0) {
            r.put("amount", num(req.get("amount")));
        }
        if (money(req.get("deadline")) > money(r.get("started_at"))) {
            r.put("deadline", (long) money(req.get("deadline")));
        }
        r.put("status", "enable".equals(req.get("action")) ? 1 : 0);
        showOnCourse(r);
        return BackendServer.ok();
    }

    // ---- distribution ----

    private List<Map<String, Object>> sales(Map<String, Object> me, Object salerId) {
        return store.where("distribution_sales", s -> same(s.get("vender_id"), me.get("user_id"))
                && (salerId == null || same(s.get("saler_id"), salerId)));
    }

    private static double sum(List<Map<String, Object>> rows, String key) {
        return rows.stream().mapToDouble(r -> money(r.get(key))).sum();
    }

    /** The lecturer's totals: what the salers sold, what they earned, split into members and courses. */
    private Object salesStatistics(BackendServer.Request req) {
        Map<String, Object> me = me(req);
        if (me == null) {
            return notLoggedIn();
        }
        List<Map<String, Object>> all = sales(me, null);
        List<Map<String, Object>> members = all.stream().filter(s -> "member".equals(s.get("kind"))).collect(Collectors.toList());
        List<Map<String, Object>> courses = all.stream().filter(s -> !"member".equals(s.get("kind"))).collect(Collectors.toList());
        return Json.obj("result", "ok", "total_income", price(sum(all, "share_income")), "total_rows", String.valueOf(all.size()),
                "saler_count", String.valueOf(all.stream().map(s -> String.valueOf(s.get("saler_id"))).distinct().count()),
                "member_total_rows", String.valueOf(members.size()), "member_total_income", price(sum(members, "share_income")),
                "activity_total_rows", String.valueOf(courses.size()), "activity_total_income", price(sum(courses, "share_income")));
    }

    /** The salers, who sold the most first. */
    private Object salers(BackendServer.Request req) {
        Map<String, Object> me = me(req);
        if (me == null) {
            return notLoggedIn();
        }
        List<Map<String, Object>> salers = new ArrayList<>();
        for (Object id : sales(me, null).stream().map(s -> s.get("saler_id")).distinct().collect(Collectors.toList())) {
            List<Map<String, Object>> own = sales(me, id);
            Map<String, Object> u = userOf(id);
            salers.add(Json.obj("user_id", num(id), "user_nickname", u.get("nickname"), "user_avatar", u.get("avatar"),
                    "sales", price(sum(own, "price")), "sale_rows", String.valueOf(own.size()),
                    "time_at", own.stream().mapToLong(s -> num(s.get("time_at"))).max().orElse(0)));
        }
        salers.sort(Comparator.comparingDouble((Map<String, Object> s) -> money(s.get("sales"))).reversed());
        return Json.obj("result", "ok", "salers", Json.page(salers, req.getInt("page", 1), PAGE));
    }

    /** One saler's totals for the lecturer. */
    private Object salerShow(BackendServer.Request req) {
        Map<String, Object> me = me(req);
        if (me == null) {
            return notLoggedIn();
        }
        List<Map<String, Object>> own = sales(me, req.get("saler_id"));
        List<Map<String, Object>> members = own.stream().filter(s -> "member".equals(s.get("kind"))).collect(Collectors.toList());
        List<Map<String, Object>> courses = own.stream().filter(s -> !"member".equals(s.get("kind"))).collect(Collectors.toList());
        Map<String, Object> u = userOf(req.get("saler_id"));
        return Json.obj("result", "ok", "user_nickname", u.get("nickname"), "user_avatar", u.get("avatar"),
                "sales", price(sum(own, "price")), "total_rows", String.valueOf(own.size()), "share_income", price(sum(own, "share_income")),
                "member_sale_rows", String.valueOf(members.size()), "member_sales", price(sum(members, "price")),
                "activity_sale_rows", String.valueOf(courses.size()), "activity_sales", price(sum(courses, "price")));
    }

    private Object salerRecords(BackendServer.Request req) {
        Map<String, Object> me = me(req);
        if (me == null) {
            return notLoggedIn();
        }
        List<Map<String, Object>> own = sales(me, req.get("saler_id"));
        own.sort(Comparator.comparingLong((Map<String, Object> s) -> num(s.get("time_at"))).reversed());
        return Json.obj("result", "ok", "records", Json.page(own, req.getInt("page", 1), PAGE).stream().map(s -> {
            Map<String, Object> m = Json.pick(s, "subject", "time_at");
            m.put("price", price(money(s.get("price"))));
            m.put("share_income", price(money(s.get("share_income"))));
            return m;
        }).collect(Collectors.toList()));
    }

    // ---- lottery records ----

    /** The lecturer's lotteries in one state (status 2: drawn), newest first. */
    private Object lotteries(BackendServer.Request req) {
        Map<String, Object> me = me(req);
        if (me == null) {
            return notLoggedIn();
        }
        List<Map<String, Object>> list = store.where("lotteries", l -> same(l.get("user_id"), me.get("user_id"))
                && (req.get("status") == null || same(l.get("status"), req.get("status"))));
        list.sort(Comparator.comparingLong((Map<String, Object> l) -> num(l.get("id"))).reversed());
        return Json.obj("result", "ok", "total", String.valueOf(list.size()), "list", Json.page(list, req.getInt("page", 1), PAGE).stream().map(l -> {
            Map<String, Object> m = Json.pick(l, "id", "title", "estimated_num", "activity_id", "status");
            m.put("started_at", (long) money(l.get("started_at")));
            Map<String, Object> live = store.find("activities", "id", l.get("activity_id"));
            m.put("activity_title", live == null ? "" : live.get("title"));
            m.put("target", Json.obj("background", live == null ? "" : live.get("cover")));
            return m;
        }).collect(Collectors.toList()));
    }

    // ---- the start-up's log upload and log switch ----

    /** A zipped crash log (or the live engine's log) the app uploads at start: kept per user. */
    private Object uploadLog(BackendServer.Request req) {
        String file = req.get("logFile");
        if (file == null || file.isEmpty()) {
            return BackendServer.error("没有日志文件");
        }
        store.insert("app_logs", Json.obj("user_id", num(req.get("u")), "apptype", req.get("apptype", ""), "file", file,
                "size", req.body.length(), "at", now()));
        return BackendServer.ok();
    }

    /** Whether the app should write its logs: the log_switch switch, "1" for on. */
    private Object logSwitch(BackendServer.Request req) {
        Map<String, Object> s = store.find("switches", "name", "log_switch");
        return Json.obj("result", "ok", "log_switch", s != null && "1".equals(String.valueOf(s.get("value"))));
    }

    // ---- web pages ----

    private static BackendServer.Reply page(String title, String body) {
        return new BackendServer.Reply(200, "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body>"
                + body + "</body></html>", "text/html; charset=utf-8");
    }

    /** A link that asks the app (through its JS bridge) to do something. */
    private static String bridgeLink(String text, String handler, String data) {
        return "<p><a href=\"#\" onclick=\"WebViewJavascriptBridge.callHandler('" + handler + "', '" + data + "', 'answered'); return false;\">"
                + text + "</a></p>";
    }

    private String helpBody() {
        StringBuilder s = new StringBuilder("<h1>帮助中心</h1>");
        for (Map<String, Object> q : store.table("help_articles")) {
            s.append("<h2>").append(q.get("question")).append("</h2><p>").append(q.get("answer")).append("</p>");
        }
        return s.toString();
    }

    /**
     * The H5 pages the app opens: a course, a column or a lecturer's page offers to open it in the
     * app and to share it; the event page also asks for the signed-in user.
     */
    private Object webPage(BackendServer.Request req) {
        return webPage(req, req.get("rest"));
    }

    /** The agreement, privacy and account-removal texts the app shows in a web view. */
    private Object textPage(String path) {
        Map<String, Object> text = store.find("web_texts", "path", path);
        return text == null ? notFound() : page(String.valueOf(text.get("title")),
                "<h1>" + text.get("title") + "</h1><p>" + text.get("body") + "</p>");
    }

    private Object webPage(BackendServer.Request req, String rest) {
        String[] parts = rest.split("/");
        String kind = parts[0];
        String id = parts.length > 1 ? parts[1] : "";
        String share = bridgeLink("分享", "shareThisPage", "{\\\"title\\\":\\\"%s\\\",\\\"desc\\\":\\\"%s\\\",\\\"url\\\":\\\"" + server.url()
                + "/pages/" + rest + "\\\"}");
        switch (kind) {
            case "activity": {
                Map<String, Object> a = store.find("activities", "id", id);
                return a == null ? notFound() : page(String.valueOf(a.get("title")), "<h1>" + a.get("title") + "</h1>"
                        + bridgeLink("进入课程", "goToActivityPage", "{\\\"activityId\\\":" + id + "}")
                        + String.format(share, a.get("title"), a.get("description")));
            }
            case "column": {
                Map<String, Object> c = store.find("columns", "id", id);
                return c == null ? notFound() : page(String.valueOf(c.get("title")), "<h1>" + c.get("title") + "</h1>"
                        + bridgeLink("进入专栏", "goToColumnPage", "{\\\"columnId\\\":" + id + "}")
                        + String.format(share, c.get("title"), c.get("description")));
            }
            case "teacher": {
                Map<String, Object> u = store.find("users", "user_id", id);
                return u == null ? notFound() : page(String.valueOf(u.get("nickname")), "<h1>" + u.get("nickname") + "</h1>"
                        + bridgeLink("讲师主页", "goToTeacherHomePage", "{\\\"userId\\\":" + id + "}")
                        + String.format(share, u.get("nickname"), u.get("description")));
            }
            case "event":
                return page("活动", "<h1>活动</h1>" + bridgeLink("领取", "getRrjAccessToken", "") + String.format(share, "活动", "活动"));
            default:
                return notFound();
        }
    }

    private static BackendServer.Reply notFound() {
        return new BackendServer.Reply(404, "<html><body>页面不存在</body></html>", "text/html; charset=utf-8");
    }
}
