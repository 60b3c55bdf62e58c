// Backend replacement (see BackendServer): short videos ("tiny"): the recommended and followed
// feeds, likes, comments and follows, the course area, a lecturer's own videos and series (create,
// publish, delete, series contents and settings), upload signatures, and punch (check-in)
// submissions with their ranking.
package backend;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.stream.Collectors;

final class ShortVideoRoutes {

    private static final int PUBLISHED = 2;

    private final Store store;

    private ShortVideoRoutes(Store store) {
        this.store = store;
    }

    static void register(BackendServer server) {
        ShortVideoRoutes r = new ShortVideoRoutes(server.store);
        // feeds
        server.route("GET", "api/v3/tiny/recommend/interest", req -> r.feed(req, null));
        server.route("GET", "api/v3/tiny/recommend/feed", req -> r.feed(req, req.get("vid")));
        server.route("GET", "api/v3/tiny/recommend/tag", r::sameTag);
        server.route("GET", "api/v3/tiny/follow", r::followed);
        server.route("GET", "api/v3/tiny/info", r::info);
        server.route("GET", "api/v3/tiny/user/list", r::userVideos);
        // likes, comments, follows, plays
        server.route("POST", "api/v3/tiny/praise/{action}", req -> r.praise(req, "tiny_praises"));
        server.route("POST", "api/v3/tiny/comment/praise/{action}", req -> r.praise(req, "tiny_comment_praises"));
        server.route("GET", "api/v3/tiny/comment/list", r::comments);
        server.route("POST", "api/v3/tiny/comment/self", r::comment);
        server.route("POST", "api/v3/tiny/comment/refer", r::comment);
        server.route("POST", "api/v3/followships/subscribe", r::follow);
        server.route("POST", "api/v3/tiny/log_collect", r::log);
        // the course area
        server.route("GET", "api/v3/tiny/course/tags", req -> Json.obj("result", "ok", "tags",
                r.store.table("tiny_tags").stream().map(t -> Json.pick(t, "id", "tag_name")).collect(Collectors.toList())));
        server.route("GET", "api/v3/tiny/course/recommends", r::tagPage);
        server.route("GET", "api/v3/tiny/course/guide", r::guide);
        server.route("GET", "api/v3/tiny/course/guide/overall", r::overall);
        // a lecturer's own videos
        server.route("GET", "api/v3/tiny/tencent/upload/signature", r::signature);
        server.route("POST", "api/v3/vod/upload", r::upload);
        server.route("POST", "api/v3/tiny/create", r::create);
        server.route("POST", "api/v3/tiny/update", r::update);
        server.route("POST", "api/v3/tiny/publish", req -> r.own(req, "tiny_id", v -> v.put("status", PUBLISHED)));
        server.route("POST", "api/v3/tiny/delete", req -> r.own(req, "id", v -> r.store.remove("short_videos", x -> x == v)));
        // series
        server.route("GET", "api/v3/tiny/series/user/list", r::seriesList);
        server.route("GET", "api/v3/tiny/series/room/list", r::seriesList);
        server.route("GET", "api/v3/tiny/series/info", r::seriesInfo);
        server.route("POST", "api/v3/tiny/series/create", r::seriesCreate);
        server.route("POST", "api/v3/tiny/series/update", r::seriesUpdate);
        server.route("POST", "api/v3/tiny/series/delete", r::seriesDelete);
        server.route("GET", "api/v3/tiny/series/constitute/list", r::seriesVideos);
        server.route("GET", "api/v3/tiny/series/constitute/id", req -> Json.obj("result", "ok", "list",
                r.inSeries(req.getInt("series_id", 0)).stream().map(v -> v.get("id")).collect(Collectors.toList())));
        server.route("GET", "api/v3/tiny/series/constitute/unbound", r::unbound);
        server.route("POST", "api/v3/tiny/series/constitute/{action}", r::constitute);
        server.route("GET", "api/v3/tiny/series/submission/general/rank", r::ranking);
        // punch (check-in) submissions
        server.route("GET", "api/v3/tiny/submission/list", req -> r.submissions(req, false));
        server.route("GET", "api/v3/tiny/submission/user/list", req -> r.submissions(req, true));
        server.route("POST", "api/v3/tiny/submission/create", r::submit);
        server.route("POST", "api/v3/tiny/submission/delete", r::deleteSubmission);
        server.route("POST", "api/v3/tiny/submission/praise/{action}", req -> r.praise(req, "tiny_submission_praises"));
        server.route("POST", "api/v3/tiny/submission/comment/self", r::submissionComment);
    }

    // ---- the session ----

    /** The user whose token the request carries (as AccountRoutes reads it), or null. */
    private Map<String, Object> viewer(BackendServer.Request req) {
        return AccountRoutes.userOf(store, req);
    }

    private static int idOf(Map<String, Object> row, String key) {
        return num(row == null ? null : row.get(key));
    }

    /** A time as whole milliseconds (the seed's big numbers are read as doubles). */
    private static long millis(Object v) {
        return v instanceof Number ? ((Number) v).longValue() : 0;
    }

