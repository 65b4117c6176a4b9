/*
 * Shows a device's map with its region rectangles in a pinch-zoomable container, and lets the user
 * add, rename and delete regions, set each region's mode and save the result through
 * R60RegionViewModel. initData reads the device id and registers for EventBus events. initUi sizes
 * the container and loads the map and existing regions from MapDataHolder. initListener wires
 * gestures, clicks and LiveData observers. The custom view reports selection changes to
 * onSelectPath, which keeps the mode buttons and name field in step, and an unbind event for this
 * device ends in a dialog that closes both this screen and the device detail screen.
 */
package com.xg.roomba.device.ui.map.r60;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.lifecycle.Observer;

import com.velrivik.lib.common.base.BaseActivity;
import com.velrivik.lib.common.base.BasePopWindow;
import com.velrivik.lib.common.pop.PopForCommonRemind;
import com.velrivik.lib.common.utils.ActivityManager;
import com.velrivik.lib.common.utils.DensityUtil;
import com.xg.roomba.cloud.api.impl.TBSdkManager;
import com.xg.roomba.cloud.entity.LastMapData;
import com.xg.roomba.cloud.entity.TBDevice;
import com.xg.roomba.cloud.entity.XgEvent;
import com.xg.roomba.cloud.utils.MyLogger;
import com.xg.roomba.device.R;
import com.xg.roomba.device.databinding.RoombaR60ActivityAddRegionBinding;
import com.xg.roomba.device.destureviewbinder.GestureViewBinder;
import com.xg.roomba.device.destureviewbinder.ScaleGestureListener;
import com.xg.roomba.device.destureviewbinder.ScrollGestureListener;
import com.xg.roomba.device.utils.DeviceConstants;
import com.xg.roomba.device.utils.MapDataHolder;
import com.xg.roomba.device.utils.Utils;
import com.xg.roomba.device.viewModel.r60.R60RegionViewModel;
import com.xg.roomba.device.views.map.R60CustomRegionView;
import com.xg.roomba.device.views.map.RectPath;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Add/edit region interface
 */
