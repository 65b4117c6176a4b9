/*
 * Called with the topic and a record id when an area report arrives.
 */
package com.xg.roomba.cloud.api;

public interface UploadAreaCallback {

    /**
     * 区域上报回调
     */
    void onUploadArea(String topic, String recordId);

}
