/*
 * Gives each fragment the same setup as BaseActivity: the ViewModel is resolved from the first
 * generic argument in onCreate, the layout is inflated through data binding in onCreateView, and
 * onViewCreated runs initData, initUi and initListener in that order. A visibility flag follows
 * lifecycle and visibility callbacks, and lazyLoad runs once per view when the fragment becomes
 * visible through setUserVisibleHint or onHiddenChanged; onDestroyView re-arms it. Toasts, loading
 * dialogs and permission results go through the same helpers as the activity.
 */
package com.velrivik.lib.common.base;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.velrivik.lib.common.utils.DialogUtil;
import com.velrivik.lib.common.utils.PermissionsManager;
import com.velrivik.lib.common.utils.SingleToast;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.List;

/**
 * 描述 : Fragment基类
 */
public abstract class BaseFragment<VM extends BaseViewModel, B extends ViewDataBinding> extends Fragment
        implements PermissionsManager.RequestPermissionCallBack, View.OnClickListener {
    /**
     * Set in onAttach only when the host is a BaseActivity and cleared in onDetach, so it may be
     * null.
     */
    protected BaseActivity mActivity;
    protected B mBinding;
    protected VM vm;
    /**
     * Set true in onStart and onResume, false in onPause and onStop, and overwritten by the
     * visibility callbacks.
     */
    private boolean isVisibleToUser;
    /**
     * True while lazy work is pending; lazyLoad() clears it and onDestroyView sets it again for
     * the next view.
     */
    protected boolean lazyLoad = true; //懒加载ui标识

    private PermissionsManager permissionsManager;

    protected abstract int getLayoutId();

    protected abstract void initUi();

    protected abstract void initData();

    protected abstract void initListener();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before any view exists, and the observers follow the fragment's lifecycle rather
        // than the view's.
        initVM();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        int layoutId = getLayoutId();
        if (layoutId > 0) {
            // attachToRoot is false, so the container only supplies layout params and the fragment
            // manager adds the view.
            mBinding = DataBindingUtil.bind(inflater.inflate(layoutId, container, false));
            return mBinding.getRoot();
        }
        // With no positive layout id, mBinding stays unset and the default Fragment view is used.
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Created per view; permission results arriving before this are dropped by the null check
        // below.
        permissionsManager = new PermissionsManager(this);
        initData();
        initUi();
        initListener();
    }

    private void initVM() {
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
                    if (show != null && show) {
                        // Unlike the activity, the fragment shows the non-cancelable loading
                        // dialog.
                        showLoading();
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
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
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
    public void onDestroyView() {
        super.onDestroyView();
        //重置初始化view标志
        lazyLoad = true;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisibleToUser = isVisibleToUser;
        // Calls made before the fragment is added only record the flag and do not trigger
        // lazyLoad.
        if (isAdded()) {
            if (isVisibleToUser && lazyLoad) {
                lazyLoad();
            }
        }
        Log.i("visible", getClass().getSimpleName() + "--setUserVisibleHint:" + isVisibleToUser);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Hidden means not visible, so showing the fragment again can start pending lazy work.
        this.isVisibleToUser = !hidden;
        if (isAdded()) {
            if (isVisibleToUser && lazyLoad) {
                lazyLoad();
            }
        }
        Log.i("visible", getClass().getSimpleName() + "--onHiddenChanged:" + hidden);
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (permissionsManager == null) {
            return;
        }
        // With no child fragments the result is forwarded once; otherwise it is forwarded to this
        // fragment's own manager once per non-null child, so three children give three calls.
        List<Fragment> fragments = getChildFragmentManager().getFragments();
        if (null == fragments || fragments.isEmpty()) {
            permissionsManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        } else {
            for (Fragment fragment : fragments) {
                if (fragment != null) {
                    permissionsManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
                }
            }
        }

    }

    /**
     * Default title handlers return false; subclasses override them to report that they handled
     * the click.
     */
    public boolean onTitleClick(View v) {
        return false;
    }

    public boolean onTitleLeftClick(View v) {
        return false;
    }

    public boolean onTitleRightClick(View v) {
        return false;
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
     * Does nothing when the host is not a BaseActivity.
     */
    protected void setActivityTitle(String text) {
        if (mActivity != null) {
            mActivity.setTitle(text);
        }
    }

    public void playToast(String s) {
        SingleToast.show(getContext(), s);
    }

    public void playToast(int s) {
        SingleToast.show(getContext(), getString(s));
    }

    public void showLoading() {
        DialogUtil.showLoading(getContext(), "");
    }

    public void showLoadingCancelable() {
        DialogUtil.showLoading(getContext(), "", true);
    }

    public void dismissLoading() {
        DialogUtil.dismissDialog();
    }

    /**
     * Overrides must call super, or the flag stays true and lazyLoad runs again on every
     * visibility change.
     */
    public void lazyLoad() {
        lazyLoad = false;
    }
}
