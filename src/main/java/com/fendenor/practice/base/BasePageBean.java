/*
 * Holds one page of a list response as parsed from JSON: the envelope's code and msg, then a
 * PageBean with the paging counters and the list itself still as text, which the caller parses
 * into its own item type.
 */
package com.fendenor.practice.base;

/**
 * Paged response envelope {code, msg, data:{current_page, last_page, data}}; the inner data list
 * is kept as raw JSON text.
 */
public class BasePageBean {

    private String code;
    private String msg;
    /**
     * Unlike BaseBean, the outer data here is an object, so this envelope fits only responses
     * whose data carries the page fields.
     */
    private PageBean data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public PageBean getData() {
        return data;
    }

    public void setData(PageBean data) {
        this.data = data;
    }

    public static class PageBean {

        private int current_page;
        private int last_page;
        private int per_page;
        private int total;
        /**
         * This field is named data like the outer one but sits one level down, so
         * getData().getData() yields the list text.
         */
        private String data;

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

        public String getData() {
            return data;
        }

        public void setData(String data) {
            this.data = data;
        }
    }
}
