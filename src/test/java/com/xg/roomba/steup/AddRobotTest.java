package com.xg.roomba.steup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;
import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.velrivik.lib.common.arouter.RouterRuler;
import com.velrivik.lib.common.utils.BaseUtil;
import com.xg.roomba.cloud.constant.ProductIds;
import com.xg.roomba.cloud.db.DaoManager;
import com.xg.roomba.cloud.entity.TBProduct;
import com.xg.roomba.host.AppHost;
import com.xg.roomba.host.HostRunner;
import com.xg.roomba.host.PhoneWifi;
import com.xg.roomba.host.Screen;
import com.xg.roomba.host.Session;
import com.xg.roomba.host.Wait;
import com.xg.roomba.steup.ui.AddDeviceActivity;
import com.xg.roomba.steup.ui.ap.FirstActivity;
import com.xg.roomba.steup.ui.ap.FiveDeviceConnectWifiActivity;
import com.xg.roomba.steup.ui.ap.FiveFailActivity;
import com.xg.roomba.steup.ui.ap.FourSetDeviceWifiActivity;
import com.xg.roomba.steup.ui.ap.ScanWifiActivity;
import com.xg.roomba.steup.ui.ap.SecondConnectWifiActivity;
import com.xg.roomba.steup.ui.ap.SixConnectBindActivity;
import com.xg.roomba.steup.ui.qr.ScanqrActivity;
import com.xg.roomba.steup.ui.qr.ScanqrValueActivity;
import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Base64;
import java.util.concurrent.locks.LockSupport;
import javax.imageio.ImageIO;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowWindowManagerImpl;
import org.robolectric.util.ReflectionHelpers;
import stubs.ShareEndpoints;
import stubs.Standins;

