/*
 * Fills each clean history row through its data binding: the area to one decimal, the duration,
 * and the collected map name. The map-name view shows only for a collected record that has a name.
 * This adapter builds on the library BaseRvAdapter rather than RowAdapter.
 */
package com.xg.roomba.device.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.velrivik.lib.common.base.BaseRvAdapter;
import com.velrivik.lib.common.base.BaseRvHolder;
import com.xg.roomba.cloud.entity.CleanHistoryData;
import com.xg.roomba.device.R;
import com.xg.roomba.device.databinding.RoombaItemCleanHistoryBinding;

import java.text.DecimalFormat;
import java.util.List;

/**
 * 清扫记录列表：每条记录的面积和时长；收藏过的记录显示地图名，点地图名可改名
 */
public class CleanHistoryAdapter extends BaseRvAdapter<CleanHistoryData> {

    public CleanHistoryAdapter(Context context, List<CleanHistoryData> data) {
        super(context, data);
    }

    @Override
    public void convert(BaseRvHolder holder, CleanHistoryData data, int position) {
        // DataBindingUtil.bind returns the binding already attached to a recycled row view instead
        // of making a new one.
        RoombaItemCleanHistoryBinding binding = DataBindingUtil.bind(holder.itemView);
        // The "0.0" pattern keeps one decimal and a leading zero: 12.345 becomes "12.3" and 0.5
        // becomes "0.5".
        binding.tvItemCleanArea.setText(context.getString(R.string.roomba_item_clean_area, new DecimalFormat("0.0").format(data.getArea())));
        binding.tvItemCleanDuration.setText(context.getString(R.string.roomba_item_clean_duration, data.getDuration()));
        binding.tvItemMapName.setText(data.getCollectionName());
        // Both tests must hold: a flag of 1 with a null or empty name still hides the view, and so
        // does any flag other than 1.
        binding.itemViewMapName.setVisibility(data.getCollectionFlag() == 1 && !TextUtils.isEmpty(data.getCollectionName()) ? View.VISIBLE : View.GONE);
    }

    @Override
    public int getLayoutViewId(int viewType) {
        return R.layout.roomba_item_clean_history;
    }
}
