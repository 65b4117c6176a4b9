/*
 * Loads pages of the user's repair orders into the list inherited from BaseListViewModel, and
 * opens a customer-service chat for the current user. The one-argument loadListData loads without
 * the loading indicator. The two-argument form lets a screen choose whether to show it.
 */
package com.xg.roomba.maintain.viewmodel;

import android.content.Context;
import android.text.TextUtils;

import cn.xiaoneng.uiapi.Ntalker;

import com.velrivik.lib.common.base.BaseListViewModel;
import com.velrivik.lib.common.response.CommonPageDataCallBack;
import com.velrivik.lib.httplib.http.IHttpBaseTask;
import com.xg.roomba.cloud.api.impl.TBSdkManager;
import com.xg.roomba.cloud.entity.MaintainOrder;
import com.xg.roomba.cloud.entity.MaintainOrderRequest;

import java.util.List;

public class MaintainListViewModel extends BaseListViewModel<MaintainOrder> {
    @Override
    public void loadListData(int pageNo) {
        loadListData(pageNo, false);
    }

    public void loadListData(int pageNo, boolean isShowLoading) {
        showLoading(isShowLoading);
        MaintainOrderRequest request = new MaintainOrderRequest();
        request.setPageNo(pageNo);
        // The page size comes from the base class, so paging stays consistent with how the base
        // class counts pages.
        request.setPageSize(getPageSize());
        TBSdkManager.getTBUserManager().loadMaintainList(request, new CommonPageDataCallBack<MaintainOrder>(this) {
            @Override
            public void onSuccess(IHttpBaseTask task, int totalCount, List<MaintainOrder> response) {
                super.onSuccess(task, totalCount, response);
                // postValue can be called from any thread, and the posted value holds only this
                // page's items.
                listData.postValue(response);
            }
        });
    }

    public void startChat(Context context){
        String userId = TBSdkManager.getTBUserManager().getUserName();
        String totalPhone = TBSdkManager.getTBUserManager().getPhone();
        // The phone number is used as the user id when no user name is set, and it is always the
        // first login argument.
        if (TextUtils.isEmpty(userId)){
            userId = totalPhone;
        }
        // Login runs before every chat start, so the chat opens under the current account.
        Ntalker.getBaseInstance().login(totalPhone, userId, 0);
        Ntalker.getBaseInstance().startChat(context, "YOUR_NTALKER_SETTING_ID", "YOUR_NTALKER_SITE_ID", null);
    }

}
