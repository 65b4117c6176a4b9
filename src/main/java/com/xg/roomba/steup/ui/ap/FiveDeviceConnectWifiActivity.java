/*
 * Waits for the phone to rejoin a Wi-Fi network after setup, then binds the device and moves to
 * the success or failure screen. A broadcast receiver watches Wi-Fi state; the first connected
 * event with an SSID and a nonzero IP sets isBinding and schedules mWaitConnectWifiRunnable three
 * seconds later. That runnable unregisters the receiver, restarts the view model's countdown at 60
 * and calls bindDevice with the product code and uid from the intent. The view model's bind
 * result, its other-string channel and its countdown then drive navigation, while a handler loop
 * and an animator set run the waiting animation.
 */
package com.xg.roomba.steup.ui.ap;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.animation.LinearInterpolator;

import androidx.lifecycle.Observer;

import com.velrivik.lib.common.base.BaseActivity;
import com.velrivik.lib.common.utils.ActivityManager;
import com.velrivik.lib.common.utils.NetWorkUtil;
import com.xg.roomba.cloud.entity.TBProduct;
import com.xg.roomba.steup.R;
import com.xg.roomba.steup.databinding.NetActivityDeviceConnectWifiFiveBinding;
import com.xg.roomba.steup.viewmodel.FiveDeviceConnectWifiActivityViewModel;

/**
 * 设备连接wifi中页面（5）
 */
public class FiveDeviceConnectWifiActivity extends BaseActivity<FiveDeviceConnectWifiActivityViewModel, NetActivityDeviceConnectWifiFiveBinding> {
    /**
     * Obtained from the application context in initData; the receiver reads the current
     * connection's SSID and IP through it.
     */
    private WifiManager mWifiManager;
    private IntentFilter mIntentFilter = new IntentFilter();
    /**
     * Registered in initListener; removeReceiver unregisters it and sets it to null.
     */
    private BroadcastReceiver mReceiver;

