/*
 * Shows the device's map with its stored regions in selection mode so the user can pick regions
 * and start cleaning them, with the device status shown as a subtitle. initData reads the device
 * id and status and prepares the view model. initUi sets up the title bar and loads the map and
 * regions into R60CustomView. initListener wires gestures, clicks and LiveData observers. The view
 * reports the picked regions through onSelectRegionList into pathList, which the start button
 * passes to vm.startClear, and a successful start returns RESULT_OK to the caller.
 */
package com.xg.roomba.device.ui.map.r60;

import android.view.View;
import android.widget.FrameLayout;

import androidx.lifecycle.Observer;

import com.velrivik.lib.common.base.BaseActivity;
import com.velrivik.lib.common.base.BasePopWindow;
import com.velrivik.lib.common.pop.PopForCommonRemind;
import com.velrivik.lib.common.utils.ActivityManager;
import com.xg.roomba.cloud.api.impl.TBSdkManager;
import com.xg.roomba.cloud.entity.TBDevice;
import com.xg.roomba.cloud.entity.XgEvent;
import com.xg.roomba.device.R;
import com.xg.roomba.device.databinding.RoombaActivityR60RegionClearBinding;
import com.xg.roomba.device.destureviewbinder.GestureViewBinder;
import com.xg.roomba.device.destureviewbinder.ScaleGestureListener;
import com.xg.roomba.device.destureviewbinder.ScrollGestureListener;
import com.xg.roomba.device.utils.MapDataHolder;
import com.xg.roomba.device.utils.Utils;
import com.xg.roomba.device.viewModel.r60.R60RegionViewModel;
import com.xg.roomba.device.views.map.R60CustomView;
import com.xg.roomba.device.views.map.RectPath;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Clean region interface
 */
