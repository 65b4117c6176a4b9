/*
 * Lists the product catalogue by category and sends a picked product to one of two flows. initData
 * reads the mode from the launching Intent, turns off paging and asks the view model for one page
 * of data. initUi sets the title from the same mode, and getListAdapter connects the adapter's
 * product clicks to the router. The isUserGuide field is the only state these steps share.
 */
package com.xg.roomba.steup.ui;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.velrivik.lib.common.arouter.RouterRuler;
import com.velrivik.lib.common.base.BaseListActivity;
import com.velrivik.lib.common.base.BaseRvAdapter;
import com.xg.roomba.cloud.entity.TBProduct;
import com.xg.roomba.cloud.entity.TBProductCategory;
import com.xg.roomba.steup.R;
import com.xg.roomba.steup.adapter.ProductCategoryAdapter;
import com.xg.roomba.steup.viewmodel.AddDeviceActivityViewModel;

/**
 * 添加设备: the product catalogue by category. Picking a product starts its Wi-Fi setup, or, in
 * guide mode ("isUserGuide" 1, read with getInt), opens the product's user guides.
 */
@Route(path = RouterRuler.ROUTER_PATH_ADD_DEVICE)
public class AddDeviceActivity extends BaseListActivity<AddDeviceActivityViewModel, TBProductCategory> {

    /**
     * Set only in initData. The title in initUi and the click handler both read it, so they get
     * the guide-mode value only after initData has run.
     */
    private boolean isUserGuide;

    @Override
    protected void initData() {
        Bundle bundle = getIntent().getExtras();
        // Normal add-device mode applies when the Bundle is missing, when the key is absent
        // (getInt gives 0), or when the value is anything but 1. For example, an extra stored as
        // boolean true also reads as 0 here.
        isUserGuide = bundle != null && bundle.getInt("isUserGuide") == 1;
        // The catalogue comes as one list, so there is no next page to load.
        setCanLoadMore(false);
        vm.setUserGuide(isUserGuide);
        // The mode reaches the view model before this load is requested.
        vm.loadListData(pageIndex);
    }

    @Override
    protected void initUi() {
        super.initUi();
        setStatusBarBg(R.color.white);
        setTitle(getString(isUserGuide ? R.string.net_select_product : R.string.net_add_device));
        setTitleTextColor(getResources().getColor(R.color.color_333333));
        setTitleBg(R.color.white);
        setLeftImage(R.drawable.icon_back);
    }

    @Override
    public void xrvListOtherSet() {
        super.xrvListOtherSet();
        addEmptyView(R.layout.net_empty_activity_add_device);
    }

    @Override
    public BaseRvAdapter getListAdapter() {
        // The adapter gets the base class's listData, the list the loaded categories go into.
        ProductCategoryAdapter adapter = new ProductCategoryAdapter(this, listData);
        adapter.setOnItemClickListener(new ProductCategoryAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(TBProduct product) {
                // The same tap goes to the user-guide screen in guide mode and to access-point
                // setup otherwise.
                if (isUserGuide) {
                    RouterRuler.getInstance().startUserGuideActivity(AddDeviceActivity.this, product);
                } else {
                    RouterRuler.getInstance().startAPAddDeviceActivity(AddDeviceActivity.this, product);
                }
            }
        });
        return adapter;
    }
}
