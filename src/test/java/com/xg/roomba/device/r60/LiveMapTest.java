package com.xg.roomba.device.r60;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.os.Looper;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.xg.roomba.camera.ui.R60RemoteControlActivity;
import com.xg.roomba.cloud.constant.ProductIds;
import com.xg.roomba.device.R;
import com.xg.roomba.device.ui.map.r60.R60AddRegionActivity;
import com.xg.roomba.device.ui.map.r60.R60DeviceDetailActivity;
import com.xg.roomba.device.ui.more.ActivityForDeviceMore;
import com.xg.roomba.device.ui.more.CleanHistoryShareActivity;
import com.xg.roomba.device.ui.more.FirmwareUpdateActivity;
import com.xg.roomba.device.viewModel.r60.DeviceR60DetailVM;
import com.xg.roomba.device.views.map.R60CustomView;
import com.xg.roomba.host.AppHost;
import com.xg.roomba.host.HostRunner;
import com.xg.roomba.host.Screen;
import com.xg.roomba.host.Session;
import com.xg.roomba.host.Wait;
import com.xg.roomba.setting.ui.UserFeedbackActivity;

import java.time.Duration;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import stubs.Robot;
import stubs.Standins;

/** The R60's live map. */
@RunWith(HostRunner.class)
public class LiveMapTest {
    private final AppHost host = new AppHost();
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void leave() {
        while (host.top() != null) host.back();
    }

    private R60DeviceDetailActivity open(String deviceId) {
        Ui.openLiveMap(deviceId);
        host.settle();
        return host.top(R60DeviceDetailActivity.class);
    }

    /**
     * Waits until the given text is among the screen's texts; these come joined by " | ", so one
     * argument can span several views.
     */
    private void waitFor(String text) {
        Wait.until(text, () -> host.texts().contains(text));
    }

    @Test
    public void aGlobalCleanDrawsItsMapAndPathAndShowsItsStatusUntilTheRobotIsCalledHome() {
        String deviceId = Ui.signIn(ProductIds.R60);
        Robot.Device robot = Standins.robot().device(Ui.UID);
        R60DeviceDetailActivity map = open(deviceId);
        // The status before any clean: room name, charging, area 0, time 0 and battery 100, in
        // screen order.
        assertTrue(host.texts(), host.texts().contains("客厅 | 充电中 | 0 | 清扫面积 | 0 | 清扫时长 | 100 | 剩余电量"));
        // the robot's firmware is older than the server's: the prompt offers the new one
        assertTrue(Screen.texts(Ui.pop()).contains("新版本：3.2.0 | 当前版本：3.1.0"));
        Screen.tap(Ui.pop(), "立即升级");
        host.settle();
        host.top(FirmwareUpdateActivity.class);
        host.back();

        Ui.click(map, R.id.tv_tab_global_clean);
        // A one-element array, so the lambda below, which can only capture effectively final
        // locals, can hand out the path it reads.
        List<?>[] path = new List<?>[1];
        // ViewModelProvider(map) returns the activity's own DeviceR60DetailVM, so this is the path
        // the map holds; the wait needs at least 12 points.
        Wait.until("a path", () -> (path[0] = new ViewModelProvider(map).get(DeviceR60DetailVM.class).getPath().getValue()) != null && path[0].size() >= 12);
        waitFor("客厅 | 清扫中");
        assertTrue(host.texts(), host.texts().contains("暂停 | 定点清扫")); // the global tab pauses now
        Wait.until("time and battery count", () -> !host.texts().contains("清扫面积 | 0 | 清扫时长 | 100 | 剩余电量"));
        // Point 3 holds the clean mode: 1 here for global, while the next test gets 4 for point
        // and 3 for partial.
        assertEquals(1, ((Number) robot.get(3)).intValue());
        // 160 px across the 8 m house is 50 mm a pixel, the scale the map taps in these tests rely
        // on.
        assertEquals(160, ((R60CustomView) map.findViewById(R.id.targetView)).getBitmapWidth());
        // Changes point 15 and pushes it to the app as a report, so the screen shows fault E3.
        robot.set(15, 1, 3);
        Standins.robot().report(robot, 15);
        waitFor("机器人故障 E3");

        Ui.click(map, R.id.tv_tab_back_charge);
        waitFor("客厅 | 回充中");
        // Point 1 reads 4 while going home; the charging text after it shows the trip ended.
        assertEquals(4, ((Number) robot.get(1)).intValue());
        waitFor("客厅 | 充电中");
    }

