package com.fendenor.practice.model.bean;

/**
 * Alipay order string, signed by the server.
 */
public class AliPayBean {

    /**
     * Signed as a whole by the server, so keep this string exactly as received.
     */
    private String orderString;

    public String getOrderString() {
        return orderString;
    }

    public void setOrderString(String orderString) {
        this.orderString = orderString;
    }
}
