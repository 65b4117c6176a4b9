/*
 * Repair order query: only pageSize, pageNo and outerNo have setters, so startTime, endTime,
 * status, repairNo and chargeStatus stay null unless filled by reflection.
 */
package com.xg.roomba.cloud.entity;

/**
 * 维修单查询条件; empty strings are left out of the request.
 */
public class MaintainOrderRequest {
    private String startTime;
    private String endTime;
    /**
     * Paging fields are ints that default to 0 when never set, so an unset page reads as size 0,
     * page 0.
     */
    private int pageSize;
    private int pageNo;
    private String status;
    private String repairNo;
    private String outerNo;
    private String chargeStatus;

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getPageNo() {
        return pageNo;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public String getStatus() {
        return status;
    }

    public String getRepairNo() {
        return repairNo;
    }

    public String getOuterNo() {
        return outerNo;
    }

    public void setOuterNo(String outerNo) {
        this.outerNo = outerNo;
    }

    public String getChargeStatus() {
        return chargeStatus;
    }
}
