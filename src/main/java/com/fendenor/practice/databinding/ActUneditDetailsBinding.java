/*
 * Keeps the views of one screen layout in step with a DetailsBean model and sends their clicks to
 * a TeacherDetailsVM. Setting the model or view model, or a change the observed model reports, ORs
 * bits into mDirtyFlags and requests a rebind. executeBindings then takes and clears those bits,
 * reads only the model getters whose bits are set, and pushes the values into the views. Two text
 * watchers copy edits in etContent and rbNumber back into the model. Four click listeners share
 * one dispatcher that picks a view-model action by source id. Instances come from the static
 * inflate and bind factories.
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
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import cn.jzvd.JzvdStd;

import com.fendenor.practice.R;
import com.fendenor.practice.model.bean.DetailsBean;
import com.fendenor.practice.ui.view.CircleImageView;
import com.fendenor.practice.utils.GlideUtils;
import com.fendenor.practice.viewmodel.TeacherDetailsVM;

/**
 * Implements the shared click Listener so that one method, _internalCallbackOnClick, can serve all
 * four click listeners by their source id.
 */
@SuppressWarnings("unchecked")
public class ActUneditDetailsBinding extends ViewDataBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views listed here are found by resource id rather than by binding tag; only video_player is
     * listed, and it goes into slot 12 of the bindings array.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.video_player, 12);
    }
    // views
    @NonNull
    public final EditText etContent;
    @NonNull
    public final CircleImageView ivHead;
    @NonNull
    public final ImageView ivRecommend;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final ImageView mboundView1;
    @NonNull
    public final CheckBox rbLike;
    @NonNull
    public final RadioButton rbNumber;
    @NonNull
    public final TextView tvContent;
    @NonNull
    public final TextView tvDate;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvRead;
    @NonNull
    public final TextView tvType;
    @NonNull
    public final JzvdStd videoPlayer;
    // variables
    @Nullable
    private DetailsBean mModel;
    @Nullable
    private TeacherDetailsVM mVm;
    // Inverse Binding Event Handlers
    private InverseBindingListener etContentandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.text
            //         is model.setText((java.lang.String) callbackArg_0)
            // etContent.getTextString()
            String etContentAndroidTextTextViewGetTextString = TextViewBindingAdapter.getTextString(etContent);
            // localize variables for thread safety
            // model
            DetailsBean model = mModel;
            // With no model set, the edit stays in the view and is not stored anywhere.
            if (model != null) {
                model.setText(etContentAndroidTextTextViewGetTextString);
            }
        }
    };
    /**
     * Two-way binding for rbNumber: its text is written back to the model's play field, mirroring
     * the one-way setText of modelPlay in executeBindings.
     */
    private InverseBindingListener rbNumberandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.play
            //         is model.setPlay((java.lang.String) callbackArg_0)
            // rbNumber.getTextString()
            String rbNumberAndroidTextTextViewGetTextString = TextViewBindingAdapter.getTextString(rbNumber);
            // localize variables for thread safety
            // model
            DetailsBean model = mModel;
            if (model != null) {
                model.setPlay(rbNumberAndroidTextTextViewGetTextString);
            }
        }
    };

    // Dirty Flag
    private long mDirtyFlags = -1L;
    // OnClickListeners
    @Nullable
    private final View.OnClickListener mCallback35;
    /**
     * The callbacks hold the source ids used by the click dispatcher: mCallback33 is 1,
     * mCallback34 is 2, mCallback35 is 3 and mCallback36 is 4.
     */
    @Nullable
    private final View.OnClickListener mCallback36;
    @Nullable
    private final View.OnClickListener mCallback33;
    @Nullable
    private final View.OnClickListener mCallback34;

    /**
     * Takes the 13 views out of the inflated tree, clears their binding tags and builds the click
     * callbacks, then marks everything dirty so the first pass binds all views and attaches the
     * listeners.
     */
    public ActUneditDetailsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 is the number of observed-object slots; slot 0 is the model, registered in
        // setModel and handled in onFieldChange.
        super(bindingComponent, root, 1);
        // Returns 13 views, indexes 0 to 12; slot 0 is the root LinearLayout and slot 12 is the
        // video player found through sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.etContent = (EditText) bindings[10];
        this.etContent.setTag(null);
        this.ivHead = (CircleImageView) bindings[2];
        this.ivHead.setTag(null);
        this.ivRecommend = (ImageView) bindings[9];
        this.ivRecommend.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.rbLike = (CheckBox) bindings[5];
        this.rbLike.setTag(null);
        this.rbNumber = (RadioButton) bindings[8];
        this.rbNumber.setTag(null);
        this.tvContent = (TextView) bindings[6];
        this.tvContent.setTag(null);
        this.tvDate = (TextView) bindings[4];
        this.tvDate.setTag(null);
        this.tvName = (TextView) bindings[3];
        this.tvName.setTag(null);
        this.tvRead = (TextView) bindings[11];
        this.tvRead.setTag(null);
        this.tvType = (TextView) bindings[7];
        this.tvType.setTag(null);
        // The video player keeps its tag, since it was found by id and is never bound or listened
        // to here.
        this.videoPlayer = (JzvdStd) bindings[12];
        setRootTag(root);
        // listeners
        mCallback35 = new OnClickListener(this, 3);
        mCallback36 = new OnClickListener(this, 4);
        mCallback33 = new OnClickListener(this, 1);
        mCallback34 = new OnClickListener(this, 2);
        // Must run after the callbacks are built, because the full pass it schedules attaches
        // mCallback33 to mCallback36 to their views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, dropping any pending bits. 0x800 is part of every mask
                // in executeBindings, so all views reload and the watchers and click listeners are
                // attached.
                mDirtyFlags = 0x800L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the view-model bit 0x2, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 63 and 23 are the same ids that setVm and setModel pass to notifyPropertyChanged; any
        // other id returns false to signal that this layout has no such variable.
        if (63 == variableId) {
            setVm((TeacherDetailsVM) variable);
        }
        else if (23 == variableId) {
            setModel((DetailsBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x2, which no view mask in executeBindings tests, so no view is redrawn; clicks
     * read mVm when they happen, so the new view model takes effect on the next click.
     */
    public void setVm(@Nullable TeacherDetailsVM Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(63);
        super.requestRebind();
    }
    @Nullable
    public TeacherDetailsVM getVm() {
        return mVm;
    }

    public void setModel(@Nullable DetailsBean Model) {
        // Moves observation in slot 0 to the new model before it is stored, so field changes on
        // the old model no longer reach onChangeModel.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x1 is part of every model mask, so swapping the model refreshes every
            // model-driven view.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }
    @Nullable
    public DetailsBean getModel() {
        return mModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0, the model, is observed; a report from any other slot is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeModel((DetailsBean) object, fieldId);
        }
        return false;
    }
    /**
     * Turns a model field id into a dirty bit and returns true to ask for a rebind. Id 0 means all
     * fields, mapped to 0x1. 58 gives 0x4 (portrait), 57 gives 0x8 (name), 2 gives 0x10 (date), 19
     * gives 0x20 (like), 61 gives 0x40 (video name), 22 and 5 give 0x80 and 0x100 (type), 34 gives
     * 0x200 (play) and 52 gives 0x400 (text).
     */
    private boolean onChangeModel(DetailsBean Model, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 58) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 57) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 2) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 19) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 61) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 22) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 5) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 34) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 52) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        // Unknown field ids return false, so they cause no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes the bits and zeroes them under the lock, so a change that arrives during this pass
        // sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // vm
        TeacherDetailsVM vm = mVm;
        // model.play
        String modelPlay = null;
        // model.video_name
        String modelVideoName = null;
        // model.add_time
        String modelAddTime = null;
        // model.user_portrait
        String modelUserPortrait = null;
        // model
        DetailsBean model = mModel;
        // model.text
        String modelText = null;
        // model.class_name
        String modelClassName = null;
        // model.major_name
        String modelMajorName = null;
        // model.user_name
        String modelUserName = null;
        // model.like
        String modelLike = null;
        // model.major_name + ">"
        String modelMajorNameJavaLangObjectNull1224350614 = null;
        // model.major_name + ">" + model.class_name
        String modelMajorNameJavaLangObjectNullModelClassName = null;

        // 0xffd is every bit except the view-model bit 0x2, so a change to the view model alone
        // skips all model reads.
        if ((dirtyFlags & 0xffdL) != 0) {
                // For example, a text change sets 0x400; 0x400 & 0xc01 is nonzero, so only getText
                // is read and only etContent is updated below.
                if (((dirtyFlags & 0xc01L) != 0)) {
                        if ((model) != (null)) {
                                // read model.text
                                modelText = model.getText();
                        }
                }
                if (((dirtyFlags & 0xa01L) != 0)) {
                        if ((model) != (null)) {
                                // read model.play
                                modelPlay = model.getPlay();
                        }
                }
                if (((dirtyFlags & 0x841L) != 0)) {
                        if ((model) != (null)) {
                                // read model.video_name
                                modelVideoName = model.getVideo_name();
                        }
                }
                if (((dirtyFlags & 0x805L) != 0)) {
                        if ((model) != (null)) {
                                // read model.user_portrait
                                modelUserPortrait = model.getUser_portrait();
                        }
                }
                if (((dirtyFlags & 0x811L) != 0)) {
                        if ((model) != (null)) {
                                // read model.add_time
                                modelAddTime = model.getAdd_time();
                        }
                }
                // 0x981 combines bits 0x80 and 0x100, so a change to either name field rebuilds
                // the joined string.
                if (((dirtyFlags & 0x981L) != 0)) {
                        // The concatenation below runs even with a null model, and Java turns each
                        // null into "null". A null major name with a set class name gives "null>"
                        // plus the class name, and a null model gives "null>null".
                        if ((model) != (null)) {
                                // read model.class_name
                                modelClassName = model.getClass_name();
                                // read model.major_name
                                modelMajorName = model.getMajor_name();
                        }


                        // read model.major_name + ">"
                        modelMajorNameJavaLangObjectNull1224350614 = (modelMajorName) + (">");
                        // read model.major_name + ">" + model.class_name
                        modelMajorNameJavaLangObjectNullModelClassName = (modelMajorNameJavaLangObjectNull1224350614) + (modelClassName);
                }
                if (((dirtyFlags & 0x809L) != 0)) {
                        if ((model) != (null)) {
                                // read model.user_name
                                modelUserName = model.getUser_name();
                        }
                }
                if (((dirtyFlags & 0x821L) != 0)) {
                        if ((model) != (null)) {
                                // read model.like
                                modelLike = model.getLike();
                        }
                }
        }
        // batch finished
        if ((dirtyFlags & 0xc01L) != 0) {
            // Without a model, modelText stays null and the field is set to null text.
            TextViewBindingAdapter.setText(this.etContent, modelText);
        }
        // Runs only on a full invalidation. Because setModel and field changes never set 0x800,
        // the watchers and listeners are attached once per invalidateAll and are not attached
        // again on each model update.
        if ((dirtyFlags & 0x800L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.etContent, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, etContentandroidTextAttrChanged);
            this.ivRecommend.setOnClickListener(mCallback35);
            this.mboundView1.setOnClickListener(mCallback33);
            this.rbLike.setOnClickListener(mCallback34);
            TextViewBindingAdapter.setTextWatcher(this.rbNumber, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, rbNumberandroidTextAttrChanged);
            this.tvRead.setOnClickListener(mCallback36);
        }
        if ((dirtyFlags & 0x805L) != 0) {
            // The portrait value is passed as-is, including null when no model is set.
            GlideUtils.loadCircleImage(this.ivHead, modelUserPortrait);
        }
        if ((dirtyFlags & 0x821L) != 0) {
            TextViewBindingAdapter.setText(this.rbLike, modelLike);
        }
        if ((dirtyFlags & 0xa01L) != 0) {
            // rbNumber also carries the watcher that writes its text back to the model through
            // setPlay.
            TextViewBindingAdapter.setText(this.rbNumber, modelPlay);
        }
        if ((dirtyFlags & 0x841L) != 0) {
            TextViewBindingAdapter.setText(this.tvContent, modelVideoName);
        }
        if ((dirtyFlags & 0x811L) != 0) {
            TextViewBindingAdapter.setText(this.tvDate, modelAddTime);
        }
        if ((dirtyFlags & 0x809L) != 0) {
            TextViewBindingAdapter.setText(this.tvName, modelUserName);
        }
        if ((dirtyFlags & 0x981L) != 0) {
            // The value is the major name and class name joined by ">".
            TextViewBindingAdapter.setText(this.tvType, modelMajorNameJavaLangObjectNullModelClassName);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View view) {
        // Source ids come from the constructor: 1 is mboundView1 (back), 2 is rbLike, 3 is
        // ivRecommend and 4 is tvRead. The model and view model are read at click time, so a click
        // before they are set does nothing. Back needs only the view model.
        switch (sourceId) {
            case 1: {
                // back button
                TeacherDetailsVM vm = mVm;
                if (vm != null) {
                    vm.back();
                }
                break;
            }
            case 2: {
                // like
                DetailsBean model = mModel;
                TeacherDetailsVM vm = mVm;
                if (vm != null && model != null) {
                    vm.like(model.getVideo_id());
                }
                break;
            }
            case 3: {
                // recommend
                DetailsBean model = mModel;
                TeacherDetailsVM vm = mVm;
                if (vm != null && model != null) {
                    vm.recommend(model.getState(), model.getVideo_id(), model.getIs_recommend());
                }
                break;
            }
            case 4: {
                // submit
                DetailsBean model = mModel;
                TeacherDetailsVM vm = mVm;
                if (vm != null && model != null) {
                    // getText returns what the etContent watcher last stored, so the submitted
                    // text is the user's current edit when a model was set during the edit.
                    vm.submit(model.getVideo_id(), model.getText(), model.getIs_recommend());
                }
                break;
            }
            default:
                break;
        }
    }
    @NonNull
    public static ActUneditDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActUneditDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates act_unedit_details and, through bind, ends up in this class's
        // constructor.
        return (ActUneditDetailsBinding)DataBindingUtil.<ActUneditDetailsBinding>inflate(inflater, R.layout.act_unedit_details, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActUneditDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActUneditDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and does not attach, then validates and wraps the new view
        // through bind.
        return bind(inflater.inflate(R.layout.act_unedit_details, null, false), bindingComponent);
    }
    @NonNull
    public static ActUneditDetailsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActUneditDetailsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry the layout's binding tag. Any other view, including one with a null
        // tag, throws instead of being wrapped.
        if (!"layout/act_unedit_details_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        // The constructor sets the root tag to this binding.
        return new ActUneditDetailsBinding(bindingComponent, view);
    }
}
