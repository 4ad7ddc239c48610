package com.fendenor.practice.base;

/**
 * 功能描述：多种类型adapter Model必须实现此接口
 */

public interface BindingAdapterItem {
    /**
     * 每个类型的item的唯一标识,不可重复
     *
     * @return item的类型ViewType
     */
    int getViewType();
}
