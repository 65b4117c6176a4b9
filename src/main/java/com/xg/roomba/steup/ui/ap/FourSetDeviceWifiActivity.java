/*
 * Lets the user choose the Wi-Fi network and password the device should join, hands them to the
 * view model, and navigates on its answer. initData reads the uid and product extras, starts a
 * scan and registers a WifiConnectReceiver. The scan observer preselects a network, the password
 * watcher enables the connect button, and the routing-state observer opens
 * FiveDeviceConnectWifiActivity on true or FiveFailActivity on false. ScanWifiActivity can replace
 * the chosen network through onActivityResult. If the receiver reports a lost connection, a popup
 * sends the user back to SecondConnectWifiActivity.
 */
package com.xg.roomba.steup.ui.ap;

import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Paint;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;

import androidx.lifecycle.Observer;

import com.velrivik.lib.common.base.BaseActivity;
import com.velrivik.lib.common.base.BasePopWindow;
import com.velrivik.lib.common.pop.PopForCommonRemind;
import com.velrivik.lib.common.utils.ActivityManager;
import com.velrivik.lib.common.utils.DialogUtil;
import com.velrivik.lib.common.utils.SPHelper;
import com.xg.roomba.cloud.entity.ApWifiInfo;
import com.xg.roomba.cloud.entity.TBProduct;
import com.xg.roomba.cloud.utils.ApWifiInfoUtils;
import com.xg.roomba.steup.R;
import com.xg.roomba.steup.databinding.NetActivitySetDeviceWifiFourBinding;
import com.xg.roomba.steup.utils.CommonUtil;
import com.xg.roomba.steup.utils.DeviceAddressUtils;
import com.xg.roomba.steup.utils.WifiConnectReceiver;
import com.xg.roomba.steup.viewmodel.FourSetDeviceWifiActivityViewModel;

import java.util.List;

public class FourSetDeviceWifiActivity extends BaseActivity<FourSetDeviceWifiActivityViewModel, NetActivitySetDeviceWifiFourBinding> implements WifiConnectReceiver.ConnectListener {

    /**
     * Registered in initData and unregistered once in onDestroy. Its listener is this activity's
     * onConnected.
     */
    private WifiConnectReceiver mWifiConnectReceiver;

    /**
     * Network chosen for the device. It stays null until a scan result or ScanWifiActivity sets
     * it, and it carries the password typed into editPassword.
     */
    private ApWifiInfo mApWifiInfo;

    private static final int REQUEST_CODE = 100;

    private IntentFilter mIntentFilter = new IntentFilter();

    /**
     * Guards onDestroy so that unregisterReceiver runs only once; false means the receiver is
     * still registered.
     */
    private boolean isNeedRegister = false;

    private TBProduct mTBProduct;

    /**
     * Read from the uid extra, passed to vm.init, and forwarded to FiveDeviceConnectWifiActivity
     * on success.
     */
    private String mUid;
    private PopForCommonRemind wifiDisConnectRemind;

    @Override
    protected int getLayoutId() {
        return R.layout.net_activity_set_device_wifi_four;
    }

    @Override
    protected void initData() {
        Bundle bundle = getIntent().getExtras();
        mTBProduct = (TBProduct) bundle.getSerializable("product");
        // The three listed product codes show the textNotice5g hint; every other code shows the
        // plain textNotice hint.
        if ("d9d7e2a254d74c3c822bfd69a4fd08bd".equals(mTBProduct.getProductCode())) {
            mBinding.textNotice5g.setVisibility(View.VISIBLE);
            mBinding.textNotice.setVisibility(View.GONE);
        } else if ("1fde6b8208be428caea3c42124f6ff65".equals(mTBProduct.getProductCode()) || "0c582d7fe00b4a7ea71ab93096bb6be7".equals(mTBProduct.getProductCode())) {
            mBinding.textNotice5g.setVisibility(View.VISIBLE);
            mBinding.textNotice.setVisibility(View.GONE);
        } else {
            mBinding.textNotice5g.setVisibility(View.GONE);
            mBinding.textNotice.setVisibility(View.VISIBLE);
        }
        mUid = bundle.getString("uid");
        // Hands the uid, the address from DeviceAddressUtils.getIP and port 10086 to the view
        // model before startScanWifiList is called.
        vm.init(mUid,DeviceAddressUtils.getIP(this), 10086);
        // Shows the searching text and the spinner until the scan observer replaces them with the
        // refresh link.
        mBinding.textSsid.setText(R.string.net_search_wifi);
        mBinding.textRefresh.setVisibility(View.GONE);
        mBinding.progress.setVisibility(View.VISIBLE);
        vm.startScanWifiList();

        mWifiConnectReceiver = new WifiConnectReceiver();
        // Gives the receiver an SSID prefix to compare against. Its connection reports arrive in
        // onConnected.
        mWifiConnectReceiver.setSsid("Xiaogou_");
        mWifiConnectReceiver.addConnectListener(this);
        mIntentFilter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        mIntentFilter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
        mIntentFilter.addAction(WifiManager.SUPPLICANT_CONNECTION_CHANGE_ACTION);
        registerReceiver(mWifiConnectReceiver, mIntentFilter);
    }

