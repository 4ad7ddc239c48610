/*
 * Feeds raw response envelopes straight into OnJsonCallback and OnJsonPageCallback and records, in
 * order, which overridable hook each one reaches. The calls list is written both by the callback's
 * hooks and by the static token listener. Its indices therefore show the exact order of dispatch.
 * The page test keeps its own list.
 */
package com.fendenor.practice.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.fendenor.practice.model.bean.UserContentBean;
import com.fendenor.practice.utils.FastJsonUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.xutils.common.Callback;

import java.net.ConnectException;
import java.util.ArrayList;
import java.util.List;

/** The envelopes every request rests on: which callback each code reaches, and data handed on as JSON text. */
@RunWith(RobolectricTestRunner.class)
public class EnvelopeTest {
    /**
     * JUnit builds a new instance for each test method, so this list starts empty every time. The
     * assertions read it by position, so any extra hook call would shift every later index.
     */
    private final List<String> calls = new ArrayList<>();

    private OnJsonCallback<String> callback() {
        // The listener is set through the class, not the instance, so it is set again on every
        // call to point at this test's list.
        OnJsonCallback.setOnTokenChangeListner(new OnJsonCallback.OnTokenChangeListner() {
            @Override
            public void onChanged(String msg) {
                calls.add("changed " + msg);
            }

            @Override
            public void onLogin(String msg) {
                calls.add("login " + msg);
            }
        });
        return new OnJsonCallback<String>() {
            @Override
            protected void onStartLoad() {
            }

            @Override
            protected void onFaild(String code, String msg) {
                calls.add("failed " + code + " " + msg);
            }

            @Override
            protected void onLoadFinished() {
                calls.add("finished");
            }

            @Override
            protected void onLoadSuccess(String msg, String data) {
                calls.add(data);
            }

            @Override
            protected void onLoadError(String msg) {
                calls.add("error " + msg);
            }
        };
    }

    @Test
    public void eachCodeReachesItsCallbackAndDataArrivesAsText() {
        OnJsonCallback<String> callback = callback();
        callback.onSuccess("{\"code\":\"0\",\"msg\":\"ok\",\"data\":{\"name\":\"琴童\",\"sex\":\"1\"}}");
        // As the assertions below expect, code 101 goes to the listener's onChanged with the
        // server's message. Code 404 goes to onLogin with a fixed text instead of its empty msg.
        callback.onSuccess("{\"code\":\"101\",\"msg\":\"登录失效\",\"data\":\"\"}");
        callback.onSuccess("{\"code\":\"404\",\"msg\":\"\",\"data\":\"\"}");
        callback.onSuccess("{\"code\":\"1001\",\"msg\":\"没有体验卡\",\"data\":\"\"}");

        // Index 0 holds the data object as JSON text, parsed back here. Indices 1 to 3 line up
        // only if onSuccess never calls onLoadFinished and codes 101 and 404 never also reach
        // onFaild.
        assertEquals("琴童", FastJsonUtils.getResult(calls.get(0), UserContentBean.class).getName());
        assertEquals("changed 登录失效", calls.get(1));
        assertEquals("login 请登陆后再进行操作", calls.get(2));
        assertEquals("failed 1001 没有体验卡", calls.get(3));
    }

    @Test
    public void aCancelledRequestIsNotReportedButAFailedConnectionIs() {
        OnJsonCallback<String> callback = callback();
        // A cancelled request is dropped silently. A refused connection reaches onLoadError with a
        // fixed network message rather than the exception's text.
        callback.onError(new Callback.CancelledException("cancelled"), false);
        assertTrue(calls.isEmpty());
        callback.onError(new ConnectException("refused"), false);
        assertEquals("error 网络连接失败，请检查网络", calls.get(0));
    }

    @Test
    public void aPageEnvelopeHandsOnItsPagesAndRowsAsText() {
        List<String> pages = new ArrayList<>();
        new OnJsonPageCallback<String>() {
            @Override
            protected void onStartLoad() {
            }

            @Override
            protected void onFaild(String msg) {
            }

            @Override
            protected void onLoadFinished() {
            }

            @Override
            protected void onLoadSuccess(String msg, int currentPage, int lastPage, String data) {
                pages.add(currentPage + "/" + lastPage + " " + data);
            }

            @Override
            protected void onLoadError(String msg) {
            }
        }.onSuccess("{\"code\":\"0\",\"msg\":\"\",\"data\":{\"current_page\":2,\"last_page\":3,\"data\":[{\"id\":7}]}}");
        // Only the inner data array reaches the callback, still as text, next to current_page 2
        // and last_page 3 taken from the wrapping object.
        assertEquals("2/3 [{\"id\":7}]", pages.get(0));
    }
}
