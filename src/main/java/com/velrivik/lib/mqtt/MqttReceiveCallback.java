package com.velrivik.lib.mqtt;

/**
 * Messages arriving on subscribed topics, on the main thread.
 */
public interface MqttReceiveCallback {

    void onMqttReceive(String topic, byte[] payload);
}
