/*
 * Uploads drawn line segments to the device and relays two status values back. saveWall sends ten
 * integer slots, data points 32-41, each holding one endpoint with x and y packed into a single
 * int. Two slots are used per segment, and untouched slots keep -1. The send callback clears the
 * loading state and posts whether the result code was 0. update observes the device and
 * republishes data points 1 and 3 as deviceStatus and cleanStatus.
 */
package com.xg.roomba.device.viewModel;

import androidx.lifecycle.MutableLiveData;

import com.velrivik.lib.itv.DataTypeEnum;
import com.velrivik.lib.itv.TBAttribute;
import com.xg.roomba.cloud.api.CmdSimpleCallback;
import com.xg.roomba.cloud.api.impl.TBSdkManager;
import com.xg.roomba.cloud.utils.MyLogger;
import com.xg.roomba.device.utils.DeviceConstants;
import com.xg.roomba.device.views.map.WallPath;

import java.util.List;
import java.util.Map;
import java.util.Observable;

import org.json.JSONObject;

public class AddWallViewModel extends DeviceBaseV690ViewModel {

    /**
     * Posted from the send callback: true only for result code 0.
     */
    private MutableLiveData<Boolean> saveWallResult;
    private MutableLiveData<Integer> deviceStatus;
    private MutableLiveData<Integer> cleanStatus;

    public AddWallViewModel() {
        super();
        saveWallResult = new MutableLiveData<>();
        deviceStatus = new MutableLiveData<>();
        cleanStatus = new MutableLiveData<>();
    }

    public MutableLiveData<Integer> getCleanStatus() {
        return cleanStatus;
    }

    @Override
    public MutableLiveData<Integer> getDeviceStatus() {
        return deviceStatus;
    }

    public MutableLiveData<Boolean> getSaveWallResult() {
        return saveWallResult;
    }

    public void saveWall(List<WallPath> mWallPaths) {
        showLoading(true);
        // mDataPoints is shared and reused, so it is cleared before the ten slots are rebuilt.
        mDataPoints.clear();
        // Slots 0-9 map to data points 32-41. Each starts at -1, so all ten are always sent, even
        // for fewer segments. The index math fits at most five segments.
        mDataPoints.add(getAttNull(DataTypeEnum.INT, 32));
        mDataPoints.add(getAttNull(DataTypeEnum.INT, 33));
        mDataPoints.add(getAttNull(DataTypeEnum.INT, 34));
        mDataPoints.add(getAttNull(DataTypeEnum.INT, 35));
        mDataPoints.add(getAttNull(DataTypeEnum.INT, 36));
        mDataPoints.add(getAttNull(DataTypeEnum.INT, 37));
        mDataPoints.add(getAttNull(DataTypeEnum.INT, 38));
        mDataPoints.add(getAttNull(DataTypeEnum.INT, 39));
        mDataPoints.add(getAttNull(DataTypeEnum.INT, 40));
        mDataPoints.add(getAttNull(DataTypeEnum.INT, 41));


        for (int i = 0; i < mWallPaths.size(); i++) {
            WallPath wallPath = mWallPaths.get(i);
            int startX = (int) wallPath.getStartX();
            // Both y values are flipped against DeviceConstants.MAP_HEIGHT_DP before packing; x
            // values are only truncated to int.
            int startY = DeviceConstants.MAP_HEIGHT_DP - (int) wallPath.getStartY();
            int endX = (int) wallPath.getEndX();
            int endY = DeviceConstants.MAP_HEIGHT_DP - (int) wallPath.getEndY();
            MyLogger.debugLog().d("startX:" + startX + " startY:" + startY + " endX:" + endX + " endY:" + endY);
            // Segment i writes slots 2i and 2i+1, keeping their ids via getI. For example, i=3
            // fills slots 6 and 7, which are data points 38 and 39.
            mDataPoints.set(2 * i, getHexStr(startX, startY, DataTypeEnum.INT, mDataPoints.get(2 * i).getI()));
            mDataPoints.set(2 * i + 1, getHexStr(endX, endY, DataTypeEnum.INT, mDataPoints.get(2 * i + 1).getI()));

        }
        TBSdkManager.getTbCloudManager().sendDataPoint(mTBDevice, mDataPoints, new CmdSimpleCallback() {
            @Override
            public void onResult(int i, JSONObject jsonObject) {
                showLoading(false);
                // postValue can be called from any thread, so it works whichever thread runs the
                // callback.
                getSaveWallResult().postValue(i == 0);
                MyLogger.debugLog().d(i);
            }
        });


    }

    // x in the high 16 bits, y in the low 16 bits
    private TBAttribute getHexStr(float x, float y, DataTypeEnum dataTypeEnum, int i) {
        // Packs x into the high 16 bits and y into the low 16 bits. Example: x=200, y=120 gives
        // 13107200 | 120 = 13107320 (0x00C80078). y must stay within 0..65535.
        int value = ((int) x << 16) & ~0xffff | (int) y;
        return TBAttribute.newTBAttribute(i, dataTypeEnum, value);
    }

    private TBAttribute getAttNull(DataTypeEnum dataTypeEnum, int i) {
        // The -1 sent for every slot that no segment fills.
        int value = -1;
        return TBAttribute.newTBAttribute(i, dataTypeEnum, value);
    }

    @Override
    public void update(Observable o, Object arg) {
        // Only the presence of keys 1 and 3 in arg matters; the values are read from mTBDevice.
        // Nothing happens while getTBDevice() is null.
        Map recMap = (Map) arg;
        if (getTBDevice() != null) {
            if (recMap.containsKey(1)) {
                int value = mTBDevice.getDataPoint(1).getAsSignedInt();
                deviceStatus.postValue(value);
            }
            if (recMap.containsKey(3)) {
                // Read as a signed byte and widened, so a negative value stays negative.
                byte value = mTBDevice.getDataPoint(3).getAsSignedByte();
                cleanStatus.postValue((int) value);
            }
        }
    }
}
