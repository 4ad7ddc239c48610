package com.fendenor.practice.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.fendenor.practice.R;

/**
 * Binds the view_titlebar layout: the back button calls vm.back() and tvTitle is set by the screen. The
 * dirty bits are 0x1 vm and 0x2 full rebind.
 */
public class ViewTitlebarBinding extends ViewDataBinding implements OnClickListener.Listener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 1 is the back ImageView, which has no id but is mapped anyway. That is why tv_title
        // takes slot 2.
        sViewsWithIds.put(R.id.tv_title, 2);
    }

    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    public final android.widget.TextView tvTitle;
    /**
     * The 1 passed in the constructor is the sourceId handed to _internalCallbackOnClick. This
     * layout has one listener, so that value is never checked.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    private long mDirtyFlags = -1L;
    @Nullable
    private com.fendenor.practice.base.BaseVM mVm;

    public ViewTitlebarBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.tvTitle = (android.widget.TextView) bindings[2];
        setRootTag(root);
        // listeners
        this.mCallback1 = new android.databinding.generated.callback.OnClickListener(this, 1);
        // The listener must exist before this call, since the rebind it requests attaches
        // mCallback1 to the back button.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 means full rebind. It is the only bit executeBindings acts on.
            mDirtyFlags = 0x2L;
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
        boolean variableSet = true;
        // 63 is the vm variable id used by setVm and notifyPropertyChanged. Any other id returns
        // false, so the variable is not claimed.
        if (63 == variableId) {
            // vm
            setVm((com.fendenor.practice.base.BaseVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Any screen's view model can drive the title, since the back button only needs BaseVM.back().
     */
    public void setVm(@Nullable com.fendenor.practice.base.BaseVM Vm) {
        this.mVm = Vm;
        synchronized (this) {
            // Bit 0x1 triggers no view update. The new vm takes effect on the next click, because
            // the listener reads mVm at that moment.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(63);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are copied and cleared under the lock. A change arriving after this point
            // sets new bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The listener reads vm when clicked, so only a full rebind sets it.
        if ((dirtyFlags & 0x2L) != 0) {
            this.mboundView1.setOnClickListener(mCallback1);
        }
    }

    // callback impls
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.fendenor.practice.base.BaseVM vm = mVm;
        // A click with a null vm does nothing.
        if (vm != null) {
            vm.back();
        }
    }
/* flag mapping
    flag 0 (0x1L): vm
    flag 1 (0x2L): null
    flag mapping end*/
}
