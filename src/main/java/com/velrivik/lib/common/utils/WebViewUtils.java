package com.velrivik.lib.common.utils;

import android.content.Context;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Sets up a WebView for in-app pages: JavaScript and DOM storage on, links open in the same view,
 * loading progress goes to the listener, and a failed main page swaps the WebView for the error
 * view, which reloads the page when tapped.
 */
public class WebViewUtils {

    public WebViewUtils(Context context) {
    }

    public void setWebView(final WebView webView, final View errorView, String url, final LoadWebProgressListener listener) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        errorView.setVisibility(View.GONE);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }

            // Also reached on newer systems: the request-based overload hands main-page errors to
            // this one.
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                showError(webView, errorView);
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                if (listener != null) {
                    listener.onPageLoadFinish(newProgress);
                }
            }
        });
        errorView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                errorView.setVisibility(View.GONE);
                webView.setVisibility(View.VISIBLE);
                webView.reload();
            }
        });
        webView.loadUrl(url);
    }

    private void showError(WebView webView, View errorView) {
        webView.setVisibility(View.GONE);
        errorView.setVisibility(View.VISIBLE);
    }

    public interface LoadWebProgressListener {

        /**
         * Loading progress of the page, 0 to 100.
         */
        void onPageLoadFinish(int progress);
    }
}
