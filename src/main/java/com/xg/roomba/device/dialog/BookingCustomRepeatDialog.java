/*
 * Shows a bottom-sheet list of the seven weekdays that the user toggles on and off, then reports
 * the chosen days on confirm. onCreate builds the list in one of two numberings, chosen by the
 * constructor's type. In the default numbering Monday to Sunday carry indexes 0 to 6. In the R60
 * numbering Monday to Saturday carry 1 to 6 and Sunday carries 0, while Monday still comes first
 * in the list. The dialog must be opened through a show overload, which pre-selects days in the
 * list that onCreate built; confirm turns the selections into a bit mask, a joined name string and
 * an index list, and dismiss clears every selection so the next show starts empty.
 */
package com.xg.roomba.device.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.xg.roomba.device.R;
import com.xg.roomba.device.adapter.BookingCustomRepeatAdapter;
import com.xg.roomba.device.entity.WeekBean;

import java.util.ArrayList;
import java.util.List;

public class BookingCustomRepeatDialog extends Dialog implements View.OnClickListener {
    /**
     * Values for the type constructor argument; any value other than R60_DATA_TYPE, including
     * DATA_TYPE, gets the default numbering where Monday is 0.
     */
    public static final int DATA_TYPE = 0;
    public static final int R60_DATA_TYPE = 1;
    private TextView mTextCancel;
    private TextView mTextConfirm;
    private RecyclerView mRvWeek;
    /**
     * Seven WeekBean rows shared with the adapter; null until onCreate runs on the first show, and
     * each row's selected flag is the dialog's only record of the selection.
     */
    private List<WeekBean> mList;
    private BookingCustomRepeatAdapter mBookingCustomRepeatAdapter;
    private OnItemClickListener mOnItemClickListener;
    private boolean isCanCancel;
    /**
     * Stays 0 (DATA_TYPE) when the boolean constructor is used directly.
     */
    private int type;

    /**
     * Chains to the boolean constructor with true, so a dialog built this way can always be
     * cancelled by back press or by touching outside.
     */
    public BookingCustomRepeatDialog(@NonNull Context context, int type) {
        this(context, true);
        this.type = type;
    }


