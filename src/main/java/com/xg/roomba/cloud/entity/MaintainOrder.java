/*
 * Holds one repair order as plain mutable fields: identifiers, machine and charge data, sender and
 * receiver addresses with logistics details, goods and fault details, and product names. Apart
 * from getStatusStr, which turns the numeric status into a Chinese label, each method only reads
 * or writes its own field, so nothing is checked or converted. Every String starts as null and
 * every number as zero until its setter runs.
 */
package com.xg.roomba.cloud.entity;

import java.util.HashMap;
import java.util.Map;

/**
 * 维修单
 */
public class MaintainOrder {
    private int status;                                     //int    维修单状态
    private String repair_no;                           //string 维修单号
    private String outer_no;                            //string 渠道订单号
    /**
     * Creation time is stored as text exactly as set; nothing in this class parses or formats it.
     */
    private String createTime;
    private String factory_no;                               //string 机器序列号
    private String model;                                  //string 机器型号
    private String charge_status;                            //string 收费状态
    /**
     * The amount is a double, so a value such as 0.1 is held in binary floating point, and any
     * rounding for display is left to the caller.
     */
    private double charge_amount;                   //double 收费金额
    private String repair_type;                             //string 服务类型说明
    private String charge_description;                       //string 收费描述

    private String rcv_warehouse_no;                         //string 收货仓编号
    private String rcv_warehouse_name;                   //string  收货仓名称
    private String buy_time;                             //string 购买时间
    /**
     * Source type is kept as a raw int; no code in this class maps it to a name.
     */
    private int from_type;                               //int 来源类型
    private String trade_no;                             //string 交易单号
    /**
     * The warranty flag is an int rather than a boolean, and this class neither checks nor
     * converts its value.
     */
    private int b_in_warranty;                           //int 是否在保修期内
    private String from_name;                            //string 寄件人姓名
    private String from_tel;                             //string 寄件人电话
    private String from_mobile;                          //string 寄件人手机
    private String from_zip;                             //string 寄件人邮编
    private String from_province;                        //string 寄件人省份
    private String from_city;                            //string 寄件人城市
    private String from_district;                        //string 寄件人区域
    private String from_adr;                             //string 寄件人地址
    private String from_logistics_name;              //string 寄件人物流公司名称
    private String from_logistics_no;                    //string 寄件人单号
    private String from_remark;                          //string 寄件备注

    private String to_name;                                  //string 收件人姓名
    private String to_tel;                               //string 收件人电话
    private String to_mobile;                            //string 收件人手机
    private String to_zip;                               //string 收件人邮编
    private String to_province;                          //string 收件人省份
    private String to_city;                              //string 收件人城市
    private String to_district;                          //string 收件人区域
    private String to_adr;                               //string 收件人地址
    private String to_logistics_code;                    //string 收件物流公司
    private String to_remark;                            //string 收件备注

    private String spec_no;                              //string 货品规格编码
    /**
     * Quantity is a String, so any arithmetic on it needs parsing by the caller.
     */
    private String goods_count;                              //string 货品数量
    private String error_type;                               //string  故障类型
    private String error_description;                            //string  故障描述

    /**
     * The category and product names sit beside model, and none of the three is derived from
     * another here.
     */
    private String productCategoryName;
    private String productName; //机型名称


    public String getOuter_no() {
        return outer_no;
    }

    public void setOuter_no(String outer_no) {
        this.outer_no = outer_no;
    }

    public String getRepair_no() {
        return repair_no;
    }

