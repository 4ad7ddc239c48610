/*
 * Base xUtils callback for JSON replies wrapped in BaseBean: it parses the body, routes the code
 * field to a success, failure or session handler, and reduces request errors to a message. Session
 * codes go to one static listener shared by every instance, which BaseActivity sets on create and
 * resume.
 */
package com.fendenor.practice.base;

import android.util.Log;

import com.fendenor.practice.http.ApiException;
import com.fendenor.practice.http.ExceptionEngine;
import com.fendenor.practice.utils.FastJsonUtils;

import org.xutils.common.Callback;

public abstract class OnJsonCallback<T> implements Callback.CommonCallback<String> {
    private static OnTokenChangeListner onTokenChangeListner;

    /**
     * onStartLoad runs inside this constructor, before the subclass's own field initializers, so
     * overrides must not rely on those fields.
     */
    public OnJsonCallback() {
        onStartLoad();
    }


    public static void setOnTokenChangeListner(OnTokenChangeListner onTokenChangeListner) {
        OnJsonCallback.onTokenChangeListner = onTokenChangeListner;
    }

    @Override
    public void onSuccess(String result) {
        BaseBean baseBean = FastJsonUtils.getResult(result, BaseBean.class);
        Log.i("khw", "respond: " + result);
        // Example: "101" passes the server message to onChanged, "404" asks for login with a fixed
        // prompt, "0" delivers data, and anything else, such as "500", goes to onFaild with code
        // and message; the listener must be set before a 101 or 404 reply arrives.
        switch (baseBean.getCode()) {
            case "101": {
                onTokenChangeListner.onChanged(baseBean.getMsg());
                break;
            }
            case "404": {
                onTokenChangeListner.onLogin("请登陆后再进行操作");
                break;
            }
            case "0": {
                // Unchecked cast: with T erased nothing is checked here, so data of another type
                // only fails where the subclass uses it.
                onLoadSuccess(baseBean.getMsg(), (T) baseBean.getData());
                break;
            }
            default: {
                onFaild(baseBean.getCode(), baseBean.getMsg());
            }
        }
    }

    @Override
    public void onError(Throwable ex, boolean isOnCallback) {
        Log.i("khw", "message " + ex.getMessage());
        if ("Internal Server Error".equals(ex.getMessage())) {
            onLoadError("服务器异常：500");
        } else {
            ApiException apiException = ExceptionEngine.handleException(ex);
            // Cancelled requests are not reported to the caller at all.
            if (apiException.code != ExceptionEngine.CANCELLED) {
                // Every other error reaches onLoadError with the message ExceptionEngine maps it
                // to.
                onLoadError(apiException.message);
            }
        }
    }

    @Override
    public void onCancelled(CancelledException cex) {

    }

    @Override
    public void onFinished() {
        onLoadFinished();
    }

    /**
     * 加载开始后，可用作初始化，显示进度框
     */
    protected abstract void onStartLoad();


    protected abstract void onFaild(String code, String msg);

    /**
     * 加载完成后调用，可用作关闭进度框
     */
    protected abstract void onLoadFinished();

    /**
     * 加载成功后调用，具体数据类型由{@link T}决定
     */
    protected abstract void onLoadSuccess(String msg, T data);

    /**
     * 加载失败后错误信息
     *
     * @param msg 错误信息
     */
    protected abstract void onLoadError(String msg);

    public interface OnTokenChangeListner {
        /**
         * 当accessToken已经失效
         */
        public void onChanged(String msg);

        public void onLogin(String msg);
    }


}
