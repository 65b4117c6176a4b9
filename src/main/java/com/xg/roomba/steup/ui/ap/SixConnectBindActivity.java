/*
 * Last setup step: the user names the newly bound device, and the name is sent through the view
 * model's deviceRename with the uid from the intent. When the rename state LiveData emits, a
 * device-list-change event is posted on EventBus and the home screen opens. Going back closes the
 * earlier setup screens tracked by ActivityManager.
 */
package com.xg.roomba.steup.ui.ap;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.velrivik.lib.common.arouter.RouterRuler;
import com.velrivik.lib.common.base.BaseActivity;
import com.velrivik.lib.common.utils.ActivityManager;
import com.velrivik.lib.common.utils.BaseUtil;
import com.xg.roomba.cloud.entity.TBProduct;
import com.xg.roomba.cloud.entity.XgEvent;
import com.xg.roomba.steup.R;
import com.xg.roomba.steup.databinding.NetActivityConnectBingSixBinding;
import com.xg.roomba.steup.viewmodel.SixConnectBindActivityViewModel;

import org.greenrobot.eventbus.EventBus;

public class SixConnectBindActivity extends BaseActivity<SixConnectBindActivityViewModel, NetActivityConnectBingSixBinding> {

    /**
     * Read from the product extra and used only to pick the header image.
     */
    private TBProduct mTBProduct;
    /**
     * Device uid from the intent extras, passed to deviceRename.
     */
    private String mUid;

    @Override
    protected int getLayoutId() {
        return R.layout.net_activity_connect_bing_six;
    }

    @Override
    protected void initUi() {
        setEnableFlingBack(false);
        setTitle(getString(R.string.net_connect_success));
        setTitleTextColor(getResources().getColor(R.color.color_333333));
        setTitleBg(R.color.white);
        setLeftText(getString(R.string.net_cancel));
        setLeftTextColor(getResources().getColor(R.color.color_565656));
        setCenterBg(R.color.white);
        // Moves the cursor to the end of any name the layout fills in; the position comes from the
        // trimmed text.
        if (!TextUtils.isEmpty(mBinding.editDeviceName.getText().toString().trim())) {
            mBinding.editDeviceName.setSelection(mBinding.editDeviceName.getText().toString().trim().length());
        }
    }

    @Override
    protected void initData() {
        Bundle bundle = getIntent().getExtras();
        mTBProduct = (TBProduct) bundle.getSerializable("product");
        // Comparing from the literal side means a null product code matches none of the three
        // codes, and the layout's default image stays.
        if ("d9d7e2a254d74c3c822bfd69a4fd08bd".equals(mTBProduct.getProductCode())) {
            mBinding.imageHead.setImageResource(R.drawable.photo_min);
        } else if ("1fde6b8208be428caea3c42124f6ff65".equals(mTBProduct.getProductCode())) {
            mBinding.imageHead.setImageResource(R.drawable.pho_ee);
        } else if ("0c582d7fe00b4a7ea71ab93096bb6be7".equals(mTBProduct.getProductCode())) {
            mBinding.imageHead.setImageResource(R.drawable.r60_cyclone_rui4);
        }
        mUid = bundle.getString("uid");
    }

    @Override
    protected void initListener() {
        mBinding.btnComplete.setOnClickListener(this);
        mBinding.editDeviceName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The button follows the untrimmed text, so spaces alone enable it.
                // checkDeviceName in onClick still decides whether the rename is sent.
                if (!TextUtils.isEmpty(mBinding.editDeviceName.getText().toString())) {
                    mBinding.btnComplete.setEnabled(true);
                } else {
                    mBinding.btnComplete.setEnabled(false);
                }
            }
        });
        vm.getDeviceRenameState().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean result) {
                // Runs for every emitted value, including false or null, so the list-change event
                // and the home screen follow any rename reply.
                XgEvent xgEvent = new XgEvent();
                xgEvent.setAction("com.xg.roomba.cloud.TAG_FOR_DEVICE_LIST_CHANGE");
                EventBus.getDefault().post(xgEvent);
                RouterRuler.getInstance().startHomeActivity(SixConnectBindActivity.this);
            }
        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.btn_complete) {
            if (BaseUtil.checkDeviceName(mBinding.editDeviceName.getText().toString())) {
                vm.deviceRename(mUid, mBinding.editDeviceName.getText().toString());
            } else {
                playToast(R.string.roomba_rename_invalidate);
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The base back handling runs first and finishes this activity. The calls below then close
        // each earlier screen of this setup flow.
        ActivityManager.getManager().CloseActivity(FiveDeviceConnectWifiActivity.class);
        ActivityManager.getManager().CloseActivity(FiveFailActivity.class);
        ActivityManager.getManager().CloseActivity(FourSetDeviceWifiActivity.class);
        ActivityManager.getManager().CloseActivity(ThirdConnectDeviceActivity.class);
        ActivityManager.getManager().CloseActivity(ThirdFailActivity.class);
        ActivityManager.getManager().CloseActivity(SecondConnectWifiActivity.class);
        ActivityManager.getManager().CloseActivity(FirstActivity.class);
    }
}