    public void setRepair_no(String repair_no) {
        this.repair_no = repair_no;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getRcv_warehouse_no() {
        return rcv_warehouse_no;
    }

    public void setRcv_warehouse_no(String rcv_warehouse_no) {
        this.rcv_warehouse_no = rcv_warehouse_no;
    }

    public String getRcv_warehouse_name() {
        return rcv_warehouse_name;
    }

    public void setRcv_warehouse_name(String rcv_warehouse_name) {
        this.rcv_warehouse_name = rcv_warehouse_name;
    }

    public String getBuy_time() {
        return buy_time;
    }

    public void setBuy_time(String buy_time) {
        this.buy_time = buy_time;
    }

    public String getRepair_type() {
        return repair_type;
    }

    public void setRepair_type(String repair_type) {
        this.repair_type = repair_type;
    }

    public int getFrom_type() {
        return from_type;
    }

    public void setFrom_type(int from_type) {
        this.from_type = from_type;
    }

    public String getTrade_no() {
        return trade_no;
    }

    public void setTrade_no(String trade_no) {
        this.trade_no = trade_no;
    }

    public String getFrom_name() {
        return from_name;
    }

    public void setFrom_name(String from_name) {
        this.from_name = from_name;
    }

    public String getFrom_tel() {
        return from_tel;
    }

    public void setFrom_tel(String from_tel) {
        this.from_tel = from_tel;
    }

    public String getFrom_mobile() {
        return from_mobile;
    }

    public void setFrom_mobile(String from_mobile) {
        this.from_mobile = from_mobile;
    }

    public String getFrom_zip() {
        return from_zip;
    }

    public void setFrom_zip(String from_zip) {
        this.from_zip = from_zip;
    }

    public String getFrom_province() {
        return from_province;
    }

    public void setFrom_province(String from_province) {
        this.from_province = from_province;
    }

    public String getFrom_city() {
        return from_city;
    }

    public void setFrom_city(String from_city) {
        this.from_city = from_city;
    }

    public String getFrom_district() {
        return from_district;
    }

    public void setFrom_district(String from_district) {
        this.from_district = from_district;
    }

    public String getFrom_adr() {
        return from_adr;
    }

    public void setFrom_adr(String from_adr) {
        this.from_adr = from_adr;
    }

    public String getFrom_logistics_name() {
        return from_logistics_name;
    }

    public void setFrom_logistics_name(String from_logistics_name) {
        this.from_logistics_name = from_logistics_name;
    }

    public String getFrom_logistics_no() {
        return from_logistics_no;
    }

    public void setFrom_logistics_no(String from_logistics_no) {
        this.from_logistics_no = from_logistics_no;
    }

    public String getFrom_remark() {
        return from_remark;
    }

    public void setFrom_remark(String from_remark) {
        this.from_remark = from_remark;
    }

    public String getTo_name() {
        return to_name;
    }

    public void setTo_name(String to_name) {
        this.to_name = to_name;
    }

    public String getTo_tel() {
        return to_tel;
    }

    public void setTo_tel(String to_tel) {
        this.to_tel = to_tel;
    }

    public String getTo_mobile() {
        return to_mobile;
    }

    public void setTo_mobile(String to_mobile) {
        this.to_mobile = to_mobile;
    }

    public String getTo_zip() {
        return to_zip;
    }

    public void setTo_zip(String to_zip) {
        this.to_zip = to_zip;
    }

    public String getTo_province() {
        return to_province;
    }

    public void setTo_province(String to_province) {
        this.to_province = to_province;
    }

    public String getTo_city() {
        return to_city;
    }

    public void setTo_city(String to_city) {
        this.to_city = to_city;
    }

    public String getTo_district() {
        return to_district;
    }

    public void setTo_district(String to_district) {
        this.to_district = to_district;
    }

    public String getTo_adr() {
        return to_adr;
    }

    public void setTo_adr(String to_adr) {
        this.to_adr = to_adr;
    }

    public String getTo_logistics_code() {
        return to_logistics_code;
    }

    public void setTo_logistics_code(String to_logistics_code) {
        this.to_logistics_code = to_logistics_code;
    }

    public String getTo_remark() {
        return to_remark;
    }

    public void setTo_remark(String to_remark) {
        this.to_remark = to_remark;
    }

    public String getSpec_no() {
        return spec_no;
    }

    public void setSpec_no(String spec_no) {
        this.spec_no = spec_no;
    }

    public String getGoods_count() {
        return goods_count;
    }

    public void setGoods_count(String goods_count) {
        this.goods_count = goods_count;
    }

    public String getFactory_no() {
        return factory_no;
    }

    public void setFactory_no(String factory_no) {
        this.factory_no = factory_no;
    }

    public int getB_in_warranty() {
        return b_in_warranty;
    }

    public void setB_in_warranty(int b_in_warranty) {
        this.b_in_warranty = b_in_warranty;
    }

    public String getError_type() {
        return error_type;
    }

    public void setError_type(String error_type) {
        this.error_type = error_type;
    }

    public String getError_description() {
        return error_description;
    }

    public void setError_description(String error_description) {
        this.error_description = error_description;
    }

    public String getCharge_status() {
        return charge_status;
    }

    public void setCharge_status(String charge_status) {
        this.charge_status = charge_status;
    }

    public double getCharge_amount() {
        return charge_amount;
    }

    public void setCharge_amount(double charge_amount) {
        this.charge_amount = charge_amount;
    }

    public String getCharge_description() {
        return charge_description;
    }

    public void setCharge_description(String charge_description) {
        this.charge_description = charge_description;
    }

    public String getProductCategoryName() {
        return productCategoryName;
    }

    public void setProductCategoryName(String productCategoryName) {
        this.productCategoryName = productCategoryName;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    /**
     * Looks up status in a map of fourteen codes, built afresh on each call, and returns the
     * matching label. For example, status 20 yields 待审核 (pending review) and 110 yields 维修完成
     * (repair done). A code not in the map returns null, and so does the default 0 of an order
     * whose status was never set, so callers that show the result must handle null. The order of
     * the puts has no effect on lookups.
     */
    public String getStatusStr(){
        Map<Integer,String> status_map = new HashMap<>();
        status_map.put(10,"已取消");
        status_map.put(20,"待审核");
        status_map.put(23,"审核完成");
        status_map.put(40,"维修处理");
        status_map.put(110,"维修完成");
        status_map.put(25,"待筛单");
        status_map.put(27,"不可达");
        status_map.put(28,"待取件");
        status_map.put(29,"取件失败");
        status_map.put(30,"待入库");
        status_map.put(35,"部分入库");
        status_map.put(50,"已换新");
        status_map.put(55,"待打印");
        status_map.put(95,"已打印");
        // The int status is autoboxed to Integer for the lookup, so it matches the Integer keys
        // put above.
        return status_map.get(status);
    }
}
