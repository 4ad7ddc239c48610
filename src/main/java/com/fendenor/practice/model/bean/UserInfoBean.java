/*
 * Keeps the five account values of a registration result, namely uid, token, phone, name and
 * portrait, as plain strings whose getters and setters neither check nor change them. Unlike
 * UserContentBean it is not observable, so views bound to it do not refresh when a setter runs.
 */
package com.fendenor.practice.model.bean;

/**
 * Account returned by registration.
 */
public class UserInfoBean {

    private String uid;
    private String token;
    private String phone;
    private String name;
    private String portrait;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPortrait() {
        return portrait;
    }

    public void setPortrait(String portrait) {
        this.portrait = portrait;
    }
}
