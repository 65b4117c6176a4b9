package com.xg.roomba.viewmodel;

import android.app.Activity;

import com.velrivik.lib.common.BaseApplication;
import com.velrivik.lib.common.base.BasePopWindow;
import com.velrivik.lib.common.base.BaseViewModel;
import com.velrivik.lib.common.pop.PopForCommonRemind;
import com.velrivik.lib.common.utils.SPHelper;
import com.velrivik.lib.httplib.http.IHttpBaseTask;
import com.xg.roomba.R;
import com.xg.roomba.cloud.api.HttpFormatCallback;
import com.xg.roomba.cloud.api.HttpPageDataCallback;
import com.xg.roomba.cloud.api.impl.TBSdkManager;
import com.xg.roomba.cloud.entity.DeviceShare;
import com.xg.roomba.cloud.entity.Message;
import com.xg.roomba.cloud.entity.MessageRelease;
import com.xg.roomba.cloud.entity.XgEvent;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 主页ViewModel
 */
public class HomePageViewModel extends BaseViewModel {
    private PopForCommonRemind commonRemind;


    /**
     * 是否有新消息
     */
    public void hasNewMessage() {
        TBSdkManager.getTBUserManager().getMallMessage(1, 1, new HttpPageDataCallback<Message>() {
            @Override
            public void onSuccess(IHttpBaseTask iHttpTask, int totalPage, List<Message> data) {
                if (data.size() > 0) {

                    if (compareTime(data.get(0).getTime())) {
                        sendHasUnreadMessage();
                    } else {
                        //设备分享消息
                        hasNewShareMessage();
                    }
                }

            }

            @Override
            public void onFailure(IHttpBaseTask iHttpTask, int errorCode, String errorMsg) {

            }
        });
    }

    /**
     * 是否有设备分享消息
     */
    public void hasNewShareMessage() {
        TBSdkManager.getTBUserManager().loadDeviceShareList(1, 1, new HttpPageDataCallback<DeviceShare>() {
            @Override
            public void onSuccess(IHttpBaseTask iHttpTask, int totalPage, List<DeviceShare> data) {
                if (data.size() > 0) {
                    if (compareTime(data.get(0).getCreateTime())) {
                        sendHasUnreadMessage();
                    } else {
                        //设备消息
                        hasNewDeviceMessage();
                    }
                }
            }

            @Override
            public void onFailure(IHttpBaseTask iHttpTask, int errorCode, String errorMsg) {

            }
        });
    }

    /**
     * 是否有新的设备消息
     */
    public void hasNewDeviceMessage() {
        TBSdkManager.getTBUserManager().getDeviceMessage("", 1, 1, new HttpPageDataCallback<Message>() {
            @Override
            public void onSuccess(IHttpBaseTask iHttpTask, int totalPage, List<Message> data) {
                if (data.size() > 0) {
                    if (compareTime(data.get(0).getTime())) {
                        sendHasUnreadMessage();
                    }
                }
            }

            @Override
            public void onFailure(IHttpBaseTask iHttpTask, int errorCode, String errorMsg) {

            }
        });
    }


    /**
     * 比较时间
     */
    public boolean compareTime(String time) {
        Long lastTime = SPHelper.getLong("lastTime", 0);
        if (lastTime == 0) {
            return false;
        }
        Long time2 = null;
        try {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            time2 = simpleDateFormat.parse(time).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }

        if (time2 == null) {
            return false;
        }
        if (time2 > lastTime) {
            return true;
        }
        return false;

    }

    private void sendHasUnreadMessage() {
        XgEvent xgEvent = new XgEvent();
        xgEvent.setAction("com.xg.roomba.cloud.TAG_FOR_MESSAGE_UNREAD_MESSAGE");
        xgEvent.setIntArg(0);
        EventBus.getDefault().post(xgEvent);
    }


    /**
     * 未读消息列表
     */
    public void unReadMessageList(Activity mContext) {
        TBSdkManager.getTBUserManager().unReadMessageList(1, new HttpPageDataCallback<MessageRelease>() {
            @Override
            public void onSuccess(IHttpBaseTask iHttpTask, int totalPage, List<MessageRelease> data) {
                if (data != null && data.size() > 0) {
                    MessageRelease message = data.get(0);
                    commonRemind = new PopForCommonRemind(mContext);
                    commonRemind.setSureText(BaseApplication.getApp().getString(R.string.roomba_i_know));
                    commonRemind.setOneOperationBtn();
                    commonRemind.setOutsideTouchable(false);
                    commonRemind.initPopShow(new BasePopWindow.OperationPopListener() {
                        @Override
                        public void onSure(Object... obj) {
                            super.onSure(obj);
                            TBSdkManager.getTbCloudManager().nextInfoPushQueue(true);
                            TBSdkManager.getTBUserManager().messageRead(message.getMsgCode(), new HttpFormatCallback<String>() {
                                @Override
                                public void onSuccess(IHttpBaseTask iHttpTask, String data) {
                                }

                                @Override
                                public void onFailure(IHttpBaseTask iHttpTask, int errorCode, String errorMsg) {

                                }
                            });
                        }
                    }, new String[]{message.getTitle(), message.getText()});
                }
            }

            @Override
            public void onFailure(IHttpBaseTask iHttpTask, int errorCode, String errorMsg) {

            }
        });
    }


}
