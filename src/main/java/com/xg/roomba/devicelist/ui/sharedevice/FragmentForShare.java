/*
 * Lists the user's bound devices and works in two modes. In normal mode, tapping a device opens
 * its share manager by gateway uid. In batch mode, switched on and off through onSwitchPatchShare,
 * taps toggle each device's selection and a footer with select-all and share buttons is shown. The
 * footer's enabled state follows both the loaded list and the current selection. Pressing share
 * joins the selected gateway uids with commas and starts ActivityForAddShare with them as
 * SHARE_DEVICE_UIDS.
 */
package com.xg.roomba.devicelist.ui.sharedevice;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.velrivik.lib.common.arouter.RouterRuler;
import com.velrivik.lib.common.base.BaseListFragment;
import com.velrivik.lib.common.base.BaseRvAdapter;
import com.xg.roomba.cloud.entity.MyBindDevice;
import com.xg.roomba.devicelist.R;
import com.xg.roomba.devicelist.adapter.AdapterForShareList;
import com.xg.roomba.devicelist.viewmodel.sharedevice.ToShareViewModel;

/**
 * 可分享
 */
public class FragmentForShare extends BaseListFragment<ToShareViewModel, MyBindDevice> {


    private TextView tvSelectAll;//全选
    private TextView tvShare;//批量分享
    /**
     * True in batch mode: item taps toggle selection instead of opening the share manager.
     */
    private boolean isCanSelected;

    /**
     * The mode is passed through arguments so it survives fragment re-creation; initData reads it
     * back.
     */
    public static FragmentForShare newInstance(boolean isCanSelected) {
        FragmentForShare fragment = new FragmentForShare();
        Bundle args = new Bundle();
        args.putBoolean("isCanSelected", isCanSelected);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initData() {
        // The whole device list comes in one load, so paging is off; the footer is added here but
        // kept hidden until batch mode is switched on.
        this.setCanLoadMore(false);
        View footerView = getLayoutInflater().inflate(R.layout.list_footer_for_share_device, null);
        addContentFooter(footerView);
        mBinding.flContentFooter.setVisibility(View.GONE);
        tvSelectAll = footerView.findViewById(R.id.tv_select_all_text_for_share_footer);
        tvShare = footerView.findViewById(R.id.tv_share_text_for_share_footer);
        mBinding.xrvListContentContainer.post(() -> mBinding.xrvListContentContainer.refresh());
        isCanSelected = getArguments().getBoolean("isCanSelected");
    }

    @Override
    public BaseRvAdapter getListAdapter() {
        return new AdapterForShareList(getContext(), listData);
    }

    @Override
    public void xrvListOtherSet() {
        super.xrvListOtherSet();
        addEmptyView(R.layout.list_empty_fragment);
        ((TextView) emptyView.findViewById(R.id.text_not_device)).setText(R.string.list_not_add_device);
    }

    @Override
    protected void initListener() {
        super.initListener();
        tvSelectAll.setOnClickListener(this);
        tvShare.setOnClickListener(this);
        listAdapter.setOnRvItemClickListener((view, position) -> {
            if (!isCanSelected) {
                // Normal mode: the tapped device's gateway uid identifies it to the share manager
                // screen.
                RouterRuler.getInstance().startShareManagerActivity(getContext(), listData.get(position).getGatewayUid());
            } else {
                MyBindDevice bean = listData.get(position);
                bean.setSelected(!bean.isSelected());
                listAdapter.notifyDataSetChanged();
                // Recomputes both flags over the full list after each toggle: selectedAll ends
                // true only if every device is selected, selectedNone only if none is. With three
                // devices and one selected, both are false, so share is enabled and the select-all
                // state is left as it was.
                boolean selectedAll = true;
                boolean selectedNone = true;
                for (MyBindDevice b : listData) {
                    if (b.isSelected()) {
                        selectedAll &= true;
                        selectedNone &= false;
                    } else {
                        selectedAll &= false;
                        selectedNone &= true;
                    }
                }
                if (selectedAll) {
                    tvSelectAll.setSelected(true);
                }
                if (selectedNone) {
                    tvSelectAll.setSelected(false);
                    tvShare.setEnabled(false);
                } else {
                    tvShare.setEnabled(true);
                }
                // The label follows the button's selected state, offering to clear the selection
                // when it is set.
                tvSelectAll.setText(tvSelectAll.isSelected() ? R.string.device_text_for_unselect_all : R.string.device_text_for_select_all);
            }
        });
        vm.getListData().observe(this, res -> {
            // A null or empty list disables both footer buttons; any loaded device enables them,
            // even before anything is selected.
            if (res == null || res.isEmpty()) {
                tvSelectAll.setEnabled(false);
                tvShare.setEnabled(false);
            } else {
                tvSelectAll.setEnabled(true);
                tvShare.setEnabled(true);
            }
        });

    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        if (view == tvSelectAll) {
            // Select-all acts as a toggle: when already selected it clears every device and
            // disables share, otherwise it selects every device and enables share.
            if (tvSelectAll.isSelected()) {
                for (MyBindDevice bean : listData) {
                    bean.setSelected(false);
                }
                listAdapter.notifyDataSetChanged();
                tvShare.setEnabled(false);
                tvSelectAll.setSelected(false);
            } else {
                for (MyBindDevice bean : listData) {
                    bean.setSelected(true);
                }
                listAdapter.notifyDataSetChanged();
                tvShare.setEnabled(true);
                tvSelectAll.setSelected(true);
            }
            tvSelectAll.setText(tvSelectAll.isSelected() ? R.string.device_text_for_unselect_all : R.string.device_text_for_select_all);
        } else if (view == tvShare) {
            StringBuffer ids = new StringBuffer();
            // length counts the uids already appended so that a comma goes only between them. With
            // gateways A and C selected out of A, B and C, the extra is A,C; with none selected it
            // is an empty string.
            int length = 0;
            for (int i = 0; i < listData.size(); i++) {
                if (listData.get(i).isSelected()) {
                    if (length != 0) {
                        ids.append(",");
                    }
                    ids.append(listData.get(i).getGatewayUid());
                    length++;
                }
            }
            Intent intent = new Intent(getContext(), ActivityForAddShare.class);
            intent.putExtra("SHARE_DEVICE_UIDS", ids.toString());
            startActivity(intent);
        }
    }

    /**
     * Enters or leaves batch mode. It stores the mode, pushes it onto every loaded device so the
     * adapter can show selection controls, shows or hides the footer, and redraws the list.
     */
    public void onSwitchPatchShare(boolean isCanSelected) {
        this.isCanSelected = isCanSelected;
        for (MyBindDevice bean : listData) {
            bean.setCanSelected(this.isCanSelected);
        }
        if (this.isCanSelected) {
            mBinding.flContentFooter.setVisibility(View.VISIBLE);
        } else {
            mBinding.flContentFooter.setVisibility(View.GONE);
        }
        listAdapter.notifyDataSetChanged();
    }
}
