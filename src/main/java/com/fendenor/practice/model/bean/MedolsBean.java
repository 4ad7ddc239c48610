/*
 * Holds three comment-card counters as ints; nothing here checks that they agree.
 */
package com.fendenor.practice.model.bean;

public class MedolsBean {

    public int comment_cards;
    public int comment_used_cards;
    public int comment_freeze_cards;
}
