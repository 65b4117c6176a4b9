package com.velrivik.lib.mina.socket.impl;

import org.apache.mina.core.session.IoSession;

/**
 * One TCP connection of the factory, named by the ip and port it was opened with.
 */
public class TcpClient {
    private final String ip;
    private final int port;
    private IoSession session;

    TcpClient(String ip, int port) {
        this.ip = ip;
        this.port = port;
    }

    public String getIp() {
        return ip;
    }

    public int getPort() {
        return port;
    }

    void setSession(IoSession session) {
        this.session = session;
    }

    boolean isConnected() {
        return session != null && session.isConnected();
    }

    /**
     * Queues the bytes for writing; false when the connection is gone.
     */
    public boolean send(byte[] data) {
        if (!isConnected()) {
            return false;
        }
        session.write(data);
        return true;
    }

    void close() {
        if (session != null) {
            session.closeNow();
        }
    }
}
