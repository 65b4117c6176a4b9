/*
 * Builds and posts a status-bar notification from a NotifyData, and removes posted notifications
 * by ID. showNotification stores the system NotificationManager in a static field, turns the data
 * into a tap PendingIntent when it is clickable, registers two channels on API 26+, and posts
 * under the data's notifyId. cancel and cancelAll reuse that stored manager, so they do nothing
 * until showNotification has run at least once in the process. A tap goes either to
 * NotificationBroadcastReceiver or to PushReceiverActivity, and both read the parcelled NotifyData
 * under their EXTRA_DATA key.
 */
package com.xg.roomba.message.push;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.xg.roomba.message.R;
import com.xg.roomba.message.receiver.NotificationBroadcastReceiver;

/**
 * 通知工具类
 */
public class NotificationHelper {
    //默认渠道
    public static final String PRIMARY_CHANNEL = "default";
    //第二个渠道
    public static final String SECONDARY_CHANNEL = "second";

    /**
     * Assigned only inside showNotification, so it stays null until the first notification is
     * shown.
     */
    private static NotificationManager mManager;

    /**
     * 显示通知
     *
     * @param context context
     * @param data    通知数据
     */
    public static void showNotification(Context context, NotifyData data) {
        mManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification;
        Log.i("NotificationHelper", "showNotification: " + data.getNotifyId());
        //点击事件处理
        PendingIntent pendingIntent = null;
        if (data.isCanClick()) {
            // Casting the millisecond clock to int keeps only its low 32 bits, so the code can be
            // negative. Different codes keep each notification's PendingIntent separate, but two
            // calls in the same millisecond share one, and FLAG_UPDATE_CURRENT then replaces the
            // earlier extras with the later data.
            int requestCode = (int) System.currentTimeMillis();
            // On the brand matched here, the tap is delivered as a broadcast to
            // NotificationBroadcastReceiver; on every other brand it opens PushReceiverActivity.
            if (Build.BRAND.equals("samsung")) {
                Intent intent = new Intent(context, NotificationBroadcastReceiver.class);
                Bundle bundle = new Bundle();
                bundle.putParcelable(NotificationBroadcastReceiver.EXTRA_DATA, data);
                intent.putExtras(bundle);
                pendingIntent = PendingIntent.getBroadcast(context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            } else {
                Intent intent = new Intent(context, PushReceiverActivity.class);
                Bundle bundle = new Bundle();
                bundle.putParcelable(PushReceiverActivity.EXTRA_DATA, data);
                intent.putExtras(bundle);
                pendingIntent = PendingIntent.getActivity(context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            }
        }
        //8.0+消息处理
        if (Build.VERSION.SDK_INT >= 26) {
            //创建主渠道，设置渠道ID和渠道名称
            NotificationChannel primaryChannel = new NotificationChannel(PRIMARY_CHANNEL, context.getString(R.string.base_app_name), NotificationManager.IMPORTANCE_DEFAULT);
            primaryChannel.setLightColor(Color.GREEN);
            //设置锁屏隐藏内容
            primaryChannel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
            // Both channels are registered on each call, before the notification is posted to
            // PRIMARY_CHANNEL, because on API 26+ a notification can only be posted to a channel
            // that exists.
            mManager.createNotificationChannel(primaryChannel);
            //创建第二个渠道，设置渠道ID和渠道名称
            NotificationChannel secondaryChannel = new NotificationChannel(SECONDARY_CHANNEL, context.getString(R.string.base_app_name), NotificationManager.IMPORTANCE_HIGH);
            secondaryChannel.setLightColor(Color.BLUE);
            //设置锁屏可见
            secondaryChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
            mManager.createNotificationChannel(secondaryChannel);
            //创建通知对象
            Notification.Builder builder = new Notification.Builder(context.getApplicationContext(), PRIMARY_CHANNEL)
                    //设置内容文本
                    .setContentText(data.getContent())
                    //设置小图标
                    .setSmallIcon(data.getSmallIcon())
                    //设置自动清除通知
                    .setAutoCancel(true);
            //设置点击事件
            if (data.isCanClick()) {
                // Only reached when pendingIntent was built above, so it is not null here; the
                // same intent serves as both the tap action and the full-screen intent.
                builder.setContentIntent(pendingIntent)
                        //设置全屏弹出
                        .setFullScreenIntent(pendingIntent, true);
            }
            notification = builder.build();
        } else {
            //创建通知对象
            NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context)
                    //设置小图标
                    .setSmallIcon(data.getSmallIcon())
                    //设置内容文本
                    .setContentText(data.getContent());
            if (data.isCanClick()) {
                notificationBuilder.setContentIntent(pendingIntent);
            }
            // Auto-cancel is applied after build() by assigning flags directly, which replaces
            // whatever flags the builder set instead of adding to them.
            notification = notificationBuilder.build();
            //设置自动清除通知
            notification.flags = Notification.FLAG_AUTO_CANCEL;
        }
        //发送消息
        mManager.notify(data.getNotifyId(), notification);
    }


    /**
     * 清除消息
     *
     * @param notifyId id
     */
    public static void cancel(int notifyId) {
        // Does nothing if showNotification has never run, because the manager is only obtained
        // there.
        if (null != mManager)
            mManager.cancel(notifyId);
    }

    /**
     * 清除所有消息
     */
    public static void cancelAll() {
        if (null != mManager)
            mManager.cancelAll();
    }
}
