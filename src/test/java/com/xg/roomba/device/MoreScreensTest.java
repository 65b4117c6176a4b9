package com.xg.roomba.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.widget.EditText;

import com.velrivik.lib.common.R.id;
import com.velrivik.lib.common.arouter.RouterRuler;
import com.velrivik.lib.common.base.CommonWebPageActivity;
import com.velrivik.lib.common.constant.Constant;
import com.xg.roomba.device.ui.more.ActivityForDeviceMore;
import com.xg.roomba.device.ui.more.ConsumableTimingActivity;
import com.xg.roomba.device.ui.more.EntitleActivity;
import com.xg.roomba.device.ui.more.FirmwareUpdateActivity;
import com.xg.roomba.host.AppHost;
import com.xg.roomba.host.HostRunner;
import com.xg.roomba.host.Session;
import com.xg.roomba.host.Wait;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubs.RobotPoints;
import stubs.Standins;

/** The robot's More screens (issue 13), tried with the laser-map robot. */
@RunWith(HostRunner.class)
public class MoreScreensTest {
    private final AppHost host = new AppHost();
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void signOut() {
        Ui.signOut();
    }

    @Test
    public void theMenuShowsTheFirmwareAndTheOwnerDeletesTheRobot() {
        Class<? extends Activity> home = Ui.routeTo(RouterRuler.ROUTER_PATH_HOME_ACTIVITY);
        Activity more = Ui.openMore(host, "13800000001");
        assertTrue(host.texts(), host.texts().contains("固件版本 | 发现新版本 | 硬件版本 | 1.0"));
        Ui.tap(more, "删除设备");
        Ui.popup().findViewById(id.tv_sure_btn_for_common_remind).performClick();
        host.settle();
        host.top(home);
        assertTrue(more.isFinishing());
        assertEquals(null, Standins.store().deviceByUid(Ui.UID));
    }

    @Test
    public void aSharedUserSeesNoOwnerRowsAndRemovesTheShare() {
        String owner = Standins.store().addAccount("13800000002", Session.PASSWORD).get("userId").getAsString();
        String me = Session.login("13800000001");
        Standins.store().addDevice(owner, Ui.UID, com.xg.roomba.cloud.constant.ProductIds.XIAO_GOU, "客厅").getAsJsonArray("sharedWith").add(me);
        Activity tab = host.launch(new android.content.Intent(app, Ui.DeviceTab.class));
        host.settle();
        Ui.tap(tab, "客厅");
        host.settle().findViewById(id.tv_right2).performClick();
        Activity more = host.settle();
        assertEquals("更多 | 遥控 | 清扫记录 | 删除设备", host.texts().trim().substring(2));
        Ui.tap(more, "删除设备");
        Ui.popup().findViewById(id.tv_sure_btn_for_common_remind).performClick();
        host.settle();
        assertEquals(0, Standins.store().deviceByUid(Ui.UID).getAsJsonArray("sharedWith").size());
    }

    @Test
    public void theRobotIsRenamedButNotWithSymbols() {
        Ui.openMore(host, "13800000001");
        Activity rename = Ui.open(host, "设备名称");
        EditText name = rename.findViewById(R.id.et_rename_for_device);
        name.setText("客厅#1");
        Ui.tap(rename, "确定");
        assertEquals(app.getString(R.string.roomba_rename_invalidate), ShadowToast.getTextOfLatestToast());
        name.setText("书房");
        Ui.tap(rename, "确定");
        host.settle();
        host.top(ActivityForDeviceMore.class);
        assertEquals("书房", Standins.store().deviceByUid(Ui.UID).get("deviceName").getAsString());
    }

    @Test
    public void aNewerFirmwareIsInstalledWithTheRobotsProgress() {
        RobotPoints.stepMillis = 300;
        Ui.openMore(host, "13800000001");
        Activity update = Ui.open(host, "固件版本");
        assertTrue(host.texts(), host.texts().contains("最新版本：3.2.0 | 当前版本：3.1.0"));
        update.findViewById(R.id.tv_update_right_now).performClick();
        Wait.until("progress", () -> host.texts().contains("升级中25%"));
        Wait.until("upgraded", update::isFinishing);
        host.settle();
        host.top(ActivityForDeviceMore.class);
        assertEquals("3.2.0", Standins.store().deviceByUid(Ui.UID).get("version").getAsString());
        assertTrue(host.texts(), host.texts().contains("固件版本 | 3.2.0"));
    }

    @Test
    public void aConsumableIsResetAndBoughtInTheMall() {
        Ui.openMore(host, "13800000001");
        Ui.robot().set(54, 2, 100); // the filter has 100 of its 150 hours left
        Activity consumables = Ui.open(host, "耗材用时");
        host.top(ConsumableTimingActivity.class);
        assertTrue(host.texts(), host.texts().contains("滤网 | 剩余寿命 | 已使用50小时"));
        Ui.tap(consumables, "重置");
        Ui.popup().findViewById(id.tv_sure_btn_for_common_remind).performClick();
        host.settle();
        assertEquals(150, Ui.point(54));
        assertTrue(host.texts(), host.texts().contains("滤网 | 剩余寿命 | 已使用0小时"));
        Ui.tap(consumables, "立即购买");
        host.settle();
        assertTrue(host.top(CommonWebPageActivity.class).getIntent().getStringExtra(Constant.KEY_FOR_WEB_PAGE_URL).endsWith("/X1-54.html"));
    }
}
