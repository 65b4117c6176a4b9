/*
 * Backs a paged list of the messages of one device. loadListData fetches a page of that device's
 * messages and publishes it in the list LiveData. deleteMessage removes messages and reports
 * success through deleteResult. setDeviceId should be called before loading, because otherwise the
 * stored id is still null when it is passed to the request.
 */
package com.xg.roomba.message.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.google.gson.JsonObject;
import com.velrivik.lib.common.base.BaseListViewModel;
import com.velrivik.lib.common.response.CommonFormatCallBack;
import com.velrivik.lib.common.response.CommonPageDataCallBack;
import com.velrivik.lib.httplib.http.IHttpBaseTask;
import com.xg.roomba.cloud.api.impl.TBSdkManager;
import com.xg.roomba.cloud.entity.Message;

import java.util.List;

public class DeviceMessageViewModel extends BaseListViewModel<Message> {

    /**
     * Device whose messages are listed; only loadListData reads it, since deleteMessage takes its
     * own id argument.
     */
    private String deviceId;

    private MutableLiveData<Boolean> deleteResult = new MutableLiveData<>();

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public MutableLiveData<Boolean> getDeleteResult() {
        return deleteResult;
    }

    @Override
    public void loadListData(int pageNo) {
        super.loadListData(pageNo);
        // Pages have the size the list screen expects. Here the size comes before pageNo, the same
        // order as the mall list.
        TBSdkManager.getTBUserManager().getDeviceMessage(deviceId, getPageSize(), pageNo, new CommonPageDataCallBack<Message>(this) {
            @Override
            public void onSuccess(IHttpBaseTask iHttpBaseTask, int page, List<Message> content) {
                super.onSuccess(iHttpBaseTask, page, content);
                // Each success sets only this page's items; earlier pages are not combined with it
                // here.
                getListData().setValue(content);
            }
        });
    }

    /**
     * The device id is taken as an argument and can differ from the stored deviceId. Success posts
     * true, and this method posts nothing on failure.
     */
    public void deleteMessage(int messageType, List<String> messageIds, String deviceId) {
        // Turns the loading indicator on before the request; this method never turns it off
        // itself.
        showLoading(true);
        TBSdkManager.getTBUserManager().deleteMessage(messageType, messageIds, deviceId, new CommonFormatCallBack<JsonObject>(this) {
            @Override
            public void onSuccess(IHttpBaseTask iHttpBaseTask, JsonObject jsonObject) {
                super.onSuccess(iHttpBaseTask, jsonObject);
                getDeleteResult().setValue(true);
            }
        });
    }
}
