package com.xg.roomba.user;

import static com.xg.roomba.user.Ui.code;
import static com.xg.roomba.user.Ui.tap;
import static com.xg.roomba.user.Ui.toast;
import static com.xg.roomba.user.Ui.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import com.xg.roomba.cloud.api.impl.TBSdkManager;
import com.xg.roomba.host.AppHost;
import com.xg.roomba.host.HostRunner;
import com.xg.roomba.user.ui.loginregister.ActivityForLogin;
import com.xg.roomba.user.ui.loginregister.ActivityForQuickLogin;
import com.xg.roomba.user.ui.loginregister.ActivityForRegister;
import com.xg.roomba.user.ui.loginregister.ActivityForResetPassword;
import org.junit.Test;
import org.junit.runner.RunWith;
import stubs.Standins;

/** The account jobs that start at the login screen: quick login, register, reset password. */
@RunWith(HostRunner.class)
public class LoginRegisterTest {
    private static final String PHONE = "13800000001";
    private final AppHost host = new AppHost();

    @Test
    public void quickLoginWithSmsCode() {
        Standins.store().addAccount(PHONE, "abc12345");
        tap(host, Ui.login(host).findViewById(R.id.tv_quick_login_for_login));
        ActivityForQuickLogin quick = host.top(ActivityForQuickLogin.class);
        type(quick.findViewById(R.id.et_input_account_for_quick_login), PHONE);
        type(quick.findViewById(R.id.et_input_sms_code_for_quick_login),
                code(host, quick.findViewById(R.id.tv_get_sms_code_for_quick_login), PHONE));
        tap(host, quick.findViewById(R.id.iv_agreement_icon_for_quick_login));
        tap(host, quick.findViewById(R.id.tv_login_btn_for_quick_login));
        Ui.signedIn();
        assertEquals("登录成功", toast());
    }
}
