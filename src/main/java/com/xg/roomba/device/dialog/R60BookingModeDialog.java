/*
 * Bottom-sheet picker with a single wheel offering two cleaning modes, whole-map and by-region,
 * read from string resources. onCreate builds the views and fills the wheel list, and show(int)
 * moves the wheel to a starting index. Wheel scrolling updates currentPostion, and confirm
 * dismisses the dialog and passes that index and its label to the OnItemClickListener.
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
import java.util.List;

/**
 * R60预约模式选择器
 * <p>
 */
public class R60BookingModeDialog extends Dialog {
    private TextView mTextTitle;
    private TextView mTextCancel;
    private TextView mTextConfirm;
    private WheelPicker wpMode;

    private List<String> mList;
    /**
     * Holds the wheel index the dialog reports on confirm; it starts at 0 and is updated by
     * scrolling or by show(int).
     */
    private int currentPostion;

    private OnItemClickListener mOnItemClickListener;
    private boolean isCanCancel;

    public R60BookingModeDialog(@NonNull Context context) {
        this(context, true);
    }

    public R60BookingModeDialog(@NonNull Context context, boolean isCanCancel) {
        super(context, R.style.dialog_NoTitle);
        this.isCanCancel = isCanCancel;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.roomba_dialog_booking_mode);
        initView();
        initListener();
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
        wpMode = findViewById(R.id.wp_mode);
        mTextCancel = findViewById(R.id.text_cancel);
        mTextConfirm = findViewById(R.id.text_confirm);
        mTextTitle = findViewById(R.id.text_title);
        // The title uses the cleaning-mode string instead of a caller-supplied title.
        mTextTitle.setText(getContext().getString(R.string.roomba_cleaning_mode));

    }

    private void initListener() {
        wpMode.setOnItemSelectedListener(new WheelPicker.OnItemSelectedListener() {
            @Override
            public void onItemSelected(WheelPicker picker, Object data, int position) {
                // Only the index is kept; the label is looked up again from mList when confirm is
                // pressed.
                currentPostion = position;
            }
        });

        mTextCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        mTextConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog closes before the callback runs. The listener is called without a
                // null check, so setOnItemClickListener must be called before confirm can be
                // pressed.
                dismiss();
                mOnItemClickListener.onItem(currentPostion, mList.get(currentPostion));
            }
        });

    }

    private void initData() {
        // Index 0 is the whole-map entry and index 1 is the region entry; these positions are what
        // onItem reports.
        mList = new ArrayList<>();
        mList.add(getContext().getString(R.string.roomba_clean_global));
        mList.add(getContext().getString(R.string.roomba_clean_region));
        wpMode.setData(mList);
    }


    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    /**
     * mList is only built in onCreate, which super.show triggers on the first call, so the list
     * exists before the size check.
     */
    public void show(int currentPosition) {
        super.show();
        // Out-of-range indices are ignored. With two entries, show(1) selects the region entry,
        // while show(5) keeps the previous position.
        if (currentPosition < mList.size()) {
            this.currentPostion = currentPosition;
            wpMode.setSelectedItemPosition(currentPosition);
        }
    }

    public interface OnItemClickListener {
        void onItem(int position, String name);
    }
}
