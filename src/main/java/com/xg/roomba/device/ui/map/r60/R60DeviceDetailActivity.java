/*
 * Shows one robot vacuum's detail screen: a zoomable map with the robot's position, cleaning
 * figures, a status subtitle and a row of command tabs, plus screenshot sharing, firmware prompts,
 * a timed trial mode and a live video link for one product. Device data first comes from the
 * cached or fetched TBDevice through parseDeviceInfo, then from the view model's LiveData, where
 * each observer stores the new value in a field and reruns updateUi. updateUi funnels into
 * updateDeviceStatus, which sets tab states from mDeviceStatus and mCleanState after clearing them
 * with resetTabState. Tab clicks read the same two fields to choose the command number sent
 * through the view model. initUi must run before initListener, because the map views and popups
 * used there are created in initUi.
 */
package com.xg.roomba.device.ui.map.r60;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.briletor.android.livemulti.pgLibLiveMultiRender;
import com.velrivik.lib.common.arouter.RouterRuler;
import com.velrivik.lib.common.base.BasePopWindow;
import com.velrivik.lib.common.constant.Constant;
import com.velrivik.lib.common.pop.PopForCommonRemind;
import com.velrivik.lib.common.pop.PopForNoTitleRemind;
import com.velrivik.lib.common.pop.PopUtils;
import com.velrivik.lib.common.utils.DensityUtil;
import com.velrivik.lib.common.utils.DialogUtil;
import com.velrivik.lib.common.utils.SPHelper;
import com.velrivik.lib.httplib.http.IHttpBaseTask;
import com.xg.roomba.camera.utils.RenderHolder;
import com.xg.roomba.cloud.api.HttpFormatCallback;
import com.xg.roomba.cloud.api.impl.TBSdkManager;
import com.xg.roomba.cloud.constant.FileConstant;
import com.xg.roomba.cloud.entity.FirmwareUpdateData;
import com.xg.roomba.cloud.entity.TBDevice;
import com.xg.roomba.cloud.utils.MyLogger;
import com.xg.roomba.device.R;
import com.xg.roomba.device.databinding.RoombaActivityR60DeviceDetailBinding;
import com.xg.roomba.device.destureviewbinder.GestureViewBinder;
import com.xg.roomba.device.destureviewbinder.ScaleGestureListener;
import com.xg.roomba.device.destureviewbinder.ScrollGestureListener;
import com.xg.roomba.device.dialog.PopForSuctionAdjustment;
import com.xg.roomba.device.dialog.R60PopForSuctionAdjustment;
import com.xg.roomba.device.ui.BaseDeviceActivity;
import com.xg.roomba.device.ui.map.PopForExperienceFinish;
import com.xg.roomba.device.ui.map.PopForStopExperience;
import com.xg.roomba.device.ui.more.ActivityForDeviceMore;
import com.xg.roomba.device.ui.more.CleanHistoryShareActivity;
import com.xg.roomba.device.ui.more.FirmwareUpdateActivity;
import com.xg.roomba.device.utils.DeviceConstants;
import com.xg.roomba.device.utils.MapDataHolder;
import com.xg.roomba.device.viewModel.r60.DeviceR60DetailVM;
import com.xg.roomba.device.views.map.PathBean;
import com.xg.roomba.device.views.map.R60CustomView;
import com.xg.roomba.device.views.map.RectPath;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Registered under the R60 detail router path; the activity is also the scale and scroll listener
 * for the map gesture binder, though only scale callbacks change the map view.
 */
@Route(path = RouterRuler.ROUTER_PATH_DEVICE_DETAIL_R60)
public class R60DeviceDetailActivity extends BaseDeviceActivity<DeviceR60DetailVM, RoombaActivityR60DeviceDetailBinding> implements ScaleGestureListener.OnScaleListener, ScrollGestureListener.OnScrollListener {

    //是否有设备上线
    private boolean mDeviceOnline = false;
    //设备状态
    private int mDeviceStatus;
    //清扫状态
    private int mCleanState;
    //吸力状态
    private int mSuctionMode;
    //清扫面积
    private String mCleanArea = "--";
    //清扫时间
    private String mCleanTime = "--";
    //机器人电池电量
    private String mBatteryLeft = "--";
    //故障信息
    private String mFaultMessage;
    //地图
    private R60CustomView mCustomView;
    //群组
    private FrameLayout mGroupView;
    //手势控制
    private GestureViewBinder bind;
    //吸力调节视图
    private R60PopForSuctionAdjustment mPopUpWindow;
    //设备信息
    private TBDevice mDevice;
    /**
     * One-button reminder shown when region clean is tapped but MapDataHolder has no saved region.
     */
    private PopForNoTitleRemind mRegionReminPop;
    private PopForStopExperience stopExperiencePop;
    private PopForExperienceFinish experienceFinishPop;
    /**
     * Two-button prompt used by internationalOpenRemote when a user must agree to or allow remote
     * video; mOneButtonRemotePop is the one-button notice shown to shared users when remote video
     * is off.
     */
    private PopForCommonRemind mRemotePop;
    private PopForCommonRemind mOneButtonRemotePop;

    /**
     * Vertical popup position, recomputed on every suction tab click; suctionLocation is reused as
     * the two-element array that getLocationOnScreen fills with x and y.
     */
    private int popForSuctionyOffset = 0;
    int[] suctionLocation = new int[2];
    /**
     * Entry action and trial end time in epoch millis from the launching bundle. finishTime keeps
     * -1 only if no bundle is read; a bundle without the key gives 0. Both values fail the
     * finishTime > 0 and finishTime > now checks used below.
     */
    private String action = "";
    private long finishTime = -1;
    /**
     * Runs the delayed trial-end popup; onDestroy removes all of its callbacks so that popup
     * cannot fire after the screen is gone.
     */
    private Handler mHandler = new Handler();
    /**
     * Set by initRemoteControl and onNewIntent and passed to liveLogout, so they must describe the
     * device the live link was opened for; mDeviceUid starts null and mProductId empty.
     */
    private String mDeviceUid, mProductId = "";
    private pgLibLiveMultiRender mLive;


    /**
     * 体验结束弹框监听
     */
    private BasePopWindow.OperationPopListener experienceFinishListener = new BasePopWindow.OperationPopListener() {
        // Declining the trial-end popup closes this screen; confirming opens the user feedback
        // screen through the router with true as its flag.
        @Override
        public void onCancel() {
            super.onCancel();
            finish();
        }

        @Override
        public void onSure(Object... args) {
            super.onSure(args);
            RouterRuler.getInstance().startUserFeedbackActivity(R60DeviceDetailActivity.this, true);
        }
    };


    @Override
    protected int getLayoutId() {
        return R.layout.roomba_activity_r60_device_detail;
    }

