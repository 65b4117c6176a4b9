/*
 * Exercises the message center and its device, share and mall lists against the store from
 * Standins. Each test logs in and seeds messages through cloud() or ShareEndpoints. It then opens
 * a screen through the router and taps rows and delete and clear-all buttons. Finally it checks
 * both the list on screen and what the store still holds. The static helpers are shared with the
 * push and setting tests. row and rows step over the list items that are not messages. Only the
 * share test subscribes to EventBus, and signOff unregisters after every test.
 */
package com.xg.roomba.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.google.gson.JsonObject;
import com.velrivik.lib.common.arouter.RouterRuler;
import com.velrivik.lib.common.base.CommonWebPageActivity;
import com.velrivik.lib.common.constant.Constant;
import com.velrivik.lib.common.utils.SPHelper;
import com.velrivik.lib.httplib.http.IHttpBaseTask;
import com.xg.roomba.cloud.api.HttpFormatCallback;
import com.xg.roomba.cloud.api.impl.TBSdkManager;
import com.xg.roomba.cloud.entity.TBDevice;
import com.xg.roomba.cloud.entity.XgEvent;
import com.xg.roomba.host.AppHost;
import com.xg.roomba.host.HostRunner;
import com.xg.roomba.host.Session;
import com.xg.roomba.host.Wait;
import com.xg.roomba.message.ui.ActivityForDeviceMessage;
import com.xg.roomba.message.ui.ActivityForDeviceShareMessage;
import com.xg.roomba.message.ui.ActivityForMallMessage;
import com.xg.roomba.message.ui.ActivityForMessageCenter;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import stubs.MessageEndpoints;
import stubs.ShareEndpoints;
import stubs.Standins;

/** The message center and its lists, from the center's route after a login. */
@RunWith(HostRunner.class)
public class MessageScreensTest {
    /**
     * Product id given to every robot these tests add, including those of the push tests.
     */
    static final String LASER = "ede602a94e4e4e8a9636951e5de32078";
    private final Application app = RuntimeEnvironment.getApplication();
    private final AppHost host = new AppHost();
    /**
     * XgEvents seen after the share test registers this instance.
     */
    private final List<XgEvent> events = new ArrayList<>();

    @Subscribe
    public void on(XgEvent event) {
        events.add(event);
    }

    @After
    public void signOff() {
        // Runs after every test, also those that never registered this instance.
        EventBus.getDefault().unregister(this);
    }

    /** Signs in, gives the user a robot and lets the app fetch its devices as the device list does; the robot's id. */
    static String loginWithRobot(String phone, String name) {
        // Session.login returns the new user's id, which owns the robot added next.
        String me = Session.login(phone);
        // The robot's uid is derived from the phone, e.g. 13800000001 gives uid-13800000001, so
        // each account's robot has its own uid.
        String deviceId = Standins.store().addDevice(me, "uid-" + phone, LASER, name).get("deviceId").getAsString();
        fetchDevices();
        return deviceId;
    }

    static void fetchDevices() {
        // Either callback sets the flag, so the wait ends after a failed fetch as well as after a
        // successful one.
        AtomicBoolean done = new AtomicBoolean();
        TBSdkManager.getTBDeviceManager().getAllDevices(new HttpFormatCallback<List<TBDevice>>() {
            public void onSuccess(IHttpBaseTask task, List<TBDevice> data) {
                done.set(true);
            }

            public void onFailure(IHttpBaseTask task, int code, String msg) {
                done.set(true);
            }
        });
        Wait.until("device list", done::get);
    }

    static MessageEndpoints.Messages cloud() {
        // Message endpoints over the shared store, used to push messages and to read back what
        // remains.
        return MessageEndpoints.of(Standins.store());
    }

    /** The message center at its route, as the bell of the device list opens it. */
    private ActivityForMessageCenter center() {
        // Starts from the top activity when there is one, and from the application before any
        // screen is open.
        RouterRuler.getInstance().startMessageCenterActivity(host.top() == null ? app : host.top());
        host.settle();
        return host.top(ActivityForMessageCenter.class);
    }

