package com.xg.roomba.device.r60;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.velrivik.lib.common.arouter.RouterRuler;
import com.velrivik.lib.common.utils.SPHelper;
import com.xg.roomba.cloud.constant.ProductIds;
import com.xg.roomba.device.R;
import com.xg.roomba.device.ui.map.r60.R60AddRegionActivity;
import com.xg.roomba.device.ui.map.r60.R60DeviceDetailActivity;
import com.xg.roomba.device.ui.more.VolumeAdjustmentAcivity;
import com.xg.roomba.device.ui.more.r60.R60BookingSettingActivity;
import com.xg.roomba.device.ui.more.r60.R60CleanHistoryDetailActivity;
import com.xg.roomba.device.ui.more.r60.R60DeviceControlActivity;
import com.xg.roomba.device.ui.more.r60.R60NotitoggleAcivity;
import com.xg.roomba.device.ui.more.r60.R60RobotSetupAcivity;
import com.xg.roomba.device.views.map.R60CustomView;
import com.xg.roomba.host.AppHost;
import com.xg.roomba.host.HostRunner;
import com.xg.roomba.host.Screen;
import com.xg.roomba.host.Wait;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubs.Robot;
import stubs.RobotPoints;
import stubs.Standins;

/** The R60's screens under "more": a clean's map, remote control, setup, do not disturb, bookings. */
@RunWith(HostRunner.class)
public class MoreScreensTest {
    private final AppHost host = new AppHost();
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Set by liveMap; null until it runs.
     */
    private String deviceId;
    private Robot.Device robot;

    @After
    public void leave() {
        while (host.top() != null) host.back();
    }

    /** Signs in with an R60 Cyclone that keeps these areas, and opens its live map as the user does before "more". */
    private R60DeviceDetailActivity liveMap(String areas) {
        deviceId = Ui.signIn(ProductIds.R60_CYCLONE);
        robot = Standins.robot().device(Ui.UID);
        RobotPoints.keepAreas(robot, JsonParser.parseString(areas).getAsJsonArray());
        Ui.openLiveMap(deviceId);
        host.settle();
        // Dismisses the popup that comes up with the map, as the other R60 tests do.
        Screen.tap(Ui.pop(), "下次再说");
        return host.top(R60DeviceDetailActivity.class);
    }

    /**
     * Reads a numbered point of the robot as an int; works only after liveMap has set robot.
     */
    private int point(int index) {
        return ((Number) robot.get(index)).intValue();
    }

    /**
     * The view must be a CompoundButton, as the switches are; any other view throws
     * ClassCastException.
     */
    private static boolean checked(Activity a, int id) {
        return ((CompoundButton) a.findViewById(id)).isChecked();
    }

    /**
     * Spans x -3000 to -1000 and y -1000 to 1000 mm, west of the middle.
     */
    private static final String BEDROOM = "{id:1,name:'主卧',active:'normal',mode:'default',vertexs:[[-3000,-1000],[-1000,-1000],[-1000,1000],[-3000,1000]]}";

