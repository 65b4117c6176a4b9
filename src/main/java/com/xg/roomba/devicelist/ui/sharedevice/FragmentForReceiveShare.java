/*
 * Lists device shares this user has received and lets them accept or delete each one. The list
 * loads through BaseListFragment's refresh, and taps on an item's agree or delete view lead to the
 * view model's accept or refuse calls. Their results come back through getAccept and getRefuse,
 * which update the list and post a device-list-change event on EventBus so other screens reload
 * their devices.
 */
package com.xg.roomba.devicelist.ui.sharedevice;

import android.text.Html;
import android.view.Gravity;
import android.widget.TextView;

import com.velrivik.lib.common.base.BaseListFragment;
import com.velrivik.lib.common.base.BaseRvAdapter;
import com.velrivik.lib.common.entity.DialogCommonEntity;
import com.velrivik.lib.common.pop.PopForCommonRemind;
import com.velrivik.lib.common.utils.DialogUtil;
import com.xg.roomba.cloud.entity.DeviceShare;
import com.xg.roomba.cloud.entity.XgEvent;
import com.xg.roomba.devicelist.R;
import com.xg.roomba.devicelist.adapter.AdapterForReceiveList;
import com.xg.roomba.devicelist.viewmodel.sharedevice.ReceiveShareViewModel;

import org.greenrobot.eventbus.EventBus;

/**
 * 收到的分享
 */
public class FragmentForReceiveShare extends BaseListFragment<ReceiveShareViewModel, DeviceShare> {

    private PopForCommonRemind acceptPop;

    @Override
    protected void initData() {
        // Posted so the refresh runs after the list view is attached, starting the first load
        // without any user action.
        mBinding.xrvListContentContainer.post(() -> mBinding.xrvListContentContainer.refresh());
        acceptPop = new PopForCommonRemind(getActivity());
        acceptPop.setCancelText(getString(R.string.device_text_for_cancel));
        acceptPop.setSureText(getString(R.string.list_text_receive));
    }

    @Override
    public BaseRvAdapter getListAdapter() {
        return new AdapterForReceiveList(getContext(), listData);
    }

    @Override
    public void xrvListOtherSet() {
        super.xrvListOtherSet();
        addEmptyView(R.layout.list_empty_fragment);
        ((TextView) emptyView.findViewById(R.id.text_not_device)).setText(R.string.list_not_friend_share);
    }

    @Override
    protected void initListener() {
        super.initListener();
        listAdapter.setOnRvViewInItemClickListener((view, position) -> {
            // Each tap reads the item at its position in listData, so the adapter must be bound to
            // this same list.
            DeviceShare deviceShare = listData.get(position);
            if (view.getId() == R.id.text_agree) {
                // Only a share with status 0 is sent for acceptance; taps on shares with other
                // statuses do nothing.
                if (deviceShare.getStatus() == 0) {
                    vm.accept(deviceShare);
                }
            } else if (view.getId() == R.id.text_delete) {
                // Deleting asks first; only the dialog's right button calls refuse, and it then
                // closes the dialog.
                DialogCommonEntity entity = new DialogCommonEntity();
                entity.title = getString(R.string.list_share_device);
                entity.titleSize = 15;
                entity.titleColor = getResources().getColor(R.color.black);
                entity.htmlMsg = Html.fromHtml(getString(R.string.list_delete_share_hint));
                entity.msgSize = 15;
                entity.msgColor = getResources().getColor(R.color.black);
                entity.msgGravity = Gravity.CENTER;
                entity.leftBtnText = getString(R.string.list_cancel);
                entity.rightBtnText = getString(R.string.list_confirm);
                entity.rightTextColorRes = R.color.color_0684f9;
                entity.rightClick = v -> {
                    vm.refuse(deviceShare);
                    DialogUtil.dismissDialog();
                };
                DialogUtil.showCommonTipDialog(getContext(), entity);
            }
        }, R.id.text_agree, R.id.text_delete);
        vm.getAccept().observe(this, res -> {
            // Status 1 repaints the rows and tells other screens the device list changed; status
            // -1 reloads this list through refreshList; any other status is ignored.
            if (res.getStatus() == 1) {
                listAdapter.notifyDataSetChanged();
                refreshDeviceList();
            } else if (res.getStatus() == -1) {
                refreshList();
            }
        });
        vm.getRefuse().observe(this, res -> {
            refreshDeviceList();
            listAdapter.notifyDataSetChanged();
            // remove uses equals, so the share returned by refuse must match an element of
            // listData for its row to disappear.
            listData.remove(res);
            listAdapter.notifyDataSetChanged();
        });
    }

    /**
     * Broadcasts on the default EventBus; the action string must match what subscribers compare
     * against for them to reload.
     */
    private void refreshDeviceList() {
        XgEvent event = new XgEvent();
        event.setAction("com.xg.roomba.cloud.TAG_FOR_DEVICE_LIST_CHANGE");
        EventBus.getDefault().post(event);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Closes any dialog opened from this fragment so it does not outlive the fragment's view.
        DialogUtil.dismissDialog();
    }

}
