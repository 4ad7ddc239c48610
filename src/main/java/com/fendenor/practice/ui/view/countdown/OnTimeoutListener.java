package com.fendenor.practice.ui.view.countdown;

/**
 * Events of a TimeViewComm count-down.
 */
public interface OnTimeoutListener {
    /**
     * The count-down has reached zero.
     */
    void onTimeout();

    /**
     * Called every second with the time left, each part as two digits.
     */
    void onTimePoint(String hour, String minute, String second);
}
