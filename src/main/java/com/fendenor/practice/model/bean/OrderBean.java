/*
 * Holds a confirmed order for payment and exposes each field to Android data binding. Every getter
 * is marked @Bindable and every setter calls notifyPropertyChanged with its matching BR id, so a
 * layout bound to this object refreshes that field as soon as it is set. Because it is also
 * Serializable, the whole order can be passed between screens as one value. Prices, discount and
 * time are kept as Strings, so any arithmetic on them needs parsing first.
 */
package com.fendenor.practice.model.bean;

import android.databinding.BaseObservable;
import android.databinding.Bindable;
import com.fendenor.practice.BR;
import java.io.Serializable;

/**
 * Confirmed order to pay. type 1-3 picks the goods icon. Bound by act_verify_pay.
 */
public class OrderBean extends BaseObservable implements Serializable {

    private String uid;
    private String pid;
    private String ios_id;
    private String add_time;
    /**
     * Plain int with no range check; values outside 1 to 3 are stored as is.
     */
    private int type;
    private String pname;
    /**
     * pay_price, price and discount are independent Strings; nothing here checks that pay_price
     * equals price minus discount.
     */
    private String pay_price;
    private String price;
    private String discount;
    private String order_num;
    private String note;

    @Bindable
    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
        // The notification comes after the assignment because bound views re-read the getter and
        // must see the new value.
        notifyPropertyChanged(BR.uid);
    }

    @Bindable
    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
        notifyPropertyChanged(BR.pid);
    }

    @Bindable
    public String getIos_id() {
        return ios_id;
    }

    public void setIos_id(String ios_id) {
        this.ios_id = ios_id;
        notifyPropertyChanged(BR.ios_id);
    }

    @Bindable
    public String getAdd_time() {
        return add_time;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
        notifyPropertyChanged(BR.add_time);
    }

    @Bindable
    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
        // Without this call a bound view keeps showing the old type until it is bound again.
        notifyPropertyChanged(BR.type);
    }

    @Bindable
    public String getPname() {
        return pname;
    }

    public void setPname(String pname) {
        this.pname = pname;
        notifyPropertyChanged(BR.pname);
    }

    @Bindable
    public String getPay_price() {
        return pay_price;
    }

    public void setPay_price(String pay_price) {
        this.pay_price = pay_price;
        notifyPropertyChanged(BR.pay_price);
    }

    @Bindable
    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
        notifyPropertyChanged(BR.price);
    }

    @Bindable
    public String getDiscount() {
        return discount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
        notifyPropertyChanged(BR.discount);
    }

    @Bindable
    public String getOrder_num() {
        return order_num;
    }

    public void setOrder_num(String order_num) {
        this.order_num = order_num;
        notifyPropertyChanged(BR.order_num);
    }

    @Bindable
    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
        // Each setter must pass its own BR id; passing another property's id would refresh the
        // wrong binding.
        notifyPropertyChanged(BR.note);
    }
}
