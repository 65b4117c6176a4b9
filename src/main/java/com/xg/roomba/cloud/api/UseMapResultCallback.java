/*
 * Reports a map-use result as an int task type plus a String code and message.
 */
package com.xg.roomba.cloud.api;

public interface UseMapResultCallback {

    void onResult(int taskType, String code, String message);

}
