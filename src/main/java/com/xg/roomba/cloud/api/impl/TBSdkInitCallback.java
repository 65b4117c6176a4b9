/*
 * Receives the SDK init result as an error number and a message.
 */
package com.xg.roomba.cloud.api.impl;

public interface TBSdkInitCallback {
    void onInit(int errNo, String errStr);
}
