package com.xg.roomba.cloud.entity;

import java.util.List;

/**
 * One R60 area: active is "forbid" for a no-go zone, vertexs holds the corners as [x, y] pairs.
 * selected is the pick state of the booking dialog.
 */
public class AreaValueBean {
    private int id;
    private String name;
    private String active;
    private String mode;
    private List<List<Integer>> vertexs;
    private boolean selected;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getActive() {
        return active;
    }

    public void setActive(String active) {
        this.active = active;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public List<List<Integer>> getVertexs() {
        return vertexs;
    }

    public void setVertexs(List<List<Integer>> vertexs) {
        this.vertexs = vertexs;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
