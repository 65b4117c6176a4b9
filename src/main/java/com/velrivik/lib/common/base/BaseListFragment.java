/*
 * Shows a paged list from a ViewModel inside a shared layout that has a title bar, a header, a
 * footer and an empty area. onCreate builds the ViewModel from the subclass's first type argument
 * and links its loading and toast signals. onViewCreated then runs initData, initUi and
 * initListener in that order, so layout manager and refresh or load-more flags set in initData are
 * in place when initUi applies them. Refresh and load-more gestures move pageIndex and ask the
 * ViewModel for that page. Its list LiveData replaces or appends rows and its failure LiveData
 * steps the page back.
 */
package com.velrivik.lib.common.base;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velrivik.lib.common.R;
import com.velrivik.lib.common.databinding.CommonListLayoutBinding;
import com.velrivik.lib.common.utils.DialogUtil;
import com.velrivik.lib.common.utils.PermissionsManager;
import com.velrivik.lib.common.utils.SingleToast;
import com.velrivik.lib.common.utils.TextViewUtils;
import com.xb.viewlib.xrecycler.XRecyclerView;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * VM must be the first type argument of the direct subclass, because initVM reads it by
 * reflection; D is the row type held in listData.
 */
public abstract class BaseListFragment<VM extends BaseListViewModel, D> extends Fragment implements PermissionsManager.RequestPermissionCallBack, View.OnClickListener {

    protected VM vm;
    protected CommonListLayoutBinding mBinding;

    protected View emptyView;

    protected BaseActivity mActivity;

    /**
     * Written by start, stop, resume, pause, user-visible-hint and hidden-changed callbacks, so it
     * holds whichever of them ran last.
     */
    private boolean isVisibleToUser;

    /**
     * Page 1 replaces its contents and later pages append to it. notifyDataSetChanged only shows
     * these rows if the adapter's own list is this same object, for example passed through
     * BaseRvAdapter's list constructor.
     */
    protected List<D> listData = new ArrayList<>();

    protected BaseRvAdapter listAdapter;

    private PermissionsManager permissionsManager;

    private Observer<String> toastObserver;

