/*
 * Drives the laser-map robot's device screens through the UI: the live map, the region,
 * forbidden-zone and wall editors, the remote control, and the share and More buttons. Each test
 * signs in and opens the robot, clicks tabs and taps text, then polls with Wait.until until
 * numbered robot points reach expected values and checks the foreground screen with host.top.
 * quickRobot resets RobotPoints.stepMillis before each test and signOut runs after each, so tests
 * share no session. Map positions are packed as x shifted left 16 bits OR'd with 800 minus y.
 */
package com.xg.roomba.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.EditText;

import com.xg.roomba.cloud.constant.ProductIds;
import com.xg.roomba.device.ui.map.AddForbiddenActivity;
import com.xg.roomba.device.ui.map.AddRegionActivity;
import com.xg.roomba.device.ui.map.AddWallActivity;
import com.xg.roomba.device.ui.map.DeviceDetailActivity;
import com.xg.roomba.device.ui.more.ActivityForDeviceMore;
import com.xg.roomba.device.ui.more.CleanHistoryShareActivity;
import com.xg.roomba.device.ui.more.DeviceControlActivity;
import com.xg.roomba.host.AppHost;
import com.xg.roomba.host.HostRunner;
import com.xg.roomba.host.Screen;
import com.xg.roomba.host.Session;
import com.xg.roomba.host.ShadowTextBounds;
import com.xg.roomba.host.Wait;

import java.io.File;
import java.time.Duration;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.RobotPoints;

/** The laser-map robot's live map and its editors. */
@RunWith(HostRunner.class)
public class MapScreensTest {
    /**
     * JUnit builds a new instance for each test method, so each test gets its own host.
     */
    private final AppHost host = new AppHost();
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The shared title bar's two right-hand buttons; in the detail screen the first leads to
     * sharing and the second to the More screen.
     */
    private static final int COMMON_RIGHT1 = com.velrivik.lib.common.R.id.tv_right1, COMMON_RIGHT2 = com.velrivik.lib.common.R.id.tv_right2;

    @Before
    public void quickRobot() {
        // Set before every test, because other tests change this static field and nothing resets
        // it.
        RobotPoints.stepMillis = 200;
    }

    @After
    public void signOut() {
        Ui.signOut();
    }

    private Activity cleaning() {
        // The phone number selects the signed-in account.
        Ui.openRobot(host, "13800000001");
        Activity detail = host.top(DeviceDetailActivity.class);
        detail.findViewById(R.id.tv_tab_global_clean).performClick();
        // Returns only once point 17 is above zero and the room text shows cleaning, so callers
        // begin from a running clean.
        Wait.until("cleaning", () -> Ui.point(17) > 0 && host.texts().contains("客厅 | 清扫中"));
        return detail;
    }

    /**
     * Clicks a tab in the given screen, lets pending work run, and returns the foreground screen,
     * checked by host.top against the expected class.
     */
    private Activity open(Activity from, int tab, Class<? extends Activity> screen) {
        from.findViewById(tab).performClick();
        host.settle();
        return host.top(screen);
    }

