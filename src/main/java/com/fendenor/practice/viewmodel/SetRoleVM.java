/*
 * Lets the user pick a role, then routes either to the main page or to profile setup. The choice
 * is kept in an ObservableField for data binding and mirrored into
 * UpdataUserSingleton.instance.agument under "identity", so the later setup screens can read it.
 * Both start at "4" when the VM is built.
 */
package com.fendenor.practice.viewmodel;

import android.app.Activity;
import android.content.Intent;
import android.databinding.ObservableField;

import com.fendenor.practice.base.BaseVM;
import com.fendenor.practice.model.single.UpdataUserSingleton;
import com.fendenor.practice.ui.activity.MainActivity;
import com.fendenor.practice.ui.activity.SetUserInfoAct;
import com.fendenor.practice.utils.SPUtils;

/**
 * 选择角色的vm
 */
public class SetRoleVM extends BaseVM {
    private OnCheckChangeListener listener;
    private int roleType;
    /**
     * Bound by the layout. check and the constructor keep it in step with the singleton map.
     */
    public final ObservableField<String> identity = new ObservableField<>();

    public SetRoleVM(Activity context) {
        super(context);

        identity.set("4");
        UpdataUserSingleton.instance.agument.put("identity", "4");
    }

    public void setRoleType(int roleType) {
        this.roleType = roleType;
    }

    public void setOnCheckChangeListener(OnCheckChangeListener listener) {
        this.listener = listener;
    }

    /**
     * Updates the field, the listener and the shared map. It throws NullPointerException if no
     * listener was set.
     */
    public void check(String i) {
        identity.set(i);
        listener.checkChanged(i);
        UpdataUserSingleton.instance.agument.put("identity", i);
    }



    /**
     * Only identity "1" is saved to SPUtils here and goes straight to MainActivity with a new
     * cleared task. For the other identities, saving happens in the profile-setup flow.
     */
    public void next() {

        //身份为"1"时直接进入主页，否则继续设置用户信息
        if ("1".equals(identity.get())) {

            identity.set("1");
            SPUtils.addIdentify("1");
            Intent intent = new Intent(mActivity, MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
            mActivity.startActivity(intent);

        } else {

            Intent intent = new Intent(mActivity, SetUserInfoAct.class);
            // roleType is separate from identity and stays 0 unless setRoleType was called.
            intent.putExtra("role", roleType);
            mActivity.startActivity(intent);

        }

    }

    public interface OnCheckChangeListener {
        void checkChanged(String i);
    }
}
