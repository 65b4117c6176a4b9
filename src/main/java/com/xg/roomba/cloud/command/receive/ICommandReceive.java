/*
 * Describes a decoded server message or a locally built result: command code, result, serial,
 * session, CRC, source host and port, raw bytes and parsed JSON. CommandReceivedHandler routes on
 * the cmd, result and serial values.
 */
package com.xg.roomba.cloud.command.receive;

import org.json.JSONObject;

/**
 * 接收指令接口
 */
public interface ICommandReceive {
    int getCmd();

    void setCmd(int cmd);

    int getMessageLength();

    int getResult();

    void setResult(int result);

    String getSerial();

    void setSerial(String serial);

    String getSessionId();

    void setSessionId(String sessionId);

    String getCrc();

    void setCrc(String crc);

    int getPort();

    void setPort(int port);

    String getIp();

    void setIp(String ip);

    byte[] getMessage();

    void setMessage(byte[] message);

    JSONObject getJsonObject();

    void setJsonObject(JSONObject jsonObject);

    String getUid();

    void setUid(String uid);

    int getStatus();

    void setStatus(int status);
}
