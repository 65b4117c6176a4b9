/*
 * Receives incoming server messages that match no waiting sent command.
 */
package com.xg.roomba.cloud.command.receive;

/**
 * Socket通讯数据回调
 */
public interface ServerDataCallback {
    void onServerReceiveData(ICommandReceive commandReceive);
}
