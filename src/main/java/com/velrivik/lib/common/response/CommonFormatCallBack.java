/*
 * Ties an HTTP result callback to a BaseViewModel. Either outcome hides the loading indicator, and
 * a failure also shows a toast whose text CloudErrorDes builds from the error code and message.
 */
package com.velrivik.lib.common.response;

import com.velrivik.lib.common.base.BaseViewModel;
import com.velrivik.lib.common.constant.CloudErrorDes;
import com.velrivik.lib.httplib.http.IHttpBaseTask;
import com.xg.roomba.cloud.api.HttpFormatCallback;

public class CommonFormatCallBack<T> extends HttpFormatCallback<T> {
    private BaseViewModel vm;

    public CommonFormatCallBack(BaseViewModel vm) {
        this.vm = vm;
    }


    @Override
    public void onSuccess(IHttpBaseTask task, T data) {
        // The returned data is not used here; only the loading state is cleared.
        vm.showLoading(false);
    }

    @Override
    public void onFailure(IHttpBaseTask task, int code, String msg) {
        vm.showLoading(false);
        vm.showToast(CloudErrorDes.instance().getErrorDes(code, msg));
    }
}
