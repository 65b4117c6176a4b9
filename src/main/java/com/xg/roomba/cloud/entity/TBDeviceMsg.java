package com.xg.roomba.cloud.entity;

/**
 * One device message of the device message list. No caller reads its fields.
 */
public class TBDeviceMsg {
}