/** Adding a robot: the catalogue, the Wi-Fi setup over the robot's access point, QR codes. */
@RunWith(HostRunner.class)
public class AddRobotTest {
    /**
     * host is the handle that until and the launches use to read the top screen and its texts and
     * to run the app's clock; app is the Robolectric application used for intents, permissions and
     * system services.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private final AppHost host = new AppHost();

    @Test
    public void addDeviceListsTheCatalogueAndPickingAProductStartsItsSetup() {
        Session.login("13800000001");
        // the time of the last tap let through is static: it outlives the clock of the tests before
        ReflectionHelpers.setStaticField(BaseUtil.class, "lastClickTime", 0L);
        RouterRuler.getInstance().startAddDeviceActivity(app, 0);
        // The expected text lists both categories with their models in order, and until waits
        // until host.texts() contains it.
        Activity screen = until(AddDeviceActivity.class, "激光导航扫地机 | X1 | 视觉导航扫地机 | R60 | R60 Cyclone");
        // Showing the catalogue also stores it, so the local database holds two product categories
        // afterwards.
        assertEquals(2, DaoManager.getInstance().getDaoSession().getTBProductCategoryDao().count());
        // Picking a model opens the first access-point step, titled for that model.
        click(screen, "R60");
        until(FirstActivity.class, "添加R60");
    }

    @Test
    public void wifiSetupThroughTheRobotsAccessPointBindsAndNamesTheRobot() {
        Standins.robot().waitForSetup("robot-7", ProductIds.R60);
        String userId = Session.login("13800000001");
        // The phone starts on the home network, which the Wi-Fi step later offers as the default
        // target.
        PhoneWifi.setUp();
        joinTheRobotsWifi();
        // Idling the main looper lets the app react to the network switch before the window check
        // below.
        shadowOf(app.getMainLooper()).idle();
        ShadowWindowManagerImpl windows = Shadow.extract(app.getSystemService(WindowManager.class));
        // After the phone joins the robot's network, the app shows a prompt to come back, and it
        // is searched for among every view the window manager holds.
        assertTrue(windows.getViews().stream().anyMatch(v -> Screen.text(v, "已连接扫地机的Wi-Fi，请返回本应用") != null));
        // Back in the app, the Wi-Fi step shows the phone's home network as the network to send.
        Activity screen = until(FourSetDeviceWifiActivity.class, PhoneWifi.HOME);
        // Changing network goes through the scan list and returns to the Wi-Fi step with the
        // chosen network filled in.
        click(screen, "更换网络");
        click(until(ScanWifiActivity.class, "Office-5G"), "Office-5G");
        until(FourSetDeviceWifiActivity.class, "Office-5G");
        // With no password typed yet, the connect button stays disabled.
        assertFalse(screen.findViewById(R.id.text_connect).isEnabled());
        ((TextView) screen.findViewById(R.id.edit_password)).setText("office-pass");
        click(screen, "连接");
        // host.texts() is a String, since it also serves as the assertion message, so an empty
        // text always matches and until waits only for the screen class.
        until(FiveDeviceConnectWifiActivity.class, "");
        assertEquals("office-pass", Standins.robot().receivedWifi.get("passwd").getAsString());
        // The phone going back to home Wi-Fi lets the connect screen reach the cloud and move on
        // to binding.
        PhoneWifi.join(PhoneWifi.HOME, PhoneWifi.HOME_BSSID);
        screen = until(SixConnectBindActivity.class, "");
        JsonObject robot = Standins.store().deviceByUid("robot-7");
        assertEquals(userId, robot.get("ownerId").getAsString());
        assertNotNull(Standins.robot().device("robot-7").get(58));
        ((TextView) screen.findViewById(R.id.edit_device_name)).setText("客厅");
        click(screen, "完成");
        // The wait polls the same store record fetched above until the typed name appears in it.
        Wait.until("the new name", () -> "客厅".equals(robot.get("deviceName").getAsString()));
    }

    @Test
    public void retryOnTheFailScreenAfterTheCountdownReturnsToTheFirstStep() {
        Standins.robot().waitForSetup("robot-7", ProductIds.R60);
        Session.login("13800000001");
        PhoneWifi.setUp();
        joinTheRobotsWifi();
        Activity screen = until(FourSetDeviceWifiActivity.class, PhoneWifi.HOME);
        ((TextView) screen.findViewById(R.id.edit_password)).setText("home-pass");
        click(screen, "连接");
        until(FiveDeviceConnectWifiActivity.class, "");
        // With no return to the home network, 61 seconds of app clock lets the connect screen give
        // up and open the fail screen.
        host.runFor(Duration.ofSeconds(61)); // the phone stays on the robot's Wi-Fi
        // Retrying from the fail screen restarts at the first step for the same model.
        click(until(FiveFailActivity.class, "重新添加"), "重新添加");
        until(FirstActivity.class, "添加R60");
    }

    @Test
    public void aRobotOfAnotherAccountEndsOnTheFailScreenNamingThatAccount() {
        // A second account owns robot-8 before the user signs in, so binding it as this user must
        // fail.
        String other = Standins.store().addAccount("13800000009", Session.PASSWORD).get("userId").getAsString();
        Standins.store().addDevice(other, "robot-8", ProductIds.R60, "书房");
        Session.login("13800000001");
        PhoneWifi.setUp();
        // Launching the connect step directly skips the earlier steps by passing the uid and
        // product as extras.
        host.launch(new Intent(app, FiveDeviceConnectWifiActivity.class).putExtra("uid", "robot-8")
                .putExtra("product", product(ProductIds.R60, "R60")));
        PhoneWifi.join(PhoneWifi.HOME, PhoneWifi.HOME_BSSID);
        // The fail screen names the owner by phone with the middle digits masked, so 13800000009
        // shows as 138****0009.
        until(FiveFailActivity.class, "138****0009");
    }

    @Test
    public void aRobotsQrCodeFromTheCameraStartsItsSetup() throws Exception {
        Standins.robot().waitForSetup("robot-9", ProductIds.R60_CYCLONE);
        Session.login("13800000001");
        // Camera permission is granted first, so the scanner screen can open its camera.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        RouterRuler.getInstance().startScanQRAddDeviceActivity(app);
        Activity screen = until(ScanqrActivity.class, "相册");
        // The scanner view's camera is reached by reflection so that a frame can be fed to its
        // preview callback.
        Camera camera = ReflectionHelpers.getField(screen.findViewById(R.id.zxingview), "mCamera");
        Camera.Size size = camera.getParameters().getPreviewSize();
        // The frame is sized to the camera's preview size, and the code carries the waiting
        // robot's serial as the sn parameter.
        shadowOf(camera).invokePreviewCallback(frame("https://qr.example.com/robot?sn=robot-9", size.width, size.height));
        // The scanned robot's product decides the model shown in the first step's title.
        until(FirstActivity.class, "添加R60 Cyclone");
    }

    @Test
    public void aShareQrCodeFromAPictureAddsTheSharedRobot() throws Exception {
        String owner = Standins.store().addAccount("13800000009", Session.PASSWORD).get("userId").getAsString();
        Standins.store().addDevice(owner, "robot-5", ProductIds.R60, "书房");
        String share = "{\"common\":{\"type\":0},\"payload\":{\"inviteId\":\"" + ShareEndpoints.code(Standins.store(), owner, "robot-5") + "\"}}";
        File picture = picture(Base64.getEncoder().encodeToString(share.getBytes(StandardCharsets.UTF_8)));
        String userId = Session.login("13800000001");
        // Reading from the gallery needs storage permission and mounted external storage, besides
        // the camera.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        RouterRuler.getInstance().startScanQRAddDeviceActivity(app);
        Activity screen = until(ScanqrActivity.class, "相册");
        click(screen, "相册");
        // The result is matched to the pick request the album button started, and it carries the
        // picture's file URI.
        shadowOf(screen).receiveResult(new Intent(Intent.ACTION_PICK).setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*"),
                Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        // Decoding the picture opens the value screen, whose add button accepts the share.
        click(until(ScanqrValueActivity.class, "添加设备"), "添加设备");
        // The share counts as done once the robot's sharedWith list in the store includes the
        // user's id.
        Wait.until("the share", () -> Standins.store().deviceByUid("robot-5").getAsJsonArray("sharedWith").toString().contains(userId));
    }

    @Test
    public void nextWaitsForTheLightOnTick() {
        Session.login("13800000001");
        RouterRuler.getInstance().startAPAddDeviceActivity(app, product(ProductIds.R60, "R60"));
        Activity screen = until(FirstActivity.class, "添加R60");
        // The next button follows the light-ticked check: it is disabled at start, enabled by one
        // tap and disabled again by a second.
        View next = screen.findViewById(R.id.btn_next);
        assertFalse(next.isEnabled());
        click(screen, "指示灯已闪烁");
        assertTrue(next.isEnabled());
        click(screen, "指示灯已闪烁");
        assertFalse(next.isEnabled());
    }

    /** The setup's first steps for an R60: the light ticked, next, and the phone joins the robot's Wi-Fi. */
    private void joinTheRobotsWifi() {
        RouterRuler.getInstance().startAPAddDeviceActivity(app, product(ProductIds.R60, "R60"));
        Activity screen = until(FirstActivity.class, "添加R60");
        click(screen, "指示灯已闪烁");
        click(screen, "下一步");
        // The second step shows the robot network's name pattern, which the phone is then told to
        // join.
        until(SecondConnectWifiActivity.class, "Xiaogou_XXXX");
        // The phone joins the robot's access point under a fixed BSSID, and callers then wait for
        // the next screen.
        PhoneWifi.join(PhoneWifi.ROBOT_AP, "02:00:00:00:7a:3c");
    }

