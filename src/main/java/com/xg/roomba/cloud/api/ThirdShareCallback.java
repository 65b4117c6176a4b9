/*
 * Has the same four outcomes as ThirdLoginCallback, but completion carries a HashMap of parameters
 * instead of a bean.
 */
package com.xg.roomba.cloud.api;

import java.util.HashMap;

public interface ThirdShareCallback {
    void onComplete(int type, HashMap<String, Object> params);

    void onError(int type, Throwable error);

    void onCancel(int type);

    /**
     * 未安装client
     */
    void notClient();
}
