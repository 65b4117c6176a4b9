/*
 * Dialog that asks for a password and hands the trimmed text to a caller-supplied listener when
 * the confirm button is tapped. onCreate sets up the window as a full-width, centered box over a
 * dimmed background. It also wires a clear icon that shows only while the field has text. The
 * listener is read at click time, so setSureClickListener may be called before or after the dialog
 * is shown. The confirm button does not close the dialog itself; only cancel and the back key do.
 */
package com.xg.roomba.user.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;
import com.xg.roomba.user.R;

public class CheckPwdDialog extends Dialog {

    private TextInputEditText etPassword;

    /**
     * Optional; confirm taps are ignored while it is null.
     */
    private onSureClickListener onSureClickListener;

    public CheckPwdDialog(Context context) {
        super(context, R.style.dialogCommon);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_check_pwd_dialog);
        // The back key still closes the dialog, but a tap outside it does not.
        setCancelable(true);
        setCanceledOnTouchOutside(false);
        WindowManager.LayoutParams windowParams = getWindow().getAttributes();
        windowParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        windowParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        windowParams.gravity = Gravity.CENTER;
        windowParams.alpha = 1f;
        // Dims what lies behind the dialog to 60% while the dialog itself stays fully opaque.
        windowParams.dimAmount = 0.6f;
        getWindow().setAttributes(windowParams);
        TextView sureButton = (TextView) findViewById(R.id.tv_rename_sure_btn);
        TextView cancelButton = (TextView) findViewById(R.id.tv_rename_cancel_btn);
        ImageView ivDelete = (ImageView) findViewById(R.id.img_check_delete);
        etPassword = (TextInputEditText) findViewById(R.id.et_input_password);
        etPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The clear icon is visible only while there is text; clearing the field through
                // the icon fires this again and hides it.
                if(editable.length() > 0){
                    ivDelete.setVisibility(View.VISIBLE);
                }else {
                    ivDelete.setVisibility(View.GONE);
                }
            }
        });
        ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                etPassword.setText("");
            }
        });
        sureButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (onSureClickListener != null) {
                    // Leading and trailing spaces are stripped, so an input of " abc " reaches the
                    // listener as "abc"; an empty field gives an empty string.
                    onSureClickListener.onConfirm(etPassword.getText().toString().trim());
                }
            }
        });
        cancelButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public void setSureClickListener(onSureClickListener onSureClickListener){
        this.onSureClickListener = onSureClickListener;
    }

    /**
     * Callback for the confirm button; it receives the trimmed password.
     */
    public interface onSureClickListener{
        void onConfirm(String password);
    }

}