    @Override
    protected void initUi() {
        setEnableFlingBack(false);
        setTitle(getString(R.string.net_select_device_work_wifi));
        setTitleTextColor(getResources().getColor(R.color.color_333333));
        setTitleBg(R.drawable.bg_nav);
        setLeftText(getString(R.string.net_cancel));
        setLeftTextColor(getResources().getColor(R.color.color_565656));
        setCenterBg(R.color.color_f2f2f2);
        mBinding.textRefresh.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        mBinding.textRefresh.getPaint().setAntiAlias(true);

        wifiDisConnectRemind = new PopForCommonRemind(this);
        wifiDisConnectRemind.setOneOperationBtn();
    }

    @Override
    protected void initListener() {
        mBinding.textRefresh.setOnClickListener(this);
        mBinding.imagePassword.setOnClickListener(this);
        mBinding.textConnect.setOnClickListener(this);

        mBinding.editPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Connect stays disabled until a network with a non-empty SSID is chosen and a
                // password is typed. The password is copied into mApWifiInfo only in the enabled
                // case. The setText calls in the scan observer and onActivityResult also pass
                // through here.
                if (mApWifiInfo == null || TextUtils.isEmpty(mApWifiInfo.getSsid()) || TextUtils.isEmpty(mBinding.editPassword.getText().toString())) {
                    mBinding.textConnect.setEnabled(false);
                } else {
                    mApWifiInfo.setPwd(mBinding.editPassword.getText().toString());
                    mBinding.textConnect.setEnabled(true);
                }
            }
        });

        vm.getScanWifiResult().observe(this, new Observer<List<ApWifiInfo>>() {
            @Override
            public void onChanged(List<ApWifiInfo> apWifiInfos) {
                // Every emission ends scanning and swaps the spinner for the refresh link, whether
                // or not any networks were found.
                vm.stopScanWifi();
                mBinding.textRefresh.setVisibility(View.VISIBLE);
                mBinding.progress.setVisibility(View.GONE);
                if (apWifiInfos != null && !apWifiInfos.isEmpty()) {
                    // Looks for a remembered network: first the first entry stored by
                    // ApWifiInfoUtils, then the SSID and BSSID kept in preferences, else an empty
                    // entry with no BSSID, which skips the match below.
                    ApWifiInfo apWifiInfo = new ApWifiInfo();
                    if (ApWifiInfoUtils.getAllApWifiInfo().size() > 0) {
                        apWifiInfo = ApWifiInfoUtils.getAllApWifiInfo().get(0);
                    } else if (!TextUtils.isEmpty(SPHelper.getCurrentSSID())) {
                        // Fall back to the SSID/BSSID kept in preferences
                        apWifiInfo.setSsid(SPHelper.getCurrentSSID());
                        apWifiInfo.setBssid(SPHelper.getCurrentBSSID());
                    }

                    // Picks the scanned entry whose BSSID matches the remembered one, and carries
                    // over the remembered password when it has one.
                    if (!TextUtils.isEmpty(apWifiInfo.getBssid())) {
                        for (int i = 0; i < apWifiInfos.size(); i++) {
                            if (apWifiInfo.getBssid().equals(apWifiInfos.get(i).getBssid())) {
                                mApWifiInfo = apWifiInfos.get(i);
                                if (!TextUtils.isEmpty(apWifiInfo.getPwd())) {
                                    mApWifiInfo.setPwd(apWifiInfo.getPwd());
                                }
                                break;
                            }
                        }
                    }

                    // Without a match, a network chosen earlier is kept; otherwise the first scan
                    // result is taken.
                    if (mApWifiInfo == null) {
                        mApWifiInfo = apWifiInfos.get(0);
                    }
                    mBinding.textSsid.setText(mApWifiInfo.getSsid());
                    // Fills in the stored password for this BSSID. This fires afterTextChanged,
                    // which enables connect when the password is non-empty.
                    mBinding.editPassword.setText(ApWifiInfoUtils.getWifiInfoPwd(mApWifiInfo.getBssid()));
                } else {
                    mBinding.textSsid.setText(R.string.net_not_connected_wifi);
                }
            }
        });

        vm.getConnectionRoutingState().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // Both outcomes finish this screen, but only success passes the uid on.
                if (aBoolean) {
                    Intent intent = new Intent(FourSetDeviceWifiActivity.this, FiveDeviceConnectWifiActivity.class);
                    intent.putExtra("uid", mUid);
                    intent.putExtra("product", mTBProduct);
                    startActivity(intent);
                    finish();
                } else {
                    Intent intent = new Intent(FourSetDeviceWifiActivity.this, FiveFailActivity.class);
                    intent.putExtra("product", mTBProduct);
                    startActivity(intent);
                    finish();
                }
            }
        });

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.text_refresh) {
            Intent intent = new Intent(this, ScanWifiActivity.class);
            // Passes the current choice, which may be null, along with the product. The reply
            // comes back in onActivityResult.
            intent.putExtra("WIFI_INFO", mApWifiInfo);
            intent.putExtra("TBProduct", mTBProduct);
            startActivityForResult(intent, REQUEST_CODE);
        } else if (v.getId() == R.id.image_password){
            // Remembers the text length because changing the input type can move the cursor; the
            // cursor is put back at the end afterwards.
            int selectionEnd = mBinding.editPassword.length();
            if (mBinding.imagePassword.isSelected()) {
                // A selected icon switches the field to one input type and an unselected icon to
                // the other. The selected state then flips, so each tap toggles how the password
                // is shown.
                mBinding.editPassword.setInputType(129);
            } else {
                mBinding.editPassword.setInputType(145);
            }
            mBinding.editPassword.setSelection(selectionEnd);
            mBinding.imagePassword.setSelected(!mBinding.imagePassword.isSelected());
        } else if (v.getId() == R.id.text_connect) {
            // The outcome arrives through getConnectionRoutingState, which is observed in
            // initListener.
            vm.setConnectionRouting(this, mApWifiInfo);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE) {
            // resultCode is not checked, so any reply that carries data replaces the choice. With
            // no data, the previous choice stays.
            if (requestCode == REQUEST_CODE) {
                if (data != null) {
                    mApWifiInfo = data.getParcelableExtra("WifiInfo");
                    if (mApWifiInfo != null) {
                        // The returned SSID goes through CommonUtil.ssidToString before display,
                        // whereas the scan observer shows it as it is.
                        mBinding.textSsid.setText(CommonUtil.ssidToString(mApWifiInfo.getSsid()));
                        mBinding.editPassword.setText(ApWifiInfoUtils.getWifiInfoPwd(mApWifiInfo.getBssid()));
                    } else {
                        mBinding.textSsid.setText(R.string.net_not_connected_wifi);
                    }
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Also closes the two earlier setup screens through ActivityManager.
        ActivityManager.getManager().CloseActivity(ThirdConnectDeviceActivity.class);
        ActivityManager.getManager().CloseActivity(SecondConnectWifiActivity.class);
    }

    @Override
    protected void onDestroy() {
        if (wifiDisConnectRemind != null) {
            // Dismisses the popup before super.onDestroy runs.
            wifiDisConnectRemind.dismissPopWindow();
        }
        super.onDestroy();
        // Detaches this activity from the receiver before unregistering it.
        mWifiConnectReceiver.addConnectListener(null);
        if (!isNeedRegister) {
            isNeedRegister = true;
            unregisterReceiver();
        }
        // Stops any scan still running in case the screen closes before a result arrives.
        vm.stopScanWifi();
    }

    private void unregisterReceiver() {
        unregisterReceiver(mWifiConnectReceiver);
    }

    @Override
    public void onConnected(boolean connected) {
        // Only a lost connection is acted on; connected reports are only logged.
        Log.i("tag", "onConnected: " + connected);
        if (!connected){
            // Closes any loading dialog, then shows the one-button popup prepared in initUi with a
            // title and a disconnect message. Confirming restarts from SecondConnectWifiActivity
            // with the product and finishes this screen.
            DialogUtil.dismissDialog();
            wifiDisConnectRemind.setSureText(getString(R.string.net_to_connect));
            wifiDisConnectRemind.initPopShow(new BasePopWindow.OperationPopListener() {
                @Override
                public void onSure(Object... objects) {
                    super.onSure(objects);
                    Intent intent = new Intent(FourSetDeviceWifiActivity.this, SecondConnectWifiActivity.class);
                    intent.putExtra("product", mTBProduct);
                    startActivity(intent);
                    finish();
                }
            }, new String[]{getString(R.string.unbind_device_by_main_title), getString(R.string.net_device_disconnect_tips)});
        }
    }
}
