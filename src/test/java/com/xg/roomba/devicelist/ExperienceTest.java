/*
 * Books a demo robot through the apply screen, then checks the booking list. The three dialog
 * pickers are confirmed as they open, the time pop-up is moved one step on and its first slot
 * taken, and the new row must show tomorrow's date. A second booking, written straight into the
 * Standins store for the current moment, then shows as running after a pull-down refresh. It opens
 * the R60 live map as an experience, asks before leaving, and stays listed after the pending one
 * is deleted.
 */
package com.xg.roomba.devicelist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.view.View;

import com.velrivik.lib.common.arouter.RouterRuler;
import com.velrivik.lib.common.constant.Constant;
import com.xb.viewlib.xrecycler.XRecyclerView;
import com.xg.roomba.device.ui.map.r60.R60DeviceDetailActivity;
import com.xg.roomba.cloud.constant.ProductIds;
import com.xg.roomba.devicelist.ui.ActivityForVirtualExperienceApply;
import com.xg.roomba.devicelist.ui.ActivityForVirtualExperienceHome;
import com.xg.roomba.host.AppHost;
import com.xg.roomba.host.HostRunner;
import com.xg.roomba.host.Screen;
import com.xg.roomba.host.Session;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stubs.ShareEndpoints;
import stubs.Standins;

/** Booking a demo robot. */
@RunWith(HostRunner.class)
public class ExperienceTest {
    private final AppHost host = new AppHost();
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Opens the picker behind a row and confirms its dialog without scrolling, so the item the
     * dialog starts on is kept; it settles before the next row is used.
     */
    private void pickFirst(Activity apply, int row) {
        apply.findViewById(row).performClick();
        Screen.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        host.settle();
    }

    /**
     * Reads the latest pop-up on each call, so after one pop-up replaces another the new one is
     * found.
     */
    private View pop() {
        return shadowOf(app).getLatestPopupWindow().getContentView();
    }

    @Test
    public void bookAListedSlotEnterARunningOneAndDeleteIt() {
        String me = Session.login("13800000001");
        RouterRuler.getInstance().startVirtualExperienceHomeActivity(app);
        host.settle();
        Activity list = host.top(ActivityForVirtualExperienceHome.class);
        Screen.tap(list, "申请体验");
        // settle() returns the top activity; the next line fails unless it is the apply screen.
        Activity apply = host.settle();
        host.top(ActivityForVirtualExperienceApply.class);
        pickFirst(apply, R.id.v_product_category_bg_for_apply);
        pickFirst(apply, R.id.v_product_type_bg_for_apply);
        pickFirst(apply, R.id.v_book_device_bg_for_apply);
        apply.findViewById(R.id.v_book_time_bg_for_apply).performClick();
        pop().findViewById(R.id.iv_next_for_time_quantum_pop).performClick();
        // Settles so that the pop-up's items reflect the next step before the first one is tapped.
        host.settle();
        pop().findViewById(R.id.tv_value_for_time_quantum_item).performClick();
        pop().findViewById(R.id.btn_sure_for_time_quantum_pop).performClick();
        apply.findViewById(R.id.tv_submit_btn_for_apply).performClick();
        host.settle();
        Screen.tap(pop(), "我知道了");
        host.settle();
        // Taken after the submit. The expected date is one day (86,400,000 ms) later in the
        // default time zone. The second booking reuses it and runs from now - 60 s to now + 1 h,
        // so the current moment lies inside that slot.
        long now = System.currentTimeMillis();
        String tomorrow = new SimpleDateFormat("yyyy-MM-dd").format(new Date(now + 86400000L));
        assertTrue(host.texts(), host.texts().contains("X1 | 预约时段 | " + tomorrow + " 08:00-10:00 | 待体验"));

        // the slot of a second booking has come: the list, pulled down, shows it running
        ShareEndpoints.experiences(Standins.store()).book(Standins.store(), me, ProductIds.R60, now - 60000, now + 3600000);
        ((XRecyclerView) list.findViewById(com.velrivik.lib.common.R.id.xrv_list_content_container)).refresh();
        host.settle();
        Screen.tap(list, "体验中");
        Activity device = host.settle();
        assertEquals(Constant.ACTION_FOR_DEVICE_DETAIL_FROM_EXPERIENCE,
                host.top(R60DeviceDetailActivity.class).getIntent().getStringExtra(Constant.KEY_FOR_DEVICE_DETAIL_ACTION));
        // The live map must be opened for the store's demo robot of that product, found by its
        // uid.
        assertEquals(Standins.store().deviceByUid("demo-" + ProductIds.R60).get("deviceId").getAsString(),
                device.getIntent().getStringExtra("deviceId"));
        host.back();
        // leaving a running experience asks first
        pop().findViewById(com.xg.roomba.device.R.id.tv_sure_exit_for_stop_experience).performClick();
        // Lets the live map finish and AppHost drop it, so the list is on top again for the delete
        // tap.
        host.settle();
        Screen.tap(list, "删除");
        pop().findViewById(com.velrivik.lib.common.R.id.tv_sure_btn_for_common_remind).performClick();
        host.settle();
        // Only the pending booking is deleted; the running one stays listed.
        assertFalse(host.texts(), host.texts().contains("待体验"));
        assertTrue(host.texts(), host.texts().contains("体验中"));
    }
}
