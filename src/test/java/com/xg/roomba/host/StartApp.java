package com.xg.roomba.host;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import com.velrivik.lib.common.views.InputLayoutView;
import com.xg.roomba.R;
import java.io.File;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import stubs.Standins;

/**
 * The app's start (README: "Start the app"): with the stand-ins running, Robolectric creates the
 * manifest's Application and the host launches the manifest's launcher activity, then a first-time
 * user's walk: the privacy terms, the guide, login with the demo account, the home screen's tabs.
 * Each screen that comes up is printed; where Robolectric's native graphics run (x86-64), a
 * picture of it is saved under target/screens.
 */
public class StartApp {
    static final String DEMO_ACCOUNT = "13800000000";
    static final String DEMO_PASSWORD = "demo1234";

    @Test
    public void start() {
        boolean pictures = System.getProperty("os.arch").matches("amd64|x86_64");
        Result result = new JUnitCore().run(pictures ? ScreensWithPictures.class : Screens.class);
        for (Failure f : result.getFailures()) System.out.println(f.getTrace());
        assertTrue(result.wasSuccessful());
    }

    @RunWith(HostRunner.class)
    public static class Screens {
        File pictures() {
            return null;
        }

        @Test
        public void walk() {
            Standins.store().addAccount(DEMO_ACCOUNT, DEMO_PASSWORD);
            System.out.println("[host] stand-ins running; demo account " + DEMO_ACCOUNT + " / " + DEMO_PASSWORD);
            AppHost host = new AppHost().printing(pictures());
            host.start();
            Dialog privacy = ShadowDialog.getLatestDialog();
            tap(host, privacy.findViewById(R.id.tv_rename_sure_btn));
            Activity guide = host.top();
            tap(host, guide.findViewById(R.id.view_agreement));
            Activity login = tap(host, guide.findViewById(R.id.btn_immediate_experience));
            ((InputLayoutView) login.findViewById(R.id.et_input_account_for_login)).setText(DEMO_ACCOUNT);
            ((InputLayoutView) login.findViewById(R.id.et_input_password_for_login)).setText(DEMO_PASSWORD);
            tap(host, login.findViewById(R.id.cb_policy));
            Activity home = tap(host, login.findViewById(R.id.tv_login_btn_for_login));
            for (int tab : new int[]{R.id.tab_maintain, R.id.tab_mine, R.id.tab_device}) tap(host, home.findViewById(tab));
            System.out.println("[host] settled on " + host.top().getClass().getName());
        }

        private static Activity tap(AppHost host, View view) {
            view.performClick();
            return host.settle();
        }
    }

    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public static class ScreensWithPictures extends Screens {
        @Override
        File pictures() {
            return new File("target/screens");
        }
    }
}
