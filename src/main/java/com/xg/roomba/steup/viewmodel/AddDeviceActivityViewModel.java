/*
 * Fills the inherited listData with the product categories offered when adding a device, and sets
 * loadDefeat to true on failure. The isUserGuide flag chooses the source, so setUserGuide must be
 * called before loadListData. The page argument is not used.
 */
package com.xg.roomba.steup.viewmodel;

import com.velrivik.lib.common.base.BaseListViewModel;
import com.velrivik.lib.common.response.CommonFormatCallBack;
import com.velrivik.lib.httplib.http.IHttpBaseTask;
import com.xg.roomba.cloud.api.impl.TBSdkManager;
import com.xg.roomba.cloud.entity.TBProductCategory;

import java.util.List;

public class AddDeviceActivityViewModel extends BaseListViewModel<TBProductCategory> {

    private boolean isUserGuide;

    @Override
    public void loadListData(int page) {

        // In guide mode the list comes only from the remote myProductCategoryList request.
        if (isUserGuide) {
            TBSdkManager.getTBDeviceManager().myProductCategoryList(new CommonFormatCallBack<List<TBProductCategory>>(this) {
                @Override
                public void onSuccess(IHttpBaseTask task, List<TBProductCategory> list) {
                    super.onSuccess(task, list);
                    listData.postValue(list);
                }

                @Override
                public void onFailure(IHttpBaseTask task, int errorCode, String message) {
                    loadDefeat.postValue(true);
                }
            });
        } else {
            // Otherwise the local call returns a list at once and also reports through the
            // callback, so observers may receive the list twice.
            List<TBProductCategory> productCategory = TBSdkManager.getTBDeviceManager().localProductCategoryList(new CommonFormatCallBack<List<TBProductCategory>>(this) {
                @Override
                public void onSuccess(IHttpBaseTask task, List<TBProductCategory> list) {
                    super.onSuccess(task, list);
                    listData.postValue(list);
                }

                @Override
                public void onFailure(IHttpBaseTask task, int errorCode, String message) {
                    super.onFailure(task, errorCode, message);
                    loadDefeat.postValue(true);
                }
            });
            // The direct result is posted only when it is non-empty; a null or empty result is
            // left to the callback.
            if (productCategory != null && !productCategory.isEmpty()) {
                listData.postValue(productCategory);
            }
        }
    }

    public void setUserGuide(boolean userGuide) {
        isUserGuide = userGuide;
    }
}
