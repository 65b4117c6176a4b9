/*
 * Shows the signed-in user's avatar, display name and receive address, read from TBSdkManager's
 * user manager, and sends taps to the account, password, address and account-cancellation screens.
 * setUserInfo fills the views once in initUi and again whenever EventBus delivers an XgEvent
 * carrying the user-info update action; registration happens in initData and ends in onDestroy. An
 * avatar change starts with a tap that opens UploadPhotoHelper's picker, whose file callback hands
 * a path to vm.modifyAvator. Logout first needs confirmation in a popup before vm.loginOut runs,
 * and a true value on the logout LiveData opens the login screen.
 */
package com.xg.roomba.user.ui.personalcenter;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.velrivik.lib.common.base.BaseActivity;
import com.velrivik.lib.common.base.BasePopWindow;
import com.velrivik.lib.common.pop.PopForCommonRemind;
import com.xb.viewlib.crop.util.UploadPhotoHelper;
import com.xg.roomba.cloud.api.impl.TBSdkManager;
import com.xg.roomba.cloud.entity.ShippingAddress;
import com.xg.roomba.cloud.entity.TBUser;
import com.xg.roomba.cloud.entity.XgEvent;
import com.xg.roomba.user.R;
import com.xg.roomba.user.databinding.ActivityForPersonalCenterBinding;
import com.xg.roomba.user.ui.loginregister.ActivityForLogin;
import com.xg.roomba.user.ui.loginregister.ActivityForResetPassword;
import com.xg.roomba.user.viewmodel.personalcenter.PersonalCenterViewModel;

