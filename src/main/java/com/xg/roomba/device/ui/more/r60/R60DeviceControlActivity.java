/*
 * Remote-control screen for one device, which it finds by the "deviceId" intent extra. It turns
 * held direction pads into repeated move commands and tab taps into clean-state or suction
 * commands sent through the view model. It repaints the subtitle and tabs from the device's data
 * points: 1 is read as device status, 3 as clean state, 4 as suction mode and 15 as fault code.
 * LiveData observers write the shared fields mDevice, mDeviceStatus, mCleanState, mSuctionMode and
 * mDeviceOnline, and onClick and the tab painters read them. initUi must create the suction popup
 * before any observer set up in initListener fires, since the observers call it without a null
 * check.
 */
package com.xg.roomba.device.ui.more.r60;

import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.velrivik.lib.common.base.BaseActivity;
import com.velrivik.lib.common.base.BasePopWindow;
import com.velrivik.lib.common.pop.PopForCommonRemind;
import com.velrivik.lib.common.utils.ActivityManager;
import com.velrivik.lib.common.utils.BaseUtil;
import com.velrivik.lib.common.utils.DensityUtil;
import com.xg.roomba.cloud.api.impl.TBSdkManager;
import com.xg.roomba.cloud.entity.TBDevice;
import com.xg.roomba.cloud.entity.XgEvent;
import com.xg.roomba.device.R;
import com.xg.roomba.device.databinding.RoombaActivityR60DeviceControlBinding;
import com.xg.roomba.device.dialog.PopForSuctionAdjustment;
import com.xg.roomba.device.dialog.R60PopForSuctionAdjustment;
import com.xg.roomba.device.ui.map.r60.R60DeviceDetailActivity;
import com.xg.roomba.device.utils.MapDataHolder;
import com.xg.roomba.device.utils.Utils;
import com.xg.roomba.device.viewModel.r60.DeviceR60DetailVM;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements OnTouchListener so the four pads get raw press and release events. Tab clicks reach
 * onClick, which is overridden from BaseActivity.
 */
public class R60DeviceControlActivity extends BaseActivity<DeviceR60DetailVM, RoombaActivityR60DeviceControlBinding> implements View.OnTouchListener {

