/*
 * Backs the device share message list and the actions on its entries. loadListData pulls pages of
 * share records into the list LiveData. The owner side can delete one invite or clear all of them,
 * and the receiving side can delete its invite or accept it. Each action reports through its own
 * Boolean LiveData, so a screen observes the one that matches its action. Only acceptance also
 * reports failure, as false.
 */
package com.xg.roomba.message.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.google.gson.JsonObject;
import com.velrivik.lib.common.base.BaseListViewModel;
import com.velrivik.lib.common.response.CommonFormatCallBack;
import com.velrivik.lib.common.response.CommonPageDataCallBack;
import com.velrivik.lib.httplib.http.IHttpBaseTask;
import com.xg.roomba.cloud.api.impl.TBSdkManager;
import com.xg.roomba.cloud.entity.DeviceShare;

import java.util.List;

/**
 * 设备分享消息
 */
public class DeviceShareMessageViewModel extends BaseListViewModel<DeviceShare> {

    /**
     * Set to true after the owner account deletes one share invite.
     */
    private MutableLiveData<Boolean> managerDeleteResult = new MutableLiveData<>();

    /**
     * Set to true after the owner clears all shares at once.
     */
    private MutableLiveData<Boolean> oneKeyClearResult = new MutableLiveData<>();

    /**
     * Set to true after the receiving account deletes an invite sent to it.
     */
    private MutableLiveData<Boolean> sharedUserDeleteResult = new MutableLiveData<>();

    /**
     * Holds true when acceptance succeeds and false when the request fails, so observers can tell
     * the two outcomes apart.
     */
    private MutableLiveData<Boolean> acceptInviteResult = new MutableLiveData<>();

    public MutableLiveData<Boolean> getManagerDeleteResult() {
        return managerDeleteResult;
    }

    public MutableLiveData<Boolean> getOneKeyClearResult() {
        return oneKeyClearResult;
    }

    public MutableLiveData<Boolean> getSharedUserDeleteResult() {
        return sharedUserDeleteResult;
    }

    public MutableLiveData<Boolean> getAcceptInviteResult() {
        return acceptInviteResult;
    }

    @Override
    public void loadListData(int pageNo) {
        super.loadListData(pageNo);
        // The argument order here is page then size (pageNo, getPageSize()), the reverse of the other
        // two message lists. Keep it when editing.
        TBSdkManager.getTBUserManager().loadDeviceShareList(pageNo, getPageSize(), new CommonPageDataCallBack<DeviceShare>(this) {
            @Override
            public void onSuccess(IHttpBaseTask iHttpBaseTask, int page, List<DeviceShare> content) {
                super.onSuccess(iHttpBaseTask, page, content);
                // Replaces the list value with this page's items only.
                getListData().setValue(content);
            }
        });
    }

    /**
     * 主账号删除分享邀请记录
     */
    public void managerDeleteShareInvite(String shareId) {
        showLoading(true);
        TBSdkManager.getTBUserManager().managerDeleteShare(shareId, new CommonFormatCallBack<JsonObject>(this) {
            @Override
            public void onSuccess(IHttpBaseTask iHttpBaseTask, JsonObject jsonObject) {
                super.onSuccess(iHttpBaseTask, jsonObject);
                getManagerDeleteResult().setValue(true);
            }
        });
    }

    /**
     * 主账号一键清空分享
     */
    public void oneKeyClearInvite() {
        showLoading(true);
        // Takes no share id because the request clears every share rather than one record.
        TBSdkManager.getTBUserManager().onKeyClearShare(new CommonFormatCallBack<JsonObject>(this) {
            @Override
            public void onSuccess(IHttpBaseTask iHttpBaseTask, JsonObject jsonObject) {
                super.onSuccess(iHttpBaseTask, jsonObject);
                getOneKeyClearResult().setValue(true);
            }
        });
    }

    /**
     * 接收分享邀请账号删除邀请
     */
    public void sharedUserDeleteInvite(String shareId) {
        showLoading(true);
        TBSdkManager.getTBUserManager().sharedUserDeleteInvite(shareId, new CommonFormatCallBack<JsonObject>(this) {
            @Override
            public void onSuccess(IHttpBaseTask iHttpBaseTask, JsonObject jsonObject) {
                super.onSuccess(iHttpBaseTask, jsonObject);
                getSharedUserDeleteResult().setValue(true);
            }
        });
    }

    /**
     * 接受设备共享邀请
     */
    public void acceptInvite(String shareId) {
        // Unlike the other three actions, no loading indicator is turned on first. The second
        // argument is always the fixed value 1.
        TBSdkManager.getTBDeviceManager().acceptShareDevice(shareId, 1, new CommonFormatCallBack<JsonObject>(this) {
            @Override
            public void onSuccess(IHttpBaseTask iHttpBaseTask, JsonObject jsonObject) {
                super.onSuccess(iHttpBaseTask, jsonObject);
                getAcceptInviteResult().setValue(true);
            }

            @Override
            public void onFailure(IHttpBaseTask iHttpBaseTask, int errorCode, String errorMessage) {
                // The base failure handling runs first, and then false is posted so observers
                // learn that the request failed.
                super.onFailure(iHttpBaseTask, errorCode, errorMessage);
                getAcceptInviteResult().setValue(false);
            }
        });
    }
}
