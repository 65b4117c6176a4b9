/*
 * Lets the user share one or more devices, named by a uid string from the SHARE_DEVICE_UIDS extra,
 * in one of three ways: through the QR-code screen, through the account-invite screen, or by
 * picking a user from a list of recent share targets. initData reads the uids and asks the view
 * model for those recent users. initListener then loads each list the view model posts into the
 * adapter and shows a success toast when the invite state emits true. Tapping a recent user opens
 * a confirm dialog, and its confirm button calls vm.share with that user's account and the same
 * uid string.
 */
package com.xg.roomba.devicelist.ui.sharedevice;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.velrivik.lib.common.base.BaseListActivity;
import com.velrivik.lib.common.base.BaseRvAdapter;
import com.velrivik.lib.common.entity.DialogCommonEntity;
import com.velrivik.lib.common.utils.DialogUtil;
import com.velrivik.lib.common.utils.SingleToast;
import com.xg.roomba.cloud.entity.ShareUserEntity;
import com.xg.roomba.devicelist.R;
import com.xg.roomba.devicelist.adapter.RecentlyShareUserAdapter;
import com.xg.roomba.devicelist.viewmodel.sharedevice.AddShareViewModel;

import java.util.List;

/*
 *   ActivityForAddShare
 *   @描述： 根据uid分享设备
 */
public class ActivityForAddShare extends BaseListActivity<AddShareViewModel, ShareUserEntity> {

    private TextView tvAddWithQrCode;
    private TextView tvAddWithAccount;
    /**
     * Passed unchanged to both sub-screens and to vm.share. When it comes from
     * ActivityForShareFromDeviceList it holds several gateway uids joined by commas, such as
     * "a,c".
     */
    private String mUids;//要分享设备的uid

    @Override
    protected void initData() {
        // getExtras() returns null when the starting Intent has no extras, so the next line needs
        // callers to put SHARE_DEVICE_UIDS. If only the key is absent, mUids stays null.
        Bundle bundle = getIntent().getExtras();
        mUids = bundle.getString("SHARE_DEVICE_UIDS");
        vm.getShareUserList();
    }

    @Override
    protected void initUi() {
        super.initUi();
        setLeftImage(R.drawable.icon_back);
        setTitleBg(R.drawable.bg_nav);
        setTitle(R.string.device_text_for_add_share);
        setCenterBg(R.color.color_f2f2f2);

        // The header is inflated with no parent, and its two text views are found from this view
        // because they live inside the list header.
        View inflate = getLayoutInflater().inflate(R.layout.list_header_for_add_share, null);
        addContentHeader(inflate);
        tvAddWithQrCode = inflate.findViewById(R.id.tv_add_device_by_qr_code_for_add_share);
        tvAddWithAccount = inflate.findViewById(R.id.tv_add_device_by_account_for_add_share);
    }

    @Override
    public BaseRvAdapter getListAdapter() {
        return new RecentlyShareUserAdapter(this, listData);
    }

    @Override
    protected void initListener() {
        super.initListener();
        // The observer is bound to this activity's lifecycle. Each emitted list replaces the
        // adapter's contents as a whole.
        vm.getShareUserListValue().observe(this, new Observer<List<ShareUserEntity>>() {
            @Override
            public void onChanged(List<ShareUserEntity> shareUserEntities) {
                listAdapter.updateList(shareUserEntities);
            }
        });
        vm.getInviteByAccountState().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // Only true shows the toast; a false emission does nothing.
                if (aBoolean) {
                    SingleToast.show(ActivityForAddShare.this, getString(R.string.device_text_for_share_success));
                }
            }
        });

        // Both header views share this activity as listener, and onClick tells them apart by
        // reference.
        tvAddWithQrCode.setOnClickListener(this);
        tvAddWithAccount.setOnClickListener(this);
        listAdapter.setOnRvItemClickListener(new BaseRvAdapter.OnRvItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // The cast relies on the adapter from getListAdapter holding ShareUserEntity
                // items.
                shareToHistoryUser((ShareUserEntity) listAdapter.getItem(position));
            }
        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);

        if (v == tvAddWithQrCode) {
            //跳转到二维码分享页面
            Intent intent = new Intent(this, ActivityForShareWithQrCode.class);
            // Forwards the same uid string, so the QR screen shares exactly the devices chosen for
            // this screen.
            intent.putExtra("SHARE_DEVICE_UIDS", mUids);
            startActivity(intent);

        } else if (v == tvAddWithAccount) {
            //跳转到账号邀请界面
            Intent intent = new Intent(this, ActivityForShareWithAccount.class);
            intent.putExtra("SHARE_DEVICE_UIDS", mUids);
            startActivity(intent);
        }
    }

    //分享给历史分享列表中的用户
    public void shareToHistoryUser(ShareUserEntity userEntity) {
        // The dialog sets a handler only for the right (confirm) button, so choosing a user does
        // nothing until it is confirmed.
        DialogCommonEntity entity = new DialogCommonEntity();
        entity.title = getString(R.string.roomba_share_authorization);
        entity.titleSize = 18;
        entity.titleColor = getResources().getColor(R.color.black);
        // The localized prompt takes the account as its only format argument.
        entity.msg = String.format(getString(R.string.device_text_for_share_device_to_who), userEntity.getAccount());
        entity.msgSize = 14;
        entity.msgColor = getResources().getColor(R.color.black);
        entity.msgGravity = Gravity.CENTER;
        entity.leftBtnText = getString(R.string.device_text_for_cancel);
        entity.leftTextColorRes = R.color.color_999999;
        entity.rightBtnText = getString(R.string.device_text_for_confirm);
        entity.rightTextColorRes = R.color.color_0684f9;
        entity.cancelable = false;
        entity.canceledOnTouchOutside = false;
        entity.rightClick = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is closed first, then the share request goes through the view model
                // using the captured userEntity and the current mUids.
                DialogUtil.dismissDialog();
                vm.share(userEntity.getAccount(), mUids);
            }
        };

        DialogUtil.showCommonTipDialog(this, entity);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes any dialog still open through DialogUtil so it does not outlive this activity.
        DialogUtil.dismissDialog();
    }
}
