/*
 * Base class for dialogs that open at full screen width near the bottom, using the bottom_anim
 * window animation. The constructor builds a Dialog around the view that the subclass returns from
 * initView, then sets the window's position and size. The show, dismiss and cancel methods forward
 * to that Dialog.
 */
package com.fendenor.practice.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.blankj.utilcode.util.ScreenUtils;
import com.fendenor.practice.R;

public abstract class BottomDialog {
    protected Dialog dialog;
    protected Context context;

    /**
     * init runs inside this constructor, so a subclass's initView is called before that subclass's
     * field initializers and constructor body have run; fields it reads there still hold defaults.
     */
    public BottomDialog(Context context) {
        this.context = context;
        init();
    }



    private void init() {

        if (dialog == null) {
            dialog = new Dialog(context, R.style.centerDialog_style);
        }
        dialog.setContentView(initView(), new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        Window mWindow = dialog.getWindow();
        if (mWindow != null) { // 设置从底部弹出
            mWindow.setWindowAnimations(R.style.bottom_anim);
            WindowManager.LayoutParams mParams = mWindow.getAttributes();
            mParams.x = 0; // 对话框的x坐标

            mParams.y = ScreenUtils.getScreenHeight(); // 对话框的y坐标
            mParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            mParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            // Hands the edited attributes to the dialog so that its window takes them.
            dialog.onWindowAttributesChanged(mParams);
        }
        dialog.setCanceledOnTouchOutside(true);// 设置点击外部可取消
    }

    /**
     * dialog is always assigned during construction, so these forwarding calls need no null check.
     */
    public void showDialog() {
        dialog.show();
    }

    public void dismissDialog() {
        dialog.dismiss();
    }

    public void cancelDialog() {
        dialog.cancel();
    }


    public abstract View initView();

}
