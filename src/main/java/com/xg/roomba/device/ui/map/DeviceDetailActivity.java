/*
 * Runs the device detail screen: it reads the device id, entry action and experience end time from
 * the launching intent, passes them to the view model, and draws the map, cleaning paths, charge
 * location and tab bar from its LiveData. Map bytes are shared through the MapDataHolder
 * singleton, so a map loaded earlier (or the bundled asset map) is drawn before fresh data
 * arrives. The observers for device info, status, online flag, charge location and status changes
 * all end in updateUi, which reparses map data and then runs updateDeviceStatus,
 * onCleanStatusChange and resetTabState to rebuild the tab bar from the current field values. Tab
 * clicks combine the map view's current mode with vm.cleanStatus to choose the next clean status
 * or a point clean request. The code needs initData before initUi (for action and finishTime) and
 * initUi before initListener (for mGroupView and mCustomView).
 */
package com.xg.roomba.device.ui.map;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.velrivik.lib.common.arouter.RouterRuler;
import com.velrivik.lib.common.base.BasePopWindow;
import com.velrivik.lib.common.constant.Constant;
import com.velrivik.lib.common.utils.DensityUtil;
import com.xg.roomba.cloud.constant.FileConstant;
import com.xg.roomba.cloud.entity.LastMapData;
import com.xg.roomba.cloud.entity.TBDevice;
import com.xg.roomba.cloud.utils.Base64Util;
import com.xg.roomba.cloud.utils.MyLogger;
import com.xg.roomba.device.R;
import com.xg.roomba.device.databinding.RoombaActivityDeviceDetailBinding;
import com.xg.roomba.device.destureviewbinder.GestureViewBinder;
import com.xg.roomba.device.destureviewbinder.ScaleGestureListener;
import com.xg.roomba.device.destureviewbinder.ScrollGestureListener;
import com.xg.roomba.device.dialog.PopForSuctionAdjustment;
import com.xg.roomba.device.ui.BaseDeviceActivity;
import com.xg.roomba.device.ui.more.ActivityForDeviceMore;
import com.xg.roomba.device.ui.more.CleanHistoryShareActivity;
import com.xg.roomba.device.utils.DeviceConstants;
import com.xg.roomba.device.utils.MapDataHolder;
import com.xg.roomba.device.utils.Utils;
import com.xg.roomba.device.viewModel.DeviceDetailVM;
import com.xg.roomba.device.views.map.CustomView;
import com.xg.roomba.device.views.map.PathBean;

import java.util.List;
import java.util.Map;

@Route(path = RouterRuler.ROUTER_PATH_DEVICE_DETAIL)
public class DeviceDetailActivity extends BaseDeviceActivity<DeviceDetailVM, RoombaActivityDeviceDetailBinding> implements ScaleGestureListener.OnScaleListener, ScrollGestureListener.OnScrollListener {

    /**
     * Built from the bottom sheet layout in initUi; bottomSheetExpanded checks it for null before
     * use.
     */
    private BottomSheetBehavior mBehavior;
    /**
     * Written by the device info and online status observers; resetTabState, onCleanStatusChange
     * and updateDeviceStatus read it to enable, dim or skip the tabs.
     */
    private boolean mDeviceOnline = false;

    /**
     * The two experience popups; while either one shows, dispatchTouchEvent swallows all touches.
     */
    private PopForExperienceFinish experienceFinishPop;
    private PopForStopExperience stopExperiencePop;
    private CustomView mCustomView;
    /**
     * Passed to the view model and to every child screen opened from this activity.
     */
    private String deviceId = "";
    private PopForSuctionAdjustment mPopUpWindow;
    /**
     * Compared with the experience action constant in initUi, initListener and onBackPressed; each
     * of those checks handles null.
     */
    private String action = "";
    //体验时间结束的时间戳
    private long finishTime = -1L;

    /**
     * Raw status from the device status observer; updateDeviceStatus turns it into subtitle text
     * through vm.parseDeviceStatus.
     */
    private int mDeviceStatus;

    private FrameLayout mGroupView;
    /**
     * Holds the experience end timer; onDestroy clears everything posted to it.
     */
    private Handler mHandler = new Handler();

    //区域设置变化后需重新获取一次设备信息
    private boolean needRefresh = true;

