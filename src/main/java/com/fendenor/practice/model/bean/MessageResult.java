/*
 * One page of messages with page counters and three will_read counts; nothing here ties
 * will_read_nums to the other two.
 */
package com.fendenor.practice.model.bean;

import java.util.List;

public class MessageResult {

    public int current_page;
    public int last_page;
    public int per_page;
    public int total;
    public int will_read_nums;
    public int my_will_read_nums;
    public int sys_will_read_nums;
    public List<MessageBean> data;
}
