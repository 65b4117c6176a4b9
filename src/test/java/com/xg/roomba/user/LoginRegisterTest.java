package com.xg.roomba.user;

import static com.xg.roomba.user.Ui.code;
import static com.xg.roomba.user.Ui.tap;
import static com.xg.roomba.user.Ui.text;
import static com.xg.roomba.user.Ui.toast;
import static com.xg.roomba.user.Ui.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import com.xg.roomba.cloud.api.impl.TBSdkManager;
import com.xg.roomba.cloud.entity.ThirdLoginBean;
import com.xg.roomba.host.AppHost;
import com.xg.roomba.host.HostRunner;
import com.xg.roomba.host.Wait;
import com.xg.roomba.user.ui.loginregister.ActivityForBindAccount;
import com.xg.roomba.user.ui.loginregister.ActivityForLogin;
import com.xg.roomba.user.ui.loginregister.ActivityForQuickLogin;
import com.xg.roomba.user.ui.loginregister.ActivityForRegister;
import com.xg.roomba.user.ui.loginregister.ActivityForRegisterAndBindAccount;
import com.xg.roomba.user.ui.loginregister.ActivityForResetPassword;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import stubs.AccountEndpoints;
import stubs.Standins;

/** The account jobs that start at the login screen (its route): quick login, register, reset, third-party sign-in. */
@RunWith(HostRunner.class)
public class LoginRegisterTest {
    private static final String PHONE = "13800000001";
    /**
     * PASSWORD has eight characters of letters and digits; loginFormsRefuseMistakes shows that the
     * four-character abc1 keeps the register button disabled while this one enables it.
     */
    private static final String PASSWORD = "abc12345";
    private final AppHost host = new AppHost();

    private String userId() {
        // Reads the id the store gave the account, so this only works once the account exists.
        return Standins.store().accountByName(PHONE).get("userId").getAsString();
    }

    /** Fills the register form (phone, its SMS code, password, agreement) and registers. */
    private void register(ActivityForRegister reg) {
        type(reg, R.id.et_input_account_for_register, PHONE);
        // Ui.code works the get-code button for the phone and returns the code to type.
        type(reg, R.id.et_input_sms_code_for_register, code(host, reg, R.id.tv_get_sms_code_for_register, PHONE));
        type(reg, R.id.et_input_password_for_register, PASSWORD);
        tap(host, reg, R.id.iv_agreement_icon_for_register);
        tap(host, reg, R.id.tv_register_btn_for_register);
        // Registration completes asynchronously: the helper waits for the store to hold the
        // account, then settles the host so the screen that follows is up before callers read it.
        Wait.until("register", () -> Standins.store().accountByName(PHONE) != null);
        host.settle();
    }

    @Test
    public void quickLoginWithSmsCode() {
        Standins.store().addAccount(PHONE, PASSWORD);
        // Ui.login returns the login screen, and its quick-login link opens the SMS form.
        tap(host, Ui.login(host), R.id.tv_quick_login_for_login);
        ActivityForQuickLogin quick = host.top(ActivityForQuickLogin.class);
        type(quick, R.id.et_input_account_for_quick_login, PHONE);
        type(quick, R.id.et_input_sms_code_for_quick_login, code(host, quick, R.id.tv_get_sms_code_for_quick_login, PHONE));
        tap(host, quick, R.id.iv_agreement_icon_for_quick_login);
        tap(host, quick, R.id.tv_login_btn_for_quick_login);
        Ui.signedIn();
        // A successful quick login ends on a success toast.
        assertEquals("登录成功", toast());
    }

    @Test
    public void registerReturnsToLoginWithTheAccount() {
        tap(host, Ui.login(host), R.id.tv_register_new_account_for_login);
        register(host.top(ActivityForRegister.class));
        // After registering, the login screen is back with the new phone filled in.
        assertEquals(PHONE, text(host.top(ActivityForLogin.class), R.id.et_input_account_for_login));
    }

    @Test
    public void forgottenPasswordIsResetAndTheNextLoginTakesTheNewOne() {
        Standins.store().addAccount(PHONE, PASSWORD);
        tap(host, Ui.login(host), R.id.tv_forget_password_for_login);
        ActivityForResetPassword reset = host.top(ActivityForResetPassword.class);
        type(reset, R.id.et_input_account_for_reset_password, PHONE);
        type(reset, R.id.et_input_sms_code_for_reset_password, code(host, reset, R.id.tv_get_sms_code_for_reset_password, PHONE));
        type(reset, R.id.et_input_password_for_reset_password, "new12345");
        tap(host, reset, R.id.tv_sure_btn_for_reset_password);
        // Confirming the reset returns to the login screen with the account already filled, so
        // only the new password is typed.
        ActivityForLogin login = host.top(ActivityForLogin.class);
        assertEquals(PHONE, text(login, R.id.et_input_account_for_login));
        type(login, R.id.et_input_password_for_login, "new12345");
        // The policy box is ticked before every password login in these tests.
        tap(host, login, R.id.cb_policy);
        tap(host, login, R.id.tv_login_btn_for_login);
        Ui.signedIn();
    }

