/*
 * Reports third-party login as completion, error or cancel, each with an int type; notClient
 * carries none.
 */
package com.xg.roomba.cloud.api;

import com.xg.roomba.cloud.entity.ThirdLoginBean;

public interface ThirdLoginCallback {
    void onComplete(int type, ThirdLoginBean thirdLoginBean);

    void onError(int type, Throwable error);

    void onCancel(int type);

    /**
     * 未安装client
     */
    void notClient();
}
