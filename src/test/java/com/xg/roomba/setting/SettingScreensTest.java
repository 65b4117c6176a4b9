/*
 * Opens each setting screen through its RouterRuler entry after logging in the first account, and
 * checks where its links, buttons and lists lead. Web pages are read from the
 * CommonWebPageActivity intent by page(), which goes back so the next link starts from the same
 * screen. The about test also walks the call permission flow: it grants CALL_PHONE on the shadow
 * and hands the result to the activity itself. Guides are reached through the add-device screen's
 * product list, after the account gets a robot of one product.
 */
package com.xg.roomba.setting;

import static com.xg.roomba.message.MessageScreensTest.row;
import static com.xg.roomba.message.MessageScreensTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.google.gson.JsonObject;
import com.velrivik.lib.common.arouter.RouterRuler;
import com.velrivik.lib.common.base.CommonWebPageActivity;
import com.velrivik.lib.common.constant.Constant;
import com.velrivik.lib.common.utils.BaseUtil;
import com.xg.roomba.cloud.constant.ProductIds;
import com.xg.roomba.host.AppHost;
import com.xg.roomba.host.HostRunner;
import com.xg.roomba.host.Session;
import com.xg.roomba.setting.ui.AboutActivity;
import com.xg.roomba.setting.ui.UserFeedbackActivity;
import com.xg.roomba.setting.ui.UserGuideListActivity;
import com.xg.roomba.setting.ui.VoiceAccessGuideActivity;
import com.xg.roomba.steup.ui.AddDeviceActivity;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;
import stubs.SettingEndpoints;
import stubs.Standins;

