/*
 * Shows one consumable part: its name, its used time filled into a string resource, and its
 * remaining life as the progress of an arc view. The entity comes from the fragment arguments on
 * first load and can be replaced later through refresh.
 */
package com.xg.roomba.device.ui.more.fragment;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.velrivik.lib.common.base.BaseFragment;
import com.xg.roomba.cloud.entity.MaterialEntity;
import com.xg.roomba.device.R;
import com.xg.roomba.device.databinding.RoombaFragmentConsumableBinding;
import com.xg.roomba.device.viewModel.ConsumableFragmentViewModel;

public class ConsumableFragment extends BaseFragment<ConsumableFragmentViewModel, RoombaFragmentConsumableBinding> {

    /**
     * Stores the entity under the key "material", the key initData reads back, so a fragment
     * created without this method has no arguments and initData fails on them.
     */
    public static Fragment newInstance(MaterialEntity material) {
        ConsumableFragment fragment = new ConsumableFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("material", material);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.roomba_fragment_consumable;
    }

    @Override
    protected void initData() {
        Bundle bundle = getArguments();
        MaterialEntity material = bundle.getParcelable("material");
        refresh(material);
    }

    public void refresh(MaterialEntity material) {
        mBinding.textTitle.setText(material.getName());
        mBinding.textConsumableTime.setText(String.format(getString(R.string.roomba_consumable_time), material.getUseTime()));
        // The remaining-life value is given to the arc as it is, without scaling.
        mBinding.arcTiming.setProgress(material.getResidualLifttime());
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initUi() {

    }
}
