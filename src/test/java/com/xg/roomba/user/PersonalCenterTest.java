package com.xg.roomba.user;

import static com.xg.roomba.user.Ui.code;
import static com.xg.roomba.user.Ui.tap;
import static com.xg.roomba.user.Ui.text;
import static com.xg.roomba.user.Ui.toast;
import static com.xg.roomba.user.Ui.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.TextView;
import com.google.gson.JsonObject;
import com.velrivik.lib.common.arouter.RouterRuler;
import com.velrivik.lib.common.utils.SPHelper;
import com.xb.viewlib.crop.util.UploadPhotoHelper;
import com.xg.roomba.cloud.api.impl.TBSdkManager;
import com.xg.roomba.cloud.entity.ShippingAddress;
import com.xg.roomba.cloud.utils.CityCodeUtil;
import com.xg.roomba.devicelist.ui.ActivityForVirtualExperienceHome;
import com.xg.roomba.devicelist.ui.sharedevice.ActivityForShareDeviceHome;
import com.xg.roomba.host.AppHost;
import com.xg.roomba.host.HostRunner;
import com.xg.roomba.host.Screen;
import com.xg.roomba.host.Session;
import com.xg.roomba.host.Wait;
import com.xg.roomba.message.ui.ActivityForMessageCenter;
import com.xg.roomba.setting.ui.AboutActivity;
import com.xg.roomba.setting.ui.VoiceAccessGuideActivity;
import com.xg.roomba.steup.ui.AddDeviceActivity;
import com.xg.roomba.user.ui.loginregister.ActivityForLogin;
import com.xg.roomba.user.ui.loginregister.ActivityForResetPassword;
import com.xg.roomba.user.ui.personalcenter.ActivityForAccountManager;
import com.xg.roomba.user.ui.personalcenter.ActivityForEditReceiveAddress;
import com.xg.roomba.user.ui.personalcenter.ActivityForPersonalCenter;
import com.xg.roomba.user.ui.personalcenter.ActivityForRebindEmail;
import com.xg.roomba.user.ui.personalcenter.ActivityForRebindPhone;
import com.xg.roomba.user.ui.personalcenter.ActivityForReceiveAddressList;
import com.xg.roomba.user.ui.personalcenter.ActivityForSetUserName;
import com.xg.roomba.user.ui.personalcenter.ActivityForUnbindThirdAccount;
import com.xg.roomba.user.ui.personalcenter.CancelAccountActivity;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;
import phone.ContactsStandIn;
import stubs.AccountEndpoints;
import stubs.MessageEndpoints;
import stubs.Standins;

/** The account jobs of a signed-in user: the mine tab, personal center, account manager, addresses, cancelling. */
@RunWith(HostRunner.class)
public class PersonalCenterTest {
    private static final String PHONE = "13800000001";
    private final AppHost host = new AppHost();
    private final Application app = RuntimeEnvironment.getApplication();

    private <T extends Activity> T open(Class<T> screen) {
        // Launches the screen by plain intent and returns it once it is the top activity.
        host.launch(new Intent(app, screen));
        return host.top(screen);
    }

    private JsonObject account() {
        // This is the store's record for PHONE, and it is null once the account is cancelled.
        return Standins.store().accountByName(PHONE);
    }

    /** Taps the sure button of the confirmation pop the screen shows. */
    private void confirm() {
        // The popup is the application's latest popup window, so confirm must directly follow the
        // tap that showed it, with no other popup in between.
        shadowOf(app).getLatestPopupWindow().getContentView()
                .findViewById(com.velrivik.lib.common.R.id.tv_sure_btn_for_common_remind).performClick();
        // Settling lets the confirmed action finish before the caller checks the next screen.
        host.settle();
    }

    private static int bell(View mine) {
        // The bell's state is the solid colour of its GradientDrawable background, compared as an
        // ARGB int.
        return ((GradientDrawable) mine.findViewById(R.id.iv_message_icon_for_mine).getBackground()).getColor().getDefaultColor();
    }

