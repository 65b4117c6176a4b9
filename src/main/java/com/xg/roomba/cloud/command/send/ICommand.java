package com.xg.roomba.cloud.command.send;

import com.xg.roomba.cloud.command.receive.ReceiveCommandCallback;

import org.json.JSONObject;

/**
 * 发送指令接口
 */
public interface ICommand {

    int getCmd();

    void setCmd(int cmd);

    /**
     * 1: done once sent (the callback gets the sent command); any other type waits for the
     * answer with the same serial.
     */
    int getCmdType();

    void setCmdType(int cmdType);

    /**
     * Given by submitCommand when empty; the answer carries the same serial.
     */
    String getSerial();

    void setSerial(String serial);

    /**
     * The command's JSON; doEncrypt adds cmd, serial and ver to it.
     */
    JSONObject getJsonObject();

    void setJsonObject(JSONObject jsonObject);

    /**
     * The framed bytes, set by doEncrypt.
     */
    byte[] getMessage();

    void setMessage(byte[] message);

    /**
     * 0 when the command went out, otherwise the error code (ErrorCode) of its failure.
     */
    int getSendResult();

    void setSendResult(int sendResult);

    ReceiveCommandCallback getPayloadCallback();

    void setPayloadCallback(ReceiveCommandCallback payloadCallback);

    IRequestConfig getRequestConfig();

    void setRequestConfig(IRequestConfig requestConfig);

    /**
     * The request config's server ip.
     */
    String getIp();

    /**
     * The request config's server port.
     */
    int getPort();

    /**
     * SystemClock.uptimeMillis() of the first submitCommand; the timeout counts from here.
     */
    long getSubmitTime();

    void setSubmitTime(long submitTime);
}
