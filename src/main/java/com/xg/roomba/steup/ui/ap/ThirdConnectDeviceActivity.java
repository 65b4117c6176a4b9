/*
 * Runs the device-connection step of setup. On resume it starts a 60-step countdown and asks the
 * view model to connect to the device address. It then opens FourSetDeviceWifiActivity with the
 * returned uid, or opens ThirdFailActivity when the uid is empty or the countdown goes negative.
 * Meanwhile three circles animate without end, and a self-reposting Handler rotates three dot
 * colours every 100 ms. The isNeedConnect flag decides whether onResume starts a connect attempt,
 * and each failure path sets it again.
 */
package com.xg.roomba.steup.ui.ap;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;

import androidx.lifecycle.Observer;

import com.velrivik.lib.common.base.BaseActivity;
import com.velrivik.lib.common.utils.ActivityManager;
import com.xg.roomba.cloud.entity.TBProduct;
import com.xg.roomba.steup.R;
import com.xg.roomba.steup.databinding.NetActivityConnectDeviceThirdBinding;
import com.xg.roomba.steup.utils.CommonUtil;
import com.xg.roomba.steup.utils.DeviceAddressUtils;
import com.xg.roomba.steup.viewmodel.ThirdConnectDeviceActivityViewModel;

public class ThirdConnectDeviceActivity extends BaseActivity<ThirdConnectDeviceActivityViewModel, NetActivityConnectDeviceThirdBinding> {

    /**
     * Read from the "product" extra in initData and passed on in every outgoing intent; its
     * product code is also sent with the connect request.
     */
    private TBProduct mTBProduct;//产品资料

    /**
     * Starts true so the first onResume connects; onResume clears it and both failure paths set it
     * again, so only a resume after a failure retries.
     */
    private boolean isNeedConnect = true; //是否需要重新连接，如果打开app就判断true

    @Override
    protected int getLayoutId() {
        return R.layout.net_activity_connect_device_third;
    }

    @Override
    protected void initUi() {
        setEnableFlingBack(false);
        setTitle(getString(R.string.net_phone_device_connect));
        setTitleTextColor(getResources().getColor(R.color.color_333333));
        setTitleBg(R.drawable.bg_nav);
        setLeftText(getString(R.string.net_cancel));
        setLeftTextColor(getResources().getColor(R.color.color_565656));
        setCenterBg(R.color.white);
        //启动圆圈旋转动画
        initAnimator();
        // Starts the dot colour loop with message what 0; from then on the handler reposts itself.
        myHandler.sendEmptyMessageDelayed(countDown, 100);
    }

    @Override
    protected void initData() {
        Bundle bundle = getIntent().getExtras();
        // Precondition: the launching intent must carry extras with a "product" TBProduct; with no
        // extras the bundle is null and this line throws.
        mTBProduct = (TBProduct) bundle.getSerializable("product");
    }

