/*
 * Front end of the recorder: it keeps one RecordConfig and passes listeners and start and stop
 * calls to the RecordHelper singleton, which does the recording. init or changeRecordDir must set
 * the folder before start. start builds a new file path from the clock and the format's extension
 * and hands it over together with the config.
 */
package com.fendenor.practice.common.recorderlib;

import android.app.Application;

import com.fendenor.practice.common.recorderlib.recorder.RecordConfig;
import com.fendenor.practice.common.recorderlib.recorder.RecordHelper;
import com.fendenor.practice.common.recorderlib.recorder.listener.RecordResultListener;
import com.fendenor.practice.common.recorderlib.recorder.listener.RecordSoundSizeListener;
import com.fendenor.practice.common.recorderlib.recorder.listener.RecordStateListener;
import com.fendenor.practice.common.recorderlib.utils.Logger;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The voice recorder: configure it, then start and stop; each recording is a new file named
 * after its start time in the record folder.
 */
public class RecordManager {
    private static RecordManager instance;
    /**
     * This same config object goes to RecordHelper on each start, so a format change takes effect
     * from the next recording.
     */
    private final RecordConfig currentConfig = new RecordConfig();

    private RecordManager() {
    }

    public static synchronized RecordManager getInstance() {
        if (instance == null) {
            instance = new RecordManager();
        }
        return instance;
    }

    /**
     * @param showLog whether the recorder writes its log
     */
    public void init(Application application, boolean showLog) {
        Logger.IsDebug = showLog;
        // Sets the default folder only when none is set, so a folder chosen earlier with
        // changeRecordDir survives init.
        if (currentConfig.getRecordDir() == null) {
            currentConfig.setRecordDir(new File(application.getFilesDir(), "record").getAbsolutePath() + "/");
        }
    }

    public void changeFormat(RecordConfig.RecordFormat format) {
        currentConfig.setFormat(format);
    }

    public void changeRecordDir(String recordDir) {
        currentConfig.setRecordDir(recordDir);
    }

    public void setRecordStateListener(RecordStateListener listener) {
        RecordHelper.getInstance().setRecordStateListener(listener);
    }

    public void setRecordSoundSizeListener(RecordSoundSizeListener listener) {
        RecordHelper.getInstance().setRecordSoundSizeListener(listener);
    }

    public void setRecordResultListener(RecordResultListener listener) {
        RecordHelper.getInstance().setRecordResultListener(listener);
    }

    public void start() {
        // The name carries the start time to the second: record_, eight date digits, an
        // underscore, six time digits and then .wav or .pcm. Two starts within the same second
        // build the same path.
        String name = "record_" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date())
                + currentConfig.getFormat().getExtension();
        RecordHelper.getInstance().start(new File(currentConfig.getRecordDir(), name).getAbsolutePath(), currentConfig);
    }

    public void stop() {
        RecordHelper.getInstance().stop();
    }
}
