/*
 * Maps the act_parent_select_teacher tree into typed fields for the root, the included title
 * binding and the teacher list. The layout declares no variables, so setVariable refuses every id,
 * and the only work a pass does is running the title's bindings. The title sits in observable slot
 * 0. A change there sets bit 0x1, while invalidateAll sets 0x2 for a full rebind; either bit keeps
 * hasPendingBindings true until executeBindings clears it.
 */
package com.fendenor.practice.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.fendenor.practice.R;

/**
 * Binds the act_parent_select_teacher layout of ParentSelectTeacherAct: the title include and the teacher list.
 */
public class ActParentSelectTeacherBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The title include sits inside the root and lands at binding index 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[] {"view_titlebar"}, new int[] {1}, new int[] {com.fendenor.practice.R.layout.view_titlebar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rv_list, 2);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.support.v7.widget.RecyclerView rvList;
    @Nullable
    public final com.fendenor.practice.databinding.ViewTitlebarBinding title;
    private long mDirtyFlags = -1L;

    public ActParentSelectTeacherBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One observable slot, index 0, reserved for the title.
        super(bindingComponent, root, 1);
        // The count of three must match the IncludedLayouts size above, or the mapped array would
        // not hold every view.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rvList = (android.support.v7.widget.RecyclerView) bindings[2];
        this.title = (com.fendenor.practice.databinding.ViewTitlebarBinding) bindings[1];
        setContainedBinding(this.title);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only the full-rebind bit is set here; the title bit comes from onChangeTitle.
            mDirtyFlags = 0x2L;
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
        // The included title's pending work counts as this binding's.
        if (title.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // This layout declares no variables.
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner to the title, so its observers follow this screen's lifecycle.
        title.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitle((com.fendenor.practice.databinding.ViewTitlebarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitle(com.fendenor.practice.databinding.ViewTitlebarBinding Title, int fieldId) {
        // Only field id 0 sets 0x1 and returns true; any other id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flags are reset without being read, because no view in this layout has an
            // expression.
            mDirtyFlags = 0;
        }
        // The title updates its own views in the same pass.
        executeBindingsOn(title);
    }
/* flag mapping
    flag 0 (0x1L): title
    flag 1 (0x2L): null
    flag mapping end*/
}
