/*
 * Builds protocol commands and payloads and wraps the native JniEncrypt library.
 * heartbeatServerCmd and rkCmd produce JSON bodies. doEncrypt later stamps cmd, serial and version
 * into a command's JSON, encodes it as UTF-8 and stores the framed bytes back on the command,
 * using its host and port as context. doDecrypt hands received bytes back to the same native
 * layer.
 */
package com.xg.roomba.cloud.command.other;

import android.content.Context;
import android.util.Log;

import com.velrivik.lib.itv.Tools;
import com.velrivik.tbencrypt.JniEncrypt;
import com.xg.roomba.cloud.command.send.ICommand;
import com.xg.roomba.cloud.command.send.impl.Command;
import com.xg.roomba.cloud.command.send.impl.RequestConfig;
import com.xg.roomba.cloud.utils.AppTool;
import com.xg.roomba.cloud.utils.MyLogger;

import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 协议工具类
 */
public class CmdUtil {

    public static final String VER = "ver";

    public static final String CMD = "cmd";

    public static final String SERIAL = "serial";
    public static final String SESSIONID = "SessionId";
    public static final String UID = "uid";
    public static final String STATUS = "status";
    public static final String CRC = "CRC";
    private static final String HEAD = "hd";
    public static final String LASTUPDATETIME = "lastUpdateTime";
    public static final int HEAD_LENGTH = 43;

    /**
     * 心跳
     */
    public static ICommand heartbeatServerCmd(String uid) {
        ICommand command = new Command();
        try {
            JSONObject root = new JSONObject();
            root.put(UID, uid);

            // 心跳指令，无需应答
            command.setCmd(3);
            command.setJsonObject(root);
            command.setCmdType(0);
            command.setRequestConfig(RequestConfig.getOnlyLocalConfig());

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return command;
    }

    /**
     * 注册消息prase
     */
    public static JSONObject rkCmd(Context context, String source, String companyId) {
        // Collects the app version code, OS version, and phone maker plus model into a
        // registration JSON. Returns null if any put fails.
        try {
            String softwareVersion = AppTool.getAppVersionCode(context) + "";
            String sysVersion = AppTool.getPhoneSystemVersion();
            String hardwareVersion = AppTool.getPhoneCompany() + " " + AppTool.getPhoneModel();
            JSONObject json = new JSONObject();
            json.put("source", source);
            json.put("softwareVersion", softwareVersion);
            json.put("sysVersion", sysVersion);
            json.put("hardwareVersion", hardwareVersion);
            json.put("language", "chinese");
            json.put("companyId", companyId);

            return json;
        } catch (JSONException e) {
            e.printStackTrace();
            Log.w("test", e);
        }
        return null;
    }


    public static int doEncrypt(ICommand command) {
        // Returns 0x106 without touching anything when there is no command or no JSON body.
        // Returns 0 on success, and 0x1 if a JSON put fails before the message is set.
        if (command == null || command.getJsonObject() == null) {
            return 0x106;
        }
        try {
            // cmd, serial and ver are added to the object returned by getJsonObject, not to a new
            // one.
            JSONObject jsonObject = command.getJsonObject();
            jsonObject.put(CMD, command.getCmd());
            jsonObject.put(SERIAL, command.getSerial());
            jsonObject.put(VER, "3.1.0");

            MyLogger.commLog().i("doEncrypt== " + jsonObject);

            boolean pk = CmdUtil.isPkByCmd(command.getCmd());
            byte[] messageEncrypt = jsonObject.toString().getBytes(StandardCharsets.UTF_8);
            // The native layer gets the payload, its byte length, a context string built as ip +
            // "_" + port (host h with port 80 gives "h_80"), and the flag from isPkByCmd.
            byte[] marketByte = JniEncrypt.getInstance().createProtocol(messageEncrypt, messageEncrypt.length, command.getIp() + "_" + command.getPort(), pk);
            command.setMessage(marketByte);
            MyLogger.commLog().i("doEncryptHex==" + Tools.bytesToHexString(command.getMessage()));
            return 0;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return 0x1;
    }


    public static byte[] doDecrypt(byte[] bytes, String host) {
        return JniEncrypt.getInstance().analyseProtocol(bytes, bytes.length, host);
    }


    /**
     * True only for command codes 0 and 11; every other code, including heartbeat 3, is framed
     * with false.
     */
    public static boolean isPkByCmd(int cmd) {
        return cmd == 0 || 11 == cmd;
    }


}
