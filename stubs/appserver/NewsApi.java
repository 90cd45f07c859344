// Part of the app server stand-in: categories, news and image sets, likes, collections, comments and replies.
package appserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

final class NewsApi {
    private NewsApi() {
    }

    /** Items that users like or collect keep the ids of those users. */
    static final class Item {
        final JsonObject data;
        final Set<Integer> likes = new HashSet<>();

        Item(JsonObject data) {
            this.data = data;
        }

        int id() {
            return data.get("id").getAsInt();
        }
    }

    static JsonObject page(List<JsonObject> rows, AppServer.Call call) {
        int size = Math.max(1, call.num("pageSize", 10));
        int number = Math.max(1, call.num("pageNumber", 1));
        JsonArray list = new JsonArray();
        for (int i = (number - 1) * size; i < Math.min(rows.size(), number * size); i++) list.add(rows.get(i));
        JsonObject page = new JsonObject();
        page.add("list", list);
        page.addProperty("totalPage", (rows.size() + size - 1) / size);
        return page;
    }

    static String now() {
        return new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date());
    }

    static void register(final AppServer server) {
        final List<JsonObject> categories = new ArrayList<>();
        String[][] seedCategories = {{"1", "1", "入门"}, {"2", "1", "进阶"}, {"3", "2", "外汇"}, {"4", "2", "指数"}, {"5", "3", "图表"}, {"6", "3", "行情"}};
        for (String[] c : seedCategories) {
            JsonObject category = new JsonObject();
            category.addProperty("id", c[0]);
            category.addProperty("type", Integer.parseInt(c[1]));
            category.addProperty("name", c[2]);
            categories.add(category);
        }
        final List<Item> news = new ArrayList<>();
        final List<Item> comments = new ArrayList<>();
        final java.util.Map<Integer, Set<String>> collections = server.collections;
        String cover = server.storeSeed("cover.png");
        for (int i = 1; i <= 14; i++) {
            boolean imageSet = i > 11;
            JsonObject item = new JsonObject();
            item.addProperty("id", i);
            item.addProperty("type", imageSet ? 2 : 1);
            item.addProperty("classify", imageSet ? "5" : i <= 8 ? "3" : "4");
            item.addProperty("title", (imageSet ? "行情图集 " : i <= 8 ? "外汇快讯 " : "指数观察 ") + i);
            item.addProperty("author", "编辑部");
            item.addProperty("coversImg", cover);
            item.addProperty("content", "<p>第" + i + "篇的正文。</p>");
            item.addProperty("createTime", String.format("2026-12-%02d 09:00:00", i));
            item.addProperty("recommend", i % 3 == 0 ? 1 : 0);
            item.addProperty("viewAuth", i == 13 ? 1 : 0);
            item.addProperty("hitCount", 0);
            item.addProperty("commentCount", 0);
            news.add(new Item(item));
        }

        server.route("app/v200/category/queryList", call -> {
            JsonArray list = new JsonArray();
            for (JsonObject category : categories) {
                if (category.get("type").getAsInt() == call.num("type", 0)) list.add(category);
            }
            return list;
        });
        server.route("app/news/getNewsList", call -> {
            List<JsonObject> rows = new ArrayList<>();
            synchronized (server) {
                for (int i = news.size() - 1; i >= 0; i--) {
                    JsonObject item = news.get(i).data;
                    if (item.get("type").getAsInt() != call.num("type", 1)) continue;
                    if (!call.str("classify").isEmpty() && !call.str("classify").equals(item.get("classify").getAsString())) continue;
                    if (!call.str("title").isEmpty() && !item.get("title").getAsString().contains(call.str("title"))) continue;
                    if (call.num("recommend", 0) == 1 && item.get("recommend").getAsInt() != 1) continue;
                    rows.add(item);
                }
            }
            return page(rows, call);
        });
        final java.util.function.Function<Integer, Item> newsById = id -> {
            for (Item item : news) if (item.id() == id) return item;
            throw new AppServer.Reply(1, "该资讯不存在");
        };
        final java.util.function.Function<Integer, Item> commentById = id -> {
            for (Item item : comments) if (item.id() == id) return item;
            throw new AppServer.Reply(1, "未找到该评论");
        };
        server.route("app/news/queryNewsById", call -> {
            Integer me = call.userIdOrNull();
            synchronized (server) {
                Item item = newsById.apply(call.num("newsId", 0));
                JsonObject data = item.data.deepCopy();
                boolean liked = me != null && item.likes.contains(me);
                data.addProperty("likeCount", item.likes.size());
                data.addProperty("isLike", liked);
                data.addProperty("like", liked);
                data.addProperty("isScCount", me != null && collections.getOrDefault(me, new HashSet<>())
                        .contains(data.get("type").getAsInt() + ":" + item.id()) ? 1 : 0);
                return data;
            }
        });
        server.route("app/news/updateNewsHitCount", call -> {
            synchronized (server) {
                JsonObject item = newsById.apply(call.num("newsId", 0)).data;
                item.addProperty("hitCount", item.get("hitCount").getAsInt() + 1);
            }
            return null;
        });
        AppServer.Handler toggleLike = call -> {
            int me = call.user().get("id").getAsInt();
            synchronized (server) {
                Item item = call.params.has("newsId") ? newsById.apply(call.num("newsId", 0)) : commentById.apply(call.num("id", 0));
                if (!item.likes.remove(me)) item.likes.add(me);
                call.message(item.likes.contains(me) ? "点赞成功" : "已取消点赞");
                return item.likes.size();
            }
        };
        server.route("app/news/updateNewsLikeCount", toggleLike);
        server.route("app/comment/updateNewsLikeCount", toggleLike);
        server.route("app/news/saveCollectioninfo", call -> {
            int me = call.user().get("id").getAsInt();
            String key = call.num("type", 1) + ":" + call.num("id", 0);
            synchronized (server) {
                Set<String> mine = collections.computeIfAbsent(me, k -> new HashSet<>());
                if (mine.remove(key)) {
                    call.message("已取消收藏");
                } else {
                    mine.add(key);
                    call.message("收藏成功");
                }
            }
            return null;
        });
        server.route("app/news/getScNewsList", call -> {
            int me = call.user().get("id").getAsInt();
            List<JsonObject> rows = new ArrayList<>();
            synchronized (server) {
                Set<String> mine = collections.getOrDefault(me, new HashSet<>());
                for (Item item : news) {
                    if (item.data.get("type").getAsInt() == call.num("type", 1)
                            && mine.contains(item.data.get("type").getAsInt() + ":" + item.id())) rows.add(item.data);
                }
            }
            return page(rows, call);
        });

        final java.util.function.BiFunction<Item, Integer, JsonObject> commentRow = (item, me) -> {
            JsonObject row = item.data.deepCopy();
            JsonObject author = server.users.get(row.get("userId").getAsInt());
            row.addProperty("commentator", author == null ? "" : author.get("nickName").getAsString());
            row.addProperty("picImg", author == null ? "" : author.get("pic").getAsString());
            row.addProperty("likeCount", item.likes.size());
            row.addProperty("isLike", me != null && item.likes.contains(me));
            int replies = 0;
            for (Item other : comments) if (other.data.get("parentId").getAsInt() == item.id()) replies++;
            row.addProperty("commentCount", replies);
            if (row.get("replyId").getAsInt() != 0) {
                JsonObject replied = server.users.get(row.get("replyId").getAsInt());
                row.addProperty("replyName", replied == null ? "" : replied.get("nickName").getAsString());
            }
            return row;
        };
        final java.util.function.BiFunction<AppServer.Call, Integer, Item> addComment = (call, parentId) -> {
            int me = call.user().get("id").getAsInt();
            String content = call.require("content", "请输入评论内容");
            synchronized (server) {
                Item item = newsById.apply(call.num("newsId", 0));
                JsonObject comment = new JsonObject();
                comment.addProperty("id", comments.isEmpty() ? 1 : comments.get(comments.size() - 1).id() + 1);
                comment.addProperty("newsId", item.id());
                comment.addProperty("parentId", parentId);
                comment.addProperty("userId", me);
                comment.addProperty("replyId", parentId == 0 ? 0 : call.num("replyId", 0));
                comment.addProperty("content", content);
                comment.addProperty("createTime", now());
                Item added = new Item(comment);
                comments.add(added);
                if (parentId == 0) item.data.addProperty("commentCount", item.data.get("commentCount").getAsInt() + 1);
                call.message(parentId == 0 ? "评论成功" : "回复成功");
                return added;
            }
        };
        server.route("app/comment/saveNewsComment", call -> {
            addComment.apply(call, 0);
            return null;
        });
        server.route("app/comment/saveReplyComment", call -> {
            synchronized (server) {
                commentById.apply(call.num("id", 0));
            }
            addComment.apply(call, call.num("id", 0));
            return null;
        });
        server.route("app/news/getNewsCommentNewsIdList", call -> {
            Integer me = call.userIdOrNull();
            List<JsonObject> rows = new ArrayList<>();
            synchronized (server) {
                for (int i = comments.size() - 1; i >= 0; i--) {
                    JsonObject data = comments.get(i).data;
                    if (data.get("newsId").getAsInt() == call.num("newsId", 0) && data.get("parentId").getAsInt() == 0) {
                        rows.add(commentRow.apply(comments.get(i), me));
                    }
                }
            }
            return page(rows, call);
        });
        server.route("app/comment/queryNewsCommentById", call -> {
            Integer me = call.userIdOrNull();
            synchronized (server) {
                return commentRow.apply(commentById.apply(call.num("id", 0)), me);
            }
        });
        server.route("app/comment/getNewsCommentReplyIdList", call -> {
            Integer me = call.userIdOrNull();
            List<JsonObject> rows = new ArrayList<>();
            synchronized (server) {
                for (Item item : comments) {
                    if (item.data.get("parentId").getAsInt() == call.num("id", 0)) rows.add(commentRow.apply(item, me));
                }
            }
            return page(rows, call);
        });
        server.route("app/comment/delNewsComment", call -> {
            int me = call.user().get("id").getAsInt();
            synchronized (server) {
                Item comment = commentById.apply(call.num("id", 0));
                if (comment.data.get("userId").getAsInt() != me) throw new AppServer.Reply(1, "只能删除自己的评论");
                Item item = newsById.apply(comment.data.get("newsId").getAsInt());
                comments.removeIf(c -> c == comment || c.data.get("parentId").getAsInt() == comment.id());
                if (comment.data.get("parentId").getAsInt() == 0) item.data.addProperty("commentCount", item.data.get("commentCount").getAsInt() - 1);
            }
            call.message("删除成功");
            return null;
        });
    }
}
