package com.xg.roomba.cloud.entity;

import java.util.List;

/**
 * R60 area message (download/area and upload/area): the map, the area ids to clean, the clean
 * command and the areas.
 */
public class AreaDataBean {
    private int mapId;
    private List<Integer> cleanId;
    private String cleanCmd;
    private List<AreaValueBean> value;

    public void setMapId(int mapId) {
        this.mapId = mapId;
    }

    public void setCleanId(List<Integer> cleanId) {
        this.cleanId = cleanId;
    }

    public void setCleanCmd(String cleanCmd) {
        this.cleanCmd = cleanCmd;
    }

    public List<AreaValueBean> getValue() {
        return value;
    }

    public void setValue(List<AreaValueBean> value) {
        this.value = value;
    }
}
