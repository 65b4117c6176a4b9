package com.xg.roomba.devicelist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.PopupWindow;

import com.velrivik.lib.common.BaseApplication;
import com.velrivik.lib.common.arouter.RouterRuler;
import com.xg.roomba.cloud.constant.ProductIds;
import com.xg.roomba.devicelist.ui.sharedevice.ActivityForShareFromDeviceList;
import com.xg.roomba.host.AppHost;
import com.xg.roomba.host.HostRunner;
import com.xg.roomba.host.Session;
import com.xg.roomba.host.Wait;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import stubs.Robot;
import stubs.Standins;

/** The home tab with the user's robots (job 1 of the device-list issue). */
@RunWith(HostRunner.class)
public class DeviceListTest {
    private final AppHost host = new AppHost();

    @After
    public void signOut() {
        BaseApplication.getApp().releaseCloud();
    }

    @Test
    public void robotsShowTheirLiveStatusAndOpenTheirScreens() {
        String me = Session.login("13800000001");
        String deviceId = Standins.store().addDevice(me, "uid-r60", ProductIds.R60, "卧室").get("deviceId").getAsString();
        Class<? extends Activity> detail = Ui.routeTo(RouterRuler.ROUTER_PATH_DEVICE_DETAIL_R60);
        Class<? extends Activity> messages = Ui.routeTo(RouterRuler.ROUTER_PATH_MESSAGE_CENTER);
        Activity tab = host.launch(new Intent(RuntimeEnvironment.getApplication(), Ui.DeviceTab.class));
        host.settle();
        assertTrue(host.texts(), host.texts().contains("卧室 | 充电中 | 添加设备"));

        Robot.Device robot = Standins.robot().device("uid-r60");
        robot.set(1, 1, 1);
        Standins.robot().report(robot, 1);
        Wait.until("cleaning", () -> host.texts().contains("卧室 | 清扫中"));

        Ui.tap(tab, "卧室");
        host.settle();
        assertEquals(deviceId, host.top(detail).getIntent().getStringExtra("deviceId"));
        host.back();
        tab.findViewById(com.velrivik.lib.common.R.id.tv_right2).performClick();
        host.settle();
        host.top(messages);
        host.back();
        tab.findViewById(com.velrivik.lib.common.R.id.tv_right1).performClick();
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        pop.getContentView().findViewById(R.id.tv_share_device_for_operation_pop).performClick();
        host.settle();
        host.top(ActivityForShareFromDeviceList.class);
    }
}
