/*
 * Lists maintenance orders in a paged, refreshable list whose empty state offers an apply button.
 * Tapping an order opens the detail screen with its repair and outer numbers, and the title bar
 * opens chat, the apply screen or the message centre. The detail and apply screens share one
 * request code, and a RESULT_OK with a non-null intent from either reloads the list from page 1.
 * Unread-message events from EventBus switch the bell icon; registration happens in initData and
 * is undone in onDestroy.
 */
package com.xg.roomba.maintain.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.velrivik.lib.common.arouter.RouterRuler;
import com.velrivik.lib.common.base.BaseListFragment;
import com.velrivik.lib.common.base.BaseRvAdapter;
import com.xg.roomba.cloud.entity.MaintainOrder;
import com.xg.roomba.cloud.entity.XgEvent;
import com.xg.roomba.maintain.R;
import com.xg.roomba.maintain.adapter.AdapterForCenterMaintain;
import com.xg.roomba.maintain.viewmodel.MaintainListViewModel;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FragmentForCenterMaintain extends BaseListFragment<MaintainListViewModel, MaintainOrder> {
    private ImageView tvApplyToMaintain;
    /**
     * One request code serves both the detail and apply screens, so onActivityResult cannot tell
     * which one returned.
     */
    private final int maintainRequestCode = 0x401;

    @Override
    protected void initData() {
        vm.loadListData(pageIndex, true);

        EventBus.getDefault().register(this);

    }

    @Override
    protected void initUi() {
        super.initUi();
        showTitleBar(true);
        setTitle(R.string.maintain_text_center_maintain);

        setRight2Image(R.drawable.nav_remind);
        setRight1Image(R.drawable.nav_add);
        setLeftImage(R.drawable.nav_kefu);

        showTitleBarDivider();

        // The apply button lives inside the empty-list layout, not the title bar, and gets the
        // same click handling as the add icon.
        tvApplyToMaintain = emptyView.findViewById(R.id.iv_apply_to_maintain_btn_for_center_maintain);

    }

    @Override
    public BaseRvAdapter getListAdapter() {
        return new AdapterForCenterMaintain(getContext(), listData);
    }

    @Override
    public void xrvListOtherSet() {
        super.xrvListOtherSet();
        setCanRefresh(true);
        setCanLoadMore(true);
        addEmptyView(R.layout.empty_for_center_maintain_list);
    }

    @Override
    protected void initListener() {
        super.initListener();
        mBinding.tvLeft.setOnClickListener(this);
        mBinding.tvRight1.setOnClickListener(this);
        mBinding.tvRight2.setOnClickListener(this);

        tvApplyToMaintain.setOnClickListener(this);


        listAdapter.setOnRvItemClickListener(new BaseRvAdapter.OnRvItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent detailIntent = new Intent(getActivity(), ActivityForMaintainDetails.class);
                // The cast holds because the adapter is built over listData of orders.
                MaintainOrder order = (MaintainOrder) listAdapter.getItem(position);
                detailIntent.putExtra(ActivityForMaintainDetails.REPAIRNO, order.getRepair_no());
                detailIntent.putExtra(ActivityForMaintainDetails.OUTERNO, order.getOuter_no());
                startActivityForResult(detailIntent, maintainRequestCode);
            }
        });
    }

    @Override

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == maintainRequestCode && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                // Assigning pageIndex = 1 resets the paging position before the reload, so a later
                // load-more continues from page 1.
                vm.loadListData(pageIndex = 1, true);
            }
        }
    }


    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v == mBinding.tvLeft) {
            vm.startChat(getContext());


        } else if (v == mBinding.tvRight1 || v == tvApplyToMaintain) {
            startActivityForResult(new Intent(getActivity(), ActivityForApplyToMaintain.class), maintainRequestCode);

        } else if (v == mBinding.tvRight2) {
            RouterRuler.getInstance().startMessageCenterActivity(getContext());
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshRightIcon(XgEvent event) {
        String tag = event.getAction();
        if ("com.xg.roomba.cloud.TAG_FOR_MESSAGE_UNREAD_MESSAGE".equals(tag)) {
            // An int argument of 0 shows the red bell and any other value the plain one; other
            // event actions are ignored.
            if (event.getIntArg() == 0) {
                setRight2Image(R.drawable.nav_remind_red);
            } else {
                setRight2Image(R.drawable.nav_remind);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register in initData; without it the bus keeps delivering events to a
        // destroyed fragment.
        EventBus.getDefault().unregister(this);
    }
}
