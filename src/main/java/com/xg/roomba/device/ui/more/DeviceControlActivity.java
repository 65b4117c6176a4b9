/*
 * Remote-control screen for a cleaning device. It draws the device map and path, sends repeated
 * move commands while a direction button is held, and shows the device state as a subtitle.
 * initData looks up the device, takes its status from data point 1 and its online flag, and puts
 * built-in asset map bytes into the shared MapDataHolder when none is cached. initUi draws the
 * cached map and asks the view model to parse it at the view's scale. View-model observers then
 * redraw the map and paths and refresh the subtitle. The held-button flags, mHandler and
 * mDeviceStatus together decide which commands onTouch lets through.
 */
package com.xg.roomba.device.ui.more;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.lifecycle.Observer;

import com.velrivik.lib.common.base.BasePopWindow;
import com.velrivik.lib.common.pop.PopForCommonRemind;
import com.xg.roomba.cloud.api.impl.TBSdkManager;
import com.xg.roomba.cloud.entity.LastMapData;
import com.xg.roomba.cloud.entity.TBDevice;
import com.xg.roomba.cloud.utils.Base64Util;
import com.xg.roomba.device.R;
import com.xg.roomba.device.databinding.RoombaActivityForDeviceControlBinding;
import com.xg.roomba.device.destureviewbinder.GestureViewBinder;
import com.xg.roomba.device.destureviewbinder.ScaleGestureListener;
import com.xg.roomba.device.destureviewbinder.ScrollGestureListener;
import com.xg.roomba.device.ui.BaseDeviceActivity;
import com.xg.roomba.device.utils.MapDataHolder;
import com.xg.roomba.device.utils.Utils;
import com.xg.roomba.device.viewModel.DeviceControlVM;
import com.xg.roomba.device.views.map.CustomView;
import com.xg.roomba.device.views.map.PathBean;

import java.util.List;
import java.util.Map;

/**
 * 类功能描述：设备遥控界面
 */
