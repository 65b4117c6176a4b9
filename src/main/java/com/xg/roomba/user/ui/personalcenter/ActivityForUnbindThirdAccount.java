/*
 * Confirms unbinding one third-party login from the account. initData reads a ThirdUserInfo from
 * the "third_user_info" extra, and initUi uses its type to choose the title, logo and reminder
 * text. The unbind button passes that info to the view model. A true result sets result code 100
 * and navigates back.
 */
package com.xg.roomba.user.ui.personalcenter;

import android.content.Intent;
import android.view.View;

import androidx.lifecycle.Observer;

import com.velrivik.lib.common.base.BaseActivity;
import com.xg.roomba.cloud.entity.ThirdUserInfo;
import com.xg.roomba.user.R;
import com.xg.roomba.user.databinding.ActivityForUnbindThirdAccountBinding;
import com.xg.roomba.user.viewmodel.personalcenter.UnbindThirdViewModel;

/**
 * @about：第三方账号解绑
 */
public class ActivityForUnbindThirdAccount extends BaseActivity<UnbindThirdViewModel, com.xg.roomba.user.databinding.ActivityForUnbindThirdAccountBinding> {

    private ThirdUserInfo mThirdUserInfo;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_for_unbind_third_account;
    }

    @Override
    protected void initData() {
        // The caller must supply extras with this parcelable, because both the dereference here
        // and initUi's getType call assume it exists.
        mThirdUserInfo = getIntent().getExtras().getParcelable("third_user_info");
    }

    @Override
    protected void initUi() {
        setLeftImage(R.drawable.icon_back);
        setStatusBarBg(R.color.white);
        setTitleBg(R.color.white);

        // 1: QQ, 2: 微信, 3: 微博
        switch (mThirdUserInfo.getType()){
            case 1:
                setTitle(R.string.mine_text_unbind_qq);
                mBinding.ivPlatformLogoForUnbindPlatform.setImageResource(R.drawable.logo_qq);
                mBinding.tvUnbindRemindForUnbindPlatform.setText(R.string.mine_text_unbind_qq_remind);
                break;
            case 2:
                setTitle(R.string.mine_text_unbind_wechat);
                mBinding.ivPlatformLogoForUnbindPlatform.setImageResource(R.drawable.logo_wechat);
                mBinding.tvUnbindRemindForUnbindPlatform.setText(R.string.mine_text_unbind_wechat_remind);
                break;
            case 3:
                setTitle(R.string.mine_text_unbind_weibo);
                mBinding.ivPlatformLogoForUnbindPlatform.setImageResource(R.drawable.logo_weibo);
                mBinding.tvUnbindRemindForUnbindPlatform.setText(R.string.mine_text_unbind_weibo_remind);
                break;
            // Any other type leaves the title, logo and reminder as the layout defines them.
            default:
        }
    }

    @Override
    protected void initListener() {
        mBinding.tvUnbindBtnForUnbindPlatform.setOnClickListener(this);
        vm.getThirdUnbindResult().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (aBoolean){
                    // The result code is the custom value 100 and not RESULT_OK, so the caller
                    // must check for 100 to detect a successful unbind.
                    setResult(100,new Intent());
                    onBackPressed();
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        // The view is matched by id here, while the other screens compare view references.
        if (view.getId() == R.id.tv_unbind_btn_for_unbind_platform) {
            vm.thirdUnbind(mThirdUserInfo);
        }
    }
}
