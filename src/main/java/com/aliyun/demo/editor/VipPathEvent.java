/*
 * Carries one mutable public int, index, which starts at 0.
 */
package com.aliyun.demo.editor;

public class VipPathEvent {
    public int index = 0;

    public VipPathEvent() {
    }
}
