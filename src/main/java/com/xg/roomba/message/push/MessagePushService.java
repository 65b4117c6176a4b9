/*
 * Acts as a bound service, reachable through an ARouter path, that receives the cloud SDK's server
 * pushes and turns them into UI. onCreate prepares PushDialogHelper, registers the service as the
 * ServerPushCallback, and starts the queue with nextInfoPushQueue(false); onDestroy undoes this.
 * Share, notice, warning and released-notice pushes become NotifyData and go through showNotify,
 * which picks a system notification, an in-app dialog, or both. Consumable, experience and
 * bind-result pushes show dialogs or open screens on the current activity. The queue is advanced
 * with nextInfoPushQueue(true) after an item is handled, mostly from dismiss listeners.
 */
package com.xg.roomba.message.push;

import android.app.Service;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.velrivik.lib.common.BaseApplication;
import com.velrivik.lib.common.arouter.RouterRuler;
import com.velrivik.lib.common.base.BasePopWindow;
import com.velrivik.lib.common.entity.DialogCommonEntity;
import com.velrivik.lib.common.pop.PopForCommonRemind;
import com.velrivik.lib.common.utils.ActivityManager;
import com.velrivik.lib.common.utils.DialogUtil;
import com.velrivik.lib.common.utils.LanguageUtil;
import com.velrivik.lib.common.utils.SPHelper;
import com.velrivik.lib.httplib.http.IHttpBaseTask;
import com.xg.roomba.cloud.api.HttpFormatCallback;
import com.xg.roomba.cloud.api.ServerPushCallback;
import com.xg.roomba.cloud.api.impl.TBSdkManager;
import com.xg.roomba.cloud.entity.BusinessBind;
import com.xg.roomba.cloud.entity.ChangeMaterialMessage;
import com.xg.roomba.cloud.entity.ExperienceMessage;
import com.xg.roomba.cloud.entity.MessageRelease;
import com.xg.roomba.cloud.entity.NoticeMessage;
import com.xg.roomba.cloud.entity.ShareDevice;
import com.xg.roomba.cloud.entity.ShareMessage;
import com.xg.roomba.cloud.entity.TBDevice;
import com.xg.roomba.cloud.entity.TBProduct;
import com.xg.roomba.cloud.entity.WarningMessage;
import com.xg.roomba.cloud.entity.XgEvent;
import com.xg.roomba.cloud.utils.MyLogger;
import com.xg.roomba.message.R;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

@Route(path = RouterRuler.ROUTER_PATH_MESSAGE_PUSH_SERVICE)
public class MessagePushService extends Service implements ServerPushCallback {

    private MyBinder mBinder;
    private PopForCommonRemind commonRemind;
    /**
     * Lets a client that binds to the service get this instance directly through getService().
     */
    public class MyBinder extends Binder {

