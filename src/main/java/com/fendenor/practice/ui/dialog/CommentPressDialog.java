/*
 * Long-press menu for a comment, offering reply, copy and delete. It reports the chosen entry as
 * 0, 1 or 2 to an OnOptionsSelectChangeListener. The constructor that takes isMyComment and type
 * decides which entries are shown; the other constructors keep the defaults. onClick is the one
 * handler for all three entries.
 */
package com.fendenor.practice.ui.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.fendenor.practice.R;
import com.vondear.rxui.view.dialog.RxDialog;

public class CommentPressDialog extends RxDialog implements View.OnClickListener {
    /**
     * which is 0 for reply, 1 for copy and 2 for delete.
     */
    public interface OnOptionsSelectChangeListener {
        public void onOptionsSelectChanged(int which);
    }

    OnOptionsSelectChangeListener listener;
    public TextView tvReply;
    public TextView tvCopy;
    public TextView tvDel;

    public CommentPressDialog(Context context, float dimAmount, int themeResId) {
        super(context, dimAmount, themeResId);
        initView();

    }

    public CommentPressDialog(Context context, int themeResId) {
        super(context, themeResId);
        initView();

    }

    /**
     * These initializers run after the super call and before each constructor body. The
     * three-argument constructor therefore sets both fields before initView reads them, while the
     * other constructors leave false and 0, which show reply and copy and hide delete.
     */
    boolean isMyComment = false;
    int type = 0;

    public CommentPressDialog(Context context, boolean isMyComment,int type) {
        super(context);
        this.isMyComment = isMyComment;
        this.type = type;
        initView();
    }

    public CommentPressDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        initView();
    }


    public void setOptionsSelectChangeListener(OnOptionsSelectChangeListener optionsSelectChangeListener) {
        this.listener = optionsSelectChangeListener;
    }

    private void initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_comment_press, null);
        tvReply = view.findViewById(R.id.reply);
        tvCopy = view.findViewById(R.id.copy);
        tvDel = view.findViewById(R.id.del);

        tvReply.setOnClickListener(this);
        tvCopy.setOnClickListener(this);
        tvDel.setOnClickListener(this);

        // The user's own comments hide reply, and other comments hide delete; for example,
        // isMyComment true with type 0 shows copy and delete.
        if (isMyComment) {
            tvReply.setVisibility(View.GONE);
        } else {
            tvDel.setVisibility(View.GONE);
        }

        // Copy is shown only when type is 0.
        tvCopy.setVisibility(type == 0 ? View.VISIBLE : View.GONE);

        setContentView(view);
    }


    /**
     * A click before setOptionsSelectChangeListener has been called is ignored, and this handler
     * never dismisses the dialog itself.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.reply:
                if (listener != null) {
                    listener.onOptionsSelectChanged(0);
                }
                break;

            case R.id.copy:
                if (listener != null) {
                    listener.onOptionsSelectChanged(1);
                }
                break;

            case R.id.del:
                if (listener != null) {
                    listener.onOptionsSelectChanged(2);
                }
                break;
        }
    }
}