public class DeviceControlActivity extends BaseDeviceActivity<DeviceControlVM, RoombaActivityForDeviceControlBinding> implements ScrollGestureListener.OnScrollListener, ScaleGestureListener.OnScaleListener, View.OnTouchListener {
    private FrameLayout mGroupView;
    private CustomView mCustomView;
    private String deviceId;
    private TBDevice mDevice;
    /**
     * Starts from data point 1 in parseDeviceInfo and is replaced by each value from
     * vm.getDeviceStatus(). Values 4 and 5 block new presses in onTouch.
     */
    private int mDeviceStatus;//获取的设备状态
    private PopForCommonRemind stopCleanPop;//停止清扫提示弹窗
    private boolean mDeviceOnline;//设备的在线状态
    /**
     * Milliseconds both before the first command of a press and between repeats. With 150, holding
     * forward from t=0 sends code 1 at 150, 300, 450 ms and so on until release.
     */
    private int delayTime = 150;
    /**
     * One held flag per button. Each is set on ACTION_DOWN and cleared on ACTION_UP or
     * ACTION_CANCEL, and both mHandler and onTouch read it.
     */
    private boolean leftDownBoolean = false;
    private boolean rightDownBoolean = false;
    private boolean goDownBoolean = false;
    // 按住方向键时按 delayTime 间隔重复发送控制指令：1 前进，3 左转，5 右转
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Each branch re-posts its own message only while its flag is set, so a chain ends at
            // the first message handled after the flag clears. The handler runs on the main
            // thread, where the flags are also written.
            if (msg.what == 1 && goDownBoolean) {
                vm.controlDevice(msg.what, false);
                mHandler.sendEmptyMessageDelayed(msg.what, delayTime);
            }
            if (msg.what == 3 && leftDownBoolean) {
                vm.controlDevice(msg.what, false);
                mHandler.sendEmptyMessageDelayed(msg.what, delayTime);
            }
            if (msg.what == 5 && rightDownBoolean) {
                vm.controlDevice(msg.what, false);
                mHandler.sendEmptyMessageDelayed(msg.what, delayTime);
            }
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.roomba_activity_for_device_control;
    }

    @Override
    protected void initData() {
        // With no extras, deviceId stays null and no device is looked up, but vm.initData still
        // runs below.
        if (getIntent() != null && getIntent().getExtras() != null) {
            deviceId = getIntent().getExtras().getString("deviceId");
            if (!TextUtils.isEmpty(deviceId)) {
                mDevice = TBSdkManager.getTBDeviceManager().getDeviceByDeviceId(deviceId);
                parseDeviceInfo();
            }
        }
        // Asset bytes are used only when nothing is cached. A map stored by an earlier visit, or
        // by the map observers below, is reused instead.
        if (MapDataHolder.getInstance().getMapData() == null) {
            byte[] byteArrayFromAssets = Utils.getByteArrayFromAssets800(this);
            MapDataHolder.getInstance().setMapData(byteArrayFromAssets);
        }
        vm.initData(this, deviceId);
    }

    private void parseDeviceInfo() {
        if (mDevice != null) {
            // Data point 1, read as a signed int, is the status value that updateDeviceStatus and
            // onTouch use.
            mDeviceStatus = mDevice.getDataPoint(1).getAsSignedInt();
            mDeviceOnline = mDevice.isOnline();
        }
    }

    @Override
    protected void initUi() {
        setStatusBarBg(R.color.white);
        setTitle(R.string.roomba_device_control_titlebar);
        setTitleBg(R.color.roomba_c_white);
        setLeftImage(R.drawable.icon_back);
        stopCleanPop = new PopForCommonRemind(this);
        mGroupView = mBinding.groupView;
        mCustomView = mBinding.targetView;
        // Reads the holder that initData fills when it is empty.
        byte[] mapData = MapDataHolder.getInstance().getMapData();
        mCustomView.updateMap(mapData);
        // Parsed at the view's current scale. The same call repeats whenever isSetRegion emits,
        // and the result arrives through getMapData.
        vm.parseMapData(mCustomView.getTempScale());
    }

    @Override
    protected void initListener() {
        GestureViewBinder gestureViewBinder = new GestureViewBinder(this, mGroupView, mCustomView);
        gestureViewBinder.setFullGroup(false);
        gestureViewBinder.setOnScrollListener(this);
        gestureViewBinder.setOnScaleListener(this);

        // All three buttons share this activity as their touch listener, and onTouch and
        // controlDevice tell them apart by view identity.
        mBinding.ivControlTurnLeft.setOnTouchListener(this);
        mBinding.ivControlTurnRight.setOnTouchListener(this);
        mBinding.ivControlGoAhead.setOnTouchListener(this);

        vm.setMapAndPathChangeListener();
        vm.getControlResult().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {

            }
        });
        vm.getStatusChange().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                updateDeviceStatus();
            }
        });
        // A status pushed by the view model overwrites the value read in initData before the
        // subtitle is rebuilt.
        vm.getDeviceStatus().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                mDeviceStatus = integer;
                updateDeviceStatus();
            }
        });
        vm.getDeviceOnlineStatus().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                mDeviceOnline = aBoolean;
                updateDeviceStatus();
            }
        });
        vm.getMap().observe(this, new Observer<byte[]>() {
            @Override
            public void onChanged(byte[] data) {
                // The map is stored in the singleton holder as well as drawn, so a later initData
                // finds it and skips the asset fallback.
                MapDataHolder.getInstance().setMapData(data);
                mCustomView.updateMap(data);
            }
        });
        vm.getPath().observe(this, new Observer<List<PathBean>>() {
            @Override
            public void onChanged(List<PathBean> data) {
                mCustomView.updatePath(data);
            }
        });
        vm.getLastMapData().observe(this, new Observer<LastMapData>() {
            @Override
            public void onChanged(LastMapData lastMapData) {
                // The last map arrives as a Base64 string. It is decoded, converted by
                // Utils.mapConvert, then cached and drawn just like a map from getMap.
                String map = lastMapData.getMap();
                byte[] decodeMap = Base64Util.decode(map);
                byte[] mapData = Utils.mapConvert(decodeMap);
                MapDataHolder.getInstance().setMapData(mapData);
                mCustomView.updateMap(mapData);
            }
        });
        vm.getCurrentPoint().observe(this, new Observer<Long>() {
            @Override
            public void onChanged(Long aLong) {

            }
        });
        // A region change re-parses the map at the current scale instead of redrawing directly.
        vm.isSetRegion().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                vm.parseMapData(mCustomView.getTempScale());
            }
        });
        vm.getMapData().observe(this, new Observer<Map<Integer, Object>>() {
            @Override
            public void onChanged(Map<Integer, Object> integerObjectMap) {
                // A null map is ignored, which keeps the paths already shown.
                if (integerObjectMap != null) {
                    mCustomView.initPaths(integerObjectMap);
                }
            }
        });
    }

    /**
     * The offline state takes precedence over any status. An online device whose status yields an
     * empty name shows the acquisition text.
     */
    private void updateDeviceStatus() {
        if (mDeviceOnline) {
            String deviceStatusName = vm.parseDeviceStatus(this, mDeviceStatus);
            if (!TextUtils.isEmpty(deviceStatusName)) {
                setSubTitle(deviceStatusName);
            } else {
                setSubTitle(R.string.roomba_state_acquisition);
            }
        } else {
            setSubTitle(R.string.roomba_offline);
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // 状态 4、5 时不允许遥控，先提示停止清扫
        boolean held = v == mBinding.ivControlTurnLeft ? leftDownBoolean
                : v == mBinding.ivControlGoAhead ? goDownBoolean : rightDownBoolean;
        // && binds tighter than ||. For example, with status 4 and forward already held, ACTION_UP
        // passes the second part and releases the button. A fresh ACTION_DOWN under status 4 has
        // held false, so it falls through to the prompt.
        if (mDeviceStatus != 4 && mDeviceStatus != 5 || held && event.getAction() != MotionEvent.ACTION_DOWN) {
            // Only here are move commands sent. For status 4 or 5, a press opens the
            // stop-cleaning prompt, while later events of a held button still arrive here so it is released.
            return controlDevice(v, event);
        } else if (event.getAction() == MotionEvent.ACTION_DOWN) {
            String title = getString(R.string.roomba_reminder);
            String nextBtn = getResources().getString(R.string.roomba_device_control_stop_clean);
            // The prompt's press sets no held flag and sends no move command. Its later events
            // therefore skip both branches and are simply consumed.
            stopCleanPop.initPopShow(new BasePopWindow.OperationPopListener() {
                @Override
                public void onSure(Object... args) {
                    super.onSure(args);
                    // Confirming the prompt sends clean status 0 through the view model.
                    vm.setCleanStatus(0);
                }
            }, new String[]{title, nextBtn});
        }
        return true;
    }

    /**
     * Each button pairs a repeated code with a single release code: left 3 then 4, forward 1 then
     * 2, right 5 then 6. Only ACTION_DOWN, ACTION_UP and ACTION_CANCEL change state, and
     * ACTION_MOVE is ignored.
     */
    private boolean controlDevice(View v, MotionEvent event) {
        if (v == mBinding.ivControlTurnLeft) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    mBinding.ivControlTurnLeft.setSelected(true);
                    leftDownBoolean = true;
                    // The first command waits delayTime, so a tap released within 150 ms sends
                    // only the release code 4.
                    mHandler.sendEmptyMessageDelayed(3, delayTime);
                    break;
                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_UP:
                    mBinding.ivControlTurnLeft.setSelected(false);
                    leftDownBoolean = false;
                    // Pending repeats are removed before the release code is sent, so no queued 3
                    // follows the 4.
                    mHandler.removeMessages(3);
                    vm.controlDevice(4, false);
                    break;
            }
        } else if (v == mBinding.ivControlGoAhead) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    mBinding.ivControlGoAhead.setSelected(true);
                    goDownBoolean = true;
                    mHandler.sendEmptyMessageDelayed(1, delayTime);
                    break;
                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_UP:
                    mBinding.ivControlGoAhead.setSelected(false);
                    goDownBoolean = false;
                    mHandler.removeMessages(1);
                    vm.controlDevice(2, false);
                    break;
            }
        } else if (v == mBinding.ivControlTurnRight) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    mBinding.ivControlTurnRight.setSelected(true);
                    rightDownBoolean = true;
                    mHandler.sendEmptyMessageDelayed(5, delayTime);
                    break;
                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_UP:
                    mBinding.ivControlTurnRight.setSelected(false);
                    rightDownBoolean = false;
                    mHandler.removeMessages(5);
                    vm.controlDevice(6, false);
                    break;
            }
        }
        // Returning true keeps the button receiving the rest of the gesture, including ACTION_UP or ACTION_CANCEL.
        return true;
    }

    @Override
    public void onScrollX(float distanceX) {

    }

    @Override
    public void onScrollY(float distanceY) {

    }

    @Override
    public void onScale(float tempScale) {
        mCustomView.setTempScale(tempScale);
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
    protected void onDestroy() {
        super.onDestroy();
        // Code 0 is sent on leaving, ahead of vm.release().
        vm.controlDevice(0, false);
        vm.release();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Clears the pressed look of all three buttons when the screen leaves the foreground.
        mBinding.ivControlTurnRight.setSelected(false);
        mBinding.ivControlGoAhead.setSelected(false);
        mBinding.ivControlTurnLeft.setSelected(false);
        // A null token removes every pending message, so all repeat chains stop while paused.
        mHandler.removeCallbacksAndMessages(null);
    }
}
