/*
 * Draws the view's drawable as a centre-cropped circle sized to the area inside the padding. Each
 * onDraw turns the drawable into a bitmap through toBitmap, scales it so its shorter side fills
 * the circle's diameter, and centres it on the circle with a shader matrix. Drawables that are not
 * bitmap drawables are rendered into one bitmap, and that bitmap is kept as long as the same
 * drawable instance is set.
 */
package com.fendenor.practice.ui.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

/**
 * Image view that draws its drawable centre-cropped into the largest circle that fits inside the
 * padding.
 */
public class CircleImageView extends AppCompatImageView {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Matrix shaderMatrix = new Matrix();
    private Drawable cachedDrawable;
    private Bitmap cachedBitmap;

    public CircleImageView(Context context) {
        super(context);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CircleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth() - getPaddingLeft() - getPaddingRight();
        int h = getHeight() - getPaddingTop() - getPaddingBottom();
        Bitmap bitmap = toBitmap(getDrawable(), w, h);
        // This returns when there is no drawable, when a non-bitmap drawable has no size to draw
        // at, or when the padding leaves no room.
        if (bitmap == null || w <= 0 || h <= 0) {
            return;
        }
        float radius = Math.min(w, h) / 2f;
        float cx = getPaddingLeft() + w / 2f;
        float cy = getPaddingTop() + h / 2f;
        // The larger of the two ratios makes the scaled bitmap cover the circle's square. For
        // example, a 200x100 content area gives radius 50. A 400x300 bitmap then gets scale
        // max(100/400, 100/300) = 0.333, which makes it about 133x100, so only its sides are cut
        // off.
        float scale = Math.max(2 * radius / bitmap.getWidth(), 2 * radius / bitmap.getHeight());
        shaderMatrix.setScale(scale, scale);
        // The translation is applied after the scale, so it is in view coordinates and moves the
        // centre of the scaled bitmap onto (cx, cy).
        shaderMatrix.postTranslate(cx - bitmap.getWidth() * scale / 2f, cy - bitmap.getHeight() * scale / 2f);
        BitmapShader shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        shader.setLocalMatrix(shaderMatrix);
        paint.setShader(shader);
        canvas.drawCircle(cx, cy, radius, paint);
    }

    /**
     * The drawable's bitmap, or for other drawables a bitmap it is drawn into once (at its own
     * size, or the view's when it has none).
     */
    private Bitmap toBitmap(Drawable drawable, int w, int h) {
        if (drawable == null) {
            return null;
        }
        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        // The cache is keyed on the drawable instance. Setting another drawable builds a new
        // bitmap, and the kept bitmap stays at the size it was first drawn at.
        if (drawable == cachedDrawable && cachedBitmap != null) {
            return cachedBitmap;
        }
        // When the drawable has no intrinsic size, the content area is used instead.
        int bw = drawable.getIntrinsicWidth() > 0 ? drawable.getIntrinsicWidth() : w;
        int bh = drawable.getIntrinsicHeight() > 0 ? drawable.getIntrinsicHeight() : h;
        if (bw <= 0 || bh <= 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(bw, bh, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(bitmap);
        // The bounds must match the bitmap, or the drawable draws at whatever bounds it already
        // had.
        drawable.setBounds(0, 0, bw, bh);
        drawable.draw(c);
        cachedDrawable = drawable;
        cachedBitmap = bitmap;
        return bitmap;
    }
}
