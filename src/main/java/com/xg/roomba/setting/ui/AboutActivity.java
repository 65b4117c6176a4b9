/*
 * Shows the about screen: the app version, a service hotline, a feedback entry, and a privacy
 * statement whose three embedded names become tappable links. Tapping a link calls a vm method,
 * and the URL it publishes through the matching LiveData observed in initListener is opened in
 * CommonWebPageActivity with a fixed title. Calling the hotline runs in order: popup confirm, then
 * a CALL_PHONE permission request with code 100, then the dial intent in onPermissionsSuccess. The
 * version row hands checking to vm.checkSoftwareVersion, and the feedback row opens
 * UserFeedbackActivity.
 */
package com.xg.roomba.setting.ui;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.View;

import androidx.lifecycle.Observer;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.velrivik.lib.common.arouter.RouterRuler;
import com.velrivik.lib.common.base.BaseActivity;
import com.velrivik.lib.common.base.BasePopWindow;
import com.velrivik.lib.common.base.CommonWebPageActivity;
import com.velrivik.lib.common.constant.Constant;
import com.velrivik.lib.common.pop.PopForFirmwareUpdate;
import com.velrivik.lib.common.pop.PopForNoTitleRemind;
import com.velrivik.lib.common.utils.AppUtils;
import com.velrivik.lib.common.views.NoUnderLineSpan;
import com.xg.roomba.setting.R;
import com.xg.roomba.setting.databinding.SettingAboutActivityBinding;
import com.xg.roomba.setting.viewmodel.AboutViewModel;

@Route(path = RouterRuler.ROUTER_PATH_ABOUT)
public class AboutActivity extends BaseActivity<AboutViewModel, SettingAboutActivityBinding> {

    private PopForNoTitleRemind mHotLinePop;
    private PopForFirmwareUpdate mSoftwareUpdatePop;
    private SpannableString text;
    /**
     * Hex color string passed to each of the three link spans built in setTextSpan.
     */
    String textCOlor = "#f53a39";

    @Override
    protected int getLayoutId() {
        return R.layout.setting_about_activity;
    }

    @Override
    protected void initUi() {
        setLeftImage(R.drawable.icon_back);
        setStatusBarBg(R.color.white);
        setTitleBg(R.color.white);
        setTitle(R.string.mine_text_about);
        mHotLinePop = new PopForNoTitleRemind(this);
        mSoftwareUpdatePop = new PopForFirmwareUpdate(this);
        // When vm.hasAppUpdate() is false, the version row shows the installed version name in
        // gray; otherwise the layout's own text and color are left untouched.
        if (!vm.hasAppUpdate()) {
            mBinding.tvSoftwareVersionFound.setText(AppUtils.getVersionName(this));
            mBinding.tvSoftwareVersionFound.setTextColor(getResources().getColor(R.color.color_959595));
        }
        setTextSpan();
    }

