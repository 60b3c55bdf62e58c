// Backend replacement (see BackendServer): the system paths the start calls: the version check,
// the theme, the feature switches, and the channel list that a login loads.
package backend;

import java.util.Map;

final class SystemRoutes {

    private SystemRoutes() {
    }

    static void register(BackendServer server) {
        Store store = server.store;
        server.route("GET", "api/v3/system/{platform}/check_app_version", req -> {
            Map<String, Object> newest = store.find("versions", "platform", req.get("platform"));
            if (newest == null) {
                return BackendServer.error("unknown platform " + req.get("platform"));
            }
            int installed = req.getInt("version", 0);
            int latest = Integer.parseInt(String.valueOf(newest.get("version")));
            // result tells whether the installed version may skip the update (see VersionUpdateUtil)
            boolean mayIgnore = installed >= latest || !Boolean.TRUE.equals(newest.get("force"));
            Map<String, Object> theme = store.find("themes", "platform", req.get("platform"));
            return Json.obj("result", mayIgnore, "theme_version", theme == null ? "0" : theme.get("theme_version"),
                    "newest", Json.pick(newest, "version", "name", "url", "update_notice_text"));
        });
        server.route("GET", "api/v3/system/{platform}/theme/items", req -> {
            Map<String, Object> theme = store.find("themes", "platform", req.get("platform"));
            if (theme == null) {
                return BackendServer.error("no theme");
            }
            Map<String, Object> items = new java.util.LinkedHashMap<>(theme);
            items.remove("platform");
            return Json.obj("result", "ok", "theme_version", theme.get("theme_version"), "items", items);
        });
        server.route("GET", "api/v3/channels/list", req -> {
            java.util.List<Map<String, Object>> list = new java.util.ArrayList<>();
            for (Map<String, Object> c : store.table("channels")) {
                Map<String, Object> item = Json.pick(c, "id", "name", "shortname:name", "logo:icon", "background:icon");
                item.put("userSelect", store.where("channel_subscriptions", s -> String.valueOf(c.get("id")).equals(String.valueOf(s.get("channel_id")))
                        && String.valueOf(s.get("user_id")).equals(req.get("u"))).size() > 0);
                list.add(item);
            }
            return list;
        });
        server.route("GET", "api/v3/system/switch", req -> {
            Map<String, Object> data = new java.util.LinkedHashMap<>();
            String include = req.get("include", "");
            for (Map<String, Object> s : store.table("switches")) {
                if (include.isEmpty() || include.contains(String.valueOf(s.get("name")))) {
                    data.put(String.valueOf(s.get("name")), s.get("value"));
                }
            }
            // the app's beans (NewVersionBean, ResultBean, WXprogramResultBean...) read each switch at the top level
            Map<String, Object> answer = BackendServer.ok("data", data);
            answer.putAll(data);
            return answer;
        });
    }
}
