/*
 * Shows the connection-failure screen. On entry it turns off automatic local login, disconnects
 * every Mina socket, and shows a header image chosen by the product code. Both buttons go back,
 * and going back also asks ActivityManager to close the connect and Wi-Fi screens. The cancel
 * button also closes FirstActivity.
 */
package com.xg.roomba.steup.ui.ap;

import android.os.Bundle;
import android.view.View;

import com.velrivik.lib.common.base.BaseActivity;
import com.velrivik.lib.common.utils.ActivityManager;
import com.velrivik.lib.mina.socket.impl.MinaSocketFactory;
import com.xg.roomba.cloud.api.impl.TBSdkManager;
import com.xg.roomba.cloud.entity.TBProduct;
import com.xg.roomba.steup.R;
import com.xg.roomba.steup.databinding.NetActivityThirdFailBinding;
import com.xg.roomba.steup.viewmodel.ThirdFailActivityViewModel;

public class ThirdFailActivity extends BaseActivity<ThirdFailActivityViewModel, NetActivityThirdFailBinding> {

    private TBProduct mTBProduct;

    @Override
    protected int getLayoutId() {
        return R.layout.net_activity_third_fail;
    }

    @Override
    protected void initUi() {
        setEnableFlingBack(false);
        setTitle(getString(R.string.net_connect_failure));
        setTitleTextColor(getResources().getColor(R.color.color_333333));
        setTitleBg(R.color.white);
        setCenterBg(R.color.white);
    }

    @Override
    protected void initData() {
        Bundle bundle = getIntent().getExtras();

        // Runs before the product is read, so auto login is off and all sockets are dropped before
        // anything else here.
        TBSdkManager.getTbCloudManager().setAutoLocalLogin(false);
        MinaSocketFactory.getMinaSocket().disConnectAll();
        // Like the connect screen, this expects a "product" extra; a null bundle or product throws
        // here or at the code checks below.
        mTBProduct = (TBProduct) bundle.getSerializable("product");

        // The constant is on the left, so a null product code matches nothing; codes that match
        // none of the three leave imageHead unchanged.
        if ("d9d7e2a254d74c3c822bfd69a4fd08bd".equals(mTBProduct.getProductCode())) {
            mBinding.imageHead.setImageResource(R.drawable.photo_wifi);
        } else if ("1fde6b8208be428caea3c42124f6ff65".equals(mTBProduct.getProductCode())) {
            mBinding.imageHead.setImageResource(R.drawable.pho_aa);
        } else if ("0c582d7fe00b4a7ea71ab93096bb6be7".equals(mTBProduct.getProductCode())) {
            mBinding.imageHead.setImageResource(R.drawable.r60_cyclone_rui5);
        }
    }

    @Override
    protected void initListener() {
        mBinding.btnAgainAdd.setOnClickListener(this);
        mBinding.btnCancelAdd.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.btn_again_add) {
            // Retry simply goes back; the onBackPressed override also closes the connect and Wi-Fi
            // screens.
            onBackPressed();
        } else if (v.getId() == R.id.btn_cancel_add) {
            onBackPressed();
            // Cancel runs the same back step, then also asks ActivityManager to close
            // FirstActivity.
            ActivityManager.getManager().CloseActivity(FirstActivity.class);
        }
    }

    @Override
    public void onBackPressed() {
        // Calls the default back handling first, then asks ActivityManager to close
        // ThirdConnectDeviceActivity and SecondConnectWifiActivity.
        super.onBackPressed();
        ActivityManager.getManager().CloseActivity(ThirdConnectDeviceActivity.class);
        ActivityManager.getManager().CloseActivity(SecondConnectWifiActivity.class);
    }
}
