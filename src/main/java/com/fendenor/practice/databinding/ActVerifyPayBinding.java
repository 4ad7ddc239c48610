/*
 * Displays an OrderBean's name, prices, discount, order number and note in text views, and
 * forwards clicks on the submit view to VerifyPayVM.submit(). Setters and observed property
 * changes OR bits into mDirtyFlags and request a rebind. executeBindings later takes and clears
 * those bits and updates only the views whose bits are set. The included title bar binding is kept
 * in step for invalidation, pending checks, lifecycle owner and execution. Instances come from the
 * static inflate and bind factories, which check the root view's layout tag.
 */
package com.fendenor.practice.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fendenor.practice.R;
import com.fendenor.practice.model.bean.OrderBean;
import com.fendenor.practice.viewmodel.VerifyPayVM;

/**
 * The binding also acts as the click listener target, so clicks come back through
 * _internalCallbackOnClick.
 */
public class ActVerifyPayBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bit 1 is the title, 2 the whole model, 4 the vm, 8 to 256 single model properties, and 512 a
     * full refresh. executeBindings tests these bits against masks such as 522 (512+8+2), which
     * refresh a view on a full refresh, a whole-model change or its own property.
     */
    private long mDirtyFlags;
    @NonNull
    public final ImageView ivMedel;
    @NonNull
    private final LinearLayout llRoot;
    @Nullable
    public final ViewTitlebarSkinBinding title;
    @Nullable
    private VerifyPayVM mVm;
    @Nullable
    private OrderBean mModel;
    @NonNull
    private final TextView tvNote;
    @NonNull
    public final RelativeLayout rlDiscount;
    @NonNull
    public final TextView tvBefor;
    @NonNull
    public final TextView tvDiscount;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvNow;
    @NonNull
    public final TextView tvNumber;
    @NonNull
    public final TextView tvSubmit;
    @Nullable
    private final View.OnClickListener onClickCallback;

    static {
        // There are 11 binding slots; slot 0, the root, includes the title bar layout, whose
        // binding lands in slot 8.
        sIncludes = new IncludedLayouts(11);
        sIncludes.setIncludes(0, new String[]{"view_titlebar_skin"}, new int[]{8}, new int[]{com.fendenor.practice.R.layout.view_titlebar_skin});
        sViewsWithIds = new SparseIntArray();
        // These two views have ids but no expressions; they only get slots 9 and 10 so the
        // constructor can expose them as fields.
        sViewsWithIds.put(R.id.iv_medel, 9);
        sViewsWithIds.put(R.id.rl_discount, 10);
    }
    public ActVerifyPayBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 is the count of observable slots: 0 for the title and 1 for the model.
        super(bindingComponent, root, 2);
        this.mDirtyFlags = -1L;
        Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.ivMedel = (ImageView) bindings[9];
        this.llRoot = (LinearLayout) bindings[0];
        // Clearing the tags removes the layout markers once the views are mapped, so the tags stay
        // free for other uses.
        this.llRoot.setTag(null);
        this.tvNote = (TextView) bindings[7];
        this.tvNote.setTag(null);
        this.rlDiscount = (RelativeLayout) bindings[10];
        this.title = (ViewTitlebarSkinBinding) bindings[8];
        // Registers the included binding as a child so it follows this binding's lifecycle.
        setContainedBinding(this.title);
        this.tvBefor = (TextView) bindings[3];
        this.tvBefor.setTag(null);
        this.tvDiscount = (TextView) bindings[4];
        this.tvDiscount.setTag(null);
        this.tvName = (TextView) bindings[1];
        this.tvName.setTag(null);
        this.tvNow = (TextView) bindings[2];
        this.tvNow.setTag(null);
        this.tvNumber = (TextView) bindings[5];
        this.tvNumber.setTag(null);
        this.tvSubmit = (TextView) bindings[6];
        this.tvSubmit.setTag(null);
        setRootTag(root);
        // Source id 1 is handed back to _internalCallbackOnClick; it is the only callback in this
        // binding.
        this.onClickCallback = new OnClickListener(this, 1);
        // The constructor ends with a full invalidation, so the first executeBindings sets every
        // text and attaches the click listener.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs: 512 alone passes every mask in executeBindings, so the
            // other bits add nothing.
            this.mDirtyFlags = 512;
        }
        this.title.invalidateAll();
        requestRebind();
    }
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // The included title counts as well, so this is true when only the title has work left.
        if (this.title.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // These ids match the ones sent by notifyPropertyChanged in setVm and setModel; any other
        // id returns false so callers know it was not handled.
        if (63 == variableId) {
            setVm((VerifyPayVM) variable);
        } else if (23 == variableId) {
            setModel((OrderBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setVm(@Nullable VerifyPayVM vm) {
        this.mVm = vm;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        // No text depends on bit 4. The vm is only read when a click happens, so a new vm takes
        // effect on the next click.
        notifyPropertyChanged(63);
        super.requestRebind();
    }

    @Nullable
    public VerifyPayVM getVm() {
        return this.mVm;
    }

    public void setModel(@Nullable OrderBean model) {
        // Registering slot 1 before storing the model routes the new bean's property changes to
        // onFieldChange and drops the listener on the old bean.
        updateRegistration(1, model);
        this.mModel = model;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Nullable
    public OrderBean getModel() {
        return this.mModel;
    }


    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.title.setLifecycleOwner(lifecycleOwner);
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeTitle((ViewTitlebarSkinBinding) object, fieldId);
            case 1:
                return onChangeModel((OrderBean) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeTitle(ViewTitlebarSkinBinding viewTitlebarSkinBinding, int fieldId) {
        // Only a whole-object change of the title sets bit 1. No mask in executeBindings tests bit
        // 1; the title refreshes through executeBindingsOn.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    // Maps each changed model property id to its own dirty bit.
    private boolean onChangeModel(OrderBean model, int fieldId) {
        // Field id 0 means the whole bean changed. It sets bit 2, which every model mask includes,
        // so all six texts are recomputed.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        } else if (fieldId == 35) {
            synchronized (this) {
                this.mDirtyFlags |= 8;
            }
            return true;
        } else if (fieldId == 30) {
            synchronized (this) {
                this.mDirtyFlags |= 16;
            }
            return true;
        } else if (fieldId == 37) {
            synchronized (this) {
                this.mDirtyFlags |= 32;
            }
            return true;
        } else if (fieldId == 10) {
            synchronized (this) {
                this.mDirtyFlags |= 64;
            }
            return true;
        } else if (fieldId == 28) {
            synchronized (this) {
                this.mDirtyFlags |= 128;
            }
            return true;
        } else if (fieldId != 26) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 256;
            }
            return true;
        }
    }

    protected void executeBindings() {
        long dirtyFlags;
        VerifyPayVM vm;
        OrderBean model;
        String modelOrder_num = null;
        String modelDiscountJavaLangObjectNullModelDiscountModelDiscount = null;
        String modelPrice = null;
        String modelPricePrice = null;
        String modelPname = null;
        String modelNote = null;
        String modelDiscount2 = null;
        String modelPay_price = null;
        synchronized (this) {
            // The bits are read and cleared under the lock. A change that arrives while this
            // method runs sets fresh bits and schedules another pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        vm = this.mVm;
        model = this.mModel;
        // 1018 joins every model-related bit. When only the title or vm bits are dirty, the bean
        // is not read at all.
        if ((dirtyFlags & 1018) != 0) {
            if ((dirtyFlags & 578) != 0) {
                if (model != null) {
                    // Example: a discount of "8.5" becomes the label "8.5折".
                    modelDiscount2 = model.getDiscount();
                }
                // When model or its discount is null the label is left blank, so it never shows
                // "null折".
                modelDiscountJavaLangObjectNullModelDiscountModelDiscount = modelDiscount2 == null ? "" : new StringBuilder().append(modelDiscount2).append("折").toString();
            }
            if ((dirtyFlags & 642) != 0) {
                if (model != null) {
                    modelOrder_num = model.getOrder_num();
                }
            }
            if ((dirtyFlags & 546) != 0) {
                if (model != null) {
                    modelPrice = model.getPrice();
                }
                // Unlike the discount, a null price shows as "￥null". This value goes to tvBefor;
                // the paid price below goes to tvNow.
                modelPricePrice = new StringBuilder().append("￥").append(modelPrice).toString();
            }
            if ((dirtyFlags & 522) != 0) {
                if (model != null) {
                    modelPname = model.getPname();
                }
            }
            if ((dirtyFlags & 770) != 0) {
                if (model != null) {
                    modelNote = model.getNote();
                }
            }
            if ((dirtyFlags & 530) != 0) {
                if (model != null) {
                    modelPay_price = model.getPay_price();
                }
                // The prefix is added even when model is null, so a missing bean shows "￥null" in
                // tvNow, as tvBefor does.
                modelPay_price = new StringBuilder().append("￥").append(modelPay_price).toString();
            }
        }

        if ((dirtyFlags & 770) != 0) {
            TextViewBindingAdapter.setText(this.tvNote, modelNote);
        }


        if ((dirtyFlags & 546) != 0) {
            TextViewBindingAdapter.setText(this.tvBefor, modelPricePrice);
        }


        if ((dirtyFlags & 578) != 0) {
            TextViewBindingAdapter.setText(this.tvDiscount, modelDiscountJavaLangObjectNullModelDiscountModelDiscount);
        }
        if ((dirtyFlags & 522) != 0) {
            TextViewBindingAdapter.setText(this.tvName, modelPname);
        }

        if ((dirtyFlags & 530) != 0) {
            TextViewBindingAdapter.setText(this.tvNow, modelPay_price);
        }

        if ((dirtyFlags & 642) != 0) {
            TextViewBindingAdapter.setText(this.tvNumber, modelOrder_num);
        }


        // The listener is set only on a full refresh, that is once after construction or after
        // invalidateAll. It reads mVm when clicked, so it never needs rebinding.
        if ((dirtyFlags & 512) != 0) {
            this.tvSubmit.setOnClickListener(this.onClickCallback);
        }
        // Runs last so the included title bar applies its own pending bindings in the same pass.
        executeBindingsOn(this.title);
    }

    /**
     * sourceId is ignored because only callback 1 exists. With no vm set, the click does nothing.
     */
    public final void _internalCallbackOnClick(int sourceId, View view) {
        VerifyPayVM vm = this.mVm;
        boolean vmNotNull = vm != null;
        if (vmNotNull) {
            vm.submit();
        }
    }

    @NonNull
    public static ActVerifyPayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent) {
        return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActVerifyPayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil picks this class from the layout id and can attach the view to root.
        return (ActVerifyPayBinding) DataBindingUtil.inflate(inflater, com.fendenor.practice.R.layout.act_verify_pay, root, attachToParent, bindingComponent);
    }

    @NonNull
    public static ActVerifyPayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActVerifyPayBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and then binds, so the result is never attached to a container.
        return bind(inflater.inflate(R.layout.act_verify_pay, null, false), bindingComponent);
    }

    @NonNull
    public static ActVerifyPayBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActVerifyPayBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view inflated from this layout carries this tag. Any other view throws, with the
        // tag it found in the message.
        if ("layout/act_verify_pay_0".equals(view.getTag())) {
            return new ActVerifyPayBinding(bindingComponent, view);
        }
        throw new RuntimeException(new StringBuilder().append("view tag isn't correct on view:").append(view.getTag()).toString());
    }


}
