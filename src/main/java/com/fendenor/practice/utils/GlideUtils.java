package com.fendenor.practice.utils;

import android.content.Context;
import android.databinding.BindingAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.fendenor.practice.R;

/**
 * Image loading through Glide.
 */
public class GlideUtils {

    /**
     * Round avatar from a URL; bound in layouts as app:circleImageUrl.
     */
    @BindingAdapter({"circleImageUrl"})
    public static void loadCircleImage(ImageView view, String url) {
        // Glide.with fails for a destroyed Activity, so the view must be in a live screen.
        Glide.with(view.getContext())
                .load(url)
                .apply(RequestOptions.circleCropTransform()
                        .placeholder(R.drawable.ic_avatar_empty)
                        .error(R.drawable.ic_avatar_empty))
                .into(view);
    }

    /**
     * Centre-cropped image.
     */
    public static void show(Context context, ImageView view, String url) {
        // The context must not be a destroyed Activity.
        Glide.with(context).load(url).apply(RequestOptions.centerCropTransform()).into(view);
    }

    /**
     * Centre-cropped image with a placeholder, also shown when loading fails.
     */
    public static void show(Context context, ImageView view, String url, int placeholder) {
        // One drawable serves as placeholder, error and null-url image.
        Glide.with(context).load(url)
                .apply(RequestOptions.centerCropTransform().placeholder(placeholder).error(placeholder))
                .into(view);
    }

    /**
     * Background image, scaled by the view's own scaleType.
     */
    public static void show2(Context context, ImageView view, String url) {
        Glide.with(context).load(url).apply(RequestOptions.noTransformation()).into(view);
    }

    /**
     * Whole image fitted into the view, not cropped.
     */
    public static void showNoCenterCrop(Context context, ImageView view, String url) {
        Glide.with(context).load(url).apply(RequestOptions.fitCenterTransform()).into(view);
    }

    /**
     * Round image (avatars) with a placeholder, also shown when loading fails.
     */
    public static void showRound(Context context, ImageView view, String url, int placeholder) {
        Glide.with(context).load(url)
                .apply(RequestOptions.circleCropTransform().placeholder(placeholder).error(placeholder))
                .into(view);
    }
}
