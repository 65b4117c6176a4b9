/*
 * Shows the signed-in user's phone, user name, email and third-party account bindings, and routes
 * each row tap to a rebind, set-name, bind or unbind screen. Account fields are read straight from
 * TBSdkManager in setUserInfo, at UI setup and again whenever an EventBus user-info update event
 * arrives. Third-party bindings come from the view model's LiveData list and are cached in the QQ,
 * WECHAT and SINAWEIBO fields, which onClick reads to choose between binding and unbinding. Either
 * a bind result or a successful return from the unbind screen triggers a fresh updateThirdUserInfo
 * load.
 */
package com.xg.roomba.user.ui.personalcenter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.Observer;

import com.velrivik.lib.common.BaseApplication;
import com.velrivik.lib.common.base.BaseActivity;
import com.velrivik.lib.common.utils.AppUtils;
import com.velrivik.lib.common.utils.SingleToast;
import com.xg.roomba.cloud.api.impl.TBSdkManager;
import com.xg.roomba.cloud.entity.ThirdUserInfo;
import com.xg.roomba.cloud.entity.XgEvent;
import com.xg.roomba.user.R;
import com.xg.roomba.user.databinding.ActivityForAccountManagerBinding;
import com.xg.roomba.user.viewmodel.personalcenter.ActivityForAccountManagerViewModel;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 账号绑定 与 管理
 */
