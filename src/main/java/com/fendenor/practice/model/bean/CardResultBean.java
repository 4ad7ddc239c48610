/*
 * Plain holder for card data; every field is a String, is_v included, so flag checks compare text.
 */
package com.fendenor.practice.model.bean;

public class CardResultBean {
    public String portrait;
    public String uid;
    public String identity;
    public String name;
    public String share_desc;
    public String profile;
    public String is_v;
    public String qrcode;
}
