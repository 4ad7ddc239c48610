/*
 * Builds one styled TextView per list item and adds them to the flow layout, which wraps them into
 * lines. The text comes from a caller-supplied provider. A click reports the label, its item and
 * its index to whichever listener is set at the time of the click.
 */
package com.fendenor.practice.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.fendenor.practice.ui.view.flowlayout.FlowLayout;

import java.util.List;

/**
 * Flowing row of rounded text labels built from a list; a tap on a label reports the label, its
 * data and its position.
 */
public class LabelsView extends FlowLayout {
    private OnLabelClickListener onLabelClickListener;

    public interface OnLabelClickListener {
        void onLabelClick(TextView label, Object data, int position);
    }

    public interface LabelTextProvider<T> {
        CharSequence getLabelText(TextView label, int position, T data);
    }

    public LabelsView(Context context) {
        super(context);
    }

    public LabelsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LabelsView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setOnLabelClickListener(OnLabelClickListener listener) {
        onLabelClickListener = listener;
    }

    /**
     * Replaces the labels with one per item, each showing the text the provider gives for it.
     */
    public <T> void setLabels(List<T> labels, LabelTextProvider<T> provider) {
        removeAllViews();
        // The old labels are removed first, so a null list leaves the view empty.
        if (labels == null) return;
        float density = getResources().getDisplayMetrics().density;
        // These sizes are converted from dp to pixels. At density 3, the horizontal padding is
        // 36px, the vertical padding 15px and the margin 15px.
        int padH = (int) (12 * density), padV = (int) (5 * density), margin = (int) (5 * density);
        for (int i = 0; i < labels.size(); i++) {
            final T data = labels.get(i);
            final int position = i;
            final TextView label = new TextView(getContext());
            label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            label.setTextColor(Color.parseColor("#FF444444"));
            label.setPadding(padH, padV, padH, padV);
            GradientDrawable bg = new GradientDrawable();
            bg.setColor(Color.parseColor("#FFF3F3F3"));
            bg.setCornerRadius(14 * density);
            label.setBackground(bg);
            // The provider also gets the label view, so it can style it. The provider is called
            // once per item, so it must be non-null whenever the list has items.
            label.setText(provider.getLabelText(label, i, data));
            label.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener field is read when the click happens, so a listener set after
                    // setLabels still gets clicks.
                    if (onLabelClickListener != null) {
                        onLabelClickListener.onLabelClick(label, data, position);
                    }
                }
            });
            // FlowLayout only accepts MarginLayoutParams, and its measuring and layout add these
            // margins around each label.
            MarginLayoutParams lp = new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            lp.setMargins(margin, margin, margin, margin);
            addView(label, lp);
        }
    }
}
