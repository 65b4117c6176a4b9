/*
 * Drives the app's camera screens in a Robolectric host and checks what reaches the robot and the
 * disk. Each test signs in with a robot bound to the account, then opens the live video screen
 * from the device list or through the router. It holds drive buttons down with touch events and
 * waits for the robot side to record each drive code. Screenshots and recordings follow the next
 * started activity into the share screens. The screenshot and record helpers grant storage
 * permissions before clicking. record leaves the timer text it read in a field for the caller, and
 * after each test the host is backed out until no screen remains.
 */
package com.xg.roomba.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.BitmapFactory;
import android.graphics.SurfaceTexture;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.velrivik.lib.authorize.AuthorizePlatform;
import com.velrivik.lib.authorize.AuthorizePlatformFactory;
import com.velrivik.lib.common.arouter.RouterRuler;
import com.velrivik.lib.httplib.http.IHttpBaseTask;
import com.xg.roomba.camera.ui.R60RemoteControlActivity;
import com.xg.roomba.camera.ui.RemoteControlActivity;
import com.xg.roomba.camera.ui.SharePictureActivity;
import com.xg.roomba.camera.ui.ShareVideoActivity;
import com.xg.roomba.cloud.api.HttpFormatCallback;
import com.xg.roomba.cloud.api.impl.TBSdkManager;
import com.xg.roomba.cloud.constant.FileConstant;
import com.xg.roomba.cloud.constant.ProductIds;
import com.xg.roomba.cloud.entity.TBDevice;
import com.xg.roomba.device.ui.map.DeviceDetailActivity;
import com.xg.roomba.host.AppHost;
import com.xg.roomba.host.HostRunner;
import com.xg.roomba.host.Screen;
import com.xg.roomba.host.Session;
import com.xg.roomba.host.Wait;
import java.io.File;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadows.ShadowToast;
import standins.Mp4File;
import stubs.Robot;
import stubs.Standins;

/** The camera: live video and driving, screenshots and recordings, sharing them. */
@RunWith(HostRunner.class)
@Config(shadows = {ShadowRgb565Bitmap.class, ShadowFileImageDecoder.class})
public class CameraTest {
    // The screen stack every helper shares: top() gives the visible screen, back() leaves it, and
    // settle() lets started screens come up.
    private final AppHost host = new AppHost();
    // Used for permission grants, started activities, broadcasts, toasts and string resources.
    private final Application app = RuntimeEnvironment.getApplication();

    /** The user leaves the screens, so the camera links close as in the app. */
    @After
    public void leave() {
        while (host.top() != null) host.back();
    }

    /** Signs in with a robot of this product bound (uid "cam-1"); its deviceId. */
    private String signInWithRobot(String productId) {
        String userId = Session.login("13800000015");
        // The uid "cam-1" is the key the tests later pass to Standins.robot().device to read what
        // the robot received.
        String deviceId = Standins.store().addDevice(userId, "cam-1", productId, "客厅").get("deviceId").getAsString();
        AtomicBoolean listed = new AtomicBoolean();
        // Fetches the device list so the app knows the bound device before any screen opens. Only
        // success sets the flag; a failure leaves it false, so the wait does not end through it.
        TBSdkManager.getTBDeviceManager().getAllDevices(new HttpFormatCallback<List<TBDevice>>() {
            public void onSuccess(IHttpBaseTask task, List<TBDevice> data) {
                listed.set(true);
            }

            public void onFailure(IHttpBaseTask task, int code, String msg) {
            }
        });
        Wait.until("device list", listed::get);
        return deviceId;
    }

    /** The laser robot's remote video, from its live map opened on home's device list. */
    private RemoteControlActivity openRemoteControl() {
        signInWithRobot(ProductIds.XIAO_GOU);
        // Taps the row named after the device's room on the device tab of home.
        Screen.tap(Session.home(host, R.id.tab_device), "客厅");
        host.settle();
        // The remote control tab of the device detail screen starts RemoteControlActivity.
        host.top(DeviceDetailActivity.class).findViewById(R.id.tv_tab_remote_control).performClick();
        host.settle();
        // live() is needed here because the video surface is never created by the host itself.
        return live(host.top(RemoteControlActivity.class));
    }

