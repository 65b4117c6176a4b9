/*
 * A bottom-sheet popup for picking one time segment on a date from today up to six days ahead.
 * setPopView takes the starting date as its first data argument and sets up a three-column grid of
 * TimeQuantum items, and updateTimeQuantumList replaces that grid's contents. The previous and
 * next arrows step the date by one day, disable themselves at the ends of the range, and report
 * the new date to SelectTimeQuantumListener so the caller can supply fresh segments. Confirming
 * dismisses the popup and hands back the date, the chosen segment text and its leading two-digit
 * number.
 */
package com.xg.roomba.devicelist.ui;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velrivik.lib.common.base.BasePopWindow;
import com.velrivik.lib.common.base.BaseRvAdapter;
import com.velrivik.lib.common.base.GridSpacingDecoration;
import com.velrivik.lib.common.utils.DensityUtil;
import com.xg.roomba.cloud.entity.TimeQuantum;
import com.xg.roomba.cloud.utils.ComDateUtils;
import com.xg.roomba.devicelist.R;
import com.xg.roomba.devicelist.adapter.AdapterForTimeQuantum;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 工作记录选择时段的pop弹框
 *
 */
public class PopForSelectTimeQuantum extends BasePopWindow implements View.OnClickListener {
    //<editor-fold desc="变量">
    private ViewHolder holder;
    /**
     * Created on the first setPopView and reused afterwards; it reads timeQuantumList by
     * reference.
     */
    private AdapterForTimeQuantum timeQuantumAdapter;
    private List<TimeQuantum> timeQuantumList = new ArrayList<>();  //时段列表
    private SelectTimeQuantumListener operationListener;
    private String selectDate = "";   //选择的日期
    private String selectTimeQuantum = ""; //选择的时段
    /**
     * For example, a segment whose text begins with "09" stores 9 here.
     */
    private int selectTimeQuantumPosition = -1; //选择的时段前两位的数值
    //日期转换类
    private SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * today and lastDay are yyyy-MM-dd strings built with df, and the arrow logic compares them to
     * selectDate by plain string equality.
     */
    private String today = "";  //今天的日期
    private String lastDay = "";    //能选择的最后一天(今天往后6天)
    //</editor-fold>

    public PopForSelectTimeQuantum(Activity activity) {
        super(activity);
    }

    @Override
    protected int getPopLayout() {
        setPopWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setAnimStyle(R.style.Dialog_Anim_Bottom);
        setPosition(Gravity.BOTTOM);
        return R.layout.pop_for_select_time_quantum;
    }

    @Override
    protected void initView(View dismissView) {
        // View lookups happen once, while today and lastDay are recomputed on every initView.
        if (holder == null) {
            holder = new ViewHolder(dismissView);
        }
        today = df.format(new Date());
        // The range end is six days after today, so seven dates in total can be selected, today
        // included.
        lastDay = ComDateUtils.getAfterSomeDate(today, df, 6);
    }

