package com.fendenor.practice.utils;

import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class BitmapUtils {

    /**
     * @return a small thumbnail of the video, or null if no frame can be read
     */
    public static Bitmap getSmallVideoThub(String videoPath) {
        return ThumbnailUtils.createVideoThumbnail(videoPath, MediaStore.Images.Thumbnails.MINI_KIND);
    }

    /**
     * Saves the bitmap as a JPEG.
     *
     * @return the file's path, or null if there is no bitmap or it cannot be written
     */
    public static String bitmap2File(Bitmap bitmap, File file) {
        if (bitmap == null) {
            return null;
        }
        // The stream is closed even when writing fails; an existing file is overwritten.
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Quality 90 of 100.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            out.flush();
            return file.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}
