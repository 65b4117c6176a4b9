/*
 * Drives the push path end to end. Each test logs in with one robot, then has the store from
 * Standins send a share, notice, release, device or bind event. MessagePushService turns that
 * event into a dialog, a popup or a notification; the home screen binds the service in the
 * foreground tests, and the background test builds and binds it through Robolectric. A tap on the
 * result is checked against the screen that comes to the top. An EventBus subscriber collects
 * every XgEvent so tests can look for the actions posted on the way. shown and notified poll
 * because pushes arrive asynchronously, and tap and open settle the host before assertRouted
 * compares the top screen.
 */
package com.xg.roomba.message;

import static com.xg.roomba.message.MessageScreensTest.LASER;
import static com.xg.roomba.message.MessageScreensTest.cloud;
import static com.xg.roomba.message.MessageScreensTest.loginWithRobot;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.view.View;
import android.widget.TextView;
import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonObject;
import com.velrivik.lib.common.arouter.RouterRuler;
import com.velrivik.lib.common.base.CommonWebPageActivity;
import com.velrivik.lib.common.constant.Constant;
import com.velrivik.lib.common.utils.ActivityManager;
import com.xg.roomba.cloud.api.impl.TBSdkManager;
import com.xg.roomba.cloud.entity.XgEvent;
import com.xg.roomba.host.AppHost;
import com.xg.roomba.host.HostRunner;
import com.xg.roomba.host.Session;
import com.xg.roomba.host.Wait;
import com.xg.roomba.message.push.MessagePushService;
import com.xg.roomba.message.ui.ActivityForDeviceShareMessage;
import com.xg.roomba.message.ui.ActivityForMessageCenter;
import java.util.ArrayList;
import java.util.List;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import stubs.ShareEndpoints;
import stubs.Standins;

/**
 * The cloud's pushes with MessagePushService bound by the home screen (with no
 * screen open, by the test):
 * each becomes the banner, dialog or notification the service picks, and a tap leads to the screen
 * the code routes it to.
 */
