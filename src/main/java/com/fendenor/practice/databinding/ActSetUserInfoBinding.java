/*
 * Binds the user-info settings screen to a UserBean model and a SetUserInfoVM view model. It shows
 * the model's name, sex, brasd and profile observable fields in text views and edit boxes, and
 * writes edits in the two EditTexts back into the name and profile fields. Six clickable rows
 * forward taps to view-model methods. Setters and field-change callbacks only set bits in
 * mDirtyFlags and request a rebind; executeBindings later reads and clears those bits under the
 * same lock and refreshes just the views whose bits are set. The included title bar binding is
 * invalidated, rebound and given the lifecycle owner together with this one.
 */
package com.fendenor.practice.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fendenor.practice.R;
import com.fendenor.practice.model.bean.UserBean;
import com.fendenor.practice.ui.view.CircleImageView;
import com.fendenor.practice.viewmodel.SetUserInfoVM;

/**
 * Besides binding views, it acts as the single receiver for all six click callbacks, which reach
 * _internalCallbackOnClick tagged with a numeric source id.
 */
public class ActSetUserInfoBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    /**
     * Describes the one include in this layout; the root at slot 0 hosts the title bar binding.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps views that have an id but no binding expressions to their slots in the array built by
     * mapBindings.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eighteen slots in all: 0–9 for bound views, 10 for the title include, 11–17 for the
        // id-only views.
        sIncludes =
                new android.databinding.ViewDataBinding.IncludedLayouts(18);
        // The included view_titlebar layout is placed in slot 10, which the constructor casts to
        // ViewTitlebarBinding.
        sIncludes.setIncludes(0, new String[] {"view_titlebar"}, new int[] {10}, new int[] { com.fendenor.practice.R.layout.view_titlebar});
        // Slots 11–17 are read back in the constructor into ivAvatar, tv1, tv2, tv3, iv3,
        // cbBirthday and tv4.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_avatar, 11);
        sViewsWithIds.put(R.id.tv1, 12);
        sViewsWithIds.put(R.id.tv2, 13);
        sViewsWithIds.put(R.id.tv3, 14);
        sViewsWithIds.put(R.id.iv3, 15);
        sViewsWithIds.put(R.id.cb_birthday, 16);
        sViewsWithIds.put(R.id.tv4, 17);
    }

    /**
     * Bound model; null is allowed, in which case every bound text is set to null and user edits
     * are dropped.
     */
    @Nullable
    private UserBean mModel;
    /**
     * Read only when a click arrives, so a null view model turns every click into a no-op.
     */
    @Nullable
    private SetUserInfoVM mVm;

    @NonNull
    public final CheckBox cbBirthday;
    @NonNull
    public final ImageView iv3;
    @NonNull
    public final CircleImageView ivAvatar;

    @NonNull
    private final LinearLayout mboundView0;

    @NonNull
    private final RelativeLayout mboundView1;

    @NonNull
    private final RelativeLayout mboundView2;
    /**
     * Shows and edits model.name; text typed here flows back through
     * mboundView3androidTextAttrChanged.
     */
    @NonNull
    private final EditText mboundView3;
    /**
     * Two-way path for the name box: it runs on each text change and pushes the current text into
     * model.name.
     */
    private android.databinding.InverseBindingListener mboundView3androidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of UserBean.name
            //         is UserBean.name.set((java.lang.String) android.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView3))
            //         is UserBean.name.get()
            //         is (user==null) ? null : user.name
            //         is user != null
            boolean userJavaLangObjectNull = false;
            // The text is read before the null checks, so it is fetched even when there is nowhere
            // to store it.
            java.lang.String UserBeanNameGet = android.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView3);
            // Reads mModel into a local once so the null check and the write see the same model
            // even if setModel runs meanwhile.
            com.fendenor.practice.model.bean.UserBean user = mModel;
            // user != null
            userJavaLangObjectNull = (user) != (null);
            // With no model the edit is simply discarded; the EditText keeps showing the typed
            // text.
            if (userJavaLangObjectNull) {
                // user.name != null
                boolean userNameJavaLangObjectNull = false;
                android.databinding.ObservableField<java.lang.String> userNameLocalValue = null;
                // user.name
                userNameLocalValue = user.name;
                // user.name != null
                userNameJavaLangObjectNull = (userNameLocalValue) != (null);
                // Setting the field notifies its observers, which includes this binding's slot-4
                // registration, so name gets marked dirty and rebinds.
                if (userNameJavaLangObjectNull) {
                    // user.name.set((java.lang.String) UserBeanNameGet)
                    userNameLocalValue.set(((java.lang.String) (UserBeanNameGet)));
                }
            }
        }
    };
    @NonNull
    private final RelativeLayout mboundView4;
    @NonNull
    private final TextView mboundView5;
    @NonNull
    private final TextView mboundView6;
    @NonNull
    private final LinearLayout mboundView7;
    @NonNull
    private final EditText mboundView8;
    /**
     * Same two-way path as for the name box, but for mboundView8 and model.profile.
     */
    private android.databinding.InverseBindingListener mboundView8androidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of UserBean.profile
            //         is UserBean.profile.set((java.lang.String) android.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView8))
            //         is UserBean.profile.get()
            //         is (user==null) ? null : user.profile
            //         is user != null
            boolean userJavaLangObjectNull = false;
            // Again the text is read before the model and field null checks.
            java.lang.String UserBeanProfileGet = android.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView8);
            com.fendenor.practice.model.bean.UserBean user = mModel;
            // user != null
            userJavaLangObjectNull = (user) != (null);
            if (userJavaLangObjectNull) {
                // user.profile != null
                boolean userProfileJavaLangObjectNull = false;
                android.databinding.ObservableField<java.lang.String> userProfileLocalValue = null;
                // user.profile
                userProfileLocalValue = user.profile;
                // user.profile != null
                userProfileJavaLangObjectNull = (userProfileLocalValue) != (null);
                // A non-null profile field receives the text and notifies slot 0, which sets flag
                // 0x1.
                if (userProfileJavaLangObjectNull) {
                    // user.profile.set((java.lang.String) UserBeanProfileGet)
                    userProfileLocalValue.set(((java.lang.String) (UserBeanProfileGet)));
                }
            }
        }
    };
    @NonNull
    private final TextView mboundView9;
    /**
     * Marked nullable, yet invalidateAll, hasPendingBindings, setLifecycleOwner and
     * executeBindings dereference it directly, so the layout must provide the include.
     */
    @Nullable
    public final ViewTitlebarBinding title;
    @NonNull
    public final TextView tv1;
    @NonNull
    public final TextView tv2;
    @NonNull
    public final TextView tv3;
    @NonNull
    public final TextView tv4;
    /**
     * Click listeners built once in the constructor; each carries a source id that
     * _internalCallbackOnClick switches on.
     */
    @Nullable
    private final View.OnClickListener mCallback19;
    @Nullable
    private final View.OnClickListener mCallback17;
    @Nullable
    private final View.OnClickListener mCallback21;
    @Nullable
    private final View.OnClickListener mCallback20;
    @Nullable
    private final View.OnClickListener mCallback22;
    @Nullable
    private final View.OnClickListener mCallback18;

    /**
     * Every bit starts set, then the constructor's invalidateAll replaces this with 0x80. The bit
     * meanings are listed in the flag mapping at the end of the class.
     */
    private long mDirtyFlags = -1L;

    /**
     * Precondition: root must be the inflated act_set_user_info layout; bind checks its tag before
     * calling here.
     */
    public ActSetUserInfoBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 5 reserves observable slots 0–4, the same ids that onFieldChange switches on and
        // updateRegistration uses.
        super(bindingComponent, root, 5);
        // Walks the view tree once and returns an array indexed by the slot numbers set up in the
        // static block.
        final Object[] bindings = mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds);
        this.cbBirthday = (android.widget.CheckBox) bindings[16];
        this.iv3 = (android.widget.ImageView) bindings[15];
        this.ivAvatar = (com.fendenor.practice.ui.view.CircleImageView) bindings[11];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the layout tags used to locate bound views so they no longer look like binding
        // markers.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.RelativeLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.EditText) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.RelativeLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.EditText) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.title = (com.fendenor.practice.databinding.ViewTitlebarBinding) bindings[10];
        // Registers the include as a child binding so it is tracked along with this one.
        setContainedBinding(this.title);
        this.tv1 = (android.widget.TextView) bindings[12];
        this.tv2 = (android.widget.TextView) bindings[13];
        this.tv3 = (android.widget.TextView) bindings[14];
        this.tv4 = (android.widget.TextView) bindings[17];
        // Tags the root with this binding, so later lookups on the same view find this instance.
        setRootTag(root);
        // listeners
        mCallback19 = new android.databinding.generated.callback.OnClickListener(this, 3);
        // Ids run 1–6 in tap order of the rows: 1 avatar, 2 nick, 3 sex, 4 birthday, 5 profile, 6
        // next, as executeBindings wires them to mboundView1, 2, 4, 6, 7 and 9.
        mCallback17 = new android.databinding.generated.callback.OnClickListener(this, 1);
        mCallback21 = new android.databinding.generated.callback.OnClickListener(this, 5);
        mCallback20 = new android.databinding.generated.callback.OnClickListener(this, 4);
        mCallback22 = new android.databinding.generated.callback.OnClickListener(this, 6);
        mCallback18 = new android.databinding.generated.callback.OnClickListener(this, 2);
        // Ensures the first executeBindings pass wires listeners and fills every text view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than OR-ed: 0x80 alone makes every mask test in executeBindings
                // pass, since each mask contains 0x80.
                mDirtyFlags = 0x80L;
        }
        // The title binding has its own dirty state, so it must be invalidated separately.
        title.invalidateAll();
        requestRebind();
    }

    /**
     * True if this binding has unconsumed bits or the included title still has work to do.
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
     * Routes a variable by id: 63 matches the id setVm reports and 23 the id setModel reports. Any
     * other id is refused by returning false, leaving state untouched.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (63 == variableId) {
            setVm((com.fendenor.practice.viewmodel.SetUserInfoVM) variable);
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
     * Stores the view model and marks flag 0x20. No view is refreshed from vm; clicks read mVm
     * when they arrive, so the new view model applies from the next tap.
     */
    public void setVm(@Nullable com.fendenor.practice.viewmodel.SetUserInfoVM Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(63);
        super.requestRebind();
    }
    @Nullable
    public com.fendenor.practice.viewmodel.SetUserInfoVM getVm() {
        return mVm;
    }

    /**
     * Setting the model marks flag 0x40. Each of the four field masks (0xc1, 0xc2, 0xc8, 0xd0)
     * contains 0x40, so the next pass rereads all four fields and moves registrations to the new
     * model's fields.
     */
    public void setModel(@Nullable com.fendenor.practice.model.bean.UserBean Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }
    @Nullable
    public com.fendenor.practice.model.bean.UserBean getModel() {
        return mModel;
    }

    /**
     * The include receives the same lifecycle owner so both bindings follow the same lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        title.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Called when a registered observable in a slot changes; each slot sets one dirty bit: 0
     * profile 0x1, 1 sex 0x2, 2 title 0x4, 3 brasd 0x8, 4 name 0x10.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModelProfile((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeModelSex((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeTitle((com.fendenor.practice.databinding.ViewTitlebarBinding) object, fieldId);
            case 3 :
                return onChangeModelBrasd((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeModelName((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, a change to the whole field value, marks the view dirty; any other id
     * returns false and leaves flags alone. The next four handlers follow the same rule for their
     * own bits.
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
    private boolean onChangeTitle(com.fendenor.practice.databinding.ViewTitlebarBinding Title, int fieldId) {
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
    private boolean onChangeModelBrasd(android.databinding.ObservableField<java.lang.String> ModelBrasd, int fieldId) {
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
    private boolean onChangeModelName(android.databinding.ObservableField<java.lang.String> ModelName, int fieldId) {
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

    /**
     * Runs on the rebind request; each section reads one model field only when its bit, the model
     * bit 0x40, or the full-invalidate bit 0x80 is set.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags in one lock means a change arriving during this pass sets
        // fresh bits for a later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.databinding.ObservableField<java.lang.String> modelProfile = null;
        java.lang.String modelProfileGet = null;
        android.databinding.ObservableField<java.lang.String> modelSex = null;
        java.lang.String modelSexGet = null;
        com.fendenor.practice.viewmodel.SetUserInfoVM vm = mVm;
        android.databinding.ObservableField<java.lang.String> modelBrasd = null;
        java.lang.String modelBrasdGet = null;
        android.databinding.ObservableField<java.lang.String> modelName = null;
        java.lang.String modelNameGet = null;
        com.fendenor.practice.model.bean.UserBean model = mModel;

        // 0xc1 is 0x80 | 0x40 | 0x1. For example, after only a profile change the flags are 0x1,
        // so this block runs and the sex block (0xc2) does not.
        if (((dirtyFlags & 0xc1L) != 0)) {



                if (model != null) {
                    // read model.profile
                    modelProfile = model.profile;
                }
                // Moves slot 0's listener onto the current profile field; with a null model
                // modelProfile is null, which leaves the slot watching nothing.
                updateRegistration(0, modelProfile);


                if (modelProfile != null) {
                    // read model.profile.get()
                    modelProfileGet = modelProfile.get();
                }
        }
        // Sex section, mask 0xc2: invalidate all, model, or sex change (0x2).
        if (((dirtyFlags & 0xc2L) != 0)) {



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
        // Brasd section, mask 0xc8: 0x8 is the brasd slot bit.
        if (((dirtyFlags & 0xc8L) != 0)) {



                if (model != null) {
                    // read model.brasd
                    modelBrasd = model.brasd;
                }
                updateRegistration(3, modelBrasd);


                if (modelBrasd != null) {
                    // read model.brasd.get()
                    modelBrasdGet = modelBrasd.get();
                }
        }
        // Name section, mask 0xd0: 0x10 is the name slot bit.
        if (((dirtyFlags & 0xd0L) != 0)) {



                if (model != null) {
                    // read model.name
                    modelName = model.name;
                }
                updateRegistration(4, modelName);


                if (modelName != null) {
                    // read model.name.get()
                    modelNameGet = modelName.get();
                }
        }
        // Listeners and text watchers are wired only on a full invalidate, because they never
        // depend on model or vm values.
        if ((dirtyFlags & 0x80L) != 0) {

            this.mboundView1.setOnClickListener(mCallback17);
            this.mboundView2.setOnClickListener(mCallback18);
            // Only the after-change inverse listener is attached; the other three watcher
            // callbacks are passed as null.
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView3, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView3androidTextAttrChanged);
            this.mboundView4.setOnClickListener(mCallback19);
            this.mboundView6.setOnClickListener(mCallback20);
            this.mboundView7.setOnClickListener(mCallback21);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView8, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView8androidTextAttrChanged);
            this.mboundView9.setOnClickListener(mCallback22);
        }
        // Each setText reuses the mask of the section that read its value, so a view is written
        // only when that value was recomputed; with no model the value stays null.
        if ((dirtyFlags & 0xd0L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, modelNameGet);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, modelSexGet);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, modelBrasdGet);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, modelProfileGet);
        }
        // Rebinds the title include after this binding's own views.
        executeBindingsOn(title);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id passed when the listener was built; mVm is read per case, and a null
        // view model makes the tap do nothing.
        switch(sourceId) {
            // Id 2 is mCallback18, set on mboundView2.
            case 2: {
                // localize variables for thread safety
                com.fendenor.practice.viewmodel.SetUserInfoVM vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;


                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {

                    // vm.setNick()
                    vm.setNick();
                }
                break;
            }
            // Id 1 is mCallback17, set on mboundView1.
            case 1: {
                // localize variables for thread safety
                com.fendenor.practice.viewmodel.SetUserInfoVM vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;


                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {

                    // vm.setAvater()
                    vm.setAvater();
                }
                break;
            }
            // Id 4 is mCallback20, set on mboundView6.
            case 4: {
                // localize variables for thread safety
                com.fendenor.practice.viewmodel.SetUserInfoVM vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;


                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {

                    // vm.setBirthday()
                    vm.setBirthday();
                }
                break;
            }
            // Id 3 is mCallback19, set on mboundView4.
            case 3: {
                // localize variables for thread safety
                com.fendenor.practice.viewmodel.SetUserInfoVM vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;


                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {

                    // vm.setSex()
                    vm.setSex();
                }
                break;
            }
            // Id 5 is mCallback21, set on mboundView7.
            case 5: {
                // localize variables for thread safety
                com.fendenor.practice.viewmodel.SetUserInfoVM vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;


                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {

                    // vm.setProfile()
                    vm.setProfile();
                }
                break;
            }
            // Id 6 is mCallback22, set on mboundView9.
            case 6: {
                // localize variables for thread safety
                com.fendenor.practice.viewmodel.SetUserInfoVM vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;


                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {

                    // vm.next()
                    vm.next();
                }
                break;
            }
        }
    }
    /**
     * Inflates act_set_user_info under root using the default binding component.
     */
    @NonNull
    public static ActSetUserInfoBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * DataBindingUtil inflates the layout and builds the binding for it, attaching to root only
     * when attachToRoot is true.
     */
    @NonNull
    public static ActSetUserInfoBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return ((ActSetUserInfoBinding)android.databinding.DataBindingUtil.<ActSetUserInfoBinding>inflate(inflater, com.fendenor.practice.R.layout.act_set_user_info, root, attachToRoot, bindingComponent));
    }
    /**
     * Variant with no parent, using the default component.
     */
    @NonNull
    public static ActSetUserInfoBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates without a parent and never attaches, then validates and binds the result through
     * bind.
     */
    @NonNull
    public static ActSetUserInfoBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.fendenor.practice.R.layout.act_set_user_info, null, false), bindingComponent);
    }
    /**
     * Binds an already inflated view using the default component.
     */
    @NonNull
    public static ActSetUserInfoBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActSetUserInfoBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Throws when the view's tag does not match this layout, for example a view from a
        // different layout file, instead of casting mismatched views later.
        if (!"layout/act_set_user_info_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActSetUserInfoBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): model.profile
        flag 1 (0x2L): model.sex
        flag 2 (0x4L): title
        flag 3 (0x8L): model.brasd
        flag 4 (0x10L): model.name
        flag 5 (0x20L): vm
        flag 6 (0x40L): model
        flag 7 (0x80L): invalidate all
    flag mapping end*/
}
