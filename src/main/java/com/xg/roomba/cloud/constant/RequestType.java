/*
 * Three distinct int request-mode codes, 0 to 2, that select how a request is issued.
 */
package com.xg.roomba.cloud.constant;

public class RequestType {

    public static final int NORMAL = 0;
    public static final int ONLY_REQUEST = 1;
    public static final int REQUEST_ONCE = 2;

}