    @Override
    protected void initListener() {

        vm.getConnectState().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String uid) {
                // Runs before the branch, so bindProcessToNetwork is called with null on both
                // success and failure.
                CommonUtil.bindProcessToNetwork(ThirdConnectDeviceActivity.this, null);
                // TextUtils.isEmpty treats null and "" alike, so either value opens the failure
                // screen.
                if (!TextUtils.isEmpty(uid)) {
                    vm.cancelCountdown();//取消倒计时
                    Intent intent = new Intent(ThirdConnectDeviceActivity.this, FourSetDeviceWifiActivity.class);
                    intent.putExtra("uid", uid);
                    intent.putExtra("product", mTBProduct);
                    startActivity(intent);
                } else {
                    isNeedConnect = true;//重连标志位功能
                    Intent intent = new Intent(ThirdConnectDeviceActivity.this, ThirdFailActivity.class);
                    intent.putExtra("product", mTBProduct);
                    startActivity(intent);
                }
            }
        });

        vm.getTimekeeping().observe(this, new Observer<Long>() {
            @Override
            public void onChanged(Long time) {
                // A countdown value of 0 is still shown as text; any value below 0 is treated as
                // expiry and opens the failure screen.
                if (time >= 0) {
                    //时间倒计时
                    mBinding.tvCountdownSecond.setText(time.toString());
                } else {
                    //重连标志位功能
                    isNeedConnect = true;
                    Intent intent = new Intent(ThirdConnectDeviceActivity.this, ThirdFailActivity.class);
                    intent.putExtra("product", mTBProduct);
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // After the default back handling, also asks ActivityManager to close
        // SecondConnectWifiActivity.
        ActivityManager.getManager().CloseActivity(SecondConnectWifiActivity.class);//消除第二个page
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clearing the flag before the calls means a later resume with no failure in between does
        // not reconnect or restart the 60 countdown.
        if (isNeedConnect) {
            isNeedConnect = false;
            //倒数60秒
            vm.countdown(60);
            //连接到设备
            vm.connectDevice(DeviceAddressUtils.getIP(ThirdConnectDeviceActivity.this), 10086, mTBProduct.getProductCode());
        }
    }

    //取消倒计时和圆点动画消息
    @Override
    protected void onDestroy() {
        vm.cancelCountdown();//取消倒计时
        // Removes every pending message; without it the dot loop would keep reposting and touching
        // the binding after destroy.
        myHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    //三个圆圈的旋转、缩放和透明度动画同时播放
    private void initAnimator() {
        // Rotates from 0 to -359 degrees, so the circle turns counter-clockwise about once per
        // 7000 ms, repeating without end.
        ObjectAnimator circle1Translate = ObjectAnimator.ofFloat(
                mBinding.netCircle1, "rotation", 0f, -359f);
        circle1Translate.setRepeatCount(Animation.INFINITE);
        circle1Translate.setDuration(7000);
        // circle2 pulses its scale 1.0 to 1.1 and back in 2000 ms, while its alpha goes 0 to 1 to
        // 0 over the same time, so it grows as it appears and shrinks as it fades.
        ObjectAnimator circle2Scalex = ObjectAnimator.ofFloat(
                mBinding.netCircle2, "scaleX", 1.0f, 1.1f, 1.0f);
        circle2Scalex.setRepeatCount(Animation.INFINITE);
        circle2Scalex.setDuration(2000);

        ObjectAnimator circle2Scaley = ObjectAnimator.ofFloat(
                mBinding.netCircle2, "scaleY", 1.0f, 1.1f, 1.0f);
        circle2Scaley.setRepeatCount(Animation.INFINITE);
        circle2Scaley.setDuration(2000);

        ObjectAnimator circle2Alpha = ObjectAnimator.ofFloat(
                mBinding.netCircle2, "alpha", 0f, 1f, 0f);
        circle2Alpha.setRepeatCount(Animation.INFINITE);
        circle2Alpha.setDuration(2000);

        ObjectAnimator circle2Translate = ObjectAnimator.ofFloat(
                mBinding.netCircle2, "rotation", 0f, -359f);
        circle2Translate.setDuration(7000);
        circle2Translate.setRepeatCount(Animation.INFINITE);

        // circle3 uses the same 2000 ms pulse but grows to 1.2, so it swells further than circle2.
        ObjectAnimator circle3Scalex = ObjectAnimator.ofFloat(
                mBinding.netCircle3, "scaleX", 1.0f, 1.2f, 1.0f);
        circle3Scalex.setRepeatCount(Animation.INFINITE);
        circle3Scalex.setDuration(2000);

        ObjectAnimator circle3Scaley = ObjectAnimator.ofFloat(
                mBinding.netCircle3, "scaleY", 1.0f, 1.2f, 1.0f);
        circle3Scaley.setDuration(2000);
        circle3Scaley.setRepeatCount(Animation.INFINITE);

        ObjectAnimator circle3Alpha = ObjectAnimator.ofFloat(
                mBinding.netCircle3, "alpha", 0f, 1f, 0f);
        circle3Alpha.setRepeatCount(Animation.INFINITE);
        circle3Alpha.setDuration(2000);

        ObjectAnimator circle3Circle3Translate = ObjectAnimator.ofFloat(
                mBinding.netCircle3, "rotation", 0f, -359f);
        circle3Circle3Translate.setDuration(7000);
        circle3Circle3Translate.setRepeatCount(Animation.INFINITE);

        AnimatorSet set = new AnimatorSet();
        //动画集合播放
        set.play(circle1Translate).with(circle2Scalex)
                .with(circle2Scaley).with(circle2Alpha)
                .with(circle2Translate).with(circle3Scalex)
                .with(circle3Scaley).with(circle3Alpha).with(circle3Circle3Translate);
        // Set on the AnimatorSet, the linear interpolator applies to every child, so rotation
        // speed stays constant instead of easing at the start of each loop.
        set.setInterpolator(new LinearInterpolator());
        set.start();
    }

    /**
     * Only seeds the first message's what; each later tick carries its own incremented count in
     * the message.
     */
    private int countDown = 0;
    private Handler myHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            //每100毫秒轮换三个圆点的颜色
            if (msg.what % 3 == 0) {
                // Example: what 0 gives dot1 color_ef262a, dot2 color_1fef262a and dot3
                // color_7fef262a; what 1 moves color_ef262a to dot2, what 2 moves it to dot3, and
                // 3 wraps back to the first case.
                mBinding.netDot1.setTextColor(getResources().getColor(R.color.color_ef262a));
                mBinding.netDot2.setTextColor(getResources().getColor(R.color.color_1fef262a));
                mBinding.netDot3.setTextColor(getResources().getColor(R.color.color_7fef262a));
            } else if (msg.what % 3 == 1) {
                mBinding.netDot1.setTextColor(getResources().getColor(R.color.color_7fef262a));
                mBinding.netDot2.setTextColor(getResources().getColor(R.color.color_ef262a));
                mBinding.netDot3.setTextColor(getResources().getColor(R.color.color_1fef262a));
            } else {
                mBinding.netDot1.setTextColor(getResources().getColor(R.color.color_1fef262a));
                mBinding.netDot2.setTextColor(getResources().getColor(R.color.color_7fef262a));
                mBinding.netDot3.setTextColor(getResources().getColor(R.color.color_ef262a));
            }
            // Posts the next tick 100 ms later with what one higher, which keeps the loop going
            // until onDestroy removes it.
            myHandler.sendEmptyMessageDelayed(++msg.what, 100);
            return false;
        }
    });


}
