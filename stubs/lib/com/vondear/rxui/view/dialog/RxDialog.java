// Stand-in for RxUI's RxDialog: a title-less Dialog with a transparent window background.
package com.vondear.rxui.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;

/**
 * Every constructor runs init (no title, transparent background); the float constructor also sets
 * the window dim.
 */
public class RxDialog extends Dialog {

    public RxDialog(Context context) {
        super(context);
        init();
    }

    public RxDialog(Context context, int themeResId) {
        super(context, themeResId);
        init();
    }

    public RxDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        init();
    }

    public RxDialog(Context context, float dimAmount, int themeResId) {
        super(context, themeResId);
        init();
        getWindow().setDimAmount(dimAmount);
    }

    private void init() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }
}
