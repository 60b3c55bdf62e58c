// Backend replacement: stands in for the app's REST API server, which can't be had here. A small
// in-process HTTP server (JDK com.sun.net.httpserver) on 127.0.0.1; its data lives in memory,
// seeded from backend/seed.json; each route computes its answer from that data and the request.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class BackendServer {

    /** The system property the app reads its API URL from. */
    public static final String API_URL_PROPERTY = "app.api.url";

    /** One request as a route sees it: path parameters, query and form fields, and the raw body. */
    public static class Request {
        public final String method;
        public final String path;
        public final Map<String, String> params = new LinkedHashMap<>();
        public final Map<String, String> headers = new LinkedHashMap<>();
        public String body = "";

        Request(String method, String path) {
            this.method = method;
            this.path = path;
        }

        public String get(String name) {
            return params.get(name);
        }

        public String get(String name, String fallback) {
            String v = params.get(name);
            return v == null || v.isEmpty() ? fallback : v;
        }

        public int getInt(String name, int fallback) {
            try {
                return Integer.parseInt(params.get(name));
            } catch (RuntimeException e) {
                return fallback;
            }
        }
    }

    /** A route's answer: a status and a JSON-able value (Map, List, String, Number...). */
    public static class Reply {
        public final int status;
        public final Object body;
        public final String contentType;

        public Reply(int status, Object body) {
            this(status, body, "application/json; charset=utf-8");
        }

        public Reply(int status, Object body, String contentType) {
            this.status = status;
            this.body = body;
            this.contentType = contentType;
        }
    }

    public interface Handler {
        Object handle(Request request);
    }

    private static class Route {
        final String method;
        final Pattern pattern;
        final List<String> names;
        final Handler handler;

        Route(String method, Pattern pattern, List<String> names, Handler handler) {
            this.method = method;
            this.pattern = pattern;
            this.names = names;
            this.handler = handler;
        }
    }

    public static final Gson GSON = new GsonBuilder().serializeNulls().create();

    private final List<Route> routes = new ArrayList<>();
    public final Store store;
    private HttpServer http;

    public BackendServer() {
        store = Store.seeded();
        AccountRoutes.register(this);
        SystemRoutes.register(this);
        UserRoutes.register(this);
        LecturerRoutes.register(this);
        LiveRoutes.register(this);
        CourseRoutes.register(this);
        HomeRoutes.register(this);
        ShortVideoRoutes.register(this);
        FayeChannel.register(this);
        route("GET", "images/{rest}", req -> new Reply(200, Placeholder.png(req.path), "image/png"));
    }

    /** Adds a route; "{name}" segments of the template become path parameters ("{rest}": the rest of the path). */
    public void route(String method, String template, Handler handler) {
        List<String> names = new ArrayList<>();
        Matcher m = Pattern.compile("\\{(\\w+)\\}").matcher(template);
        StringBuffer regex = new StringBuffer();
        while (m.find()) {
            names.add(m.group(1));
            m.appendReplacement(regex, "rest".equals(m.group(1)) ? "(.+)" : "([^/]+)");
        }
        m.appendTail(regex);
        String path = regex.toString().replaceAll("^/+", "").replaceAll("/+$", "");
        routes.add(new Route(method, Pattern.compile("/*" + path + "/*"), names, handler));
    }

    private static BackendServer shared;

    /**
     * The one server of this class loader (a Robolectric sandbox), started on first use. The app reads
     * its API URL setting once, when AppContext loads, so tests call this before the Application is
     * created (a static initializer or @BeforeClass) and share it.
     */
    public static synchronized BackendServer shared() {
        if (shared == null) {
            try {
                shared = new BackendServer().start();
            } catch (IOException e) {
                throw new java.io.UncheckedIOException(e);
            }
        }
        return shared;
    }

    /** Starts on 127.0.0.1 and a free port, and points the app's API URL setting at it. */
    public BackendServer start() throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.setExecutor(Executors.newFixedThreadPool(16));
        http.createContext("/", this::serve);
        http.start();
        System.setProperty(API_URL_PROPERTY, url());
        return this;
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    /** The text of the last SMS code sent to phone, as its owner reads it on the phone; null if none. */
    public String smsInbox(String phone) {
        Map<String, Object> sms = store.find("sms_codes", "phone", phone);
        return sms == null ? null : String.valueOf(sms.get("code"));
    }

    public void stop() {
        if (http != null) {
            http.stop(0);
            ((java.util.concurrent.ExecutorService) http.getExecutor()).shutdownNow();
        }
    }

    private void serve(HttpExchange ex) throws IOException {
        Reply reply;
        try {
            Request req = new Request(ex.getRequestMethod(), ex.getRequestURI().getPath());
            parseQuery(ex.getRequestURI().getRawQuery(), req.params);
            ex.getRequestHeaders().forEach((k, v) -> req.headers.put(k.toLowerCase(), v.get(0)));
            req.body = new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8);
            String type = req.headers.getOrDefault("content-type", "");
            if (type.startsWith("application/x-www-form-urlencoded")) {
                parseQuery(req.body, req.params);
            } else if (type.startsWith("application/json") && req.body.trim().startsWith("{")) {
                Map<String, Object> json = GSON.fromJson(req.body, new TypeToken<Map<String, Object>>() { }.getType());
                json.forEach((k, v) -> req.params.put(k, v == null ? null : String.valueOf(v)));
            } else if (type.startsWith("multipart/form-data")) {
                Multipart.parse(req.body, type, req.params);
            }
            reply = dispatch(req);
        } catch (RuntimeException e) {
            e.printStackTrace();
            reply = new Reply(500, error(e.toString()));
        }
        byte[] out = reply.body instanceof byte[] ? (byte[]) reply.body
                : absolute(reply.body instanceof String ? (String) reply.body : GSON.toJson(reply.body)).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", reply.contentType);
        ex.sendResponseHeaders(reply.status, out.length == 0 ? -1 : out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    /** The data names its images, media and pages by path: answers carry them as URLs on this server. */
    private String absolute(String text) {
        return text.replaceAll("\"/(images|media|download|pages)/", "\"" + url() + "/$1/");
    }

    Reply dispatch(Request req) {
        for (Route r : routes) {
            if (!r.method.equals(req.method) && !("GET".equals(r.method) && "HEAD".equals(req.method))) {
                continue;
            }
            Matcher m = r.pattern.matcher(req.path);
            if (m.matches()) {
                for (int i = 0; i < r.names.size(); i++) {
                    req.params.put(r.names.get(i), decode(m.group(i + 1)));
                }
                Object body = r.handler.handle(req);
                return body instanceof Reply ? (Reply) body : new Reply(200, body);
            }
        }
        return new Reply(404, error("no route for " + req.method + " " + req.path));
    }

    /** The error shape the app's beans read: result is not "ok", message says why. */
    public static Map<String, Object> error(String message) {
        return Json.obj("result", "error", "code", 1, "message", message, "msg", message);
    }

    public static Map<String, Object> ok(Object... keyValues) {
        Map<String, Object> m = Json.obj("result", "ok", "code", 0, "message", "ok");
        m.putAll(Json.obj(keyValues));
        return m;
    }

    static void parseQuery(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = decode(eq < 0 ? pair : pair.substring(0, eq));
            into.put(k, eq < 0 ? "" : decode(pair.substring(eq + 1)));
        }
    }

    static String decode(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    static InputStreamReader resource(String name) {
        return new InputStreamReader(BackendServer.class.getResourceAsStream(name), StandardCharsets.UTF_8);
    }
}
