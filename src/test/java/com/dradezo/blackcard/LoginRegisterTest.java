/*
 * These tests cover login, registration by SMS code, password reset and the forced re-login reply,
 * all against the local test server. Local validation errors show their toast synchronously and
 * are read at once. Server-side errors are awaited with awaitToast. The session is checked in both
 * places it is stored: the static AppUtils fields and the app preferences. The SMS code comes from
 * server.lastSmsCode, so registration and reset run without a real phone.
 */
package com.dradezo.blackcard;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import com.dradezo.blackcard.app.AppComponents;
import com.dradezo.blackcard.functions.activity.AccountSettingActivity;
import com.dradezo.blackcard.functions.activity.FindPasswordActivity;
import com.dradezo.blackcard.functions.activity.LoginActivity;
import com.dradezo.blackcard.functions.activity.RegisterActivity;
import com.dradezo.blackcard.functions.common.AppUtils;
import com.prirara.cube.widget.SwitchView;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LoginRegisterTest extends AppTestCase {

    @Test
    public void loginEnablesWithBothFields_savesSessionAndDefaultCard_opensMain() throws Exception {
        // cardUser returns the seeded session, whose id must become AppUtils.userId after login.
        JSONObject session = cardUser("13800000001", "secret1", "4", 1);

        LoginActivity login = launch(LoginActivity.class);
        // The login button becomes clickable only once both phone and password are filled.
        assertFalse(login.findViewById(R.id.tv_login).isClickable());
        type(login, R.id.et_phone, "13800000001");
        assertFalse(login.findViewById(R.id.tv_login).isClickable());
        type(login, R.id.et_password, "secret1");
        assertTrue(login.findViewById(R.id.tv_login).isClickable());
        click(login, R.id.tv_login);
        awaitToast("登录成功");

        assertEquals(session.getString("id"), AppUtils.userId);
        assertTrue(AppUtils.isNotEmpty(AppUtils.userToken));
        assertEquals(AppUtils.userToken, AppComponents.getInstance().getPreferences().getUserToken());
        assertTrue(AppComponents.getInstance().getPreferences().getUserInfo().contains("13800000001"));
        // Login also saves the card list, and the default card is marked with is_default "1".
        assertTrue(AppComponents.getInstance().getPreferences().getHealthCardJson().contains("\"is_default\":\"1\""));
        assertTrue(login.isFinishing());
        // startedClass reports the started class relative to the app package, hence the leading
        // dot.
        assertEquals(".functions.activity.MainActivity", startedClass(login));
    }

    @Test
    public void loginRules_serverErrorText_andCancel() throws Exception {
        registerUser("13800000002", "secret2");
        LoginActivity login = launch(LoginActivity.class);
        // A number starting with 2 is rejected locally.
        type(login, R.id.et_phone, "23800000002");
        type(login, R.id.et_password, "secret2");
        click(login, R.id.tv_login);
        assertEquals("手机号码不合法", ShadowToast.getTextOfLatestToast());
        type(login, R.id.et_phone, "13800000002");
        // Five characters fall below the 6–20 length rule.
        type(login, R.id.et_password, "12345");
        click(login, R.id.tv_login);
        assertEquals("请输入6-20位密码", ShadowToast.getTextOfLatestToast());

        // A wrong password passes local checks, and the server error text is shown. No token is
        // kept, and the login screen stays open.
        type(login, R.id.et_password, "wrong22");
        click(login, R.id.tv_login);
        awaitToast("密码错误");
        assertFalse(AppUtils.isNotEmpty(AppUtils.userToken));
        assertFalse(login.isFinishing());

        // The left title button cancels login and returns to MainActivity.
        click(login, R.id.tv_left);
        assertTrue(login.isFinishing());
        assertEquals(".functions.activity.MainActivity", startedClass(login));
    }

    @Test
    public void registerWithSmsCodeThenLogsIn_countdownAllowsResend() throws Exception {
        LoginActivity login = launch(LoginActivity.class);
        click(login, R.id.tv_right);
        final RegisterActivity register = (RegisterActivity) next(login);
        assertEquals("注册新用户", text(register, R.id.tv_title));
        type(register, R.id.et_phone, "13800000003");
        type(register, R.id.et_password, "secret3");
        click(register, R.id.tv_vericate);
        awaitToast("发送验证码成功");
        // One second into the countdown, the button shows two digits followed by "s".
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue(text(register, R.id.tv_vericate).matches("\\d\\ds"));
        ShadowToast.reset();
        // While the countdown runs, a tap sends no new code.
        click(register, R.id.tv_vericate);
        assertFalse(ShadowToast.showedToast("发送验证码成功"));

        // After the countdown ends, the button offers to resend.
        ShadowLooper.idleMainLooper(60, TimeUnit.SECONDS);
        assertEquals("重新获取验证码", text(register, R.id.tv_vericate));
        click(register, R.id.tv_vericate);
        awaitToast("发送验证码成功");

        type(register, R.id.et_verificate, server.lastSmsCode("13800000003"));
        click(register, R.id.tv_register);
        // Registration finishes the screen and logs the user in, which also closes the login
        // screen behind it.
        awaitFinish(register);
        assertTrue(AppUtils.isNotEmpty(AppUtils.userToken));
        assertTrue(login.isFinishing());
        assertEquals("success", post("/api/user/login", "mobile", "13800000003", "password", "secret3")
                .getString("re_st"));
    }

    @Test
    public void registerRules_wrongCodeShowsServerText_agreementPage() throws Exception {
        RegisterActivity register = launch(RegisterActivity.class);
        type(register, R.id.et_phone, "13800000004");
        // The password must be set before a code can be requested.
        click(register, R.id.tv_vericate);
        assertEquals("请设置密码", ShadowToast.getTextOfLatestToast());
        type(register, R.id.et_password, "secret4");
        click(register, R.id.tv_vericate);
        awaitToast("发送验证码成功");
        click(register, R.id.tv_register);
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        // The code typed is guaranteed to differ from the one sent: "111111" if the sent code is
        // "000000", otherwise "000000".
        type(register, R.id.et_verificate, "000000".equals(server.lastSmsCode("13800000004")) ? "111111" : "000000");
        click(register, R.id.tv_register);
        awaitToast("验证码错误");
        assertFalse(register.isFinishing());

        click(register, R.id.ly_user_agreement);
        Activity web = next(register);
        assertEquals("用户协议", text(web, R.id.tv_title));
        // The agreement page opens in a web screen whose URL ends with the agreement path.
        assertTrue(web.getIntent().getStringExtra("url").endsWith("/api/user/info/3"));
    }

    @Test
    public void forgotPassword_nextStepOnValidPhone_resetWithCode_thenLoginWithIt() throws Exception {
        registerUser("13800000006", "oldpass6");
        LoginActivity login = launch(LoginActivity.class);
        click(login, R.id.tv_forget_password);
        FindPasswordActivity find = (FindPasswordActivity) next(login);
        // Ten digits keep the next-step button disabled; eleven enable it.
        type(find, R.id.et_phone, "1380000000");
        assertFalse(find.findViewById(R.id.tv_next_step).isClickable());
        type(find, R.id.et_phone, "13800000006");
        assertTrue(find.findViewById(R.id.tv_next_step).isClickable());
        click(find, R.id.tv_next_step);
        // Password reset reuses RegisterActivity, retitled "设置密码" (set password).
        RegisterActivity reset = (RegisterActivity) next(find);
        assertEquals("设置密码", text(reset, R.id.tv_title));

        // On the reset screen, et_phone and et_password hold the new password and its
        // confirmation, which must match before a code is sent.
        type(reset, R.id.et_phone, "newpass6");
        type(reset, R.id.et_password, "newpass7");
        click(reset, R.id.tv_vericate);
        assertEquals("密码不一致,请重新输入", ShadowToast.getTextOfLatestToast());
        type(reset, R.id.et_phone, "newpass6");
        type(reset, R.id.et_password, "newpass6");
        click(reset, R.id.tv_vericate);
        awaitToast("发送验证码成功");
        type(reset, R.id.et_verificate, server.lastSmsCode("13800000006"));
        assertTrue(reset.findViewById(R.id.tv_register).isClickable());
        click(reset, R.id.tv_register);
        awaitToast("设置密码成功");
        // A successful reset closes the find-password screen and starts login.
        assertTrue(find.isFinishing());
        assertEquals(".functions.activity.LoginActivity", startedClass(reset));

        login("13800000006", "newpass6");
        // Afterwards the old password is refused by the server.
        assertEquals("error", post("/api/user/login", "mobile", "13800000006", "password", "oldpass6")
                .getString("re_st"));
    }

    @Test
    public void reLoginReply_clearsSession_offersLoginOrExit() throws Exception {
        registerUser("13800000007", "secret7");
        login("13800000007", "secret7");
        // A second login through the API replaces the app's session on the server.
        post("/api/user/login", "mobile", "13800000007", "password", "secret7");
        AccountSettingActivity setting = launch(AccountSettingActivity.class);
        ((SwitchView) setting.findViewById(R.id.switch_message)).performClick();
        Dialog dialog = awaitDialog("系统检测到您的账号在其他设备登录");
        // The session is cleared both in memory and in preferences before the user chooses.
        assertFalse(AppUtils.isNotEmpty(AppUtils.userToken));
        assertFalse(AppUtils.isNotEmpty(AppComponents.getInstance().getPreferences().getUserToken()));
        // The right button dismisses the dialog and opens LoginActivity.
        dialog.findViewById(R.id.tv_right_do).performClick();
        assertFalse(dialog.isShowing());
        Intent next = shadowOf(setting).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());

        login("13800000007", "secret7");
        post("/api/user/login", "mobile", "13800000007", "password", "secret7");
        AccountSettingActivity other = launch(AccountSettingActivity.class);
        ((SwitchView) other.findViewById(R.id.switch_message)).performClick();
        // The left button exits instead, finishing the current activity.
        awaitDialog("系统检测到您的账号在其他设备登录").findViewById(R.id.tv_left_do).performClick();
        assertTrue(other.isFinishing());
    }
}