    @Test
    public void mineTabShowsTheUserItsUnreadDotAndItsRowsOpenTheirScreens() {
        // The account gets a user name before login so the tab has one to show.
        Standins.store().addAccount(PHONE, Session.PASSWORD).addProperty("userName", "robot_fan");
        Session.login(PHONE);
        // The last-read time is set an hour back, so the notice posted next counts as unread.
        SPHelper.put("lastTime", System.currentTimeMillis() - 3_600_000L);
        MessageEndpoints.of(Standins.store()).notice("company", "新品上市", "https://mall.example/1");
        View mine = Session.home(host, R.id.tab_mine);
        // An unread notice gives the bell one colour, and the end of the test expects the other.
        assertEquals(0xFFF53939, bell(mine));
        assertEquals("robot_fan", text(host.top(), R.id.tv_user_name_for_mine));
        assertEquals(PHONE, text(host.top(), R.id.tv_user_phone_for_mine));
        // rows and screens are paired by index, so tapping rows[i] must open screens[i].
        int[] rows = {R.id.iv_user_header_icon_for_mine, R.id.iv_message_icon_for_mine, R.id.tv_device_share_container_for_mine,
            R.id.tv_virtual_experience_container_for_mine, R.id.tv_join_up_voice_container_for_mine,
            R.id.tv_use_guide_container_for_mine, R.id.tv_about_container_for_mine};
        Class<?>[] screens = {ActivityForPersonalCenter.class, ActivityForMessageCenter.class, ActivityForShareDeviceHome.class,
            ActivityForVirtualExperienceHome.class, VoiceAccessGuideActivity.class, AddDeviceActivity.class, AboutActivity.class};
        for (int i = 0; i < rows.length; i++) {
            assertEquals(screens[i], tap(host, mine.findViewById(rows[i])).getClass());
            // Row 5, the use guide, opens the add-device screen with isUserGuide set to 1.
            if (i == 5) assertEquals("the add-device guide", 1, host.top().getIntent().getExtras().getInt("isUserGuide"));
            // Back returns to the mine tab before the next row, so mine stays the view that is
            // tapped.
            host.back();
        }
        assertEquals("read once the message center opened", 0xFF999999, bell(mine));
    }

