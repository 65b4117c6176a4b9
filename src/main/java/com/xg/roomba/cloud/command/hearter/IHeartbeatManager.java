package com.xg.roomba.cloud.command.hearter;

/**
 * 心跳管理接口
 */
public interface IHeartbeatManager {
    /**
     * 启动心跳管理
     */
    void start(String uid);


    /**
     * 停止心跳管理
     */
    void stop();


    /**
     * 更新节点心跳数量
     */
    boolean updateCount(String ip, int port, int result);


}
