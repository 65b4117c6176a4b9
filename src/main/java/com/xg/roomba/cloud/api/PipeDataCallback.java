/*
 * Receives raw pipe data as a byte array, leaving any parsing to the implementer.
 */
package com.xg.roomba.cloud.api;

public interface PipeDataCallback {

    //泛管道数据回调
    public void onPipeData(byte[] response);

}