    /**
     * Used by initUi only, so a manager passed to setLayoutManager after initUi has run is never
     * attached.
     */
    private RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getContext());

    /**
     * The 1-based page last requested. Refresh sets it to 1, load-more adds 1, and a failed load
     * of a later page subtracts 1.
     */
    protected int pageIndex = 1;

    /**
     * Runs once from onViewCreated. If getListAdapter returns null, the list gets no layout
     * manager, adapter, empty view or refresh and load-more flags.
     */
    protected void initUi() {
        listAdapter = getListAdapter();
        if (listAdapter != null) {
            mBinding.xrvListContentContainer.setLayoutManager(layoutManager);
            mBinding.xrvListContentContainer.setAdapter(listAdapter);
            mBinding.xrvListContentContainer.setEmptyView(mBinding.flEmptyLayout);
            // Called before the refresh and load-more flags are applied, so a subclass override
            // that sets those flags on the view is overwritten by canRefresh and canLoadMore.
            xrvListOtherSet();
            mBinding.xrvListContentContainer.setPullRefreshEnabled(canRefresh);
            mBinding.xrvListContentContainer.setLoadingMoreEnabled(canLoadMore);
        }
    }

    public void xrvListOtherSet() {

    }

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    /**
     * Read by initUi only, so setCanRefresh works only when called before initUi, e.g. in
     * initData.
     */
    private boolean canRefresh = true;

    public void setCanRefresh(boolean canRefresh) {
        this.canRefresh = canRefresh;
    }

    /**
     * Besides initUi, each full page re-enables load more through this flag, so setting it false
     * keeps load more off.
     */
    private boolean canLoadMore = true;

    public void setCanLoadMore(boolean canLoadMore) {
        this.canLoadMore = canLoadMore;
    }

    /**
     * Any earlier header is removed first, so only the last view passed is shown.
     */
    public void addContentHeader(View view) {
        mBinding.flContentHeader.removeAllViews();
        mBinding.flContentHeader.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        mBinding.flContentHeader.setVisibility(View.VISIBLE);
    }

    public void addContentFooter(View view) {
        mBinding.flContentFooter.removeAllViews();
        mBinding.flContentFooter.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        mBinding.flContentFooter.setVisibility(View.VISIBLE);
    }

    /**
     * Inflated with no parent, so the layout's own root params are not applied and MATCH_PARENT in
     * both directions is used instead. The view is added beside anything already in the empty
     * area.
     */
    public void addEmptyView(int layoutId) {
        emptyView = getLayoutInflater().inflate(layoutId, null);
        mBinding.flEmptyLayout.addView(emptyView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void addEmptyView(View emptyView) {
        this.emptyView = emptyView;
        mBinding.flEmptyLayout.addView(emptyView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    protected void initListener() {
        vm.getListData().observe(getViewLifecycleOwner(), new Observer<List<D>>() {
            @Override
            public void onChanged(List<D> ds) {
                if (ds == null) {
                    ds = new ArrayList<>();
                }
                int totalCount = vm.getTotal();
                // Non-empty pages fill the parent. An empty page makes the list wrap its content.
                if (ds.size() > 0) {
                    mBinding.xrvListContentContainer.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
                } else {
                    mBinding.xrvListContentContainer.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                }
                int pageSize = vm.getPageSize();
                // A short page marks the end. With a page size of 20, a page of 15 rows disables
                // load more, and a full page of 20 enables it again if canLoadMore allows.
                if (ds.size() < pageSize) {
                    mBinding.xrvListContentContainer.setLoadingMoreEnabled(false);
                } else {
                    mBinding.xrvListContentContainer.setLoadingMoreEnabled(canLoadMore);
                }
                // Example: refresh sets pageIndex to 1 and 20 rows replace the list; load-more
                // sets it to 2 and the next 20 are appended, giving 40.
                if (pageIndex <= 1) {
                    listData.clear();
                }
                listData.addAll(ds);
                if (listAdapter != null) {
                    listAdapter.notifyDataSetChanged();
                }
                mBinding.xrvListContentContainer.refreshComplete();
                // Example: with a total of 35 and 40 rows held, 40 >= 35 marks no more data. A
                // total of 0 marks it at once, even for an empty list.
                if (listData.size() >= totalCount) {
                    mBinding.xrvListContentContainer.setNoMore(true);
                }
            }
        });
        // On failure the refresh indicator is stopped and a failed later page is stepped back so
        // it is requested again. listData is left as it was.
        vm.getLoadDefeat().observe(getViewLifecycleOwner(), obj -> {
            if (obj instanceof Boolean && (boolean) obj) {
                if (pageIndex > 1) {
                    pageIndex -= 1;
                }
                mBinding.xrvListContentContainer.refreshComplete();
            }
        });
        mBinding.xrvListContentContainer.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                pageIndex = 1;
                vm.loadListData(pageIndex);
            }

            @Override
            public void onLoadMore() {
                pageIndex += 1;
                vm.loadListData(pageIndex);
            }
        });
        // Click positions are reported minus XRecyclerView's header rows. This is skipped when
        // getListAdapter returned null.
        if (listAdapter != null) {
            listAdapter.setHeaderCount(mBinding.xrvListContentContainer.getHeaderCount());
        }
    }

    public void refreshList() {
        mBinding.xrvListContentContainer.refresh();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Done before any view exists, so vm is ready when initListener observes it.
        initVM();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.common_list_layout, container, false);
        // Binding an already inflated view gives the same binding as inflating through
        // DataBindingUtil.
        mBinding = DataBindingUtil.bind(view);
        return mBinding.getRoot();
    }

    /**
     * Called once per view, from initUi. A null result leaves the list unconfigured.
     */
    public abstract BaseRvAdapter getListAdapter();

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        permissionsManager = new PermissionsManager(this);
        // Order matters: initData may set flags and the layout manager, initUi reads them and
        // creates listAdapter, and initListener needs listAdapter for the header count.
        initData();
        initUi();
        initListener();
    }

    //根据子类声明的第一个泛型参数创建ViewModel
    private void initVM() {
        Type type = getClass().getGenericSuperclass();
        // A subclass of a subclass that gives no type arguments itself has a plain Class here, so
        // the method returns with vm null and no loading or toast observers.
        if (type instanceof Class<?>) {
            return;
        }
        ParameterizedType parameterizedType = (ParameterizedType) type;
        Type[] actualTypeArguments = parameterizedType.getActualTypeArguments();
        Class<VM> cls = (Class<VM>) actualTypeArguments[0];
        // Scoped to this fragment, so the same instance is returned after a configuration change.
        vm = new ViewModelProvider(this).get(cls);
        // Tied to the fragment's lifecycle rather than the view's, because the observer is added
        // in onCreate before any view exists.
        vm.getLoadingShow().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (aBoolean != null && aBoolean) {
                    showLoading();
                } else {
                    dismissLoading();
                }
            }
        });
        // Registered without a lifecycle owner, so it keeps receiving toasts after the view and
        // the fragment stop, until onDestroy removes it.
        toastObserver = new Observer<String>() {
            @Override
            public void onChanged(String s) {
                playToast(s);
            }
        };
        vm.getToastShow().observeForever(toastObserver);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A RecyclerView.LayoutManager can only belong to one RecyclerView at a time. Detaching it
        // lets the same layoutManager be attached to the list of the next view this fragment
        // creates.
        mBinding.xrvListContentContainer.setLayoutManager(null);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both null checks matter because initVM may return before creating vm or the observer.
        if (vm != null && toastObserver != null) {
            vm.getToastShow().removeObserver(toastObserver);
        }
    }

    protected abstract void initData();

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Left null for hosts that are not a BaseActivity, so uses of mActivity are guarded.
        if (context instanceof BaseActivity) {
            mActivity = (BaseActivity) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mActivity = null;
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onStart() {
        super.onStart();
        isVisibleToUser = true;
    }

    @Override
    public void onStop() {
        super.onStop();
        isVisibleToUser = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        isVisibleToUser = true;
    }

    @Override
    public void onPause() {
        super.onPause();
        isVisibleToUser = false;
    }

    @Override
    public void setUserVisibleHint(boolean visible) {
        super.setUserVisibleHint(visible);
        isVisibleToUser = visible;
        Log.i("visible", this.getClass().getSimpleName() + "--setUserVisibleHint:" + visible);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        isVisibleToUser = !hidden;
        Log.i("visible", this.getClass().getSimpleName() + "--onHiddenChanged:" + hidden);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The manager is only created in onViewCreated.
        if (permissionsManager == null) {
            return;
        }
        // With no child fragments the result is forwarded once; otherwise it is forwarded once for
        // each non-null child fragment.
        List<Fragment> list = getChildFragmentManager().getFragments();
        if (list == null || list.isEmpty()) {
            permissionsManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        } else {
            for (Fragment fragment : list) {
                if (fragment != null) {
                    permissionsManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
                }
            }
        }
    }

    @Override
    public void onPermissionsSuccess(int requestCode) {
    }

    @Override
    public void onPermissionsFailure(int requestCode) {
    }

    public boolean isVisibleToUser() {
        return isVisibleToUser;
    }

    /**
     * Does nothing when the host is not a BaseActivity or the fragment is detached.
     */
    protected void setActivityTitle(String title) {
        if (mActivity != null) {
            mActivity.setTitle(title);
        }
    }

    public void showTitleBar(boolean isShow) {
        // This and the other title-bar setters use mBinding, so they only work between
        // onCreateView and the end of the view.
        mBinding.rlTitleBar.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    public void showTitleBarDivider() {
        mBinding.vBottomDivider.setVisibility(View.VISIBLE);
    }

    public void setTitleIcon(@DrawableRes int res) {
        TextViewUtils.setTextViewDrawable(getContext(), mBinding.tvTitle, res, 0, 0, 0);
    }

    public void setTitle(@StringRes int strRes) {
        mBinding.tvTitle.setText(strRes);
    }

    public void setTitle(CharSequence title) {
        mBinding.tvTitle.setText(title);
    }

    public void setTitleTextColor(@ColorInt int res) {
        mBinding.tvTitle.setTextColor(res);
    }

    protected void setLeftText(String text) {
        mBinding.tvLeft.setText(text);
    }

    protected void setLeftTextColor(@ColorInt int res) {
        mBinding.tvLeft.setTextColor(res);
    }

    protected void setLeftImage(@DrawableRes int res) {
        TextViewUtils.setTextViewDrawable(getContext(), mBinding.tvLeft, res, 0, 0, 0);
    }

    protected void setLeftImage(String str, @DrawableRes int res) {
        // Sets the text, then puts the drawable in the first position passed to TextViewUtils,
        // next to that text.
        setLeftText(str);
        setLeftImage(res);
    }

    public boolean onTitleLeftClick(View v) {

        return false;
    }

    protected void setRight1Text(String text) {
        mBinding.tvRight1.setText(text);
    }

    protected void setRight1TextColor(@ColorInt int res) {
        mBinding.tvRight1.setTextColor(res);
    }

    protected void setRight1Image(@DrawableRes int res) {
        TextViewUtils.setTextViewDrawable(getContext(), mBinding.tvRight1, 0, 0, res, 0);
    }

    protected void setRight1Image(String text, @DrawableRes int res) {
        setRight1Image(res);
        setRight1Text(text);
    }


    public boolean onTitleRightClick(View v) {

        return false;
    }

    protected void setRight2Text(String text) {
        mBinding.tvRight2.setText(text);
    }

    protected void setRight2TextColor(@ColorInt int res) {
        mBinding.tvRight2.setTextColor(res);
    }

    protected void setRight2Image(@DrawableRes int res) {
        TextViewUtils.setTextViewDrawable(getContext(), mBinding.tvRight2, 0, 0, res, 0);
    }

    protected void setRight2Image(String str, @DrawableRes int res) {
        setRight2Image(res);
        setRight2Text(str);
    }

    public boolean onTitleClick(View v) {

        return false;
    }

    public void playToast(String str) {
        SingleToast.show(getContext(), str);
    }

    public void playToast(@StringRes int strRes) {
        SingleToast.show(getContext(), getString(strRes));
    }

    public void showLoading() {
        // Shows the loading dialog with an empty message; showLoadingCancelable passes true as
        // well.
        DialogUtil.showLoading(getContext(), "");
    }

    public void showLoadingCancelable() {
        DialogUtil.showLoading(getContext(), "", true);
    }

    public void dismissLoading() {
        DialogUtil.dismissDialog();
    }
}