    private static int num(Object v) {
        try {
            return v instanceof Number ? ((Number) v).intValue() : Integer.parseInt(String.valueOf(v));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static boolean same(Object a, Object b) {
        return a != null && b != null && String.valueOf(a).equals(String.valueOf(b));
    }

    private static Object notLoggedIn() {
        return BackendServer.error("请先登录");
    }

    // ---- videos as the app reads them (ShortVideoBean) ----

    private Map<String, Object> video(Map<String, Object> v, Map<String, Object> viewer) {
        Map<String, Object> author = store.find("users", "user_id", v.get("user_id"));
        Map<String, Object> series = store.find("tiny_series", "id", v.get("series_id"));
        Map<String, Object> tag = store.find("tiny_tags", "id", v.get("tag_id"));
        Map<String, Object> column = idOf(v, "column_id") > 0 ? store.find("columns", "id", v.get("column_id")) : null;
        Object id = v.get("id");
        Map<String, Object> m = Json.obj(
                "id", String.valueOf(id),
                "title", v.get("title"),
                "description", v.getOrDefault("description", ""),
                "user_id", v.get("user_id"),
                "nickname", author == null ? "" : author.get("nickname"),
                "avatar", author == null ? "" : author.get("avatar"),
                "cover_url", v.get("cover"),
                "share_cover", v.get("cover"),
                "animated_webp", v.get("cover"),
                "media_url", v.get("video_url"),
                "file_id", v.getOrDefault("file_id", "file-" + id),
                "share_url", "/pages/tiny/" + id,
                "duration", v.getOrDefault("duration", 60),
                "width", 720, "height", 1280, "horizontal", false,
                "status", v.getOrDefault("status", PUBLISHED),
                "publicity", 1,
                "praise_count", v.getOrDefault("praise", 0),
                "comment_count", store.where("tiny_comments", c -> same(c.get("tiny_id"), id) && c.get("refer_id") == null).size(),
                "watch_count", v.getOrDefault("watch_count", 0),
                "is_praise", viewer != null && store.where("tiny_praises",
                        p -> same(p.get("target_id"), id) && same(p.get("user_id"), viewer.get("user_id"))).size() > 0,
                "followed", viewer != null && author != null && follows(viewer, author),
                "series_id", series == null ? 0 : series.get("id"),
                "series_title", series == null ? "" : series.get("title"),
                "recommend_series_id", series == null ? 0 : series.get("id"),
                "recommend_series_title", series == null ? "" : series.get("title"),
                "tag_id", v.getOrDefault("tag_id", 0),
                "tag_name", tag == null ? "" : tag.get("tag_name"),
                "exercise_id", idOf(v, "exercise_id") > 0 ? v.get("exercise_id") : -1,
                "exercise_content", v.getOrDefault("exercise_content", ""),
                "exercise_finished_count", store.where("tiny_submissions", s -> same(s.get("exercise_id"), v.get("exercise_id"))
                        && idOf(v, "exercise_id") > 0).size(),
                // -1: no column (the app hides the column link then)
                "column_id", idOf(v, "column_id") > 0 ? v.get("column_id") : -1,
                "column_title", column == null ? "" : column.get("title"),
                "course", course(v),
                // videos and series count seconds (the lists format them so); comments and ranks milliseconds
                "created_at", millis(v.get("created_at")) / 1000,
                "updated_at", millis(v.get("created_at")) / 1000);
        return m;
    }

    /** The course a video leads to: its column. */
    private Map<String, Object> course(Map<String, Object> v) {
        Map<String, Object> column = store.find("columns", "id", v.get("column_id"));
        if (column == null || idOf(v, "column_id") == 0) {
            return null;
        }
        return Json.obj("course_id", String.valueOf(column.get("id")), "course_type", "column", "title", column.get("title"),
                "background", column.get("cover"), "price", (int) Math.round(((Number) column.getOrDefault("price", 0)).doubleValue()),
                "subscriptions", store.where("column_subscriptions", x -> same(x.get("column_id"), column.get("id"))).size());
    }

    private List<Map<String, Object>> videos(List<Map<String, Object>> rows, Map<String, Object> viewer) {
        return rows.stream().map(v -> video(v, viewer)).collect(Collectors.toList());
    }

    private static boolean follows(Map<String, Object> follower, Map<String, Object> lecturer) {
        Object list = lecturer.get("followers");
        return list instanceof List && ((List<?>) list).stream().anyMatch(f -> same(f, follower.get("user_id")));
    }

    /** Published videos, newest first. */
    private List<Map<String, Object>> published() {
        List<Map<String, Object>> all = store.where("short_videos", v -> idOf(v, "status") == PUBLISHED || v.get("status") == null);
        all.sort(Comparator.comparingLong((Map<String, Object> v) -> millis(v.get("created_at")))
                .thenComparingInt(v -> idOf(v, "id")).reversed());
        return all;
    }

    private static Map<String, Object> page(List<Map<String, Object>> items, int total) {
        return Json.obj("result", "ok", "count", total, "list", items);
    }

    /** The recommended feed: every published video, newest first, leaving out the one being watched. */
    private Object feed(BackendServer.Request req, String exclude) {
        List<Map<String, Object>> all = published();
        all.removeIf(v -> same(v.get("id"), exclude));
        int size = req.getInt("pageSize", 10);
        return page(videos(Json.page(all, req.getInt("page", 1), size), viewer(req)), all.size());
    }

    /** The videos of the lecturers the signed-in user follows. */
    private Object followed(BackendServer.Request req) {
        Map<String, Object> me = viewer(req);
        if (me == null) {
            return notLoggedIn();
        }
        List<Map<String, Object>> all = published();
        all.removeIf(v -> {
            Map<String, Object> author = store.find("users", "user_id", v.get("user_id"));
            return author == null || !follows(me, author);
        });
        return page(videos(Json.page(all, req.getInt("page", 1), req.getInt("pageSize", 10)), me), all.size());
    }

    /** More videos of the tag of video vid, the given one first. */
    private Object sameTag(BackendServer.Request req) {
        Map<String, Object> v = store.find("short_videos", "id", req.get("vid"));
        List<Map<String, Object>> all = published();
        all.removeIf(x -> v == null || !same(x.get("tag_id"), v.get("tag_id")) || x == v);
        if (v != null && req.getInt("page", 1) <= 1) {
            all.add(0, v);
        }
        return Json.obj("result", "ok", "list", videos(Json.page(all, req.getInt("page", 1), 10), viewer(req)));
    }

    private Object info(BackendServer.Request req) {
        Map<String, Object> v = store.find("short_videos", "id", req.get("tiny_id"));
        if (v == null) {
            return BackendServer.error("视频不存在");
        }
        Map<String, Object> data = video(v, viewer(req));
        data.put("id", v.get("id"));
        return BackendServer.ok("data", data);
    }

    /**
     * A user's videos. With user_id: that user's published ones; without: the signed-in user's own,
     * drafts too. filter "time:1" lists the oldest first, "time:0" the newest first;
     * keyword (the homepage's search) narrows by title.
     */
    private Object userVideos(BackendServer.Request req) {
        Map<String, Object> me = viewer(req);
        String userId = req.get("user_id");
        if (userId == null && me == null) {
            return notLoggedIn();
        }
        boolean own = userId == null || me != null && same(userId, me.get("user_id"));
        Object owner = userId == null ? me.get("user_id") : userId;
        List<Map<String, Object>> all = store.where("short_videos", v -> same(v.get("user_id"), owner)
                && (own || idOf(v, "status") == PUBLISHED || v.get("status") == null)
                && String.valueOf(v.get("title")).contains(req.get("keyword", "")));
        Comparator<Map<String, Object>> byTime = Comparator.comparingLong(
                (Map<String, Object> v) -> millis(v.get("created_at"))).thenComparingInt(v -> idOf(v, "id"));
        all.sort(req.get("filter", "").endsWith(":1") ? byTime : byTime.reversed());
        return page(videos(Json.page(all, req.getInt("page", 1), req.getInt("pageSize", 10)), me), all.size());
    }

    // ---- likes, comments, follows ----

    /** Confirms or cancels the signed-in user's like of target_id, kept in table. */
    private Object praise(BackendServer.Request req, String table) {
        Map<String, Object> me = viewer(req);
        if (me == null) {
            return notLoggedIn();
        }
        String target = req.get("target_id");
        Map<String, Object> liked = null;
        for (Map<String, Object> p : store.where(table, p -> same(p.get("target_id"), target) && same(p.get("user_id"), me.get("user_id")))) {
            liked = p;
        }
        boolean confirm = "confirm".equals(req.get("action"));
        if (confirm == (liked != null)) {
            return BackendServer.error(confirm ? "已经点过赞了" : "还没有点赞");
        }
        Map<String, Object> video = "tiny_praises".equals(table) ? store.find("short_videos", "id", target) : null;
        if ("tiny_praises".equals(table) && video == null) {
            return BackendServer.error("视频不存在");
        }
        if (confirm) {
            store.insert(table, Json.obj("target_id", target, "user_id", me.get("user_id")));
        } else {
            Map<String, Object> row = liked;
            store.remove(table, p -> p == row);
        }
        if (video != null) {
            video.put("praise", idOf(video, "praise") + (confirm ? 1 : -1));
        }
        return BackendServer.ok();
    }

    /** The comments of a video as CommentInfo: top-level ones, newest first, with their replies. */
    private Object comments(BackendServer.Request req) {
        Map<String, Object> me = viewer(req);
        String tinyId = req.get("tiny_id");
        List<Map<String, Object>> top = store.where("tiny_comments", c -> same(c.get("tiny_id"), tinyId) && c.get("refer_id") == null);
        top.sort(Comparator.comparingInt((Map<String, Object> c) -> idOf(c, "id")).reversed());
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> c : top) {
            Map<String, Object> info = commentInfo(c, me);
            info.put("refer_comment_list", store.where("tiny_comments", x -> same(x.get("refer_id"), c.get("id")))
                    .stream().map(x -> commentInfo(x, me)).collect(Collectors.toList()));
            list.add(info);
        }
        return Json.obj("result", "ok", "list", list);
    }

    private Map<String, Object> commentInfo(Map<String, Object> c, Map<String, Object> me) {
        Map<String, Object> author = store.find("users", "user_id", c.get("user_id"));
        Map<String, Object> video = store.find("short_videos", "id", c.get("tiny_id"));
        return Json.obj("id", c.get("id"), "user_id", String.valueOf(c.get("user_id")),
                "nickname", author == null ? "" : author.get("nickname"), "avatar", author == null ? "" : author.get("avatar"),
                "content", c.get("content"), "created_at", millis(c.get("created_at")),
                "praise_count", store.where("tiny_comment_praises", p -> same(p.get("target_id"), c.get("id"))).size(),
                "is_praise", me != null && store.where("tiny_comment_praises",
                        p -> same(p.get("target_id"), c.get("id")) && same(p.get("user_id"), me.get("user_id"))).size() > 0,
                "tiny_creator", video != null && same(video.get("user_id"), c.get("user_id")),
                "refer_comment_list", new ArrayList<>());
    }

    /** A comment on tiny_id, or with refer_id a reply under that comment. */
    private Object comment(BackendServer.Request req) {
        Map<String, Object> me = viewer(req);
        if (me == null) {
            return notLoggedIn();
        }
        String content = req.get("content", "");
        Map<String, Object> video = store.find("short_videos", "id", req.get("tiny_id"));
        if (content.trim().isEmpty()) {
            return BackendServer.error("评论内容不能为空");
        }
        if (video == null) {
            return BackendServer.error("视频不存在");
        }
        String referId = req.get("refer_id");
        if (referId != null && store.find("tiny_comments", "id", referId) == null) {
            return BackendServer.error("评论不存在");
        }
        Map<String, Object> row = store.insert("tiny_comments", Json.obj("tiny_id", video.get("id"), "user_id", me.get("user_id"),
                "content", content, "refer_id", referId == null ? null : Integer.valueOf(referId),
                "refer_commentator_id", req.get("refer_commentator_id"), "created_at", System.currentTimeMillis()));
        return BackendServer.ok("data", commentInfo(row, me));
    }

    /** user_id follows shower_id (the lecturer): kept in the lecturer's followers. */
    private Object follow(BackendServer.Request req) {
        Map<String, Object> me = viewer(req);
        if (me == null) {
            return notLoggedIn();
        }
        Map<String, Object> lecturer = store.find("users", "user_id", req.get("shower_id"));
        if (lecturer == null) {
            return BackendServer.error("用户不存在");
        }
        if (lecturer == me) {
            return BackendServer.error("不能关注自己");
        }
        @SuppressWarnings("unchecked")
        List<Object> followers = (List<Object>) lecturer.computeIfAbsent("followers", k -> new ArrayList<>());
        if (!follows(me, lecturer)) {
            followers.add(me.get("user_id"));
        }
        return BackendServer.ok("followed", true);
    }

    /** Play and share records; an "enter" counts as a watch. */
    private Object log(BackendServer.Request req) {
        Map<String, Object> video = store.find("short_videos", "id", req.get("tiny_id"));
        if (video == null) {
            return BackendServer.error("视频不存在");
        }
        Map<String, Object> me = viewer(req);
        store.insert("tiny_logs", Json.obj("tiny_id", video.get("id"), "action", req.get("action"),
                "user_id", me == null ? null : me.get("user_id"), "from", req.get("from"),
                "play_duration", req.get("play_duration"), "total_duration", req.get("total_duration")));
        if ("enter".equals(req.get("action"))) {
            video.put("watch_count", idOf(video, "watch_count") + 1);
        }
        return BackendServer.ok();
    }

    // ---- the course area ----

    private List<Map<String, Object>> ofTag(Object tagId) {
        List<Map<String, Object>> all = published();
        all.removeIf(v -> !same(v.get("tag_id"), tagId));
        return all;
    }

    /** Recommended courses: the videos of tag_id (all tags with tag_id 0). */
    private Object tagPage(BackendServer.Request req) {
        int tagId = req.getInt("tag_id", 0);
        List<Map<String, Object>> all = tagId == 0 ? published() : ofTag(tagId);
        if (tagId == 0) {
            all.removeIf(v -> idOf(v, "tag_id") == 0);
        }
        return Json.obj("result", "ok", "list", videos(Json.page(all, req.getInt("page", 1), 10), viewer(req)));
    }

    private static final int BATCH = 3;

    /** "Another batch" of a tag: the next BATCH videos of the tag, going round. */
    private Object guide(BackendServer.Request req) {
        Object tagId = req.get("tag_id");
        List<Map<String, Object>> all = ofTag(tagId);
        Map<String, Object> tag = store.find("tiny_tags", "id", tagId);
        if (tag == null) {
            return BackendServer.error("专区不存在");
        }
        int from = idOf(tag, "next_batch");
        List<Map<String, Object>> batch = new ArrayList<>();
        for (int i = 0; i < Math.min(BATCH, all.size()); i++) {
            batch.add(all.get((from + i) % all.size()));
        }
        tag.put("next_batch", all.isEmpty() ? 0 : (from + BATCH) % all.size());
        return Json.obj("result", "ok", "list", videos(batch, viewer(req)));
    }

    /** The course area: one block a tag, each with its first batch of videos. */
    private Object overall(BackendServer.Request req) {
        List<Map<String, Object>> blocks = new ArrayList<>();
        for (Map<String, Object> tag : store.table("tiny_tags")) {
            List<Map<String, Object>> all = ofTag(tag.get("id"));
            if (!all.isEmpty()) {
                blocks.add(Json.obj("name", tag.get("tag_name"), "tag_id", tag.get("id"), "tag_name", tag.get("tag_name"),
                        "layout", tag.getOrDefault("layout", 1), "tinies", videos(all.subList(0, Math.min(BATCH, all.size())), viewer(req))));
            }
        }
        return Json.obj("result", "ok", "list", blocks);
    }

    // ---- a lecturer's own videos ----

    private Object signature(BackendServer.Request req) {
        Map<String, Object> me = viewer(req);
        if (me == null) {
            return Json.obj("result", "error", "msg", "请先登录");
        }
        String sign = UUID.randomUUID().toString();
        store.insert("upload_signatures", Json.obj("sign", sign, "user_id", me.get("user_id")));
        return Json.obj("result", "ok", "sign", sign, "msg", "ok");
    }

    /**
     * The video service's upload (see the app's TXUGCPublish): a file sent with a signature this
     * server issued; answers the file id and the URLs the video and its cover get.
     */
    private Object upload(BackendServer.Request req) {
        Map<String, Object> sign = store.find("upload_signatures", "sign", req.get("signature"));
        if (sign == null) {
            return BackendServer.error("签名无效");
        }
        String video = req.get("video", "");
        if (video.isEmpty()) {
            return BackendServer.error("没有视频文件");
        }
        store.remove("upload_signatures", x -> x == sign);
        String fileId = "vod-" + UUID.randomUUID().toString().substring(0, 8);
        store.insert("vod_files", Json.obj("file_id", fileId, "user_id", sign.get("user_id"), "name", video));
        return BackendServer.ok("data", Json.obj("file_id", fileId, "video_url", "/media/vod/" + fileId + ".mp4",
                "cover_url", req.get("cover") == null ? "" : "/images/vod/" + fileId + ".jpg"));
    }

    /** A new short video of the signed-in user, for an uploaded file (status 2 published, 1 saved). */
    private Object create(BackendServer.Request req) {
        Map<String, Object> me = viewer(req);
        if (me == null) {
            return notLoggedIn();
        }
        String title = req.get("title", "").trim();
        String url = req.get("stream_url", "");
        if (title.isEmpty() || url.isEmpty()) {
            return BackendServer.error("标题和视频不能为空");
        }
        Map<String, Object> row = store.insert("short_videos", Json.obj("title", title, "user_id", me.get("user_id"),
                "file_id", req.get("file_id"), "video_url", url, "cover", "/images/tiny/cover.png",
                "status", req.getInt("status", PUBLISHED), "praise", 0, "watch_count", 0, "created_at", System.currentTimeMillis()));
        exercise(row, req);
        column(row, req);
        Map<String, Object> data = video(row, me);
        data.put("id", row.get("id"));
        return BackendServer.ok("data", data);
    }

    private void exercise(Map<String, Object> video, BackendServer.Request req) {
        if (req.getInt("exercise_exist", 0) == 1 && !req.get("exercise_content", "").isEmpty()) {
            video.put("exercise_content", req.get("exercise_content"));
            if (idOf(video, "exercise_id") == 0) {
                video.put("exercise_id", 50000 + idOf(video, "id"));
            }
        } else if (req.get("exercise_exist") != null) {
            video.put("exercise_id", 0);
            video.put("exercise_content", "");
        }
    }

    private void column(Map<String, Object> video, BackendServer.Request req) {
        video.put("column_id", req.getInt("column_exist", 0) == 1 ? req.getInt("column_id", 0) : 0);
    }

    private Object update(BackendServer.Request req) {
        return own(req, "id", v -> {
            if (!req.get("title", "").trim().isEmpty()) {
                v.put("title", req.get("title").trim());
            }
            if (req.get("file_id") != null) {
                v.put("file_id", req.get("file_id"));
            }
            exercise(v, req);
            column(v, req);
        });
    }

    /** Runs change on the signed-in user's video named by the request's key. */
    private Object own(BackendServer.Request req, String key, java.util.function.Consumer<Map<String, Object>> change) {
        Map<String, Object> me = viewer(req);
        if (me == null) {
            return notLoggedIn();
        }
        Map<String, Object> v = store.find("short_videos", "id", req.get(key));
        if (v == null || !same(v.get("user_id"), me.get("user_id"))) {
            return BackendServer.error("视频不存在");
        }
        change.accept(v);
        return BackendServer.ok();
    }

    // ---- series ----

    private List<Map<String, Object>> inSeries(int seriesId) {
        List<Map<String, Object>> all = store.where("short_videos", v -> idOf(v, "series_id") == seriesId && seriesId > 0);
        all.sort(Comparator.comparingInt((Map<String, Object> v) -> idOf(v, "series_position")).thenComparingInt(v -> idOf(v, "id")));
        return all;
    }

    private Map<String, Object> series(Map<String, Object> s, Map<String, Object> viewer) {
        Map<String, Object> author = store.find("users", "user_id", s.get("user_id"));
        List<Map<String, Object>> videos = inSeries(idOf(s, "id"));
        Map<String, Object> preview = store.find("short_videos", "id", s.get("preview_id"));
        int watched = videos.stream().mapToInt(v -> idOf(v, "watch_count")).sum();
        return Json.obj("id", s.get("id"), "user_id", s.get("user_id"), "title", s.get("title"),
                "description", s.getOrDefault("description", ""), "background", s.getOrDefault("background", "/images/tiny/series.png"),
                "avatar", author == null ? "" : author.get("avatar"), "nickname", author == null ? "" : author.get("nickname"),
                "price", s.getOrDefault("price", 0), "serise_type", s.getOrDefault("serise_type", 1),
                "exercise_mode", s.getOrDefault("exercise_mode", 1),
                "preview_id", s.getOrDefault("preview_id", 0), "preview", preview == null ? null : video(preview, viewer),
                "tiny_count", videos.size(), "watch_count", watched, "subscriptions", 0,
                "share_url", "/pages/tiny/series/" + s.get("id"),
                "created_at", millis(s.get("created_at")) / 1000, "updated_at", millis(s.get("created_at")) / 1000);
    }

    /** The series of user_id, or of the signed-in user; newest first. */
    private Object seriesList(BackendServer.Request req) {
        Map<String, Object> me = viewer(req);
        Object owner = req.get("user_id") != null ? req.get("user_id") : me == null ? null : me.get("user_id");
        if (owner == null) {
            return notLoggedIn();
        }
        List<Map<String, Object>> all = store.where("tiny_series", s -> same(s.get("user_id"), owner));
        all.sort(Comparator.comparingInt((Map<String, Object> s) -> idOf(s, "id")).reversed());
        List<Map<String, Object>> items = Json.page(all, req.getInt("page", 1), 10).stream().map(s -> series(s, me)).collect(Collectors.toList());
        return page(items, all.size());
    }

    /** A series with its punch (exercise) figures: who handed in how much. */
    private Object seriesInfo(BackendServer.Request req) {
        Map<String, Object> s = store.find("tiny_series", "id", req.get("series_id"));
        if (s == null) {
            return BackendServer.error("系列不存在");
        }
        Map<String, Object> me = viewer(req);
        List<Object> exercises = inSeries(idOf(s, "id")).stream().map(v -> v.get("exercise_id"))
                .filter(e -> num(e) > 0).collect(Collectors.toList());
        List<Map<String, Object>> subs = store.where("tiny_submissions", x -> exercises.stream().anyMatch(e -> same(e, x.get("exercise_id"))));
        Map<Object, Map<String, Object>> members = new LinkedHashMap<>();
        for (Map<String, Object> x : subs) {
            Map<String, Object> u = store.find("users", "user_id", x.get("user_id"));
            if (u != null) {
                members.putIfAbsent(u.get("user_id"), Json.pick(u, "user_id", "nickname", "avatar", "uid:user_id"));
            }
        }
        Map<String, Object> exercise = Json.obj("submission_count", subs.size(), "member_count", members.size(),
                "user_submission_count", me == null ? 0 : subs.stream().filter(x -> same(x.get("user_id"), me.get("user_id"))).count(),
                "members", new ArrayList<>(members.values()));
        return Json.obj("result", "ok", "data", series(s, me), "exercise", exercise);
    }

    private Map<String, Object> ownSeries(BackendServer.Request req, String key) {
        Map<String, Object> me = viewer(req);
        Map<String, Object> s = store.find("tiny_series", "id", req.get(key));
        return me == null || s == null || !same(s.get("user_id"), me.get("user_id")) ? null : s;
    }

    private Object seriesCreate(BackendServer.Request req) {
        Map<String, Object> me = viewer(req);
        if (me == null) {
            return notLoggedIn();
        }
        String title = req.get("title", "").trim();
        if (title.isEmpty()) {
            return BackendServer.error("系列名称不能为空");
        }
        if (!store.where("tiny_series", s -> same(s.get("user_id"), me.get("user_id")) && title.equals(s.get("title"))).isEmpty()) {
            return BackendServer.error("系列名称已存在");
        }
        Map<String, Object> s = store.insert("tiny_series", Json.obj("user_id", me.get("user_id"), "title", title,
                "serise_type", req.getInt("serise_type", 1), "price", 0, "description", "", "created_at", System.currentTimeMillis()));
        return BackendServer.ok("id", s.get("id"), "data", series(s, me));
    }

    /** Changes a series: its type alone (form), or its title, text, price, try video and punch mode (multipart). */
    private Object seriesUpdate(BackendServer.Request req) {
        Map<String, Object> s = ownSeries(req, "id");
        if (s == null) {
            return BackendServer.error("系列不存在");
        }
        for (String key : new String[] {"title", "description", "price", "preview_id"}) {
            if (req.get(key) != null && !req.get(key).trim().isEmpty()) {
                s.put(key, key.equals("price") ? (Object) Double.valueOf(req.get(key)) : key.equals("preview_id")
                        ? (Object) req.getInt(key, 0) : req.get(key).trim());
            }
        }
        if (req.get("serise_type") != null) {
            s.put("serise_type", req.getInt("serise_type", 1));
        }
        if (req.get("exercise_mode") != null) {
            s.put("exercise_mode", req.getInt("exercise_mode", 1));
        }
        if (req.get("background_file") != null) {
            s.put("background", "/images/tiny/upload/" + req.get("background_file"));
        }
        return BackendServer.ok();
    }

    private Object seriesDelete(BackendServer.Request req) {
        Map<String, Object> s = ownSeries(req, "id");
        if (s == null) {
            return BackendServer.error("系列不存在");
        }
        inSeries(idOf(s, "id")).forEach(v -> v.put("series_id", 0));
        store.remove("tiny_series", x -> x == s);
        return BackendServer.ok();
    }

    private Object seriesVideos(BackendServer.Request req) {
        List<Map<String, Object>> all = inSeries(req.getInt("series_id", 0));
        return page(videos(Json.page(all, req.getInt("page", 1), 10), viewer(req)), all.size());
    }

    /** The signed-in user's videos that belong to no series. */
    private Object unbound(BackendServer.Request req) {
        Map<String, Object> me = viewer(req);
        if (me == null) {
            return notLoggedIn();
        }
        List<Map<String, Object>> all = store.where("short_videos", v -> same(v.get("user_id"), me.get("user_id")) && idOf(v, "series_id") == 0);
        all.sort(Comparator.comparingInt((Map<String, Object> v) -> idOf(v, "id")).reversed());
        return page(videos(Json.page(all, req.getInt("page", 1), 10), me), all.size());
    }

    /** add / delete / sort the videos of a series; tiny_ids is a comma-separated id list (sort: the new order). */
    private Object constitute(BackendServer.Request req) {
        Map<String, Object> s = ownSeries(req, "series_id");
        if (s == null) {
            return BackendServer.error("系列不存在");
        }
        Map<String, Object> me = viewer(req);
        List<Map<String, Object>> picked = new ArrayList<>();
        for (String id : req.get("tiny_ids", "").split(",")) {
            Map<String, Object> v = store.find("short_videos", "id", id.trim());
            if (v == null || !same(v.get("user_id"), me.get("user_id"))) {
                return BackendServer.error("视频不存在");
            }
            picked.add(v);
        }
        String action = req.get("action");
        int position = inSeries(idOf(s, "id")).size();
        for (int i = 0; i < picked.size(); i++) {
            Map<String, Object> v = picked.get(i);
            if ("add".equals(action)) {
                v.put("series_id", s.get("id"));
                v.put("series_position", position + i);
            } else if ("delete".equals(action) && same(v.get("series_id"), s.get("id"))) {
                v.put("series_id", 0);
            } else if ("sort".equals(action) && same(v.get("series_id"), s.get("id"))) {
                v.put("series_position", i);
            } else if (!"delete".equals(action)) {
                return BackendServer.error("视频不在该系列中");
            }
        }
        return BackendServer.ok();
    }

    /** Who handed in the most punches on the series' exercises, earliest first among equals. */
    private Object ranking(BackendServer.Request req) {
        Map<String, Object> s = store.find("tiny_series", "id", req.get("series_id"));
        if (s == null) {
            return BackendServer.error("系列不存在");
        }
        List<Object> exercises = inSeries(idOf(s, "id")).stream().map(v -> v.get("exercise_id")).collect(Collectors.toList());
        Map<Object, List<Map<String, Object>>> byUser = store.where("tiny_submissions",
                x -> exercises.stream().anyMatch(e -> same(e, x.get("exercise_id")) && num(e) > 0))
                .stream().collect(Collectors.groupingBy(x -> String.valueOf(x.get("user_id")), LinkedHashMap::new, Collectors.toList()));
        List<Map<String, Object>> rows = new ArrayList<>();
        byUser.forEach((uid, subs) -> {
            Map<String, Object> u = store.find("users", "user_id", uid);
            long first = subs.stream().mapToLong(x -> millis(x.get("created_at"))).max().orElse(0);
            rows.add(Json.obj("user_id", u == null ? 0 : u.get("user_id"), "uid", uid, "nickname", u == null ? "" : u.get("nickname"),
                    "avatar", u == null ? "" : u.get("avatar"), "created_at", first, "count", subs.size()));
        });
        rows.sort(Comparator.comparingInt((Map<String, Object> m) -> -idOf(m, "count"))
                .thenComparingLong(m -> ((Number) m.get("created_at")).longValue()));
        for (int i = 0; i < rows.size(); i++) {
            rows.get(i).put("rank", i + 1);
        }
        Map<String, Object> me = viewer(req);
        Map<String, Object> mine = me == null ? null : rows.stream().filter(m -> same(m.get("user_id"), me.get("user_id"))).findFirst().orElse(null);
        return Json.obj("result", "ok", "count", rows.size(), "my", mine, "list", Json.page(rows, req.getInt("page", 1), 20));
    }

    // ---- punch (check-in) submissions ----

    private Map<String, Object> submission(Map<String, Object> x, Map<String, Object> me) {
        Map<String, Object> u = store.find("users", "user_id", x.get("user_id"));
        return Json.obj("id", x.get("id"), "content", x.get("content"),
                "user_id", x.get("user_id"), "nickname", u == null ? "" : u.get("nickname"), "avatar", u == null ? "" : u.get("avatar"),
                "created_at", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date(millis(x.get("created_at")))),
                "praise_count", store.where("tiny_submission_praises", p -> same(p.get("target_id"), x.get("id"))).size(),
                "is_praise", me != null && store.where("tiny_submission_praises",
                        p -> same(p.get("target_id"), x.get("id")) && same(p.get("user_id"), me.get("user_id"))).size() > 0,
                "refer_comment_list", store.where("tiny_submission_comments", c -> same(c.get("submission_id"), x.get("id")))
                        .stream().map(c -> {
                            Map<String, Object> cu = store.find("users", "user_id", c.get("user_id"));
                            return Json.obj("id", c.get("id"), "user_id", String.valueOf(c.get("user_id")), "content", c.get("content"),
                                    "nickname", cu == null ? "" : cu.get("nickname"), "avatar", cu == null ? "" : cu.get("avatar"),
                                    "created_at", millis(c.get("created_at")), "refer_comment_list", new ArrayList<>());
                        }).collect(Collectors.toList()));
    }

