package com.xg.roomba.setting.adapter;

import android.content.Context;
import android.widget.TextView;

import com.velrivik.lib.common.base.BaseRvAdapter;
import com.velrivik.lib.common.base.BaseRvHolder;
import com.xg.roomba.cloud.entity.UserGuideData;
import com.xg.roomba.setting.R;

import java.util.List;

/**
 * One row per user guide, showing its title; the screen opens the row's page on a tap.
 */
public class UserGuideListAdapter extends BaseRvAdapter<UserGuideData> {

    public UserGuideListAdapter(Context context, List<UserGuideData> mList) {
        super(context, mList);
    }

    @Override
    public int getLayoutViewId(int position) {
        return R.layout.setting_item_user_guide;
    }

    @Override
    public void convert(BaseRvHolder holder, UserGuideData item, int position) {
        TextView tvTitle = holder.getView(R.id.tv_title_for_user_guide);
        tvTitle.setText(item.getTitle());
    }
}
