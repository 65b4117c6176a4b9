/*
 * Closes a device page when the cloud layer reports that its device was unbound or bound by
 * another account. It registers with the default EventBus in initData and unregisters in
 * onDestroy, so a subclass that overrides initData must call super to receive events. Events
 * arrive on the main thread in refreshDevices, which compares the event's string argument with the
 * UID of the device looked up by deviceId.
 */
package com.xg.roomba.device.ui;

import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.velrivik.lib.common.base.BaseActivity;
import com.velrivik.lib.common.base.BasePopWindow;
import com.velrivik.lib.common.base.BaseViewModel;
import com.velrivik.lib.common.pop.PopForCommonRemind;
import com.xg.roomba.cloud.api.impl.TBSdkManager;
import com.xg.roomba.cloud.entity.TBDevice;
import com.xg.roomba.cloud.entity.XgEvent;
import com.xg.roomba.device.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BaseDeviceActivity<VM extends BaseViewModel, B extends ViewDataBinding> extends BaseActivity<VM, B> {
    /**
     * Starts empty and is not assigned here, so a subclass must set it; while it is empty the
     * unbind branch does nothing.
     */
    protected String deviceId = "";

    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    protected void initData() {
        // Registration here is paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initUi() {

    }

    @Override
    protected void initListener() {

    }

    //设备删除解绑 或 设备被别人绑定了 关闭页面
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshDevices(XgEvent event) {
        // On unbind, shows a full-screen dialog with one button, and only that button finishes the
        // page.
        if ("com.xg.roomba.cloud.TAG_FOR_DEVICE_UNBIND".equals(event.getAction())) {
            if (!TextUtils.isEmpty(deviceId)) {
                TBDevice tbDevice = TBSdkManager.getTBDeviceManager().getDeviceByDeviceId(deviceId);
                // If the device is no longer in the manager's cache, the lookup returns null and
                // the event is ignored.
                if (tbDevice != null && tbDevice.getDeviceUid().equals(event.getStrArg())) {
                    PopForCommonRemind mRemindPop = new PopForCommonRemind(this);
                    mRemindPop.setOneOperationBtn();
                    mRemindPop.setPopWidth(ViewGroup.LayoutParams.MATCH_PARENT);
                    mRemindPop.setPopHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                    // Touches outside the dialog do not dismiss it, so the page stays open until
                    // the user confirms.
                    mRemindPop.setOutsideTouchable(false);
                    mRemindPop.setSureText(getString(R.string.device_text_for_i_know));
                    mRemindPop.initPopShow(new BasePopWindow.OperationPopListener() {
                        @Override
                        public void onSure(Object... mObject) {
                            super.onSure(mObject);
                            finish();
                        }
                    }, new String[]{getResources().getString(R.string.unbind_device_by_main_title),
                            getResources().getString(R.string.unbind_device_by_main_tips)});
                }
            }
        }

        // When another account binds the device, the page closes at once with no dialog.
        if ("com.xg.roomba.cloud.TAG_FOR_DEVICE_BIND_BY_OHTER".equals(event.getAction())) {
            TBDevice tbDevice = TBSdkManager.getTBDeviceManager().getDeviceByDeviceId(deviceId);
            if (tbDevice != null && tbDevice.getDeviceUid().equals(event.getStrArg())) {
                finish();
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Unregisters before the base teardown so that events no longer reach a page being
        // destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