    /** The punches handed in for exercise_id (mine=true: the signed-in user's), newest first. */
    private Object submissions(BackendServer.Request req, boolean mine) {
        Map<String, Object> me = viewer(req);
        if (mine && me == null) {
            return notLoggedIn();
        }
        List<Map<String, Object>> all = store.where("tiny_submissions", x -> same(x.get("exercise_id"), req.get("exercise_id"))
                && (!mine || same(x.get("user_id"), me.get("user_id"))));
        all.sort(Comparator.comparingInt((Map<String, Object> x) -> idOf(x, "id")).reversed());
        List<Map<String, Object>> items = Json.page(all, req.getInt("page", 1), req.getInt("pageSize", 10))
                .stream().map(x -> submission(x, me)).collect(Collectors.toList());
        return Json.obj("result", "ok", "count", all.size(), "list", items);
    }

    /** Hands in a punch for the exercise of video id; content is the JSON list of its parts. */
    private Object submit(BackendServer.Request req) {
        Map<String, Object> me = viewer(req);
        if (me == null) {
            return notLoggedIn();
        }
        Map<String, Object> video = store.find("short_videos", "exercise_id", req.get("exercise_id"));
        if (video == null || idOf(video, "exercise_id") == 0) {
            return BackendServer.error("作业不存在");
        }
        String content = req.get("content", "").trim();
        if (content.isEmpty() || "[]".equals(content)) {
            return BackendServer.error("打卡内容不能为空");
        }
        Map<String, Object> row = store.insert("tiny_submissions", Json.obj("exercise_id", video.get("exercise_id"), "tiny_id", video.get("id"),
                "user_id", me.get("user_id"), "content", content, "created_at", System.currentTimeMillis()));
        return BackendServer.ok("id", row.get("id"));
    }

