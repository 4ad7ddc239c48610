/*
 * Holds two lists, vip and medal, behind accessors; both stay null until set.
 */
package com.fendenor.practice.model.bean;

import java.util.List;

public class PayListBean {

    private List<PayVipBean> vip;
    private List<PayMedalBean> medal;

    /**
     * Returns the stored list itself, so changes made by the caller show up in this bean.
     */
    public List<PayVipBean> getVip() {
        return vip;
    }

    public void setVip(List<PayVipBean> vip) {
        this.vip = vip;
    }

    public List<PayMedalBean> getMedal() {
        return medal;
    }

    public void setMedal(List<PayMedalBean> medal) {
        this.medal = medal;
    }



}
