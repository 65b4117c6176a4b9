/*
 * Keeps one lazily created, process-wide instance that caches the last raw map payload, the
 * booking schedule, area definitions, current area ids and a cleaned-bitmap list. It also keeps
 * map geometry for each device id (width, height, resolution, x/y origin, map id) in an
 * R60MapCacheData entry that is created on first access. The conversion methods combine that
 * geometry to move points between map cells and world integers scaled by 1000, with the y axis
 * flipped. The geometry setters should run before any conversion, or the conversions use the
 * entry's initial values.
 */
package com.xg.roomba.device.utils;

import com.xg.roomba.cloud.entity.AreaValueBean;
import com.xg.roomba.cloud.entity.R60BookingCleanBean;
import com.xg.roomba.cloud.entity.R60BookingValueBean;
import com.xg.roomba.device.entity.R60MapCacheData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 单例模式获取地图  存入缓存
 */
public class MapDataHolder {

    /**
     * Raw map payload, stored and returned by reference.
     */
    private byte[] bytes;

    /**
     * volatile lets the double-checked locking in getInstance publish a fully built object to
     * other threads.
     */
    private volatile static MapDataHolder instance = null;
    private R60BookingCleanBean bookingData;

    private List<AreaValueBean> areaValueBeanList = new ArrayList<>();
    private List<Integer> cureentAreaIds = new ArrayList<>();
    private List<Integer> bitmapClean = new ArrayList<>();
    /**
     * Geometry per device id; entries are only added, never removed.
     */
    private Map<String, R60MapCacheData> r60MapCacheDataMap = new HashMap<>();

    /**
     * The outer check skips locking once the instance exists; the inner check stops two threads
     * that both saw null from creating two instances.
     */
    public static MapDataHolder getInstance() {
        if (instance == null) {
            synchronized (MapDataHolder.class) {
                if (instance == null) {
                    instance = new MapDataHolder();
                }
            }
        }
        return instance;
    }


    public void setMapData(byte[] bytes) {
        this.bytes = bytes;
    }

    /**
     * Returns null when nothing has been set.
     */
    public byte[] getMapData() {
        if (bytes != null) {
            return bytes;
        } else {
            return null;
        }
    }


    /**
     * Any lookup, including from a getter, inserts a fresh entry for an unknown id, so reads never
     * return null.
     */
    private R60MapCacheData getR60CacheBean(String deviceId){
        if(r60MapCacheDataMap.get(deviceId) == null){
            R60MapCacheData r60MapCacheData = new R60MapCacheData();
            r60MapCacheDataMap.put(deviceId,r60MapCacheData);
        }
        return r60MapCacheDataMap.get(deviceId);
    }

    public Map<Integer, Object> getR60MapData(String deviceId) {
        return getR60CacheBean(deviceId).getR60MapData();
    }

    public int getR60MapWidth(String deviceId) {
        return getR60CacheBean(deviceId).getR60MapWidth();
    }

    public void setR60MapWidth(String deviceId, int r60MapWidth) {
        getR60CacheBean(deviceId).setR60MapWidth(r60MapWidth);
    }


    public int getR60MapHeight(String deviceId) {
        return getR60CacheBean(deviceId).getR60MapHeight();
    }

    public void setR60MapHeight(String deviceId, int r60MapHeight) {
        getR60CacheBean(deviceId).setR60MapHeight(r60MapHeight);
    }


    public void setResolution(String deviceId, double resolution) {
        getR60CacheBean(deviceId).setResolution(resolution);
    }

    public void setX_min(String deviceId, double x_min) {
        getR60CacheBean(deviceId).setX_min(x_min);
    }

    public void setY_min(String deviceId, double y_min) {
        getR60CacheBean(deviceId).setY_min(y_min);
    }

    public int getR60MapId(String deviceId){
        return getR60CacheBean(deviceId).getR60MapId();
    }

    public void setR60MapId(String deviceId, int i){
        getR60CacheBean(deviceId).setR60MapId(i);
    }

    /**
     * Builds a new list of bookings whose active flag matches, then orders them by start time; the
     * list is empty when no booking data or values exist.
     */
    public List<R60BookingValueBean> getBookingData(boolean active) {
        List<R60BookingValueBean> value = new ArrayList<>();
        if (bookingData != null && bookingData.getValue()!= null && bookingData.getValue().size()>0) {
            for (int i=0;i<bookingData.getValue().size();i++) {
                if(((R60BookingValueBean) bookingData.getValue().get(i)).isActive()==active) {
                    value.add((R60BookingValueBean) bookingData.getValue().get(i));
                }
            }
        }
       return sortBookBean(value);
    }