    @Test
    public void aCleansMapIsCollectedAndUsedAgain() {
        Ui.click(liveMap("[" + BEDROOM + "]"), R.id.tv_tab_partial_clean);
        RobotPoints.stepMillis = 50;
        // Point 1 goes to 1 once cleaning starts and to 10 once home and charged.
        Wait.until("a clean", () -> point(1) == 1);
        Wait.until("home and charged", () -> point(1) == 10);
        RouterRuler.getInstance().startCleanHistoryListActivity(app, deviceId);
        Ui.tapRow(host.settle(), R.id.tv_item_clean_area);
        R60CleanHistoryDetailActivity record = (R60CleanHistoryDetailActivity) host.settle();
        assertTrue(host.texts(), host.texts().contains("清扫面积 | 1 | ㎡ | 清扫时长 | 7 | min"));
        R60CustomView map = record.findViewById(R.id.targetView);
        assertEquals(160, map.getBitmapWidth());
        // At 50 mm a pixel with the middle at (80, 60), (40, 60) is (-2000, 0) mm, inside the
        // bedroom, the only area kept.
        assertEquals(0, map.isInsideRect(40, 60)); // the bedroom, 2 m west of the middle

        Ui.click(record, R.id.ll_collect_map);
        ((EditText) Ui.dialog().findViewById(R.id.et_rename_for_map)).setText("家");
        Ui.dialog().findViewById(R.id.tv_rename_sure_btn).performClick();
        host.settle();
        // Once the map is named 家, the collect button reads 取消收藏; the second tap below turns it
        // back.
        assertTrue(host.texts(), host.texts().contains("取消收藏"));
        Ui.click(record, R.id.ll_collect_map);
        host.settle();
        assertTrue(host.texts(), host.texts().contains("收藏地图"));
        Ui.click(record, R.id.ll_use_map);
        host.settle();
        // Using the map returns to this robot's live map and shows a toast.
        assertEquals(deviceId, host.top(R60DeviceDetailActivity.class).getIntent().getStringExtra("deviceId"));
        assertEquals("地图已启用", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theRobotIsDrivenWhileAnArrowIsHeld() {
        liveMap("[]");
        host.launch(new Intent(app, R60DeviceControlActivity.class).putExtra("deviceId", deviceId)); // as "more" opens it
        Activity control = host.settle();
        View up = control.findViewById(R.id.iv_control_up);
        // One down time for the whole gesture: down at now, up 400 ms later, with the looper run
        // in between so the held arrow keeps sending steps.
        long now = SystemClock.uptimeMillis();
        up.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
        host.runFor(Duration.ofMillis(400));
        up.dispatchTouchEvent(MotionEvent.obtain(now, now + 400, MotionEvent.ACTION_UP, 5, 5, 0));
        host.settle();
        int y = point(17);
        // Point 17 is the robot's y; holding for 400 ms must move it at least 300 mm up from
        // -2400.
        assertTrue(y + " mm", y >= -2400 + 300);
        assertTrue(host.texts(), host.texts().contains("客厅 | 遥控中"));
        host.runFor(Duration.ofMillis(500));
        assertEquals(y, point(17)); // released: no more steps

        Ui.click(control, R.id.tv_tab_partial_clean);
        Wait.until("partial clean", () -> host.texts().contains("清扫中 | 前进 | 左转 | 右转 | 后退 | 暂停"));
        // Point 3 is 3 for a partial clean, as on the live map.
        assertEquals(3, point(3));
        Ui.click(control, R.id.tv_tab_back_charge);
        Wait.until("going home", () -> point(1) == 4);
        Ui.click(control, R.id.tv_tab_suction);
        Screen.tap(Ui.pop(), "强力");
        Wait.until("strong", () -> point(4) == 3);
    }

    @Test
    public void setupSwitchesGoToTheRobotAndTheServer() {
        liveMap("[]");
        RouterRuler.getInstance().startR60RobotSetupActivity(app, deviceId);
        Activity setup = host.settle();
        // The first two switches are robot settings, points 8 and 25; the remote-control one is
        // kept by SPHelper on the phone.
        int[] switches = {R.id.switch_light_switch, R.id.switch_break_point_switch, R.id.switch_message_alert_switch, R.id.switch_remote_control_switch};
        for (int i = 0; i < 4; i++) {
            assertEquals(i < 2, checked(setup, switches[i])); // the robot's light and resume are on, both pushes off
            // Each switch is flipped once, so all four end inverted: light and resume off, the
            // other two on.
            Ui.press(setup.findViewById(switches[i]));
        }
        Wait.until("light and resume off", () -> point(8) == 0 && point(25) == 0);
        host.settle();
        // The remote-control choice is stored on the phone for this device id.
        assertTrue(SPHelper.isOpenRemoteControl(deviceId));
        host.back();
        RouterRuler.getInstance().startR60RobotSetupActivity(app, deviceId);
        setup = host.settle();
        // Reopening reads the inverted state back, so both the robot's points and the phone's
        // stored settings held.
        for (int i = 0; i < 4; i++) assertEquals(i >= 2, checked(setup, switches[i]));
        Ui.click(setup, R.id.text_volume_adjustment);
        host.settle();
        host.top(VolumeAdjustmentAcivity.class);
    }

    @Test
    public void quietHoursAreKeptBesideTheBookings() {
        liveMap("[]");
        // Seeds one workday booking starting at 30600 s, i.e. 08:30, in time zone 8; the quiet
        // hours must be added beside it, not over it.
        RobotPoints.keepBookings(robot, JsonParser.parseString("{timeZone:8,value:[{startTime:30600,endTime:0,active:true,unlock:true,period:[1,2,3,4,5],cleanAreas:[]}]}").getAsJsonObject());
        RouterRuler.getInstance().startR60RobotSetupActivity(app, deviceId);
        Ui.click(host.settle(), R.id.text_notitoggle);
        Activity quiet = host.settle();
        host.top(R60NotitoggleAcivity.class);
        assertFalse(checked(quiet, R.id.switch_notitoggle));
        Ui.press(quiet.findViewById(R.id.switch_notitoggle));
        Ui.click(quiet, R.id.text_start_time);
        Ui.spin(Ui.dialog().findViewById(R.id.wp_hour), 23);
        Ui.spin(Ui.dialog().findViewById(R.id.wp_minute), 0);
        Ui.dialog().findViewById(R.id.text_confirm).performClick();
        Ui.click(quiet, R.id.text_end_time);
        Ui.spin(Ui.dialog().findViewById(R.id.wp_hour), 7);
        Ui.spin(Ui.dialog().findViewById(R.id.wp_minute), 30);
        Ui.dialog().findViewById(R.id.text_confirm).performClick();
        assertTrue(host.texts(), host.texts().contains("开始时间 | 23:00 | 结束时间 | 07:30"));
        quiet.findViewById(com.velrivik.lib.common.R.id.tv_right2).performClick();
        host.settle();
        host.top(R60RobotSetupAcivity.class);
        JsonArray kept = RobotPoints.bookings(robot).getAsJsonArray("value");
        assertEquals(2, kept.size());
        // Quiet hours are kept first, in seconds of the day: 23:00 is 23 x 3600 = 82800 and 07:30
        // is 7 x 3600 + 1800 = 27000, with an empty period.
        assertEquals("{\"startTime\":82800,\"endTime\":27000,\"active\":false,\"unlock\":true,\"period\":[],\"cleanAreas\":[]}", kept.get(0).toString());
        // The seeded 08:30 booking moved to second place with its start unchanged.
        assertEquals(30600, kept.get(1).getAsJsonObject().get("startTime").getAsInt());
    }

    @Test
    public void aWeeklyBookingOnARobotWithoutAreasFirstOffersToAddThem() {
        liveMap("[]");
        RouterRuler.getInstance().startR60BookingCleanAcivity(app, deviceId);
        Activity bookings = host.settle();
        // The robot keeps no bookings yet, so the list shows its empty text.
        assertTrue(host.texts(), host.texts().contains("暂无预约"));
        bookings.findViewById(com.velrivik.lib.common.R.id.tv_right2).performClick();
        Activity setting = host.settle();
        Ui.spin(setting.findViewById(R.id.wp_hour), 8);
        Ui.spin(setting.findViewById(R.id.wp_minute), 30);
        Ui.click(setting, R.id.text_repetition);
        Screen.tap(Ui.dialog(), "工作日");
        Ui.click(setting, R.id.text_mode_adjustment);
        // Mode 1 needs areas; with none on the robot, the dialog offers to add them instead.
        Ui.spin(Ui.dialog().findViewById(R.id.wp_mode), 1);
        Ui.dialog().findViewById(R.id.text_confirm).performClick();
        Screen.tap(Ui.dialog(), "去添加"); // no areas yet
        host.settle();
        host.top(R60AddRegionActivity.class);
        // With no area chosen, the saved booking has cleanAreas [] and is listed as 全局清扫.
        host.back();
        setting.findViewById(com.velrivik.lib.common.R.id.tv_right2).performClick();
        host.settle();
        assertTrue(host.texts(), host.texts().contains("08:30 | 工作日  全局清扫"));
        // 08:30 is 8 x 3600 + 30 x 60 = 30600 s, and 工作日 is kept as period [1,2,3,4,5].
        assertEquals("[{\"startTime\":30600,\"endTime\":0,\"active\":true,\"unlock\":true,\"period\":[1,2,3,4,5],\"cleanAreas\":[]}]",
                RobotPoints.bookings(robot).getAsJsonArray("value").toString());
        // The list's switch turns the booking's unlock flag off on the robot.
        Ui.press(bookings.findViewById(R.id.switch_booking));
        Wait.until("switched off", () -> !RobotPoints.bookings(robot).getAsJsonArray("value").get(0).getAsJsonObject().get("unlock").getAsBoolean());
    }

    @Test
    public void tenBookingsAtMostAndAOneOffBookingLimitedToChosenAreas() {
        // The bedroom plus a nameless forbidden zone, which the area picker must leave out.
        liveMap("[" + BEDROOM + ",{id:2,name:'',active:'forbid',mode:'default',vertexs:[[0,0],[500,0],[500,500],[0,500]]}]");
        JsonArray ten = new JsonArray();
        for (int i = 0; i < 10; i++) {
            // the first in the day: once, on 2024-01-01 00:30 in the robot's zone (GMT+8); the others daily
            ten.add(JsonParser.parseString(i == 0 ? "{startTime:1704040200,active:true,unlock:true,period:[],cleanAreas:[]}"
                    : "{startTime:" + (i * 3600) + ",active:true,unlock:true,period:[0,1,2,3,4,5,6],cleanAreas:[]}"));
        }
        JsonObject bookings = new JsonObject();
        bookings.addProperty("timeZone", 8);
        bookings.add("value", ten);
        RobotPoints.keepBookings(robot, bookings);
        RouterRuler.getInstance().startR60BookingCleanAcivity(app, deviceId);
        Activity list = host.settle();
        list.findViewById(com.velrivik.lib.common.R.id.tv_right2).performClick();
        // Ten bookings is the limit, so asking for an eleventh only shows the limit text.
        assertTrue(host.texts(), host.texts().contains("预约数量已达上限"));
        Screen.tap(Ui.dialog(), "我知道了");

        // Opens the first row; the kept list's first entry is the one-off booking that is edited
        // below.
        Ui.tapRow(list, R.id.text_booking_time);
        Activity setting = host.settle();
        host.top(R60BookingSettingActivity.class);
        Ui.click(setting, R.id.text_mode_adjustment);
        Ui.spin(Ui.dialog().findViewById(R.id.wp_mode), 1);
        Ui.dialog().findViewById(R.id.text_confirm).performClick();
        assertFalse(host.texts(), host.texts().contains("禁区")); // forbidden zones are not offered
        Screen.tap(Ui.dialog(), "主卧");
        Screen.tap(Ui.dialog(), "确定");
        setting.findViewById(com.velrivik.lib.common.R.id.tv_right2).performClick();
        host.settle();
        JsonObject first = RobotPoints.bookings(robot).getAsJsonArray("value").get(0).getAsJsonObject();
        // The chosen bedroom's id 1 leads the saved areas.
        assertEquals("[1,-3]", first.get("cleanAreas").toString());
        long start = first.get("startTime").getAsLong();
        // One-off starts are epoch seconds rather than seconds of the day, so the check compares
        // against the clock.
        assertTrue(start > System.currentTimeMillis() / 1000); // its next 00:30 to come
        // Shifted by 8 h into the robot's zone, the second of the day is 1800, i.e. 00:30.
        assertEquals(30 * 60, (start + 8 * 3600) % 86400);
        // Editing replaced the booking in place, so there are still ten.
        assertEquals(10, RobotPoints.bookings(robot).getAsJsonArray("value").size());
    }
}