    @Test
    public void unboundQqIsBoundToAnAccountAndThenSignsInByItself() {
        Standins.store().addAccount(PHONE, PASSWORD);
        // A QQ identity with no binding leads to the bind screen instead of signing in.
        tap(host, Ui.login(host), R.id.iv_qq_login_icon_for_login);
        ActivityForBindAccount bind = host.top(ActivityForBindAccount.class);
        type(bind, R.id.et_input_account_for_bind, PHONE);
        type(bind, R.id.et_input_password_for_bind, PASSWORD);
        tap(host, bind, R.id.tv_login_btn_for_bind);
        Ui.signedIn();
        assertEquals(userId(), AccountEndpoints.state().boundTo(1, "qq-user-1"));

        // After logging out through the SDK and waiting for it, the same QQ identity now signs in
        // by itself and lands on the home page.
        TBSdkManager.getTBUserManager().userLogout(null);
        Wait.until("logout", () -> !TBSdkManager.getTBUserManager().hasLogin());
        tap(host, Ui.relogin(host), R.id.iv_qq_login_icon_for_login);
        Ui.signedIn();
        host.top(com.xg.roomba.ui.HomePageActivity.class);
    }

    @Test
    public void registerFromTheBindScreenBindsTheIdentityAndFillsTheBindForm() {
        tap(host, Ui.login(host), R.id.iv_qq_login_icon_for_login);
        // tv_right2 on the bind screen opens registration for the same identity.
        tap(host, host.top(ActivityForBindAccount.class), R.id.tv_right2);
        register(host.top(ActivityForRegister.class));
        Ui.signedIn();
        // Registering from here binds the QQ identity to the new account and signs in.
        assertEquals(userId(), AccountEndpoints.state().boundTo(1, "qq-user-1"));
        ActivityForBindAccount bind = host.top(ActivityForBindAccount.class);
        // The bind screen is left with the registered password filled in, and its login button
        // still signs in.
        assertEquals(PASSWORD, text(bind, R.id.et_input_password_for_bind));
        tap(host, bind, R.id.tv_login_btn_for_bind);
        assertEquals("登录成功", toast());
    }

    @Test
    public void registerAndBindAccountRegistersANewAccountForTheIdentity() {
        Ui.login(host);
        // A WeChat identity of type 2 is built by hand and passed as the third extra, as if the
        // WeChat sign-in had found no account.
        ThirdLoginBean wechat = new ThirdLoginBean();
        wechat.setType(2);
        wechat.setUserId("wechat-user-1");
        wechat.setUserName("wechat wechat-user-1");
        wechat.setToken("wechat-token-wechat-user-1");
        host.launch(new Intent(RuntimeEnvironment.getApplication(), ActivityForRegisterAndBindAccount.class).putExtra("third", wechat));
        ActivityForRegisterAndBindAccount reg = host.top(ActivityForRegisterAndBindAccount.class);
        type(reg, R.id.et_input_account_for_register_bind, PHONE);
        type(reg, R.id.et_input_sms_code_for_register_bind, code(host, reg, R.id.tv_get_sms_code_for_register_bind, PHONE));
        type(reg, R.id.et_input_password_for_register_bind, PASSWORD);
        tap(host, reg, R.id.iv_agreement_icon_for_register_bind);
        tap(host, reg, R.id.tv_register_and_bind_btn_for_register_bind);
        Ui.signedIn();
        // The new account ends up bound to the WeChat id under type 2.
        assertEquals(userId(), AccountEndpoints.state().boundTo(2, "wechat-user-1"));
    }

    @Test
    public void loginFormsRefuseMistakes() {
        Standins.store().addAccount(PHONE, PASSWORD);
        tap(host, Ui.login(host), R.id.tv_quick_login_for_login);
        ActivityForQuickLogin quick = host.top(ActivityForQuickLogin.class);
        // A seven-digit phone keeps the get-code button disabled.
        type(quick, R.id.et_input_account_for_quick_login, "1380000");
        assertFalse(quick.findViewById(R.id.tv_get_sms_code_for_quick_login).isEnabled());
        type(quick, R.id.et_input_account_for_quick_login, PHONE);
        // Appending a digit makes the code wrong, so the login is refused with a toast and no
        // session starts.
        type(quick, R.id.et_input_sms_code_for_quick_login, code(host, quick, R.id.tv_get_sms_code_for_quick_login, PHONE) + "9");
        tap(host, quick, R.id.iv_agreement_icon_for_quick_login);
        tap(host, quick, R.id.tv_login_btn_for_quick_login);
        assertEquals("验证码错误", toast());
        assertFalse(TBSdkManager.getTBUserManager().hasLogin());

        // Back returns to the login screen for the register checks.
        host.back();
        tap(host, host.top(ActivityForLogin.class), R.id.tv_register_new_account_for_login);
        ActivityForRegister reg = host.top(ActivityForRegister.class);
        type(reg, R.id.et_input_account_for_register, PHONE);
        // Asking for a code for an already registered phone is refused at once with a toast.
        tap(host, reg, R.id.tv_get_sms_code_for_register);
        assertEquals("该账号已注册", toast());
        // An email is accepted as the register account; with a four-character password the button
        // stays disabled, and with PASSWORD it is enabled.
        type(reg, R.id.et_input_account_for_register, "someone@example.com");
        type(reg, R.id.et_input_sms_code_for_register, code(host, reg, R.id.tv_get_sms_code_for_register, "someone@example.com"));
        tap(host, reg, R.id.iv_agreement_icon_for_register);
        type(reg, R.id.et_input_password_for_register, "abc1");
        assertFalse(reg.findViewById(R.id.tv_register_btn_for_register).isEnabled());
        type(reg, R.id.et_input_password_for_register, PASSWORD);
        assertTrue(reg.findViewById(R.id.tv_register_btn_for_register).isEnabled());
    }
}
