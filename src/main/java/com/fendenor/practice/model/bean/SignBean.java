/*
 * Holds one major as a picker option, along with a list of nested class entries that can act as
 * its sub-options. Both this type and the nested Lists type give their picker label through
 * getPickerViewText by returning their name field. Each also carries a boolean flag, read and
 * written through isType/setType or isTypeSon/setTypeSon.
 */
package com.fendenor.practice.model.bean;

import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

public class SignBean implements IPickerViewData {
    private boolean type;

    public boolean isType() {
        return type;
    }

    public void setType(boolean type) {
        this.type = type;
    }

    public void setMajor_name(String major_name) {
        this.major_name = major_name;
    }

    public String getMajor_name() {
        return major_name;
    }

    public void setMajor_id(String major_id) {
        this.major_id = major_id;
    }

    public String getMajor_id() {
        return major_id;
    }

    private String major_id;
    private String major_name;
    /**
     * Child entries. This stays null until setList is called, so callers must check it before
     * iterating.
     */
    private List<Lists> list;

    public List<Lists> getList() {
        return list;
    }

    public void setList(List<Lists> list) {
        this.list = list;
    }


    @Override
    public String getPickerViewText() {
        // Returns null while major_name is unset.
        return this.major_name;
    }

    /**
     * This is a non-static inner class, so creating one in code needs an enclosing SignBean, as in
     * outer.new Lists().
     */
    public class Lists implements IPickerViewData {
        private String major_class_name;
        private int major_class_id;
        private boolean typeSon;

        public boolean isTypeSon() {
            return typeSon;
        }

        public void setTypeSon(boolean typeSon) {
            this.typeSon = typeSon;
        }

        public void setMajor_class_name(String major_class_name) {
            this.major_class_name = major_class_name;
        }

        public String getMajor_class_name() {
            return major_class_name;
        }

        public void setMajor_class_id(int major_class_id) {
            this.major_class_id = major_class_id;
        }

        public int getMajor_class_id() {
            return major_class_id;
        }


        @Override
        public String getPickerViewText() {
            // The label uses only major_class_name; major_class_id is not shown.
            return this.major_class_name;
        }

    }
}
