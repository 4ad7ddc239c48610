/*
 * Holds two lists of purchasable entries, vip and cards, which share one entry type. Each
 * CardPayBean reports its type field as its item type, which a multi-type list adapter uses to
 * choose a layout, and it also carries selected and spanSize as view state.
 */
package com.fendenor.practice.model.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class PayListResult {

    public List<CardPayBean> vip;
    public List<CardPayBean> cards;

    /**
     * Non-static inner class, so new needs an enclosing PayListResult.
     */
    public class CardPayBean implements MultiItemEntity {
        public static final int MEDAL = 1;//判断是徽章集合还是vip
        public static final int VIP = 2;
        /**
         * BLOCK_NAME and the SPAN_ constants are used for different fields than MEDAL and VIP, and
         * MEDAL and SPAN_1 are both 1, so compare each constant only with the field it belongs to.
         */
        public static final int BLOCK_NAME = 0;//判断是类名还是付款项
        public static final int SPAN_1 = 1;//单项的
        public static final int SPAN_2 = 2;//双项占的位置宽

        public String id;
        public String key;
        public String android_price;
        public String ios_price;
        public String price;
        public String discount;
        public String ios_discount;
        public String value;
        public String note;
        public int type;//类型，1表示徽章，2表示vip

        public int limit_num;//每日限购张数 为0表示不限制
        public boolean selected;//是否是选中状态

        /**
         * Set by whoever builds the list; nothing in this class works it out.
         */
        public int spanSize;//占几个位，因为是2列宽的，所以很多占的是1，但并不是所有都是1，因为不同类型的分界线和最后一行也很多都是占2个位

        @Override
        public int getItemType() {
            return type;
        }
    }

}
