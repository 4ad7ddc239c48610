/*
 * Relays each user-info editing action from the screen to one OnSetDataListener. On next() it also
 * opens a follow-up screen, chosen by the identity value held in UpdataUserSingleton's shared
 * argument map. Every method calls the listener directly, so setOnSetDataListener must be called
 * before any action fires.
 */
package com.fendenor.practice.viewmodel;

import android.app.Activity;
import android.content.Intent;
import android.widget.CompoundButton;

import com.fendenor.practice.base.BaseVM;
import com.fendenor.practice.model.single.UpdataUserSingleton;
import com.fendenor.practice.ui.activity.SelectTeacherAct;
import com.fendenor.practice.ui.activity.SetParentAct;
import com.fendenor.practice.ui.activity.SetTeacherInfoAct;

public class SetUserInfoVM extends BaseVM {
    private OnSetDataListener listener;

    public void setOnSetDataListener(OnSetDataListener listener) {
        this.listener = listener;
    }

    public SetUserInfoVM(Activity activity) {
        super(activity);
    }

    public void setAvater() {
        listener.setAvater();
    }

    public void setNick() {
        listener.setNick();
    }

    public void setSex() {
        listener.setSex();
    }

    public void setBirthday() {
        listener.setBirthday();
    }

    public void setSecret(CompoundButton buttonView, boolean isChecked) {
        listener.setSecret(buttonView, isChecked);
    }

    public void setProfile() {
        listener.setProfile();
    }

    /**
     * The listener's own next() runs first, then the screen is chosen by identity. "2" opens
     * SetTeacherInfoAct with type 2, "3" opens SetParentAct through goActivity, and "4" opens
     * SelectTeacherAct with type 3. Any other string opens nothing. The map must already hold
     * identity as a non-null String when this is called.
     */
    public void next() {

        listener.next();
        Object o = UpdataUserSingleton.instance.agument.get("identity");
        String role = (String) o;
        switch (role) {
            case "2":
                //老师
                Intent intent = new Intent(mActivity, SetTeacherInfoAct.class);
                intent.putExtra("type", 2);
                mActivity.startActivity(intent);
                break;
            case "3":
                goActivity(SetParentAct.class);

                break;
            case "4":
                intent = new Intent(mActivity, SelectTeacherAct.class);
                intent.putExtra("type", 3);
                mActivity.startActivity(intent);

                break;
            default:
                break;
        }
    }

    public interface OnSetDataListener {
        void setAvater();

        void setNick();

        void setSex();

        void setBirthday();

        void setSecret(CompoundButton buttonView, boolean isChecked);

        void setProfile();

        void next();
    }
}
