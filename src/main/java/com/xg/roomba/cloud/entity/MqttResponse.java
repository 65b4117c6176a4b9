package com.xg.roomba.cloud.entity;

/**
 * An MQTT message: the common block and the data, whose type depends on the topic.
 */
public class MqttResponse<T> {
    private MqttCommon common;
    private T data;

    public MqttCommon getCommon() {
        return common;
    }

    public void setCommon(MqttCommon common) {
        this.common = common;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
