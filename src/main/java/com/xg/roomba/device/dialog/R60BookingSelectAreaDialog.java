/*
 * Bottom-sheet dialog that lists areas in a vertical RecyclerView, lets the user toggle several of
 * them, and reports the chosen names and ids. The caller hands over the area list with setDataList
 * and then calls show with the ids to pre-select. Row taps flip each bean's selected flag in
 * place. Confirm collects the flagged beans into a concatenated name string and an id list, and
 * dismiss clears every flag on the same beans.
 */
package com.xg.roomba.device.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velrivik.lib.common.utils.SingleToast;
import com.xg.roomba.cloud.entity.AreaValueBean;
import com.xg.roomba.device.R;
import com.xg.roomba.device.adapter.BookingAreaAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * R60预约清扫选择区域弹窗
 * <p>
 */

public class R60BookingSelectAreaDialog extends Dialog implements View.OnClickListener {
    private TextView mTextTitle;
    private TextView mTextCancel;
    private TextView mTextConfirm;
    private RecyclerView mRvWeek;

    /**
     * The caller's list is stored by reference, so the selected flags set here are written onto
     * the caller's own AreaValueBean objects.
     */
    private List<AreaValueBean> mList;
    private BookingAreaAdapter mBookingAreaAdapter;

    private OnItemClickListener mOnItemClickListener;
    private boolean isCanCancel;
    private Context mContext;

    public R60BookingSelectAreaDialog(@NonNull Context context) {
        this(context, true);
    }

    public R60BookingSelectAreaDialog(@NonNull Context context, boolean isCanCancel) {
        super(context, R.style.dialog_NoTitle);
        this.mContext = context;
        this.isCanCancel = isCanCancel;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses the custom-repeat booking layout, which supplies the rv_week list and the title and
        // button views.
        setContentView(com.xg.roomba.device.R.layout.roomba_dialog_booking_custom_repeat);
        initView();
        initListener();
        initData();

        setCancelable(isCanCancel);
        setCanceledOnTouchOutside(isCanCancel);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.BOTTOM;
        params.alpha = 1f;
        //修改背景透明度
        params.dimAmount = 0.6f;
        getWindow().setAttributes(params);
        getWindow().setWindowAnimations(com.xg.roomba.device.R.style.Dialog_Anim_Bottom);
    }

    private void initView() {
        mTextCancel = findViewById(com.xg.roomba.device.R.id.text_cancel);
        mTextConfirm = findViewById(com.xg.roomba.device.R.id.text_confirm);
        mTextTitle = findViewById(com.xg.roomba.device.R.id.text_title);
        mTextTitle.setText(getContext().getString(com.xg.roomba.device.R.string.roomba_cleaning_mode));

        mRvWeek = findViewById(R.id.rv_week);
        // The adapter starts empty; it receives the list only through refresh in show.
        mBookingAreaAdapter = new BookingAreaAdapter();

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRvWeek.setLayoutManager(linearLayoutManager);
        mRvWeek.setAdapter(mBookingAreaAdapter);

        RecyclerView.ItemAnimator animator = new DefaultItemAnimator();
        mRvWeek.setItemAnimator(animator);
    }

    private void initListener() {
        mTextCancel.setOnClickListener(this);
        mTextConfirm.setOnClickListener(this);
        mBookingAreaAdapter.setOnItemClickListener(new BookingAreaAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Flips the tapped bean's flag and redraws every row, since notifyDataSetChanged
                // does not target a single position.
                boolean isSelected = mList.get(position).isSelected();
                mList.get(position).setSelected(!isSelected);
                mBookingAreaAdapter.notifyDataSetChanged();
            }
        });
    }

    private void initData() {

    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    /**
     * Must be called before show, because show iterates over this list.
     */
    public void setDataList(List<AreaValueBean> mList) {
        this.mList = mList;
    }

    /**
     * Syncs each bean's flag with the ids passed in. For example, with beans whose ids are 1, 2
     * and 3 and a selectedList of [2, 5], only bean 2 is marked; id 5 matches nothing and is
     * ignored.
     */
    public void show(List<Integer> selectedList) {
        super.show();
        for (int i = 0; i < mList.size(); i++) {
            AreaValueBean value = mList.get(i);
            if (selectedList.contains(value.getId())) {
                mList.get(i).setSelected(true);
            } else {
                mList.get(i).setSelected(false);
            }
        }
        // The adapter gets the list only here, after the flags are synced, so the rows open with
        // the right selection.
        mBookingAreaAdapter.refresh(mList);
    }

    @Override
    public void dismiss() {
        // The null check covers a dismiss before setDataList. The flags are cleared on the
        // caller's beans, so nothing stays selected after the dialog closes.
        if (null != mList) {
            for (AreaValueBean value : mList) {
                value.setSelected(false);
            }
        }
        super.dismiss();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.text_cancel) {
            dismiss();
        } else if (v.getId() == R.id.text_confirm) {
            // Names are appended with no separator, so selecting areas named "A" and "B" yields
            // "AB". Ids are collected in list order.
            StringBuffer stringBuffer = new StringBuffer();
            List<Integer> selectList = new ArrayList<>();

            for (int i = 0; i < mList.size(); i++) {
                if (mList.get(i).isSelected()) {
                    stringBuffer.append(mList.get(i).getName());
                    selectList.add(mList.get(i).getId());
                }
            }
            // With nothing selected, a toast asks the user to pick an area and the dialog stays
            // open.
            if (selectList.size() == 0) {
                SingleToast.show(mContext, mContext.getString(com.xg.roomba.device.R.string.roomba_select_area));
            } else {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItem(stringBuffer.toString(), selectList);
                }
                // Dismissing clears the flags only after the callback has run. The listener keeps
                // its own selectList, which that reset does not change.
                dismiss();
            }

        }
    }

    public interface OnItemClickListener {
        void onItem(String names, List<Integer> selectList);
    }
}
