/*
 * Shows the failure screen at the end of the device network setup flow, reading the product and an
 * optional bind_user account from the intent extras. With no account it shows the three default
 * hints and an underlined error link. With an account it masks the account, puts it in a
 * highlighted hint and hides the step markers. Retry and cancel both leave through onBackPressed,
 * which also closes the earlier setup screens through ActivityManager.
 */
package com.xg.roomba.steup.ui.ap;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.velrivik.lib.common.arouter.RouterRuler;
import com.velrivik.lib.common.base.BaseActivity;
import com.velrivik.lib.common.utils.ActivityManager;
import com.velrivik.lib.common.utils.UserVerifyUtil;
import com.xg.roomba.cloud.entity.TBProduct;
import com.xg.roomba.steup.R;
import com.xg.roomba.steup.databinding.NetActivityFiveFailBinding;
import com.xg.roomba.steup.viewmodel.FiveFailActivityViewModel;

@Route(path = RouterRuler.ROUTER_PATH_FIVE_FAILACTIVITY)
public class FiveFailActivity extends BaseActivity<FiveFailActivityViewModel, NetActivityFiveFailBinding> {

    /**
     * Read from the "product" extra. initData calls getProductCode on it only in the bind_user
     * branch, so that extra must be present whenever bind_user is non-empty.
     */
    private TBProduct mTBProduct;

    @Override
    protected int getLayoutId() {
        return R.layout.net_activity_five_fail;
    }

    @Override
    protected void initUi() {
        setEnableFlingBack(false);
        setTitle(getString(R.string.net_connect_failure));
        setTitleTextColor(getResources().getColor(R.color.color_333333));
        setTitleBg(R.color.white);
        setCenterBg(R.color.white);
        setEnableFlingBack(false);
    }

    @Override
    protected void initData() {
        Bundle bundle = getIntent().getExtras();
        mTBProduct = (TBProduct)bundle.getSerializable("product");
        // Stays empty when the extra is absent, which selects the default-hint branch.
        // FourSetDeviceWifiActivity starts this screen with only the product extra, so that flow
        // lands in the default branch.
        String userName = "";
        try {
            userName = bundle.getString("bind_user");
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (TextUtils.isEmpty(userName)) {
            mBinding.textHint1.setText(getString(R.string.net_five_hint1));
            mBinding.textHint2.setText(getString(R.string.net_five_hint2));
            mBinding.textHint3.setText(getString(R.string.net_five_hint3));
            mBinding.imageHead.setImageResource(R.drawable.photo_che);
            mBinding.tvErrorResult.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
            mBinding.tvErrorResult.getPaint().setAntiAlias(true);
        } else {
            // Only three product codes swap the header image; any other code keeps the layout's
            // own image.
            if ("d9d7e2a254d74c3c822bfd69a4fd08bd".equals(mTBProduct.getProductCode())) {
                mBinding.imageHead.setImageResource(R.drawable.photo_ins);
            } else if ("1fde6b8208be428caea3c42124f6ff65".equals(mTBProduct.getProductCode())) {
                mBinding.imageHead.setImageResource(R.drawable.rui2);
            } else if ("0c582d7fe00b4a7ea71ab93096bb6be7".equals(mTBProduct.getProductCode())) {
                mBinding.imageHead.setImageResource(R.drawable.r60_cyclone_rui2);
            }
            // Mask the bound account before showing it
            if (UserVerifyUtil.isMobileNumber(userName)){
                // Keeps the first three and last four digits, e.g. 13812345678 becomes
                // 138****5678.
                userName = userName.replaceAll("(\\d{3})\\d{4}(\\d{4})","$1****$2");
            } else if (UserVerifyUtil.isEmail(userName)) {
                userName = userName.replaceAll("(\\w{2})(\\w+)(\\w{2})(@\\w+\\.[a-z]+(\\.[a-z]+)?)","$1****$3$4");
            }

            SpannableString spannable = new SpannableString(String.format(getString(R.string.net_device_added_hint),userName));
            // Colours the characters from index 9 up to 18 before the end. The formatted text must
            // therefore keep that fixed prefix and suffix length and be at least 27 characters
            // long, or setSpan rejects the range.
            spannable.setSpan(new ForegroundColorSpan(Color.parseColor("#F33232")), 9, spannable.toString().length() - 18, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            mBinding.textHint1.setText(spannable);
            // Clears the other two hints and hides the title, the numbered markers and the error
            // link, leaving only the account hint.
            mBinding.textHint2.setText("");
            mBinding.textHint3.setText("");
            mBinding.textTitle.setVisibility(View.GONE);
            mBinding.ivNum3.setVisibility(View.GONE);
            mBinding.ivNum2.setVisibility(View.GONE);
            mBinding.ivNum1.setVisibility(View.GONE);
            mBinding.tvErrorResult.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initListener() {
        mBinding.btnAgainAdd.setOnClickListener(this);
        mBinding.btnCancelAdd.setOnClickListener(this);
        mBinding.tvErrorResult.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.btn_again_add) {
            // Retry just leaves through onBackPressed, which also closes the earlier setup
            // screens.
            onBackPressed();
        } else if (v.getId() == R.id.btn_cancel_add) {
            onBackPressed();
            // Cancel runs the same back handling and then also closes FirstActivity.
            ActivityManager.getManager().CloseActivity(FirstActivity.class);
        } else if (v.getId() == R.id.tv_error_result) {
            startActivity(new Intent(this, ConnectErrorActivity.class));
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Asks ActivityManager to close the four preceding setup screens in addition to finishing
        // this one.
        ActivityManager.getManager().CloseActivity(FiveDeviceConnectWifiActivity.class);
        ActivityManager.getManager().CloseActivity(FourSetDeviceWifiActivity.class);
        ActivityManager.getManager().CloseActivity(ThirdConnectDeviceActivity.class);
        ActivityManager.getManager().CloseActivity(SecondConnectWifiActivity.class);
    }
}