public class R60AddRegionActivity extends BaseActivity<R60RegionViewModel, RoombaR60ActivityAddRegionBinding> implements ScaleGestureListener.OnScaleListener, ScrollGestureListener.OnScrollListener, R60CustomRegionView.onCurrentSelectRectPath {
    private R60CustomRegionView mCustomView;
    private FrameLayout mGroupView;
    /**
     * Starts empty, but if the extras exist without a "deviceId" key, Bundle.getString sets it to
     * null.
     */
    private String deviceId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.roomba_r60_activity_add_region;
    }

    @Override
    protected void initData() {
        // Registration lets refreshDevices receive unbind events; onDestroy undoes it.
        EventBus.getDefault().register(this);
        if (getIntent() != null && getIntent().getExtras() != null) {
            deviceId = getIntent().getExtras().getString("deviceId");
        }
        // The view model needs the id read just above, so the extras must be parsed first.
        vm.initData(this,deviceId);
    }

    @Override
    protected void initUi() {
        setTitle(R.string.roomba_tab_region_setting);
        setEnableFlingBack(false);
        setTitleTextColor(getResources().getColor(R.color.color_d5d5d7));
        setTitleBg(R.color.roomba_c_14141e);
        setLeftImage(R.drawable.nav_back_white);
        setRight2Text(getString(R.string.roomba_save));
        setRight2TextColor(getResources().getColor(R.color.white));
        mGroupView = mBinding.groupView;
        ViewGroup.LayoutParams layoutParams = mGroupView.getLayoutParams();
        int screenWidth = DensityUtil.getScreenWidth(R60AddRegionActivity.this);
        // Height follows the screen width times MAP_RATIO, truncated by the cast; with a width of
        // 1080 and a ratio of 0.75 it would be 810.
        int screenHeight = (int) (screenWidth * DeviceConstants.MAP_RATIO);
        layoutParams.width = screenWidth;
        layoutParams.height = screenHeight;
        mGroupView.setLayoutParams(layoutParams);
        mCustomView = mBinding.targetView;
        mCustomView.setDeviceId(deviceId);
        // Map data and dimensions come from the shared MapDataHolder cache keyed by device id, so
        // the map must be cached before this screen opens.
        mCustomView.updateMap(MapDataHolder.getInstance().getR60MapData(deviceId), MapDataHolder.getInstance().getR60MapWidth(deviceId), MapDataHolder.getInstance().getR60MapHeight(deviceId));
        // Existing regions come from area list 0, converted to RectPath objects; the same list
        // picks which bottom panel shows below.
        mCustomView.setmRectPathList(Utils.areaValueToRectPathList(deviceId,MapDataHolder.getInstance().getAreaValueBeanList(0)));
        // With at least one region the editing sheet shows; with none, the description panel that
        // offers region creation shows.
        if(MapDataHolder.getInstance().getAreaValueBeanList(0).size() > 0){
            mBinding.bottomSheetDes.setVisibility(View.GONE);
            mBinding.bottomSheet.setVisibility(View.VISIBLE);
        }else {
            mBinding.bottomSheetDes.setVisibility(View.VISIBLE);
            mBinding.bottomSheet.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void initListener() {
        // Binds pinch and drag gestures on the container to the custom view; mGroupView and
        // mCustomView must already be set by initUi.
        GestureViewBinder binder = new GestureViewBinder(this, mGroupView, mCustomView);
        binder.setFullGroup(false);
        binder.setOnScrollListener(this);
        binder.setOnScaleListener(this);
        // Every click below is handled by onClick.
        mBinding.tvModeNormal.setOnClickListener(this);
        mBinding.tvModeDeep.setOnClickListener(this);
        mBinding.tvModeForbidden.setOnClickListener(this);
        mBinding.llCleanTimes.setOnClickListener(this);
        mBaseBinding.tvRight2.setOnClickListener(this);
        mBinding.ivAddRegion.setOnClickListener(this);
        mBinding.ivDeleteRegion.setOnClickListener(this);
        mBinding.tvCreateRegion.setOnClickListener(this);
        mBinding.tvRegionName.setOnClickListener(this);
        vm.getLastMapData().observe(this, new Observer<LastMapData>() {
            @Override
            public void onChanged(LastMapData lastMapData) {
            }
        });
        // A true save result closes the screen; false keeps the edits open and shows a failure
        // toast.
        vm.getSaveRegionResult().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if(aBoolean){
                    finish();
                }else {
                    playToast(getString(R.string.roomba_request_failed));
                }
            }
        });
        // Each name the view model emits switches to the editing sheet, shows the name and adds a
        // region with that name to the custom view.
        vm.getRegionName().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                mBinding.bottomSheetDes.setVisibility(View.GONE);
                mBinding.bottomSheet.setVisibility(View.VISIBLE);
                mBinding.tvRegionName.setText(s);
                vm.addRegion(mCustomView,s);
            }
        });
        // The custom view calls onSelectPath whenever its selected region changes.
        mCustomView.setOnCurrentSelectRectPath(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Sends the whole region list held by the view, not only the selected region.
        if (v == mBaseBinding.tvRight2) {
            // Save current regions
            vm.saveRegion(mCustomView.getRectPathList());
        } else if (v == mBinding.tvModeNormal) {
            // Clears the highlight on all three mode buttons; this handler sets none of them back,
            // leaving that to onSelectPath.
            initTextMode();
            vm.setRegionMode(mCustomView,"normal");
        } else if (v == mBinding.tvModeDeep) {
            initTextMode();
            vm.setRegionMode(mCustomView,"depth");
        } else if (v == mBinding.tvModeForbidden) {
            initTextMode();
            vm.setRegionMode(mCustomView,"forbid");
        } else if (v == mBinding.ivAddRegion) {
            // Adding and creating both open the dialog with type 1, while tapping the name opens
            // it with type 0.
            vm.showAlertDialog(mCustomView,1);
        } else if (v == mBinding.ivDeleteRegion) {
            vm.deleteRegion(mCustomView);
        }else if (v == mBinding.tvCreateRegion) {
            vm.showAlertDialog(mCustomView,1);
        }else if (v == mBinding.tvRegionName) {
            vm.showAlertDialog(mCustomView,0);
        }
    }

    /**
     * Resetting all three keeps at most one mode button highlighted once onSelectPath marks the
     * current one.
     */
    private void initTextMode() {
        mBinding.tvModeNormal.setSelected(false);
        mBinding.tvModeDeep.setSelected(false);
        mBinding.tvModeForbidden.setSelected(false);
    }

    @Override
    public void onScale(float f) {
        // Only the scale factor is forwarded; the scroll callbacks below do nothing here.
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

    }

    @Override
    public void onScaleEnd() {

    }

    @Override
    public void onSelectPath(RectPath path) {
        initTextMode();
        // Null means no selection: the name is cleared, and the description panel returns only
        // when no regions remain, otherwise the sheet stays.
        if (path == null) {
            // No region selected
            mBinding.tvRegionName.setText("");
            if(mCustomView.getRectPathList().size() == 0){
                mBinding.bottomSheetDes.setVisibility(View.VISIBLE);
                mBinding.bottomSheet.setVisibility(View.GONE);
            }
        } else {
            // Select region
            String mode = path.getRegionMode();
            // Any mode other than "normal" or "depth", "forbid" included, highlights the forbidden
            // button.
            if (mode.equals("normal")) {
                mBinding.tvModeNormal.setSelected(true);
            } else if (mode.equals("depth")) {
                mBinding.tvModeDeep.setSelected(true);
            } else {
                mBinding.tvModeForbidden.setSelected(true);
            }
            mBinding.tvRegionName.setText(path.getRegionName());
            MyLogger.commLog().i(path);
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the view model and the view's resources, then stops receiving events.
        vm.release();
        mCustomView.recycleView();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshDevices(XgEvent xgEvent) {
        // Only unbind events count, and only when the event's string argument equals this device's
        // uid; if the device is no longer found, no dialog appears.
        if ("com.xg.roomba.cloud.TAG_FOR_DEVICE_UNBIND".equals(xgEvent.getAction())) {
            TBDevice device = TBSdkManager.getTBDeviceManager().getDeviceByDeviceId(deviceId);
            if (device != null && device.getDeviceUid().equals(xgEvent.getStrArg())) {
                PopForCommonRemind popForCommonRemind = new PopForCommonRemind(R60AddRegionActivity.this);
                popForCommonRemind.setOneOperationBtn();
                popForCommonRemind.setSureText(getString(R.string.device_text_for_i_know));
                popForCommonRemind.initPopShow(new BasePopWindow.OperationPopListener() {
                    @Override
                    public void onSure(Object... o) {
                        super.onSure(o);
                        // Confirming closes the device detail screen through ActivityManager as
                        // well as this screen.
                        ActivityManager.getManager().CloseActivity(R60DeviceDetailActivity.class);
                        finish();
                    }
                }, getResources().getString(R.string.unbind_device_by_main_title), getResources().getString(R.string.unbind_device_by_main_tips));
            }
        }
    }

}
