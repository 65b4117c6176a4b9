package com.velrivik.lib.mqtt;

/**
 * Connection state changes, on the main thread.
 */
public interface MqttConnectCallback {

    /**
     * @param status 0 connected; 1 the connect failed, the connection was lost or disconnect
     *               finished
     * @param msg    the reason
     */
    void onConnectChange(int status, String msg);
}
