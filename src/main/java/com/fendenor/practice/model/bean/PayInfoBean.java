/*
 * Builds a payment list item from a price, a quantity and a type, and reports that type as its
 * item type.
 */
package com.fendenor.practice.model.bean;

import com.fendenor.practice.model.multiitem.MultiPayItem;

public class PayInfoBean extends MultiPayItem {

    public PayInfoBean(String money, String count, int type) {
        this.money = money;
        this.count = count;
        this.type = type;
    }

    public String money;//金钱
    public String count;//多少张或多少天
    public int type;//类型，1表示会员，2表示徽章

    /**
     * Returns type unchanged, so the third constructor argument alone decides the item type; new
     * PayInfoBean("30", "1", 2) reports 2.
     */
    @Override
    public int getItemType() {
        return type;
    }
}
