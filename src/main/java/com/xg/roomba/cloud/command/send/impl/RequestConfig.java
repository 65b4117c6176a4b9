/*
 * Mutable target and timeout for one command, starting at the local port and the default timeout
 * from Constant; the server ip stays null until it is set.
 */
package com.xg.roomba.cloud.command.send.impl;

import com.xg.roomba.cloud.command.send.IRequestConfig;
import com.xg.roomba.cloud.constant.Constant;

/**
 * 请求配置
 */
public class RequestConfig implements IRequestConfig {
    private String serverIp;
    private int serverPort = Constant.LOCAL_PORT;
    /**
     * This is compared with uptime since the first submit. With 3000 here and a submit at uptime
     * 10000, the half-second check fails the command at its first run at or after 13000.
     */
    private int timeoutTime = Constant.TIMEOUT_TIME;

    /**
     * A new config for a command that goes over the local network only; each call gives its own
     * instance.
     */
    public static IRequestConfig getOnlyLocalConfig() {
        return new RequestConfig();
    }

    @Override
    public String getServerIp() {
        return serverIp;
    }

    @Override
    public void setServerIp(String serverIp) {
        this.serverIp = serverIp;
    }

    @Override
    public int getServerPort() {
        return serverPort;
    }

    @Override
    public void setServerPort(int serverPort) {
        this.serverPort = serverPort;
    }

    @Override
    public int getTimeoutTime() {
        return timeoutTime;
    }

    @Override
    public void setTimeoutTime(int timeoutTime) {
        this.timeoutTime = timeoutTime;
    }
}
