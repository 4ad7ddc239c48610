/*
 * Holds the views of the inflated frag_message_list layout. The root is a MultipleStatusView,
 * which wraps a SmartRefreshLayout around a RecyclerView, so the list fragment can swap the status
 * it shows while keeping the list in place. No view has an expression. The dirty flag only tracks
 * whether the rebind that the constructor requests has run yet.
 */
package com.fendenor.practice.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.fendenor.practice.R;

/**
 * Binds the frag_message_list layout of RequestListFrag: a list inside a pull-to-refresh layout.
 */
public class FragMessageListBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // This layout gives the refresh view the id refreshLayout, not refresh_layout as in
        // frag_inventory, so the two layouts cannot share a lookup by id.
        sViewsWithIds.put(R.id.refreshLayout, 1);
        sViewsWithIds.put(R.id.rv_list, 2);
    }

    @NonNull
    private final com.fendenor.practice.ui.view.MultipleStatusView mboundView0;
    @NonNull
    public final com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout;
    @NonNull
    public final android.support.v7.widget.RecyclerView rvList;
    private long mDirtyFlags = -1L;

    public FragMessageListBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        // The root is cast to MultipleStatusView, so the layout's top element must be that view or
        // the cast fails when the binding is built.
        this.mboundView0 = (com.fendenor.practice.ui.view.MultipleStatusView) bindings[0];
        this.mboundView0.setTag(null);
        this.refreshLayout = (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[1];
        this.rvList = (android.support.v7.widget.RecyclerView) bindings[2];
        setRootTag(root);
        // Marks the one flag and schedules executeBindings; until that runs, hasPendingBindings
        // returns true.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // This layout declares no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no expressions, clearing the flag is the whole rebind.
            mDirtyFlags = 0;
        }
        // No view of this layout has an expression.
    }
/* flag mapping
    flag 0 (0x1L): null
    flag mapping end*/
}
