/*
 * Pairs an id with a name, both kept as Strings.
 */
package com.fendenor.practice.model.bean;

/**
 * 专业的bean
 */

public class MajorBean {

    public String id;
    public String name;
}
