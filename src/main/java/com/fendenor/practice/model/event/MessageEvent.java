package com.fendenor.practice.model.event;

/**
 * Unread counts for the message tabs. MessageListFrag sends (type, @me count, system count) and the
 * tab of type 1 shows the system count; every other type shows the second value.
 */
public class MessageEvent {

    private int type;
    private int num;
    private int sysNum;

    public MessageEvent(int type, int num, int sysNum) {
        this.type = type;
        this.num = num;
        this.sysNum = sysNum;
    }

    public int getType() {
        return type;
    }

    public int getNum() {
        // Both counts are stored, but only the one that matches type is returned. The constructor
        // order (type, num, sysNum) therefore matters.
        return type == 1 ? sysNum : num;
    }
}
