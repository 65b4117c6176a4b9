package com.xg.roomba.cloud.entity;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

/**
 * Area of the repair service's region list.
 */
@Entity
public class MaintainCityCode {
    @Id
    private Long id;
    private String fullCode;
    private String name;
    /**
     * fullCode of the area above, "0" for a province.
     */
    private String parentCode;

    @Generated(hash = 1934468313)
    public MaintainCityCode(Long id, String fullCode, String name, String parentCode) {
        this.id = id;
        this.fullCode = fullCode;
        this.name = name;
        this.parentCode = parentCode;
    }

    @Generated(hash = -97397937)
    public MaintainCityCode() {
    }
    public Long getId() {
        return this.id;
    }
    public void setId(Long id) {
        this.id = id;
    }
    public String getFullCode() {
        return this.fullCode;
    }
    public void setFullCode(String fullCode) {
        this.fullCode = fullCode;
    }
    public String getName() {
        return this.name;
    }
    public void setName(String name) {
        this.name = name;
    }
    public String getParentCode() {
        return this.parentCode;
    }
    public void setParentCode(String parentCode) {
        this.parentCode = parentCode;
    }

    /**
     * The name, as the region pickers show their items (a nameless placeholder shows blank).
     */
    @Override
    public String toString() {
        return name == null ? "" : name;
    }
}