    /**
     * Replaced by each device the view model publishes. updateDeviceStatus reads data points from
     * it, so it must be non-null whenever a status repaint runs.
     */
    private TBDevice mDevice;
    private String deviceId;
    private R60PopForSuctionAdjustment mPopUpWindow;
    /**
     * Raw value of data point 4. setSutionMode gives 1 and 2 their own icons and shows the same
     * icon for 3 and for every other value.
     */
    private int mSuctionMode;
    /**
     * Raw value of data point 3. onClick and both status painters branch on it.
     */
    private int mCleanState;
    /**
     * Raw value of data point 1. Only updateDeviceStatus assigns it, so onClick uses whatever the
     * last repaint read.
     */
    private int mDeviceStatus;
    private boolean mDeviceOnline = false;
    /**
     * Text from vm.parseFaultCode. If it is null or empty, the fault label is hidden.
     */
    private String mFaultMessage;
    // Repeats the move command every 150 ms while a direction key is held
    private Handler myHandler = new Handler(){
        // msg.what carries the direction code from onTouch (1 up, 2 down, 3 left, 4 right). Each
        // run sends that code and schedules itself again, so the loop ends only when
        // removeCallbacksAndMessages(null) clears the queue. The no-argument Handler binds to the
        // looper of the thread that builds the activity.
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            vm.controlDevice(msg.what);
            myHandler.sendEmptyMessageDelayed(msg.what, 150);
        }
    };

    /**
     * Vertical position handed to the suction popup. onClick recomputes it on every tap, so it
     * follows the tab after layout changes.
     */
    private int popForSuctionyOffset;
    /**
     * Reused buffer for getLocationOnScreen: index 0 is x and index 1 is y.
     */
    private int[] suctionLocation = new int[2];

    @Override
    protected int getLayoutId() {
        return R.layout.roomba_activity_r60_device_control;
    }

    @Override
    protected void initData() {
        // Registered here and unregistered in onDestroy, so unbind events reach refreshDevices for
        // the whole life of the screen.
        EventBus.getDefault().register(this);
        if (getIntent() != null && getIntent().getExtras() != null) {
            deviceId = getIntent().getExtras().getString("deviceId");
        }
        initDevice();
    }

   /**
    * Looks up the device and starts the view model even when the lookup returns null. The title
    * and first status paint happen only for a device that was found.
    */
   private void initDevice(){
        mDevice = TBSdkManager.getTBDeviceManager().getDeviceByDeviceId(deviceId);
        vm.initData(this, deviceId);
        if (mDevice != null){
            setTitle(mDevice.getDeviceName());
            updateDeviceStatus();
        }
       // MapDataHolder is a shared singleton, so the asset map is loaded only when no earlier
       // screen has already filled it.
       if (MapDataHolder.getInstance().getMapData() == null){
           MapDataHolder.getInstance().setMapData(Utils.getByteArrayFromAssets800(this));
       }
    }

    @Override
    protected void initUi() {
        setStatusBarBg(R.color.white);
        setSubTitleShow(true);
        setTitleTextColor(getResources().getColor(R.color.color_333333));
        mBaseBinding.tvSubTitle.setTextColor(getResources().getColor(R.color.color_ef262a));
        setTitleBg(R.color.roomba_c_white);
        setLeftImage(com.xg.roomba.device.R.drawable.icon_back);

        // Built with the current mSuctionMode, which is still the field default 0 at this point.
        // The real mode arrives later through the suction and device observers.
        mPopUpWindow = new R60PopForSuctionAdjustment(this, mBinding.tvTabSuction, mSuctionMode);
    }

    @Override
    protected void initListener() {
        mBinding.ivControlDown.setOnTouchListener(this);
        mBinding.ivControlUp.setOnTouchListener(this);
        mBinding.ivControlLeft.setOnTouchListener(this);
        mBinding.ivControlRight.setOnTouchListener(this);
        mBinding.tvTabBackCharge.setOnClickListener(this);
        mBinding.tvTabPartialClean.setOnClickListener(this);
        mBinding.tvTabSuction.setOnClickListener(this);
        // Receives whatever initDevice found, which can be null if the id was not known to the SDK
        // manager.
        vm.setMapAndPathChangeListener(mDevice);

        vm.getControlResult().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {

            }
        });

        // Copies suction mode, clean state and online flag from each new device and passes the
        // mode to the popup. The tabs are not repainted here; that waits for one of the status
        // observers.
        vm.getTbDeviceInfo().observe(this, new Observer<TBDevice>() {
            @Override
            public void onChanged(TBDevice tbDevice) {
                mDevice = tbDevice;
                mSuctionMode = mDevice.getDataPoint(4).getAsSignedInt();
                mCleanState = mDevice.getDataPoint(3).getAsSignedInt();
                mDeviceOnline = mDevice.isOnline();
                mPopUpWindow.setSuctionMode(mSuctionMode);
            }
        });

        // updateDeviceStatus re-reads the online flag from mDevice, so the final value comes from
        // mDevice.isOnline(), not from the boolean this observer received.
        vm.getDeviceOnlineStatus().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                mDeviceOnline = aBoolean;
                updateDeviceStatus();
            }
        });

        // Runs after a confirmed suction change: it updates the popup's selection first, then the
        // tab icon.
        vm.getSuctionMode().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                mSuctionMode = integer;
                mPopUpWindow.setSuctionMode(mSuctionMode);
                setSutionMode();
            }
        });

        // The pushed value is ignored; updateDeviceStatus reads status straight from mDevice's
        // data point 1.
        vm.getDeviceStatus().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer o) {
                updateDeviceStatus();
            }
        });

        // Only this observer redraws the fault label. updateDeviceStatus refreshes mFaultMessage
        // but does not call updateFaultMessage.
        vm.getFaultCode().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                mFaultMessage = vm.parseFaultCode(R60DeviceControlActivity.this, integer);
                updateFaultMessage();
            }
        });

        // The field is set first, but updateDeviceStatus then overwrites it from data point 3 of
        // mDevice.
        vm.getCleanStatus().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer o) {
                mCleanState = o;
                updateDeviceStatus();
            }
        });
    }


    @Override
    public void onClick(View v) {
        super.onClick(v);
        // The back-charge tab sends clean state 8 when device status is 4 and 5 otherwise. For
        // example, with status 4 the tab shows the pause label and a tap sends 8.
        if (v == mBinding.tvTabBackCharge) {
            if (mDeviceStatus == 4){
                vm.setCleanStatus(8);
            }else{
                vm.setCleanStatus(5);
            }
        } else if (v == mBinding.tvTabPartialClean) {
            if (mCleanState == 3 && mDeviceStatus == 1){
                vm.setCleanStatus(6);
            }else if (mCleanState == 3){
                vm.setCleanStatus(7);
            }else{
                vm.setCleanStatus(3);
            }
        } else if (v == mBinding.tvTabSuction) {
            // The offset is the tab's screen top minus its height minus 48dp in pixels. For
            // example, a tab at y 1800, 150 px high, at density 3 (48dp = 144 px) gives 1800 − 150
            // − 144 = 1506.
            mBinding.tvTabSuction.getLocationOnScreen(suctionLocation);
            popForSuctionyOffset = suctionLocation[1];
            popForSuctionyOffset = popForSuctionyOffset - mBinding.tvTabSuction.getHeight();
            popForSuctionyOffset = popForSuctionyOffset - DensityUtil.dip2px(this, 48);
            mPopUpWindow.setYOffSet(popForSuctionyOffset);
            // The chosen mode goes only to the view model. The tab icon changes when the suction
            // LiveData reports the new mode.
            mPopUpWindow.initPopShow(new PopForSuctionAdjustment.SelectOperationListener() {
                @Override
                public void sendDataPoint(int suctionMode) {
                    super.sendDataPoint(suctionMode);
                    vm.setSuctionMode(suctionMode);
                }
            });
        }
    }

    /**
     * 移动控制
     * @param v
     * @param event
     * @return
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Each pad follows the same pattern. ACTION_DOWN sends its code at once through the
        // handler and shows the pressed drawable. ACTION_UP or ACTION_CANCEL restores the normal
        // drawable and drops every queued message, whichever pad queued it.
        if (v == mBinding.ivControlDown) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    myHandler.sendEmptyMessage(2);
                    mBinding.ivControlDown.setBackgroundResource(com.xg.roomba.device.R.drawable.btn_down_pre);
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    mBinding.ivControlDown.setBackgroundResource(com.xg.roomba.device.R.drawable.btn_down_nor);
                    myHandler.removeCallbacksAndMessages(null);
                    break;
            }
        } else if (v == mBinding.ivControlUp) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    myHandler.sendEmptyMessage(1);
                    mBinding.ivControlUp.setBackgroundResource(com.xg.roomba.device.R.drawable.btn_up_pre);
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    mBinding.ivControlUp.setBackgroundResource(com.xg.roomba.device.R.drawable.btn_up_nor);
                    myHandler.removeCallbacksAndMessages(null);
                    break;
            }
        } else if (v == mBinding.ivControlLeft) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    myHandler.sendEmptyMessage(3);
                    mBinding.ivControlLeft.setBackgroundResource(com.xg.roomba.device.R.drawable.btn_left_pre);
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    mBinding.ivControlLeft.setBackgroundResource(com.xg.roomba.device.R.drawable.btn_left_nor);
                    myHandler.removeCallbacksAndMessages(null);
                    break;
            }
        } else if (v == mBinding.ivControlRight) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    myHandler.sendEmptyMessage(4);
                    mBinding.ivControlRight.setBackgroundResource(com.xg.roomba.device.R.drawable.btn_right_pre);
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    mBinding.ivControlRight.setBackgroundResource(com.xg.roomba.device.R.drawable.btn_right_nor);
                    myHandler.removeCallbacksAndMessages(null);
                    break;
            }
        }
        // Returning true consumes ACTION_DOWN, which is what lets the matching ACTION_UP or
        // ACTION_CANCEL reach this listener and stop the repeat loop.
        return true;
    }

    /**
     * Painter for device status 2. It starts from the reset layout and changes it only while
     * online. Clean state 3 selects the partial-clean tab with its normal label. State 8 selects
     * back-charge and disables suction. State 9 puts the pause label and icon on back-charge
     * without selecting it. Any other state keeps the reset layout.
     */
    private void onPauseStatus() {
        resetTabState();
        if (mDeviceOnline) {
            switch (mCleanState) {
                case 3:
                    mBinding.tvTabPartialClean.setSelected(true);
                    mBinding.tvTabPartialClean.setText(R.string.roomba_tab_partial_clean);
                    break;
                case 8:
                    mBinding.tvTabBackCharge.setSelected(true);
                    mBinding.tvTabBackCharge.setText(R.string.roomba_tab_back_charge);
                    mBinding.tvTabSuction.setEnabled(false);
                    break;
                case 9:
                    mBinding.tvTabBackCharge.setText(R.string.roomba_tab_global_clean_pause);
                    mBinding.tvTabSuction.setEnabled(false);
                    setDrawableTop(mBinding.tvTabBackCharge, R.drawable.btn_pasue);
                    break;
            }
        }
    }

    /**
     * Painter for device status 1. It matches onPauseStatus except in two cases: clean state 3
     * shows the pause label and icon on the partial-clean tab, and clean state 5 selects
     * back-charge with the pause label and icon and disables suction.
     */
    private void onCleaningStatus() {
        resetTabState();
        if (mDeviceOnline) {
            switch (mCleanState) {
                case 3:
                    mBinding.tvTabPartialClean.setSelected(true);
                    mBinding.tvTabPartialClean.setText(R.string.roomba_tab_global_clean_pause);
                    setDrawableTop(mBinding.tvTabPartialClean, R.drawable.btn_pasue);
                    break;
                case 8:
                    mBinding.tvTabBackCharge.setSelected(true);
                    mBinding.tvTabBackCharge.setText(R.string.roomba_tab_back_charge);
                    mBinding.tvTabSuction.setEnabled(false);
                    break;
                case 9:
                    mBinding.tvTabBackCharge.setText(R.string.roomba_tab_global_clean_pause);
                    mBinding.tvTabSuction.setEnabled(false);
                    setDrawableTop(mBinding.tvTabBackCharge, R.drawable.btn_pasue);
                    break;
                case 5:
                    mBinding.tvTabBackCharge.setSelected(true);
                    mBinding.tvTabBackCharge.setText(R.string.roomba_tab_global_clean_pause);
                    mBinding.tvTabSuction.setEnabled(false);
                    setDrawableTop(mBinding.tvTabBackCharge, R.drawable.btn_pasue);
                    break;

            }
        }
    }

    /**
     * 重置tab状态
     */
    private void resetTabState(){
        // Re-enables the suction tab, so any painter that needs it disabled must do so after this
        // call.
        mBinding.tvTabPartialClean.setSelected(false);
        mBinding.tvTabBackCharge.setSelected(false);
        mBinding.tvTabSuction.setEnabled(true);
        mBinding.tvTabPartialClean.setText(R.string.roomba_tab_partial_clean);
        mBinding.tvTabBackCharge.setText(R.string.roomba_tab_back_charge);
        setDrawableTop(mBinding.tvTabPartialClean, R.drawable.roomba_bg_tab_remotecontrol_clean);
        setDrawableTop(mBinding.tvTabBackCharge, R.drawable.roomba_bg_tab_remotecontrol_chargeback);
    }

    /**
     * 设置tab TextView drawableTop
     * @param tv
     * @param resId
     */
    private void setDrawableTop(TextView tv, int resId){
        // The null theme resolves the drawable without themed attributes.
        // setCompoundDrawablesWithIntrinsicBounds sizes it to its intrinsic bounds and clears the
        // left, right and bottom drawables.
        Drawable drawableTop = getResources().getDrawable(resId, null);
        tv.setCompoundDrawablesWithIntrinsicBounds(null, drawableTop, null, null);
    }

    private void updateFaultMessage(){
        if (!TextUtils.isEmpty(mFaultMessage)){
            mBinding.tvFaultInfo.setVisibility(View.VISIBLE);
            mBinding.tvFaultInfo.setText(mFaultMessage);
        }else{
            // INVISIBLE keeps the label's layout space, so the views around it do not move when a
            // fault clears.
            mBinding.tvFaultInfo.setVisibility(View.INVISIBLE);
        }
    }

    private void updateDeviceStatus(){
        // Re-reads all status fields from mDevice rather than trusting values pushed to observers,
        // so every repaint reflects one device snapshot.
        mDeviceStatus = mDevice.getDataPoint(1).getAsSignedInt();
        mCleanState = mDevice.getDataPoint(3).getAsSignedInt();
        mDeviceOnline = mDevice.isOnline();
        mFaultMessage = vm.parseFaultCode(this, mDevice.getDataPoint(15).getAsSignedInt());
        if (mDeviceOnline) {
            // All tabs are enabled before the switch. Status 8 and the offline branch disable them
            // again, and some cases disable only suction.
            setTabEnable(true);
            switch (mDeviceStatus) {
                case 0:
                    setSubTitle(getString(R.string.roomba_standing_by));
                    resetTabState();
                    break;
                case 1:
                    setSubTitle(getString(R.string.roomba_device_cleaning));
                    onCleaningStatus();
                    break;
                case 2:
                    setSubTitle(getString(R.string.device_text_for_status_pause));
                    onPauseStatus();
                    break;
                case 3:
                    setSubTitle(getString(R.string.roomba_dormanting));
                    resetTabState();
                    break;
                // After the reset, back-charge shows the pause label and icon. This matches
                // onClick, which sends 8 instead of 5 while status is 4.
                case 4:
                    setSubTitle(getString(R.string.roomba_returning_for_charge));
                    resetTabState();
                    setSubTitle(getString(R.string.roomba_returning_for_charge));
                    mBinding.tvTabBackCharge.setText(R.string.roomba_tab_global_clean_pause);
                    mBinding.tvTabSuction.setEnabled(false);
                    setDrawableTop(mBinding.tvTabBackCharge, R.drawable.btn_pasue);
                    break;
                case 5:
                    setSubTitle(getString(R.string.roomba_charging));
                    resetTabState();
                    break;
                case 6:
                    setSubTitle(getString(R.string.roomba_error));
                    resetTabState();
                    break;
                // No reset here, so the tabs keep whatever the previous paint left.
                case 7:
                    setSubTitle(getString(R.string.roomba_rfcontrol));
                    break;
                case 8:
                    // Sets the subtitle view directly instead of through setSubTitle, as the
                    // offline branch also does.
                    mBaseBinding.tvSubTitle.setText(R.string.roomba_shutdown);
                    setTabEnable(false);
                    break;
                // Back-charge is selected with its normal label and icon, unlike status 4, which
                // shows the pause form.
                case 9:
                    setSubTitle(getString(R.string.roomba_charge_back_pause));
                    resetTabState();
                    setDrawableTop(mBinding.tvTabBackCharge, R.drawable.roomba_bg_tab_remotecontrol_chargeback);
                    mBinding.tvTabBackCharge.setSelected(true);
                    mBinding.tvTabBackCharge.setText(R.string.roomba_tab_back_charge);
                    break;
                case 10:
                    setSubTitle(getString(R.string.roomba_full_charge));
                    resetTabState();
                    break;
                // Any status above 10 or below 0 only changes the subtitle; the tabs are left
                // untouched.
                default:
                    setSubTitle(getString(R.string.roomba_get_statusing));
                    break;
            }
        } else {
            mBaseBinding.tvSubTitle.setText(R.string.roomba_offline);
            setTabEnable(false);
        }
    }

    /**
     * Only the suction observer calls this. When offline it shows the adjust icon and disables the
     * tab, even if a later status repaint has re-enabled the other tabs.
     */
    private void setSutionMode(){
        if (mDeviceOnline) {
            if (mSuctionMode == 1)
                setDrawableTop(mBinding.tvTabSuction, R.drawable.roomba_bg_tab_remotecontrol_poquite);
            else if (mSuctionMode == 2)
                setDrawableTop(mBinding.tvTabSuction, R.drawable.roomba_bg_tab_remotecontrol_ponormal);
            else if (mSuctionMode == 3)
                setDrawableTop(mBinding.tvTabSuction, R.drawable.roomba_bg_tab_remotecontrol_adjust);
            else
                setDrawableTop(mBinding.tvTabSuction, R.drawable.roomba_bg_tab_remotecontrol_adjust);
        }else{
            setDrawableTop(mBinding.tvTabSuction, R.drawable.roomba_bg_tab_remotecontrol_adjust);
            mBinding.tvTabSuction.setEnabled(false);
        }
    }

    /**
     * Also toggles tvRight2 in the base title bar and passes alpha 1 or 0.6 to
     * BaseUtil.changeAlpha.
     */
    private void setTabEnable(boolean enable){
        mBinding.tvTabPartialClean.setEnabled(enable);
        mBinding.tvTabBackCharge.setEnabled(enable);
        mBinding.tvTabSuction.setEnabled(enable);
        mBaseBinding.tvRight2.setEnabled(enable);
        BaseUtil.changeAlpha(this, enable ? 1 : 0.6f);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Sends control code 0, which none of the four pads use, before unregistering from
        // EventBus and releasing the view model.
        vm.controlDevice(0);
        EventBus.getDefault().unregister(this);
        vm.release();
    }

    /**
     * Delivered on the main thread, so it can show the popup directly. It reacts only to the
     * unbind action, and only when the event's string argument equals the uid of the device this
     * screen shows.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshDevices(XgEvent event) {
        if ("com.xg.roomba.cloud.TAG_FOR_DEVICE_UNBIND".equals(event.getAction())) { // 收到设备解绑消息
            TBDevice device = TBSdkManager.getTBDeviceManager().getDeviceByDeviceId(deviceId);
            if (device != null && device.getDeviceUid().equals(event.getStrArg())) {
                PopForCommonRemind popForCommonRemind = new PopForCommonRemind(this);
                popForCommonRemind.setOneOperationBtn();
                popForCommonRemind.setSureText(getString(R.string.device_text_for_i_know));
                popForCommonRemind.initPopShow(new BasePopWindow.OperationPopListener() {
                    @Override
                    public void onSure(Object... result) {
                        super.onSure(result);
                        // On confirm, also closes any open R60DeviceDetailActivity through
                        // ActivityManager before finishing this screen.
                        ActivityManager.getManager().CloseActivity(R60DeviceDetailActivity.class);
                        finish();
                    }
                }, getResources().getString(R.string.unbind_device_by_main_title), getResources().getString(R.string.unbind_device_by_main_tips));
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // When the screen loses focus mid-press, ACTION_UP may never arrive. Resetting the pad
        // drawables and clearing the handler here stops the 150 ms repeat loop.
        mBinding.ivControlRight.setBackgroundResource(com.xg.roomba.device.R.drawable.btn_right_nor);
        mBinding.ivControlLeft.setBackgroundResource(com.xg.roomba.device.R.drawable.btn_left_nor);
        mBinding.ivControlDown.setBackgroundResource(com.xg.roomba.device.R.drawable.btn_down_nor);
        mBinding.ivControlUp.setBackgroundResource(com.xg.roomba.device.R.drawable.btn_up_nor);
        myHandler.removeCallbacksAndMessages(null);
    }
}
