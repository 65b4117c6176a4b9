package com.xg.roomba.cloud.api;

public interface MapChangeCallback {

    /**
     * Values for the first argument of onMapChange. The data always arrives as a String, whatever
     * the type.
     */
    int TYPE_MAP = 1;
    int TYPE_PATH = 2;
    int TYPE_F10_MAP = 3;
    int TYPE_INCRE_PATH = 4;


    /**
     * 当地图/路径发生变化
     *
     * @param tYPE_map 地图
     * @param mapId    地图路径id
     * @param data     地图数据
     */
    void onMapChange(int tYPE_map, String mapId, String data);


}
