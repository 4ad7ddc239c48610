package com.fendenor.practice.ui.view;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fendenor.practice.R;

/**
 * Title bar: back button (id title_left), centred title (android:text in the layout, or
 * setTitle), an optional right action (id title_tv_right) and a bottom line.
 */
public class CommonTitleLayout extends RelativeLayout {
    private ImageView ivLeft;
    private TextView tvTitle;
    private TextView tvRight;
    private View dividing;

    public CommonTitleLayout(Context context) {
        this(context, null);
    }

    public CommonTitleLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommonTitleLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The layout must contain title_left, title_tv_title, title_tv_right and title_dividing.
        LayoutInflater.from(context).inflate(R.layout.layout_common_title, this, true);
        ivLeft = findViewById(R.id.title_left);
        tvTitle = findViewById(R.id.title_tv_title);
        tvRight = findViewById(R.id.title_tv_right);
        dividing = findViewById(R.id.title_dividing);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CommonTitleLayout);
        tvTitle.setText(a.getText(R.styleable.CommonTitleLayout_android_text));
        a.recycle();
    }

    /**
     * The back button finishes the given activity.
     */
    public void setLeftListener(final Activity activity) {
        // Until this is called, the back button has no listener set by this class.
        ivLeft.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the activity passed in is finished, whatever activity hosts the bar.
                activity.finish();
            }
        });
    }

    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    /**
     * Shows the right action with the text and, when drawableRes is not 0, an icon before it.
     */
    public void setRightText(String text, int drawableRes) {
        tvRight.setText(text);
        // All four drawable slots are replaced, so an id of 0 also clears an icon set earlier.
        tvRight.setCompoundDrawablesWithIntrinsicBounds(drawableRes, 0, 0, 0);
        // The action is shown even if the layout hides it.
        tvRight.setVisibility(VISIBLE);
    }

    /**
     * Hides the line under the bar.
     */
    public void hideDividing() {
        dividing.setVisibility(GONE);
    }
}
