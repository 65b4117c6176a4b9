package com.xg.roomba.cloud.entity;

/**
 * Network setup QR content. No caller fills it.
 */
public class NetQRBean {
}