    /**
     * Lets the app run until the screen is up showing the text. The stand-ins answer in real time,
     * so each step of the app's clock waits a little, and the setup's countdowns keep their meaning.
     */
    private <T extends Activity> T until(Class<T> screen, String text) {
        // The loop runs at most 300 rounds of 100 ms of app clock, about 30 s of app time and 15 s
        // of real parking, and it ends early once the wanted class is on top and its text shows.
        for (int i = 0; i < 300 && !(screen.isInstance(host.top()) && host.texts().contains(text)); i++) {
            LockSupport.parkNanos(50_000_000L);
            host.runFor(Duration.ofMillis(100));
        }
        // On failure, every text on screen is printed as the message.
        assertTrue(host.texts(), host.texts().contains(text));
        // host.top(screen) returns the top activity typed as the requested class.
        return host.top(screen);
    }

    private static TBProduct product(String id, String model) {
        // The product is filled only with the id, the product code (set to the same id) and the
        // model, which is what the setup screens are given here.
        TBProduct product = new TBProduct();
        product.setId(id);
        product.setProductCode(id);
        product.setModel(model);
        return product;
    }

    /** Taps the view showing this text (or the list row holding it). */
    private static void click(Activity screen, String text) {
        // Screen.text searches the whole decor view, so the match may be a label inside a row
        // rather than the row itself.
        View view = Screen.text(screen.getWindow().getDecorView(), text);
        assertNotNull("no view shows " + text, view);
        while (!view.isClickable()) view = (View) view.getParent();
        // The click goes to the first clickable ancestor, as a real tap on a label inside a row
        // would.
        view.performClick();
    }

    /** A camera preview frame (NV21) showing the QR code of the text. */
    private static byte[] frame(String text, int width, int height) throws Exception {
        // The code's side is half the preview height: a 640x480 preview gets a 240-pixel code
        // placed at offset (200, 120) if the matrix comes back 240 pixels square.
        BitMatrix code = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, height / 2, height / 2);
        // NV21 holds a full-size luma plane followed by half as many interleaved chroma bytes, so
        // 640x480 needs 460800 bytes.
        byte[] frame = new byte[width * height * 3 / 2];
        // 128 is neutral chroma, so the chroma plane, which the loop never writes, leaves the
        // picture grey rather than coloured.
        java.util.Arrays.fill(frame, (byte) 128);
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int cx = x - (width - code.getWidth()) / 2, cy = y - (height - code.getHeight()) / 2;
                boolean black = cx >= 0 && cy >= 0 && cx < code.getWidth() && cy < code.getHeight() && code.get(cx, cy);
                // Only the luma plane is written: 0 where the code has a dark module and 255
                // elsewhere.
                frame[y * width + x] = (byte) (black ? 0 : 255);
            }
        }
        return frame;
    }

    /** A PNG picture of the QR code of the text, as the gallery holds it. */
    private static File picture(String text) throws Exception {
        // The 300-pixel square code is drawn one pixel per matrix cell in black and white RGB.
        BitMatrix code = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300);
        BufferedImage image = new BufferedImage(300, 300, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < 300; y++) {
            for (int x = 0; x < 300; x++) image.setRGB(x, y, code.get(x, y) ? 0x000000 : 0xFFFFFF);
        }
        // A temporary PNG plays the gallery picture, and the test passes it back as a file URI.
        File file = File.createTempFile("share-code", ".png");
        ImageIO.write(image, "png", file);
        return file;
    }
}
