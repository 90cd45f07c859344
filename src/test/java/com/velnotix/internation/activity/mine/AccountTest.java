/*
 * Covers registration, login, password reset and the handling of an expired session through the
 * account screens, against the test server. register and logIn fill the forms by view id; register
 * reads the SMS code the server issued and, for a wrong-code attempt, types one that is sure to
 * differ. Results are read from toasts, from whether the screen finishes, from the stored isLogin
 * flag and from the cached user info. sent captures a field of the requests to a path and is
 * called before the action so that the request is caught.
 */
package com.velnotix.internation.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.velnotix.internation.R;
import com.velnotix.internation.ServerTestBase;
import com.velnotix.internation.application.MyApplication;
import com.velnotix.internation.bean.mine.UserInfoBean;
import com.velnotix.internation.utils.CacheUserInfoUtils;
import com.velnotix.internation.utils.SPUtils;

import appserver.AppServer;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;

public class AccountTest extends ServerTestBase {
    private static final String PHONE = "13800001111";

    private void register(String phone, String password, boolean rightCode) {
        Activity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        type(register, R.id.et_registere_phone, phone);
        click(register, R.id.btn_verification_code);
        waitForToast("验证码发送成功");
        String code = server.smsCode(phone);
        // For a wrong code, the value typed is 000000 unless that is the real code, in which case
        // it is 111111, so it never matches.
        type(register, R.id.et_registere_verification_code, rightCode ? code : code.equals("000000") ? "111111" : "000000");
        type(register, R.id.et_registere_pwd, password);
        type(register, R.id.et_registere_again_pwd, password);
        type(register, R.id.et_register_user_name, "ann");
        type(register, R.id.et_registere_email, "ann@example.com");
        // The agreement checkbox is ticked before the form is submitted.
        click(register, R.id.ck_register_set);
        click(register, R.id.btn_register);
        // A successful registration finishes the screen, and a wrong code leaves it open with a
        // toast.
        waitFor(() -> rightCode ? register.isFinishing() : "验证码错误".equals(toast()));
    }

    /**
     * logIn only submits the form; callers wait for the screen to finish or for a toast.
     */
    private Activity logIn(String phone, String password) {
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.et_login_phone, phone);
        type(login, R.id.et_login_pwd, password);
        click(login, R.id.btn_login);
        return login;
    }

    private static boolean loggedIn() {
        // The stored flag reads as false when no login has been saved.
        return (boolean) SPUtils.get(MyApplication.getApplicationContext(), "isLogin", false);
    }

    @Test
    public void registerWithTheSmsCodeThenLogIn() {
        List<String> plaintext = sent("api/user/fastRegister", "plaintext");
        register(PHONE, "abc123", true);
        assertEquals("注册成功", toast());
        // Exactly one registration request was made, and its plaintext field was empty.
        assertEquals(Arrays.asList(""), plaintext);

        Activity login = logIn(PHONE, "abc123");
        waitFor(login::isFinishing);
        assertTrue(loggedIn());
        // A successful login stores a non-empty token for request headers and caches the user's
        // profile.
        assertFalse(((String) SPUtils.get(login, "requestHeadJwtString", "")).isEmpty());
        UserInfoBean user = CacheUserInfoUtils.getUserInfo();
        assertEquals(PHONE, user.getMobilePhone());
        assertEquals("ann", user.getNickName());
        // The avatar address points at a file on the test server.
        assertTrue(user.getPic().startsWith(server.baseUrl() + "files/"));
    }

    @Test
    public void emptyFieldsAreCaughtBeforeAnyRequest() {
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Each empty or invalid field is rejected with a toast before any request.
        click(login, R.id.btn_login);
        assertEquals("账号不能为空", toast());
        type(login, R.id.et_login_phone, PHONE);
        click(login, R.id.btn_login);
        assertEquals("密码不能为空", toast());

        Activity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        type(register, R.id.et_registere_pwd, "abcdef");
        type(register, R.id.et_registere_again_pwd, "abcdef");
        click(register, R.id.btn_register);
        // A password made only of letters is refused, and a mismatched confirmation is refused
        // next.
        assertEquals("输入的密码包含数字和英文", toast());
        type(register, R.id.et_registere_pwd, "abc124");
        type(register, R.id.et_registere_again_pwd, "abc123");
        click(register, R.id.btn_register);
        assertEquals("两次密码输入不一致", toast());

        Activity find = Robolectric.buildActivity(FindPasswordActivity.class).setup().get();
        type(find, R.id.et_find_pwd_phone, PHONE);
        type(find, R.id.et_find_pwd_verification_code, "123456");
        type(find, R.id.et_find_new_pwd, "abc123");
        type(find, R.id.et_find_pwd_again_pwd, "abc124");
        click(find, R.id.btn_find_pwd_submit);
        assertEquals("两次密码输入不一致", toast());
    }

    @Test
    public void aWrongCodeOrPasswordIsRefusedWithTheServersMessage() {
        // A failed wrong-code attempt leaves the phone free, so the same phone can then register.
        register(PHONE, "abc123", false);
        register(PHONE, "abc123", true);
        Activity login = logIn(PHONE, "abc999");
        waitForToast("手机号或密码错误");
        assertFalse(login.isFinishing());
        assertFalse(loggedIn());
    }

    @Test
    public void findPasswordSetsThePasswordThatLogInTakes() {
        register(PHONE, "abc123", true);
        List<String> plaintext = sent("api/user/resetPassword", "plaintext");
        Activity find = Robolectric.buildActivity(FindPasswordActivity.class).setup().get();
        type(find, R.id.et_find_pwd_phone, PHONE);
        click(find, R.id.btn_find_pwd_get_verification_code);
        waitForToast("验证码发送成功");
        type(find, R.id.et_find_pwd_verification_code, server.smsCode(PHONE));
        type(find, R.id.et_find_new_pwd, "xyz789");
        type(find, R.id.et_find_pwd_again_pwd, "xyz789");
        click(find, R.id.btn_find_pwd_submit);
        waitFor(find::isFinishing);
        assertEquals(Arrays.asList(""), plaintext);

        // After the reset, the old password is refused and only the new one logs in.
        logIn(PHONE, "abc123");
        waitForToast("手机号或密码错误");
        Activity login = logIn(PHONE, "xyz789");
        waitFor(login::isFinishing);
        assertTrue(loggedIn());
    }

    @Test
    public void aCallWithATokenTheServerNoLongerKnowsEndsOnTheLoginScreen() throws IOException {
        register(PHONE, "abc123", true);
        waitFor(logIn(PHONE, "abc123")::isFinishing);
        // A new server on the same port does not know the token the app still holds, so the next
        // authorised call is rejected.
        stopServer();
        server = new AppServer(PORT);
        server.start();

        Activity address = Robolectric.buildActivity(DetailedAddressActivity.class,
                new Intent().putExtra("regisType", "1")).setup().get();
        type(address, R.id.et_address_province, "广东");
        type(address, R.id.et_address_city, "深圳");
        type(address, R.id.et_address_area, "南山");
        type(address, R.id.et_address_detailed, "科技园1号");
        click(address, R.id.btn_address_save);
        waitForToast("用户登录已过期,请重新登录");
        // The rejection sends the user to LoginActivity, clears the login flag and removes the
        // cached user info.
        assertEquals(LoginActivity.class.getName(), nextStarted(address).getComponent().getClassName());
        assertFalse(loggedIn());
        assertNull(CacheUserInfoUtils.getUserInfo());
    }
}
