/*
 * Centre dialog with seven day labels; it colours the label for each day that appears in a list of
 * DaySignBean records. setData stores the list and sends a message to a Handler. When the message
 * is handled, the Handler uses each record's week value to pick a label and sets its text colour.
 */
package com.fendenor.practice.ui.dialog;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.fendenor.practice.R;
import com.fendenor.practice.databinding.DialogSignBinding;
import com.fendenor.practice.model.bean.DaySignBean;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class SignDialog extends CenterDialog {

    private DialogSignBinding binding;

    private TextView[] tvs;
    private List<DaySignBean> signBeans = new ArrayList<>();

    public SignDialog(Context context) {
        super(context);
    }


    @Override
    public View initView() {
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.dialog_sign, null, false);

        // Index 0 holds tv1, so a week value of 1 maps to tv1 and a value of 7 maps to tv7.
        tvs = new TextView[]{binding.tv1, binding.tv2, binding.tv3, binding.tv4, binding.tv5, binding.tv6, binding.tv7};

        return binding.getRoot();
    }

    public void setData(List<DaySignBean> data) {
        this.signBeans = data;

        // A Handler built without a Looper uses the calling thread's Looper, so setData must run
        // on a thread that has one. The colouring happens later, when that Looper handles the
        // message, not inside setData.
        new MyHandler(this).sendEmptyMessage(0);

    }


    /**
     * Being static and holding only a WeakReference, a pending message does not keep the dialog
     * reachable; if the dialog is gone, the message is dropped.
     */
    private static class MyHandler extends Handler {

        private final WeakReference<SignDialog> mDialog;

        public MyHandler(SignDialog signDialog) {
            mDialog = new WeakReference<>(signDialog);
        }

        @Override
        public void handleMessage(Message msg) {
            final SignDialog signDialog = mDialog.get();
            super.handleMessage(msg);
            if (signDialog == null || msg.what != 0) {
                return;
            }
            for (DaySignBean s: signDialog.signBeans ){
                // week must be between 1 and 7: a value of 3 colours tv3, while 0 or 8 throws
                // ArrayIndexOutOfBoundsException. Colours are only ever set, never reset, so a
                // later setData adds to the earlier colouring.
                signDialog.tvs[s.getWeek()-1].setTextColor(ContextCompat.getColor(signDialog.getContext(),R.color.color_F04B88));
            }

        }
    }
}
