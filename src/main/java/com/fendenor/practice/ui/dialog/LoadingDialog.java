/*
 * Centred Dialog that shows the message passed to its constructor in dialog_loading's tv_content.
 * The text is set only once, at construction. The back key can cancel the dialog, but a touch
 * outside it cannot.
 */
package com.fendenor.practice.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.fendenor.practice.R;

public class LoadingDialog extends Dialog {


    private TextView content;

    public LoadingDialog(Context context, int themeResId,String con) {
        super(context, themeResId);
        setContentView(R.layout.dialog_loading);

        Window dialogWindow = getWindow();
        if (dialogWindow != null) {
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.gravity = Gravity.CENTER;
            dialogWindow.setAttributes(lp);
        }

        // findViewById works only after setContentView, which is why the layout is set first; the
        // cast assumes that tv_content is a TextView.
        content = (TextView) findViewById(R.id.tv_content);
        content.setText(con);

        this.setCancelable(true);
        this.setCanceledOnTouchOutside(false);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


}
