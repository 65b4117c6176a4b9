/*
 * Shows the users one device is shared with and lets the owner cancel a share or add new ones.
 * initData reads the device uid from the deviceUid extra, hands it to vm.init and posts a list
 * refresh. The device object arrives later through getTbDevice and is cached in tbDevice for the
 * cancel dialog's text. An item's cancel button asks for confirmation and then calls
 * vm.cancelShare. When getCancelShare emits the cancelled user, that entry is removed from the
 * list. The add-share text opens ActivityForAddShare with this single uid.
 */
package com.xg.roomba.devicelist.ui.sharedevice;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import androidx.lifecycle.Observer;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.velrivik.lib.common.arouter.RouterRuler;
import com.velrivik.lib.common.base.BaseListActivity;
import com.velrivik.lib.common.base.BaseRvAdapter;
import com.velrivik.lib.common.entity.DialogCommonEntity;
import com.velrivik.lib.common.utils.DialogUtil;
import com.xg.roomba.cloud.entity.ShareUserEntity;
import com.xg.roomba.cloud.entity.TBDevice;
import com.xg.roomba.devicelist.R;
import com.xg.roomba.devicelist.adapter.CurrentDeviceShareUserAdapter;
import com.xg.roomba.devicelist.viewmodel.sharedevice.ShareManagerViewModel;

/*
 *   ActivityForShareManager
 *   @描述： 分享管理界面
 */
@Route(path = RouterRuler.ROUTER_PATH_SHARE_MANAGER)
public class ActivityForShareManager extends BaseListActivity<ShareManagerViewModel, ShareUserEntity> {
    /**
     * Single device uid. It is also sent as SHARE_DEVICE_UIDS, so the add-share screen gets a
     * one-uid string.
     */
    private String mUid;
    /**
     * Set only by the getTbDevice observer, and read only when building the cancel dialog's
     * message.
     */
    private TBDevice tbDevice;

    @Override
    protected void initData() {
        Bundle bundle = getIntent().getExtras();
        mUid = bundle.getString("deviceUid");
        // Called before the refresh is posted, because the posted refresh runs on a later pass of
        // the message loop.
        vm.init(mUid);
        mBinding.xrvListContentContainer.post(new Runnable() {
            @Override
            public void run() {
                mBinding.xrvListContentContainer.refresh();
            }
        });
    }

    @Override
    protected void initUi() {
        super.initUi();
        setTitle(getString(R.string.device_text_for_share_manager));
        setTitleBg(R.color.white);
        setLeftImage(R.drawable.icon_back);
        setCenterBg(R.color.color_f8f8f8);
        showAddShare(getString(R.string.device_text_for_add_share));

        setCanLoadMore(false);

        // The header is inflated with no parent and added above the shared-user rows.
        @SuppressLint("InflateParams") View header = getLayoutInflater().inflate(R.layout.list_header_for_shared_users, null);
        addContentHeader(header);

    }

    @Override
    public BaseRvAdapter getListAdapter() {
        return new CurrentDeviceShareUserAdapter(this, listData);
    }

    @Override
    protected void initListener() {
        super.initListener();
        mBinding.textAddShare.setOnClickListener(this);
        // The id passed after the listener registers which child views report clicks, and the id
        // check below repeats that filter.
        listAdapter.setOnRvViewInItemClickListener(new BaseRvAdapter.OnRvViewInItemClickListener() {
            @Override
            public void onViewInItemClick(View v, int position) {

                // The entry is read by position at click time and captured by the confirm handler,
                // so the dialog acts on this exact user.
                ShareUserEntity userEntity = listData.get(position);
                if (v.getId() == R.id.text_cancel_share) {
                    DialogCommonEntity entity = new DialogCommonEntity();
                    entity.title = getString(R.string.list_cancel_share);
                    entity.titleSize = 18;
                    entity.titleColor = getResources().getColor(R.color.color_343434);
                    // The format takes the device name first and the account second.
                    entity.msg = String.format(getString(R.string.list_cancel_share_hint), tbDevice.getDeviceName(), userEntity.getAccount());
                    entity.msgSize = 15;
                    entity.msgColor = getResources().getColor(R.color.color_343434);
                    entity.msgGravity = Gravity.CENTER;
                    entity.leftBtnText = getString(R.string.list_cancel);
                    entity.rightBtnText = getString(R.string.list_confirm);
                    entity.rightTextColorRes = R.color.color_0099ff;
                    entity.rightClick = new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            //确定之后取消分享
                            vm.cancelShare(mUid, userEntity);
                            // Here the cancel request is sent before the dialog is closed, the
                            // reverse of the add-share dialog.
                            DialogUtil.dismissDialog();
                        }
                    };
                    DialogUtil.showCommonTipDialog(ActivityForShareManager.this, entity);
                }
            }
        }, R.id.text_cancel_share);

        vm.getTbDevice().observe(this, new Observer<TBDevice>() {
            @Override
            public void onChanged(TBDevice tbDevice1) {
                // Keeps the latest device so later cancel dialogs show its current name.
                tbDevice = tbDevice1;
            }
        });
        vm.getCancelShare().observe(this, new Observer<ShareUserEntity>() {
            @Override
            public void onChanged(ShareUserEntity userEntity) {
                listAdapter.notifyDataSetChanged();


                // remove matches by equals on ShareUserEntity. The emitted entity must be the same
                // object as, or equal to, the one in listData for its row to disappear.
                listData.remove(userEntity);
                listAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v == mBinding.textAddShare) {
            Intent intent = new Intent(this, ActivityForAddShare.class);
            // Passes only this device's uid, so the add-share flow shares just this one device.
            intent.putExtra("SHARE_DEVICE_UIDS", mUid);
            startActivity(intent);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes any open confirm dialog so it does not outlive the activity.
        DialogUtil.dismissDialog();
    }
}