    private Object deleteSubmission(BackendServer.Request req) {
        Map<String, Object> me = viewer(req);
        Map<String, Object> x = store.find("tiny_submissions", "id", req.get("id"));
        if (me == null || x == null || !same(x.get("user_id"), me.get("user_id"))) {
            return BackendServer.error("打卡不存在");
        }
        store.remove("tiny_submissions", r -> r == x);
        return BackendServer.ok();
    }

    private Object submissionComment(BackendServer.Request req) {
        Map<String, Object> me = viewer(req);
        if (me == null) {
            return notLoggedIn();
        }
        Map<String, Object> x = store.find("tiny_submissions", "id", req.get("submission_id"));
        String content = req.get("content", "");
        if (x == null || content.trim().isEmpty()) {
            return BackendServer.error(x == null ? "打卡不存在" : "评论内容不能为空");
        }
        Map<String, Object> c = store.insert("tiny_submission_comments", Json.obj("submission_id", x.get("id"), "user_id", me.get("user_id"),
                "content", content, "refer_id", req.get("refer_id"), "created_at", System.currentTimeMillis()));
        return BackendServer.ok("data", Json.obj("id", c.get("id"), "user_id", String.valueOf(me.get("user_id")), "content", content,
                "nickname", me.get("nickname"), "avatar", me.get("avatar"), "created_at", c.get("created_at"), "refer_comment_list", new ArrayList<>()));
    }
}