    /** The video view gets its surface (the window system's part, not the host's) and the video plays. */
    private static <T extends Activity> T live(T screen) {
        // The first child of fl_surface is the SurfaceView; its shadow holds the fake holder whose
        // callbacks the screen registered.
        ShadowSurfaceView surface = Shadow.extract(((ViewGroup) screen.findViewById(R.id.fl_surface)).getChildAt(0));
        // Iterating over a copy keeps a callback that adds or removes callbacks during
        // surfaceCreated from breaking the loop.
        for (SurfaceHolder.Callback c : new ArrayList<>(surface.getFakeSurfaceHolder().getCallbacks())) {
            c.surfaceCreated(surface.getFakeSurfaceHolder());
        }
        // The loading layout going GONE is the sign that video frames are arriving.
        Wait.until("live video", () -> screen.findViewById(R.id.layout_loading).getVisibility() == View.GONE);
        return screen;
    }

    private R60RemoteControlActivity openR60() {
        // The R60 screen is started through the router with the device id, so no live() surface
        // step is done for it.
        RouterRuler.getInstance().startR60RemoteControlActivity(app, signInWithRobot(ProductIds.R60));
        host.settle();
        R60RemoteControlActivity screen = host.top(R60RemoteControlActivity.class);
        Wait.until("live video", () -> screen.findViewById(R.id.layout_loading).getVisibility() == View.GONE);
        return screen;
    }

