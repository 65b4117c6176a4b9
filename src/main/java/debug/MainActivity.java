/*
 * Fills BaseActivity's hooks: a layout id, data setup that starts the application's cloud
 * initialization, full-screen UI setup, and a listener step that schedules the move to the login
 * page.
 */
package debug;

import android.content.Intent;
import android.os.Handler;

import com.velrivik.lib.common.BaseApplication;
import com.velrivik.lib.common.base.BaseActivity;
import com.velrivik.lib.common.base.BaseViewModel;
import com.velrivik.lib.common.utils.AppUtils;
import com.xg.roomba.user.R;
import com.xg.roomba.user.databinding.ActivityForUserMainBinding;
import com.xg.roomba.user.ui.loginregister.ActivityForLogin;

/**
 * 调试入口页面，延时后跳转到登录页
 */
public class MainActivity extends BaseActivity<BaseViewModel, ActivityForUserMainBinding> {

    @Override
    protected void initData() {
        BaseApplication.getApp().initCloud();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_for_user_main;
    }

    @Override
    protected void initUi() {
        hintViewTop();
        setToolbarShow(false);
        AppUtils.hideBottomUIMenu(this);
    }

    @Override
    protected void initListener() {
        // A Handler built without arguments uses the current thread's looper, and nothing here
        // cancels the callback, so it runs after 2000 ms.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent msgIntent = new Intent(MainActivity.this, ActivityForLogin.class);
                startActivity(msgIntent);
                // Finishing removes this page from the back stack, so Back from login does not
                // return here.
                finish();
            }
        }, 2000);
    }
}
