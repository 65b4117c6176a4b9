package com.xg.roomba.cloud.command.receive;

import com.velrivik.lib.mina.socket.ReceiveDataCallback;

/**
 * 处理响应数据接口
 */
public interface IProcessPayload extends ReceiveDataCallback {

    /**
     * 处理响应数据
     */
    void progressMessage(ICommandReceive receive);

    /**
     * 设置回调
     */
    void setPayloadCallback(ReceiveCommandCallback payloadCallback);

}
