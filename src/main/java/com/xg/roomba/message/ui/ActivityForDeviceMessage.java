/*
 * Shows the message list for one device, whose id and name arrive as intent extras, and lets the
 * user delete one message or all of them. initData reads the extras, hands the id to the view
 * model and asks for page 1. initListener wires the per-item delete button to the view model and
 * observes its delete result, which on success shows a toast and refreshes the list. The title-bar
 * right button is the clear-all control: it is enabled only while the list has rows, and it
 * deletes only after the user confirms in a popup.
 */
package com.xg.roomba.message.ui;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.velrivik.lib.common.base.BaseListActivity;
import com.velrivik.lib.common.base.BasePopWindow;
import com.velrivik.lib.common.base.BaseRvAdapter;
import com.velrivik.lib.common.pop.PopForNoTitleRemind;
import com.xb.viewlib.xrecycler.XRecyclerView;
import com.xg.roomba.cloud.entity.Message;
import com.xg.roomba.message.R;
import com.xg.roomba.message.adapter.AdapterForDeviceMessage;
import com.xg.roomba.message.viewmodel.DeviceMessageViewModel;

import java.util.ArrayList;
import java.util.List;

public class ActivityForDeviceMessage extends BaseListActivity<DeviceMessageViewModel, Message> {
    /**
     * Confirmation popup for clearing every message of this device; created once in initData and
     * reused on each tap.
     */
    private PopForNoTitleRemind cleanAllPop;
    private String deviceName = "";
    private String deviceId = "";

    @Override
    protected void initData() {
        cleanAllPop = new PopForNoTitleRemind(this);
        // These keys must match the ones ActivityForMessageCenter puts; a missing extra leaves the
        // field null rather than the empty default.
        deviceId = getIntent().getStringExtra("com.xg.roomba.message.MSG_KEY_FOR_DEVICE_ID");
        deviceName = getIntent().getStringExtra("com.xg.roomba.message.MSG_KEY_FOR_DEVICE_NAME");

        // The id is set on the view model before the first load, so the page-1 request is tied to
        // this device.
        vm.setDeviceId(deviceId);
        showLoading();
        vm.loadListData(1);

        mBinding.xrvListContentContainer.setDataEmptyChangeListener(new XRecyclerView.DataEmptyChangeListener() {
            @Override
            public void onEmptyChange(boolean isEmpty) {
                // Greyed and disabled when the list is empty, dark and enabled otherwise, so
                // clear-all can't be tapped with nothing to delete.
                mBaseBinding.tvRight2.setTextColor(getResources().getColor(isEmpty ? R.color.color_959595 : R.color.color_333333));
                mBaseBinding.tvRight2.setEnabled(!isEmpty);
            }
        });
    }

    @Override
    protected void initUi() {
        super.initUi();
        setLeftImage(R.drawable.icon_back);
        setStatusBarBg(R.color.white);
        setTitleBg(R.color.white);
        setRight2Text(getResources().getString(R.string.message_text_one_key_clean));
        // The title is the device name read from the intent, not a fixed string resource.
        setTitle(deviceName);
        showTitleDivider();
        setRight2TextColor((getResources().getColor(R.color.color_333333)));
    }

    @Override
    public void xrvListOtherSet() {
        super.xrvListOtherSet();
        addEmptyView(R.layout.empty_for_message);
        ((TextView) emptyView.findViewById(R.id.tv_empty_remind_for_message)).setText(R.string.message_text_no_device_message);
    }

    @Override
    public BaseRvAdapter getListAdapter() {
        return new AdapterForDeviceMessage(this, listData);
    }

    @Override
    protected void initListener() {
        super.initListener();
        vm.getDeleteResult().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean result) {
                // A false result does nothing; only success toasts and reloads.
                if (result) {
                    playToast(R.string.message_text_delete_success);
                    refreshList();
                }
            }
        });
        mBaseBinding.tvRight2.setOnClickListener(this);
        listAdapter.setOnRvViewInItemClickListener(new BaseRvAdapter.OnRvViewInItemClickListener() {
            @Override
            public void onViewInItemClick(View view, int itemPosition) {
                if (view.getId() == R.id.tv_delete_btn_for_device_message) {
                    List<String> ids = new ArrayList<>();
                    // A one-element id list deletes just the tapped message; the clear-all path
                    // passes null instead.
                    ids.add(listData.get(itemPosition).getId());
                    vm.deleteMessage(Message.DEVICE_MESSAGE, ids, deviceId);
                }
            }
        }, R.id.tv_delete_btn_for_device_message);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        if (view == mBaseBinding.tvRight2) {
            cleanAllPop.initPopShow(new BasePopWindow.OperationPopListener() {
                @Override
                public void onSure(Object... objects) {
                    // Null ids plus the device id is the clear-all request for this device, sent
                    // only after confirmation.
                    vm.deleteMessage(Message.DEVICE_MESSAGE, null, deviceId);
                }
            }, getResources().getString(R.string.message_text_delete_all_device));
        }
    }
}
