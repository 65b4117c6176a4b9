/*
 * Adds one full-width view to the top of the screen through the system WindowManager, so it draws
 * over other apps, and removes it again. A single shared instance is built lazily by getInstance,
 * and show and close flip isShowing so each addView is paired with exactly one removeView.
 */
package com.xg.roomba.steup.popup;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.xg.roomba.steup.R;

/**
 * 连接成功提示: an overlay above every app, shown when the phone has joined the robot's access
 * point (the user is then still in the system Wi-Fi settings), telling the user to come back.
 * Needs the draw-over-other-apps permission.
 */
public class ConnectSuccessPopup {

    /**
     * Created by the first getInstance call; later calls return it and ignore their context.
     */
    private static ConnectSuccessPopup sInstance;

    private WindowManager mWindowManager;
    private View mView;
    private boolean isShowing;

    private ConnectSuccessPopup(Context context) {
        // Using the application context means the long-lived singleton holds no activity.
        Context appContext = context.getApplicationContext();
        mWindowManager = (WindowManager) appContext.getSystemService(Context.WINDOW_SERVICE);
        // Inflated without a parent; its size and position come from the window parameters built
        // in show.
        mView = LayoutInflater.from(appContext).inflate(R.layout.net_pop_connect_success, null);
    }

    public static synchronized ConnectSuccessPopup getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new ConnectSuccessPopup(context);
        }
        return sInstance;
    }

    public void show() {
        // Guards against adding the same view twice, which WindowManager rejects.
        if (isShowing) {
            return;
        }
        // Devices from API 26 on need TYPE_APPLICATION_OVERLAY for windows above other apps; older
        // ones use TYPE_PHONE.
        int type = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                : WindowManager.LayoutParams.TYPE_PHONE;
        // FLAG_NOT_FOCUSABLE keeps key input going to the window underneath while the banner is
        // up.
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, type,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
        params.gravity = Gravity.TOP;
        mWindowManager.addView(mView, params);
        isShowing = true;
    }

    public void close() {
        // Skips removeView when nothing was added, since removing a view that is not attached
        // fails.
        if (!isShowing) {
            return;
        }
        mWindowManager.removeView(mView);
        isShowing = false;
    }
}
