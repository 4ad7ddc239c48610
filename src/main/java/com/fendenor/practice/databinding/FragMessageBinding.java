/*
 * Holds the views of the inflated frag_message layout: a LinearLayout root, a SlidingTabLayout for
 * the tabs and a ViewPager for the pages. The fragment wires the tabs to the pager itself. No view
 * has an expression, so the single dirty bit only marks that a rebind is pending. The constructor
 * sets it through invalidateAll, and executeBindings clears it when the rebind runs.
 */
package com.fendenor.practice.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.fendenor.practice.R;

/**
 * Binds the frag_message layout of MessageFrag: the tabs and their pages.
 */
public class FragMessageBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tab_layout, 1);
        // Slot numbers index the array that mapBindings returns; 0 is taken by the root, so the
        // tabs land in slot 1 and the pager in slot 2.
        sViewsWithIds.put(R.id.view_pager, 2);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final com.flyco.tablayout.SlidingTabLayout tabLayout;
    @NonNull
    public final android.support.v4.view.ViewPager viewPager;
    /**
     * -1L marks every bit dirty, so a fresh binding reports pending work until executeBindings has
     * run once.
     */
    private long mDirtyFlags = -1L;

    public FragMessageBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tabLayout = (com.flyco.tablayout.SlidingTabLayout) bindings[1];
        this.viewPager = (android.support.v4.view.ViewPager) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The lock is the same monitor that executeBindings takes to clear the field, so the
            // set and the clear cannot interleave.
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
            mDirtyFlags = 0;
        }
        // No view of this layout has an expression.
    }
/* flag mapping
    flag 0 (0x1L): null
    flag mapping end*/
}
