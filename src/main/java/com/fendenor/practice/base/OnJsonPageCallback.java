/*
 * Callback for paginated JSON replies parsed into BasePageBean: a success unpacks the current
 * page, last page and inner data string, and code "101" goes to this class's own static token
 * listener. Unlike OnJsonCallback it has no "404" branch, passes only the message to onFaild, and
 * reports errors with the raw exception text.
 */
package com.fendenor.practice.base;

import android.util.Log;

import com.fendenor.practice.utils.FastJsonUtils;

import org.xutils.common.Callback;

public abstract class OnJsonPageCallback<T> implements Callback.CommonCallback<String> {
    /**
     * Separate from OnJsonCallback's slot, so both setters must be called; BaseActivity calls them
     * together.
     */
    private static OnJsonCallback.OnTokenChangeListner onTokenChangeListner;

    public static void setOnTokenChangeListner(OnJsonCallback.OnTokenChangeListner onTokenChangeListner) {
        OnJsonPageCallback.onTokenChangeListner = onTokenChangeListner;
    }

    public OnJsonPageCallback() {
        onStartLoad();
    }


    @Override
    public void onSuccess(String result) {
        BasePageBean baseBean = FastJsonUtils.getResult(result, BasePageBean.class);
        Log.i("khw", "respond: " + result);
        switch (baseBean.getCode()) {
            case "101": {
                // The server message is replaced by a fixed prompt here.
                onTokenChangeListner.onChanged("请先登录");
                break;
            }
            case "0": {
                // Example: a reply with code "0" and page data current_page 2, last_page 5 calls
                // onLoadSuccess(msg, 2, 5, innerData), letting a list tell whether more pages
                // remain.
                onLoadSuccess(baseBean.getMsg(), baseBean.getData().getCurrent_page(), baseBean.getData().getLast_page(), baseBean.getData().getData());
                break;
            }
            default: {
                onFaild(baseBean.getMsg());
            }
        }
    }

    @Override
    public void onError(Throwable ex, boolean isOnCallback) {
        // HTTP 500 reaches onLoadError with a fixed text; every other error is logged and passed
        // to onLoadError with its message.
        if ("Internal Server Error".equals(ex.getMessage())) {
            onLoadError("服务器异常：500");
        } else {
            Log.e("Error", "出错原因: " + ex.getMessage());
            onLoadError("出错原因: " + ex.getMessage());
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


    protected abstract void onFaild(String msg);

    /**
     * 加载完成后调用，可用作关闭进度框
     */
    protected abstract void onLoadFinished();

    /**
     * 加载成功后调用，附带当前页和最后一页
     */
    protected abstract void onLoadSuccess(String msg, int currentPage, int lastPage, String data);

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
        public void onChanged();
    }
}