public class ActivityForAccountManager extends BaseActivity<ActivityForAccountManagerViewModel, ActivityForAccountManagerBinding> {
    /**
     * Each field holds the latest bound account of one type, or null when that type is not bound;
     * onClick reads it to decide between the unbind screen and a new bind.
     */
    private ThirdUserInfo QQ;
    private ThirdUserInfo WECHAT;
    private ThirdUserInfo SINAWEIBO;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_for_account_manager;
    }

    @Override
    protected void initData() {
        // Registration here is paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
        vm.updateThirdUserInfo();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updataUserInfo(XgEvent xgEvent) {
        // Only the user-info update action refreshes the rows; every other XgEvent is ignored.
        if (xgEvent.getAction().equals("com.xg.roomba.cloud.TAG_FOR_UPDATE_USER_INFO")) {
            setUserInfo();
        }
    }

    @Override
    protected void initUi() {
        setLeftImage(R.drawable.icon_back);
        setStatusBarBg(R.color.white);
        setTitleBg(R.color.white);
        setTitle(R.string.mine_text_account_manager);
        setUserInfo();
    }

    /**
     * Re-reads the user fields from the SDK each time, so it can be called repeatedly after
     * updates.
     */
    private void setUserInfo() {
        String phone = TBSdkManager.getTBUserManager().getPhone();
        if (TextUtils.isEmpty(phone)) {
            phone = "";
        }
        mBinding.tvPhoneValueForAccountManager.setText(phone);
        String userName = TBSdkManager.getTBUserManager().getUserName();
        // When a user name exists, the row shows it, is marked selected and its container is
        // disabled so it can't be tapped to set a name again; otherwise the row falls back to the
        // phone number, or empty text when there is none.
        if (!TextUtils.isEmpty(userName)) {
            mBinding.tvUserNameValueForAccountManager.setSelected(true);
            mBinding.vUserNameContainerForAccountManager.setEnabled(false);
            phone = userName;
        }
        mBinding.tvUserNameValueForAccountManager.setText(phone);
        String email = TBSdkManager.getTBUserManager().getEmail();
        String emailValue;
        // An empty or null email shows the not-bound string instead.
        if (TextUtils.isEmpty(email)) {
            emailValue = getResources().getString(R.string.mine_text_not_bind);
        } else {
            emailValue = email;
        }
        mBinding.tvEmailValueForAccountManager.setText(emailValue);
    }

    @Override
    protected void initListener() {
        mBinding.vPhoneContainerForAccountManager.setOnClickListener(this);
        mBinding.vUserNameContainerForAccountManager.setOnClickListener(this);
        mBinding.vEmailContainerForAccountManager.setOnClickListener(this);
        mBinding.vWechatContainerForAccountManager.setOnClickListener(this);
        mBinding.vQqContainerForAccountManager.setOnClickListener(this);
        mBinding.vWeiboContainerForAccountManager.setOnClickListener(this);
        vm.getThirdUserInfos().observe(this, new Observer<List<ThirdUserInfo>>() {
            @Override
            public void onChanged(List<ThirdUserInfo> thirdUserInfos) {
                // Resetting labels and fields before each scan clears any account missing from the
                // new list; for example, a list holding only a type 2 entry leaves QQ and Weibo
                // showing not bound and their fields null.
                mBinding.tvQqValueForAccountManager.setText(getResources().getString(R.string.mine_text_not_bind));
                mBinding.tvWechatValueForAccountManager.setText(getResources().getString(R.string.mine_text_not_bind));
                mBinding.tvWeiboValueForAccountManager.setText(getResources().getString(R.string.mine_text_not_bind));
                QQ = null;
                WECHAT = null;
                SINAWEIBO = null;
                // type: 1 = QQ, 2 = WeChat, 3 = Sina Weibo
                for (ThirdUserInfo info : thirdUserInfos) {
                    if (info.getType() == 1) {
                        QQ = info;
                    } else if (info.getType() == 2) {
                        WECHAT = info;
                    } else if (info.getType() == 3) {
                        SINAWEIBO = info;
                    }
                }
                // A bound account with an empty name keeps the not-bound label, but its field is
                // set, so tapping it still opens the unbind screen.
                if (null != QQ && !TextUtils.isEmpty(QQ.getThirdName())) {
                    mBinding.tvQqValueForAccountManager.setText(QQ.getThirdName());
                }
                if (null != WECHAT && !TextUtils.isEmpty(WECHAT.getThirdName())) {
                    mBinding.tvWechatValueForAccountManager.setText(WECHAT.getThirdName());
                }
                if (null != SINAWEIBO && !TextUtils.isEmpty(SINAWEIBO.getThirdName())) {
                    mBinding.tvWeiboValueForAccountManager.setText(SINAWEIBO.getThirdName());
                }
            }
        });
        vm.getThirdUindResult().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean result) {
                // Reloads the list so a newly bound account shows its name without leaving the
                // screen; the Boolean value itself is not checked.
                vm.updateThirdUserInfo();
                SingleToast.show(ActivityForAccountManager.this, getString(R.string.user_bind_success));
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops EventBus from delivering events to this activity after it is
        // destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        if (view == mBinding.vPhoneContainerForAccountManager) {
            startActivity(new Intent(this, ActivityForRebindPhone.class));
        } else if (view == mBinding.vUserNameContainerForAccountManager) {
            startActivity(new Intent(this, ActivityForSetUserName.class));
        } else if (view == mBinding.vEmailContainerForAccountManager) {
            Intent intent = new Intent(this, ActivityForRebindEmail.class);
            // With no email yet the screen opens in bind mode, otherwise in rebind mode.
            if (TextUtils.isEmpty(TBSdkManager.getTBUserManager().getEmail())) {
                intent.setAction("com.xg.roomba.user.ACTION_FOR_BIND_EMAIL");
            } else {
                intent.setAction("com.xg.roomba.user.ACTION_FOR_REBIND_EMAIL");
            }
            startActivity(intent);
        } else if (view == mBinding.vWechatContainerForAccountManager) {
            // The bound account is passed as the "third_user_info" extra, and request code 100 is
            // matched in onActivityResult.
            if (null != WECHAT) {
                Intent intent = new Intent(this, ActivityForUnbindThirdAccount.class);
                intent.putExtra("third_user_info", WECHAT);
                startActivityForResult(intent, 100);
            } else {
                // Only the WeChat path checks that the app is installed; if it is missing, a toast
                // is shown and no bind is started.
                if (!AppUtils.isWeixinAvilible(BaseApplication.getApp())) {
                    SingleToast.show(this,"您尚未安装微信");
                    return;
                }
                // The number passed to thirdBind is the same type code used when sorting the list.
                vm.thirdBind(this, 2);
            }
        } else if (view == mBinding.vQqContainerForAccountManager) {
            if (null != QQ) {
                Intent intent = new Intent(this, ActivityForUnbindThirdAccount.class);
                intent.putExtra("third_user_info", QQ);
                startActivityForResult(intent, 100);
            } else {
                vm.thirdBind(this, 1);
            }
        } else if (view == mBinding.vWeiboContainerForAccountManager) {
            if (null != SINAWEIBO) {
                Intent intent = new Intent(this, ActivityForUnbindThirdAccount.class);
                intent.putExtra("third_user_info", SINAWEIBO);
                startActivityForResult(intent, 100);
            } else {
                vm.thirdBind(this, 3);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The list is reloaded only when request and result codes are both 100; any other result,
        // such as a cancelled screen, leaves the cached accounts unchanged.
        if (requestCode == 100 && resultCode == 100) {
            vm.updateThirdUserInfo();
        }
    }
}
