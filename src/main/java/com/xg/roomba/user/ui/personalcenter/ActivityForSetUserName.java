/*
 * Lets the user set a nickname, which needs the account password entered together with the new
 * name. A single text watcher on both fields calls checkSureBtn, which passes both values to the
 * view model. The view model's canClickSaveBtn LiveData then enables or disables the confirm
 * button. Confirming calls saveUseName, and a true setUserNameResult shows a success toast and
 * closes the screen.
 */
package com.xg.roomba.user.ui.personalcenter;

import android.text.Editable;
import android.text.InputType;
import android.view.View;

import androidx.lifecycle.Observer;

import com.velrivik.lib.common.base.BaseActivity;
import com.velrivik.lib.common.imllistener.CommonTextWatcher;
import com.xg.roomba.cloud.api.impl.TBSdkManager;
import com.xg.roomba.user.R;
import com.xg.roomba.user.databinding.ActivityForSetUserNameBinding;
import com.xg.roomba.user.viewmodel.personalcenter.SetUseNameViewModel;

/**
 * @about：设置用户昵称界面
 */
public class ActivityForSetUserName extends BaseActivity<SetUseNameViewModel, com.xg.roomba.user.databinding.ActivityForSetUserNameBinding> {

    /**
     * One watcher instance is shared by both fields, so editing either one re-evaluates the button
     * from the current contents of both.
     */
    private CommonTextWatcher textWatcher=new CommonTextWatcher(){
        @Override
        public void afterTextChanged(Editable s) {
            super.afterTextChanged(s);
            checkSureBtn();
        }
    };

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_for_set_user_name;
    }

    @Override
    protected void initUi(){
        setStatusBarBg(R.color.white);
        setTitleBg(R.color.white);
        setLeftImage(R.drawable.icon_back);
        setTitle(R.string.mine_text_set_user_name);

        // The password starts hidden, which matches the toggle icon's initial unselected state
        // that onClick reads.
        mBinding.etInputPasswordForSetUserName.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        // The hint shows the account phone number, so an empty name field displays the phone as a
        // suggestion.
        mBinding.etInputNameForSetUserName.setHint(TBSdkManager.getTBUserManager().getPhone());
    }

    private void checkSureBtn() {
        String password=mBinding.etInputPasswordForSetUserName.getText().toString();
        String userName=mBinding.etInputNameForSetUserName.getText().toString();
        // The enable rule lives in the view model. This method only gathers both current texts and
        // never touches the button directly.
        vm.checkSaveBtnClick(password,userName);
    }
    @Override
    protected void initListener() {
        mBinding.etInputPasswordForSetUserName.addTextChangedListener(textWatcher);
        mBinding.etInputNameForSetUserName.addTextChangedListener(textWatcher);
        mBinding.ivPasswordSwitchIconForSetUserName.setOnClickListener(this);
        mBinding.tvSureBtnForSetUserName.setOnClickListener(this);
        vm.getCanClickSaveBtn().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // The button's enabled state follows the view model's latest decision.
                mBinding.tvSureBtnForSetUserName.setEnabled(aBoolean);
            }
        });

        vm.getSetUserNameResult().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // A false result is ignored here, so the screen stays open with its inputs intact.
                if (aBoolean) {
                    playToast(R.string.mine_text_save_success);
                    finish();
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        // The toggle icon's selected flag records whether the password is currently visible. Each
        // tap flips both the input type and the flag.
        if (view == mBinding.ivPasswordSwitchIconForSetUserName) {
            //设置密码是显示还是隐藏
            if (mBinding.ivPasswordSwitchIconForSetUserName.isSelected()) {
                mBinding.etInputPasswordForSetUserName.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                mBinding.ivPasswordSwitchIconForSetUserName.setSelected(false);
            } else {
                mBinding.etInputPasswordForSetUserName.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                mBinding.ivPasswordSwitchIconForSetUserName.setSelected(true);
            }
            // Changing the input type can move the cursor, so it is placed back after the last
            // character.
            mBinding.etInputPasswordForSetUserName.setSelection(mBinding.etInputPasswordForSetUserName.getText().length());
        } else if (view == mBinding.tvSureBtnForSetUserName) {
            // Saving sends the same two values that were used to decide whether the button is
            // enabled.
            vm.saveUseName(mBinding.etInputPasswordForSetUserName.getText().toString(),mBinding.etInputNameForSetUserName.getText().toString());
        }
    }
}
