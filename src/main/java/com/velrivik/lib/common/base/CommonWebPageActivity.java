/*
 * Shows one web page in a WebView, taking its title and URL from Intent extras. initData reads the
 * extras and builds the WebViewUtils helper. initListener then hands that helper the WebView, the
 * error layout, the URL and a progress callback, so initData must run first. A title bar appears
 * only when a title was passed, the back key steps through the page history before leaving, and
 * onDestroy tears the WebView down.
 */
package com.velrivik.lib.common.base;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import com.velrivik.lib.common.R;
import com.velrivik.lib.common.constant.Constant;
import com.velrivik.lib.common.databinding.ActivityForCommonWebPageBinding;
import com.velrivik.lib.common.utils.WebViewUtils;

public class CommonWebPageActivity extends BaseActivity<BaseViewModel, ActivityForCommonWebPageBinding> {

    private String title = "";
    private String url = "";

    private WebViewUtils webViewUtils;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_for_common_web_page;
    }

    @Override
    protected void initData() {
        if (getIntent()!=null){
            // A missing extra yields null, which replaces the empty default; TextUtils.isEmpty in
            // initUi treats null as empty and hides the toolbar.
            title = getIntent().getStringExtra(Constant.KEY_FOR_WEB_PAGE_TITLE);
            url = getIntent().getStringExtra(Constant.KEY_FOR_WEB_PAGE_URL);
        }
        webViewUtils = new WebViewUtils(this);
        // Set at once, so a caller that started this page for a result gets RESULT_OK when it
        // closes.
        setResult(RESULT_OK);
    }

    @Override
    protected void initUi() {
        if (!TextUtils.isEmpty(title)){
            setLeftImage(R.drawable.icon_back);
            setStatusBarBg(R.color.white);
            setTitleBg(R.color.white);
            setTitle(title);
            showTitleDivider();
        }else {
            setToolbarShow(false);
        }
    }

    @Override
    protected void initListener() {
        webViewUtils.setWebView(mBinding.wvH5Content, mBinding.llWebLoadingError, url, new WebViewUtils.LoadWebProgressListener() {

            @Override
            public void onPageLoadFinish(int progress) {
                // Progress runs up to 100; for example, 40 shows the bar at 40, and 100 hides it.
                if (progress >= 100) {
                    mBinding.pbWebLoadingProgress.setVisibility(View.GONE);
                } else {
                    mBinding.pbWebLoadingProgress.setProgress(progress);
                    mBinding.pbWebLoadingProgress.setVisibility(View.VISIBLE);
                }
            }

        });
    }

    @Override
    protected void onDestroy() {
        mBinding.wvH5Content.removeAllViews();
        destroyWebView();
        super.onDestroy();
    }

    public void destroyWebView() {
        // Detaching from the layout comes first because WebView.destroy expects the view to be out
        // of the view hierarchy.
        mBinding.layoutWeb.removeView(mBinding.wvH5Content);
        // 加载null内容
        if (mBinding.wvH5Content != null) {
            mBinding.wvH5Content.clearHistory();
            mBinding.wvH5Content.clearCache(true);
            mBinding.wvH5Content.loadUrl("about:blank");
            // onPause stops this view only; pauseTimers would stop every WebView in the process.
            mBinding.wvH5Content.onPause();
            mBinding.wvH5Content.destroy();
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if(keyCode == KeyEvent.KEYCODE_BACK){
            // Back goes to the previous web page while there is one; only with no history left
            // does the default key handling run.
            if(mBinding.wvH5Content.canGoBack()){
                mBinding.wvH5Content.goBack();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}
