/*
 * Shows a modal, full-width dialog that asks the user to accept the privacy terms, with sure and
 * cancel buttons. Its text has clickable privacy, agreement and disclaimer phrases. onCreate sets
 * the layout, turns off back and outside cancelling, and sizes the window. setTextSpan then finds
 * each phrase in the full string and attaches a span that reports one of the TYPE_ constants. The
 * listeners are read at click time, so they can be set before or after the dialog is shown.
 */
package com.velrivik.lib.common.pop;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.velrivik.lib.common.R;
import com.velrivik.lib.common.views.NoUnderLineSpan;

/**
 * 应用协议与隐私政策
 */
public class PrivacyPolicyDialog extends Dialog {

    /**
     * The values passed to onTextClickListener to tell which phrase was tapped.
     */
    public static final int TYPE_PRIVACY = 0;
    public static final int TYPE_AGREEMENT = 1;
    public static final int TYPE_DISCLAIMER = 2;
    private onSureClickListener onSureClickListener;
    private onTextClickListener onTextClickListener;
    private onCancelListener onCancelListener;
    private TextView tvContent;

    public PrivacyPolicyDialog(Context context) {
        super(context, R.style.dialogCommon);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.privacy_policy_confirm_dialog);
        // Back press and outside touch can't close the dialog, so the user has to tap one of the
        // two buttons.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.CENTER;
        layoutParams.alpha = 1.0f;
        layoutParams.dimAmount = 0.6f;
        getWindow().setAttributes(layoutParams);
        TextView sureBtn = findViewById(R.id.tv_rename_sure_btn);
        TextView cancelBtn = findViewById(R.id.tv_rename_cancel_btn);
        tvContent = findViewById(R.id.tv_privacy_content);
        setTextSpan();
        sureBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both buttons dismiss the dialog first and then notify their listener, if one is
                // set.
                dismiss();
                if (onSureClickListener != null) {
                    onSureClickListener.onConfirm();
                }
            }
        });
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (onCancelListener != null) {
                    onCancelListener.onCancel();
                }
            }
        });
    }

    private void setTextSpan() {
        String fullText = getContext().getString(R.string.user_privacy_dialog_text);
        String privacyText = getContext().getString(R.string.user_privacy_name);
        String agreementText = getContext().getString(R.string.user_user_protocol_name);
        String disclaimerText = getContext().getString(R.string.user_disclaimer);
        // indexOf finds only the first occurrence. If a phrase is missing, start is -1 and end is
        // its length minus one (a phrase of length 6 gives 5), so the start check is what skips
        // the span.
        int privacyStart = fullText.indexOf(privacyText);
        int privacyEnd = privacyStart + privacyText.length();
        int agreementStart = fullText.indexOf(agreementText);
        int agreementEnd = agreementStart + agreementText.length();
        int disclaimerStart = fullText.indexOf(disclaimerText);
        int disclaimerEnd = disclaimerStart + disclaimerText.length();
        SpannableString spanable = new SpannableString(fullText);
        // Each phrase gets its own span object, because setting one object again on a Spannable
        // moves it instead of adding a second range.
        NoUnderLineSpan noLineSpan = new NoUnderLineSpan(fullText, "#1677ff");
        NoUnderLineSpan disclaimerSpan = new NoUnderLineSpan(fullText, "#1677ff");
        NoUnderLineSpan noLineSpan2 = new NoUnderLineSpan(fullText, "#1677ff");
        if (privacyStart >= 0 && privacyEnd >= 0) {
            spanable.setSpan(noLineSpan, privacyStart,
                    privacyEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (disclaimerStart >= 0 && disclaimerEnd >= 0) {
            spanable.setSpan(disclaimerSpan, disclaimerStart,
                    disclaimerEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (agreementStart >= 0 && agreementEnd >= 0) {
            spanable.setSpan(noLineSpan2, agreementStart,
                    agreementEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // The click callbacks are attached after setSpan, which works because the spannable holds
        // these same span objects.
        noLineSpan.setmOnClickCallback(new NoUnderLineSpan.onClickCallback() {
            @Override
            public void onClick() {
                if (onTextClickListener != null) {
                    onTextClickListener.onClick(TYPE_PRIVACY);
                }
            }
        });
        disclaimerSpan.setmOnClickCallback(new NoUnderLineSpan.onClickCallback() {
            @Override
            public void onClick() {
                if (onTextClickListener != null) {
                    onTextClickListener.onClick(TYPE_DISCLAIMER);
                }
            }
        });
        noLineSpan2.setmOnClickCallback(new NoUnderLineSpan.onClickCallback() {
            @Override
            public void onClick() {
                if (onTextClickListener != null) {
                    onTextClickListener.onClick(TYPE_AGREEMENT);
                }
            }
        });
        tvContent.setText(spanable);
        // Without LinkMovementMethod, taps on the text would not reach the clickable spans.
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());
    }

    public void setOnSureClickListener(PrivacyPolicyDialog.onSureClickListener onSureClickListener) {
        this.onSureClickListener = onSureClickListener;
    }

    public void setOnTextClickListener(onTextClickListener onTextClickListener) {
        this.onTextClickListener = onTextClickListener;
    }

    public void setOnCancelListener(onCancelListener onCancelListener) {
        this.onCancelListener = onCancelListener;
    }

    /**
     * Called after the dialog is dismissed by the sure button.
     */
    public interface onSureClickListener {

        void onConfirm();
    }

    public interface onTextClickListener {

        /**
         * type is one of TYPE_PRIVACY, TYPE_AGREEMENT or TYPE_DISCLAIMER.
         */
        void onClick(int type);
    }

    public interface onCancelListener {

        void onCancel();
    }
}
