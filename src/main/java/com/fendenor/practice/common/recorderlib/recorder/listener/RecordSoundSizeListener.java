package com.fendenor.practice.common.recorderlib.recorder.listener;

/**
 * Callback for the running sound level taken while recording; onSoundSize gives the range.
 */
public interface RecordSoundSizeListener {

    /**
     * The sound level of the last samples in dB (0 to about 90), on the main thread.
     */
    void onSoundSize(int soundSize);
}
