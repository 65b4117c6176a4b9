/*
 * Turns the system's Wi-Fi scan-complete broadcast into a list for one registered callback.
 * onReceive ignores any other action and reads the latest results from WifiManager. It copies each
 * result into an ApWifiInfo, then calls the callback if one is set.
 */
package com.xg.roomba.cloud.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;

import com.xg.roomba.cloud.api.ScanWifiListCallback;
import com.xg.roomba.cloud.entity.ApWifiInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Receives the phone's Wi-Fi scan results (WifiManager.SCAN_RESULTS_AVAILABLE_ACTION) and hands
 * them to the callback as ApWifiInfo entries: ssid, bssid, capabilities as auth, level as rssi.
 */
public class WifiScanResultReceiver extends BroadcastReceiver {
    private ScanWifiListCallback scanWifiListCallback;

    public void setScanWifiListCallback(ScanWifiListCallback callback) {
        this.scanWifiListCallback = callback;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!WifiManager.SCAN_RESULTS_AVAILABLE_ACTION.equals(intent.getAction())) {
            return;
        }
        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        // A new list is built on each broadcast, so the callback gets a fresh list for every scan.
        // A scan with no results still delivers an empty list.
        List<ApWifiInfo> wifiInfos = new ArrayList<>();
        for (ScanResult result : wifiManager.getScanResults()) {
            ApWifiInfo info = new ApWifiInfo();
            info.setSsid(result.SSID);
            info.setBssid(result.BSSID);
            info.setAuth(result.capabilities);
            info.setRssi(result.level);
            wifiInfos.add(info);
        }
        // Without a callback the results are built and then dropped. Set the callback before the
        // receiver is registered so the first scan is not lost.
        if (scanWifiListCallback != null) {
            scanWifiListCallback.scanWifiResult(wifiInfos);
        }
    }
}
