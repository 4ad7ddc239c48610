/*
 * Describes the audio a recording captures and how it is stored; only the format and the folder
 * can change, and the sample settings are fixed.
 */
package com.fendenor.practice.common.recorderlib.recorder;

import android.media.AudioFormat;

/**
 * What is recorded: 16 kHz, mono, 16-bit samples, written as the chosen format into recordDir.
 */
public class RecordConfig {
    private RecordFormat format = RecordFormat.WAV;
    /**
     * Stays null until RecordManager.init or changeRecordDir sets it.
     */
    private String recordDir;
    private final int sampleRate = 16000;
    private final int channelConfig = AudioFormat.CHANNEL_IN_MONO;
    private final int encodingConfig = AudioFormat.ENCODING_PCM_16BIT;

    public RecordFormat getFormat() {
        return format;
    }

    public void setFormat(RecordFormat format) {
        this.format = format;
    }

    public String getRecordDir() {
        return recordDir;
    }

    public void setRecordDir(String recordDir) {
        this.recordDir = recordDir;
    }

    public int getSampleRate() {
        return sampleRate;
    }

    public int getChannelConfig() {
        return channelConfig;
    }

    public int getEncodingConfig() {
        return encodingConfig;
    }

    /**
     * These two values must agree with channelConfig and encodingConfig, because the WAV header is
     * built from them: 16000 × 1 × 16 / 8 gives a byte rate of 32000 per second.
     */
    public int getChannelCount() {
        return 1;
    }

    public int getBitsPerSample() {
        return 16;
    }

    public enum RecordFormat {
        /** The samples in a WAV (RIFF) file. */
        WAV(".wav"),
        /** The raw samples. */
        PCM(".pcm");

        private final String extension;

        RecordFormat(String extension) {
            this.extension = extension;
        }

        /**
         * RecordManager appends this to the file name it builds.
         */
        public String getExtension() {
            return extension;
        }
    }
}
