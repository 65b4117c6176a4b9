/*
 * Shows the guide carousel with a consent checkbox and an inline text whose three linked phrases
 * open the privacy policy, disclaimer and user agreement. Each carousel page is searched for the
 * start button, consent box and linked text, and whichever are present are wired up. Tapping a
 * linked phrase only asks the RegisterViewModel for the document. Its LiveData later delivers the
 * URL to an observer registered in initListener, which opens a web page titled to match. The start
 * button leads home when the user is logged in and to the login screen otherwise.
 */
package com.xg.roomba.user.ui.launch;

import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.velrivik.lib.common.arouter.RouterRuler;
import com.velrivik.lib.common.base.BaseActivity;
import com.velrivik.lib.common.base.CommonWebPageActivity;
import com.velrivik.lib.common.constant.Constant;
import com.velrivik.lib.common.views.NoUnderLineSpan;
import com.xb.viewlib.carousel.ViewCycleInitialize;
import com.xb.viewlib.carousel.ViewCycleViewPager;
import com.xg.roomba.cloud.api.impl.TBSdkManager;
import com.xg.roomba.user.R;
import com.xg.roomba.user.databinding.ActivityGuideBinding;
import com.xg.roomba.user.ui.loginregister.ActivityForLogin;
import com.xg.roomba.user.viewmodel.RegisterViewModel;

import java.util.List;

/**
 * 引导页、协议
 */


@Route(path = RouterRuler.ROUTER_PATH_LAUNCH_GUIDE)
public class GuideActivity extends BaseActivity<RegisterViewModel, ActivityGuideBinding> {


    /**
     * One layout per carousel page; its length also sets the pager's off-screen page limit.
     */
    private int[] viewRes = new int[]{R.layout.user_layout_guide_1};

