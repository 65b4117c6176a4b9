/*
 * Drives shared screens, dialogs and widgets through the app's own flows under HostRunner. An
 * AppHost launches screens and hands back the one on top, Session logs the account in, and
 * Standins' store supplies account data. Each test reaches its widget as a user would, by tapping
 * rows and buttons, then checks texts, visibility, listener calls or loaded addresses. Tests that
 * need the cloud SDK or region data first wait for them with Wait.until.
 */
package com.velrivik.lib.common;

import static com.xg.roomba.message.MessageScreensTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import com.velrivik.lib.common.arouter.RouterRuler;
import com.velrivik.lib.common.base.CommonWebPageActivity;
import com.velrivik.lib.common.pop.PrivacyPolicyDialog;
import com.velrivik.lib.common.utils.AppStatusManager;
import com.velrivik.lib.common.utils.DialogUtil;
import com.velrivik.lib.common.views.InputLayoutView;
import com.xb.viewlib.pickerview.lib.WheelView;
import com.xg.roomba.cloud.constant.ProductIds;
import com.xg.roomba.cloud.entity.TBProduct;
import com.xg.roomba.cloud.utils.CityCodeUtil;
import com.xg.roomba.host.AppHost;
import com.xg.roomba.host.HostRunner;
import com.xg.roomba.host.Screen;
import com.xg.roomba.host.Session;
import com.xg.roomba.host.Wait;
import com.xg.roomba.setting.ui.AboutActivity;
import com.xg.roomba.steup.ui.ap.FirstActivity;
import com.xg.roomba.steup.ui.ap.SecondConnectWifiActivity;
import com.xg.roomba.user.ui.loginregister.ActivityForLogin;
import com.xg.roomba.user.ui.personalcenter.ActivityForAccountManager;
import com.xg.roomba.user.ui.personalcenter.ActivityForEditReceiveAddress;
import com.xg.roomba.user.ui.personalcenter.ActivityForRebindPhone;
import com.xg.roomba.user.ui.personalcenter.ActivityForSetUserName;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import stubs.Standins;

/** The shared base screens, pops and widgets of lib.common and viewlib, on the app's screens. */
@RunWith(HostRunner.class)
public class CommonScreensTest {
    /**
     * Account number that each logged-in test passes to Session.login.
     */
    private static final String PHONE = "13800000001";
    private final Application app = RuntimeEnvironment.getApplication();
    private final AppHost host = new AppHost();

    /**
     * Launches screen through the host and returns what host.top yields for that class, so callers
     * hold the instance the user sees.
     */
    private <T extends Activity> T open(Class<T> screen) {
        host.launch(new Intent(app, screen));
        return host.top(screen);
    }

    /**
     * Throws ClassCastException if id names a view that is not a TextView, and
     * NullPointerException if the screen has no such view.
     */
    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void baseScreenShowsItsTitleBarItsLayoutInTheCentreAndItsModelsLoading() {
        Standins.store().addAccount(PHONE, Session.PASSWORD).addProperty("userName", ""); // no name yet: the row opens the screen
        Session.login(PHONE);
        // Tapping the name row of the account manager is how the user reaches
        // ActivityForSetUserName, which the next line takes from the top of the host.
        tap(host, open(ActivityForAccountManager.class).findViewById(com.xg.roomba.user.R.id.v_user_name_container_for_account_manager));
        ActivityForSetUserName screen = host.top(ActivityForSetUserName.class);
        assertEquals("设置用户名", text(screen, R.id.tv_title));
        assertTrue(screen.findViewById(R.id.toolbar).isShown());
        TextView name = screen.findViewById(com.xg.roomba.user.R.id.et_input_name_for_set_user_name);
        View centre = screen.findViewById(R.id.layout_center);
        // The loop below climbs parents from the name field. It stops at the centre frame, or at
        // null once a parent is not a View, and in that case the assertion fails.
        View in = name;
        while (in != null && in != centre) in = in.getParent() instanceof View ? (View) in.getParent() : null;
        assertEquals("the screen's layout sits in the centre frame", centre, in);

        name.setText("robot_fan");
        ((TextView) screen.findViewById(com.xg.roomba.user.R.id.et_input_password_for_set_user_name)).setText("wrong123");
        // The wrong password makes the server refuse. The loading dialog must show right after the
        // click, before any answer arrives.
        screen.findViewById(com.xg.roomba.user.R.id.tv_sure_btn_for_set_user_name).performClick();
        assertTrue("loading while the server answers", DialogUtil.isShowing());
        // settle lets the pending answer come back. After it the loading must be gone, and the
        // set-name screen is expected still on top.
        host.settle();
        assertFalse("the refusal ends the loading", DialogUtil.isShowing());
        host.top(ActivityForSetUserName.class);
    }