    @Test
    public void theLiveMapFollowsTheRobotAndDrivesItsCleaning() {
        Ui.openRobot(host, "13800000001");
        Activity detail = host.top(DeviceDetailActivity.class);
        View map = detail.findViewById(R.id.targetView);
        // a point: the tab, a tap on the map's floor, the tab again
        detail.findViewById(R.id.tv_tab_point_clean).performClick();
        Ui.drag(map, 380, 390, 0, 0);
        Screen.tap(detail, "清扫此点");
        // The expected value packs (380, 390) as 380 << 16 | (800 - 390) = 24904090.
        Wait.until("point clean", () -> Ui.point(80) == (380 << 16 | 800 - 390));

        detail.findViewById(R.id.tv_tab_global_clean).performClick();
        // All three conditions together: the status text alone could appear before the robot's
        // numbers change.
        Wait.until("cleaning", () -> Ui.point(3) == 1 && Ui.point(17) > 0 && host.texts().contains("客厅 | 清扫中"));
        host.settle();
        // The pattern requires a nonzero area and duration and any battery value, in the order the
        // texts are joined.
        assertTrue(host.texts(), host.texts().matches(".*客厅 \\| 清扫中 \\| [1-9]\\d* \\| 清扫面积 \\| [1-9]\\d* \\| 清扫时长 \\| \\d+ \\| 剩余电量 \\| 暂停 .*"));
        // Read by reflection: a non-empty path list shows the map received the robot's track while
        // cleaning.
        assertFalse(((List<?>) Ui.field(map, "mPathBeanList")).isEmpty());
        detail.findViewById(R.id.tv_tab_suction).performClick();
        // The suction tab opens a popup window, and the strong option is tapped inside its
        // content.
        Screen.tap(shadowOf(app).getLatestPopupWindow().getContentView(), "强力");
        Wait.until("strong suction", () -> Ui.point(4) == 3);
        detail.findViewById(R.id.iv_location).performClick();
        // The locate button's effect is checked directly on the map view's needDrawLocation field.
        assertTrue((Boolean) Ui.field(map, "needDrawLocation"));
        detail.findViewById(R.id.tv_tab_back_charge).performClick();
        Wait.until("going home", () -> Ui.point(3) == 10 && host.texts().contains("回充中"));

        // Storage permissions come first so sharing can write the map picture; the share screen
        // gets its path in the picture extra, which must name a non-empty file.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        detail.findViewById(COMMON_RIGHT1).performClick();
        host.settle();
        assertTrue(new File(host.top(CleanHistoryShareActivity.class).getIntent().getStringExtra("picture")).length() > 0);
        host.back();
        detail.findViewById(COMMON_RIGHT2).performClick();
        host.settle();
        // The More screen must receive the same deviceId extra as the detail screen.
        assertEquals(detail.getIntent().getStringExtra("deviceId"), host.top(ActivityForDeviceMore.class).getIntent().getStringExtra("deviceId"));
    }

    @Test
    public void anExperienceHidesShareAndMoreAsksBeforeLeavingAndEnds() {
        // The last argument, 30000, is passed by running the host 31 seconds later.
        Activity detail = Session.experience(host, "13800000001", ProductIds.XIAO_GOU, 30000);
        host.top(DeviceDetailActivity.class);
        // INVISIBLE rather than GONE, so both buttons keep their space in the title bar.
        assertEquals(View.INVISIBLE, detail.findViewById(COMMON_RIGHT1).getVisibility());
        assertEquals(View.INVISIBLE, detail.findViewById(COMMON_RIGHT2).getVisibility());
        host.back();
        // Back does not leave at once: a popup asks first, and choosing to continue keeps the
        // detail screen open.
        Screen.tap(shadowOf(app).getLatestPopupWindow().getContentView(), "继续使用");
        host.runFor(Duration.ofSeconds(31));
        // After 31 seconds the end-of-experience popup is showing, while the detail screen stays
        // on top below it.
        assertTrue(Screen.text(shadowOf(app).getLatestPopupWindow().getContentView(), "体验结束") != null);
        host.top(DeviceDetailActivity.class);
    }

    @Test
    @Config(shadows = ShadowTextBounds.class)
    public void aRegionIsDrawnMovedRenamedAndCleanedTwice() {
        Ui.openRobot(host, "13800000001");
        Activity editor = open(host.top(), R.id.tv_tab_region_clean, AddRegionActivity.class);
        View map = editor.findViewById(R.id.targetView);
        Screen.tap(editor, "添加区域"); // in the middle: (373.4, 380.05) to (426.6, 419.95)
        // The offset (-10, -30) from the centre moves the top-left corner from (373.4, 380.05) to
        // about (363.4, 350.05).
        Ui.drag(map, 400, 400, -10, -30);
        // Drawing once to a bitmap lays out the moved area's name label, which the next tap aims
        // at.
        map.draw(new Canvas(Bitmap.createBitmap(map.getWidth(), map.getHeight(), Bitmap.Config.ARGB_8888))); // the next frame
        Ui.drag(map, 365, 349, 0, 0); // its name, above its top-left corner
        ((EditText) Ui.dialog().findViewById(R.id.et_rename_for_region)).setText("沙发");
        // The name typed in the dialog is what the robot later holds at 81.
        Ui.dialog().findViewById(R.id.tv_rename_sure_btn).performClick();
        Screen.tap(editor, "添加区域");
        Ui.drag(map, 426.5f, 380.1f, 0, 0); // the new one's delete corner
        // The later check expects 2 at point 20 after this click.
        editor.findViewById(R.id.ll_clean_times).performClick();
        editor.findViewById(R.id.tv_start_clean).performClick();
        host.settle();
        host.top(DeviceDetailActivity.class);
        assertEquals(4, Ui.point(3));
        assertEquals(2, Ui.point(20));
        // The moved corner truncates to (363, 350), packed as 363 << 16 | 450 = 23790018.
        assertEquals(363 << 16 | 800 - 350, Ui.point(21));
        assertEquals(-1, Ui.point(23));
        assertEquals("沙发", Ui.robot().get(81));
    }