        public MessagePushService getService() {
            return MessagePushService.this;
        }
    }


    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }

    @Override
    protected void attachBaseContext(Context base) {
        // Wraps the base context in the saved language, so getString calls in this service return
        // text in the user's chosen locale.
        super.attachBaseContext(LanguageUtil.attachBaseContext(base, SPHelper.getLanguage()));
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Created here because onBind returns this field, and onCreate runs before any onBind
        // call.
        mBinder = new MyBinder();
        // The helper is set up before the callback is registered, because pushes that arrive after
        // registration reach showNotify, which uses it.
        PushDialogHelper.getInstance().init();
        TBSdkManager.getTbCloudManager().setServerPushCallback(this);
        TBSdkManager.getTbCloudManager().nextInfoPushQueue(false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        PushDialogHelper.getInstance().release();
        MyLogger.debugLog().e("服务为什么退出了呢");
        // Clearing the callback stops the SDK from calling into this service after it is
        // destroyed.
        TBSdkManager.getTbCloudManager().setServerPushCallback(null);
    }


    /**
     * 是否运行在后台
     */
    public boolean isRunBackground() {
        // A reference count below 1 from the app's lifecycle listener is treated as the app
        // running in the background.
        return BaseApplication.getApp().getmLifecycleListener().getRefCount() < 1;
    }

    /**
     * 展示发送给用户的推送消息
     */
    public void showNotify(NotifyData notifyData) {
        notifyData.setSmallIcon(R.drawable.icon_headportrait);
        notifyData.setCanClick(true);
        // With no current activity, only a system notification appears. The queue is advanced
        // here, because no dialog will close later to do it.
        if (ActivityManager.getManager().getCurrentActivity() == null) {
            NotificationHelper.showNotification(getApplicationContext(),notifyData);
            TBSdkManager.getTbCloudManager().nextInfoPushQueue(true);
            return;
        }

        // In the background, the user gets both a system notification and an in-app dialog; in the
        // foreground, only the dialog.
        if (isRunBackground()) {
            //后台 发notfications
            NotificationHelper.showNotification(getApplicationContext(),notifyData);
            PushDialogHelper.getInstance().show(ActivityManager.getManager().getCurrentActivity(),notifyData);
        } else {
            //前台
            PushDialogHelper.getInstance().show(ActivityManager.getManager().getCurrentActivity(),notifyData);
        }

    }

    //群组消息
    @Override
    public void shareDevicePush(ShareMessage message) {
        // The content is the sender name, then a phrase chosen by type (1, 2, or any other value),
        // then each device name followed by a space. For example, sender "A" with devices "X" and
        // "Y" gives "A" + phrase + "X Y ", trailing space included.
        sendHasUnreadMessage();
        NotifyData notifyData = new NotifyData();
        notifyData.setTitle(getString(R.string.message_text_share_device_msg));
        String sendName = message.getSendName();
        StringBuilder builder = new StringBuilder(sendName);
        int type = message.getType();
        switch (type) {
            case 1:
                builder.append(getString(R.string.message_text_share_device_msg3));
                break;
            case 2:
                builder.append(getString(R.string.message_text_share_device_msg4));
                break;
            default:
                builder.append(getString(R.string.message_text_share_device_msg2));
                break;
        }

        // The list is iterated with no null check, so a non-null device list is a precondition.
        List<ShareDevice> deviceList = message.getDeviceList();
        for (ShareDevice device : deviceList) {
            String deviceName = device.getDeviceName();
            builder.append(deviceName);
            builder.append(" ");
        }
        notifyData.setContent(builder.toString());
        notifyData.setTimeStamp(message.getTimeStamp());
        notifyData.setType(message.getTypePush());
        notifyData.setCanClick(true);
        showNotify(notifyData);
    }

    @Override
    public void noticesPush(NoticeMessage message) {

        sendHasUnreadMessage();

        NotifyData notifyData = new NotifyData();
        // The notice title becomes the body text and the title is left empty. The URL is kept as
        // tempData, and clicking is allowed only when the URL is non-empty.
        notifyData.setContent(message.getTitle());
        notifyData.setTitle("");
        notifyData.setTempData(message.getUrl());
        notifyData.setTimeStamp(message.getTimeStamp());
        notifyData.setType(message.getTypePush());
        notifyData.setCanClick(!TextUtils.isEmpty(message.getUrl()));
        showNotify(notifyData);
    }


    //警告消息
    @Override
    public void warningPush(WarningMessage message) {
        // Unlike share and notice pushes, warnings do not post the unread-message event. The
        // device id serves both as deviceId and as tempData.
        NotifyData notifyData = new NotifyData();
        notifyData.setDeviceId(message.getDeviceId());
        notifyData.setTitle("");
        notifyData.setContent(message.getDesc());
        notifyData.setTempData(message.getDeviceId());
        notifyData.setTimeStamp(message.getTimeStamp());
        notifyData.setType(message.getTypePush());
        notifyData.setCanClick(!TextUtils.isEmpty(message.getDeviceId()));
        showNotify(notifyData);
    }

    //耗材到期提供
    @Override
    public void changeMaterialPush(final ChangeMaterialMessage message) {
        //前台展示
        if (ActivityManager.getManager().getCurrentActivity() == null) {
            // With no activity, the method returns without showing anything and without calling
            // nextInfoPushQueue.
            return;
        }
        TBDevice device = TBSdkManager.getTBDeviceManager().getDeviceByDeviceId(message.getDeviceId());
        DialogCommonEntity entity = new DialogCommonEntity();
        if (device != null) {
            // The format string takes the remaining lifetime as its argument. The device name is
            // put in front only when the device is known to the device manager.
            String format = String.format(getString(R.string.message_text_change_material_push), message.getResidualLifttime());
            entity.title =  device.getDeviceName()+format;
        } else {
            entity.title = String.format(getString(R.string.message_text_change_material_push),message.getResidualLifttime());
        }
        entity.leftBtnText = getString(R.string.message_text_change_material_push_cancel);
        entity.rightBtnText = getString(R.string.message_text_change_material_push_ok);
        entity.leftClick = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogUtil.dismissDialog();
            }
        };
        entity.rightClick = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogUtil.dismissDialog();
                RouterRuler.getInstance().startConsumableTimingActivity(ActivityManager.getManager().getCurrentActivity(),message.getDeviceId());
            }
        };
        // The queue advances when the dialog closes, whichever button closed it.
        entity.dismissListener = new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                TBSdkManager.getTbCloudManager().nextInfoPushQueue(true);
            }
        };
        DialogUtil.showCommonTipDialog(ActivityManager.getManager().getCurrentActivity(),entity);
    }

    //虚拟体验到期提供
    @Override
    public void experiencePush(ExperienceMessage message) {
        //前台展示
        if (ActivityManager.getManager().getCurrentActivity() == null) {
            return;
        }
        DialogCommonEntity entity = new DialogCommonEntity();
        entity.title = getString(R.string.message_text_experience_push);
        entity.msg = getString(R.string.message_text_experience_push_tips);
        entity.leftTextColorRes = R.color.color_0684f9;
        entity.leftBtnText = getString(R.string.message_text_experience_push_start);
        entity.leftClick = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogUtil.dismissDialog();
                // The experience home screen is started from the application context, not from the
                // current activity.
                RouterRuler.getInstance().startVirtualExperienceHomeActivity(getApplicationContext());
            }
        };
        entity.dismissListener = new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                TBSdkManager.getTbCloudManager().nextInfoPushQueue(true);
            }
        };
        DialogUtil.showCommonTipDialog(ActivityManager.getManager().getCurrentActivity(),entity);

    }

    private void sendHasUnreadMessage() {
        // Posts an event with the unread-message action and int argument 0 on the default
        // EventBus.
        XgEvent event = new XgEvent();
        event.setAction("com.xg.roomba.cloud.TAG_FOR_MESSAGE_UNREAD_MESSAGE");
        event.setIntArg(0);
        EventBus.getDefault().post(event);
    }

    @Override
    public void bindResultPush(final BusinessBind bindMessage) {
        //前台展示
        if (ActivityManager.getManager().getCurrentActivity() == null) {
            return;
        }
        int status = bindMessage.getStatus();
        // Status 3 or 0 is treated as success. It posts the bind-result and device-list-change
        // events, then shows a one-button dialog that leads to the home screen.
        if (status == 3 || status == 0) {
            //绑定成功
            XgEvent event = new XgEvent();
            event.setAction("com.xg.roomba.cloud.TAG_FOR_DEVICE_BIND_RESULT");
            EventBus.getDefault().post(event);
            XgEvent event1 = new XgEvent();
            event1.setAction("com.xg.roomba.cloud.TAG_FOR_DEVICE_LIST_CHANGE");
            EventBus.getDefault().post(event1);

            DialogCommonEntity entity = new DialogCommonEntity();
            //扫地机添加成功
            entity.title = "扫地机添加成功";
            entity.leftTextColorRes = R.color.color_0684f9;
            entity.leftBtnText = getString(R.string.mine_text_sure_btn);
            entity.leftClick = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DialogUtil.dismissDialog();
                    RouterRuler.getInstance().startHomeActivity(ActivityManager.getManager().getCurrentActivity());
                }
            };
            entity.dismissListener = new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    TBSdkManager.getTbCloudManager().nextInfoPushQueue(true);
                }
            };
            DialogUtil.showCommonTipDialog(ActivityManager.getManager().getCurrentActivity(), entity);
        } else {
            // For status 45 with data present, result gets the first non-empty value of phone,
            // email or user name; in every other case it stays empty. It is passed to the fail
            // screen with a product that has only its product code set.
            String result = "";
            //绑定设备达到上限
            if (status == 45 && bindMessage.getData() != null) {
                BusinessBind.BindValue data = bindMessage.getData();
                if (!TextUtils.isEmpty(data.getPhone())) {
                    result = data.getPhone();
                } else if (!TextUtils.isEmpty(data.getEmail())) {
                    result = data.getEmail();
                } else if (!TextUtils.isEmpty(data.getUserName())) {
                    result = data.getUserName();
                }
            }
            TBProduct tbProduct = new TBProduct();
            tbProduct.setProductCode(bindMessage.getProductId());
            // No dialog is shown on this path, so the queue is advanced directly before the fail
            // screen starts.
            TBSdkManager.getTbCloudManager().nextInfoPushQueue(true);
            RouterRuler.getInstance().startFiveFailActivity(ActivityManager.getManager().getCurrentActivity(),result,tbProduct);
        }
    }

    @Override
    public void messageRelease(MessageRelease message) {
        int msgType = message.getMsgType();
        // The action depends on the last decimal digit of msgType. For example, 20 gives 0
        // (notification) and 31 gives 1 (unbind). Any other digit, or a negative remainder such as
        // -11 % 10 = -1, does nothing.
        int i = msgType % 10;
        if (i == 0) {
            //通知
            NotifyData notifyData = new NotifyData();
            notifyData.setDeviceId(message.getDeviceId());
            notifyData.setTitle(message.getTitle());
            notifyData.setContent(message.getDesc());
            notifyData.setTempData(message.getDeviceId());
            notifyData.setTimeStamp(message.getTimeStamp());
            notifyData.setType(message.getTypePush());
            notifyData.setCanClick(!TextUtils.isEmpty(message.getDeviceId()));
            showNotify(notifyData);
        } else if (i == 1) {
            //解绑
            TBDevice tbDevice = TBSdkManager.getTBDeviceManager().getDeviceByDeviceId(message.getDeviceId());
            // tbDevice is null when the device manager does not know the id. onSure guards against
            // this before reading the uid.
            TBSdkManager.getTbCloudManager().unSubscribeDeviceTics(tbDevice);
            // The field always holds the most recent popup, so a second unbind push replaces the
            // reference to the first.
            commonRemind = new PopForCommonRemind(ActivityManager.getManager().getCurrentActivity());
            commonRemind.setPopWidth(-1);
            commonRemind.setPopHeight(-1);
            commonRemind.setOutsideTouchable(false);
            commonRemind.setOneOperationBtn();
            commonRemind.setSureText(BaseApplication.getApp().getString(R.string.roomba_i_know));
            commonRemind.initPopShow(new BasePopWindow.OperationPopListener() {
                @Override
                public void onSure(Object... params) {
                    // On confirm, the method posts the bind-by-other event with the device uid
                    // when it is known, advances the queue, and reports the message as read with
                    // callbacks that ignore the outcome. It then calls the base onSure.
                    XgEvent event = new XgEvent();
                    if (tbDevice != null) {
                        event.setStrArg(tbDevice.getDeviceUid());
                    }
                    event.setAction("com.xg.roomba.cloud.TAG_FOR_DEVICE_BIND_BY_OHTER");
                    EventBus.getDefault().post(event);
                    TBSdkManager.getTbCloudManager().nextInfoPushQueue(true);
                    TBSdkManager.getTBUserManager().messageRead(message.getMsgCode(), new HttpFormatCallback<String>() {
                        @Override
                        public void onSuccess(IHttpBaseTask task, String result) {

                        }

                        @Override
                        public void onFailure(IHttpBaseTask task, int code, String errorMessage) {

                        }
                    });
                    super.onSure(params);
                }
            },new String[]{BaseApplication.getApp().getString(R.string.unbind_device_by_main_title),message.getDesc()});
        }
    }

}
