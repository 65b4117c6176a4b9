/*
 * Backs a device settings screen with LiveData for the indicator light, break-point resume sweep,
 * do-not-disturb and remote control. init binds the device and registers this object as its
 * Observer. It then queries push types 1 and 2 and replays the current attribute map through
 * update so the flags start filled. light and setBreakPointSweep send attributes 8 and 25, and the
 * LiveData changes only when the device reports those attributes back through update. release
 * unregisters the observer and drops the device and the attribute list.
 */
package com.xg.roomba.device.viewModel.r60;

import androidx.lifecycle.MutableLiveData;

import com.velrivik.lib.common.base.BaseViewModel;
import com.velrivik.lib.common.response.CommonFormatCallBack;
import com.velrivik.lib.common.utils.SPHelper;
import com.velrivik.lib.httplib.http.IHttpBaseTask;
import com.velrivik.lib.itv.DataTypeEnum;
import com.velrivik.lib.itv.TBAttribute;
import com.xg.roomba.cloud.api.CmdSimpleCallback;
import com.xg.roomba.cloud.api.impl.TBSdkManager;
import com.xg.roomba.cloud.entity.PushSwitchEntity;
import com.xg.roomba.cloud.entity.TBAttributeRec;
import com.xg.roomba.cloud.entity.TBDevice;
import com.xg.roomba.cloud.utils.MyLogger;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;

import org.json.JSONObject;

public class R60RobotSetupAcivityViewModel extends BaseViewModel implements Observer {

    private TBDevice mTBDevice;
    /**
     * One list is shared by every send and cleared before each, so each command carries only its
     * own attribute.
     */
    private List<TBAttribute> dataPoint;
    private MutableLiveData<PushSwitchEntity> pushSwitchValue = new MutableLiveData<>();//推送开关
    private MutableLiveData<Boolean> isMessage = new MutableLiveData<>();//获取设备消息免打扰数据
    private MutableLiveData<Boolean> isLight = new MutableLiveData<>();//获取指示灯
    private MutableLiveData<Boolean> breakPointSweep = new MutableLiveData<>();//断点续扫
    private MutableLiveData<Boolean> remoteControl = new MutableLiveData<>();//远程控制


    public MutableLiveData<PushSwitchEntity> getPushSwitchValue() {
        return pushSwitchValue;
    }

    public MutableLiveData<Boolean> isMessage() {
        return isMessage;
    }

    public MutableLiveData<Boolean> isLight() {
        return isLight;
    }

    public MutableLiveData<Boolean> getRemoteControl() {
        return remoteControl;
    }

    public MutableLiveData<Boolean> getBreakPointSweep() {
        return breakPointSweep;
    }

    /**
     * Must be called before any other method, because each of them uses mTBDevice and dataPoint.
     */
    public void init(String deviceId) {
        mTBDevice = TBSdkManager.getTBDeviceManager().getDeviceByDeviceId(deviceId);
        mTBDevice.addObserver(this);
        dataPoint = new ArrayList<>();
        // Passes -1 rather than 0 or 1. The comments mark these two calls as reads of the current
        // setting.
        observePush(-1, 1);//获取消息免打扰
        observePush(-1, 2);//获取远程控制
        // Replays the cached attributes so isLight and breakPointSweep get values before the
        // device sends any change.
        update(mTBDevice, mTBDevice.getAttributeMap());
    }

    /**
     * 设置指示灯
     */
    public void light(boolean isOpen) {
        dataPoint.clear();
        // Attribute 8 is sent as a byte, 1 for on and 0 for off. A failed result is only logged,
        // and isLight is left for update to change.
        dataPoint.add(TBAttribute.newTBAttribute(8, DataTypeEnum.BYTE, isOpen ? 1 : 0));
        TBSdkManager.getTbCloudManager().sendDataPoint(mTBDevice, dataPoint, new CmdSimpleCallback() {
            @Override
            public void onResult(int result, JSONObject respond) {
                if (result != 0) {//灯光开关控制失败
                    MyLogger.commLog().i("灯光开关控制失败");
                }
            }
        });
    }