    /** A tap as the user makes it: only on an enabled view. */
    public static void tap(AppHost host, View view) {
        // Fails instead of clicking a disabled view, since performClick would still run its
        // listener.
        assertTrue("enabled", view.isEnabled());
        view.performClick();
        host.settle();
    }

    /** The row of the list at a position (the list's refresh header comes first). */
    public static View row(Activity list, int position) {
        RecyclerView rv = list.findViewById(com.velrivik.lib.common.R.id.xrv_list_content_container);
        // Adapter positions are shifted by one for the refresh header, e.g. row 0 is adapter
        // position 1. Scrolling and idling the main looper lays that holder out so it can be
        // found.
        rv.scrollToPosition(position + 1);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(position + 1);
        assertNotNull("row " + position, holder);
        return holder.itemView;
    }

    /** The user scrolls to the end of the list, which loads the next page. */
    private void loadMore(Activity list) {
        RecyclerView rv = list.findViewById(com.velrivik.lib.common.R.id.xrv_list_content_container);
        // Scrolling to the last adapter item reaches the end of the list; settle waits for the
        // next page to be added.
        rv.smoothScrollToPosition(rv.getAdapter().getItemCount() - 1);
        host.settle();
    }

    static int rows(Activity list) {
        RecyclerView rv = list.findViewById(com.velrivik.lib.common.R.id.xrv_list_content_container);
        // Item count minus the two items that are not messages, the refresh header among them;
        // e.g. an adapter of 22 items holds 20 messages.
        return rv.getAdapter().getItemCount() - 2;
    }

