/*
 * Asks the user to open the system Wi-Fi settings and join the network named in the hint, then
 * moves on to ThirdConnectDeviceActivity once a Wi-Fi connection is reported. Each onStart checks
 * location access. If fine location is not granted, an explanation dialog appears first. If
 * location services are off, a dialog points to the system location settings; otherwise the
 * permission is requested with code 100. The first successful grant requests a Wi-Fi network from
 * ConnectivityManager, saves the current SSID and BSSID, and registers the Wi-Fi state receiver.
 * When a connection is reported, doConnect binds the process to the captured network, unregisters
 * the receiver and posts the delayed navigation.
 */
package com.xg.roomba.steup.ui.ap;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.view.Gravity;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.velrivik.lib.common.base.BaseActivity;
import com.velrivik.lib.common.base.BasePopWindow;
import com.velrivik.lib.common.entity.DialogCommonEntity;
import com.velrivik.lib.common.pop.PopForCommonRemind;
import com.velrivik.lib.common.utils.DialogUtil;
import com.velrivik.lib.common.utils.SPHelper;
import com.velrivik.lib.common.utils.TextViewUtils;
import com.xg.roomba.cloud.entity.TBProduct;
import com.xg.roomba.steup.R;
import com.xg.roomba.steup.databinding.NetActivityConnectWifiSecondBinding;
import com.xg.roomba.steup.popup.ConnectSuccessPopup;
import com.xg.roomba.steup.utils.CommonUtil;
import com.xg.roomba.steup.utils.WifiConnectReceiver;
import com.xg.roomba.steup.viewmodel.SecondConnectWifiActivityViewModel;

/**
 * 第二步 连接WIFI
 */
public class SecondConnectWifiActivity extends BaseActivity<SecondConnectWifiActivityViewModel, NetActivityConnectWifiSecondBinding> implements WifiConnectReceiver.ConnectListener {

    /**
     * Read from the product extra in initData. It picks the header image and hint in initUi and is
     * forwarded to ThirdConnectDeviceActivity.
     */
    private TBProduct mTBProduct;
    /**
     * Built once in initData. checkPermission shows it whenever fine location is not granted, and
     * its agree button goes on to requestPermission.
     */
    private DialogCommonEntity locationPermissionEntity;
    private WifiConnectReceiver mWifiConnectReceiver;
    private PopForCommonRemind popForCommonRemind;
    private IntentFilter mIntentFilter = new IntentFilter();
    /**
     * Set by the network callback's onAvailable and passed to bindProcessToNetwork in doConnect.
     * It stays null until the system reports a matching Wi-Fi network.
     */
    Network network;

    /**
     * Callback passed to requestNetwork, kept so the request can be released.
     */
    private ConnectivityManager.NetworkCallback networkCallback;

    /**
     * True while the network request and receiver registration in onPermissionsSuccess have not
     * yet run. It turns false once they run and back to true when the receiver is unregistered, so
     * a later grant can repeat the setup.
     */
    private boolean isNeedRegister = false;

    /**
     * Whether the receiver is currently registered. It lets unregisterReceiver() make the platform
     * call at most once per registration, since unregistering a receiver that is not registered
     * throws IllegalArgumentException.
     */
    private boolean registered = false;


    @Override
    protected int getLayoutId() {
        return R.layout.net_activity_connect_wifi_second;
    }

