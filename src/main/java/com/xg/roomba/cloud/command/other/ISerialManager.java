package com.xg.roomba.cloud.command.other;

/**
 * 序列号管理接口
 */
public interface ISerialManager {


    /**
     * 更新序列号
     */
    void updateSerial(String serial);

    /**
     * 获取序列号
     */
    String getSerial();
}
