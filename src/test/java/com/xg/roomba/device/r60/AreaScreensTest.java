package com.xg.roomba.device.r60;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.xg.roomba.cloud.constant.ProductIds;
import com.xg.roomba.device.R;
import com.xg.roomba.device.ui.map.r60.R60AddRegionActivity;
import com.xg.roomba.device.ui.map.r60.R60DeviceDetailActivity;
import com.xg.roomba.device.ui.map.r60.R60RegionClearActivity;
import com.xg.roomba.device.utils.MapDataHolder;
import com.xg.roomba.device.views.map.R60CustomRegionView;
import com.xg.roomba.host.AppHost;
import com.xg.roomba.host.HostRunner;
import com.xg.roomba.host.Screen;
import com.xg.roomba.host.Wait;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowToast;

import stubs.Robot;
import stubs.RobotPoints;
import stubs.Standins;

/** The R60's areas: the area editor and cleaning chosen areas. */
@RunWith(HostRunner.class)
public class AreaScreensTest {
    private final AppHost host = new AppHost();

    /**
     * Backs out until no activity is left, so a screen from a failed test cannot sit on top of the
     * next test's screens.
     */
    @After
    public void leave() {
        while (host.top() != null) host.back();
    }

    /**
     * Opens the device's live map and dismisses with "下次再说" the popup that comes up with it, so
     * the map's tabs take the taps that follow.
     */
    private R60DeviceDetailActivity liveMap(String deviceId) {
        Ui.openLiveMap(deviceId);
        host.settle();
        Screen.tap(Ui.pop(), "下次再说");
        return host.top(R60DeviceDetailActivity.class);
    }

    /** Names the new or selected area with a preset name. */
    private void name(String preset) {
        // Picks the preset in the naming dialog and confirms; settle lets the dialog close before
        // the caller reads or edits the areas.
        Screen.tap(Ui.dialog(), preset);
        Screen.tap(Ui.dialog(), "确定");
        host.settle();
    }

    @Test
    public void areasAreDrawnNamedReshapedAndSavedToTheRobot() {
        String deviceId = Ui.signIn(ProductIds.R60);
        Robot.Device robot = Standins.robot().device(Ui.UID);
        Ui.click(liveMap(deviceId), R.id.tv_tab_region_setting);
        R60AddRegionActivity editor = (R60AddRegionActivity) host.settle();
        R60CustomRegionView areas = editor.findViewById(R.id.targetView);
        Ui.click(editor, R.id.tv_create_region);
        name("主卧");
        Ui.click(editor, R.id.iv_add_region);
        Screen.tap(Ui.dialog(), "确定"); // a harmless mistake: no name yet, the dialog stays
        assertEquals("请输入区域名称", ShadowToast.getTextOfLatestToast());
        name("客厅");
        // Two confirmed names give two areas; the nameless confirm above added none.
        assertEquals(2, areas.getRectPathList().size());
        // Deleting leaves only 主卧, which the rename dialog below shows as the selected area's
        // current name.
        Ui.click(editor, R.id.iv_delete_region);
        Ui.click(editor, R.id.tv_region_name);
        assertEquals("主卧", ((EditText) Ui.dialog().findViewById(R.id.et_rename_for_region)).getText().toString());
        name("厨房");
        Ui.tapMap(editor, 60, 40); // the first corner of the new square adds a fifth one
        Ui.click(editor, R.id.tv_mode_deep);
        editor.findViewById(com.velrivik.lib.common.R.id.tv_right2).performClick();
        host.settle();
        host.top(R60DeviceDetailActivity.class);

        JsonObject area = RobotPoints.areas(robot).get(0).getAsJsonObject();
        assertEquals(1, RobotPoints.areas(robot).size());
        assertEquals("厨房", area.get("name").getAsString());
        assertEquals("depth", area.get("active").getAsString());
        assertEquals(5, area.getAsJsonArray("vertexs").size());
        assertEquals("[-1000,1000]", area.getAsJsonArray("vertexs").get(0).toString()); // a 2 m square in the middle
        // The saved areas also have to reach MapDataHolder, which the live map reads; they come
        // later than the save, hence the wait.
        Wait.until("the live map knows it", () -> MapDataHolder.getInstance().getAreaValueBeanList(0).size() == 1);
    }

    @Test
    public void theChosenAreasAreCleaned() {
        String deviceId = Ui.signIn(ProductIds.R60);
        Robot.Device robot = Standins.robot().device(Ui.UID);
        // Keeps two rooms and a forbidden zone, in millimetres around the middle: living room x
        // -3000 to -1000, bedroom x 1000 to 3000, both y -1000 to 1000.
        RobotPoints.keepAreas(robot, JsonParser.parseString("["
                + "{id:0,name:'客厅',active:'normal',mode:'default',vertexs:[[-3000,-1000],[-1000,-1000],[-1000,1000],[-3000,1000]]},"
                + "{id:1,name:'主卧',active:'depth',mode:'default',vertexs:[[1000,-1000],[3000,-1000],[3000,1000],[1000,1000]]},"
                + "{id:2,name:'',active:'forbid',mode:'default',vertexs:[[-500,1500],[500,1500],[500,2500],[-500,2500]]}]").getAsJsonArray());
        R60DeviceDetailActivity map = liveMap(deviceId);
        Ui.click(map, R.id.tv_tab_region_clean);
        R60RegionClearActivity choose = (R60RegionClearActivity) host.settle();
        // At the live map's 50 mm a pixel with the middle at (80, 60), (120, 60) is (2000, 0) mm,
        // inside the bedroom, so this tap unselects it.
        Ui.tapMap(choose, 120, 60); // all but the forbidden zone were chosen: not the bedroom this time
        Ui.click(choose, R.id.tv_start_clean);
        host.settle();
        host.top(R60DeviceDetailActivity.class);
        // An x below -1000 mm lies only in the living room, the one area left chosen.
        Wait.until("in the living room", () -> ((Number) robot.get(16)).intValue() < -1000);
        // Point 3 reads 2 for an area clean, beside 1 global, 3 partial and 4 point in
        // LiveMapTest.
        assertEquals(2, ((Number) robot.get(3)).intValue());
        Wait.until("region tab pauses", () -> host.texts().contains("清扫中") && host.texts().contains("暂停 | 区域设置"));
    }
}
