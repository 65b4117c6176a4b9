/*
 * Walks the robot's More menu and its sub-screens for the laser-map robot: deleting, sharing,
 * renaming, firmware update, consumables, clean records, robot settings, voices and scheduled
 * cleans. Tests open screens through the shared helpers, act on views by id or by text, and check
 * results in the joined UI text, in the account store reached through Standins.store(), or in
 * numbered robot points. Some tests change static state such as RobotPoints.stepMillis or the
 * default time zone; the zone is restored in finally, and signOut runs after each test.
 */
package com.xg.roomba.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.velrivik.lib.common.R.id;
import com.velrivik.lib.common.base.CommonWebPageActivity;
import com.velrivik.lib.common.constant.Constant;
import com.velrivik.lib.httplib.http.IHttpBaseTask;
import com.xg.roomba.camera.ShadowFileImageDecoder;
import com.xg.roomba.cloud.api.HttpFormatCallback;
import com.xg.roomba.cloud.api.impl.TBSdkManager;
import com.xg.roomba.cloud.constant.ProductIds;
import com.xg.roomba.device.ui.more.ActivityForDeviceMore;
import com.xg.roomba.device.ui.more.CleanHistoryDetailActivity;
import com.xg.roomba.device.ui.more.CleanHistoryShareActivity;
import com.xg.roomba.device.ui.more.ConsumableTimingActivity;
import com.xg.roomba.device.views.wheel.WheelPicker;
import com.xg.roomba.host.AppHost;
import com.xg.roomba.host.HostRunner;
import com.xg.roomba.host.Screen;
import com.xg.roomba.host.Session;
import com.xg.roomba.host.Wait;
import com.xg.roomba.ui.HomePageActivity;

import java.util.TimeZone;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import stubs.RobotPoints;
import stubs.Standins;

/** The robot's More screens, tried with the laser-map robot. */
@RunWith(HostRunner.class)
public class MoreScreensTest {
    /**
     * A fresh host per test, since JUnit creates a new instance for each test method.
     */
    private final AppHost host = new AppHost();
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void signOut() {
        Ui.signOut();
    }

    @Test
    public void theMenuShowsTheFirmwareAndTheOwnerDeletesTheRobot() {
        Activity more = Ui.openMore(host, "13800000001");
        // The firmware row shows both the new-version notice and hardware version 1.0, in the
        // order host.texts() joins them.
        assertTrue(host.texts(), host.texts().contains("固件版本 | 发现新版本 | 硬件版本 | 1.0"));
        Screen.tap(more, "删除设备");
        // Delete asks in a common popup; confirming returns to the home page, finishes More and
        // removes the device from the store.
        Ui.popup().findViewById(id.tv_sure_btn_for_common_remind).performClick();
        host.settle();
        host.top(HomePageActivity.class);
        assertTrue(more.isFinishing());
        assertEquals(null, Standins.store().deviceByUid(Ui.UID));
    }

