package com.velrivik.lib.mina.socket;

/**
 * TCP数据接收回调
 */
public interface ReceiveDataCallback {

    /**
     * One whole frame (head and body) received from ip:port, on a MINA I/O thread.
     */
    void onReceiveData(String ip, int port, byte[] data);
}
