/*
 * Home screen that holds four fragments in one container and switches between them with hide and
 * show. Device list, maintain and mine are bottom tabs, and the mall is shown as an overlay.
 * onCreate binds the message push service, and onDestroy unbinds it. initData adds the fragments
 * and asks the view model about unread messages, and initUi wires the three tab icons and texts
 * for selection. tabIndex holds the current non-mall tab; clicking mall shows index 3 over it, and
 * FragmentForMall calls toOldTab on return to bring the tab back. A second back press within two
 * seconds sends appUseRecord with 1, calls releaseCloud and closes every activity.
 */
package com.xg.roomba.ui;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.view.KeyEvent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.JsonObject;
import com.velrivik.lib.common.arouter.RouterRuler;
import com.velrivik.lib.common.base.BaseActivity;
import com.velrivik.lib.common.utils.ActivityManager;
import com.velrivik.lib.httplib.http.IHttpBaseTask;
import com.xg.roomba.R;
import com.xg.roomba.app.MyApp;
import com.xg.roomba.cloud.api.HttpFormatCallback;
import com.xg.roomba.cloud.api.impl.TBSdkManager;
import com.xg.roomba.cloud.utils.CityCodeUtil;
import com.xg.roomba.cloud.utils.MyLogger;
import com.xg.roomba.databinding.ActivityForHomePageBinding;
import com.xg.roomba.devicelist.ui.FragmentForDeviceList;
import com.xg.roomba.maintain.ui.FragmentForCenterMaintain;
import com.xg.roomba.message.push.MessagePushService;
import com.xg.roomba.user.ui.personalcenter.FragmentForMine;
import com.xg.roomba.viewmodel.HomePageViewModel;

import java.util.ArrayList;
import java.util.List;

@Route(path = RouterRuler.ROUTER_PATH_HOME_ACTIVITY)
public class HomePageActivity extends BaseActivity<HomePageViewModel, ActivityForHomePageBinding> {
    /**
     * These arrays hold only three entries, for device, maintain and mine; the mall tab has no
     * selection state here.
     */
    private View[] tabIcons, tabTexts;
    private FragmentManager fragmentMg;
    /**
     * Index order is the tab index used by onClick, replaceFragment and toOldTab: 0 device list, 1
     * maintain, 2 mine, 3 mall.
     */
    private List<Fragment> fragmentList = new ArrayList<>();
    /**
     * 当前 显示的界面
     */
    private int tabIndex=0;

    /**
     * 声明推送服务
     */
    private MessagePushService messagePushService;

