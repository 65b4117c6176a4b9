/*
 * Uploads user-drawn rectangles to the device and relays two status values back to the UI.
 * saveForbidden fills mDataPoints with fifteen placeholder slots and overwrites the first ones
 * with each rectangle's packed corners and name. It sends them in one sendDataPoint call. The
 * callback clears the loading state and posts the outcome to getSaveForbiddenResult. Separately,
 * update runs as a device observer and republishes data points 1 and 3 through deviceStatus and
 * cleanStatus.
 */
package com.xg.roomba.device.viewModel;

import androidx.lifecycle.MutableLiveData;

import com.velrivik.lib.itv.DataTypeEnum;
import com.velrivik.lib.itv.TBAttribute;
import com.xg.roomba.cloud.api.CmdSimpleCallback;
import com.xg.roomba.cloud.api.impl.TBSdkManager;
import com.xg.roomba.cloud.utils.MyLogger;
import com.xg.roomba.device.utils.DeviceConstants;
import com.xg.roomba.device.views.map.RectPath;

import java.util.List;
import java.util.Map;
import java.util.Observable;

import org.json.JSONObject;

public class AddForbiddenViewModel extends DeviceBaseV690ViewModel {

    /**
     * Posted from the send callback: true only when the result code is 0.
     */
    private MutableLiveData<Boolean> saveForbiddenResult;
    private MutableLiveData<Integer> deviceStatus;
    private MutableLiveData<Integer> currentPoint;
    private MutableLiveData<Map<Integer, Object>> mapData;
    private MutableLiveData<Integer> cleanStatus;

    public AddForbiddenViewModel() {
        super();
        saveForbiddenResult = new MutableLiveData<>();
        deviceStatus = new MutableLiveData<>();
        currentPoint = new MutableLiveData<>();
        mapData = new MutableLiveData<>();
        cleanStatus = new MutableLiveData<>();
    }

    /**
     * Returns the LiveData created in this class's constructor.
     */
    @Override
    public MutableLiveData<Map<Integer, Object>> getMapData() {
        return mapData;
    }

    public MutableLiveData<Integer> getCurrentPoint() {
        return currentPoint;
    }

    public MutableLiveData<Integer> getCleanStatus() {
        return cleanStatus;
    }

    @Override
    public MutableLiveData<Integer> getDeviceStatus() {
        return deviceStatus;
    }

    public MutableLiveData<Boolean> getSaveForbiddenResult() {
        return saveForbiddenResult;
    }

