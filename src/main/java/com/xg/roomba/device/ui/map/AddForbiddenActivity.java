/*
 * Lets the user draw forbidden zones on the robot map, save them and return a result to the
 * caller. initData reads deviceId from the extras, loads the device and the cached map bytes, and
 * initUi draws that map in CustomForbiddenView. initListener wires gestures, clicks and ViewModel
 * observers that keep status, map, paths and robot position current. If the device status is 4 or
 * 5 when editing starts, onEdit stores a clean status to restore and requests another through the
 * ViewModel. On a successful save, the save observer returns the stored value only if the reported
 * clean status now equals the requested one.
 */
package com.xg.roomba.device.ui.map;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import com.velrivik.lib.common.base.BaseActivity;
import com.xg.roomba.cloud.api.impl.TBSdkManager;
import com.xg.roomba.cloud.entity.TBDevice;
import com.xg.roomba.device.R;
import com.xg.roomba.device.databinding.RoombaActivityAddForbiddenBinding;
import com.xg.roomba.device.destureviewbinder.GestureViewBinder;
import com.xg.roomba.device.destureviewbinder.ScaleGestureListener;
import com.xg.roomba.device.destureviewbinder.ScrollGestureListener;
import com.xg.roomba.device.ui.more.ActivityForDeviceMore;
import com.xg.roomba.device.utils.MapDataHolder;
import com.xg.roomba.device.viewModel.AddForbiddenViewModel;
import com.xg.roomba.device.views.map.CustomForbiddenView;

