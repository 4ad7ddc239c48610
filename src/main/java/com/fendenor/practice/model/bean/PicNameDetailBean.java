package com.fendenor.practice.model.bean;

/**
 * Row of a picker: name, drawable and a detail line.
 */
public class PicNameDetailBean {

    private String name;
    /**
     * A drawable id, read back through getIamge, which keeps that spelling.
     */
    private int image;
    private String detail;

    /**
     * This constructor is the only place fields are set; there are no setters.
     */
    public PicNameDetailBean(String name, int image, String detail) {
        this.name = name;
        this.image = image;
        this.detail = detail;
    }

    public String getName() {
        return name;
    }

    public int getIamge() {
        return image;
    }

    public String getDetail() {
        return detail;
    }
}
