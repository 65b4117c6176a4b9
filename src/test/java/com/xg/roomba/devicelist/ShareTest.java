/*
 * Drives the share screens with two accounts in the Standins store. Before each test a friend
 * account is created, and the owner signs in and owns one robot, "uid-1". Each test checks the
 * outcome on screen, in toasts and in the store: the robot's sharedWith list or the invites
 * ShareEndpoints lists. Ui.switchTo signs the owner out first, so screens opened afterwards load
 * the friend's data. Calls made straight on the SDK put either their data or their failure code in
 * an AtomicReference, so the waits after them end on both outcomes.
 */
package com.xg.roomba.devicelist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.EditText;
import android.widget.ImageView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.velrivik.lib.common.arouter.RouterRuler;
import com.velrivik.lib.httplib.http.IHttpBaseTask;
import com.xg.roomba.cloud.api.HttpFormatCallback;
import com.xg.roomba.cloud.api.impl.TBSdkManager;
import com.xg.roomba.cloud.constant.ProductIds;
import com.xg.roomba.cloud.db.DaoManager;
import com.xg.roomba.cloud.entity.ShareUserEntity;
import com.xg.roomba.cloud.utils.Base64Util;
import com.xg.roomba.devicelist.ui.sharedevice.ActivityForAddShare;
import com.xg.roomba.devicelist.ui.sharedevice.ActivityForShareDeviceHome;
import com.xg.roomba.devicelist.ui.sharedevice.ActivityForShareFromDeviceList;
import com.xg.roomba.devicelist.ui.sharedevice.ActivityForShareManager;
import com.xg.roomba.devicelist.ui.sharedevice.ActivityForShareWithAccount;
import com.xg.roomba.devicelist.ui.sharedevice.ActivityForShareWithQrCode;
import com.xg.roomba.host.AppHost;
import com.xg.roomba.host.HostRunner;
import com.xg.roomba.host.Screen;
import com.xg.roomba.host.Session;
import com.xg.roomba.host.Wait;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.ShareEndpoints;
import stubs.Standins;

/** Sharing a robot: the owner shares "客厅" with a friend. */
@RunWith(HostRunner.class)
public class ShareTest {
    private static final String OWNER = "13800000001";
    private static final String FRIEND = "13800000002";
    private final AppHost host = new AppHost();
    private final Application app = RuntimeEnvironment.getApplication();
    private String owner;
    private String friend;

    @Before
    public void ownerWithRobot() {
        // The friend's userId is what the store puts in sharedWith and in invites, so assertions
        // compare against it rather than the phone number.
        friend = Standins.store().addAccount(FRIEND, Session.PASSWORD).get("userId").getAsString();
        owner = Session.login(OWNER);
        Standins.store().addDevice(owner, "uid-1", ProductIds.XIAO_GOU, "客厅");
    }

    private JsonArray sharedWith() {
        return Standins.store().deviceByUid("uid-1").getAsJsonArray("sharedWith");
    }

    /** The add-share screen, as the share lists open it for the picked robots. */
    private Activity addShare() {
        host.launch(new Intent(app, ActivityForAddShare.class).putExtra("SHARE_DEVICE_UIDS", "uid-1"));
        return host.settle();
    }

    private Activity shareHome() {
        RouterRuler.getInstance().startDeviceShareHomeActivity(app);
        host.settle();
        return host.top(ActivityForShareDeviceHome.class);
    }

    private void confirmDialog() {
        // Taps the confirm button of the last dialog shown; settling lets its request finish and
        // the screen redraw before the caller asserts.
        ShadowDialog.getLatestDialog().findViewById(com.velrivik.lib.common.R.id.text_confirm).performClick();
        host.settle();
    }

    @Test
    public void shareHomeSharesMyRobotsAndTakesSharesSentToMe() {
        // The row opens the share manager; in batch mode the same tap selects the robot instead,
        // and the footer passes the picked uids on.
        Activity home = shareHome();
        Screen.tap(home, "客厅");
        host.settle();
        host.top(ActivityForShareManager.class);
        host.back();
        Screen.tap(home, "批量分享");
        host.settle();
        Screen.tap(home, "客厅");
        home.findViewById(R.id.tv_share_text_for_share_footer).performClick();
        host.settle();
        assertEquals("uid-1", host.top(ActivityForAddShare.class).getIntent().getStringExtra("SHARE_DEVICE_UIDS"));

        // Invites the friend as the owner straight through the SDK, which gives the friend's
        // receive tab something to accept.
        AtomicReference<Object> invited = new AtomicReference<>();
        TBSdkManager.getTBDeviceManager().inviteByAccount(FRIEND, "uid-1", new HttpFormatCallback<JsonObject>() {
            public void onSuccess(IHttpBaseTask task, JsonObject data) {
                invited.set(data);
            }

            public void onFailure(IHttpBaseTask task, int code, String msg) {
                invited.set(code);
            }
        });
        Wait.until("invitation", () -> invited.get() != null);
        // Signs in as the friend before the share home opens, so its receive tab lists the
        // invitations sent to the friend.
        Ui.switchTo(FRIEND);
        home = shareHome();
        home.findViewById(R.id.rb_receive_title_for_share_home).performClick();
        Screen.tap(home, "接受");
        // Acceptance goes through a request, so the row is polled until its status reads "已接受";
        // the store must then list the friend.
        Wait.until("accepted", () -> host.texts().contains("客厅 | 来自：13800000001 | 已接受"));
        assertTrue(sharedWith().contains(new JsonPrimitive(friend)));
        // Deleting a received share removes it from the list and from the robot's sharedWith.
        Screen.tap(home, "删除");
        confirmDialog();
        assertFalse(host.texts(), host.texts().contains("客厅"));
        assertEquals(0, sharedWith().size());
    }

