/*
 * Renders product categories as rows, each with a title, a divider and a nested two-column
 * ProductAdapter grid, and turns taps in a nested grid into a TBProduct callback. viewCreated
 * builds the nested adapter once per holder and stores it in the RecyclerView's tag. convert later
 * takes it from that tag to load the row's products, so viewCreated must have run for a holder
 * before convert binds it. Taps pass through BaseUtil.isFastClick before reaching the outer
 * listener.
 */
package com.xg.roomba.steup.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velrivik.lib.common.base.BaseRvAdapter;
import com.velrivik.lib.common.base.BaseRvHolder;
import com.velrivik.lib.common.utils.BaseUtil;
import com.xg.roomba.cloud.entity.TBProduct;
import com.xg.roomba.cloud.entity.TBProductCategory;
import com.xg.roomba.steup.R;

import java.util.ArrayList;
import java.util.List;

public class ProductCategoryAdapter extends BaseRvAdapter<TBProductCategory> {
    public ProductCategoryAdapter(Context context, List<TBProductCategory> data) {
        super(context, data);
    }

    @Override
    public int getLayoutViewId(int viewType) {
        return R.layout.net_item_product_category;
    }

    @Override
    public void viewCreated(BaseRvHolder holder, int viewType) {
        super.viewCreated(holder, viewType);
        RecyclerView rvProduct = holder.getView(R.id.rv_product);
        // One nested adapter per holder, reused each time the holder is rebound to a different
        // category.
        ProductAdapter adapter = new ProductAdapter();
        rvProduct.setLayoutManager(new GridLayoutManager(holder.itemView.getContext(), 2));
        rvProduct.setAdapter(adapter);
        adapter.setOnItemClickListener(new ProductAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int pos) {
                // The product is taken from the nested adapter's current list at tap time, so it
                // belongs to whichever category the holder shows now.
                if (mOnItemClickListener != null && BaseUtil.isFastClick()) {
                    mOnItemClickListener.onItemClick(adapter.getList().get(pos));
                }
            }
        });
        // Keeps the adapter reachable from convert without a separate per-holder field; convert
        // casts the tag back to ProductAdapter.
        rvProduct.setTag(adapter);
    }

    @Override
    public void convert(BaseRvHolder holder, TBProductCategory item, int pos) {
        TextView textTitle = holder.getView(R.id.text_title);
        RecyclerView rvProduct = holder.getView(R.id.rv_product);
        View line = holder.getView(R.id.line);
        // Hides the divider under the last row only; with 3 categories, pos 2 hides it while pos 0
        // and 1 show it.
        if(pos == getItemCount() - 1) {
            line.setVisibility(View.GONE);
        } else {
            line.setVisibility(View.VISIBLE);
        }
        textTitle.setText(data.get(pos).getTypeName());
        List<TBProduct> productList = data.get(pos).getProductList();
        // When the product list is null the grid is cleared.
        if (productList != null) {
            ProductAdapter adapter = (ProductAdapter) rvProduct.getTag();
            adapter.refresh(productList);
        } else {
            ((ProductAdapter) rvProduct.getTag()).refresh(new ArrayList<TBProduct>());
        }
    }

    private OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(TBProduct product);
    }
}
