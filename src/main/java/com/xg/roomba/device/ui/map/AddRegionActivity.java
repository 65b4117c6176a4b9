/*
 * Lets the user draw cleaning regions on the robot map and start cleaning them with a pass count
 * of 1 or 2. initData reads deviceId from the extras, loads the device and the cached map bytes
 * from MapDataHolder, and initUi draws that map in CustomRegionView and asks the ViewModel for
 * paths at the current scale. initListener wires gestures, clicks and LiveData observers that keep
 * the subtitle, map, paths and robot marker in step with the device. Pressing start sends the
 * drawn rectangles and the pass count through vm.saveRegion, and the save observer closes the page
 * on success.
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
import com.xg.roomba.device.databinding.RoombaActivityAddRegionBinding;
import com.xg.roomba.device.destureviewbinder.GestureViewBinder;
import com.xg.roomba.device.destureviewbinder.ScaleGestureListener;
import com.xg.roomba.device.destureviewbinder.ScrollGestureListener;
import com.xg.roomba.device.ui.more.ActivityForDeviceMore;
import com.xg.roomba.device.utils.MapDataHolder;
import com.xg.roomba.device.viewModel.AddRegionViewModel;
import com.xg.roomba.device.views.map.CustomRegionView;

public class AddRegionActivity extends BaseActivity<AddRegionViewModel, RoombaActivityAddRegionBinding>
        implements ScaleGestureListener.OnScaleListener, ScrollGestureListener.OnScrollListener {
    /**
     * Holds only 1 or 2. It is toggled by the clean-times row, shown as "1x" or "2x", and sent
     * with saveRegion.
     */
    private int mCleanTimes = 1;
    private String deviceId = "";
    private TBDevice mDevice;
    private String mDeviceName;
    private int mDeviceStatus;
    private boolean mDeviceOnline;
    /**
     * Taken from data point 97 and passed to the view each time the ViewModel delivers a new
     * device record.
     */
    private long mRobotLocation; //机器人位置
    private long mChargeLocation;  //充电桩位置
    /**
     * A snapshot taken in initData that draws the first frame. Later maps come from the getMap
     * observer.
     */
    private byte[] mapByteArr;
    private FrameLayout mGroupView;
    private CustomRegionView mCustomView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.roomba_activity_add_region;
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
        // Read whether or not a deviceId extra was present. With no extra, the ViewModel is
        // initialised with the empty id.
        mapByteArr = MapDataHolder.getInstance().getMapData();
        vm.initData(this, deviceId);

    }

    private void parseDeviceInfo() {
        if (mDevice != null) {
            mDeviceName = mDevice.getDeviceName();
            // Data point 1 is only turned into subtitle text by updateDeviceStatus; this screen
            // has no clean-status handling.
            mDeviceStatus = mDevice.getDataPoint(1).getAsSignedInt();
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
        mGroupView = mBinding.groupView;
        mCustomView = mBinding.targetView;
        // The map must be drawn before parseMapData, which uses the view's current scale. The
        // resulting paths arrive through the getMapData observer.
        mCustomView.updateMap(mapByteArr);
        vm.parseMapData(mCustomView.getTempScale());
    }

    @Override
    protected void initListener() {
        // Gestures move and zoom the view inside its group. Only scale changes are forwarded,
        // through onScale.
        GestureViewBinder gestureViewBinder = new GestureViewBinder(this, mGroupView, mCustomView);
        gestureViewBinder.setFullGroup(false);
        gestureViewBinder.setOnScrollListener(this);
        gestureViewBinder.setOnScaleListener(this);
        mBinding.tvExit.setOnClickListener(this);
        mBinding.tvAddRegion.setOnClickListener(this);
        mBinding.tvStartClean.setOnClickListener(this);
        mBinding.llCleanTimes.setOnClickListener(this);
        mBinding.ivLocation.setOnClickListener(this);
        mBaseBinding.tvRight2.setOnClickListener(this);
        vm.setMapAndPathChangeListener();
        vm.setOnlineStatusCallback();
        // On success the page returns RESULT_OK (-1) with no extras and closes. On failure a toast
        // appears and the page stays open.
        vm.getSaveRegionResult().observe(this, aBoolean -> {
            if (aBoolean) {
                setResult(-1);
                finish();
            } else {
                playToast("保存失败");
            }
        });

        // Each fresh device record re-reads every field, recomputes paths at the current zoom and
        // moves the robot marker.
        vm.getTbDeviceInfo().observe(this, tbDevice -> {
            mDevice = tbDevice;
            parseDeviceInfo();
            vm.parseMapData(mCustomView.getTempScale());
            mCustomView.setRobotLocation(mRobotLocation);
        });

        vm.getDeviceStatus().observe(this, status -> {
            mDeviceStatus = status;
            updateDeviceStatus();
        });

        vm.getDeviceOnlineStatus().observe(this, aBoolean -> {
            mDeviceOnline = aBoolean;
            updateDeviceStatus();
        });

        // The shared holder is updated along with the view, so other screens that read
        // MapDataHolder get the newest map.
        vm.getMap().observe(this, bytes -> {
            MapDataHolder.getInstance().setMapData(bytes);
            mCustomView.updateMap(bytes);
        });
        vm.getMapData().observe(this, map -> {
            if (map != null) {
                mCustomView.initPaths(map);
            }
        });

        // Replaces the drawn robot path with each list the ViewModel delivers.
        vm.getPath().observe(this, pathList -> {
            mCustomView.updatePath(pathList);
        });
    }

    private void updateDeviceStatus() {
        // Offline overrides any status. When online, an empty parsed string falls back to the
        // acquisition text.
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
        } else if (v == mBinding.tvAddRegion) {  //添加区域
            // The ViewModel receives the view itself and adds the region to it.
            vm.addRegion(mCustomView);
        } else if (v == mBinding.tvStartClean) {  //开始清扫

            // An empty list only shows a reminder and sends nothing. A non-empty list is sent only
            // if checkRegionValid passes.
            if (!mCustomView.getRectPathList().isEmpty()) {
                if (mCustomView.checkRegionValid()) {
                    vm.saveRegion(mCustomView.getRectPathList(), mCleanTimes);
                }
            } else {
                playToast(R.string.roomba_add_region_first_remind);
            }

        } else if (v == mBinding.llCleanTimes) {
            // Toggles between the two counts: 1 becomes 2 and the label reads "2x", and pressing
            // again gives 1 and "1x".
            if (mCleanTimes == 2) {
                mCleanTimes = 1;
            } else {
                mCleanTimes = 2;
            }
            mBinding.tvCleanTimes.setText(mCleanTimes + "x");
        } else if (v == mBinding.ivLocation) { //点击定位
            mCustomView.clickLocation();
            vm.locationVoice();
        }
    }

    @Override
    public void onScale(float scale) {
        // Only the scale is kept, because later parseMapData calls use it to fit the paths to the
        // zoom.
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
}
