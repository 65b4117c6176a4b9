package com.velrivik.lib.mina.socket;

/**
 * TCP连接状态回调
 * <p>
 * Both methods run on a MINA I/O thread and name the peer by the ip and port it was connected
 * with.
 */
public interface TcpConnectCallback {

    /**
     * The connection to ip:port is open.
     */
    void onTcpConnect(String ip, int port);

    /**
     * The connection to ip:port is closed, by either side or by an error.
     */
    void onTcpDisConnect(String ip, int port);
}