    private ViewCycleViewPager mCycleViewPager;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_guide;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initUi() {
        setToolbarShow(false);

        // The carousel is a fragment already placed in this activity's layout.
        mCycleViewPager = (ViewCycleViewPager) getSupportFragmentManager()
                .findFragmentById(R.id.fgt_carousel);

        ViewCycleInitialize initialize = new ViewCycleInitialize(this,
                viewRes, mCycleViewPager, false);

        initialize.initialize(false);

        List<View> viewList = initialize.getAllViewsToShow();

        // A page may lack any of these views, so each is null-checked before use.
        for (int i = viewList.size() - 1; i >= 0; i--) {
            View viewForTxt = viewList.get(i).findViewById(R.id.btn_immediate_experience);
            TextView tvPrivacyProtocol = (TextView) viewList.get(i).findViewById(R.id.tv_privacy_protocol1);
            ImageView ivProtocolChecked = (ImageView) viewList.get(i).findViewById(R.id.iv_agreement_icon_for_guide);
            View agree = viewList.get(i).findViewById(R.id.view_agreement);
            if(agree != null) {
                agree.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Toggles the consent box and ties the start button's enabled state to it:
                        // checked enables the button, unchecked disables it.
                        ivProtocolChecked.setSelected(!ivProtocolChecked.isSelected());
                        viewForTxt.setEnabled(ivProtocolChecked.isSelected());
                    }
                });
            }

            if(tvPrivacyProtocol != null){
                setPrivacyLink(tvPrivacyProtocol);
            }

            if(viewForTxt != null){
                viewForTxt.setOnClickListener(this);
            }
        }
        mCycleViewPager.releaseHeight();
        // Keeps every page alive off-screen; with the single layout above the limit is 1.
        mBinding.vpCarousel.setOffscreenPageLimit(viewRes.length);
    }

    @Override
    protected void initListener() {
        // Each of the three observers answers one ViewModel request made from a linked phrase in
        // setPrivacyLink, and picks the page title for that document.
        vm.getAppUserProtocol().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String url) {
                toH5Page(url, R.string.user_text_register_agreement_2);
            }
        });

        vm.getAppPrivacyProtocol().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String url) {
                toH5Page(url, R.string.user_text_privacy_protocol);
            }
        });
        vm.getAppDisclaimer().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String url) {
                toH5Page(url, R.string.user_text_disclaimer);
            }
        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Only the start button is handled here; on the login path this screen is finished, so
        // back does not return to the guide.
        if (v.getId() == R.id.btn_immediate_experience) {
            if(TBSdkManager.getTBUserManager().hasLogin()){
                RouterRuler.getInstance().startHomeActivity(GuideActivity.this);
            }else {
                this.startActivity(new Intent(this, ActivityForLogin.class));
                finish();
            }
        }
    }


    /**
     * Marks up to three phrases inside the guide text as clickable, each found by substring
     * search. For example, if the full text were "Read A and B" and one phrase were "A", indexOf
     * gives 5 and the span covers characters 5 to 6, end exclusive. A phrase that is not present
     * gives indexOf -1, gets no span and is not clickable.
     */
    private void setPrivacyLink(TextView privacyProtocol) {
        String privacyTxt = getString(R.string.user_privacy_protocol_guide);
        String specialStr = getString(R.string.user_privacy_name);
        String specialStr2 = getString(R.string.user_user_protocol_name);
        String specialStr3 = getString(R.string.user_disclaimer);
        int indexStart = privacyTxt.indexOf(specialStr);
        int indexEnd = indexStart + specialStr.length();

        int indexStartUserProtocol = privacyTxt.indexOf(specialStr2);
        int indexEndUserProtocol = indexStartUserProtocol + specialStr2.length();

        int indexStart3 = privacyTxt.indexOf(specialStr3);
        int indexEnd3 = indexStart3 + specialStr3.length();


        SpannableString spanStr = new SpannableString(privacyTxt);
        // All three spans share one color, and each gets its own click callback below.
        NoUnderLineSpan span = new NoUnderLineSpan(privacyTxt, "#5086f2");
        NoUnderLineSpan span3 = new NoUnderLineSpan(privacyTxt, "#5086f2");
        NoUnderLineSpan span2 = new NoUnderLineSpan(privacyTxt, "#5086f2");
        // indexOf returns -1 when the phrase is missing, so the start check alone decides whether
        // the span is applied.
        if (indexStart >= 0 && indexEnd >= 0) {
            spanStr.setSpan(span, indexStart, indexEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (indexStart3 >= 0 && indexEnd3 >= 0) {
            spanStr.setSpan(span3, indexStart3, indexEnd3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (indexStartUserProtocol >= 0 && indexEndUserProtocol >= 0) {
            spanStr.setSpan(span2, indexStartUserProtocol, indexEndUserProtocol, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        // Each callback only triggers a ViewModel request; opening the page happens in the
        // observers registered in initListener.
        span.setmOnClickCallback(new NoUnderLineSpan.onClickCallback() {
            @Override
            public void onClick() {
                vm.appPrivacyProtocol();
            }
        });

        span3.setmOnClickCallback(new NoUnderLineSpan.onClickCallback() {
            @Override
            public void onClick() {
                vm.appDisclaimer();
            }
        });

        span2.setmOnClickCallback(new NoUnderLineSpan.onClickCallback() {
            @Override
            public void onClick() {
                vm.appUserProtocol();
            }
        });

        privacyProtocol.setText(spanStr);
        // Without LinkMovementMethod the spans would show, but taps on them would not reach the
        // click callbacks.
        privacyProtocol.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Opens the shared web page activity with the given URL and a title read from the string
     * resource id.
     */
    private void toH5Page(String url, int webTitle) {
        Intent intent = new Intent(this, CommonWebPageActivity.class);
        intent.putExtra(Constant.KEY_FOR_WEB_PAGE_TITLE, getResources().getString(webTitle));
        intent.putExtra(Constant.KEY_FOR_WEB_PAGE_URL, url);
        this.startActivity(intent);
    }

}
