/*
 * Walks the launch path end to end under HostRunner: the welcome screen with its privacy dialog,
 * then the guide, login and home, plus later launches, the home tabs and the debug entry. The
 * helpers toLogin and login chain the taps, so each test starts from the state it needs. tap
 * settles the host after every click and returns the top screen. Standins supplies the account
 * store, ad data and a count of login requests.
 */
package com.xg.roomba;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import com.velrivik.lib.common.base.CommonWebPageActivity;
import com.velrivik.lib.common.constant.Constant;
import com.velrivik.lib.common.pop.PrivacyPolicyDialog;
import com.velrivik.lib.common.utils.SPHelper;
import com.velrivik.lib.common.views.InputLayoutView;
import com.xg.roomba.devicelist.ui.FragmentForDeviceList;
import com.xg.roomba.host.AppHost;
import com.xg.roomba.host.HostRunner;
import com.xg.roomba.maintain.ui.FragmentForCenterMaintain;
import com.xg.roomba.ui.FragmentForMall;
import com.xg.roomba.ui.HomePageActivity;
import com.xg.roomba.ui.WelcomeActivity;
import com.xg.roomba.user.ui.launch.AdActivity;
import com.xg.roomba.user.ui.launch.GuideActivity;
import com.xg.roomba.user.ui.loginregister.ActivityForLogin;
import com.xg.roomba.user.ui.personalcenter.FragmentForMine;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import stubs.Standins;

/** The start: from the manifest's launcher to the home screen, as a user goes. */
@RunWith(HostRunner.class)
public class StartTest {
    private static final String PHONE = "13800000001";
    private static final String PASSWORD = "abc12345";
    /**
     * Path of the login request; counting its hits shows whether the form sent anything.
     */
    private static final String LOGIN = "/puppy-user/appLogin/login";
    private final AppHost host = new AppHost();

    private PrivacyPolicyDialog privacy() {
        // Takes whatever dialog was shown last and fails unless it is the privacy dialog and still
        // showing.
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue("privacy dialog shown", d instanceof PrivacyPolicyDialog && d.isShowing());
        return (PrivacyPolicyDialog) d;
    }

    /** A tap: a disabled view takes none. */
    private Activity tap(View v) {
        // Clicking a disabled view does nothing, yet the host is still settled, so the returned
        // screen reflects any work already pending.
        if (v.isEnabled()) v.performClick();
        return host.settle();
    }

    /** First launch: privacy confirmed, the guide's agreement ticked, "experience now": login. */
    private ActivityForLogin toLogin() {
        host.start();
        // On a first launch, the privacy dialog is confirmed before the guide appears.
        tap(privacy().findViewById(R.id.tv_rename_sure_btn));
        GuideActivity guide = host.top(GuideActivity.class);
        // The agreement is ticked before the start button is tapped. The cast below expects login
        // to be the resulting top screen.
        tap(guide.findViewById(R.id.view_agreement));
        return (ActivityForLogin) tap(guide.findViewById(R.id.btn_immediate_experience));
    }

    private Activity login(ActivityForLogin login, String account, String password) {
        ((InputLayoutView) login.findViewById(R.id.et_input_account_for_login)).setText(account);
        ((InputLayoutView) login.findViewById(R.id.et_input_password_for_login)).setText(password);
        // The policy box is tapped only when it is not already selected, so calling login twice on
        // one screen does not untick it.
        if (!login.findViewById(R.id.cb_policy).isSelected()) tap(login.findViewById(R.id.cb_policy));
        return tap(login.findViewById(R.id.tv_login_btn_for_login));
    }

    private static Fragment shown(FragmentActivity activity) {
        // Returns the first fragment that is not hidden, or null if every fragment is hidden or
        // there are none.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) if (!f.isHidden()) return f;
        return null;
    }

    @Test
    public void firstLaunchShowsThePrivacyTermsThenTheGuideThenLogin() {
        host.start();
        host.top(WelcomeActivity.class);
        privacy();
        assertNotNull(toLogin());
        // Once login is reached, SPHelper must no longer report a first launch.
        assertFalse(SPHelper.isFirstLaunch());
    }