    /**
     * Cancel closes this screen; confirm opens the feedback route with its flag set to true.
     */
    private BasePopWindow.OperationPopListener experienceFinishListener = new BasePopWindow.OperationPopListener() {
        @Override
        public void onCancel() {
            super.onCancel();
            finish();
        }

        @Override
        public void onSure(Object... contents) {
            super.onSure(contents);
            RouterRuler.getInstance().startUserFeedbackActivity(DeviceDetailActivity.this,true);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.roomba_activity_device_detail;
    }

    /**
     * Reads the launch extras before the view model is set up, so the device id is in place before
     * vm.initData runs.
     */
    @Override
    protected void initData() {
        super.initData();

        // With no extras, deviceId stays "" and finishTime stays -1, so the experience branches
        // never fire.
        if (getIntent() != null && getIntent().getExtras() != null) {
            Bundle bundle = getIntent().getExtras();
            deviceId = bundle.getString("deviceId");
            action = bundle.getString(Constant.KEY_FOR_DEVICE_DETAIL_ACTION);
            // getLong returns 0 for a missing key, and 0 is never later than the current time, so
            // the experience timer is not posted.
            finishTime = bundle.getLong(Constant.KEY_FOR_VIRTUAL_EXPERIENCE_FINISH_TIME);
        }
        vm.initData(this, deviceId);

        //没有地图数据时从assets加载默认地图
        if (MapDataHolder.getInstance().getMapData() == null) {
            // The holder is shared, so the asset map is loaded only when no earlier map is held;
            // later map updates replace it.
            byte[] bytes = Utils.getByteArrayFromAssetsGZ(this);
            MapDataHolder.getInstance().setMapData(bytes);
        }
    }

    @Override
    protected void initUi() {
        // Title bar: back icon on the left, share as right icon 1, more as right icon 2.
        setStatusBarBg(R.color.white);
        setSubTitleShow(true);
        setTitleBg(R.color.roomba_c_white);
        setLeftImage(R.drawable.icon_back);
        setRight1Image(R.drawable.roomba_selector_share_icon);
        setRight2Image(R.drawable.roomba_selector_more_icon);


        mGroupView = mBinding.groupView;
        ViewGroup.LayoutParams params = mGroupView.getLayoutParams();
        int width = DensityUtil.getScreenWidth(this);
        // The map area is as wide as the screen and its height comes from the ratio, truncated to
        // an int. For example, a width of 1080 and a ratio of 0.8 give 864.
        int height = (int) (width * DeviceConstants.MAP_RATIO);
        params.width = width;
        params.height = height;
        mGroupView.setLayoutParams(params);
        mGroupView.setLayoutParams(params);

        mCustomView = mBinding.targetView;
        mBehavior = BottomSheetBehavior.from(mBinding.llBottomSheet);

        stopExperiencePop = new PopForStopExperience(this);
        experienceFinishPop = new PopForExperienceFinish(this);
        // Bound to the suction tab and the current suction mode; updateUi passes it newer modes
        // later.
        mPopUpWindow = new PopForSuctionAdjustment(this, mBinding.tvTabSuction, vm.suctionMode);
        long currentTime = System.currentTimeMillis();
        // During an unexpired experience the share and more icons are hidden. Once finishTime has
        // passed, they stay visible.
        if (action != null && Constant.ACTION_FOR_DEVICE_DETAIL_FROM_EXPERIENCE.equals(action) && finishTime > currentTime) {
            mBaseBinding.tvRight1.setVisibility(View.INVISIBLE);
            mBaseBinding.tvRight2.setVisibility(View.INVISIBLE);
        }

        // Parses at the map view's current scale so drawn data matches any zoom already applied.
        vm.parseMapData(mCustomView.getTempScale());
    }

    /**
     * Shared refresh path for every state observer. It copies the view model's texts, shows or
     * hides the fault line, reparses the map, and then rebuilds the status and tabs.
     */
    private void updateUi() {
        mBinding.tvCleanArea.setText(vm.cleanAreas);
        mBinding.tvCleanTime.setText(vm.cleanTime);
        mBinding.tvBatteryLeft.setText(vm.batteryLeft);
        mBinding.tvCleanAreaText2.setText(vm.cleanAreas);
        mBinding.tvCleanTimeText2.setText(vm.cleanTime);
        // An empty or null fault message hides the fault line rather than showing blank text.
        if (!TextUtils.isEmpty(mFaultMessage)) {
            mBinding.tvFaultInfo.setVisibility(View.VISIBLE);
            mBinding.tvFaultInfo.setText(mFaultMessage);
        }else{
            mBinding.tvFaultInfo.setVisibility(View.GONE);
        }
        vm.parseMapData(mCustomView.getTempScale());
        mPopUpWindow.setSuctionMode(vm.suctionMode);
        // mChargeLocation stays 0 until the charge location observer first fires.
        mCustomView.setChargeLocation(mChargeLocation);
        updateDeviceStatus();
    }


    /**
     * Online with a known description enables the tabs and shows it as the subtitle. Online with
     * an empty description shows the acquiring text, rebuilds the tabs and then disables them all.
     * Offline shows the offline text with the tabs disabled. For example, online with an empty
     * description: setTabEnable(true), then resetTabState re-enables tabs, then
     * setTabEnable(false) has the last word.
     */
    private void updateDeviceStatus() {
        if (mDeviceOnline) {
            setTabEnable(true);

            String statusDescription = vm.parseDeviceStatus(this, mDeviceStatus);
            if (!TextUtils.isEmpty(statusDescription)) {
                setSubTitle(statusDescription);
            } else {
                setSubTitle(R.string.roomba_state_acquisition);
                onCleanStatusChange();
                setTabEnable(false);
                return;
            }
        } else {
            setSubTitle(R.string.roomba_offline);
            setTabEnable(false);
        }
        onCleanStatusChange();
    }

    /**
     * Always starts from resetTabState, then selects at most one tab according to vm.cleanStatus.
     * Values 0 to 12 are handled. Any other value, or an offline device, leaves every tab in its
     * reset state and the map mode unchanged.
     */
    private void onCleanStatusChange() {
        resetTabState();
        if (mDeviceOnline) {
            switch (vm.cleanStatus) {
                // Status 0 keeps the point-setting prompt if the map is still in point-setting
                // mode, because resetTabState has just cleared that tab's label and icon.
                case 0:
                    if (mCustomView.isPointSetting()) {
                        mBinding.tvTabPointClean.setSelected(true);
                        mBinding.tvTabPointClean.setText(R.string.roomba_add_point_here);
                        mCustomView.setHasSetPoint(false);
                        setDrawableTop(mBinding.tvTabPointClean, R.drawable.tab_point_clean_pre);
                        playToast(R.string.roomba_click_to_add_point);
                    }
                    mCustomView.setCurrentMode(DeviceConstants.MODE_STOP_CLEAN);
                    break;
                // Statuses 1 to 3 drive the global tab: 1 and 3 show the pause label and icon,
                // while 2 shows the normal global label. For example, status 2 selects the global
                // tab, labels it global clean and sets MODE_GLOBAL_CLEAN.
                case 1:
                    mBinding.tvTabGlobalClean.setSelected(true);
                    mBinding.tvTabGlobalClean.setText(R.string.roomba_tab_global_clean_pause);
                    mCustomView.setCurrentMode(DeviceConstants.MODE_GLOBAL_CLEAN);
                    mCustomView.setIsPointSetting(false);
                    setDrawableTop(mBinding.tvTabGlobalClean, R.drawable.tab_pause_selected);
                    break;
                case 2:
                    mBinding.tvTabGlobalClean.setSelected(true);
                    mBinding.tvTabGlobalClean.setText(R.string.roomba_tab_global_clean);
                    mCustomView.setCurrentMode(DeviceConstants.MODE_GLOBAL_CLEAN);
                    setDrawableTop(mBinding.tvTabGlobalClean, R.drawable.tab_global_clean_pre);
                    break;
                case 3:
                    mBinding.tvTabGlobalClean.setSelected(true);
                    mBinding.tvTabGlobalClean.setText(R.string.roomba_tab_global_clean_pause);
                    mCustomView.setCurrentMode(DeviceConstants.MODE_GLOBAL_CLEAN);
                    setDrawableTop(mBinding.tvTabGlobalClean, R.drawable.tab_pause_selected);
                    break;

                // Statuses 4 to 6 do the same for the region tab; only 5 shows the normal region
                // label.
                case 4:
                    mBinding.tvTabRegionClean.setSelected(true);
                    mBinding.tvTabRegionClean.setText(R.string.roomba_tab_global_clean_pause);
                    mCustomView.setCurrentMode(DeviceConstants.MODE_REGION_CLEAN);
                    mCustomView.setIsPointSetting(false);
                    setDrawableTop(mBinding.tvTabRegionClean, R.drawable.tab_pause_selected);
                    break;
                case 5:
                    mBinding.tvTabRegionClean.setSelected(true);
                    mBinding.tvTabRegionClean.setText(R.string.roomba_tab_region_clean);
                    mCustomView.setCurrentMode(DeviceConstants.MODE_REGION_CLEAN);
                    setDrawableTop(mBinding.tvTabRegionClean, R.drawable.tab_region_clean_pre);
                    break;
                case 6:
                    mBinding.tvTabRegionClean.setSelected(true);
                    mBinding.tvTabRegionClean.setText(R.string.roomba_tab_global_clean_pause);
                    mCustomView.setCurrentMode(DeviceConstants.MODE_REGION_CLEAN);
                    setDrawableTop(mBinding.tvTabRegionClean, R.drawable.tab_pause_selected);
                    break;
                // Status 7 marks a point as already set, so a second click on the point tab takes
                // the stop branch in onClick.
                case 7:
                    mBinding.tvTabPointClean.setSelected(true);
                    mBinding.tvTabPointClean.setText(R.string.roomba_tab_stop_clean);
                    mCustomView.setCurrentMode(DeviceConstants.MODE_POINT_CLEAN);
                    mCustomView.setIsPointSetting(false);
                    mCustomView.setHasSetPoint(true);
                    setDrawableTop(mBinding.tvTabPointClean, R.drawable.tab_pause_selected);
                    break;
                case 8:
                    mBinding.tvTabPointClean.setSelected(true);
                    mBinding.tvTabPointClean.setText(R.string.roomba_tab_point_clean);
                    mCustomView.setCurrentMode(DeviceConstants.MODE_POINT_CLEAN);
                    setDrawableTop(mBinding.tvTabPointClean, R.drawable.tab_point_clean_pre);

                    break;
                case 9:
                    mBinding.tvTabPointClean.setSelected(true);
                    mBinding.tvTabPointClean.setText(R.string.roomba_tab_global_clean_pause);
                    mCustomView.setCurrentMode(DeviceConstants.MODE_POINT_CLEAN);
                    setDrawableTop(mBinding.tvTabPointClean, R.drawable.tab_pause_selected);
                    break;

                // Statuses 10 to 12 drive the back-charge tab and also disable the suction tab,
                // which resetTabState re-enables on the next rebuild.
                case 10:
                    mBinding.tvTabBackCharge.setSelected(true);
                    mBinding.tvTabBackCharge.setText(R.string.roomba_tab_global_clean_pause);
                    mBinding.tvTabSuction.setEnabled(false);
                    mCustomView.setCurrentMode(DeviceConstants.MODE_CHARGE);
                    mCustomView.setIsPointSetting(false);
                    setDrawableTop(mBinding.tvTabBackCharge, R.drawable.tab_pause_selected);
                    break;
                case 11:
                    mBinding.tvTabBackCharge.setSelected(true);
                    mBinding.tvTabBackCharge.setText(R.string.roomba_tab_back_charge);
                    mBinding.tvTabSuction.setEnabled(false);
                    mCustomView.setCurrentMode(DeviceConstants.MODE_CHARGE);
                    setDrawableTop(mBinding.tvTabBackCharge, R.drawable.tab_back_charge_pre);
                    break;
                case 12:
                    mBinding.tvTabBackCharge.setSelected(true);
                    mBinding.tvTabBackCharge.setText(R.string.roomba_tab_global_clean_pause);
                    mBinding.tvTabSuction.setEnabled(false);
                    mCustomView.setCurrentMode(DeviceConstants.MODE_CHARGE);
                    mCustomView.setIsPointSetting(false);
                    setDrawableTop(mBinding.tvTabBackCharge, R.drawable.tab_pause_selected);
                    break;
            }
        }
    }

    @Override
    protected void initListener() {
        // Ties pinch and drag gestures on the group view to the map view, with this activity
        // receiving scale and scroll callbacks.
        GestureViewBinder gestureViewBinder = new GestureViewBinder(this, mGroupView, mCustomView);
        gestureViewBinder.setFullGroup(false);
        gestureViewBinder.setOnScrollListener(this);
        gestureViewBinder.setOnScaleListener(this);

        mBaseBinding.tvRight1.setOnClickListener(this);
        mBaseBinding.tvRight2.setOnClickListener(this);

        mBinding.tvTabGlobalClean.setOnClickListener(this);
        mBinding.tvTabPointClean.setOnClickListener(this);
        mBinding.tvTabBackCharge.setOnClickListener(this);
        mBinding.tvTabSuction.setOnClickListener(this);
        mBinding.tvTabRegionClean.setOnClickListener(this);
        mBinding.tvTabForbiddenSetting.setOnClickListener(this);
        mBinding.tvTabWallSetting.setOnClickListener(this);
        mBinding.tvTabRemoteControl.setOnClickListener(this);

        // Draws the map held in the holder, which initData has filled when it was empty.
        mCustomView.updateMap(MapDataHolder.getInstance().getMapData());

        mBinding.ivLocation.setOnClickListener(this);
        // These registrations are repeated in onRestart.
        vm.setMapAndPathChangeListener();
        vm.setOnlineStatusCallback();

        //体验时间到了弹出体验结束提示
        long currentTime = System.currentTimeMillis();
        // The delay is the remaining experience time. For example, finishTime 90000 ms ahead of
        // now fires after 90 seconds. A finishTime already in the past posts nothing.
        if (action != null && Constant.ACTION_FOR_DEVICE_DETAIL_FROM_EXPERIENCE.equals(action)) {
            if (finishTime > currentTime) {
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        String title = getResources().getString(R.string.roomba_experience_finish);
                        String message = getResources().getString(R.string.roomba_finish_experience_remind);
                        // Dismisses the stop popup first so that only the finish popup is left on
                        // screen.
                        if (stopExperiencePop.isShow()) {
                            stopExperiencePop.dismissPop();
                        }
                        experienceFinishPop.initPopShow(experienceFinishListener, new String[]{title, message});
                    }
                }, finishTime - currentTime);
            }
        }

        //设备基本信息
        vm.getTbDeviceInfo().observe(this, new Observer<TBDevice>() {
            @Override
            public void onChanged(TBDevice tbDevice) {
                mBaseBinding.tvTitle.setText(tbDevice.getDeviceName());
                // Device info may change what parseMapData produces, so the map is reparsed before
                // the UI refresh.
                vm.parseMapData(mCustomView.getTempScale());
                mDeviceOnline = tbDevice.isOnline();
                updateUi();
            }
        });
        //设备实时状态
        vm.getDeviceStatus().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer status) {
                mDeviceStatus = status;
                updateUi();
            }
        });

        vm.getDeviceOnlineStatus().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean flag) {
                mDeviceOnline = flag;
                updateUi();
            }
        });

        //地图和路径
        vm.getMapData().observe(this, new Observer<Map<Integer, Object>>() {
            @Override
            public void onChanged(Map<Integer, Object> map) {
                // A null map is ignored, so the last drawn paths remain.
                if (map != null)
                    mCustomView.initPaths(map);
            }
        });

        vm.getMap().observe(this, new Observer<byte[]>() {
            @Override
            public void onChanged(byte[] bytes) {
                // Stored in the holder so that a later screen, or a recreated one, starts from the
                // newest map.
                MapDataHolder.getInstance().setMapData(bytes);
                mCustomView.updateMap(bytes);
            }
        });

        //最近一次的地图和路径，均为Base64编码
        vm.getLastMapData().observe(this, new Observer<LastMapData>() {
            @Override
            public void onChanged(LastMapData lastMapData) {
                // Map and path are each optional. The map is decoded and converted before it is
                // stored and drawn; the path is decoded into a PathBean list.
                if (!TextUtils.isEmpty(lastMapData.getMap())) {
                    byte[] decode = Base64Util.decode(lastMapData.getMap());
                    byte[] bytes = Utils.mapConvert(decode);
                    MapDataHolder.getInstance().setMapData(bytes);
                    mCustomView.updateMap(bytes);
                }

                if (!TextUtils.isEmpty(lastMapData.getPath())) {
                    byte[] decode = Base64Util.decode(lastMapData.getPath());
                    List<PathBean> paths = Utils.getPathByteArray(decode);
                    mCustomView.updatePath(paths);
                }
            }
        });

        vm.getPointCleanResult().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isSuccess) {
                if (!isSuccess) {
                }
            }
        });

        vm.getPath().observe(this, new Observer<List<PathBean>>() {
            @Override
            public void onChanged(List<PathBean> paths) {
                // Replaces the drawn path with the newly reported one.
                mCustomView.updatePath(paths);
            }
        });

        vm.getChargeLocation().observe(this, new Observer<Long>() {
            @Override
            public void onChanged(Long chargeLocation) {
                // Stored for updateUi, which hands it to the map view.
                mChargeLocation =chargeLocation;
                updateUi();
            }
        });

        vm.isSetRegion().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // Only the first region-set emission after creation or a restart triggers a device
                // info fetch. onRestart sets needRefresh back to true.
                if (needRefresh) {
                    vm.getDeviceInfoByDeviceId(deviceId, false);
                    needRefresh = false;
                }
            }
        });

        vm.getCanSetPoint().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // Lets the view model turn point-setting mode on the map view on or off.
                mCustomView.setIsPointSetting(aBoolean);
            }
        });

        vm.getScreenshotValue().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String path) {
                // A non-empty path opens the share screen with the image. An empty one restores
                // the bottom sheet that onPermissionsSuccess hid for the capture.
                if (!TextUtils.isEmpty(path)) {
                    Intent intent = new Intent(DeviceDetailActivity.this, CleanHistoryShareActivity.class);
                    intent.putExtra("picture", path);
                    startActivity(intent);
                } else {
                    mBinding.llBottomSheet.setVisibility(View.VISIBLE);
                    mBinding.clScreenshotInfo.setVisibility(View.GONE);
                    MyLogger.commLog().i("截图失败!!!");
                }
            }
        });

        vm.getStatusChange().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                // The fault message is recomputed on every status change, then updateUi shows or
                // hides it.
                mFaultMessage = vm.parseFaultCode(DeviceDetailActivity.this);
                updateUi();
            }
        });
    }


    /**
     * Set by the status change observer and shown by updateUi.
     */
    private String mFaultMessage;
    /**
     * Set by the charge location observer and passed to the map view in updateUi.
     */
    private long mChargeLocation;



    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        //弹窗显示时不让底下的view响应事件
        if (stopExperiencePop.isShow() || experienceFinishPop.isShow()) {
            // Returning true consumes the event, so nothing under a showing popup receives it.
            return true;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Share first asks for storage permissions under request code 100. The capture itself
        // starts in onPermissionsSuccess.
        if (v == mBaseBinding.tvRight1) {
            permissionsManager.requestPermissions(
                    100,
                    this,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
            );
        } else if (v == mBaseBinding.tvRight2) {
            Intent intent = new Intent(this, ActivityForDeviceMore.class);
            intent.putExtra("deviceId", deviceId);
            startActivity(intent);

        } else if (v == mBinding.tvTabGlobalClean) {
            // Outside global mode the click sends 1. Inside it, status 2 sends 3 and any other
            // status sends 2. For example, clicking while global mode is at status 2 sends 3.
            if (mCustomView.getCurrentMode() != DeviceConstants.MODE_GLOBAL_CLEAN) {
                vm.setCleanStatus(1);
            } else
                //当前已处于全局模式时，通过是否为暂停态，决定继续和暂停的区别
                if (vm.cleanStatus == 2) {
                    vm.setCleanStatus(3);
                } else {
                    vm.setCleanStatus(2);
                }

        } else if (v == mBinding.tvTabPointClean) {
            //当前不是定点清扫模式
            if (mCustomView.getCurrentMode() != DeviceConstants.MODE_POINT_CLEAN) {
                //当前没有在设置清扫点
                if (!mCustomView.isPointSetting()) {
                    // Status 0 puts the map into point-setting mode locally, with no point yet,
                    // and collapses the sheet. Any other status asks the view model to stop
                    // cleaning and then allow point setting.
                    if (vm.cleanStatus == 0) {
                        mCustomView.setIsPointSetting(true);
                        mCustomView.setHasSetPoint(false);
                        mBinding.tvTabPointClean.setSelected(true);
                        mBinding.tvTabPointClean.setText(R.string.roomba_add_point_here);
                        bottomSheetExpanded(BottomSheetBehavior.STATE_COLLAPSED);
                        setDrawableTop(mBinding.tvTabPointClean, R.drawable.tab_point_clean_pre);
                        playToast(R.string.roomba_click_to_add_point);
                    } else {
                        //在清扫时，需要先停止清扫，再设置清扫点
                        vm.stopCleanAndSetPoint(true);
                    }
                } else {
                    // After a point has been tapped on the map, its touch coordinates are sent as
                    // the point clean target. Until then, the user is only prompted again.
                    if (mCustomView.hasSetPoint()) {
                        //按设定的点清扫
                        vm.pointClean(mCustomView.getDownX(), mCustomView.getDownY());
                    } else {
                        playToast(R.string.roomba_click_to_add_point);
                    }
                }
            } else if (vm.cleanStatus == 7) {
                //定点清扫中再次点击则停止清扫
                vm.stopCleanAndSetPoint(false);
            }
        } else if (v == mBinding.tvTabBackCharge) {
            // Same toggle as the global tab: outside charge mode it sends 10; inside it, status 11
            // sends 12 and any other status sends 11.
            if (mCustomView.getCurrentMode() != DeviceConstants.MODE_CHARGE) {
                vm.setCleanStatus(10);
            } else
                //当前已处于回充模式时，通过是否为暂停态，决定继续和暂停的区别
                if (vm.cleanStatus == 11) {
                    vm.setCleanStatus(12);
                } else {
                    vm.setCleanStatus(11);
                }

        } else if (v == mBinding.tvTabSuction) {
            // The chosen suction mode goes straight to the view model; the tab icon follows on the
            // next resetTabState.
            mPopUpWindow.initPopShow(new PopForSuctionAdjustment.SelectOperationListener() {
                @Override
                public void sendDataPoint(int mode) {
                    super.sendDataPoint(mode);
                    vm.setSuctionMode(mode);
                }
            });

        } else if (v == mBinding.tvTabRegionClean) {
            // Outside region mode the region editor is opened for a result. Inside it, status 5
            // sends 6 and any other status sends 5.
            if (mCustomView.getCurrentMode() != DeviceConstants.MODE_REGION_CLEAN) {
                Intent intent = new Intent(this, AddRegionActivity.class);
                intent.putExtra("deviceId", deviceId);
                startActivityForResult(intent, DeviceConstants.REQUEST_ADD_REGION_CODE);
            } else
                //当前已处于区域模式时，通过是否为暂停态，决定继续和暂停的区别
                if (vm.cleanStatus == 5) {
                    vm.setCleanStatus(6);
                } else {
                    vm.setCleanStatus(5);
                }

        } else if (v == mBinding.tvTabForbiddenSetting) {
            // The forbidden and wall editors return through onActivityResult in the same way as
            // the region editor.
            Intent intent = new Intent(this, AddForbiddenActivity.class);
            intent.putExtra("deviceId", deviceId);
            startActivityForResult(intent, DeviceConstants.REQUEST_ADD_FORBIDDEN_CODE);
        } else if (v == mBinding.tvTabWallSetting) {
            Intent intent = new Intent(this, AddWallActivity.class);
            intent.putExtra("deviceId", deviceId);
            startActivityForResult(intent, DeviceConstants.REQUEST_ADD_WALL_CODE);
        } else if (v == mBinding.tvTabRemoteControl) {
            RouterRuler.getInstance().startRemoteControlActivity(this, deviceId);
        } else if (v == mBinding.ivLocation) {
            // Centres or marks the device location on the map and has the view model send the
            // location voice request.
            mCustomView.clickLocation();
            vm.locationVoice();
        }
    }


    /**
     * Applies whatever BottomSheetBehavior state it is given; the only caller here passes
     * STATE_COLLAPSED.
     */
    private void bottomSheetExpanded(int flag) {
        if (mBehavior != null) {
            mBehavior.setState(flag);
        }
    }

    @Override
    public void onPermissionsSuccess(int requestCode) {
        super.onPermissionsSuccess(requestCode);
        // Hides the bottom sheet and shows the screenshot info before capturing. The 50 ms delay
        // lets that visibility change be laid out before the view is captured. The file name is
        // the clean history directory plus the current time, and the result comes back through the
        // screenshot observer.
        if (requestCode == 100) {
            mBinding.llBottomSheet.setVisibility(View.GONE);
            mBinding.clScreenshotInfo.setVisibility(View.VISIBLE);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    vm.screenshot(mBinding.llScreenshotView,
                            FileConstant.getCleanHistoryDir(DeviceDetailActivity.this) +
                                    "xiaogou_" + System.currentTimeMillis() + ".png"
                    );
                }
            }, 50);

        }
    }

    @Override
    public void onPermissionsFailure(int requestCode) {
        super.onPermissionsFailure(requestCode);
        // Only the share request (code 100) shows a toast when permission is denied.
        if (requestCode == 100) {
            playToast(R.string.roomba_open_permission_fail);
        }
    }

    /**
     * Clears selection on the four mode tabs and restores their default labels. It enables or dims
     * global, point, back-charge and suction according to mOnline state, and sets every tab icon
     * to its online or disabled form. The suction icon follows vm.suctionMode values 1 to 4, with
     * any other value using the default icon. Region, forbidden, wall and remote tabs keep their
     * enabled state, which setTabEnable controls.
     */
    private void resetTabState() {
        mBinding.tvTabGlobalClean.setSelected(false);
        mBinding.tvTabPointClean.setSelected(false);
        mBinding.tvTabBackCharge.setSelected(false);
        mBinding.tvTabRegionClean.setSelected(false);
        mBinding.tvTabSuction.setEnabled(mDeviceOnline);
        mBinding.tvTabGlobalClean.setEnabled(mDeviceOnline);
        mBinding.tvTabPointClean.setEnabled(mDeviceOnline);
        mBinding.tvTabBackCharge.setEnabled(mDeviceOnline);

        mBinding.tvTabGlobalClean.setText(R.string.roomba_tab_global_clean);
        mBinding.tvTabPointClean.setText(R.string.roomba_add_point_and_clean);
        mBinding.tvTabBackCharge.setText(R.string.roomba_tab_back_charge);
        mBinding.tvTabRegionClean.setText(R.string.roomba_tab_region_clean);

        setDrawableTop(mBinding.tvTabGlobalClean,
                mDeviceOnline ? R.drawable.tab_global_clean : R.drawable.tab_global_clean_dis);
        setDrawableTop(mBinding.tvTabPointClean,
                mDeviceOnline ? R.drawable.tab_point_clean : R.drawable.tab_point_clean_dis);
        setDrawableTop(mBinding.tvTabBackCharge,
                mDeviceOnline ? R.drawable.tab_back_charge : R.drawable.tab_back_charge_dis);
        setDrawableTop(mBinding.tvTabRegionClean,
                mDeviceOnline ? R.drawable.tab_region_clean : R.drawable.tab_region_clean_dis);
        setDrawableTop(mBinding.tvTabForbiddenSetting,
                mDeviceOnline ? R.drawable.tab_forbidden_setting : R.drawable.tab_forbidden_setting_dis);
        setDrawableTop(mBinding.tvTabWallSetting,
                mDeviceOnline ? R.drawable.tab_wall_setting : R.drawable.tab_wall_setting_dis);
        setDrawableTop(mBinding.tvTabRemoteControl,
                mDeviceOnline ? R.drawable.tab_remote_control : R.drawable.tab_remote_control_dis);
        if(mDeviceOnline){
            if(vm.suctionMode==1){
                setDrawableTop(mBinding.tvTabSuction, R.drawable.btn_poquite_normal);
            }else if(vm.suctionMode==2){
                setDrawableTop(mBinding.tvTabSuction, R.drawable.btn_ponormal_normal);
            }else if(vm.suctionMode==3){
                setDrawableTop(mBinding.tvTabSuction, R.drawable.btn_postrong_normal);
            }else if(vm.suctionMode==4){
                setDrawableTop(mBinding.tvTabSuction, R.drawable.btn_poauto_normal);
            }else{
                setDrawableTop(mBinding.tvTabSuction, R.drawable.tab_suction);
            }
        }else{
            setDrawableTop(mBinding.tvTabSuction,  R.drawable.tab_suction_unable);
        }
    }

    /**
     * Covers more views than resetTabState, including the location button, the share icon and
     * touch on the map view itself.
     */
    private void setTabEnable(boolean enable) {
        mBinding.tvTabGlobalClean.setEnabled(enable);
        mBinding.tvTabPointClean.setEnabled(enable);
        mBinding.tvTabBackCharge.setEnabled(enable);
        mBinding.tvTabRegionClean.setEnabled(enable);
        mBinding.tvTabForbiddenSetting.setEnabled(enable);
        mBinding.tvTabWallSetting.setEnabled(enable);
        mBinding.tvTabRemoteControl.setEnabled(enable);
        mBinding.tvTabSuction.setEnabled(enable);
        mBinding.ivLocation.setEnabled(enable);
        mBaseBinding.tvRight1.setEnabled(enable);
        mCustomView.setEnabled(enable);
    }


    private void setDrawableTop(TextView textView, int res) {
        // Sets only a top drawable; any left, right or bottom compound drawable on the view is
        // cleared.
        textView.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(res, null), null, null);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the three editor request codes with RESULT_OK are handled. A missing cleanStatus
        // extra reads as 0, which just leaves point-setting mode; any other value is sent on as
        // the new clean status.
        if ((requestCode == DeviceConstants.REQUEST_ADD_REGION_CODE || requestCode == DeviceConstants.REQUEST_ADD_FORBIDDEN_CODE || requestCode == DeviceConstants.REQUEST_ADD_WALL_CODE) && resultCode == RESULT_OK) {
            if (data != null) {
                int status = data.getIntExtra("cleanStatus", 0);
                if (status == 0) {
                    mCustomView.setIsPointSetting(false);
                } else {
                    vm.setCleanStatus(status);
                }
            }
        }
    }

    @Override
    public void onScrollX(float distanceX) {

    }

    @Override
    public void onScrollY(float disY) {

    }

    @Override
    public void onScale(float scaleFactor) {
        // The map view keeps this as its temporary scale, which later parseMapData calls read
        // back.
        mCustomView.setTempScale(scaleFactor);
    }

    @Override
    public void onScaleBegin() {
        // Marks the map view as scaling until onScaleEnd clears it.
        mCustomView.isOnScale(true);
    }

    @Override
    public void onScaleEnd() {
        mCustomView.isOnScale(false);
    }

    @Override
    public void onBackPressed() {
        // In experience mode, back shows the stop popup instead of leaving, unless the finish
        // popup is already up. The plain listener adds no action of its own.
        if (action != null && action.equals(Constant.ACTION_FOR_DEVICE_DETAIL_FROM_EXPERIENCE) && !experienceFinishPop.isShow()) {
            stopExperiencePop.initPopShow(new BasePopWindow.OperationPopListener());
        }else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Re-arms the one-shot region refresh, restores the bottom sheet after a screenshot,
        // refetches device info and registers the view model listeners again.
        needRefresh = true;
        mBinding.llBottomSheet.setVisibility(View.VISIBLE);
        mBinding.clScreenshotInfo.setVisibility(View.GONE);
        vm.getDeviceInfoByDeviceId(deviceId, false);
        vm.setMapAndPathChangeListener();
        vm.setOnlineStatusCallback();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the pending experience timer so it cannot show a popup after the screen is gone.
        // Then the view model is released and the map view is reset and recycled.
        mHandler.removeCallbacksAndMessages(null);
        vm.release();
        mCustomView.setIsPointSetting(false);
        mCustomView.recycleView();
    }
}
