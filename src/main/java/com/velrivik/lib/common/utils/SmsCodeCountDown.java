package com.velrivik.lib.common.utils;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * Locks the get-code button while the code is valid: startCount disables it and shows the
 * countdown text with the seconds left, e.g. "重新发送(59s)"; at the end the button shows the finish
 * text and is enabled again.
 */
public class SmsCodeCountDown extends CountDownTimer {

    /**
     * True from startCount until the countdown ends.
     */
    public boolean isCountDown;

    private TextView smsCodeBtn;
    private String countDownText = "";
    private String finishText = "";

    public SmsCodeCountDown(long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
    }

    public void setSmsCodeBtn(TextView smsCodeBtn) {
        this.smsCodeBtn = smsCodeBtn;
    }

    public void setCountDownText(String countDownText) {
        this.countDownText = countDownText;
    }

    public void setFinishText(String finishText) {
        this.finishText = finishText;
    }

    public void startCount() {
        isCountDown = true;
        smsCodeBtn.setEnabled(false);
        start();
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Rounded up, so a 60 s count starts at 60 and the last tick before the end shows 1.
        long seconds = (millisUntilFinished + 999) / 1000;
        smsCodeBtn.setText(countDownText + "(" + seconds + "s)");
    }

    @Override
    public void onFinish() {
        isCountDown = false;
        smsCodeBtn.setText(finishText);
        smsCodeBtn.setEnabled(true);
    }
}
