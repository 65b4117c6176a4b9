/*
 * Runs the app's cloud SDK as BaseApplication starts it: HTTP login, MQTT sign-in, token storage
 * and refresh, sign-out by a sign-in elsewhere, device lists and topic subscriptions, data points
 * to and from robots, server pushes and LAN Wi-Fi setup. Before each test an account is added to
 * the store and the SDK is initialised with code 0. Most tests log in next, and the device tests
 * wait for MQTT sign-in and the device topic subscription before a robot reports. Results arrive
 * in callbacks that write into AtomicReferences, which Wait.until polls from the test thread.
 */
package com.xg.roomba.cloud;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.velrivik.lib.common.BaseApplication;
import com.velrivik.lib.httplib.http.IHttpBaseTask;
import com.velrivik.lib.itv.DataTypeEnum;
import com.velrivik.lib.itv.TBAttribute;
import com.xg.roomba.cloud.api.HttpFormatCallback;
import com.xg.roomba.cloud.api.ScanWifiListCallback;
import com.xg.roomba.cloud.api.ServerPushCallback;
import com.xg.roomba.cloud.api.impl.TBSdkManager;
import com.xg.roomba.cloud.constant.ProductIds;
import com.xg.roomba.cloud.entity.ApWifiInfo;
import com.xg.roomba.cloud.entity.BusinessBind;
import com.xg.roomba.cloud.entity.ChangeMaterialMessage;
import com.xg.roomba.cloud.entity.ExperienceMessage;
import com.xg.roomba.cloud.entity.MessageRelease;
import com.xg.roomba.cloud.entity.NoticeMessage;
import com.xg.roomba.cloud.entity.ShareMessage;
import com.xg.roomba.cloud.entity.TBDevice;
import com.xg.roomba.cloud.entity.TBUser;
import com.xg.roomba.cloud.entity.WarningMessage;
import com.xg.roomba.host.HostRunner;
import com.xg.roomba.host.Wait;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import stubs.Standins;

/** The cloud SDK as BaseApplication starts it, against the cloud, broker and robot stand-ins. */
@RunWith(HostRunner.class)
@Config(application = BaseApplication.class)
public class CloudSdkTest {
    /**
     * The account every test logs in with; initCloud creates it before each test.
     */
    private static final String PHONE = "13800000001";
    private static final String PASSWORD = "abc12345";
    /**
     * Set by initCloud from the store's new account and compared with what the SDK reports.
     */
    private String userId;

    @Before
    public void initCloud() {
        userId = Standins.store().addAccount(PHONE, PASSWORD).get("userId").getAsString();
        AtomicReference<Integer> code = new AtomicReference<>();
        // The callback's code is stored so the wait can end on any answer; the assertion then
        // demands 0.
        BaseApplication.getApp().initCloud((c, msg) -> code.set(c));
        Wait.until("init", () -> code.get() != null);
        assertEquals(0, (int) code.get());
    }

    /**
     * Success stores the data and failure stores the Integer code, so a waiting caller ends either
     * way; its cast to the data type then fails on a code.
     */
    private static <T> HttpFormatCallback<T> into(AtomicReference<Object> result, Class<T> type) {
        return new HttpFormatCallback<T>() {
            @Override
            public void onSuccess(IHttpBaseTask task, T data) {
                result.set(data);
            }

            @Override
            public void onFailure(IHttpBaseTask task, int code, String msg) {
                result.set(code);
            }
        };
    }

    /**
     * A failed login stores the Integer code, so the cast at the end throws instead of returning a
     * user.
     */
    private TBUser login() {
        AtomicReference<Object> user = new AtomicReference<>();
        TBSdkManager.getTBUserManager().userLogin(PHONE, PASSWORD, new HttpFormatCallback<TBUser>() {
            @Override
            public void onSuccess(IHttpBaseTask task, TBUser data) {
                user.set(data);
            }

            @Override
            public void onFailure(IHttpBaseTask task, int code, String msg) {
                user.set(code);
            }
        });
        Wait.until("login", () -> user.get() != null);
        return (TBUser) user.get();
    }

    /** Fetches the device list, which subscribes each device's topics. */
    private static void fetchDevices() {
        AtomicReference<Object> list = new AtomicReference<>();
        TBSdkManager.getTBDeviceManager().getAllDevices(new HttpFormatCallback<List<TBDevice>>() {
            @Override
            public void onSuccess(IHttpBaseTask task, List<TBDevice> data) {
                list.set(data);
            }

            @Override
            public void onFailure(IHttpBaseTask task, int code, String msg) {
                list.set(code);
            }
        });
        Wait.until("device list", () -> list.get() != null);
    }

