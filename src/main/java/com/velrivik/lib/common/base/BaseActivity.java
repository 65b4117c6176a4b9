/*
 * Wraps every screen's own layout in a shared frame that holds a status-bar spacer, a title bar
 * and a center container, binds both with data binding, and links a ViewModel whose loading and
 * toast events drive dialogs and toasts. onCreate fixes the order: register with ActivityManager,
 * set the frame as content, insert the subclass layout, resolve the ViewModel from the first
 * generic argument, size the spacer, then run the subclass hooks initData, initUi and
 * initListener, and finally set up swipe-back. If the app status reads -1 after that, every
 * registered activity is closed and the welcome screen is started. The title width is recomputed
 * after the first layout in onStart, and onDestroy undoes the registration and clears pending
 * work.
 */
package com.velrivik.lib.common.base;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.velrivik.lib.common.BaseApplication;
import com.velrivik.lib.common.R;
import com.velrivik.lib.common.arouter.RouterRuler;
import com.velrivik.lib.common.databinding.ActivityBaseBinding;
import com.velrivik.lib.common.libInterface.IBaseCallback;
import com.velrivik.lib.common.utils.ActivityManager;
import com.velrivik.lib.common.utils.AppStatusManager;
import com.velrivik.lib.common.utils.AppUtils;
import com.velrivik.lib.common.utils.BaseUtil;
import com.velrivik.lib.common.utils.DialogUtil;
import com.velrivik.lib.common.utils.LanguageUtil;
import com.velrivik.lib.common.utils.PermissionsManager;
import com.velrivik.lib.common.utils.SPHelper;
import com.velrivik.lib.common.utils.SingleToast;
import com.velrivik.lib.common.utils.TextViewUtils;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * 描述 : Activity的基类
 */