    @Override
    protected <D> void setPopView(OperationPopListener listener, D... data) {
        if (listener instanceof SelectTimeQuantumListener) {
            this.operationListener = (SelectTimeQuantumListener) listener;
        }
        //设置选择的日期
        try {
            // data[0] must be a yyyy-MM-dd String; a missing, null or wrong-type argument is
            // caught and logged, which leaves selectDate and the arrow states as they were.
            selectDate = (String) data[0];
            holder.tvDateForTimeQuantumPop.setText(selectDate);
            // A date outside the range matches neither end, so both arrows stay enabled for it.
            holder.ivPreviousForTimeQuantumPop.setEnabled(!today.equals(selectDate));
            holder.ivNextForTimeQuantumPop.setEnabled(!lastDay.equals(selectDate));
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (timeQuantumAdapter == null) {
            timeQuantumAdapter = new AdapterForTimeQuantum(activity, timeQuantumList);
            holder.rvContentForTimeQuantumPop.setLayoutManager(new GridLayoutManager(activity, 3));
            int spacingHorizontal = DensityUtil.dip2px(activity, 13);
            int spacingVertical = DensityUtil.dip2px(activity, 20);
            // 13dp and 20dp are converted to pixels, with half the vertical value passed
            // separately; adding the decoration only inside this null check keeps repeated shows
            // from stacking spacing.
            holder.rvContentForTimeQuantumPop.addItemDecoration(new GridSpacingDecoration(3, spacingHorizontal, true, spacingVertical / 2, spacingVertical));
            holder.rvContentForTimeQuantumPop.setAdapter(timeQuantumAdapter);
        }
        // Listeners are rebound on every show; inside an item, only the segment text view reports
        // clicks.
        timeQuantumAdapter.setOnRvViewInItemClickListener(viewInItemClickListener, R.id.tv_value_for_time_quantum_item);
        holder.btnCancelForTimeQuantumPop.setOnClickListener(this);
        holder.btnSureForTimeQuantumPop.setOnClickListener(this);
        holder.ivPreviousForTimeQuantumPop.setOnClickListener(this);
        holder.ivNextForTimeQuantumPop.setOnClickListener(this);
    }

    /**
     * 刷新时段列表
     *
     */
    public void updateTimeQuantumList(List<TimeQuantum> updateList) {
        // Clearing and refilling the same list keeps the adapter's reference valid.
        timeQuantumList.clear();
        if (updateList != null) {
            timeQuantumList.addAll(updateList);
        }
        if (timeQuantumAdapter != null) {
            timeQuantumAdapter.notifyDataSetChanged();
        }
        if (holder == null) {
            return;
        }
        // Sure stays disabled until a segment is tapped in the new list, so the selection from a
        // previous list cannot be confirmed.
        holder.btnSureForTimeQuantumPop.setEnabled(false);
    }

    //<editor-fold desc="界面监听">
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (R.id.btn_cancel_for_time_quantum_pop == id) {
            dismissPop();
        } else if (R.id.btn_sure_for_time_quantum_pop == id) {
            // The listener receives the values after the popup is dismissed; the position is -1 if
            // no segment was ever tapped.
            dismissPop();
            if (operationListener != null) {
                operationListener.onSure(selectDate, selectTimeQuantum, selectTimeQuantumPosition);
            }
            holder.btnSureForTimeQuantumPop.setEnabled(true);
        } else if (R.id.iv_previous_for_time_quantum_pop == id) {
            // Staying in range depends on this arrow being disabled at today; it is disabled only
            // when the new date exactly equals today.
            selectDate = ComDateUtils.getPreviousDate(selectDate, df);
            holder.tvDateForTimeQuantumPop.setText(selectDate);
            if (selectDate.equals(today)) {
                holder.ivPreviousForTimeQuantumPop.setEnabled(false);
            }
            holder.ivNextForTimeQuantumPop.setEnabled(true);
            if (operationListener != null) {
                operationListener.onPrevious(selectDate);
            }
        } else if (R.id.iv_next_for_time_quantum_pop == id) {
            selectDate = ComDateUtils.getNextDate(selectDate, df);
            holder.tvDateForTimeQuantumPop.setText(selectDate);
            if (selectDate.equals(lastDay)) {
                holder.ivNextForTimeQuantumPop.setEnabled(false);
            }
            holder.ivPreviousForTimeQuantumPop.setEnabled(true);
            if (operationListener != null) {
                operationListener.onNext(selectDate);
            }
        }
    }

    private BaseRvAdapter.OnRvViewInItemClickListener viewInItemClickListener = new BaseRvAdapter.OnRvViewInItemClickListener() {
        @Override
        public void onViewInItemClick(View v, int p) {
            if (v.getId() == R.id.tv_value_for_time_quantum_item) {
                // Only the tapped index ends up selected; for example, tapping p=2 among five
                // items leaves flags false, false, true, false, false. The segment and its number
                // are always taken from p.
                for (int i = 0; i < timeQuantumList.size(); i++) {
                    timeQuantumList.get(i).setSelect(i == p);
                    selectTimeQuantum = timeQuantumList.get(p).getSegemnt();
                    // Integer.valueOf throws if the segment is shorter than two characters or its
                    // first two characters are not digits.
                    selectTimeQuantumPosition = Integer.valueOf(selectTimeQuantum.substring(0, 2));
                    timeQuantumAdapter.notifyDataSetChanged();
                    holder.btnSureForTimeQuantumPop.setEnabled(true);
                }
            }
        }
    };
    //</editor-fold>

    //<editor-fold desc="内部类">
    private class ViewHolder {
        private Button btnCancelForTimeQuantumPop;  //取消按钮
        private Button btnSureForTimeQuantumPop;    //确认按钮
        private TextView tvDateForTimeQuantumPop;   //日期
        private ImageView ivPreviousForTimeQuantumPop;  //前一天按钮
        private ImageView ivNextForTimeQuantumPop;  //后一天按钮

        private RecyclerView rvContentForTimeQuantumPop;    //时段展示内容


        ViewHolder(View convertView) {
            btnCancelForTimeQuantumPop = convertView.findViewById(R.id.btn_cancel_for_time_quantum_pop);
            btnSureForTimeQuantumPop = convertView.findViewById(R.id.btn_sure_for_time_quantum_pop);
            tvDateForTimeQuantumPop = convertView.findViewById(R.id.tv_date_for_time_quantum_pop);
            ivPreviousForTimeQuantumPop = convertView.findViewById(R.id.iv_previous_for_time_quantum_pop);
            ivNextForTimeQuantumPop = convertView.findViewById(R.id.iv_next_for_time_quantum_pop);

            rvContentForTimeQuantumPop = convertView.findViewById(R.id.rv_content_for_time_quantum_pop);
        }
    }

    //日期确认的监听事件
    public static class SelectTimeQuantumListener extends OperationPopListener {

        /**
         * 向前翻一天
         *
         */
        public void onPrevious(String selectDate) {
        }

        /**
         * 向后翻一天
         *
         */
        public void onNext(String selectDate) {
        }
    }
    //</editor-fold>
}
