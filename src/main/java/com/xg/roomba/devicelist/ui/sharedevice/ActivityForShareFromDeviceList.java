/*
 * Lists the user's bound devices with a footer holding select-all and share, so several devices
 * can be shared at once. The list refreshes on start. When the view model's load signal fires,
 * every loaded device is marked selectable, and the footer is shown only if the list is not empty.
 * Tapping an item toggles that device and recomputes the footer state, while select-all sets every
 * device alike. Share joins the gateway uids of the selected devices with commas and opens
 * ActivityForAddShare with them.
 */
package com.xg.roomba.devicelist.ui.sharedevice;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.velrivik.lib.common.base.BaseListActivity;
import com.velrivik.lib.common.base.BaseRvAdapter;
import com.xg.roomba.cloud.entity.MyBindDevice;
import com.xg.roomba.devicelist.R;
import com.xg.roomba.devicelist.adapter.AdapterForShareList;
import com.xg.roomba.devicelist.viewmodel.sharedevice.ShareFromDeviceListViewModel;

/*
 *   ActivityForShareFromDeviceList
 *   @描述： 从设备列表进入分享界面
 */
public class ActivityForShareFromDeviceList extends BaseListActivity<ShareFromDeviceListViewModel, MyBindDevice> {

    /**
     * Its selected state records whether select-all is on, and its label is set from that state
     * after each change.
     */
    private TextView tvSelectAll;
    private TextView tvShare;

    @Override
    protected void initData() {
        // Posted to the view's message queue, so refresh runs after the current setup pass
        // finishes.
        mBinding.xrvListContentContainer.post(new Runnable() {
            @Override
            public void run() {
                mBinding.xrvListContentContainer.refresh();
            }
        });
    }

    @Override
    protected void initUi() {
        super.initUi();
        setLeftImage(R.drawable.icon_back);
        setTitleBg(R.drawable.bg_nav);
        setTitle(R.string.device_text_for_share_device);
        setBaseBg(R.color.color_f2f2f2);
    }

    @Override
    public BaseRvAdapter getListAdapter() {
        return new AdapterForShareList(this, listData);
    }

    /**
     * Adds the empty-state view, turns off paging and attaches the footer. initListener uses
     * tvSelectAll and tvShare, so they must be found here first.
     */
    @Override
    public void xrvListOtherSet() {
        super.xrvListOtherSet();
        addEmptyView(R.layout.list_empty_fragment);
        ImageView ivEmptyDevice = emptyView.findViewById(R.id.image_not_device);
        ivEmptyDevice.setImageResource(R.drawable.icon_noequipment);
        TextView tvEmptyDevice = emptyView.findViewById(R.id.text_not_device);
        tvEmptyDevice.setText(R.string.list_not_add_device);

        // The whole device list comes from a single refresh, with no further pages.
        setCanLoadMore(false);


        @SuppressLint("InflateParams") View footer = getLayoutInflater().inflate(R.layout.list_footer_for_share_device, null);
        addContentFooter(footer);
        tvSelectAll = footer.findViewById(R.id.tv_select_all_text_for_share_footer);
        tvShare = footer.findViewById(R.id.tv_share_text_for_share_footer);
    }

    @Override
    protected void initListener() {
        super.initListener();

        tvSelectAll.setOnClickListener(this);
        tvShare.setOnClickListener(this);
        listAdapter.setOnRvItemClickListener(new BaseRvAdapter.OnRvItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                MyBindDevice bindDevice = listData.get(position);
                bindDevice.setSelected(!bindDevice.isSelected());
                listAdapter.notifyDataSetChanged();

                // Both flags start true and are ANDed per item: any unselected item clears
                // isAllSelect, and any selected item clears isNoneSelect. For the items selected,
                // unselected, selected, both flags end false.
                boolean isAllSelect = true;
                boolean isNoneSelect = true;
                for (MyBindDevice device : listData) {
                    if (device.isSelected()) {
                        isAllSelect = isAllSelect & true;
                        isNoneSelect = isNoneSelect & false;
                    } else {
                        isAllSelect = isAllSelect & false;
                        isNoneSelect = isNoneSelect & true;
                    }
                }
                //判断是否全部选中
                if (isAllSelect) {
                    tvSelectAll.setSelected(true);
                }
                //判断是否全部没选中
                if (isNoneSelect) {
                    tvSelectAll.setSelected(false);
                    // Share stays disabled until at least one device is selected.
                    tvShare.setEnabled(false);
                } else {
                    tvShare.setEnabled(true);
                }

                // Selected shows the unselect-all text; otherwise the select-all text is shown.
                tvSelectAll.setText(tvSelectAll.isSelected() ? R.string.device_text_for_unselect_all : R.string.device_text_for_select_all);
            }
        });
        vm.getLoadListData().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean b) {
                //将可以进行标记的参数设置为true
                for (MyBindDevice bindDevice : listData) {
                    // Devices become selectable only after a load, and this runs on every emission
                    // whatever the Boolean's value.
                    bindDevice.setCanSelected(true);
                }
                listAdapter.notifyDataSetChanged();
                // Hides the select/share footer when there are no devices to pick.
                mBinding.flContentFooter.setVisibility(!listData.isEmpty() ? View.VISIBLE : View.GONE);
            }
        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);

        if (v == tvSelectAll) {
            // Works as a toggle. If it is already selected, every device is cleared and share is
            // disabled; otherwise every device is selected and share is enabled.
            if (tvSelectAll.isSelected()) {
                for (MyBindDevice device : listData) {
                    device.setSelected(false);
                }
                listAdapter.notifyDataSetChanged();
                tvShare.setEnabled(false);
                tvSelectAll.setSelected(false);
            } else {
                for (MyBindDevice device : listData) {
                    device.setSelected(true);
                }
                listAdapter.notifyDataSetChanged();
                tvShare.setEnabled(true);
                tvSelectAll.setSelected(true);
            }

            tvSelectAll.setText(tvSelectAll.isSelected() ? R.string.device_text_for_unselect_all : R.string.device_text_for_select_all);
        } else if (v == tvShare) {



            // Joins the uids in list order. The index counter puts a comma before every uid except
            // the first, so selected uids a and c give "a,c", and no selection gives an empty
            // string.
            StringBuffer stringBuffer = new StringBuffer();

            int index = 0;
            for (int i = 0; i < listData.size(); i++) {
                if (listData.get(i).isSelected()) {
                    if (index++ != 0) {
                        stringBuffer.append(",");
                    }
                    stringBuffer.append(listData.get(i).getGatewayUid());
                }
            }

            Intent intent = new Intent(this, ActivityForAddShare.class);
            // ActivityForAddShare reads this key and passes the string on unchanged to its
            // sub-screens and to vm.share.
            intent.putExtra("SHARE_DEVICE_UIDS", stringBuffer.toString());
            startActivity(intent);
        }
    }
}