public abstract class BaseActivity<VM extends BaseViewModel, B extends ViewDataBinding> extends AppCompatActivity
        implements View.OnClickListener, IBaseCallback, PermissionsManager.RequestPermissionCallBack {

    /**
     * Filled by setStatusBar during onCreate and returned by getStatusBarHeight; it reads 0 before
     * that.
     */
    private int statusBarHeight;
    /**
     * Bound to the looper of the thread that constructs the activity; onDestroy removes all of its
     * pending callbacks and messages.
     */
    protected Handler mHandler = new Handler();
    /**
     * Stays null when initVM cannot read a generic argument from the direct superclass.
     */
    protected VM vm;
    protected B mBinding;
    protected ActivityBaseBinding mBaseBinding;

    protected PermissionsManager permissionsManager;

    /**
     * Set to true only in onDestroy, so callers can check isExit() before touching views from
     * delayed work.
     */
    private boolean isExit;

    /**
     * Must return a positive layout id, or setCenterView throws during onCreate.
     */
    protected abstract int getLayoutId();

    /**
     * The three hooks run in the order initData, initUi, initListener, after mBinding, vm and the
     * status bar are ready.
     */
    protected abstract void initData();

    protected abstract void initListener();

    protected abstract void initUi();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers before anything else so that closeAllActivity below also closes this activity.
        ActivityManager.getManager().addActivity(this);
        // The shared frame becomes the content view; every later step reads views through
        // mBaseBinding.
        mBaseBinding = DataBindingUtil.setContentView(this, R.layout.activity_base);
        permissionsManager = new PermissionsManager(this);
        // Must run before the subclass hooks, which rely on mBinding.
        setCenterView();
        initVM();
        setStatusBar();

        initData();

        initUi();
        initListener();

        initFlingBack();

        // 应用状态异常时关闭所有页面并重新进入欢迎页
        if (AppStatusManager.getInstance().getAppStatus()==-1){
            // This check runs after the subclass hooks, so their initialization has already
            // happened before the activity is closed.
            ActivityManager.getManager().closeAllActivity();
            RouterRuler.init(BaseApplication.getApp(),false);
            RouterRuler.getInstance().startWelcomeActivity(this);
        }
    }

    /**
     * 修改当前应用语言
     *
     * @param context
     */
    @Override
    protected void attachBaseContext(Context context) {
        // Wraps the context with the saved language before any resources are resolved, so strings
        // from getString follow that language.
        super.attachBaseContext(LanguageUtil.attachBaseContext(context, SPHelper.getLanguage()));
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Posting waits until the title views have been laid out; before layout getWidth returns 0
        // and the computed title would take nearly the whole screen.
        mBaseBinding.tvTitle.post(new Runnable() {
            @Override
            public void run() {
                updateTitleWid();
            }
        });
    }

    /**
     * Reserves the wider side twice so the title stays centered. Example: screen 1080 px, left 120
     * px, right 90 + 60 = 150 px, so wid = 150; with dp8 = 24 px the title gets 1080 - 300 - 96 =
     * 684 px.
     */
    private void updateTitleWid() {
        //计算最大width
        int wid;
        int lWid = mBaseBinding.tvLeft.getWidth();
        int rWid = mBaseBinding.tvRight1.getWidth() + mBaseBinding.tvRight2.getWidth();
        wid = lWid < rWid ? rWid : lWid;
        //计算剩余width
        int titleWid = (int) (AppUtils.getWindowMetrics(this).widthPixels - wid * 2 - getResources().getDimension(R.dimen.dp8) * 4);
        //设置title
        ViewGroup.LayoutParams lp = mBaseBinding.tvTitle.getLayoutParams();
        lp.width = titleWid;
        mBaseBinding.tvTitle.setLayoutParams(lp);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        isExit = true;
        BaseUtil.hideKeyboard(this);
        DialogUtil.dismissDialog();
        mHandler.removeCallbacksAndMessages(null);
        ActivityManager.getManager().removeActivity(this);
    }

    /**
     * 统一的ViewModel初始化，多次重复调用仍get到的是同一个
     * 之后反射调用基类获取当前类Class对象，并监听ViewModel中的状态事件
     */
    private void initVM() {
        // When the subclass extends BaseActivity without type arguments this is a plain Class and
        // no ViewModel is created; only the direct superclass is inspected, so index 0 is VM.
        Type superType = getClass().getGenericSuperclass();
        if (!(superType instanceof Class)) {
            //获取泛型 VM
            Class<VM> VMClass = (Class<VM>) ((ParameterizedType) superType).getActualTypeArguments()[0];
            //创建 ViewModel 实例
            vm = new ViewModelProvider(this).get(VMClass);
            //监听加载Loading
            vm.getLoadingShow().observe(this, new Observer<Boolean>() {
                @Override
                public void onChanged(Boolean show) {
                    // A null value counts as false and dismisses the dialog; the activity uses the
                    // cancelable loading dialog.
                    if (show != null && show) {
                        showLoadingCancelable();
                    } else {
                        dismissLoading();
                    }
                }
            });
            //监听Toast提示
            vm.getToastShow().observe(this, new Observer<String>() {
                @Override
                public void onChanged(String s) {
                    playToast(s);
                }
            });
            vm.getToastShowRes().observe(this, new Observer<Integer>() {
                @Override
                public void onChanged(Integer res) {
                    // The value is treated as a string resource id and resolved with this
                    // activity's language-wrapped resources.
                    playToast(getString(res));
                }
            });
        }
    }

    private void setCenterView() {
        int layoutId = getLayoutId();
        // Zero or negative ids are rejected with a message taken from resources.
        if (layoutId <= 0) {
            throw new IllegalArgumentException(getString(R.string.none_layout));
        }
        // Inflated without a parent, so the layout's own root params are ignored and replaced by
        // MATCH_PARENT below.
        View view = getLayoutInflater().inflate(layoutId, null);
        FrameLayout.LayoutParams lpParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        mBaseBinding.layoutCenter.addView(view, lpParams);
        // Attaches a binding to the view already inflated and added to layoutCenter.
        mBinding = DataBindingUtil.bind(view);
    }

    protected GestureDetector mGestureDetector;
    private boolean enableFlingBack = true;

    private void initFlingBack() {
        mGestureDetector = new GestureDetector(this, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // If either event is missing, the fling is consumed without any navigation.
                if (e1 != null && e2 != null) {
                    // Only flings with a vertical speed of at least 100 px per second are examined
                    // further; slower ones are consumed here.
                    if (Math.abs(velocityY) < 100) {
                        return true;
                    }
                    // A rightward drag over 150 px goes back. Example: down at x 40, up at x 260
                    // gives 220 > 150, so onBackPressed runs.
                    float x = e2.getRawX() - e1.getRawX();
                    if (x > 150) {
                        onBackPressed();
                        return true;
                    }
                    // A leftward drag over 150 px is consumed without action; shorter drags fall
                    // through to the default handler.
                    float x1 = e1.getRawX() - e2.getRawX();
                    if (x1 > 150) {
                        return true;
                    }
                } else {
                    return true;
                }
                return super.onFling(e1, e2, velocityX, velocityY);
            }
        });

    }

    public boolean isExit() {
        return isExit;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // While enabled, the detector's result is returned and the default activity touch handling
        // is skipped.
        if (enableFlingBack) {
            return mGestureDetector.onTouchEvent(event);
        }
        return super.onTouchEvent(event);
    }

    public boolean isEnableFlingBack() {
        return enableFlingBack;
    }

    public void setEnableFlingBack(boolean enableFlingBack) {
        this.enableFlingBack = enableFlingBack;
    }

    public void showTitleDivider() {
        mBaseBinding.vTitleBarDivider.setVisibility(View.VISIBLE);
    }

    public void onLeftClick(View v) {
        onBackPressed();
    }

    @Override
    public void setSubTitle(String text) {
        mBaseBinding.tvSubTitle.setText(text);
    }

    public void setSubTitle(int text) {
        mBaseBinding.tvSubTitle.setText(text);
    }

    @Override
    public void setTitle(int resId) {
        mBaseBinding.tvTitle.setText(resId);
    }

    @Override
    public void setTitle(CharSequence title) {
        mBaseBinding.tvTitle.setText(title);
    }

    @Override
    public void setTitleTextColor(int color) {
        mBaseBinding.tvTitle.setTextColor(color);
    }

    @Override
    public void setLeftText(String text) {
        mBaseBinding.tvLeft.setText(text);
    }

    @Override
    public void setLeftImage(String text, int imgRes) {
        setLeftText(text);
        setLeftImage(imgRes);
    }

    @Override
    public void setLeftImage(int imgRes) {
        // The icon goes in the left drawable slot of tvLeft, while both right buttons use the
        // right slot.
        TextViewUtils.setTextViewDrawable(this, mBaseBinding.tvLeft, imgRes, 0, 0, 0);
    }

    @Override
    public void setLeftTextColor(int color) {
        mBaseBinding.tvLeft.setTextColor(color);
    }

    @Override
    public void setRight1TextColor(int color) {
        mBaseBinding.tvRight1.setTextColor(color);
    }

    @Override
    public void setRight1Text(String text) {
        mBaseBinding.tvRight1.setText(text);
    }

    @Override
    public void setRight1Image(String text, int imgRes) {
        setRight1Image(imgRes);
        setRight1Text(text);
    }

    @Override
    public void setRight1Image(int imgRes) {
        TextViewUtils.setTextViewDrawable(this, mBaseBinding.tvRight1, 0, 0, imgRes, 0);
    }

    @Override
    public void setRight2Text(String text) {
        mBaseBinding.tvRight2.setText(text);
    }

    @Override
    public void setRight2TextColor(int color) {
        mBaseBinding.tvRight2.setTextColor(color);
    }

    @Override
    public void setRight2Image(int imgRes) {
        TextViewUtils.setTextViewDrawable(this, mBaseBinding.tvRight2, 0, 0, imgRes, 0);
    }

    @Override
    public void setRight2Image(String text, int imgRes) {
        setRight2Image(imgRes);
        setRight2Text(text);
    }

    @Override
    public void setBaseBg(int res) {
        mBaseBinding.layoutBase.setBackgroundResource(res);
    }

    @Override
    public void setCenterBg(int res) {
        mBaseBinding.layoutCenter.setBackgroundResource(res);
    }

    @Override
    public void setTitleBg(int res) {
        mBaseBinding.toolbar.setBackgroundResource(res);
    }

    public void setToolbarShow(boolean show) {
        if (show) {
            mBaseBinding.toolbar.setVisibility(View.VISIBLE);
        } else {
            // GONE removes the toolbar from layout, so the center container takes its space.
            mBaseBinding.toolbar.setVisibility(View.GONE);
        }
    }

    public void setSubTitleShow(boolean show) {
        if (show) {
            mBaseBinding.tvSubTitle.setVisibility(View.VISIBLE);
        } else {
            mBaseBinding.tvSubTitle.setVisibility(View.GONE);
        }
    }

    public void playToast(String s) {
        // Uses the application context so the toast does not hold on to this activity.
        SingleToast.show(getApplicationContext(),s);
    }

    public void playToast(int s) {
        SingleToast.show(getApplicationContext(),getString(s));
    }

    public void showLoading() {
        DialogUtil.showLoading(BaseActivity.this, "");
    }

    public void showLoadingCancelable() {
        DialogUtil.showLoading(BaseActivity.this, "", true);
    }

    public void dismissLoading() {
        DialogUtil.dismissDialog();
    }

    @Override
    public void onClick(View v) {
        // Only the left title button is handled here, and it behaves like the back key.
        if (v == mBaseBinding.tvLeft) {
            onBackPressed();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (permissionsManager != null) {
            // Forwards results to the manager built in onCreate with this activity.
            permissionsManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    protected void hintViewTop() {
        ViewGroup.LayoutParams lp = mBaseBinding.viewTop.getLayoutParams();
        // A zero-height spacer lets content start directly under the translucent status bar.
        lp.height = 0;
        mBaseBinding.viewTop.setLayoutParams(lp);
    }

    protected void setStatusBarBg(int res) {
        mBaseBinding.viewTop.setBackgroundResource(res);
    }

    private void setStatusBar() {
        setStatusBarBg(R.color.transparency);
        int statusHeight = BaseUtil.getStatusHeight(this);
        // The cast requires the spacer's parent in activity_base to be a LinearLayout.
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) mBaseBinding.viewTop.getLayoutParams();
        lp.height = statusHeight;
        statusBarHeight = statusHeight;
        mBaseBinding.viewTop.setLayoutParams(lp);
        // The translucent flag lets the window draw behind the status bar; the spacer sized above
        // keeps the title bar below it.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
    }

    public int getStatusBarHeight() {
        return statusBarHeight;
    }

    /**
     * Empty defaults so subclasses override only the callbacks they need.
     */
    @Override
    public void onPermissionsSuccess(int requestCode) {
    }

    @Override
    public void onPermissionsFailure(int requestCode) {
    }

}
