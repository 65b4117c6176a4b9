/*
 * Shows the cleaning-history picture whose path arrives as the "picture" extra and lets the user
 * share it to one of three targets or save it locally. initData hands the path to ShareViewModel
 * and loads it into the preview with Glide. Each button calls vm.share with a fixed channel code,
 * or vm.saveToLocal, and the outcomes come back through two LiveData that initListener turns into
 * toasts.
 */
package com.xg.roomba.device.ui.more;

import android.view.View;

import androidx.lifecycle.Observer;

import com.bumptech.glide.Glide;
import com.velrivik.lib.common.base.BaseActivity;
import com.velrivik.lib.common.utils.SingleToast;
import com.xg.roomba.camera.viewmodel.ShareViewModel;
import com.xg.roomba.device.R;
import com.xg.roomba.device.databinding.RoombaActivityCleanHistoryShareBinding;

public class CleanHistoryShareActivity extends  BaseActivity<ShareViewModel, RoombaActivityCleanHistoryShareBinding> {
    private String mPictureFile;
    @Override
    protected int getLayoutId() {
        return R.layout.roomba_activity_clean_history_share;
    }

    @Override
    protected void initData() {
        mPictureFile=getIntent().getStringExtra("picture");
        // The path is given to the view model here, before any button can call share or
        // saveToLocal.
        vm.init(this,permissionsManager,mPictureFile,null, 2);
        Glide.with(this).load(mPictureFile).into(mBinding.ivSharePicture);
    }

    @Override
    protected void initUi() {
        setStatusBarBg(R.color.white);
        setTitle("分享");
        setTitleTextColor(getResources().getColor(R.color.white));
        setTitleBg(R.color.roomba_c_white);
        setLeftImage(R.drawable.nav_back_white);
        setTitleBg(R.color.roomba_c_14141e);
        setCenterBg(R.color.roomba_c_14141e);
    }

    @Override
    protected void initListener() {
        mBinding.tvCleanHistoryWechat.setOnClickListener(this);
        mBinding.tvCleanHistoryFriends.setOnClickListener(this);
        mBinding.tvCleanHistoryBlog.setOnClickListener(this);
        mBinding.tvCleanHistorySave.setOnClickListener(this);
        vm.getShareState().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                // -1 shows a failure toast, 0 shows a cancel toast, and 1 or any other value shows
                // nothing.
                if(integer==-1){
                    SingleToast.show(CleanHistoryShareActivity.this, "分享失败");
                }else if (integer==0){
                    SingleToast.show(CleanHistoryShareActivity.this, "取消分享");
                }else if(integer==1){
                }
            }
        });

        vm.saveToLocalState().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean b) {

                // true shows the saved toast and false the failure toast.
                if(b){
                    SingleToast.show(CleanHistoryShareActivity.this, "保存成功");
                }else{
                    SingleToast.show(CleanHistoryShareActivity.this, "保存失败");
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Each button passes its own fixed code to the view model unchanged; the save button goes
        // to saveToLocal instead of share.
        if(v==mBinding.tvCleanHistoryWechat){
            vm.share(this, 2);
        }
        if(v==mBinding.tvCleanHistoryFriends){
            vm.share(this, 4);
        }
        if(v==mBinding.tvCleanHistoryBlog){
            vm.share(this, 0);
        }
        if(v==mBinding.tvCleanHistorySave){
            vm.saveToLocal(this, 6);
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // onRestart runs when the activity comes back after being stopped, such as on return from
        // a share screen, and dismissLoading is called at that point.
        dismissLoading();
    }
}
