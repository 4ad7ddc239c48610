/*
 * Runs two CountDownTimer countdowns that write their remaining seconds into a TextView every
 * second. The 60-second one locks the view while it counts. The 3-second one returns its timer to
 * the caller and, when it finishes, calls a single static listener shared by all callers.
 */
package com.fendenor.practice.utils;

import android.os.CountDownTimer;
import android.widget.TextView;

public class TimerUtils {
    /**
     * Only one listener is held, so the most recent setOnTimerListner call wins. count3s calls it
     * on finish, so it has to be set before that timer ends.
     */
    private static OnTimerListner listner;

    public static void setOnTimerListner(OnTimerListner listner) {
        TimerUtils.listner = listner;
    }

    /**
     * Counts down 60 s in 1 s ticks and keeps the view unclickable meanwhile. The timer is not
     * returned, so it cannot be cancelled from outside.
     */
    public static void count60s(final TextView tv) {
        new CountDownTimer(60000, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
              tv.setClickable(false);
              // Integer division truncates, so 2,500 ms left shows as "2秒".
              tv.setText(millisUntilFinished / 1000 +"秒");
            }

            @Override
            public void onFinish() {
                tv.setClickable(true);
                tv.setText("获取验证码");
            }
        }.start();
    }

    /**
     * The timer is returned so the caller can cancel it early, for example on a skip tap. onFinish
     * and the listener call then do not run.
     */
    public static CountDownTimer count3s(final TextView tv) {
        return new CountDownTimer(3000, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
              tv.setText(millisUntilFinished / 1000 +" 跳过");
            }

            @Override
            public void onFinish() {

                // Sets the final text itself, because the last onTick may have shown a higher
                // number.
                tv.setText("0 跳过");
                listner.onFinish();
            }
        }.start();
    }


    public interface OnTimerListner {
        void onFinish();
    }
}
