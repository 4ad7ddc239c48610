/*
 * Callback that carries only the position of a clicked item.
 */
package com.fendenor.practice.ui.clicker;

public interface OnItemClick {
    public void onClick(int position);
}