/** The setting screens, each from its entry after a login. */
@RunWith(HostRunner.class)
public class SettingScreensTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final AppHost host = new AppHost();

    @Before
    public void login() {
        Session.login("13800000001");
    }

    /** The page the screen opened: its title and address. */
    private String page() {
        Intent intent = host.top(CommonWebPageActivity.class).getIntent();
        // Title and URL joined by one space, the form in which every expected page below is
        // written.
        String page = intent.getStringExtra(Constant.KEY_FOR_WEB_PAGE_TITLE) + " " + intent.getStringExtra(Constant.KEY_FOR_WEB_PAGE_URL);
        host.back();
        return page;
    }

    @Test
    public void aboutShowsTheVersionOpensTheDocumentsDialsTheHotlineAndLeadsToFeedback() {
        RouterRuler.getInstance().startAboutActivity(app);
        host.settle();
        AboutActivity about = host.top(AboutActivity.class);
        assertTrue(host.texts(), host.texts().contains("1.0.0"));

        TextView links = about.findViewById(R.id.tv_privacy_protocol1);
        // The privacy line must carry exactly three clickable spans; each is clicked in turn, and
        // only the set of pages is checked, not their order.
        ClickableSpan[] spans = ((Spanned) links.getText()).getSpans(0, links.length(), ClickableSpan.class);
        assertEquals(3, spans.length);
        StringBuilder pages = new StringBuilder();
        for (ClickableSpan span : spans) {
            span.onClick(links);
            host.settle();
            pages.append(page()).append('\n');
        }
        assertTrue(pages.toString(), pages.toString().contains("隐私政策 https://web.roomba-cloud.example/protocol/5")
                && pages.toString().contains("免责声明 https://web.roomba-cloud.example/protocol/6")
                && pages.toString().contains("用户协议 https://web.roomba-cloud.example/protocol/1"));

        tap(host, about.findViewById(R.id.tv_service_hotline));
        // The hotline first asks for confirmation in a popup, and only the confirm requests
        // CALL_PHONE.
        tap(host, shadowOf(app).getLatestPopupWindow().getContentView().findViewById(com.velrivik.lib.common.R.id.tv_sure_btn_for_no_title_remind));
        assertEquals(Manifest.permission.CALL_PHONE, shadowOf(about).getLastRequestedPermission().requestedPermissions[0]);
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE);
        // The test grants the permission and then calls onRequestPermissionsResult with request
        // code 100 and a granted result.
        about.onRequestPermissionsResult(100, new String[] {Manifest.permission.CALL_PHONE}, new int[] {PackageManager.PERMISSION_GRANTED});
        Intent call = shadowOf(app).getNextStartedActivity();
        // A granted permission leads to an ACTION_CALL intent for the hotline number.
        assertEquals(Intent.ACTION_CALL + " tel:400-000-0000", call.getAction() + " " + call.getData());

        tap(host, about.findViewById(R.id.tv_user_feedback));
        host.top(UserFeedbackActivity.class);
    }

    @Test
    public void feedbackCountsDownFromTheLimitRefusesAnEmptyTextAndReachesTheServer() {
        RouterRuler.getInstance().startUserFeedbackActivity(app, false);
        host.settle();
        UserFeedbackActivity feedback = host.top(UserFeedbackActivity.class);
        TextView count = feedback.findViewById(R.id.tv_text_count);
        TextView submit = feedback.findViewById(R.id.tv_suggestion_submit);
        EditText text = feedback.findViewById(R.id.et_suggestion);
        // The counter shows the characters left out of 160, and submit stays disabled while the
        // text is empty.
        assertEquals("160", count.getText().toString());
        assertFalse(submit.isEnabled());

        // Whitespace alone also leaves submit disabled.
        text.setText("   ");
        host.settle();
        assertFalse(submit.isEnabled());
        text.setText("扫地时噪音偏大");
        host.settle();
        // Seven characters typed leave 160 - 7 = 153.
        assertEquals("153", count.getText().toString());
        tap(host, submit);

        // The store records each feedback body: describe holds the text and type is 0 for this
        // entry.
        List<JsonObject> sent = SettingEndpoints.of(Standins.store()).feedback;
        assertEquals(1, sent.size());
        assertEquals("扫地时噪音偏大", sent.get(0).get("describe").getAsString());
        assertEquals(0, sent.get(0).get("type").getAsInt());
        // A successful submit closes the feedback screen.
        assertTrue(feedback.isFinishing() || feedback.isDestroyed());
    }

    @Test
    public void userGuidesOfAProductComeFromTheServerAndOpenTheirPages() {
        // the Mine tab's use guide: the products of the user's robots, each leading to its guides
        Standins.store().addDevice(Standins.store().accountByName("13800000001").get("userId").getAsString(), "uid-1", ProductIds.R60, "卧室");
        // Zeroes BaseUtil's static lastClickTime before the taps below, since statics keep their
        // values across tests.
        ReflectionHelpers.setStaticField(BaseUtil.class, "lastClickTime", 0L);
        RouterRuler.getInstance().startAddDeviceActivity(app, 1);
        host.settle();
        // Row 0 of the add-device screen holds a nested product list; its first child is the R60
        // of the robot added above.
        RecyclerView products = row(host.top(AddDeviceActivity.class), 0).findViewById(com.xg.roomba.steup.R.id.rv_product);
        tap(host, products.getChildAt(0));
        UserGuideListActivity guides = host.top(UserGuideListActivity.class);
        assertTrue(host.texts(), host.texts().contains("R60 快速入门") && host.texts().contains("R60 常见问题"));
        tap(host, row(guides, 1));
        // Row 1 is the second guide of the product; its page carries the product id in the
        // address.
        assertEquals("R60 常见问题 https://web.roomba-cloud.example/guide/" + ProductIds.R60 + "/faq", page());
    }

    @Test
    public void eachVoiceAssistantOpensItsGuidePage() {
        RouterRuler.getInstance().startActivity(app, RouterRuler.ROUTER_PATH_VOICE_ACCESS_GUIDE, null, false);
        host.settle();
        VoiceAccessGuideActivity voice = host.top(VoiceAccessGuideActivity.class);
        // The assistants and their expected pages pair up by index.
        int[] choices = {R.id.image_tmall, R.id.image_dingdong, R.id.image_baidu};
        String[] pages = {"天猫精灵 https://web.roomba-cloud.example/protocol/2", "叮咚音箱 https://web.roomba-cloud.example/protocol/3",
                "小度音箱 https://web.roomba-cloud.example/protocol/4"};
        for (int i = 0; i < choices.length; i++) {
            tap(host, voice.findViewById(choices[i]));
            assertEquals(pages[i], page());
        }
    }
}
