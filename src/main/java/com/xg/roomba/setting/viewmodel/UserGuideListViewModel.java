/*
 * Loads guide entries for one product into the list LiveData that BaseListViewModel supplies; init
 * must set the product before loadListData runs, or getProductTypeId is called on null.
 */
package com.xg.roomba.setting.viewmodel;

import com.velrivik.lib.common.base.BaseListViewModel;
import com.velrivik.lib.common.constant.CloudErrorDes;
import com.velrivik.lib.httplib.http.IHttpBaseTask;
import com.xg.roomba.cloud.api.HttpPageDataCallback2;
import com.xg.roomba.cloud.api.impl.TBSdkManager;
import com.xg.roomba.cloud.entity.TBProduct;
import com.xg.roomba.cloud.entity.UserGuideData;

import java.util.List;

public class UserGuideListViewModel extends BaseListViewModel<UserGuideData> {

    private TBProduct tbProduct;

    public void init(TBProduct tbProduct) {
        this.tbProduct = tbProduct;
    }

    @Override
    public void loadListData(int pageNo) {
        // pageNo is not forwarded: every load sends the same literal arguments "", "2001", 1 and
        // 20, so repeated calls produce the same request.
        getUserGuideList(tbProduct.getProductTypeId(), tbProduct.getProductCode());
    }

    public void getUserGuideList(String productTypeId, String productCode) {
        showLoading(true);
        TBSdkManager.getTBDeviceManager().getUserGuideList(productTypeId, productCode, "", "2001", 1, 20, new HttpPageDataCallback2<UserGuideData>() {
            @Override
            public void onSuccess(IHttpBaseTask httpBaseTask, int total, List<UserGuideData> pageData) {
                showLoading(false);
                listData.postValue(pageData);
            }

            @Override
            public void onFailure(IHttpBaseTask httpBaseTask, int code, String msg) {
                showLoading(false);
                // Posting null rather than keeping the old list tells observers the load ended
                // without data.
                listData.postValue(null);
                showToast(CloudErrorDes.instance().getErrorDes(code, msg));
            }
        });
    }
}
