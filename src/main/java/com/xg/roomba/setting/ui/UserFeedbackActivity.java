/*
 * Collects a feedback text and a type, keeps the submit button's enabled state and a character
 * counter in step with the text through vm, and closes with a toast after a successful submit.
 * Each edit passes the trimmed text to vm.checkBtnClickable, and the results arrive through the
 * observers registered in initListener.
 */
package com.xg.roomba.setting.ui;

import android.text.Editable;
import android.view.View;

import androidx.lifecycle.Observer;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.velrivik.lib.common.arouter.RouterRuler;
import com.velrivik.lib.common.base.BaseActivity;
import com.velrivik.lib.common.imllistener.CommonTextWatcher;
import com.xg.roomba.setting.R;
import com.xg.roomba.setting.databinding.SettingActivityUserFeedbackBinding;
import com.xg.roomba.setting.viewmodel.UserFeedbackViewModel;

@Route(path = RouterRuler.ROUTER_PATH_USER_FEEDBACK)
public class UserFeedbackActivity extends BaseActivity<UserFeedbackViewModel, SettingActivityUserFeedbackBinding> {

    @Override
    protected int getLayoutId() {
        return R.layout.setting_activity_user_feedback;
    }

    @Override
    protected void initUi() {
        setLeftImage(R.drawable.icon_back);
        setStatusBarBg(R.color.white);
        setTitleBg(R.color.white);
        setTitle("用户反馈");
        // The counter starts at 160 before anything is typed; later values come only from
        // vm.getTextCount.
        mBinding.tvTextCount.setText(String.valueOf(160));
        mBinding.etSuggestion.addTextChangedListener(textWatcher);
    }

    /**
     * Field initializers run when the activity is constructed, so this watcher already exists when
     * initUi attaches it to the input.
     */
    private CommonTextWatcher textWatcher = new CommonTextWatcher() {
        @Override
        public void afterTextChanged(Editable s) {
            super.afterTextChanged(s);
            checkSubmitBtn();
        }
    };


    @Override
    protected void initListener() {
        mBinding.tvSuggestionSubmit.setOnClickListener(this);

        vm.getCanClickSubmitBtn().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean canClick) {
                mBinding.tvSuggestionSubmit.setEnabled(canClick);
            }
        });

        vm.getSubmitResult().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // A false result leaves the screen open with no message, so the user can try
                // again.
                if (aBoolean) {
                    playToast("提交成功");
                    finish();
                }
            }
        });

        vm.getTextCount().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                mBinding.tvTextCount.setText(s);
            }
        });
    }

    @Override
    protected void initData() {

    }

    private void checkSubmitBtn() {
        vm.checkBtnClickable(getSuggestionStr());
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v == mBinding.tvSuggestionSubmit) {

            // The type is 0 when the device option is checked, and 2 for any other choice,
            // including no choice at all.
            int type = mBinding.rgSuggestionType.getCheckedRadioButtonId()
                    == mBinding.rbTypeDevice.getId() ? 0 : 2;
            vm.submit(type, getSuggestionStr());
        }
    }

    /**
     * The text is trimmed, so leading and trailing spaces are neither counted in the button check
     * nor included in the submitted text.
     */
    private String getSuggestionStr() {
        return mBinding.etSuggestion.getText().toString().trim();
    }
}
