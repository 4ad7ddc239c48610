package com.fendenor.practice.model.bean;

/**
 * A video card of a child or of a liked video; alter shows the delete icon.
 */
public class ChildVideoBean extends VideoHouse {

    /**
     * Defaults to false, so the delete icon stays hidden until this is set.
     */
    private boolean alter;

    public boolean isAlter() {
        return alter;
    }

    public void setAlter(boolean alter) {
        this.alter = alter;
    }
}
