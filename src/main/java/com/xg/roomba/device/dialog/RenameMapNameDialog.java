/*
 * Shows a dialog for editing a map name and passes the trimmed text to a registered listener when
 * the user confirms. Call show(String) rather than show(): it stores the name first. The first
 * show runs onCreate, which copies the stored name into the input field, and later calls write
 * into the existing field directly. Back presses and touches outside do not close the dialog;
 * Cancel dismisses it, while Confirm leaves it open so the listener decides when to dismiss.
 */
package com.xg.roomba.device.dialog;

import android.app.ActionBar;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.xg.roomba.device.R;

public class RenameMapNameDialog extends Dialog {
    public RenameMapNameDialog(Context context) {
        super(context, R.style.dialogCommon);
    }

    /**
     * When no listener is set, Confirm does nothing and the dialog stays open.
     */
    private onSureClickListener onSureClickListener;
    private EditText etName;
    /**
     * Holds the name from the last show(String) call, so onCreate can fill the field when the view
     * did not exist yet.
     */
    private String name;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.roomba_dialog_update_map_name);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        // Stretches the dialog to the full width with wrapped height, centred, and dims what is
        // behind it to 0.6.
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        attributes.width = ActionBar.LayoutParams.MATCH_PARENT;
        attributes.height = ActionBar.LayoutParams.WRAP_CONTENT;
        attributes.gravity = Gravity.CENTER;
        attributes.alpha = 1f;
        attributes.dimAmount = 0.6f;
        getWindow().setAttributes(attributes);
        TextView tvSureBtn = findViewById(R.id.tv_rename_sure_btn);
        TextView tvCancelBtn = findViewById(R.id.tv_rename_cancel_btn);
        etName = findViewById(R.id.et_rename_for_map);
        if (etName != null && !TextUtils.isEmpty(name)) {
            etName.setText(name);
        }
        // Puts the cursor at the trimmed length, which never exceeds the text length because
        // trimming only shortens it.
        if (!TextUtils.isEmpty(etName.getText().toString().trim())) {
            etName.setSelection(etName.getText().toString().trim().length());
        }
        tvSureBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onSureClickListener != null) {
                    // The dialog is not dismissed here; the listener gets the trimmed text, which
                    // can be empty.
                    onSureClickListener.onConfirm(etName.getText().toString().trim());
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

    public void show(String mapName) {
        name = mapName;
        // Before the first show, onCreate has not run, so etName is null and only the stored name
        // is used later.
        if (etName != null && !TextUtils.isEmpty(name)) {
            etName.setText(name);
            etName.setSelection(name.trim().length());
        }
        show();
    }

    public void setSureClickListener(RenameMapNameDialog.onSureClickListener sureClickListener) {
        this.onSureClickListener = sureClickListener;
    }

    public interface onSureClickListener {
        void onConfirm(String name);
    }
}
