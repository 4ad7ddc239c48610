package com.fendenor.practice.model.bean;

/**
 * A class under a major; its id comes as major_id. selected is local.
 */
public class ClassBean {

    /**
     * Holds the class's own id despite its name, not the id of the parent major.
     */
    private String major_id;
    private String name;
    /**
     * Local only; false on creation.
     */
    private boolean selected;

    public String getMajor_id() {
        return major_id;
    }

    public void setMajor_id(String major_id) {
        this.major_id = major_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