@RunWith(HostRunner.class)
public class MessagePushTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final AppHost host = new AppHost();
    /**
     * Every XgEvent posted while this instance is registered, in posting order; JUnit makes a new
     * instance for each test, so the list starts empty each time.
     */
    private final List<XgEvent> events = new ArrayList<>();
    /**
     * Set only by the background test, which binds the service itself; it stays null in the
     * others, so unbind skips it.
     */
    private ServiceController<MessagePushService> service;
    /**
     * User id of the logged-in account, the recipient of every push sent below.
     */
    private String me;
    private String deviceId;

    @Subscribe
    public void on(XgEvent event) {
        events.add(event);
    }

    @Before
    public void login() {
        // Closing every activity first keeps screens left by an earlier test from being taken as
        // the top screen.
        ActivityManager.getManager().closeAllActivity();
        // Logs in with one robot named 客厅 and waits for the device list, so pushes carrying
        // deviceId refer to a device the app already knows.
        deviceId = loginWithRobot("13800000001", "客厅");
        me = TBSdkManager.getTBUserManager().getUserId();
        // Registered only after login, so events from logging in and from the device fetch never
        // reach the list.
        EventBus.getDefault().register(this);
    }

    @After
    public void unbind() {
        EventBus.getDefault().unregister(this);
        // Unbinds before destroying, in lifecycle order; in the foreground tests the home screen
        // owns the binding, so nothing is done here.
        if (service != null) service.unbind().destroy();
    }

    /** Home, which binds the push service, and the message center in front, opened by its bell. */
    private void foreground() {
        // Showing the device tab of home binds the push service; clicking tv_right2 opens the
        // message center, so pushes arrive with an app screen in front.
        Session.home(host, R.id.tab_device).findViewById(com.velrivik.lib.common.R.id.tv_right2).performClick();
        host.settle();
        host.top(ActivityForMessageCenter.class);
    }

    /** The dialog (banner or tip) a push brought up, found by its text while it shows. */
    private Dialog shown(String text) {
        // Waits for the latest dialog to be showing with the text on screen; the text check keeps
        // an earlier dialog that is still open from being returned.
        Wait.until(text, () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && host.texts().contains(text));
        return ShadowDialog.getLatestDialog();
    }

    private void tap(Dialog dialog, int id) {
        // Clicks a view of the dialog by id, and settling lets any screen that the click starts
        // reach the top.
        dialog.findViewById(id).performClick();
        host.settle();
    }

    /** A tap asked the router for path: its screen came up. */
    private void assertRouted(String path) {
        // ARouter builds a postcard for the path, and LogisticsCenter fills in its destination
        // class, so the check uses whatever class the route table maps the path to.
        Postcard card = ARouter.getInstance().build(path);
        LogisticsCenter.completion(card);
        assertEquals(card.getDestination(), host.top().getClass());
    }

    @Test
    public void bannersOfSharesNoticesWarningsAndReleasesLeadWhereTheCodeRoutesThem() {
        // A second account owns a robot named 书房; sharing it with me gives the share push a sender
        // and a device name.
        String owner = Standins.store().addAccount("13800000002", Session.PASSWORD).get("userId").getAsString();
        String shared = Standins.store().addDevice(owner, "uid-2", LASER, "书房").get("deviceId").getAsString();
        foreground();

        // The invite makes the store push the share message to me.
        ShareEndpoints.invite(Standins.store(), owner, me, shared);
        tap(shown("13800000002向你分享了设备：书房"), R.id.content_view);
        host.top(ActivityForDeviceShareMessage.class);
        // Opening the share messages posts the unread-message action with int argument 0.
        assertTrue(events.stream().anyMatch(e -> "com.xg.roomba.cloud.TAG_FOR_MESSAGE_UNREAD_MESSAGE".equals(e.getAction()) && e.getIntArg() == 0));
        host.back();

        // Notice sent to the company id that the cloud manager holds; its banner leads to a web
        // page carrying the notice address as its URL extra.
        cloud().notice(TBSdkManager.getTbCloudManager().getCompanyId(), "新品上市", "https://web.roomba-cloud.example/notice/1");
        tap(shown("新品上市"), R.id.content_view);
        assertEquals("https://web.roomba-cloud.example/notice/1", host.top(CommonWebPageActivity.class).getIntent().getStringExtra(Constant.KEY_FOR_WEB_PAGE_URL));
        host.back();

        // a banner left alone closes after 3 s and the queue moves on; a released notice routes nowhere
        cloud().release(me, deviceId, 20, "系统升级", "今晚维护", "");
        Dialog release = shown("系统升级");
        // shown returns as soon as the banner appears; this settle lets its timer run out, so the
        // banner has closed by the check.
        host.settle();
        assertFalse(release.isShowing());
        // The next release appears only after the first has closed; tapping it leaves the message
        // center on top.
        cloud().release(me, deviceId, 20, "维护完成", "", "");
        tap(shown("维护完成"), R.id.content_view);
        host.top(ActivityForMessageCenter.class);

        // A device message about the robot leads to the device detail route.
        cloud().deviceMessage(deviceId, "尘盒已满");
        tap(shown("尘盒已满"), R.id.content_view);
        assertRouted(RouterRuler.ROUTER_PATH_DEVICE_DETAIL);
    }

    @Test
    public void dialogsOfConsumablesExperiencesAndBindResultsLeadWhereTheCodeRoutesThem() {
        foreground();
        // Five hours left on the robot's consumable brings a dialog naming 客厅; its confirm button
        // routes to consumable timing.
        cloud().consumableWorn(deviceId, 5);
        tap(shown("客厅的耗材剩余寿命5小时"), com.velrivik.lib.common.R.id.text_confirm);
        assertRouted(RouterRuler.ROUTER_PATH_CONSUMABLE_TIMING);

        cloud().experienceEnded(me, LASER);
        // For an ended experience, the cancel button is the one that routes.
        tap(shown("虚拟体验已到期"), com.velrivik.lib.common.R.id.text_cancel);
        assertRouted(RouterRuler.ROUTER_PATH_VIRTUAL_EXPERIENCE);

        // Bind result 0 with no phone gives a success dialog and posts the bind-result action, and
        // its cancel button leads home.
        cloud().bindResult(me, LASER, 0, null);
        tap(shown("扫地机添加成功"), com.velrivik.lib.common.R.id.text_cancel);
        assertTrue(events.stream().anyMatch(e -> "com.xg.roomba.cloud.TAG_FOR_DEVICE_BIND_RESULT".equals(e.getAction())));
        assertRouted(RouterRuler.ROUTER_PATH_HOME_ACTIVITY);

        cloud().bindResult(me, LASER, 45, "13800000009");
        // Nothing is tapped for result 45: settling alone brings the failure route's screen to the
        // top.
        host.settle();
        assertRouted(RouterRuler.ROUTER_PATH_FIVE_FAILACTIVITY);
    }

    @Test
    public void anUnbindByTheOwnerIsAcknowledgedAndMarkedRead() {
        String owner = Standins.store().addAccount("13800000002", Session.PASSWORD).get("userId").getAsString();
        JsonObject shared = Standins.store().addDevice(owner, "uid-2", LASER, "书房");
        // Listing me in sharedWith puts the owner's robot among my devices once fetchDevices runs.
        shared.getAsJsonArray("sharedWith").add(me);
        MessageScreensTest.fetchDevices();
        foreground();

        cloud().unbindByOwner(shared.get("deviceId").getAsString());
        host.settle();
        // The unbind notice is a popup window, not a dialog, so it is found through the
        // application's shadow rather than ShadowDialog.
        View pop = shadowOf(app).getLatestPopupWindow().getContentView();
        assertTrue(((TextView) pop.findViewById(com.velrivik.lib.common.R.id.tv_remind_for_common_remind)).getText().toString().contains("主人已解绑设备书房"));
        MessageScreensTest.tap(host, pop.findViewById(com.velrivik.lib.common.R.id.tv_sure_btn_for_common_remind));
        // Confirming posts the bind-by-other action with the robot's uid, and the message is then
        // marked read in the store.
        assertTrue(events.stream().anyMatch(e -> "com.xg.roomba.cloud.TAG_FOR_DEVICE_BIND_BY_OHTER".equals(e.getAction()) && "uid-2".equals(e.getStrArg())));
        Wait.until("read", () -> cloud().unread(me).isEmpty());
    }

    @Test
    public void inTheBackgroundPushesBecomeNotificationsThatRoute() {
        // No screen is opened: the service is created and bound directly, so each push becomes a
        // notification.
        service = Robolectric.buildService(MessagePushService.class).create().bind();
        String owner = Standins.store().addAccount("13800000002", Session.PASSWORD).get("userId").getAsString();
        String shared = Standins.store().addDevice(owner, "uid-2", LASER, "书房").get("deviceId").getAsString();

        ShareEndpoints.invite(Standins.store(), owner, me, shared);
        open(notified("13800000002向你分享了设备：书房"));
        host.top(ActivityForDeviceShareMessage.class);
        host.back();

        cloud().notice(TBSdkManager.getTbCloudManager().getCompanyId(), "新品上市", "https://web.roomba-cloud.example/notice/1");
        open(notified("新品上市"));
        assertEquals("https://web.roomba-cloud.example/notice/1", host.top(CommonWebPageActivity.class).getIntent().getStringExtra(Constant.KEY_FOR_WEB_PAGE_URL));
        host.back();

        cloud().deviceMessage(deviceId, "尘盒已满");
        open(notified("尘盒已满"));
        assertRouted(RouterRuler.ROUTER_PATH_DEVICE_DETAIL);
    }

    /** The notification a push posted, found by its text. */
    private Notification notified(String text) {
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Polls the notification manager's shadow until a notification's EXTRA_TEXT contains the
        // text, then returns the first match; String.valueOf turns a missing text into "null"
        // instead of throwing.
        Wait.until("notification " + text, () -> shadowOf(manager).getAllNotifications().stream()
                .anyMatch(n -> String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TEXT)).contains(text)));
        return shadowOf(manager).getAllNotifications().stream()
                .filter(n -> String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TEXT)).contains(text)).findFirst().get();
    }

    /** The user taps the notification. */
    private void open(Notification notification) {
        // Launches the intent saved in the notification's PendingIntent, as a tap on the
        // notification would.
        host.launch(shadowOf(notification.contentIntent).getSavedIntent());
        host.settle();
    }
}
