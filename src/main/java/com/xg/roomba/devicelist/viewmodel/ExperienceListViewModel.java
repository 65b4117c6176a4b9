/*
 * Fetches the virtual experience list, gives each entry a status derived from the current time,
 * and publishes the list; it also deletes an experience by id and reports success through its own
 * LiveData. Both requests use a CommonFormatCallBack bound to this ViewModel, and each override
 * calls super first.
 */
package com.xg.roomba.devicelist.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.google.gson.JsonObject;
import com.velrivik.lib.common.base.BaseListViewModel;
import com.velrivik.lib.common.response.CommonFormatCallBack;
import com.velrivik.lib.httplib.http.IHttpBaseTask;
import com.xg.roomba.cloud.api.impl.TBSdkManager;
import com.xg.roomba.cloud.entity.VirtualE;

import java.util.List;

public class ExperienceListViewModel extends BaseListViewModel<VirtualE> {

    private MutableLiveData<Boolean> deleteExperienceResult = new MutableLiveData<>();

    public MutableLiveData<Boolean> getDeleteExperienceResult() {
        return deleteExperienceResult;
    }

    @Override
    public void loadListData(int index) {
        TBSdkManager.getTBDeviceManager().getVirtualExperienceList(new CommonFormatCallBack<List<VirtualE>>(this) {
            @Override
            public void onSuccess(IHttpBaseTask iHttpBaseTask, List<VirtualE> virtualEList) {
                super.onSuccess(iHttpBaseTask, virtualEList);
                // A null list returns early, so listData keeps its previous value and no status is
                // computed.
                if (virtualEList == null) {
                    return;
                }
                long curTime = getTimestamp();
                long startTime, endTime;
                for (VirtualE virtualE : virtualEList) {
                    startTime = virtualE.getStartMillTime();
                    endTime = virtualE.getEndMillTime();
                    // Both ends of the window are inclusive: with start 1000 and end 2000, a time
                    // of 999 gives 0, 1000 or 2000 give 1, and 2001 gives 2.
                    if (curTime < startTime) {
                        virtualE.setStatus(0);//未开始
                    } else if (curTime >= startTime && curTime <= endTime) {
                        virtualE.setStatus(1);//进行中
                    } else {
                        virtualE.setStatus(2);//已结束
                    }
                }

                listData.setValue(virtualEList);
            }

            @Override
            public void onFailure(IHttpBaseTask iHttpBaseTask, int errorno, String msg) {
                super.onFailure(iHttpBaseTask, errorno, msg);
                // Flags the failed load so the list screen can show its failure state.
                ExperienceListViewModel.this.getLoadDefeat().setValue(true);
            }
        });
    }


    public void deleteExperience(String virtualId) {

        showLoading(true);
        TBSdkManager.getTBDeviceManager().deleteVirtualExperience(virtualId, new CommonFormatCallBack<JsonObject>(this) {
            @Override
            public void onSuccess(IHttpBaseTask iHttpBaseTask, JsonObject jsonObject) {
                super.onSuccess(iHttpBaseTask, jsonObject);
                // Only success sets this; there is no failure override, so a failed delete leaves
                // the value untouched.
                getDeleteExperienceResult().setValue(true);
            }
        });
    }

}
