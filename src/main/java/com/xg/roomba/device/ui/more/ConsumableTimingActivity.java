/*
 * Shows a device's consumables in a ViewPager that loops, with a sliding dot indicator, and resets
 * or buys the consumable on screen. initData gives the deviceId to the view model and requests the
 * list. The list observer pads the list with a copy at each end, and the page listener jumps from
 * a copy to the matching real page once scrolling stops. The reset and buy buttons act on
 * mList.get(mPosition): a confirmed reset zeroes the matching entries when the view model reports
 * back, and a buy address opens a web page. onDestroy calls vm.release.
 */
package com.xg.roomba.device.ui.more;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.velrivik.lib.common.arouter.RouterRuler;
import com.velrivik.lib.common.base.BaseActivity;
import com.velrivik.lib.common.base.BasePopWindow;
import com.velrivik.lib.common.base.CommonWebPageActivity;
import com.velrivik.lib.common.constant.Constant;
import com.velrivik.lib.common.pop.PopForCommonRemind;
import com.velrivik.lib.common.utils.DensityUtil;
import com.xg.roomba.cloud.entity.MaterialEntity;
import com.xg.roomba.device.R;
import com.xg.roomba.device.adapter.ConsumablePagerAdapter;
import com.xg.roomba.device.databinding.RoombaActivityConsumableTimingBinding;
import com.xg.roomba.device.viewModel.ConsumableTimingActivityViewModel;

import java.util.ArrayList;
import java.util.List;

@Route(path = RouterRuler.ROUTER_PATH_CONSUMABLE_TIMING)
public class ConsumableTimingActivity extends BaseActivity<ConsumableTimingActivityViewModel, RoombaActivityConsumableTimingBinding> {
    private PopForCommonRemind consumbleConfirmPop;
    private ConsumablePagerAdapter mAdapter;
    private String mDeviceId;
    /**
     * Pager index into the padded mList; it starts at 1, the first real item, and is also the
     * index reset and buy use.
     */
    private int mPosition=1;
    /**
     * Padded list held by the adapter; it is cleared and refilled on each list update.
     */
    private List<MaterialEntity> mList=new ArrayList<>();
    @Override
    protected int getLayoutId() {
        return R.layout.roomba_activity_consumable_timing;
    }
    @Override
    protected void initUi() {
        setTitle(getString(R.string.roomba_consumable_timing));
        setTitleBg(R.color.white);
        setLeftImage(R.drawable.icon_back);
        setCenterBg(R.color.color_f8f8f8);

        mAdapter =new ConsumablePagerAdapter(getSupportFragmentManager(),mList);
        mBinding.vpConsumable.setAdapter(mAdapter);
    }

    @Override
    protected void initData() {
        mDeviceId= getIntent().getExtras().getString("deviceId");
        //新增数据初始化
        vm.init(mDeviceId);
        vm.getConsumableList();
        consumbleConfirmPop=new PopForCommonRemind(this);
    }

