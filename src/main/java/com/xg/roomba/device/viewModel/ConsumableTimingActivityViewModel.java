/*
 * Backs the consumable-life screen for one device. init resolves the device and creates the
 * data-point list. After that, getConsumableList loads the device's consumables, materialReset
 * writes zero to one consumable's data point, and buyAddress fetches a purchase link for an
 * article number. Results go to three LiveData: the list, the entity just reset, and the link
 * string. The two HTTP calls pass this view model to CommonFormatCallBack and call its onSuccess
 * before posting, while the reset hides loading in its own callback.
 */
package com.xg.roomba.device.viewModel;

import androidx.lifecycle.MutableLiveData;

import com.velrivik.lib.common.base.BaseViewModel;
import com.velrivik.lib.common.response.CommonFormatCallBack;
import com.velrivik.lib.httplib.http.IHttpBaseTask;
import com.velrivik.lib.itv.DataTypeEnum;
import com.velrivik.lib.itv.TBAttribute;
import com.xg.roomba.cloud.api.CmdSimpleCallback;
import com.xg.roomba.cloud.api.impl.TBSdkManager;
import com.xg.roomba.cloud.entity.MaterialEntity;
import com.xg.roomba.cloud.entity.TBDevice;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 耗材寿命页面
 */
public class ConsumableTimingActivityViewModel extends BaseViewModel {
    private TBDevice mTBDevice;
    /**
     * Posts back the same entity that was passed to materialReset, and only when the device
     * reports resultCode 0.
     */
    private MutableLiveData<MaterialEntity> mResetValue = new MutableLiveData<>();
    private MutableLiveData<List<MaterialEntity>> mConsumableListValue = new MutableLiveData<>();
    private MutableLiveData<String> mBuyAddressValue = new MutableLiveData<>();

    /**
     * Created in init and reused for each reset; it is cleared before each use.
     */
    private List<TBAttribute> dataPoint;

    public MutableLiveData<MaterialEntity> resetValue() {
        return mResetValue;
    }

    public MutableLiveData<List<MaterialEntity>> consumableListValue() {
        return mConsumableListValue;
    }

    public MutableLiveData<String> buyAddressValue() {
        return mBuyAddressValue;
    }

    /**
     * Must run before the other methods, because each of them reads mTBDevice or dataPoint.
     */
    public void init(String deviceId) {
        mTBDevice = TBSdkManager.getTBDeviceManager().getDeviceByDeviceId(deviceId);
        dataPoint = new ArrayList<>();
    }


    public void getConsumableList() {
        showLoading(true);
        // Queries by the resolved device's id, not by the id string given to init.
        TBSdkManager.getTBDeviceManager().materialListDevice(mTBDevice.getDeviceId(), new CommonFormatCallBack<List<MaterialEntity>>(this) {
            @Override
            public void onSuccess(IHttpBaseTask task, List<MaterialEntity> data) {
                super.onSuccess(task, data);
                mConsumableListValue.postValue(data);
            }
        });
    }

    /**
     * 耗材重置
     */
    public void materialReset(MaterialEntity entity) {
        showLoading(true);
        dataPoint.clear();
        // One BYTE point with value 0 at the entity's item index, e.g. item index 30 sends
        // attribute 30 = 0.
        dataPoint.add(TBAttribute.newTBAttribute(entity.getItemIndex(), DataTypeEnum.BYTE, 0));
        TBSdkManager.getTbCloudManager().sendDataPoint(mTBDevice, dataPoint, new CmdSimpleCallback() {
            @Override
            public void onResult(int resultCode, JSONObject msg) {
                // Loading is hidden on both outcomes, but a failure posts nothing, so observers
                // see no change.
                showLoading(false);
                if (resultCode == 0) {
                    mResetValue.postValue(entity);
                }
            }
        });
    }

    // 购买耗材，首先获取链接
    public void buyAddress(MaterialEntity entity) {
        showLoading(true);
        // The link is looked up by the entity's article number and posted as the raw string
        // returned.
        TBSdkManager.getTBUserManager().mall(entity.getArtNo(), new CommonFormatCallBack<String>(this){
            @Override
            public void onSuccess(IHttpBaseTask task, String data) {
                super.onSuccess(task, data);
                mBuyAddressValue.postValue(data);
            }
        });
    }

    /**
     * Leaves the LiveData fields holding their last values.
     */
    public void release() {
        mTBDevice = null;
        if (dataPoint != null) {
            dataPoint.clear();
            dataPoint = null;
        }
    }
}
