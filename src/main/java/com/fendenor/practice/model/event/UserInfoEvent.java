/*
 * Event carrying an int index and an optional id. The one-argument constructor leaves id null.
 */
package com.fendenor.practice.model.event;

public class UserInfoEvent {

    public int index;
    public String id;

    public UserInfoEvent(int index) {
        this.index = index;
    }

    public UserInfoEvent(int index,String id) {
        this.id=id;
        this.index = index;
    }
}
