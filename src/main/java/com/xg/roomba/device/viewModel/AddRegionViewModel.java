/*
 * Sends a region upload to the device in one batch. The batch holds a fixed value for data point
 * 3, a mode byte, up to five rectangles packed into corner slots, and their names. saveRegion
 * builds all seventeen slots with placeholders first, then overwrites them from the rectangle
 * list. The cloud callback hides the loading state and sets getSaveRegionResult to true only for
 * result code 0. addRegion just forwards to the view, which does the drawing.
 */
package com.xg.roomba.device.viewModel;

import androidx.lifecycle.MutableLiveData;

import com.velrivik.lib.itv.DataTypeEnum;
import com.velrivik.lib.itv.TBAttribute;
import com.xg.roomba.cloud.api.CmdSimpleCallback;
import com.xg.roomba.cloud.api.impl.TBSdkManager;
import com.xg.roomba.device.utils.DeviceConstants;
import com.xg.roomba.device.views.map.CustomRegionView;
import com.xg.roomba.device.views.map.RectPath;

import java.util.List;

import org.json.JSONObject;

public class AddRegionViewModel extends DeviceBaseV690ViewModel {


    /**
     * Set from the send callback; true means result code 0.
     */
    private MutableLiveData<Boolean> saveRegionResult;

    public AddRegionViewModel() {
        super();
        saveRegionResult = new MutableLiveData<>();
    }


    public MutableLiveData<Boolean> getSaveRegionResult() {
        return saveRegionResult;
    }


    /**
     * 保存区域
     * 数据点3设为4
     * 区域参数：
     * 20：模式
     * 21-30：区域坐标（每个区域两个角点）
     * 81-85：区域命名（5个）
     *
     * @param mRegionPaths
     */
    public void saveRegion(List<RectPath> mRegionPaths, int model) {
        showLoading(true);
        // The shared mDataPoints list is cleared so the fixed seventeen-slot layout starts at
        // index 0 each call.
        mDataPoints.clear();
        mDataPoints.add(TBAttribute.newTBAttribute(3, DataTypeEnum.BYTE, 4));
        mDataPoints.add(getAtt(model, DataTypeEnum.BYTE, 20));
        // Corner slots occupy list indices 2-11. Each starts at -1 so unused ones are still sent.
        mDataPoints.add(getAttNull(DataTypeEnum.INT, 21));
        mDataPoints.add(getAttNull(DataTypeEnum.INT, 22));
        mDataPoints.add(getAttNull(DataTypeEnum.INT, 23));
        mDataPoints.add(getAttNull(DataTypeEnum.INT, 24));
        mDataPoints.add(getAttNull(DataTypeEnum.INT, 25));
        mDataPoints.add(getAttNull(DataTypeEnum.INT, 26));
        mDataPoints.add(getAttNull(DataTypeEnum.INT, 27));
        mDataPoints.add(getAttNull(DataTypeEnum.INT, 28));
        mDataPoints.add(getAttNull(DataTypeEnum.INT, 29));
        mDataPoints.add(getAttNull(DataTypeEnum.INT, 30));
        // Name slots occupy list indices 12-16 and start empty.
        mDataPoints.add(TBAttribute.newTBAttribute(81, DataTypeEnum.VARCHAR, ""));
        mDataPoints.add(TBAttribute.newTBAttribute(82, DataTypeEnum.VARCHAR, ""));
        mDataPoints.add(TBAttribute.newTBAttribute(83, DataTypeEnum.VARCHAR, ""));
        mDataPoints.add(TBAttribute.newTBAttribute(84, DataTypeEnum.VARCHAR, ""));
        mDataPoints.add(TBAttribute.newTBAttribute(85, DataTypeEnum.VARCHAR, ""));


        // Because indices 0 and 1 are taken by data points 3 and 20, corners start at offset 2 and
        // names at offset 12. For example, region i=1 writes list slots 4 and 5 (data points 23
        // and 24) and name slot 13 (data point 82).
        for (int i = 0; i < mRegionPaths.size(); i++) {
            RectPath rectPath = mRegionPaths.get(i);
            float[][] fourCornerPosition = rectPath.getFourCornerPosition();
            int startX = (int) fourCornerPosition[0][0];
            // The y coordinate is flipped by subtracting it from DeviceConstants.MAP_HEIGHT_DP.
            // Corners [0] and [3] act as start and end.
            int startY = DeviceConstants.MAP_HEIGHT_DP - (int) fourCornerPosition[0][1];
            int endX = (int) fourCornerPosition[3][0];
            int endY = DeviceConstants.MAP_HEIGHT_DP - (int) fourCornerPosition[3][1];
            String regionName = rectPath.getRegionName();
            mDataPoints.set(2 * i + 2, getHexStr(startX, startY, DataTypeEnum.INT, mDataPoints.get(2 * i + 2).getI()));
            mDataPoints.set(2 * i + 3, getHexStr(endX, endY, DataTypeEnum.INT, mDataPoints.get(2 * i + 3).getI()));
            mDataPoints.set(i + 12, TBAttribute.newTBAttribute(mDataPoints.get(i + 12).getI(), DataTypeEnum.VARCHAR, regionName));

        }
        TBSdkManager.getTbCloudManager().sendDataPoint(mTBDevice, mDataPoints, new CmdSimpleCallback() {
            @Override
            public void onResult(int i, JSONObject jsonObject) {
                showLoading(false);
                // setValue, unlike postValue, must run on the main thread by the LiveData
                // contract.
                getSaveRegionResult().setValue(i == 0);
            }
        });
    }

    public void addRegion(CustomRegionView mWallView) {
        // Only delegates: the view adds the region itself and nothing is sent here.
        mWallView.addRegion();
    }

    // x in the high 16 bits, y in the low 16 bits
    private TBAttribute getHexStr(float x, float y, DataTypeEnum dataTypeEnum, int i) {
        // Packs x into the high 16 bits and y into the low 16 bits. Example: x=3, y=7 gives 196608
        // | 7 = 196615 (0x00030007). y must stay within 0..65535.
        int value = ((int) x << 16) & ~0xffff | (int) y;
        return TBAttribute.newTBAttribute(i, dataTypeEnum, value);
    }

    private TBAttribute getAttNull(DataTypeEnum dataTypeEnum, int i) {
        // The -1 written to corner slots that no region fills.
        int value = -1;
        return TBAttribute.newTBAttribute(i, dataTypeEnum, value);
    }

    private TBAttribute getAtt(int model, DataTypeEnum dataTypeEnum, int i) {
        // Wraps model as the value of data point i, typed by dataTypeEnum.
        return TBAttribute.newTBAttribute(i, dataTypeEnum, model);
    }
}
