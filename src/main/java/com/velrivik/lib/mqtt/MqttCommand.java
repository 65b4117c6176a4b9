package com.velrivik.lib.mqtt;

/**
 * One message to publish. After the publish, result is 0 when it was delivered (QoS 0: written
 * to the network; QoS 1 and 2: acknowledged by the broker), otherwise Paho's reason code (e.g.
 * 32104 not connected).
 */
public class MqttCommand {
    private String topic;
    private int qos;
    private boolean retained;
    private byte[] payload;
    private MqttSendCallback callback;
    private int result = -1;

    public String getTopic() {
        return topic;
    }

    public void setTopic(String topic) {
        this.topic = topic;
    }

    public int getQos() {
        return qos;
    }

    public void setQos(int qos) {
        this.qos = qos;
    }

    public boolean isRetained() {
        return retained;
    }

    public void setRetained(boolean retained) {
        this.retained = retained;
    }

    public byte[] getPayload() {
        return payload;
    }

    public void setPayload(byte[] payload) {
        this.payload = payload;
    }

    public MqttSendCallback getCallback() {
        return callback;
    }

    public void setCallback(MqttSendCallback callback) {
        this.callback = callback;
    }

    public int getResult() {
        return result;
    }

    void setResult(int result) {
        this.result = result;
    }

    @Override
    public String toString() {
        return "MqttCommand{topic=" + topic + ", qos=" + qos + ", retained=" + retained
                + ", result=" + result + ", payload=" + (payload == null ? null : new String(payload)) + "}";
    }
}
