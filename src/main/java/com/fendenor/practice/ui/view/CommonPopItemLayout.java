package com.fendenor.practice.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.fendenor.practice.R;

/**
 * Labelled value row (android:text is the label, android:hint the hint). Without a click
 * listener the value is typed in; once a click listener is set the row is a picker: the value can
 * no longer be typed, an arrow shows, and a tap anywhere on the row goes to the listener, which
 * shows the choice through setText.
 */
public class CommonPopItemLayout extends FrameLayout {
    public EditText input;
    private TextView label;

    public CommonPopItemLayout(Context context) {
        this(context, null);
    }

    public CommonPopItemLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommonPopItemLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // This shares CommonInputLayout's layout, which must also contain cil_arrow for
        // setOnClickListener.
        LayoutInflater.from(context).inflate(R.layout.layout_common_input, this, true);
        label = findViewById(R.id.cil_label);
        input = findViewById(R.id.cil_input);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CommonPopItemLayout);
        label.setText(a.getText(R.styleable.CommonPopItemLayout_android_text));
        input.setHint(a.getText(R.styleable.CommonPopItemLayout_android_hint));
        a.recycle();
    }

    @Override
    public void setOnClickListener(OnClickListener l) {
        super.setOnClickListener(l);
        // A null listener turns the row back into a typed input and hides the arrow.
        // hasOnClickListeners then returns false again, so touches reach the input.
        boolean picker = l != null;
        // An unfocusable input keeps the keyboard from opening when the row is used as a picker.
        input.setFocusable(!picker);
        input.setFocusableInTouchMode(!picker);
        findViewById(R.id.cil_arrow).setVisibility(picker ? VISIBLE : GONE);
    }

    /**
     * This relies on the click listener being set through setOnClickListener, so that
     * hasOnClickListeners reflects it.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // In picker mode the row itself takes every touch, so a tap on the value opens the picker.
        return hasOnClickListeners() || super.onInterceptTouchEvent(ev);
    }

    public void setText(String text) {
        input.setText(text);
    }

    /**
     * The value shown, never null.
     */
    public String getText() {
        return input.getText().toString();
    }
}
