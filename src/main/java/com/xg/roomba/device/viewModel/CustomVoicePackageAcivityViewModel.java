/*
 * Shows which custom voice prompts a device has recorded. init builds one entry for each string in
 * the roomba_custom_voice array, numbered from 1 and marked unrecorded. It then registers this
 * object as an observer of the device and immediately applies the device's current attribute map.
 * Each update reads attribute 57 as a bitmask, marks entry i recorded when bit i is set, and
 * reposts the same list. release deregisters the observer and drops the list.
 */
package com.xg.roomba.device.viewModel;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import com.velrivik.lib.common.base.BaseViewModel;
import com.velrivik.lib.itv.TBAttribute;
import com.xg.roomba.cloud.api.impl.TBSdkManager;
import com.xg.roomba.cloud.entity.TBAttributeRec;
import com.xg.roomba.cloud.entity.TBDevice;
import com.xg.roomba.device.R;
import com.xg.roomba.device.entity.CustomVoiceBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;

public class CustomVoicePackageAcivityViewModel extends BaseViewModel implements Observer {
    private TBDevice mTBDevice;
    private List<TBAttribute> dataPoint;
    /**
     * Updated in place and reposted as the same instance each time, so observers always receive
     * this one list.
     */
    private ArrayList<CustomVoiceBean> mList;

    public MutableLiveData<List<CustomVoiceBean>> mVoicePackageList = new MutableLiveData<>();

    public MutableLiveData<List<CustomVoiceBean>> voicePackageList() {
        return mVoicePackageList;
    }

    public void init(Context context, String deviceId) {
        mTBDevice = TBSdkManager.getTBDeviceManager().getDeviceByDeviceId(deviceId);
        // 观察者模式，注册数据点的观察者，有数据点改变，会回调本类的update方法
        mTBDevice.addObserver(this);
        dataPoint = new ArrayList<>();
        // 有几项，显示几项数据
        String[] customVoice = context.getResources().getStringArray(R.array.roomba_custom_voice);
        mList = new ArrayList<>();
        // Entry i gets id i + 1 and is driven by bit i of attribute 57, e.g. the third string has
        // id 3 and bit 2.
        for (int i = 0; i < customVoice.length; i++) {
            CustomVoiceBean bean = new CustomVoiceBean();
            bean.setRecorded(false);
            bean.setId(i + 1);
            bean.setVoice(customVoice[i]);
            mList.add(bean);
        }
        // 初始化数据
        mVoicePackageList.postValue(mList);
        // 初始化后主动更新一次数据
        updateData();
    }

    public void updateData() {
        // Passes the device's current map through the same path that observer notifications use.
        update(mTBDevice, mTBDevice.getAttributeMap());
    }

    @Override
    public void update(Observable o, Object arg) {
        // The cast assumes the notification argument is the attribute map keyed by attribute
        // number.
        Map<Integer, TBAttributeRec> mAttrMap = (Map<Integer, TBAttributeRec>) arg;
        // Notifications without attribute 57 change nothing and post nothing.
        if (mAttrMap.containsKey(57)) {
            TBAttributeRec tbAttributeRec = mAttrMap.get(57);
            // 每一位表示一条语音是否已录制
            long value = tbAttributeRec.getAsUnsignedInt();
            for (int i = 0; i < mList.size(); i++) {
                // For example, a value of 5 (binary 101) marks entries 0 and 2 recorded and entry
                // 1 not recorded.
                long dataBit = 1 << i;
                if ((value & dataBit) == dataBit) {
                    mList.get(i).setRecorded(true);
                } else {
                    mList.get(i).setRecorded(false);
                }
            }
            mVoicePackageList.postValue(mList);
        }
    }


    public void release() {
        // Deregisters before clearing the reference, so the device stops calling update on this
        // object.
        if (mTBDevice != null) {
            mTBDevice.deleteObserver(this);
        }
        mTBDevice = null;
        if (dataPoint != null) {
            dataPoint.clear();
            dataPoint = null;
        }
        if (mList != null) {
            mList.clear();
            mList = null;
        }
    }
}
