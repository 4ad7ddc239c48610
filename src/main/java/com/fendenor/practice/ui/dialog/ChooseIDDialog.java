/*
 * Two-button RxDialog built from the dialog_choose_id layout. Every constructor passes its
 * arguments to RxDialog, then inflates the layout and sets it as the content. The two buttons and
 * the message view are public fields, so callers can set labels and listeners on them. beVipDialog
 * fills all three with one fixed set of texts.
 */
package com.fendenor.practice.ui.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.fendenor.practice.R;
import com.vondear.rxui.view.dialog.RxDialog;

public class ChooseIDDialog extends RxDialog {

    /**
     * Set by initView in every constructor, so it is ready as soon as construction ends.
     */
    public TextView tvYes;
    public TextView tvNo;

    public TextView str_xxxx;


    public ChooseIDDialog(Context context, int themeResId) {
        super(context, themeResId);
        initView();
    }

    public ChooseIDDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        initView();
    }

    public ChooseIDDialog(Context context) {
        super(context);
        initView();
    }

    public ChooseIDDialog(Context context, float dimAmount, int themeResId) {
        super(context, dimAmount, themeResId);
        initView();
    }
    private void initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_choose_id, null);
        tvYes = view.findViewById(R.id.tv_yes);
        tvNo = view.findViewById(R.id.tv_no);
        str_xxxx = view.findViewById(R.id.str_xxxx);
        setContentView(view);
    }

    /**
     * Replaces both button labels with fixed strings and loads the message from the str_xxxx
     * string resource; it works on the views that initView created.
     */
    public  void beVipDialog() {
        tvYes.setText("去变为会员");
        tvNo.setText("我知道啦");
        str_xxxx.setText(getContext().getResources().getString(R.string.str_xxxx));
    }



}
