/*
 * Shows the user's devices in a two-column grid, with a title bar whose two right icons open a
 * message center and an operation popup. Device data comes from the view model's list LiveData,
 * which replaces the adapter's backing list in place, while single-device updates from the view
 * model only trigger a redraw. EventBus messages about binding, unbinding or list changes reload
 * the list, and an unread-message event swaps the reminder icon. The fragment registers with
 * EventBus in initData and unregisters in onDestroy, so its subscriber methods receive events only
 * between those two calls.
 */
package com.xg.roomba.devicelist.ui;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;

import com.velrivik.lib.common.arouter.RouterRuler;
import com.velrivik.lib.common.base.BaseListFragment;
import com.velrivik.lib.common.base.BaseRvAdapter;
import com.xb.viewlib.xrecycler.XRecyclerView;
import com.xg.roomba.cloud.entity.TBDevice;
import com.xg.roomba.cloud.entity.XgEvent;
import com.xg.roomba.devicelist.R;
import com.xg.roomba.devicelist.adapter.AdapterForDeviceList;
import com.xg.roomba.devicelist.ui.sharedevice.ActivityForShareFromDeviceList;
import com.xg.roomba.devicelist.viewmodel.DeviceListViewModel;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * listData, listAdapter, mBinding, vm and emptyView are not declared here, so they come from
 * BaseListFragment and are shared by every callback below.
 */
public class FragmentForDeviceList extends BaseListFragment<DeviceListViewModel, TBDevice> {

    //<editor-fold desc="变量">
    private PopForOperationSelect operationSelectPop;   //选择操作的popWindow
    /**
     * Stays null until initUi looks it up in the empty view, and initListener dereferences it, so
     * that lookup must have happened before listeners are bound.
     */
    private ImageView tvAddDevice;
    //</editor-fold>

    //<editor-fold desc="重载方法">
    @Override
    protected void initData() {
        // Paired with unregister in onDestroy; EventBus throws if the same subscriber is
        // registered twice without unregistering in between.
        EventBus.getDefault().register(this);
        setLayoutManager(new GridLayoutManager(getContext(), 2));
        // The popup is anchored to the title bar view passed here.
        operationSelectPop = new PopForOperationSelect(getActivity(), mBinding.rlTitleBar);
        operationSelectPop.setChangeBg(true);
        vm.getListData().observe(this, new Observer<List<TBDevice>>() {
            @Override
            public void onChanged(List<TBDevice> tbDevices) {
                // A null emission is treated as an empty list, so the grid clears instead of
                // failing on addAll(null).
                List<TBDevice> updateList = tbDevices == null ? new ArrayList<>() : tbDevices;
                // The adapter was built around this same listData instance, so its contents are
                // replaced rather than the reference being swapped.
                listData.clear();
                listData.addAll(updateList);
                listAdapter.notifyDataSetChanged();
            }
        });
        // Initial load; the same call with 0 is repeated whenever a device-change event arrives.
        vm.loadListData(0);
        mBinding.xrvListContentContainer.setDataEmptyChangeListener(new XRecyclerView.DataEmptyChangeListener() {
            @Override
            public void onEmptyChange(boolean isEmpty) {
            }
        });
        // The emitted device itself is not used; the whole grid is redrawn from listData.
        vm.getListUpdate().observe(this, new Observer<TBDevice>() {
            @Override
            public void onChanged(TBDevice tbDevice) {
                if (listAdapter != null) {
                    listAdapter.notifyDataSetChanged();
                }
            }
        });
        vm.setListUpdateListener();
    }

    @Override
    protected void initUi() {
        super.initUi();

        showTitleBar(true);
        setTitle(R.string.device_text_for_device);
        setTitleTextColor(getResources().getColor(R.color.color_333333));
        setRight2Image(R.drawable.nav_remind);
        setRight1Image(R.drawable.nav_add);

        tvAddDevice = emptyView.findViewById(R.id.iv_add_device_btn_for_device_list);
    }

    @Override
    public BaseRvAdapter getListAdapter() {
        // The adapter wraps listData directly, which is why the observers above mutate that list
        // and then notify.
        return new AdapterForDeviceList(getContext(), listData);
    }

