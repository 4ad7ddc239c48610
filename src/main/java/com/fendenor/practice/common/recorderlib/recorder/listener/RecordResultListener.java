package com.fendenor.practice.common.recorderlib.recorder.listener;

import java.io.File;

/**
 * Callback that hands over the recording file; onResult gives the thread.
 */
public interface RecordResultListener {

    /**
     * The finished recording, on the main thread.
     */
    void onResult(File result);
}
