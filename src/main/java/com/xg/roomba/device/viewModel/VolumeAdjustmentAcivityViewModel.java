/*
 * Reads and sets the device's volume and mute state, choosing between two data-point layouts by
 * product id. For the two listed ids, volume is DP 11 and mute is DP 12. For any other product,
 * volume is DP 6 and mute is DP 87, and a volume change also sends DP 8 carrying the mute
 * argument. The same product check runs in mute, seekVolume and update, so each layout writes and
 * reads matching points. init replays the current attributes through update, which later also runs
 * on each device report.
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

public class VolumeAdjustmentAcivityViewModel extends BaseViewModel implements Observer {

    private TBDevice mTBDevice;
    private List<TBAttribute> dataPoint;

    public VolumeAdjustmentAcivityViewModel() {
    }

    private MutableLiveData<Integer> mSeekVolumeValue = new MutableLiveData<>();
    private MutableLiveData<Boolean> isMute = new MutableLiveData<>();

    public MutableLiveData<Integer> getSeekVolumeValue() { return mSeekVolumeValue; }
    public MutableLiveData<Boolean> isMute() { return isMute; }

    /**
     * Gives the screen the device itself; returns null before init and after release.
     */
    public TBDevice getmTBDevice(){
        return mTBDevice;
    }

    public void init(String sn) {
        mTBDevice = TBSdkManager.getTBDeviceManager().getDeviceByDeviceId(sn);
        mTBDevice.addObserver(this);
        dataPoint = new ArrayList<>();
        update(mTBDevice, mTBDevice.getAttributeMap());
    }

    /**
     * 静音
     * @param on 关闭/开启 静音
     */
    public void mute(boolean on) {
        dataPoint.clear();
        //创建，设置前静音DP
        if(mTBDevice.getProductId().equals("1fde6b8208be428caea3c42124f6ff65")||mTBDevice.getProductId().equals("0c582d7fe00b4a7ea71ab93096bb6be7")){
            dataPoint.add(TBAttribute.newTBAttribute(12, DataTypeEnum.BYTE, on?1:0));
        }else{
            dataPoint.add(TBAttribute.newTBAttribute(87, DataTypeEnum.BYTE, on?1:0));
        }

        TBSdkManager.getTbCloudManager().sendDataPoint(mTBDevice, dataPoint, new CmdSimpleCallback() {
            @Override
            public void onResult(int result, JSONObject jsonObject) {
            }
        });
    }

    /**
     * 控制音量大小
     * @param value 要控制到的音量大小
     * @param mute 是否同时改变静音
     */
    public void seekVolume(int value, boolean mute) {
        dataPoint.clear();
        //创建，设置前音量DP
        if(mTBDevice.getProductId().equals("1fde6b8208be428caea3c42124f6ff65")||mTBDevice.getProductId().equals("0c582d7fe00b4a7ea71ab93096bb6be7")){
            dataPoint.add(TBAttribute.newTBAttribute(11, DataTypeEnum.BYTE, value));
        }else{
            // On these products DP 8 goes out with the volume, carrying the mute argument, while
            // update reads mute from DP 87.
            dataPoint.add(TBAttribute.newTBAttribute(6, DataTypeEnum.BYTE, value));
            dataPoint.add(TBAttribute.newTBAttribute(8, DataTypeEnum.BYTE, mute?1:0));
        }

        TBSdkManager.getTbCloudManager().sendDataPoint(mTBDevice, dataPoint, new CmdSimpleCallback() {
            @Override
            public void onResult(int result, JSONObject jsonObject) {
                if (0 != result) {
                    MyLogger.commLog().i("调节音量控制失败");
                }
            }
        });
    }

    @Override
    public void update(Observable observable, Object hashMap) {
        Map<Integer, TBAttributeRec> recMap = (Map<Integer, TBAttributeRec>) hashMap;

        // This check must match the one in the setters, so values are read from the points those
        // setters write.
        if(mTBDevice.getProductId().equals("1fde6b8208be428caea3c42124f6ff65")||mTBDevice.getProductId().equals("0c582d7fe00b4a7ea71ab93096bb6be7")){
            if(recMap.containsKey(12)){
                int mute = recMap.get(12).getAsUnsignedByte();
                isMute.postValue(mute == 1);
            }
            if(recMap.containsKey(11)) {
                int volumeValue = recMap.get(11).getAsUnsignedByte();
                // Volume is read as an unsigned byte and posted unchanged.
                mSeekVolumeValue.postValue(volumeValue);
            }
        }else{
            if(recMap.containsKey(87)){
                int mute = recMap.get(87).getAsUnsignedByte();
                isMute.postValue(mute == 1);
            }
            if(recMap.containsKey(6)) {
                int volumeValue = recMap.get(6).getAsUnsignedByte();
                mSeekVolumeValue.postValue(volumeValue);
            }
        }

    }

    /**
     * Stops device updates and drops the buffer; mute and seekVolume need init again after this.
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
