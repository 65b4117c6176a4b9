/*
 * Hosts a two-page pager with a share page and a received-shares page, kept in step with a
 * two-button radio bar, plus a batch-share toggle. initData puts both fragments into fragmentList
 * before initUi attaches the adapter, which reads that list. Swiping checks the matching radio
 * button. Checking a button moves the pager and shows the batch-share text only on the share tab.
 * The toggle flips isCanSelected, swaps its own label and passes the new flag to the share
 * fragment.
 */
package com.xg.roomba.devicelist.ui.sharedevice;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.velrivik.lib.common.arouter.RouterRuler;
import com.velrivik.lib.common.base.BaseActivity;
import com.velrivik.lib.common.base.BaseViewModel;
import com.velrivik.lib.common.imllistener.CommonOnPageChangeListener;
import com.xg.roomba.devicelist.R;
import com.xg.roomba.devicelist.databinding.ActivityForShareDeviceHomeBinding;

import java.util.ArrayList;
import java.util.List;

/*
 *   ActivityForShareDeviceHome
 *   @描述： 分享首页
 */
@Route(path = RouterRuler.ROUTER_PATH_DEVICE_SHARE)
public class ActivityForShareDeviceHome extends BaseActivity<BaseViewModel, ActivityForShareDeviceHomeBinding> {
    /**
     * Index 0 is the share fragment and index 1 the received-shares fragment. The page listener,
     * the radio listener and instantiateItem all depend on this order.
     */
    private List<Fragment> fragmentList = new ArrayList<>();
    private FragmentForShare mFragmentForShare;
    private FragmentForReceiveShare mFragmentForReceiveShare;
    /**
     * Starts false, so the share fragment is created with selection off. onClick keeps this field
     * and the fragment in step afterwards.
     */
    private boolean isCanSelected = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_for_share_device_home;
    }

    @Override
    protected void initData() {
        mFragmentForShare = FragmentForShare.newInstance(isCanSelected);
        mFragmentForReceiveShare = new FragmentForReceiveShare();
        fragmentList.add(mFragmentForShare);
        fragmentList.add(mFragmentForReceiveShare);
    }

    @Override
    protected void initUi() {
        // The layout supplies its own back button and batch-share text, so the base toolbar is
        // hidden.
        setToolbarShow(false);

        MFragmentAdapter adapter = new MFragmentAdapter(getSupportFragmentManager());
        mBinding.vpShareContainerForShareHome.setAdapter(adapter);
    }

    @Override
    protected void initListener() {
        mBinding.textPatchShare.setOnClickListener(this);
        mBinding.tvGoBackForShareHome.setOnClickListener(this);

        // Only positions 0 and 1 are mapped, matching the two fragments. Checking a button here
        // fires the radio listener, which then calls setCurrentItem for the page already on
        // screen.
        mBinding.vpShareContainerForShareHome.addOnPageChangeListener(new CommonOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                switch (position) {
                    case 0:
                        mBinding.rgSelectorBarForShareHome.check(R.id.rb_share_title_for_share_home);
                        break;
                    case 1:
                        mBinding.rgSelectorBarForShareHome.check(R.id.rb_receive_title_for_share_home);
                        break;
                }

            }
        });

        mBinding.rgSelectorBarForShareHome.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Any other id, including -1 when the group is cleared, counts as the receive tab.
                if (checkedId == R.id.rb_share_title_for_share_home) {
                    // Batch sharing applies only to devices the user owns, so its text is visible
                    // only on the share tab.
                    mBinding.textPatchShare.setVisibility(View.VISIBLE);
                    mBinding.vpShareContainerForShareHome.setCurrentItem(0);
                } else {
                    mBinding.textPatchShare.setVisibility(View.GONE);
                    mBinding.vpShareContainerForShareHome.setCurrentItem(1);
                }

            }
        });
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        if (view == mBinding.tvGoBackForShareHome) {
            onBackPressed();

        } else if (view == mBinding.textPatchShare) {
            // Each tap flips the flag: false becomes true and shows the complete label, and true
            // becomes false and restores the batch-share label.
            if (!isCanSelected) {
                isCanSelected = true;
                mBinding.textPatchShare.setText(getString(R.string.list_text_complete));
            } else {
                isCanSelected = false;
                mBinding.textPatchShare.setText(getString(R.string.list_text_patch_share));
            }
            // Uses mFragmentForShare, which instantiateItem may have swapped for the fragment the
            // manager actually attached.
            mFragmentForShare.onSwitchPatchShare(isCanSelected);
        }
    }

    /**
     * Serves the fragments from fragmentList. FragmentPagerAdapter reuses a fragment the
     * FragmentManager already holds for a position instead of calling getItem.
     */
    private class MFragmentAdapter extends FragmentPagerAdapter {
        public MFragmentAdapter(@NonNull FragmentManager fm) {
            super(fm);
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            return fragmentList.get(position);
        }

        @Override
        public int getCount() {
            return fragmentList.size();
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // After a state restore the manager can return a restored fragment rather than the one
            // built in initData. Storing position 0's result back keeps the toggle talking to the
            // fragment on screen.
            Object item = super.instantiateItem(container, position);
            if (position == 0) {
                mFragmentForShare = (FragmentForShare) item;
            }
            return item;
        }
    }

}
