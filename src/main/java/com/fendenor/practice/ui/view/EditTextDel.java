/*
 * Adds a clear button to the right compound-drawable slot. updateDel shows the button only while
 * the field has focus and holds text, and it runs after every text change, every focus change and
 * at construction. onTouchEvent treats a release over the button as a request to clear the field.
 */
package com.fendenor.practice.ui.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * Input with a clear button at its right end, shown while it has focus and text; a tap on the
 * button empties the input. The button is android:drawableRight when the layout gives one.
 */
public class EditTextDel extends AppCompatEditText {
    private Drawable delDrawable;

    public EditTextDel(Context context) {
        super(context);
        init();
    }

    public EditTextDel(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public EditTextDel(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        Drawable[] ds = getCompoundDrawables();
        // Index 2 of the compound drawables is the right-hand one. A drawable supplied by the
        // layout keeps its own bounds.
        delDrawable = ds[2] != null ? ds[2]
                : ContextCompat.getDrawable(getContext(), android.R.drawable.ic_menu_close_clear_cancel);
        int size = (int) (getTextSize() * 1.2f);
        // setCompoundDrawables draws with the drawable's existing bounds, so the fallback icon
        // needs bounds or it would have no size. getTextSize is in pixels, so 40px text gives a
        // 48px square.
        if (ds[2] == null) delDrawable.setBounds(0, 0, size, size);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateDel();
            }
        });
        updateDel();
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, android.graphics.Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        updateDel();
    }

    private void updateDel() {
        // Until delDrawable is assigned there is nothing to show, so the call does nothing.
        if (delDrawable == null) return;
        Drawable[] ds = getCompoundDrawables();
        boolean show = hasFocus() && length() > 0;
        // The left, top and bottom drawables are passed back unchanged, so only the right slot
        // toggles.
        setCompoundDrawables(ds[0], ds[1], show ? delDrawable : null, ds[3]);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A release counts only while the clear icon is the drawable shown, and only inside a
        // strip as wide as the icon, left of the right padding. With width 600, paddingRight 20
        // and a 48px icon, x must be at least 532.
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] == delDrawable && delDrawable != null
                && event.getX() >= getWidth() - getPaddingRight() - delDrawable.getBounds().width()) {
            // Clearing the text fires afterTextChanged, which hides the icon again. Returning true
            // keeps the release from reaching the normal text handling.
            setText("");
            return true;
        }
        return super.onTouchEvent(event);
    }
}