    @Test
    public void pointPartialSuctionAndTheOtherButtons() {
        String deviceId = Ui.signIn(ProductIds.R60);
        Robot.Device robot = Standins.robot().device(Ui.UID);
        R60DeviceDetailActivity map = open(deviceId);
        Screen.tap(Ui.pop(), "下次再说");
        Ui.click(map, R.id.tv_tab_point_clean);
        assertTrue(host.texts(), host.texts().contains("清扫此点"));
        // At 50 mm a pixel with the middle at (80, 60), x 120 is 40 px or 2000 mm east and y 60 is
        // 0, the values points 18 and 19 must hold.
        Ui.tapMap(map, 120, 60); // 2 m east of the middle of the 8 m x 6 m house
        Ui.click(map, R.id.tv_tab_point_clean);
        Wait.until("point clean", () -> ((Number) robot.get(3)).intValue() == 4);
        assertEquals(2000, ((Number) robot.get(18)).intValue());
        assertEquals(0, ((Number) robot.get(19)).intValue());
        waitFor("客厅 | 清扫中");

        Ui.click(map, R.id.tv_tab_partial_clean);
        Wait.until("partial clean", () -> ((Number) robot.get(3)).intValue() == 3);
        Ui.click(map, R.id.tv_tab_suction);
        Screen.tap(Ui.pop(), "安静");
        Wait.until("quiet", () -> ((Number) robot.get(4)).intValue() == 1);

        Ui.click(map, R.id.tv_tab_region_clean); // the robot has no areas yet
        Screen.tap(Ui.pop(), "我知道了");
        Ui.click(map, R.id.tv_tab_region_setting);
        host.settle();
        host.top(R60AddRegionActivity.class);
        host.back();
        // Storage access is granted before tv_right1 is pressed, so that it can open the share
        // screen.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        map.findViewById(com.velrivik.lib.common.R.id.tv_right1).performClick();
        host.settle();
        host.top(CleanHistoryShareActivity.class);
        host.back();
        map.findViewById(com.velrivik.lib.common.R.id.tv_right2).performClick();
        host.settle();
        assertEquals(deviceId, host.top(ActivityForDeviceMore.class).getIntent().getStringExtra("deviceId"));
    }

    @Test
    public void remoteVideoWakesASleepingRobotFirst() {
        String deviceId = Ui.signIn(ProductIds.R60);
        Robot.Device robot = Standins.robot().device(Ui.UID);
        // Puts the robot to sleep before the map opens, so the status reads 休眠中.
        robot.set(1, 1, 3);
        R60DeviceDetailActivity map = open(deviceId);
        assertTrue(host.texts(), host.texts().contains("客厅 | 休眠中"));
        Ui.click(map, R.id.tv_tab_remote_control);
        host.settle();
        host.top(R60RemoteControlActivity.class);
        // Point 1 back at 0 shows that the remote-control tab woke the robot on its way to the
        // video screen.
        assertEquals(0, ((Number) robot.get(1)).intValue());
    }

    @Test
    public void anExperienceHidesShareAndMoreAndEndsOnTime() {
        // An experience of 600000 ms, i.e. 10 minutes, which the idle below runs out.
        R60DeviceDetailActivity map = (R60DeviceDetailActivity) Session.experience(host, "13800000014", ProductIds.R60, 600000);
        assertEquals(View.INVISIBLE, map.findViewById(com.velrivik.lib.common.R.id.tv_right1).getVisibility());
        assertEquals(View.INVISIBLE, map.findViewById(com.velrivik.lib.common.R.id.tv_right2).getVisibility());
        Ui.click(map, R.id.tv_tab_global_clean);
        // An experience drives its own demo robot, keyed by "demo-" and the product id rather than
        // the signed-in UID.
        Robot.Device demo = Standins.robot().device("demo-" + ProductIds.R60);
        Wait.until("the demo robot cleans", () -> ((Number) demo.get(3)).intValue() == 1);
        map.onBackPressed(); // asks first
        Screen.tap(Ui.pop(), "继续使用");
        // Moves the main looper's clock 10 minutes ahead, the experience's full length, so its end
        // fires.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(10));
        assertTrue(Screen.texts(Ui.pop()).contains("体验结束 | 本次体验时间已到"));
        Screen.tap(Ui.pop(), "立即反馈");
        host.settle();
        host.top(UserFeedbackActivity.class);
    }
}
