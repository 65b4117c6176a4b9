/*
 * Contract for getting a device onto Wi-Fi: ask the device to scan for access points, keep the
 * scanned list, connect to the device at a host and port, and send it the chosen network. Scan
 * results come back through a ScanWifiListCallback, either one passed to a start call or one set
 * separately. The stored list can be read or cleared between scans.
 */
package com.xg.roomba.cloud.api;

import com.xg.roomba.cloud.entity.ApWifiInfo;
import com.xg.roomba.cloud.entity.TBDevice;

import java.util.List;

public interface ITBSetupNetManager {

    /**
     * 开始向设备发送指令扫描wifi
     *
     */
    void startScanWifiList(TBDevice device, boolean retry, ScanWifiListCallback callback);

    /**
     * 开始向设备发送指令扫描wifi
     *
     */
    void startScanWifiList2(TBDevice device, ScanWifiListCallback callback);

    /**
     * 停止
     * 发送指令扫描wifi
     *
     */
    void stopScanWifi();

    /**
     * 停止
     * 发送指令扫描wifi
     *
     */
    void stopScanWifi2();

    /**
     * 清空当前扫描到的wifi
     *
     */
    void clearWifiInfos();

    /**
     * 获取当前扫描到的wifi列表
     *
     */
    List<ApWifiInfo> getWifiInfos();

    /**
     * 设置扫描wifi列表回调
     *
     */
    void setScanWifiListCallback(ScanWifiListCallback callback);

    /**
     * 连接设备
     *
     */
    void connectAp(String host, int port, DeviceLocalConnectCallback callback);


    /**
     * 开始配网
     *
     * @param device   设备
     * @param wifiInfo wifi信息
     * @param callback 回调
     */
    void startSetupNet(TBDevice device, ApWifiInfo wifiInfo, CmdSimpleCallback callback);

}
