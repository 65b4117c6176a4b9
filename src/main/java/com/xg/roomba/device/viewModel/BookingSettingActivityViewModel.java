/*
 * Backs the booking screen for one device. init looks up the device by id, keeps its product id,
 * and posts two-digit hour labels (00 to 23) and minute labels (00 to 59) for pickers. sendData
 * turns one booking into data points at consecutive attribute numbers, starting at the booking's
 * index, and sends them through the cloud manager. It reports the outcome as an integer on
 * sendDataState. init must run before sendData, because sendData relies on the device, product id
 * and list that init sets; release drops them again.
 */
package com.xg.roomba.device.viewModel;

import androidx.lifecycle.MutableLiveData;

import com.velrivik.lib.common.base.BaseViewModel;
import com.velrivik.lib.itv.DataTypeEnum;
import com.velrivik.lib.itv.TBAttribute;
import com.xg.roomba.cloud.api.CmdSimpleCallback;
import com.xg.roomba.cloud.api.impl.TBSdkManager;
import com.xg.roomba.cloud.entity.TBDevice;
import com.xg.roomba.device.entity.BookingUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 预约界面
 */
public class BookingSettingActivityViewModel extends BaseViewModel {
    /**
     * Resolved once in init and used as the target of every sendDataPoint call.
     */
    private TBDevice mTBDevice;
    private String mProductId;
    private MutableLiveData<List<String>> mHour = new MutableLiveData<>();
    private MutableLiveData<List<String>> mMinute = new MutableLiveData<>();
    /**
     * Holds 1 or 2 when a send succeeds, and -1 or -2 when it fails; the 2 and -2 values are used
     * when sendData was called with isDelete true.
     */
    private MutableLiveData<Integer> mSendDataState = new MutableLiveData<>();
    /**
     * Reused for each send and created in init, so sendData before init or after release has no
     * list to fill.
     */
    private List<TBAttribute> dataPoint;

    public MutableLiveData<List<String>> getHour() {
        return mHour;
    }

    public MutableLiveData<List<String>> getMinute() {
        return mMinute;
    }

    public MutableLiveData<Integer> sendDataState() {
        return mSendDataState;
    }

    public void init(String deviceId) {
        mTBDevice = TBSdkManager.getTBDeviceManager().getDeviceByDeviceId(deviceId);
        mProductId = mTBDevice.getProductId();
        dataPoint = new ArrayList<>();
        List<String> hours = new ArrayList<>();
        // 准备小时数据
        for (int i = 0; i < 24; i++) {
            // Pads single digits so every label has two characters, e.g. 7 becomes "07" while 12
            // stays "12"; the minute loop below does the same.
            if (i < 10) {
                hours.add("0" + i);
            } else {
                hours.add(String.valueOf(i));
            }
        }
        // postValue makes init callable from any thread; observers receive the list on a later
        // main-thread pass.
        mHour.postValue(hours);

        List<String> minutes = new ArrayList<>();
        // 准备分钟数据
        for (int i = 0; i < 60; i++) {
            if (i < 10) {
                minutes.add("0" + i);
            } else {
                minutes.add(String.valueOf(i));
            }
        }
        mMinute.postValue(minutes);
    }

    // 将预约数据，通过数据点的方式发送出去
    public void sendData(BookingUtil bookingUtil, boolean isDelete) {
        // Emptied first so points from an earlier booking are never resent.
        dataPoint.clear();
        // 该产品没有单独的模式数据点
        if (mProductId.equals("d9d7e2a254d74c3c822bfd69a4fd08bd")) {
            dataPoint.add(TBAttribute.newTBAttribute(bookingUtil.getIndex(), DataTypeEnum.INT, bookingUtil.getBookRequest().getStartTime()));
            dataPoint.add(TBAttribute.newTBAttribute(bookingUtil.getIndex() + 1, DataTypeEnum.BYTE, bookingUtil.getBookRequest().getPeriods()));

        } else {
            dataPoint.add(TBAttribute.newTBAttribute(bookingUtil.getIndex(), DataTypeEnum.INT, bookingUtil.getBookRequest().getStartTime()));
            dataPoint.add(TBAttribute.newTBAttribute(bookingUtil.getIndex() + 1, DataTypeEnum.BYTE, bookingUtil.getBookRequest().getMode()));
            dataPoint.add(TBAttribute.newTBAttribute(bookingUtil.getIndex() + 2, DataTypeEnum.BYTE, bookingUtil.getBookRequest().getPeriods()));
        }

        // A resultCode of 0 counts as success; any other code is reported as a failure, with the
        // sign telling success from failure and the magnitude telling save from delete.
        TBSdkManager.getTbCloudManager().sendDataPoint(mTBDevice, dataPoint, new CmdSimpleCallback() {
            @Override
            public void onResult(int resultCode, JSONObject data) {
                if (resultCode == 0) {
                    if (!isDelete) {
                        mSendDataState.postValue(1);
                    } else {
                        mSendDataState.postValue(2);
                    }
                } else {
                    if (!isDelete) {
                        mSendDataState.postValue(-1);
                    } else {
                        mSendDataState.postValue(-2);
                    }
                }
            }
        });
    }

    /**
     * Releases only the device reference and the point list; the LiveData fields keep their last
     * values.
     */
    public void release() {
        mTBDevice = null;
        if (dataPoint != null) {
            dataPoint.clear();
            dataPoint = null;
        }
    }
}
