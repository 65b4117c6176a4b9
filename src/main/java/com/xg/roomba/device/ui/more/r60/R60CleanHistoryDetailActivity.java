/*
 * Shows one stored cleaning record for an R60 device and lets the user share, collect or apply its
 * map. The launching intent supplies the record id, device id and collected flag, and most
 * view-model calls reuse these fields. When the record detail arrives, its JSON map is decoded
 * into a bitmap, a cleaning path and region polygons, which are handed to the custom map view. A
 * gesture binder wraps that view so pinch scaling reaches it through this activity's listener
 * callbacks. Screenshot, collect and use-map results come back as LiveData and are handled by the
 * observers registered in initListener.
 */
package com.xg.roomba.device.ui.more.r60;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.lifecycle.Observer;

import com.google.gson.Gson;
import com.velrivik.lib.common.arouter.RouterRuler;
import com.velrivik.lib.common.utils.DensityUtil;
import com.velrivik.lib.common.utils.DialogUtil;
import com.xg.roomba.cloud.constant.FileConstant;
import com.xg.roomba.cloud.entity.AreaValueBean;
import com.xg.roomba.cloud.entity.CleanHistoryDetail;
import com.xg.roomba.cloud.entity.XgEvent;
import com.xg.roomba.cloud.utils.Base64Util;
import com.xg.roomba.cloud.utils.Lz4Util;
import com.xg.roomba.cloud.utils.MyLogger;
import com.xg.roomba.device.R;
import com.xg.roomba.device.databinding.RoombaActivityR60cleanHistoryDetailBinding;
import com.xg.roomba.device.destureviewbinder.GestureViewBinder;
import com.xg.roomba.device.destureviewbinder.ScaleGestureListener;
import com.xg.roomba.device.destureviewbinder.ScrollGestureListener;
import com.xg.roomba.device.dialog.RenameMapNameDialog;
import com.xg.roomba.device.entity.R60MapData;
import com.xg.roomba.device.entity.R60MapDataBean;
import com.xg.roomba.device.ui.BaseDeviceActivity;
import com.xg.roomba.device.ui.more.CleanHistoryShareActivity;
import com.xg.roomba.device.utils.Utils;
import com.xg.roomba.device.viewModel.CleanHistoryDetailViewModel;
import com.xg.roomba.device.views.map.PathBean;
import com.xg.roomba.device.views.map.R60CustomView;
import com.xg.roomba.device.views.map.RectPath;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class R60CleanHistoryDetailActivity extends BaseDeviceActivity<CleanHistoryDetailViewModel, RoombaActivityR60cleanHistoryDetailBinding> implements ScaleGestureListener.OnScaleListener, ScrollGestureListener.OnScrollListener {

    private R60CustomView mCustomView;
    /**
     * Wraps the group view and the map view; it must exist before onDestroy, which calls it
     * unconditionally.
     */
    private GestureViewBinder bind;
    private FrameLayout mGroupView;
    private RenameMapNameDialog renameDialog;
    /**
     * mapName stays null until the rename dialog is first confirmed, and is then passed back into
     * the dialog when it is opened again.
     */
    private String mapName, recordId, deviceId;
    /**
     * 0 shows the map as not collected and any other value as collected; onClick cancels the
     * collection only when it equals 1.
     */
    private int collectionFlag;


    @Override
    protected int getLayoutId() {
        return R.layout.roomba_activity_r60clean_history_detail;
    }

    @Override
    protected void initData() {
        // Without extras, recordId and deviceId stay null and collectionFlag stays 0, yet both
        // view-model calls below still run with them.
        if (getIntent() != null && getIntent().getExtras() != null) {
            recordId = getIntent().getExtras().getString("recordId");
            collectionFlag = getIntent().getExtras().getInt("collectionFlag");
            deviceId = getIntent().getExtras().getString("deviceId");
        }
        vm.queryCleanDetailData(recordId);
        vm.addUseMapResult(deviceId);
    }

    @Override
    protected void initUi() {

        setStatusBarBg(R.color.white);
        setTitle(R.string.roomba_map);
        setTitleTextColor(getResources().getColor(R.color.white));
        setTitleBg(R.color.roomba_c_white);
        setLeftImage(R.drawable.nav_back_white);
        setRight2Image(R.drawable.icon_share_dis);
        setTitleBg(R.color.roomba_c_14141e);
        setCenterBg(R.color.roomba_c_14141e);
        mGroupView = mBinding.groupView;
        // The map container is made square from the screen width, e.g. a 1080 px wide screen gives
        // a 1080 x 1080 area.
        int screenWidth = DensityUtil.getScreenWidth(this);
        int screenHeight = (int) (screenWidth * 1.0);
        ViewGroup.LayoutParams lp = new LinearLayout.LayoutParams(screenWidth, screenHeight);
        mGroupView.setLayoutParams(lp);

        mCustomView = mBinding.targetView;

        //重命名地图的Dialog框
        renameDialog = new RenameMapNameDialog(this);

        //收藏界面UI
        setCollectImage(collectionFlag);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The screenshot info area is made visible each time the activity starts.
        mBinding.clScreenshotInfo.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initListener() {

        bind = new GestureViewBinder(this, mGroupView, mCustomView);
        bind.setFullGroup(false);
        bind.setOnScrollListener(this);
        bind.setOnScaleListener(this);
        mBaseBinding.tvRight2.setOnClickListener(this);
        mBinding.llUseMap.setOnClickListener(this);
        mBinding.llCollectMap.setOnClickListener(this);


        // The control bar hidden in onPermissionsSuccess is shown again here whether or not the
        // capture worked; only a non-empty picture path opens the share screen.
        vm.getScreenshotValue().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String picture) {
                mBinding.llMapControl.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(picture)) {
                    Intent intent = new Intent(R60CleanHistoryDetailActivity.this, CleanHistoryShareActivity.class);
                    intent.putExtra("picture", picture);
                    startActivity(intent);
                } else {
                    MyLogger.commLog().i("截图失败!!!");
                }
            }
        });

        // The event is posted on every emitted flag value, whatever the new flag is, after the
        // icon and text are refreshed.
        vm.getCollectFlag().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                collectionFlag = integer;
                setCollectImage(collectionFlag);
                //发送收藏成功事件
                XgEvent xgEvent = new XgEvent();
                xgEvent.setAction("com.xg.roomba.cloud.TAG_FOR_COLLECT_MAP_SUCCESS");
                EventBus.getDefault().post(xgEvent);
            }
        });

        //重命名弹框点击确认
        renameDialog.setSureClickListener(new RenameMapNameDialog.onSureClickListener() {

            @Override
            public void onConfirm(String mapNameR60) {
                mapName = mapNameR60;
                vm.collectMap(recordId, mapNameR60, deviceId);
                renameDialog.dismiss();
            }

        });

        vm.getUseResult().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                // 0 means the map was applied: the device detail screen opens and this one
                // finishes. Any other code shows a failure toast and removes the 30 s timeout
                // posted in onClick.
                if (integer == 0) {
                    RouterRuler.getInstance().startR60DeviceDetailActivity(R60CleanHistoryDetailActivity.this, deviceId, true);
                    finish();
                    playToast(getString(R.string.roomba_use_map_success));
                } else {
                    playToast(getString(R.string.roomba_use_map_failed));
                    mHandler.removeCallbacks(runnable);
                }
            }
        });

        //UI数据显示
        vm.getCleanDetailData().observe(this, new Observer<CleanHistoryDetail>() {
            @Override
            public void onChanged(CleanHistoryDetail cleanHistoryDetail) {
                if (cleanHistoryDetail != null) {
                    // mapPath holds JSON. Its map field is Base64 of an LZ4 block that must expand
                    // to exactly width * height bytes, one per cell, e.g. 200 x 150 gives 30000
                    // bytes.
                    R60MapData r60MapData = new Gson().fromJson(cleanHistoryDetail.getMapPath(), R60MapData.class);
                    R60MapDataBean data = r60MapData.getData();
                    String dataMap = data.getMap();
                    byte[] map = Base64Util.decode(dataMap);
                    int width = data.getWidth();
                    int height = data.getHeight();
                    int[] imageCH = data.getChargeHandlePos();
                    byte[] mapData = Lz4Util.decompressorByte(map, width * height);
                    double resolution = data.getResolution();
                    double xMin = data.getX_min();
                    double yMin = data.getY_min();
                    // Key 0 holds the charger position as float[2], key 1 the bitmap, and key 2
                    // whether a charger exists. Key 2 is set in both branches.
                    Map<Integer, Object> pointMap = new HashMap<>();
                    //添加充电桩
                    if (imageCH != null && imageCH.length == 2) {
                        float[] chargePos = new float[2];
                        chargePos[0] = worldToMapPointX((int) imageCH[0], xMin, resolution);
                        chargePos[1] = worldToMapPointY((int) imageCH[1], yMin, resolution, height);
                        pointMap.put(0, chargePos);
                        pointMap.put(2, true);
                    } else {
                        //没有充电桩时，参数2仍要赋值false
                        pointMap.put(2, false);
                    }
                    //生成地图
                    Bitmap bitmap = Utils.createR60Bitmap(mapData, width, height);
                    pointMap.put(1, bitmap);
                    // Clean time is shown divided by 60; if the getter returns an integer type,
                    // the remainder is dropped, e.g. 125 shows as 2.
                    mBinding.tvCleanTimeText2.setText(String.valueOf(data.getCleanTime() / 60));
                    mBinding.tvCleanAreaText2.setText(String.valueOf(data.getSweep()));
                    //清扫的路径
                    List<List<Integer>> posArray = data.getPosArray();
                    List<PathBean> pathBeanList = new ArrayList<>();
                    for (int i = 0; i < posArray.size(); i++) {
                        PathBean pathBean = new PathBean();
                        pathBean.setX(worldToMapPointX(posArray.get(i).get(0), xMin, resolution));
                        pathBean.setY(worldToMapPointY(posArray.get(i).get(1), yMin, resolution, height));
                        pathBeanList.add(pathBean);
                    }
                    List<AreaValueBean> r60ValueBeans = data.getArea();
                    List<RectPath> rectPathList = new ArrayList<>();
                    for (int i = 0; i < r60ValueBeans.size(); i++) {
                        AreaValueBean areaValueBean = r60ValueBeans.get(i);
                        RectPath rectPath = new RectPath();
                        // Point-type regions named CurPoint or Point get an empty label unless
                        // they are forbid zones; every other region keeps its name.
                        if (!areaValueBean.getActive().equals("forbid") && (areaValueBean.getName().equals("CurPoint") || areaValueBean.getName().equals("Point"))) {
                            rectPath.setRegionName("");
                        } else {
                            rectPath.setRegionName(areaValueBean.getName());
                        }
                        rectPath.setRegionId(areaValueBean.getId());
                        rectPath.setRegionMode(areaValueBean.getActive());
                        List<List<Integer>> vertexs = areaValueBean.getVertexs();
                        // Each region keeps however many vertices it was given, each converted to
                        // a map cell.
                        float[][] vertexArr = new float[vertexs.size()][2];
                        for (int k = 0; k < vertexs.size(); k++) {
                            vertexArr[k][0] = worldToMapPointX(vertexs.get(k).get(0), xMin, resolution);
                            vertexArr[k][1] = worldToMapPointY(vertexs.get(k).get(1), yMin, resolution, height);
                        }
                        rectPath.setFourCornerPosition(vertexArr);
                        rectPathList.add(rectPath);
                    }
                    //生成地图
                    mCustomView.updateMap(pointMap, width, height);
                    mCustomView.updatePath(pathBeanList);
                    mCustomView.updateRect(rectPathList);
                    // Resets the binder's full-group state after the new map is loaded.
                    bind.setFullGroup(false);
                }
            }

        });

        vm.getLoadingShow().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (aBoolean) {
                    showLoading();
                } else {
                    dismissLoading();
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);

        if (v == mBaseBinding.tvRight2) {
            // Sharing needs both storage permissions; request code 100 is matched in
            // onPermissionsSuccess and onPermissionsFailure.
            permissionsManager.requestPermissions(100, this, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }

        if (v == mBinding.llCollectMap) {
            // A collected map is uncollected directly, while collecting goes through the rename
            // dialog first.
            if (collectionFlag == 1) {
                vm.cancelCollectMap(recordId);
            } else {
                renameDialog.show(mapName);
            }
        }

        if (v == mBinding.llUseMap) {
            // The loading dialog and a 30 s timeout are set up before the request. A success
            // finishes the activity, a failure removes the timeout, and if neither arrives the
            // runnable closes the dialog and shows the failure toast.
            DialogUtil.showLoading(R60CleanHistoryDetailActivity.this, getString(R.string.roomba_useing_map), true);
            mHandler.postDelayed(runnable, 30000);
            vm.useMap(recordId);
        }

    }

    private void setCollectImage(int flag) {
        if (flag == 0) {
            mBinding.ivCollectMap.setBackgroundResource(R.drawable.map_collection_normal);
            mBinding.tvCollectMap.setText(getString(R.string.roomba_collect_map));
        } else {
            mBinding.ivCollectMap.setBackgroundResource(R.drawable.map_collection_select);
            mBinding.tvCollectMap.setText(getString(R.string.roomba_cancel_collect_map));
        }
    }

    @Override
    public void onPermissionsSuccess(int code) {
        super.onPermissionsSuccess(code);
        if (code == 100) {
            mBinding.clScreenshotInfo.setVisibility(View.VISIBLE);
            // The control bar is hidden before capture, and the screenshot observer shows it
            // again. The 50 ms delay gives the visibility changes time to be laid out before the
            // view is captured.
            mBinding.llMapControl.setVisibility(View.GONE);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The current time in the file name gives each capture its own file in the
                    // clean-history directory.
                    vm.screenshot(mBinding.llScreenshotView, FileConstant.getCleanHistoryDir(R60CleanHistoryDetailActivity.this) + "xiaogou_" + System.currentTimeMillis() + ".png");
                }
            }, 50);
        }
    }

    /**
     * World values are divided by 1000 and then offset and scaled into cells, e.g. x = 2500, min =
     * -1.0, resolution = 0.05 gives (2.5 + 1.0) / 0.05 = 70.
     */
    public float worldToMapPointX(int x, double min, double resolution) {
        return (x / 1000f - (float) min) / (float) resolution;
    }

    /**
     * Y is flipped against the map height so larger world y lands nearer the top row, e.g. height
     * 200, y = 1000, min = -2.0, resolution 0.05 gives 200 - 60 = 140.
     */
    public float worldToMapPointY(int y, double min, double resolution, int height) {
        return height - (y / 1000f - (float) min) / (float) resolution;
    }

    @Override
    public void onPermissionsFailure(int code) {
        super.onPermissionsFailure(code);
        if (code == 100) {
            playToast(R.string.roomba_open_permission_fail);
        }
    }

    @Override
    public void onScale(float scaleFactor) {
        // Each scale step is passed straight to the map view as a temporary scale.
        mCustomView.setTempScale(scaleFactor);
    }

    @Override
    public void onScaleBegin() {
        //监听放大缩小开始
    }

    @Override
    public void onScaleEnd() {
        //监听放大缩小结束
    }

    @Override
    public void onScrollX(float distance) {
        //左右移动
    }

    @Override
    public void onScrollY(float distance) {
        //上下移动
    }
    @Override
    protected void onDestroy() {
        // Stops listening for use-map results, frees the map view, and removes a pending timeout
        // so it cannot toast after the screen is gone.
        super.onDestroy();
        bind.setHasInitScale(false);
        vm.cancelUseMapResult(deviceId);
        mCustomView.recycleView();
        mHandler.removeCallbacks(runnable);
    }

    /**
     * Fires 30 s after a use-map request unless the failure observer or onDestroy removes it
     * first.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            DialogUtil.dismissDialog();
            playToast(getString(R.string.roomba_use_map_failed));
        }
    };
}