    @Test
    public void webPageOpensTheAddressAndTitleItIsGiven() {
        Session.login(PHONE);
        // Opens the about screen through the router, the way the app does, instead of launching
        // AboutActivity directly.
        RouterRuler.getInstance().startAboutActivity(app);
        host.settle();
        // The next line clicks the first span getSpans returns on the protocol line; the asserted
        // title and address show where it leads.
        TextView links = host.top(AboutActivity.class).findViewById(com.xg.roomba.setting.R.id.tv_privacy_protocol1);
        ((Spanned) links.getText()).getSpans(0, links.length(), ClickableSpan.class)[0].onClick(links);
        host.settle();
        CommonWebPageActivity page = host.top(CommonWebPageActivity.class);
        assertEquals("隐私政策", text(page, R.id.tv_title));
        WebView web = page.findViewById(R.id.wv_h5_content);
        // The shadow records the last URL handed to loadUrl, which is how the page's given address
        // is read back.
        assertEquals("https://web.roomba-cloud.example/protocol/5", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void privacyDialogLinksConfirmAndCancelReachTheirListeners() {
        // only the start (the welcome screen) shows this dialog: here it stands over a plain screen
        AppCompatActivity screen = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        List<String> heard = new ArrayList<>();
        // Two passes, each with a fresh dialog: the first ends on confirm and the second on
        // cancel. heard keeps both passes in one list.
        for (boolean confirm : new boolean[] {true, false}) {
            PrivacyPolicyDialog dialog = new PrivacyPolicyDialog(screen);
            dialog.setOnTextClickListener(type -> heard.add("link " + type));
            dialog.setOnSureClickListener(() -> heard.add("confirm"));
            dialog.setOnCancelListener(() -> heard.add("cancel"));
            dialog.show();
            TextView content = dialog.findViewById(R.id.tv_privacy_content);
            Spanned text = (Spanned) content.getText();
            ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
            // Sorting by span start makes the clicks follow the text's order, so the expected
            // string does not depend on the order getSpans returns.
            Arrays.sort(links, Comparator.comparingInt(text::getSpanStart));
            for (ClickableSpan link : links) {
                // Each link's visible text is logged before its click, so heard pairs every label
                // with the type its listener reports.
                heard.add(text.subSequence(text.getSpanStart(link), text.getSpanEnd(link)).toString());
                link.onClick(content);
            }
            dialog.findViewById(confirm ? R.id.tv_rename_sure_btn : R.id.tv_rename_cancel_btn).performClick();
            // Either button must close the dialog.
            assertFalse(dialog.isShowing());
        }
        // The three links report types 1, 0 and 2 in text order, so a link's type number does not
        // follow its position.
        String once = "《用户协议》, link 1, 《隐私政策》, link 0, 《免责声明》, link 2, ";
        assertEquals("[" + once + "confirm, " + once + "cancel]", heard.toString());
    }

    @Test
    public void remindPopShowsItsTextsAndItsCancelReachesTheScreen() {
        Session.login(PHONE);
        LocationManager location = app.getSystemService(LocationManager.class);
        // Turns the GPS provider on before the flow starts, so the case under test is provider on
        // with the permission missing.
        shadowOf(location).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        TBProduct r60 = new TBProduct();
        r60.setProductCode(ProductIds.R60);
        r60.setModel("R60");
        // The router starts the access-point add-device flow for the product built above, and
        // settle returns its first screen.
        RouterRuler.getInstance().startAPAddDeviceActivity(app, r60);
        FirstActivity first = (FirstActivity) host.settle();
        // The test ticks the indicator-light check before pressing next, which leads to the
        // connect-Wi-Fi screen.
        tap(host, first.findViewById(com.xg.roomba.steup.R.id.check_indicator_light));
        tap(host, first.findViewById(com.xg.roomba.steup.R.id.btn_next));
        SecondConnectWifiActivity second = host.top(SecondConnectWifiActivity.class);
        // The connect-Wi-Fi screen first shows a dialog. Tapping its button, found by label, is
        // what leads to the location permission request checked next.
        tap(host, Screen.text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "同意"));
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, shadowOf(second).getLastRequestedPermission().requestedPermissions[0]);
        // Robolectric records the request without answering it, so the denial is fed to the screen
        // directly.
        second.onRequestPermissionsResult(100, new String[] {Manifest.permission.ACCESS_FINE_LOCATION}, new int[] {PackageManager.PERMISSION_DENIED});

        // The remind pop is a PopupWindow rather than a Dialog, so it is read from the application
        // shadow's latest popup window.
        View pop = shadowOf(app).getLatestPopupWindow().getContentView();
        // The four texts are joined with single spaces in the order title, remind text, cancel,
        // sure.
        assertEquals("需要打开定位权限 必须要打开定位权限才能正常配网哦 不了 去设置", String.join(" ",
                texts(pop, R.id.tv_pop_title_for_common_remind, R.id.tv_remind_for_common_remind,
                        R.id.tv_cancel_btn_for_common_remind, R.id.tv_sure_btn_for_common_remind)));
        tap(host, pop.findViewById(R.id.tv_cancel_btn_for_common_remind));
        assertFalse(shadowOf(app).getLatestPopupWindow().isShowing());
        // After cancel, FirstActivity must be the top screen again.
        host.top(FirstActivity.class);
    }