    /**
     * List layout is fixed: slots 0-9 hold corner values for data points 42-51, two per rectangle,
     * and slots 10-14 hold names for data points 92-96, one per rectangle. The index arithmetic
     * therefore assumes at most five rectangles.
     */
    public void saveForbidden(List<RectPath> rectPaths) {
        showLoading(true);
        // mDataPoints is reused across calls, so it is emptied before the slot layout is rebuilt.
        mDataPoints.clear();
        // Every corner slot starts at -1, so slots beyond the last rectangle are still sent,
        // carrying -1.
        mDataPoints.add(getAttNull(DataTypeEnum.INT, 42));
        mDataPoints.add(getAttNull(DataTypeEnum.INT, 43));
        mDataPoints.add(getAttNull(DataTypeEnum.INT, 44));
        mDataPoints.add(getAttNull(DataTypeEnum.INT, 45));
        mDataPoints.add(getAttNull(DataTypeEnum.INT, 46));
        mDataPoints.add(getAttNull(DataTypeEnum.INT, 47));
        mDataPoints.add(getAttNull(DataTypeEnum.INT, 48));
        mDataPoints.add(getAttNull(DataTypeEnum.INT, 49));
        mDataPoints.add(getAttNull(DataTypeEnum.INT, 50));
        mDataPoints.add(getAttNull(DataTypeEnum.INT, 51));
        // Name slots start as empty strings for the same reason: all fifteen ids are always sent.
        mDataPoints.add(TBAttribute.newTBAttribute(92, DataTypeEnum.VARCHAR, ""));
        mDataPoints.add(TBAttribute.newTBAttribute(93, DataTypeEnum.VARCHAR, ""));
        mDataPoints.add(TBAttribute.newTBAttribute(94, DataTypeEnum.VARCHAR, ""));
        mDataPoints.add(TBAttribute.newTBAttribute(95, DataTypeEnum.VARCHAR, ""));
        mDataPoints.add(TBAttribute.newTBAttribute(96, DataTypeEnum.VARCHAR, ""));

        for (int i = 0; i < rectPaths.size(); i++) {
            RectPath rectPath = rectPaths.get(i);
            float[][] fourCornerPosition = rectPath.getFourCornerPosition();
            // Corners [0] and [3] of getFourCornerPosition are used as the start and end points.
            // The y values are flipped by subtracting them from DeviceConstants.MAP_HEIGHT_DP
            // before packing.
            int startX = (int) fourCornerPosition[0][0];
            int startY = DeviceConstants.MAP_HEIGHT_DP - (int) fourCornerPosition[0][1];
            int endX = (int) fourCornerPosition[3][0];
            int endY = DeviceConstants.MAP_HEIGHT_DP - (int) fourCornerPosition[3][1];
            String regionName = rectPath.getRegionName();
            // Each replacement reuses the placeholder's id via getI. For example, rectangle i=2
            // writes slots 4 and 5 (data points 46 and 47) and puts its name in slot 12 (data
            // point 94).
            mDataPoints.set(2 * i, getHexStr(startX, startY, DataTypeEnum.INT, mDataPoints.get(2 * i).getI()));
            mDataPoints.set(2 * i + 1, getHexStr(endX, endY, DataTypeEnum.INT, mDataPoints.get(2 * i + 1).getI()));
            mDataPoints.set(i + 10, TBAttribute.newTBAttribute(mDataPoints.get(i + 10).getI(), DataTypeEnum.VARCHAR, regionName));

        }
        TBSdkManager.getTbCloudManager().sendDataPoint(mTBDevice, mDataPoints, new CmdSimpleCallback() {
            @Override
            public void onResult(int i, JSONObject jsonObject) {
                showLoading(false);
                // postValue is used because LiveData allows it from any thread, whichever thread
                // runs the callback.
                getSaveForbiddenResult().postValue(i == 0);
                MyLogger.debugLog().d(i);
            }
        });


    }

    // x in the high 16 bits, y in the low 16 bits
    private TBAttribute getHexStr(float x, float y, DataTypeEnum dataTypeEnum, int i) {
        // Packs x into the high 16 bits and y into the low 16 bits. Example: x=100, y=50 gives
        // 100<<16 = 6553600. The mask leaves that unchanged, and OR-ing 50 gives 6553650
        // (0x00640032). y must lie in 0..65535 to keep it out of the x half.
        int value = ((int) x << 16) & ~0xffff | (int) y;
        return TBAttribute.newTBAttribute(i, dataTypeEnum, value);
    }

    private TBAttribute getAttNull(DataTypeEnum dataTypeEnum, int i) {
        // Value sent for every corner slot that no rectangle overwrites.
        int value = -1;
        return TBAttribute.newTBAttribute(i, dataTypeEnum, value);
    }

    @Override
    public void update(Observable o, Object arg) {
        // arg is read only for key presence; the values themselves are read back from mTBDevice.
        // Nothing is posted while getTBDevice() is null.
        Map recMap = (Map) arg;
        if (getTBDevice() != null) {
            if (recMap.containsKey(1)) {
                int value = mTBDevice.getDataPoint(1).getAsSignedInt();
                deviceStatus.postValue(value);
            }
            if (recMap.containsKey(3)) {
                // Read as a signed byte and widened to int, so a negative value stays negative in
                // cleanStatus.
                byte value = mTBDevice.getDataPoint(3).getAsSignedByte();
                cleanStatus.postValue((int) value);
            }
        }
    }
}