    @Test
    public void loginFetchesUserInfoSignsInToMqttAndReportsTheToken() {
        TBUser user = login();
        assertEquals(userId, user.getUserId());
        assertEquals(PHONE, user.getPhone());
        Wait.until("MQTT sign-in", () -> TBSdkManager.getTbCloudManager().isCloudLogin());
        // The account record gains a zoneId once the SDK reports its token, which can come after
        // login returns.
        Wait.until("token report", () -> Standins.store().accountByName(PHONE).has("zoneId"));
    }

    @Test
    public void wrongPasswordFailsWithTheServersStatus() {
        AtomicReference<Object> result = new AtomicReference<>();
        TBSdkManager.getTBUserManager().userLogin(PHONE, "wrong-pass", new HttpFormatCallback<TBUser>() {
            @Override
            public void onSuccess(IHttpBaseTask task, TBUser data) {
                result.set(data);
            }

            @Override
            public void onFailure(IHttpBaseTask task, int code, String msg) {
                result.set(code);
            }
        });
        Wait.until("answer", () -> result.get() != null);
        // A wrong password ends in onFailure with the server's status 12, not a TBUser.
        assertEquals(12, result.get());
    }

    @Test
    public void autoLoginUsesTheStoredToken() {
        login();
        // Releasing and initialising again leaves only what the SDK stored, so the auto-login
        // below has to use the saved token.
        BaseApplication.getApp().releaseCloud();
        AtomicReference<Integer> code = new AtomicReference<>();
        BaseApplication.getApp().initCloud((c, msg) -> code.set(c));
        Wait.until("init", () -> code.get() != null);
        AtomicReference<Object> user = new AtomicReference<>();
        TBSdkManager.getTBUserManager().userAutoLogin(into(user, TBUser.class));
        Wait.until("auto-login", () -> user.get() != null);
        assertEquals(userId, ((TBUser) user.get()).getUserId());
        assertTrue(TBSdkManager.getTBUserManager().hasLogin());
    }

    @Test
    public void expiredTokenIsRefreshedAndTheRequestRunsAgain() {
        login();
        String oldToken = TBSdkManager.getTBUserManager().getToken();
        // The store rejects the tokens it issued so far; getUserInfo must still succeed, so the
        // SDK has obtained a new token and repeated the request.
        Standins.store().expireTokens(userId);
        AtomicReference<Object> user = new AtomicReference<>();
        TBSdkManager.getTBUserManager().getUserInfo(into(user, TBUser.class));
        Wait.until("user info", () -> user.get() != null);
        assertEquals(userId, ((TBUser) user.get()).getUserId());
        assertNotEquals(oldToken, TBSdkManager.getTBUserManager().getToken());
    }

    @Test
    public void signInElsewhereKicksThisPhone() {
        login();
        AtomicReference<Integer> kicked = new AtomicReference<>();
        // The callback stores the code the SDK gives when the account is signed in elsewhere.
        TBSdkManager.getTbCloudManager().setKickCallback((code, msg) -> kicked.set(code));
        Standins.store().signInElsewhere(userId);
        // A request with no callback; the server's answer to it is what triggers the kick.
        TBSdkManager.getTBUserManager().getUserInfo(null);
        Wait.until("kick", () -> kicked.get() != null);
        assertEquals(49, (int) kicked.get());
        // After the kick the SDK has cleared its token to the empty string.
        assertEquals("", TBSdkManager.getTBUserManager().getToken());
    }