    private TBProduct mTBProduct;
    private String mUid;
    /**
     * Keeps repeated connected broadcasts from scheduling the bind more than once; cleared when a
     * bind result arrives.
     */
    private boolean isBinding = false;
    /**
     * Only the first message id of the dot loop; the handler advances the message's own what field
     * and never writes back here.
     */
    private int countDown = 0;
    /**
     * Self-reposting loop that recolours three dots every 100 ms. what % 3 decides which dot gets
     * the full red, so what = 0, 1, 2, 3 highlights dot 1, 2, 3, then 1 again. It stops only when
     * onDestroy clears the handler's queue.
     */
    private Handler myHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            if (message.what % 3 == 0) {
                mBinding.netDot1.setTextColor(getResources().getColor(R.color.color_ef262a));
                mBinding.netDot2.setTextColor(getResources().getColor(R.color.color_1fef262a));
                mBinding.netDot3.setTextColor(getResources().getColor(R.color.color_7fef262a));
            } else if (message.what % 3 == 1) {
                mBinding.netDot1.setTextColor(getResources().getColor(R.color.color_7fef262a));
                mBinding.netDot2.setTextColor(getResources().getColor(R.color.color_ef262a));
                mBinding.netDot3.setTextColor(getResources().getColor(R.color.color_1fef262a));
            } else {
                mBinding.netDot1.setTextColor(getResources().getColor(R.color.color_1fef262a));
                mBinding.netDot2.setTextColor(getResources().getColor(R.color.color_7fef262a));
                mBinding.netDot3.setTextColor(getResources().getColor(R.color.color_ef262a));
            }
            // Pre-increment, so the reposted message carries the next phase.
            myHandler.sendEmptyMessageDelayed(++message.what, 100);
            return false;
        }
    });

    @Override
    protected int getLayoutId() {
        return R.layout.net_activity_device_connect_wifi_five;
    }

    @Override
    protected void initUi() {
        setEnableFlingBack(false);
        setTitle(getString(R.string.net_build_connect));
        setTitleTextColor(getResources().getColor(R.color.color_333333));
        setTitleBg(R.drawable.bg_nav);
        setLeftText(getString(R.string.net_cancel));
        setLeftTextColor(getResources().getColor(R.color.color_565656));
        setCenterBg(R.color.white);

        initAnimator();
        myHandler.sendEmptyMessageDelayed(countDown, 100);
    }

    @Override
    protected void initData() {
        Bundle bundle = getIntent().getExtras();
        mTBProduct = (TBProduct) bundle.getSerializable("product");
        // Device id from the previous step, used for binding and passed on to the success screen.
        mUid = bundle.getString("uid");
        mWifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);

        mBinding.textConnecting.setText(getString(R.string.net_wait_auto_connect_wifi));
        // The first countdown of 60 covers the wait for Wi-Fi; the runnable starts a fresh one for
        // the bind step.
        vm.countdown(60);

    }

    @Override
    protected void initListener() {

        mIntentFilter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);//wifi连接上与否
        mIntentFilter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);//wifi打开与否
        mIntentFilter.addAction(WifiManager.SUPPLICANT_CONNECTION_CHANGE_ACTION);

        mReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Only network-state changes are handled; the other two registered actions arrive
                // here but are ignored.
                if (intent.getAction().equals(WifiManager.NETWORK_STATE_CHANGED_ACTION)) {
                    NetworkInfo networkInfo = intent.getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO);
                    WifiInfo wifiInfo = mWifiManager.getConnectionInfo();
                    Log.i("NetworkInfo", "onReceive: " + networkInfo);
                    Log.i("WifiInfo", "onReceive: " + wifiInfo);
                    // The broadcast must report a connection, and the current connection info must
                    // show an SSID and a nonzero IP, since getIpAddress returns 0 while no address
                    // is held.
                    if (networkInfo.isConnected() && wifiInfo.getSSID() != null && wifiInfo.getIpAddress() != 0 && !isBinding) {
                        isBinding = true;
                        mHandler.postDelayed(mWaitConnectWifiRunnable,3000);
                    }
                }
            }
        };
        registerReceiver(mReceiver, mIntentFilter);

        vm.getBindDeviceState().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean bindResult) {
                // Either result ends the attempt: the guard is cleared and the countdown stopped,
                // so the countdown's expiry cannot open the failure screen a second time.
                isBinding = false;
                vm.cancelCountdown();
                if (bindResult) {//绑定成功
                    Intent intent = new Intent(FiveDeviceConnectWifiActivity.this, SixConnectBindActivity.class);
                    intent.putExtra("uid", mUid);
                    intent.putExtra("product", mTBProduct);
                    startActivity(intent);
                } else {//绑定失败
                    Intent intent = new Intent(FiveDeviceConnectWifiActivity.this, FiveFailActivity.class);
                    intent.putExtra("product", mTBProduct);
                    startActivity(intent);
                }
            }
        });
        // Any string from this channel stops the countdown and is passed to the failure screen
        // under "bind_user".
        vm.getOther().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                vm.cancelCountdown();
                Intent intent = new Intent(FiveDeviceConnectWifiActivity.this, FiveFailActivity.class);
                intent.putExtra("bind_user", s);
                intent.putExtra("product", mTBProduct);
                startActivity(intent);
            }
        });
        vm.getTimekeeping().observe(this,new Observer<Long>(){
            @Override
            public void onChanged(Long timekeeping) {
                // Values of zero or more are shown as the remaining count; a negative value marks
                // expiry and opens the failure screen with the product.
                if (timekeeping >= 0){
                    mBinding.tvCountdownSecond.setText(timekeeping.toString());
                }else{
                    Intent intent = new Intent(FiveDeviceConnectWifiActivity.this,FiveFailActivity.class);
                    intent.putExtra("product", mTBProduct);
                    startActivity(intent);
                }
            }
        });
    }

    private Runnable mWaitConnectWifiRunnable = new Runnable() {
        @Override
        public void run() {
            mHandler.removeCallbacksAndMessages(mWaitConnectWifiRunnable);
            mBinding.textConnecting.setText(R.string.net_wifi_connected_add_device);
            // The countdown restarts for the bind step, and the receiver is removed so later Wi-Fi
            // events do nothing.
            vm.countdown(60);
            removeReceiver();
            vm.bindDevice(mTBProduct.getProductCode(), mUid, getString(R.string.net_xg_device_name), NetWorkUtil.getLocations(FiveDeviceConnectWifiActivity.this));
        }
    };

    /**
     * The null check lets both the runnable and onDestroy call this; unregistering a receiver that
     * is no longer registered throws IllegalArgumentException.
     */
    private void removeReceiver() {
        if (mReceiver != null) {
            unregisterReceiver(mReceiver);
            mReceiver = null;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The earlier setup screens are closed too, so going back from here does not land on any
        // of them.
        ActivityManager.getManager().CloseActivity(FourSetDeviceWifiActivity.class);
        ActivityManager.getManager().CloseActivity(ThirdConnectDeviceActivity.class);
        ActivityManager.getManager().CloseActivity(SecondConnectWifiActivity.class);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Ends the dot loop; otherwise the handler would keep reposting and recolouring views
        // after destruction.
        myHandler.removeCallbacksAndMessages(null);
        vm.release();
        removeReceiver();
    }

    /**
     * Circle 1 turns once every 7 s; circles 2 and 3 turn at the same rate while pulsing to 1.1x
     * and 1.2x scale and fading in and out every 2 s, all repeating without end.
     */
    private void initAnimator() {
        ObjectAnimator objectAnimator1 = ObjectAnimator.ofFloat(mBinding.netCircle1, "rotation", 0, -359);
        objectAnimator1.setRepeatCount(ValueAnimator.INFINITE);
        objectAnimator1.setDuration(7000);

        ObjectAnimator objectAnimator2_1 = ObjectAnimator.ofFloat(mBinding.netCircle2, "scaleX", 1, 1.1f, 1);
        objectAnimator2_1.setRepeatCount(ValueAnimator.INFINITE);
        objectAnimator2_1.setDuration(2000);
        ObjectAnimator objectAnimator2_2 = ObjectAnimator.ofFloat(mBinding.netCircle2, "scaleY", 1, 1.1f, 1);
        objectAnimator2_2.setRepeatCount(ValueAnimator.INFINITE);
        objectAnimator2_2.setDuration(2000);
        ObjectAnimator objectAnimator2_3 = ObjectAnimator.ofFloat(mBinding.netCircle2, "alpha", 0, 1, 0);
        objectAnimator2_3.setRepeatCount(ValueAnimator.INFINITE);
        objectAnimator2_3.setDuration(2000);
        ObjectAnimator objectAnimator2_4 = ObjectAnimator.ofFloat(mBinding.netCircle2, "rotation", 0, -359);
        objectAnimator2_4.setDuration(7000);
        objectAnimator2_4.setRepeatCount(ValueAnimator.INFINITE);

        ObjectAnimator objectAnimator3_1 = ObjectAnimator.ofFloat(mBinding.netCircle3, "scaleX", 1, 1.2f, 1);
        objectAnimator3_1.setRepeatCount(ValueAnimator.INFINITE);
        objectAnimator3_1.setDuration(2000);
        ObjectAnimator objectAnimator3_2 = ObjectAnimator.ofFloat(mBinding.netCircle3, "scaleY", 1, 1.2f, 1);
        objectAnimator3_2.setDuration(2000);
        objectAnimator3_2.setRepeatCount(ValueAnimator.INFINITE);
        ObjectAnimator objectAnimator3_3 = ObjectAnimator.ofFloat(mBinding.netCircle3, "alpha", 0, 1, 0);
        objectAnimator3_3.setRepeatCount(ValueAnimator.INFINITE);
        objectAnimator3_3.setDuration(2000);
        ObjectAnimator objectAnimator3_4 = ObjectAnimator.ofFloat(mBinding.netCircle3, "rotation", 0, -359);
        objectAnimator3_4.setDuration(7000);
        objectAnimator3_4.setRepeatCount(ValueAnimator.INFINITE);

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(objectAnimator1).with(objectAnimator2_1).with(objectAnimator2_2).with(objectAnimator2_3).with(objectAnimator2_4).with(objectAnimator3_1)
                .with(objectAnimator3_2).with(objectAnimator3_3).with(objectAnimator3_4);
        // An interpolator set on an AnimatorSet is applied to every child animator, so the
        // rotations turn at a constant speed.
        animatorSet.setInterpolator(new LinearInterpolator());
        animatorSet.start();
    }

}
