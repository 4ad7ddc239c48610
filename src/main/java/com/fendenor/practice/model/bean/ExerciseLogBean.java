/*
 * Holds practice-log figures as a Serializable object; days is the only int, the rest are Strings.
 */
package com.fendenor.practice.model.bean;

import java.io.Serializable;

public class ExerciseLogBean implements Serializable{
    /**
     * Fixed so that objects written before a compatible field change still deserialize instead of
     * failing with InvalidClassException.
     */
    private static final long serialVersionUID = 7645725230187813432L;
    public String qrcode;
    public String name;
    public String uid;
    public String bgurl;
    public String bgdesc;
    public String time;
    public String total_time;
    public int days;
    public String longest_time;
    public String hours;
}
