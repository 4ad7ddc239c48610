package com.fendenor.practice.model.multiitem;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * Item of the pay list; each bean returns its own item type.
 */
public abstract class MultiPayItem implements MultiItemEntity {
}
