package com.xg.roomba.cloud.api;

import org.json.JSONObject;

/**
 * onStatusChanged reports STATUS_CONNECT (0) or STATUS_DISCONNECT (1) as its status.
 */
public interface DeviceLocalConnectCallback {
    int STATUS_CONNECT=0;
    int STATUS_DISCONNECT=1;


    /**
     * 状态改变的回调
     *
     * @param status  状态
     * @param message 信息
     * @param data    传递过来的数据
     */
    void onStatusChanged(int status, String message, JSONObject data);
}