    /**
     * Reads the texts in the order of ids. Each id must name a TextView inside root, or the cast
     * or lookup throws.
     */
    private static List<String> texts(View root, int... ids) {
        List<String> texts = new ArrayList<>();
        for (int id : ids) texts.add(((TextView) root.findViewById(id)).getText().toString());
        return texts;
    }

    @Test
    public void smsCodeButtonCountsDownAndComesBack() {
        Session.login(PHONE);
        // The phone row of the account manager opens the rebind screen.
        tap(host, open(ActivityForAccountManager.class).findViewById(com.xg.roomba.user.R.id.v_phone_container_for_account_manager));
        ActivityForRebindPhone screen = host.top(ActivityForRebindPhone.class);
        ((TextView) screen.findViewById(com.xg.roomba.user.R.id.et_input_phone_for_rebind_phone)).setText("13900000002");
        // A phone number other than the logged-in one is entered before the code is requested.
        TextView getCode = screen.findViewById(com.xg.roomba.user.R.id.tv_get_sms_code_for_rebind_phone);
        getCode.performClick();
        // Waits until the label takes the countdown form instead of assuming it changes within the
        // click.
        Wait.until("countdown", () -> getCode.getText().toString().startsWith("重新发送("));
        assertFalse(getCode.isEnabled());
        // Strips every non-digit, so a label such as 重新发送(59s) yields 59.
        int left = Integer.parseInt(getCode.getText().toString().replaceAll("\\D", ""));
        // With a one-minute start, 59 leaves room for one tick to have passed before the read.
        assertTrue("starts at a minute: " + left, left >= 59);
        // Advancing the main looper 10 s must move the label by exactly 10: from 59 it reads
        // 重新发送(49s), and the button stays disabled.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals("重新发送(" + (left - 10) + "s)", getCode.getText().toString());
        assertFalse(getCode.isEnabled());
        // A further left seconds is more than the remaining left - 10 (59 against 49 in the
        // example), so the countdown has ended and the button is enabled again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(left));
        assertEquals("重新发送", getCode.getText().toString());
        assertTrue(getCode.isEnabled());
    }

    @Test
    public void accountRulesDecideWhetherTheLoginFormMayBeSent() {
        AppStatusManager.getInstance().setAppStatus(1);
        AtomicReference<Integer> init = new AtomicReference<>();
        // initCloud reports a code when it finishes. The wait ends on any code, whatever its
        // value.
        BaseApplication.getApp().initCloud((code, msg) -> init.set(code));
        Wait.until("cloud SDK", () -> init.get() != null);
        RouterRuler.getInstance().startLoginActivity(app, null);
        ActivityForLogin login = (ActivityForLogin) host.settle();
        InputLayoutView account = login.findViewById(com.xg.roomba.user.R.id.et_input_account_for_login);
        InputLayoutView password = login.findViewById(com.xg.roomba.user.R.id.et_input_password_for_login);
        View send = login.findViewById(com.xg.roomba.user.R.id.tv_login_btn_for_login);
        // Ticking the policy box and setting a valid password first leaves the account as the only
        // field that decides the send button's state.
        tap(host, login.findViewById(com.xg.roomba.user.R.id.cb_policy));
        password.setText(Session.PASSWORD);
        // The accepted cases are 11-digit numbers, an email with a plus in its local part, a name
        // with an underscore and a four-letter name.
        String[] accepted = {"13800000001", "19912345678", "fan.robot+1@mail.example.com", "robot_fan", "Abcd"};
        // The refused cases, in order: a number starting 12, ten and twelve digits, an email with
        // no dot in the domain, a double @, an empty domain label, a name starting with a digit,
        // three letters, a hyphen, and 22 characters.
        String[] refused = {"12800000001", "1380000000", "138000000011", "fan@example", "fan@@example.com", "fan@.com",
            "9robot", "abc", "robot-fan", "a234567890123456789012"};
        for (String a : accepted) {
            account.setText(a);
            // The account text as the message names which case failed.
            assertTrue(a, send.isEnabled());
        }
        for (String a : refused) {
            account.setText(a);
            assertFalse(a, send.isEnabled());
        }
        account.setText("robot_fan");
        // With a valid account, each password here must keep send disabled: letters only, digits
        // only, five characters, a space, 22 characters, and non-ASCII letters.
        for (String p : new String[] {"abcdefgh", "12345678", "abc12", "abc 12345", "abc1234567890123456789", "密码abc123"}) {
            password.setText(p);
            assertFalse(p, send.isEnabled());
        }
        // Eight characters mixing letters, digits and symbols enable it again.
        password.setText("a1!b2@c3");
        assertTrue(send.isEnabled());
    }

