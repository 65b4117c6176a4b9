/*
 * Drives device Wi-Fi setup over a local connection. startScanWifiList sends command 80 to the
 * device and registers this object as the cloud manager's setup-net callback. Replies with cmd 81
 * then arrive in onReceiveSteupNet, which merges the AP list into wifiInfos keyed by SSID.
 * startScanWifiList2 instead uses the phone's own Wi-Fi scan through a broadcast receiver.
 * startSetupNet sends command 82 with the credentials, time and time zone, then stops scanning.
 * init must supply a context before startScanWifiList2 or stopScanWifi2 registers or removes the
 * receiver.
 */
package com.xg.roomba.cloud.api.impl;

import android.content.Context;
import android.content.IntentFilter;
import android.net.wifi.WifiManager;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.xg.roomba.cloud.api.BaseApi;
import com.xg.roomba.cloud.api.CmdSimpleCallback;
import com.xg.roomba.cloud.api.DeviceLocalConnectCallback;
import com.xg.roomba.cloud.api.ITBSetupNetManager;
import com.xg.roomba.cloud.api.ScanWifiListCallback;
import com.xg.roomba.cloud.api.SteupNetCallback;
import com.xg.roomba.cloud.command.receive.ICommandReceive;
import com.xg.roomba.cloud.command.receive.ReceiveCommandCallback;
import com.xg.roomba.cloud.command.send.ICommand;
import com.xg.roomba.cloud.constant.Constant;
import com.xg.roomba.cloud.entity.ApWifiInfo;
import com.xg.roomba.cloud.entity.TBDevice;
import com.xg.roomba.cloud.utils.AppTool;
import com.xg.roomba.cloud.utils.WifiScanResultReceiver;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class TBSetupNetManager extends BaseApi implements SteupNetCallback, ITBSetupNetManager {
    private static TBSetupNetManager manager;
    /**
     * Insertion-ordered. A repeated SSID replaces the stored entry but keeps its first position.
     */
    private Map<String, ApWifiInfo> wifiInfos = new LinkedHashMap<>(0);
    private Gson gson = new Gson();
    private ScanWifiListCallback scanWifiListCallback;
    private Context context;
    private WifiScanResultReceiver mReceiver;

    /**
     * After release clears manager, the next call builds a fresh instance.
     */
    static TBSetupNetManager instance() {
        if (null == manager) {
            synchronized (TBSetupNetManager.class) {
                if (null == manager) {
                    manager = new TBSetupNetManager();
                }
            }
        }
        return manager;
    }

    public void init(Context context) {
        this.context = context;
    }

    /**
     * The receiver is unregistered before context is cleared, since stopScanWifi2 needs the
     * context.
     */
    public void release() {
        stopScanWifi2();
        context = null;
        manager = null;
    }

    @Override
    public void clearWifiInfos() {
        wifiInfos.clear();
    }

    @Override
    public void setScanWifiListCallback(ScanWifiListCallback callback) {
        this.scanWifiListCallback = callback;

    }


    /**
     * Adapts the command's receive callback to CmdSimpleCallback; with a null callback, results
     * are dropped.
     */
    private void setPayloadCallback(final CmdSimpleCallback callback, ICommand command) {
        command.setPayloadCallback(new ReceiveCommandCallback() {
            @Override
            public void onProgressMessage(ICommandReceive receive) {
                if (callback != null) {
                    callback.onResult(receive.getResult(), receive.getJsonObject());
                }
            }
        });
    }


    @Override
    public void connectAp(String ip, int port, final DeviceLocalConnectCallback connectCallback) {
        // The device object carries only the local address and port needed to open the connection.
        final TBDevice tbDevice = TBDevice.newTBDevice();
        tbDevice.setLocalPort(port);
        tbDevice.setLocalIp(ip);
        TBSdkManager.getTBDeviceManager().connectDevice(tbDevice, connectCallback);
    }

    @Override
    public void startScanWifiList(TBDevice device, final boolean isCleanResult, final ScanWifiListCallback callback) {
        setScanWifiListCallback(callback);
        // A null device is reported as 262 without sending anything.
        if (null == device) {
            if (null != callback) {
                callback.scanWifiFailed(262, "");
            }
            return;
        }
        TBSdkManager.getTbCloudManager().setSteupNetCallback(this);
        ICommand payloadCommand = sendLocalCommand(new JSONObject(), 80, device.getLocalIp(), device.getLocalPort());
        payloadCommand.getRequestConfig().setTimeoutTime(30000);
        setPayloadCallback(new CmdSimpleCallback() {
            @Override
            public void onResult(int result, JSONObject jsonObject) {
                // Result 0 only means the device accepted the request. The AP list comes later in
                // onReceiveSteupNet, so clearing here empties the list before new entries merge.
                if (0 == result) {
                    if (isCleanResult) {
                        clearWifiInfos();
                    }
                    //需要等待SteupNetCallback回调接口
                } else {
                    if (null != callback) {
                        callback.scanWifiFailed(result, "");
                    }
                }
            }
        }, payloadCommand);
    }


    @Override
    public void startScanWifiList2(TBDevice device, ScanWifiListCallback callback) {
        setScanWifiListCallback(callback);
        if (null == device) {
            if (null != callback) {
                callback.scanWifiFailed(262, "");
            }
            return;
        }
        // One receiver is reused across calls, and its callback is replaced each time.
        if (null == mReceiver) {
            mReceiver = new WifiScanResultReceiver();
        }
        mReceiver.setScanWifiListCallback(callback);
        IntentFilter filter = new IntentFilter(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION);
        context.registerReceiver(mReceiver, filter);
        TBSdkManager.getTbCloudManager().setSteupNetCallback(this);
        WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);

        // A false return is reported as failure 1 with "startFail". Otherwise results arrive
        // through the registered receiver.
        boolean success = wifiManager.startScan();
        if (!success && null != callback) {
            callback.scanWifiFailed(1, "startFail");
        }
    }

    @Override
    public void stopScanWifi() {
        clearWifiInfos();
        // Detaching the callback stops later cmd 81 replies from being merged.
        TBSdkManager.getTbCloudManager().setSteupNetCallback(null);
    }

    @Override
    public void stopScanWifi2() {
        clearWifiInfos();
        if (null != mReceiver) {
            context.unregisterReceiver(mReceiver);
            mReceiver = null;
        }
        TBSdkManager.getTbCloudManager().setSteupNetCallback(null);
    }

    @Override
    public void startSetupNet(TBDevice device, ApWifiInfo wifiInfo, final CmdSimpleCallback callback) {
        if (null == device) {
            if (null != callback) {
                callback.onResult(262, null);
            }
            return;
        }
        Map<String, Object> paramMap = new HashMap<>(0);
        paramMap.put("ssid", wifiInfo.getSsid());
        paramMap.put("passwd", wifiInfo.getPwd());
        paramMap.put("key_mgmt", wifiInfo.getAuth());
        // Seconds, by integer division: 1700000000123 ms becomes 1700000000.
        paramMap.put("utc_time", System.currentTimeMillis() / 1000);
        paramMap.put("timezone", AppTool.getTimeZone());
        Log.i("setwifi", "startSetupNet: " + (Constant.SERVER_HOST + Constant.SERVER_PORT));
        ICommand payloadCommand = sendLocalCommand(paramMap, 82, device.getLocalIp(), device.getLocalPort());
        setPayloadCallback(callback, payloadCommand);
        // Runs after the command is sent, so the cached list is cleared and no further AP lists
        // are merged.
        stopScanWifi();
    }

    @Override
    public List<ApWifiInfo> getWifiInfos() {
        // Returns a copy, so callers cannot change the cached map.
        return new ArrayList<>(wifiInfos.values());
    }


    @Override
    public void onReceiveSteupNet(ICommandReceive receive) {
        if (receive.getCmd() == 81) {
            String tmpStr = receive.getJsonObject().optString("aplist");
            Type tyep = new TypeToken<List<ApWifiInfo>>() {
            }.getType();
            List<ApWifiInfo> wifiInfos = gson.fromJson(tmpStr, tyep);
            for (ApWifiInfo item : wifiInfos) {
                this.wifiInfos.put(item.getSsid(), item);
            }
            if (null != scanWifiListCallback) {
                // The callback receives only this batch; getWifiInfos returns the merged set.
                scanWifiListCallback.scanWifiResult(wifiInfos);
            }
        }
    }
}
