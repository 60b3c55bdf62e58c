// Backend replacement (see BackendServer): accounts and sessions: SMS codes, phone, password and
// platform login, e-mail sign-up and sign-in, token refresh, phone binding, push tokens and
// account removal.
package backend;

import java.util.Map;
import java.util.Random;
import java.util.UUID;

final class AccountRoutes {

    private static final long WEEK = 7 * 24 * 3600;

    private final Store store;
    private final Random random = new Random();

    private AccountRoutes(Store store) {
        this.store = store;
    }

    static void register(BackendServer server) {
        AccountRoutes a = new AccountRoutes(server.store);
        server.route("POST", "api/v3/account/phone/sendSms", a::sendSms);
        server.route("POST", "api/v2/users/sendSms", req -> fail(a.sendSms(req)));
        server.route("POST", "api/v2/users/validateSms", req -> fail(a.validateSms(req)));
        server.route("GET", "api/v3/account/phone/exist", req ->
                BackendServer.ok("exist", a.store.find("users", "phone", req.get("phone")) != null));
        server.route("POST", "api/v3/account/{platform}/login", a::login);
        server.route("POST", "api/v3/account/{platform}/auth", a::auth);
        server.route("POST", "api/v3/account/{platform}/flashmobile/login", req -> BackendServer.error("one-key login is not available"));
        server.route("POST", "api/v3/account/bind/phone/flashmobile", req -> BackendServer.error("one-key login is not available"));
        server.route("GET", "api/v3/account/refresh_token", a::refresh);
        server.route("POST", "api/v3/account/bind/phone", a::bindPhone);
        server.route("POST", "api/v1/sign_up.json", a::signUp);
        server.route("POST", "api/v1/sign_in.json", a::signIn);
        server.route("GET", "api/v2/users/register_im_user", a::registerIm);
        server.route("POST", "api/v2/users/register_im_user", a::registerIm);
        server.route("GET", "api/v3/users/{id}/get_user_sig", req -> {
            Map<String, Object> user = a.currentUser(req);
            if (user == null || !String.valueOf(user.get("user_id")).equals(req.get("id"))) {
                return Json.obj("code", 1, "message", "请先登录");
            }
            // the chat service's signature of this user, made once
            Object sig = user.computeIfAbsent("user_sig", k -> UUID.randomUUID().toString());
            return Json.obj("code", 0, "sdkAppID", "0", "userID", req.get("id"), "userSig", sig, "accType", "0");
        });
        server.route("POST", "api/v3/users/{id}/update_push_token", req -> {
            Map<String, Object> user = a.store.find("users", "user_id", req.get("id"));
            if (user == null) {
                return BackendServer.error("no such user");
            }
            user.put("push_token", req.get("push_token"));
            return BackendServer.ok();
        });
        server.route("POST", "api/v3/account/destroy", req -> {
            Map<String, Object> user = a.currentUser(req);
            if (user == null) {
                return BackendServer.error("not logged in");
            }
            a.store.remove("users", u -> u == user);
            a.store.remove("accounts", l -> String.valueOf(user.get("user_id")).equals(String.valueOf(l.get("user_id"))));
            a.store.remove("tokens", t -> String.valueOf(user.get("user_id")).equals(String.valueOf(t.get("user_id"))));
            return BackendServer.ok();
        });
    }

    /** The v2 user paths answer a refusal as result "fail" with its message (PhoneBean reads it so). */
    private static Object fail(Object answer) {
        if (answer instanceof Map && "error".equals(((Map<?, ?>) answer).get("result"))) {
            return Json.obj("result", "fail", "message", ((Map<?, ?>) answer).get("message"));
        }
        return answer;
    }

    /**
     * Issues a six-digit code for an 11-digit phone number; login and binding check it. A signed-in
     * requester is noted, so that validateSms can bind the phone the code went to.
     */
    private Object sendSms(BackendServer.Request req) {
        String phone = req.get("phone", "");
        if (!phone.matches("1\\d{10}")) {
            return BackendServer.error("手机号格式不正确");
        }
        Map<String, Object> user = currentUser(req);
        String code = String.format("%06d", random.nextInt(1_000_000));
        store.remove("sms_codes", c -> phone.equals(c.get("phone")));
        store.insert("sms_codes", Json.obj("phone", phone, "code", code, "user_id", user == null ? null : user.get("user_id")));
        return BackendServer.ok();
    }

    private boolean codeMatches(String phone, String code) {
        Map<String, Object> c = store.find("sms_codes", "phone", phone);
        return code != null && c != null && code.equals(c.get("code"));
    }

