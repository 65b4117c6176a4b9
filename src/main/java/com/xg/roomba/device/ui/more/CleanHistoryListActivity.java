/*
 * Lists one device's cleaning-history records under a statistics header, opens a detail screen for
 * a tapped record and renames a record's map through a dialog. initData registers with EventBus,
 * looks up the device from the "deviceId" extra and asks the view model for page 1. The view
 * model's list and statistics LiveData, observed in initListener, update the adapter and the
 * header. A tap on the name button stores that record's id, which the dialog's confirm handler
 * later sends with the new name. A collect-map-success event reloads the list, and onDestroy
 * unregisters from EventBus.
 */
package com.xg.roomba.device.ui.more;

import android.content.Intent;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.velrivik.lib.common.arouter.RouterRuler;
import com.velrivik.lib.common.base.BaseListActivity;
import com.velrivik.lib.common.base.BaseRvAdapter;
import com.velrivik.lib.common.utils.DensityUtil;
import com.xg.roomba.cloud.api.impl.TBSdkManager;
import com.xg.roomba.cloud.entity.CleanHistoryData;
import com.xg.roomba.cloud.entity.CleanStatistics;
import com.xg.roomba.cloud.entity.TBDevice;
import com.xg.roomba.cloud.entity.XgEvent;
import com.xg.roomba.device.R;
import com.xg.roomba.device.adapter.CleanHistoryAdapter;
import com.xg.roomba.device.dialog.RenameMapNameDialog;
import com.xg.roomba.device.ui.more.r60.R60CleanHistoryDetailActivity;
import com.xg.roomba.device.viewModel.CleanHistoryVM;

import java.text.DecimalFormat;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = RouterRuler.ROUTER_PATH_DEVICE_CLEAN_HISTORY_LIST)
public class CleanHistoryListActivity extends BaseListActivity<CleanHistoryVM, CleanHistoryData> {
    /**
     * Resolved from deviceId in initData; it stays null when the intent carries no extras.
     */
    private TBDevice tbDevice;
    private String deviceId;
    private TextView tvAreas, tvTimes, tvDuration, tvAreaUnit, tvTimeUnit;
    private View headerView;
    private RenameMapNameDialog renameDialog;
    /**
     * Id of the record whose name button was tapped last; the rename confirm handler reads it, so
     * it is set before the dialog is shown.
     */
    private String recordId;

    @Override
    protected void initData() {
        // Registered here and unregistered in onDestroy, so refreshList gets events only while the
        // activity exists.
        EventBus.getDefault().register(this);
        if (getIntent() != null && getIntent().getExtras() != null) {
            // The id is kept both for the device lookup and for the initial load and event check.
            deviceId = getIntent().getStringExtra("deviceId");
            //根据device id获取
            tbDevice = TBSdkManager.getTBDeviceManager().getDeviceByDeviceId(deviceId);
        }
        //加载清扫历史记录数据
        vm.loadListData(deviceId, 1);
    }

    @Override
    public BaseRvAdapter getListAdapter() {
        // The adapter is built over the base class's listData, the same list the click handlers
        // index by position.
        return new CleanHistoryAdapter(this, listData);
    }

    @Override
    protected void initUi() {
        super.initUi();
        setStatusBarBg(R.color.white);
        setTitle(R.string.roomba_clean_history_list_titlebar);
        setTitleBg(R.drawable.bg_nav);
        setLeftImage(R.drawable.icon_back);
        setBaseBg(R.color.color_f8f8f8);
        renameDialog = new RenameMapNameDialog(this);
    }

    @Override
    public void xrvListOtherSet() {
        super.xrvListOtherSet();
        //添加空页面
        addEmptyView(getLayoutInflater().inflate(R.layout.roomba_clean_history_list_empty_view, null));
        //设置头部，默认隐藏
        headerView = getLayoutInflater().inflate(R.layout.roomba_clean_history_list_header, null);
        // The header is made visible by the list observer on the first non-empty result; no code
        // here hides it again.
        headerView.setVisibility(View.GONE);
        addContentHeader(headerView);
        tvAreas = headerView.findViewById(R.id.tv_clean_statistic_area);
        tvTimes = headerView.findViewById(R.id.tv_clean_statistic_times);
        tvDuration = headerView.findViewById(R.id.tv_clean_statistic_duration);
        tvAreaUnit = headerView.findViewById(R.id.tv_area_unit);
        tvTimeUnit = headerView.findViewById(R.id.tv_time_unit);
    }

