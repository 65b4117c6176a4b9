/*
 * Delivers a Wi-Fi scan as ApWifiInfo entries, or a failure code with message.
 */
package com.xg.roomba.cloud.api;

import com.xg.roomba.cloud.entity.ApWifiInfo;

import java.util.List;

public interface ScanWifiListCallback {

    public void scanWifiResult(List<ApWifiInfo> wifiInfo);

    public void scanWifiFailed(int errCode, String msg);

}
