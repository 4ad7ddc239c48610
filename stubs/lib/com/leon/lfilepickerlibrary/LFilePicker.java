// Stand-in for LFilePicker: starts the file list screen for a result (one file, filtered by suffix).
package com.leon.lfilepickerlibrary;

import android.app.Activity;
import android.content.Intent;

import com.leon.lfilepickerlibrary.ui.LFilePickerActivity;

public class LFilePicker {
    private Activity activity;
    private int requestCode;
    private String title;
    private String[] fileFilter;
    private String startPath;

    public LFilePicker withActivity(Activity activity) { this.activity = activity; return this; }
    public LFilePicker withRequestCode(int requestCode) { this.requestCode = requestCode; return this; }
    public LFilePicker withTitle(String title) { this.title = title; return this; }
    public LFilePicker withFileFilter(String[] fileFilter) { this.fileFilter = fileFilter; return this; }
    public LFilePicker withStartPath(String startPath) { this.startPath = startPath; return this; }
    /** The list picks one file per start. */
    public LFilePicker withMaxNum(int maxNum) { return this; }
    /**
     * Ignored, unlike LFilePicker, whose multi mode lets several files be checked.
     */
    public LFilePicker withMutilyMode(boolean mutilyMode) { return this; }

    public void start() {
        Intent intent = new Intent(activity, LFilePickerActivity.class)
                .putExtra(LFilePickerActivity.EXTRA_TITLE, title)
                .putExtra(LFilePickerActivity.EXTRA_FILTER, fileFilter)
                .putExtra(LFilePickerActivity.EXTRA_START_PATH, startPath);
        activity.startActivityForResult(intent, requestCode);
    }
}
