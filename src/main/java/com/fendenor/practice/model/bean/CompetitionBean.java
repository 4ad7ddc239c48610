/*
 * Models the news and competitions response in two parts: a single featured entry in big and a
 * paginated block in items, whose data list holds the entries of one page. BigBean and
 * ItemsBean.DataBean have the same three fields, title, thumb and detail_url, yet are unrelated
 * types, so code that handles both must treat them separately or copy values between them. All
 * fields are plain values with no checks, and any part the response leaves out stays null.
 */
package com.fendenor.practice.model.bean;

import java.util.List;

/**
 * News and competitions: the big banner entry and one page of entries.
 */
public class CompetitionBean {

    /**
     * Null until set, so a response without a featured entry leaves this null.
     */
    private BigBean big;
    private ItemsBean items;

    public BigBean getBig() {
        return big;
    }

    public void setBig(BigBean big) {
        this.big = big;
    }

    public ItemsBean getItems() {
        return items;
    }

    public void setItems(ItemsBean items) {
        this.items = items;
    }

    /**
     * Featured entry shown apart from the list; it carries no paging data.
     */
    public static class BigBean {

        private String title;
        private String thumb;
        private String detail_url;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getThumb() {
            return thumb;
        }

        public void setThumb(String thumb) {
            this.thumb = thumb;
        }

        public String getDetail_url() {
            return detail_url;
        }

        public void setDetail_url(String detail_url) {
            this.detail_url = detail_url;
        }
    }

    /**
     * Paging wrapper: current_page, last_page, per_page and total describe the whole result, while
     * data holds only the current page.
     */
    public static class ItemsBean {

        private int current_page;
        private int last_page;
        private int per_page;
        private int total;
        /**
         * Entries of this page only; the list is null until set and is returned as the same object
         * by getData.
         */
        private List<DataBean> data;

        public int getCurrent_page() {
            return current_page;
        }

        public void setCurrent_page(int current_page) {
            this.current_page = current_page;
        }

        public int getLast_page() {
            return last_page;
        }

        public void setLast_page(int last_page) {
            this.last_page = last_page;
        }

        public int getPer_page() {
            return per_page;
        }

        public void setPer_page(int per_page) {
            this.per_page = per_page;
        }

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        /**
         * One list entry; it has the same fields as BigBean, but the two classes are not related
         * by inheritance.
         */
        public static class DataBean {

            private String title;
            private String thumb;
            /**
             * Detail page address kept as a String and not validated here.
             */
            private String detail_url;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getThumb() {
                return thumb;
            }

            public void setThumb(String thumb) {
                this.thumb = thumb;
            }

            public String getDetail_url() {
                return detail_url;
            }

            public void setDetail_url(String detail_url) {
                this.detail_url = detail_url;
            }
        }
    }
}
