// Part of the app server stand-in: membership plans, guarantee and partnership orders (made unpaid, with a
// QR payment link), bills, and the team (members by role, role changes, commissions).
package appserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

final class MoneyApi {
    /** Commission an agent earns on what the members of the team pay. */
    static final double REBATE = 0.01;

    private MoneyApi() {
    }

    /** What the app gets to pay an order: a QR link for WeChat, or a note for the other channel. */
    static JsonObject payment(AppServer.Call call, JsonObject order, String payType) {
        JsonObject pay = new JsonObject();
        if ("wxpay".equals(payType)) {
            pay.addProperty("trade_type", "NATIVE");
            // This stub builds code_url itself from the order id, and no payment service is
            // called. In WeChat Pay's NATIVE flow, the code_url comes back from WeChat's unified
            // order request instead.
            pay.addProperty("code_url", "weixin://wxpay/bizpayurl?order=" + order.get("id").getAsInt());
            call.message("请扫码支付");
        } else {
            pay.addProperty("trade_type", payType);
            call.message("订单已提交，请在" + ("fu".equals(payType) ? "富友" : "") + "支付页面完成付款");
        }
        return pay;
    }

    static List<JsonObject> team(AppServer server, int me) {
        List<JsonObject> members = new ArrayList<>();
        for (JsonObject user : server.users.values()) {
            if (user.has("referrerId") && user.get("referrerId").getAsInt() == me) members.add(user);
        }
        return members;
    }

    /** What an agent has earned: a share of all that the members of the team paid. */
    static double commission(AppServer server, int me) {
        synchronized (server) {
            List<JsonObject> members = team(server, me);
            double earned = 0;
            for (JsonObject order : server.orders) {
                if (order.get("paid").getAsBoolean() && members.contains(server.users.get(order.get("userId").getAsInt()))) {
                    earned += order.get("money").getAsDouble() * REBATE;
                }
            }
            return earned;
        }
    }

