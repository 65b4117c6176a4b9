/*
 * Backs the mall message list. loadListData fetches pages of mall messages, passing the page size
 * before the page number, and writes each page into listData. deleteMessage removes messages of
 * one type and posts true to deleteResult on success.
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

/**
 * 商城消息
 */
public class MallMessageViewModel extends BaseListViewModel<Message> {

    private MutableLiveData<Boolean> deleteResult = new MutableLiveData<>();

    public MutableLiveData<Boolean> getDeleteResult() {
        return deleteResult;
    }

    @Override
    public void loadListData(int pageNo) {
        super.loadListData(pageNo);
        TBSdkManager.getTBUserManager().getMallMessage(getPageSize(), pageNo, new CommonPageDataCallBack<Message>(this) {
            @Override
            public void onSuccess(IHttpBaseTask iHttpBaseTask, int page, List<Message> content) {
                super.onSuccess(iHttpBaseTask, page, content);
                // Each success replaces the value with this page's items only.
                listData.setValue(content);
            }
        });
    }

    public void deleteMessage(int messageType, List<String> messageIds) {
        // The loading indicator goes on before the request and is not turned off in this method.
        showLoading(true);
        // Passes null in the place where the device list passes a device id.
        TBSdkManager.getTBUserManager().deleteMessage(messageType, messageIds, null, new CommonFormatCallBack<JsonObject>(this) {
            @Override
            public void onSuccess(IHttpBaseTask iHttpBaseTask, JsonObject jsonObject) {
                super.onSuccess(iHttpBaseTask, jsonObject);
                getDeleteResult().setValue(true);
            }
        });
    }
}
