package com.fendenor.practice.model.event;

/**
 * Asks the main screen to switch to the tab at index.
 */
public class MainFragEvent {

    /**
     * An unset index is 0, the first tab.
     */
    private int index;

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }
}
