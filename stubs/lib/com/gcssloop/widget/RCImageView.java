// Stand-in for rclayout: an ImageView clipped to rounded corners (app:round_corner).
package com.gcssloop.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.fendenor.practice.R;

public class RCImageView extends ImageView {

    private final float radius;
    private final Path clip = new Path();

    public RCImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RCAttrs);
        // Only round_corner is read; rclayout's per-corner, circle and stroke attributes are
        // ignored.
        radius = a.getDimension(R.styleable.RCAttrs_round_corner, 0);
        a.recycle();
    }

    @Override
    public void draw(Canvas canvas) {
        int saved = canvas.save();
        if (radius > 0) {
            clip.reset();
            clip.addRoundRect(0, 0, getWidth(), getHeight(), radius, radius, Path.Direction.CW);
            canvas.clipPath(clip);
        }
        super.draw(canvas);
        canvas.restoreToCount(saved);
    }
}
