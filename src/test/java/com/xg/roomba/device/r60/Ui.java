package com.xg.roomba.device.r60;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.os.SystemClock;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.velrivik.lib.common.arouter.RouterRuler;
import com.velrivik.lib.httplib.http.IHttpBaseTask;
import com.xg.roomba.cloud.api.HttpFormatCallback;
import com.xg.roomba.cloud.api.impl.TBSdkManager;
import com.xg.roomba.cloud.entity.TBDevice;
import com.xg.roomba.device.R;
import com.xg.roomba.device.views.map.BaseCustomView;
import com.xg.roomba.device.views.wheel.WheelPicker;
import com.xg.roomba.host.Screen;
import com.xg.roomba.host.Session;
import com.xg.roomba.host.Wait;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stubs.RobotPoints;
import stubs.Standins;

/** What the R60 tests do: sign in with an R60 bound, open its live map, find and tap views. */
final class Ui {
    static final String UID = "uid-r60";

    private Ui() {
    }

    /** Signs in with an R60 of this product bound and listed, as the device list leaves it; its deviceId. */
    static String signIn(String productId) {
        RobotPoints.stepMillis = 200;
        String me = Session.login("13800000014");
        String deviceId = Standins.store().addDevice(me, UID, productId, "客厅").get("deviceId").getAsString();
        AtomicBoolean listed = new AtomicBoolean();
        TBSdkManager.getTBDeviceManager().getAllDevices(new HttpFormatCallback<List<TBDevice>>() {
            public void onSuccess(IHttpBaseTask task, List<TBDevice> data) {
                listed.set(true);
            }

            public void onFailure(IHttpBaseTask task, int code, String msg) {
            }
        });
        Wait.until("device list", listed::get);
        return deviceId;
    }

    /** Opens the live map as the device list does (its route). */
    static void openLiveMap(String deviceId) {
        RouterRuler.getInstance().startR60DeviceDetailActivity(RuntimeEnvironment.getApplication(), deviceId);
    }

    static void click(Activity a, int id) {
        a.findViewById(id).performClick();
    }

    /** The content of the pop-up window shown last. */
    static View pop() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    /** The dialog shown last, laid out. */
    static View dialog() {
        shadowOf(Looper.getMainLooper()).idle();
        Dialog d = ShadowDialog.getLatestDialog();
        return d.getWindow().getDecorView();
    }

    /** Taps the first view with this id, or its row (the nearest parent taking taps). */
    static void tapRow(Activity a, int id) {
        Screen.click(a.findViewById(id));
    }

    /** A finger taps the map of the screen at this point of the map's bitmap. */
    static void tapMap(Activity a, float mapX, float mapY) {
        BaseCustomView map = a.findViewById(R.id.targetView);
        float[] p = {mapX + (map.getWidth() - map.getBitmapWidth()) / 2f, mapY + (map.getHeight() - map.getBitmapHeight()) / 2f};
        map.getMatrix().mapPoints(p);
        View group = a.findViewById(R.id.groupView);
        long now = SystemClock.uptimeMillis();
        group.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, p[0] + map.getLeft(), p[1] + map.getTop(), 0));
        group.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, p[0] + map.getLeft(), p[1] + map.getTop(), 0));
    }

    /** A finger turns a wheel to the item at this position: all the way down first, then up. */
    static void spin(WheelPicker wheel, int position) {
        float row = (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18, wheel.getResources().getDisplayMetrics()) * 2);
        drag(wheel, row * wheel.getData().size());
        drag(wheel, -row * position);
    }

    private static void drag(View v, float by) {
        long now = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 1000, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_MOVE, 10, 1000 + by, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(now, now + 20, MotionEvent.ACTION_UP, 10, 1000 + by, 0));
    }

    /** A tap on a switch as the user's finger gives it (the screens act on pressed switches only). */
    static void press(View v) {
        v.setPressed(true);
        v.performClick();
        v.setPressed(false);
    }
}