    @Test
    public void regionPickerLinksItsThreeWheelsAndReturnsThePickedIndexes() {
        Session.login(PHONE);
        // The region data fills in the background; the wait below ends once the city count is
        // above zero.
        CityCodeUtil.updateCityData(); // as the home screen does
        Wait.until("regions", () -> CityCodeUtil.getCityCount() > 0);
        ActivityForEditReceiveAddress edit = (ActivityForEditReceiveAddress) host.launch(
                new Intent(app, ActivityForEditReceiveAddress.class).setAction("com.xg.roomba.user.ACTION_FOR_ADD_ADDRESS"));
        host.settle();
        tap(host, edit.findViewById(com.xg.roomba.user.R.id.tv_address_value_for_add_address));
        // The picker is the latest dialog. Its wheels are gathered from its decor view in layout
        // order.
        Dialog picker = ShadowDialog.getLatestDialog();
        List<WheelView> wheels = new ArrayList<>();
        collect(picker.getWindow().getDecorView(), wheels);
        // The counts are read in collect order: the first wheel holds 4 items, the second 4 and
        // the third 1.
        assertEquals("[4, 4, 1]", counts(wheels)); // 北京市 lists its districts as cities, with no level below them
        // Turning the first wheel two items reloads the later wheels, and the test waits for their
        // counts rather than reading them at once.
        turn(wheels.get(0), 2);
        Wait.until("浙江省's cities", () -> "[4, 2, 2]".equals(counts(wheels)));
        turn(wheels.get(1), 1);
        Wait.until("宁波市's districts", () -> "[4, 2, 1]".equals(counts(wheels)));
        // Confirming writes the three picked names, joined with no separator, into the address
        // row.
        tap(host, Screen.text(picker.getWindow().getDecorView(), "确定"));
        assertFalse(picker.isShowing());
        assertEquals("浙江省宁波市海曙区", text(edit, com.xg.roomba.user.R.id.tv_address_value_for_add_address));
    }

    private static void collect(View v, List<WheelView> wheels) {
        // Only shown wheels count, so a hidden wheel in the dialog does not shift the indexes used
        // by the test.
        if (v instanceof WheelView && v.isShown()) wheels.add((WheelView) v);
        // Depth-first over the children in index order. The instanceof test in the loop condition
        // ends the loop at once for views that are not groups.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), wheels);
    }

    private static String counts(List<WheelView> wheels) {
        List<Integer> counts = new ArrayList<>();
        // For example, three wheels holding 4, 2 and 2 items give the string [4, 2, 2], which the
        // test compares as text.
        for (WheelView w : wheels) counts.add(w.getItemsCount());
        return counts.toString();
    }

    /** The user drags the wheel up slowly by some items and lets go. */
    private static void turn(WheelView wheel, int items) {
        // For example, a 700 px wheel gives 100 px items, and the finger starts at y = 350.
        // Turning 2 items moves it to y = 150.
        float itemHeight = wheel.getHeight() / 7f;
        float y = wheel.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        // x stays at 10, and all three events share the down time t.
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, y, 0));
        // The move is stamped two seconds after the down, and the up comes at the same place and
        // time, so the finger covers the whole distance once and then lifts without further
        // motion.
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 2000, MotionEvent.ACTION_MOVE, 10, y - items * itemHeight, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 2000, MotionEvent.ACTION_UP, 10, y - items * itemHeight, 0));
    }
}
