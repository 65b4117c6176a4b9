package com.xg.roomba.cloud.entity;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Unique;

/**
 * 行政区划代码 (province, city or district), with its six-digit full code.
 */
@Entity
public class CityCode {
    @Id
    private Long id;
    private String code;
    /**
     * One row per region: CityCodeUtil stores the page again on every reading, and insertOrReplace
     * then replaces the row of the same full code.
     */
    @Unique
    private String fullCode;
    private String name;
    /**
     * fullCode of the province or city above, "" for a province.
     */
    private String parentCode;

    @Generated(hash = -26549158)
    public CityCode(Long id, String code, String fullCode, String name, String parentCode) {
        this.id = id;
        this.code = code;
        this.fullCode = fullCode;
        this.name = name;
        this.parentCode = parentCode;
    }

    @Generated(hash = -1418405084)
    public CityCode() {
    }
    public Long getId() {
        return this.id;
    }
    public void setId(Long id) {
        this.id = id;
    }
    public String getCode() {
        return this.code;
    }
    public void setCode(String code) {
        this.code = code;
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