    @Test
    public void aCloudErrorWithoutItsOwnTextShowsTheCloudsMessage() {
        Ui.openRobot(host, "13800000001");
        // the robot is deleted on another phone of the same account
        TBSdkManager.getTBDeviceManager().unbindDevice(Ui.UID, new HttpFormatCallback<JsonObject>() {
            // Both outcomes are ignored here; the test checks the store instead.
            @Override
            public void onSuccess(IHttpBaseTask task, JsonObject data) {
            }

            @Override
            public void onFailure(IHttpBaseTask task, int code, String msg) {
            }
        });
        // Waits until the store no longer lists the device before the phone acts on it.
        Wait.until("deleted", () -> Standins.store().deviceByUid(Ui.UID) == null);
        host.top().findViewById(id.tv_right2).performClick();
        host.settle();
        // The cloud's own message is shown as the toast because this error has no text of the
        // app's own.
        assertEquals("设备未绑定", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aSharedUserSeesNoOwnerRowsAndRemovesTheShare() {
        // The owner exists only in the store; the phone logs in as the other account, which is
        // then added to the device's sharedWith list.
        String owner = Standins.store().addAccount("13800000002", Session.PASSWORD).get("userId").getAsString();
        String me = Session.login("13800000001");
        Standins.store().addDevice(owner, Ui.UID, ProductIds.XIAO_GOU, "客厅").getAsJsonArray("sharedWith").add(me);
        Ui.fromList(host);
        host.top().findViewById(id.tv_right2).performClick();
        Activity more = host.settle();
        // After the first two characters, the rows are exactly More, remote control, clean records
        // and delete: no owner-only rows.
        assertEquals("更多 | 遥控 | 清扫记录 | 删除设备", host.texts().trim().substring(2));
        Screen.tap(more, "删除设备");
        Ui.popup().findViewById(id.tv_sure_btn_for_common_remind).performClick();
        host.settle();
        // For a shared user, delete removes only the share: the device stays in the store with an
        // empty sharedWith list.
        assertEquals(0, Standins.store().deviceByUid(Ui.UID).getAsJsonArray("sharedWith").size());
    }

    @Test
    public void theRobotIsRenamedButNotWithSymbols() {
        Ui.openMore(host, "13800000001");
        Activity rename = Ui.open(host, "设备名称");
        EditText name = rename.findViewById(R.id.et_rename_for_device);
        name.setText("客厅#1");
        Screen.tap(rename, "确定");
        // The '#' makes the name invalid: the toast shows and the rename screen stays open.
        assertEquals(app.getString(R.string.roomba_rename_invalidate), ShadowToast.getTextOfLatestToast());
        name.setText("书房");
        Screen.tap(rename, "确定");
        host.settle();
        host.top(ActivityForDeviceMore.class);
        // The accepted name is written to the store's deviceName.
        assertEquals("书房", Standins.store().deviceByUid(Ui.UID).get("deviceName").getAsString());
    }

    @Test
    public void aNewerFirmwareIsInstalledWithTheRobotsProgress() {
        // Set per test, since the 25 % progress text must appear before the update screen
        // finishes.
        RobotPoints.stepMillis = 300;
        Ui.openMore(host, "13800000001");
        Activity update = Ui.open(host, "固件版本");
        assertTrue(host.texts(), host.texts().contains("最新版本：3.2.0 | 当前版本：3.1.0"));
        update.findViewById(R.id.tv_update_right_now).performClick();
        Wait.until("progress", () -> host.texts().contains("升级中25%"));
        // The update screen finishes with no further input once the update is done.
        Wait.until("upgraded", update::isFinishing);
        host.settle();
        host.top(ActivityForDeviceMore.class);
        assertEquals("3.2.0", Standins.store().deviceByUid(Ui.UID).get("version").getAsString());
        // The More menu then shows the new version in place of the update notice.
        assertTrue(host.texts(), host.texts().contains("固件版本 | 3.2.0"));
    }

    @Test
    public void aConsumableIsResetAndBoughtInTheMall() {
        Ui.openMore(host, "13800000001");
        Ui.robot().set(54, 2, 100); // the filter has 100 of its 150 hours left
        Activity consumables = Ui.open(host, "耗材用时");
        host.top(ConsumableTimingActivity.class);
        // 150 - 100 = 50 hours used.
        assertTrue(host.texts(), host.texts().contains("滤网 | 剩余寿命 | 已使用50小时"));
        Screen.tap(consumables, "重置");
        // The reset is confirmed in the common popup before anything is sent.
        Ui.popup().findViewById(id.tv_sure_btn_for_common_remind).performClick();
        host.settle();
        // The reset puts the remaining life back to the full 150, so used time reads 0.
        assertEquals(150, Ui.point(54));
        assertTrue(host.texts(), host.texts().contains("滤网 | 剩余寿命 | 已使用0小时"));
        Screen.tap(consumables, "立即购买");
        host.settle();
        // The buy button opens the common web page whose URL ends with this page.
        assertTrue(host.top(CommonWebPageActivity.class).getIntent().getStringExtra(Constant.KEY_FOR_WEB_PAGE_URL).endsWith("/X1-54.html"));
    }

    @Test
    @Config(shadows = ShadowFileImageDecoder.class)
    public void cleanRecordsShowTheirMapAreSharedAndTheCollectedMapRenamed() {
        // A 10 ms step keeps a whole clean and the return home within the waits.
        RobotPoints.stepMillis = 10;
        String deviceId = Ui.openRobot(host, "13800000001");
        host.top().findViewById(R.id.tv_tab_global_clean).performClick();
        Wait.until("a clean", () -> Ui.point(17) > 0);
        // A finished clean, back at point 1 reading 1, leaves a record to list.
        Wait.until("back home", () -> Ui.point(1) == 1);
        host.settle();
        // the map of this clean was collected (on another phone)
        TBSdkManager.getTBDeviceManager().recordCollecting("r1", "客厅地图", deviceId, new HttpFormatCallback<JsonObject>() {
            @Override
            public void onSuccess(IHttpBaseTask task, JsonObject data) {
            }

            @Override
            public void onFailure(IHttpBaseTask task, int code, String msg) {
                // Fails the test at once instead of leaving the failure unnoticed.
                throw new AssertionError(msg);
            }
        });
        host.top().findViewById(id.tv_right2).performClick();
        host.settle();
        Activity list = Ui.open(host, "清扫记录");
        // One record, an area with one decimal place, a duration in minutes and the collected
        // map's name.
        assertTrue(host.texts(), host.texts().matches(".*\\| 1 \\| 次 .*清扫面积 \\d+\\.\\d㎡ \\| 清扫时长 \\d+min \\| 客厅地图.*"));
        // Tapping the map's name opens the rename dialog, and the new name replaces it in the
        // list.
        Screen.tap(list, "客厅地图");
        ((EditText) Ui.dialog().findViewById(R.id.et_rename_for_map)).setText("主卧");
        Screen.tap(Ui.dialog(), "确定");
        host.settle();
        assertTrue(host.texts(), host.texts().contains("| 主卧"));

        Screen.click(list.findViewById(R.id.tv_item_clean_area));
        Activity detail = host.settle();
        host.top(CleanHistoryDetailActivity.class);
        // The record's detail map must have path data, read by reflection.
        assertFalse(((java.util.List<?>) Ui.field(detail.findViewById(R.id.targetView), "mPathBeanList")).isEmpty());
        // Storage permissions let the share screen save the picture.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        detail.findViewById(id.tv_right2).performClick();
        Activity share = host.settle();
        host.top(CleanHistoryShareActivity.class);
        Screen.tap(share, "保存到相册");
        // Waits for the success toast rather than checking right after the tap.
        Wait.until("saved", () -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * Opens More and then robot settings; with a row name it also opens that row's screen,
     * otherwise it returns the settings screen.
     */
    private Activity setup(String row) {
        Ui.openMore(host, "13800000001");
        Ui.open(host, "机器人设置");
        return row == null ? host.top() : Ui.open(host, row);
    }

    @Test
    public void pushSwitchesAndTheLightAreSet() {
        Activity setup = setup(null);
        CompoundButton messages = setup.findViewById(R.id.switch_message_alert_switch);
        // Message alerts start off, so one press turns them on.
        assertFalse(messages.isChecked());
        Ui.press(messages);
        Ui.press(setup.findViewById(R.id.switch_light_switch));
        // The light starts on: one press turns it off, seen when point 7 reads 0.
        Wait.until("light off", () -> Ui.point(7) == 0);
        // Leaving and reopening shows both switches were kept, not only redrawn.
        host.back();
        setup = Ui.open(host, "机器人设置");
        assertTrue(((CompoundButton) setup.findViewById(R.id.switch_message_alert_switch)).isChecked());
        assertFalse(((CompoundButton) setup.findViewById(R.id.switch_light_switch)).isChecked());
    }

    @Test
    public void theRobotIsMutedAndItsVolumeSlid() {
        Activity volume = setup("音量调节");
        Ui.press(volume.findViewById(R.id.switch_silent_mode));
        // Muting sets point 87 to 1; the second press unmutes before the slider is used.
        Wait.until("muted", () -> Ui.point(87) == 1);
        Ui.press(volume.findViewById(R.id.switch_silent_mode));
        View bar = volume.findViewById(R.id.seek_volume);
        Ui.drag(bar, 5, bar.getHeight() * 0.7f, 0, -bar.getHeight() * 0.5f); // from 30 % up to 80 %
        // 80 at point 6 with 0 at point 87 shows the slide set the volume while unmuted.
        Wait.until("volume", () -> Ui.point(6) == 80 && Ui.point(87) == 0);
    }

    @Test
    public void doNotDisturbTimesAreTheRobotsShownInThePhonesZone() {
        TimeZone phone = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("GMT+1"));
        try {
            Activity dnd = setup("勿扰模式"); // the robot (GMT+8) keeps 22:00 to 08:00
            Ui.press(dnd.findViewById(R.id.switch_notitoggle));
            // 22:00 at GMT+8 is 14:00 GMT, so 15:00 at GMT+1; 08:00 at GMT+8 is 00:00 GMT, so
            // 01:00 here.
            Wait.until("on", () -> Ui.point(10) == 1 && host.texts().contains("开始时间 | 15:00 | 结束时间 | 01:00"));
            Screen.tap(dnd, "开始时间");
            host.settle();
            WheelPicker hour = Ui.dialog().findViewById(R.id.wp_hour);
            // Dragging up by one itemHeight moves the hour wheel one row, from 15 to 16.
            Ui.drag(hour, 5, 5, 0, -(int) Ui.field(hour, "itemHeight"));
            Screen.tap(Ui.dialog(), "确定");
            // 16:00 here is 23:00 for the robot, stored as 23 * 60 = 1380 minutes.
            Wait.until("16:00", () -> Ui.point(11) == 23 * 60 && host.texts().contains("开始时间 | 16:00"));
            Screen.tap(dnd, "开始时间"); // 17:00 here is the robot's midnight
            host.settle();
            Ui.drag(hour, 5, 5, 0, -(int) Ui.field(hour, "itemHeight"));
            Screen.tap(Ui.dialog(), "确定");
            // 17:00 at GMT+1 is 00:00 at GMT+8, so the stored start wraps to 0.
            Wait.until("17:00", () -> Ui.point(11) == 0 && host.texts().contains("开始时间 | 17:00"));
        } finally {
            TimeZone.setDefault(phone);
        }
    }

    @Test
    public void aVoiceIsChosenAndACustomPromptRecordedListenedToAndSent() throws InterruptedException {
        Activity voices = setup("语音包");
        Screen.tap(voices, "标准语音");
        // Both point 9 and the checkmark image must change.
        Wait.until("standard voice", () -> Ui.point(9) == 2 && voices.findViewById(R.id.image_standard).isShown());
        Ui.open(host, "编辑");
        assertTrue(host.texts(), host.texts().contains("开始清扫 | 未录制"));
        Activity record = Ui.open(host, "开始清扫");
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.RECORD_AUDIO);
        // on the host the record button's 15 s timer ends at its first frame: the second tap comes before it
        record.findViewById(R.id.image_record).performClick();
        // Half a second of recording between the two taps.
        Thread.sleep(500);
        record.findViewById(R.id.image_record).performClick();
        record.findViewById(R.id.image_audition).performClick();
        record.findViewById(R.id.image_save).performClick();
        // Saving sends the prompt; the record screen then finishes without further input.
        Wait.until("sent", record::isFinishing);
        host.settle();
        assertEquals(1, Ui.point(57));
        // Back in the list, the prompt's row reads as recorded.
        assertTrue(host.texts(), host.texts().contains("开始清扫 | 已录制"));
    }

    @Test
    public void aScheduledCleanIsAddedSwitchedOffAndDeleted() {
        Ui.openMore(host, "13800000001");
        Activity bookings = Ui.open(host, "预约清扫");
        // The list starts empty.
        assertTrue(host.texts(), host.texts().contains("暂无预约"));
        bookings.findViewById(id.tv_right2).performClick();
        Activity booking = host.settle();
        WheelPicker hour = booking.findViewById(R.id.wp_hour), minute = booking.findViewById(R.id.wp_minute);
        // Wheel drags are whole multiples of the picker's item height.
        int row = (int) Ui.field(hour, "itemHeight");
        Ui.drag(hour, 5, 5, 0, 30 * row); // to the top: 00
        // Eight rows back from 00 gives 08.
        Ui.drag(hour, 5, 5, 0, -8 * row);
        // Seventy rows down pins the minute wheel at 00, as for the hour.
        Ui.drag(minute, 5, 5, 0, 70 * row);
        // Thirty rows back gives 30 minutes.
        Ui.drag(minute, 5, 5, 0, -30 * row);
        Screen.tap(booking, "重复");
        host.settle();
        // Custom repeat, then Monday alone.
        Screen.tap(Ui.dialog(), "自定义");
        host.settle();
        Screen.tap(Ui.dialog(), "周一");
        Screen.tap(Ui.dialog(), "确定");
        Screen.tap(booking, "吸力调节");
        host.settle();
        // One row along the suction wheel picks strong, stored as 2 at point 60.
        Ui.drag(Ui.dialog().findViewById(R.id.wp_model), 5, 5, 0, -row);
        Screen.tap(Ui.dialog(), "确定");
        booking.findViewById(id.tv_right2).performClick();
        host.settle();
        // 08:30 of the robot (GMT+8) is 00:30 GMT
        assertEquals(30 * 60, Ui.point(59) % 86400);
        assertEquals(2, Ui.point(60));
        // 0x81 is 0x01 for Monday plus 0x80 while the booking is on; switching it off leaves 0x01.
        assertEquals(0x81, Ui.point(61));
        assertTrue(host.texts(), host.texts().contains("08:30 | 周一  强力"));

        Ui.press(bookings.findViewById(R.id.switch_booking));
        Wait.until("off", () -> Ui.point(61) == 0x01);
        // The booking is opened by its time text to reach its edit screen.
        Ui.open(host, "08:30");
        Screen.tap(host.top(), "删除预约");
        host.settle();
        // Deleting clears the stored time to 0, and the list shows empty again.
        assertEquals(0, Ui.point(59));
        assertTrue(host.texts(), host.texts().contains("暂无预约"));
    }
}
