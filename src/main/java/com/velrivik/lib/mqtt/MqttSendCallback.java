package com.velrivik.lib.mqtt;

/**
 * End of a publish, on the main thread; command.getResult() is 0 when it was delivered.
 */
public interface MqttSendCallback {

    void onSendComplete(MqttCommand command);
}
