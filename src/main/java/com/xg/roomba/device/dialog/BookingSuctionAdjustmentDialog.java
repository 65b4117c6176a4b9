/*
 * Bottom-sheet wheel picker for suction level that reports the chosen position and text on
 * confirm. onCreate fills the wheel with four levels, and the wheel's selection callback keeps
 * mIndex and mModel current. The confirm handler passes both to the listener and then dismisses.
 * Open it through show(String), which places the wheel on the entry matching the current level
 * once onCreate has run.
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
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.xg.roomba.device.R;
import com.xg.roomba.device.views.wheel.WheelPicker;

import java.util.ArrayList;
import java.util.List;

public class BookingSuctionAdjustmentDialog extends Dialog implements View.OnClickListener {
    private TextView mTextCancel;
    private TextView mTextConfirm;
    private WheelPicker mWpModel;
    /**
     * Last position and text reported by the wheel callback; they are 0 and null until it fires,
     * and confirm sends them as they are.
     */
    private int mIndex;
    private String mModel;
    private OnClickListener mOnClickListener;
    private boolean isCanCancel;

    public BookingSuctionAdjustmentDialog(@NonNull Context context) {
        this(context, true);
    }

    public BookingSuctionAdjustmentDialog(@NonNull Context context, boolean isCanCancel) {
        super(context, R.style.dialog_NoTitle);
        this.isCanCancel = isCanCancel;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.roomba_dialog_booking_suction_adjustment);
        initView();
        initListener();
        initData();
        setCancelable(isCanCancel);
        setCanceledOnTouchOutside(isCanCancel);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.BOTTOM;
        // Full width and bottom-aligned, with the background dimmed to 60 percent.
        lp.alpha = 1.0f;
        lp.dimAmount = 0.6f;
        getWindow().setAttributes(lp);
        getWindow().setWindowAnimations(R.style.Dialog_Anim_Bottom);
    }

    private void initView() {
        mTextCancel = findViewById(R.id.text_cancel);
        mTextConfirm = findViewById(R.id.text_confirm);
        mWpModel = findViewById(R.id.wp_model);
    }

    private void initListener() {
        mTextCancel.setOnClickListener(this);
        mTextConfirm.setOnClickListener(this);
        mWpModel.setOnItemSelectedListener(new WheelPicker.OnItemSelectedListener() {
            @Override
            public void onItemSelected(WheelPicker picker, Object data, int position) {
                mIndex = position;
                mModel = (String) data;
            }
        });

    }

    private void initData() {
        List<String> list = new ArrayList<>();
        // Positions reported on confirm follow this order: 0 quiet, 1 strong, 2 standard, 3 auto.
        list.add(getContext().getString(R.string.roomba_quiet));
        list.add(getContext().getString(R.string.roomba_strong));
        list.add(getContext().getString(R.string.roomba_standard2));
        list.add(getContext().getString(R.string.roomba_auto));
        mWpModel.setData(list);
    }


    public void setOnClickListener(OnClickListener onClickListener) {
        mOnClickListener = onClickListener;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.text_confirm) {
            // Only confirm calls the listener; cancel dismisses without reporting anything.
            if (mOnClickListener != null) {
                mOnClickListener.onConfirm(mIndex, mModel);
            }
            dismiss();
        } else if (v.getId() == R.id.text_cancel) {
            dismiss();
        }
    }


    public void show(String model) {
        // super.show first, so onCreate has found the wheel and set its data before getData is
        // read.
        super.show();
        // Stays 0 (quiet) when model is null, empty or unmatched; the auto text, for example,
        // selects 3.
        int index = 0;
        for (int i = 0; i < mWpModel.getData().size(); i++) {
            if (!TextUtils.isEmpty(model) && model.equals(mWpModel.getData().get(i))) {
                index = i;
                break;
            }
        }
        mWpModel.setSelectedItemPosition(index);
    }

    public interface OnClickListener {
        void onConfirm(int index, String model);
    }

}
