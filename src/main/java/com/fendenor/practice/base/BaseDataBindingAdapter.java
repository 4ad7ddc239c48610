/*
 * Adapts BaseQuickAdapter to data-binding item layouts: each row holder is built around a binding
 * inflated from the item layout, and subclasses fill rows through convert(binding, item) instead
 * of working with views on the holder.
 */
package com.fendenor.practice.base;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

/**
 * 支持DataBinding的BaseQuickAdapter
 *
 */
public abstract class BaseDataBindingAdapter<T, Binding extends ViewDataBinding> extends BaseQuickAdapter<T,
        BaseBindingViewHolder<Binding>> {

    @Override
    protected BaseBindingViewHolder<Binding> createBaseViewHolder(View view) {
        return new BaseBindingViewHolder<>(view);
    }

    protected abstract void convert(Binding binding, T item);

    @Override
    protected BaseBindingViewHolder<Binding> createBaseViewHolder(ViewGroup parent, int layoutResId) {
        // DataBindingUtil returns null for a layout without a layout root; the plain item view is
        // then used and the holder carries a null binding, so the convert below expects
        // data-binding layouts.
        ViewDataBinding binding = DataBindingUtil.inflate(mLayoutInflater, layoutResId, parent, false);
        View view = binding == null ? getItemView(layoutResId, parent) : binding.getRoot();
        BaseBindingViewHolder holder = new BaseBindingViewHolder<>(view);
        holder.setBinding(binding);
        return holder;
    }

    @Override
    protected void convert(BaseBindingViewHolder<Binding> holder, T item) {

        convert(holder.getBinding(), item);
        // Applies the variables set in convert at once instead of at the next frame, so a reused
        // row does not briefly show the previous item.
        holder.getBinding().executePendingBindings();
    }


    public BaseDataBindingAdapter(@LayoutRes int layoutResId, @Nullable List<T> data) {
        super(layoutResId, data);
    }

    public BaseDataBindingAdapter(@Nullable List<T> data) {
        super(data);
    }

    public BaseDataBindingAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

}
