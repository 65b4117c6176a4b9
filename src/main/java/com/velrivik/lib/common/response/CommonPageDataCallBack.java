/*
 * Paged counterpart for list view models. Success hides loading and stores the server's total
 * count on the view model. Failure hides loading, toasts the CloudErrorDes text for the code and
 * message, and raises the load-failure flag.
 */
package com.velrivik.lib.common.response;

import com.velrivik.lib.common.base.BaseListViewModel;
import com.velrivik.lib.common.constant.CloudErrorDes;
import com.velrivik.lib.httplib.http.IHttpBaseTask;
import com.xg.roomba.cloud.api.HttpPageDataCallback;

import java.util.List;

/**
 * 统一处理
 */
public class CommonPageDataCallBack<D> extends HttpPageDataCallback<D> {
    private BaseListViewModel vm;

    public CommonPageDataCallBack(BaseListViewModel vm) {
        this.vm = vm;
    }

    @Override
    public void onSuccess(IHttpBaseTask task, int total, List<D> data) {
        vm.showLoading(false);
        vm.setTotal(total);
    }

    @Override
    public void onFailure(IHttpBaseTask task, int code, String msg) {
        vm.showLoading(false);
        vm.showToast(CloudErrorDes.instance().getErrorDes(code, msg));
        // Marks the failed load on the view model, apart from the toast, so anything reading
        // getLoadDefeat can react to it.
        vm.getLoadDefeat().setValue(true);
    }


}
