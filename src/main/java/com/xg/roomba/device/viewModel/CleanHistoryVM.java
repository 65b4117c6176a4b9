/*
 * Pages through the cleaning-history list for one device and keeps the device's cleaning
 * statistics up to date. Callers start with loadListData(deviceId, pageIndex), which stores the
 * device id and shows loading. Every later page load, including refreshes, re-queries the
 * statistics and requests a page of 20 records, posting the page to the inherited listData or
 * flagging loadDefeat on failure. Renaming a record reloads page 1 quietly on success.
 */
package com.xg.roomba.device.viewModel;

import androidx.lifecycle.MutableLiveData;

import com.google.gson.JsonObject;
import com.velrivik.lib.common.base.BaseListViewModel;
import com.velrivik.lib.httplib.http.IHttpBaseTask;
import com.xg.roomba.cloud.api.HttpFormatCallback;
import com.xg.roomba.cloud.api.HttpPageDataCallback;
import com.xg.roomba.cloud.api.impl.TBSdkManager;
import com.xg.roomba.cloud.entity.CleanHistoryData;
import com.xg.roomba.cloud.entity.CleanStatistics;

import java.util.List;

/**
 * 清洗历史页面
 */
public class CleanHistoryVM extends BaseListViewModel<CleanHistoryData> {

    /**
     * Set only by loadListData(String, int); the other overloads reuse the last stored id, which
     * is null before that first call.
     */
    private String mDeviceId;
    protected MutableLiveData<CleanStatistics> cleanStatistics = new MutableLiveData<>();

    public MutableLiveData<CleanStatistics> getCleanStatistics() {
        return cleanStatistics;
    }

    /**
     * Calls the base implementation first, then issues the statistics and list requests, so both
     * are refreshed together.
     */
    @Override
    public void loadListData(int pageIndex) {
        super.loadListData(pageIndex);
        // Statistics are fetched again on every page load, not only for the first page.
        queryCleanStatistics(mDeviceId);
        // Page size is fixed at 20; the total count passed to onSuccess is not used.
        TBSdkManager.getTBDeviceManager().queryCleanHistoryList(mDeviceId, pageIndex, 20,
                new HttpPageDataCallback<CleanHistoryData>() {
                    @Override
                    public void onSuccess(IHttpBaseTask task, int total, List<CleanHistoryData> data) {
                        showLoading(false);
                        listData.postValue(data);
                    }

                    @Override
                    public void onFailure(IHttpBaseTask task, int code, String error) {
                        showLoading(false);
                        showCloudError(code, error);
                        // Signals the failed page load to observers, in addition to the error
                        // shown just above.
                        getLoadDefeat().postValue(true);
                    }
                });
    }

    /**
     * 请求数据
     */
    public void loadListData(String deviceId, int pageIndex) {
        // Stores the id before loading, because the no-id overloads read mDeviceId.
        this.mDeviceId = deviceId;
        loadListData(pageIndex, true);
    }

    /**
     * 请求数据
     */
    public void loadListData(int pageIndex, boolean show) {
        // Passing true shows the indicator; passing false hides it, so a quiet refresh also clears
        // an indicator left on by an earlier call.
        showLoading(show);
        loadListData(pageIndex);
    }

    /**
     * 查询清洗统计数据
     */
    public void queryCleanStatistics(String deviceId) {
        // Does not touch the loading indicator; a failure only shows the cloud error.
        TBSdkManager.getTBDeviceManager().queryCleanStatistics(deviceId, new HttpFormatCallback<CleanStatistics>() {
            @Override
            public void onSuccess(IHttpBaseTask task, CleanStatistics data) {
                getCleanStatistics().setValue(data);
            }

            @Override
            public void onFailure(IHttpBaseTask task, int code, String error) {
                showCloudError(code, error);
            }
        });
    }

    /**
     * 修改归档名称
     */
    public void modifyCollectionName(String collectionId, String collectionName) {
        showLoading(true);
        TBSdkManager.getTBDeviceManager().recordCollectionNameUpdate(collectionId, collectionName, new HttpFormatCallback<JsonObject>() {
            // Reloads page 1 with show set to false, which hides the indicator turned on above and
            // refreshes both the list and the statistics.
            @Override
            public void onSuccess(IHttpBaseTask task, JsonObject data) {
                //刷新数据
                loadListData(1,false);
            }

            @Override
            public void onFailure(IHttpBaseTask task, int code, String error) {
                showLoading(false);
                showCloudError(code, error);
            }
        });
    }
}
