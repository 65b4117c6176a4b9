/*
 * Lists the Wi-Fi networks that the view model scans for and returns the one the user taps to the
 * calling screen. Before the first scan, the view model is given the address from
 * DeviceAddressUtils. Its scan LiveData feeds the list adapter, and its loading flag shows and
 * hides the progress indicator. A Wi-Fi state receiver is registered in initData and unregistered
 * in onDestroy. When it reports a lost connection, a popup sends the user to
 * SecondConnectWifiActivity. The chosen network goes back to the caller through onBackPressed, as
 * a result carrying RESULT_CODE.
 */
package com.xg.roomba.steup.ui.ap;

import android.content.Intent;
import android.content.IntentFilter;
import android.net.wifi.WifiManager;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.velrivik.lib.common.base.BaseActivity;
import com.velrivik.lib.common.base.BasePopWindow;
import com.velrivik.lib.common.pop.PopForCommonRemind;
import com.velrivik.lib.common.utils.DialogUtil;
import com.xg.roomba.cloud.entity.ApWifiInfo;
import com.xg.roomba.cloud.entity.TBProduct;
import com.xg.roomba.steup.R;
import com.xg.roomba.steup.adapter.WifiListAdapter;
import com.xg.roomba.steup.databinding.NetActivityScanWifiBinding;
import com.xg.roomba.steup.utils.DeviceAddressUtils;
import com.xg.roomba.steup.utils.WifiConnectReceiver;
import com.xg.roomba.steup.viewmodel.ScanWifiActivityViewModel;

import java.util.List;

public class ScanWifiActivity extends BaseActivity<ScanWifiActivityViewModel, NetActivityScanWifiBinding> implements WifiConnectReceiver.ConnectListener {

    /**
     * The selected network. It starts from the WIFI_INFO extra and is replaced on each item tap.
     * It is returned under the WifiInfo key only when it is not null.
     */
    private ApWifiInfo mApWifiInfo;
    private WifiListAdapter mWifiListAdapter;
    /**
     * Result code sent with the chosen network. It is 100, not RESULT_OK, so the caller has to
     * match this value.
     */
    public static final int RESULT_CODE = 100;
    private IntentFilter mIntentFilter = new IntentFilter();
    private WifiConnectReceiver mWifiConnectReceiver;
    private PopForCommonRemind wifiDisConnectRemind;
    /**
     * Product passed on as the product extra when the disconnect popup sends the user to
     * SecondConnectWifiActivity.
     */
    private TBProduct mTBProduct;

    @Override
    protected int getLayoutId() {
        return R.layout.net_activity_scan_wifi;
    }

    @Override
    protected void initUi() {
        setEnableFlingBack(false);
        setTitle(getString(R.string.net_select_wifi));
        setTitleTextColor(getResources().getColor(R.color.color_333333));
        setTitleBg(R.drawable.bg_nav);
        setLeftText(getString(R.string.net_cancel));
        setLeftTextColor(getResources().getColor(R.color.color_565656));
        setRight2Image(R.drawable.nav_refresh);
        setCenterBg(R.color.white);
        mWifiListAdapter = new WifiListAdapter();
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mBinding.rvWifiList.setLayoutManager(manager);
        mBinding.rvWifiList.setAdapter(mWifiListAdapter);
        mBinding.rvWifiList.setItemAnimator(new DefaultItemAnimator());
        mWifiListAdapter.setSelect(mApWifiInfo);
        // The view model gets the device IP and a fixed number before any scan request is made.
        vm.initDevice(DeviceAddressUtils.getIP(this), 10086);
        // The first scan passes false, while the refresh button passes true.
        vm.startScanWifiList(false);
        wifiDisConnectRemind = new PopForCommonRemind(this);
        // The popup is set up with one button, so the disconnect prompt offers only the reconnect
        // action.
        wifiDisConnectRemind.setOneOperationBtn();

    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        mApWifiInfo = intent.getParcelableExtra("WIFI_INFO");
        mTBProduct = (TBProduct) getIntent().getSerializableExtra("TBProduct");
        mWifiConnectReceiver = new WifiConnectReceiver();
        // The receiver gets a fixed SSID prefix before it is registered below.
        mWifiConnectReceiver.setSsid("Xiaogou_");
        mWifiConnectReceiver.addConnectListener(this);
        //注册WIFI状态改变广播事件
        mIntentFilter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        mIntentFilter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
        mIntentFilter.addAction(WifiManager.SUPPLICANT_CONNECTION_CHANGE_ACTION);
        // Registered once here and unregistered without a check in onDestroy, so the two calls
        // must stay paired.
        registerReceiver(mWifiConnectReceiver, mIntentFilter);

    }

    @Override
    protected void initListener() {
        mBaseBinding.tvRight2.setOnClickListener(this);
        vm.getScanWifiResult().observe(this, new Observer<List<ApWifiInfo>>() {
            @Override
            public void onChanged(@Nullable List<ApWifiInfo> scanResults) {
                // Each emission is appended through addData; the refresh handler resets the
                // adapter before it starts a new scan.
                mWifiListAdapter.addData(scanResults);
            }
        });
        mWifiListAdapter.setOnItemClickListener(new WifiListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // A tap marks the entry as selected and leaves the screen at once. Going through
                // onBackPressed is what puts the choice into the result.
                mApWifiInfo = mWifiListAdapter.getList().get(position);
                mWifiListAdapter.setSelect(mApWifiInfo);
                onBackPressed();
            }
        });
        vm.getLoadingShow().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean show) {
                if (show) {
                    showLoading();
                } else {
                    dismissLoading();
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        // With nothing selected no result is set, so the caller gets the default cancelled result.
        if (mApWifiInfo != null) {
            Intent intent = new Intent();
            intent.putExtra("WifiInfo", mApWifiInfo);
            setResult(RESULT_CODE, intent);
        }
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v == mBaseBinding.tvRight2) {
            mWifiListAdapter.refresh(null);
            vm.startScanWifiList(true);
        }
    }

    @Override
    protected void onDestroy() {
       if (wifiDisConnectRemind != null) {
            wifiDisConnectRemind.dismissPopWindow();
        }
        super.onDestroy();
        // The listener is cleared before unregistering, so a broadcast that arrives late does not
        // call back into this finishing activity.
        mWifiConnectReceiver.addConnectListener(null);
        unregisterReceiver();
        vm.stopScanWifi();
    }

    private void unregisterReceiver() {
        unregisterReceiver(mWifiConnectReceiver);
    }

    @Override
    public void onConnected(boolean isConnect) {
        // Only a lost connection is handled here; a report of being connected is ignored. Any
        // dialog opened through DialogUtil is closed before the popup is shown.
        if (!isConnect) {
            DialogUtil.dismissDialog();
            wifiDisConnectRemind.setSureText(getString(R.string.net_to_connect));
            wifiDisConnectRemind.initPopShow(new BasePopWindow.OperationPopListener() {
                @Override
                public void onSure(Object... objs) {
                    super.onSure(objs);
                    Intent rssiIntent = new Intent(ScanWifiActivity.this, SecondConnectWifiActivity.class);
                    rssiIntent.putExtra("product", mTBProduct);
                    // Finishing after starting the connect step means pressing back from there
                    // does not return to this list.
                    startActivity(rssiIntent);
                    finish();
                }
            }, new String[]{getString(R.string.unbind_device_by_main_title), getString(R.string.net_device_disconnect_tips)});
        }
    }

}
