/*
 * Home-page tab that fetches a mall URL and opens it in CommonWebPageActivity, while the
 * fragment's own views only show an error message with a reload prompt. initData fetches the URL
 * early. lazyLoad runs loadWeb only while the lazyLoad flag is set, and the flag is set again on
 * no network, a failed fetch or a return from the web page, so the next call retries. Tapping the
 * layout calls lazyLoad again. When the web page returns, the host HomePageActivity is told to
 * show its previous tab.
 */
package com.xg.roomba.ui;

import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import com.velrivik.lib.common.base.BaseFragment;
import com.velrivik.lib.common.base.BaseViewModel;
import com.velrivik.lib.common.base.CommonWebPageActivity;
import com.velrivik.lib.common.constant.CloudErrorDes;
import com.velrivik.lib.common.constant.Constant;
import com.velrivik.lib.httplib.http.IHttpBaseTask;
import com.velrivik.lib.httplib.httputils.HttpUtils;
import com.xg.roomba.R;
import com.xg.roomba.cloud.api.HttpFormatCallback;
import com.xg.roomba.cloud.api.impl.TBSdkManager;
import com.xg.roomba.databinding.FragmentForMallBinding;

public class FragmentForMall extends BaseFragment<BaseViewModel, FragmentForMallBinding> {
    /**
     * A Handler built with no arguments uses the creating thread's looper, so mRunnable runs on
     * that thread.
     */
    private Handler mHandler=new Handler();
    private String url;
    /**
     * Set when loadWeb has no URL yet, so the fetch that follows opens the page; it is cleared
     * once used, so a later fetch only stores the URL.
     */
    private boolean openAfterFetch;
    /**
     * Request code 1000 is the value onActivityResult matches to send the home page back to its
     * previous tab.
     */
    private Runnable mRunnable =new Runnable() {
        @Override
        public void run() {
            Intent intent = new Intent(getActivity(), CommonWebPageActivity.class);
            intent.putExtra(Constant.KEY_FOR_WEB_PAGE_TITLE, getString(R.string.home_tab_text_mall));
            intent.putExtra(Constant.KEY_FOR_WEB_PAGE_URL, url);
            startActivityForResult(intent, 1000);
            dismissLoading();
        }


    };

    @Override
    public void lazyLoad() {
        if (lazyLoad) {
            lazyLoad = false;
            loadWeb();
        }
    }

    /**
     * 只是控制 错误页面
     */
    private void showWebView(boolean isShowWeb, String errorText) {
        // isAdded guards getString and the binding, since fetch callbacks can arrive after the
        // fragment is detached.
        if (isAdded()) {
            if (isShowWeb) {
                ((FragmentForMallBinding) mBinding).tvEmptyRemindForMessage.setVisibility(View.GONE);
                ((FragmentForMallBinding) mBinding).ivEmptyIconForMessage.setVisibility(View.GONE);
                ((FragmentForMallBinding) mBinding).vTopPlaceHolderForMessage.setVisibility(View.GONE);
            } else {
                ((FragmentForMallBinding) mBinding).tvEmptyRemindForMessage.setText(errorText + getString(R.string.click_reload));
                ((FragmentForMallBinding) mBinding).tvEmptyRemindForMessage.setVisibility(View.VISIBLE);
                ((FragmentForMallBinding) mBinding).ivEmptyIconForMessage.setVisibility(View.VISIBLE);
                ((FragmentForMallBinding) mBinding).vTopPlaceHolderForMessage.setVisibility(View.VISIBLE);
            }
        }
    }
    private void loadWeb() {
        if (!HttpUtils.isNetworkAvailable(getContext())) {
            showWebView(false, getString(R.string.error_263));
            // Setting the flag again lets the next lazyLoad call, such as a tap on the error
            // layout, retry.
            lazyLoad = true;
            return;
        }
        showLoadingCancelable();
        showWebView(true, "");
        // Without a URL this fetches it, and the page opens once it arrives. With a URL the
        // page opens after 1000 ms while loading is shown, and the runnable dismisses it.
        if (TextUtils.isEmpty(url)) {
            openAfterFetch = true;
            getUrl();
        }else{
            mHandler.postDelayed(mRunnable,1000);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @androidx.annotation.Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reset so that the next lazyLoad opens the page again rather than doing nothing.
        lazyLoad = true;
        if (requestCode == 1000) {
            ((HomePageActivity) getActivity()).toOldTab();
        }
    }

    private void getUrl() {
        TBSdkManager.getTBUserManager().mall("", new HttpFormatCallback<String>() {
            @Override
            public void onSuccess(IHttpBaseTask task, String str) {
                dismissLoading();
                url = str;
                if(!url.startsWith("http")){
                     url = "http://"+url;
                }
                // Only a fetch started by loadWeb opens the page; the fetch from initData just
                // stores the URL.
                if (openAfterFetch) {
                    openAfterFetch = false;
                    mHandler.post(mRunnable);
                }
            }

            @Override
            public void onFailure(IHttpBaseTask task, int errorCode, String msg) {
                dismissLoading();
                showWebView(false,  CloudErrorDes.instance().getErrorDes(errorCode,msg));
                // Re-arms lazyLoad so that a tap on the error layout retries the fetch.
                lazyLoad = true;
            }
        });
    }

    @Override
    protected void initData() {
        getUrl();

    }

    @Override
    protected void initUi() {

    }

    @Override
    protected void initListener() {
        ((FragmentForMallBinding) mBinding).layout.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        if(view == ((FragmentForMallBinding) mBinding).layout){
            lazyLoad();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_for_mall;
    }
}
