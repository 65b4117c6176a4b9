/*
 * Runs each received frame through decryption, UTF-8 decoding and JSON parsing, then copies header
 * fields into a new CommandReceive. It passes that object to the one ReceiveCommandCallback.
 * Frames that cannot be decrypted or parsed are logged and dropped.
 */
package com.xg.roomba.cloud.command.receive.impl;

import com.xg.roomba.cloud.command.other.CmdUtil;
import com.xg.roomba.cloud.command.receive.ICommandReceive;
import com.xg.roomba.cloud.command.receive.IProcessPayload;
import com.xg.roomba.cloud.command.receive.ReceiveCommandCallback;
import com.xg.roomba.cloud.utils.MyLogger;

import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 处理响应数据
 * <p>
 * Unframes each frame received from a host "ip_port" and turns its JSON into an
 * ICommandReceive: cmd, serial, result, SessionId, CRC, uid and status come from the fields of
 * the same names. Runs on the socket's I/O thread.
 */
public class ProcessPayload implements IProcessPayload {
    private static final String RESULT = "result";
    private ReceiveCommandCallback payloadCallback;

    @Override
    public void onReceiveData(String ip, int port, byte[] data) {
        byte[] payload = CmdUtil.doDecrypt(data, ip + "_" + port);
        if (payload.length == 0) {
            MyLogger.commLog().e("frame from " + ip + "_" + port + " not readable");
            return;
        }
        try {
            JSONObject json = new JSONObject(new String(payload, StandardCharsets.UTF_8));
            MyLogger.commLog().i("doDecrypt== " + json);
            ICommandReceive receive = new CommandReceive();
            receive.setIp(ip);
            receive.setPort(port);
            receive.setMessage(payload);
            receive.setJsonObject(json);
            // optInt returns 0 and optString returns "" for missing fields, so a frame without cmd
            // is treated as cmd 0.
            receive.setCmd(json.optInt(CmdUtil.CMD));
            receive.setSerial(json.optString(CmdUtil.SERIAL));
            receive.setResult(json.optInt(RESULT));
            receive.setSessionId(json.optString(CmdUtil.SESSIONID));
            receive.setCrc(json.optString(CmdUtil.CRC));
            receive.setUid(json.optString(CmdUtil.UID));
            receive.setStatus(json.optInt(CmdUtil.STATUS));
            progressMessage(receive);
        } catch (JSONException e) {
            MyLogger.commLog().e("frame from " + ip + "_" + port + " is no JSON: " + e.getMessage());
        }
    }

    @Override
    public void progressMessage(ICommandReceive receive) {
        // Without a callback the message is dropped silently.
        if (payloadCallback != null) {
            payloadCallback.onProgressMessage(receive);
        }
    }

    @Override
    public void setPayloadCallback(ReceiveCommandCallback payloadCallback) {
        // Must be set before frames arrive; messages received earlier are lost.
        this.payloadCallback = payloadCallback;
    }
}
