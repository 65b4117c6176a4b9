package com.xg.roomba.host;

import android.app.Activity;
import android.view.View;
import androidx.fragment.app.Fragment;
import com.velrivik.lib.common.BaseApplication;
import com.velrivik.lib.common.arouter.RouterRuler;
import com.velrivik.lib.common.utils.AppStatusManager;
import com.velrivik.lib.httplib.http.IHttpBaseTask;
import com.xg.roomba.cloud.api.HttpFormatCallback;
import com.xg.roomba.cloud.api.impl.TBSdkManager;
import com.xg.roomba.cloud.entity.TBUser;
import com.xg.roomba.ui.HomePageActivity;
import java.util.concurrent.atomic.AtomicReference;
import org.robolectric.RuntimeEnvironment;
import stubs.ShareEndpoints;
import stubs.Standins;

/**
 * A signed-in user for tests that open a screen at its real entry (its route or intent): an
 * account registered on the cloud stand-in, the cloud SDK started as the welcome screen starts
 * it, and a real login against the stand-in.
 */
public final class Session {
    public static final String PASSWORD = "abc12345";

    private Session() {
    }

    /** Registers the account (if new) and signs in; returns the user id. */
    public static String login(String account) {
        if (Standins.store().accountByName(account) == null) Standins.store().addAccount(account, PASSWORD);
        AtomicReference<Integer> init = new AtomicReference<>();
        AppStatusManager.getInstance().setAppStatus(1);
        BaseApplication.getApp().initCloud((code, msg) -> init.set(code));
        Wait.until("cloud SDK", () -> init.get() != null);
        AtomicReference<Object> user = new AtomicReference<>();
        TBSdkManager.getTBUserManager().userLogin(account, PASSWORD, new HttpFormatCallback<TBUser>() {
            @Override
            public void onSuccess(IHttpBaseTask task, TBUser data) {
                user.set(data);
            }

            @Override
            public void onFailure(IHttpBaseTask task, int code, String msg) {
                user.set(code);
            }
        });
        Wait.until("login", () -> user.get() != null);
        if (!(user.get() instanceof TBUser)) throw new AssertionError("login failed: " + user.get());
        Wait.until("MQTT sign-in", () -> TBSdkManager.getTbCloudManager().isCloudLogin());
        return ((TBUser) user.get()).getUserId();
    }

    /** The signed-in user's home at its route, as the app opens it after login: a tap on a tab (R.id.tab_...) and the page it shows. */
    public static View home(AppHost host, int tab) {
        RouterRuler.getInstance().startHomeActivity(RuntimeEnvironment.getApplication());
        host.settle();
        host.top(HomePageActivity.class).findViewById(tab).performClick();
        host.settle();
        for (Fragment page : host.top(HomePageActivity.class).getSupportFragmentManager().getFragments()) {
            if (!page.isHidden()) return page.getView();
        }
        throw new AssertionError("home shows no page");
    }

    /** Signs in with an experience of the product, begun a minute ago and ending in endsInMs, and enters it from the experience list; the screen it opens. */
    public static Activity experience(AppHost host, String account, String productId, long endsInMs) {
        String me = login(account);
        long now = System.currentTimeMillis();
        ShareEndpoints.experiences(Standins.store()).book(Standins.store(), me, productId, now - 60000, now + endsInMs);
        RouterRuler.getInstance().startVirtualExperienceHomeActivity(RuntimeEnvironment.getApplication());
        host.settle();
        Screen.tap(host.top(), "体验中");
        return host.settle();
    }
}
