/*
 * Collects one repair application: the caller fills it through setters, and because the field
 * names themselves become the keys, renaming a field changes the request. Only error_description
 * can be read back; every other field is write-only here. The from_ and to_ fields form two
 * contact blocks of name, phone, province, city, district and address, but only the to_ block has
 * a second number, to_tel, beside the mobile.
 */
package com.xg.roomba.cloud.entity;

/**
 * 报修申请, sent as salesRepairInfoJson with the field names as keys.
 */
public class MaintainApplyRequest {
    /**
     * shop_no and rcv_warehouse_no are set by the caller and are not derived from any other field
     * here.
     */
    private String shop_no;
    private String rcv_warehouse_no;
    private String buy_time;
    private String repair_type;
    private String from_type;
    /**
     * is_usesales and b_in_warranty are strings, not booleans, so the caller decides the exact
     * text that is sent.
     */
    private String is_usesales;
    private String b_in_warranty;
    private String error_type;
    private String spec_no;
    /**
     * goods_count is the only number; left unset it stays 0 rather than null, unlike the string
     * fields.
     */
    private int goods_count;
    private String from_name;
    private String from_mobile;
    /**
     * Province, city and district are plain strings; nothing here checks that they agree with each
     * other.
     */
    private String from_province;
    private String from_city;
    private String from_district;
    private String from_adr;
    private String to_name;
    private String to_tel;
    private String to_mobile;
    private String to_province;
    private String to_city;
    private String to_district;
    private String to_adr;
    private String error_description;

    public void setShop_no(String shop_no) {
        this.shop_no = shop_no;
    }

    public void setRcv_warehouse_no(String rcv_warehouse_no) {
        this.rcv_warehouse_no = rcv_warehouse_no;
    }

    public void setBuy_time(String buy_time) {
        this.buy_time = buy_time;
    }

    public void setRepair_type(String repair_type) {
        this.repair_type = repair_type;
    }

    public void setFrom_type(String from_type) {
        this.from_type = from_type;
    }

    public void setIs_usesales(String is_usesales) {
        this.is_usesales = is_usesales;
    }

    public void setB_in_warranty(String b_in_warranty) {
        this.b_in_warranty = b_in_warranty;
    }

    public void setError_type(String error_type) {
        this.error_type = error_type;
    }

    public void setSpec_no(String spec_no) {
        this.spec_no = spec_no;
    }

    public void setGoods_count(int goods_count) {
        this.goods_count = goods_count;
    }

    public void setFrom_name(String from_name) {
        this.from_name = from_name;
    }

    public void setFrom_mobile(String from_mobile) {
        this.from_mobile = from_mobile;
    }

    public void setFrom_province(String from_province) {
        this.from_province = from_province;
    }

    public void setFrom_city(String from_city) {
        this.from_city = from_city;
    }

    public void setFrom_district(String from_district) {
        this.from_district = from_district;
    }

    public void setFrom_adr(String from_adr) {
        this.from_adr = from_adr;
    }

    public void setTo_name(String to_name) {
        this.to_name = to_name;
    }

    /**
     * to_tel sits beside to_mobile, so the receiver can carry two numbers while the sender carries
     * one.
     */
    public void setTo_tel(String to_tel) {
        this.to_tel = to_tel;
    }

    public void setTo_mobile(String to_mobile) {
        this.to_mobile = to_mobile;
    }

    public void setTo_province(String to_province) {
        this.to_province = to_province;
    }

    public void setTo_city(String to_city) {
        this.to_city = to_city;
    }

    public void setTo_district(String to_district) {
        this.to_district = to_district;
    }

    public void setTo_adr(String to_adr) {
        this.to_adr = to_adr;
    }

    public String getError_description() {
        return error_description;
    }

    public void setError_description(String error_description) {
        this.error_description = error_description;
    }
}
