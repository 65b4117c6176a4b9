/*
 * Fills one LiveData, voiceAccessGuide, from either of two sources: voiceAccessGuide fetches
 * content by an integer type through the user manager, while userGuide takes the first entry's
 * HTML5 URL from the device manager's guide list. Whichever response arrives last decides the
 * value observers see.
 */
package com.xg.roomba.setting.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.velrivik.lib.common.base.BaseViewModel;
import com.velrivik.lib.common.constant.CloudErrorDes;
import com.velrivik.lib.common.response.CommonFormatCallBack;
import com.velrivik.lib.httplib.http.IHttpBaseTask;
import com.xg.roomba.cloud.api.HttpPageDataCallback2;
import com.xg.roomba.cloud.api.impl.TBSdkManager;
import com.xg.roomba.cloud.entity.UserGuideData;

import java.util.List;

public class VoiceAccessGuideVM extends BaseViewModel {
    private MutableLiveData<String> voiceAccessGuide = new MutableLiveData<>();
    private int type;

    public MutableLiveData<String> getVoiceAccessGuide() {
        return voiceAccessGuide;
    }

    public void voiceAccessGuide(int type) {
        // Stored before the request, so getType reports the last requested type even while the
        // request is in flight or if it fails; it is 0 until the first call.
        this.type = type;
        showLoading(true);
        TBSdkManager.getTBUserManager().voiceAccessGuide(type, new CommonFormatCallBack<String>(this) {
            @Override
            public void onSuccess(IHttpBaseTask task, String content) {
                voiceAccessGuide.setValue(content);
                showLoading(false);
            }
        });
    }

    public void userGuide(String productTypeId, String productCode, String type) {
        TBSdkManager.getTBDeviceManager().getUserGuideList(productTypeId, productCode, "", type, 1, 20, new HttpPageDataCallback2<UserGuideData>() {
            @Override
            public void onSuccess(IHttpBaseTask httpBaseTask, int total, List<UserGuideData> pageData) {
                showLoading(false);
                // An empty list leaves the previous value in place; a null list would throw here.
                if (pageData.size() > 0) {
                    voiceAccessGuide.postValue(pageData.get(0).getHtml5Url());
                }
            }

            @Override
            public void onFailure(IHttpBaseTask httpBaseTask, int code, String msg) {
                showLoading(false);
                showToast(CloudErrorDes.instance().getErrorDes(code, msg));
            }
        });
    }

    public int getType() {
        return type;
    }
}
