package com.xg.roomba.device;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.velrivik.lib.common.BaseApplication;
import com.xg.roomba.cloud.constant.ProductIds;
import com.xg.roomba.host.AppHost;
import com.xg.roomba.host.Screen;
import com.xg.roomba.host.Session;

import org.robolectric.RuntimeEnvironment;

import stubs.Robot;
import stubs.Standins;

/** What the tests of this module do: sign in with a laser-map robot, open it from the device list, find and tap texts. */
final class Ui {
    static final String UID = "uid-x1";

    private Ui() {
    }

    /** Signs in, binds the robot "客厅" and opens it from the device list; returns the robot's device id. */
    static String openRobot(AppHost host, String account) {
        String me = Session.login(account);
        String id = Standins.store().addDevice(me, UID, ProductIds.XIAO_GOU, "客厅").get("deviceId").getAsString();
        fromList(host);
        return id;
    }

    /** Home's device list and a tap on the robot "客厅". */
    static void fromList(AppHost host) {
        Screen.tap(Session.home(host, R.id.tab_device), "客厅");
        host.settle();
    }

    /** Signs in with the robot and opens its More screen from the robot's map. */
    static Activity openMore(AppHost host, String account) {
        openRobot(host, account);
        host.top().findViewById(com.velrivik.lib.common.R.id.tv_right2).performClick();
        return host.settle();
    }

    /** Taps a row of the More screen (or any screen) and returns the screen it opens. */
    static Activity open(AppHost host, String row) {
        Screen.tap(host.top(), row);
        return host.settle();
    }

    /** A tap on a switch or button as the finger makes it (pressed while clicked). */
    static void press(View v) {
        v.setPressed(true);
        v.performClick();
        v.setPressed(false);
    }

    static View popup() {
        return org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    static View dialog() {
        return org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    static Robot.Device robot() {
        return Standins.robot().device(UID);
    }

    static int point(int index) {
        return ((Number) robot().get(index)).intValue();
    }

    /** A finger on a map view at its own point (x, y), through the map's frame as on the phone, moved by (dx, dy) and lifted. */
    static void drag(View map, float x, float y, float dx, float dy) {
        ViewGroup group = (ViewGroup) map.getParent();
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i <= 6; i++) {
            float part = Math.min(4, Math.max(0, i - 1)) / 4f;
            float[] at = {x + dx * part, y + dy * part};
            map.getMatrix().mapPoints(at);
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == 6 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            if (action == MotionEvent.ACTION_MOVE && dx == 0 && dy == 0) continue;
            group.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, action, at[0] + map.getLeft(), at[1] + map.getTop(), 0));
        }
    }

    /** A private field of the app's object (what a view draws). */
    static Object field(Object o, String name) {
        for (Class<?> c = o.getClass(); c != null; c = c.getSuperclass()) {
            try {
                java.lang.reflect.Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return f.get(o);
            } catch (NoSuchFieldException e) {
                // look in the superclass
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        throw new IllegalArgumentException(name);
    }

    static void signOut() {
        BaseApplication.getApp().releaseCloud();
    }
}
