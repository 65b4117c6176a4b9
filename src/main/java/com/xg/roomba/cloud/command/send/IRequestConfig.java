package com.xg.roomba.cloud.command.send;

/**
 * 请求配置接口
 * <p>
 * Where a command goes and how long its answer may take. The timeout is read when the command
 * is checked, so it may still be changed after submitCommand.
 */
public interface IRequestConfig {

    String getServerIp();

    void setServerIp(String serverIp);

    int getServerPort();

    void setServerPort(int serverPort);

    /**
     * Milliseconds from submitCommand until the command fails with ErrorCode.TIMEOUT (260).
     */
    int getTimeoutTime();

    void setTimeoutTime(int timeoutTime);
}
