package com.xg.roomba.devicelist;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.exception.NoRouteFoundException;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.launcher.ARouter;
import com.velrivik.lib.common.BaseApplication;
import com.xg.roomba.devicelist.ui.FragmentForDeviceList;
import com.xg.roomba.host.Session;

/** What the tests of this module do on screens: find and tap texts, follow routes, switch users. */
final class Ui {
    private Ui() {
    }

    /** The shown text view with exactly this text, under root. */
    static TextView text(View root, String text) {
        if (root instanceof TextView && root.isShown() && text.equals(((TextView) root).getText().toString())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView t = text(((ViewGroup) root).getChildAt(i), text);
                if (t != null) return t;
            }
        }
        return null;
    }

    /** Taps the text, or the row holding it when the text itself takes no taps. */
    static void tap(View root, String text) {
        View v = text(root, text);
        if (v == null) throw new AssertionError("no \"" + text + "\" on screen");
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        v.performClick();
    }

    static void tap(Activity a, String text) {
        tap(a.getWindow().getDecorView(), text);
    }

    /** The user signs out and another one signs in on this phone. */
    static String switchTo(String account) {
        BaseApplication.getApp().releaseCloud();
        return Session.login(account);
    }

    /** The screen a route leads to; a probe stands in while the area owning the path is not built. */
    static Class<? extends Activity> routeTo(String path) {
        try {
            Postcard postcard = ARouter.getInstance().build(path);
            LogisticsCenter.completion(postcard);
            return postcard.getDestination().asSubclass(Activity.class);
        } catch (NoRouteFoundException e) {
            String group = path.split("/")[1];
            ARouter.getInstance().addRouteGroup(atlas -> atlas.put(path,
                    RouteMeta.build(RouteType.ACTIVITY, Probe.class, path, group, null, -1, Integer.MIN_VALUE)));
            return Probe.class;
        }
    }

    public static class Probe extends Activity {
    }

    /** Hosts the device-list tab while the home screen is not in this build. */
    public static class DeviceTab extends AppCompatActivity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            setTheme(com.xg.roomba.R.style.AppTheme);
            super.onCreate(savedInstanceState);
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, new FragmentForDeviceList()).commitNow();
        }
    }
}