    @Override
    public void xrvListOtherSet() {
        super.xrvListOtherSet();
        // Pull-to-refresh is on and paging is off, matching loadListData being called only with 0.
        setCanRefresh(true);
        setCanLoadMore(false);
        addEmptyView(R.layout.empty_for_device_list);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Redraws on return so that changes made to listData while another screen was in front
        // become visible.
        if (listAdapter != null) {
            listAdapter.notifyDataSetChanged();
        }
    }

    //</editor-fold>

    //<editor-fold desc="订阅功能">
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshDevices(XgEvent eventMsg) {
        // EventBus delivers each XgEvent to both subscriber methods, so each one filters by action
        // string; any of these three actions causes a full reload.
        if ("com.xg.roomba.cloud.TAG_FOR_DEVICE_BIND_BY_OHTER".equals(eventMsg.getAction())
                || "com.xg.roomba.cloud.TAG_FOR_DEVICE_LIST_CHANGE".equals(eventMsg.getAction())
                || "com.xg.roomba.cloud.TAG_FOR_DEVICE_UNBIND".equals(eventMsg.getAction())) {
            vm.loadListData(0);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshRightIcon(XgEvent eventMsg) {
        // Only the unread-message action changes the reminder icon, choosing between its two
        // drawables from the event's int argument.
        if ("com.xg.roomba.cloud.TAG_FOR_MESSAGE_UNREAD_MESSAGE".equals(eventMsg.getAction())) {
            if (eventMsg.getIntArg() == 0) {
                setRight2Image(R.drawable.nav_remind_red);
            } else {
                setRight2Image(R.drawable.nav_remind);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // After this call no further XgEvents reach the fragment, so the subscribers cannot touch
        // a destroyed view.
        EventBus.getDefault().unregister(this);
    }
    //</editor-fold>

    @Override
    protected void initListener() {
        super.initListener();

        mBinding.tvRight1.setOnClickListener(this);
        mBinding.tvRight2.setOnClickListener(this);
        // Requires tvAddDevice to be non-null, which holds only after initUi.
        tvAddDevice.setOnClickListener(this);
        listAdapter.setOnRvItemClickListener(new BaseRvAdapter.OnRvItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // Positions outside 0..size-1 are dropped, so a click arriving after the list
                // shrank cannot index past its end.
                int listDataSize = listData.size();
                if (position >= listDataSize || position < 0) {
                    return;
                }
                if (position == listDataSize - 1) {
                    RouterRuler.getInstance().startAddDeviceActivity(getContext(), 0);
                    return;
                }
                String deviceId = listData.get(position).getDeviceId();
                // The product id picks the detail screen: one id opens the standard details, two
                // other ids share the R60 details screen, and any other id does nothing.
                switch (listData.get(position).getProductId()) {
                    case "ede602a94e4e4e8a9636951e5de32078":
                        RouterRuler.getInstance().startDeviceDetailsActivity(getContext(), deviceId);
                        break;
                    case "0c582d7fe00b4a7ea71ab93096bb6be7":
                    case "1fde6b8208be428caea3c42124f6ff65":
                        RouterRuler.getInstance().startR60DeviceDetailActivity(getContext(), deviceId);
                        break;
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // The shared onClick routes by identity against the bound views, after the base class has
        // handled the click first.
        if (v == mBinding.tvRight2) {
            RouterRuler.getInstance().startMessageCenterActivity(getContext());
            return;
        }
        if (v == mBinding.tvRight1) {
            if (operationSelectPop != null) {
                operationSelectPop.initPopShow(new PopForOperationSelect.SelectOperationListener() {
                    @Override
                    public void addDevice() {
                        super.addDevice();
                        RouterRuler.getInstance().startAddDeviceActivity(getContext(), 0);
                    }

                    @Override
                    public void qrCodeAddDevice() {
                        super.qrCodeAddDevice();
                        RouterRuler.getInstance().startScanQRAddDeviceActivity(getContext());
                    }

                    @Override
                    public void shareDevice() {
                        super.shareDevice();
                        // Sharing needs at least one device; with an empty or null list a toast is
                        // shown instead of opening the share screen.
                        if (listData != null && listData.size() > 0) {
                            startActivity(new Intent(getActivity(), ActivityForShareFromDeviceList.class));
                        } else {
                            playToast(R.string.device_text_for_no_device_remind);
                        }
                    }
                });
            }
            return;
        }
        if (v == tvAddDevice) {
            RouterRuler.getInstance().startAddDeviceActivity(getContext(), 0);
        }
    }
}
