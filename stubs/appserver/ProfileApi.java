// Part of the app server stand-in: the profile (single fields, address, real name, bank card), the
// account totals, the common questions and feedback.
package appserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class ProfileApi {
    private static final List<String> COLUMNS = Arrays.asList("nickName", "mobilePhone", "country", "email", "pic", "cardType", "sex");
    private static final int[] ID_WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};

    private ProfileApi() {
    }

    /** An 18-character resident ID number with a real birth date and the right check character. */
    static boolean validIdCard(String id) {
        if (!id.matches("\\d{6}(19|20)\\d{2}(0[1-9]|1[0-2])(0[1-9]|[12]\\d|3[01])\\d{3}[\\dXx]")) return false;
        try {
            java.time.LocalDate.parse(id.substring(6, 14), java.time.format.DateTimeFormatter.BASIC_ISO_DATE);
        } catch (java.time.format.DateTimeParseException e) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) sum += (id.charAt(i) - '0') * ID_WEIGHTS[i];
        return Character.toUpperCase(id.charAt(17)) == "10X98765432".charAt(sum % 11);
    }

    static void register(final AppServer server) {
        final Map<String, JsonObject> pendingCards = new HashMap<>();

        server.route("api/user/updateUserInfo", call -> {
            JsonObject user = call.user();
            String column = call.str("columnName");
            String value = call.str("columnValue").trim();
            if (!COLUMNS.contains(column)) throw new AppServer.Reply(1, "不能修改该项");
            if (value.isEmpty()) throw new AppServer.Reply(1, "内容不能为空");
            synchronized (server) {
                if (column.equals("mobilePhone")) {
                    JsonObject other = server.userByPhone(value);
                    if (other != null && other != user) throw new AppServer.Reply(1, "该手机号已被使用");
                }
                if (column.equals("cardType") || column.equals("sex")) {
                    user.addProperty(column, call.num("columnValue", 0));
                } else {
                    user.addProperty(column, value);
                }
            }
            call.message("修改成功");
            return null;
        });
        server.route("api/user/checkIdcard", call -> {
            String id = call.require("idcard", "身份证号码不能为空");
            if (!validIdCard(id)) throw new AppServer.Reply(1, "身份证号码格式不正确");
            synchronized (server) {
                for (JsonObject user : server.users.values()) {
                    if (user.has("idcard") && user.get("idcard").getAsString().equalsIgnoreCase(id)) {
                        throw new AppServer.Reply(1, "该身份证号码已被使用");
                    }
                }
            }
            return "ok";
        });
        server.route("api/user/updateUserIdcardInfo", call -> {
            JsonObject user = call.user();
            String id = call.require("idcard", "身份证号码不能为空");
            if (call.num("cardType", 1) == 1 && !validIdCard(id)) throw new AppServer.Reply(1, "身份证号码格式不正确");
            synchronized (server) {
                user.addProperty("realName", call.require("realName", "姓名不能为空"));
                user.addProperty("idcard", id);
                user.addProperty("idcardImg", call.require("idcardImg", "请上传人像面图片"));
                user.addProperty("idcardImgBack", call.require("idcardImgBack", "请上传国徽面图片"));
                user.addProperty("country", call.str("country"));
                user.addProperty("cardType", call.num("cardType", 1));
                user.addProperty("idcardIsA", 1);
            }
            call.message("实名认证成功");
            return null;
        });
        server.route("api/user/updateBankInfo", call -> {
            JsonObject user = call.user();
            JsonObject card = new JsonObject();
            for (String key : new String[]{"bank", "bankch", "bankNum", "bankcardOwner"}) {
                card.addProperty(key, call.require(key, "请填写完整的银行卡信息"));
            }
            card.addProperty("bankImg", call.require("bankImg", "请上传银行卡正面照片"));
            card.addProperty("bankImgBack", call.require("bankImgBack", "请上传银行卡反面照片"));
            card.addProperty("userId", user.get("id").getAsInt());
            String mobile = call.require("mobile", "手机号码不能为空");
            String authSn = server.sendCode(mobile);
            card.addProperty("mobile", mobile);
            synchronized (pendingCards) {
                pendingCards.put(authSn, card);
            }
            JsonObject data = new JsonObject();
            data.addProperty("authSn", authSn);
            call.message("验证码已发送");
            return data;
        });
        server.route("api/auth/bind", call -> {
            JsonObject user = call.user();
            String authSn = call.str("authSn");
            JsonObject card;
            synchronized (pendingCards) {
                card = pendingCards.get(authSn);
            }
            if (card == null || card.get("userId").getAsInt() != user.get("id").getAsInt()) throw new AppServer.Reply(1, "请重新提交银行卡信息");
            server.checkCode(authSn, card.get("mobile").getAsString(), call.str("msgCode"));
            synchronized (server) {
                for (String key : new String[]{"bank", "bankch", "bankNum", "bankcardOwner", "bankImg", "bankImgBack"}) {
                    user.add(key, card.get(key));
                }
                user.addProperty("bankIsA", 1);
            }
            synchronized (pendingCards) {
                pendingCards.remove(authSn);
            }
            call.message("绑定成功");
            return new JsonObject();
        });
        server.route("api/account", call -> {
            int userId = call.user().get("id").getAsInt();
            double tactics = server.paidTotal(userId, 3);
            double platform = server.paidTotal(userId, 2);
            JsonObject data = new JsonObject();
            data.addProperty("id", "accountPriceId");
            data.addProperty("totalInvest", tactics + platform);
            data.addProperty("totalTactics", tactics);
            data.addProperty("totalPlatform", platform);
            // Nothing is paid out here, so all that was earned is still there to use.
            double earned = MoneyApi.commission(server, userId);
            data.addProperty("totalProfit", earned);
            data.addProperty("totalDeposit", server.paidTotal(userId, 0));
            data.addProperty("totalBalance", earned);
            return data;
        });
        final JsonArray questions = new JsonArray();
        String[][] qa = {
                {"如何开通会员？", "<p>在“我的”页面点击“开通”，选择会员套餐并完成支付即可。</p>"},
                {"如何完成实名认证？", "<p>进入个人资料，点击“实名认证”，填写姓名、证件号码并上传证件照片。</p>"},
                {"如何绑定银行卡？", "<p>进入个人资料，点击“银行卡”，填写银行卡信息并输入短信验证码完成绑定。</p>"}};
        for (String[] item : qa) {
            JsonObject question = new JsonObject();
            question.addProperty("title", item[0]);
            question.addProperty("content", item[1]);
            questions.add(question);
        }
        server.route("app/qa", call -> questions);
        server.route("app/feedback", call -> {
            JsonObject entry = new JsonObject();
            entry.addProperty("content", call.require("content", "请输入您的意见"));
            entry.addProperty("name", call.str("name"));
            entry.addProperty("phone", call.str("phone"));
            server.addFeedback(entry);
            call.message("提交成功，感谢您的反馈");
            return null;
        });
    }
}
