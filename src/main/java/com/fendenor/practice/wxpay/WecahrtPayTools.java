package com.fendenor.practice.wxpay;

import android.app.Activity;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Hands a WeChat payment, fully signed by the server, to the WeChat client. WeChat answers the
 * app later; that answer is passed to onResp, which reports it to the callback of the payment.
 */
public class WecahrtPayTools {
    /**
     * The callback of the payment waiting for WeChat's answer.
     */
    private static OnPayCallback pendingCallback;

    private final String appId;
    private final String mchId;
    private final String nonceStr;
    private final String timeStamp;
    private final String prepayId;
    private final String packageValue;
    private final String sign;
    private OnPayCallback onPayCallback;

    private WecahrtPayTools(Builder builder) {
        appId = builder.appId;
        mchId = builder.mchId;
        nonceStr = builder.nonceStr;
        timeStamp = builder.timeStamp;
        prepayId = builder.prepayId;
        packageValue = builder.packageValue;
        sign = builder.sign;
    }

    public WecahrtPayTools setOnPayCallback(OnPayCallback onPayCallback) {
        this.onPayCallback = onPayCallback;
        return this;
    }

    /**
     * Sends the server's values as they are; the client does not sign them again.
     */
    public void toWXPayNotSign(Activity activity) {
        IWXAPI api = WXAPIFactory.createWXAPI(activity, appId);
        api.registerApp(appId);
        if (!api.isWXAppInstalled()) {
            onPayCallback.onFaild("未安装微信");
            return;
        }
        PayReq req = new PayReq();
        req.appId = appId;
        req.partnerId = mchId;
        req.prepayId = prepayId;
        req.nonceStr = nonceStr;
        req.timeStamp = timeStamp;
        req.packageValue = packageValue;
        req.sign = sign;
        pendingCallback = onPayCallback;
        if (!api.sendReq(req)) {
            pendingCallback = null;
            onPayCallback.onFaild("无法打开微信支付");
        }
    }

    /**
     * WeChat's answer to the last payment: errCode 0 is paid, -2 cancelled, anything else failed.
     */
    public static void onResp(BaseResp resp) {
        OnPayCallback callback = pendingCallback;
        pendingCallback = null;
        if (callback == null) {
            return;
        }
        if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
            callback.onSuccess("支付成功");
        } else if (resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
            callback.onFaild("支付已取消");
        } else {
            callback.onFaild("支付失败(" + resp.errCode + ")");
        }
    }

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

        public WecahrtPayTools build() {
            return new WecahrtPayTools(this);
        }
    }

    public interface OnPayCallback {
        void onSuccess(String msg);

        void onFaild(String msg);
    }
}
