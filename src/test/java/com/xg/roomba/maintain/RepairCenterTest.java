package com.xg.roomba.maintain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import cn.xiaoneng.uiapi.Ntalker;
import com.google.gson.JsonObject;
import com.velrivik.lib.common.base.CommonWebPageActivity;
import com.velrivik.lib.common.constant.Constant;
import com.xg.roomba.cloud.db.DaoManager;
import com.xg.roomba.cloud.utils.CityCodeUtil;
import com.xg.roomba.host.AppHost;
import com.xg.roomba.host.HostRunner;
import com.xg.roomba.host.Screen;
import com.xg.roomba.host.Session;
import com.xg.roomba.host.Wait;
import com.xg.roomba.maintain.ui.ActivityForApplyToMaintain;
import com.xg.roomba.maintain.ui.ActivityForMaintainDetails;
import com.xg.roomba.ui.HomePageActivity;
import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import stubs.RepairEndpoints.Repairs;
import stubs.Standins;

/** The repair center tab, the repair application and an order's details with its parts bill. */
@RunWith(HostRunner.class)
public class RepairCenterTest {
    /**
     * Used both as the login account and as every order's contact mobile, which is why the detail
     * texts contain it.
     */
    private static final String PHONE = "13800000001";
    /**
     * JUnit builds a new instance for each test, so each test gets its own host.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private final AppHost host = new AppHost();

    @Test
    public void tabPagesOrdersOpensDetailsChatAndTheForm() {
        String userId = Session.login(PHONE);
        // Creates 25 orders named Li 1 to Li 25. The list's first page holds 20 of them, so a
        // second page is needed.
        for (int i = 1; i <= 25; i++) order(userId, "Li " + i);
        View tab = Session.home(host, R.id.tab_maintain);
        RecyclerView list = tab.findViewById(R.id.xrv_list_content_container);
        // The adapter holds two items besides the orders, hence the minus 2 in each count.
        assertEquals(20, list.getAdapter().getItemCount() - 2);
        // Scrolling to position 20, near the end of the first page, makes the list load the rest:
        // 20 + 5 = 25 orders.
        list.smoothScrollToPosition(20);
        host.settle();
        assertEquals(25, list.getAdapter().getItemCount() - 2);

        // findViewHolderForAdapterPosition returns null for a position that is not laid out, so
        // the list is scrolled there first. The test expects position 25 to open Li 1, the first
        // order created.
        list.scrollToPosition(25);
        host.settle();
        list.findViewHolderForAdapterPosition(25).itemView.performClick();
        host.settle();
        host.top(ActivityForMaintainDetails.class);
        assertTrue(host.texts(), host.texts().contains("Li 1 | 13800000001 | 科技园1号 | 维修进度"));
        host.back();
        assertEquals("back on the tab, the list starts again at page 1", 20, list.getAdapter().getItemCount() - 2);

        // The left button starts a chat; the two assertions read back the setting id and the user
        // the app passed, here the signed-in phone.
        tab.findViewById(R.id.tv_left).performClick();
        assertEquals("YOUR_NTALKER_SETTING_ID", Ntalker.getBaseInstance().openChat());
        assertEquals(PHONE, Ntalker.getBaseInstance().chatUser());
        tab.findViewById(R.id.tv_right1).performClick();
        host.settle();
        host.top(ActivityForApplyToMaintain.class);
    }

    @Test
    public void applyingWithPhotosCreatesTheOrderShownInTheList() throws Exception {
        Session.login(PHONE);
        // Loaded before the form opens, so the region picker has entries.
        regionData();
        Session.home(host, R.id.tab_maintain).findViewById(R.id.iv_apply_to_maintain_btn_for_center_maintain).performClick();
        Activity form = fillForm();
        RecyclerView photos = form.findViewById(R.id.rv_des_img_for_apply_maintain);
        photos.getChildAt(0).findViewById(R.id.iv_img_for_maintain_des_img).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        // Two photos arrive as ClipData, the shape of a multi-select pick.
        ClipData clip = ClipData.newRawUri("", photo("a"));
        clip.addItem(new ClipData.Item(photo("b")));
        Intent picked = new Intent();
        picked.setClipData(clip);
        shadowOf(form).receiveResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), Activity.RESULT_OK, picked);
        host.settle();
        // Two picked photos plus the slot tapped at first make 3 items.
        assertEquals(3, photos.getAdapter().getItemCount());
        // Deleting one photo leaves one, so exactly one image is expected in the upload store.
        photos.getChildAt(1).findViewById(R.id.iv_delete_btn_for_maintain_des_item).performClick();
        host.settle();

        form.findViewById(R.id.tv_submit_btn_for_apply_maintain).performClick();
        host.settle();
        host.top(HomePageActivity.class);
        List<JsonObject> orders = repairs().orders();
        assertEquals(1, orders.size());
        assertEquals(1, repairs().images().size());
        String image = repairs().images().keySet().iterator().next();
        JsonObject order = orders.get(0);
        assertEquals("X1", order.get("model").getAsString());
        assertEquals("北京市", order.get("from_province").getAsString());
        // imageIds carries the key of the single uploaded image.
        assertEquals(image, order.get("imageIds").getAsString());
        JsonObject uploaded = repairs().images().get(image);
        // The description and the upload's full URL (baseUrl + path) are joined by "$".
        assertTrue(order.get("error_description").getAsString()
                .endsWith("$" + uploaded.get("baseUrl").getAsString() + uploaded.get("path").getAsString()));
        assertTrue(host.texts(), host.texts().contains("待审核  (激光导航扫地机/X1)"));
    }

    @Test
    public void formRefusesSubmitWithoutAValidPhoneOrAModel() {
        Session.login(PHONE);
        regionData();
        host.launch(new Intent(app, ActivityForApplyToMaintain.class));
        Activity form = fillForm();
        TextView phone = form.findViewById(R.id.et_phone_number_value_for_apply_maintain);
        View submit = form.findViewById(R.id.tv_submit_btn_for_apply_maintain);
        // fillForm leaves every field valid, so submit starts enabled; each change below must
        // disable it.
        assertTrue(submit.isEnabled());
        phone.setText("");
        assertFalse(submit.isEnabled());
        // Seven digits are not accepted as a phone number.
        phone.setText("1380000");
        assertFalse(submit.isEnabled());
        phone.setText(PHONE);
        pick(form.findViewById(R.id.tv_product_category_value_for_apply_maintain));
        // The phone is valid again, so the only missing field is the model cleared by re-picking
        // the category.
        assertFalse("a new category clears the model", submit.isEnabled());
    }

    @Test
    public void detailsShowTheTimelineAndPayTheBillAtTheServersLink() {
        String userId = Session.login(PHONE);
        String repairNo = order(userId, "Li");
        // Bill of 55: a main brush 1 × 45 plus side brushes 2 × 5 = 55, matching the total the
        // popup shows. The quantity "2.0" shows as x2.
        repairs().bill(repairNo, 55, "主刷,1个,45元,1", "边刷,2个,5元,2.0");
        String outerNo = repairs().order(repairNo).get("outer_no").getAsString();
        host.launch(new Intent(app, ActivityForMaintainDetails.class)
                .putExtra(ActivityForMaintainDetails.REPAIRNO, repairNo).putExtra(ActivityForMaintainDetails.OUTERNO, outerNo));
        host.settle();
        // Removes the "yyyy/MM/dd HH:mm:ss | " stamps so the expected text does not depend on the
        // clock.
        String timeline = host.texts().replaceAll("\\d{4}/\\d\\d/\\d\\d \\d\\d:\\d\\d:\\d\\d \\| ", "");
        assertTrue(timeline, timeline.endsWith("Li | 13800000001 | 科技园1号 | 维修进度 | 更换配件清单，需付款>> | 查看配件清单并支付>> | 提交到系统"));

        RecyclerView steps = host.top().findViewById(R.id.rv_process_item_for_maintain_details);
        // The first step is the one that asks for payment; its description opens the bill popup.
        steps.getChildAt(0).findViewById(R.id.tv_maintain_des_for_process_item_sub).performClick();
        host.settle();
        PopupWindow bill = shadowOf(app).getLatestPopupWindow();
        assertTrue(bill.isShowing());
        assertEquals("配件清单 | 配件×数量 | 单价 | 主刷x1 | ¥ 45.00 | 边刷x2 | ¥ 5.00 | 合计 | ¥ 55.00 | 取消 | 去支付",
                texts(bill.getContentView()));
        bill.getContentView().findViewById(R.id.tv_sure_btn_for_shopping_list).performClick();
        host.settle();
        // The payment page URL carries the repair number, outer number and amount; the amount
        // appears as 55.0.
        assertEquals("https://web.roomba-cloud.example/mall/repairParts/" + repairNo + "?order=" + outerNo + "&amount=55.0",
                host.top(CommonWebPageActivity.class).getIntent().getStringExtra(Constant.KEY_FOR_WEB_PAGE_URL));
    }

    /** The assets' regions in the app's database, as after an earlier visit to the form. */
    private void regionData() {
        // The load runs off the calling thread, so the method waits until the region table has
        // rows.
        CityCodeUtil.updataMaintainCityData(app);
        Wait.until("region data", () -> DaoManager.getInstance().getDaoSession().getMaintainCityCodeDao().count() > 0);
    }

