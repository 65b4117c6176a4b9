/*
 * Shows the map held in MapDataHolder on a CustomWallView, lets the user draw up to five walls on
 * it, and saves them through AddWallViewModel. initData loads the device and the map bytes. initUi
 * draws them and relies on mapByteArr and mDeviceName from initData, so initData must run first.
 * initListener wires gestures, clicks and LiveData observers, which keep the status fields,
 * subtitle, map and path current. When editing starts while the device status is 4 or 5, onEdit
 * asks the view model for a new clean status and remembers a paired value, which is returned to
 * the caller after a successful save.
 */
package com.xg.roomba.device.ui.map;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.velrivik.lib.common.base.BaseActivity;
import com.velrivik.lib.common.utils.SPHelper;
import com.xg.roomba.cloud.api.impl.TBSdkManager;
import com.xg.roomba.cloud.entity.TBDevice;
import com.xg.roomba.device.R;
import com.xg.roomba.device.databinding.RoombaActivityAddWallBinding;
import com.xg.roomba.device.destureviewbinder.GestureViewBinder;
import com.xg.roomba.device.destureviewbinder.ScaleGestureListener;
import com.xg.roomba.device.destureviewbinder.ScrollGestureListener;
import com.xg.roomba.device.ui.more.ActivityForDeviceMore;
import com.xg.roomba.device.utils.DeviceSP;
import com.xg.roomba.device.utils.MapDataHolder;
import com.xg.roomba.device.viewModel.AddWallViewModel;
import com.xg.roomba.device.views.map.CustomWallView;
import com.xg.roomba.device.views.map.PathBean;

import java.util.List;
import java.util.Map;

public class AddWallActivity extends BaseActivity<AddWallViewModel, RoombaActivityAddWallBinding> implements ScaleGestureListener.OnScaleListener, ScrollGestureListener.OnScrollListener, CustomWallView.onDrawWallFinishedListener, CustomWallView.onEditCallback {