    /**
     * Finds each link name inside the full statement string and covers that character range with a
     * click span. For example, if the privacy name starts at index 10 and is 6 characters long,
     * index_end is 16 and the span covers 10 up to but not including 16.
     */
    private void setTextSpan(){
        String string1=getString(R.string.user_privacy_protocol1);
        String string2=getString(R.string.user_privacy_name);
        String string3=getString(R.string.user_user_protocol_name);
        String string4=getString(R.string.user_disclaimer);

        int index=string1.indexOf(string2);
        int index_end = index + string2.length();
        int index2=string1.indexOf(string3);
        int index_end2 = index2 + string3.length();
        int index4=string1.indexOf(string4);
        int index_end4 = index4 + string4.length();

        text = new SpannableString(string1);
        NoUnderLineSpan  clickText_1 = new NoUnderLineSpan (string1,textCOlor);
        NoUnderLineSpan clickText_4 = new NoUnderLineSpan(string1, textCOlor);
        NoUnderLineSpan clickText_2 = new NoUnderLineSpan (string1,textCOlor);
        // indexOf returns -1 when a name does not occur in the statement text, for instance when a
        // translation words it differently, so that name gets no span and stays plain text.
        if (index >= 0 && index_end >= 0){
            text.setSpan(clickText_1,index,index_end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (index4 >= 0 && index_end4 >= 0){
            text.setSpan(clickText_4,index4,index_end4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (index2 >= 0 && index_end2 >= 0){
            text.setSpan(clickText_2,index2,index_end2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        // Each span only triggers a vm request; the web page opens later, once the matching
        // LiveData delivers a URL to the observers set up in initListener.
        clickText_1.setmOnClickCallback(new NoUnderLineSpan.onClickCallback() {
            @Override
            public void onClick() {
                vm.appPrivacyProtocol();
            }
        });
        clickText_4.setmOnClickCallback(new NoUnderLineSpan.onClickCallback() {
            @Override
            public void onClick() {
                vm.appDisclaimer();
            }
        });
        clickText_2.setmOnClickCallback(new NoUnderLineSpan.onClickCallback() {
            @Override
            public void onClick() {
                vm.appUserProtocol();
            }
        });

        mBinding.tvPrivacyProtocol1.setText(text);
        // LinkMovementMethod routes touches on the TextView to its click spans; without it the
        // colored names would not react to taps.
        mBinding.tvPrivacyProtocol1.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    protected void initListener() {
        mBinding.tvSoftwareVersion.setOnClickListener(this);
        mBinding.tvServiceHotline.setOnClickListener(this);
        mBinding.tvUserFeedback.setOnClickListener(this);

        // Each observer turns a delivered URL into a web page, so the three links share toH5Page
        // and differ only in the title resource.
        vm.getAppUserProtocol().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                toH5Page(s, R.string.user_text_register_agreement_2);
            }
        });

        vm.getAppPrivacyProtocol().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                toH5Page(s, R.string.user_text_privacy_protocol);
            }
        });

        vm.getAppDisclaimer().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                toH5Page(s, R.string.user_text_disclaimer);
            }
        });
    }

    @Override
    protected void initData() {

    }

    /**
     * The title is resolved from a string resource id here, so callers pass an id rather than
     * text.
     */
    private void toH5Page(String url, int title) {
        Intent mIntent = new Intent(this, CommonWebPageActivity.class);
        mIntent.putExtra(Constant.KEY_FOR_WEB_PAGE_TITLE, getResources().getString(title));
        mIntent.putExtra(Constant.KEY_FOR_WEB_PAGE_URL, url);
        startActivity(mIntent);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v == mBinding.tvSoftwareVersion) {
            vm.checkSoftwareVersion(this);
        } else if (v == mBinding.tvServiceHotline) {
            // The confirm button reads "呼叫" (call), and the popup receives the number currently
            // displayed in the hotline row.
            mHotLinePop.setSureText("呼叫");
            mHotLinePop.setOutsideTouchable(true);
            String phoneNumber = mBinding.tvServiceHotlineNumber.getText().toString();
            mHotLinePop.initPopShow(new BasePopWindow.OperationPopListener() {
                @Override
                public void onSure(Object... objects) {
                    makeCall();
                }
            }, new String[]{phoneNumber});
        } else if (v == mBinding.tvUserFeedback) {
            startActivity(new Intent(this, UserFeedbackActivity.class));
        }
    }

    private void makeCall() {
        // Request code 100 ties this request to the check in onPermissionsSuccess; if the two
        // codes differed, the call would never start.
        permissionsManager.requestPermissions(100, this, Manifest.permission.CALL_PHONE);

    }

    @Override
    public void onPermissionsSuccess(int requestCode) {
        super.onPermissionsSuccess(requestCode);
        // The number is read again from the hotline TextView at grant time rather than carried
        // over from the popup, so both come from the same row.
        if (requestCode == 100) {
            Intent intent = new Intent(Intent.ACTION_CALL);
            Uri data = Uri.parse("tel:" + mBinding.tvServiceHotlineNumber.getText().toString());
            intent.setData(data);
            startActivity(intent);
        }
    }

    /**
     * A denied permission gets no handling here beyond the base class, so no call is placed.
     */
    @Override
    public void onPermissionsFailure(int requestCode) {
        super.onPermissionsFailure(requestCode);
    }
}
