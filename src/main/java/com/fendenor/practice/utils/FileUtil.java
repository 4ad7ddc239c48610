package com.fendenor.practice.utils;

import android.media.MediaMetadataRetriever;
import android.text.TextUtils;

public class FileUtil {

    /**
     * @return the duration of an audio or video file in whole seconds, "0" if it cannot be read
     */
    public static String getDuringTime(String path) {
        if (TextUtils.isEmpty(path)) {
            return "0";
        }
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            String ms = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            // The duration is in milliseconds; integer division truncates, e.g. 65999 gives "65".
            return ms == null ? "0" : String.valueOf(Long.parseLong(ms) / 1000);
        } catch (RuntimeException e) {
            return "0";
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
                // release() declares IOException on newer platforms
            }
        }
    }
}