    @Test
    public void robotsPickedFromTheListGoToARecentRecipient() {
        // Puts the friend (account, userId) in the local recent-recipient table, so the add-share
        // screen lists that account as a row to tap.
        DaoManager.getInstance().getDaoSession().getShareUserEntityDao().insertOrReplace(new ShareUserEntity(FRIEND, friend, ""));
        host.launch(new Intent(app, ActivityForShareFromDeviceList.class));
        Activity pick = host.settle();
        Screen.tap(pick, "客厅");
        pick.findViewById(R.id.tv_share_text_for_share_footer).performClick();
        Activity add = host.settle();
        Screen.tap(add, FRIEND);
        // The confirm dialog sends the invite; the toast and the friend's first invite in the
        // store show that it went out for "客厅".
        confirmDialog();
        assertEquals("分享成功，等待对方接受", ShadowToast.getTextOfLatestToast());
        assertEquals("客厅", ShareEndpoints.invitesOf(Standins.store(), friend, true).get(0).get("deviceName").getAsString());
    }

    @Test
    public void sharingWithAnAccountReachesTheFriend() {
        Screen.tap(addShare(), "通过账号分享");
        Activity byAccount = host.settle();
        ((EditText) byAccount.findViewById(R.id.edit_account)).setText(FRIEND);
        byAccount.findViewById(R.id.btn_confirm).performClick();
        host.settle();
        assertEquals("分享成功，等待对方接受", ShadowToast.getTextOfLatestToast());
        // A successful share stores the account as a recent recipient; that write is asynchronous,
        // hence the wait.
        Wait.until("recent recipient", () -> DaoManager.getInstance().getDaoSession().getShareUserEntityDao().load(FRIEND) != null);

        Ui.switchTo(FRIEND);
        shareHome().findViewById(R.id.rb_receive_title_for_share_home).performClick();
        // Before acceptance the friend's row ends with the "接受" button instead of the "已接受"
        // status.
        assertTrue(host.texts(), host.texts().contains("客厅 | 来自：13800000001 | 接受"));
    }

    @Test
    public void qrCodeCarriesAnInvitationAnotherAccountAccepts() throws Exception {
        Screen.tap(addShare(), "通过二维码分享");
        // The code image is made asynchronously; the wait below ends once the ImageView has a
        // drawable.
        ImageView code = host.settle().findViewById(R.id.image_qrcode);
        host.top(ActivityForShareWithQrCode.class);
        Wait.until("QR code", () -> code.getDrawable() != null);
        Bitmap bitmap = ((BitmapDrawable) code.getDrawable()).getBitmap();
        // Copies the bitmap row by row into one ARGB int per pixel.
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        // RGBLuminanceSource reads only the colour bits, so a fully transparent pixel such as
        // 0x00000000 would read as black. Turning such pixels opaque white gives the reader dark
        // modules on a light ground. An opaque black pixel, 0xff000000, keeps its value.
        for (int i = 0; i < pixels.length; i++) if (pixels[i] >>> 24 == 0) pixels[i] = 0xffffffff;
        String text = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels)))).getText();
        // The code's text is Base64 of a JSON object whose payload holds the invite id, the value
        // a scanning phone passes on.
        String inviteId = JsonParser.parseString(new String(Base64Util.decode(text))).getAsJsonObject()
                .getAsJsonObject("payload").get("inviteId").getAsString();

        Ui.switchTo(FRIEND);
        AtomicReference<Object> scanned = new AtomicReference<>();
        // Claims the invite as the friend; no accept step follows, so the store must list the
        // friend as soon as the call has answered.
        TBSdkManager.getTBDeviceManager().inviteByCode(inviteId, new HttpFormatCallback<JsonObject>() {
            public void onSuccess(IHttpBaseTask task, JsonObject data) {
                scanned.set(data);
            }

            public void onFailure(IHttpBaseTask task, int code, String msg) {
                scanned.set(code);
            }
        });
        Wait.until("scan", () -> scanned.get() != null);
        assertTrue(sharedWith().contains(new JsonPrimitive(friend)));
    }

    @Test
    public void shareManagerCancelsOneUser() {
        // Marks the robot as already shared with the friend through the array sharedWith()
        // returns. It then reloads the SDK's device list and waits until that list knows uid-1
        // before the share home opens.
        sharedWith().add(friend);
        TBSdkManager.getTBDeviceManager().getAllDevices(null);
        Wait.until("device list", () -> TBSdkManager.getTBDeviceManager().getDeviceByDeviceUid("uid-1") != null);
        Screen.tap(shareHome(), "客厅");
        Activity manager = host.settle();
        host.top(ActivityForShareManager.class);
        Screen.tap(manager, "取消分享");
        confirmDialog();
        assertFalse(host.texts(), host.texts().contains(FRIEND));
        assertEquals(0, sharedWith().size());
    }

    @Test
    public void anEmptyOrUnknownAccountIsRefused() {
        Screen.tap(addShare(), "通过账号分享");
        Activity byAccount = host.settle();
        // With the account field empty, the confirm button starts disabled, so the empty case is
        // refused without a request.
        assertFalse(byAccount.findViewById(R.id.btn_confirm).isEnabled());
        ((EditText) byAccount.findViewById(R.id.edit_account)).setText("13900000009");
        byAccount.findViewById(R.id.btn_confirm).performClick();
        host.settle();
        assertEquals("分享失败，对方账号不存在", ShadowToast.getTextOfLatestToast());
        // The refusal keeps the account screen on top, and ShareEndpoints lists no invite for the
        // owner.
        host.top(ActivityForShareWithAccount.class);
        assertTrue(ShareEndpoints.invitesOf(Standins.store(), owner, false).isEmpty());
    }
}
