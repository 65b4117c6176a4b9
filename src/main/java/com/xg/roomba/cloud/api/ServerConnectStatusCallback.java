/*
 * Reports server connection changes as an int: 0 for connected, 1 for disconnected.
 */
package com.xg.roomba.cloud.api;

public interface ServerConnectStatusCallback {

    int STATUS_CONNECT = 0;
    int STATUS_DISCONNECT = 1;

    /**
     * 连接状态
     *
     * @param status
     */
    void onStatusChanged(int status);


}