    @Override
    protected void initListener() {
        super.initListener();
        listAdapter.notifyDataSetChanged();
        listAdapter.setOnRvItemClickListener(new BaseRvAdapter.OnRvItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                Intent intent;
                // These two product ids open the R60 detail screen with the collection flag and
                // deviceId; any other product opens the generic detail screen with the area
                // formatted to one decimal (12.34 becomes "12.3") and the duration.
                if (tbDevice.getProductId().equals("1fde6b8208be428caea3c42124f6ff65")
                        || tbDevice.getProductId().equals("0c582d7fe00b4a7ea71ab93096bb6be7")) {
                    intent = new Intent(CleanHistoryListActivity.this, R60CleanHistoryDetailActivity.class);
                    intent.putExtra("collectionFlag", listData.get(position).getCollectionFlag());
                    intent.putExtra("deviceId", deviceId);
                } else {
                    intent = new Intent(CleanHistoryListActivity.this, CleanHistoryDetailActivity.class);
                    String area = new DecimalFormat("0.0").format(listData.get(position).getArea());
                    int time = listData.get(position).getDuration();
                    intent.putExtra("area", area);
                    intent.putExtra("duration", time);
                }
                // The record id is added on both paths.
                intent.putExtra("recordId", listData.get(position).getId());
                startActivity(intent);
            }
        });
        listAdapter.setOnRvViewInItemClickListener(new BaseRvAdapter.OnRvViewInItemClickListener() {
            @Override
            public void onViewInItemClick(View v, int position) {
                // Saved so onConfirm knows which record to rename.
                recordId = listData.get(position).getId();
                //弹出修改地图名字弹窗
                renameDialog.show(listData.get(position).getCollectionName());
            }
        }, R.id.item_view_map_name);
        ((CleanHistoryVM) vm).getListData().observe(this, new Observer<List<CleanHistoryData>>() {
            @Override
            public void onChanged(List<CleanHistoryData> listData) {
                // An empty result leaves the header as it was and only refreshes the adapter.
                if (!listData.isEmpty()) {
                    headerView.setVisibility(View.VISIBLE);
                }
                listAdapter.notifyDataSetChanged();
            }
        });
        ((CleanHistoryVM) vm).getCleanStatistics().observe(this, new Observer<CleanStatistics>() {
            @Override
            public void onChanged(CleanStatistics data) {
                if (data != null) {
                    //更新清扫数据统计
                    int textSize = 34;
                    // The area is cut to a whole number by the cast, so 25.8 shows as "25".
                    tvAreas.setText((int) data.getArea() + "");
                    tvTimes.setText(data.getNum() + "");
                    tvDuration.setText(data.getDuration() + "");
                    //如果出现一行显示不下，文字大小递减到能显示开始
                    TextPaint unitPaint = tvAreaUnit.getPaint();
                    // The unit labels are measured once, and their width is taken off the room
                    // left for the numbers.
                    float unitWidth = unitPaint.measureText(tvAreaUnit.getText().toString())
                            + unitPaint.measureText(tvTimeUnit.getText().toString());
                    float totalWidth;
                    float headWidth;
                    // Each pass applies textSize to all three numbers, measures them, and lowers
                    // textSize by one; the loop ends on the first size that fits. For example, if
                    // the text is too wide at 34 but fits at 33, the first pass fails, the second
                    // sets 33 and exits, so the views keep 33 even though the counter has dropped
                    // to 32.
                    do {
                        tvAreas.setTextSize(textSize);
                        tvTimes.setTextSize(textSize);
                        tvDuration.setTextSize(textSize);
                        TextPaint textPaint = tvAreas.getPaint();
                        // All three values are measured with the area view's paint, at the size
                        // set at the start of this pass.
                        totalWidth = textPaint.measureText(tvAreas.getText().toString())
                                + textPaint.measureText(tvTimes.getText().toString())
                                + textPaint.measureText(tvDuration.getText().toString());
                        //减去左边28dp和右边14dp
                        headWidth = DensityUtil.getScreenWidth(CleanHistoryListActivity.this) - DensityUtil.dip2px(CleanHistoryListActivity.this, 42) - unitWidth;
                        // textSize drops by one on every pass that does not fit, and all three
                        // fields share the same size.
                        textSize--;
                    } while (totalWidth > headWidth);
                }
            }
        });
        renameDialog.setSureClickListener(new RenameMapNameDialog.onSureClickListener() {
            @Override
            public void onConfirm(String name) {
                // An empty name shows a toast and leaves the dialog open.
                if (!TextUtils.isEmpty(name)) {
                    vm.modifyCollectionName(recordId, name);
                    renameDialog.dismiss();
                } else {
                    playToast(getString(R.string.roomba_please_input_map_name));
                }
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshList(XgEvent event) {
        // Only this action string triggers a reload, and only after a deviceId was read from the
        // intent.
        if ("com.xg.roomba.cloud.TAG_FOR_COLLECT_MAP_SUCCESS".equals(event.getAction()) && deviceId != null) {
            //刷新列表
            vm.loadListData(1, false);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here matches the register call in initData.
        EventBus.getDefault().unregister(this);
    }
}