    /** A code sent at the signed-in user's request; with store=yes its phone becomes the user's. */
    private Object validateSms(BackendServer.Request req) {
        Map<String, Object> user = currentUser(req);
        if (user == null) {
            return BackendServer.error("请先登录");
        }
        String vcode = req.get("vcode", "");
        Map<String, Object> sms = null;
        for (Map<String, Object> c : store.table("sms_codes")) {
            if (vcode.equals(c.get("code")) && String.valueOf(user.get("user_id")).equals(String.valueOf(c.get("user_id")))) {
                sms = c;
            }
        }
        if (sms == null) {
            return BackendServer.error("验证码错误");
        }
        if (!"yes".equals(req.get("store"))) {
            return BackendServer.ok("phone", sms.get("phone"));
        }
        return bind(user, String.valueOf(sms.get("phone")));
    }

    /** account + password; a registered phone number may give its SMS code as the password. */
    private Object login(BackendServer.Request req) {
        String account = req.get("account", req.get("phone", ""));
        String password = req.get("password", req.get("vcode", ""));
        Map<String, Object> user = account.contains("@") ? store.find("users", "email", account) : store.find("users", "phone", account);
        if (account.matches("1\\d{10}") && codeMatches(account, password)) {
            store.remove("sms_codes", c -> account.equals(c.get("phone")));
            if (user == null) {
                // as the login screen says: phone numbers don't sign up, new users come through a platform
                return BackendServer.error("该手机号未注册，请使用微信登录");
            }
            return session(user);
        }
        if (user == null || password.isEmpty() || !password.equals(user.get("password"))) {
            return BackendServer.error(account.matches("1\\d{10}") && password.matches("\\d{6}") ? "验证码错误" : "账号或密码错误");
        }
        return session(user);
    }

    /**
     * A platform's openid (or its union id, "uuid") signs in its linked account, or makes one on first
     * use. The app names the platform in "app" and its own OS in the path.
     */
    private Object auth(BackendServer.Request req) {
        String platform = "android".equals(req.get("platform")) ? req.get("app", "") : req.get("platform");
        String openid = req.get("openid", "");
        String unionid = req.get("uuid", "");
        String token = req.get("access_token", "");
        if (platform.isEmpty() || openid.isEmpty() || token.isEmpty() || "null".equals(token)) {
            return BackendServer.error("授权信息不完整");
        }
        Map<String, Object> link = null;
        for (Map<String, Object> a : store.table("accounts")) {
            if (platform.equals(a.get("platform"))
                    && (openid.equals(a.get("openid")) || !unionid.isEmpty() && unionid.equals(a.get("unionid")))) {
                link = a;
            }
        }
        Map<String, Object> user = link == null ? null : store.find("users", "user_id", link.get("user_id"));
        if (user == null) {
            user = newUser(req.get("nickname", platform + "用户"), "", "");
            store.insert("accounts", Json.obj("platform", platform, "openid", openid, "unionid", unionid, "user_id", user.get("user_id")));
        }
        return session(user);
    }

    private Object refresh(BackendServer.Request req) {
        Map<String, Object> token = store.find("tokens", "refresh", req.get("refresh_token"));
        Map<String, Object> user = token == null ? null : store.find("users", "user_id", token.get("user_id"));
        if (user == null || ((Number) token.get("refresh_exp")).longValue() < now()) {
            return BackendServer.error("登录已过期，请重新登录");
        }
        store.remove("tokens", t -> t == token);
        return session(user);
    }

    private Object bindPhone(BackendServer.Request req) {
        Map<String, Object> user = currentUser(req);
        String phone = req.get("phone", "");
        if (user == null) {
            return BackendServer.error("请先登录");
        }
        if (!codeMatches(phone, req.get("vcode"))) {
            return BackendServer.error("验证码错误");
        }
        return bind(user, phone);
    }

    private Object bind(Map<String, Object> user, String phone) {
        Map<String, Object> owner = store.find("users", "phone", phone);
        if (owner != null && owner != user) {
            return BackendServer.error("该手机号已被绑定");
        }
        store.remove("sms_codes", c -> phone.equals(c.get("phone")));
        user.put("phone", phone);
        return BackendServer.ok("phone", phone);
    }

