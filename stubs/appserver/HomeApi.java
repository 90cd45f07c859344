// Part of the app server stand-in: banners, platforms (follow, join, audit), strategies (follow and the
// account steps), partnership products and trade records.
package appserver;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

final class HomeApi {
    private HomeApi() {
    }

    static JsonObject find(List<JsonObject> rows, String key, int id, String missing) {
        for (JsonObject row : rows) if (row.get(key).getAsInt() == id) return row;
        throw new AppServer.Reply(1, missing);
    }

    /** The asking user: from the token, or else from the userId that some lists send. */
    static Integer asker(AppServer.Call call) {
        Integer me = call.userIdOrNull();
        return me != null ? me : call.num("userId", 0) > 0 ? call.num("userId", 0) : null;
    }

    /** The trades of a platform account, made when the account is given its login. */
    static com.google.gson.JsonArray trades(String platformSn) {
        com.google.gson.JsonArray trades = new com.google.gson.JsonArray();
        String[] symbols = {"EURUSD", "XAUUSD", "GBPUSD", "USDJPY", "US30"};
        for (int i = 0; i < 3; i++) {
            JsonObject trade = new JsonObject();
            trade.addProperty("SYMBOL", symbols[(Math.abs(platformSn.hashCode()) + i) % symbols.length]);
            trade.addProperty("CMD", String.valueOf(i % 2));
            trade.addProperty("VOLUME", 100 * (i + 1));
            trade.addProperty("OPEN_PRICE", String.valueOf(1.1 + i));
            trade.addProperty("CLOSE_PRICE", String.valueOf(1.2 + i));
            trade.addProperty("PROFIT", String.valueOf(10 * (i + 1)));
            trade.addProperty("OPEN_TIME", "2026-12-0" + (i + 1) + " 10:00:00");
            trade.addProperty("CLOSE_TIME", "2026-12-0" + (i + 1) + " 15:00:00");
            trades.add(trade);
        }
        return trades;
    }

