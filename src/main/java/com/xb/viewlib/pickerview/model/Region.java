package com.xb.viewlib.pickerview.model;

/**
 * One row of the region table: a province, city or district and the id of the row it belongs to.
 * Shown in the pickers by its name.
 */
public class Region {
    private int id;
    private String name;
    private int parentId;
    private String pinyin;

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

    public int getParentId() {
        return parentId;
    }

    public void setParentId(int parentId) {
        this.parentId = parentId;
    }

    public String getPinyin() {
        return pinyin;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }

    @Override
    public String toString() {
        return name;
    }
}
