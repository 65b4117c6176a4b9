/*
 * Lists the user's virtual experiences and lets them delete one, open the device screen of an
 * active one, or go to the apply screen. The list loads from position 0 on create and refreshes on
 * every later resume, and a delete result reloads it from 0. Item taps branch on status: 0 waiting
 * to start, 1 in experience, 2 expired. Applying is refused while any listed item's end time is
 * still in the future.
 */
package com.xg.roomba.devicelist.ui;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.velrivik.lib.common.arouter.RouterRuler;
import com.velrivik.lib.common.base.BaseListActivity;
import com.velrivik.lib.common.base.BasePopWindow;
import com.velrivik.lib.common.base.BaseRvAdapter;
import com.velrivik.lib.common.pop.PopForCommonRemind;
import com.xb.viewlib.xrecycler.XRecyclerView;
import com.xg.roomba.cloud.entity.VirtualE;
import com.xg.roomba.devicelist.R;
import com.xg.roomba.devicelist.adapter.AdapterForVirtualExperience;
import com.xg.roomba.devicelist.viewmodel.ExperienceListViewModel;

@Route(path = RouterRuler.ROUTER_PATH_VIRTUAL_EXPERIENCE)
public class ActivityForVirtualExperienceHome extends BaseListActivity<ExperienceListViewModel, VirtualE> {

    private TextView tvApplyToExperience;
    private PopForCommonRemind deleteExperiencePop;

    /**
     * Request code for the apply screen, matched in onActivityResult.
     */
    private final int APPLY_TO_EXPERIENCE = 2;

    /**
     * Set on every item tap and read by deleteOperationListener when the confirm pop's sure button
     * is pressed.
     */
    private String deviceDeleteId = "";
    /**
     * The first resume is skipped because initData already loads the list; later resumes, such as
     * coming back from the apply screen, refresh it.
     */
    private boolean firstLaunch = true;

    @Override
    protected void initData() {
        deleteExperiencePop = new PopForCommonRemind(this);
        showLoading();
        vm.loadListData(0);
        mBinding.xrvListContentContainer.setDataEmptyChangeListener(new XRecyclerView.DataEmptyChangeListener() {
            @Override
            public void onEmptyChange(boolean isEmpty) {
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (firstLaunch) {
            firstLaunch = false;
            return;
        }
        refreshList();
    }

    @Override
    protected void initUi() {
        super.initUi();
        setLeftImage(R.drawable.icon_back);
        setStatusBarBg(R.color.white);
        setTitleBg(R.color.white);
        setRight2Image(R.drawable.icon_add_plus);
        setTitle(R.string.mine_text_virtual_experience);
        setCenterBg(R.color.color_f8f8f8);
    }

    @Override
    public BaseRvAdapter getListAdapter() {
        return new AdapterForVirtualExperience(this, listData);
    }

    @Override
    public void xrvListOtherSet() {
        super.xrvListOtherSet();
        addEmptyView(R.layout.empty_for_virtual_experience);
        // The empty layout's apply button; onClick treats it the same as the title-bar plus.
        tvApplyToExperience = emptyView.findViewById(R.id.tv_apply_to_for_virtual_experience);
    }

    @Override
    protected void initListener() {
        super.initListener();
        vm.getDeleteExperienceResult().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // Reloads from the start whatever the result value is.
                vm.loadListData(0);
            }
        });

        mBaseBinding.tvRight2.setOnClickListener(this);
        tvApplyToExperience.setOnClickListener(this);
        listAdapter.setOnRvViewInItemClickListener(new BaseRvAdapter.OnRvViewInItemClickListener() {
            @Override
            public void onViewInItemClick(View v, int position) {
                int id = v.getId();
                VirtualE item = listData.get(position);
                // Stored before branching so a later confirm deletes this item.
                deviceDeleteId = item.getId();
                // status: 0 waiting to start, 1 in experience, 2 expired
                int status = item.getStatus();

                if (id == R.id.tv_delete_btn_for_virtual_experience) {
                    // Waiting or active experiences need a confirm pop whose message names the
                    // time slot; expired ones are deleted straight away.
                    if (status == 0 || status == 1) {
                        String title = getResources().getString(R.string.device_text_for_delete_experience);
                        String contentStr = status == 0 ? getResources().getString(R.string.device_text_for_delete_experience_remind, item.getTimeQuantum()) : getResources().getString(R.string.device_text_for_delete_experience_remind1, item.getTimeQuantum());
                        deleteExperiencePop.initPopShow(deleteOperationListener, new String[]{title, contentStr});
                    } else if (status == 2) {
                        vm.deleteExperience(item.getId());
                    }
                } else if (id == R.id.cl_content_container_for_virtual_experience) {
                    if (status == 0) {
                        playToast(R.string.device_text_for_wait_to_start);
                    } else if (status == 1) {
                        String productId = item.getProductId();
                        if (TextUtils.isEmpty(productId)) {
                            playToast(R.string.error_999);
                            return;
                        }
                        // These two product ids open the R60 detail screen and every other id the
                        // general one; both receive the device id and end time.
                        if ("1fde6b8208be428caea3c42124f6ff65".equals(productId) || productId.equals("0c582d7fe00b4a7ea71ab93096bb6be7")) {
                            RouterRuler.getInstance().startR60DeviceDetailsActivity(getApplicationContext(), item.getDeviceId(), item.getEndMillTime());
                        } else {
                            RouterRuler.getInstance().startDeviceDetailsActivity(getApplicationContext(), item.getDeviceId(), item.getEndMillTime());
                        }
                    } else if (status == 2) {
                        playToast(R.string.device_text_for_experience_out_of_date);
                    }
                }
            }
        }, R.id.tv_delete_btn_for_virtual_experience, R.id.cl_content_container_for_virtual_experience);
    }

    private BasePopWindow.OperationPopListener deleteOperationListener = new BasePopWindow.OperationPopListener() {
        @Override
        public void onSure(Object... os) {
            super.onSure(os);
            vm.deleteExperience(deviceDeleteId);
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == APPLY_TO_EXPERIENCE && resultCode == RESULT_OK && data != null) {
            for (int i = 0; i < 10; i++) {
                listData.add(new VirtualE());
            }
            listAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v == mBaseBinding.tvRight2 || v == tvApplyToExperience) {
            boolean inExperience = false;
            // Any item still running blocks a new apply, e.g. an item ending 60000 ms from now
            // blocks, while one whose end time has passed, or is 0, does not.
            for (VirtualE virtualE : listData) {
                long endMillTime = virtualE.getEndMillTime();
                if (System.currentTimeMillis() < endMillTime) {
                    inExperience = true;
                    break;
                }
            }
            if (inExperience) {
                playToast(R.string.device_text_for_need_finish);
                return;
            }
            Intent intent = new Intent(this, ActivityForVirtualExperienceApply.class);
            // Started for a result so onActivityResult can match APPLY_TO_EXPERIENCE.
            startActivityForResult(intent, APPLY_TO_EXPERIENCE);
        }
    }
}
