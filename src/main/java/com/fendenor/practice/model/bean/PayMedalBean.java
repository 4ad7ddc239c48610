package com.fendenor.practice.model.bean;

/**
 * One medal item of PayListBean; nothing reads its fields, so it has none.
 */
public class PayMedalBean {
}
