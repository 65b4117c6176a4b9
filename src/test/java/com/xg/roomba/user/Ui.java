package com.xg.roomba.user;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;
import com.velrivik.lib.common.BaseApplication;
import com.velrivik.lib.common.arouter.RouterRuler;
import com.velrivik.lib.common.utils.AppStatusManager;
import com.velrivik.lib.common.views.InputLayoutView;
import com.xg.roomba.cloud.api.impl.TBSdkManager;
import com.xg.roomba.host.AppHost;
import com.xg.roomba.host.Wait;
import com.xg.roomba.user.ui.loginregister.ActivityForLogin;
import java.util.concurrent.atomic.AtomicReference;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import stubs.AccountEndpoints;

/** What the account tests do as a user does: type, tap, read the SMS code, read the toast. */
final class Ui {
    private Ui() {
    }

    /** The login screen at its route, with the cloud SDK started as the welcome screen starts it. */
    static ActivityForLogin login(AppHost host) {
        AppStatusManager.getInstance().setAppStatus(1);
        AtomicReference<Integer> init = new AtomicReference<>();
        BaseApplication.getApp().initCloud((code, msg) -> init.set(code));
        Wait.until("cloud SDK", () -> init.get() != null);
        return relogin(host);
    }

    /** The login screen at its route again, as the app opens it after a logout. */
    static ActivityForLogin relogin(AppHost host) {
        RouterRuler.getInstance().startLoginActivity(RuntimeEnvironment.getApplication(), null);
        host.settle();
        return host.top(ActivityForLogin.class);
    }

    static void type(View field, String text) {
        if (field instanceof InputLayoutView) ((InputLayoutView) field).setText(text);
        else ((TextView) field).setText(text);
    }

    static void type(Activity screen, int field, String text) {
        type(screen.findViewById(field), text);
    }

    static Activity tap(AppHost host, Activity screen, int view) {
        return tap(host, screen.findViewById(view));
    }

    static Activity tap(AppHost host, View view) {
        view.performClick();
        return host.settle();
    }

    /** Taps the get-code button and reads the code the server sent to the account. */
    static String code(AppHost host, Activity screen, int getCode, String account) {
        tap(host, screen, getCode);
        Wait.until("code for " + account, () -> AccountEndpoints.state().code(account) != null);
        host.settle();
        return AccountEndpoints.state().code(account);
    }

    static String text(Activity screen, int id) {
        View v = screen.findViewById(id);
        return v instanceof InputLayoutView ? ((InputLayoutView) v).getText() : ((TextView) v).getText().toString();
    }

    static void signedIn() {
        Wait.until("sign-in", () -> TBSdkManager.getTBUserManager().hasLogin());
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }
}
