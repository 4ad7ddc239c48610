// Stand-in for PictureSelector 2.x PictureSelector: turns the picker's result into local files (copied, cropped).
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public final class PictureSelector {
    /** The selection last started, read back when its result arrives. */
    static PictureSelectionModel current;
    private static Context appContext;
    private final Activity activity;

    private PictureSelector(Activity activity) {
        this.activity = activity;
    }

    public static PictureSelector create(Activity activity) {
        appContext = activity.getApplicationContext();
        return new PictureSelector(activity);
    }

    public PictureSelectionModel openGallery(int mimeType) {
        return new PictureSelectionModel(activity, mimeType);
    }

    /** A content Uri is copied into the cache, a camera thumbnail is saved there; crop makes a centred copy. */
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        // PictureSelector reads its own selection list from the Intent, while this stub reads the
        // system picker's single Uri or camera thumbnail, so the list holds at most one item.
        List<LocalMedia> result = new ArrayList<>();
        if (data == null || appContext == null) return result;
        String suffix = current != null ? current.imageFormat : ".jpg";
        File dir = PictureFileUtils.getCacheDir(appContext);
        String path = null;
        try {
            Uri uri = data.getData();
            Bitmap thumb = data.getParcelableExtra("data");
            if (uri != null && "file".equals(uri.getScheme())) {
                path = uri.getPath();
            } else if (uri != null) {
                File out = new File(dir, "pick_" + System.currentTimeMillis() + suffix);
                try (InputStream in = appContext.getContentResolver().openInputStream(uri);
                     OutputStream os = new FileOutputStream(out)) {
                    byte[] buf = new byte[8192];
                    for (int n; (n = in.read(buf)) > 0; ) os.write(buf, 0, n);
                }
                path = out.getAbsolutePath();
            } else if (thumb != null) {
                path = save(thumb, new File(dir, "camera_" + System.currentTimeMillis() + suffix), suffix);
            }
        } catch (IOException | SecurityException e) {
            return result;
        }
        if (path == null) return result;
        LocalMedia media = new LocalMedia(path);
        if (current != null && current.enableCrop) {
            // Cropping happens without a screen here, as a centred cut to the aspect ratio:
            // 4000x3000 at 1:1 gives 3000x3000 starting at x 500, where PictureSelector opens its
            // crop screen.
            media.setCutPath(crop(path, dir, suffix));
        }
        result.add(media);
        return result;
    }

    private static String crop(String path, File dir, String suffix) {
        Bitmap src = BitmapFactory.decodeFile(path);
        if (src == null) return null;
        int w = src.getWidth(), h = src.getHeight();
        int ax = current.aspectX, ay = current.aspectY;
        if (ax > 0 && ay > 0) {
            if (w * ay > h * ax) w = h * ax / ay; else h = w * ay / ax;
        }
        Bitmap cut = Bitmap.createBitmap(src, (src.getWidth() - w) / 2, (src.getHeight() - h) / 2, w, h);
        try {
            return save(cut, new File(dir, "crop_" + System.currentTimeMillis() + suffix), suffix);
        } catch (IOException e) {
            return null;
        }
    }

    private static String save(Bitmap bitmap, File file, String suffix) throws IOException {
        try (OutputStream os = new FileOutputStream(file)) {
            bitmap.compress(".png".equalsIgnoreCase(suffix) ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 90, os);
        }
        return file.getAbsolutePath();
    }
}
