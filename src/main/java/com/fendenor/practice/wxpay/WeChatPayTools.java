/*
 * Builder gathers the payment fields, and build() copies them into final fields. toWXPayNotSign
 * registers the app id, checks that WeChat is installed and sends the fields as one PayReq. Both
 * failure paths call onPayCallback, and nothing in the class calls onSuccess.
 */
package com.fendenor.practice.wxpay;

import android.app.Activity;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Hands a WeChat payment, fully signed by the server, to the WeChat client. The app has no WeChat
 * entry activity, so WeChat's answer reaches no callback: only a payment that cannot be handed
 * over is reported, as failed.
 */
public class WeChatPayTools {
    private final String appId;
    private final String mchId;
    private final String nonceStr;
    private final String timeStamp;
    private final String prepayId;
    private final String packageValue;
    private final String sign;
    /**
     * Must be set before toWXPayNotSign, which reports its failures here.
     */
    private OnPayCallback onPayCallback;

    /**
     * Copies every builder field, so builder setters called afterwards do not change this
     * instance.
     */
    private WeChatPayTools(Builder builder) {
        appId = builder.appId;
        mchId = builder.mchId;
        nonceStr = builder.nonceStr;
        timeStamp = builder.timeStamp;
        prepayId = builder.prepayId;
        packageValue = builder.packageValue;
        sign = builder.sign;
    }

    /**
     * Returns this, so it can be chained after build().
     */
    public WeChatPayTools setOnPayCallback(OnPayCallback onPayCallback) {
        this.onPayCallback = onPayCallback;
        return this;
    }

    /**
     * Sends the server's values as they are; the client does not sign them again.
     */
    public void toWXPayNotSign(Activity activity) {
        IWXAPI api = WXAPIFactory.createWXAPI(activity, appId);
        // WeChat's SDK needs the app id registered before it takes a request.
        api.registerApp(appId);
        if (!api.isWXAppInstalled()) {
            onPayCallback.onFaild("未安装微信");
            return;
        }
        PayReq req = new PayReq();
        req.appId = appId;
        // WeChat calls the merchant id partnerId. Every field goes over unchanged and must match
        // the values the server signed.
        req.partnerId = mchId;
        req.prepayId = prepayId;
        req.nonceStr = nonceStr;
        req.timeStamp = timeStamp;
        req.packageValue = packageValue;
        req.sign = sign;
        // sendReq is false when the request cannot be passed to WeChat; true only means it was
        // handed over, not that the payment went through.
        if (!api.sendReq(req)) {
            onPayCallback.onFaild("无法打开微信支付");
        }
    }

    /**
     * Every setter is optional; a field never set stays null and is sent as null.
     */
    public static class Builder {
        private String appId;
        private String mchId;
        private String nonceStr;
        private String timeStamp;
        private String prepayId;
        private String packageValue;
        private String sign;

        public Builder setAppId(String appId) {
            this.appId = appId;
            return this;
        }

        public Builder setMchId(String mchId) {
            this.mchId = mchId;
            return this;
        }

        public Builder setNonceStr(String nonceStr) {
            this.nonceStr = nonceStr;
            return this;
        }

        public Builder setTimeStamp(String timeStamp) {
            this.timeStamp = timeStamp;
            return this;
        }

        public Builder setPrepayId(String prepayId) {
            this.prepayId = prepayId;
            return this;
        }

        public Builder setPackageValue(String packageValue) {
            this.packageValue = packageValue;
            return this;
        }

        public Builder setSign(String sign) {
            this.sign = sign;
            return this;
        }

        /**
         * Makes no checks; the values are first used when paying.
         */
        public WeChatPayTools build() {
            return new WeChatPayTools(this);
        }
    }

    public interface OnPayCallback {
        void onSuccess(String msg);

        void onFaild(String msg);
    }
}
