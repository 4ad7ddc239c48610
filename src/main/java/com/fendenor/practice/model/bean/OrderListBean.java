/*
 * One recharge history row: the order number, product name, amount paid and time, all kept as
 * received Strings.
 */
package com.fendenor.practice.model.bean;

/**
 * A recharge record.
 */
public class OrderListBean {

    /**
     * Kept as a String, so leading zeros and long values survive unchanged.
     */
    private String order_num;
    private String pname;
    /**
     * Paid amount as text; it shares the name pay_price with OrderBean, but this class has neither
     * data binding nor Serializable.
     */
    private String pay_price;
    private String add_time;

    public String getOrder_num() {
        return order_num;
    }

    public void setOrder_num(String order_num) {
        this.order_num = order_num;
    }

    public String getPname() {
        return pname;
    }

    public void setPname(String pname) {
        this.pname = pname;
    }

    public String getPay_price() {
        return pay_price;
    }

    public void setPay_price(String pay_price) {
        this.pay_price = pay_price;
    }

    public String getAdd_time() {
        return add_time;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }
}
