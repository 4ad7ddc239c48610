package com.fendenor.practice.base;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;

/**
 * Item holder that also keeps the data binding of its item view.
 */
public class BaseBindingViewHolder<B extends ViewDataBinding> extends BaseViewHolder {
    private B binding;

    public BaseBindingViewHolder(View view) {
        super(view);
    }

    @SuppressWarnings("unchecked")
    public void setBinding(ViewDataBinding binding) {
        // Unchecked: a binding of another type is accepted here and fails only where getBinding's
        // result is used as B.
        this.binding = (B) binding;
    }

    public B getBinding() {
        return binding;
    }
}