    public BookingCustomRepeatDialog(@NonNull Context context , boolean isCanCancel) {
        super(context, R.style.dialog_NoTitle);
        this.isCanCancel = isCanCancel;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.roomba_dialog_booking_custom_repeat);
        initView();
        initListener();
        // Runs after initView because initR60Data notifies the adapter that initView creates.
        if (type == R60_DATA_TYPE) {
            initR60Data();
        }else{
            initData();
        }
        setCancelable(isCanCancel);
        setCanceledOnTouchOutside(isCanCancel);
        // Sizes the window to full width and content height, pinned to the bottom edge, with the
        // slide animation from the style.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.BOTTOM;
        getWindow().setAttributes(lp);
        getWindow().setWindowAnimations(R.style.Dialog_Anim_Bottom);
    }


    private void initView() {
        mTextCancel = findViewById(R.id.text_cancel);
        mTextConfirm = findViewById(R.id.text_confirm);
        mRvWeek = findViewById(R.id.rv_week);
        mBookingCustomRepeatAdapter = new BookingCustomRepeatAdapter();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        mRvWeek.setLayoutManager(linearLayoutManager);
        mRvWeek.setAdapter(mBookingCustomRepeatAdapter);
        mRvWeek.setItemAnimator(new DefaultItemAnimator());
    }

    private void initListener(){
        mTextCancel.setOnClickListener(this);
        mTextConfirm.setOnClickListener(this);
        mBookingCustomRepeatAdapter.setOnItemClickListener(new BookingCustomRepeatAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Toggles only the tapped row, then redraws the whole list so its checked state
                // updates; the adapter's position is used directly on mList, so both must hold
                // rows in the same order.
                mList.get(position).setSelected(!mList.get(position).isSelected());
                mBookingCustomRepeatAdapter.notifyDataSetChanged();
            }
        });
    }


    private void initData(){
        // Default numbering: list position equals index, from Monday 0 to Sunday 6.
        mList = new ArrayList<>();
        WeekBean weekBean = new WeekBean();
        weekBean.setIndex(0);
        weekBean.setWeek(getContext().getString(R.string.roomba_monday));
        mList.add(weekBean);
        weekBean = new WeekBean();
        weekBean.setIndex(1);
        weekBean.setWeek(getContext().getString(R.string.roomba_tuesday));
        mList.add(weekBean);
        weekBean = new WeekBean();
        weekBean.setIndex(2);
        weekBean.setWeek(getContext().getString(R.string.roomba_wednesday));
        mList.add(weekBean);
        weekBean = new WeekBean();
        weekBean.setIndex(3);
        weekBean.setWeek(getContext().getString(R.string.roomba_thursday));
        mList.add(weekBean);
        weekBean = new WeekBean();
        weekBean.setIndex(4);
        weekBean.setWeek(getContext().getString(R.string.roomba_friday));
        mList.add(weekBean);
        weekBean = new WeekBean();
        weekBean.setIndex(5);
        weekBean.setWeek(getContext().getString(R.string.roomba_saturday));
        mList.add(weekBean);
        weekBean = new WeekBean();
        weekBean.setIndex(6);
        weekBean.setWeek(getContext().getString(R.string.roomba_sunday));
        mList.add(weekBean);
    }

    private void initR60Data(){
        // R60 numbering: Monday stays at position 0 but carries index 1, and Sunday at position 6
        // carries index 0, so position and index differ on every row.
        mList = new ArrayList<>();
        WeekBean weekBean = new WeekBean();
        weekBean.setIndex(1);
        weekBean.setWeek(getContext().getString(R.string.roomba_monday));
        mList.add(weekBean);
        weekBean = new WeekBean();
        weekBean.setIndex(2);
        weekBean.setWeek(getContext().getString(R.string.roomba_tuesday));
        mList.add(weekBean);
        weekBean = new WeekBean();
        weekBean.setIndex(3);
        weekBean.setWeek(getContext().getString(R.string.roomba_wednesday));
        mList.add(weekBean);
        weekBean = new WeekBean();
        weekBean.setIndex(4);
        weekBean.setWeek(getContext().getString(R.string.roomba_thursday));
        mList.add(weekBean);
        weekBean = new WeekBean();
        weekBean.setIndex(5);
        weekBean.setWeek(getContext().getString(R.string.roomba_friday));
        mList.add(weekBean);
        weekBean = new WeekBean();
        weekBean.setIndex(6);
        weekBean.setWeek(getContext().getString(R.string.roomba_saturday));
        mList.add(weekBean);
        weekBean = new WeekBean();
        weekBean.setIndex(0);
        weekBean.setWeek(getContext().getString(R.string.roomba_sunday));
        mList.add(weekBean);

        mBookingCustomRepeatAdapter.notifyDataSetChanged();

    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }


    public void show(int bitWeek) {
        // Calls super.show first because on the first show that runs onCreate, which creates
        // mList.
        super.show();
        for (int i = 0; i < 7; i++) {
            // Bit i of bitWeek selects the row at list position i, not the row whose index is i.
            // Each tested value equals 1 << i for i from 0 to 6, so the chain is true exactly when
            // that bit is set; for example 5 (binary 101) selects positions 0 and 2. Bits above 6
            // are ignored, and selections are only added here, which relies on dismiss having
            // cleared them.
            if ((bitWeek & (1 << i)) == 1 ||
                    (bitWeek & (1 << i)) == 2 ||
                    (bitWeek & (1 << i)) == 4 ||
                    (bitWeek & (1 << i)) == 8 ||
                    (bitWeek & (1 << i)) == 16 ||
                    (bitWeek & (1 << i)) == 32 ||
                    (bitWeek & (1 << i)) == 64) {
                mList.get(i).setSelected(true);
            }
        }
        mBookingCustomRepeatAdapter.refresh(mList);
    }

    public void show(List<Integer> weeks) {
        super.show();
        // Unlike the mask overload, this matches each row by its index field, so in the R60
        // numbering a list holding 0 selects Sunday; it assumes mList has seven rows.
        for (int i = 0; i < 7; i++) {
            if (weeks.contains(mList.get(i).getIndex())) {
                mList.get(i).setSelected(true);
            }
        }
        mBookingCustomRepeatAdapter.refresh(mList);
    }

    @Override
    public void dismiss() {
        // The null check covers a dismiss before the dialog was ever shown, when onCreate has not
        // yet built mList.
        if (mList != null) {
            for (WeekBean weekBean : mList) {
                weekBean.setSelected(false);
            }
        }
        super.dismiss();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.text_cancel) {
            dismiss();
        } else if (v.getId() == R.id.text_confirm) {
            StringBuffer weekDesc = new StringBuffer();
            List<Integer> indexList = new ArrayList<>();
            int weekMask = 0;
            for (int i = 0; i < mList.size(); i++) {
                if (mList.get(i).isSelected()) {
                    // The selected indexes are distinct, so adding 1 << index is the same as
                    // setting that bit. In the default numbering Monday and Wednesday give 1 + 4 =
                    // 5, their names joined with no separator, and the index list [0, 2]. In the
                    // R60 numbering Monday and Sunday give 2 + 1 = 3, with the index list [1, 0]
                    // in list order.
                    weekMask += 1 << mList.get(i).getIndex();
                    weekDesc.append(mList.get(i).getWeek());
                    indexList.add(mList.get(i).getIndex());
                }
            }

            if (mOnItemClickListener != null) {
                // With nothing selected the listener still receives mask 0, an empty string and an
                // empty list.
                mOnItemClickListener.onItem(weekMask, weekDesc.toString(), indexList);
            }
            dismiss();
        }
    }

    public interface OnItemClickListener {
        void onItem(int weekMask, String weekDesc, List<Integer> indexList);
    }


}
