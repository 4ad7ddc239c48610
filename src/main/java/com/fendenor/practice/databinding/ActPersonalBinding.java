/*
 * Binds the act_personal layout to a UserContentBean model and a FragMineVM view model: it shows
 * the model's portrait, name, grade and uid, and sends three clicks to the view model. The setters
 * and the model's property callbacks set bits in mDirtyFlags under the object lock and then
 * request a rebind. executeBindings later takes and clears those bits and refreshes only the views
 * whose bits are set. Click handlers read mVm and mModel into locals when the click happens and do
 * nothing if a value they need is null. The static inflate and bind methods build the instance,
 * and bind rejects any view whose root tag is not the act_personal tag.
 */
package com.fendenor.practice.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.design.internal.BaselineLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fendenor.practice.R;
import com.fendenor.practice.ui.view.CircleImageView;
import com.fendenor.practice.utils.GlideUtils;

public class ActPersonalBinding extends ViewDataBinding implements OnClickListener.Listener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Views with no binding expression are found by id and given slots 8 to 12 of the bindings
        // array, so mapBindings can place them next to the bound views in slots 0 to 7.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.constraintLayout, 8);
        sViewsWithIds.put(R.id.tv_title, 9);
        sViewsWithIds.put(R.id.bl1, 10);
        sViewsWithIds.put(R.id.iv_rz, 11);
        sViewsWithIds.put(R.id.rv_list, 12);
    }

    @NonNull
    public final BaselineLayout bl1;
    @NonNull
    public final ConstraintLayout constraintLayout;
    @NonNull
    public final CircleImageView ivAvatar;
    @NonNull
    public final ImageView ivRz;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final ImageView mboundView1;
    @NonNull
    private final TextView mboundView6;
    @NonNull
    private final TextView mboundView7;
    @NonNull
    public final RecyclerView rvList;
    @NonNull
    public final TextView tvLevel;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvUid;
    @Nullable
    private final android.view.View.OnClickListener mCallback18;
    @Nullable
    private final android.view.View.OnClickListener mCallback19;
    @Nullable
    private final android.view.View.OnClickListener mCallback17;
    /**
     * Each bit follows the flag mapping at the end of the class; -1 marks everything dirty until
     * the constructor's invalidateAll narrows it to 0x20.
     */
    private long mDirtyFlags = -1L;
    @Nullable
    private com.fendenor.practice.model.bean.UserContentBean mModel;
    @Nullable
    private com.fendenor.practice.viewmodel.FragMineVM mVm;

    public ActPersonalBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 is the number of observable local fields; the model is registered as local field 0
        // in setModel.
        super(bindingComponent, root, 1);
        // The array size 13 covers the indices 0 to 12 read below, so every cast must match the
        // view type the layout puts at that index.
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.bl1 = (BaselineLayout) bindings[10];
        this.constraintLayout = (ConstraintLayout) bindings[8];
        this.ivAvatar = (CircleImageView) bindings[2];
        // Bound views carry tags only so mapBindings can find them; after that the tag is cleared.
        this.ivAvatar.setTag(null);
        this.ivRz = (ImageView) bindings[11];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.rvList = (RecyclerView) bindings[12];
        this.tvLevel = (TextView) bindings[4];
        this.tvLevel.setTag(null);
        this.tvName = (TextView) bindings[3];
        this.tvName.setTag(null);
        this.tvTitle = (TextView) bindings[9];
        this.tvUid = (TextView) bindings[5];
        this.tvUid.setTag(null);
        setRootTag(root);
        // listeners
        this.mCallback18 = new android.databinding.generated.callback.OnClickListener(this, 2);
        this.mCallback19 = new android.databinding.generated.callback.OnClickListener(this, 3);
        this.mCallback17 = new android.databinding.generated.callback.OnClickListener(this, 1);
        // Schedules the first full binding pass for the new instance.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 32 is 0x20, the one-time flag; every mask in executeBindings includes it, so a
                // full invalidation rereads every model field and reattaches the click listeners.
                mDirtyFlags = 32L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Returns true while any flag is still waiting for executeBindings to consume it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The ids 63 and 23 are vm and model, as the branch comments say; any other id returns
        // false so the caller knows this layout does not use that variable, and a value of the
        // wrong type fails the cast.
        if (63 == variableId) {
            // vm
            setVm((com.fendenor.practice.viewmodel.FragMineVM) variable);
        }
        else if (23 == variableId) {
            // model
            setModel((com.fendenor.practice.model.bean.UserContentBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.fendenor.practice.viewmodel.FragMineVM Vm) {
        // Bit 0x2 is not part of any mask in executeBindings, because the click handlers read mVm
        // at click time and no view shows the view model directly.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(63);
        super.requestRebind();
    }
    @Nullable
    public com.fendenor.practice.viewmodel.FragMineVM getVm() {
        return mVm;
    }

    public void setModel(@Nullable com.fendenor.practice.model.bean.UserContentBean Model) {
        // Moves observation of local field 0 from the old model to the new one, so the new model's
        // property changes reach onFieldChange with localFieldId 0.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }
    @Nullable
    public com.fendenor.practice.model.bean.UserContentBean getModel() {
        return mModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the only observed field, so every other id is ignored.
                return onChangeModel((com.fendenor.practice.model.bean.UserContentBean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(com.fendenor.practice.model.bean.UserContentBean Model, int fieldId) {
        // fieldId 0 means all properties changed and sets the model bit 0x1, which every model
        // mask tests; the specific ids set narrower bits, e.g. fieldId 24 sets 0x4, which only
        // mask 0x25 tests, so only tvName is refreshed.
        if (fieldId == 0) {
            // all fields
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 24) {
            // model.name
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 11) {
            // model.grade
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 55) {
            // model.uid
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared together under the lock, so a change made on
            // another thread during this pass sets fresh bits and starts another pass instead of
            // being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelPortrait = null;
        java.lang.String modelGetName = null;
        java.lang.String modelGetGrade = null;
        com.fendenor.practice.model.bean.UserContentBean model = mModel;
        java.lang.String uidText = null;

        // 0x3d is the union of the four model-read masks (0x21, 0x25, 0x29, 0x31); when none of
        // them matches, the model is not read at all.
        if ((dirtyFlags & 0x3dL) != 0) {



                if ((dirtyFlags & 0x21L) != 0) {

                        // read model.portrait
                        modelPortrait = ((model != null) ? model.portrait : null);
                }
                if ((dirtyFlags & 0x25L) != 0) {

                        // read model.name
                        modelGetName = ((model != null) ? model.getName() : null);
                }
                if ((dirtyFlags & 0x29L) != 0) {

                        // read model.grade
                        modelGetGrade = ((model != null) ? model.getGrade() : null);
                }
                if ((dirtyFlags & 0x31L) != 0) {

                        // read model.uid
                        uidText = "UID:" + ((model != null) ? model.getUid() : null);
                }
        }
        if ((dirtyFlags & 0x21L) != 0) {

            // Runs when the model bit or the one-time bit is set, and passes null as the portrait
            // when there is no model.
            GlideUtils.loadCircleImage(this.ivAvatar, modelPortrait);
        }
        // Only invalidateAll sets 0x20, so the listeners are attached on the first pass and after
        // each full invalidation, not on every model change.
        if ((dirtyFlags & 0x20L) != 0) {

            this.mboundView1.setOnClickListener(mCallback17);
            this.mboundView6.setOnClickListener(mCallback18);
            this.mboundView7.setOnClickListener(mCallback19);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvLevel, modelGetGrade);
        }
        if ((dirtyFlags & 0x25L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, modelGetName);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvUid, uidText);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id given to each OnClickListener in the constructor.
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                // vm
                com.fendenor.practice.viewmodel.FragMineVM vm = mVm;
                // model.getUid()
                java.lang.String modelUid = null;
                // model
                com.fendenor.practice.model.bean.UserContentBean model = mModel;
                // model != null
                boolean modelJavaLangObjectNull = false;
                // vm != null
                boolean vmJavaLangObjectNull = false;



                vmJavaLangObjectNull = (vm) != (null);
                modelJavaLangObjectNull = (model) != (null);




                // info runs only when both the view model and the model are non-null; otherwise
                // the click is silently dropped. The locals keep a concurrent setter from swapping
                // either value between the check and the call.
                if (vmJavaLangObjectNull) {


                    if (modelJavaLangObjectNull) {

                        // read model.uid
                        modelUid = model.getUid();


                        vm.info(modelUid);
                    }
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // model
                com.fendenor.practice.model.bean.UserContentBean model = mModel;
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // model != null
                boolean modelJavaLangObjectNull = false;
                // vm
                com.fendenor.practice.viewmodel.FragMineVM vm = mVm;
                // model.getUid()
                java.lang.String modelUid = null;



                vmJavaLangObjectNull = (vm) != (null);
                modelJavaLangObjectNull = (model) != (null);




                // Same rule as case 2: like needs both the view model and the model's uid.
                if (vmJavaLangObjectNull) {


                    if (modelJavaLangObjectNull) {

                        // read model.uid
                        modelUid = model.getUid();


                        vm.like(modelUid);
                    }
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // vm
                com.fendenor.practice.viewmodel.FragMineVM vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;



                vmJavaLangObjectNull = (vm) != (null);
                // back needs only the view model, so this click works even before a model is set.
                if (vmJavaLangObjectNull) {


                    vm.back();
                }
                break;
            }
        }
    }
    @NonNull
    public static ActPersonalBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Each shorter overload fills in DataBindingUtil's default component and delegates.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActPersonalBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil performs the inflate, attaches to root when attachToRoot is true, and
        // returns the binding for the inflated layout.
        return android.databinding.DataBindingUtil.<ActPersonalBinding>inflate(inflater, com.fendenor.practice.R.layout.act_personal, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActPersonalBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActPersonalBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and then goes through bind, so the root tag check still runs.
        return bind(inflater.inflate(com.fendenor.practice.R.layout.act_personal, null, false), bindingComponent);
    }
    @NonNull
    public static ActPersonalBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActPersonalBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root tag identifies the layout the view came from; binding a view from any other
        // layout throws instead of producing wrong casts in the constructor.
        if (!"layout/act_personal_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActPersonalBinding(bindingComponent, view);
    }
/* flag mapping
    flag 0 (0x1L): model
    flag 1 (0x2L): vm
    flag 2 (0x4L): model.name
    flag 3 (0x8L): model.grade
    flag 4 (0x10L): model.uid
    flag 5 (0x20L): null
    flag mapping end*/
}