    /** Fills the opened form as a user does: catalogue pickers, typed contact, region picker. */
    private Activity fillForm() {
        Activity form = host.settle();
        host.top(ActivityForApplyToMaintain.class);
        // The category is picked before the type, because a new category clears the model.
        pick(form.findViewById(R.id.tv_product_category_value_for_apply_maintain));
        pick(form.findViewById(R.id.tv_product_type_value_for_apply_maintain));
        pick(form.findViewById(R.id.tv_region_value_for_apply_maintain));
        ((TextView) form.findViewById(R.id.et_name_value_for_apply_maintain)).setText("Wang");
        ((TextView) form.findViewById(R.id.et_phone_number_value_for_apply_maintain)).setText(PHONE);
        ((TextView) form.findViewById(R.id.et_region_detail_value_for_apply_maintain)).setText("科技园1号");
        ((TextView) form.findViewById(R.id.et_question_des_content_for_apply_maintain)).setText("不能回充");
        return form;
    }

    /** Opens a picker field and confirms the picker's first entries. */
    private void pick(View field) {
        field.performClick();
        host.settle();
        // Relies on the dialog just opened being the latest one. Screen.text returns null when no
        // shown "确定" exists, so the click then fails with a NullPointerException.
        Dialog picker = ShadowDialog.getLatestDialog();
        Screen.text(picker.getWindow().getDecorView(), "确定").performClick();
        host.settle();
    }

