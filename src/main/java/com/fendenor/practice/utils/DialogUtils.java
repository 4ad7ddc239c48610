package com.fendenor.practice.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * Shows one dialog at a time from a layout and a style; the caller sets up the views in
 * CustomerSetListener.
 */
public class DialogUtils {
    /**
     * getInstance has no locking, so call it from one thread only.
     */
    private static DialogUtils instance;
    /**
     * Only this one dialog is kept, so at most one dialog from this class shows at a time.
     */
    private Dialog dialog;

    public static DialogUtils getInstance() {
        if (instance == null) {
            instance = new DialogUtils();
        }
        return instance;
    }

    /**
     * A dialog in the middle of the screen.
     */
    public void showSimpleDialog(Context context, int layoutRes, int styleRes, CustomerSetListener listener) {
        show(context, layoutRes, styleRes, listener, Gravity.CENTER,
                WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }

    /**
     * A panel along the left edge, the full height of the screen.
     */
    public void showLeftDialog(Context context, int layoutRes, int styleRes, CustomerSetListener listener) {
        show(context, layoutRes, styleRes, listener, Gravity.START | Gravity.TOP,
                WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.MATCH_PARENT);
    }

    public void close() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        // Cleared even when not showing, so a dismissed dialog is not held.
        dialog = null;
    }

    private void show(Context context, int layoutRes, int styleRes, CustomerSetListener listener,
                      int gravity, int width, int height) {
        // Any dialog still open is dismissed first.
        close();
        // Inflated without a parent, so the root's layout size is dropped; setLayout sets the
        // size.
        View view = LayoutInflater.from(context).inflate(layoutRes, null);
        dialog = new Dialog(context, styleRes);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(true);
        if (listener != null) {
            // Runs before show() and gets this instance, so buttons can call close().
            listener.customerSet(view, this);
        }
        dialog.show();
        // Set after show(), which would otherwise reset the window's size to the theme's.
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(gravity);
            window.setLayout(width, height);
        }
    }

    public interface CustomerSetListener {
        void customerSet(View view, DialogUtils dialogUtils);
    }
}
