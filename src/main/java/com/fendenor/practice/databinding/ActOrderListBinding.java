/*
 * Maps the act_order_list tree into typed fields for the root, the included title binding, the
 * sliding tab bar and the view pager, and keeps a BaseVM that nothing here reads. The title is
 * observable slot 0: its changes arrive through onFieldChange and set bit 0x1, and invalidateAll
 * sets 0x2 to force a full rebind. A pass clears both bits and then runs the title's bindings.
 * setLifecycleOwner hands the same owner to the title.
 */
package com.fendenor.practice.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.fendenor.practice.R;

/**
 * Binds the act_order_list layout of OrderListAct: the title include, the tabs and their pages.
 */
public class ActOrderListBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The title include sits inside the root and lands at binding index 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[] {"view_titlebar"}, new int[] {1}, new int[] {com.fendenor.practice.R.layout.view_titlebar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tab_layout, 2);
        sViewsWithIds.put(R.id.view_pager, 3);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final com.flyco.tablayout.SlidingTabLayout tabLayout;
    @Nullable
    public final com.fendenor.practice.databinding.ViewTitlebarBinding title;
    @NonNull
    public final android.support.v4.view.ViewPager viewPager;
    /**
     * Begins with all bits set; invalidateAll in the constructor replaces that with 0x2 before the
     * first pass.
     */
    private long mDirtyFlags = -1L;
    @Nullable
    private com.fendenor.practice.base.BaseVM mVm;

    public ActOrderListBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // A single observable slot, index 0, reserved for the title include.
        super(bindingComponent, root, 1);
        // Four entries: 0 root, 1 title, 2 tab bar, 3 pager. This must equal the IncludedLayouts
        // size in the static block.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tabLayout = (com.flyco.tablayout.SlidingTabLayout) bindings[2];
        this.title = (com.fendenor.practice.databinding.ViewTitlebarBinding) bindings[1];
        this.viewPager = (android.support.v4.view.ViewPager) bindings[3];
        setContainedBinding(this.title);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only the full-rebind bit, dropping any earlier title bit, since a full pass
            // covers it.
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
        // A pending pass in the title keeps this binding pending too.
        if (title.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (63 == variableId) {
            // vm
            setVm((com.fendenor.practice.base.BaseVM) variable);
        } else {
            // Ids other than vm's are refused with false, so a caller can tell the variable does
            // not exist here.
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * No expression of this layout reads vm, so it is only kept; the screen hands it to the title
     * itself.
     */
    public void setVm(@Nullable com.fendenor.practice.base.BaseVM Vm) {
        this.mVm = Vm;
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Keeps the title under the same lifecycle owner as the screen's binding.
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
        // Only field id 0 raises 0x1 and returns true. Other ids change nothing and return false.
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
            // Clears both bits in one locked step; the values are not read because no view here
            // has an expression.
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
