/*
 * Drives the home device tab against the Standins store and robot. A robot added before the tab
 * opens shows its room and status in its row, and a pushed status report changes that row. Each
 * entry point (the row, add-device, the message button and the three rows of the "+" pop-up) is
 * then checked by the activity AppHost puts on top, with a back press after each.
 */
package com.xg.roomba.devicelist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.xg.roomba.cloud.constant.ProductIds;
import com.xg.roomba.device.ui.map.r60.R60DeviceDetailActivity;
import com.xg.roomba.devicelist.ui.sharedevice.ActivityForShareFromDeviceList;
import com.xg.roomba.host.AppHost;
import com.xg.roomba.host.HostRunner;
import com.xg.roomba.host.Screen;
import com.xg.roomba.host.Session;
import com.xg.roomba.host.Wait;
import com.xg.roomba.message.ui.ActivityForMessageCenter;
import com.xg.roomba.steup.ui.AddDeviceActivity;
import com.xg.roomba.steup.ui.qr.ScanqrActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import stubs.Robot;
import stubs.Standins;

/** The home tab with the user's robots. */
@RunWith(HostRunner.class)
public class DeviceListTest {
    private final AppHost host = new AppHost();

    /** Taps "+" and a row of the pop it opens. */
    private void operation(View tab, int row) {
        // The pop-up must be showing before the next line runs, because that line reads whichever
        // pop-up window Robolectric saw last.
        tab.findViewById(com.velrivik.lib.common.R.id.tv_right1).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(row).performClick();
        // Lets AppHost pick up the activity that the row started, so the caller's host.top check
        // sees it.
        host.settle();
    }

    @Test
    public void robotsShowTheirLiveStatusAndOpenTheirScreens() {
        String me = Session.login("13800000001");
        String deviceId = Standins.store().addDevice(me, "uid-r60", ProductIds.R60, "卧室").get("deviceId").getAsString();
        View tab = Session.home(host, R.id.tab_device);
        // texts() joins the visible texts in view order with " | ", so this matches the name,
        // status and add-device texts as neighbours; passing texts() as the message prints the
        // screen on failure.
        assertTrue(host.texts(), host.texts().contains("卧室 | 充电中 | 添加设备"));

        Robot.Device robot = Standins.robot().device("uid-r60");
        robot.set(1, 1, 1);
        Standins.robot().report(robot, 1);
        // The report reaches the tab asynchronously, so this polls the screen rather than
        // asserting once.
        Wait.until("cleaning", () -> host.texts().contains("卧室 | 清扫中"));

        Screen.tap(tab, "卧室");
        host.settle();
        assertEquals(deviceId, host.top(R60DeviceDetailActivity.class).getIntent().getStringExtra("deviceId"));
        host.back();
        Screen.tap(tab, "添加设备");
        host.settle();
        host.top(AddDeviceActivity.class);
        host.back();
        tab.findViewById(com.velrivik.lib.common.R.id.tv_right2).performClick();
        host.settle();
        host.top(ActivityForMessageCenter.class);
        host.back();
        operation(tab, R.id.tv_add_device_for_operation_pop);
        host.top(AddDeviceActivity.class);
        host.back();
        operation(tab, R.id.tv_qr_code_add_for_operation_pop);
        host.top(ScanqrActivity.class);
        host.back();
        operation(tab, R.id.tv_share_device_for_operation_pop);
        host.top(ActivityForShareFromDeviceList.class);
    }
}
