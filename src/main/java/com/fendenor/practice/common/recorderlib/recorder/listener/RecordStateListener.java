package com.fendenor.practice.common.recorderlib.recorder.listener;

import com.fendenor.practice.common.recorderlib.recorder.RecordHelper;

/**
 * Called on the main thread.
 */
public interface RecordStateListener {

    void onStateChange(RecordHelper.RecordState state);

    /**
     * The error arrives only as a message string, with no exception or code.
     */
    void onError(String error);

    /**
     * @param recordTime whole seconds recorded so far
     */
    void onTimeChanged(int recordTime);
}
