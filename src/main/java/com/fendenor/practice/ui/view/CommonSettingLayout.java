/*
 * A settings row whose views come from one inflated layout. One constructor serves layouts,
 * setting only the left text from android:text and keeping the layout's own right image. The other
 * builds the row from code with icons and a title. Both call init first, because every setter here
 * uses the view fields that init assigns.
 */
package com.fendenor.practice.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.fendenor.practice.R;

/**
 * Settings row: optional left icon, left text (android:text in a layout), right text, right image
 * (an arrow unless changed) and a bottom line.
 */
public class CommonSettingLayout extends FrameLayout {
    public ImageView ivRight;
    private ImageView ivLeft;
    private TextView tvLeft;
    private TextView tvRight;
    private View line;

    public CommonSettingLayout(Context context) {
        this(context, (AttributeSet) null);
    }

    public CommonSettingLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommonSettingLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // init must run before the attributes are read, because tvLeft is null until it does.
        init(context);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CommonSettingLayout);
        tvLeft.setText(a.getText(R.styleable.CommonSettingLayout_android_text));
        a.recycle();
    }

    /**
     * A row built in code; an icon id of 0 leaves that icon out.
     */
    public CommonSettingLayout(Context context, int leftIconRes, String title, int rightIconRes) {
        super(context);
        init(context);
        // The left icon is changed only when an id is given, so a 0 leaves the layout's own state
        // alone.
        if (leftIconRes != 0) {
            ivLeft.setImageResource(leftIconRes);
            ivLeft.setVisibility(VISIBLE);
        }
        tvLeft.setText(title);
        // For this constructor, a right icon id of 0 hides the right image, unlike the layout
        // constructor, which keeps the layout's default.
        setRightImage(rightIconRes);
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.layout_common_setting, this, true);
        ivLeft = findViewById(R.id.csl_iv_left);
        tvLeft = findViewById(R.id.csl_tv_left);
        tvRight = findViewById(R.id.csl_tv_right);
        ivRight = findViewById(R.id.csl_iv_right);
        line = findViewById(R.id.csl_line);
    }

    /**
     * The view itself is returned, so callers set its text, colour or visibility directly.
     */
    public TextView getRightText() {
        return tvRight;
    }

    public void setRightImage(int drawableRes) {
        // A 0 id hides the image and keeps its current drawable. Any other id both sets the image
        // and shows it.
        if (drawableRes == 0) {
            ivRight.setVisibility(GONE);
        } else {
            ivRight.setImageResource(drawableRes);
            ivRight.setVisibility(VISIBLE);
        }
    }

    public void hideLine() {
        line.setVisibility(GONE);
    }
}
