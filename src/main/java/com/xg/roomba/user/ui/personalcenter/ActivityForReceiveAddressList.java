/*
 * Lists the logged-in user's shipping addresses and either returns the tapped one to the caller or
 * opens it for editing, depending on the action extra. initData loads listData from the login
 * data's area list, and getListAdapter wraps that same list. Adding, editing or deleting happens
 * in ActivityForEditReceiveAddress, started with request code 1. An OK result makes the view model
 * reload user info, and its list LiveData decides whether the empty-state layout is shown.
 */
package com.xg.roomba.user.ui.personalcenter;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.velrivik.lib.common.arouter.RouterRuler;
import com.velrivik.lib.common.base.BaseListActivity;
import com.velrivik.lib.common.base.BaseRvAdapter;
import com.xg.roomba.cloud.api.impl.TBSdkManager;
import com.xg.roomba.cloud.entity.ShippingAddress;
import com.xg.roomba.user.R;
import com.xg.roomba.user.adapter.AdapterForAddressList;
import com.xg.roomba.user.viewmodel.personalcenter.AddressListViewModel;

import java.util.List;

@Route(path = RouterRuler.ROUTER_PATH_ADDRESS_LIST)
public class ActivityForReceiveAddressList extends BaseListActivity<AddressListViewModel, ShippingAddress> {

    private TextView tvAddAddressBtn;
    /**
     * Starts empty, but the bundle lookup below can replace it with null when the key is missing.
     * The TextUtils.isEmpty check in the item click handler covers both cases.
     */
    private String action="";

    @Override
    protected void initData() {
        Bundle bundle = getIntent().getExtras();
        if (null != bundle) {
            action = bundle.getString("com.xg.roomba.KEY_FOR_ADDRESS_LIST_ACTION");
        }

        // Without login data, listData keeps whatever value the base class gave it, and initUi
        // then shows the empty view if that value is null or empty.
        if (null != TBSdkManager.getTBUserManager().getLoginData()) {
            listData = TBSdkManager.getTBUserManager().getLoginData().getAreaList();
        }
    }

    @Override
    public BaseRvAdapter getListAdapter() {
        // The adapter is built over the list that initData loaded, so initData must have run first
        // for rows to appear.
        return new AdapterForAddressList(this, listData);
    }

    @Override
    protected void initUi() {
        super.initUi();
        setStatusBarBg(R.color.white);
        setTitleBg(R.color.white);
        setLeftImage(R.drawable.icon_back);
        setTitle(R.string.mine_text_send_receive_address);
        setRight2Image(R.drawable.icon_add_plus);
        // Sets the initial empty state from the locally loaded list, before any view model update
        // arrives.
        if (listData == null || listData.isEmpty()) {
            emptyView.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.GONE);
        }
    }

    @Override
    public void xrvListOtherSet() {
        super.xrvListOtherSet();
        setCanRefresh(false);
        setCanLoadMore(false);
        /*设置空View*/
        addEmptyView(R.layout.empty_layout_for_address_list);
        // The add button lives inside the empty layout, so it can only be looked up after
        // addEmptyView. initListener dereferences it and relies on this having run.
        tvAddAddressBtn = emptyView.findViewById(R.id.tv_add_address_btn_for_address_list);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 is used by both the add and the edit launches, so either one returning OK
        // with data triggers a refresh.
        boolean result=requestCode == 1 && resultCode==RESULT_OK && data!=null ? true : false;
        if(result) {
            /*在列表页添加、编辑、删除地址后，需要更新用户信息，然后更新地址列表数据源*/
            vm.getUserInfo();
        }
    }

    @Override
    protected void initListener() {
        super.initListener();
        mBaseBinding.tvRight2.setOnClickListener(this);
        tvAddAddressBtn.setOnClickListener(this);
        listAdapter.setOnRvItemClickListener(new BaseRvAdapter.OnRvItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Select mode is chosen only when the caller passed exactly the select-contact
                // action. Any other value, including empty or null, falls through to editing.
                if (!TextUtils.isEmpty(action) && action.equals("com.xg.roomba.ACTION_FOR_SELECT_CONTACT")) {
                    //选中一个联系人，然后返回另一个界面
                    setResult(RESULT_OK, getIntent().putExtra("com.xg.roomba.KEY_FOR_SELECT_ADDRESS_INFO", (Parcelable) listData.get(position)));
                    // Finishes with the chosen address placed on this activity's own intent, which
                    // is handed back as the result.
                    finish();
                } else {
                    //进入到界面，编辑联系人信息
                    Intent intent = new Intent(ActivityForReceiveAddressList.this, ActivityForEditReceiveAddress.class);
                    intent.setAction("com.xg.roomba.user.ACTION_FOR_EDIT_ADDRESS");
                    // The tapped address travels as a Parcelable, so the edit screen gets a copy
                    // to prefill and not a live reference to the list item.
                    intent.putExtra("com.xg.roomba.KEY_FOR_SELECT_ADDRESS_INFO", (Parcelable) listData.get(position));
                    startActivityForResult(intent, 1);
                }
            }
        });

        // After a refresh, this observer only toggles the empty view; an empty or null list shows
        // it.
        vm.getListData().observe(this, new Observer<List<ShippingAddress>>() {
            @Override
            public void onChanged(List<ShippingAddress> shippingAddresses) {
                /*处理空页面显示*/
                if (shippingAddresses == null || shippingAddresses.isEmpty()) {
                    emptyView.setVisibility(View.VISIBLE);
                } else {
                    emptyView.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        // The title-bar plus icon and the empty-state button both start the same add flow, with no
        // address extra.
        if (view == mBaseBinding.tvRight2 || view == tvAddAddressBtn){
            //添加一个联系人
            Intent intent=new Intent(ActivityForReceiveAddressList.this, ActivityForEditReceiveAddress.class);
            intent.setAction("com.xg.roomba.user.ACTION_FOR_ADD_ADDRESS");
            startActivityForResult(intent,1);
        }
    }
}
