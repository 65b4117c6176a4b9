/*
 * Holds one decoded message from a robot host. It has header values such as cmd, serial, result,
 * session id, CRC, uid and status, plus the raw payload and its parsed JSON. ProcessPayload fills
 * it and then hands it to the receive callback.
 */
package com.xg.roomba.cloud.command.receive.impl;

import com.xg.roomba.cloud.command.receive.ICommandReceive;

import org.json.JSONObject;

/**
 * 接收指令
 */
public class CommandReceive implements ICommandReceive {
    private int cmd;
    private int result;
    private String serial;
    private String sessionId;
    private String crc;
    /**
     * ip and port name the host the frame came from, matching the "ip_port" key used to decrypt
     * it.
     */
    private int port;
    private String ip;
    /**
     * The decrypted payload bytes, before JSON parsing.
     */
    private byte[] message;
    private JSONObject jsonObject;
    private String uid;
    /**
     * As with cmd and result, this stays 0 when the field is absent, since ProcessPayload reads it
     * with optInt.
     */
    private int status;

    @Override
    public int getCmd() {
        return cmd;
    }

    @Override
    public void setCmd(int cmd) {
        this.cmd = cmd;
    }

    @Override
    public int getMessageLength() {
        // A message that was never set counts as length 0 instead of failing.
        return message == null ? 0 : message.length;
    }

    @Override
    public int getResult() {
        return result;
    }

    @Override
    public void setResult(int result) {
        this.result = result;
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
    public String getSessionId() {
        return sessionId;
    }

    @Override
    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    @Override
    public String getCrc() {
        return crc;
    }

    @Override
    public void setCrc(String crc) {
        this.crc = crc;
    }

    @Override
    public int getPort() {
        return port;
    }

    @Override
    public void setPort(int port) {
        this.port = port;
    }

    @Override
    public String getIp() {
        return ip;
    }

    @Override
    public void setIp(String ip) {
        this.ip = ip;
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
    public JSONObject getJsonObject() {
        return jsonObject;
    }

    @Override
    public void setJsonObject(JSONObject jsonObject) {
        this.jsonObject = jsonObject;
    }

    @Override
    public String getUid() {
        return uid;
    }

    @Override
    public void setUid(String uid) {
        this.uid = uid;
    }

    @Override
    public int getStatus() {
        return status;
    }

    @Override
    public void setStatus(int status) {
        this.status = status;
    }
}
