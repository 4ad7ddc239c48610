package com.fendenor.practice.alipay;

import android.app.Activity;

import com.alipay.sdk.app.PayTask;

import java.util.Map;

/**
 * Hands an order string signed by the server to Alipay and reports the outcome on the main
 * thread.
 */
public class AlipayTools {
    private final Activity activity;
    private final String payInfo;

    private AlipayTools(Builder builder) {
        this.activity = builder.activity;
        this.payInfo = builder.payInfo;
    }

    /**
     * Each call starts its own thread, so two calls start two payments.
     */
    public void pay(final OnAlipayCallback callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // payV2 blocks until Alipay answers, so it must not run on the main thread.
                Map<String, String> result = new PayTask(activity).payV2(payInfo, true);
                // If the result has no resultStatus, status is null and is reported as
                // "支付未完成(null)".
                final String status = result.get("resultStatus");
                // The callbacks run on the UI thread, so they may touch views directly.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Only "9000" means paid; "6001" is a payment the user left.
                        if ("9000".equals(status)) {
                            callback.onSuccess("支付成功");
                        } else if ("6001".equals(status)) {
                            callback.onFaild("支付已取消");
                        } else {
                            callback.onFaild("支付未完成(" + status + ")");
                        }
                    }
                });
            }
        }).start();
    }

    public static class Builder {
        private final Activity activity;
        private String payInfo;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setPayInfo(String payInfo) {
            this.payInfo = payInfo;
            return this;
        }

        public AlipayTools build() {
            return new AlipayTools(this);
        }
    }

    public interface OnAlipayCallback {
        void onSuccess(String msg);

        void onFaild(String msg);
    }
}