    @Test
    public void aForbiddenZonePausesTheCleanMayNotCoverTheChargerAndIsSaved() {
        Activity editor = open(cleaning(), R.id.tv_tab_forbidden_setting, AddForbiddenActivity.class);
        View map = editor.findViewById(R.id.targetView);
        Screen.tap(editor, "添加禁区");
        // Adding a zone during a clean pauses it; nothing else is touched until point 1 reads 6.
        Wait.until("paused", () -> Ui.point(1) == 6);
        Ui.drag(map, 400, 400, 0, 67); // over the charger, below the robot's first rows
        Screen.tap(editor, "保存");
        // The first save is refused with the charger toast and the editor stays open for the next
        // drag.
        assertEquals(app.getString(R.string.roomba_forbidden_contain_charge), ShadowToast.getTextOfLatestToast());
        // Dragging back up by the same 67 px returns the zone to the middle, so the second save is
        // accepted.
        Ui.drag(map, 400, 467, 0, -67);
        Screen.tap(editor, "保存");
        host.settle();
        host.top(DeviceDetailActivity.class);
        // Neither point 42 nor point 43 still holds -1 once the zone is saved.
        assertTrue(Ui.point(42) != -1 && Ui.point(43) != -1);
        assertEquals(1, Ui.point(3) % 2); // cleaning on
        assertEquals(4, Ui.point(1));
    }

    @Test
    public void aVirtualWallWithItsFirstUseHintPausesTheCleanAndIsSaved() {
        Activity editor = open(cleaning(), R.id.tv_tab_wall_setting, AddWallActivity.class);
        Screen.tap(editor, "添加虚拟墙");
        // The first use shows a hint dialog that is dismissed before the wall is drawn.
        Screen.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "我知道了");
        // A 40 px horizontal drag from (380, 390) ends the wall at (420, 390).
        Ui.drag(editor.findViewById(R.id.targetView), 380, 390, 40, 0);
        Wait.until("paused", () -> Ui.point(1) == 6);
        Screen.tap(editor, "保存");
        host.settle();
        host.top(DeviceDetailActivity.class);
        // 380 << 16 | 410 = 24904090 and 420 << 16 | 410 = 27525530.
        assertEquals(380 << 16 | 800 - 390, Ui.point(32));
        assertEquals(420 << 16 | 800 - 390, Ui.point(33));
        assertEquals(4, Ui.point(1));
    }

    @Test
    public void holdingAButtonDrivesTheRobotAfterItStopsCleaning() {
        Activity detail = cleaning();
        detail.findViewById(COMMON_RIGHT2).performClick();
        // settle returns the screen that just opened, here More.
        Activity more = host.settle();
        Screen.tap(more, "遥控");
        Activity control = host.settle();
        host.top(DeviceControlActivity.class);
        View ahead = control.findViewById(R.id.iv_control_go_ahead);
        // The first press during a clean brings a confirmation popup; confirming stops the clean,
        // and no driving happens yet.
        ahead.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, 5, 5, 0));
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(com.velrivik.lib.common.R.id.tv_sure_btn_for_common_remind).performClick();
        Wait.until("stopped", () -> host.texts().contains("遥控 | 待机中"));
        // Read before driving and compared at the end to show the value changed.
        int start = Ui.point(97);
        ahead.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, 5, 5, 0));
        // The button is held for a second with no ACTION_UP.
        host.runFor(Duration.ofMillis(1000));
        Wait.until("driving", () -> Ui.point(1) == 8);
        // Releasing ends the hold; the wait expects 2 at point 19.
        ahead.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_UP, 5, 5, 0));
        Wait.until("stop", () -> Ui.point(19) == 2);
        assertTrue(Ui.point(97) != start);
    }
}
