/*
 * Builds fixed, in-memory sample data for the maintenance screens: a six-step repair progress list
 * and a one-row parts table. Each call creates new lists and new entity objects, so callers may
 * change what they get without affecting later calls.
 */
package com.xg.roomba.maintain.utils;

import com.xg.roomba.cloud.entity.MaintainProcess;
import com.xg.roomba.cloud.entity.MapItem;

import java.util.ArrayList;
import java.util.List;

public class SimulateDataFactory {
    /**
     * Steps are added in reverse time order, from parcel pickup back to the first submission, so
     * index 0 is the latest step. Every entry has the same created text; its embedded newline puts
     * the date and the time on separate lines.
     */
    public static List<MaintainProcess> getProcessData(){
        List<MaintainProcess> data = new ArrayList<>();
        MaintainProcess maintainProcess1 = new MaintainProcess();
        maintainProcess1.setCreated("2018/08/28\n11:10:12");
        maintainProcess1.setDetail("已取件，顺丰单号13231465189546");
        data.add(maintainProcess1);

        MaintainProcess maintainProcess2 = new MaintainProcess();
        maintainProcess2.setCreated("2018/08/28\n11:10:12");
        maintainProcess2.setDetail("中央维修已受理，顺丰将于2日内上门取件请保持电话畅通");
        data.add(maintainProcess2);

        MaintainProcess maintainProcess3 = new MaintainProcess();
        maintainProcess3.setCreated("2018/08/28\n11:10:12");
        maintainProcess3.setDetail("客服已与客户电话确认故障，转交中央维修流程");
        data.add(maintainProcess3);

        MaintainProcess maintainProcess4 = new MaintainProcess();
        maintainProcess4.setCreated("2018/08/28\n11:10:12");
        maintainProcess4.setDetail("更换配件清单，需付款>>");
        data.add(maintainProcess4);

        MaintainProcess maintainProcess5 = new MaintainProcess();
        maintainProcess5.setCreated("2018/08/28\n11:10:12");
        maintainProcess5.setDetail("系统接到维修报案，已转客服受理");
        data.add(maintainProcess5);

        MaintainProcess maintainProcess6 = new MaintainProcess();
        maintainProcess6.setCreated("2018/08/28\n11:10:12");
        maintainProcess6.setDetail("提交到系统");
        data.add(maintainProcess6);

        return data;
    }

    public static List<MapItem> getShoppingListdata(){
        List<MapItem> shoppingList = new ArrayList<>();
        MapItem mapItem = new MapItem();
        // The only row holds the column headings (part × quantity, unit price) rather than a
        // purchase line.
        mapItem.setKey("配件×数量");
        mapItem.setValue("单价");
        shoppingList.add(mapItem);

        return shoppingList;
    }
}
