/*
 * Plain row model built with an icon and a title; the right-hand text is set afterwards through
 * setRignt and stays null until then.
 */
package com.fendenor.practice.model.bean;

/**
 * Row of the "mine" lists: icon, title and the text on the right.
 */
public class FragMineBean {

    /**
     * Icon kept as an int id; no image data is stored.
     */
    private int image;
    private String name;
    private String rignt;

    /**
     * There is no no-argument constructor, so each row must get its icon and title when it is
     * created.
     */
    public FragMineBean(int image, String name) {
        this.image = image;
        this.name = name;
    }

    public int getImage() {
        return image;
    }

    public void setImage(int image) {
        this.image = image;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getRignt() {
        return rignt;
    }

    public void setRignt(String rignt) {
        this.rignt = rignt;
    }
}
