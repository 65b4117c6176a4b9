/*
 * Shows the connection-error result screen: a title bar with a back icon and swipe-back turned
 * off, plus a text view made scrollable; it loads no data and sets no listeners.
 */
package com.xg.roomba.steup.ui.ap;

import android.text.method.ScrollingMovementMethod;
import android.widget.TextView;

import com.velrivik.lib.common.base.BaseActivity;
import com.xg.roomba.steup.R;

public class ConnectErrorActivity extends BaseActivity{
    @Override
    protected int getLayoutId() {
        return R.layout.net_activity_connect_error;
    }

    @Override
    protected void initUi() {
        setEnableFlingBack(false);
        setTitle(getString(R.string.net_error_result));
        setTitleTextColor(getResources().getColor(R.color.color_565656));
        setTitleBg(R.drawable.bg_nav);
        setLeftImage(R.drawable.icon_back);
        TextView tvAssetsValue = findViewById(R.id.text_content);
        // Without a movement method a plain TextView clips overflowing text instead of scrolling
        // it.
        tvAssetsValue.setMovementMethod(ScrollingMovementMethod.getInstance());
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }
}
