/*
 * Inflates a label and an edit field into this frame, then fills them from the label, hint and
 * input-type attributes. The field is public, and getText and setText pass straight through to it.
 */
package com.fendenor.practice.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.fendenor.practice.R;

/**
 * Labelled input row. In a layout, android:text is the label, android:hint the hint and
 * android:inputType the input's type (e.g. textPassword).
 */
public class CommonInputLayout extends FrameLayout {
    public EditText input;
    private TextView label;

    public CommonInputLayout(Context context) {
        this(context, null);
    }

    public CommonInputLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommonInputLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // With attachToRoot set, the inflated views become children of this layout, so the
        // findViewById calls below can find them.
        LayoutInflater.from(context).inflate(R.layout.layout_common_input, this, true);
        label = findViewById(R.id.cil_label);
        input = findViewById(R.id.cil_input);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CommonInputLayout);
        label.setText(a.getText(R.styleable.CommonInputLayout_android_text));
        input.setHint(a.getText(R.styleable.CommonInputLayout_android_hint));
        // When no android:inputType is given, the input falls back to plain text.
        input.setInputType(a.getInt(R.styleable.CommonInputLayout_android_inputType, InputType.TYPE_CLASS_TEXT));
        // The typed array is recycled only after every attribute has been read.
        a.recycle();
    }

    /**
     * The text typed in, never null.
     */
    public String getText() {
        return input.getText().toString();
    }

    public void setText(String text) {
        input.setText(text);
    }
}
