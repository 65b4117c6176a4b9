package com.xg.roomba.cloud.api;

import org.json.JSONObject;

/**
 * One-shot result of a command: the status and data from the server reply.
 */
public interface CmdSimpleCallback {
    /**
     * 服务器回调
     *
     * @param status 状态
     * @param data   data 数据
     */
    void onResult(int status, JSONObject data);
}
