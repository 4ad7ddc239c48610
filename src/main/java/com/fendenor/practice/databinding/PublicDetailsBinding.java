/*
 * Binds the public_details layout to a DetailsBean, its Teacher_comment and a PublicDetailsVM. It
 * copies their strings into text views and portrait images, and routes clicks and one check change
 * back to the view model. Setters and observed field changes only OR bits into mDirtyFlags and
 * request a rebind. executeBindings later takes the flags under the lock and refreshes only the
 * views whose bits are set; bit 0x8000 means a full pass, which also attaches the listeners.
 * rbNumber's text is two-way: edits flow back into the model's play value.
 */
package com.fendenor.practice.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.CompoundButtonBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnCheckedChangeListener;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import cn.jzvd.JzvdStd;

import com.fendenor.practice.R;
import com.fendenor.practice.model.bean.DetailsBean;
import com.fendenor.practice.ui.view.CircleImageView;
import com.fendenor.practice.utils.GlideUtils;
import com.fendenor.practice.viewmodel.PublicDetailsVM;

/**
 * Implements both listener interfaces so each callback built in the constructor reports back here
 * with its numeric source id, which the _internalCallback methods dispatch on.
 */
public class PublicDetailsBinding extends ViewDataBinding implements OnCheckedChangeListener.Listener, OnClickListener.Listener {

    /**
     * The layout has no included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Puts views that have ids but no binding expression into slots 17 to 24 of the bindings
        // array; slots 0 to 16 are the views whose tags the constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 17);
        sViewsWithIds.put(R.id.ll_parent, 18);
        sViewsWithIds.put(R.id.video_player, 19);
        sViewsWithIds.put(R.id.cb_like, 20);
        sViewsWithIds.put(R.id.rl_public, 21);
        sViewsWithIds.put(R.id.rb_no_look, 22);
        sViewsWithIds.put(R.id.tv_recommend, 23);
        sViewsWithIds.put(R.id.ll_teacher, 24);
    }

    @NonNull
    public final TextView cbLike;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageView ivChampion;
    @NonNull
    public final CircleImageView ivHead;
    @NonNull
    public final ImageView ivShareV;
    @NonNull
    public final CircleImageView ivTeacherHead;
    @NonNull
    public final LinearLayout llParent;
    @NonNull
    public final LinearLayout llTeacher;
    /**
     * Read at event time by the click and check handlers, so a replaced view model is used from
     * the next event on.
     */
    @Nullable
    private PublicDetailsVM mVm;
    /**
     * Observed as local field 0; its property changes set bits 0x1 and 0x8 to 0x40.
     */
    @Nullable
    private DetailsBean.Teacher_comment mTModel;
    /**
     * Observed as local field 1; its property changes set bits 0x2 and 0x80 to 0x4000, and it
     * receives rbNumber edits through the inverse listener.
     */
    @Nullable
    private DetailsBean mModel;
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * The container in slot 6 has no public field; it carries click callback 4, which likes the
     * video.
     */
    @NonNull
    private final LinearLayout mboundView6;
    @NonNull
    public final TextView rbLike;
    @NonNull
    public final RadioButton rbLook;
    @NonNull
    public final RadioButton rbNoLook;
    @NonNull
    public final RadioButton rbNumber;
    @NonNull
    public final RadioGroup rlPublic;
    @NonNull
    public final TextView tvContent;
    @NonNull
    public final TextView tvDate;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvRecommend;
    @NonNull
    public final TextView tvTeacherContent;
    @NonNull
    public final TextView tvTeacherDate;
    @NonNull
    public final TextView tvTeacherName;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvType;
    @NonNull
    public final JzvdStd videoPlayer;
    // Two-way binding: writes the rbNumber text back into model.play
    private InverseBindingListener rbNumberandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Takes the current text as a String so it can be stored in the model without
            // conversion.
            String callbackArg_0 = TextViewBindingAdapter.getTextString(rbNumber);
            // localize variables for thread safety
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model
            DetailsBean model = mModel;


