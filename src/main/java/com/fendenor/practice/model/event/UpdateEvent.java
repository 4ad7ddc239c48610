/*
 * Event object that carries a type string, set once by the constructor, for the in-app update
 * flow.
 */
package com.fendenor.practice.model.event;

/**
 * @describe app内升级事件
 */

public class UpdateEvent {
    public String type;

    public UpdateEvent(String type) {
        this.type = type;
    }
}
