/*
 * Binds a student-information screen to a UserBean model and a VerifyUserInfoVM view model. It
 * fills eight text views and a circular avatar from the model's ObservableField<String> fields,
 * and sends clicks on one view to the view model's submit(). Setters, invalidateAll and
 * field-change callbacks only set bits in the shared mDirtyFlags word under the object's lock and
 * request a rebind. executeBindings later takes and clears those bits and updates just the views
 * whose mask matches. Each model field is observed under a local id from 0 to 9, and the included
 * title bar binding gets this binding's invalidation, pending checks, lifecycle owner and binding
 * execution.
 */
package com.fendenor.practice.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.fendenor.practice.R;
import com.fendenor.practice.ui.view.CircleImageView;

/**
 * Implements the callback listener interface so that the click callback created in the constructor
 * reports back to _internalCallbackOnClick with its source id.
 */
public class ActVerifyStudentInfoBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    /**
     * Describes the layouts included in this one: the root layout (index 0) includes
     * view_titlebar, whose binding lands in slot 11 of the 29-entry array that mapBindings fills.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the ids of views that carry no binding expressions to array slots 12 to 28, so
     * mapBindings can put the tv and v views into the array by id.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(29);
        sIncludes.setIncludes(0, 
            new String[] {"view_titlebar"},
            new int[] {11},
            new int[] {R.layout.view_titlebar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv1, 12);
        sViewsWithIds.put(R.id.v1, 13);
        sViewsWithIds.put(R.id.tv2, 14);
        sViewsWithIds.put(R.id.v2, 15);
        sViewsWithIds.put(R.id.tv3, 16);
        sViewsWithIds.put(R.id.v3, 17);
        sViewsWithIds.put(R.id.tv4, 18);
        sViewsWithIds.put(R.id.v4, 19);
        sViewsWithIds.put(R.id.tv5, 20);
        sViewsWithIds.put(R.id.v5, 21);
        sViewsWithIds.put(R.id.tv6, 22);
        sViewsWithIds.put(R.id.v6, 23);
        sViewsWithIds.put(R.id.tv8, 24);
        sViewsWithIds.put(R.id.v8, 25);
        sViewsWithIds.put(R.id.tv9, 26);
        sViewsWithIds.put(R.id.v9, 27);
        sViewsWithIds.put(R.id.tv10, 28);
    }
    // views
    @NonNull
    public final android.widget.TextView etProfile;
    /**
     * Shows the model's portrait through GlideUtils.loadCircleImage; it is read from slot 6.
     */
    @NonNull
    public final CircleImageView ivAvatar;
    /**
     * Root of the layout, slot 0; its tag is cleared in the constructor like the other bound
     * views.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    /**
     * The only view with a click binding; its listener is installed only on a pass that follows
     * invalidateAll.
     */
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    /**
     * Binding of the included title bar, taken from slot 11; invalidation, pending checks,
     * lifecycle owner and binding execution are all forwarded to it.
     */
    @Nullable
    public final ViewTitlebarBinding title;
    @NonNull
    public final android.widget.TextView tv1;
    @NonNull
    public final android.widget.TextView tv10;
    @NonNull
    public final android.widget.TextView tv2;
    @NonNull
    public final android.widget.TextView tv3;
    @NonNull
    public final android.widget.TextView tv4;
    @NonNull
    public final android.widget.TextView tv5;
    @NonNull
    public final android.widget.TextView tv6;
    @NonNull
    public final android.widget.TextView tv8;
    @NonNull
    public final android.widget.TextView tv9;
    @NonNull
    public final View v1;
    @NonNull
    public final View v2;
    @NonNull
    public final View v3;
    @NonNull
    public final View v4;
    @NonNull
    public final View v5;
    @NonNull
    public final View v6;
    @NonNull
    public final View v8;
    @NonNull
    public final View v9;
    // variables
    @Nullable
    private com.fendenor.practice.viewmodel.VerifyUserInfoVM mVm;
    /**
     * Source of every displayed value; while it is null, each bound view is passed null on the
     * next pass.
     */
    @Nullable
    private com.fendenor.practice.model.bean.UserBean mModel;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback31;
    // dirty flags
    private long mDirtyFlags = -1L;

    /**
     * Finds all 29 views in one mapBindings call, casts each slot to its field and clears the tags
     * on the views in slots 0 to 10. The 10 passed to super is the number of observable local ids,
     * matching cases 0 to 9 in onFieldChange.
     */
    public ActVerifyStudentInfoBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 10);
        final Object[] bindings = mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds);
        this.etProfile = (android.widget.TextView) bindings[9];
        this.etProfile.setTag(null);
        this.ivAvatar = (com.fendenor.practice.ui.view.CircleImageView) bindings[6];
        this.ivAvatar.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.title = (ViewTitlebarBinding) bindings[11];
        // Registers the included title binding as a child of this binding.
        setContainedBinding(this.title);
        this.tv1 = (android.widget.TextView) bindings[12];
        this.tv10 = (android.widget.TextView) bindings[28];
        this.tv2 = (android.widget.TextView) bindings[14];
        this.tv3 = (android.widget.TextView) bindings[16];
        this.tv4 = (android.widget.TextView) bindings[18];
        this.tv5 = (android.widget.TextView) bindings[20];
        this.tv6 = (android.widget.TextView) bindings[22];
        this.tv8 = (android.widget.TextView) bindings[24];
        this.tv9 = (android.widget.TextView) bindings[26];
        this.v1 = (android.view.View) bindings[13];
        this.v2 = (android.view.View) bindings[15];
        this.v3 = (android.view.View) bindings[17];
        this.v4 = (android.view.View) bindings[19];
        this.v5 = (android.view.View) bindings[21];
        this.v6 = (android.view.View) bindings[23];
        this.v8 = (android.view.View) bindings[25];
        this.v9 = (android.view.View) bindings[27];
        // Tags the root view with this binding so the binding can later be found from the view.
        setRootTag(root);
        // listeners
        mCallback31 = new android.databinding.generated.callback.OnClickListener(this, 1);
        // Forces the first full pass: invalidateAll replaces the initial all-ones flag word with
        // just bit 0x1000, which every view mask in executeBindings includes.
        invalidateAll();
    }

    /**
     * Assigns rather than ORs, so earlier pending bits are dropped. 0x1000 alone is enough because
     * every view mask contains it, and it is the only bit that reinstalls the click listener on
     * mboundView10.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1000L;
        }
        title.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if any local dirty bit is set or the title bar has pending bindings of
     * its own; only the local check runs under the lock.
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
     * Dispatches by variable id: 63 goes to setVm and 23 to setModel, and any other id returns
     * false without changing state. A value of the wrong type for a known id fails with a
     * ClassCastException at the cast.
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
     * Stores the view model and sets bit 0x400. No view mask in executeBindings includes that bit,
     * so the rebind it requests updates no views. The click callback reads mVm at click time, so
     * it sees the new value at once.
     */
    public void setVm(@Nullable com.fendenor.practice.viewmodel.VerifyUserInfoVM Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        // Lets observers of this binding see the change under the same id that setVariable uses
        // for this variable.
        notifyPropertyChanged(63);
        super.requestRebind();
    }
    @Nullable
    public com.fendenor.practice.viewmodel.VerifyUserInfoVM getVm() {
        return mVm;
    }

    /**
     * Stores the model and sets bit 0x800, which every model mask contains. The next pass then
     * re-reads all eight fields and moves the observers from the old model's ObservableFields to
     * the new model's.
     */
    public void setModel(@Nullable com.fendenor.practice.model.bean.UserBean Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }
    @Nullable
    public com.fendenor.practice.model.bean.UserBean getModel() {
        return mModel;
    }

    /**
     * Passes the owner on to the title bar as well, so both bindings follow the same lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        title.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Routes a change notification by the local id that was given to updateRegistration: ids 0 to
     * 4 and 6 to 9 are model fields and id 5 is the title binding. Any other id returns false, so
     * no rebind is requested.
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
                return onChangeModelTeacherName((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeModelMajorName((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeTitle((ViewTitlebarBinding) object, fieldId);
            case 6 :
                return onChangeModelPortrait((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeModelUid((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeModelBrasd((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeModelName((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, the notification that the whole value changed, sets bit 0x1 and returns
     * true. Any other field id leaves the flags as they are; the eight handlers below follow the
     * same pattern with their own bits.
     */
    private boolean onChangeModelProfile(android.databinding.ObservableField<java.lang.String> ModelProfile, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelSex(android.databinding.ObservableField<java.lang.String> ModelSex, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelPhone(android.databinding.ObservableField<java.lang.String> ModelPhone, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelTeacherName(android.databinding.ObservableField<java.lang.String> ModelTeacherName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelMajorName(android.databinding.ObservableField<java.lang.String> ModelMajorName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x20, which no view mask in executeBindings tests, so it only marks this binding as
     * pending. The title's own views are refreshed by executeBindingsOn.
     */
    private boolean onChangeTitle(ViewTitlebarBinding Title, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelPortrait(android.databinding.ObservableField<java.lang.String> ModelPortrait, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelUid(android.databinding.ObservableField<java.lang.String> ModelUid, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelBrasd(android.databinding.ObservableField<java.lang.String> ModelBrasd, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelName(android.databinding.ObservableField<java.lang.String> ModelName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    /**
     * Applies pending changes to the views. Each view is updated only when the flag snapshot
     * shares a bit with its mask, which joins the field's own bit with 0x800 (model replaced) and
     * 0x1000 (full invalidation). For example, a change on Model.phone sets 0x4; 0x4 & 0x1804 is
     * non-zero, so phone is re-read and mboundView2 updated, while 0x4 & 0x1801 is zero and the
     * profile view is left alone.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes the flags and clears them under the lock, so a change that arrives during this
        // pass sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelProfileGet = null;
        com.fendenor.practice.viewmodel.VerifyUserInfoVM Vm = mVm;
        java.lang.String modelSexGet = null;
        java.lang.String modelPhoneGet = null;
        java.lang.String modelTeacherNameGet = null;
        android.databinding.ObservableField<java.lang.String> modelTeacherName = null;
        java.lang.String modelMajorNameGet = null;
        java.lang.String modelPortraitGet = null;
        com.fendenor.practice.model.bean.UserBean Model = mModel;
        android.databinding.ObservableField<java.lang.String> modelMajorName = null;
        android.databinding.ObservableField<java.lang.String> modelUid = null;
        android.databinding.ObservableField<java.lang.String> modelPortrait = null;
        android.databinding.ObservableField<java.lang.String> modelPhone = null;
        android.databinding.ObservableField<java.lang.String> modelName = null;
        java.lang.String modelNameGet = null;
        java.lang.String modelUidGet = null;
        android.databinding.ObservableField<java.lang.String> modelBrasd = null;
        android.databinding.ObservableField<java.lang.String> modelSex = null;
        java.lang.String modelBrasdGet = null;
        android.databinding.ObservableField<java.lang.String> modelProfile = null;

        // 0x1bdf is the union of all model masks. It leaves out 0x20 and 0x400, so a title or
        // view-model change on its own skips every model read.
        if ((dirtyFlags & 0x1bdfL) != 0) {

            if ((dirtyFlags & 0x1801L) != 0) {
                    if (Model != null) {
                        // read Model.profile
                        modelProfile = Model.profile;
                    }
                    // Runs even when Model is null. Passing null drops the observer on the
                    // previous profile field, and a non-null field is observed under id 0 from
                    // then on.
                    updateRegistration(0, modelProfile);
                    // A null model or a null field leaves modelProfileGet null, and null is then
                    // passed to setText.
                    if (modelProfile != null) {
                        // read Model.profile.get()
                        modelProfileGet = modelProfile.get();
                    }
            }
            if ((dirtyFlags & 0x1802L) != 0) {
                    if (Model != null) {
                        // read Model.sex
                        modelSex = Model.sex;
                    }
                    updateRegistration(1, modelSex);
                    if (modelSex != null) {
                        // read Model.sex.get()
                        modelSexGet = modelSex.get();
                    }
            }
            if ((dirtyFlags & 0x1804L) != 0) {
                    if (Model != null) {
                        // read Model.phone
                        modelPhone = Model.phone;
                    }
                    updateRegistration(2, modelPhone);
                    if (modelPhone != null) {
                        // read Model.phone.get()
                        modelPhoneGet = modelPhone.get();
                    }
            }
            if ((dirtyFlags & 0x1808L) != 0) {
                    if (Model != null) {
                        // read Model.teacherName
                        modelTeacherName = Model.teacherName;
                    }
                    updateRegistration(3, modelTeacherName);
                    if (modelTeacherName != null) {
                        // read Model.teacherName.get()
                        modelTeacherNameGet = modelTeacherName.get();
                    }
            }
            if ((dirtyFlags & 0x1810L) != 0) {
                    if (Model != null) {
                        // read Model.majorName
                        modelMajorName = Model.majorName;
                    }
                    updateRegistration(4, modelMajorName);
                    if (modelMajorName != null) {
                        // read Model.majorName.get()
                        modelMajorNameGet = modelMajorName.get();
                    }
            }
            // Local id 6 is used for the portrait because id 5 is the one onFieldChange routes to
            // the title binding.
            if ((dirtyFlags & 0x1840L) != 0) {
                    if (Model != null) {
                        // read Model.portrait
                        modelPortrait = Model.portrait;
                    }
                    updateRegistration(6, modelPortrait);
                    if (modelPortrait != null) {
                        // read Model.portrait.get()
                        modelPortraitGet = modelPortrait.get();
                    }
            }
            if ((dirtyFlags & 0x1880L) != 0) {
                    if (Model != null) {
                        // read Model.uid
                        modelUid = Model.uid;
                    }
                    updateRegistration(7, modelUid);
                    if (modelUid != null) {
                        // read Model.uid.get()
                        modelUidGet = modelUid.get();
                    }
            }
            if ((dirtyFlags & 0x1900L) != 0) {
                    if (Model != null) {
                        // read Model.brasd
                        modelBrasd = Model.brasd;
                    }
                    updateRegistration(8, modelBrasd);
                    if (modelBrasd != null) {
                        // read Model.brasd.get()
                        modelBrasdGet = modelBrasd.get();
                    }
            }
            if ((dirtyFlags & 0x1a00L) != 0) {
                    if (Model != null) {
                        // read Model.name
                        modelName = Model.name;
                    }
                    updateRegistration(9, modelName);
                    if (modelName != null) {
                        // read Model.name.get()
                        modelNameGet = modelName.get();
                    }
            }
        }
        // All writes come after all reads, each behind the same mask as its read, so a view is
        // touched only when its value was recomputed in this pass.
        if ((dirtyFlags & 0x1801L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.etProfile, modelProfileGet);
        }
        if ((dirtyFlags & 0x1840L) != 0) {
            // The avatar goes through GlideUtils.loadCircleImage instead of setText; when there is
            // no model or no portrait field, it receives null.
            com.fendenor.practice.utils.GlideUtils.loadCircleImage(this.ivAvatar, modelPortraitGet);
        }
        if ((dirtyFlags & 0x1880L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, modelUidGet);
        }
        // The listener is set only on full invalidation because it is a fixed object that reads
        // mVm when clicked.
        if ((dirtyFlags & 0x1000L) != 0) {
            this.mboundView10.setOnClickListener(mCallback31);
        }
        if ((dirtyFlags & 0x1804L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, modelPhoneGet);
        }
        if ((dirtyFlags & 0x1810L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, modelMajorNameGet);
        }
        if ((dirtyFlags & 0x1808L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, modelTeacherNameGet);
        }
        if ((dirtyFlags & 0x1a00L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, modelNameGet);
        }
        if ((dirtyFlags & 0x1802L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, modelSexGet);
        }
        if ((dirtyFlags & 0x1900L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, modelBrasdGet);
        }
        // Runs the title bar's pending bindings after this layout's own views are updated.
        executeBindingsOn(title);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is not checked because mCallback31, created with id 1, is the only callback.
        // The view model is read at click time, and a click while no view model is set does
        // nothing.
        com.fendenor.practice.viewmodel.VerifyUserInfoVM Vm = mVm;
        // Vm != null
        boolean androidDatabindingVmJavaLangObjectNull = false;

        androidDatabindingVmJavaLangObjectNull = (Vm) != (null);
        if (androidDatabindingVmJavaLangObjectNull) {
            Vm.submit();
        }
    }
    /**
     * Uses the default DataBindingComponent; root and attachToRoot keep their usual LayoutInflater
     * meaning.
     */
    @NonNull
    public static ActVerifyStudentInfoBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates act_verify_student_info under root through DataBindingUtil, using the given
     * component.
     */
    @NonNull
    public static ActVerifyStudentInfoBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActVerifyStudentInfoBinding>inflate(inflater, com.fendenor.practice.R.layout.act_verify_student_info, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActVerifyStudentInfoBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and never attaches, then binds the result, so bind's tag check
     * applies.
     */
    @NonNull
    public static ActVerifyStudentInfoBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.fendenor.practice.R.layout.act_verify_student_info, null, false), bindingComponent);
    }
    @NonNull
    public static ActVerifyStudentInfoBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Accepts only a view whose tag equals the layout tag string below. Any other tag, including
     * null, throws a RuntimeException that names the tag.
     */
    @NonNull
    public static ActVerifyStudentInfoBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/act_verify_student_info_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActVerifyStudentInfoBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): model.profile
        flag 1 (0x2L): model.sex
        flag 2 (0x4L): model.phone
        flag 3 (0x8L): model.teacherName
        flag 4 (0x10L): model.majorName
        flag 5 (0x20L): title
        flag 6 (0x40L): model.portrait
        flag 7 (0x80L): model.uid
        flag 8 (0x100L): model.brasd
        flag 9 (0x200L): model.name
        flag 10 (0x400L): vm
        flag 11 (0x800L): model
        flag 12 (0x1000L): null
    flag mapping end*/
}