    @Test
    public void decliningThePrivacyTermsEndsTheApp() {
        host.start();
        try {
            // If the click reaches System.exit, it surfaces here as a SecurityException with that
            // message. With or without it, the top screen must be finishing.
            privacy().findViewById(R.id.tv_rename_cancel_btn).performClick();
        } catch (SecurityException exit) {
            assertEquals("System.exit(0)", exit.getMessage());
        }
        assertTrue(host.top().isFinishing());
    }

    @Test
    public void loginReachesHomeWithTheDeviceList() {
        Standins.store().addAccount(PHONE, PASSWORD);
        HomePageActivity home = (HomePageActivity) login(toLogin(), PHONE, PASSWORD);
        assertTrue(shown(home) instanceof FragmentForDeviceList);
    }

    @Test
    public void loginFormRefusesMistakes() {
        Standins.store().addAccount(PHONE, PASSWORD);
        ActivityForLogin login = toLogin();
        // Hits are counted from here, so requests made before the form is used do not count.
        int requests = Standins.cloud().hits(LOGIN);
        // With an empty account, tap skips the disabled button, so the count must not move.
        login(login, "", PASSWORD);
        assertEquals("an empty account sends nothing", requests, Standins.cloud().hits(LOGIN));
        // A wrong password sends exactly one request, leaves the same login screen on top and
        // shows the error_12 toast.
        assertEquals(login, login(login, PHONE, "wrong123"));
        assertEquals(requests + 1, Standins.cloud().hits(LOGIN));
        assertEquals(login.getString(R.string.error_12), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aLaterLaunchWithAStoredLoginGoesHomeAndAnAdShowsFirst() {
        Standins.store().addAccount(PHONE, PASSWORD);
        login(toLogin(), PHONE, PASSWORD);
        // Finishing home and starting again must land on home directly, because the login is kept.
        host.top(HomePageActivity.class).finish();
        host.settle();
        host.start();
        host.top(HomePageActivity.class);

        // a launch fetches the server's ad and keeps its picture; the next launch shows it first
        Standins.store().addAd("新品上市", "https://web.roomba-cloud.example/ad.html");
        // Two restarts are needed for the ad. After them AdActivity must be on top, and skipping
        // it must lead to home.
        for (int launch = 0; launch < 2; launch++) {
            host.top().finish();
            host.settle();
            host.start();
        }
        AdActivity ad = host.top(AdActivity.class);
        tap(ad.findViewById(R.id.btn_skip));
        host.top(HomePageActivity.class);
    }

    @Test
    public void homeTabsShowTheirPagesAndBackTwiceExits() {
        Standins.store().addAccount(PHONE, PASSWORD);
        HomePageActivity home = (HomePageActivity) login(toLogin(), PHONE, PASSWORD);
        tap(home.findViewById(R.id.tab_maintain));
        assertTrue(shown(home) instanceof FragmentForCenterMaintain);
        tap(home.findViewById(R.id.tab_mine));
        assertTrue(shown(home) instanceof FragmentForMine);
        tap(home.findViewById(R.id.tab_mall));
        assertTrue(shown(home) instanceof FragmentForMall);
        // Running the host two seconds before reading the top screen gives the mall page time to
        // open.
        host.runFor(Duration.ofSeconds(2));
        CommonWebPageActivity mall = host.top(CommonWebPageActivity.class);
        assertEquals("https://web.roomba-cloud.example/mall/index.html", mall.getIntent().getStringExtra(Constant.KEY_FOR_WEB_PAGE_URL));
        mall.onBackPressed();
        host.settle();
        // Back from the mall must leave home showing the tab that was shown before mall was
        // tapped.
        assertTrue(shown(host.top(HomePageActivity.class)) instanceof FragmentForMine);

        // One back keeps home open; the two presses that follow must finish it.
        host.back();
        assertFalse(home.isFinishing());
        host.pressBack();
        host.pressBack();
        host.settle();
        assertTrue(home.isFinishing());
    }

    @Test
    public void debugEntryOpensLogin() {
        // The debug MainActivity must lead on to login within three seconds of host time.
        host.launch(new Intent(org.robolectric.RuntimeEnvironment.getApplication(), debug.MainActivity.class));
        host.runFor(Duration.ofSeconds(3));
        host.top(ActivityForLogin.class);
    }
}
