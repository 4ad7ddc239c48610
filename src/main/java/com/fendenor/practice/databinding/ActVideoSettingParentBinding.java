/*
 * Maps act_video_setting_parent into typed fields, with the included title bar at index 3, and
 * wires two clicks to a VideoSettingVM. Both click listeners are created once in the constructor
 * and installed only on a full-rebind pass. At click time _internalCallbackOnClick reads the
 * current vm, so a vm set later still takes effect without the listeners being installed again.
 * setVm stores the vm, raises bit 0x1 and requests a rebind, though executeBindings acts only on
 * the full-rebind bit. Every pass ends by running the title's bindings.
 */
package com.fendenor.practice.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.fendenor.practice.R;

/**
 * Binds the act_video_setting_parent layout to a VideoSettingVM and holds the included
 * view_titlebar as title. The teacher row calls vm.selectTeacher() and the release button
 * vm.release(). The dirty bits are 0x1 vm, 0x2 title and 0x4 full rebind.
 */
public class ActVideoSettingParentBinding extends ViewDataBinding implements OnClickListener.Listener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The include sits inside the root and lands at binding index 3, after the two bound views.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(0, new String[] {"view_titlebar"}, new int[] {3}, new int[] {com.fendenor.practice.R.layout.view_titlebar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.video_player, 4);
        sViewsWithIds.put(R.id.bg1, 5);
        sViewsWithIds.put(R.id.rb_open, 6);
        sViewsWithIds.put(R.id.rb_close, 7);
        sViewsWithIds.put(R.id.tv_selected_child, 8);
        sViewsWithIds.put(R.id.rv_list, 9);
        sViewsWithIds.put(R.id.v, 10);
        sViewsWithIds.put(R.id.ll_progress, 11);
        sViewsWithIds.put(R.id.progress_bar, 12);
    }

    @NonNull
    public final android.widget.RadioGroup bg1;
    @NonNull
    public final android.widget.LinearLayout llProgress;
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    public final android.widget.ProgressBar progressBar;
    @NonNull
    public final android.widget.RadioButton rbClose;
    @NonNull
    public final android.widget.RadioButton rbOpen;
    @NonNull
    public final android.support.v7.widget.RecyclerView rvList;
    @Nullable
    public final com.fendenor.practice.databinding.ViewTitlebarBinding title;
    @NonNull
    public final android.widget.TextView tvSelectedChild;
    @NonNull
    public final android.widget.TextView tvSelectedTeacher;
    @NonNull
    public final android.view.View v;
    @NonNull
    public final cn.jzvd.JzvdStd videoPlayer;
    /**
     * Both listeners send clicks back to _internalCallbackOnClick together with their source id.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    /**
     * Starts with all bits set; the constructor's invalidateAll narrows it to 0x4.
     */
    private long mDirtyFlags = -1L;
    @Nullable
    private com.fendenor.practice.viewmodel.VideoSettingVM mVm;

    public ActVideoSettingParentBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The only observable slot (0) is the included title binding.
        super(bindingComponent, root, 1);
        // Thirteen entries: 0 root, 1 teacher row, 2 release button, 3 title, and 4 to 12 the
        // views found by id.
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.bg1 = (android.widget.RadioGroup) bindings[5];
        this.llProgress = (android.widget.LinearLayout) bindings[11];
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Only the root and the two clickable views have their layout tags cleared; these are the
        // views a pass touches.
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.progressBar = (android.widget.ProgressBar) bindings[12];
        this.rbClose = (android.widget.RadioButton) bindings[7];
        this.rbOpen = (android.widget.RadioButton) bindings[6];
        this.rvList = (android.support.v7.widget.RecyclerView) bindings[9];
        this.title = (com.fendenor.practice.databinding.ViewTitlebarBinding) bindings[3];
        setContainedBinding(this.title);
        this.tvSelectedChild = (android.widget.TextView) bindings[8];
        this.tvSelectedTeacher = (android.widget.TextView) bindings[1];
        this.tvSelectedTeacher.setTag(null);
        this.v = (android.view.View) bindings[10];
        this.videoPlayer = (cn.jzvd.JzvdStd) bindings[4];
        setRootTag(root);
        // listeners: source id 1 picks the teacher, 2 releases the video
        this.mCallback1 = new android.databinding.generated.callback.OnClickListener(this, 1);
        this.mCallback2 = new android.databinding.generated.callback.OnClickListener(this, 2);
        // Runs after both callbacks exist, so the first pass installs listeners that are not null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces rather than adds to earlier bits, because a full rebind covers vm and title
            // changes as well.
            mDirtyFlags = 0x4L;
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
            setVm((com.fendenor.practice.viewmodel.VideoSettingVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores vm before taking the lock, then sets 0x1, notifies observers of this binding that the
     * vm property changed, and schedules a pass. The click listeners see the new vm on their next
     * click, because they read mVm at that moment.
     */
    public void setVm(@Nullable com.fendenor.practice.viewmodel.VideoSettingVM Vm) {
        this.mVm = Vm;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(63);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The title gets the same lifecycle owner, so its observers follow this screen.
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
        // Only field id 0 sets the title bit 0x2 and returns true; other ids change nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing happen in one locked step, so a bit set by another thread
            // during the pass stays set for a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The listeners read vm when clicked, so only a full rebind sets them.
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView2.setOnClickListener(mCallback2);
            this.tvSelectedTeacher.setOnClickListener(mCallback1);
        }
        // Runs on every pass, whichever bits were set.
        executeBindingsOn(title);
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety; a click with a null vm does nothing
        com.fendenor.practice.viewmodel.VideoSettingVM vm = mVm;
        if (vm == null) {
            return;
        }
        // Ids match those given in the constructor; an id other than 1 or 2 falls through and does
        // nothing.
        switch(sourceId) {
            case 1: {
                vm.selectTeacher();
                break;
            }
            case 2: {
                vm.release();
                break;
            }
        }
    }
/* flag mapping
    flag 0 (0x1L): vm
    flag 1 (0x2L): title
    flag 2 (0x4L): null
    flag mapping end*/
}
