/*
 * Called with the topic and a name when a booking report arrives.
 */
package com.xg.roomba.cloud.api;

public interface UploadBookCallback {

    /**
     * 预约上报回调
     */
    void onUploadBook(String topic, String name);

}
