/*
 * Bottom-sheet list of five repeat choices, from run once to custom, where a single tap reports
 * the choice and closes the dialog. onCreate builds the option texts and hands them to the
 * adapter. The adapter's tap callback forwards the tapped position and its text to the registered
 * listener. show(String) highlights the entry that matches the current setting. There is no
 * confirm button; the tap itself confirms.
 */
package com.xg.roomba.device.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.xg.roomba.device.R;
import com.xg.roomba.device.adapter.BookingRepeatAdapter;

import java.util.ArrayList;
import java.util.List;

public class BookingRepeatDialog extends Dialog {
    private RecyclerView mRvRepeat;
    /**
     * Option texts in display order; their positions 0 to 4 are the index values passed to the
     * listener.
     */
    private List<String> mList;
    private BookingRepeatAdapter mBookingRepeatAdapter;
    private OnItemClickListener mOnItemClickListener;
    private boolean isCanCancel;

    public BookingRepeatDialog(@NonNull Context context) {
        this(context, true);
    }

    public BookingRepeatDialog(@NonNull Context context, boolean isCanCancel) {
        super(context, R.style.dialog_NoTitle);
        this.isCanCancel = isCanCancel;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.roomba_dialog_booking_repeat);
        initView();
        initListener();
        initData();
        setCancelable(isCanCancel);
        setCanceledOnTouchOutside(isCanCancel);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.BOTTOM;
        getWindow().setAttributes(lp);
        getWindow().setWindowAnimations(R.style.Dialog_Anim_Bottom);
    }


    private void initView() {
        mRvRepeat = findViewById(R.id.rv_repeat);
        mBookingRepeatAdapter = new BookingRepeatAdapter();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        mRvRepeat.setLayoutManager(linearLayoutManager);
        mRvRepeat.setAdapter(mBookingRepeatAdapter);
        mRvRepeat.setItemAnimator(new DefaultItemAnimator());
    }

    private void initListener() {
        mBookingRepeatAdapter.setOnItemClickListener(new BookingRepeatAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (mOnItemClickListener != null) {
                    // Dismisses even when no listener is registered, so a tap always closes the
                    // dialog.
                    mOnItemClickListener.onItem(position, mList.get(position));
                }
                dismiss();
            }
        });
    }


    private void initData() {
        mList = new ArrayList<>();
        // This order fixes the reported index: 0 run once, 1 every day, 2 workday, 3 weekend, 4
        // custom.
        mList.add(getContext().getString(R.string.roomba_run_once));
        mList.add(getContext().getString(R.string.roomba_every_day));
        mList.add(getContext().getString(R.string.roomba_workday));
        mList.add(getContext().getString(R.string.roomba_weekend));
        mList.add(getContext().getString(R.string.roomba_custom));
        mBookingRepeatAdapter.refresh(mList);
    }


    public void setOnItemClickListener(BookingRepeatDialog.OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }


    public void show(String repeat) {
        // super.show first, because mList is created in onCreate on the first show.
        super.show();
        // Defaults to the last entry, custom, so a null, empty or unrecognised repeat text
        // highlights custom; the weekend text, for example, gives 3.
        int index = mList.size() - 1;
        for (int i = 0; i < mList.size(); i++) {
            if (!TextUtils.isEmpty(repeat) && repeat.equals(mList.get(i))) {
                index = i;
                break;
            }
        }
        mBookingRepeatAdapter.setSelectedItemPosition(index);
    }


    /**
     * Receives the tapped position and the display text at that position.
     */
    public interface OnItemClickListener {
        void onItem(int index, String value);
    }

}