    @Test
    public void personalCenterChangesTheAvatarAndPasswordAndLogsOut() throws Exception {
        Session.login(PHONE);
        ActivityForPersonalCenter center = open(ActivityForPersonalCenter.class);
        tap(host, center, R.id.tv_header_text_for_personal_center);
        // The second item of the photo chooser is taken, and the album result is then delivered by
        // hand under the helper's pick-photo request code.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        File photo = new File(app.getCacheDir(), "album.png");
        // A 16x16 blue PNG in the cache directory serves as the picked photo.
        Bitmap bitmap = Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(center).callOnActivityResult(UploadPhotoHelper.REQUEST_PICK_PHOTO, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // The upload completes asynchronously; the SDK's head image URL turns non-empty once it is
        // done.
        Wait.until("avatar", () -> !TBSdkManager.getTBUserManager().getHeadImgUrl().isEmpty());
        String url = account().getAsJsonObject("appUserInfo").get("headImgUrl").getAsString();
        assertEquals(url, TBSdkManager.getTBUserManager().getHeadImgUrl());
        try (InputStream served = new URL(url).openStream()) {
            assertTrue(served.readAllBytes().length > 0);
        }

        // The modify-password entry reuses the reset-password screen.
        tap(host, center, R.id.tv_modify_password_text_for_personal_center);
        ActivityForResetPassword modify = host.top(ActivityForResetPassword.class);
        type(modify, R.id.et_input_account_for_reset_password, PHONE);
        type(modify, R.id.et_input_sms_code_for_reset_password, code(host, modify, R.id.tv_get_sms_code_for_reset_password, PHONE));
        type(modify, R.id.et_input_password_for_reset_password, "new12345");
        tap(host, modify, R.id.tv_sure_btn_for_reset_password);

        // Logging out asks for confirmation through the common remind popup.
        tap(host, host.top(ActivityForPersonalCenter.class), R.id.tv_login_out_btn_for_personal_center);
        confirm();
        ActivityForLogin login = host.top(ActivityForLogin.class);
        assertFalse(TBSdkManager.getTBUserManager().hasLogin());
        // The login screen keeps the phone, so only the new password is typed.
        type(login, R.id.et_input_password_for_login, "new12345");
        tap(host, login, R.id.cb_policy);
        tap(host, login, R.id.tv_login_btn_for_login);
        Ui.signedIn();
    }

    @Test
    public void accountManagerRebindsPhoneAndEmailAndSetsTheUserName() {
        Session.login(PHONE);
        ActivityForAccountManager manager = open(ActivityForAccountManager.class);
        // Rebinding the phone asks for the current password, the new phone and its code.
        tap(host, manager, R.id.v_phone_container_for_account_manager);
        ActivityForRebindPhone phone = host.top(ActivityForRebindPhone.class);
        type(phone, R.id.et_input_password_for_rebind_phone, Session.PASSWORD);
        type(phone, R.id.et_input_phone_for_rebind_phone, "13900000002");
        type(phone, R.id.et_input_sms_code_for_rebind_phone, code(host, phone, R.id.tv_get_sms_code_for_rebind_phone, "13900000002"));
        tap(host, phone, R.id.tv_sure_btn_for_rebind_phone);
        host.top(ActivityForAccountManager.class);
        // From here on, the store record is looked up by the new phone.
        assertEquals("13900000002", Standins.store().accountByName("13900000002").get("phone").getAsString());
        assertEquals("13900000002", text(manager, R.id.tv_phone_value_for_account_manager));

        // Rebinding the email follows the same steps, and the manager then shows the new email.
        tap(host, manager, R.id.v_email_container_for_account_manager);
        ActivityForRebindEmail email = host.top(ActivityForRebindEmail.class);
        type(email, R.id.et_input_password_for_rebind_email, Session.PASSWORD);
        type(email, R.id.et_input_email_for_rebind_email, "fan@example.com");
        type(email, R.id.et_input_sms_code_for_rebind_email, code(host, email, R.id.tv_get_sms_code_for_rebind_email, "fan@example.com"));
        tap(host, email, R.id.tv_sure_btn_for_rebind_email);
        host.top(ActivityForAccountManager.class);
        assertEquals("fan@example.com", Standins.store().accountByName("13900000002").get("email").getAsString());
        assertEquals("fan@example.com", text(manager, R.id.tv_email_value_for_account_manager));

        // The user-name screen is opened directly, and on success the account manager is back on
        // top showing the name.
        ActivityForSetUserName name = open(ActivityForSetUserName.class);
        type(name, R.id.et_input_name_for_set_user_name, "robot_fan");
        type(name, R.id.et_input_password_for_set_user_name, Session.PASSWORD);
        tap(host, name, R.id.tv_sure_btn_for_set_user_name);
        assertEquals("robot_fan", text(host.top(ActivityForAccountManager.class), R.id.tv_user_name_value_for_account_manager));
        assertEquals("robot_fan", Standins.store().accountByName("13900000002").get("userName").getAsString());
    }

    @Test
    public void accountManagerBindsAndUnbindsQq() {
        String userId = Session.login(PHONE);
        ActivityForAccountManager manager = open(ActivityForAccountManager.class);
        // Tapping the QQ row while unbound binds straight away, and the row then shows the
        // identity's name.
        tap(host, manager, R.id.v_qq_container_for_account_manager);
        Wait.until("QQ bound", () -> "qq qq-user-1".equals(text(manager, R.id.tv_qq_value_for_account_manager)));
        assertEquals(userId, AccountEndpoints.state().boundTo(1, "qq-user-1"));

        // A second tap on the bound row opens the unbind screen instead.
        tap(host, manager, R.id.v_qq_container_for_account_manager);
        tap(host, host.top(ActivityForUnbindThirdAccount.class), R.id.tv_unbind_btn_for_unbind_platform);
        Wait.until("QQ unbound", () -> "未绑定".equals(text(manager, R.id.tv_qq_value_for_account_manager)));
        assertNull(AccountEndpoints.state().boundTo(1, "qq-user-1"));
    }

    @Test
    public void addressIsAddedWithAContactAndARegion() {
        Session.login(PHONE);
        CityCodeUtil.updateCityData(); // as the home screen does
        // Region data loads asynchronously and the region picker needs it, so the test waits for
        // it.
        Wait.until("regions", () -> CityCodeUtil.getCityCount() > 0);
        // The contacts provider is set up holding one contact, whose URI is later returned as the
        // pick result.
        ContactsStandIn contacts = Robolectric.setupContentProvider(ContactsStandIn.class, ContactsContract.AUTHORITY);
        Uri picked = contacts.add("张三", "13912345678");
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS);

        tap(host, open(ActivityForPersonalCenter.class), R.id.tv_receive_address_text_for_personal_center);
        tap(host, host.top(ActivityForReceiveAddressList.class), R.id.tv_add_address_btn_for_address_list);
        ActivityForEditReceiveAddress edit = host.top(ActivityForEditReceiveAddress.class);
        tap(host, edit, R.id.tv_address_list_btn_for_add_address);
        // The picked contact comes back under request code 0x201, and its number fills the phone
        // field.
        shadowOf(edit).callOnActivityResult(0x201, Activity.RESULT_OK, new Intent().setData(picked));
        assertEquals("13912345678", text(edit, R.id.et_input_phone_number_for_add_address));
        tap(host, edit, R.id.tv_address_value_for_add_address);
        // the province wheel shows each region once by its name, however often the table was loaded
        Object provinces = ReflectionHelpers.getField(ReflectionHelpers.getField(edit, "regionPick"), "wheel1");
        assertEquals("[北京市, 上海市, 浙江省, 广东省]", ReflectionHelpers.getField(provinces, "items").toString());
        // Confirming the dialog without turning the wheels keeps the first entry of each wheel.
        tap(host, Screen.text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        // The shown text joins province, city and district with no separator, while the store
        // keeps them joined with slashes.
        assertEquals("北京北京市东城区", text(edit, R.id.tv_address_value_for_add_address));
        type(edit, R.id.et_input_detail_address_for_add_address, "长安街1号");
        // tv_right2 saves the address and returns to the list.
        tap(host, edit, R.id.tv_right2);

        ActivityForReceiveAddressList list = host.top(ActivityForReceiveAddressList.class);
        // Each list row shows the name followed by the phone in brackets.
        Wait.until("list", () -> Screen.text(list.getWindow().getDecorView(), "张三(13912345678)") != null);
        JsonObject saved = account().getAsJsonArray("areaList").get(0).getAsJsonObject();
        assertEquals("北京/北京市/东城区", saved.get("area").getAsString());
        assertEquals("长安街1号", saved.get("addr").getAsString());
    }

    @Test
    public void addressIsPickedInSelectModeSetDefaultAndDeleted() {
        JsonObject account = Standins.store().addAccount(PHONE, Session.PASSWORD);
        // Two addresses, neither of them default (flag 0), go straight into the account's areaList
        // before sign-in.
        for (String id : new String[]{"a1", "a2"}) {
            JsonObject address = new JsonObject();
            address.addProperty("id", id);
            address.addProperty("name", "收件人" + id);
            address.addProperty("mobile", "13912345678");
            address.addProperty("area", "上海市/上海市/黄浦区");
            address.addProperty("addr", "南京东路" + id);
            address.addProperty("flag", 0);
            account.getAsJsonArray("areaList").add(address);
        }
        Session.login(PHONE);
        ActivityForPersonalCenter caller = open(ActivityForPersonalCenter.class);
        // Opening the list through the router for a caller puts it in select mode, where tapping a
        // row returns that address.
        RouterRuler.getInstance().startSendReceiveAddressActivity(caller, 9);
        host.settle();
        ActivityForReceiveAddressList select = host.top(ActivityForReceiveAddressList.class);
        tap(host, row(select, "收件人a2(13912345678)"));
        // The list finishes with RESULT_OK and the picked address as a parcelable extra.
        assertEquals(Activity.RESULT_OK, shadowOf(select).getResultCode());
        ShippingAddress picked = shadowOf(select).getResultIntent().getParcelableExtra("com.xg.roomba.KEY_FOR_SELECT_ADDRESS_INFO");
        assertEquals("a2", picked.getId());

        // Opened from the personal center instead, the list edits the address when a row is
        // tapped.
        tap(host, caller, R.id.tv_receive_address_text_for_personal_center);
        ActivityForReceiveAddressList list = host.top(ActivityForReceiveAddressList.class);
        tap(host, row(list, "收件人a2(13912345678)"));
        ActivityForEditReceiveAddress edit = host.top(ActivityForEditReceiveAddress.class);
        View isDefault = edit.findViewById(R.id.s_set_default_icon_for_add_address);
        // The switch is marked pressed before the click, as a finger on it would leave it.
        isDefault.setPressed(true);
        isDefault.performClick();
        // a2 sits at index 1 in areaList, and its flag becomes 1 once it is the default.
        Wait.until("default", () -> account().getAsJsonArray("areaList").get(1).getAsJsonObject().get("flag").getAsInt() == 1);
        host.back(); // the list reloads the user, and the personal center shows the default
        TextView shown = caller.findViewById(R.id.tv_receive_address_value_for_personal_center);
        // The personal center shows the default address as its area parts and detail joined
        // without separators.
        Wait.until("default address", () -> "上海市上海市黄浦区南京东路a2".equals(shown.getText().toString()));
        // list is the same list activity, reused after back.
        tap(host, row(list, "收件人a2(13912345678)"));
        edit = host.top(ActivityForEditReceiveAddress.class);
        // Deleting asks for confirmation, and afterwards only a1 remains in the store.
        tap(host, edit, R.id.tv_delete_address_btn_for_add_address);
        confirm();
        host.top(ActivityForReceiveAddressList.class);
        assertEquals(1, account().getAsJsonArray("areaList").size());
        Wait.until("list", () -> Screen.text(list.getWindow().getDecorView(), "收件人a2(13912345678)") == null);
        // with the default deleted, the personal center shows the first address again
        Wait.until("first address", () -> "上海市上海市黄浦区南京东路a1".equals(shown.getText().toString()));
    }

    /** The list row (the RecyclerView's child) that holds the text. */
    private static View row(Activity list, String text) {
        // Waiting first lets the list load; then the label is climbed up to its row.
        Wait.until("row " + text, () -> Screen.text(list.getWindow().getDecorView(), text) != null);
        View v = Screen.text(list.getWindow().getDecorView(), text);
        while (!(v.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) v = (View) v.getParent();
        return v;
    }

    @Test
    public void cancelledAccountCanNoLongerLogIn() {
        Session.login(PHONE);
        tap(host, open(ActivityForPersonalCenter.class), R.id.tv_log_out_for_personal_center);
        CancelAccountActivity cancel = host.top(CancelAccountActivity.class);
        // The cancel button is enabled only when the countdown ends, so the test waits for that.
        Wait.until("countdown", () -> cancel.findViewById(R.id.tv_cancel_account).isEnabled());
        tap(host, cancel, R.id.tv_cancel_account);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A wrong password is refused with a toast and leaves the account in place.
        type(dialog.findViewById(R.id.et_input_password), "abc");
        tap(host, dialog.findViewById(R.id.tv_rename_sure_btn));
        assertEquals("请输入正确的密码", toast());
        type(dialog.findViewById(R.id.et_input_password), Session.PASSWORD);
        // The right password removes the account from the store and leads back to the login
        // screen.
        tap(host, dialog.findViewById(R.id.tv_rename_sure_btn));
        assertNull(account());

        ActivityForLogin login = host.top(ActivityForLogin.class);
        type(login, R.id.et_input_password_for_login, Session.PASSWORD);
        tap(host, login, R.id.cb_policy);
        tap(host, login, R.id.tv_login_btn_for_login);
        // Logging in to the removed account is refused, and the login screen stays on top.
        assertEquals("账号不存在", toast());
        host.top(ActivityForLogin.class);
    }

    @Test
    public void accountFormsRefuseMistakes() {
        Session.login(PHONE);
        // Launched with the add action, the edit screen starts with an empty form.
        ActivityForEditReceiveAddress edit = (ActivityForEditReceiveAddress) host.launch(
                new Intent(app, ActivityForEditReceiveAddress.class).setAction("com.xg.roomba.user.ACTION_FOR_ADD_ADDRESS"));
        type(edit, R.id.et_input_name_for_add_address, "张三");
        type(edit, R.id.et_input_phone_number_for_add_address, "1234");
        tap(host, edit, R.id.tv_right2);
        // A four-digit phone is refused, and nothing is saved to the account.
        assertEquals("请输入正确的手机号", toast());
        assertEquals(0, account().getAsJsonArray("areaList").size());

        ActivityForSetUserName name = open(ActivityForSetUserName.class);
        type(name, R.id.et_input_name_for_set_user_name, "robot_fan");
        type(name, R.id.et_input_password_for_set_user_name, "wrong123");
        // A wrong password refuses the new name with a toast.
        tap(host, name, R.id.tv_sure_btn_for_set_user_name);
        assertEquals("密码错误", toast());
        // The name 9x leaves the sure button disabled.
        type(name, R.id.et_input_name_for_set_user_name, "9x");
        assertFalse(name.findViewById(R.id.tv_sure_btn_for_set_user_name).isEnabled());
    }
}
