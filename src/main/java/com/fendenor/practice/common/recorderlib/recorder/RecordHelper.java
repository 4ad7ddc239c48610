/*
 * Captures microphone audio to a file on a background thread and reports progress to listeners on
 * the main thread. start moves the shared state to RECORDING and launches a RecordRunnable, which
 * reads buffers for as long as state stays RECORDING, so stop only has to set STOP. When the loop
 * ends, the runnable writes the WAV header if one is needed, sets FINISH and posts the file. On
 * any failure it deletes the file and drops back to IDLE instead.
 */
package com.fendenor.practice.common.recorderlib.recorder;

import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;

import com.fendenor.practice.common.recorderlib.recorder.listener.RecordResultListener;
import com.fendenor.practice.common.recorderlib.recorder.listener.RecordSoundSizeListener;
import com.fendenor.practice.common.recorderlib.recorder.listener.RecordStateListener;
import com.fendenor.practice.common.recorderlib.utils.Logger;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;

/**
 * Records from the microphone with AudioRecord on its own thread into one file. Listeners are
 * called on the main thread.
 */
public class RecordHelper {
    private static final String TAG = "RecordHelper";
    /**
     * A canonical PCM WAV header is 44 bytes; this many zero bytes are reserved at the start of
     * the file and overwritten at the end.
     */
    private static final int WAV_HEADER_SIZE = 44;
    private static RecordHelper instance;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * start and stop write this under the lock, and the recording thread's loop reads it without
     * the lock; volatile lets the loop see STOP promptly.
     */
    private volatile RecordState state = RecordState.IDLE;
    private RecordStateListener recordStateListener;
    private RecordSoundSizeListener recordSoundSizeListener;
    private RecordResultListener recordResultListener;

    public enum RecordState {
        /** Nothing recorded yet. */
        IDLE,
        RECORDING,
        /** Asked to stop; the file is being finished. */
        STOP,
        /** The file is finished and handed to the result listener. */
        FINISH
    }

    private RecordHelper() {
    }

    public static synchronized RecordHelper getInstance() {
        if (instance == null) {
            instance = new RecordHelper();
        }
        return instance;
    }

    public RecordState getState() {
        return state;
    }

    public void setRecordStateListener(RecordStateListener recordStateListener) {
        this.recordStateListener = recordStateListener;
    }

    public void setRecordSoundSizeListener(RecordSoundSizeListener recordSoundSizeListener) {
        this.recordSoundSizeListener = recordSoundSizeListener;
    }

    public void setRecordResultListener(RecordResultListener recordResultListener) {
        this.recordResultListener = recordResultListener;
    }

    /**
     * Starts recording into the file; ignored while a recording is running or being finished.
     */
    public synchronized void start(String filePath, RecordConfig config) {
        // A new recording may start from IDLE or FINISH; a failed run resets the state to IDLE, so
        // start works again after an error.
        if (state == RecordState.RECORDING || state == RecordState.STOP) {
            Logger.e(TAG, "start ignored, state %s", state.name());
            return;
        }
        state = RecordState.RECORDING;
        notifyState();
        new Thread(new RecordRunnable(new File(filePath), config), "AudioRecord").start();
    }

    public synchronized void stop() {
        if (state != RecordState.RECORDING) {
            return;
        }
        // Does not wait: the recording thread sees STOP at its next loop check, after its current
        // read returns, and finishes the file itself.
        state = RecordState.STOP;
        notifyState();
    }

    private class RecordRunnable implements Runnable {
        private final File file;
        private final RecordConfig config;

        RecordRunnable(File file, RecordConfig config) {
            this.file = file;
            this.config = config;
        }

