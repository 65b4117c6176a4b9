package com.xg.roomba.device.entity;

/**
 * R60地图消息：机器上报的地图（upload/map 的 data）与清扫记录的 mapPath 都是这个 JSON，地图内容在 data 中
 */
public class R60MapData {
    private R60MapDataBean data;

    public R60MapDataBean getData() {
        return data;
    }
}
