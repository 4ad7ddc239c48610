/*
 * Binds the act_user_info layout to a UserContentBean model and a UserInfoVM view model through
 * Android data binding. Setters and model property notifications set bits in mDirtyFlags and
 * request a rebind. executeBindings later takes and clears those bits, calls only the model
 * getters whose bits are set, and pushes the values into the text views. Text typed into the two
 * edit texts goes back into the model through inverse listeners. Four click views route through
 * numbered callbacks into _internalCallbackOnClick, which calls the view model.
 */
package com.fendenor.practice.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.fendenor.practice.R;
import com.fendenor.practice.model.bean.UserContentBean;
import com.fendenor.practice.viewmodel.UserInfoVM;

public class ActUserInfoBinding extends ViewDataBinding implements OnClickListener.Listener {

    /**
     * Always null here, so mapBindings looks for no included layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps ids of views with no binding expression to fixed slots 8 to 19 of the bindings array;
     * slots 0 to 7 are the views that carry expressions and are found by their tags instead.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final EditText etName;
    @NonNull
    public final EditText etProfile;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ToggleButton switchLocation;
    @NonNull
    public final ConstraintLayout title;
    @NonNull
    public final TextView tv1;
    @NonNull
    public final TextView tv2;
    @NonNull
    public final TextView tv3;
    @NonNull
    public final TextView tv4;
    @NonNull
    public final TextView tv5;
    @NonNull
    public final TextView tvBrasd;
    @NonNull
    public final TextView tvLocation;
    @NonNull
    public final TextView tvSave;
    @NonNull
    public final TextView tvSex;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final View v1;
    @NonNull
    public final View v2;
    @NonNull
    public final View v3;
    @NonNull
    public final View v4;
    /**
     * Each callback wraps this binding with a source id from 1 to 4, and _internalCallbackOnClick
     * switches on that id to pick the view model action.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    /**
     * Read at click time rather than in executeBindings, so a new view model takes effect on the
     * next click without needing a rebind pass.
     */
    @Nullable
    private UserInfoVM mVm;
    @Nullable
    private UserContentBean mModel;

