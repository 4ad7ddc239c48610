/*
 * Holds two int counters, un_news and un_nexus, behind getters and setters; both are zero until
 * set.
 */
package com.fendenor.practice.model.bean;

public class MsgCountBean {

    private int un_news;
    private int un_nexus;

    public int getUn_news() {
        return un_news;
    }

    public void setUn_news(int un_news) {
        this.un_news = un_news;
    }

    public int getUn_nexus() {
        return un_nexus;
    }

    public void setUn_nexus(int un_nexus) {
        this.un_nexus = un_nexus;
    }

}
