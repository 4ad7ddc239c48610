/*
 * Pays for an order through WeChat Pay or Alipay. submit() only asks the listener to confirm,
 * while pay() starts the payment. Each path posts the OrderBean's order number to its own recharge
 * endpoint, parses the returned data into the matching bean and hands it to the payment SDK
 * wrapper. The SDK's outcome is relayed to paySuccess or payFaild. Both paths read orderBean, so
 * the constructor that takes one must be used, and the listener must be set before paying.
 */
package com.fendenor.practice.viewmodel;

import android.app.Activity;

import com.fendenor.practice.alipay.AlipayTools;
import com.fendenor.practice.base.BaseVM;
import com.fendenor.practice.base.OnJsonCallback;
import com.fendenor.practice.http.XUtils;
import com.fendenor.practice.model.bean.AliPayBean;
import com.fendenor.practice.model.bean.OrderBean;
import com.fendenor.practice.model.bean.WeChatPayBean;
import com.fendenor.practice.utils.FastJsonUtils;
import com.fendenor.practice.wxpay.WeChatPayTools;

public class VerifyPayVM extends BaseVM {
    private OnUpdateChangeListener listener;
    private int type = 1; // 0:微信 1：支付宝
    private OrderBean orderBean;

    public VerifyPayVM(Activity activity) {
        super(activity);
    }

    /**
     * Stores the order whose order_num both payment requests send; the one-argument constructor
     * leaves it null.
     */
    public VerifyPayVM(Activity activity, OrderBean orderBean) {
        super(activity);
        this.orderBean = orderBean;
    }

    public void setOnUpdateChangeListener(OnUpdateChangeListener listener) {
        this.listener = listener;
    }

    public interface OnUpdateChangeListener {

        void makesurePay();

        void paySuccess(String msg);

        void payFaild(String msg);
    }

    public void submit() {
        listener.makesurePay();
    }

    /**
     * Picks the channel from the argument: 0 for WeChat Pay, 1 for Alipay. Any other value sends
     * no request and triggers no callback.
     */
    public void pay(int type) {
        switch (type) {
            case 0:
                //wechart
                useWeChatPay();
                break;
            case 1:
                useAlipay();
                break;
            default:
                break;
        }
    }

    /**
     * Asks the server to prepare a WeChat order. The reply's appid, mch_id, nonce_str, timestamp,
     * prepay_id, package and sign fields are passed to WeChatPayTools, and payment is launched
     * with toWXPayNotSign from the current activity.
     */
    private void useWeChatPay() {
        new XUtils.Builder()
                .addUrl("index/member/recharge_wxpay")
                .addParamenter("order_num", orderBean.getOrder_num())
                .build()
                .Post(new OnJsonCallback<String>() {
                    @Override
                    protected void onStartLoad() {

                    }

                    @Override
                    protected void onLoadSuccess(String msg_code, String data) {

                        WeChatPayBean result = FastJsonUtils.getResult(data, WeChatPayBean.class);

                        WeChatPayTools build = new WeChatPayTools.Builder()
                                .setAppId(result.getAppid())
                                .setMchId(result.getMch_id())
                                .setNonceStr(result.getNonce_str())
                                .setTimeStamp(result.getTimestamp())
                                .setPrepayId(result.getPrepay_id())
                                .setPackageValue(result.getPackages())
                                .setSign(result.getSign())
                                .build();
                        // The payment result arrives later through this callback, apart from the
                        // HTTP request. It is forwarded to the same listener methods that request
                        // errors use.
                        build.setOnPayCallback(new WeChatPayTools.OnPayCallback() {
                            @Override
                            public void onSuccess(String msg) {
                                listener.paySuccess(msg);
                            }

                            @Override
                            public void onFaild(String msg) {
                                listener.payFaild(msg);
                            }
                        }).toWXPayNotSign(mActivity);

                    }

                    // Request errors and server failures are reported through payFaild.
                    @Override
                    protected void onLoadError(String msg) {
                        listener.payFaild(msg);
                    }

                    @Override
                    protected void onFaild(String msg_code, String msg) {
                        listener.payFaild(msg);
                    }

                    @Override
                    protected void onLoadFinished() {

                    }
                });
    }

    /**
     * Posts order_num to the Alipay endpoint and reads orderString from the reply. That string
     * goes to AlipayTools, which runs the payment and reports back through OnAlipayCallback.
     */
    private void useAlipay() {
        new XUtils.Builder()
                .addParamenter("order_num", orderBean.getOrder_num())
                .addUrl("index/member/recharge_alipay")
                .build()
                .Post(new OnJsonCallback<String>() {
                    @Override
                    protected void onStartLoad() {

                    }

                    @Override
                    protected void onLoadSuccess(String msg_code, String data) {

                        // FastJsonUtils parses the data string into an AliPayBean; its orderString
                        // is the only field passed on to the SDK.
                        AliPayBean result = FastJsonUtils.getResult(data, AliPayBean.class);

                        AlipayTools alipayTools = new AlipayTools.Builder(mActivity)
                                .setPayInfo(result.getOrderString())
                                .build();
                        alipayTools.pay(new AlipayTools.OnAlipayCallback() {
                            @Override
                            public void onSuccess(String msg) {
                                listener.paySuccess(msg);
                            }

                            @Override
                            public void onFaild(String msg) {
                                listener.payFaild(msg);
                            }
                        });
                    }

                    // Request failures and SDK failures both end in payFaild, so the listener
                    // cannot tell from the callback alone which step failed.
                    @Override
                    protected void onLoadError(String msg) {
                        listener.payFaild(msg);
                    }

                    @Override
                    protected void onFaild(String msg_code, String msg) {
                        listener.payFaild(msg);
                    }

                    @Override
                    protected void onLoadFinished() {

                    }
                });
    }
}
