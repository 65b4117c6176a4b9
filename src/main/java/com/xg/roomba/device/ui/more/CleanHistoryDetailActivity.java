/*
 * Shows one past cleaning record: its area, its duration, and the map and path the robot drew.
 * initData takes the record id from the intent and asks the view model for the detail. The
 * observer decodes the Base64 map and path and hands them to CustomView, and pinch gestures scale
 * that view. Sharing first requests storage permissions. Once they are granted, the info panel is
 * swapped for the screenshot panel and a PNG is captured, and the file path it returns opens the
 * share screen. onResume swaps the panels back on return.
 */
package com.xg.roomba.device.ui.more;

import android.Manifest;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.lifecycle.Observer;

import com.velrivik.lib.common.base.BaseActivity;
import com.velrivik.lib.common.utils.DensityUtil;
import com.xg.roomba.cloud.constant.FileConstant;
import com.xg.roomba.cloud.entity.CleanHistoryDetail;
import com.xg.roomba.cloud.utils.Base64Util;
import com.xg.roomba.cloud.utils.MyLogger;
import com.xg.roomba.device.R;
import com.xg.roomba.device.databinding.RoombaActivityCleanHistoryDetailBinding;
import com.xg.roomba.device.destureviewbinder.GestureViewBinder;
import com.xg.roomba.device.destureviewbinder.ScaleGestureListener;
import com.xg.roomba.device.destureviewbinder.ScrollGestureListener;
import com.xg.roomba.device.utils.DeviceConstants;
import com.xg.roomba.device.utils.Utils;
import com.xg.roomba.device.viewModel.CleanHistoryDetailViewModel;
import com.xg.roomba.device.views.map.CustomView;
import com.xg.roomba.device.views.map.PathBean;

import java.util.List;

/**
 * 历史清扫
 */
public class CleanHistoryDetailActivity extends BaseActivity<CleanHistoryDetailViewModel, RoombaActivityCleanHistoryDetailBinding> implements
        ScaleGestureListener.OnScaleListener, ScrollGestureListener.OnScrollListener {

    private String recordId;
    private String area;
    private int duration;
    private CustomView mCustomView;
    private FrameLayout mGroupView;

    @Override
    protected int getLayoutId() {
        return R.layout.roomba_activity_clean_history_detail;
    }

    @Override
    protected void initData() {
        // With no extras, recordId stays null and is still sent to the query.
        if (getIntent() != null && getIntent().getExtras() != null) {
            recordId = getIntent().getExtras().getString("recordId");
            area = getIntent().getExtras().getString("area");
            duration = getIntent().getExtras().getInt("duration");
        }
        vm.queryCleanDetailData(recordId);
    }

    @Override
    protected void initUi() {
        setStatusBarBg(R.color.white);
        setTitle("地图");
        setTitleTextColor(R.color.color_343434);
        setTitleBg(R.color.roomba_c_white);
        setLeftImage(R.drawable.icon_back);
        setRight2Image(R.drawable.roomba_selector_share_icon);
        mBinding.tvCleanHistoryArea.setText(area);
        // The duration is shown as a bare number, with no unit or formatting.
        mBinding.tvCleanHistoryTime.setText(duration + "");
        mGroupView = mBinding.groupView;
        int width = DensityUtil.getScreenWidth(this);
        // The map frame takes the full screen width, and its height is derived from it through
        // MAP_RATIO, so the map keeps one aspect ratio on every screen.
        int height = (int) (width * DeviceConstants.MAP_RATIO);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, height);
        mGroupView.setLayoutParams(params);
        mCustomView = mBinding.targetView;
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Restores the normal info panel after the screenshot panel was shown for sharing, for
        // example when coming back from the share screen.
        mBinding.clScreenshotInfo.setVisibility(View.GONE);
        mBinding.llCommonInfo.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initListener() {
        GestureViewBinder gbinder = new GestureViewBinder(this, mGroupView, mCustomView);
        gbinder.setFullGroup(false);
        gbinder.setOnScrollListener(this);
        gbinder.setOnScaleListener(this);
        mBaseBinding.tvRight2.setOnClickListener(this);
        // An empty result means the capture failed, so nothing is opened and only a log line is
        // written.
        vm.getScreenshotValue().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                if (!TextUtils.isEmpty(s)) {
                    Intent intent = new Intent(CleanHistoryDetailActivity.this, CleanHistoryShareActivity.class);
                    intent.putExtra("picture", s);
                    startActivity(intent);
                } else {
                    MyLogger.commLog().i("截图失败!!!");
                }
            }
        });
        vm.getCleanDetailData().observe(this, new Observer<CleanHistoryDetail>() {
            @Override
            public void onChanged(CleanHistoryDetail data) {
                if (data != null) {
                    String strMap = data.getMap();
                    byte[] extractMap = Base64Util.decode(strMap);
                    // The map and path travel as Base64 strings. Each is decoded to bytes and
                    // converted into view data before drawing.
                    mCustomView.updateMap(Utils.mapConvert(extractMap));
                    String strPath = data.getPath();
                    byte[] pathData = Base64Util.decode(strPath);
                    List<PathBean> pathList = Utils.getPathByteArray(pathData);
                    mCustomView.updatePath(pathList);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v == mBaseBinding.tvRight2) {
            // Request code 100 ties this request to the two permission callbacks below.
            permissionsManager.requestPermissions(100, this, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
    }

    @Override
    public void onPermissionsSuccess(int requestCode) {
        super.onPermissionsSuccess(requestCode);
        if (requestCode == 100) {
            mBinding.llCommonInfo.setVisibility(View.GONE);
            mBinding.clScreenshotInfo.setVisibility(View.VISIBLE);
            // The 50 ms delay gives the panel swap a chance to be laid out before the view is
            // captured, so the screenshot shows the screenshot panel.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    String mSavePath = FileConstant.getCleanHistoryDir(CleanHistoryDetailActivity.this);
                    // The millisecond timestamp makes each capture's file name distinct inside the
                    // history directory.
                    vm.screenshot(mBinding.llScreenshotView, mSavePath + "xiaogou_" + System.currentTimeMillis() + ".png");
                }
            }, 50);
        }
    }

    @Override
    public void onPermissionsFailure(int requestCode) {
        super.onPermissionsFailure(requestCode);
        if (requestCode == 100) {
            playToast(R.string.roomba_open_permission_fail);
        }
    }

    @Override
    public void onScrollX(float distanceX) {

    }

    @Override
    public void onScrollY(float distanceY) {

    }

    @Override
    public void onScale(float scale) {
        // Called repeatedly during a pinch. The scale is applied as temporary while the isOnScale
        // flag from the callbacks below is set.
        mCustomView.setTempScale(scale);
    }

    @Override
    public void onScaleBegin() {
        mCustomView.isOnScale(true);
    }

    @Override
    public void onScaleEnd() {
        mCustomView.isOnScale(false);
    }


}
