/*
 * Backs a device-settings screen that has a light switch and two push-notification switches. The
 * light is data point 7, sent through the cloud and read back through update. The push switches go
 * through an HTTP pushSwitch call. Both push switches share one LiveData, so each posted
 * PushSwitchEntity carries a flag: 0 for observePush and 1 for message.
 */
package com.xg.roomba.device.viewModel;

import androidx.lifecycle.MutableLiveData;

import com.velrivik.lib.common.base.BaseViewModel;
import com.velrivik.lib.common.response.CommonFormatCallBack;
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

public class RobotSetupAcivityViewModel extends BaseViewModel implements Observer {

    private TBDevice mTBDevice;
    private List<TBAttribute> dataPoint;

    public RobotSetupAcivityViewModel() {
    }

    private MutableLiveData<PushSwitchEntity> pushSwitchValue = new MutableLiveData<>();
    private MutableLiveData<Boolean> isLight = new MutableLiveData<>();

    public MutableLiveData<PushSwitchEntity> getPushSwitchValue() { return pushSwitchValue; }
    public MutableLiveData<Boolean> isLight() { return isLight; }


    public void init(String sn) {
        mTBDevice = TBSdkManager.getTBDeviceManager().getDeviceByDeviceId(sn);
        mTBDevice.addObserver(this);
        dataPoint = new ArrayList<>();
        // Sends type -1 for flag 0 and for flag 1, so an entity for each push switch reaches
        // pushSwitchValue.
        setPushSwitchValue(-1,0);
        setPushSwitchValue(-1,1);
        update(mTBDevice, mTBDevice.getAttributeMap());
    }

    public void message(boolean on) {
        // The type is inverted: turning messages on sends 0, and turning them off sends 1.
        setPushSwitchValue(!on ? 1 : 0,1);
    }

    public void light(boolean on) {
        dataPoint.clear();
        //创建DP结点数据
        dataPoint.add(TBAttribute.newTBAttribute(7, DataTypeEnum.BYTE, on ? 1 : 0));

        TBSdkManager.getTbCloudManager().sendDataPoint(mTBDevice, dataPoint, new CmdSimpleCallback() {
            @Override
            public void onResult(int result, JSONObject jsonObject) {
                if (0 != result) {
                    MyLogger.commLog().i("灯光开关控制失败");
                }
            }
        });
    }

    public void observePush(boolean on) {
        setPushSwitchValue(!on ? 1 : 0,0);
    }

    private void setPushSwitchValue(int type,int flag){
        TBSdkManager.getTBDeviceManager().pushSwitch(mTBDevice.getDeviceId(), mTBDevice.getDeviceUid(), type, flag, new CommonFormatCallBack<PushSwitchEntity>(this) {
             @Override
             public void onSuccess(IHttpBaseTask task, PushSwitchEntity response) {
                 // Stamping the flag lets observers of the shared LiveData tell which switch this
                 // reply belongs to.
                 response.setType(flag);
                 pushSwitchValue.setValue(response);
                }

            @Override
            public void onFailure(IHttpBaseTask iHttpBaseTask, int error, String msg) {
                // On failure, a local entity with switch setting 1 and the same flag is posted, so
                // the screen still gets a value for that switch.
                PushSwitchEntity entity = new PushSwitchEntity();
                entity.setDeviceId(mTBDevice.getDeviceId());
                entity.setSwitchSetting(1);
                entity.setType(flag);
                pushSwitchValue.postValue(entity);
            }
        });
    }

    @Override
    public void update(Observable observable, Object hashMap) {
        Map<Integer, TBAttributeRec> recMap = (Map<Integer, TBAttributeRec>) hashMap;

        if(recMap.containsKey(7)){
            int lightState = recMap.get(7).getAsUnsignedByte();
            // Only DP 7 is read; 1 means the light is on, and any other value means off.
            isLight.postValue(lightState == 1);
        }
    }

    /**
     * Stops device updates; light and the push setters need init again after this.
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
