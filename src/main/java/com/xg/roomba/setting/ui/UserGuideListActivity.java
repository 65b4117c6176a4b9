/*
 * Lists usage guides for one product and opens the tapped guide's page in CommonWebPageActivity.
 * The product arrives as a Serializable extra named "product". initData hands it to vm.init and
 * then requests the list by product type id and product code, while the base list activity renders
 * listData through UserGuideListAdapter. Paging is turned off, and a header and an empty-state
 * view are added to the list.
 */
package com.xg.roomba.setting.ui;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.velrivik.lib.common.arouter.RouterRuler;
import com.velrivik.lib.common.base.BaseListActivity;
import com.velrivik.lib.common.base.BaseRvAdapter;
import com.velrivik.lib.common.base.CommonWebPageActivity;
import com.velrivik.lib.common.constant.Constant;
import com.xg.roomba.cloud.entity.TBProduct;
import com.xg.roomba.cloud.entity.UserGuideData;
import com.xg.roomba.setting.R;
import com.xg.roomba.setting.adapter.UserGuideListAdapter;
import com.xg.roomba.setting.viewmodel.UserGuideListViewModel;

@Route(path = RouterRuler.ROUTER_PATH_USER_GUIDE_LIST)
public class UserGuideListActivity extends BaseListActivity<UserGuideListViewModel, UserGuideData> {

    private TBProduct tbProduct;

    @Override
    protected void initData() {
        // Without intent extras no list is requested, so tbProduct stays unset.
        if ((getIntent() != null) && (getIntent().getExtras() != null)) {
            tbProduct = (TBProduct) getIntent().getExtras().getSerializable("product");
            vm.init(tbProduct);
            vm.getUserGuideList(tbProduct.getProductTypeId(), tbProduct.getProductCode());
        }
    }

    @Override
    protected void initUi() {
        super.initUi();
        setStatusBarBg(R.color.white);
        setTitle(getString(R.string.mine_text_use_guide));
        setTitleBg(R.color.white);
        setLeftImage(R.drawable.icon_back);
        // Load-more is disabled, so the list holds only what the single request in initData
        // returns.
        setCanLoadMore(false);
    }

    @Override
    public void xrvListOtherSet() {
        super.xrvListOtherSet();
        addContentHeader(getLayoutInflater().inflate(R.layout.view_user_guide_list_header,null));
        addEmptyView(R.layout.setting_empty_device);
        // The empty-state text view is looked up through the activity after addEmptyView has added
        // the empty layout, and its text is then replaced.
        TextView tv_empty = findViewById(R.id.text_not_device);
        tv_empty.setText(R.string.setting_data_empty);
    }

    @Override
    public BaseRvAdapter getListAdapter() {
        return new UserGuideListAdapter(this,listData);
    }

    @Override
    protected void initListener() {
        super.initListener();
        listAdapter.notifyDataSetChanged();
        listAdapter.setOnRvItemClickListener(new BaseRvAdapter.OnRvItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The title and URL both come from the tapped row in listData, so the web page
                // heading matches the list entry.
                String url = listData.get(position).getHtml5Url();
                String title = listData.get(position).getTitle();
                Intent mIntent = new Intent(UserGuideListActivity.this, CommonWebPageActivity.class);
                mIntent.putExtra(Constant.KEY_FOR_WEB_PAGE_TITLE, title);
                mIntent.putExtra(Constant.KEY_FOR_WEB_PAGE_URL, url);
                startActivity(mIntent);
            }
        });
    }
}
