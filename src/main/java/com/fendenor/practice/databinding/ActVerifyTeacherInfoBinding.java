/*
 * Binds a teacher-verification screen's views to a UserBean model and a VerifyUserInfoVM view
 * model through the Android data binding library. Each string field of the model is an
 * ObservableField that is watched in its own listener slot; a change to one sets one bit in
 * mDirtyFlags and asks for a rebind. executeBindings later takes and clears those bits under the
 * lock, then rereads and rewrites only the views whose bits were set. A click on one view calls
 * submit on the view model, and an included title bar binding is invalidated, bound and given the
 * lifecycle owner together with this one.
 */
package com.fendenor.practice.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fendenor.practice.R;
import com.fendenor.practice.model.bean.UserBean;
import com.fendenor.practice.ui.view.CircleImageView;
import com.fendenor.practice.viewmodel.VerifyUserInfoVM;

/**
 * Also acts as the click listener that mCallback1 forwards to, so clicks reach
 * _internalCallbackOnClick on this binding.
 */
public class ActVerifyTeacherInfoBinding extends ViewDataBinding implements OnClickListener.Listener {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // The array size of 27 matches the bindings array filled by mapBindings in the constructor.
    sIncludes = new ViewDataBinding.IncludedLayouts(27);
    // The included title bar layout hangs under root index 0 and is stored at bindings index 10.
    sIncludes.setIncludes(0, 
        new String[] {"view_titlebar"},
        new int[] {10},
        new int[] {R.layout.view_titlebar});
    // These views carry plain ids, not binding expressions, and are mapped to bindings indices 11
    // to 26 so they can be exposed as public fields.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv1, 11);
    sViewsWithIds.put(R.id.v1, 12);
    sViewsWithIds.put(R.id.tv2, 13);
    sViewsWithIds.put(R.id.v2, 14);
    sViewsWithIds.put(R.id.tv3, 15);
    sViewsWithIds.put(R.id.v3, 16);
    sViewsWithIds.put(R.id.v4, 17);
    sViewsWithIds.put(R.id.tv5, 18);
    sViewsWithIds.put(R.id.v5, 19);
    sViewsWithIds.put(R.id.tv6, 20);
    sViewsWithIds.put(R.id.v6, 21);
    sViewsWithIds.put(R.id.tv8, 22);
    sViewsWithIds.put(R.id.v8, 23);
    sViewsWithIds.put(R.id.tv9, 24);
    sViewsWithIds.put(R.id.v9, 25);
    sViewsWithIds.put(R.id.tv10, 26);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout containerLayout;
  @NonNull
  public final android.widget.TextView etProfile;
  @NonNull
  public final CircleImageView ivAvatar;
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
  private VerifyUserInfoVM mVm;
  @Nullable
  private UserBean mModel;
  // listeners
  @Nullable
  private final android.view.View.OnClickListener mCallback1;
  // runtime
  private long mDirtyFlags = -1L;
  /**
   * The 9 passed to super is the number of observable slots, one for each case 0 to 8 in
   * onFieldChange. Each view is then cast out of the mapped array, and the first bind is scheduled
   * before the constructor returns.
   */
  public ActVerifyTeacherInfoBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 9);
    // Indices 0 to 9 are the views that have binding expressions, index 10 is the title include,
    // and 11 to 26 come from sViewsWithIds.
    final Object[] bindings = mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds);
    this.etProfile = (android.widget.TextView) bindings[8];
    // The tag on a bound view is cleared once the view has been mapped; views mapped only by id
    // keep theirs.
    this.etProfile.setTag(null);
    this.ivAvatar = (CircleImageView) bindings[5];
    this.ivAvatar.setTag(null);
    this.containerLayout = (android.widget.LinearLayout) bindings[0];
    this.containerLayout.setTag(null);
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
    this.title = (ViewTitlebarBinding) bindings[10];
    // Registering title as a contained binding links it to this binding, so its changes can reach
    // onFieldChange through slot 4.
    setContainedBinding(this.title);;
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
    setRootTag(root);
    // listeners
    mCallback1 = new OnClickListener(this, 1);
    // This overwrites the initial -1 flags with the single full-refresh bit.
    invalidateAll();
  }
  /**
   * Flag bits: 0x1 profile, 0x2 sex, 0x4 phone, 0x8 majorName, 0x10 title, 0x20 portrait, 0x40
   * uid, 0x80 brasd, 0x100 name, 0x200 vm, 0x400 model, 0x800 full refresh.
   */
  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigning rather than OR-ing is enough here because 0x800 is part of every mask tested
        // in executeBindings, so every view is rewritten and the click listener is set.
        mDirtyFlags = 0x800L;
    }
    title.invalidateAll();
    requestRebind();
  }
  /**
   * Bindings are pending if this binding has any dirty bit or if the included title bar still has
   * its own pending work.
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
   * Returns false for any id other than 63 or 23, which tells the caller the variable does not
   * belong to this layout.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      if (63 == variableId) {
          setVm((VerifyUserInfoVM) variable);
      }
      else if (23 == variableId) {
          setModel((UserBean) variable);
      }
      else {
          variableSet = false;
      }
      return variableSet;
  }

  /**
   * Bit 0x200 is outside the 0xdef mask, so a new view model rewrites no view; mVm is only read
   * when the click arrives.
   */
  public void setVm(@Nullable VerifyUserInfoVM Vm) {
    this.mVm = Vm;
    synchronized(this) {
        mDirtyFlags |= 0x200L;
    }
    notifyPropertyChanged(63);
    super.requestRebind();
  }
  @Nullable
  public VerifyUserInfoVM getVm() {
    return mVm;
  }
  /**
   * Bit 0x400 is part of each per-field mask (0xc01, 0xc02, and so on), so a new model rereads and
   * re-registers all eight fields and rewrites every text and the avatar.
   */
  public void setModel(@Nullable UserBean Model) {
    this.mModel = Model;
    synchronized(this) {
        mDirtyFlags |= 0x400L;
    }
    notifyPropertyChanged(23);
    super.requestRebind();
  }
  @Nullable
  public UserBean getModel() {
    return mModel;
  }

  /**
   * Passes the owner on to the included title bar so both bindings follow the same lifecycle.
   */
  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
      super.setLifecycleOwner(lifecycleOwner);
      title.setLifecycleOwner(lifecycleOwner);
  }

  /**
   * localFieldId is the slot number that was given to updateRegistration, so for example slot 1 is
   * always model.sex and slot 4 the title binding.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeModelProfile((ObservableField<java.lang.String>) object, fieldId);
      case 1 :
        return onChangeModelSex((ObservableField<java.lang.String>) object, fieldId);
      case 2 :
        return onChangeModelPhone((ObservableField<java.lang.String>) object, fieldId);
      case 3 :
        return onChangeModelMajorName((ObservableField<java.lang.String>) object, fieldId);
      case 4 :
        return onChangeTitle((ViewTitlebarBinding) object, fieldId);
      case 5 :
        return onChangeModelPortrait((ObservableField<java.lang.String>) object, fieldId);
      case 6 :
        return onChangeModelUid((ObservableField<java.lang.String>) object, fieldId);
      case 7 :
        return onChangeModelBrasd((ObservableField<java.lang.String>) object, fieldId);
      case 8 :
        return onChangeModelName((ObservableField<java.lang.String>) object, fieldId);
    }
    return false;
  }
  /**
   * Only fieldId 0 counts as a change; any other id returns false and leaves the flags as they
   * were. The other onChange handlers below follow the same pattern, each with its own bit.
   */
  private boolean onChangeModelProfile(ObservableField<java.lang.String> ModelProfile, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeModelSex(ObservableField<java.lang.String> ModelSex, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeModelPhone(ObservableField<java.lang.String> ModelPhone, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeModelMajorName(ObservableField<java.lang.String> ModelMajorName, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  /**
   * Bit 0x10 falls in no mask inside executeBindings; the title bar is bound by executeBindingsOn
   * at the end in any case.
   */
  private boolean onChangeTitle(ViewTitlebarBinding Title, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeModelPortrait(ObservableField<java.lang.String> ModelPortrait, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeModelUid(ObservableField<java.lang.String> ModelUid, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x40L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeModelBrasd(ObservableField<java.lang.String> ModelBrasd, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x80L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeModelName(ObservableField<java.lang.String> ModelName, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x100L;
      }
      return true;
    }
    return false;
  }

  /**
   * Example: if model.sex alone changes, onChangeModelSex sets 0x2. Then 0x2 & 0xdef and 0x2 &
   * 0xc02 are non-zero, so only sex is reread and only mboundView6 is rewritten.
   */
  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The flags are copied and zeroed inside the lock, so a change that arrives while views are
      // being written sets fresh bits for the next pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String modelProfileGet = null;
    java.lang.String modelSexGet = null;
    java.lang.String modelPhoneGet = null;
    java.lang.String modelMajorNameGet = null;
    java.lang.String modelMySRC = null;
    java.lang.String modelUidGet = null;
    java.lang.String modelBrasdGet = null;
    java.lang.String modelNameGet = null;
    com.fendenor.practice.viewmodel.VerifyUserInfoVM vm = mVm;
    com.fendenor.practice.model.bean.UserBean model = mModel;
    android.databinding.ObservableField<java.lang.String> modelProfile = null;
    android.databinding.ObservableField<java.lang.String> modelSex = null;
    android.databinding.ObservableField<java.lang.String> modelName = null;
    android.databinding.ObservableField<java.lang.String> modelPhone = null;
    android.databinding.ObservableField<java.lang.String> modelMySRC1 = null;
    android.databinding.ObservableField<java.lang.String> modelMajorName = null;
    android.databinding.ObservableField<java.lang.String> modelUid = null;
    android.databinding.ObservableField<java.lang.String> modelBrasd = null;

    // 0xdef joins every model field bit with 0x400 and 0x800; it leaves out 0x10 and 0x200, so
    // title or view-model changes alone skip all reads.
    if ((dirtyFlags & 0xdefL) != 0) {

        // 0xc01 is the profile bit 0x1 plus the model bit 0x400 and the full-refresh bit 0x800.
        if ((dirtyFlags & 0xc01L) != 0) {

                if (model != null) {
                    // read model.profile
                    modelProfile = model.profile;
                }
                // This call runs even when modelProfile is null, so if the model is null or has no
                // profile field, slot 0 is registered with null instead of the previous field.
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
        if ((dirtyFlags & 0xc08L) != 0) {

                if (model != null) {
                    // read model.majorName
                    modelMajorName = model.majorName;
                }
                updateRegistration(3, modelMajorName);

                if (modelMajorName != null) {
                    // read model.majorName.get()
                    modelMajorNameGet = modelMajorName.get();
                }
        }
        // The portrait value is held in the modelMySRC variables and feeds the avatar image, not a
        // text view.
        if ((dirtyFlags & 0xc20L) != 0) {

                if (model != null) {
                    // read model.portrait
                    modelMySRC1 = model.portrait;
                }
                updateRegistration(5, modelMySRC1);

                if (modelMySRC1 != null) {
                    // read model.portrait.get()
                    modelMySRC = modelMySRC1.get();
                }
        }
        if ((dirtyFlags & 0xc40L) != 0) {

                if (model != null) {
                    // read model.uid
                    modelUid = model.uid;
                }
                updateRegistration(6, modelUid);

                if (modelUid != null) {
                    // read model.uid.get()
                    modelUidGet = modelUid.get();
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
        // 0xd00 is the name bit 0x100 plus 0x400 and 0x800.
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
    // Each write uses the same mask as its read, so a view is rewritten only when its value was
    // just read; a null model or field gives null text.
    if ((dirtyFlags & 0xc01L) != 0) {

        android.databinding.adapters.TextViewBindingAdapter.setText(this.etProfile, modelProfileGet);
    }
    if ((dirtyFlags & 0xc20L) != 0) {

        // The portrait string, which may be null, is handed to GlideUtils to load the circular
        // avatar.
        com.fendenor.practice.utils.GlideUtils.loadCircleImage(this.ivAvatar, modelMySRC);
    }
    if ((dirtyFlags & 0xc40L) != 0) {

        android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, modelUidGet);
    }
    if ((dirtyFlags & 0xc04L) != 0) {

        android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, modelPhoneGet);
    }
    if ((dirtyFlags & 0xc08L) != 0) {

        android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, modelMajorNameGet);
    }
    if ((dirtyFlags & 0xd00L) != 0) {

        android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, modelNameGet);
    }
    if ((dirtyFlags & 0xc02L) != 0) {

        android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, modelSexGet);
    }
    if ((dirtyFlags & 0xc80L) != 0) {

        android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, modelBrasdGet);
    }
    // The click listener depends on no field, so it is set only on a full refresh through
    // invalidateAll.
    if ((dirtyFlags & 0x800L) != 0) {

        this.mboundView9.setOnClickListener(mCallback1);
    }
    // The included title bar is bound on every pass, whatever bits were set.
    executeBindingsOn(title);
  }
  // callback impls
  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // vm != null
    boolean vmJavaLangObjectNull = false;
    // vm
    com.fendenor.practice.viewmodel.VerifyUserInfoVM vm = mVm;



    // sourceId is not checked, since mCallback1 with id 1 is the only callback routed here.
    vmJavaLangObjectNull = (vm) != (null);
    if (vmJavaLangObjectNull) {



        // When no view model has been set, the click does nothing.
        vm.submit();
    }
  }
  /**
   * These overloads use the default binding component when none is given.
   */
  @NonNull
  public static ActVerifyTeacherInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActVerifyTeacherInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
    // Leaves parent attachment to DataBindingUtil, which inflates act_verify_teacher_info and
    // returns this binding type.
    return android.databinding.DataBindingUtil.<ActVerifyTeacherInfoBinding>inflate(inflater, R.layout.act_verify_teacher_info, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static ActVerifyTeacherInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActVerifyTeacherInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
    // The view is inflated with no parent and not attached, then checked and wrapped by bind.
    View view = inflater.inflate(R.layout.act_verify_teacher_info,
      null,
      false);
    return bind(view, bindingComponent);
  }
  @NonNull
  public static ActVerifyTeacherInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActVerifyTeacherInfoBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
    // The root view's tag must match this exact layout tag string; a null or different tag throws,
    // which stops this binding from being built over some other layout.
    if (!"layout/act_verify_teacher_info_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ActVerifyTeacherInfoBinding(bindingComponent, view);
  }
}
