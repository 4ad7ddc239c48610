/*
 * Maps the act_like view tree once, when constructed, into typed fields for the root layout, the
 * included title binding, the refresh layout and the list, so callers reach these views without
 * lookups. No view here carries an expression, so the single dirty bit only records that a pass is
 * pending. Each invalidate and each binding pass is forwarded to the title, whose own pending
 * state also counts in hasPendingBindings.
 */
package com.fendenor.practice.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.fendenor.practice.R;

/**
 * Binds the act_like layout of LikeAct: the title include and the refreshable list.
 */
public class ActLikeBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Four binding slots: index 0 is the root, 1 the title include, and 2 and 3 the two views
        // found by id. The size must match the count later passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[] {"view_titlebar"}, new int[] {1}, new int[] {R.layout.view_titlebar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.refreshLayout, 2);
        sViewsWithIds.put(R.id.rv_list, 3);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @Nullable
    public final com.fendenor.practice.databinding.ViewTitlebarBinding title;
    @NonNull
    public final com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout;
    @NonNull
    public final android.support.v7.widget.RecyclerView rvList;
    private long mDirtyFlags = -1L;

    public ActLikeBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observable slots are declared, so onFieldChange has nothing to dispatch and returns
        // false.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's layout tag is cleared once it is mapped; setRootTag below then marks the root
        // with this binding.
        this.mboundView0.setTag(null);
        this.title = (com.fendenor.practice.databinding.ViewTitlebarBinding) bindings[1];
        this.refreshLayout = (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[2];
        this.rvList = (android.support.v7.widget.RecyclerView) bindings[3];
        // Links title to this binding as its container before the first invalidate, so the two are
        // refreshed together.
        setContainedBinding(this.title);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only flag and stands for a full rebind.
            mDirtyFlags = 0x1L;
        }
        title.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the title counts too, so a caller waiting on this binding also waits for
        // the included bar.
        return title.hasPendingBindings();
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
        // Only the title has anything to bind; without this call its views would not update when
        // this binding executes.
        executeBindingsOn(title);
    }
/* flag mapping
    flag 0 (0x1L): null
    flag mapping end*/
}
