/*
 * Shows a centred, dimmed confirmation dialog with a sure button and a cancel button, built from
 * the add-region layout. The sure button forwards to the listener registered through
 * setSureClickListener; the cancel button dismisses. Back presses and outside touches are switched
 * off in onCreate, so the buttons are the only way to interact.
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

/**
 * @Desc: 无标题弹窗
 * <p>
 */
public class NoTitleDialog extends Dialog {
    private onSureClickListener onSureClickListener;

    public NoTitleDialog(@NonNull Context context) {
        // The dialogCommon theme is applied here; onCreate then overrides the window size, gravity
        // and dim on top of it.
        super(context, R.style.dialogCommon);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.roomba_to_add_region_dialog);
        // Both flags are false, so neither the back key nor a touch outside closes the dialog.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.CENTER;
        params.alpha = 1f;
        // Leaves the window itself fully opaque and dims the screen behind it to 60 percent.
        params.dimAmount = 0.6f;
        getWindow().setAttributes(params);

        TextView tvSureBtn = findViewById(R.id.tv_sure_btn_for_no_title_remind);
        TextView tvCancelBtn = findViewById(R.id.tv_cancel_btn_for_no_title_remind);

        tvSureBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The sure button does not call dismiss, so the dialog stays up after onConfirm
                // unless the listener closes it.
                if (onSureClickListener != null) {
                    onSureClickListener.onConfirm();
                }
            }
        });
        tvCancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    /**
     * The field is read only when the button is clicked, so the listener can be set before or
     * after show.
     */
    public void setSureClickListener(NoTitleDialog.onSureClickListener onSureClickListener) {
        this.onSureClickListener = onSureClickListener;
    }

    public interface onSureClickListener {
        void onConfirm();
    }
}
