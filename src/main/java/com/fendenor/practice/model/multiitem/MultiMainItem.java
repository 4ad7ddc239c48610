package com.fendenor.practice.model.multiitem;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * Item of the home feed; each bean returns its own item type.
 */
public abstract class MultiMainItem implements MultiItemEntity {
}
