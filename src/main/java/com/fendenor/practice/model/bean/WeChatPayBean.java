/*
 * Carries the payment parameters as seven strings whose getters and setters pass values through
 * untouched. Timestamp is text too, so no numeric conversion happens here.
 */
package com.fendenor.practice.model.bean;

/**
 * WeChat Pay parameters, signed by the server.
 */
public class WeChatPayBean {

    private String appid;
    private String mch_id;
    private String nonce_str;
    private String timestamp;
    private String prepay_id;
    /**
     * The field is named packages rather than package, because package is a reserved word in Java
     * and cannot be a field name.
     */
    private String packages;
    /**
     * The fields must be passed on exactly as received, because altering any of them after signing
     * would leave them out of step with sign.
     */
    private String sign;

    public String getAppid() {
        return appid;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public String getMch_id() {
        return mch_id;
    }

    public void setMch_id(String mch_id) {
        this.mch_id = mch_id;
    }

    public String getNonce_str() {
        return nonce_str;
    }

    public void setNonce_str(String nonce_str) {
        this.nonce_str = nonce_str;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public String getPrepay_id() {
        return prepay_id;
    }

    public void setPrepay_id(String prepay_id) {
        this.prepay_id = prepay_id;
    }

    public String getPackages() {
        return packages;
    }

    public void setPackages(String packages) {
        this.packages = packages;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }
}
