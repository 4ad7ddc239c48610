/*
 * Builds the role-choice screen through data binding and keeps its four check boxes in step with
 * the view model. The listener receives an identity code and checks only the box that matches it.
 */
package com.fendenor.practice.ui.activity;

import android.databinding.DataBindingUtil;

import com.fendenor.practice.R;
import com.fendenor.practice.base.BaseActivity;
import com.fendenor.practice.databinding.ActSetRoleBinding;
import com.fendenor.practice.viewmodel.SetRoleVM;

/**
 * Hosts SetRoleVM: the chosen identity goes on to SetUserInfoAct, or "1" (none) to the main screen.
 */
public class SetRoleAct extends BaseActivity {

    private SetRoleVM vm;
    private ActSetRoleBinding binding;

    @Override
    protected void setLayoutId() {
        // DataBindingUtil both shows the layout and returns the binding. initData needs binding
        // and vm set here, so it must run after this method.
        binding = DataBindingUtil.setContentView(this, R.layout.act_set_role);
        vm = new SetRoleVM(this);
        binding.setVm(vm);
        binding.title.setVm(vm);
    }

    @Override
    protected void initData() {
        binding.title.tvTitle.setText("请选择您的身份");
        // Each call sets all four boxes, so a code other than "1" to "4" leaves none checked.
        vm.setOnCheckChangeListener(i -> {
            binding.cbStudent.setChecked("4".equals(i));
            binding.cbTeacher.setChecked("2".equals(i));
            binding.cbParent.setChecked("3".equals(i));
            binding.cbUnknown.setChecked("1".equals(i));
        });
    }
}
