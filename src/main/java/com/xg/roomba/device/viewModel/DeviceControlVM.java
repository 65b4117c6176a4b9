/*
 * Sends remote-control movement commands and reports whether the cloud accepted each one.
 * controlDevice puts the command code on data point 18 for a press and on data point 19 for a
 * release, then posts the outcome to controlResult.
 */
package com.xg.roomba.device.viewModel;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import com.velrivik.lib.itv.DataTypeEnum;
import com.velrivik.lib.itv.TBAttribute;
import com.xg.roomba.cloud.api.CmdSimpleCallback;
import com.xg.roomba.cloud.api.impl.TBSdkManager;
import com.xg.roomba.cloud.utils.MyLogger;

import org.json.JSONObject;

public class DeviceControlVM extends DeviceDetailVM {
    /**
     * True when the last command came back with error code 0, false otherwise.
     */
    private MutableLiveData<Boolean> controlResult = new MutableLiveData<>();

    /**
     * 停止
     **/
    public static final int STOP = 0;
    /**
     * 前进 按下
     **/
    public static final int GO_AHEAD_DOWN = 1;
    /**
     * 前进 抬起
     **/
    public static final int GO_AHEAD_UP = 2;
    /**
     * 左转 按下
     **/
    public static final int TURN_LEFT_DOWN = 3;
    /**
     * 左转 抬起
     **/
    public static final int TURN_LEFT_UP = 4;
    /**
     * 右转 按下
     **/
    public static final int TURN_RIGHT_DOWN = 5;
    /**
     * 右转 抬起
     **/
    public static final int TURN_RIGHT_UP = 6;

    /**
     * F10 停止
     */
    public static final int F10_STOP = 0;
    /**
     * F10 前进
     */
    public static final int F10_GO_AHEAD = 1;
    /**
     * F10 后退
     */
    public static final int F10_BACK = 2;
    /**
     * F10 左转
     */
    public static final int F10_TURN_LEFT = 3;
    /**
     * F10 右转
     */
    public static final int F10_TURN_RIGHT = 4;

    public MutableLiveData<Boolean> getControlResult() {
        return controlResult;
    }

    public void controlDevice(int command, boolean down) {
        // Returns silently before initData or after release, when the command list does not exist.
        if (mDataPoints == null) return;
        mDataPoints.clear();
        // The command number is sent unchanged. Both constant sets reuse the numbers 0 to 4, so
        // the caller must pass codes from the set that fits the device.
        if (down) {
            mDataPoints.add(TBAttribute.newTBAttribute(18, DataTypeEnum.BYTE, command));
        } else {
            mDataPoints.add(TBAttribute.newTBAttribute(19, DataTypeEnum.BYTE, command));
        }
        Log.i("DeviceControlVM", mDataPoints.toString());
        TBSdkManager.getTbCloudManager().sendDataPoint(mTBDevice, mDataPoints, new CmdSimpleCallback() {
            @Override
            public void onResult(int errorCode, JSONObject data) {
                // Every response, success or not, updates controlResult; failures are also logged
                // with their error code.
                getControlResult().postValue(errorCode == 0);
                if (errorCode != 0) {
                    MyLogger.debugLog().d(errorCode);
                }
            }
        });
    }
}
