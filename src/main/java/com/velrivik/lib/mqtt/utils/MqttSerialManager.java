package com.velrivik.lib.mqtt.utils;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Serial numbers for outgoing messages: 1, 2, 3 ... for the life of the process.
 */
public class MqttSerialManager {
    private static final MqttSerialManager INSTANCE = new MqttSerialManager();
    private final AtomicInteger serial = new AtomicInteger();

    public static MqttSerialManager getInstance() {
        return INSTANCE;
    }

    public int getSerial() {
        return serial.incrementAndGet();
    }
}