    private static void touch(Activity screen, int id, int action) {
        // A single event at (10, 10), inside the button, with down and event time 0; only the
        // action changes between calls.
        screen.findViewById(id).dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 10, 10, 0));
    }

    // Waits until the shadow application records a started activity, then settles so that screen
    // is on top of the host.
    private <T extends Activity> T next(String what, Class<T> screen) {
        Wait.until(what, () -> shadowOf(app).peekNextStartedActivity() != null);
        host.settle();
        return host.top(screen);
    }

    /** The screenshot's size. */
    private BitmapFactory.Options screenshot(Activity screen) {
        // Granted before the click, so the screen goes straight to the shot instead of asking for
        // permission.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        screen.findViewById(R.id.image_shot).performClick();
        BitmapFactory.Options size = new BitmapFactory.Options();
        // With inJustDecodeBounds only outWidth and outHeight are filled; no pixels are decoded.
        size.inJustDecodeBounds = true;
        // The share screen receives the picture's path in the "picture" extra.
        BitmapFactory.decodeFile(next("picture", SharePictureActivity.class).getIntent().getStringExtra("picture"), size);
        return size;
    }

    /** The recording time the screen showed when record stopped it. */
    private String shownRecordTime;

    /** Records two seconds and more than 100 KB (shorter files are dropped). */
    private ShareVideoActivity record(Activity screen, File dir) {
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        screen.findViewById(R.id.image_video).performClick();
        long start = System.currentTimeMillis();
        // Ends only when more than 2000 ms have passed, the directory holds exactly one file, and
        // that file exceeds 100 * 1024 = 102400 bytes.
        Wait.until("recording", () -> System.currentTimeMillis() - start > 2000
                && dir.listFiles().length == 1 && dir.listFiles()[0].length() > 100 * 1024);
        // Read before the stop click, while the recording timer is still on screen.
        shownRecordTime = text(screen, R.id.text_timing);
        screen.findViewById(R.id.image_stop_video).performClick();
        ShareVideoActivity video = next("video", ShareVideoActivity.class);
        // The share screen must receive the path of the one file found in the directory as its
        // "video" extra.
        assertEquals(dir.listFiles()[0].getPath(), video.getIntent().getStringExtra("video"));
        return video;
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void remoteControlShowsTheCameraDrivesAndCaptures() {
        RemoteControlActivity screen = openRemoteControl();
        Robot.Device robot = Standins.robot().device("cam-1");
        // the laser robot's driving codes: 1 ahead, 3 left, 5 right, 0 stop
        for (int[] drive : new int[][]{{R.id.image_up, 1}, {R.id.image_left, 3}, {R.id.image_right, 5}}) {
            touch(screen, drive[0], MotionEvent.ACTION_DOWN);
            // Integer.valueOf(...).equals keeps the check false rather than failing while
            // robot.get(19) is still null.
            Wait.until("driving " + drive[1], () -> Integer.valueOf(drive[1]).equals(robot.get(19)));
            // Releasing the button must set the drive point back to 0 before the next direction is
            // tried.
            touch(screen, drive[0], MotionEvent.ACTION_UP);
            Wait.until("stop", () -> Integer.valueOf(0).equals(robot.get(19)));
        }
        // a held button whose touch the system cancels stops the robot too
        touch(screen, R.id.image_up, MotionEvent.ACTION_DOWN);
        Wait.until("driving", () -> Integer.valueOf(1).equals(robot.get(19)));
        touch(screen, R.id.image_up, MotionEvent.ACTION_CANCEL);
        Wait.until("stop on cancel", () -> Integer.valueOf(0).equals(robot.get(19)));

        BitmapFactory.Options picture = screenshot(screen);
        assertEquals(1280, picture.outWidth); // the camera's 720 x 1280 frames, decoded and turned
        assertEquals(720, picture.outHeight);
        // Back from the picture share screen; live() runs again on the returned screen and waits
        // for its loading layout to hide once more.
        live(host.back());
        // Laser robot recordings land in the temp video directory; the R60 test uses the clean
        // history directory instead.
        record(screen, new File(FileConstant.getTempVideoDir(app)));
        // After about two seconds the timer reads like "00:02"; the pattern allows any
        // single-digit second, and the actual text is the failure message.
        assertTrue(shownRecordTime, shownRecordTime.matches("00:0\\d"));
    }

    @Test
    public void r60RemoteControlShowsTheLiveVideoDrivesAndCaptures() {
        R60RemoteControlActivity screen = openR60();
        // After two seconds of running, the network state text must still be hidden.
        host.runFor(Duration.ofSeconds(2));
        assertEquals(View.GONE, screen.findViewById(R.id.text_net_work_state).getVisibility());
        Robot.Device robot = Standins.robot().device("cam-1");
        touch(screen, R.id.image_left, MotionEvent.ACTION_DOWN);
        // The R60 takes the same left code 3 as the laser robot, but on data point 24 instead of
        // 19.
        Wait.until("turning left", () -> Integer.valueOf(3).equals(robot.get(24)));
        touch(screen, R.id.image_left, MotionEvent.ACTION_UP);

        BitmapFactory.Options picture = screenshot(screen);
        assertEquals(1280, picture.outWidth); // the render's pictures in the 1280 x 960 mode
        assertEquals(960, picture.outHeight);
        // Back to the R60 screen, which needs no surface step before recording.
        host.back();
        record(screen, new File(FileConstant.getCleanHistoryDir(app)));
    }

    @Test
    public void sharePictureShowsItsTimeSharesToWeChatAndSavesToTheGallery() {
        // Leaves SharePictureActivity on top with the R60 screenshot's path in its intent.
        screenshot(openR60());
        // the phone is turned: the screen made again still has the picture
        SharePictureActivity screen = (SharePictureActivity) host.recreate();
        assertTrue(new File(screen.getIntent().getStringExtra("picture")).exists());
        // The "time" extra falls back to 0 when absent, which would format as the epoch and fail
        // the comparison.
        long time = screen.getIntent().getLongExtra("time", 0);
        // The shown time must be the extra formatted with the app's camera_time_format pattern.
        assertEquals(new SimpleDateFormat(app.getString(R.string.camera_time_format)).format(new Date(time)), text(screen, R.id.text_time));

        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        // Installing a package with this name makes the share platform find the app present on the
        // phone.
        shadowOf(app.getPackageManager()).installPackage(weChat);
        AuthorizePlatform platform = AuthorizePlatformFactory.getWeChatPlatform();
        // Cleared first, so the wait below sees only the share this click makes.
        platform.lastShared = null;
        screen.findViewById(R.id.image_wechat).performClick();
        Wait.until("shared", () -> platform.lastShared != null);
        assertEquals(2, platform.lastShared.type);
        // The shared url is a local file path that must exist with content.
        assertTrue(new File(platform.lastShared.url).length() > 0);

        screen.findViewById(R.id.image_savetoloce).performClick();
        Wait.until("saved", () -> app.getString(R.string.camera_save_success).equals(ShadowToast.getTextOfLatestToast()));
        List<Intent> broadcasts = shadowOf(app).getBroadcastIntents();
        // The last broadcast must be the media scan of the saved copy, which lies under the
        // picture directory and is not empty.
        Intent scan = broadcasts.get(broadcasts.size() - 1);
        assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, scan.getAction());
        assertTrue(scan.getData().getPath().startsWith(FileConstant.getPictureDir(app)));
        assertTrue(new File(scan.getData().getPath()).length() > 0);
    }

    @Test
    public void shareVideoLoopsWithItsElapsedTimeAndSaves() throws Exception {
        // Records from the R60 screen and continues on the ShareVideoActivity that record returns.
        ShareVideoActivity screen = record(openR60(), new File(FileConstant.getCleanHistoryDir(app)));
        TextureView surface = screen.findViewById(R.id.surface);
        // The texture name 0 is passed to the constructor; the host gives the TextureView no
        // texture of its own.
        SurfaceTexture texture = new SurfaceTexture(0); // the window system's part: the view gets its texture
        surface.setSurfaceTexture(texture);
        // The listener is called by hand with a 640 x 480 size, which starts playback.
        surface.getSurfaceTextureListener().onSurfaceTextureAvailable(texture, 640, 480);
        Wait.until("elapsed time", () -> "00:01".equals(text(screen, R.id.text_timing)));
        // Runs the host for the clip's length as read from the MP4 file, so playback reaches the
        // end and the timer must return to "00:00".
        host.runFor(Duration.ofMillis(Mp4File.durationMs(new File(screen.getIntent().getStringExtra("video")))));
        Wait.until("playing again", () -> "00:00".equals(text(screen, R.id.text_timing)));

        screen.findViewById(R.id.image_savetoloce).performClick();
        Wait.until("saved", () -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));
        // Saving copies the video once into the video directory.
        assertEquals(1, new File(FileConstant.getVideoDir(app)).listFiles().length);
        screen.findViewById(R.id.image_wechat).performClick();
        Wait.until("WeChat hint", () -> shadowOf(app).getLatestPopupWindow() != null);
        // A click on the share button after saving shows a popup whose title text is checked.
        TextView hint = shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.tv_pop_title_for_common_remind);
        assertEquals("已保存至相册", hint.getText().toString());
    }

    @Test
    public void refusedStoragePermissionOnlyWarns() {
        // No storage permission is granted here, unlike in screenshot(), so the click makes the
        // screen ask for it.
        RemoteControlActivity screen = openRemoteControl();
        screen.findViewById(R.id.image_shot).performClick();
        // Answers request code 100 with -1 (PackageManager.PERMISSION_DENIED) for both
        // permissions.
        screen.onRequestPermissionsResult(100, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[]{-1, -1});
        host.settle();
        assertEquals(app.getString(R.string.camera_open_read_write_permission_failed), ShadowToast.getTextOfLatestToast());
        // The screen stays on top: no share screen was started.
        assertEquals(screen, host.top());
        // Nothing was written to the temp picture directory.
        assertEquals(0, new File(FileConstant.getTempPictureDir(app)).listFiles().length);
    }
}