    public R60BookingCleanBean getBookingData() {
        return bookingData;
    }


    public void setBookingData(R60BookingCleanBean value){
        this.bookingData =value;
    }

    /**
     * Sorts the given list in place with a bubble sort by start time and returns that same list.
     * Only a strictly earlier start causes a swap, so equal times keep their order. Trace with
     * times 30, 10, 20: the first pass gives 10, 30, 20 and then 10, 20, 30; the second pass makes
     * no swap and stops.
     */
    public List<R60BookingValueBean> sortBookBean(List<R60BookingValueBean> bookingBeans) {
        if(bookingBeans== null || bookingBeans.size()<2) return bookingBeans;
        for (int i = 0; i < bookingBeans.size() - 1; i++) {
            // stays true if this pass made no swap, i.e. the list is already sorted
            boolean done = true;
            for (int j = 0; j < bookingBeans.size() - 1 - i; j++) {
                if (bookingBeans.get(j + 1).getStartUTCTime(8) < bookingBeans.get(j).getStartUTCTime(8)) {
                    R60BookingValueBean temp = bookingBeans.get(j);
                    bookingBeans.set(j, bookingBeans.get(j + 1));
                    bookingBeans.set(j + 1, temp);
                    done = false;
                }
            }
            if (done) {
                break;
            }
        }
        return bookingBeans;
    }


    /**
     * Type 0 returns the live internal list, so callers' edits change the cache; type 1 returns a
     * new list without "forbid" entries; any other type returns a new list of only "forbid"
     * entries.
     */
    public List<AreaValueBean> getAreaValueBeanList(int type) {
        if(type==0) return areaValueBeanList;
        else if(type==1){
            List<AreaValueBean> list = new ArrayList<>();
            for (AreaValueBean valueBean : areaValueBeanList) {
                if (!valueBean.getActive().equals("forbid")) {
                    list.add(valueBean);
                }
            }
            return list;
        }else {
            List<AreaValueBean> list = new ArrayList<>();
            for (AreaValueBean valueBean : areaValueBeanList) {
                if (valueBean.getActive().equals("forbid")) {
                    list.add(valueBean);
                }
            }
            return list;
        }
    }


    public void setAreaValueBeanList(List<AreaValueBean> value){
        this.areaValueBeanList.clear();
        this.areaValueBeanList.addAll(value);
    }


    /**
     * Result is (x*resolution + x_min)*1000, truncated toward zero; with resolution 0.05, x_min
     * -10 and x 100 it gives -5000.
     */
    public int mapToWorldPonitX(String deviceId , float x){
        return (int) ((x*getResolution(deviceId)+getX_min(deviceId))*1000);
    }

    /**
     * Map y grows downward, so y is measured from the map height; with height 200, y 50,
     * resolution 0.05 and y_min -5 it gives 2500.
     */
    public int mapToWorldPonitY(String deviceId , float y){
        return (int) (((getR60MapHeight(deviceId)-y)*getResolution(deviceId)+getY_min(deviceId))*1000);
    }


    /**
     * Inverse of mapToWorldPonitX: -5000 gives (-5 + 10)/0.05 = 100. A zero resolution yields an
     * infinite or NaN float.
     */
    public float worldToMapPointX(String deviceId , int x){
        return ((x/1000f-(float)getX_min(deviceId))/(float)getResolution(deviceId));
    }

    /**
     * Inverse of mapToWorldPonitY: 2500 gives 200 - (2.5 + 5)/0.05 = 50.
     */
    public float worldToMapPointY(String deviceId , int y){
        return getR60MapHeight(deviceId)-((y/1000f-(float)getY_min(deviceId))/(float)getResolution(deviceId));
    }

    public double getResolution(String deviceId) {
        return getR60CacheBean(deviceId).getResolution();
    }

    public double getX_min(String deviceId) {
        return getR60CacheBean(deviceId).getX_min();
    }

    public double getY_min(String deviceId) {
        return getR60CacheBean(deviceId).getY_min();
    }

    public List<Integer> getCureentAreaIds() {
        return cureentAreaIds;
    }

    /**
     * Copies the values into the held list, which the getter hands out directly.
     */
    public void setCureentAreaIds(List<Integer> cureentAreaIds) {
        this.cureentAreaIds.clear();
        this.cureentAreaIds.addAll(cureentAreaIds);
    }

    public List<Integer> getBitmapClean() {
        return bitmapClean;
    }

    /**
     * Keeps the caller's list itself, so the caller's later changes appear here.
     */
    public void setBitmapClean(List<Integer> bitmapClean) {
        this.bitmapClean = bitmapClean;
    }

}
