// Stand-in for the Alipay SDK's PayTask: the billing provider here answers every order unpaid ("6001"); only a test's own setPaidForTest(true) makes it answer paid ("9000").
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    private static volatile boolean paidForTest;

    public PayTask(Activity activity) {
    }

    /** For tests only. */
    public static void setPaidForTest(boolean paid) {
        paidForTest = paid;
    }

    /** Pays the signed order string; blocking, so called off the main thread. */
    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        // The order is ignored and no payment screen is shown, unlike the SDK.
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", paidForTest ? "9000" : "6001");
        result.put("memo", paidForTest ? "" : "用户中途取消");
        result.put("result", "");
        return result;
    }
}
