/*
 * Lets a user who arrived through a third-party login attach that login to an account by entering
 * an account and password, or go to registration instead. The third-party data is read from the
 * "third" extra in initData and passed on both to the login-and-bind request and to the register
 * page. Each edit in either field sends both values to the view model, whose enabled flag drives
 * the bind button. A true bind result shows a toast and opens the home screen. Credentials
 * returned under REGISTER_BIND are copied back into the two fields.
 */
package com.xg.roomba.user.ui.loginregister;

import android.content.Intent;
import android.text.Editable;
import android.view.View;

import com.velrivik.lib.common.arouter.RouterRuler;
import com.velrivik.lib.common.base.BaseActivity;
import com.velrivik.lib.common.imllistener.CommonTextWatcher;
import com.xg.roomba.cloud.entity.ThirdLoginBean;
import com.xg.roomba.user.R;
import com.xg.roomba.user.databinding.ActivityForBindAccountBinding;
import com.xg.roomba.user.viewmodel.loginregister.BindAccountViewModel;

public class ActivityForBindAccount extends BaseActivity<BindAccountViewModel, ActivityForBindAccountBinding> {
    /**
     * Request code checked in onActivityResult to recognise credentials coming back from
     * registration.
     */
    public static final int REGISTER_BIND = 0x22;
    /**
     * Third-party login data taken from the launching intent; it is forwarded unchanged with every
     * bind or register request.
     */
    private ThirdLoginBean mThirdLoginBean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_for_bind_account;
    }

    @Override
    protected void initData() {
        // The intent must carry extras; ActivityForLogin puts the ThirdLoginBean under "third"
        // before starting this page.
        mThirdLoginBean = getIntent().getExtras().getParcelable("third");
    }

    @Override
    protected void initUi() {
        setLeftImage(R.drawable.icon_back);
        setTitleBg(R.drawable.bg_nav);
        setRight2Text(getString(R.string.user_text_register_account));
        setRight2TextColor(getResources().getColor(R.color.color_f53939));
        setTitle(R.string.user_text_bind_account);
    }

    @Override
    protected void initListener() {
        mBinding.tvLoginBtnForBind.setOnClickListener(this);
        mBaseBinding.tvRight2.setOnClickListener(this);
        // Both watchers read both fields, so the button state always reflects the current pair no
        // matter which field changed.
        mBinding.etInputAccountForBind.getInput().addTextChangedListener(new CommonTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                String email = mBinding.etInputAccountForBind.getText();
                String pwd = mBinding.etInputPasswordForBind.getText();
                vm.checkBindBtnClick(email, pwd);
            }
        });

        mBinding.etInputPasswordForBind.getInput().addTextChangedListener(new CommonTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                String email = mBinding.etInputAccountForBind.getText();
                String pwd = mBinding.etInputPasswordForBind.getText();
                vm.checkBindBtnClick(email, pwd);
            }
        });

        // results
        vm.getCanClickBindBtn().observe(this, status -> mBinding.tvLoginBtnForBind.setEnabled(status));
        // Only a true result acts; false leaves the user on this page.
        vm.getBindResult().observe(this, status -> {
            if (status) {
                playToast(getResources().getString(R.string.user_text_login_success));
                RouterRuler.getInstance().startHomeActivity(this);
            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 从注册页返回，获取账号密码
        if (resultCode == RESULT_OK && requestCode == REGISTER_BIND) {
            // A successful result without data leaves the fields unchanged.
            if (data == null) return;
            mBinding.etInputAccountForBind.setText(data.getStringExtra("userName"));
            mBinding.etInputPasswordForBind.setText(data.getStringExtra("password"));
        }
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        if (view.getId() == R.id.tv_login_btn_for_bind) { // login
            String account = mBinding.etInputAccountForBind.getText();
            String pwd = mBinding.etInputPasswordForBind.getText();
            vm.getDomain(account, pwd, mThirdLoginBean);
        } else if (view.getId() == R.id.tv_right2) {
            // Mode 1 together with the third-party bean tells the register page this is a bind
            // registration, unlike the login page, which passes 0 and null.
            ActivityForRegister.startActivity(this, 1, mThirdLoginBean);
        }
    }
}
