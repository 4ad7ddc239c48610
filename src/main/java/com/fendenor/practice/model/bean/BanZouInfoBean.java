/*
 * Plain holder for one accompaniment's details, with every field, longsize and longtime included,
 * kept as a String.
 */
package com.fendenor.practice.model.bean;

public class BanZouInfoBean {
    public String music_id;
    public String music_show_id;
    public String name;
    public String desc;
    public String longsize;
    public String longtime;
    public String add_time;
}
