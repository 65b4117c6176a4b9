/*
 * Backs the repair-order detail screen with three separate server calls, each publishing to its
 * own LiveData. One loads the progress log together with the sales-repair info. One looks up the
 * order by its outer number. One requests a parts purchase and returns a payment link. No call
 * reads another's result.
 */
package com.xg.roomba.maintain.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.google.gson.JsonObject;
import com.velrivik.lib.common.base.BaseViewModel;
import com.velrivik.lib.common.constant.CloudErrorDes;
import com.velrivik.lib.common.response.CommonFormatCallBack;
import com.velrivik.lib.httplib.http.IHttpBaseTask;
import com.xg.roomba.cloud.api.HttpPageDataCallback;
import com.xg.roomba.cloud.api.impl.TBSdkManager;
import com.xg.roomba.cloud.entity.MaintainOrder;
import com.xg.roomba.cloud.entity.MaintainOrderRequest;
import com.xg.roomba.cloud.entity.MaintainProcess;
import com.xg.roomba.cloud.entity.MaintainProcessList;
import com.xg.roomba.cloud.entity.MaintainSalesRepairInfoBean;

import java.util.List;

public class MaintainDetailViewModel extends BaseViewModel {
    private MutableLiveData<MaintainOrder> maintainOrder = new MutableLiveData<>();
    private MutableLiveData<String> purchaseResult = new MutableLiveData<>();
    private MutableLiveData<MaintainSalesRepairInfoBean> salesRepairInfoBean = new MutableLiveData<>();
    private MutableLiveData<List<MaintainProcess>> listMaintainProcess = new MutableLiveData<>();

    public MutableLiveData<String> getPurchaseResult() {
        return purchaseResult;
    }

    public MutableLiveData<MaintainSalesRepairInfoBean> getSalesRepairInfoBean() {
        return salesRepairInfoBean;
    }

    public MutableLiveData<MaintainOrder> getMaintainOrder() {
        return maintainOrder;
    }

    public MutableLiveData<List<MaintainProcess>> getListMaintainProcess() {
        return listMaintainProcess;
    }

    public void getMaintainDetail(String repairLogId, String productCategoryId) {
        showLoading(true);
        TBSdkManager.getTBUserManager().loadMaintainProcessList(repairLogId, productCategoryId, new CommonFormatCallBack<MaintainProcessList>(this) {
            @Override
            public void onSuccess(IHttpBaseTask task, MaintainProcessList response) {
                super.onSuccess(task, response);
                // Both values come from one response and are published one after the other, with
                // the log published as received and no sorting or filtering.
                getListMaintainProcess().setValue(response.getRepair_log_list());
                getSalesRepairInfoBean().setValue(response.getSales_repair_info());
            }

            @Override
            public void onFailure(IHttpBaseTask task, int resultCode, String msg) {
                // Only the base callback's failure handling runs, and neither LiveData changes.
                super.onFailure(task, resultCode, msg);
            }
        });
    }

    public void getMaintainData(String maintainId) {
        showLoading(true);
        // The lookup filters by outer number alone, without paging fields, and only the first
        // match is used.
        MaintainOrderRequest request = new MaintainOrderRequest();
        //报修信息获取
        request.setOuterNo(maintainId);

        // This callback is not bound to the view model, so both branches hide the loading
        // indicator themselves.
        TBSdkManager.getTBUserManager().loadMaintainList(request, new HttpPageDataCallback<MaintainOrder>() {
            @Override
            public void onSuccess(IHttpBaseTask task, int resultCode, List<MaintainOrder> response) {
                showLoading(false);
                // An empty result leaves maintainOrder unchanged and shows no message.
                if (response.size() > 0) {
                    getMaintainOrder().setValue(response.get(0));
                }
            }

            @Override
            public void onFailure(IHttpBaseTask task, int resultCode, String msg) {
                showLoading(false);
                // The result code and the server message are turned into user-facing text before
                // being shown.
                showToast(CloudErrorDes.instance().getErrorDes(resultCode, msg));
            }
        });


    }

    /**
     * 维修 配件购买
     */
    public void repairPurchase(String repairLogId, String productCategoryId, String repair_list) {
        showLoading(true);
        TBSdkManager.getTBUserManager().repairPurchase(repairLogId, productCategoryId, repair_list, new CommonFormatCallBack<JsonObject>(this) {
            @Override
            public void onSuccess(IHttpBaseTask task, JsonObject response) {
                super.onSuccess(task, response);
                // The link is read from data.response.gourl: {"data":{"response":{"gourl":"u"}}}
                // yields "u". Any missing key leaves it as "".
                String repairPurchaseUrl = "";
                if (response.has("data")) {
                    // getAsJsonObject throws if "data" or "response" exists but is not a JSON
                    // object; only missing keys fall back to "".
                    JsonObject data = response.get("data").getAsJsonObject();
                    if (data.has("response")) {
                        JsonObject resp = data.get("response").getAsJsonObject();
                        if (resp.has("gourl")) {
                            repairPurchaseUrl = resp.get("gourl").getAsString();
                        }
                    }
                }
                getPurchaseResult().setValue(repairPurchaseUrl);
            }

            @Override
            public void onFailure(IHttpBaseTask task, int resultCode, String msg) {
                super.onFailure(task, resultCode, msg);
                // Failure also publishes "", which looks the same as a success without a link.
                getPurchaseResult().setValue("");
            }
        });
    }

}
