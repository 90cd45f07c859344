// Part of the app server stand-in: accounts (log in, register, password by SMS code, profile) and uploads.
package appserver;

import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.UncheckedIOException;

final class AccountApi {
    private AccountApi() {
    }

    static void register(final AppServer server) {
        server.route("app/login", call -> {
            JsonObject user = server.userByPhone(call.require("mobilePhone", "请输入手机号"));
            if (user == null || !user.get("password").getAsString().equalsIgnoreCase(call.str("password"))) {
                throw new AppServer.Reply(1, "手机号或密码错误");
            }
            call.responseJwt = server.login(user);
            call.message("登录成功");
            return server.userInfo(user);
        });
        server.route("api/user/sendRegisterCode", call -> {
            String phone = call.require("mobilePhone", "请输入手机号");
            if (server.userByPhone(phone) != null) throw new AppServer.Reply(1, "该手机号已注册");
            return server.sendCode(phone);
        });
        server.route("api/user/fastRegister", call -> {
            String phone = call.require("mobilePhone", "请输入手机号");
            String password = call.require("password", "请输入密码");
            server.checkCode(call.str("messageId"), phone, call.str("verifyCode"));
            synchronized (server) {
                if (server.userByPhone(phone) != null) throw new AppServer.Reply(1, "该手机号已注册");
                JsonObject referrer = call.str("referrerMobilePhone").isEmpty() ? null : server.userByPhone(call.str("referrerMobilePhone"));
                server.addUser(phone, password, call.str("nickName"), call.str("email"),
                        referrer == null ? null : referrer.get("id").getAsInt());
            }
            call.message("注册成功");
            return null;
        });
        server.route("api/user/sendCodeByForgetPassword", call -> {
            String phone = call.require("mobilePhone", "请输入手机号");
            if (server.userByPhone(phone) == null) throw new AppServer.Reply(1, "该手机号未注册");
            return server.sendCode(phone);
        });
        server.route("api/user/resetPassword", call -> {
            String phone = call.require("mobilePhone", "请输入手机号");
            String password = call.require("password", "请输入密码");
            server.checkCode(call.str("messageId"), phone, call.str("verifyCode"));
            synchronized (server) {
                JsonObject user = server.userByPhone(phone);
                if (user == null) throw new AppServer.Reply(1, "该手机号未注册");
                user.addProperty("password", password.toLowerCase());
            }
            call.message("密码修改成功");
            return null;
        });
        server.route("api/user/getUserInfo", call -> server.userInfo(call.user()));
        server.route("api/user/updateUserAddress", call -> {
            JsonObject user = call.user();
            String addr = call.require("addr", "请填写地址");
            synchronized (server) {
                user.addProperty("addr", addr);
            }
            call.message("地址已保存");
            return null;
        });
        AppServer.Handler upload = call -> {
            call.user();
            if (call.files.isEmpty()) throw new AppServer.Reply(1, "请选择文件");
            Object[] file = call.files.get(0);
            JsonObject data = new JsonObject();
            data.addProperty("strURIPath", server.filePath());
            try {
                data.addProperty("strFileName", server.storeFile((String) file[1], (byte[]) file[2]));
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            call.message("上传成功");
            return data;
        };
        server.route("app/file/uploadImage", upload);
        server.route("app/file/uploadFile", upload);
    }
}