    /**
     * Joins non-empty texts with " | " and does not check visibility, unlike Screen.texts; a
     * TextView's own children are not searched.
     */
    private static String texts(View v) {
        if (v instanceof TextView) return ((TextView) v).getText().toString();
        StringBuilder sb = new StringBuilder();
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            String t = texts(((ViewGroup) v).getChildAt(i));
            if (!t.isEmpty()) sb.append(sb.length() > 0 ? " | " : "").append(t);
        }
        return sb.toString();
    }

    /**
     * Writes an 8×8 JPEG into the cache directory and returns its file URI, for the form to read
     * as a picked photo.
     */
    private Uri photo(String name) throws Exception {
        File file = new File(app.getCacheDir(), name + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return Uri.fromFile(file);
    }

    private static Repairs repairs() {
        return Repairs.of(Standins.store());
    }

    /** An order the service desk took for the user (a laser robot, contact name given). */
    private static String order(String userId, String name) {
        JsonObject contact = new JsonObject();
        contact.addProperty("from_name", name);
        contact.addProperty("from_mobile", PHONE);
        contact.addProperty("from_adr", "科技园1号");
        // Returns the new repair number, which the details screen and bill are keyed by.
        return repairs().create(Standins.store(), userId, "c1", "", contact, List.of());
    }
}
