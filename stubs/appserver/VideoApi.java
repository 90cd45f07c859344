// Part of the app server stand-in: videos with their plays, likes (by device), comments, uploads and collections.
package appserver;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

final class VideoApi {
    private VideoApi() {
    }

    static void register(final AppServer server) {
        final List<JsonObject> videos = new ArrayList<>();
        final List<JsonObject> comments = new ArrayList<>();
        // Likes are kept by device id: "video:<id>" and "comment:<id>" to the devices that liked.
        final java.util.Map<String, Set<String>> thumbs = new java.util.HashMap<>();
        String path = server.storeSeed("sample.mp4");
        String cover = server.storeSeed("cover.png");
        String[] titles = {"外汇入门第一课", "看懂K线", "资金管理", "止损的艺术", "交易心理", "趋势跟踪进阶", "套利策略详解", "量化交易实战"};
        for (int i = 0; i < titles.length; i++) {
            JsonObject video = new JsonObject();
            video.addProperty("id", i + 1);
            video.addProperty("title", titles[i]);
            video.addProperty("img", cover);
            video.addProperty("path", path);
            video.addProperty("userName", "讲师");
            video.addProperty("userPic", "");
            video.addProperty("authorId", 0);
            video.addProperty("times", "00:02");
            video.addProperty("count", 0);
            video.addProperty("commentCount", 0);
            video.addProperty("classify", i < 5 ? "1" : "2");
            video.addProperty("viewAuth", i == 3 || i == 6 ? 1 : 0);
            video.addProperty("recommend", i % 2 == 0 ? 1 : 0);
            videos.add(video);
        }
        final java.util.function.Function<Integer, JsonObject> videoById = id -> {
            for (JsonObject video : videos) if (video.get("id").getAsInt() == id) return video;
            throw new AppServer.Reply(1, "该视频不存在");
        };
        final java.util.function.BiFunction<AppServer.Call, java.util.function.Predicate<JsonObject>, JsonObject> list = (call, filter) -> {
            List<JsonObject> rows = new ArrayList<>();
            synchronized (server) {
                for (int i = videos.size() - 1; i >= 0; i--) {
                    JsonObject video = videos.get(i);
                    if (!filter.test(video)) continue;
                    JsonObject row = video.deepCopy();
                    row.addProperty("commentCount", countComments(comments, video.get("id").getAsInt()));
                    rows.add(row);
                }
            }
            return NewsApi.page(rows, call);
        };

        server.route("video/manage/queryPageByVideo", call -> list.apply(call, video ->
                (call.str("classify").isEmpty() || call.str("classify").equals(video.get("classify").getAsString()))
                        && (call.str("title").isEmpty() || video.get("title").getAsString().contains(call.str("title")))));
        server.route("video/manage/queryRecommendVideo", call -> list.apply(call, video -> video.get("recommend").getAsInt() == 1));
        server.route("video/manage/queryPageByMyVideo", call -> {
            int me = call.user().get("id").getAsInt();
            return list.apply(call, video -> video.get("authorId").getAsInt() == me);
        });
        server.route("video/manage/queryScVideoList", call -> {
            int me = call.user().get("id").getAsInt();
            Set<String> mine;
            synchronized (server) {
                mine = new HashSet<>(server.collections.getOrDefault(me, new HashSet<>()));
            }
            return list.apply(call, video -> mine.contains("3:" + video.get("id").getAsInt()));
        });
        server.route("video/manage/queryScVideo", call -> {
            int me = call.user().get("id").getAsInt();
            JsonObject data = new JsonObject();
            synchronized (server) {
                videoById.apply(call.num("videoId", 0));
                data.addProperty("count", server.collections.getOrDefault(me, new HashSet<>()).contains("3:" + call.num("videoId", 0)) ? 1 : 0);
            }
            return data;
        });
        server.route("video/manage/updateCountVideo", call -> {
            synchronized (server) {
                JsonObject video = videoById.apply(call.num("id", 0));
                video.addProperty("count", video.get("count").getAsInt() + 1);
            }
            return null;
        });
        server.route("video/manage/videoThumb", call -> {
            String device = call.require("userId", "缺少设备号");
            String key = (call.num("type", 1) == 2 ? "comment:" : "video:") + call.str("aId");
            synchronized (server) {
                Set<String> devices = thumbs.computeIfAbsent(key, k -> new HashSet<>());
                if (!devices.remove(device)) devices.add(device);
                call.message(devices.contains(device) ? "点赞成功" : "已取消点赞");
            }
            return new JsonObject();
        });
        server.route("video/manage/queryVideoThumb", call -> {
            JsonObject data = new JsonObject();
            synchronized (server) {
                videoById.apply(call.num("id", 0));
                Set<String> devices = thumbs.getOrDefault("video:" + call.num("id", 0), new HashSet<>());
                data.addProperty("videoCount", devices.size());
                data.addProperty("isThumb", devices.contains(call.str("deviceId")));
            }
            return data;
        });
        server.route("video/manage/addComment", call -> {
            JsonObject user = call.user();
            String content = call.require("content", "请输入评论内容");
            synchronized (server) {
                videoById.apply(call.num("videoId", 0));
                JsonObject comment = new JsonObject();
                comment.addProperty("id", comments.size() + 1);
                comment.addProperty("videoId", call.num("videoId", 0));
                comment.addProperty("userId", user.get("id").getAsInt());
                comment.addProperty("content", content);
                comment.addProperty("updateTime", NewsApi.now());
                comments.add(comment);
            }
            call.message("评论成功");
            return new JsonObject();
        });
        server.route("video/manage/queryPageCommentByVideoId", call -> {
            List<JsonObject> rows = new ArrayList<>();
            synchronized (server) {
                for (int i = comments.size() - 1; i >= 0; i--) {
                    JsonObject comment = comments.get(i);
                    if (comment.get("videoId").getAsInt() != call.num("id", 0)) continue;
                    JsonObject row = comment.deepCopy();
                    JsonObject author = server.users.get(comment.get("userId").getAsInt());
                    row.addProperty("userName", author == null ? "" : author.get("nickName").getAsString());
                    row.addProperty("userPic", author == null ? "" : author.get("pic").getAsString());
                    Set<String> devices = thumbs.getOrDefault("comment:" + comment.get("id").getAsInt(), new HashSet<>());
                    row.addProperty("commentThumb", devices.size());
                    row.addProperty("isThumb", devices.contains(call.str("DeviceId")));
                    rows.add(row);
                }
            }
            return NewsApi.page(rows, call);
        });
        server.route("video/manage/upload", call -> {
            JsonObject user = call.user();
            JsonObject video = new JsonObject();
            video.addProperty("title", call.require("title", "请输入视频标题"));
            video.addProperty("path", call.require("path", "请上传视频"));
            video.addProperty("img", call.str("img"));
            video.addProperty("times", call.str("times"));
            video.addProperty("classify", call.require("classify", "请选择视频分类"));
            video.addProperty("viewAuth", call.num("viewAuth", 0));
            synchronized (server) {
                video.addProperty("id", videos.size() + 1);
                video.addProperty("userName", user.get("nickName").getAsString());
                video.addProperty("userPic", user.get("pic").getAsString());
                video.addProperty("authorId", user.get("id").getAsInt());
                video.addProperty("count", 0);
                video.addProperty("commentCount", 0);
                video.addProperty("recommend", 0);
                videos.add(video);
            }
            call.message("上传成功");
            return null;
        });
    }

    private static int countComments(List<JsonObject> comments, int videoId) {
        int count = 0;
        for (JsonObject comment : comments) if (comment.get("videoId").getAsInt() == videoId) count++;
        return count;
    }
}
