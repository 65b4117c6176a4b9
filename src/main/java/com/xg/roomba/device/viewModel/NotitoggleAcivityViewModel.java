/*
 * Keeps the device's do-not-disturb switch and time window in sync with a screen. init looks up
 * the device by serial, registers as its observer and works out the phone-to-device offset. Each
 * setter then sends data points 10 (switch), 11 (start) and 12 (end) together, filling the ones it
 * does not change from the device's last reported values or from defaults. Times go to the device
 * as device-local minutes of the day. They come back through update, where they are shifted to
 * phone-local minutes before being posted to the LiveData.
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
import java.util.TimeZone;

import org.json.JSONObject;

public class NotitoggleAcivityViewModel extends BaseViewModel implements Observer {

    private TBDevice mTBDevice;
    /**
     * Outgoing buffer reused by every setter; each one clears it before filling it.
     */
    private List<TBAttribute> dataPoint;
    /**
     * Phone-minus-device offset in seconds; zone / 60 is the minute shift applied to every time.
     * Example: a phone at UTC+8 (28800 s) and DP 58 reporting 0 give 28800, a shift of 480
     * minutes.
     */
    private int zone;

    private MutableLiveData<Boolean> disturbState = new MutableLiveData<>();
    private MutableLiveData<Integer> disturbStartTime = new MutableLiveData<>();
    private MutableLiveData<Integer> disturbEndTime = new MutableLiveData<>();

    public MutableLiveData<Boolean> disturbState() { return disturbState; }
    public MutableLiveData<Integer> disturbStartTime () { return disturbStartTime; }
    public MutableLiveData<Integer> disturbEndTime() { return disturbEndTime; }

    public NotitoggleAcivityViewModel() {
    }

    /**
     * Must run before any setter, since each one reads mTBDevice, dataPoint and zone.
     */
    public void init(String sn) {
        mTBDevice = TBSdkManager.getTBDeviceManager().getDeviceByDeviceId(sn);
        mTBDevice.addObserver(this);
        dataPoint = new ArrayList<>();
        // offset in seconds between the phone's time zone and the device's (DP 58, in hours)
        zone = ((TimeZone.getDefault().getRawOffset() / 1000) - mTBDevice.getDataPoint(58).getAsSignedShort()*3600);
        // For this one product id the attribute map is not replayed, so the LiveData stay empty
        // until the device reports a change.
        if (!mTBDevice.getProductId().equals("1fde6b8208be428caea3c42124f6ff65")) {
            update(mTBDevice, mTBDevice.getAttributeMap());
        }
    }

    /**
     * 设置勿扰模式
     * @param on 开启/关闭
     */
    public void disturb(boolean on) {
        dataPoint.clear();
        // Default start when DP 11 was never reported: phone-local 1320 (22:00) converted to
        // device minutes. With a 480-minute shift this gives 840.
        int startTime = wrapDay(1320 - zone / 60);
        // A reported DP 11 is already in device minutes, so it is sent back unchanged.
        if (mTBDevice.getDataPoint(11) != null) {
            startTime = mTBDevice.getDataPoint(11).getAsUnsignedShort();
        }

        int endTime = wrapDay(480 - zone / 60);
        if (mTBDevice.getDataPoint(12) != null) {
            endTime = mTBDevice.getDataPoint(12).getAsUnsignedShort();
        }
        //创建DP结点数据
        dataPoint.add(TBAttribute.newTBAttribute(10, DataTypeEnum.BYTE, on ? 1 : 0));
        dataPoint.add(TBAttribute.newTBAttribute(11, DataTypeEnum.SHORT, startTime));
        dataPoint.add(TBAttribute.newTBAttribute(12, DataTypeEnum.SHORT, endTime));

        // The switch and both times go in one send, so the device gets a complete window with the
        // switch; failures are only logged.
        TBSdkManager.getTbCloudManager().sendDataPoint(mTBDevice, dataPoint, new CmdSimpleCallback() {
            @Override
            public void onResult(int result, JSONObject jsonObject) {
                if (0 != result) {
                    MyLogger.commLog().i("勿扰模式设置失败");
                }
            }
        });
    }

    /**
     * 设置勿扰开始时间
     * @param time 勿扰开始时间
     */
    public void disturbStartTime(int time) {
        dataPoint.clear();
        // The switch defaults to on when DP 10 was never reported, so setting a time on such a
        // device also turns the mode on.
        int enable = 1;
        if (null != mTBDevice.getDataPoint(10)) {
            enable = mTBDevice.getDataPoint(10).getAsUnsignedByte();
        }
        // Despite its name, this local holds the end time (DP 12). It defaults to phone-local 480
        // (08:00) in device minutes and is resent unchanged.
        int startTime = wrapDay(480 - zone / 60);
        if (mTBDevice.getDataPoint(12) != null) {
            startTime = mTBDevice.getDataPoint(12).getAsUnsignedShort();
        }

        //创建DP结点数据
        dataPoint.add(TBAttribute.newTBAttribute(10, DataTypeEnum.BYTE, enable));
        // The chosen phone-local minute is shifted into device minutes and wrapped. For example,
        // 60 (01:00) with a 480 shift gives -420, which wraps to 1020.
        dataPoint.add(TBAttribute.newTBAttribute(11, DataTypeEnum.SHORT, wrapDay(time-zone / 60)));
        dataPoint.add(TBAttribute.newTBAttribute(12, DataTypeEnum.SHORT, startTime));

        TBSdkManager.getTbCloudManager().sendDataPoint(mTBDevice, dataPoint, new CmdSimpleCallback() {
            @Override
            public void onResult(int result, JSONObject jsonObject) {
                if (0 != result) {
                    MyLogger.commLog().i("勿扰模式开始时间设置失败");
                }
            }
        });
    }

    /**
     * 设置勿扰结束时间
     * @param time 勿扰结束时间
     */
    public void disturbEndTime(int time) {
        dataPoint.clear();
        int enable = 1;
        if (null != mTBDevice.getDataPoint(10)) {
            enable = mTBDevice.getDataPoint(10).getAsUnsignedByte();
        }
        // Same defaults as the start setter: the switch on, and the start at phone-local 22:00
        // unless DP 11 was reported.
        int startTime = wrapDay(1320 - zone / 60);
        if (mTBDevice.getDataPoint(11) != null) {
            startTime = mTBDevice.getDataPoint(11).getAsUnsignedShort();
        }


        //创建DP结点数据
        dataPoint.add(TBAttribute.newTBAttribute(10, DataTypeEnum.BYTE, enable));
        dataPoint.add(TBAttribute.newTBAttribute(11, DataTypeEnum.SHORT, startTime));
        // Converts phone minutes to device minutes, the reverse of the shift in update.
        dataPoint.add(TBAttribute.newTBAttribute(12, DataTypeEnum.SHORT, wrapDay(time - zone / 60)));

        TBSdkManager.getTbCloudManager().sendDataPoint(mTBDevice, dataPoint, new CmdSimpleCallback() {
            @Override
            public void onResult(int result, JSONObject jsonObject) {
                if (0 != result) {
                    MyLogger.commLog().i("勿扰模式结束设置失败");
                }
            }
        });
    }

    @Override
    public void update(Observable observable, Object hashMap) {
        // The map is keyed by data-point number, and only keys present in it are posted, so a
        // partial change leaves the other LiveData as they are. postValue allows this to run off
        // the main thread.
        Map<Integer, TBAttributeRec> recMap = (Map<Integer, TBAttributeRec>) hashMap;

        if(recMap.containsKey(10)){
            int state = recMap.get(10).getAsUnsignedByte();
            disturbState.postValue(state == 1);
        }
        if(recMap.containsKey(11)) {
            int startTime = recMap.get(11).getAsUnsignedShort();
            // Device minutes are shifted back to phone minutes by adding zone / 60, wrapped into
            // one day.
            disturbStartTime.postValue(wrapDay(startTime + zone / 60));
        }
        if(recMap.containsKey(12)) {
            int endTime = recMap.get(12).getAsUnsignedShort();
            // Example: a device end of 0 with a 480 shift posts 480, which is 08:00 phone time.
            disturbEndTime.postValue(wrapDay(endTime + zone / 60));
        }
    }

    /**
     * Folds any minute count into 0..1439. The extra +1440 handles negative remainders from Java's
     * %, so -60 becomes 1380 and 1500 becomes 60.
     */
    private static int wrapDay(int minutes) {
        return ((minutes % 1440) + 1440) % 1440;
    }

    /**
     * Detaches from the device and drops the buffer; init must run again before any setter is
     * used.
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
