/*
 * Read-only holder of a repair detail: with no setters, a log list or info missing from the data
 * stays null, so callers must check.
 */
package com.xg.roomba.cloud.entity;

import java.util.List;

/**
 * 报修详情: the process log and the repair info.
 */
public class MaintainProcessList {
    private List<MaintainProcess> repair_log_list;
    private MaintainSalesRepairInfoBean sales_repair_info;

    public List<MaintainProcess> getRepair_log_list() {
        return repair_log_list;
    }

    public MaintainSalesRepairInfoBean getSales_repair_info() {
        return sales_repair_info;
    }
}
