/*
 * Shows each MapItem as one row of two text views, with its key in the first view and its value in
 * the second, using one layout for every view type.
 */
package com.xg.roomba.maintain.adapter;

import android.content.Context;
import android.widget.TextView;

import com.velrivik.lib.common.base.BaseRvAdapter;
import com.velrivik.lib.common.base.BaseRvHolder;
import com.xg.roomba.cloud.entity.MapItem;
import com.xg.roomba.maintain.R;

import java.util.List;

public class AdapterForShoppingList extends BaseRvAdapter<MapItem> {
    public AdapterForShoppingList(Context context, List<MapItem> list) {
        super(context, list);
    }

    @Override
    public int getLayoutViewId(int viewType) {
        return R.layout.item_for_shopping_list;
    }

    @Override
    public void convert(BaseRvHolder holder, MapItem item, int position) {
        TextView textView;
        TextView valueTv;

        textView = holder.getView(R.id.tv_text_for_list_item);
        valueTv = holder.getView(R.id.tv_value_for_list_item);

        // Both setText calls run for every row, so a recycled row never keeps stale text.
        textView.setText(item.getKey());
        valueTv.setText(item.getValue());
    }
}
