/*
 * Plain mutable holder for one outgoing command, filled first by the caller and then by
 * CommandManager. submitCommand stamps the serial and submit time, the sender thread sets the
 * framed message and send result, and the timeout check and callback read them back. The host
 * address is not stored here; it is read through the request config.
 */
package com.xg.roomba.cloud.command.send.impl;

import com.xg.roomba.cloud.command.receive.ReceiveCommandCallback;
import com.xg.roomba.cloud.command.send.ICommand;
import com.xg.roomba.cloud.command.send.IRequestConfig;

import org.json.JSONObject;

/**
 * 发送指令
 */
public class Command implements ICommand {
    private int cmd;
    private int cmdType;
    private String serial;
    private JSONObject jsonObject;
    private byte[] message;
    /**
     * Overwritten on each pass through the sender, and set to TIMEOUT (260) by the timeout check
     * before callback copies it into the receive.
     */
    private int sendResult;
    private ReceiveCommandCallback payloadCallback;
    private IRequestConfig requestConfig;
    /**
     * Stays 0 until the first submitCommand stamps it. A suspended command that is resubmitted
     * after its key arrives keeps this value, so its timeout still counts from the first submit.
     */
    private long submitTime;

    @Override
    public int getCmd() {
        return cmd;
    }

    @Override
    public void setCmd(int cmd) {
        this.cmd = cmd;
    }

    @Override
    public int getCmdType() {
        return cmdType;
    }

    @Override
    public void setCmdType(int cmdType) {
        this.cmdType = cmdType;
    }

    @Override
    public String getSerial() {
        return serial;
    }

    @Override
    public void setSerial(String serial) {
        this.serial = serial;
    }

    @Override
    public JSONObject getJsonObject() {
        return jsonObject;
    }

    @Override
    public void setJsonObject(JSONObject jsonObject) {
        this.jsonObject = jsonObject;
    }

    @Override
    public byte[] getMessage() {
        return message;
    }

    @Override
    public void setMessage(byte[] message) {
        this.message = message;
    }

    @Override
    public int getSendResult() {
        return sendResult;
    }

    @Override
    public void setSendResult(int sendResult) {
        this.sendResult = sendResult;
    }

    @Override
    public ReceiveCommandCallback getPayloadCallback() {
        return payloadCallback;
    }

    @Override
    public void setPayloadCallback(ReceiveCommandCallback payloadCallback) {
        this.payloadCallback = payloadCallback;
    }

    @Override
    public IRequestConfig getRequestConfig() {
        return requestConfig;
    }

    @Override
    public void setRequestConfig(IRequestConfig requestConfig) {
        this.requestConfig = requestConfig;
    }

    /**
     * Reads through the request config, so that config must be set first. Changing the config's ip
     * after submit changes where later resends connect and which "ip_port" suspend entry the
     * command joins.
     */
    @Override
    public String getIp() {
        return requestConfig.getServerIp();
    }

    @Override
    public int getPort() {
        return requestConfig.getServerPort();
    }

    @Override
    public long getSubmitTime() {
        return submitTime;
    }

    @Override
    public void setSubmitTime(long submitTime) {
        this.submitTime = submitTime;
    }
}
