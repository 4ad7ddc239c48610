/*
 * Binds the parent-verification screen's views to a user bean, an included title bar and a view
 * model, updating only the views whose data changed. Observable fields of the bean and
 * whole-variable setters set bits in one shared dirty mask under the object's lock.
 * executeBindings then takes a snapshot of that mask, clears it, reads just the fields that are
 * marked, pushes their text or image into views, and finally rebinds the title bar. A single click
 * listener calls submit on whatever view model is set when the click happens. The static inflate
 * and bind helpers are the entry points that build an instance from the layout.
 */
package com.fendenor.practice.databinding;

import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class ActVerifyParentInfoBinding extends android.databinding.ViewDataBinding  implements OnClickListener.Listener {

    /**
     * Describes the one included layout: at the root (tagged slot 0) the title bar layout is
     * placed in binding slot 10 of the 27-slot array that the constructor fills.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 27 is the full slot count: slots 0–9 hold tagged bound views, slot 10 the included title
        // bar, and slots 11–26 the views looked up by id below.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(27);
        sIncludes.setIncludes(0, 
            new String[] {"view_titlebar"},
            new int[] {10},
            new int[] {com.fendenor.practice.R.layout.view_titlebar});
        // Maps each view id to its slot in the bindings array; these sixteen views are exposed as
        // fields but never receive data.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.fendenor.practice.R.id.tv1, 11);
        sViewsWithIds.put(com.fendenor.practice.R.id.v1, 12);
        sViewsWithIds.put(com.fendenor.practice.R.id.tv2, 13);
        sViewsWithIds.put(com.fendenor.practice.R.id.v2, 14);
        sViewsWithIds.put(com.fendenor.practice.R.id.tv3, 15);
        sViewsWithIds.put(com.fendenor.practice.R.id.v3, 16);
        sViewsWithIds.put(com.fendenor.practice.R.id.v4, 17);
        sViewsWithIds.put(com.fendenor.practice.R.id.tv5, 18);
        sViewsWithIds.put(com.fendenor.practice.R.id.v5, 19);
        sViewsWithIds.put(com.fendenor.practice.R.id.tv6, 20);
        sViewsWithIds.put(com.fendenor.practice.R.id.v6, 21);
        sViewsWithIds.put(com.fendenor.practice.R.id.tv8, 22);
        sViewsWithIds.put(com.fendenor.practice.R.id.v8, 23);
        sViewsWithIds.put(com.fendenor.practice.R.id.tv9, 24);
        sViewsWithIds.put(com.fendenor.practice.R.id.v9, 25);
        sViewsWithIds.put(com.fendenor.practice.R.id.tv10, 26);
    }
    // views
    @NonNull
    public final android.widget.TextView etProfile;
    @NonNull
    public final com.fendenor.practice.ui.view.CircleImageView ivAvatar;
    /**
     * The included title bar's own binding; this binding forwards invalidation, pending checks,
     * lifecycle owner and rebinding to it.
     */
    @Nullable
    public final com.fendenor.practice.databinding.ViewTitlebarBinding title;
    @NonNull
    public final android.widget.TextView tv1;
    @NonNull
    public final android.widget.TextView tv10;
    @NonNull
    public final android.widget.TextView tv2;
    @NonNull
    public final android.widget.TextView tv3;
    @NonNull
    public final android.widget.TextView tv5;
    @NonNull
    public final android.widget.TextView tv6;
    @NonNull
    public final android.widget.TextView tv8;
    @NonNull
    public final android.widget.TextView tv9;
    @NonNull
    public final android.view.View v1;
    @NonNull
    public final android.view.View v2;
    @NonNull
    public final android.view.View v3;
    @NonNull
    public final android.view.View v4;
    @NonNull
    public final android.view.View v5;
    @NonNull
    public final android.view.View v6;
    @NonNull
    public final android.view.View v8;
    @NonNull
    public final android.view.View v9;
    // variables
    @Nullable
    private com.fendenor.practice.viewmodel.VerifyUserInfoVM mVm;
    /**
     * Bean whose observable fields feed the text views and avatar; null is allowed and leaves
     * those views showing null text.
     */
    @Nullable
    private com.fendenor.practice.model.bean.UserBean mModel;

    /**
     * Root layout and the text views that show bean values; mboundView9 only carries the click
     * listener.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView9;

    /**
     * Takes views out of the mapped array by slot index, so every index here must match the static
     * tables and the layout.
     */
    public ActVerifyParentInfoBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 9 is the number of observable slots this binding can listen to, matching cases 0–8
        // in onFieldChange.
        super(bindingComponent, root, 9);
        final Object[] bindings = mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds);
        this.etProfile = (android.widget.TextView) bindings[8];
        // Views in slots 0–9 have their tag reset to null after they are picked from the array;
        // the id-mapped views keep theirs.
        this.etProfile.setTag(null);
        this.ivAvatar = (com.fendenor.practice.ui.view.CircleImageView) bindings[5];
        this.ivAvatar.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.title = (com.fendenor.practice.databinding.ViewTitlebarBinding) bindings[10];
        // Registers the title bar as a child binding so it takes part in this binding's rebind
        // cycle.
        setContainedBinding(this.title);
        this.tv1 = (android.widget.TextView) bindings[11];
        this.tv10 = (android.widget.TextView) bindings[26];
        this.tv2 = (android.widget.TextView) bindings[13];
        this.tv3 = (android.widget.TextView) bindings[15];
        this.tv5 = (android.widget.TextView) bindings[18];
        this.tv6 = (android.widget.TextView) bindings[20];
        this.tv8 = (android.widget.TextView) bindings[22];
        this.tv9 = (android.widget.TextView) bindings[24];
        this.v1 = (android.view.View) bindings[12];
        this.v2 = (android.view.View) bindings[14];
        this.v3 = (android.view.View) bindings[16];
        this.v4 = (android.view.View) bindings[17];
        this.v5 = (android.view.View) bindings[19];
        this.v6 = (android.view.View) bindings[21];
        this.v8 = (android.view.View) bindings[23];
        this.v9 = (android.view.View) bindings[25];
        // Tags the root with this binding so the binding can later be found from the view.
        setRootTag(root);
        // listeners
        mCallback30 = new OnClickListener(this, 1);
        // Replaces the all-ones initial mask with only the full-refresh bit and schedules the
        // first bind, which sets every text view and attaches the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: bit 0x800 is part of every mask in executeBindings, so
                // this one bit alone makes the next pass refresh all views, and any other bits add
                // nothing.
                mDirtyFlags = 0x800L;
        }
        // The title bar keeps its own dirty state, so it has to be invalidated separately.
        title.invalidateAll();
        requestRebind();
    }

    /**
     * True when this binding has marked bits or the title bar still has work; the lock only guards
     * the read of the local mask.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (title.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Routes a variable by its numeric id; ids other than 63 and 23 are rejected by returning
     * false without changing anything.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (63 == variableId) {
            setVm((com.fendenor.practice.viewmodel.VerifyUserInfoVM) variable);
        }
        else if (23 == variableId) {
            setModel((com.fendenor.practice.model.bean.UserBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the view model and sets bit 0x200, but no mask in executeBindings includes that bit,
     * so no view is redrawn for it; the view model is read only when the click arrives.
     */
    public void setVm(@Nullable com.fendenor.practice.viewmodel.VerifyUserInfoVM Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        // Uses the same id 63 that setVariable accepts for this variable, so observers of this
        // binding learn of the change.
        notifyPropertyChanged(63);
        super.requestRebind();
    }
    @Nullable
    public com.fendenor.practice.viewmodel.VerifyUserInfoVM getVm() {
        return mVm;
    }

    /**
     * Replacing the bean sets bit 0x400, which every bean mask (0xc01, 0xc02, 0xc04, 0xc10, 0xc20,
     * 0xc40, 0xc80, 0xd00) includes, so the next pass re-reads all eight fields and moves each
     * listener onto the new bean's fields.
     */
    public void setModel(@Nullable com.fendenor.practice.model.bean.UserBean Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }
    @Nullable
    public com.fendenor.practice.model.bean.UserBean getModel() {
        return mModel;
    }

    /**
     * Passes the owner on to the included title bar too, so both bindings follow the same
     * lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        title.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * localFieldId is the slot number given to updateRegistration in executeBindings; the switch
     * sends each slot to its handler, and an unknown slot returns false so nothing is rebound.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModelProfile((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeModelSex((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeModelPhone((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeTitle((com.fendenor.practice.databinding.ViewTitlebarBinding) object, fieldId);
            case 4 :
                return onChangeModelPortrait((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeModelUid((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeModelChildName((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeModelBrasd((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeModelName((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler below works the same way: only fieldId 0, meaning the whole observable changed,
     * sets that field's one dirty bit and returns true to ask for a rebind; any other fieldId is
     * ignored.
     */
    private boolean onChangeModelProfile(android.databinding.ObservableField<java.lang.String> ModelProfile, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeModelSex(android.databinding.ObservableField<java.lang.String> ModelSex, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeModelPhone(android.databinding.ObservableField<java.lang.String> ModelPhone, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeTitle(com.fendenor.practice.databinding.ViewTitlebarBinding Title, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeModelPortrait(android.databinding.ObservableField<java.lang.String> ModelPortrait, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeModelUid(android.databinding.ObservableField<java.lang.String> ModelUid, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeModelChildName(android.databinding.ObservableField<java.lang.String> ModelChildName, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeModelBrasd(android.databinding.ObservableField<java.lang.String> ModelBrasd, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x80L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeModelName(android.databinding.ObservableField<java.lang.String> ModelName, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x100L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes the mask and zeroes it inside the lock, so a change that comes in while views are
        // being set marks a new bit and is handled by the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every value starts as null, so a null bean or a null field ends up as null text rather
        // than a stale value.
        java.lang.String modelProfileGet = null;
        java.lang.String modelSexGet = null;
        com.fendenor.practice.viewmodel.VerifyUserInfoVM vm = mVm;
        android.databinding.ObservableField<java.lang.String> modelPhone = null;
        java.lang.String modelPortraitGet = null;
        java.lang.String modelUidGet = null;
        com.fendenor.practice.model.bean.UserBean model = mModel;
        android.databinding.ObservableField<java.lang.String> modelProfile = null;
        java.lang.String modelPhoneGet = null;
        android.databinding.ObservableField<java.lang.String> modelSex = null;
        android.databinding.ObservableField<java.lang.String> modelUid = null;
        java.lang.String modelChildNameGet = null;
        android.databinding.ObservableField<java.lang.String> modelPortrait = null;
        java.lang.String modelBrasdGet = null;
        android.databinding.ObservableField<java.lang.String> modelChildName = null;
        java.lang.String modelNameGet = null;
        android.databinding.ObservableField<java.lang.String> modelBrasd = null;
        android.databinding.ObservableField<java.lang.String> modelName = null;

        // 0xdf7 joins every bean-related bit plus the refresh bits 0x400 and 0x800; the title
        // (0x8) and view model (0x200) bits are left out because no bean read depends on them.
        if ((dirtyFlags & 0xdf7L) != 0) {


            // Each block's mask is its own field bit plus 0xc00. For example, a phone change alone
            // gives dirty 0x4, so 0x4 & 0xc04 is non-zero and only the phone block runs, while 0x4
            // & 0xc01 is zero and profile is skipped.
            if ((dirtyFlags & 0xc01L) != 0) {

                    if (model != null) {
                        // read model.profile
                        modelProfile = model.profile;
                    }
                    // Moves listener slot 0 onto the current profile field, or drops it when the
                    // field is null, so a later set on an old bean's field no longer triggers this
                    // binding.
                    updateRegistration(0, modelProfile);


                    if (modelProfile != null) {
                        // read model.profile.get()
                        modelProfileGet = modelProfile.get();
                    }
            }
            if ((dirtyFlags & 0xc02L) != 0) {

                    if (model != null) {
                        // read model.sex
                        modelSex = model.sex;
                    }
                    updateRegistration(1, modelSex);


                    if (modelSex != null) {
                        // read model.sex.get()
                        modelSexGet = modelSex.get();
                    }
            }
            if ((dirtyFlags & 0xc04L) != 0) {

                    if (model != null) {
                        // read model.phone
                        modelPhone = model.phone;
                    }
                    updateRegistration(2, modelPhone);


                    if (modelPhone != null) {
                        // read model.phone.get()
                        modelPhoneGet = modelPhone.get();
                    }
            }
            if ((dirtyFlags & 0xc10L) != 0) {

                    if (model != null) {
                        // read model.portrait
                        modelPortrait = model.portrait;
                    }
                    updateRegistration(4, modelPortrait);


                    if (modelPortrait != null) {
                        // read model.portrait.get()
                        modelPortraitGet = modelPortrait.get();
                    }
            }
            if ((dirtyFlags & 0xc20L) != 0) {

                    if (model != null) {
                        // read model.uid
                        modelUid = model.uid;
                    }
                    updateRegistration(5, modelUid);


                    if (modelUid != null) {
                        // read model.uid.get()
                        modelUidGet = modelUid.get();
                    }
            }
            if ((dirtyFlags & 0xc40L) != 0) {

                    if (model != null) {
                        // read model.childName
                        modelChildName = model.childName;
                    }
                    updateRegistration(6, modelChildName);


                    if (modelChildName != null) {
                        // read model.childName.get()
                        modelChildNameGet = modelChildName.get();
                    }
            }
            if ((dirtyFlags & 0xc80L) != 0) {

                    if (model != null) {
                        // read model.brasd
                        modelBrasd = model.brasd;
                    }
                    updateRegistration(7, modelBrasd);


                    if (modelBrasd != null) {
                        // read model.brasd.get()
                        modelBrasdGet = modelBrasd.get();
                    }
            }
            // Name is bit 0x100, so its mask is 0x100 | 0xc00 = 0xd00 instead of following the
            // 0xc0N pattern of the lower bits.
            if ((dirtyFlags & 0xd00L) != 0) {

                    if (model != null) {
                        // read model.name
                        modelName = model.name;
                    }
                    updateRegistration(8, modelName);


                    if (modelName != null) {
                        // read model.name.get()
                        modelNameGet = modelName.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0xc01L) != 0) {
            // api target 1

            android.databinding.adapters.TextViewBindingAdapter.setText(this.etProfile, modelProfileGet);
        }
        // The avatar URL goes to GlideUtils.loadCircleImage instead of a text adapter; it is
        // called even when the URL is null.
        if ((dirtyFlags & 0xc10L) != 0) {
            // api target 1

            com.fendenor.practice.utils.GlideUtils.loadCircleImage(this.ivAvatar, modelPortraitGet);
        }
        // The text views are set in an order that differs from the reads above; each one only
        // needs its own mask and value, so the order among them has no effect.
        if ((dirtyFlags & 0xc20L) != 0) {
            // api target 1

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, modelUidGet);
        }
        if ((dirtyFlags & 0xc04L) != 0) {
            // api target 1

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, modelPhoneGet);
        }
        if ((dirtyFlags & 0xc40L) != 0) {
            // api target 1

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, modelChildNameGet);
        }
        if ((dirtyFlags & 0xd00L) != 0) {
            // api target 1

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, modelNameGet);
        }
        if ((dirtyFlags & 0xc02L) != 0) {
            // api target 1

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, modelSexGet);
        }
        if ((dirtyFlags & 0xc80L) != 0) {
            // api target 1

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, modelBrasdGet);
        }
        // The listener object never changes, so it is attached only on a full refresh (0x800) and
        // not on every field change.
        if ((dirtyFlags & 0x800L) != 0) {
            // api target 1

            this.mboundView9.setOnClickListener(mCallback30);
        }
        // Runs the title bar's own pending bindings after this binding's views are set.
        executeBindingsOn(title);
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // vm
        com.fendenor.practice.viewmodel.VerifyUserInfoVM vm = mVm;
        // vm != null
        boolean vmJavaLangObjectNull = false;



        // Copies mVm into a local once and tests that copy, so a concurrent setVm cannot turn it
        // null between the test and the call; sourceId is not checked since only one callback (id
        // 1) exists.
        vmJavaLangObjectNull = (vm) != (null);
        if (vmJavaLangObjectNull) {


            // With no view model set, the click is silently dropped.
            vm.submit();
        }
    }

    /**
     * Uses the default binding component; the four-argument form lets DataBindingUtil inflate the
     * layout and create the binding.
     */
    @NonNull
    public static ActVerifyParentInfoBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActVerifyParentInfoBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActVerifyParentInfoBinding>inflate(inflater, com.fendenor.practice.R.layout.act_verify_parent_info, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActVerifyParentInfoBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActVerifyParentInfoBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent and goes through bind, so the root tag check below applies on
        // this route.
        return bind(inflater.inflate(com.fendenor.practice.R.layout.act_verify_parent_info, null, false), bindingComponent);
    }
    @NonNull
    public static ActVerifyParentInfoBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Wraps an existing view that was inflated from this layout; the default-component overload
     * above calls this one.
     */
    @NonNull
    public static ActVerifyParentInfoBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not this layout's marker, and puts the tag it found into
        // the exception message, before any cast into the bindings array can fail.
        if (!"layout/act_verify_parent_info_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActVerifyParentInfoBinding(bindingComponent, view);
    }
    // Listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback30;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.profile
        flag 1 (0x2L): model.sex
        flag 2 (0x4L): model.phone
        flag 3 (0x8L): title
        flag 4 (0x10L): model.portrait
        flag 5 (0x20L): model.uid
        flag 6 (0x40L): model.childName
        flag 7 (0x80L): model.brasd
        flag 8 (0x100L): model.name
        flag 9 (0x200L): vm
        flag 10 (0x400L): model
        flag 11 (0x800L): null
    flag mapping end*/
}
