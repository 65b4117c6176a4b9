package com.xg.roomba.cloud.entity;

/**
 * Alarm text of a product. Callers only print the list.
 */
public class MessageAlarmContent {
}