    @Override
    protected void initData() {
        super.initData();
        // Reads the launch extras first, because initRemoteControl and the trial branch below
        // depend on action and finishTime, and the rest is skipped when deviceId is empty.
        if (getIntent() != null && getIntent().getExtras() != null) {
            getBundlePara(getIntent().getExtras());
        }
        if (!TextUtils.isEmpty(deviceId)) {
            initRemoteControl();
            // With a trial finish time present the device is fetched from the server; the callback
            // only stores it and triggers no refresh, so parseDeviceInfo below runs with whatever
            // mDevice held at that moment. Otherwise the device comes from the SDK cache at once.
            if (finishTime > 0) {
                TBSdkManager.getTBDeviceManager().getDeviceInfoByDeviceId(deviceId, new HttpFormatCallback<TBDevice>() {
                    @Override
                    public void onSuccess(IHttpBaseTask task, TBDevice tbDevice) {
                        mDevice = tbDevice;
                    }

                    @Override
                    public void onFailure(IHttpBaseTask task, int code, String message) {

                    }
                });
            } else {
                mDevice = TBSdkManager.getTBDeviceManager().getDeviceByDeviceId(deviceId);
            }
            parseDeviceInfo();

        }
        // The view model is started for deviceId whether or not a device was found; the firmware
        // check needs a known device that is online.
        vm.initData(this, deviceId);

        if (mDevice != null && mDevice.isOnline()) {
            vm.checkFirmwareVersion(deviceId);
        }
        // These popups are created once and reused for every later region or remote-video prompt.
        mRegionReminPop = new PopForNoTitleRemind(this);
        mRemotePop = new PopForCommonRemind(this);
        mOneButtonRemotePop = new PopForCommonRemind(this);


    }

    /**
     * Keys match those written by onSaveInstanceState; Bundle.getLong returns 0 when the finish
     * time key is absent.
     */
    private void getBundlePara(Bundle bundle) {
        deviceId = bundle.getString("deviceId");
        action = bundle.getString(Constant.KEY_FOR_DEVICE_DETAIL_ACTION);
        finishTime = bundle.getLong(Constant.KEY_FOR_VIRTUAL_EXPERIENCE_FINISH_TIME);
    }

    /**
     * Uses the virtual trial device while the trial is still running (trial action and a
     * finishTime in the future), otherwise the cached real device. Only a device with the product
     * id compared below and a non-empty uid gets a live render object, which is handed to the view
     * model, given its render event listener and connected by uid.
     */
    private void initRemoteControl() {
        long currentTime = System.currentTimeMillis();
        TBDevice tbDevice;
        if (!TextUtils.isEmpty(action) && Constant.ACTION_FOR_DEVICE_DETAIL_FROM_EXPERIENCE.equals(action) && finishTime > currentTime) {
            tbDevice = TBSdkManager.getTBDeviceManager().getVirtualDevices();
        } else {
            tbDevice = TBSdkManager.getTBDeviceManager().getDeviceByDeviceId(deviceId);
        }

        if (tbDevice != null) {
            mDeviceUid = tbDevice.getDeviceUid();
            mProductId = tbDevice.getProductId();
            if (mProductId.equals("1fde6b8208be428caea3c42124f6ff65") && !TextUtils.isEmpty(mDeviceUid)) {
                mLive = new pgLibLiveMultiRender();
                vm.initLive(this, mDeviceUid, mLive);
                vm.setRenderEventListener(mLive);
                mLive.Connect(mDeviceUid);
            }
        }
    }

    /**
     * Copies data points into the display fields: 6 is clean area, 7 clean time divided by 60 with
     * integer division (1830 becomes "30"), 9 battery read as a signed byte, 1 device status, 4
     * suction mode, 3 clean state, and 15 a fault code turned into text by the view model. With no
     * device the fields keep their earlier values, "--" at first.
     */
    private void parseDeviceInfo() {
        if (mDevice != null) {
            mCleanArea = String.valueOf(mDevice.getDataPoint(6).getAsUnsignedInt());
            mCleanTime = String.valueOf(mDevice.getDataPoint(7).getAsUnsignedInt() / 60);
            mBatteryLeft = String.valueOf(mDevice.getDataPoint(9).getAsSignedByte());
            mDeviceStatus = mDevice.getDataPoint(1).getAsSignedInt();
            mSuctionMode = mDevice.getDataPoint(4).getAsSignedInt();
            mCleanState = mDevice.getDataPoint(3).getAsSignedInt();
            mDeviceOnline = mDevice.isOnline();
            mFaultMessage = vm.parseFaultCode(this, mDevice.getDataPoint(15).getAsSignedInt());
            
            // Devices with this second product id hide the remote-control tab; INVISIBLE keeps its
            // space in the tab row, and nothing here makes it visible again for another device.
            if (mDevice != null && mDevice.getProductId().equals("0c582d7fe00b4a7ea71ab93096bb6be7")) {
                mBinding.tvTabRemoteControl.setVisibility(View.INVISIBLE);
            }
        }
    }