        @Override
        public void run() {
            int bufferSize = AudioRecord.getMinBufferSize(config.getSampleRate(), config.getChannelConfig(),
                    config.getEncodingConfig());
            AudioRecord audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, config.getSampleRate(),
                    config.getChannelConfig(), config.getEncodingConfig(), bufferSize);
            boolean wav = config.getFormat() == RecordConfig.RecordFormat.WAV;
            long dataSize = 0;
            try {
                if (audioRecord.getState() != AudioRecord.STATE_INITIALIZED) {
                    throw new IllegalStateException("录音初始化失败");
                }
                File dir = file.getParentFile();
                // If the folder cannot be made, opening the stream below throws
                // FileNotFoundException, which is an IOException, and the catch handles it.
                if (dir != null && !dir.exists()) {
                    dir.mkdirs();
                }
                try (FileOutputStream out = new FileOutputStream(file)) {
                    if (wav) {
                        // Room for the header, written once the data size is known.
                        out.write(new byte[WAV_HEADER_SIZE]);
                    }
                    byte[] buffer = new byte[bufferSize];
                    long startTime = System.currentTimeMillis();
                    int seconds = 0;
                    audioRecord.startRecording();
                    while (state == RecordState.RECORDING) {
                        int read = audioRecord.read(buffer, 0, buffer.length);
                        // read returns a negative error code, or 0 when nothing arrived; only
                        // positive counts are written and added to dataSize.
                        if (read > 0) {
                            out.write(buffer, 0, read);
                            dataSize += read;
                            notifySoundSize(soundLevel(buffer, read));
                        }
                        // Counts whole seconds since the start, and onTimeChanged fires only when
                        // the count changes: at 1.2 s and at 1.9 s both give 1, so 1 is sent once.
                        int elapsed = (int) ((System.currentTimeMillis() - startTime) / 1000);
                        if (elapsed != seconds) {
                            seconds = elapsed;
                            notifyTime(seconds);
                        }
                    }
                    // The try-with-resources closes the stream after this call, before the header
                    // is written over the reserved bytes below.
                    audioRecord.stop();
                }
                if (wav) {
                    writeWavHeader(file, dataSize, config);
                }
            } catch (IOException | RuntimeException e) {
                // The file is partial or empty, so it is removed, and the error is posted before
                // the IDLE state.
                Logger.e(TAG, "record failed: %s", e.getMessage());
                file.delete();
                state = RecordState.IDLE;
                notifyError(e.getMessage());
                notifyState();
                return;
            } finally {
                audioRecord.release();
            }
            // FINISH is posted before the result on the same handler, so listeners see the state
            // change first.
            state = RecordState.FINISH;
            notifyState();
            notifyResult(file);
        }
    }

    /**
     * The RMS level of 16-bit little-endian samples in dB, e.g. full-scale noise gives about 90.
     */
    private static int soundLevel(byte[] data, int length) {
        double sum = 0;
        int samples = length / 2;
        // A trailing odd byte is skipped. Each pair is the low byte, masked to stay unsigned, then
        // the high byte, whose sign becomes the sample's sign; e.g. 0x00, 0x80 gives -32768.
        for (int i = 0; i + 1 < length; i += 2) {
            short sample = (short) ((data[i] & 0xff) | (data[i + 1] << 8));
            // The largest square, 32768 × 32768 = 1073741824, still fits in an int before it is
            // added to the double sum.
            sum += sample * sample;
        }
        // Silence returns 0 instead of log10(0), which would be negative infinity.
        if (samples == 0 || sum == 0) {
            return 0;
        }
        // Traced: when every sample is 1000, the mean square is 1000000, and 10 × log10 of that is
        // 60.
        return (int) (10 * Math.log10(sum / samples));
    }

    /**
     * The 44-byte RIFF header of PCM data in a WAV file.
     */
    private static void writeWavHeader(File file, long dataSize, RecordConfig config) throws IOException {
        int channels = config.getChannelCount();
        int bits = config.getBitsPerSample();
        int sampleRate = config.getSampleRate();
        int byteRate = sampleRate * channels * bits / 8;
        byte[] h = new byte[WAV_HEADER_SIZE];
        putAscii(h, 0, "RIFF");
        // The RIFF chunk size is the file length minus 8 for the RIFF tag and this field, so
        // dataSize + 44 - 8. One second of audio, 32000 bytes, gives 32036.
        putInt(h, 4, (int) (dataSize + 36));
        putAscii(h, 8, "WAVE");
        putAscii(h, 12, "fmt ");
        putInt(h, 16, 16);
        putShort(h, 20, 1);
        putShort(h, 22, channels);
        putInt(h, 24, sampleRate);
        putInt(h, 28, byteRate);
        putShort(h, 32, channels * bits / 8);
        putShort(h, 34, bits);
        putAscii(h, 36, "data");
        // The int cast keeps the low 32 bits, which the header stores as an unsigned size.
        putInt(h, 40, (int) dataSize);
        try (RandomAccessFile raf = new RandomAccessFile(file, "rw")) {
            // Mode rw does not truncate, so only the 44 placeholder bytes are replaced and the
            // samples stay.
            raf.seek(0);
            raf.write(h);
        }
    }

    private static void putAscii(byte[] b, int at, String s) {
        for (int i = 0; i < s.length(); i++) {
            b[at + i] = (byte) s.charAt(i);
        }
    }

    private static void putInt(byte[] b, int at, int v) {
        // Little-endian, lowest byte first: 32000 (0x7D00) is stored as 00 7D 00 00.
        b[at] = (byte) v;
        b[at + 1] = (byte) (v >> 8);
        b[at + 2] = (byte) (v >> 16);
        b[at + 3] = (byte) (v >> 24);
    }

    private static void putShort(byte[] b, int at, int v) {
        b[at] = (byte) v;
        b[at + 1] = (byte) (v >> 8);
    }

    private void notifyState() {
        // Copies the state at posting time, so the listener sees each transition even if state has
        // moved on before the runnable runs.
        final RecordState current = state;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (recordStateListener != null) {
                    recordStateListener.onStateChange(current);
                }
            }
        });
    }

    private void notifyError(final String error) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (recordStateListener != null) {
                    recordStateListener.onError(error);
                }
            }
        });
    }

    private void notifyTime(final int seconds) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (recordStateListener != null) {
                    recordStateListener.onTimeChanged(seconds);
                }
            }
        });
    }

    private void notifySoundSize(final int soundSize) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (recordSoundSizeListener != null) {
                    recordSoundSizeListener.onSoundSize(soundSize);
                }
            }
        });
    }

    private void notifyResult(final File file) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (recordResultListener != null) {
                    recordResultListener.onResult(file);
                }
            }
        });
    }
}
