/*
 * Bottom-sheet time picker with two wheels, one for hour and one for minute, that reports the
 * chosen hour and minute through OnClickListener.onConfirm. Callers open it with show(int minute),
 * which seeds mHour and mMinute from a minutes-since-midnight value or from the current clock. It
 * then moves both wheels to those values. Wheel selections overwrite the same two fields, confirm
 * reads them before dismissing, and dismiss resets them to zero.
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

import com.xg.roomba.device.R;
import com.xg.roomba.device.views.wheel.WheelPicker;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class NotitoggleDialog extends Dialog implements View.OnClickListener {
    private TextView mTextTitle;
    private TextView mTextCancel;
    private TextView mTextConfirm;
    private WheelPicker mWpHour;
    private WheelPicker mWpMinute;
    private String mTitle;
    /**
     * Hour and minute double as wheel positions, because the wheel lists are built so that the
     * entry at index n shows the value n.
     */
    private int mHour;
    private int mMinute;

    private OnClickListener mOnClickListener;
    private boolean isCanCancel;

    /**
     * Uses a cancelable dialog, meaning back and outside touches close it.
     */
    public NotitoggleDialog(@NonNull Context context, String title) {
        this(context, title, true);
    }

    public NotitoggleDialog(@NonNull Context context, String title, boolean isCanCancel) {
        super(context, R.style.dialog_NoTitle);
        this.mTitle = title;
        this.isCanCancel = isCanCancel;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.roomba_dialog_notitoggle);
        initView();
        initListener();
        // The order matters: initView finds the wheels that initListener and initData then use, so
        // they must run after setContentView and in this order.
        initData();

        setCancelable(isCanCancel);
        setCanceledOnTouchOutside(isCanCancel);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.BOTTOM;
        getWindow().setAttributes(params);
        getWindow().setWindowAnimations(R.style.Dialog_Anim_Bottom);
    }

    private void initView() {
        mTextTitle = findViewById(R.id.text_title);
        mTextTitle.setText(mTitle);
        mTextCancel = findViewById(R.id.text_cancel);
        mTextConfirm = findViewById(R.id.text_confirm);
        mWpHour = findViewById(R.id.wp_hour);
        mWpMinute = findViewById(R.id.wp_minute);

    }

    private void initListener() {
        mTextCancel.setOnClickListener(this);
        mTextConfirm.setOnClickListener(this);

        mWpHour.setOnItemSelectedListener(new WheelPicker.OnItemSelectedListener() {
            @Override
            public void onItemSelected(WheelPicker picker, Object data, int position) {
                // Wheel entries are zero-padded strings, so "07" parses to 7.
                mHour = Integer.parseInt((String) data);
            }
        });
        mWpMinute.setOnItemSelectedListener(new WheelPicker.OnItemSelectedListener() {
            @Override
            public void onItemSelected(WheelPicker picker, Object data, int position) {
                mMinute = Integer.parseInt((String) data);
            }
        });

    }

    private void initData() {
        List<String> mList = new ArrayList<>();
        // Zero-pads values below 10, giving "00" to "23" at indices 0 to 23, so each index equals
        // its hour.
        for (int i = 0; i < 24; i++) {
            if (i < 10) {
                mList.add("0" + i);
            } else {
                mList.add(String.valueOf(i));
            }
        }
        mWpHour.setData(mList);

        List<String> mList2 = new ArrayList<>();
        for (int j = 0; j < 60; j++) {
            if (j < 10) {
                mList2.add("0" + j);
            } else {
                mList2.add(String.valueOf(j));
            }
        }
        mWpMinute.setData(mList2);
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.mOnClickListener = onClickListener;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.text_confirm) {
            if (mOnClickListener != null) {
                // Reports the time show selected, or the last values the wheels sent since.
                mOnClickListener.onConfirm(mHour, mMinute);
            }
            // The listener runs before dismiss, so it receives the values before dismiss resets
            // them to zero.
            dismiss();
        } else if (v.getId() == R.id.text_cancel) {
            dismiss();
        }
    }

    /**
     * super.show runs onCreate on the first call, which builds the wheels before they are
     * positioned below. A positive argument is read as minutes since midnight, so 90 gives hour 1
     * and minute 30. Zero or a negative value falls back to the current time of day.
     */
    public void show(int minute) {
        super.show();
        if (minute > 0) {
            mHour = minute / 60;
            mMinute = minute % 60;
        } else {
            mHour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
            mMinute = Calendar.getInstance().get(Calendar.MINUTE);
        }
        // Because each position equals its value, mHour and mMinute can be passed straight in as
        // positions.
        mWpHour.setSelectedItemPosition(mHour);
        mWpMinute.setSelectedItemPosition(mMinute);
    }

    @Override
    public void dismiss() {
        // Clearing here means a later plain show() without the int argument reports 00:00 unless a
        // wheel is moved.
        mHour = 0;
        mMinute = 0;
        super.dismiss();
    }

    public interface OnClickListener {
        void onConfirm(int hour, int minute);
    }
}
