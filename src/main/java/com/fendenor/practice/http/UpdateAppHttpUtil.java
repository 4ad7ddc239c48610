/*
 * Carries out the update manager's GET, POST and download requests through xUtils and passes the
 * xUtils callbacks on to the manager's own callback types. Relative URLs are made absolute by
 * fullUrl before any request is built. Success and error reach the manager's callbacks, while
 * cancellation, waiting and finishing are ignored.
 */
package com.fendenor.practice.http;

import com.vector.update_app.HttpManager;

import org.xutils.http.RequestParams;
import org.xutils.x;

import java.io.File;
import java.util.Map;

/**
 * The update manager's requests, made through xUtils. A URL without a scheme is taken as relative
 * to UrlConstants.HTTP_URL, as in XUtils.Builder.addUrl.
 */
public class UpdateAppHttpUtil implements HttpManager {

    @Override
    public void asyncGet(String url, Map<String, String> params, final Callback callBack) {
        RequestParams requestParams = new RequestParams(fullUrl(url));
        // The params map must not be null, since its entries are read directly; each entry becomes
        // a query parameter.
        for (Map.Entry<String, String> entry : params.entrySet()) {
            requestParams.addQueryStringParameter(entry.getKey(), entry.getValue());
        }
        x.http().get(requestParams, new StringCallback(callBack));
    }

    @Override
    public void asyncPost(String url, Map<String, String> params, final Callback callBack) {
        RequestParams requestParams = new RequestParams(fullUrl(url));
        for (Map.Entry<String, String> entry : params.entrySet()) {
            // Here the entries go in the request body instead.
            requestParams.addBodyParameter(entry.getKey(), entry.getValue());
        }
        x.http().post(requestParams, new StringCallback(callBack));
    }

    @Override
    public void download(String url, String path, String fileName, final FileCallback callback) {
        RequestParams requestParams = new RequestParams(fullUrl(url));
        requestParams.setSaveFilePath(new File(path, fileName).getAbsolutePath());
        // Without auto-rename, the file is saved at exactly path/fileName, which is where the
        // caller expects to find it.
        requestParams.setAutoRename(false);
        x.http().get(requestParams, new org.xutils.common.Callback.ProgressCallback<File>() {
            @Override
            public void onWaiting() {
            }

            @Override
            public void onStarted() {
                callback.onBefore();
            }

            @Override
            public void onLoading(long total, long current, boolean isDownloading) {
                // Progress is reported only when the total length is known. Example: 512 of 2048
                // bytes reports 0.25.
                if (total > 0) {
                    callback.onProgress(current / (float) total, total);
                }
            }

            @Override
            public void onSuccess(File result) {
                callback.onResponse(result);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // String.valueOf turns a null message into the text "null", so the callback never
                // receives null.
                callback.onError(String.valueOf(ex.getMessage()));
            }

            // A cancelled download reports nothing to the manager's callback.
            @Override
            public void onCancelled(CancelledException cex) {
            }

            @Override
            public void onFinished() {
            }
        });
    }

    private static String fullUrl(String url) {
        return url.startsWith("http://") || url.startsWith("https://") ? url : UrlConstants.HTTP_URL + url;
    }

    /**
     * Adapts an xUtils string callback to the manager's Callback, passing on only success and
     * error.
     */
    private static class StringCallback implements org.xutils.common.Callback.CommonCallback<String> {
        private final Callback callBack;

        StringCallback(Callback callBack) {
            this.callBack = callBack;
        }

        @Override
        public void onSuccess(String result) {
            callBack.onResponse(result);
        }

        @Override
        public void onError(Throwable ex, boolean isOnCallback) {
            callBack.onError(String.valueOf(ex.getMessage()));
        }

        @Override
        public void onCancelled(CancelledException cex) {
        }

        @Override
        public void onFinished() {
        }
    }
}
