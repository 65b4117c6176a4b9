package com.xg.roomba.cloud.entity;

/**
 * server/increpath frame. Callers hand the raw message on, so no field is read.
 */
public class MapPathIncreData {
}
