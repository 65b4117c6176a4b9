package com.xg.roomba.steup.viewmodel;

import android.content.Context;

import com.velrivik.lib.common.base.BaseViewModel;
import com.xg.roomba.steup.utils.CommonUtil;

public class SecondConnectWifiActivityViewModel extends BaseViewModel {

    /**
     * The phone finds the robot's access point only while a location service (GPS or network) is
     * on.
     */
    public boolean isLocationEnabled(Context context) {
        return CommonUtil.isLocServiceEnable(context);
    }
}
