/*
 * Wraps the xUtils HTTP client so callers assemble a request through the nested Builder and then
 * send it with one call. The Builder starts a parameter map with phone_type and, when SPUtils
 * reports a login, token and uid. It lets callers add or overwrite entries, and turns a relative
 * path into a full URL by prefixing UrlConstants.HTTP_URL. build() hands that map and URL to a new
 * XUtils. Its Get, Post, UpLoadFile and download methods copy them into RequestParams and dispatch
 * through x.http(), returning a Cancelable the caller can use to abort the request.
 */
package com.fendenor.practice.http;

import android.util.Log;

import com.fendenor.practice.utils.SPUtils;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.HashMap;
import java.util.Map;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class XUtils {
    /**
     * This is the same map object the Builder filled, not a copy. Builder calls made after build()
     * still change what this instance sends.
     */
    private Map<String,Object> map;
    private String url;

    public <T> Callback.Cancelable Get(Callback.CommonCallback<T> callBack) {
        RequestParams params = new RequestParams(url);
        if (map != null) {
            for (Map.Entry<String, Object> entry : map.entrySet()) {
                // String.valueOf turns each value into text for the query string, so a null value
                // is sent as "null".
                params.addQueryStringParameter(entry.getKey(), String.valueOf(entry.getValue()));
                // Only an entry keyed exactly "token" has its value masked in the log.
                Log.e("map-->", entry.getKey() + ": " + ("token".equals(entry.getKey()) ? "***" : entry.getValue()));
            }
        }
        Log.e("Url-->", "Post: " + params.getUri());
        return x.http().get(params, callBack);


    }

    public <T> Callback.Cancelable Post(Callback.CommonCallback<T> callBack) {
        RequestParams params = new RequestParams(url);
        if (map != null) {
            for (Map.Entry<String, Object> entry : map.entrySet()) {
                params.addParameter(entry.getKey(), entry.getValue());
                Log.e("map-->", entry.getKey() + ": " + ("token".equals(entry.getKey()) ? "***" : entry.getValue()));
            }
        }
        Log.e("Url-->", "Post: " + params.getUri());
        return x.http().post(params, callBack);
    }

    public <T> Callback.Cancelable UpLoadFile(Callback.CommonCallback<T> callBack) {
        RequestParams params = new RequestParams(url);
        if (map != null) {
            for (Map.Entry<String, Object> entry : map.entrySet()) {
                params.addParameter(entry.getKey(), entry.getValue());
                Log.e("map-->", entry.getKey()+ ": " + ("token".equals(entry.getKey()) ? "***" : entry.getValue()));
            }
        }
        // Multipart encoding turns the POST body into a form-data upload, the form file values
        // placed in the map are sent in.
        params.setMultipart(true);
        Log.e("Url-->", "Post: " + params.getUri());
        return x.http().post(params, callBack);
    }

    /**
     * Sends none of the map's parameters, so the token and uid added by the Builder are left off
     * this request.
     */
    public <T> Callback.Cancelable DownLoadFile(String path,Callback.CommonCallback<T> callBack) {
        RequestParams params = new RequestParams(url);
        params.setAutoResume(true);
        params.setCancelFast(true);//可以取消
        params.setSaveFilePath(path);//文件保存路径
        Log.e("Url-->", "Post: " + params.getUri());
        return x.http().get(params,callBack);
    }

    public <T> Callback.Cancelable DownLoadArgumentFile2(String path, Callback.CommonCallback<T> callBack) {
        RequestParams params = new RequestParams(url);
        if (map != null) {
            for (Map.Entry<String, Object> entry : map.entrySet()) {
                params.addParameter(entry.getKey(), entry.getValue());
                Log.e("map-->", entry.getKey()+ ": " + ("token".equals(entry.getKey()) ? "***" : entry.getValue()));
            }
        }
        params.setAutoResume(true);
        params.setCancelFast(true);//可以取消
        params.setSaveFilePath(path);//文件保存路径
        Log.e("Url-->", "Post: " + params.getUri());
        return x.http().post(params,callBack);
    }

    //Builder模式,方便传输参数
    public static class Builder {
        private Map<String, Object> map = new HashMap<>();
        private String url;

        /**
         * Login state is read only once, here. A builder created before login never gets token or
         * uid.
         */
        public Builder() {
            map.put("phone_type", "android");
            if (SPUtils.isLogin()) {
                map.put("token", SPUtils.getToken());
                map.put("uid", SPUtils.getUid());
            }
        }

        /**
         * putAll replaces keys that already exist, so passing phone_type or token here overrides
         * the defaults.
         */
        public Builder addMapParamenter(Map<String, String> map) {
            this.map.putAll(map);
            return this;
        }

        public XUtils build() {
            XUtils httpUtils = new XUtils();
            httpUtils.map = this.map;
            httpUtils.url = this.url;
            return httpUtils;
        }

        public Builder addParamenter(String keys, Object values) {
            this.map.put(keys, values);
            return this;
        }

        public Builder addUrl(String url) {
            this.url = UrlConstants.HTTP_URL+url;
            return this;
        }
    }

    @Retention(RetentionPolicy.SOURCE)
    @interface RequestMethod {
        int GET = 0;
        int POST = 1;
        int UP_LOAD_FILE = 2;//UpLoad是POST请求
        int DOWN_LOAD_FILE = 3;
    }

    public XUtils() {
    }

    /**
     * Uses the URL exactly as given, without HTTP_URL, and leaves the map null, so every request
     * from this instance carries no parameters.
     */
    public XUtils(String url) {
        this.url = url;
    }
}
