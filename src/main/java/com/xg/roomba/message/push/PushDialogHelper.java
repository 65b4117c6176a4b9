/*
 * Shows an in-app top banner for a push message over a given Activity and advances TBSdkManager's
 * push queue when the banner ends. One shared instance is switched on by init and off by release;
 * until init, show does nothing. Each show replaces the previous banner and restarts a
 * three-second auto-dismiss timer on the main looper. It also wires the banner tap to the same
 * destinations a notification tap uses.
 */
package com.xg.roomba.message.push;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import com.xg.roomba.cloud.api.impl.TBSdkManager;
import com.xg.roomba.cloud.entity.XgEvent;
import com.xg.roomba.message.receiver.NotificationBroadcastReceiver;

import org.greenrobot.eventbus.EventBus;

public class PushDialogHelper {

    private PushDialogHelper() {
    }

    public static PushDialogHelper getInstance() {
        // The nested holder class creates the instance on first access, which the JVM guarantees
        // happens once.
        return Builder.Instance;
    }

    private CommonTopDialog commonTopDialog;
    private boolean init;
    private Activity mActivity;
    private Handler handler = new Handler(Looper.getMainLooper());

    public void show(Activity context, NotifyData data) {
        // Ignored unless init() has run, with no release() since.
        if (!init) return;
        if (context == null) return;
        mActivity = context;

        dismissDialog();

        // On tap: posts an unread-message event with int argument 1, forwards the data to a
        // handler, then advances the push queue.
        View.OnClickListener onClickLeft = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                XgEvent event = new XgEvent();
                event.setAction("com.xg.roomba.cloud.TAG_FOR_MESSAGE_UNREAD_MESSAGE");
                event.setIntArg(1);
                EventBus.getDefault().post(event);
                // On API 29 and above, or on the brand matched here, the data is sent as a
                // broadcast to NotificationBroadcastReceiver; otherwise PushReceiverActivity is
                // started directly.
                if (Build.BRAND.equals("samsung") || Build.VERSION.SDK_INT > 28) {
                    Intent intent = new Intent(context, NotificationBroadcastReceiver.class);
                    Bundle bundle = new Bundle();
                    bundle.putParcelable(NotificationBroadcastReceiver.EXTRA_DATA, data);
                    intent.putExtras(bundle);
                    context.sendBroadcast(intent);
                } else {
                    Intent intent = new Intent(context, PushReceiverActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putParcelable(PushReceiverActivity.EXTRA_DATA, data);
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                }
                TBSdkManager.getTbCloudManager().nextInfoPushQueue(true);
            }
        };
        commonTopDialog = new CommonTopDialog(mActivity, data.getTitle(), "", data.getContent(), onClickLeft);
        commonTopDialog.setTime(data.getTimeStamp());

        // Clears any timer left by an earlier banner, so only the newest banner's three-second
        // dismissal runs.
        handler.removeCallbacksAndMessages(null);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                dismissDialog();
                TBSdkManager.getTbCloudManager().nextInfoPushQueue(true);
                handler.removeCallbacksAndMessages(null);
            }
        }, 3 * 1000);

        // The timer is already scheduled, so even when the banner is not shown (finishing activity
        // or empty title), the queue still advances after three seconds.
        if (!mActivity.isFinishing() && !TextUtils.isEmpty(data.getTitle())) {
            commonTopDialog.show();
        }
    }

    private void dismissDialog() {
        // Dismisses only while the owning activity has not started finishing.
        boolean hasActivity = mActivity != null && !mActivity.isFinishing();
        if (hasActivity && commonTopDialog != null && commonTopDialog.isShowing()) {
            commonTopDialog.dismiss();
        }
    }

    public void init() {
        init = true;
    }

    public void release() {
        // Clearing init first makes later show calls return early, and removing callbacks stops a
        // pending timer from advancing the queue after release.
        init = false;
        handler.removeCallbacksAndMessages(null);
        dismissDialog();
        commonTopDialog = null;
        mActivity = null;
    }

    private static class Builder {
        private static PushDialogHelper Instance = new PushDialogHelper();
    }
}
