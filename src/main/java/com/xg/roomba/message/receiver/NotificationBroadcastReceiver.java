/*
 * Handles notification and banner taps that arrive as broadcasts. It reads the NotifyData and
 * opens the screen for its type from whichever Activity ActivityManager reports as current. It
 * follows PushReceiverActivity's dispatch for types 1, 2 and 3, but has no activity of its own to
 * finish. A missing extra, an unknown device ID or any other type results in nothing being opened.
 */
package com.xg.roomba.message.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.velrivik.lib.common.arouter.RouterRuler;
import com.velrivik.lib.common.base.CommonWebPageActivity;
import com.velrivik.lib.common.constant.Constant;
import com.velrivik.lib.common.utils.ActivityManager;
import com.xg.roomba.cloud.api.impl.TBSdkManager;
import com.xg.roomba.message.push.NotifyData;
import com.xg.roomba.message.ui.ActivityForDeviceShareMessage;

public class NotificationBroadcastReceiver extends BroadcastReceiver {

    /**
     * Overwritten on each onReceive and read only within that call.
     */
    private NotifyData data;
    public static final String EXTRA_DATA = "extra_data";

    @Override
    public void onReceive(Context context, Intent intent) {
        Log.i("NotificationReceiver", "onReceive: ");
        data = intent.getParcelableExtra(EXTRA_DATA);
        if (null != data) {
            switch (data.getType()) {
                case 1:
                    // Type 1 passes the current activity straight to RouterRuler, without the
                    // startFromCurrent fallback that types 2 and 3 use.
                    if (TBSdkManager.getTBDeviceManager().getDeviceByDeviceId(data.getDeviceId()) != null) {
                        String productId = TBSdkManager.getTBDeviceManager().getDeviceByDeviceId(data.getDeviceId()).getProductId();
                        if (!productId.equals("1fde6b8208be428caea3c42124f6ff65") && !productId.equals("0c582d7fe00b4a7ea71ab93096bb6be7")) {
                            RouterRuler.getInstance().startDeviceDetailsActivity(ActivityManager.getManager().getCurrentActivity(),data.getTempData(),true);
                        } else {
                            RouterRuler.getInstance().startR60DeviceDetailActivity(ActivityManager.getManager().getCurrentActivity(),data.getTempData(),true);
                        }
                    }
                    break;
                case 2:
                    Intent webIntent = new Intent(context, CommonWebPageActivity.class);
                    webIntent.putExtra(Constant.KEY_FOR_WEB_PAGE_TITLE, data.getTitle());
                    webIntent.putExtra(Constant.KEY_FOR_WEB_PAGE_URL, data.getTempData());
                    startFromCurrent(context, webIntent);
                    break;
                case 3:
                    Intent shareIntent = new Intent(context, ActivityForDeviceShareMessage.class);
                    startFromCurrent(context, shareIntent);
                    break;
            }
        }
    }

    /**
     * Starts from the current activity when there is one; otherwise it uses the receiver's
     * context, which needs FLAG_ACTIVITY_NEW_TASK because a non-Activity context cannot start an
     * activity without it.
     */
    private static void startFromCurrent(Context context, Intent intent) {
        Context current = ActivityManager.getManager().getCurrentActivity();
        if (current == null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            current = context;
        }
        current.startActivity(intent);
    }
}