import java.io.File;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ActivityForPersonalCenter extends BaseActivity<PersonalCenterViewModel, ActivityForPersonalCenterBinding> {


    /**
     * Built in initData with this activity; initListener attaches the file callback, and the
     * lifecycle overrides below pass saved state, activity results and permission results on to
     * it.
     */
    private UploadPhotoHelper uploadHelper;
    /**
     * One popup instance is built in initData and reused for every logout tap.
     */
    private PopForCommonRemind loginOutPop;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_for_personal_center;
    }

    @Override
    protected void initData() {
        // Paired with the unregister in onDestroy; without this registration updateUserInfo
        // receives no events.
        EventBus.getDefault().register(this);
        loginOutPop = new PopForCommonRemind(this);
        // initListener calls setGetFileSuccessListener on this helper, so it must already exist by
        // the time initListener runs.
        uploadHelper = new UploadPhotoHelper(this, false);
    }


    @Override
    protected void initUi() {
        setLeftImage(R.drawable.icon_back);
        setStatusBarBg(R.color.white);
        setTitleBg(R.color.white);
        setTitle(R.string.mine_text_personal_center);
        setUserInfo();
    }

    /**
     * Runs on the main thread because setUserInfo writes to views; any XgEvent whose action
     * differs from the user-info update string is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateUserInfo(XgEvent event) {
        if (event.getAction().equals("com.xg.roomba.cloud.TAG_FOR_UPDATE_USER_INFO")) {
            setUserInfo();
        }
    }

    /**
     * Rereads everything from the user manager on each call, so it can be run again after an
     * update. The account line shows the user name, or the phone number when the name is empty.
     * For the address, the area has every "/" removed and the detail address is appended when it
     * is non-empty, e.g. area "A/B/C" with addr "12 Road" gives "ABC12 Road".
     */
    private void setUserInfo() {
        // Placeholder and error image are both the default header, so a missing or failing URL
        // still shows the round default picture.
        Glide.with(this)
                .load(TBSdkManager.getTBUserManager().getHeadImgUrl())
                .apply(RequestOptions.errorOf(R.drawable.ico_default_header))
                .apply(RequestOptions.placeholderOf(R.drawable.ico_default_header))
                .apply(RequestOptions.circleCropTransform())
                .into(mBinding.ivHeaderIconForPersonalCenter);
        String userName = TBSdkManager.getTBUserManager().getUserName();
        String accountManager = TextUtils.isEmpty(userName) ? TBSdkManager.getTBUserManager().getPhone() : userName;
        mBinding.tvAccountManagerValueForPersonalCenter.setText(accountManager);
        // Cleared first so the emptiness check below can tell whether the loop found a flagged
        // entry; it also blanks old text when login data or the list is missing.
        mBinding.tvReceiveAddressValueForPersonalCenter.setText("");
        TBUser loginData = TBSdkManager.getTBUserManager().getLoginData();
        if (loginData != null) {
            List<ShippingAddress> areaList = loginData.getAreaList();
            if (areaList != null && !areaList.isEmpty()) {
                for (ShippingAddress shippingAddress : areaList) {
                    // The first entry with flag 1 wins and the loop stops there, so later flagged
                    // entries are ignored.
                    if (shippingAddress.getFlag() == 1) {
                        String name = shippingAddress.getArea();
                        String area = name.replaceAll("/", "");
                        String receiveAddress = !TextUtils.isEmpty(shippingAddress.getAddr()) ?
                                area + shippingAddress.getAddr() : area;
                        mBinding.tvReceiveAddressValueForPersonalCenter.setText(receiveAddress);
                        break;
                    }
                }

                //若未设置默认地址，则取第一个地址
                if (TextUtils.isEmpty(mBinding.tvReceiveAddressValueForPersonalCenter.getText())) {
                    String name = areaList.get(0).getArea();
                    String area = name.replaceAll("/", "");
                    String receiveAddress = !TextUtils.isEmpty(areaList.get(0).getAddr()) ?
                            area + areaList.get(0).getAddr() : area;
                    mBinding.tvReceiveAddressValueForPersonalCenter.setText(receiveAddress);
                }
            }
        }
    }

    @Override
    protected void initListener() {
        mBinding.tvLoginOutBtnForPersonalCenter.setOnClickListener(this);
        mBinding.tvHeaderTextForPersonalCenter.setOnClickListener(this);
        mBinding.tvAccountManagerTextForPersonalCenter.setOnClickListener(this);
        mBinding.tvModifyPasswordTextForPersonalCenter.setOnClickListener(this);
        mBinding.tvReceiveAddressTextForPersonalCenter.setOnClickListener(this);
        mBinding.tvLoginOutBtnForPersonalCenter.setOnClickListener(this);
        mBinding.tvLogOutForPersonalCenter.setOnClickListener(this);
        // Only the file's absolute path goes to the view model; maxLength is not used here.
        uploadHelper.setGetFileSuccessListener(new UploadPhotoHelper.GetFileSuccessListener() {
            @Override
            public void getFileSuccess(File file, int maxLength) {
                vm.modifyAvator(file.getAbsolutePath());
            }
        });
        vm.getLoginOutResult().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isSuccess) {
                // Only a true result opens the login screen; false leaves this screen unchanged.
                if (isSuccess) {
                    startActivity(new Intent(getApplicationContext(), ActivityForLogin.class));
                }
            }
        });
        // Any emitted value shows the save-success toast; the string itself is not inspected.
        vm.getModifyAvatarResult().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String result) {
                playToast(R.string.mine_text_save_success);
            }
        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v == mBinding.tvLoginOutBtnForPersonalCenter) {
            // The popup gets loginOutListenter plus a title and a reminder text; logout only
            // happens if the user confirms through onSure.
            loginOutPop.initPopShow(loginOutListenter, new String[]{getResources().getString(R.string.mine_text_login_out), getResources().getString(R.string.mine_text_login_out_remind)});
        } else if (v == mBinding.tvHeaderTextForPersonalCenter) {
            uploadHelper.showPickDialog(0);
        } else if (v == mBinding.tvAccountManagerTextForPersonalCenter) {
            startActivity(new Intent(this, ActivityForAccountManager.class));
        } else if (v == mBinding.tvModifyPasswordTextForPersonalCenter) {
            Intent intent = new Intent(this, ActivityForResetPassword.class);
            intent.setAction("com.xg.roomba.user.ACTION_FOR_MODIFY_PASSWORD");
            startActivity(intent);
        } else if (v == mBinding.tvReceiveAddressTextForPersonalCenter) {
            startActivity(new Intent(this, ActivityForReceiveAddressList.class));
        } else if (v == mBinding.tvLogOutForPersonalCenter) {
            startActivity(new Intent(this, CancelAccountActivity.class));
        }
    }

    /**
     * Invoked by the popup on confirmation; vm.loginOut's outcome comes back through the
     * getLoginOutResult observer set up in initListener.
     */
    private BasePopWindow.OperationPopListener loginOutListenter = new BasePopWindow.OperationPopListener() {
        @Override
        public void onSure(Object... getInfo) {
            super.onSure(getInfo);
            vm.loginOut();
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Passed to the helper after super so its own fields go into the same bundle that
        // onRestoreInstanceState hands back.
        uploadHelper.onSaveInstanceState(outState);
    }

    @Override
    protected void onRestoreInstanceState(@NonNull Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        uploadHelper.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results of activities started with this activity as context arrive here, so the helper
        // only sees them if they are passed on.
        uploadHelper.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Permission requests made through this activity report back here, so the helper only
        // learns the outcome through this call.
        uploadHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);

    }
}