    @Override
    protected void initUi() {
        setEnableFlingBack(false);
        setTitle(getString(R.string.net_select_wifi));
        setTitleTextColor(getResources().getColor(R.color.color_333333));
        setTitleBg(R.color.white);
        setLeftText(getString(R.string.net_cancel));
        setLeftTextColor(getResources().getColor(R.color.color_565656));
        setCenterBg(R.color.white);
        // Three product codes get the alternative image and a hint that highlights one SSID
        // pattern in red. Any other product, or a null product, gets the default image and the
        // other pattern.
        if (mTBProduct != null && (mTBProduct.getProductCode().equals("0c582d7fe00b4a7ea71ab93096bb6be7") || mTBProduct.getProductCode().equals("1fde6b8208be428caea3c42124f6ff65") || mTBProduct.getProductCode().equals("d9d7e2a254d74c3c822bfd69a4fd08bd"))) {
            mBinding.imageHead.setImageResource(R.drawable.photo_xiaogouap_f10);
            mBinding.textHint1.setText(TextViewUtils.matcherSearchTitle(
                    Color.parseColor("#F33232"),
                    getString(R.string.net_select_ap_wifi_hint1_f10),
                    "Xiaogou_XXXX"));
        } else {
            mBinding.imageHead.setImageResource(R.drawable.pho_dd
                    );
            mBinding.textHint1.setText(TextViewUtils.matcherSearchTitle(

                    Color.parseColor("#F33232"),
                    getString(R.string.net_select_ap_wifi_hint1_f10),
                    "Xiaogou_AP"));
        }

        popForCommonRemind = new PopForCommonRemind(this);
        // The receiver is created and its filter filled here, but it is only registered after a
        // grant in onPermissionsSuccess.
        mWifiConnectReceiver = new WifiConnectReceiver();
        mWifiConnectReceiver.setSsid("Xiaogou_");
        mWifiConnectReceiver.addConnectListener(this);
        //注册WIFI状态改变广播事件
        mIntentFilter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        mIntentFilter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
        mIntentFilter.addAction(WifiManager.SUPPLICANT_CONNECTION_CHANGE_ACTION);

        // Only on API level 23: when CommonUtil reports location service off, a toast is shown and
        // the system write-settings page for this package is opened.
        if (Build.VERSION.SDK_INT == 23) {
            if (!CommonUtil.isLocServiceEnable(this)) {
                playToast("android 6.0的手机需要允许此应用程序更改系统设置权限");
                Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS);
                intent.setData(Uri.parse("package:" + getPackageName()));
                startActivity(intent);
            }
        }

    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs each time the screen comes back to the foreground, so returning from the Wi-Fi,
        // location or app settings screens repeats the checks.
        checkPermission();

    }

    @Override
    protected void initData() {
        mTBProduct = (TBProduct) getIntent().getExtras().getSerializable("product");
        // Arms the one-time setup in onPermissionsSuccess.
        isNeedRegister = true;
        locationPermissionEntity = new DialogCommonEntity();
        locationPermissionEntity.title = getString(R.string.user_location_permission);
        locationPermissionEntity.titleColor = ContextCompat.getColor(this, R.color.black);
        locationPermissionEntity.msg = getString(R.string.user_location_permission_tips);
        locationPermissionEntity.msgGravity = Gravity.CENTER;
        locationPermissionEntity.msgColor = ContextCompat.getColor(this, R.color.black);
        locationPermissionEntity.leftBtnText = getString(R.string.user_agree);
        locationPermissionEntity.leftTextColorRes = R.color.color_0684f9;
        locationPermissionEntity.leftClick = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogUtil.dismissDialog();
                requestPermission();
            }
        };
    }

    @Override
    protected void initListener() {
        mBinding.btnConfigure.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.btn_configure) {
            Intent wifiIntent = new Intent(Settings.ACTION_WIFI_SETTINGS);
            startActivity(wifiIntent);
        }
    }

    /**
     * 检查权限
     */
    private void checkPermission() {
        // -1 is PackageManager.PERMISSION_DENIED. In that case the explanation dialog is shown
        // before any system request, and its agree button calls requestPermission.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == -1) {
            DialogUtil.showCommonTipBottomDialog(this, locationPermissionEntity);
        } else {
            requestPermission();
        }
    }

    private void requestPermission() {
        // With location services off, the user either opens the system location settings with
        // request code 887, or cancels, which finishes the activity.
        if (!vm.isLocationEnabled(this)) {
            DialogCommonEntity entity = new DialogCommonEntity();
            entity.cancelable = false;
            entity.leftBtnText = getString(R.string.device_text_for_cancel);
            entity.rightBtnText = getString(R.string.net_open_location_server);
            entity.title = getString(R.string.net_open_location_dialog_title);
            entity.msg = getString(R.string.net_open_location_dialog_msg);
            entity.rightClick = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //调整到系统GPS设置界面
                    Intent GPSIntent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                    startActivityForResult(GPSIntent, 887);
                    DialogUtil.dismissDialog();

                }
            };
            entity.leftClick = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DialogUtil.dismissDialog();
                    finish();
                }
            };
            DialogUtil.showCommonTipDialog(this, entity);
        } else {
            //弹出系统权限申请，接收onPermission回调。定位权限申请。手机扫描WIFI需要定位权限
            permissionsManager.requestPermissions(100, this, Manifest.permission.ACCESS_FINE_LOCATION);
            // This check runs right after the request is issued, without waiting for its callback,
            // so a phone already connected goes straight to doConnect.
            if (mWifiConnectReceiver != null && mWifiConnectReceiver.wifiConnected((this))) {
                doConnect();
            }
        }
    }

    @Override
    public void onPermissionsSuccess(int requestCode) {
        super.onPermissionsSuccess(requestCode);
        // Only the code 100 request triggers this setup. isNeedRegister stops it from running
        // again while the receiver stays registered.
        if (isNeedRegister && requestCode == 100) {
            try {
                ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkRequest.Builder builder = new NetworkRequest.Builder();
                builder.addTransportType(
                        NetworkCapabilities.TRANSPORT_WIFI);
                NetworkRequest request = builder.build();
                // Any earlier callback is released first, so at most one network request is
                // outstanding.
                if (networkCallback != null) {
                    connectivityManager.unregisterNetworkCallback(networkCallback);
                    networkCallback = null;
                }
                ConnectivityManager.NetworkCallback callback = new ConnectivityManager.NetworkCallback() {
                    @Override
                    public void onAvailable(Network network) {
                        SecondConnectWifiActivity.this.network = network;
                    }
                };
                connectivityManager.requestNetwork(request, callback);
                // The callback is stored only after requestNetwork returns, so onDestroy releases
                // the request that was actually made.
                networkCallback = callback;
            } catch (Exception e) {
                // A failure here is only printed. The flags are still updated and the receiver is
                // still registered below.
                e.printStackTrace();
            }
            isNeedRegister = false;
            registered = true;
            String[] ssids = CommonUtil.getSSID(SecondConnectWifiActivity.this);
            // The first entry is stored as the SSID and the second as the BSSID. An array of any
            // other length leaves the stored values unchanged.
            if (ssids.length == 2) {
                SPHelper.setCurrentSSID(CommonUtil.getSSID(SecondConnectWifiActivity.this)[0]);
                SPHelper.setCurrentBSSID(CommonUtil.getSSID(SecondConnectWifiActivity.this)[1]);
            }
            // registered is already true at this point, which matches the guard in
            // unregisterReceiver().
            registerReceiver(mWifiConnectReceiver, mIntentFilter);
        }
    }

    @Override
    public void onPermissionsFailure(int requestCode) {
        super.onPermissionsFailure(requestCode);
        // Runs for any denied request code. The popup cannot be dismissed by touching outside it,
        // so the user either opens the app settings page or cancels, which finishes the activity.
        popForCommonRemind.setSureText(getString(R.string.net_to_app_setting));
        popForCommonRemind.setCancelText(getString(R.string.net_no_thanks));
        popForCommonRemind.setOutsideTouchable(false);
        popForCommonRemind.initPopShow(new BasePopWindow.OperationPopListener() {
                                           @Override
                                           public void onCancel() {
                                               super.onCancel();
                                               finish();
                                           }

                                           /**
                                            * 跳转到应用信息页
                                            * @param objs
                                            */
                                           @Override
                                           public void onSure(Object... objs) {
                                               super.onSure(objs);
                                               CommonUtil.toSelfSetting(SecondConnectWifiActivity.this);
                                           }
                                       }, new String[]{getString(R.string.net_open_location_permission),
                        getString(R.string.net_open_location_tips)}
        );


    }

    @Override
    public void onConnected(boolean isConnect) {
        // Disconnect reports are ignored; only a connection leads to doConnect.
        if (isConnect) {
            doConnect();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mWifiConnectReceiver != null) {
            mWifiConnectReceiver.addConnectListener(null);
        }
        // Releases the Wi-Fi network request made in onPermissionsSuccess when the screen is
        // destroyed.
        if (networkCallback != null) {
            ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            connectivityManager.unregisterNetworkCallback(networkCallback);
            networkCallback = null;
        }

        // isNeedRegister false means the setup ran. The registered flag inside
        // unregisterReceiver() decides whether the platform call is made.
        if (!isNeedRegister) {
            isNeedRegister = true;
            unregisterReceiver();
        }
    }

    private void doConnect() {
        showLoading();
        // Binding uses whatever network the callback captured most recently.
        CommonUtil.bindProcessToNetwork(SecondConnectWifiActivity.this, network);
        // The receiver is dropped once a connection has been acted on, and isNeedRegister is reset
        // so a later grant can register it again.
        if (!isNeedRegister) {
            isNeedRegister = true;
            unregisterReceiver();
        }

        // Removing before posting means repeated calls, for example from requestPermission and
        // from the receiver, schedule a single navigation that runs 1000 ms after the last call.
        mHandler.removeCallbacks(mConnectRunnable);
        mHandler.postDelayed(mConnectRunnable, 1000);
    }

    private void unregisterReceiver() {
        if (registered) {
            registered = false;
            unregisterReceiver(mWifiConnectReceiver);
        }
    }

    /**
     * The delayed step of doConnect. It closes the connect popup and the loading indicator, then
     * starts ThirdConnectDeviceActivity with the product. This activity is not finished, so it
     * stays on the back stack.
     */
    private Runnable mConnectRunnable = new Runnable() {
        @Override
        public void run() {
            ConnectSuccessPopup.getInstance(SecondConnectWifiActivity.this).close();
            dismissLoading();
            mHandler.removeCallbacks(mConnectRunnable);
            Intent rssiIntent = new Intent(SecondConnectWifiActivity.this, ThirdConnectDeviceActivity.class);
            rssiIntent.putExtra("product", mTBProduct);
            startActivity(rssiIntent);
        }
    };

}