    @Override
    protected void initUi() {

        // Title bar starts in the dormant look with a red subtitle; updateDeviceStatus replaces
        // the subtitle once status is known.
        setStatusBarBg(R.color.white);
        setTitle(R.string.roomba_device_detail_titlebar);
        setEnableFlingBack(false);
        setSubTitleShow(true);
        mBaseBinding.tvSubTitle.setTextColor(getResources().getColor(R.color.color_ef262a));
        setTitleTextColor(getResources().getColor(R.color.color_d5d5d7));
        setSubTitle(getString(R.string.roomba_dormanting));
        setTitleBg(R.color.roomba_c_14141e);
        setLeftImage(R.drawable.nav_back_white);
        setRight1Image(R.drawable.icon_share_dis);
        setRight2Image(R.drawable.icon_more_dis);
        // Only the collapsed and expanded states change the hint text; dragging and settling keep
        // the last one.
        BottomSheetBehavior.from(mBinding.llBottomSheet).setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                    mBinding.tvSlideText.setText(R.string.roomba_slide_up_load_more);
                } else if (newState == BottomSheetBehavior.STATE_EXPANDED) {
                    mBinding.tvSlideText.setText(R.string.roomba_slide_down_hide_more);
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {

            }
        });
        mGroupView = mBinding.groupView;
        // The map box is full screen width with height width × MAP_RATIO, truncated to int; with a
        // ratio of 0.75 a 1080 px screen gives 810 px.
        ViewGroup.LayoutParams params = mGroupView.getLayoutParams();
        int width = DensityUtil.getScreenWidth(this);
        int height = (int) (width * DeviceConstants.MAP_RATIO);
        params.width = width;
        params.height = height;
        mGroupView.setLayoutParams(params);
        mCustomView = mBinding.targetView;

        stopExperiencePop = new PopForStopExperience(this);
        experienceFinishPop = new PopForExperienceFinish(this);

        // The suction popup is anchored to the suction tab and starts with the suction mode
        // parseDeviceInfo read; later changes reach it through the suction LiveData observer.
        mPopUpWindow = new R60PopForSuctionAdjustment(this, mBinding.tvTabSuction, mSuctionMode);
        mPopUpWindow.setPopBackground(R.drawable.bg_xiliiaojie);

        // During a running trial the share and more buttons are hidden.
        long currentTime = System.currentTimeMillis();
        if (action != null && Constant.ACTION_FOR_DEVICE_DETAIL_FROM_EXPERIENCE.equals(action) && finishTime > currentTime) {
            mBaseBinding.tvRight1.setVisibility(View.INVISIBLE);
            mBaseBinding.tvRight2.setVisibility(View.INVISIBLE);
        }

        mCustomView.setDeviceId(deviceId);
        // The first map comes from MapDataHolder's cache for this device, so something is drawn
        // before the view model delivers fresh data.
        mCustomView.updateMap(MapDataHolder.getInstance().getR60MapData(deviceId), MapDataHolder.getInstance().getR60MapWidth(deviceId), MapDataHolder.getInstance().getR60MapHeight(deviceId));
        vm.setRegionUploadListener();
        vm.getRegion();
        // Renders the fields parseDeviceInfo filled, giving a first status and robot marker before
        // any observer fires.
        updateUi();
        updateDevLocation();
    }

    /**
     * Reads the robot position from data points 16 and 17 of the current mDevice, not from the
     * LiveData value that triggered the call, and converts each world coordinate to map space
     * through MapDataHolder for this device. The unsigned values are cast to int before
     * conversion.
     */
    private void updateDevLocation() {
        if (mDevice != null) {
            long worldPointX = mDevice.getDataPoint(16).getAsUnsignedInt();
            float mapPointX = MapDataHolder.getInstance().worldToMapPointX(deviceId, (int) worldPointX);
            long worldPointY = mDevice.getDataPoint(17).getAsUnsignedInt();
            float mapPointY = MapDataHolder.getInstance().worldToMapPointY(deviceId, (int) worldPointY);
            mCustomView.updateRobotLocation(new float[]{mapPointX, mapPointY});
        }
    }

    /**
     * Pushes the text fields to both sets of views and shows the fault line only while the device
     * is online and the fault text is non-empty; INVISIBLE keeps the layout from shifting. Every
     * observer that changes a status field ends here, so tab states are rebuilt from the fields
     * each time.
     */
    private void updateUi() {
        mBinding.tvCleanArea.setText(mCleanArea);
        mBinding.tvCleanTime.setText(mCleanTime);
        mBinding.tvBatteryLeft.setText(mBatteryLeft);
        mBinding.tvCleanAreaText2.setText(mCleanArea);
        mBinding.tvCleanTimeText2.setText(mCleanTime);

        if (!TextUtils.isEmpty(mFaultMessage) && mDeviceOnline) {
            mBinding.tvFaultInfo.setVisibility(View.VISIBLE);
            mBinding.tvFaultInfo.setText(mFaultMessage);
        } else {
            mBinding.tvFaultInfo.setVisibility(View.INVISIBLE);

        }

        updateDeviceStatus();
    }

    /**
     * Offline overrides everything: the offline subtitle and all tabs disabled. Online, each
     * status code picks a subtitle and a tab setup; cleaning (1) and paused (2) defer to
     * mCleanState, and fault (6) reuses the paused layout.
     */
    private void updateDeviceStatus() {
        if (mDeviceOnline) {
            switch (mDeviceStatus) {
                case 0:    //待机中
                    setSubTitle(getString(R.string.roomba_standing_by));
                    resetTabState();
                    break;
                case 1:    //清扫中
                    setSubTitle(getString(R.string.roomba_device_cleaning));
                    onCleaningStatus();
                    break;
                case 2:    //暂停
                    setSubTitle(getString(R.string.device_text_for_status_pause));
                    onPauseStatus();
                    break;
                case 3:    //休眠中
                    setSubTitle(getString(R.string.roomba_dormanting));
                    resetTabState();
                    break;
                // resetTabState has to come before the back-charge tab is marked, since it clears
                // every selection, label and icon; map mode 5 is shared with the return-charge
                // clean states below.
                case 4:    //正在返回充电
                    resetTabState();
                    setSubTitle(getString(R.string.roomba_returning_for_charge));
                    mBinding.tvTabBackCharge.setSelected(true);
                    mBinding.tvTabBackCharge.setText(R.string.roomba_tab_global_clean_pause);
                    mBinding.tvTabSuction.setEnabled(false);
                    mCustomView.setCurrentMode(5);

                    break;
                case 5:  //充电中
                    setSubTitle(getString(R.string.roomba_charging));
                    mCustomView.setCurrentMode(0);
                    resetTabState();
                    break;
                case 6:    //故障中
                    setSubTitle(getString(R.string.roomba_error));
                    onPauseStatus();
                    break;
                // Remote control only changes the subtitle; tabs keep whatever state the previous
                // update left.
                case 7:      //遥控中
                    setSubTitle(getString(R.string.roomba_rfcontrol));
                    break;
                case 8:            //关机
                    // Shutdown writes the subtitle view directly, as the offline branch does, and
                    // disables the tabs without resetting their labels.
                    mBaseBinding.tvSubTitle.setText(R.string.roomba_shutdown);
                    setTabEnable(false);
                    break;
                // Return-charge paused selects the back-charge tab with its normal label and
                // highlighted icon, and keeps suction usable, unlike status 4.
                case 9:    //返回充电暂停
                    setSubTitle(getString(R.string.roomba_charge_back_pause));
                    resetTabState();
                    mBinding.tvTabBackCharge.setSelected(true);
                    mBinding.tvTabBackCharge.setText(R.string.roomba_tab_back_charge);
                    mBinding.tvTabSuction.setEnabled(true);
                    mCustomView.setCurrentMode(5);
                    setDrawableTop(mBinding.tvTabBackCharge, R.drawable.tab_back_charge_pre);
                    break;
                case 10:           //设备充满电
                    setSubTitle(getString(R.string.roomba_full_charge));
                    mCustomView.setCurrentMode(0);
                    resetTabState();
                    break;
                // Unknown codes show a fetching-status subtitle and disable every tab after
                // resetting them.
                default:
                    setSubTitle(getString(R.string.roomba_get_statusing));
                    resetTabState();
                    setTabEnable(false);
                    break;
            }
        } else {
            mBaseBinding.tvSubTitle.setText(R.string.roomba_offline);
            resetTabState();
            setTabEnable(false);
        }
    }

    /**
     * 设备状态：暂停
     */
    private void onPauseStatus() {
        // Paused layout: the tab of the active clean mode is selected with its normal label and
        // highlighted icon, so tapping it resumes. Clean states without a case here, such as 5, 6
        // or 7, leave all tabs reset.
        resetTabState();
        if (mDeviceOnline) {
            switch (mCleanState) {
                case 0:    //设备停止
                    // A stopped robot clears any placed point and switches the map to the stop
                    // mode.
                    mCustomView.setHasSetPoint(false);
                    mCustomView.setCurrentMode(DeviceConstants.MODE_STOP_CLEAN);
                    break;
                case 1:    //全局清扫
                    mBinding.tvTabGlobalClean.setSelected(true);
                    mCustomView.setCurrentMode(1);
                    mBinding.tvTabGlobalClean.setText(R.string.roomba_tab_global_clean);
                    setDrawableTop(mBinding.tvTabGlobalClean, R.drawable.tab_global_clean_pre);
                    break;
                case 2:    //区域清扫
                    mBinding.tvTabRegionClean.setSelected(true);
                    mBinding.tvTabRegionClean.setText(R.string.roomba_tab_region_clean);
                    mCustomView.setCurrentMode(2);
                    setDrawableTop(mBinding.tvTabRegionClean, R.drawable.tab_region_clean_pre);
                    break;
                case 3:     //局部清扫
                    mBinding.tvTabPartialClean.setSelected(true);
                    mBinding.tvTabPartialClean.setText(R.string.roomba_tab_partial_clean);
                    setDrawableTop(mBinding.tvTabPartialClean, R.drawable.tab_cleanl_per);
                    mCustomView.setCurrentMode(3);
                    break;
                case 4:      //定点清扫
                    mBinding.tvTabPointClean.setSelected(true);
                    mBinding.tvTabPointClean.setText(R.string.roomba_tab_point_clean);
                    // Paused point clean clears the placed-point flag, so a later point tap sends
                    // 7 instead of resending the point.
                    mCustomView.setHasSetPoint(false);
                    mCustomView.setCurrentMode(4);
                    setDrawableTop(mBinding.tvTabPointClean, R.drawable.tab_point_clean_pre);
                    break;
                // Clean states 8 and 9 both select the back-charge tab and disable suction; 9 uses
                // the pause text and a pause icon instead of the back-charge label.
                case 8:    //返回充电
                    mBinding.tvTabBackCharge.setSelected(true);
                    mBinding.tvTabBackCharge.setText(R.string.roomba_tab_back_charge);
                    mBinding.tvTabSuction.setEnabled(false);
                    mCustomView.setCurrentMode(DeviceConstants.MODE_CHARGE);
                    setDrawableTop(mBinding.tvTabBackCharge, R.drawable.tab_back_charge_pre);
                    break;
                case 9:    //回充中
                    mBinding.tvTabBackCharge.setSelected(true);
                    mBinding.tvTabBackCharge.setText(R.string.roomba_tab_global_clean_pause);
                    mBinding.tvTabSuction.setEnabled(false);
                    mCustomView.setCurrentMode(DeviceConstants.MODE_CHARGE);
                    setDrawableTop(mBinding.tvTabBackCharge, R.drawable.tab_pause_selected);
                    break;

            }
        }
    }

    /**
     * 设备状态：清扫中
     */
    private void onCleaningStatus() {
        // Running layout: the active mode's tab is selected and relabelled with the pause text, so
        // the next tap on it pauses. Point clean also swaps in the pause icon, ends point
        // placement and keeps the placed point so its marker stays on the map.
        resetTabState();
        if (mDeviceOnline) {

            switch (mCleanState) {
                case 0:    //设备停止
                    mCustomView.setHasSetPoint(false);
                    mCustomView.setCurrentMode(DeviceConstants.MODE_STOP_CLEAN);
                    break;
                case 1:    //全局清扫
                    mBinding.tvTabGlobalClean.setSelected(true);
                    mBinding.tvTabGlobalClean.setText(R.string.roomba_tab_global_clean_pause);
                    mCustomView.setCurrentMode(1);
                    break;
                case 2:    //区域清扫
                    mBinding.tvTabRegionClean.setSelected(true);
                    mBinding.tvTabRegionClean.setText(R.string.roomba_tab_global_clean_pause);
                    mCustomView.setCurrentMode(2);
                    break;
                case 3:     //局部清扫
                    mBinding.tvTabPartialClean.setSelected(true);
                    mBinding.tvTabPartialClean.setText(R.string.roomba_tab_global_clean_pause);
                    mCustomView.setCurrentMode(3);
                    break;
                case 4:      //定点清扫
                    mBinding.tvTabPointClean.setSelected(true);
                    mBinding.tvTabPointClean.setText(R.string.roomba_tab_global_clean_pause);
                    mCustomView.setCurrentMode(4);
                    mCustomView.setIsPointSetting(false);
                    mCustomView.setHasSetPoint(true);
                    setDrawableTop(mBinding.tvTabPointClean, R.drawable.tab_pause_selected);
                    break;
                // Clean states 5 and 9 look the same here; 8 keeps the back-charge label and icon
                // instead of the pause text.
                case 5:    //回充中
                    mBinding.tvTabBackCharge.setSelected(true);
                    mBinding.tvTabBackCharge.setText(R.string.roomba_tab_global_clean_pause);
                    mBinding.tvTabSuction.setEnabled(false);
                    mCustomView.setCurrentMode(5);
                    break;
                case 8:    //返回充电
                    mBinding.tvTabBackCharge.setSelected(true);
                    mBinding.tvTabBackCharge.setText(R.string.roomba_tab_back_charge);
                    mBinding.tvTabSuction.setEnabled(false);
                    mCustomView.setCurrentMode(5);
                    setDrawableTop(mBinding.tvTabBackCharge, R.drawable.tab_back_charge_pre);
                    break;
                case 9:    //回充中
                    mBinding.tvTabBackCharge.setSelected(true);
                    mBinding.tvTabBackCharge.setText(R.string.roomba_tab_global_clean_pause);
                    mBinding.tvTabSuction.setEnabled(false);
                    mCustomView.setCurrentMode(5);
                    break;

            }
        }
    }


    @Override
    protected void initListener() {
        // Binds pinch and scroll gestures of the map container to the map view, which needs
        // mGroupView and mCustomView from initUi. The rest wires every tab to onClick, arms the
        // trial-end timer and subscribes to the view model's LiveData.
        bind = new GestureViewBinder(this, mGroupView, mCustomView);
        bind.setFullGroup(false);
        bind.setOnScrollListener(this);
        bind.setOnScaleListener(this);
        mBaseBinding.tvRight1.setOnClickListener(this);
        mBaseBinding.tvRight2.setOnClickListener(this);

        mBinding.tvTabGlobalClean.setOnClickListener(this);
        mBinding.tvTabPointClean.setOnClickListener(this);
        mBinding.tvTabBackCharge.setOnClickListener(this);
        mBinding.tvTabSuction.setOnClickListener(this);
        mBinding.tvTabRegionClean.setOnClickListener(this);
        mBinding.tvTabRegionSetting.setOnClickListener(this);
        mBinding.tvTabRemoteControl.setOnClickListener(this);
        mBinding.ivLocation.setOnClickListener(this);
        mBinding.tvTabPartialClean.setOnClickListener(this);

        long currentTime = System.currentTimeMillis();
        // In a running trial the end popup is scheduled for the time left; a finish time 10
        // minutes ahead gives a 600000 ms delay. The stop-trial popup is closed first so the two
        // never overlap.
        if (null != action && Constant.ACTION_FOR_DEVICE_DETAIL_FROM_EXPERIENCE.equals(action) && finishTime > currentTime) {
            long timeDelay = finishTime - currentTime;
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    String str1 = getResources().getString(R.string.roomba_experience_finish);
                    String str2 = getResources().getString(R.string.roomba_finish_experience_remind);
                    if (stopExperiencePop.isShow())
                        stopExperiencePop.dismissPop();
                    experienceFinishPop.initPopShow(experienceFinishListener, str1, str2);

                }
            }, timeDelay);
        }


        // A new device object re-registers the map, path and online callbacks for it, then its
        // data points are parsed and shown.
        vm.getTbDeviceInfo().observe(this, new Observer<TBDevice>() {
            @Override
            public void onChanged(TBDevice tbDevice) {
                mDevice = tbDevice;
                vm.setMapAndPathChangeListener(mDevice);
                vm.setOnlineStatusCallback();
                parseDeviceInfo();
                updateUi();
            }
        });
        // Status observers only store the value and rerun updateUi, so the order in which they
        // arrive does not change the final screen.
        vm.getCleanStatus().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                mCleanState = integer;
                updateUi();
            }
        });

        vm.getFaultCode().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                mFaultMessage = vm.parseFaultCode(R60DeviceDetailActivity.this,integer);
                updateUi();
            }
        });

        vm.getDeviceStatus().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                mDeviceStatus = integer;
                updateUi();
            }
        });
        vm.getDeviceOnlineStatus().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean status) {
                mDeviceOnline = status;
                updateUi();
            }
        });

        // Suction changes only update the popup and the suction icon, not the whole tab row.
        vm.getSuctionMode().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                mSuctionMode = integer;
                mPopUpWindow.setSuctionMode(mSuctionMode);
                setSutionMode();
            }
        });


        vm.getMapData().observe(this, new Observer<Map<Integer, Object>>() {
            @Override
            public void onChanged(Map<Integer, Object> integerObjectMap) {
                // If the view's bitmap size no longer matches the size MapDataHolder holds for
                // this device, the binder's full-group flag is cleared, as in initListener, before
                // the new map is drawn at the held size.
                if (integerObjectMap != null) {
                    int bitmapWidth = mCustomView.getBitmapWidth();
                    int bitmapHeight = mCustomView.getBitmapHeight();
                    if (bitmapWidth != MapDataHolder.getInstance().getR60MapWidth(deviceId) || bitmapHeight != MapDataHolder.getInstance().getR60MapHeight(deviceId))
                        bind.setFullGroup(false);
                    mCustomView.updateMap(integerObjectMap, MapDataHolder.getInstance().getR60MapWidth(deviceId), MapDataHolder.getInstance().getR60MapHeight(deviceId));
                }
            }
        });

        vm.getPath().observe(this, new Observer<List<PathBean>>() {
            @Override
            public void onChanged(List<PathBean> pathBeans) {
                mCustomView.updatePath(pathBeans);
            }
        });

        // A successful point-clean command ends point placement; a false result keeps placement
        // active.
        vm.getPointCleanResult().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (aBoolean)
                    mCustomView.setIsPointSetting(false);
            }
        });
        // Same integer division by 60 as parseDeviceInfo, so 119 becomes "1".
        vm.getCleanTime().observe(this, new Observer<Long>() {
            @Override
            public void onChanged(Long aLong) {
                mCleanTime = String.valueOf(aLong / 60);
                updateUi();
            }
        });
        vm.getCleanAreas().observe(this, new Observer<Long>() {
            @Override
            public void onChanged(Long aLong) {
                mCleanArea = String.valueOf(aLong);
                updateUi();

            }
        });

        vm.getBatteryLeft().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                mBatteryLeft = String.valueOf(integer);
                updateUi();
            }
        });

        // Only X is observed; updateDevLocation rereads both coordinates from mDevice.
        vm.getPointX().observe(this, new Observer<Long>() {
            @Override
            public void onChanged(Long aLong) {
                updateDevLocation();
            }
        });
        vm.getRectPathList().observe(this, new Observer<List<RectPath>>() {
            @Override
            public void onChanged(List<RectPath> rectPaths) {
                if (rectPaths.size() >= 0) {
                    Map<Integer, Object> map = new HashMap<>();
                    map.put(0, rectPaths);
                    map.put(3, new float[]{20f, 20f});
                    // The rectangles from the view model are passed to the map view as they
                    // arrive.
                    mCustomView.updateRect(rectPaths);

                }
            }
        });

        vm.getScreenshotValue().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String picPath) {
                // A non-empty path means the capture was written and opens the share screen,
                // leaving the screenshot layout in place until onRestart restores it; an empty
                // path restores the normal layout at once.
                if (!TextUtils.isEmpty(picPath)) {    //截图成功
                    Intent intent = new Intent(R60DeviceDetailActivity.this, CleanHistoryShareActivity.class);
                    intent.putExtra("picture", picPath);
                    startActivity(intent);
                } else {        //截图失败
                    //显示底部面板
                    mBinding.llBottomSheet.setVisibility(View.VISIBLE);
                    mBinding.ivLocation.setVisibility(View.VISIBLE);
                    mBinding.clScreenshotInfo.setVisibility(View.GONE);
                    MyLogger.commLog().i("截图失败!!!");
                }
            }
        });

        vm.getCheckFirmwareResult().observe(this, new Observer<FirmwareUpdateData>() {
            @Override
            public void onChanged(FirmwareUpdateData data) {
                // The prompt appears only when the view model reports a newer version than the
                // device's; confirming opens the update screen with the same data and deviceId.
                if (vm.isNewVersion(data, mDevice)) {
                    //检测当前是否是最新版本
                    PopUtils.showFirmwareNewVersionFoundPop(R60DeviceDetailActivity.this, mDevice.getVersion(), data, new PopUtils.OperationListener() {
                        @Override
                        public void onSure(Object... objects) {
                            super.onSure(objects);
                            //确定升级
                            Intent intent = new Intent(R60DeviceDetailActivity.this, FirmwareUpdateActivity.class);
                            intent.putExtra("updateData", data);
                            intent.putExtra("deviceId", deviceId);
                            startActivity(intent);
                        }
                    });
                }
            }
        });

        vm.wakeUpStatus.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                // Results are acted on only while isWakeupIng is set by toRemoteActivity: 1 opens
                // remote control, any other value shows a failure toast. The loading dialog is
                // dismissed and the flag cleared for every result.
                if (isWakeupIng) {
                    if (integer == 1) {
                        RouterRuler.getInstance().startR60RemoteControlActivity(R60DeviceDetailActivity.this, deviceId);
                    } else {
                        playToast(getString(R.string.roomba_wakeup_fail_tips));
                    }
                }
                dismissLoading();
                isWakeupIng = false;
            }
        });
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // While either trial popup is visible every touch is consumed here, so nothing under them
        // can be tapped.
        if (stopExperiencePop.isShow() || experienceFinishPop.isShow()) {    //体验弹框显示时拦截触摸
            return true;
        } else {
            return super.dispatchTouchEvent(ev);
        }
    }


    /**
     * True only between toRemoteActivity starting a wake-up and its result; onClick clears it on
     * every tap, so a tap during wake-up makes the result close the dialog without navigating.
     */
    boolean isWakeupIng = false;

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Each branch picks a command from clean state and device status. The global, region and
        // partial tabs share one rule: their mode active and status 1 sends 6, their mode active
        // otherwise sends 7, else the mode's start value is sent.
        isWakeupIng = false;
        if (v == mBaseBinding.tvRight1) {    //截屏
            // Screenshots need storage permission; request code 100 is matched in
            // onPermissionsSuccess and onPermissionsFailure.
            permissionsManager.requestPermissions(100, this, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        } else if (v == mBaseBinding.tvRight2) {     //更多
            Intent intent = new Intent(this, ActivityForDeviceMore.class);
            intent.putExtra("deviceId", deviceId);

            startActivity(intent);
        } else if (v == mBinding.tvTabGlobalClean) {   //全局清扫
            mCustomView.setIsPointSetting(false);
            Log.i("i=3,", "onClick: tvTabGlobalClean");
            // With clean state 1 and status 1 this sends 6, with clean state 1 and status 2 it
            // sends 7, and with clean state 0 it sends 1.
            if ((mCleanState == 1) && mDeviceStatus == 1) {
                vm.setCleanStatus(6);
            } else if (mCleanState == 1) {
                vm.setCleanStatus(7);
            } else {
                vm.setCleanStatus(1);
            }

        } else if (v == mBinding.tvTabPointClean) {  //定点清扫
            // Point clean has three phases: a paused point clean resends the placed point, or
            // sends 7 without one; a running one reenters placement and sends 6; otherwise the
            // first tap enters placement and a later tap sends the placed point or asks the user
            // to tap the map.
            if (mCleanState == 4 && mDeviceStatus == 2) {   //已设置定点并暂停
                if (mCustomView.hasSetPoint()) {
                    vm.pointClean(mCustomView.getDownX(), mCustomView.getDownY());
                } else {
                    vm.setCleanStatus(7);
                }
            } else if (mCleanState == 4 && mDeviceStatus == 1) { //定点清扫状态
                mCustomView.setIsPointSetting(true);
                vm.setCleanStatus(6);
            } else {     //在设置定点之前
                if (!mCustomView.isPointSetting()) {     //进入设置定点状态
                    mCustomView.setIsPointSetting(true);
                    mCustomView.setHasSetPoint(false);
                    setDrawableTop(mBinding.tvTabPointClean, R.drawable.roomba_tab_selector_point_clean);
                    mBinding.tvTabPointClean.setSelected(true);
                    mBinding.tvTabPointClean.setText(R.string.roomba_add_point_here);
                    playToast(R.string.roomba_click_to_add_point);
                } else {
                    if (mCustomView.hasSetPoint()) {      //已设置了定点
                        vm.pointClean(mCustomView.getDownX(), mCustomView.getDownY());
                    } else { //没有设置定点
                        playToast(R.string.roomba_click_to_add_point);
                    }
                }
            }

        } else if (v == mBinding.tvTabBackCharge) {   //返回充电
            mCustomView.setIsPointSetting(false);
            // Back charge uses device status, not clean state: returning (4) sends 8, return
            // paused (9) sends 9, any other status sends 5.
            if (mDeviceStatus == 4) {    //回充中
                vm.setCleanStatus(8);
            } else if (mDeviceStatus == 9) {
                vm.setCleanStatus(9);
            } else {
                vm.setCleanStatus(5);
            }

        } else if (v == mBinding.tvTabSuction) {     //吸力
            // The popup's y offset is the tab's top on screen minus the tab height minus 48 dp in
            // pixels; a top of 1500 px, height 120 px and 144 px for 48 dp at 3× density give
            // 1236.
            mBinding.tvTabSuction.getLocationOnScreen(suctionLocation);
            popForSuctionyOffset = suctionLocation[1];
            popForSuctionyOffset = popForSuctionyOffset - mBinding.tvTabSuction.getHeight();
            popForSuctionyOffset -= DensityUtil.dip2px(this, 48);
            mPopUpWindow.setYOffSet(popForSuctionyOffset);
            mPopUpWindow.initPopShow(new PopForSuctionAdjustment.SelectOperationListener() {
                @Override
                public void sendDataPoint(int type) {
                    super.sendDataPoint(type);
                    vm.setSuctionMode(type);
                }
            });


        }else if (v == mBinding.tvTabRegionClean) {    //区域清扫
            mCustomView.setIsPointSetting(false);

            if (mCleanState == 2 && mDeviceStatus == 1) { //区域清扫状态
                vm.setCleanStatus(6);
            } else if (mCleanState == 2) {  //区域清扫但是已暂停
                vm.setCleanStatus(7);
            } else {      //没有在区域清扫的状态
                // Starting region clean first sends 0, then either explains that no region exists
                // or opens region selection for a result handled in onActivityResult.
                vm.setCleanStatus(0);
                // Saved regions are read from MapDataHolder under key 1.
                if (MapDataHolder.getInstance().getAreaValueBeanList(1).size() == 0) {    //没有设置区域
                    mRegionReminPop.setSureText(getString(R.string.roomba_i_know));
                    mRegionReminPop.setOutsideTouchable(true);
                    mRegionReminPop.isOneButton(true);
                    String str2 = getString(R.string.roomba_no_region_tips);
                    mRegionReminPop.initPopShow(new BasePopWindow.OperationPopListener() {
                        @Override
                        public void onSure(Object... args) {
                            mRegionReminPop.dismissPop();
                        }
                    }, str2);
                } else {      //设置过区域
                    Intent intent = new Intent(this, R60RegionClearActivity.class);
                    intent.putExtra("deviceId", deviceId);
                    startActivityForResult(intent, DeviceConstants.REQUEST_ADD_REGION_CODE);
                }
            }

        } else if (v == mBinding.tvTabRegionSetting) {
            mCustomView.setIsPointSetting(false);
            // Opening region setup also sends 0 and ends point placement before the setup screen
            // starts.
            vm.setCleanStatus(0);

            Intent intent = new Intent(this, R60AddRegionActivity.class);
            intent.putExtra("deviceId", deviceId);
            startActivity(intent);
        } else if (v == mBinding.tvTabRemoteControl) {   //远程控制
            mCustomView.setIsPointSetting(false);
            // Remote control goes through toRemoteActivity, which wakes a dormant device first.
            toRemoteActivity();
        } else if (v == mBinding.ivLocation) {   //定位机器人
            mCustomView.clickLocation();
            vm.locationVoice();
        } else if (v == mBinding.tvTabPartialClean) {       //局部清扫
            mCustomView.setIsPointSetting(false);
            if ((mCleanState == 3) && mDeviceStatus == 1) {
                vm.setCleanStatus(6);
            } else if (mCleanState == 3) {
                vm.setCleanStatus(7);
            } else {
                vm.setCleanStatus(3);
            }
        }
    }

    private void internationalOpenRemote() {
        // Gate in front of remote video; mDevice must be non-null, since its id is read before any
        // check. If remote video is open for this device, managers go straight in and shared users
        // must agree once, stored under user id plus device id; if it is not open, managers may
        // allow it, while shared users only get a notice.
        if (SPHelper.isOpenRemoteControl(mDevice.getDeviceId())) {    //已经打开了视频观察
            if (vm.isManager()) {
                toRemoteActivity();
            } else {
                if (SPHelper.sharedIsAgreeRemote(TBSdkManager.getTBUserManager().getUserId() + mDevice.getDeviceId())) {
                    toRemoteActivity();
                } else {
                    mRemotePop.setSureText(getString(R.string.roomba_continue));
                    mRemotePop.setCancelText(getString(R.string.mine_text_cancel));
                    mRemotePop.setOutsideTouchable(true);
                    String str2 = getString(R.string.roomba_shared_remote_tips);
                    mRemotePop.initPopShow(new BasePopWindow.OperationPopListener() {
                        @Override
                        public void onSure(Object... args) {
                            mRemotePop.dismissPop();
                            if (mDevice != null) {
                                SPHelper.SetSharedIsAgreeRemote(TBSdkManager.getTBUserManager().getUserId() + mDevice.getDeviceId(), true);
                                toRemoteActivity();
                            }
                        }
                    }, getString(R.string.roomba_insit_remote_video), str2);
                }

            }
        } else {     //未打开了视频观察
            if (vm.isManager()) {     //管理员操作
                mRemotePop.setSureText(getString(R.string.roomba_allow));
                mRemotePop.setCancelText(getString(R.string.roomba_not_allow));
                mRemotePop.setOutsideTouchable(true);
                String str2 = getString(R.string.roomba_remote_open_tips);
                mRemotePop.initPopShow(new BasePopWindow.OperationPopListener() {
                    @Override
                    public void onSure(Object... args) {
                        mRemotePop.dismissPop();
                        if (mDevice != null) {
                            // Allowing calls observePush(0) and stores the open flag for this
                            // device, so the next attempt takes the first branch.
                            vm.observePush(0);
                            SPHelper.setOpenRemoteControl(mDevice.getDeviceId(), true);
                            toRemoteActivity();
                        }
                    }
                }, getString(R.string.roomba_insit_remote_video), str2);
            } else {          //被分享用户操作
                mOneButtonRemotePop.setSureText(getString(R.string.roomba_dialog_i_know));
                mOneButtonRemotePop.setOneOperationBtn();
                mOneButtonRemotePop.setOutsideTouchable(true);
                //管理员关闭了视频观察，请联系管理员开启吧
                String str2 = getString(R.string.roomba_manager_close_remote);
                mOneButtonRemotePop.initPopShow(new BasePopWindow.OperationPopListener() {
                    @Override
                    public void onSure(Object... args) {
                        mOneButtonRemotePop.dismissPop();
                    }
                }, getString(R.string.roomba_insit_remote_video), str2);
            }


        }
    }


    public void toRemoteActivity() {
        // A dormant device (status 3) is woken first behind a blocking loading dialog, and the
        // wakeUpStatus observer opens remote control on success; any other status opens it at
        // once.
        if (mDeviceStatus == 3) {
            DialogUtil.showLoading(this, getString(R.string.roomba_wakeup_ing), false);
            isWakeupIng = true;
            vm.wakeUpDevice();
        } else {
            RouterRuler.getInstance().startR60RemoteControlActivity(this, deviceId);
        }
    }

    /**
     * 重置Tab所有Item状态
     */
    private void resetTabState() {
        // Returns every tab to its idle label, icon and unselected state, enables tabs by online
        // status, then refreshes the suction icon. The point tab is left alone during point
        // placement so its add-point label survives status updates. Region setting ends up enabled
        // even offline; callers that need it off call setTabEnable(false) afterwards, as the
        // offline branch does.
        setTabEnable(mDeviceOnline);
        mBinding.tvTabGlobalClean.setSelected(false);
        mBinding.tvTabBackCharge.setSelected(false);
        mBinding.tvTabRegionClean.setSelected(false);
        mBinding.tvTabPartialClean.setSelected(false);
        mBinding.tvTabRegionSetting.setEnabled(true);
        mBinding.tvTabSuction.setEnabled(mDeviceOnline);


        mBinding.tvTabGlobalClean.setText(R.string.roomba_tab_global_clean);
        mBinding.tvTabBackCharge.setText(R.string.roomba_tab_back_charge);
        mBinding.tvTabRegionClean.setText(R.string.roomba_tab_region_clean);
        mBinding.tvTabPartialClean.setText(R.string.roomba_tab_partial_clean);

        setDrawableTop(mBinding.tvTabGlobalClean, R.drawable.roomba_tab_selector_global_clean);

        setDrawableTop(mBinding.tvTabBackCharge, R.drawable.roomba_tab_selector_back_charge);

        setDrawableTop(mBinding.tvTabRegionClean, R.drawable.roomba_tab_selector_region_clean);

        setDrawableTop(mBinding.tvTabPartialClean, R.drawable.roomba_bg_tab_cleanl);
        if (!mCustomView.isPointSetting()) {
            mBinding.tvTabPointClean.setText(R.string.roomba_add_point_and_clean);
            setDrawableTop(mBinding.tvTabPointClean, R.drawable.roomba_tab_selector_point_clean);
            mBinding.tvTabPointClean.setSelected(false);
        }
        setSutionMode();
    }

    private void setSutionMode() {
        // Modes 1 and 2 get their own icons; 3 and any other value use the default suction icon.
        // Offline always shows the default icon and disables the tab.
        if (mDeviceOnline) {
            if (mSuctionMode == 1) {
                setDrawableTop(mBinding.tvTabSuction, R.drawable.roomba_btn_poquite);
            } else if (mSuctionMode == 2) {
                setDrawableTop(mBinding.tvTabSuction, R.drawable.roomba_btn_ponormal);
            } else if (mSuctionMode == 3) {
                setDrawableTop(mBinding.tvTabSuction, R.drawable.roomba_tab_suction);
            } else {
                setDrawableTop(mBinding.tvTabSuction, R.drawable.roomba_tab_suction);
            }
        } else {

            setDrawableTop(mBinding.tvTabSuction, R.drawable.roomba_tab_suction);
            mBinding.tvTabSuction.setEnabled(false);
        }
    }

    private void setTabEnable(boolean enable) {
        // Applies one flag to every control, including the share button and the map view, so a
        // disabled screen also ignores map taps.
        mBinding.tvTabGlobalClean.setEnabled(enable);
        mBinding.tvTabPointClean.setEnabled(enable);
        mBinding.tvTabBackCharge.setEnabled(enable);
        mBinding.tvTabRegionClean.setEnabled(enable);
        mBinding.tvTabRemoteControl.setEnabled(enable);
        mBinding.tvTabSuction.setEnabled(enable);
        mBinding.tvTabPartialClean.setEnabled(enable);
        mBinding.ivLocation.setEnabled(enable);
        mBaseBinding.tvRight1.setEnabled(enable);
        mCustomView.setEnabled(enable);
        mBinding.tvTabRegionSetting.setEnabled(enable);
        if (!(enable && mCustomView.isPointSetting()))
            mBinding.tvTabPointClean.setEnabled(enable);
    }

    private void setDrawableTop(TextView textView, int res) {
        // Puts the drawable above the text at its intrinsic size and clears the other compound
        // drawable slots.
        textView.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(res, null), null, null);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A region chosen on the region clear screen returns RESULT_OK, which triggers a fresh
        // device fetch through the view model.
        if (requestCode == DeviceConstants.REQUEST_ADD_REGION_CODE && resultCode == Activity.RESULT_OK) {
            vm.getDeviceInfoByDeviceId(deviceId, false);
        }
    }

    @Override
    public void onPermissionsSuccess(int requestCode) {
        super.onPermissionsSuccess(requestCode);
        // Hides the bottom sheet and location button and shows the screenshot info, then waits 50
        // ms so the new layout is drawn before llScreenshotView is saved in the clean history
        // folder as sweeper_ plus the current millis plus .png.
        if (requestCode == 100) {

            mBinding.llBottomSheet.setVisibility(View.GONE);
            mBinding.clScreenshotInfo.setVisibility(View.VISIBLE);
            mBinding.ivLocation.setVisibility(View.GONE);
            //截屏
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    vm.screenshot(mBinding.llScreenshotView, FileConstant.getCleanHistoryDir(R60DeviceDetailActivity.this) + "sweeper_" + System.currentTimeMillis() + ".png");

                }
            }, 50);

        }
    }

    @Override
    public void onPermissionsFailure(int requestCode) {
        super.onPermissionsFailure(requestCode);
        // A denied storage permission only shows a toast; the layout is not changed.
        if (requestCode == 100) {
            playToast(R.string.roomba_open_permission_fail);
        }
    }

    /**
     * Scroll distances are ignored; panning is left to the gesture binder.
     */
    @Override
    public void onScrollX(float distanceX) {

    }

    @Override
    public void onScrollY(float distanceY) {

    }

    @Override
    public void onScale(float scale) {
        // The running pinch scale goes to the map as a temporary scale, bracketed by the begin and
        // end flags below.
        mCustomView.setTempScale(scale);
    }

    @Override
    public void onScaleBegin() {
        mCustomView.isOnScale(true);
    }

    @Override
    public void onScaleEnd() {
        mCustomView.isOnScale(false);
    }


    @Override
    public void onBackPressed() {
        // In trial mode, back opens the stop-trial popup unless the trial-end popup is already up;
        // finishTime is not checked here.
        if (action != null && action.equals(Constant.ACTION_FOR_DEVICE_DETAIL_FROM_EXPERIENCE) && !experienceFinishPop.isShow()) {
            stopExperiencePop.initPopShow(new BasePopWindow.OperationPopListener());
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Restores the layout hidden for a screenshot and re-registers the device callbacks with
        // the current mDevice.
        mBinding.llBottomSheet.setVisibility(View.VISIBLE);
        mBinding.ivLocation.setVisibility(View.VISIBLE);
        mBinding.clScreenshotInfo.setVisibility(View.GONE);
        vm.setMapAndPathChangeListener(mDevice);
        vm.setOnlineStatusCallback();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the view model and logs the live link out with the stored product id and uid
        // and the render from RenderHolder; removing all handler callbacks cancels a pending
        // trial-end popup.
        if (vm != null) {
            vm.release();
            vm.liveLogout(mProductId, mDeviceUid, RenderHolder.getLive());
        }
        bind.setHasInitScale(false);
        mCustomView.setIsPointSetting(false);
        mCustomView.recycleView();
        mHandler.removeCallbacksAndMessages(null);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The title keeps the generic text from initUi until a device is known.
        if (mDevice != null) {
            setTitle(mDevice.getDeviceName());
        }
    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null && intent.getExtras() != null) {
            Bundle bundle = intent.getExtras();
            // Only a different deviceId rebuilds state: the old live link is logged out first, the
            // live object is recreated under the same product check as initRemoteControl, and the
            // view model restarts for the new device. A device missing from the cache leaves
            // deviceId changed but everything else on the old device.
            if (!deviceId.equals(bundle.getString("deviceId"))) {
                deviceId = bundle.getString("deviceId");
                TBDevice tbDevice = TBSdkManager.getTBDeviceManager().getDeviceByDeviceId(deviceId);

                if (tbDevice != null) {
                    if (vm != null)
                        vm.liveLogout(mProductId, mDeviceUid, RenderHolder.getLive());
                    mDeviceUid = tbDevice.getDeviceUid();
                    mProductId = tbDevice.getProductId();
                    if (mProductId.equals("1fde6b8208be428caea3c42124f6ff65") && !TextUtils.isEmpty(mDeviceUid)) {

                        mLive = new pgLibLiveMultiRender();
                        vm.initLive(this, mDeviceUid, mLive);
                        vm.setRenderEventListener(mLive);
                        mLive.Connect(mDeviceUid);
                    }
                    mDevice = tbDevice;
                    setTitle(mDevice.getDeviceName());
                    vm.initData(this, deviceId);
                    if (mDevice != null && mDevice.isOnline()) {
                        vm.checkFirmwareVersion(deviceId);
                    }
                }

            }
        }
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        // Saves the same three keys getBundlePara reads from the launch bundle.
        outState.putString("deviceId", deviceId);
        outState.putString(Constant.KEY_FOR_DEVICE_DETAIL_ACTION, action);
        outState.putLong(Constant.KEY_FOR_VIRTUAL_EXPERIENCE_FINISH_TIME, finishTime);

        super.onSaveInstanceState(outState);
    }
}