    /**
     * Layout root at slot 0; it has no field access beyond clearing its tag.
     */
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Two-way partner of the etName text binding: on every text change it copies the current text
     * into the model through setName, and drops the text when no model is set.
     */
    private InverseBindingListener etNameandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.getName()
            //         is model.setName((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(etName);
            // localize variables for thread safety
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model
            UserContentBean model = mModel;



            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {




                model.setName(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Same write-back as for etName, but into setProfile; with a null model the typed profile text
     * is not stored anywhere.
     */
    private InverseBindingListener etProfileandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.getProfile()
            //         is model.setProfile((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(etProfile);
            // localize variables for thread safety
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model
            UserContentBean model = mModel;



            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {




                model.setProfile(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Starts with every bit set, so hasPendingBindings is true even before the constructor's
     * invalidateAll narrows it to 0x80; the bit meanings are listed in the mapping at the end of
     * the class.
     */
    private long mDirtyFlags = -1l;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 8);
        sViewsWithIds.put(R.id.tv_title, 9);
        sViewsWithIds.put(R.id.tv1, 10);
        sViewsWithIds.put(R.id.v1, 11);
        sViewsWithIds.put(R.id.tv2, 12);
        sViewsWithIds.put(R.id.v2, 13);
        sViewsWithIds.put(R.id.tv3, 14);
        sViewsWithIds.put(R.id.v3, 15);
        sViewsWithIds.put(R.id.tv4, 16);
        sViewsWithIds.put(R.id.switch_location, 17);
        sViewsWithIds.put(R.id.v4, 18);
        sViewsWithIds.put(R.id.tv5, 19);
    }

    /**
     * The 1 passed to super reserves one observable slot, slot 0, which setModel registers the
     * model in; mapBindings fills 20 slots, indices 0 to 19.
     */
    public ActUserInfoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds);
        this.etName = (android.widget.EditText) bindings[3];
        // Clears the binding tag on each expression-bearing view once it has been looked up; the
        // views found through sViewsWithIds carry no such tag and are left alone.
        this.etName.setTag(null);
        this.etProfile = (android.widget.EditText) bindings[7];
        this.etProfile.setTag(null);
        this.ivBack = (android.widget.ImageView) bindings[1];
        this.ivBack.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.switchLocation = (android.widget.ToggleButton) bindings[17];
        this.title = (android.support.constraint.ConstraintLayout) bindings[8];
        this.tv1 = (android.widget.TextView) bindings[10];
        this.tv2 = (android.widget.TextView) bindings[12];
        this.tv3 = (android.widget.TextView) bindings[14];
        this.tv4 = (android.widget.TextView) bindings[16];
        this.tv5 = (android.widget.TextView) bindings[19];
        this.tvBrasd = (android.widget.TextView) bindings[5];
        this.tvBrasd.setTag(null);
        this.tvLocation = (android.widget.TextView) bindings[6];
        this.tvLocation.setTag(null);
        this.tvSave = (android.widget.TextView) bindings[2];
        this.tvSave.setTag(null);
        this.tvSex = (android.widget.TextView) bindings[4];
        this.tvSex.setTag(null);
        this.tvTitle = (android.widget.TextView) bindings[9];
        this.v1 = (android.view.View) bindings[11];
        this.v2 = (android.view.View) bindings[13];
        this.v3 = (android.view.View) bindings[15];
        this.v4 = (android.view.View) bindings[18];
        setRootTag(root);
        // listeners
        mCallback2 = new OnClickListener(this, 2);
        mCallback1 = new OnClickListener(this, 1);
        mCallback4 = new OnClickListener(this, 4);
        mCallback3 = new OnClickListener(this, 3);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Replaces the flags with 0x80 rather than OR-ing, which is enough because every mask in
        // executeBindings except the vm bit includes 0x80; for example 0x85 & 0x80 is nonzero, so
        // etName is refreshed and all listeners are attached.
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending; there are no included bindings to ask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ids 63 and 23 are the generated ids for vm and model; any other id returns false, and a
        // wrong object type for a known id fails the cast with a ClassCastException.
        boolean variableSet = true;
        // 63: vm, 23: model
        if (63 == variableId) {
            setVm((com.fendenor.practice.viewmodel.UserInfoVM) variable);
        }
        else if (23 == variableId) {
            setModel((com.fendenor.practice.model.bean.UserContentBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x2, but no view reads the view model; 0xfd excludes 0x2, so a vm-only change runs
     * executeBindings without touching any view.
     */
    public void setVm(@Nullable UserInfoVM Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(63);
        super.requestRebind();
    }
    @Nullable
    public UserInfoVM getVm() {
        return mVm;
    }

    public void setModel(@Nullable UserContentBean Model) {
        // Moves observation of slot 0 to the new model, so its property changes reach
        // onFieldChange with localFieldId 0; this must run before the field is assigned so that
        // the old model is the one unregistered.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }
    @Nullable
    public UserContentBean getModel() {
        return mModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is observed, so every other local field id is reported as irrelevant.
        switch (localFieldId) {
            case 0 :
                return onChangeModel((com.fendenor.practice.model.bean.UserContentBean) object, fieldId);
        }
        return false;
    }
    /**
     * Turns a model property id into its dirty bit and returns true so that a rebind is scheduled.
     * For example, a change notified with id 24 sets 0x4, and executeBindings then matches mask
     * 0x85, calls getName and updates etName alone. Unknown property ids return false and change
     * nothing.
     */
    private boolean onChangeModel(UserContentBean Model, int fieldId) {
        // 0: whole model
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // 24: name
        if (fieldId == 24) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // 45: sex
        if (fieldId == 45) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // 3: brasd
        if (fieldId == 3) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        // 4: city
        if (fieldId == 4) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        // 38: profile
        if (fieldId == 38) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing under the lock means a change that arrives while views are being
        // updated sets fresh bits and leads to another pass rather than being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field currentModel.sex
        String modelSex = null;
        // field currentModel.profile
        String modelProfile = null;
        // field currentModel.brasd
        String modelBrasd = null;
        // field currentModel.city
        String modelCity = null;
        // field currentModel.name
        String modelName = null;
        // field currentModel
        UserContentBean model = mModel;
        // field vm
        UserInfoVM vm = mVm;


        // 0xfd is every bit except 0x2 (vm), so model getters are skipped only when the view model
        // alone changed.
        if ((dirtyFlags & 0xfdL) != 0) {


            // Each read mask is the model bit 0x1, the full-rebind bit 0x80, and the bit of its
            // own property; here 0xc1 covers profile, so replacing the model re-reads all five
            // properties.
            if ((dirtyFlags & 0xc1L) != 0) {

                    if (model != null) {
                        // read currentModel.profile
                        modelProfile = model.getProfile();
                    }
            }
            if ((dirtyFlags & 0xa1L) != 0) {

                    if (model != null) {
                        // read currentModel.city
                        modelCity = model.getCity();
                    }
            }
            if ((dirtyFlags & 0x89L) != 0) {

                    if (model != null) {
                        // read currentModel.sex
                        modelSex = model.getSex();
                    }
            }
            if ((dirtyFlags & 0x91L) != 0) {

                    if (model != null) {
                        // read currentModel.brasd
                        modelBrasd = model.getBrasd();
                    }
            }
            if ((dirtyFlags & 0x85L) != 0) {

                    if (model != null) {
                        // read currentModel.name
                        modelName = model.getName();
                    }
            }
        }
        // Uses the same mask as the getName read, so modelName is never pushed while still holding
        // its default null because of a skipped read.
        if ((dirtyFlags & 0x85L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.etName, modelName);
        }
        // Listeners are attached only on a full rebind, which 0x80 marks, so ordinary property
        // updates do not re-register them. On the first pass etName gets its text just above,
        // before its watcher exists, so that initial fill does not write back into the model.
        if ((dirtyFlags & 0x80L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etName, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etNameandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etProfile, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etProfileandroidTextAttrChanged);
            this.ivBack.setOnClickListener(mCallback1);
            this.tvBrasd.setOnClickListener(mCallback4);
            this.tvSave.setOnClickListener(mCallback2);
            this.tvSex.setOnClickListener(mCallback3);
        }
        // Each setText mirrors its read mask; a null model leaves the value null and the view gets
        // null text.
        if ((dirtyFlags & 0xc1L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.etProfile, modelProfile);
        }
        if ((dirtyFlags & 0x91L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvBrasd, modelBrasd);
        }
        if ((dirtyFlags & 0xa1L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvLocation, modelCity);
        }
        if ((dirtyFlags & 0x89L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvSex, modelSex);
        }
    }
    /**
     * Source ids map as follows: 1 is ivBack to back, 2 is tvSave to save, 3 is tvSex to setSex,
     * and 4 is tvBrasd to setBirthday. With no view model set, a click does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // vm != null
        boolean vmJavaLangObjectNull = false;
        // vm
        UserInfoVM vm = mVm;



        switch(sourceId) {
            case 2: {

                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vm.save();
                }
                break;
            }
            case 1: {

                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vm.back();
                }
                break;
            }
            case 4: {

                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vm.setBirthday();
                }
                break;
            }
            case 3: {

                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vm.setSex();
                }
                break;
            }
        }
    }
    /**
     * Uses the default component; the four-argument overload lets DataBindingUtil inflate under
     * the given parent.
     */
    @NonNull
    public static ActUserInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActUserInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and builds the binding itself, so the root tag check
        // in bind is not on this path.
        return (ActUserInfoBinding)DataBindingUtil.<ActUserInfoBinding>inflate(inflater, com.fendenor.practice.R.layout.act_user_info, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent and then goes through bind, so the new view is not attached
        // anywhere.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActUserInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.fendenor.practice.R.layout.act_user_info, null, false), bindingComponent);
    }
    @NonNull
    public static ActUserInfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActUserInfoBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root of this layout carries this tag, so any other view, including one with a null
        // tag, is rejected before the constructor casts its children.
        if (!"layout/act_user_info_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActUserInfoBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): vm
        flag 2 (0x4L): model.name
        flag 3 (0x8L): model.sex
        flag 4 (0x10L): model.brasd
        flag 5 (0x20L): model.city
        flag 6 (0x40L): model.profile
        flag 7 (0x80L): null
    flag mapping end*/
}
