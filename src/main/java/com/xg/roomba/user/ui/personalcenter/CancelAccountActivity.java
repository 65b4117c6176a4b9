/*
 * Runs the account cancellation screen: a countdown on the button, then a password dialog, then
 * the cancellation request. initData registers with EventBus and starts a timer that updates the
 * button label once a second. onDestroy cancels the timer and unregisters. A confirmed password
 * goes to vm.cancelAccount, and a true result closes every activity and opens the login screen.
 */
package com.xg.roomba.user.ui.personalcenter;

import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.Observer;

import com.velrivik.lib.common.arouter.RouterRuler;
import com.velrivik.lib.common.base.BaseActivity;
import com.velrivik.lib.common.utils.ActivityManager;
import com.xg.roomba.cloud.entity.XgEvent;
import com.xg.roomba.user.R;
import com.xg.roomba.user.databinding.CancleAccountActivityBinding;
import com.xg.roomba.user.ui.dialog.CheckPwdDialog;
import com.xg.roomba.user.viewmodel.personalcenter.ActivityForAccountManagerViewModel;

import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CancelAccountActivity extends BaseActivity<ActivityForAccountManagerViewModel, CancleAccountActivityBinding> {

    private CheckPwdDialog checkPwd;
    /**
     * Number of seconds counted down before the button switches to its final label.
     */
    private int count = 6;
    private Timer timer;

    @Override
    protected int getLayoutId() {
        return R.layout.cancle_account_activity;
    }

    @Override
    protected void initData() {
        EventBus.getDefault().register(this);
        timer = new Timer();
        // The first tick runs after 100 ms and then repeats every 1000 ms on the timer's
        // background thread.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // View changes must happen on the main thread, so each tick posts its label update
                // there.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // When count reaches zero or below, the label loses its number, the button
                        // is enabled, and the timer stops.
                        if (count <= 0) {
                            mBinding.tvCancelAccount.setText("同意并注销");
                            mBinding.tvCancelAccount.setEnabled(true);
                            timer.cancel();
                        }else {
                            mBinding.tvCancelAccount.setText("同意并注销("+count+")");
                        }
                    }
                });

                // The decrement runs on the timer thread right after the update is posted. It does
                // not wait for the posted runnable to read count.
                count--;
            }
        }, 100, 1000);
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void initUi() {
        setLeftImage(R.drawable.icon_back);
        setStatusBarBg(R.color.white);
        setTitleBg(R.color.white);
        setTitle(R.string.user_log_out);

        // The dialog is created once and reused for every tap on the cancel button.
        checkPwd = new CheckPwdDialog(this);
        checkPwd.setSureClickListener(new CheckPwdDialog.onSureClickListener() {
            @Override
            public void onConfirm(String password) {
                //调用注销方法
                if (TextUtils.isEmpty(password) || password.length() < 6) {
                    // An empty password or one shorter than six characters is rejected with a
                    // toast, and the dialog stays open for another try.
                    playToast(getString(R.string.user_password_error));
                    return;
                } else {
                    // The dialog is closed before the request starts, so a failed cancellation
                    // needs another tap on the button to retry.
                    checkPwd.dismiss();
                    vm.cancelAccount(password);
                }
            }
        });
    }

    @Override
    protected void initListener() {
        mBinding.tvCancelAccount.setOnClickListener(this);
        vm.getCancelAccountResult().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (aBoolean) {
                    // All activities are closed first, so the login screen opens on an empty back
                    // stack.
                    ActivityManager.getManager().closeAllActivity();
                    RouterRuler.getInstance().startLoginActivity(CancelAccountActivity.this, null);
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The timer is also cancelled here in case the screen closes before the countdown
        // finishes.
        if (timer != null) {
            timer.cancel();
        }
        // Pairs with the registration in initData.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        if (view == mBinding.tvCancelAccount) {
            checkPwd.show();
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updataUserInfo(XgEvent xgEvent) {

    }
}
