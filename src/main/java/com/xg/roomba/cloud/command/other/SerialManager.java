package com.xg.roomba.cloud.command.other;

/**
 * 序列号管理
 * <p>
 * Serials are decimal numbers counting up from 1. updateSerial moves the counter past a serial
 * seen elsewhere (an answer, a push, a failed command), so a new serial never repeats one.
 */
public class SerialManager implements ISerialManager {
    private long serial;

    @Override
    public synchronized void updateSerial(String serial) {
        try {
            long value = Long.parseLong(serial);
            if (value > this.serial) {
                this.serial = value;
            }
        } catch (NumberFormatException e) {
            // not one of the numeric serials: nothing to move past
        }
    }

    @Override
    public synchronized String getSerial() {
        serial++;
        return String.valueOf(serial);
    }
}
