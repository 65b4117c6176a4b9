/*
 * Drives the R60 scheduled-cleaning screen: it supplies zero-padded hour and minute picker lists
 * and sends and receives booking schedules for one device. Call init first, since it resolves the
 * device and builds the picker data. Booking data comes in only through the listener registered by
 * getUploadBookListener. That listener caches the parsed schedule in MapDataHolder and posts its
 * value list. setBooking merges the caller's entries with that cache and sends them together with
 * the device time zone.
 */
package com.xg.roomba.device.viewModel.r60;

import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.velrivik.lib.common.base.BaseViewModel;
import com.velrivik.lib.itv.TBAttribute;
import com.velrivik.lib.mqtt.MqttCommand;
import com.velrivik.lib.mqtt.MqttSendCallback;
import com.xg.roomba.cloud.api.UploadBookCallback;
import com.xg.roomba.cloud.api.impl.TBSdkManager;
import com.xg.roomba.cloud.entity.MoveResponseDataBean;
import com.xg.roomba.cloud.entity.R60BookingCleanBean;
import com.xg.roomba.cloud.entity.R60BookingValueBean;
import com.xg.roomba.cloud.entity.TBDevice;
import com.xg.roomba.cloud.utils.MyLogger;
import com.xg.roomba.device.utils.MapDataHolder;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

public class R60BookingCleanActivityViewModel extends BaseViewModel implements Observer {
    private MutableLiveData<Boolean> saveResult;
    /**
     * Created in init and cleared in release.
     */
    private ArrayList<TBAttribute> dataPoint;
    private MutableLiveData<List<String>> mHour = new MutableLiveData<>();
    private MutableLiveData<List<String>> mMinute = new MutableLiveData<>();
    private TBDevice mTBDevice;
    private Gson mGson;
    private MutableLiveData<List<R60BookingValueBean>> bookingClean;

    public R60BookingCleanActivityViewModel() {
        saveResult = new MutableLiveData<>();
        mGson = new Gson();
        bookingClean = new MutableLiveData<>();
    }

    /**
     * The TypeToken keeps the nested generic type, so Gson can build R60BookingCleanBean inside
     * the response wrapper; a raw class would lose the inner type to erasure.
     */
    private Type dataType = new TypeToken<MoveResponseDataBean<R60BookingCleanBean>>() {
    }.getType();

    public MutableLiveData<List<String>> getmHour() {
        return mHour;
    }

    public MutableLiveData<List<String>> getmMinute() {
        return mMinute;
    }

    public MutableLiveData<List<R60BookingValueBean>> bookingCleanData() {
        return bookingClean;
    }

    public MutableLiveData<Boolean> getSaveResult() {
        return saveResult;
    }

    public void init(String deviceId) {
        mTBDevice = TBSdkManager.getTBDeviceManager().getDeviceByDeviceId(deviceId);
        if (mTBDevice != null) {
            mTBDevice.addObserver(this);
        }
        dataPoint = new ArrayList<>();
        // Builds "00" to "23", padding single digits with a leading zero so every entry has two
        // characters, for example 7 becomes "07".
        List<String> hour = new ArrayList<>();
        for (int i = 0; i < 24; i++) {
            if (i < 10) {
                hour.add("0" + i);
            } else {
                hour.add(String.valueOf(i));
            }
        }
        mHour.postValue(hour);
        List<String> minute = new ArrayList<>();
        for (int i = 0; i < 60; i++) {
            if (i < 10) {
                minute.add("0" + i);
            } else {
                minute.add(String.valueOf(i));
            }
        }
        mMinute.postValue(minute);
    }

    public void getUploadBookListener() {
        // Pushes are accepted only when their uid matches this device. This callback is the only
        // place bookingClean gets a value, so getBooking's response shows up here.
        TBSdkManager.getTbCloudManager().uploadBookingListener(mTBDevice, new UploadBookCallback() {
            @Override
            public void onUploadBook(String data, String uid) {
                if (mTBDevice != null) {
                    if (mTBDevice.getDeviceUid().equals(uid)) {
                        MoveResponseDataBean<R60BookingCleanBean> bookingData = mGson.fromJson(data, dataType);
                        if (bookingData != null) {
                            if (bookingData.getData() != null) {
                                // The cache is updated before posting, so a later setBooking
                                // merges against the newest schedule.
                                MapDataHolder.getInstance().setBookingData(bookingData.getData());
                                bookingCleanData().postValue(bookingData.getData().getValue());
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * 设置预约清扫
     */
    public void setBooking(List<R60BookingValueBean> value, boolean isFirst) {
        showLoading(true);
        // Appends cached bookings to the caller's list itself, so the caller's list grows. isFirst
        // true reads getBookingData(false), and false reads getBookingData(true).
        if (isFirst) {
            value.addAll(MapDataHolder.getInstance().getBookingData(false));
        } else {
            value.addAll(MapDataHolder.getInstance().getBookingData(true));
        }

        R60BookingCleanBean bookingCleanBean = new R60BookingCleanBean();
        // The bookings go with the robot's time zone, in which their times are read.
        bookingCleanBean.setTimeZone(mTBDevice.getTimeZone());
        bookingCleanBean.setValue(value);
        TBSdkManager.getTBDeviceManager().setBook(mTBDevice, bookingCleanBean, new MqttSendCallback() {
            @Override
            public void onSendComplete(MqttCommand command) {
                showLoading(false);
                MyLogger.debugLog().d(command.toString());
                if (command.getResult() != 0) {
                    MyLogger.debugLog().d("发送预约数据失败");
                }
                // Only result 0 counts as saved; any other code posts false.
                getSaveResult().postValue(command.getResult() == 0);
            }
        });
    }

    /**
     * 获取预约信息
     */
    public void getBooking() {
        showLoading(true);
        // The callback only reports whether the request was sent; the booking list itself reaches
        // bookingClean through the upload listener.
        TBSdkManager.getTBDeviceManager().getBook(mTBDevice, new MqttSendCallback() {
            @Override
            public void onSendComplete(MqttCommand command) {
                showLoading(false);
                if (command.getResult() != 0) {
                    MyLogger.debugLog().d("发送预约数据失败");
                }
            }
        });
    }

    @Override
    public void update(Observable observable, Object o) {

    }

    public void release() {
        if (mTBDevice != null) {
            mTBDevice.deleteObserver(this);
        }
        mTBDevice = null;
        if (dataPoint != null) {
            dataPoint.clear();
            dataPoint = null;
        }
    }
}