    /** Confirms the pop the screen shows. */
    static void confirm(AppHost host) {
        // The remind popup without a title is the application's latest popup window; its sure
        // button confirms.
        View pop = shadowOf((Application) RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        tap(host, pop.findViewById(com.velrivik.lib.common.R.id.tv_sure_btn_for_no_title_remind));
    }

    static TextView clearAll(Activity list) {
        // Clear-all sits at tv_right2 of the list's title bar, the same id as the bell on the home
        // tab.
        return list.findViewById(com.velrivik.lib.common.R.id.tv_right2);
    }

    /** The colour of the bell a tab shows: red with unread messages. */
    private static int bell(TextView right2) {
        // Reads the solid colour of the right compound drawable (index 2), which is a
        // GradientDrawable.
        return ((GradientDrawable) right2.getCompoundDrawables()[2]).getColor().getDefaultColor();
    }

    @Test
    public void homePopsTheUnreadReleaseAndTheBellLeadsToTheCenterWhichMarksMessagesRead() {
        loginWithRobot("13800000001", "客厅");
        String me = TBSdkManager.getTBUserManager().getUserId();
        // Puts the stored lastTime an hour back; opening the center later must move it to the
        // present.
        SPHelper.put("lastTime", System.currentTimeMillis() - 3_600_000L);
        cloud().notice("company", "新品上市", "https://mall.example/1");
        // A release to me with no device; its title and its last argument become the home popup's
        // title and text.
        cloud().release(me, null, 0, "系统维护", "", "今晚升级");
        View tab = Session.home(host, R.id.tab_device);
        View pop = shadowOf(app).getLatestPopupWindow().getContentView();
        assertTrue(pop.isShown());
        assertEquals("系统维护", ((TextView) pop.findViewById(com.velrivik.lib.common.R.id.tv_pop_title_for_common_remind)).getText().toString());
        assertEquals("今晚升级", ((TextView) pop.findViewById(com.velrivik.lib.common.R.id.tv_remind_for_common_remind)).getText().toString());
        tap(host, pop.findViewById(com.velrivik.lib.common.R.id.tv_sure_btn_for_common_remind));
        // Confirming the popup marks the release read in the store; the bell is red at that point
        // all the same.
        Wait.until("read", () -> cloud().unread(me).isEmpty());
        TextView bell = tab.findViewById(com.velrivik.lib.common.R.id.tv_right2);
        assertEquals(0xFFF53939, bell(bell));

        // The center must store a lastTime no earlier than this moment.
        long before = System.currentTimeMillis();
        tap(host, bell);
        ActivityForMessageCenter center = host.top(ActivityForMessageCenter.class);
        assertTrue(host.texts(), host.texts().contains("客厅"));
        assertTrue(SPHelper.getLong("lastTime", 0) >= before);
        tap(host, center.findViewById(R.id.tv_share_message_bg_for_message_home));
        host.top(ActivityForDeviceShareMessage.class);
        host.back();
        tap(host, center.findViewById(R.id.tv_mall_message_bg_for_message_home));
        host.top(ActivityForMallMessage.class);
        host.back();
        // Row 0 of the center is the robot 客厅, leading to its device messages.
        tap(host, row(center, 0));
        assertTrue(host.texts(), host.top(ActivityForDeviceMessage.class) != null && host.texts().contains("客厅"));
        host.back();
        // Backing out of the device messages and then the center returns to home, where the bell
        // has turned grey.
        host.back();
        assertEquals(0xFF999999, bell(bell));
    }

    @Test
    public void deviceMessagesComePageByPageAndDeleteOneOrAll() {
        String deviceId = loginWithRobot("13800000001", "客厅");
        String me = TBSdkManager.getTBUserManager().getUserId();
        // 22 messages: the first page shows 20, and loading more adds the last 2.
        for (int i = 1; i <= 22; i++) cloud().deviceMessage(deviceId, "边刷被缠绕 " + i);
        tap(host, row(center(), 0));
        ActivityForDeviceMessage list = host.top(ActivityForDeviceMessage.class);
        assertEquals(20, rows(list));
        loadMore(list);
        assertEquals(22, rows(list));

        // Row 0 holds the newest message, number 22. Deleting it leaves 21 for the arguments 2 and
        // deviceId, the same ones deleteMessage takes for this list.
        tap(host, row(list, 0).findViewById(R.id.tv_delete_btn_for_device_message));
        assertEquals(21, cloud().messagesOf(me, 2, deviceId).size());
        assertFalse(host.texts().contains("边刷被缠绕 22"));

        // Clear-all asks for confirmation before deleting everything on the server.
        tap(host, clearAll(list));
        confirm(host);
        assertEquals(0, cloud().messagesOf(me, 2, deviceId).size());
        assertTrue(host.texts(), host.texts().contains("暂无设备消息"));
    }

    @Test
    public void shareMessagesAcceptDeleteAndClear() {
        String owner = Standins.store().addAccount("13800000002", Session.PASSWORD).get("userId").getAsString();
        String friend = Standins.store().addAccount("13800000003", Session.PASSWORD).get("userId").getAsString();
        JsonObject shared = Standins.store().addDevice(owner, "uid-shared", LASER, "书房");
        String mine = loginWithRobot("13800000001", "客厅");
        String me = TBSdkManager.getTBUserManager().getUserId();
        ShareEndpoints.invite(Standins.store(), owner, me, shared.get("deviceId").getAsString());
        ShareEndpoints.invite(Standins.store(), me, friend, mine);
        // Registered only now, so the latest event checked below comes from accepting the invite.
        EventBus.getDefault().register(this);

        tap(host, center().findViewById(R.id.tv_share_message_bg_for_message_home));
        ActivityForDeviceShareMessage list = host.top(ActivityForDeviceShareMessage.class);
        assertTrue(host.texts(), host.texts().contains("你将设备分享给了13800000003"));
        // The sent invite is row 0 and the received one is row 1.
        View received = row(list, 1);
        assertTrue(host.texts(), ((TextView) received.findViewById(R.id.tv_title_for_share_message)).getText().toString().contains("13800000002向你分享了设备"));
        tap(host, received.findViewById(R.id.tv_agree_btn_for_share_message));
        assertEquals("com.xg.roomba.cloud.TAG_FOR_DEVICE_LIST_CHANGE", events.get(events.size() - 1).getAction());
        // Refetching is what brings the accepted robot into the device manager.
        fetchDevices();
        assertNotNull(TBSdkManager.getTBDeviceManager().getDeviceByDeviceUid("uid-shared"));
        // The row is read again after accepting: its agree button is disabled, so the invite
        // cannot be accepted twice.
        assertFalse(row(list, 1).findViewById(R.id.tv_agree_btn_for_share_message).isEnabled());

        // Deleting the sent invite at row 0 goes through a confirmation, and one invite of mine
        // stays in the store.
        tap(host, row(list, 0).findViewById(R.id.tv_delete_btn_for_share_message));
        confirm(host);
        assertEquals(1, ShareEndpoints.invitesOf(Standins.store(), me, false).size());
        assertEquals(1, rows(list));

        tap(host, clearAll(list));
        confirm(host);
        assertEquals(0, ShareEndpoints.invitesOf(Standins.store(), me, false).size());
        assertTrue(host.texts(), host.texts().contains("暂无分享消息"));
    }

    @Test
    public void mallMessagesOpenTheirPagesAndDeleteOneOrAll() {
        loginWithRobot("13800000001", "客厅");
        String me = TBSdkManager.getTBUserManager().getUserId();
        String company = TBSdkManager.getTbCloudManager().getCompanyId();
        // 20 notices plus a newer one make 21; the first page of 20 starts with the newest, 新品上市.
        for (int i = 1; i <= 20; i++) cloud().notice(company, "配件八折 " + i, "https://web.roomba-cloud.example/notice/" + i);
        cloud().notice(company, "新品上市", "https://web.roomba-cloud.example/notice/new");

        tap(host, center().findViewById(R.id.tv_mall_message_bg_for_message_home));
        ActivityForMallMessage list = host.top(ActivityForMallMessage.class);
        assertTrue(host.texts(), host.texts().contains("新品上市"));
        tap(host, row(list, 0).findViewById(R.id.tv_content_for_mall_message));
        CommonWebPageActivity page = host.top(CommonWebPageActivity.class);
        assertEquals("https://web.roomba-cloud.example/notice/new", page.getIntent().getStringExtra(Constant.KEY_FOR_WEB_PAGE_URL));
        host.back();
        // The 21st notice arrives only with the second page.
        loadMore(list);
        assertEquals(21, rows(list));

        // Deleting row 0, the newest notice, leaves 20 in the store under argument 1 and 20 rows
        // on screen.
        tap(host, row(list, 0).findViewById(R.id.tv_delete_btn_for_mall_message));
        assertEquals(20, cloud().messagesOf(me, 1, null).size());
        assertEquals(20, rows(list));
        assertFalse(host.texts().contains("新品上市"));
        tap(host, clearAll(list));
        confirm(host);
        assertEquals(0, cloud().messagesOf(me, 1, null).size());
        assertTrue(host.texts(), host.texts().contains("暂无商城消息"));
    }

    @Test
    public void clearingAListTheServerHasAlreadyEmptiedIsHarmless() {
        String deviceId = loginWithRobot("13800000001", "客厅");
        cloud().deviceMessage(deviceId, "尘盒已满");
        tap(host, row(center(), 0));
        ActivityForDeviceMessage list = host.top(ActivityForDeviceMessage.class);
        // another phone of the account clears the messages meanwhile
        AtomicBoolean cleared = new AtomicBoolean();
        // Deletes the robot's messages straight through the user manager with null as the second
        // argument, so the store is empty while the list still shows a message.
        TBSdkManager.getTBUserManager().deleteMessage(2, null, deviceId, new HttpFormatCallback<JsonObject>() {
            public void onSuccess(IHttpBaseTask task, JsonObject data) {
                cleared.set(true);
            }

            public void onFailure(IHttpBaseTask task, int code, String msg) {
            }
        });
        Wait.until("clear elsewhere", cleared::get);

        tap(host, clearAll(list));
        confirm(host);
        // Clearing a list the server has already emptied keeps the same screen on top, shows the
        // empty text and disables clear-all.
        assertTrue(host.texts(), host.top(ActivityForDeviceMessage.class) == list && host.texts().contains("暂无设备消息"));
        assertFalse(clearAll(list).isEnabled());
    }
}