    /**
     * Keeps a reference to the bound push service while connected and clears it on disconnect.
     */
    private ServiceConnection conn = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder binder) {
            messagePushService = ((MessagePushService.MyBinder) binder).getService();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            messagePushService = null;
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CityCodeUtil.updateCityData();
        Intent start = new Intent(this, MessagePushService.class);
        // BIND_AUTO_CREATE creates the service if it is not running; the matching unbindService is
        // in onDestroy.
        bindService(start, conn, Context.BIND_AUTO_CREATE);
        // appUseRecord is sent here with 0 and no callback, while doExitApp sends it with 1 and a
        // callback.
        TBSdkManager.getTBUserManager().appUseRecord(0,null);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbindService(conn);
    }

    @Override
    protected void initData() {
        /*添加页面*/
        fragmentList.add(new FragmentForDeviceList());
        fragmentList.add(new FragmentForCenterMaintain());
        fragmentList.add(new FragmentForMine());
        fragmentList.add(new FragmentForMall());
        fragmentMg = getSupportFragmentManager();
        // All four fragments are added in one transaction and indices 1 to 3 are hidden, so
        // index 0 starts visible, matching tabIndex and setHomeTab(0).
        fragmentMg.beginTransaction()
                .add(R.id.fl_fragment_container_for_home_page, fragmentList.get(0),"deviceList")
                .add(R.id.fl_fragment_container_for_home_page, fragmentList.get(1),"maintain")
                .add(R.id.fl_fragment_container_for_home_page, fragmentList.get(2),"mine")
                .add(R.id.fl_fragment_container_for_home_page, fragmentList.get(3),"mall")
                .hide(fragmentList.get(1))
                .hide(fragmentList.get(2))
                .hide(fragmentList.get(3))
                .commit();
        TBSdkManager.getTbCloudManager().nextInfoPushQueue(false);
        /*查询是否有未读消息*/
        vm.hasNewMessage();
        vm.unReadMessageList(this);
    }

    @Override
    protected void initUi() {
        setToolbarShow(false);
        setStatusBarBg(R.color.white);
        // The arrays are sized for three tabs and must be filled before setHomeTab runs, which the
        // call at the end of this method relies on.
        tabIcons = new View[3];
        tabTexts = new View[3];
        tabIcons[0] = ((ActivityForHomePageBinding) mBinding).tabDevice.ivIconForHomeTab;
        tabIcons[1] = ((ActivityForHomePageBinding) mBinding).tabMaintain.ivIconForHomeTab;
        tabIcons[2] = ((ActivityForHomePageBinding) mBinding).tabMine.ivIconForHomeTab;
        tabTexts[0] = ((ActivityForHomePageBinding) mBinding).tabDevice.tvTextForHomeTab;
        tabTexts[1] = ((ActivityForHomePageBinding) mBinding).tabMaintain.tvTextForHomeTab;
        tabTexts[2] = ((ActivityForHomePageBinding) mBinding).tabMine.tvTextForHomeTab;

        setHomeTab(0);
    }


    @Override
    protected void initListener() {
        setEnableFlingBack(false);
        ((ActivityForHomePageBinding) mBinding).tabDevice.clDevice.setOnClickListener(this);
        ((ActivityForHomePageBinding) mBinding).tabMall.clMall.setOnClickListener(this);
        ((ActivityForHomePageBinding) mBinding).tabMaintain.clMaintain.setOnClickListener(this);
        ((ActivityForHomePageBinding) mBinding).tabMine.clMine.setOnClickListener(this);
    }

    /**
     * 点击 底部按钮后 展示主界面
     *
     * @param v
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);
        // A view id matching none of the tabs leaves index 0, which shows the device-list tab.
        int index = 0;
        if (v.getId() ==R.id.tab_device) {
            index = 0;

        } else if (v.getId() == R.id.tab_maintain) {
            index = 1;
        } else if (v.getId() == R.id.tab_mine) {
            index = 2;
        } else if (v.getId() == R.id.tab_mall) {
            // The mall page opens over the current tab, which toOldTab shows again on return.
            replaceFragment(tabIndex, 3);
            return;
        }
        setHomeTab(index);
        // Tapping the current tab hides and shows the same fragment in one transaction, so it
        // stays visible.
        replaceFragment(tabIndex, index);
        // This also hides the mall in case it was shown over the old tab. For example, with the
        // mall open over tab 1 and tab 2 tapped, 1 is hidden, 2 is shown and 3 is hidden.
        fragmentMg.beginTransaction().hide(fragmentList.get(3)).commit();
        // Only non-mall taps update tabIndex, which toOldTab uses as the tab to return to.
        tabIndex = index;
    }

    private void setHomeTab(int index) {
        // Any index outside 0 to 2, such as 3, leaves all three tabs unselected.
        for (int i = 0, length = tabIcons.length; i < length; i++) {
            if (index == i) {
                tabIcons[i].setSelected(true);
                tabTexts[i].setSelected(true);
            } else {
                tabIcons[i].setSelected(false);
                tabTexts[i].setSelected(false);
            }
        }
    }

    /**
     * Called when the mall page returns. It reselects the saved tab and hides the mall (index 3)
     * while showing tabIndex in one transaction.
     */
    public void toOldTab() {
        setHomeTab(tabIndex);
        replaceFragment(3, tabIndex);
    }

    /**
     * 返回键
     */
    private long mExitTime = 0;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // mExitTime starts at 0, so the first press always shows the toast. A second press
            // within 2000 ms exits: presses 1500 ms apart exit, while presses 2500 ms apart show
            // the toast again and restart the window.
            if ((System.currentTimeMillis() - mExitTime) > 2000) {
                playToast(getResources().getString(R.string.home_text_exit_app_with_double_click));
                mExitTime = System.currentTimeMillis();
            } else {
                doExitApp();
            }
            // Returning true consumes the back key, so the default handling that would finish the
            // activity does not run.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void doExitApp(){
        // The exit record is sent on a new thread, and both outcomes call releaseCloud.
        // closeAllActivity below runs right away without waiting for the request.
        new Thread(){
            @Override
            public void run() {
                TBSdkManager.getTBUserManager().appUseRecord(1, new HttpFormatCallback<JsonObject>(){
                    @Override
                    public void onSuccess(IHttpBaseTask task, JsonObject result) {
                        MyLogger.commLog().i("Exit app releaseCloud");
                        MyApp.getApp().releaseCloud();
                    }

                    @Override
                    public void onFailure(IHttpBaseTask task, int errorCode, String msg) {
                        MyLogger.commLog().i("Exit app releaseCloud");
                        MyApp.getApp().releaseCloud();
                    }
                });
            }
        }.start();
        ActivityManager.getManager().closeAllActivity();
    }

    /**
     * 切换 tab 到 对应的 界面展示
     *
     * @param from   隐藏的
     * @param toPage 显示的
     */
    private void replaceFragment(int from, int toPage) {
        // Hide/show keeps fragment instances and their state instead of recreating them. Both
        // indices must be 0 to 3.
        fragmentMg.beginTransaction().hide(fragmentList.get(from)).show(fragmentList.get(toPage)).commit();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_for_home_page;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onPermissionsSuccess(int requestCode) {
        super.onPermissionsSuccess(requestCode);
    }

    @Override
    public void onLeftClick(View view) {

    }
}