public class AddForbiddenActivity extends BaseActivity<AddForbiddenViewModel, RoombaActivityAddForbiddenBinding>
        implements ScaleGestureListener.OnScaleListener, ScrollGestureListener.OnScrollListener, CustomForbiddenView.onEditCallback {

    private String deviceId = "";
    private TBDevice mDevice;
    private String mDeviceName;
    private int mDeviceStatus;
    private boolean mDeviceOnline;
    /**
     * Read from data point 97 and pushed into the view each time a fresh device record arrives.
     */
    private long mRobotLocation;
    private long mChargeLocation;
    /**
     * A snapshot taken in initData. Later maps arrive through vm.getMap, which also refreshes the
     * shared holder.
     */
    private byte[] mapByteArr;
    private FrameLayout mGroupView;
    private CustomForbiddenView mCustomView;
    /**
     * Set only by onEdit and never reset here; it chooses which branch the save observer takes.
     */
    private boolean needReverse = false;
    private int mCurrentCleanStatus;  //当前擦拭状态
    private int mReverseCleanStatus;  //保留状态

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.roomba_activity_add_forbidden;
    }

    @Override
    protected void initData() {
        if (getIntent() != null && getIntent().getExtras() != null) {
            deviceId = getIntent().getExtras().getString("deviceId");
            if (!TextUtils.isEmpty(deviceId)) {
                mDevice = TBSdkManager.getTBDeviceManager().getDeviceByDeviceId(deviceId);
                parseDeviceInfo();
            }
        }
        // Read even when no deviceId extra was given, and the ViewModel then receives the empty
        // id.
        mapByteArr = MapDataHolder.getInstance().getMapData();
        vm.initData(this, deviceId);
    }

    private void parseDeviceInfo() {
        if (mDevice != null) {
            mDeviceName = mDevice.getDeviceName();
            // Data point 1 drives the subtitle and the onEdit check. Data point 3 is the clean
            // status that onEdit maps and the save check compares.
            mDeviceStatus = mDevice.getDataPoint(1).getAsSignedInt();
            mCurrentCleanStatus = mDevice.getDataPoint(3).getAsSignedInt();
            mDeviceOnline = mDevice.isOnline();
            mRobotLocation = mDevice.getDataPoint(97).getAsUnsignedInt();
            mChargeLocation = mDevice.getDataPoint(53).getAsUnsignedInt();
            updateDeviceStatus();
        }
    }

    @Override
    protected void initUi() {
        setStatusBarBg(R.color.white);
        setTitle(mDeviceName);
        setSubTitleShow(true);
        setTitleBg(R.color.roomba_c_white);
        setLeftImage(R.drawable.icon_back);
        setRight1Image(R.drawable.roomba_selector_share_icon);
        setRight2Image(R.drawable.roomba_selector_more_icon);
        mCustomView = mBinding.targetView;
        mGroupView = mBinding.groupView;
        // Draws the cached map first, then recomputes paths at the view's current scale. The
        // result comes back through the getMapData observer, which calls initPaths.
        mCustomView.updateMap(mapByteArr);
        vm.parseMapData(mCustomView.getTempScale());
    }

    @Override
    protected void initListener() {
        // The binder handles scaling and scrolling of the view inside its group. Only the scale is
        // passed on to the view, in onScale.
        GestureViewBinder gestureViewBinder = new GestureViewBinder(this, mGroupView, mCustomView);
        gestureViewBinder.setFullGroup(false);
        gestureViewBinder.setOnScrollListener(this);
        gestureViewBinder.setOnScaleListener(this);
        mBinding.tvExit.setOnClickListener(this);
        mBinding.tvAddForbidden.setOnClickListener(this);
        mBinding.tvSaveForbidden.setOnClickListener(this);
        mBaseBinding.tvRight2.setOnClickListener(this);
        mBinding.ivLocation.setOnClickListener(this);
        vm.setMapAndPathChangeListener();
        vm.setOnlineStatusCallback();
        mCustomView.setEditCallback(this);
        // Success sets a result and closes the page; failure shows a toast and keeps the page open
        // for another attempt.
        vm.getSaveForbiddenResult().observe(this, aBoolean -> {

            if (aBoolean) {
                if (needReverse) { //开了保存禁区,如果状态发生转化了才发送还原
                    // With device status 6 at save time, the result carries cleanStatus only for
                    // the matched pairs. Example: onEdit saw 1, stored 3 and requested 2; once 2
                    // is reported, the pair (3,2) matches and 3 is returned. If no pair matches,
                    // no result is set and the caller receives the default canceled result.
                    if (mDeviceStatus == 6) {
                        if ((mReverseCleanStatus == 3 && mCurrentCleanStatus == 2) || (mReverseCleanStatus == 6 && mCurrentCleanStatus == 5) || (mReverseCleanStatus == 12 && mCurrentCleanStatus == 11) || (mReverseCleanStatus == 0 && mCurrentCleanStatus == 0)) {
                            Intent intent = new Intent();
                            intent.putExtra("cleanStatus", mReverseCleanStatus);
                            // -1 is Activity.RESULT_OK.
                            setResult(-1, intent);
                        }
                    } else {
                        setResult(-1);
                    }
                } else {
                    setResult(-1);
                }
                finish();
            } else {
                playToast("保存失败");
            }
        });

        // Each new device record re-parses every field, recomputes paths at the current zoom and
        // moves the robot marker.
        vm.getTbDeviceInfo().observe(this, tbDevice -> {
            mDevice = tbDevice;
            parseDeviceInfo();
            vm.parseMapData(mCustomView.getTempScale());
            mCustomView.setRobotLocation(mRobotLocation);
        });

        // Keeps the clean status current for onEdit and for the pair check on save.
        vm.getCleanStatus().observe(this, integer -> mCurrentCleanStatus = integer);

        vm.getDeviceStatus().observe(this, status -> {
            mDeviceStatus = status;
            updateDeviceStatus();
        });

        vm.getDeviceOnlineStatus().observe(this, aBoolean -> {
            mDeviceOnline = aBoolean;
            updateDeviceStatus();
        });

        // Stores the new bytes in the shared holder and redraws, so later readers of MapDataHolder
        // see the latest map.
        vm.getMap().observe(this, bytes -> {
            MapDataHolder.getInstance().setMapData(bytes);
            mCustomView.updateMap(bytes);
        });

        vm.getCurrentPoint().observe(this, integer -> {

        });

        vm.getMapData().observe(this, map -> {
            if (map != null) {
                mCustomView.initPaths(map);
            }
        });

        vm.getPath().observe(this, pathList -> {
            mCustomView.updatePath(pathList);
        });
    }

    private void updateDeviceStatus() {
        // Offline always wins; when online, an empty parse result falls back to the acquisition
        // text.
        if (mDeviceOnline) {
            String deviceStatus = vm.parseDeviceStatus(this, mDeviceStatus);
            if (!TextUtils.isEmpty(deviceStatus)) {
                setSubTitle(deviceStatus);
            } else {
                setSubTitle(R.string.roomba_state_acquisition);
            }
        } else {
            setSubTitle(R.string.roomba_offline);
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v == mBaseBinding.tvRight2) {  //点击更多
            startActivity(new Intent(this, ActivityForDeviceMore.class).putExtra("deviceId", deviceId));
        } else if (v == mBinding.tvExit) {  //点击取消
            onBackPressed();
        } else if (v == mBinding.tvAddForbidden) { //添加禁区
            mCustomView.addRegion();
        } else if (v == mBinding.tvSaveForbidden) { //保存禁区
            // A non-empty zone list is sent only if checkForbiddenValid passes. An empty list is
            // sent without validation.
            if (!mCustomView.getRectPathList().isEmpty()) {
                if (mCustomView.checkForbiddenValid()) {
                    vm.saveForbidden(mCustomView.getRectPathList());
                }
            } else {
                vm.saveForbidden(mCustomView.getRectPathList());
            }
        } else if (v == mBinding.ivLocation) { //点击定位
            mCustomView.clickLocation();
            vm.locationVoice();
        }
    }

    @Override
    public void onScale(float scale) {
        // Only the scale is kept, because parseMapData is later called with it so that paths match
        // the zoom.
        mCustomView.setTempScale(scale);
    }

    @Override
    public void onScaleBegin() {

    }

    @Override
    public void onScaleEnd() {

    }

    @Override
    public void onScrollX(float distanceX) {

    }

    @Override
    public void onScrollY(float distanceY) {

    }

    @Override
    public void onEdit() {
        // Mapping: 6 or 4 stores 6 and requests 5; 7 stores 0 and requests 0; 1 or 3 stores 3 and
        // requests 2; 12 or 10 stores 12 and requests 11. Any other value, including a status
        // already requested by an earlier call, sets needReverse but leaves the stored value
        // unchanged and sends nothing.
        if (mDeviceStatus == 4 || mDeviceStatus == 5) {  //如果是暂停中或者回充中
            needReverse = true;
            switch (mCurrentCleanStatus) { //原本状态
                case 6:
                case 4:
                    mReverseCleanStatus = 6;
                    vm.setCleanStatus(5);
                    break;
                case 7:
                    mReverseCleanStatus = 0;
                    vm.setCleanStatus(0);
                    break;
                case 1:
                case 3:
                    mReverseCleanStatus = 3;
                    vm.setCleanStatus(2);
                    break;
                case 12:
                case 10:
                    mReverseCleanStatus = 12;
                    vm.setCleanStatus(11);
                    break;
            }
        }
    }
}
