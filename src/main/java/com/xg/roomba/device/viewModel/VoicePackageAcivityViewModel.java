/*
 * Shows and changes which voice package the device uses, held as one byte in data point 9. init
 * finds the device by serial, observes it and replays the current attribute map through update, so
 * the LiveData starts with the stored value. selectVoicePackage sends the new value through the
 * cloud, and the change comes back through update rather than being posted locally.
 */
package com.xg.roomba.device.viewModel;

import androidx.lifecycle.MutableLiveData;

import com.velrivik.lib.common.base.BaseViewModel;
import com.velrivik.lib.itv.DataTypeEnum;
import com.velrivik.lib.itv.TBAttribute;
import com.xg.roomba.cloud.api.CmdSimpleCallback;
import com.xg.roomba.cloud.api.impl.TBSdkManager;
import com.xg.roomba.cloud.entity.TBAttributeRec;
import com.xg.roomba.cloud.entity.TBDevice;
import com.xg.roomba.cloud.utils.MyLogger;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;

import org.json.JSONObject;

public class VoicePackageAcivityViewModel extends BaseViewModel implements Observer {

    private TBDevice mTBDevice;
    private List<TBAttribute> dataPoint;

    public VoicePackageAcivityViewModel() {
    }

    private MutableLiveData<Integer> mVoicePackageValue = new MutableLiveData<>();

    public MutableLiveData<Integer> getVoicePackageValue() { return mVoicePackageValue; }


    public void init(String sn) {
        mTBDevice = TBSdkManager.getTBDeviceManager().getDeviceByDeviceId(sn);
        mTBDevice.addObserver(this);
        dataPoint = new ArrayList<>();
        update(mTBDevice, mTBDevice.getAttributeMap());
    }

    /**
     * 选择语音包
     * @param voicePackage 语音包类型
     */
    public void selectVoicePackage(int voicePackage) {
        // The buffer is reused across calls, so it is cleared first and only DP 9 is sent.
        dataPoint.clear();
        //创建语音DP结点数据
        dataPoint.add(TBAttribute.newTBAttribute(9, DataTypeEnum.BYTE, voicePackage));

        // Failures are only logged. The LiveData keeps its old value, because it changes only when
        // the device reports DP 9.
        TBSdkManager.getTbCloudManager().sendDataPoint(mTBDevice, dataPoint, new CmdSimpleCallback() {
            @Override
            public void onResult(int result, JSONObject jsonObject) {
                if (0 != result) {
                    MyLogger.commLog().i("设置语音包失败");
                }
            }
        });
    }

    @Override
    public void update(Observable observable, Object hashMap) {
        Map<Integer, TBAttributeRec> recMap = (Map<Integer, TBAttributeRec>) hashMap;

        if(recMap.containsKey(9)){
            // A change map without key 9 leaves the current value alone; the byte is read
            // unsigned, so 0 to 255 is posted.
            int voicePackage = recMap.get(9).getAsUnsignedByte();
            mVoicePackageValue.postValue(voicePackage);
        }
    }

    /**
     * The view model must run init again before another selectVoicePackage call.
     */
    public void release() {
        if (null != mTBDevice) {
            mTBDevice.deleteObserver(this);
        }
        mTBDevice = null;
        if (null != dataPoint) {
            dataPoint.clear();
            dataPoint = null;
        }
    }

}