    static void register(final AppServer server) {
        final List<JsonObject> banners = new ArrayList<>();
        final List<JsonObject> platforms = new ArrayList<>();
        final List<JsonObject> tactics = new ArrayList<>();
        final List<JsonObject> investments = server.investments;
        final List<JsonObject> userPlatforms = new ArrayList<>();
        final List<JsonObject> userTactics = server.userTactics;
        final Set<String> platformFollows = new HashSet<>();
        final Set<String> tacticFollows = new HashSet<>();
        String cover = server.storeSeed("cover.png");

        String[][] bannerSeed = {{"开户有礼", "1"}, {"策略大赛", "1"}, {"平台公告", "2"}};
        for (int i = 0; i < bannerSeed.length; i++) {
            JsonObject banner = new JsonObject();
            banner.addProperty("id", i + 1);
            banner.addProperty("name", bannerSeed[i][0]);
            banner.addProperty("murl", cover);
            banner.addProperty("aurl", server.baseUrl() + "files/" + cover);
            banner.addProperty("jump", Integer.parseInt(bannerSeed[i][1]));
            banner.addProperty("clickCount", 0);
            banners.add(banner);
        }
        String[] platformNames = {"环球外汇", "恒信贵金属", "星辰指数"};
        for (int i = 0; i < platformNames.length; i++) {
            JsonObject platform = new JsonObject();
            platform.addProperty("id", i + 1);
            platform.addProperty("platformId", i + 1);
            platform.addProperty("platformSn", "P" + (i + 1));
            platform.addProperty("name", platformNames[i]);
            platform.addProperty("day", 100 + i * 50);
            platform.addProperty("descx", platformNames[i] + "：受监管的交易平台");
            platform.addProperty("investMoney", String.valueOf(50000 * (i + 1)));
            platform.addProperty("shareMoney", String.valueOf(3000 * (i + 1)));
            platforms.add(platform);
        }
        String[] tacticNames = {"稳健趋势", "日内剥头皮", "黄金波段", "指数网格", "外汇套利", "动量突破"};
        for (int i = 0; i < tacticNames.length; i++) {
            JsonObject platform = platforms.get(i % 3);
            JsonObject tactic = new JsonObject();
            tactic.addProperty("id", i + 1);
            tactic.addProperty("tacticsId", i + 1);
            tactic.addProperty("tacticsSn", "T" + (i + 1));
            tactic.addProperty("platformId", platform.get("id").getAsInt());
            tactic.addProperty("platformSn", platform.get("platformSn").getAsString());
            tactic.addProperty("platformName", platform.get("name").getAsString());
            tactic.addProperty("name", tacticNames[i]);
            tactic.addProperty("minRate", String.valueOf(new int[]{5, 2, 7, 3, 6, 4}[i]));
            tactic.addProperty("maxRate", String.valueOf(10 + 2 * i));
            tactic.addProperty("topRisk", String.valueOf(30 - 4 * i));
            tactic.addProperty("day", 30 + 10 * i);
            tactic.addProperty("introduction", "<p>" + tacticNames[i] + "：策略简介。</p>");
            tactic.addProperty("trader", "<p>交易员 " + (i + 1) + " 号</p>");
            tactic.addProperty("traderRecord", "<p>交易员的历史战绩。</p>");
            tactic.addProperty("guaranteeRecord", "<p>担保记录：暂无。</p>");
            tactic.addProperty("tacticsMoney", String.valueOf(1000 * (i + 1)));
            tactic.addProperty("guaranteeMoney", String.valueOf(200 * (i + 1)));
            tactic.addProperty("status", "1");
            tactics.add(tactic);
        }
        JsonObject pilot = server.addUser("13000000000", "", "基金经理", "pilot@example.com", null);
        String[] productNames = {"稳健一号", "进取二号", "平衡三号"};
        for (int i = 0; i < productNames.length; i++) {
            JsonObject platform = platforms.get(i);
            JsonObject product = new JsonObject();
            product.addProperty("id", i + 1);
            product.addProperty("platformId", platform.get("id").getAsInt());
            product.addProperty("platformName", platform.get("name").getAsString());
            product.addProperty("title", productNames[i]);
            product.addProperty("subTitle", "合伙人计划");
            product.addProperty("rate", (12 + 3 * i) + "%");
            product.addProperty("topRisk", String.valueOf(20 + 5 * i));
            product.addProperty("targetCapital", "10000");
            product.addProperty("capital", String.valueOf(2500 * i));
            product.addProperty("minTargetCapital", "5000");
            product.addProperty("summary", productNames[i] + "的产品说明。");
            product.addProperty("partnerRisk", "80");
            product.addProperty("partnerRate", "70");
            product.addProperty("initiatorRisk", "20");
            product.addProperty("initiatorRate", "30");
            product.addProperty("partnerRateAllot", "70");
            product.addProperty("initiatorRateAllot", "30");
            product.addProperty("platform", platform.get("name").getAsString());
            product.addProperty("tactics", tacticNames[i]);
            product.addProperty("point", "趋势跟踪");
            product.addProperty("range", "外汇、贵金属");
            product.addProperty("comments", "");
            product.addProperty("startTime", "2026-12-01");
            product.addProperty("planStartTime", "2026-12-15");
            product.addProperty("planEndTime", "2027-06-15");
            product.addProperty("isOperate", 0);
            product.addProperty("isSetUp", 1);
            product.addProperty("isWindUp", 0);
            product.addProperty("pilotUserId", pilot.get("id").getAsInt());
            product.addProperty("pilotRate", "18");
            product.addProperty("pilotHistoryRate", "25");
            product.addProperty("pilotPartnerRate", "15");
            product.addProperty("initiateSuccess", "90");
            product.addProperty("investmentNumber", "6");
            product.addProperty("pilotHistoryCapital", "800000");
            product.addProperty("pilotEverageCapital", "120000");
            investments.add(product);
        }

        server.route("app/banner/getBannerInfo", call -> {
            com.google.gson.JsonArray list = new com.google.gson.JsonArray();
            synchronized (server) {
                for (JsonObject banner : banners) list.add(banner);
            }
            return list;
        });
        server.route("app/banner/updateBannerCount", call -> {
            synchronized (server) {
                JsonObject banner = find(banners, "id", call.num("id", 0), "该广告不存在");
                banner.addProperty("clickCount", banner.get("clickCount").getAsInt() + 1);
            }
            return null;
        });

        // ---- platforms ----
        final java.util.function.BiFunction<JsonObject, Integer, JsonObject> platformRow = (platform, me) -> {
            JsonObject row = platform.deepCopy();
            int id = platform.get("id").getAsInt();
            row.addProperty("flag", me != null && platformFollows.contains(me + ":" + id) ? "1" : "0");
            int used = 0;
            for (JsonObject uup : userPlatforms) {
                if (me != null && uup.get("userId").getAsInt() == me && uup.get("platformId").getAsInt() == id) used = uup.get("status").getAsInt();
            }
            row.addProperty("isUsed", used);
            return row;
        };
        server.route("app/platform/getPlatformAppList", call -> {
            Integer me = asker(call);
            List<JsonObject> rows = new ArrayList<>();
            synchronized (server) {
                for (JsonObject platform : platforms) {
                    if (platform.get("name").getAsString().contains(call.str("platformName"))) rows.add(platformRow.apply(platform, me));
                }
            }
            return NewsApi.page(rows, call);
        });
        AppServer.Handler followPlatform = call -> {
            int me = call.user().get("id").getAsInt();
            synchronized (server) {
                find(platforms, "id", call.num("platformId", 0), "该平台不存在");
                String key = me + ":" + call.num("platformId", 0);
                boolean follow = call.path.endsWith("followPlatform") && !call.path.endsWith("cancelFollowPlatform");
                if (follow) platformFollows.add(key);
                else platformFollows.remove(key);
                call.message(follow ? "关注成功" : "已取消关注");
            }
            return null;
        };
        server.route("app/platform/followPlatform", followPlatform);
        server.route("app/platform/cancelFollowPlatform", followPlatform);
        server.route("app/platform/getUserPlatformList", call -> {
            Integer me = asker(call);
            List<JsonObject> rows = new ArrayList<>();
            synchronized (server) {
                for (JsonObject platform : platforms) {
                    if (me != null && platformFollows.contains(me + ":" + platform.get("id").getAsInt())) rows.add(platformRow.apply(platform, me));
                }
            }
            return NewsApi.page(rows, call);
        });
        server.route("app/lw/reg", call -> {
            int me = call.user().get("id").getAsInt();
            synchronized (server) {
                JsonObject platform = find(platforms, "id", call.num("platId", 0), "该平台不存在");
                for (JsonObject uup : userPlatforms) {
                    if (uup.get("userId").getAsInt() == me && uup.get("platformId").getAsInt() == platform.get("id").getAsInt()) {
                        throw new AppServer.Reply(1, "您已加入该平台");
                    }
                }
                JsonObject uup = new JsonObject();
                uup.addProperty("id", userPlatforms.size() + 1);
                uup.addProperty("userId", me);
                uup.addProperty("platformId", platform.get("id").getAsInt());
                uup.addProperty("status", 2);
                userPlatforms.add(uup);
            }
            call.message("平台加入成功");
            return null;
        });
        server.route("app/uup/getUploadUserPlatformList", call -> {
            int me = call.user().get("id").getAsInt();
            List<JsonObject> rows = new ArrayList<>();
            synchronized (server) {
                for (JsonObject uup : userPlatforms) {
                    if (uup.get("userId").getAsInt() != me) continue;
                    JsonObject row = platformRow.apply(find(platforms, "id", uup.get("platformId").getAsInt(), ""), me);
                    row.addProperty("id", uup.get("id").getAsInt());
                    rows.add(row);
                }
            }
            return NewsApi.page(rows, call);
        });
        server.route("app/uup/updateUploadUserPlatformStatus", call -> {
            int me = call.user().get("id").getAsInt();
            String login = call.require("login", "请输入平台账号");
            String password = call.require("password", "请输入平台密码");
            synchronized (server) {
                JsonObject uup = find(userPlatforms, "id", call.num("id", 0), "未找到该平台记录");
                if (uup.get("userId").getAsInt() != me) throw new AppServer.Reply(1, "未找到该平台记录");
                uup.addProperty("login", login);
                uup.addProperty("password", password);
                uup.addProperty("status", 1);
                uup.add("trades", trades(find(platforms, "id", uup.get("platformId").getAsInt(), "").get("platformSn").getAsString()));
            }
            call.message("审核通过");
            return null;
        });

        // ---- strategies ----
        final java.util.function.BiFunction<JsonObject, Integer, JsonObject> tacticRow = (tactic, me) -> {
            JsonObject row = tactic.deepCopy();
            int id = tactic.get("id").getAsInt();
            row.addProperty("flag", me != null && tacticFollows.contains(me + ":" + id) ? 1 : 0);
            JsonObject uut = me == null ? null : server.userTactic(me, id);
            row.addProperty("isUsed", uut == null ? 0 : uut.get("status").getAsInt());
            return row;
        };
        final java.util.function.BiFunction<AppServer.Call, java.util.function.Predicate<JsonObject>, JsonObject> tacticList = (call, filter) -> {
            Integer me = asker(call);
            List<JsonObject> rows = new ArrayList<>();
            synchronized (server) {
                for (JsonObject tactic : tactics) if (filter.test(tactic)) rows.add(tacticRow.apply(tactic, me));
            }
            for (String key : new String[]{"minRate", "topRisk"}) {
                if (call.str(key).isEmpty()) continue;
                Comparator<JsonObject> order = Comparator.comparingDouble(row -> row.get(key).getAsDouble());
                rows.sort("desc".equals(call.str(key)) ? order.reversed() : order);
            }
            return NewsApi.page(rows, call);
        };
        server.route("app/tactics/getTacticsAppList", call -> tacticList.apply(call,
                tactic -> tactic.get("name").getAsString().contains(call.str("tacticsName"))));
        server.route("app/tactics/getTacticsListByPlatformId", call -> tacticList.apply(call,
                tactic -> tactic.get("platformId").getAsInt() == call.num("platformId", 0)));
        server.route("app/tactics/getUserTacticsList", call -> {
            Integer me = asker(call);
            return tacticList.apply(call, tactic -> me != null && tacticFollows.contains(me + ":" + tactic.get("id").getAsInt()));
        });
        server.route("app/uut/getUploadUserTacticsList", call -> {
            int me = call.user().get("id").getAsInt();
            return tacticList.apply(call, tactic -> server.userTactic(me, tactic.get("id").getAsInt()) != null);
        });
        server.route("app/tactics/queryById", call -> {
            synchronized (server) {
                JsonObject tactic = find(tactics, "id", call.num("id", 0), "该策略不存在").deepCopy();
                tactic.addProperty("id", String.valueOf(tactic.get("id").getAsInt()));
                return tactic;
            }
        });
        AppServer.Handler followTactic = call -> {
            int me = call.user().get("id").getAsInt();
            synchronized (server) {
                find(tactics, "id", call.num("tacticsId", 0), "该策略不存在");
                String key = me + ":" + call.num("tacticsId", 0);
                boolean follow = !call.path.endsWith("cancelFollowTactics");
                if (follow) tacticFollows.add(key);
                else tacticFollows.remove(key);
                call.message(follow ? "关注成功" : "已取消关注");
            }
            return null;
        };
        server.route("app/tactics/followTactics", followTactic);
        server.route("app/tactics/cancelFollowTactics", followTactic);
        server.route("app/uut/followUploadUserTactics", call -> {
            int me = call.user().get("id").getAsInt();
            synchronized (server) {
                JsonObject tactic = find(tactics, "id", call.num("tacticsId", 0), "该策略不存在");
                if (server.userTactic(me, tactic.get("id").getAsInt()) != null) throw new AppServer.Reply(1, "您已跟单该策略");
                JsonObject uut = new JsonObject();
                uut.addProperty("userId", me);
                uut.addProperty("tacticsId", tactic.get("id").getAsInt());
                uut.addProperty("platformSn", tactic.get("platformSn").getAsString());
                uut.addProperty("tacticsMoney", tactic.get("tacticsMoney").getAsString());
                uut.addProperty("guaranteeMoney", tactic.get("guaranteeMoney").getAsString());
                uut.addProperty("status", 1);
                userTactics.add(uut);
            }
            call.message("跟单成功，请提交交易账户审核");
            return null;
        });
        final java.util.function.BiFunction<AppServer.Call, Integer, JsonObject> step = (call, from) -> {
            int me = call.user().get("id").getAsInt();
            JsonObject uut = server.userTactic(me, call.num("id", 0));
            if (uut == null || uut.get("status").getAsInt() != from) throw new AppServer.Reply(1, "该策略当前不能进行此操作");
            uut.addProperty("status", from + 1);
            return uut;
        };
        server.route("app/uut/updateUploadUserTacticsStatus", call -> {
            String login = call.require("login", "请输入交易账号");
            String password = call.require("password", "请输入交易密码");
            synchronized (server) {
                JsonObject uut = step.apply(call, 1);
                uut.addProperty("login", login);
                uut.addProperty("password", password);
                uut.add("trades", trades(uut.get("platformSn").getAsString()));
            }
            call.message("提交成功");
            return null;
        });
        server.route("app/uut/updateUploadUserTacticsIsEquity", call -> {
            synchronized (server) {
                step.apply(call, 2);
            }
            call.message("绑定成功");
            return null;
        });
        server.route("app/lw/getMyTrades", call -> {
            int me = call.user().get("id").getAsInt();
            com.google.gson.JsonArray mine = new com.google.gson.JsonArray();
            synchronized (server) {
                for (JsonObject uup : userPlatforms) {
                    if (uup.get("userId").getAsInt() == me && uup.has("trades") && uup.get("platformId").getAsInt() == call.num("platId", 0)) {
                        mine.addAll(uup.getAsJsonArray("trades"));
                    }
                }
                for (JsonObject uut : userTactics) {
                    if (uut.get("userId").getAsInt() == me && uut.has("trades") && uut.get("platformSn").getAsString().equals(call.str("platformSn"))) {
                        mine.addAll(uut.getAsJsonArray("trades"));
                    }
                }
            }
            com.google.gson.JsonArray list = new com.google.gson.JsonArray();
            int size = Math.max(1, call.num("pageSize", 10));
            int first = (Math.max(1, call.num("pageNumber", 1)) - 1) * size;
            for (int i = first; i < Math.min(mine.size(), first + size); i++) {
                list.add(mine.get(i));
            }
            return list;
        });

        // ---- partnership products ----
        final java.util.function.BiFunction<JsonObject, Integer, JsonObject> productRow = (product, me) -> {
            JsonObject row = product.deepCopy();
            double joined = me == null ? 0 : server.joinedAmount(me, product.get("id").getAsInt());
            boolean full = Double.parseDouble(row.get("capital").getAsString()) >= Double.parseDouble(row.get("targetCapital").getAsString());
            row.addProperty("isInvestment", full ? 2 : joined > 0 ? 1 : 0);
            return row;
        };
        final java.util.function.BiFunction<AppServer.Call, java.util.function.Predicate<JsonObject>, JsonObject> productList = (call, filter) -> {
            Integer me = asker(call);
            List<JsonObject> rows = new ArrayList<>();
            synchronized (server) {
                for (JsonObject product : investments) {
                    if (filter.test(product) && product.get("title").getAsString().contains(call.str("title"))) rows.add(productRow.apply(product, me));
                }
            }
            return NewsApi.page(rows, call);
        };
        server.route("api/investment/getInvestmentInfoList", call -> productList.apply(call, product -> true));
        server.route("api/investment/getInvestmentListByPlatformId", call -> productList.apply(call,
                product -> product.get("platformId").getAsInt() == call.num("platformId", 0)));
        server.route("api/investment/getUserInvestmnetList", call -> {
            Integer me = asker(call);
            return productList.apply(call, product -> me != null && server.joinedAmount(me, product.get("id").getAsInt()) > 0);
        });
        server.route("api/investment/getInvestmentById", call -> {
            Integer me = asker(call);
            synchronized (server) {
                return productRow.apply(find(investments, "id", call.num("id", 0), "该产品不存在"), me);
            }
        });
        server.route("api/investment/getUserById", call -> {
            synchronized (server) {
                JsonObject user = server.users.get(call.num("pilotUserId", 0));
                if (user == null) throw new AppServer.Reply(1, "该用户不存在");
                JsonObject data = new JsonObject();
                data.addProperty("nickName", user.get("nickName").getAsString());
                data.addProperty("pic", user.get("pic").getAsString());
                return data;
            }
        });
    }
}
