/*
 * Lists the preset region names, one per row in roomba_item_region_name, each string shown exactly
 * as given, with no formatting. It builds on the library BaseRvAdapter.
 */
package com.xg.roomba.device.adapter;

import android.content.Context;
import android.widget.TextView;

import com.velrivik.lib.common.base.BaseRvAdapter;
import com.velrivik.lib.common.base.BaseRvHolder;
import com.xg.roomba.device.R;

import java.util.List;

/**
 * R60区域命名弹框中的预设名称（客厅、卧室……），点选一个填入输入框
 */
public class R60RegionNameSelectAdapter extends BaseRvAdapter<String> {

    public R60RegionNameSelectAdapter(Context context, List<String> data) {
        super(context, data);
    }

    @Override
    public void convert(BaseRvHolder holder, String data, int position) {
        ((TextView) holder.getView(R.id.text_region_name)).setText(data);
    }

    @Override
    public int getLayoutViewId(int viewType) {
        return R.layout.roomba_item_region_name;
    }
}
