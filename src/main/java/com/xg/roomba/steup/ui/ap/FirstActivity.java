/*
 * First step of access-point device setup, opened through an ARouter route with a serialized
 * TBProduct under the "product" extra. initData titles the screen with the product model and picks
 * the device image and hint texts by comparing the product code with three fixed codes. The Next
 * button follows the indicator-light checkbox, and a click forwards the same product to
 * SecondConnectWifiActivity. Every time the screen starts it turns off automatic LAN login in the
 * cloud SDK and drops all socket connections. A permission failure reported by the base class
 * shows a popup that either opens the app settings or closes the screen.
 */
package com.xg.roomba.steup.ui.ap;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.velrivik.lib.common.arouter.RouterRuler;
import com.velrivik.lib.common.base.BaseActivity;
import com.velrivik.lib.common.base.BasePopWindow;
import com.velrivik.lib.common.pop.PopForCommonRemind;
import com.velrivik.lib.mina.socket.impl.MinaSocketFactory;
import com.xg.roomba.cloud.api.impl.TBSdkManager;
import com.xg.roomba.cloud.entity.TBProduct;
import com.xg.roomba.steup.R;
import com.xg.roomba.steup.databinding.NetActivityFirstBinding;
import com.xg.roomba.steup.utils.CommonUtil;
import com.xg.roomba.steup.viewmodel.FirstActivityViewModel;

@Route(path = RouterRuler.ROUTER_PATH_AP_ADD_DEVICE)
public class FirstActivity extends BaseActivity<FirstActivityViewModel, NetActivityFirstBinding> {

    /**
     * Read from the "product" extra in initData and passed unchanged to the next step.
     */
    private TBProduct mTBProduct;
    /**
     * Created in initUi; onPermissionsFailure only sets its texts and shows it.
     */
    private PopForCommonRemind popForCommonRemind;

    @Override
    protected int getLayoutId() {
        return R.layout.net_activity_first;
    }


    @Override
    protected void initUi() {
        setTitleTextColor(getResources().getColor(R.color.color_333333));

        setTitleBg(R.color.white);
        setLeftText(getString(R.string.net_cancel));
        setLeftTextColor(getResources().getColor(R.color.color_565656));
        setCenterBg(R.color.white);
        popForCommonRemind = new PopForCommonRemind(this);
    }

    @Override
    protected void initData() {
        Bundle bundle = getIntent().getExtras();
        mTBProduct = (TBProduct) bundle.getSerializable("product");
        setTitle(getString(R.string.net_add) + mTBProduct.getModel());
        // A code that matches no branch keeps the layout's default image and hints. This branch
        // has a single hint, so the second hint and its number badge are hidden.
        if ("d9d7e2a254d74c3c822bfd69a4fd08bd".equals(mTBProduct.getProductCode())) {//f10
            mBinding.imageHead.setImageResource(R.drawable.photo_q);
            mBinding.textHint1.setText(getString(R.string.net_f10_first_hint1));
            mBinding.textHint2.setText("");
            mBinding.textHint2.setVisibility(View.GONE);
            mBinding.ivNum2.setVisibility(View.GONE);
        } else if ("1fde6b8208be428caea3c42124f6ff65".equals(mTBProduct.getProductCode())) {//r60
            mBinding.imageHead.setImageResource(R.drawable.pho_cc);
            mBinding.textHint1.setText(getString(R.string.net_r60_first_hint1));
            mBinding.textHint2.setText(getString(R.string.net_r60_first_hint2));
        } else if ("0c582d7fe00b4a7ea71ab93096bb6be7".equals(mTBProduct.getProductCode())) {//Cyclone rui1
            mBinding.imageHead.setImageResource(R.drawable.r60_cyclone_rui1);
            mBinding.textHint1.setText(getString(R.string.net_r60_first_hint1));
            mBinding.textHint2.setText(getString(R.string.net_r60_first_hint2));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void initListener() {
        mBinding.btnNext.setOnClickListener(this);
        // From the first change on, Next is enabled exactly while the box is checked.
        mBinding.checkIndicatorLight.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                mBinding.btnNext.setEnabled(isChecked);
            }
        });
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        if (view.getId() == R.id.btn_next) {
            Intent intent = new Intent(FirstActivity.this, SecondConnectWifiActivity.class);
            intent.putExtra("product", mTBProduct);
            startActivity(intent);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        //取消自动局域网登录
        TBSdkManager.getTbCloudManager().setAutoLocalLogin(false);
        // Runs on each start, including a return from later steps, so existing device sockets are
        // closed before setup continues.
        MinaSocketFactory.getMinaSocket().disConnectAll();
    }

    @Override
    public void onPermissionsSuccess(int requestCode) {
        super.onPermissionsSuccess(requestCode);
    }

    @Override
    public void onPermissionsFailure(int requestCode) {
        super.onPermissionsFailure(requestCode);
        // The buttons read "go to settings" and "no thanks", and the message says location
        // permission is needed for network setup. Cancel finishes this screen; Sure opens the
        // app's own settings page.
        popForCommonRemind.setSureText("去设置");
        popForCommonRemind.setCancelText("不了");

        popForCommonRemind.initPopShow(new BasePopWindow.OperationPopListener() {
            @Override
            public void onCancel() {
                super.onCancel();
                finish();
            }

            @Override
            public void onSure(Object... args) {
                super.onSure(args);
                CommonUtil.toSelfSetting(FirstActivity.this);
            }
        }, new String[]{"需要打开定位权限", "必须要打开定位权限才能正常配网哦"});

    }
}
