/*
 * Loads the user's shipping addresses by fetching the whole user profile and publishing its area
 * list as the list data inherited from BaseListViewModel.
 */
package com.xg.roomba.user.viewmodel.personalcenter;

import com.velrivik.lib.common.base.BaseListViewModel;
import com.velrivik.lib.common.response.CommonFormatCallBack;
import com.velrivik.lib.httplib.http.IHttpBaseTask;
import com.xg.roomba.cloud.api.impl.TBSdkManager;
import com.xg.roomba.cloud.entity.ShippingAddress;
import com.xg.roomba.cloud.entity.TBUser;

public class AddressListViewModel extends BaseListViewModel<ShippingAddress> {

    public void getUserInfo(){
        showLoading(true);
        TBSdkManager.getTBUserManager().
                getUserInfo(new CommonFormatCallBack<TBUser>(this){
                    @Override
                    public void onSuccess(IHttpBaseTask tbHttpTask, TBUser data) {
                        super.onSuccess(tbHttpTask, data);
                        // The addresses come from getAreaList on the user record, not from a
                        // separate address request.
                        listData.postValue(data.getAreaList());
                    }
                });
    }
}