    static void register(final AppServer server) {
        final String[][] plans = {{"1", "月度会员", "30", "30"}, {"2", "季度会员", "80", "90"}, {"3", "年度会员", "298", "365"}};
        server.route("api/vip", call -> {
            JsonArray list = new JsonArray();
            for (String[] plan : plans) {
                JsonObject row = new JsonObject();
                row.addProperty("id", Integer.parseInt(plan[0]));
                row.addProperty("title", plan[1]);
                row.addProperty("price", plan[2]);
                list.add(row);
            }
            return list;
        });
        server.route("api/pay/vip", call -> {
            int me = call.user().get("id").getAsInt();
            for (String[] plan : plans) {
                if (plan[0].equals(call.str("vipId"))) {
                    JsonObject order = server.addOrder(me, 1, plan[1], Double.parseDouble(plan[2]));
                    order.addProperty("days", Integer.parseInt(plan[3]));
                    return payment(call, order, call.str("thirdType"));
                }
            }
            throw new AppServer.Reply(1, "请选择会员套餐");
        });
        server.route("api/uutgorOrders/queryGuaranteeBalance", call -> {
            int me = call.user().get("id").getAsInt();
            synchronized (server) {
                JsonObject uut = server.userTactic(me, call.num("tacticsId", 0));
                if (uut == null || uut.get("status").getAsInt() != 3) throw new AppServer.Reply(1, "请先绑定该策略");
                JsonObject data = new JsonObject();
                data.addProperty("tacticsId", call.str("tacticsId"));
                data.addProperty("platformSn", uut.get("platformSn").getAsString());
                data.addProperty("tacticsMoney", uut.get("tacticsMoney").getAsString());
                data.addProperty("guaranteeMoney", uut.get("guaranteeMoney").getAsString());
                return data;
            }
        });
        server.route("api/uutgorOrders/create", call -> {
            int me = call.user().get("id").getAsInt();
            JsonObject order;
            synchronized (server) {
                JsonObject uut = server.userTactic(me, call.num("tacticsId", 0));
                if (uut == null || uut.get("status").getAsInt() != 3) throw new AppServer.Reply(1, "请先绑定该策略");
                order = server.addOrder(me, 3, "策略担保", uut.get("guaranteeMoney").getAsDouble());
                order.addProperty("tacticsId", call.num("tacticsId", 0));
            }
            return payment(call, order, call.str("payType"));
        });
        server.route("api/pay/queryEnableThirdType", call -> "wxpay,fu");
        server.route("api/investment/getUserInvestmentMoneyByInvestmentIdByUserId", call ->
                String.valueOf(server.joinedAmount(call.user().get("id").getAsInt(), call.num("investmentId", 0))));
        server.route("api/investment/joinInvestment", call -> {
            int me = call.user().get("id").getAsInt();
            double money;
            try {
                money = Double.parseDouble(call.str("money"));
            } catch (NumberFormatException e) {
                throw new AppServer.Reply(1, "请输入入伙金额");
            }
            JsonObject order;
            synchronized (server) {
                JsonObject product = HomeApi.find(server.investments, "id", call.num("investmentId", 0), "该产品不存在");
                double residue = Double.parseDouble(product.get("targetCapital").getAsString()) - Double.parseDouble(product.get("capital").getAsString());
                if (money <= 0 || money > residue) throw new AppServer.Reply(1, "入伙金额不能大于剩余额度");
                order = server.addOrder(me, 2, "入伙 " + product.get("title").getAsString(), money);
                order.addProperty("investmentId", product.get("id").getAsInt());
            }
            return payment(call, order, call.str("thirdType"));
        });
        server.route("api/account/accountBill", call -> {
            int me = call.user().get("id").getAsInt();
            List<JsonObject> rows = new ArrayList<>();
            synchronized (server) {
                for (int i = server.orders.size() - 1; i >= 0; i--) {
                    JsonObject order = server.orders.get(i);
                    if (order.get("userId").getAsInt() != me || !order.get("paid").getAsBoolean()) continue;
                    if (call.num("billType", 0) != 0 && order.get("billType").getAsInt() != call.num("billType", 0)) continue;
                    JsonObject bill = new JsonObject();
                    bill.addProperty("subject", order.get("subject").getAsString());
                    bill.addProperty("money", String.valueOf(order.get("money").getAsDouble()));
                    bill.addProperty("createTime", order.get("createTime").getAsString());
                    bill.addProperty("outin", "out");
                    rows.add(bill);
                }
            }
            return NewsApi.page(rows, call);
        });

        // ---- team ----
        server.route("api/user/getUsersCountRight", call -> {
            int me = call.user().get("id").getAsInt();
            JsonObject counts = new JsonObject();
            synchronized (server) {
                for (int role = 1; role <= 5; role++) {
                    int count = 0;
                    for (JsonObject member : team(server, me)) if (member.get("role").getAsInt() == role) count++;
                    counts.addProperty("count" + role, count);
                }
            }
            return counts;
        });
        server.route("api/user/queryRightUserList", call -> {
            int me = call.user().get("id").getAsInt();
            List<JsonObject> rows = new ArrayList<>();
            synchronized (server) {
                for (JsonObject member : team(server, me)) {
                    if (member.get("role").getAsInt() == call.num("role", 0)
                            && member.get("mobilePhone").getAsString().contains(call.str("mobilePhone"))) rows.add(server.userInfo(member));
                }
            }
            return NewsApi.page(rows, call);
        });
        server.route("api/user/updateUserRole", call -> {
            JsonObject caller = call.user();
            int role = call.num("role", 0);
            synchronized (server) {
                int mine = caller.get("role").getAsInt();
                JsonObject member = server.users.get(call.num("userId", 0));
                if (mine < 5) throw new AppServer.Reply(1, "您没有修改职位的权限");
                if (member == null || !team(server, caller.get("id").getAsInt()).contains(member)) throw new AppServer.Reply(1, "该用户不在您的团队中");
                if (role < 1 || role >= mine) throw new AppServer.Reply(1, "不能设置该职位");
                member.addProperty("role", role);
            }
            call.message("修改成功");
            return null;
        });
    }
}
