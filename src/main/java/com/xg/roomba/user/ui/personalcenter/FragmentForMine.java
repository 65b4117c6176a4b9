/*
 * Shows the "mine" tab: the user's avatar, name and phone from TBSdkManager's user manager, plus
 * entries that open other screens. The fragment registers with EventBus in initData and
 * unregisters in onDestroy. One subscriber re-runs setUserInfo when user info changes. Another
 * swaps the message icon when the unread-message event arrives. onClick sends each tapped view to
 * its destination, mostly through RouterRuler.
 */
package com.xg.roomba.user.ui.personalcenter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.velrivik.lib.common.arouter.RouterRuler;
import com.velrivik.lib.common.base.BaseFragment;
import com.velrivik.lib.common.base.BaseViewModel;
import com.xg.roomba.cloud.api.impl.TBSdkManager;
import com.xg.roomba.cloud.entity.XgEvent;
import com.xg.roomba.user.R;
import com.xg.roomba.user.databinding.FragmentForMineBinding;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @about：我的界面
 */
public class FragmentForMine extends BaseFragment<BaseViewModel, com.xg.roomba.user.databinding.FragmentForMineBinding> {

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_for_mine;
    }

    @Override
    protected void initData() {
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initUi() {
        setUserInfo();
    }

    /**
     * Both subscriber methods receive every XgEvent, so each one filters by the action string.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateUserInfo(XgEvent xgEvent) {
        if (xgEvent.getAction().equals("com.xg.roomba.cloud.TAG_FOR_UPDATE_USER_INFO")) {
            //更新用户信息
            setUserInfo();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshRightIcon(XgEvent xgEvent) {
        if ("com.xg.roomba.cloud.TAG_FOR_MESSAGE_UNREAD_MESSAGE".equals(xgEvent.getAction())) {
            // An integer argument of 0 selects the red reminder drawable; any other value selects
            // the plain one.
            if (xgEvent.getIntArg() == 0) {
                mBinding.ivMessageIconForMine.setBackgroundResource(R.drawable.nav_remind_red);
            } else {
                mBinding.ivMessageIconForMine.setBackgroundResource(R.drawable.nav_remind);
            }
        }
    }

    /**
     * Called from initUi and again on each user-info update event, so it always reads fresh values
     * from the user manager.
     */
    private void setUserInfo() {
        //设置用户头像
        Glide.with(this).load(TBSdkManager.getTBUserManager().getHeadImgUrl())
                .apply(RequestOptions.errorOf(R.drawable.ico_default_header))
                .apply(RequestOptions.placeholderOf(R.drawable.ico_default_header))
                .apply(RequestOptions.circleCropTransform()).into(mBinding.ivUserHeaderIconForMine);
        String userName = TBSdkManager.getTBUserManager().getUserName();
        // With no nickname set, the name line falls back to the phone number, so the same number
        // may show on both lines.
        if (TextUtils.isEmpty(userName)) {
            userName = TBSdkManager.getTBUserManager().getPhone();
        }
        mBinding.tvUserNameForMine.setText(userName);
        mBinding.tvUserPhoneForMine.setText(TBSdkManager.getTBUserManager().getPhone());
    }

    @Override
    protected void initListener() {
        mBinding.ivMessageIconForMine.setOnClickListener(this);
        mBinding.ivUserHeaderIconForMine.setOnClickListener(this);
        mBinding.tvDeviceShareContainerForMine.setOnClickListener(this);
        mBinding.tvVirtualExperienceContainerForMine.setOnClickListener(this);
        mBinding.tvJoinUpVoiceContainerForMine.setOnClickListener(this);
        mBinding.tvUseGuideContainerForMine.setOnClickListener(this);
        mBinding.tvAboutContainerForMine.setOnClickListener(this);
        // The background item view opens the About screen, the same as the About entry.
        mBinding.viewItemBg.setOnClickListener(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        if (view == mBinding.ivMessageIconForMine) {
            //进入消息中心界面
            RouterRuler.getInstance().startMessageCenterActivity(getActivity());
        } else if (view == mBinding.ivUserHeaderIconForMine) {
            // The personal center is opened with a direct intent, while the other destinations go
            // through RouterRuler.
            startActivity(new Intent(getActivity(), ActivityForPersonalCenter.class));
        } else if (view == mBinding.tvDeviceShareContainerForMine) {
            //跳转到设备共享列表界面
            RouterRuler.getInstance().startDeviceShareHomeActivity(getActivity());
        } else if (view == mBinding.tvVirtualExperienceContainerForMine) {
            //进入到虚拟体验列表界面
            RouterRuler.getInstance().startVirtualExperienceHomeActivity(getActivity());
        } else if (view == mBinding.tvJoinUpVoiceContainerForMine) {
            //跳转到语音接入界面
            RouterRuler.getInstance().startActivity(getContext(),"/setting/ui/VoiceAccessGuideActivity",null,false);
        } else if (view == mBinding.tvUseGuideContainerForMine) {
            // The use guide entry opens the add-device flow with the argument 1.
            RouterRuler.getInstance().startAddDeviceActivity(getContext(), 1);
        } else if (view == mBinding.tvAboutContainerForMine || view == mBinding.viewItemBg) {
            //进入到关于界面
            RouterRuler.getInstance().startAboutActivity(getActivity());
        }
    }
}
