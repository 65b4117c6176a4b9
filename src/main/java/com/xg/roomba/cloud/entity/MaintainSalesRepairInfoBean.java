/*
 * Holds six String fields for a repair's sender contact details and its repair and outside trade
 * ids, with accessors only. Each field stays null until its setter runs, and nothing is validated
 * or formatted.
 */
package com.xg.roomba.cloud.entity;

public class MaintainSalesRepairInfoBean {
  private String from_mobile;
  private String from_tel;
  private String out_trade_id;
  private String from_name;
  private String repair_id;
  private String from_adr;

  public String getRepair_id() {
    return repair_id;
  }

  public void setRepair_id(String repair_id) {
    this.repair_id = repair_id;
  }

  public String getFrom_mobile() {
    return from_mobile;
  }

  public void setFrom_mobile(String from_mobile) {
    this.from_mobile = from_mobile;
  }

  public String getFrom_tel() {
    return from_tel;
  }

  public void setFrom_tel(String from_tel) {
    this.from_tel = from_tel;
  }

  public String getOut_trade_id() {
    return out_trade_id;
  }

  public void setOut_trade_id(String out_trade_id) {
    this.out_trade_id = out_trade_id;
  }

  public String getFrom_name() {
    return from_name;
  }

  public void setFrom_name(String from_name) {
    this.from_name = from_name;
  }

  public String getFrom_adr() {
    return from_adr;
  }

  public void setFrom_adr(String from_adr) {
    this.from_adr = from_adr;
  }


}