    /** The e-mail sign-up form: user[email], user[password], user[password_confirmation], user[nickname]. */
    private Object signUp(BackendServer.Request req) {
        String email = req.get("user[email]", "").trim();
        String password = req.get("user[password]", "");
        String nickname = req.get("user[nickname]", "").trim();
        if (!email.matches("[^@\\s]+@[^@\\s]+") || password.isEmpty() || nickname.isEmpty()) {
            return BackendServer.error("注册信息不完整");
        }
        if (!password.equals(req.get("user[password_confirmation]"))) {
            return BackendServer.error("两次输入密码不一致");
        }
        if (store.find("users", "email", email) != null) {
            return new BackendServer.Reply(422, BackendServer.error("该邮箱已被注册"));
        }
        Map<String, Object> user = newUser(nickname, "", email);
        user.put("password", password);
        return BackendServer.ok("user_id", user.get("user_id"));
    }

    /** The e-mail sign-in form, answered in the older shape: secure_params and user_info. */
    private Object signIn(BackendServer.Request req) {
        String email = req.get("user[email]", "").trim();
        Map<String, Object> user = store.find("users", "email", email);
        if (user == null || email.isEmpty() || !req.get("user[password]", "").equals(user.get("password"))) {
            return BackendServer.error("账号或密码错误");
        }
        @SuppressWarnings("unchecked")
        Map<String, Object> s = (Map<String, Object>) session(user);
        Map<String, Object> info = Json.pick(user, "user_id", "avatar", "nickname", "user_level", "phone");
        Map<?, ?> config = (Map<?, ?>) s.get("config");
        info.put("strict_level", config.get("strict_level"));
        info.put("newUser", config.get("newUser"));
        return BackendServer.ok("secure_params", Json.obj("token", ((Map<?, ?>) s.get("token")).get("id")), "user_info", info);
    }

    /** Registers the signed-in user with the chat service: its identifier is the user id. */
    private Object registerIm(BackendServer.Request req) {
        Map<String, Object> user = currentUser(req);
        if (user == null) {
            return BackendServer.error("请先登录");
        }
        user.put("im_registered", true);
        return BackendServer.ok("identifier", String.valueOf(user.get("user_id")));
    }

    private Map<String, Object> newUser(String nickname, String phone, String email) {
        int id = 1000 + store.table("users").size() + 1;
        while (store.find("users", "user_id", id) != null) {
            id++;
        }
        return store.insert("users", Json.obj("id", id, "user_id", id, "nickname", nickname, "phone", phone, "email", email,
                "password", "", "avatar", "/images/avatar/default.png", "user_level", 0, "description", "", "lecturer", false,
                "followers", new java.util.ArrayList<>(), "new_user", true));
    }

    private static long now() {
        return System.currentTimeMillis() / 1000;
    }

    /** A new token pair for user, in the shape LoginfoBean reads. */
    private Map<String, Object> session(Map<String, Object> user) {
        String token = UUID.randomUUID().toString();
        String refresh = UUID.randomUUID().toString();
        long exp = now() + WEEK;
        long refreshExp = now() + 4 * WEEK;
        store.insert("tokens", Json.obj("token", token, "refresh", refresh, "user_id", user.get("user_id"), "exp", exp,
                "refresh_exp", refreshExp));
        boolean isNew = Boolean.TRUE.equals(user.remove("new_user"));
        // strict_level 1: a new account must bind a phone before it goes on (the app checks it after login)
        Map<String, Object> strict = store.find("switches", "name", "strict_level");
        return BackendServer.ok(
                "token", Json.obj("id", token, "exp", exp),
                "refresh_token", Json.obj("id", refresh, "exp", refreshExp),
                "user", Json.pick(user, "user_id", "nickname", "avatar", "phone", "user_level"),
                "config", Json.obj("strict_level", strict == null ? 0 : Integer.parseInt(String.valueOf(strict.get("value"))), "newUser", isNew, "code_rate", 900,
                        "encodegop", 3, "enableautobitrate", true, "bitrate_min", 300, "bitrate_max", 1200));
    }

    /** The user whose token the request carries (Authorization header, or access_token/token), or null. */
    Map<String, Object> currentUser(BackendServer.Request req) {
        return userOf(store, req);
    }

    /** The same for the other routes: the user of the request's token in store, or null. */
    static Map<String, Object> userOf(Store store, BackendServer.Request req) {
        String token = req.headers.get("authorization");
        if (token == null || token.isEmpty()) {
            token = req.get("access_token", req.get("token"));
        }
        if (token != null && token.startsWith("Bearer ")) {
            token = token.substring(7);
        }
        Map<String, Object> t = store.find("tokens", "token", token);
        return t == null || ((Number) t.get("exp")).longValue() < now() ? null : store.find("users", "user_id", t.get("user_id"));
    }
}
