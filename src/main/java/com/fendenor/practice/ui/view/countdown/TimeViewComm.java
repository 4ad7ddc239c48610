/*
 * Counts down whole seconds with a Runnable posted on a main-thread Handler. startTime sets
 * secondsLeft and schedules the first tick. Each tick decrements, redraws and reports to the
 * listener, then reschedules itself until zero. Detaching from the window removes the pending
 * tick.
 */
package com.fendenor.practice.ui.view.countdown;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import java.util.Locale;

/**
 * Shows a count-down as HH:mm:ss, one step per second, and tells the listener each second and
 * when it reaches zero.
 */
public class TimeViewComm extends AppCompatTextView {
    /**
     * Because the Handler is bound to the main looper, tick runs on the UI thread and can call
     * setText directly.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnTimeoutListener onTimeoutListener;
    private long secondsLeft;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            // The count is decremented before it is shown. Starting from 65 seconds, the first
            // tick, one second later, shows 00:01:04.
            secondsLeft--;
            show();
            if (onTimeoutListener != null) {
                onTimeoutListener.onTimePoint(two(secondsLeft / 3600), two(secondsLeft % 3600 / 60), two(secondsLeft % 60));
            }
            // The 00:00:00 time point is reported before onTimeout, and no further tick is posted
            // after it.
            if (secondsLeft <= 0) {
                if (onTimeoutListener != null) onTimeoutListener.onTimeout();
            } else {
                handler.postDelayed(this, 1000);
            }
        }
    };

    public TimeViewComm(Context context) {
        super(context);
    }

    public TimeViewComm(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TimeViewComm(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnTimeoutListener(OnTimeoutListener listener) {
        onTimeoutListener = listener;
    }

    /**
     * Starts (or restarts) the count-down from the given time; a time of zero or less only shows
     * 00:00:00.
     */
    public void startTime(int hours, int minutes, int seconds) {
        // Any pending tick is removed first, so restarting never leaves two ticks running.
        handler.removeCallbacks(tick);
        // The sum is computed in long, and negative totals are clamped to 0. For example, (1, 90,
        // 0) gives 9000 seconds and shows 02:30:00.
        secondsLeft = Math.max(0, hours * 3600L + minutes * 60L + seconds);
        show();
        if (secondsLeft > 0) {
            handler.postDelayed(tick, 1000);
        }
    }

    private void show() {
        setText(two(secondsLeft / 3600) + ":" + two(secondsLeft % 3600 / 60) + ":" + two(secondsLeft % 60));
    }

    private static String two(long n) {
        // Locale.US keeps the digits ASCII whatever the device locale is.
        return String.format(Locale.US, "%02d", n);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The tick is not posted again when the view is reattached. A new startTime call is needed
        // to resume.
        handler.removeCallbacks(tick);
    }
}
