/*
 * Shows the registration details collected in UpdataUserSingleton so the user can confirm them.
 * setLayoutId reads the identity value from the singleton's agument map and inflates one of three
 * layouts, for "2", "3" or "4". It binds the same UserBean model and VerifyUserInfoVM into
 * whichever layout is used. initData fills the model's observable fields from that map, from the
 * singleton's name fields and from the stored uid. It also routes the VM's progress requests to
 * the activity's progress dialog.
 */
package com.fendenor.practice.ui.activity;

import android.databinding.DataBindingUtil;

import com.fendenor.practice.R;
import com.fendenor.practice.base.BaseActivity;
import com.fendenor.practice.databinding.ActVerifyParentInfoBinding;
import com.fendenor.practice.databinding.ActVerifyStudentInfoBinding;
import com.fendenor.practice.databinding.ActVerifyTeacherInfoBinding;
import com.fendenor.practice.model.bean.UserBean;
import com.fendenor.practice.model.single.UpdataUserSingleton;
import com.fendenor.practice.utils.SPUtils;
import com.fendenor.practice.viewmodel.VerifyUserInfoVM;

/***
 * Description:确认用户信息
 */

public class VerifyUserInfoAct extends BaseActivity {

    private VerifyUserInfoVM vm;
    private String identity;
    /**
     * One instance is shared by whichever layout is inflated. Its fields are observables set in
     * initData after binding, so the views pick up the values once they are set.
     */
    private UserBean model;


    @Override
    protected void setLayoutId() {
        identity = (String) UpdataUserSingleton.instance.agument.get("identity");
        model = new UserBean();
        vm = new VerifyUserInfoVM(this);
        // 按身份绑定对应布局
        switch (identity) {
            case "2": {
                ActVerifyTeacherInfoBinding binding = DataBindingUtil.setContentView(this, R.layout.act_verify_teacher_info);
                binding.title.tvTitle.setText("确认注册信息");
                binding.setModel(model);
                binding.setVm(vm);
                binding.title.setVm(vm);

                break;
            }
            case "3": {
                ActVerifyParentInfoBinding binding = DataBindingUtil.setContentView(this, R.layout.act_verify_parent_info);
                binding.title.tvTitle.setText("确认注册信息");
                binding.setModel(model);
                binding.setVm(vm);
                binding.title.setVm(vm);

                break;
            }
            case "4": {
                ActVerifyStudentInfoBinding binding = DataBindingUtil.setContentView(this, R.layout.act_verify_student_info);
                binding.title.tvTitle.setText("确认注册信息");
                binding.setModel(model);
                binding.setVm(vm);
                binding.title.setVm(vm);
                break;
            }

        }


    }

    @Override
    protected void initData() {

        // Relies on setLayoutId having already created model and vm. Without that, these calls and
        // the listener setup would act on null fields.
        model.uid.set(SPUtils.getUid());
        model.name.set((String) UpdataUserSingleton.instance.agument.get("name"));
        model.brasd.set((String) UpdataUserSingleton.instance.agument.get("brasd"));
        model.profile.set((String) UpdataUserSingleton.instance.agument.get("profile"));
        // "1" shows 男 and "2" shows 女. Any other value, or a missing entry, shows 保密.
        String sex = (String) UpdataUserSingleton.instance.agument.get("sex");
        if (sex != null) {
            switch (sex) {
                case "1":
                    model.sex.set("男");
                    break;
                case "2":
                    model.sex.set("女");
                    break;
                default:
                    model.sex.set("保密");
                    break;

            }
        } else {
            model.sex.set("保密");
        }

        model.portrait.set((String) UpdataUserSingleton.instance.agument.get("portrait"));
        model.identity.set((String) UpdataUserSingleton.instance.agument.get("identity"));
        model.phone.set((String) UpdataUserSingleton.instance.agument.get("phone"));
        // These three names come from the singleton's own observable fields, not from the agument
        // map like the values above.
        model.majorName.set(UpdataUserSingleton.instance.majorName.get());
        model.childName.set(UpdataUserSingleton.instance.childName.get());
        model.teacherName.set(UpdataUserSingleton.instance.teacherName.get());

        // The VM triggers the activity's progress dialog through this listener, with the message
        // it supplies.
        vm.setOnUpdateViewListener(new VerifyUserInfoVM.OnUpdateViewListener() {
            @Override
            public void showDialog(String msg) {
                showProgress(msg);
            }

            @Override
            public void dissmissDialog() {
                dismissProgress();
            }

        });
    }

}
