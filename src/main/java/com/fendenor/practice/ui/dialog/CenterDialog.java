/*
 * Base class for dialogs centred on screen at four fifths of the screen width, using the
 * center_anim_alpha window animation. The constructor creates the Dialog around the view from the
 * subclass's initView. showDialog, dismissDialog and cancelDialog forward to that Dialog.
 */
package com.fendenor.practice.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;

import com.blankj.utilcode.util.ScreenUtils;
import com.fendenor.practice.R;

public abstract class CenterDialog {
    private Dialog dialog;
    private Context context;

    /**
     * Subclasses reach the private context only through this getter; it already returns the value
     * inside initView, because the field is set before init runs.
     */
    public Context getContext() {
        return context;
    }

    /**
     * As in BottomDialog, initView runs before any subclass field initializers and constructor
     * body.
     */
    public CenterDialog(Context context) {
        this.context = context;
        init();
    }

    private void init() {
        if (dialog == null) {
            dialog = new Dialog(context, R.style.centerDialog_style);
        }
        // Integer arithmetic: a 1080-pixel-wide screen gives 1080 * 4 / 5 = 864 pixels.
        int width = ScreenUtils.getScreenWidth() * 4 / 5;

        dialog.setContentView(initView(), new LinearLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT));
        Window mWindow = dialog.getWindow();
        if (mWindow != null) {
            mWindow.setWindowAnimations(R.style.center_anim_alpha);
            mWindow.setGravity(Gravity.CENTER);
        }
        dialog.setCanceledOnTouchOutside(true);
    }

    public void showDialog() {
        if (dialog != null) {
            dialog.show();
        }
    }

    public void dismissDialog() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public void cancelDialog() {
        if (dialog != null) {
            dialog.cancel();
        }
    }

    public abstract View initView();

}
