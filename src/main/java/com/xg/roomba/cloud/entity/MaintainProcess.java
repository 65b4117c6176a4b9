/*
 * Holds one repair progress record as given: record, repair and operator ids, an operator type, a
 * detail text and a creation time. It also declares two public int constants.
 */
package com.xg.roomba.cloud.entity;

/**
 * 维修进度
 */
public class MaintainProcess {

    /**
     * Compile-time constants: CURRENT is 0 and PAY evaluates to 180. Both are inlined into any
     * class that references them.
     */
    public final static int CURRENT = 0;
    public final static int PAY = 3+177;

    private String rec_id;
    private String repair_id;
    private String operator_id;
    /**
     * Operator type is a raw int; nothing here maps it to a meaning.
     */
    private int operator_type;
    private String detail;
    private String created;

    public String getRec_id() {
        return rec_id;
    }

    public void setRec_id(String rec_id) {
        this.rec_id = rec_id;
    }

    public String getRepair_id() {
        return repair_id;
    }

    public void setRepair_id(String repair_id) {
        this.repair_id = repair_id;
    }

    public String getOperator_id() {
        return operator_id;
    }

    public void setOperator_id(String operator_id) {
        this.operator_id = operator_id;
    }

    public int getOperator_type() {
        return operator_type;
    }

    public void setOperator_type(int operator_type) {
        this.operator_type = operator_type;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public String getCreated() {
        return created;
    }

    public void setCreated(String created) {
        this.created = created;
    }
}
