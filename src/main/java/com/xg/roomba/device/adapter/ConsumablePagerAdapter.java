/*
 * Gives the pager one ConsumableFragment per MaterialEntity, built from the list item at that
 * page's position.
 */
package com.xg.roomba.device.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.xg.roomba.cloud.entity.MaterialEntity;
import com.xg.roomba.device.ui.more.fragment.ConsumableFragment;

import java.util.List;

/**
 * 耗材页：每个耗材一页。数据变化时页面重建，显示耗材的新数据（如重置后的用时和寿命）。
 */
public class ConsumablePagerAdapter extends FragmentStatePagerAdapter {

    private List<MaterialEntity> mList;

    public ConsumablePagerAdapter(FragmentManager fm, List<MaterialEntity> list) {
        // With this behavior only the page on screen is resumed; the pages beside it stop at
        // started.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        mList = list;
    }

    /**
     * Swaps in the new list before notifying, because getCount and getItem read mList.
     */
    public void notifyDataSetChanged(List<MaterialEntity> list) {
        mList = list;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return ConsumableFragment.newInstance(mList.get(position));
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // POSITION_NONE marks every existing page as stale, so a notify rebuilds each page through
        // getItem instead of keeping the old fragments.
        return POSITION_NONE;
    }
}
