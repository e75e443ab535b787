/*
 * Countdown for a resend-verification-code button. Each tick disables the button and shows the
 * remaining seconds; on finish the button is re-enabled with its "get code" label and the tip is
 * hidden. tickCount resets only in onFinish, so a cancelled, restarted timer keeps counting from
 * the old value.
 */
package com.dordano.repayment.util;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

public class VerifyCodeTimer extends CountDownTimer {

    private Button button;
    private TextView tipView;
    private int tickCount;

    public VerifyCodeTimer(long millisInFuture, long countDownInterval, Button button, TextView tipView) {
        super(millisInFuture, countDownInterval);
        this.button = button;
        this.tipView = tipView;
    }

    @Override
    public void onFinish() {
        tickCount = 0;
        tipView.setVisibility(View.GONE);
        button.setEnabled(true);
        button.setText("获取验证码");
    }

    @Override
    public void onTick(long millisUntilFinished) {
        tickCount += 1;
        // On the 30th tick, about 30 s with a 1000 ms interval, the tip appears offering a voice
        // code instead of SMS.
        if (tickCount == 30) {
            tipView.setVisibility(View.VISIBLE);
            tipView.setEnabled(true);
            tipView.setText("收不到短信验证码？点击获取语音验证码");
        }
        button.setEnabled(false);
        // Integer division floors the seconds: 59,400 ms left shows 59.
        button.setText("重新获取(" + millisUntilFinished / 1000 + "秒)");
    }
}
