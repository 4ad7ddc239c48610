// Stand-in for update_app's UpdateAppManager: asks the HttpManager for the update info, offers and installs the apk.
package com.vector.update_app;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class UpdateAppManager {
    private final Builder b;

    private UpdateAppManager(Builder builder) {
        b = builder;
    }

    public void checkNewApp(final UpdateCallback callback) {
        callback.onBefore();
        HttpManager.Callback answer = new HttpManager.Callback() {
            @Override
            public void onResponse(String result) {
                callback.onAfter();
                UpdateAppBean bean = callback.parseJson(result);
                if (bean != null && bean.isUpdate()) {
                    callback.hasNewApp(bean, UpdateAppManager.this);
                } else {
                    callback.noNewApp("没有新版本");
                }
            }

            @Override
            public void onError(String error) {
                callback.onAfter();
                callback.noNewApp(error);
            }
        };
        if (b.post) {
            b.httpManager.asyncPost(b.updateUrl, b.params, answer);
        } else {
            b.httpManager.asyncGet(b.updateUrl, b.params, answer);
        }
    }

    void showDialog(final UpdateAppBean bean) {
        AlertDialog.Builder dialog = new AlertDialog.Builder(b.activity)
                .setTitle("是否升级到" + bean.getNewVersion() + "版本？")
                .setMessage("新版本大小：" + bean.getTargetSize() + "\n\n" + bean.getUpdateLog())
                .setCancelable(!bean.isConstraint())
                .setPositiveButton("升级", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        download(bean);
                    }
                });
        if (!bean.isConstraint()) {
            dialog.setNegativeButton("取消", null);
        }
        AlertDialog shown = dialog.show();
        if (b.themeColor != 0) {
            shown.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(b.themeColor);
        }
    }

    /** The download runs without a dialog; the finished apk is handed to the package installer. */
    private void download(UpdateAppBean bean) {
        String url = bean.getApkFileUrl();
        String path = b.targetPath != null ? b.targetPath : b.activity.getCacheDir().getAbsolutePath();
        new File(path).mkdirs();
        String fileName = url.substring(url.lastIndexOf('/') + 1);
        // Start and progress are ignored, so nothing shows while the apk downloads, while
        // update_app itself downloads in a service that shows progress in a notification.
        b.httpManager.download(url, path, fileName, new HttpManager.FileCallback() {
            @Override
            public void onProgress(float progress, long total) {
            }

            @Override
            public void onBefore() {
            }

            @Override
            public void onResponse(File file) {
                Intent install = new Intent(Intent.ACTION_VIEW)
                        .setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive")
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                b.activity.startActivity(install);
            }

            @Override
            public void onError(String error) {
                Toast.makeText(b.activity, error, Toast.LENGTH_SHORT).show();
            }
        });
    }

    public static class Builder {
        private Activity activity;
        private HttpManager httpManager;
        private String updateUrl;
        private boolean post;
        private Map<String, String> params = new HashMap<>();
        private int themeColor;
        private String targetPath;

        public Builder setActivity(Activity activity) { this.activity = activity; return this; }
        public Builder setHttpManager(HttpManager httpManager) { this.httpManager = httpManager; return this; }
        public Builder setUpdateUrl(String updateUrl) { this.updateUrl = updateUrl; return this; }
        public Builder setPost(boolean post) { this.post = post; return this; }
        public Builder setParams(Map<String, String> params) { this.params = params; return this; }
        /** Downloads here always run without a dialog. */
        public Builder hideDialogOnDownloading() { return this; }
        /** The plain dialog here has no header picture. */
        public Builder setTopPic(int topPic) { return this; }
        public Builder setThemeColor(int themeColor) { this.themeColor = themeColor; return this; }
        public Builder setTargetPath(String targetPath) { this.targetPath = targetPath; return this; }

        public UpdateAppManager build() {
            return new UpdateAppManager(this);
        }
    }
}