    @Test
    public void deviceListAndDeviceInfoSubscribeTheDeviceTopics() {
        Standins.store().addDevice(userId, "uid-1", ProductIds.XIAO_GOU, "客厅");
        // A second account owns uid-2, so this user gets uid-2 by uid lookup and not through the
        // device list.
        JsonObject other = Standins.store().addDevice(Standins.store().addAccount("13800000002", PASSWORD)
                .get("userId").getAsString(), "uid-2", ProductIds.R60, "卧室");
        login();
        Wait.until("MQTT sign-in", () -> TBSdkManager.getTbCloudManager().isCloudLogin());
        fetchDevices();
        // Found in the list that fetchDevices loaded into the device manager.
        TBDevice mine = TBSdkManager.getTBDeviceManager().getDeviceByDeviceUid("uid-1");
        assertEquals("客厅", mine.getDeviceName());
        AtomicReference<Object> info = new AtomicReference<>();
        TBSdkManager.getTBDeviceManager().getDeviceInfoByUid("uid-2", into(info, TBDevice.class));
        Wait.until("device info", () -> info.get() != null);
        assertEquals(other.get("deviceId").getAsString(), ((TBDevice) info.get()).getDeviceId());

        // the robots report on the topics the app subscribed
        Wait.until("subscriptions", () -> Standins.broker().subscribed(userId, ProductIds.XIAO_GOU + "/uid-1/upload/pointdata")
                && Standins.broker().subscribed(userId, ProductIds.R60 + "/uid-2/upload/pointdata"));
        // Sets data point 5 of uid-1 to 42, and report publishes that point on the device's upload
        // topic.
        Standins.robot().device("uid-1").set(5, 1, 42);
        Standins.robot().report(Standins.robot().device("uid-1"), 5);
        Standins.robot().device("uid-2").set(9, 1, 7);
        Standins.robot().report(Standins.robot().device("uid-2"), 9);
        Wait.until("report of uid-1", () -> mine.getDataPoint(5) != null && mine.getDataPoint(5).getAsUnsignedByte() == 42);
        // A device fetched by uid, outside the list, is updated by reports too.
        TBDevice virtual = (TBDevice) info.get();
        Wait.until("report of uid-2", () -> virtual.getDataPoint(9) != null && virtual.getDataPoint(9).getAsUnsignedByte() == 7);
    }

    @Test
    public void deviceTopicsAskedForWhileTheConnectionIsDownDeliverReportsOnceItIsUpAndAfterAReconnect() {
        Standins.store().addDevice(userId, "uid-1", ProductIds.XIAO_GOU, "客厅");
        login();
        Wait.until("MQTT sign-in", () -> TBSdkManager.getTbCloudManager().isCloudLogin());
        // The broker drops this user's connection, and the devices are fetched while it is down,
        // so the subscriptions are asked for with no connection.
        Standins.broker().drop(userId);
        Wait.until("connection lost", () -> !TBSdkManager.getTbCloudManager().isCloudLogin());
        fetchDevices();
        TBDevice device = TBSdkManager.getTBDeviceManager().getDeviceByDeviceUid("uid-1");
        // The values 42 and then 43 differ, so the second wait cannot pass on the first report.
        reportArrivesAfterTheReconnect(device, 42);
        // A second drop checks that the subscriptions come back after a reconnect and not only on
        // the first connection.
        Standins.broker().drop(userId);
        Wait.until("connection lost", () -> !TBSdkManager.getTbCloudManager().isCloudLogin());
        reportArrivesAfterTheReconnect(device, 43);
    }

    private void reportArrivesAfterTheReconnect(TBDevice device, int value) {
        // Waits for both the reconnection and the renewed subscription before the robot reports.
        Wait.until("reconnect", () -> TBSdkManager.getTbCloudManager().isCloudLogin()
                && Standins.broker().subscribed(userId, ProductIds.XIAO_GOU + "/uid-1/upload/pointdata"));
        Standins.robot().device("uid-1").set(5, 1, value);
        Standins.robot().report(Standins.robot().device("uid-1"), 5);
        Wait.until("report " + value, () -> device.getDataPoint(5) != null && device.getDataPoint(5).getAsUnsignedByte() == value);
    }

    @Test
    public void dataPointReachesTheRobotAndItsReportUpdatesTheDevice() {
        Standins.store().addDevice(userId, "uid-1", ProductIds.XIAO_GOU, "客厅");
        login();
        Wait.until("MQTT sign-in", () -> TBSdkManager.getTbCloudManager().isCloudLogin());
        fetchDevices();
        TBDevice device = TBSdkManager.getTBDeviceManager().getDeviceByDeviceUid("uid-1");
        Wait.until("subscription", () -> Standins.broker().subscribed(userId, ProductIds.XIAO_GOU + "/uid-1/upload/pointdata"));
        List<Integer> updated = new ArrayList<>();
        // Collects the index of every data point the SDK reports as updated.
        TBSdkManager.getTbCloudManager().setDeviceAttribueUpdateCallback((d, points) -> updated.addAll(points.keySet()));
        AtomicReference<Integer> sent = new AtomicReference<>();
        // Sends data point 4 as a BYTE with value 3; the status callback records the send result.
        TBSdkManager.getTbCloudManager().sendDataPoint(device,
                Collections.singletonList(TBAttribute.newTBAttribute(4, DataTypeEnum.BYTE, 3)), (status, data) -> sent.set(status));
        // The robot's report of point 4 comes back through the subscription, and only then are the
        // send status, the robot's stored value and the device's cached point checked.
        Wait.until("robot's report", () -> updated.contains(4));
        assertEquals(0, (int) sent.get());
        assertEquals(3, Standins.robot().device("uid-1").get(4));
        assertEquals(3, device.getDataPoint(4).getAsUnsignedByte());
    }