    /**
     * 断点续扫
     */
    public void setBreakPointSweep(boolean isOpen) {
        dataPoint.clear();
        // Attribute 25 is 1 for on and 0 for off. The result is ignored, and breakPointSweep
        // changes only through update.
        dataPoint.add(TBAttribute.newTBAttribute(25, DataTypeEnum.BYTE, isOpen ? 1 : 0));
        TBSdkManager.getTbCloudManager().sendDataPoint(mTBDevice, dataPoint, new CmdSimpleCallback() {
            @Override
            public void onResult(int result, JSONObject respond) {
            }
        });
    }


    /**
     * 推送开关选项
     *
     * @param isOpen   是否打开推送
     * @param pushTpye 推送类型（1：消息免打扰；2，远程控制）
     */
    public void observePush(boolean isOpen, int pushTpye) {
        // The boolean is inverted: open sends 0 and closed sends 1.
        int pushSwitch = isOpen ? 0 : 1;
        observePush(pushSwitch, pushTpye);
    }

    /**
     * 推送开关设置
     *
     * @pushSwitch 开关状态 ，0 ：开， 1：关
     * @pushTpye 推送类型, 1 ：消息免打扰；2，远程控制
     */
    private void observePush(int pushSwitch, int pushTpye) {
        showLoading(true);
        TBSdkManager.getTBDeviceManager().pushSwitch(mTBDevice.getDeviceId(), mTBDevice.getDeviceUid(), pushSwitch, pushTpye, new CommonFormatCallBack<PushSwitchEntity>(this) {
            @Override
            public void onSuccess(IHttpBaseTask task, PushSwitchEntity result) {
                super.onSuccess(task, result);
                // For both types a switchSetting of 0 means on. Only the remote control value is
                // also saved in SPHelper under the device id.
                if (result.getType() == 1) {//消息免打扰，默认是不打扰，需要接口返回0时，表示开启
                    isMessage().postValue(result.getSwitchSetting() == 0 ? true : false);
                } else if (result.getType() == 2) {//远程控制，需要接口返回0时，表示开启
                    getRemoteControl().postValue(result.getSwitchSetting() == 0 ? true : false);
                    SPHelper.setOpenRemoteControl(mTBDevice.getDeviceId(), result.getSwitchSetting() == 0 ? true : false);
                }
            }

            @Override
            public void onFailure(IHttpBaseTask task, int type, String errerMsg) {
                super.onFailure(task, type, errerMsg);
                // On failure, a setting of 1 is assumed, so the requested type is posted as off
                // and nothing is saved.
                PushSwitchEntity pushSwitchEntity = new PushSwitchEntity();
                pushSwitchEntity.setSwitchSetting(1);
                if (pushTpye == 1) {//消息免打扰
                    isMessage().postValue(pushSwitchEntity.getSwitchSetting() == 0 ? true : false);
                } else if (pushTpye == 2) {//远程控制
                    getRemoteControl().postValue(pushSwitchEntity.getSwitchSetting() == 0 ? true : false);
                }
            }
        });
    }

    @Override
    public void update(Observable o, Object arg) {
        // Unchecked cast: the argument must be a map of attribute id to TBAttributeRec, as both
        // the device and init pass it.
        Map<Integer, TBAttributeRec> attMap = (Map<Integer, TBAttributeRec>) arg;
        if (attMap.containsKey(8)) {//呼吸灯回调
            // Only a value of 1 turns the light on. Any other byte, for example 0 or 2, gives
            // false.
            int data = attMap.get(8).getAsUnsignedByte();
            isLight.postValue(data == 1 ? true : false);
        }

        if (attMap.containsKey(25)) {//断点续扫
            byte resData = attMap.get(25).getAsSignedByte();
            breakPointSweep.postValue(resData == 1 ? true : false);
        }
    }


    /**
     * Clears the device and list references, so any method except init and release must not be
     * called after this.
     */
    public void release() {
        if (mTBDevice != null)
            mTBDevice.deleteObserver(this);
        mTBDevice = null;
        if (dataPoint != null) {
            dataPoint.clear();
            dataPoint = null;
        }

    }

}