            modelJavaLangObjectNull = (model) != (null);
            // With no model bound, the edit is dropped and only the view keeps it.
            if (modelJavaLangObjectNull) {


                // Stores the text as typed, so a cleared field stores an empty string.
                model.setPlay(((String) (callbackArg_0)));
            }
        }
    };
    /**
     * All bits start set until the constructor's invalidateAll replaces them with 0x8000; any
     * non-zero value makes hasPendingBindings return true.
     */
    private long mDirtyFlags = -1L;

    public PublicDetailsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 is the number of observed locals: tModel is registered as slot 0 and model as slot 1
        // through updateRegistration.
        super(bindingComponent, root, 2);
        // Gathers 25 views from the root: slots 0 to 16 by their layout tags, slots 17 to 24 by id
        // through sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds);
        this.cbLike = (TextView) bindings[20];
        this.ivBack = (ImageView) bindings[1];
        // Clears the tag used to find this view once the lookup is done; the views found by id are
        // left as they are.
        this.ivBack.setTag(null);
        this.ivChampion = (ImageView) bindings[12];
        this.ivChampion.setTag(null);
        this.ivHead = (CircleImageView) bindings[3];
        this.ivHead.setTag(null);
        this.ivShareV = (ImageView) bindings[2];
        this.ivShareV.setTag(null);
        this.ivTeacherHead = (CircleImageView) bindings[13];
        this.ivTeacherHead.setTag(null);
        this.llParent = (LinearLayout) bindings[18];
        this.llTeacher = (LinearLayout) bindings[24];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView6 = (LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.rbLike = (TextView) bindings[7];
        this.rbLike.setTag(null);
        this.rbLook = (RadioButton) bindings[11];
        this.rbLook.setTag(null);
        this.rbNoLook = (RadioButton) bindings[22];
        this.rbNumber = (RadioButton) bindings[10];
        this.rbNumber.setTag(null);
        this.rlPublic = (RadioGroup) bindings[21];
        this.tvContent = (TextView) bindings[8];
        this.tvContent.setTag(null);
        this.tvDate = (TextView) bindings[5];
        this.tvDate.setTag(null);
        this.tvName = (TextView) bindings[4];
        this.tvName.setTag(null);
        this.tvRecommend = (TextView) bindings[23];
        this.tvTeacherContent = (TextView) bindings[16];
        this.tvTeacherContent.setTag(null);
        this.tvTeacherDate = (TextView) bindings[15];
        this.tvTeacherDate.setTag(null);
        this.tvTeacherName = (TextView) bindings[14];
        this.tvTeacherName.setTag(null);
        this.tvTitle = (TextView) bindings[17];
        this.tvType = (TextView) bindings[9];
        this.tvType.setTag(null);
        this.videoPlayer = (JzvdStd) bindings[19];
        // Tags the root with this binding so later lookups on the same view can return it.
        setRootTag(root);
        // listeners
        mCallback9 = new OnCheckedChangeListener(this, 5);
        // Source ids 1 to 7 identify the callback in the _internalCallback methods: 5 is the
        // rbLook check change and the others are clicks.
        mCallback8 = new OnClickListener(this, 4);
        mCallback7 = new OnClickListener(this, 3);
        mCallback11 = new OnClickListener(this, 7);
        mCallback6 = new OnClickListener(this, 2);
        mCallback5 = new OnClickListener(this, 1);
        mCallback10 = new OnClickListener(this, 6);
        // Schedules the first full pass; the callbacks above must already exist, because bit
        // 0x8000 is what attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because 0x8000 alone selects every block in
            // executeBindings: every mask there contains it.
            mDirtyFlags = 0x8000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reads under the same lock the setters use, so a bit set on another thread is seen.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Ids 63, 48 and 23 route to setVm, setTModel and setModel; any other id leaves state
        // untouched and returns false.
        if (63 == variableId) {
            // A value of the wrong type throws ClassCastException on this cast.
            setVm((PublicDetailsVM) variable);
        } else if (48 == variableId) {
            setTModel((DetailsBean.Teacher_comment) variable);
        } else if (23 == variableId) {
            setModel((DetailsBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the view model and marks bit 0x4; the handlers read mVm when an event fires, so no
     * view must be redrawn for the new value to apply.
     */
    public void setVm(@Nullable PublicDetailsVM Vm) {
        this.mVm = Vm;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        // Notifies observers of this binding under id 63 before scheduling the rebind.
        notifyPropertyChanged(63);
        super.requestRebind();
    }

    @Nullable
    public PublicDetailsVM getVm() {
        return mVm;
    }

    public void setTModel(@Nullable DetailsBean.Teacher_comment TModel) {
        // Moves observation slot 0 from the previous comment object to the new one, so a replaced
        // object no longer marks this binding dirty; passing null just stops observing.
        updateRegistration(0, TModel);
        this.mTModel = TModel;
        synchronized (this) {
            // Bit 0x1 appears in every tModel mask, so a new object refreshes all teacher views.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }

    @Nullable
    public DetailsBean.Teacher_comment getTModel() {
        return mTModel;
    }

    public void setModel(@Nullable DetailsBean Model) {
        // Moves observation slot 1 to the new model in the same way, and the rbNumber inverse
        // listener writes into whichever model is set now.
        updateRegistration(1, Model);
        this.mModel = Model;
        synchronized (this) {
            // Bit 0x2 appears in every model mask; for example 0x8082 & 0x2 is non-zero, so the
            // poster's portrait reloads.
            mDirtyFlags |= 0x2L;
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
        // Local ids match the updateRegistration slots, 0 for tModel and 1 for model; returning
        // true tells the base class a rebind is needed.
        switch (localFieldId) {
            case 0:
                return onChangeTModel((DetailsBean.Teacher_comment) object, fieldId);
            case 1:
                return onChangeModel((DetailsBean) object, fieldId);
        }
        return false;
    }

    private boolean onChangeTModel(DetailsBean.Teacher_comment TModel, int fieldId) {
        // Field id 0 means the whole object changed and sets the same bit as setTModel; each other
        // id sets one bit for one teacher view: 50 → 0x8 portrait, 49 → 0x10 name, 7 → 0x20
        // comment time, 6 → 0x40 comment.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 50) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == 49) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        } else if (fieldId == 7) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        } else if (fieldId == 6) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        // Unrecognised field ids leave the flags alone and return false, so no rebind is
        // requested.
        return false;
    }

    private boolean onChangeModel(DetailsBean Model, int fieldId) {
        // Id 0 sets 0x2 like setModel; the rest each set one bit: 58 → 0x80 portrait, 57 → 0x100
        // user name, 2 → 0x200 add time, 19 → 0x400 like, 61 → 0x800 video name, 34 → 0x4000 play,
        // while 22 → 0x1000 and 5 → 0x2000 both refresh tvType.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        } else if (fieldId == 58) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        } else if (fieldId == 57) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        } else if (fieldId == 2) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        } else if (fieldId == 19) {
            synchronized (this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        } else if (fieldId == 61) {
            synchronized (this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        } else if (fieldId == 22) {
            synchronized (this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        } else if (fieldId == 5) {
            synchronized (this) {
                mDirtyFlags |= 0x2000L;
            }
            return true;
        } else if (fieldId == 34) {
            synchronized (this) {
                mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        // As for tModel, unknown ids return false and cause no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the flags in one locked step, so a change arriving during this pass
        // sets fresh bits and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String tModelTeacherPortrait = null;
        java.lang.String tModelTeacherName = null;
        // Copies the fields into locals once, so the whole pass works on one consistent set of
        // objects even if a setter runs concurrently.
        com.fendenor.practice.viewmodel.PublicDetailsVM vm = mVm;
        com.fendenor.practice.model.bean.DetailsBean.Teacher_comment tModel = mTModel;
        java.lang.String modelUserPortrait = null;
        java.lang.String modelPlay = null;
        java.lang.String modelUserName = null;
        java.lang.String modelType = null;
        java.lang.String modelLike = null;
        java.lang.String modelAddTime = null;
        java.lang.String modelClassName = null;
        java.lang.String tModelComment = null;
        java.lang.String tModelCommentTime = null;
        com.fendenor.practice.model.bean.DetailsBean model = mModel;
        java.lang.String modelMajorName = null;
        java.lang.String modelVideoName = null;

        // 0x8079 is every tModel bit plus 0x8000, so the teacher reads are skipped when only model
        // bits are set.
        if ((dirtyFlags & 0x8079L) != 0) {

            // Each inner mask pairs one field bit with 0x1 and 0x8000; with a null tModel the
            // string stays null and the matching view is given no text.
            if ((dirtyFlags & 0x8011L) != 0) {
                if (tModel != null) {
                    // read tModel.teacher_name
                    tModelTeacherName = tModel.getTeacher_name();
                }
            }
            if ((dirtyFlags & 0x8041L) != 0) {
                if (tModel != null) {
                    // read tModel.comment
                    tModelComment = tModel.getComment();
                }
            }
            if ((dirtyFlags & 0x8021L) != 0) {
                if (tModel != null) {
                    // read tModel.comment_time
                    tModelCommentTime = tModel.getComment_time();
                }
            }
        }
        // 0xff82 covers every model bit from 0x80 to 0x4000 plus 0x2 and 0x8000.
        if ((dirtyFlags & 0xff82L) != 0) {

            if ((dirtyFlags & 0x8082L) != 0) {
                if (model != null) {
                    // read model.user_portrait
                    modelUserPortrait = model.getUser_portrait();
                }
            }
            // Play uses bit 0x4000, hence the mask 0xc002 rather than one in the 0x80xx range.
            if ((dirtyFlags & 0xc002L) != 0) {
                if (model != null) {
                    // read model.play
                    modelPlay = model.getPlay();
                }
            }
            if ((dirtyFlags & 0x8102L) != 0) {
                if (model != null) {
                    // read model.user_name
                    modelUserName = model.getUser_name();
                }
            }
            if ((dirtyFlags & 0x8402L) != 0) {
                if (model != null) {
                    // read model.like
                    modelLike = model.getLike();
                }
            }
            if ((dirtyFlags & 0x8202L) != 0) {
                if (model != null) {
                    // read model.add_time
                    modelAddTime = model.getAdd_time();
                }
            }
            if ((dirtyFlags & 0x8802L) != 0) {
                if (model != null) {
                    // read model.video_name
                    modelVideoName = model.getVideo_name();
                }
            }

            // Bits 0x1000 and 0x2000 both rebuild the combined type text, since it joins two
            // values; for example "Art" and "Sketch" give "Art>Sketch".
            if ((dirtyFlags & 0xb002L) != 0) {

                // With a null model both values stay null, and the concatenation below yields the
                // text "null>null".
                if (model != null) {
                    // read model.class_name
                    modelClassName = model.getClass_name();
                    // read model.major_name
                    modelMajorName = model.getMajor_name();
                }
                // read (model.major_name) + (">")
                modelType = (modelMajorName) + (">");
                // read ((model.major_name) + (">")) + (model.class_name)
                modelType = (modelType) + (modelClassName);
            }
        }
        // The teacher portrait is read outside the 0x8079 block, gated by its own bit 0x8 together
        // with 0x1 and 0x8000.
        if ((dirtyFlags & 0x8009L) != 0) {

            if (tModel != null) {
                // read tModel.teacher_portrait
                tModelTeacherPortrait = tModel.getTeacher_portrait();
            }
        }

        // Listeners and the text watcher are attached only on a full pass; partial passes leave
        // the ones already attached in place.
        if ((dirtyFlags & 0x8000L) != 0) {
            this.ivBack.setOnClickListener(mCallback5);
            this.ivChampion.setOnClickListener(mCallback10);
            this.ivHead.setOnClickListener(mCallback7);
            this.ivShareV.setOnClickListener(mCallback6);
            this.ivTeacherHead.setOnClickListener(mCallback11);
            this.mboundView6.setOnClickListener(mCallback8);
            // rbLook reports check changes to callback 5; a null inverse listener means its
            // checked state is not written back to any model.
            CompoundButtonBindingAdapter.setListeners(this.rbLook, mCallback9, (InverseBindingListener) null);
            // Only the inverse listener is given, and it is what copies rbNumber edits into
            // model.play.
            TextViewBindingAdapter.setTextWatcher(this.rbNumber, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, rbNumberandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x8082L) != 0) {
            // Passes the poster's portrait url, which is null when no model is bound, to
            // GlideUtils.loadCircleImage.
            GlideUtils.loadCircleImage(this.ivHead, modelUserPortrait);
        }
        if ((dirtyFlags & 0x8009L) != 0) {
            GlideUtils.loadCircleImage(this.ivTeacherHead, tModelTeacherPortrait);
        }
        if ((dirtyFlags & 0x8402L) != 0) {
            TextViewBindingAdapter.setText(this.rbLike, modelLike);
        }
        if ((dirtyFlags & 0xc002L) != 0) {
            // Setting this text fires the watcher, which writes the same value back to model.play;
            // TextViewBindingAdapter.setText skips text that has not changed, which keeps this
            // from looping.
            TextViewBindingAdapter.setText(this.rbNumber, modelPlay);
        }
        if ((dirtyFlags & 0x8802L) != 0) {
            TextViewBindingAdapter.setText(this.tvContent, modelVideoName);
        }
        if ((dirtyFlags & 0x8202L) != 0) {
            TextViewBindingAdapter.setText(this.tvDate, modelAddTime);
        }
        if ((dirtyFlags & 0x8102L) != 0) {
            TextViewBindingAdapter.setText(this.tvName, modelUserName);
        }
        if ((dirtyFlags & 0x8041L) != 0) {
            TextViewBindingAdapter.setText(this.tvTeacherContent, tModelComment);
        }
        if ((dirtyFlags & 0x8021L) != 0) {
            TextViewBindingAdapter.setText(this.tvTeacherDate, tModelCommentTime);
        }
        if ((dirtyFlags & 0x8011L) != 0) {
            TextViewBindingAdapter.setText(this.tvTeacherName, tModelTeacherName);
        }
        if ((dirtyFlags & 0xb002L) != 0) {
            // Shows the major and class text built above; it is refreshed whenever either bit
            // 0x1000 or bit 0x2000 is set.
            TextViewBindingAdapter.setText(this.tvType, modelType);
        }
    }

    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnCheckedChanged(int sourceId, android.widget.CompoundButton callbackArg_0, boolean callbackArg_1) {
        // localize variables for thread safety
        // model
        com.fendenor.practice.model.bean.DetailsBean model = mModel;
        // vm
        com.fendenor.practice.viewmodel.PublicDetailsVM vm = mVm;
        // model != null
        boolean modelJavaLangObjectNull = false;
        // vm != null
        boolean vmJavaLangObjectNull = false;


        // The toggle is ignored unless both vm and model are bound; sourceId is not checked
        // because callback 5 is the only check-change source.
        vmJavaLangObjectNull = (vm) != (null);
        modelJavaLangObjectNull = (model) != (null);
        if (vmJavaLangObjectNull && modelJavaLangObjectNull) {



            // Forwards the button, its new checked state and the current video id.
            vm.onCheckChageListener(callbackArg_0, callbackArg_1, model.getVideo_id());
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // model != null
        boolean modelJavaLangObjectNull = false;
        // vm
        com.fendenor.practice.viewmodel.PublicDetailsVM vm = mVm;
        // vm != null
        boolean vmJavaLangObjectNull = false;
        // model
        com.fendenor.practice.model.bean.DetailsBean model = mModel;
        // tModel != null
        boolean tModelJavaLangObjectNull = false;
        // tModel
        com.fendenor.practice.model.bean.DetailsBean.Teacher_comment tModel = mTModel;

        // Each case matches a source id from the constructor: 1 back, 2 share, 3 poster head, 4
        // like container, 6 champion image, 7 teacher head.
        switch (sourceId) {
            // Unlike the other cases, only vm must be non-null here; model is passed as it is and
            // may be null.
            case 6: {
                // vm != null
                vmJavaLangObjectNull = (vm) != (null);
                // vm :: pk(model)
                if (vmJavaLangObjectNull) {



                    vm.pk(model);
                }
                break;
            }
            case 4: {
                // vm != null
                vmJavaLangObjectNull = (vm) != (null);
                // model != null
                modelJavaLangObjectNull = (model) != (null);
                // (vm != null) && (model != null)
                if (vmJavaLangObjectNull && modelJavaLangObjectNull) {




                    // callback: vm.like(model.getVideo_id())
                    vm.like(model.getVideo_id());
                }
                break;
            }
            // goPersonal receives 4 with the poster's uid here, and 2 with the teacher's uid in
            // case 7.
            case 3: {
                // vm != null
                vmJavaLangObjectNull = (vm) != (null);
                // model != null
                modelJavaLangObjectNull = (model) != (null);
                // (vm != null) && (model != null)
                if (vmJavaLangObjectNull && modelJavaLangObjectNull) {




                    // callback: vm.goPersonal(4, model.getUid())
                    vm.goPersonal(4, model.getUid());
                }
                break;
            }
            // Back navigation goes through vm with model.isAd(); with no model bound, the tap does
            // nothing.
            case 1: {
                // vm != null
                vmJavaLangObjectNull = (vm) != (null);
                // model != null
                modelJavaLangObjectNull = (model) != (null);
                // (vm != null) && (model != null)
                if (vmJavaLangObjectNull && modelJavaLangObjectNull) {




                    // callback: vm.back(model.isAd())
                    vm.back(model.isAd());
                }
                break;
            }
            // Needs tModel rather than model, because the uid comes from the teacher comment.
            case 7: {
                // vm != null
                vmJavaLangObjectNull = (vm) != (null);
                // tModel != null
                tModelJavaLangObjectNull = (tModel) != (null);
                // (vm != null) && (tModel != null)
                if (vmJavaLangObjectNull && tModelJavaLangObjectNull) {




                    // callback: vm.goPersonal(2, tModel.getTeacher_uid())
                    vm.goPersonal(2, tModel.getTeacher_uid());
                }
                break;
            }
            // Share takes five model fields read at tap time, so it reflects the latest model even
            // before a rebind runs.
            case 2: {
                // vm != null
                vmJavaLangObjectNull = (vm) != (null);
                // model != null
                modelJavaLangObjectNull = (model) != (null);
                // (vm != null) && (model != null)
                if (vmJavaLangObjectNull && modelJavaLangObjectNull) {




                    // callback: vm.share(model.getVideo_id(), model.getShare_url(), model.getVideo_name(), model.getCover(), model.getMajor_name())
                    vm.share(model.getVideo_id(), model.getShare_url(), model.getVideo_name(), model.getCover(), model.getMajor_name());
                }
                break;
            }
        }
    }
    // Inflate

    @NonNull
    public static PublicDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component and delegates to the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PublicDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates public_details, attaching it to root only when attachToRoot is true, and
        // returns the binding for its root.
        return android.databinding.DataBindingUtil.<PublicDetailsBinding>inflate(inflater, R.layout.public_details, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static PublicDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PublicDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, so the root's layout params are not applied; bind then checks
        // the root tag.
        return bind(inflater.inflate(R.layout.public_details, null, false), bindingComponent);
    }

    @NonNull
    public static PublicDetailsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PublicDetailsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The layout root must carry the tag "layout/public_details_0"; any other view, including
        // one with a null tag, is rejected with a RuntimeException.
        if (!"layout/public_details_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PublicDetailsBinding(bindingComponent, view);
    }
    // CallBack Impls

    @Nullable
    private final CompoundButton.OnCheckedChangeListener mCallback9;
    /**
     * Holds click callbacks 4, 3, 7, 2, 1 and 6 in declaration order; each is created once in the
     * constructor and attached during the first full pass.
     */
    @Nullable
    private final View.OnClickListener mCallback8;
    @Nullable
    private final View.OnClickListener mCallback7;
    @Nullable
    private final View.OnClickListener mCallback11;
    @Nullable
    private final View.OnClickListener mCallback6;
    @Nullable
    private final View.OnClickListener mCallback5;
    @Nullable
    private final View.OnClickListener mCallback10;
}
