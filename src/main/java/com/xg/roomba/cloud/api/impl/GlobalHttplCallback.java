/*
 * Tracks the outcome of the HTTP tasks reported to it and reacts to the JSON "status" field of
 * each reply. Status 0 goes to the task's format callback. If that task was the token refresh, the
 * tasks queued in mTaskList are replayed with the new token. Status 17 queues the task and asks
 * the user manager for a new token; if the refresh request itself gets 17, the user is kicked
 * instead. Status 49 kicks the user, and 50 clears the queue and reports account deletion. After
 * release, every callback returns without acting.
 */
package com.xg.roomba.cloud.api.impl;

import com.velrivik.lib.httplib.base.HttpGlobalCallback;
import com.velrivik.lib.httplib.http.IHttpBaseTask;
import com.xg.roomba.cloud.api.AccountDelCallback;
import com.xg.roomba.cloud.api.AccountKickCallback;
import com.xg.roomba.cloud.constant.HttpUrl;
import com.xg.roomba.cloud.key.KeyCache;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class GlobalHttplCallback implements HttpGlobalCallback {
    //等待执行的队列
    private List<IHttpBaseTask> mTaskList = new ArrayList<>();
    private AccountKickCallback kickCallback;
    private AccountDelCallback delCallback;
    private boolean init = true ;

    public GlobalHttplCallback() {
    }
    public void release(){
        init = false ;
        mTaskList.clear();
    }
    public void setDelCallback(AccountDelCallback delCallback) {
        this.delCallback = delCallback;
    }

    public void setKickCallback(AccountKickCallback kickCallback) {
        this.kickCallback = kickCallback;
    }

    @Override
    public void onFailure(IHttpBaseTask task, int errNo, String strMsg) {
        if (!init) {
            mTaskList.clear();
            return;
        }
        // A failed token refresh means the session cannot be renewed, so the user is logged out.
        // Failures of other requests are left to the task itself.
        if (task.getUrl().contains(HttpUrl.REFRESH_ACCESS_TOKEN)) {
            doKikt(errNo, strMsg);
        }
    }

    @Override
    public void onSuccess(IHttpBaseTask task, String response) {
        if (!init) {
            return;
        }
        try {
            JSONObject object = new JSONObject(response);
            int status = object.optInt("status");
            if (0 == status) {
                if (null != task.getFormatCallback()) {
                    task.getFormatCallback().onFormatData(task, response);
                }
                if (null != task.getUrl()
                        && task.getUrl().contains(HttpUrl.REFRESH_ACCESS_TOKEN)) {
                    handleCacheTasks();
                }
            } else if (17 == status) {
                // token失效：刷新token的请求本身失败则踢下线，否则缓存请求并刷新token
                if (task.getUrl().contains(HttpUrl.REFRESH_ACCESS_TOKEN)) {
                    doKikt(status, "");
                } else {
                    // The task waits here until the refresh reply arrives with status 0, which
                    // reaches the branch above and triggers handleCacheTasks.
                    mTaskList.add(task);
                    TBSdkManager.getTBUserManager().refreshToken();
                }
            } else if (49 == status) {
                doKikt(status, object.optString("message"));
            } else if (50 == status) {
                mTaskList.clear();
                if (null != delCallback) {
                    delCallback.onAccountDel(object.optString("message"));
                }
            } else {
                if (null != task.getFormatCallback()) {
                    task.getFormatCallback().onFormatData(task, response);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFormatData(IHttpBaseTask task, String strResult) {

    }

    /**
     * 执行在等待队列中得http请求
     */
    private void handleCacheTasks() {
        //使用新的token访问
        for (IHttpBaseTask task : mTaskList) {
            Map<String, String> headMap = task.getHeads();
            // The header is overwritten before execution so the replayed request carries the
            // refreshed token rather than the one that was rejected.
            headMap.put(HttpUrl.PARAM_AUTHORIZATION, TBSdkManager.getTBUserManager().getToken());
            task.executeAction();
        }
        // Clearing after the loop leaves an empty queue, so each task is replayed only once per
        // refresh.
        mTaskList.clear();
    }

    /**
     * 清楚数据并踢下线
     *
     * @param status
     * @param message
     */
     void doKikt(int status, String message) {
        // The queue is emptied first so requests made with the revoked session are never replayed.
        // Then the cloud session, stored login data and cached keys are cleared before the
        // listener is told.
        mTaskList.clear();
        TBSdkManager.getTbCloudManager().cloudLogout();
        TBSdkManager.getTBUserManager().clearLoginData();
        KeyCache.instance().clearAll();
        if (null != kickCallback) {
            kickCallback.onAccountKick(status, message);
        }
    }
}
