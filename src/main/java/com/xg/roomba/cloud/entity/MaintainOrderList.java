/*
 * Wraps a repair-order list response: an int status, a message and a list of MaintainOrder items,
 * with accessors only.
 */
package com.xg.roomba.cloud.entity;

import java.util.List;

/**
 * 维修单列表
 */
public class MaintainOrderList {
    private int status;
    private String message;
    private List<MaintainOrder> repair_list;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * The accessors are named maintainOrderList but use the field repair_list. The list is
     * returned as stored, not copied, and is null until set.
     */
    public List<MaintainOrder> getMaintainOrderList() {
        return repair_list;
    }

    public void setMaintainOrderList(List<MaintainOrder> repair_list) {
        this.repair_list = repair_list;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
