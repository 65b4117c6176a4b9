/*
 * Listens for Wi-Fi network-state broadcasts and tells every registered listener whether the phone
 * is connected, with an IP address, to a network whose SSID contains the target set through
 * setSsid. The isConnected flag holds back repeats: once a CONNECTED broadcast matches, later
 * matching CONNECTED broadcasts return early without callbacks. Any non-matching or non-connected
 * broadcast clears the flag and reports false. On the first match it shows the success popup if
 * the current activity is SecondConnectWifiActivity and overlays are allowed (always allowed
 * before API 23).
 */
package com.xg.roomba.steup.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.NetworkInfo;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;

import com.velrivik.lib.common.utils.ActivityManager;
import com.xg.roomba.steup.popup.ConnectSuccessPopup;
import com.xg.roomba.steup.ui.ap.SecondConnectWifiActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Wifi连接广播
 */

public class WifiConnectReceiver extends BroadcastReceiver {

    /**
     * Starts empty, and every string contains "", so until setSsid gets a value, any network with
     * a non-empty SSID and an IP counts as a match.
     */
    private String ssid = "";
    private List<ConnectListener> mConnecteListeners = new ArrayList<>();
    private boolean isConnected = false;

    /**
     * Passing null removes all listeners. Duplicates are kept, so a listener added twice is called
     * twice.
     */
    public void addConnectListener(ConnectListener connectListener) {
        if (connectListener == null) {
            mConnecteListeners.clear();
        } else {
            mConnecteListeners.add(connectListener);
        }
    }

    /**
     * A null or empty value is ignored and the previous target stays.
     */
    public void setSsid(String ssid) {
        if (!TextUtils.isEmpty(ssid))
            this.ssid = ssid;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getAction().equals(WifiManager.NETWORK_STATE_CHANGED_ACTION)) {
            NetworkInfo wifiNetInfo = intent.getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO);
            NetworkInfo.State wifiState = wifiNetInfo.getState();
            if (wifiState.equals(NetworkInfo.State.CONNECTED)) {
                Log.i("TAG", "onReceive: 11111111111111111");
                if (!wifiConnected(context) || mConnecteListeners == null) {
                    Log.i("TAG", "onReceive: 33333333333333");
                    isConnected = false;
                } else {
                    Log.i("TAG", "onReceive: 2222222222222222" + " ---isConnected=" + isConnected);
                    // A repeat match returns here, before doCallback, so listeners hear true only
                    // once per connection.
                    if (isConnected) {
                        return;
                    } else {
                        isConnected = true;
                    }

                    if ((Build.VERSION.SDK_INT < Build.VERSION_CODES.M
                            || Settings.canDrawOverlays(context.getApplicationContext()))
                            && ActivityManager.getManager().getCurrentActivity().getClass().equals(SecondConnectWifiActivity.class)) {
                        ConnectSuccessPopup.getInstance(context).show();
                    }
                }
            } else {
                Log.i("TAG", "onReceive: 444444444444444444");
                isConnected = false;
            }

            Log.i("TAG", "onReceive: 555555555" + " ---isConnected=" + isConnected);
            // Runs for every handled broadcast except a repeated match, so false is reported on
            // each disconnect-type state.
            doCallback(isConnected);
        }
    }

    /**
     * Receives each state that onReceive reports, in the order the listeners were registered.
     */
    public interface ConnectListener {
        /**
         * 连接状态
         *
         * @param isConnected true 连接成功
         */
        void onConnected(boolean isConnected);
    }

    public boolean wifiConnected(Context context) {
        WifiManager wifiMgr = (WifiManager) context
                .getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiInfo wifiInfo = wifiMgr.getConnectionInfo();
        String wifiId = wifiInfo.getSSID();
        // Above API 26 the SSID is taken from the configured network with the same networkId; if
        // several match, the last one wins, and if none match, the getSSID value stays.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.O) {
            int networkId = wifiInfo.getNetworkId();
            List<WifiConfiguration> configuredNetworks = wifiMgr.getConfiguredNetworks();
            for (WifiConfiguration configuredNetwork : configuredNetworks) {
                if (configuredNetwork.networkId == networkId) {
                    wifiId = configuredNetwork.SSID;
                }
            }
        }
        Log.i("WifiConnectReceiver", "连接到网络 " + wifiId + "ip-->" + wifiInfo.getIpAddress());
        // The match is a substring test on the quoted SSID, so the target "Home" also matches
        // "\"Home2\"". An IP of 0 means no address has been assigned yet.
        return !TextUtils.isEmpty(wifiId)
                && wifiId.contains(ssid)
                && wifiInfo.getIpAddress() != 0;// 检查是否有IP地址
    }

    private void doCallback(boolean isConnected) {
        for (ConnectListener connecteListener : mConnecteListeners) {
            connecteListener.onConnected(isConnected);
        }
    }
}