    /**
     * Starts empty so the view model still gets a non-null id when the intent has no "deviceId"
     * extra.
     */
    private String deviceId = "";
    private TBDevice mDevice;
    private String mDeviceName;
    /**
     * Raw values of data points 1 and 3. The observers overwrite them, and onEdit and the
     * save-result observer read them.
     */
    private int mDeviceStatus;
    private int mCurrentCleanStatus;
    private boolean mDeviceOnline;
    private long mRobotLocation;
    private long mChargeLocation;
    private byte[] mapByteArr;
    private CustomWallView mCustomView;
    private FrameLayout mGroupView;
    /**
     * Set only by onEdit. It decides whether the save result may carry a "cleanStatus" extra back
     * to the caller.
     */
    private boolean needReverse = false;
    /**
     * Clean status recorded by onEdit, for example 12 when editing began at 10 or 12.
     */
    private int mReverseCleanStatus;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.roomba_activity_add_wall;
    }

    @Override
    protected void initData() {
        if ((getIntent() != null) && (getIntent().getExtras() != null)) {
            deviceId = getIntent().getExtras().getString("deviceId");
            // Without an id, mDevice stays null and parseDeviceInfo leaves the status fields at
            // their defaults.
            if (!TextUtils.isEmpty(deviceId)) {
                mDevice = TBSdkManager.getTBDeviceManager().getDeviceByDeviceId(deviceId);
                parseDeviceInfo();
            }
        }
        // The map comes from the shared holder, not from the intent.
        mapByteArr = MapDataHolder.getInstance().getMapData();
        vm.initData(AddWallActivity.this, deviceId);
    }

    /**
     * Copies data points 1, 3, 97 and 53 plus the online flag into fields, then refreshes the
     * subtitle. A null device leaves every field unchanged.
     */
    private void parseDeviceInfo() {
        if (mDevice != null) {
            mDeviceName = mDevice.getDeviceName();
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
        mCustomView.setOnDrawWallFinishedListener(this);
        // The map is loaded before parseMapData reads the view's current temp scale.
        mCustomView.updateMap(mapByteArr);
        vm.parseMapData(mCustomView.getTempScale());

    }


    @Override
    protected void initListener() {
        // The binder forwards pinch and drag on the group view to the map view and reports scale
        // changes to onScale.
        GestureViewBinder gestureViewBinder=new GestureViewBinder(this,mGroupView,mCustomView);
        gestureViewBinder.setFullGroup(false);
        gestureViewBinder.setOnScrollListener(this);
        gestureViewBinder.setOnScaleListener(this);
        // These views report to onClick below.
        mBinding.tvExit.setOnClickListener(this);
        mBinding.tvAddWall.setOnClickListener(this);
        mBinding.tvSaveWall.setOnClickListener(this);
        mBaseBinding.tvRight2.setOnClickListener(this);
        mBinding.ivLocation.setOnClickListener(this);
        vm.setMapAndPathChangeListener();
        vm.setOnlineStatusCallback();
        mCustomView.setEditCallback(this);
        // On success the screen finishes with RESULT_OK. If needReverse is set and device status
        // is 6, the "cleanStatus" extra is added only when the reported status matches its pair:
        // reverse 12 with current 11, 6 with 5, 3 with 2, or 0 with 0. With no match, setResult is
        // not called here. On false, a failure toast is shown and the screen stays open.
        vm.getSaveWallResult().observe(AddWallActivity.this, aBoolean -> {
            if (aBoolean) {
                if (needReverse) {
                    if (mDeviceStatus == 6) {
                        if ((mReverseCleanStatus == 3 && mCurrentCleanStatus == 2)
                                || (mReverseCleanStatus == 6 && mCurrentCleanStatus == 5)
                                || (mReverseCleanStatus == 12 && mCurrentCleanStatus == 11)
                                || (mReverseCleanStatus == 0 && mCurrentCleanStatus == 0)) {
                            Intent intent = new Intent();
                            intent.putExtra("cleanStatus", mReverseCleanStatus);
                            setResult(RESULT_OK, intent);
                        }
                    }else{
                        setResult(RESULT_OK);
                    }
                }else{
                    setResult(RESULT_OK);
                }
                finish();
            } else {
                playToast("保存失败");
            }
        });
        // A device refresh re-reads the fields, re-runs parseMapData with the scale set by
        // onScale, and moves the robot marker.
        vm.getTbDeviceInfo().observe(AddWallActivity.this, device -> {
            mDevice = device;
            parseDeviceInfo();
            vm.parseMapData(mCustomView.getTempScale());
            mCustomView.setRobotLocation(mRobotLocation);

        });

        // Stored only. onEdit and the save-result check read it later.
        vm.getCleanStatus().observe(AddWallActivity.this, integer -> {
            mCurrentCleanStatus = integer;
        });
        vm.getDeviceStatus().observe(AddWallActivity.this, deviceStatus -> {
            mDeviceStatus = deviceStatus;
            updateDeviceStatus();
        });
        vm.getDeviceOnlineStatus().observe(AddWallActivity.this, onLineStatus -> {
            mDeviceOnline = onLineStatus;
            updateDeviceStatus();
        });
        vm.getMap().observe(AddWallActivity.this, bytes -> {
            // Writing the bytes back to the holder makes later readers of getMapData see this map.
            MapDataHolder.getInstance().setMapData(bytes);
            mCustomView.updateMap(bytes);
        });
        vm.getMapData().observe(AddWallActivity.this, stringObjectMap -> {
            if (stringObjectMap != null) {
                mCustomView.initPaths(stringObjectMap);
            }
        });
        vm.getPath().observe(AddWallActivity.this, pathList -> {
            mCustomView.updatePath(pathList);
        });
    }


    /**
     * Offline shows the offline text. Online shows the view model's text for mDeviceStatus, or the
     * acquisition text when that text is empty.
     */
    private void updateDeviceStatus() {
        if (mDeviceOnline) {
            String deviceState = vm.parseDeviceStatus(AddWallActivity.this, mDeviceStatus);
            if (!TextUtils.isEmpty(deviceState)) {
                setSubTitle(deviceState);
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
        if (v == mBaseBinding.tvRight2) {
            //跳转到设备详情
            startActivity(new Intent(this, ActivityForDeviceMore.class).putExtra("deviceId", deviceId));

        }  else if (v == mBinding.tvExit) {
            onBackPressed();
        } else if (v == mBinding.tvAddWall) {
            // The reminder dialog is shown before the limit check. With five walls already drawn,
            // only the toast follows and drawing is not enabled. With four, drawing is enabled and
            // the button is selected until onDrawWallFinished.
            showAlertDialog();
            if (mCustomView.getWallPathList().size() >= 5) {
                playToast(R.string.roomba_add_wall_upper_limit_toast);
            } else {
                mCustomView.setIsDrawWallFinish(false);
                mBinding.tvAddWall.setSelected(true);
            }
        } else if (v == mBinding.tvSaveWall) {
            // An empty list is sent without validation. A non-empty list is sent only when
            // checkWallValid returns true; otherwise nothing is saved.
            if (mCustomView.getWallPathList().isEmpty()) {
                vm.saveWall(mCustomView.getWallPathList());
            } else {
                if (mCustomView.checkWallValid()) {
                    vm.saveWall(mCustomView.getWallPathList());
                }
            }
        } else if (v == mBinding.ivLocation) {
            mCustomView.clickLocation();
            vm.locationVoice();

        }

    }

    private void showAlertDialog() {
        // Defaults to true, so the dialog appears until the user taps the confirm text once, which
        // stores false.
        Boolean showTag = SPHelper.getBoolean(DeviceSP.NEED_SHOW_ADD_WALL_REMIND_DIALOG, true);
        if (showTag) {
            AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
            View view = View.inflate(this, R.layout.roomba_pop_for_draw_line, null);
            TextView tvIKnow = (TextView) view.findViewById(R.id.tv_i_know);
            Dialog dialog = alertDialog.create();
            dialog.show();
            final Window window = dialog.getWindow();
            // A transparent window background leaves only the inflated layout visible.
            window.setBackgroundDrawableResource(R.color.color_00000000);
            window.setContentView(view);
            window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);

            tvIKnow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SPHelper.put(DeviceSP.NEED_SHOW_ADD_WALL_REMIND_DIALOG, false);
                    dialog.dismiss();
                }
            });
        }
    }


    public AddWallViewModel getViewModel() {
        return vm;
    }

    @Override
    public void onScale(float scaleRatio) {
        // The ratio is kept on the view and later passed to parseMapData when device info
        // refreshes.
        mCustomView.setTempScale(scaleRatio);

    }

    /**
     * Scale begin and end and the scroll callbacks need no action on this screen.
     */
    @Override
    public void onScaleBegin() {

    }

    @Override
    public void onScaleEnd() {

    }

    @Override
    public void onScrollX(float scrollX) {

    }

    @Override
    public void onScrollY(float scrollY) {

    }

    @Override
    public void onDrawWallFinished() {
        // Clears the selected state set when drawing was enabled in onClick.
        mBinding.tvAddWall.setSelected(false);
    }

    @Override
    public void onEdit() {
        // Only for device status 4 or 5. Each branch records the value to return and asks for
        // another status. For example, current 10 or 12 stores 12 and sends 11; 4 or 6 stores 6
        // and sends 5; 1 or 3 stores 3 and sends 2; 7 stores 0 and sends 0. Any other status sets
        // only needReverse.
        if (mDeviceStatus == 4 || mDeviceStatus == 5) {
            needReverse = true;
            switch (mCurrentCleanStatus) {
                case 12:
                case 10:
                    mReverseCleanStatus = 12;
                    vm.setCleanStatus(11);
                    break;
                case 6:
                case 4:
                    mReverseCleanStatus = 6;
                    vm.setCleanStatus(5);
                    break;
                case 3:
                case 1:
                    mReverseCleanStatus = 3;
                    vm.setCleanStatus(2);
                    break;
                case 7:
                    mReverseCleanStatus = 0;
                    vm.setCleanStatus(0);
                    break;
                default:
                    break;
            }
        }
    }
}
