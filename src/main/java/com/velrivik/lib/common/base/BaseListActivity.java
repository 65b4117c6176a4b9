/*
 * Base activity for paged list screens: it sets a shared frame with a title bar and a status-bar
 * spacer, puts a list layout in its center, finds the subclass's ViewModel from its generic type
 * argument, and connects the ViewModel's list, loading, toast and failure streams to an
 * XRecyclerView. onCreate sets the order, and initListener reads vm, so it needs initVM to have
 * found a type argument. Pull-to-refresh resets pageIndex to 1 and load-more raises it. The list
 * observer replaces listData on page 1 and appends on later pages, and the failure observer steps
 * pageIndex back.
 */
package com.velrivik.lib.common.base;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velrivik.lib.common.R;
import com.velrivik.lib.common.databinding.ActivityBaseBinding;
import com.velrivik.lib.common.databinding.CommonListLayoutBinding;
import com.velrivik.lib.common.libInterface.IBaseCallback;
import com.velrivik.lib.common.utils.ActivityManager;
import com.velrivik.lib.common.utils.AppUtils;
import com.velrivik.lib.common.utils.BaseUtil;
import com.velrivik.lib.common.utils.DialogUtil;
import com.velrivik.lib.common.utils.LanguageUtil;
import com.velrivik.lib.common.utils.PermissionsManager;
import com.velrivik.lib.common.utils.SPHelper;
import com.velrivik.lib.common.utils.SingleToast;
import com.velrivik.lib.common.utils.TextViewUtils;
import com.xb.viewlib.xrecycler.XRecyclerView;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * VM is read from the first type argument of the direct superclass, and D is the item type held in
 * listData. Subclasses supply the adapter and the first load.
 */
