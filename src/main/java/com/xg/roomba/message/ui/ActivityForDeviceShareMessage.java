/*
 * Lists device-share invitations and lets the user accept one, delete one, or clear them all, each
 * through the view model. Accept calls the view model directly, while single delete and clear-all
 * first ask for confirmation in a popup. Four LiveData results drive the screen and every one ends
 * in refreshList. The shared-user delete, accept success and clear-all success also post a
 * device-list-change event over EventBus so other listeners can update their device list. Whether
 * a single delete uses the manager call or the shared-user call depends on whether the signed-in
 * user sent the invitation.
 */
package com.xg.roomba.message.ui;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.velrivik.lib.common.base.BaseListActivity;
import com.velrivik.lib.common.base.BasePopWindow;
import com.velrivik.lib.common.base.BaseRvAdapter;
import com.velrivik.lib.common.pop.PopForCommonRemind;
import com.velrivik.lib.common.pop.PopForNoTitleRemind;
import com.xb.viewlib.xrecycler.XRecyclerView;
import com.xg.roomba.cloud.api.impl.TBSdkManager;
import com.xg.roomba.cloud.entity.DeviceShare;
import com.xg.roomba.cloud.entity.XgEvent;
import com.xg.roomba.message.R;
import com.xg.roomba.message.adapter.AdapterForShareDeviceMessage;
import com.xg.roomba.message.viewmodel.DeviceShareMessageViewModel;

import org.greenrobot.eventbus.EventBus;

public class ActivityForDeviceShareMessage extends BaseListActivity<DeviceShareMessageViewModel, DeviceShare> {
    /**
     * Three popups are created once in initData: untitled confirmations for clear-all and single
     * delete, and the accept dialog with its own labels.
     */
    private PopForNoTitleRemind cleanAllPop;
    private PopForCommonRemind acceptPop;
    private PopForNoTitleRemind deleteOnePop;

    @Override
    protected void initData() {
        showLoading();
        // The first load uses the base class's current pageIndex rather than a literal page
        // number.
        vm.loadListData(pageIndex);
        cleanAllPop = new PopForNoTitleRemind(this);
        deleteOnePop = new PopForNoTitleRemind(this);
        acceptPop = new PopForCommonRemind(this);
        // Both button labels are replaced so the common dialog reads as cancel versus accept.
        acceptPop.setCancelText(getString(R.string.device_text_for_cancel));
        acceptPop.setSureText(getString(R.string.list_text_receive));
        mBinding.xrvListContentContainer.setDataEmptyChangeListener(new XRecyclerView.DataEmptyChangeListener() {
            @Override
            public void onEmptyChange(boolean isEmpty) {
                // Greyed and disabled while the list is empty, so clear-all can't be tapped with
                // nothing to clear.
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
        setTitle(R.string.message_text_share_message);
        setRight2Text(getResources().getString(R.string.message_text_one_key_clean));
        showTitleDivider();
        setRight2TextColor((getResources().getColor(R.color.color_333333)));
    }

    @Override
    public void xrvListOtherSet() {
        super.xrvListOtherSet();
        addEmptyView(R.layout.empty_for_message);
        ((TextView) emptyView.findViewById(R.id.tv_empty_remind_for_message)).setText(R.string.message_text_no_device_share_message);
    }

    @Override
    public BaseRvAdapter<DeviceShare> getListAdapter() {
        return new AdapterForShareDeviceMessage(this, listData);
    }

    @Override
    protected void initListener() {
        super.initListener();
        vm.getManagerDeleteResult().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean s) {
                // A manager-side delete toasts and refreshes but posts no device-list event.
                if (s) {
                    playToast(R.string.message_text_delete_success);
                    refreshList();
                }
            }
        });
        vm.getSharedUserDeleteResult().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean s) {
                if (s) {
                    playToast(R.string.message_text_delete_success);
                    refreshList();
                    // Deleting as the invited user also posts the device-list-change action,
                    // unlike the manager-side delete above.
                    XgEvent event = new XgEvent();
                    event.setAction("com.xg.roomba.cloud.TAG_FOR_DEVICE_LIST_CHANGE");
                    EventBus.getDefault().post(event);
                }
            }
        });
        vm.getAcceptInviteResult().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean s) {
                // The list is refreshed whether accepting succeeded or not; only success posts the
                // device-list-change event and no toast is shown either way.
                if (s) {
                    refreshList();
                    XgEvent event = new XgEvent();
                    event.setAction("com.xg.roomba.cloud.TAG_FOR_DEVICE_LIST_CHANGE");
                    EventBus.getDefault().post(event);
                } else {
                    refreshList();
                }
            }
        });
        // Clear-all success toasts, refreshes and posts the device-list event, the same steps as
        // the shared-user delete.
        vm.getOneKeyClearResult().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean s) {
                if (s) {
                    playToast(R.string.message_text_delete_success);
                    refreshList();
                    XgEvent event = new XgEvent();
                    event.setAction("com.xg.roomba.cloud.TAG_FOR_DEVICE_LIST_CHANGE");
                    EventBus.getDefault().post(event);
                }
            }
        });
        mBaseBinding.tvRight2.setOnClickListener(this);
        // Only the accept and delete views listed after the listener reach this callback.
        listAdapter.setOnRvViewInItemClickListener(new BaseRvAdapter.OnRvViewInItemClickListener() {
            @Override
            public void onViewInItemClick(View itemView, int itemPosition) {
                DeviceShare item = listData.get(itemPosition);
                int resourceId = itemView.getId();
                item.getStatus();
                // True when the signed-in user's id equals the invitation's sender id; computed
                // before the popup so the anonymous listener can capture it.
                boolean isSend = TBSdkManager.getTBUserManager().getUserId().equals(item.getSenderId());
                if (resourceId == R.id.tv_agree_btn_for_share_message) {
                    // Accept goes straight to the view model with no confirmation popup.
                    vm.acceptInvite(item.getId());
                } else if (resourceId == R.id.tv_delete_btn_for_share_message) {
                    deleteOnePop.initPopShow(new BasePopWindow.OperationPopListener() {
                        @Override
                        public void onSure(Object... objects) {
                            super.onSure(objects);
                            // The sender deletes through the manager call and the recipient
                            // through the shared-user call; each reports to a different observer
                            // in initListener.
                            if (isSend)
                                vm.managerDeleteShareInvite(item.getId());
                            else vm.sharedUserDeleteInvite(item.getId());
                        }
                    }, getResources().getString(R.string.message_text_delete_one_share));
                }
            }
        }, R.id.tv_agree_btn_for_share_message, R.id.tv_delete_btn_for_share_message);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        if (view == mBaseBinding.tvRight2) {
            // Clear-all needs confirmation, and the view model call takes no ids.
            cleanAllPop.initPopShow(new BasePopWindow.OperationPopListener() {
                @Override
                public void onSure(Object... objects) {
                    super.onSure(objects);
                    vm.oneKeyClearInvite();
                }
            }, getResources().getString(R.string.message_text_delete_all_share));
        }
    }
}
