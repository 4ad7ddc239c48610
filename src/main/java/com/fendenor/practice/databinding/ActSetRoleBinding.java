/*
 * Binds the act_set_role layout to a SetRoleVM: four check boxes reflect the string in
 * vm.identity, and five clickable views call vm.check with "1" to "4" or call vm.next. An included
 * view_titlebar layout is held as the nested binding title; invalidation, pending checks, the
 * lifecycle owner and each binding pass are passed on to it. Two local fields are observed: field
 * 0 is vm.identity and field 1 is title. Setters and callbacks set bits in mDirtyFlags under the
 * lock, and executeBindings takes and clears them, then runs the title's bindings. bind accepts
 * only a view whose root tag is the act_set_role tag.
 */
package com.fendenor.practice.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.fendenor.practice.R;

public class ActSetRoleBinding extends ViewDataBinding implements OnClickListener.Listener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // The include table has the same size as the bindings array; it records that the root
        // (index 0) includes view_titlebar, whose binding goes into slot 10.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(0, new String[] {"view_titlebar"}, new int[] {10}, new int[] {com.fendenor.practice.R.layout.view_titlebar});
        sViewsWithIds = new SparseIntArray();
        // ll3 and iv4 have no binding expressions and are found by id in slots 11 and 12.
        sViewsWithIds.put(R.id.ll3, 11);
        sViewsWithIds.put(R.id.iv4, 12);
    }

    @NonNull
    public final android.widget.CheckBox cbParent;
    @NonNull
    public final android.widget.CheckBox cbStudent;
    @NonNull
    public final android.widget.CheckBox cbTeacher;
    @NonNull
    public final android.widget.CheckBox cbUnknown;
    @NonNull
    public final android.widget.ImageView iv4;
    @NonNull
    public final android.widget.LinearLayout ll3;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    @NonNull
    private final android.widget.LinearLayout mboundView5;
    @NonNull
    private final android.widget.RelativeLayout mboundView7;
    @NonNull
    private final android.widget.TextView mboundView9;
    @Nullable
    public final com.fendenor.practice.databinding.ViewTitlebarBinding title;
    @Nullable
    private final android.view.View.OnClickListener mCallback16;
    @Nullable
    private final android.view.View.OnClickListener mCallback17;
    @Nullable
    private final android.view.View.OnClickListener mCallback14;
    @Nullable
    private final android.view.View.OnClickListener mCallback15;
    @Nullable
    private final android.view.View.OnClickListener mCallback13;
    private long mDirtyFlags = -1L;
    @Nullable
    private com.fendenor.practice.viewmodel.SetRoleVM mVm;

    public ActSetRoleBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two observable local fields: vm.identity as 0 and the title binding as 1.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.cbParent = (android.widget.CheckBox) bindings[6];
        this.cbParent.setTag(null);
        this.cbStudent = (android.widget.CheckBox) bindings[2];
        this.cbStudent.setTag(null);
        this.cbTeacher = (android.widget.CheckBox) bindings[4];
        this.cbTeacher.setTag(null);
        this.cbUnknown = (android.widget.CheckBox) bindings[8];
        this.cbUnknown.setTag(null);
        this.iv4 = (android.widget.ImageView) bindings[12];
        this.ll3 = (android.widget.LinearLayout) bindings[11];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (android.widget.RelativeLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.title = (com.fendenor.practice.databinding.ViewTitlebarBinding) bindings[10];
        // Registers title as a child binding so its changes and lifecycle are tied to this one.
        setContainedBinding(this.title);
        setRootTag(root);
        // listeners
        this.mCallback16 = new android.databinding.generated.callback.OnClickListener(this, 4);
        this.mCallback17 = new android.databinding.generated.callback.OnClickListener(this, 5);
        this.mCallback14 = new android.databinding.generated.callback.OnClickListener(this, 2);
        this.mCallback15 = new android.databinding.generated.callback.OnClickListener(this, 3);
        this.mCallback13 = new android.databinding.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 8 is 0x8, the one-time flag; it is part of masks 0xd and 0x8, so a full
                // invalidation rechecks the boxes and reattaches every listener.
                mDirtyFlags = 8L;
        }
        // The included title bar must be invalidated on its own, because its flags are separate
        // from these.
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
        // A pending rebind in the title bar counts as pending for this layout too.
        if (title.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (63 == variableId) {
            // vm
            setVm((com.fendenor.practice.viewmodel.SetRoleVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.fendenor.practice.viewmodel.SetRoleVM Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // 0x4 is part of mask 0xd, so a new view model rereads identity and updates the check
            // boxes.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(63);
        super.requestRebind();
    }
    @Nullable
    public com.fendenor.practice.viewmodel.SetRoleVM getVm() {
        return mVm;
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The title binding needs the same lifecycle owner so its own observers follow this
        // layout's lifecycle.
        title.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is always registered with vm.identity in executeBindings, which is
                // why this cast is expected to hold.
                return onChangeVmIdentity((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeTitle((com.fendenor.practice.databinding.ViewTitlebarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmIdentity(android.databinding.ObservableField<java.lang.String> VmIdentity, int fieldId) {
        // fieldId 0 is a change of the field's value; setting 0x1 makes the next pass recheck the
        // boxes.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitle(com.fendenor.practice.databinding.ViewTitlebarBinding Title, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // No mask in executeBindings tests 0x2; the title bar refreshes through
                    // executeBindingsOn at the end of every pass.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmIdentityGet = null;
        boolean vmIdentity3dView2 = false;
        boolean vmIdentity4dView = false;
        com.fendenor.practice.viewmodel.SetRoleVM vm = mVm;
        boolean vmIdentity2dView3 = false;
        boolean vmIdentity1dView4 = false;
        android.databinding.ObservableField<java.lang.String> vmIdentity = null;

        // 0xd is 0x1 (identity), 0x4 (vm) and 0x8 (one-time), so any of them rereads identity.
        if ((dirtyFlags & 0xdL) != 0) {


                if (vm != null) {
                    // read vm.identity
                    vmIdentity = vm.identity;
                }
                // Moves the field-0 observer to the current view model's identity field; when vm
                // or identity is null, null is registered and nothing is observed.
                updateRegistration(0, vmIdentity);


                if (vmIdentity != null) {

                        // read vm.identity.get()
                        vmIdentityGet = vmIdentity.get();
                }


                // read vm.identity.get() == "4"
                vmIdentity4dView = vmIdentityGet == "4";
                // read vm.identity.get() == "1"
                vmIdentity1dView4 = vmIdentityGet == "1";
                // read vm.identity.get() == "3"
                vmIdentity3dView2 = vmIdentityGet == "3";
                // read vm.identity.get() == "2"
                vmIdentity2dView3 = vmIdentityGet == "2";
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Student follows "4", teacher "2", parent "3" and unknown "1"; each test is against a
            // different value, so at most one box ends up checked, and a null identity leaves all
            // four unchecked.
            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.cbParent, vmIdentity3dView2);
            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.cbStudent, vmIdentity4dView);
            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.cbTeacher, vmIdentity2dView3);
            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.cbUnknown, vmIdentity1dView4);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Each row's click value matches the box it shows: mboundView1 uses callback 1, which
            // calls check("4") (student); mboundView3 uses check("2") (teacher); mboundView5 uses
            // check("3") (parent); mboundView7 uses check("1") (unknown); mboundView9 calls next.
            this.mboundView1.setOnClickListener(mCallback13);
            this.mboundView3.setOnClickListener(mCallback14);
            this.mboundView5.setOnClickListener(mCallback15);
            this.mboundView7.setOnClickListener(mCallback16);
            this.mboundView9.setOnClickListener(mCallback17);
        }
        // The included title bar binds after this layout's own views on every pass.
        executeBindingsOn(title);
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id given to each OnClickListener in the constructor.
        switch(sourceId) {
            case 4: {
                // localize variables for thread safety
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm
                com.fendenor.practice.viewmodel.SetRoleVM vm = mVm;



                vmJavaLangObjectNull = (vm) != (null);
                // Each click reads mVm into a local and is ignored when no view model is set.
                if (vmJavaLangObjectNull) {


                    vm.check("1");
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // vm
                com.fendenor.practice.viewmodel.SetRoleVM vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    // next is reached only from mboundView9, the one clickable view that does not
                    // change the identity.
                    vm.next();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm
                com.fendenor.practice.viewmodel.SetRoleVM vm = mVm;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vm.check("2");
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm
                com.fendenor.practice.viewmodel.SetRoleVM vm = mVm;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vm.check("3");
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm
                com.fendenor.practice.viewmodel.SetRoleVM vm = mVm;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vm.check("4");
                }
                break;
            }
        }
    }
    @NonNull
    public static ActSetRoleBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActSetRoleBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActSetRoleBinding>inflate(inflater, com.fendenor.practice.R.layout.act_set_role, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActSetRoleBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActSetRoleBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and then goes through bind, so the root tag check still runs.
        return bind(inflater.inflate(com.fendenor.practice.R.layout.act_set_role, null, false), bindingComponent);
    }
    @NonNull
    public static ActSetRoleBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActSetRoleBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A view from any other layout throws here before the constructor can cast its views to
        // the wrong types.
        if (!"layout/act_set_role_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActSetRoleBinding(bindingComponent, view);
    }
/* flag mapping
    flag 0 (0x1L): vm.identity
    flag 1 (0x2L): title
    flag 2 (0x4L): vm
    flag 3 (0x8L): null
    flag mapping end*/
}