    @Test
    public void serverPushReachesTheCallbackThroughThePushQueue() {
        login();
        Wait.until("MQTT sign-in", () -> TBSdkManager.getTbCloudManager().isCloudLogin());
        List<Object> pushes = new ArrayList<>();
        // Every push type goes into the same list, so any push ends the wait; the cast below needs
        // the first one to be the notice.
        TBSdkManager.getTbCloudManager().setServerPushCallback(new ServerPushCallback() {
            public void messageRelease(MessageRelease m) {
                pushes.add(m);
            }

            public void noticesPush(NoticeMessage m) {
                pushes.add(m);
            }

            public void bindResultPush(BusinessBind m) {
                pushes.add(m);
            }

            public void warningPush(WarningMessage m) {
                pushes.add(m);
            }

            public void experiencePush(ExperienceMessage m) {
                pushes.add(m);
            }

            public void shareDevicePush(ShareMessage m) {
                pushes.add(m);
            }

            public void changeMaterialPush(ChangeMaterialMessage m) {
                pushes.add(m);
            }
        });
        // Called before the test waits for the company's notice topic subscription.
        TBSdkManager.getTbCloudManager().nextInfoPushQueue(false);
        String topic = TBSdkManager.getTbCloudManager().getCompanyId() + "/notice/release";
        Wait.until("subscription", () -> Standins.broker().subscribed(userId, topic));
        JsonObject notice = new JsonObject();
        notice.addProperty("title", "新品上市");
        notice.addProperty("url", "https://web.roomba-cloud.example/notice/1");
        // Publishes the notice for this company, which reaches the app through the subscribed
        // release topic.
        Standins.store().publishNotice(TBSdkManager.getTbCloudManager().getCompanyId(), notice);
        Wait.until("notice push", () -> !pushes.isEmpty());
        assertEquals("新品上市", ((NoticeMessage) pushes.get(0)).getTitle());
    }

    @Test
    public void lanSetupConnectsScansAndSendsTheWifiToTheRobot() throws Exception {
        // The robot side waits for LAN setup as a new XIAO_GOU device with uid "uid-new".
        Standins.robot().waitForSetup("uid-new", ProductIds.XIAO_GOU);
        AtomicReference<JSONObject> connected = new AtomicReference<>();
        // Connects to port 10086 on localhost; a non-zero status stores an empty JSONObject, so
        // the wait ends and the uid assertion fails.
        TBSdkManager.getTBSetupNetManager().connectAp("127.0.0.1", 10086, (status, msg, data) -> connected.set(status == 0 ? data : new JSONObject()));
        Wait.until("connect", () -> connected.get() != null);
        assertEquals("uid-new", connected.get().optString("uid"));
        // After the connection the SDK keeps the robot as a local device under its uid.
        TBDevice robot = TBSdkManager.getTBDeviceManager().getLocalDevicesByUid("uid-new");
        assertEquals(ProductIds.XIAO_GOU, robot.getProductId());

        AtomicReference<List<ApWifiInfo>> networks = new AtomicReference<>();
        TBSdkManager.getTBSetupNetManager().startScanWifiList(robot, true, new ScanWifiListCallback() {
            public void scanWifiResult(List<ApWifiInfo> wifiInfo) {
                networks.set(wifiInfo);
            }

            public void scanWifiFailed(int errCode, String msg) {
                // A failed scan stores an empty list, so get(0) below throws instead of the test
                // waiting forever.
                networks.set(Collections.emptyList());
            }
        });
        Wait.until("Wi-Fi list", () -> networks.get() != null);
        assertEquals("Home-WiFi", networks.get().get(0).getSsid());

        ApWifiInfo home = networks.get().get(0);
        // The password is set on the scanned entry, which startSetupNet sends to the robot.
        home.setPwd("home-pass");
        AtomicReference<Integer> set = new AtomicReference<>();
        TBSdkManager.getTBSetupNetManager().startSetupNet(robot, home, (status, data) -> set.set(status));
        Wait.until("Wi-Fi sent", () -> set.get() != null);
        assertEquals(0, (int) set.get());
        // The robot side must have received the password in the "passwd" field.
        assertEquals("home-pass", Standins.robot().receivedWifi.get("passwd").getAsString());
    }
}
