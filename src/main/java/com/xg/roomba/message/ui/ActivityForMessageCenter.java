/*
 * Message center home: a header with entries for share and mall messages sits above a list of the
 * user's devices, and each device row opens that device's messages. initData fills the list once
 * from the device manager, posts an unread-message event and stores the current time under
 * "lastTime". Pull-to-refresh and load-more are turned off, so the device list is not reloaded on
 * this screen. initListener uses the header views found in xrvListOtherSet, so that setup must run
 * before it.
 */
package com.xg.roomba.message.ui;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.velrivik.lib.common.arouter.RouterRuler;
import com.velrivik.lib.common.base.BaseListActivity;
import com.velrivik.lib.common.base.BaseListViewModel;
import com.velrivik.lib.common.base.BaseRvAdapter;
import com.velrivik.lib.common.utils.SPHelper;
import com.xg.roomba.cloud.api.impl.TBSdkManager;
import com.xg.roomba.cloud.entity.TBDevice;
import com.xg.roomba.cloud.entity.XgEvent;
import com.xg.roomba.message.R;
import com.xg.roomba.message.adapter.AdapterForMessageCenter;

import org.greenrobot.eventbus.EventBus;

/**
 * 消息中心
 */
@Route(path = RouterRuler.ROUTER_PATH_MESSAGE_CENTER)
public class ActivityForMessageCenter extends BaseListActivity<BaseListViewModel, TBDevice> {
    /**
     * Header entries, assigned in xrvListOtherSet and compared by identity in onClick.
     */
    private TextView tvDeviceShare;
    private TextView tvMallMessage;

    @Override
    protected void initData() {
        //数据源
        listData.addAll(TBSdkManager.getTBDeviceManager().getDevices());
        //发出事件告诉多设备消息已读
        XgEvent event = new XgEvent();
        event.setAction("com.xg.roomba.cloud.TAG_FOR_MESSAGE_UNREAD_MESSAGE");
        // The integer argument 1 is sent along with the unread-message action.
        event.setIntArg(1);
        EventBus.getDefault().post(event);
        // Stored as milliseconds since the epoch.
        SPHelper.put("lastTime", System.currentTimeMillis());
    }

    @Override
    protected void initUi() {
        super.initUi();
        setLeftImage(R.drawable.icon_back);
        setStatusBarBg(R.color.white);
        setTitleBg(R.color.white);
        setTitle(R.string.message_text_center);
    }

    @Override
    public BaseRvAdapter getListAdapter() {
        return new AdapterForMessageCenter(this, listData);
    }

    @Override
    public void xrvListOtherSet() {
        super.xrvListOtherSet();
        // Rows come from the local device manager, not from paged requests, so both gestures are
        // disabled.
        setCanRefresh(false);
        setCanLoadMore(false);
        // Inflated with a null parent and added as a content header; the two entries are then
        // looked up from it.
        View view = getLayoutInflater().inflate(R.layout.header_for_message_home, null);
        addContentHeader(view);
        tvDeviceShare = view.findViewById(R.id.tv_share_message_bg_for_message_home);
        tvMallMessage = view.findViewById(R.id.tv_mall_message_bg_for_message_home);
    }

    @Override
    protected void initListener() {
        super.initListener();
        tvDeviceShare.setOnClickListener(this);
        tvMallMessage.setOnClickListener(this);
        listAdapter.setOnRvItemClickListener(new BaseRvAdapter.OnRvItemClickListener() {
            @Override
            public void onItemClick(View view, int itemPosition) {
                Intent intent = new Intent(ActivityForMessageCenter.this, ActivityForDeviceMessage.class);
                TBDevice device = listData.get(itemPosition);
                String deviceId = device.getDeviceId();
                // Falls back to the id inside the device fields when the top-level id is null or
                // empty; e.g. a device with an empty id but fields id "abc" sends "abc". The keys
                // must match those ActivityForDeviceMessage reads.
                intent.putExtra("com.xg.roomba.message.MSG_KEY_FOR_DEVICE_ID", TextUtils.isEmpty(deviceId) ? device.getFields().getDeviceId() : deviceId);
                intent.putExtra("com.xg.roomba.message.MSG_KEY_FOR_DEVICE_NAME", device.getDeviceName());
                startActivity(intent);
            }
        });
    }


    @Override
    public void onClick(View view) {
        super.onClick(view);
        // The two header entries are told apart by view identity; any other view only gets the
        // base handling.
        if (view == tvDeviceShare) {
            startActivity(new Intent(this, ActivityForDeviceShareMessage.class));
        } else if (view == tvMallMessage) {
            startActivity(new Intent(this, ActivityForMallMessage.class));
        }
    }
}
