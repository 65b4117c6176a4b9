/*
 * Base for cloud API classes, offering three transports. Local commands go to the command manager
 * with an IP and port, MQTT messages are published through mqttClient, and HTTP GET or JSON POST
 * requests go through HttpRequestManager. mqttClient is never assigned here, so a subclass must
 * set it before calling sendCommand. Both HTTP helpers add a JSON content type and a
 * Constant.Language header to each request before sending it.
 */
package com.xg.roomba.cloud.api;

import com.google.gson.Gson;
import com.velrivik.lib.httplib.http.impl.HttpTask;
import com.velrivik.lib.httplib.manager.HttpRequestManager;
import com.velrivik.lib.mqtt.MqttClientImpl;
import com.velrivik.lib.mqtt.MqttCommand;
import com.velrivik.lib.mqtt.MqttSendCallback;
import com.xg.roomba.cloud.command.CommandFactory;
import com.xg.roomba.cloud.command.send.ICommand;
import com.xg.roomba.cloud.command.send.impl.Command;
import com.xg.roomba.cloud.command.send.impl.RequestConfig;
import com.xg.roomba.cloud.constant.Constant;
import com.xg.roomba.cloud.entity.HttpJsonRequest;

import java.util.Map;

import org.json.JSONObject;

public abstract class BaseApi {
    private Gson mGson;
    protected MqttClientImpl mqttClient;

    public BaseApi() {
        mGson = new Gson();
    }

    /**
     * Builds a local-only command from args with command type 0 and the target address; command 13
     * gets a 50000 ms timeout. Unlike the JSONObject overload, which logs submission exceptions,
     * this one lets them reach the caller. The command is returned so the caller keeps a handle to
     * it.
     */
    public ICommand sendLocalCommand(Map<String, Object> args, int cmd, String serverIP, int port) {
        JSONObject jsonObject = new JSONObject(args);
        ICommand command = new Command();
        command.setCmd(cmd);
        command.setJsonObject(jsonObject);
        command.setCmdType(0);
        command.setRequestConfig(RequestConfig.getOnlyLocalConfig());
        command.getRequestConfig().setServerIp(serverIP);
        command.getRequestConfig().setServerPort(port);
        if (13 == cmd) {
            command.getRequestConfig().setTimeoutTime(50000);
        }
        CommandFactory.getCommandManager().submitCommand(command);
        return command;
    }

    public ICommand sendLocalCommand(JSONObject json, int cmd, String serverIP, int port) {
        ICommand command = new Command();
        command.setCmd(cmd);
        command.setJsonObject(json);
        command.setCmdType(0);
        command.setRequestConfig(RequestConfig.getOnlyLocalConfig());
        command.getRequestConfig().setServerIp(serverIP);
        command.getRequestConfig().setServerPort(port);
        if (13 == cmd) {
            command.getRequestConfig().setTimeoutTime(50000);
        }
        try {
            CommandFactory.getCommandManager().submitCommand(command);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return command;
    }

    /**
     * Publishes the command string as bytes on topic with QoS 0 and the retained flag set, and
     * returns the message object.
     */
    public MqttCommand sendCommand(String topic, String command, int qos, MqttSendCallback callback) {
        MqttCommand mqttCommand = new MqttCommand();
        mqttCommand.setTopic(topic);
        mqttCommand.setQos(0);
        mqttCommand.setRetained(true);
        mqttCommand.setPayload(command.getBytes());
        mqttCommand.setCallback(callback);
        mqttClient.publish(mqttCommand);
        return mqttCommand;
    }

    /**
     * Serializes args to JSON text and publishes it with the given qos; the retained flag is not
     * set here.
     */
    public MqttCommand sendCommand(String topic, Map<String, Object> args, int qos, MqttSendCallback callback) {
        JSONObject json = new JSONObject(args);
        MqttCommand mqttCommand = new MqttCommand();
        mqttCommand.setTopic(topic);
        mqttCommand.setQos(qos);
        mqttCommand.setCallback(callback);
        mqttCommand.setPayload(json.toString().getBytes());
        mqttClient.publish(mqttCommand);
        return mqttCommand;
    }

    /**
     * 发送 GET 请求
     *
     * @param request
     * @return HttpTask
     */
    public HttpTask doGet(HttpJsonRequest<Map<String, Object>> request) {
        request.addHead("Content-Type", "application/json");
        request.addHead("Language", Constant.Language);

        // The true flag and the callback are passed directly to HttpRequestManager, and its task
        // is returned to the caller.
        return HttpRequestManager.instance().doGet(
                request.getHeads(),
                request.getUrl(),
                request.getParms(),
                true,
                request.getCallback()
        );
    }

    /**
     * 发送 JSON POST 请求
     *
     * @param request
     * @return HttpTask
     */
    public HttpTask doJsonPost(HttpJsonRequest request) {
        request.addHead("Content-Type", "application/json");
        request.addHead("Language", Constant.Language);
        // The body is the Gson JSON form of request.getParms(), whatever type that holds.
        return HttpRequestManager.instance().doJsonPost(
                request.getHeads(),
                request.getUrl(),
                mGson.toJson(request.getParms()),
                true,
                request.getCallback()
        );
    }
}
