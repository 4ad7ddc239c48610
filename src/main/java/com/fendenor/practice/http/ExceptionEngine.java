/*
 * Turns any request Throwable into an ApiException that carries a code and a message for the user.
 * HTTP errors keep their HTTP status as the code. Other known failures (cancellation, timeout, no
 * connection, bad JSON or parse errors) get the constants here, and anything else gets UNKNOWN.
 */
package com.fendenor.practice.http;

import org.xutils.common.Callback;
import org.xutils.ex.HttpException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.text.ParseException;

/**
 * Maps a request error to an ApiException with a code and a message for the user.
 */
public class ExceptionEngine {
    /** Not reported: the request was cancelled. */
    public static final int CANCELLED = 0;
    /**
     * The constants start at 1000, outside the HTTP status range, so a code shows whether it came
     * from the server or from the client.
     */
    public static final int UNKNOWN = 1000;
    public static final int PARSE_ERROR = 1001;
    public static final int NETWORK_ERROR = 1002;
    public static final int TIMEOUT_ERROR = 1003;

    public static ApiException handleException(Throwable e) {
        ApiException ex;
        if (e instanceof HttpException) {
            // The HTTP status is the code.
            int status = ((HttpException) e).getCode();
            ex = new ApiException(e, status);
            // Example: a 503 matches the 500, 502 and 503 group, and its message ends in 503; a
            // 401 falls to the default case, which gives a general network message with the
            // status.
            switch (status) {
                case 404:
                    ex.message = "请求的资源不存在：404";
                    break;
                case 408:
                case 504:
                    ex.message = "服务器响应超时：" + status;
                    break;
                case 500:
                case 502:
                case 503:
                    ex.message = "服务器异常：" + status;
                    break;
                default:
                    ex.message = "网络错误：" + status;
                    break;
            }
        } else if (e instanceof Callback.CancelledException) {
            ex = new ApiException(e, CANCELLED);
            ex.message = "请求已取消";
        } else if (e instanceof SocketTimeoutException) {
            ex = new ApiException(e, TIMEOUT_ERROR);
            ex.message = "网络连接超时，请检查网络";
        } else if (e instanceof ConnectException || e instanceof UnknownHostException) {
            ex = new ApiException(e, NETWORK_ERROR);
            ex.message = "网络连接失败，请检查网络";
        } else if (e instanceof org.json.JSONException || e instanceof com.alibaba.fastjson.JSONException
                || e instanceof ParseException) {
            ex = new ApiException(e, PARSE_ERROR);
            ex.message = "数据解析错误";
        } else {
            ex = new ApiException(e, UNKNOWN);
            ex.message = "未知错误";
        }
        return ex;
    }
}