public class R60RegionClearActivity extends BaseActivity<R60RegionViewModel, RoombaActivityR60RegionClearBinding> implements ScaleGestureListener.OnScaleListener, ScrollGestureListener.OnScrollListener, R60CustomView.onSelectRectRegion {
    private R60CustomView mCustomView;
    private FrameLayout mGroupView;
    /**
     * Stays null when the intent has no extras.
     */
    private String deviceId;
    /**
     * Status code from data point 1, read once in initData; it stays 0, shown as standing by, when
     * no extras or no device is found.
     */
    private int mDeviceStatus;
    /**
     * Starts empty, so starting before any selection passes an empty list; onSelectRegionList
     * replaces the reference rather than copying.
     */
    private List<Integer> pathList =new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.roomba_activity_r60_region_clear;
    }

    @Override
    protected void initData() {
        EventBus.getDefault().register(this);
        if (getIntent() != null && getIntent().getExtras() != null) {
            deviceId = getIntent().getExtras().getString("deviceId");
            TBDevice device = TBSdkManager.getTBDeviceManager().getDeviceByDeviceId(deviceId);

            // Falls back to the virtual device when the id matches no real device; the status is
            // read only if either lookup succeeds.
            if (device == null) {
                device = TBSdkManager.getTBDeviceManager().getVirtualDevices();
            }
            // Data point 1 holds the device status
            if(device!=null)
                mDeviceStatus = device.getDataPoint(1).getAsSignedInt();
        }
        vm.initData(this, deviceId);
        vm.setRegionUploadListener();
    }

    @Override
    protected void initUi() {
        setEnableFlingBack(false);
        setStatusBarBg(R.color.white);
        // The title uses the view model's device, so vm.initData must have run; without a device
        // the title is left unset.
        if(vm.getTBDevice()!=null)
            setTitle(vm.getTBDevice().getDeviceName());
        setTitleTextColor(getResources().getColor(R.color.color_d5d5d7));
        mBaseBinding.tvSubTitle.setTextColor(getResources().getColor(R.color.color_ef262a));
        setTitleBg(R.color.roomba_c_14141e);
        setCenterBg(R.color.roomba_c_14141e);
        setLeftImage(R.drawable.nav_back_white);
        setSubTitleShow(true);
        // The subtitle reflects mDeviceStatus as read in initData and is not refreshed elsewhere
        // in this class.
        updateDeviceStatus();
        mCustomView = mBinding.targetView;
        mGroupView = mBinding.groupView;

        mCustomView.setDeviceId(deviceId);
        mCustomView.updateMap(MapDataHolder.getInstance().getR60MapData(deviceId), MapDataHolder.getInstance().getR60MapWidth(deviceId), MapDataHolder.getInstance().getR60MapHeight(deviceId));
        // Regions come from area list 0, as on the add-region screen, and the observer below can
        // replace them later.
        mCustomView.updateRect(Utils.areaValueToRectPathList(deviceId,MapDataHolder.getInstance().getAreaValueBeanList(0)));
        mCustomView.setonSelectRectRegion(this);
        // Turns on region picking so taps are reported through onSelectRegionList.
        mCustomView.setIsSelectRegion(true);
        mCustomView.setCurrentMode(2);
    }

    @Override
    protected void initListener() {
        GestureViewBinder binder = new GestureViewBinder(this, mGroupView, mCustomView);
        binder.setFullGroup(false);
        binder.setOnScrollListener(this);
        binder.setOnScaleListener(this);
        mBinding.tvExit.setOnClickListener(this);
        mBinding.tvStartClean.setOnClickListener(this);
        // Each emitted list replaces the drawn regions and re-enables picking, which the update
        // could otherwise leave off.
        vm.getRectPathList().observe(this, new Observer<List<RectPath>>() {
            @Override
            public void onChanged(List<RectPath> rectPathList) {
                mCustomView.updateRect(rectPathList);
                mCustomView.setIsSelectRegion(true);
            }
        });
        vm.getStrartRegionResult().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if(aBoolean){
                    // Success reports RESULT_OK to the caller before closing; failure keeps the
                    // screen open with a toast.
                    setResult(RESULT_OK);
                    finish();
                }else {
                    playToast(getString(R.string.roomba_request_failed));
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Exit behaves like the back button.
        if (mBinding.tvExit == v) {
            onBackPressed();
        } else if (mBinding.tvStartClean == v) {
            // Sends whatever list the view last reported, possibly empty.
            vm.startClear(pathList);
        }
    }

    @Override
    public void onScale(float f) {
        mCustomView.setTempScale(f);
    }

    @Override
    public void onScrollX(float duration) {
    }

    @Override
    public void onScrollY(float distance) {
    }

    @Override
    public void onScaleBegin() {
        // Unlike the add-region screen, the view is told when a pinch starts and ends.
        mCustomView.isOnScale(true);
    }

    @Override
    public void onScaleEnd() {
        mCustomView.isOnScale(false);
    }

    @Override
    public void onSelectRegionList(List<Integer> list) {
       pathList = list;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        mCustomView.recycleView();
        vm.release();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshDevices(XgEvent xgEvent) {
        // Only an unbind event whose string argument equals this device's uid opens the dialog.
        if ("com.xg.roomba.cloud.TAG_FOR_DEVICE_UNBIND".equals(xgEvent.getAction())) {
            TBDevice device = TBSdkManager.getTBDeviceManager().getDeviceByDeviceId(deviceId);
            if (device != null && device.getDeviceUid().equals(xgEvent.getStrArg())) {
                PopForCommonRemind popForCommonRemind = new PopForCommonRemind(R60RegionClearActivity.this);
                popForCommonRemind.setOneOperationBtn();
                popForCommonRemind.setSureText(getString(R.string.device_text_for_i_know));
                popForCommonRemind.initPopShow(new BasePopWindow.OperationPopListener() {
                    @Override
                    public void onSure(Object... o) {
                        super.onSure(o);
                        ActivityManager.getManager().CloseActivity(R60DeviceDetailActivity.class);
                        finish();
                    }
                }, getResources().getString(R.string.unbind_device_by_main_title), getResources().getString(R.string.unbind_device_by_main_tips));
            }
        }
    }

    private void updateDeviceStatus() {
        // Maps status codes to subtitle strings; code 8 writes tvSubTitle directly instead of
        // calling setSubTitle, and any unlisted code shows the fetching-status text.
        switch (mDeviceStatus) {
            case 0:
                setSubTitle(getString(R.string.roomba_standing_by));
                break;
            case 1:
                setSubTitle(getString(R.string.roomba_device_cleaning));
                break;
            case 2:
                setSubTitle(getString(R.string.device_text_for_status_pause));
                break;
            case 3:
                setSubTitle(getString(R.string.roomba_dormanting));
                break;
            case 4:
                setSubTitle(getString(R.string.roomba_returning_for_charge));
                break;
            case 5:
                setSubTitle(getString(R.string.roomba_charging));
                break;
            case 6:
                setSubTitle(getString(R.string.roomba_error));
                break;
            case 7:
                setSubTitle(getString(R.string.roomba_rfcontrol));
                break;
            case 10:
                setSubTitle(getString(R.string.roomba_full_charge));
                break;
            case 9:
                setSubTitle(getString(R.string.roomba_charge_back_pause));
                break;
            case 8:
                mBaseBinding.tvSubTitle.setText(R.string.roomba_shutdown);
                break;
            default:
                setSubTitle(getString(R.string.roomba_get_statusing));
                break;
        }
    }
}
