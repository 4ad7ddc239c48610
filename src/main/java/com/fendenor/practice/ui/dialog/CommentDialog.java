/*
 * Centre dialog built from the dialog_edit data-binding layout. It has a title, an optional
 * content line, and positive and negative buttons. Each setter returns this, so the calls can be
 * chained before showDialog.
 */
package com.fendenor.practice.ui.dialog;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;

import com.fendenor.practice.R;
import com.fendenor.practice.databinding.DialogEditBinding;

public class CommentDialog extends CenterDialog {

    /**
     * Assigned in initView, which CenterDialog's constructor calls, so it is set before any setter
     * here can run.
     */
    private DialogEditBinding binding;

    public CommentDialog(Context context) {
        super(context);
    }

    @Override
    public View initView() {
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.dialog_edit, null, false);
        return binding.getRoot();
    }

    public CommentDialog setTitle(String title) {
        binding.tvTitle.setText(title);
        return this;
    }

    /**
     * Only this method makes the content view visible; a dialog that never calls it keeps that
     * view at whatever visibility the layout gives it.
     */
    public CommentDialog setContent(String content){
        binding.tvContent.setVisibility(View.VISIBLE);
        binding.tvContent.setText(content);
        return this;
    }


    public CommentDialog setOnPositiveListener(View.OnClickListener yesListener) {
        binding.tvPositive.setOnClickListener(yesListener);
        return this;
    }

    public CommentDialog setOnNegativeListener(View.OnClickListener noListener) {
        binding.tvNagitive.setOnClickListener(noListener);
        return this;
    }

    /**
     * Does the same as the one-argument version but also replaces the button text;
     * setOnPositiveListener("OK", l) shows "OK" on that button.
     */
    public CommentDialog setOnPositiveListener(String name, View.OnClickListener yesListener) {
        binding.tvPositive.setOnClickListener(yesListener);
        binding.tvPositive.setText(name);
        return this;
    }

    public CommentDialog setOnNegativeListener(String name, View.OnClickListener noListener) {
        binding.tvNagitive.setOnClickListener(noListener);
        binding.tvNagitive.setText(name);
        return this;
    }

}
