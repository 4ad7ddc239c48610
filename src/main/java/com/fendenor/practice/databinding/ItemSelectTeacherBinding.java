/*
 * Holds the views of one item_select_teacher row: an avatar CircleImageView and three TextViews
 * (name, content and selected mark) in a LinearLayout root. The adapter fills them in. No view has
 * an expression, so the binding's own work is limited to finding the views and tracking the one
 * pending-rebind flag.
 */
package com.fendenor.practice.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.fendenor.practice.R;

/**
 * Binds the item_select_teacher row layout; its adapter fills the views.
 */
public class ItemSelectTeacherBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_avatar, 1);
        sViewsWithIds.put(R.id.tv_name, 2);
        sViewsWithIds.put(R.id.tv_content, 3);
        // Slots follow the order of the views here, 1 to 4, with 0 kept for the root; the
        // constructor reads them by these numbers, not in field order.
        sViewsWithIds.put(R.id.tv_selected, 4);
    }

    @NonNull
    public final com.fendenor.practice.ui.view.CircleImageView ivAvatar;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.TextView tvContent;
    @NonNull
    public final android.widget.TextView tvName;
    @NonNull
    public final android.widget.TextView tvSelected;
    private long mDirtyFlags = -1L;

    public ItemSelectTeacherBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 5 slots: the root plus the four views listed in sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.ivAvatar = (com.fendenor.practice.ui.view.CircleImageView) bindings[1];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Content is slot 3 and name is slot 2, matching the map above; swapping the two numbers
        // would swap the text views.
        this.tvContent = (android.widget.TextView) bindings[3];
        this.tvName = (android.widget.TextView) bindings[2];
        this.tvSelected = (android.widget.TextView) bindings[4];
        setRootTag(root);
        // Sets the single dirty bit and requests a rebind, so hasPendingBindings is true until
        // executeBindings clears it.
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
            // Nothing is bound here; clearing the flag ends the pending rebind.
            mDirtyFlags = 0;
        }
        // No view of this layout has an expression.
    }
/* flag mapping
    flag 0 (0x1L): null
    flag mapping end*/
}