public abstract class BaseListActivity<VM extends BaseListViewModel, D> extends AppCompatActivity implements View
        .OnClickListener, IBaseCallback, PermissionsManager.RequestPermissionCallBack {
    /**
     * When true, onTouchEvent hands touches to the fling detector, so a rightward swipe finishes
     * the screen.
     */
    private boolean enableFlingBack = true;
    protected VM vm;
    protected CommonListLayoutBinding mBinding;
    public View emptyView;
    /**
     * Any callbacks posted here are dropped in onDestroy, so they cannot run on a destroyed
     * activity.
     */
    protected Handler mHandler = new Handler();
    protected BaseRvAdapter listAdapter;
    /**
     * Pages build up here. It is cleared only when a result arrives while pageIndex is 1 or less.
     */
    protected List<D> listData = new ArrayList<>();
    /**
     * Only read in initUi. initData runs before initUi, so setLayoutManager, setCanRefresh and
     * setCanLoadMore take effect when called from initData or xrvListOtherSet.
     */
    private RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);

    /**
     * One-based page number. It is changed by the loading listener and stepped back on failure.
     */
    protected int pageIndex = 1;
    private boolean canRefresh = true;
    private boolean canLoadMore = true;
    private boolean isExit;
    private GestureDetector mGestureDetector;
    /**
     * Kept in a field because it is registered with observeForever, which has no lifecycle, so
     * onDestroy must remove this same instance.
     */
    private Observer<String> toastObserver;

    private PermissionsManager permissionsManager;
    protected ActivityBaseBinding mBaseBinding;

    private int statusBarHeight;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered with the activity stack here and removed in onDestroy.
        ActivityManager.getManager().addActivity(this);
        mBaseBinding = DataBindingUtil.setContentView(this, R.layout.activity_base);
        permissionsManager = new PermissionsManager(this);
        // Must run first: it creates mBinding, which initUi and initListener use.
        setCenterView();
        initVM();
        setStatusBar();
        // initData runs before the adapter and listeners are set up.
        initData();
        initUi();
        initListener();
        initFlingBack();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        isExit = true;
        BaseUtil.hideKeyboard(this);
        // A null token removes every pending callback and message, whatever posted it.
        mHandler.removeCallbacksAndMessages(null);
        if (vm != null) {
            // The toast observer would otherwise outlive the activity, because observeForever is
            // not tied to the lifecycle.
            vm.getToastShow().removeObserver(toastObserver);
        }
        ActivityManager.getManager().removeActivity(this);
    }

    // Resolves the ViewModel class from the first generic type argument of the subclass.
    private void initVM() {
        Type type = getClass().getGenericSuperclass();
        // For example, `class A extends BaseListActivity<MyVM, Item>` gets a ParameterizedType,
        // and types[0] is MyVM. A subclass of a non-generic A gets A.class instead, so vm stays
        // null and initListener would then fail on it.
        if (type instanceof Class) {
            return;
        }
        Class<VM> modelClass;
        Type[] types = ((ParameterizedType) type).getActualTypeArguments();
        modelClass = (Class<VM>) types[0];
        // The provider is scoped to this activity, so a configuration change gets the same
        // ViewModel back.
        vm = new ViewModelProvider(this).get(modelClass);
        vm.getLoadingShow().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean integer) {
                // A null value is treated as false and dismisses the dialog.
                if (integer != null && integer) {
                    showLoading();
                } else {
                    dismissLoading();
                }
            }
        });
        toastObserver = new Observer<String>() {
            @Override
            public void onChanged(String string) {
                playToast(string);
            }
        };
        vm.getToastShow().observeForever(toastObserver);
    }

    protected abstract void initData();

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the context with the stored language before any resources are loaded.
        super.attachBaseContext(LanguageUtil.attachBaseContext(newBase, SPHelper.getLanguage()));
    }

    private void setCenterView() {
        // Inflated with no parent, so the layout params are given explicitly when the view is
        // added.
        View center = getLayoutInflater().inflate(R.layout.common_list_layout, null);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mBaseBinding.layoutCenter.addView(center,params);
        mBinding = DataBindingUtil.bind(center);

    }

    private void initFlingBack() {
        mGestureDetector = new GestureDetector(this, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // A fling can arrive without a down event. It is consumed with no action.
                if (e1 == null || e2 == null) {
                    return true;
                }
                // Flings with a vertical speed under 100 px/s are consumed and ignored. So a right
                // swipe of 200 px with velocityY 50 does not go back.
                if (Math.abs(velocityY) < 100) {
                    return true;
                }
                // A rightward move of more than 150 px goes back, and a leftward one of more than
                // 150 px is only consumed. Moves of 150 px or less fall through to the default
                // handler.
                if (e2.getRawX() - e1.getRawX() > 150) {
                    onBackPressed();
                    return true;
                } else if (e1.getRawX() - e2.getRawX() > 150) {
                    return true;
                }
                return super.onFling(e1, e2, velocityX, velocityY);
            }
        });
    }

    public boolean isExit() {
        return isExit;
    }

    protected void initUi() {
        listAdapter = getListAdapter();
        // With a null adapter, none of the list setup runs, and refresh and load-more stay at the
        // widget's defaults.
        if (listAdapter != null) {
            mBinding.xrvListContentContainer.setLayoutManager(layoutManager);
            mBinding.xrvListContentContainer.setAdapter(listAdapter);
            mBinding.xrvListContentContainer.setEmptyView(mBinding.flEmptyLayout);
            // Runs before the refresh and load-more flags are applied, so changes to canRefresh or
            // canLoadMore made in this hook still apply.
            xrvListOtherSet();
            mBinding.xrvListContentContainer.setPullRefreshEnabled(canRefresh);
            mBinding.xrvListContentContainer.setLoadingMoreEnabled(canLoadMore);
        }
    }

    /**
     * Empty hook for subclasses to set up the XRecyclerView further.
     */
    public void xrvListOtherSet() {

    }

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    public void setCanRefresh(boolean canRefresh) {
        this.canRefresh = canRefresh;
    }

    public void setCanLoadMore(boolean canLoadMore) {
        this.canLoadMore = canLoadMore;
    }

    /**
     * Replaces any earlier header rather than stacking headers.
     */
    public void addContentHeader(View headerView) {
        mBinding.flContentHeader.removeAllViews();
        mBinding.flContentHeader.addView(headerView,new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        mBinding.flContentHeader.setVisibility(View.VISIBLE);
    }

    public void addContentFooter(View footerView) {
        mBinding.flContentFooter.removeAllViews();
        mBinding.flContentFooter.addView(footerView,new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        mBinding.flContentFooter.setVisibility(View.VISIBLE);
    }

    public void addEmptyView(int resId) {
        View view = getLayoutInflater().inflate(resId, null);
        addEmptyView(view);
    }

    /**
     * Keeps the view in emptyView and shows the container that initUi passed to setEmptyView.
     */
    public void addEmptyView(View view) {
        mBinding.flEmptyLayout.removeAllViews();
        this.emptyView = view;
        mBinding.flEmptyLayout.addView(view,new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mBinding.flEmptyLayout.setVisibility(View.VISIBLE);
    }

    protected void initListener() {
        vm.getListData().observe(this, new Observer<List<D>>() {
            @Override
            public void onChanged(List<D> ds) {
                int totalSize = vm.getTotal();
                // For example, with total 8 and page size 10, everything fits on one page, so
                // load-more is turned off whatever canLoadMore says.
                if (totalSize <= vm.getPageSize()) {
                    mBinding.xrvListContentContainer.setLoadingMoreEnabled(false);
                } else {
                    mBinding.xrvListContentContainer.setLoadingMoreEnabled(canLoadMore);
                }
                // The first page or a refresh replaces the list. Later pages are appended.
                if (pageIndex <= 1) {
                    listData.clear();
                }
                // A null result counts as an empty page, so the indicator still stops below.
                if (ds == null) {
                    ds = new ArrayList<>();
                }
                listData.addAll(ds);
                if (listAdapter != null) {
                    listAdapter.notifyDataSetChanged();
                }
                mBinding.xrvListContentContainer.refreshComplete();
                // For example, with total 25 and pages of 10, 10 and 5, listData reaches 25 and
                // the footer switches to no-more. An empty page before that total leaves this
                // unset.
                if (listData.size() >= totalSize) {
                    mBinding.xrvListContentContainer.setNoMore(true);
                }
            }
        });
        vm.getLoadDefeat().observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                // Stops the refresh or load indicator and steps back a failed page; the list is
                // left as it was.
                if (o instanceof Boolean && (boolean) o) {
                    // For example, if load-more moves to page 3 and fails, pageIndex goes back to
                    // 2, so the next load-more asks for page 3 again. Page 1 is never stepped
                    // below 1.
                    if (pageIndex > 1) {
                        pageIndex--;
                    }
                    mBinding.xrvListContentContainer.refreshComplete();
                }
            }
        });
        mBinding.xrvListContentContainer.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Sets the page to 1 so the list observer clears the old items when the result
                // arrives.
                pageIndex = 1;
                vm.loadListData(pageIndex);
            }

            @Override
            public void onLoadMore() {
                // Raised before the request, so a failure has to undo it through the loadDefeat
                // observer.
                pageIndex++;
                vm.loadListData(pageIndex);
            }
        });
        if (listAdapter != null) {
            // Read after initUi has configured the XRecyclerView.
            listAdapter.setHeaderCount(mBinding.xrvListContentContainer.getHeaderCount());
        }
    }

    public void refreshList() {
        mBinding.xrvListContentContainer.refresh();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (enableFlingBack) {
            // When fling-back is on, the detector's result replaces the default handling. Only
            // touches that no child view consumed reach this method.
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

    public abstract BaseRvAdapter getListAdapter();

    public void showTitleDivider() {
        mBaseBinding.vTitleBarDivider.setVisibility(View.VISIBLE);
    }

    public void showAddShare(String text) {
        mBinding.textAddShare.setText(text);
        mBinding.textAddShare.setVisibility(View.VISIBLE);
    }

    public void onLeftClick(View view) {
        onBackPressed();
    }

    public void onRightClick(View view) {

    }

    @Override
    public void setSubTitle(String title) {
        mBaseBinding.tvSubTitle.setText(title);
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
    public void setLeftText(String text) {
        mBaseBinding.tvLeft.setText(text);
    }

    @Override
    public void setLeftImage(String text, int resId) {
        setLeftText(text);
        setLeftImage(resId);
    }

    @Override
    public void setLeftImage(int resId) {
        TextViewUtils.setTextViewDrawable(this, mBaseBinding.tvLeft, resId, 0, 0, 0);
    }

    @Override
    public void setLeftTextColor(int resId) {
        mBaseBinding.tvLeft.setTextColor(resId);
    }

    @Override
    public void setRight1TextColor(int resId) {
        mBaseBinding.tvRight1.setTextColor(resId);
    }

    @Override
    public void setRight1Text(String text) {
        mBaseBinding.tvRight1.setText(text);
    }

    @Override
    public void setRight1Image(String text, int resId) {
        setRight1Image(resId);
        setRight1Text(text);
    }

    @Override
    public void setRight1Image(int resId) {
        TextViewUtils.setTextViewDrawable(this, mBaseBinding.tvRight1, 0, 0, resId, 0);
    }

    @Override
    public void setRight2Text(String text) {
        mBaseBinding.tvRight2.setText(text);
    }

    @Override
    public void setRight2TextColor(int resId) {
        mBaseBinding.tvRight2.setTextColor(resId);
    }

    @Override
    public void setRight2Image(int resId) {
        TextViewUtils.setTextViewDrawable(this, mBaseBinding.tvRight2, 0, 0, resId, 0);
    }

    @Override
    public void setRight2Image(String text, int resId) {
        setRight2Image(resId);
        setRight2Text(text);
    }

    /**
     * Makes the title width equal to the screen width minus twice the wider side plus four dp8
     * gaps, so the title stays centered. For example, on a 1080 px screen with a left width of
     * 100, right widths of 60 + 80 = 140 and dp8 = 24 px, the title gets 1080 − 280 − 96 = 704 px.
     */
    private void updateTitleWid() {
        int left = mBaseBinding.tvLeft.getWidth();
        int right = mBaseBinding.tvRight1.getWidth()+mBaseBinding.tvRight2.getWidth();
        int max = left < right ? right : left;
        float dp8 = getResources().getDimension(R.dimen.dp8);
        float titleWidth = AppUtils.getWindowMetrics(this).widthPixels - max * 2 - dp8 * 4;
        ViewGroup.LayoutParams layoutParams = mBaseBinding.tvTitle.getLayoutParams();
        layoutParams.width = (int) titleWidth;
        mBaseBinding.tvTitle.setLayoutParams(layoutParams);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Posted so that it runs after layout, when the side views have real widths instead of 0.
        mBaseBinding.tvTitle.post(new Runnable() {
            @Override
            public void run() {
                updateTitleWid();
            }
        });
    }

    @Override
    public void setBaseBg(int resId) {
        mBaseBinding.layoutBase.setBackgroundResource(resId);
    }

    @Override
    public void setCenterBg(int resId) {
        mBaseBinding.layoutCenter.setBackgroundResource(resId);
    }

    @Override
    public void setTitleBg(int resId) {
        mBaseBinding.toolbar.setBackgroundResource(resId);
    }

    public void setToolbarShow(boolean b) {
        if (b) {
            mBaseBinding.toolbar.setVisibility(View.VISIBLE);
        } else {
            mBaseBinding.toolbar.setVisibility(View.GONE);
        }
    }

    public void setSubTitleShow(boolean b) {
        if (b) {
            mBaseBinding.tvSubTitle.setVisibility(View.VISIBLE);
        } else {
            mBaseBinding.tvSubTitle.setVisibility(View.GONE);
        }
    }

    @Override
    public void setTitleTextColor(int resId) {
        mBaseBinding.tvTitle.setTextColor(resId);
    }

    public void playToast(String msg) {
        SingleToast.show(getApplicationContext(), msg);
    }

    public void playToast(int msgRes) {
        SingleToast.show(getApplicationContext(), getString(msgRes));
    }

    public void showLoading() {
        // Shows the shared dialog with an empty message. dismissLoading closes it through the same
        // utility.
        DialogUtil.showLoading(this, "");
    }

    public void showLoadingCancelable() {
        DialogUtil.showLoading(this, "", true);
    }

    public void dismissLoading() {
        DialogUtil.dismissDialog();
    }

    @Override
    public void onClick(View v) {
        // Only the left title view is handled here. Subclasses that override this need to keep the
        // back action for it.
        if (v == mBaseBinding.tvLeft) {
            onBackPressed();
        }
    }

    @Override
    public void onPermissionsFailure(int requestCode) {

    }

    @Override
    public void onPermissionsSuccess(int requestCode) {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (permissionsManager != null) {
            // Forwards the result so that PermissionsManager can call onPermissionsSuccess or
            // onPermissionsFailure on this activity.
            permissionsManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * Collapses the status-bar spacer to zero height, so the title bar sits under the translucent
     * status bar.
     */
    protected void hintViewTop() {
        ViewGroup.LayoutParams layoutParams = mBaseBinding.viewTop.getLayoutParams();
        layoutParams.height = 0;
        mBaseBinding.viewTop.setLayoutParams(layoutParams);
    }

    protected void setStatusBarBg(int res) {
        mBaseBinding.viewTop.setBackgroundResource(res);
    }

    private void setStatusBar() {
        setStatusBarBg(R.color.transparency);
        int height = BaseUtil.getStatusHeight(this);
        // Cast assumes viewTop's parent is a LinearLayout.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mBaseBinding.viewTop.getLayoutParams();
        layoutParams.height = height;
        statusBarHeight = height;
        mBaseBinding.viewTop.setLayoutParams(layoutParams);
        Window window = getWindow();
        // A translucent status bar lets content draw beneath it, which is why viewTop is sized to
        // the status-bar height to push the title bar down.
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
    }

    /**
     * Returns 0 until setStatusBar has run in onCreate.
     */
    public int getStatusBarHeight() {
        return statusBarHeight;
    }
}