    @Override
    protected void initListener() {
        mBinding.btnReset.setOnClickListener(this);
        mBinding.btnBuyNow.setOnClickListener(this);
        mBinding.vpConsumable.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
                // With three items the padded list has size 5: page 0 maps to dot 2, pages 1 to 3
                // map to dots 0 to 2, and page 4 maps to dot 0. The offset is zero on page 0 and
                // page 3, so the indicator does not slide past the last dot.
                float offset = (i == 0 || i == mList.size() - 2) ? 0 : v;
                int position = i == 0 ? mList.size() - 3 : ((i == mList.size() - 1) ? 0 : i - 1);
                ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) mBinding.indicator.getLayoutParams();
                // Each dot step is the indicator width plus 18dp, the same gap addIndicator puts
                // between dots.
                layoutParams.leftMargin = (int) ((position  + offset) * (mBinding.indicator.getWidth() +DensityUtil.dip2px(ConsumableTimingActivity.this,18)));
                mBinding.indicator.setLayoutParams(layoutParams);
            }

            @Override
            public void onPageSelected(int i) {
                mPosition=i;
            }
            @Override
            public void onPageScrollStateChanged(int i) {
                // State 0 is the idle state. Resting on the front copy jumps without animation to
                // size-2, the real last item, and resting on the end copy jumps to 1, the real
                // first item.
                if (i == 0) {
                    if(mPosition==0){
                        mBinding.vpConsumable.setCurrentItem(mList.size() - 2, false);
                    }else   if (mPosition == mList.size() - 1) {
                        mBinding.vpConsumable.setCurrentItem(1, false);
                    }
                }
            }
        });

        vm.consumableListValue().observe(this, new Observer<List<MaterialEntity>>() {
            @Override
            public void onChanged(List<MaterialEntity> materialEntities) {
                //适应可循环滚动
                mList.clear();
                // The list is wrapped as [last, all items, first], so A, B, C becomes C, A, B, C,
                // A. An empty list from the view model leaves the pager empty.
                if (materialEntities.isEmpty()) {
                    mAdapter.notifyDataSetChanged(mList);
                    addIndicator(0);
                    return;
                }
                // A, B, C becomes C, A, B, C, A; the end entries are the same objects as the real
                // first and last items.
                mList.add(materialEntities.get(materialEntities.size()-1));
                mList.addAll(materialEntities);
                mList.add(materialEntities.get(0));
                mAdapter.notifyDataSetChanged(mList);
                // The page last selected is shown again after each reload.
                mBinding.vpConsumable.setCurrentItem(mPosition, false);
                addIndicator(materialEntities.size());
            }
        });

        vm.resetValue().observe(this, new Observer<MaterialEntity>() {
            @Override
            public void onChanged(MaterialEntity materialEntity) {
                // Every entry is checked, so an item that also sits at one end of the list is
                // matched there too.
                for(int i=0;i<mList.size();i++){
                    if(materialEntity.getItemIndex()==mList.get(i).getItemIndex()){
                        // A reset sets used time to 0 and remaining life to 100.
                        mList.get(i).setUseTime(0);
                        mList.get(i).setResidualLifttime(100);
                    }
                }
                //更新重置完数据
                mAdapter.notifyDataSetChanged();
            }
        });

        vm.buyAddressValue().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String address) {
                //打开webview
                Intent intent =new Intent(ConsumableTimingActivity.this, CommonWebPageActivity.class);
                intent.putExtra(Constant.KEY_FOR_WEB_PAGE_URL,address);
                startActivity(intent);
            }
        });
    }


    /**
     * Rebuilds the dots, one per real item; a size of 0 hides the indicator.
     */
    private void addIndicator(int size) {
        if (size > 0) {
            mBinding.indicator.setVisibility(View.VISIBLE);
            mBinding.indicatorPoint.removeAllViews();
            for (int i = 0; i< size; i++) {
                ImageView dotView = new ImageView(this);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // The first dot has no left margin and the others have 18dp, the step
                // onPageScrolled uses.
                if (i == 0){
                    layoutParams.leftMargin = 0;
                }else {
                    layoutParams.leftMargin = DensityUtil.dip2px(this,18);
                }
                dotView.setLayoutParams(layoutParams);
                dotView.setImageResource(R.drawable.bg_asd1);
                mBinding.indicatorPoint.addView(dotView);
            }
        } else {
            mBinding.indicator.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Both actions need a non-empty list; at the copy positions mList.get(mPosition) is the
        // same object as the matching real item.
        if(v.getId()==R.id.btn_reset){
            //重置耗材
            if(mList!=null&&!mList.isEmpty()){
                //弹出提示框
                consumbleConfirmPop.initPopShow(new BasePopWindow.OperationPopListener() {
                    @Override
                    public void onSure(Object... obj) {
                        super.onSure(obj);
                        //重置
                        vm.materialReset(mList.get(mPosition));
                    }
                },getString(R.string.roomba_consumable_pop_titile),getString(R.string.roomba_consumable_pop_content,mList.get(mPosition).getName()));
            }
        }else  if(v.getId()==R.id.btn_buy_now){
           if(mList!=null&&!mList.isEmpty()){
                vm.buyAddress(mList.get(mPosition));
           }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Called after super.onDestroy.
        vm.release();
    }
}
