package com.xg.roomba.cloud.entity;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Observable;

/**
 * 设备: what the cloud tells about a device, its local link (ip, port, login state) and the last
 * value of each data point. Observers added with addObserver are told of every data point update;
 * the argument is the map of the updated points, keyed by point index.
 */
public class TBDevice extends Observable {
    private String deviceId;
    private String deviceUid;
    private String productId;
    private String deviceName;
    private String model;
    /**
     * Firmware version.
     */
    private String version;
    private String hardWareVersion;
    /**
     * 1 online, 0 offline.
     */
    private int online;
    /**
     * 0 for the owner, other values for a user the device is shared with.
     */
    private int userType;
    /**
     * Time zone of the device in whole hours, e.g. 8 for GMT+8.
     */
    private int timeZone;
    private MessagePushSetting pushSetting;
    private TBDeviceFields fields;
    private TBDeviceFields deviceField;
    /**
     * The data points as the server keeps them; some answers carry them in pointList instead.
     */
    private List<TBAttributeRec> dataPoints;
    private List<TBAttributeRec> pointList;

    private transient String localIp;
    private transient int localPort;
    private transient boolean localOnline;
    /**
     * Built from the point lists on first use, then kept up to date by setDataPoints and
     * notifyDataPointUpdate.
     */
    private transient Map<Integer, TBAttributeRec> attributeMap;

    private TBDevice() {
    }

    public static TBDevice newTBDevice() {
        return new TBDevice();
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    /**
     * Falls back to the uid in fields, which is all a device reached only over the local network
     * has.
     */
    public String getDeviceUid() {
        if (TextUtils.isEmpty(deviceUid) && fields != null) {
            return fields.getUid();
        }
        return deviceUid;
    }

    public void setDeviceUid(String deviceUid) {
        this.deviceUid = deviceUid;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getModel() {
        return model;
    }

    public String getVersion() {
        return version;
    }

    public String getHardWareVersion() {
        return hardWareVersion;
    }

    public void setHardWareVersion(String hardWareVersion) {
        this.hardWareVersion = hardWareVersion;
    }

    public boolean isOnline() {
        return online == 1;
    }

    public void setOnline(int online) {
        this.online = online;
    }

    public int getUserType() {
        return userType;
    }

    public int getTimeZone() {
        return timeZone;
    }

    public void setTimeZone(int timeZone) {
        this.timeZone = timeZone;
    }

    public MessagePushSetting getPushSetting() {
        return pushSetting;
    }

    public void setPushSetting(MessagePushSetting pushSetting) {
        this.pushSetting = pushSetting;
    }

    public TBDeviceFields getFields() {
        return fields;
    }

    public void setFields(TBDeviceFields fields) {
        this.fields = fields;
    }

    public TBDeviceFields getDeviceField() {
        return deviceField;
    }

    public List<TBAttributeRec> getDataPoints() {
        return dataPoints;
    }

    /**
     * Also stores each point in the attribute map; a null list leaves the map as it is.
     */
    public void setDataPoints(List<TBAttributeRec> dataPoints) {
        Map<Integer, TBAttributeRec> map = getAttributeMap();
        this.dataPoints = dataPoints;
        putPoints(map, dataPoints);
    }

    public List<TBAttributeRec> getPointList() {
        return pointList;
    }

    public String getLocalIp() {
        return localIp;
    }

    public void setLocalIp(String localIp) {
        this.localIp = localIp;
    }

    public int getLocalPort() {
        return localPort;
    }

    public void setLocalPort(int localPort) {
        this.localPort = localPort;
    }

    public boolean isLocalOnline() {
        return localOnline;
    }

    public void setLocalOnline(boolean localOnline) {
        this.localOnline = localOnline;
    }

    /**
     * The last value of each data point, keyed by point index. dataPoints wins over pointList
     * when both hold an index.
     */
    public Map<Integer, TBAttributeRec> getAttributeMap() {
        if (attributeMap == null) {
            attributeMap = new HashMap<>();
            putPoints(attributeMap, pointList);
            putPoints(attributeMap, dataPoints);
        }
        return attributeMap;
    }

    /**
     * @return the point, or null when the device never reported it
     */
    public TBAttributeRec getDataPoint(int index) {
        return getAttributeMap().get(index);
    }

    /**
     * Stores the updated points and tells every observer, with the updates as the argument.
     */
    public void notifyDataPointUpdate(Map<Integer, TBAttributeRec> updates) {
        getAttributeMap().putAll(updates);
        setChanged();
        notifyObservers(updates);
    }

    /**
     * Detaches every observer of this device.
     */
    public void deleteTBObservers() {
        deleteObservers();
    }

    private static void putPoints(Map<Integer, TBAttributeRec> map, List<TBAttributeRec> points) {
        if (points != null) {
            for (TBAttributeRec point : points) {
                map.put(point.getPointIndex(), point);
            }
        }
    }
}
