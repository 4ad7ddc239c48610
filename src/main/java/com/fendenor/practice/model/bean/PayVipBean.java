package com.fendenor.practice.model.bean;

/**
 * One VIP item of PayListBean; nothing reads its fields, so it has none.
 */
public class PayVipBean {
}
