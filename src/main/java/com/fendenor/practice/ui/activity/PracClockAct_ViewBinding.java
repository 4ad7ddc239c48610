/*
 * Connects PracClockAct to its layout: the constructor looks up each bound view by id, stores it
 * in the activity's fields and attaches click listeners that forward six views to onViewClicked.
 * It keeps its own references to those clickable views so unbind can detach their listeners and
 * null the activity's fields. unbind may run once; a second call throws.
 */
package com.fendenor.practice.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendenor.practice.R;

public class PracClockAct_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; a null value marks bindings as already
     * cleared.
     */
    private PracClockAct target;

    /**
     * Clickable views are kept only so unbind can remove their listeners.
     */
    private View view2131296796;
    private View view2131297519;
    private View view2131296841;
    private View view2131296842;
    private View view2131296843;
    private View view2131297469;

    @UiThread
    public PracClockAct_ViewBinding(PracClockAct target) {
        // Uses the window's decor view as the search root, so every id must exist somewhere in the
        // activity's window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PracClockAct_ViewBinding(final PracClockAct target, View source) {
        this.target = target;

        View view;
        // Each lookup throws when the id is missing or the view has another type; the quoted text
        // names the field in that error.
        target.seekBar = Utils.findRequiredViewAsType(source, R.id.seekbar, "field 'seekBar'", SeekBar.class);
        target.seekbar_volume = Utils.findRequiredViewAsType(source, R.id.seekbar_volume, "field 'seekbar_volume'", SeekBar.class);
        target.tv_name_banzou = Utils.findRequiredViewAsType(source, R.id.tv_name_banzou, "field 'tv_name_banzou'", TextView.class);
        target.tv_name_te = Utils.findRequiredViewAsType(source, R.id.tv_name_te, "field 'tv_name_te'", TextView.class);
        target.tv_time_left = Utils.findRequiredViewAsType(source, R.id.tv_time_left, "field 'tv_time_left'", TextView.class);
        target.tv_time_right = Utils.findRequiredViewAsType(source, R.id.tv_time_right, "field 'tv_time_right'", TextView.class);
        target.tv_day_time = Utils.findRequiredViewAsType(source, R.id.tv_day_time, "field 'tv_day_time'", TextView.class);
        target.ch0 = Utils.findRequiredViewAsType(source, R.id.tv_time_cur, "field 'ch0'", Chronometer.class);
        // iv_play_center is both a field and a click target, so it is looked up once, then cast
        // and wired.
        view = Utils.findRequiredView(source, R.id.iv_play_center, "field 'iv_play_center' and method 'onViewClicked'");
        target.iv_play_center = Utils.castView(view, R.id.iv_play_center, "field 'iv_play_center'", ImageView.class);
        view2131296841 = view;
        // Debouncing listeners ignore a further click until the previous one has been handled, so
        // a quick double tap on tv_finish or an arrow triggers only one request.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_pick_banzou, "method 'onViewClicked'");
        view2131297519 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_play_left, "method 'onViewClicked'");
        view2131296842 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_play_right, "method 'onViewClicked'");
        view2131296843 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_finish, "method 'onViewClicked'");
        view2131297469 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        view2131296796 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PracClockAct target = this.target;
        // A second unbind fails here instead of touching fields that are already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The activity's view fields read null after this, so code that runs later must not touch
        // them.
        target.seekBar = null;
        target.seekbar_volume = null;
        target.tv_name_banzou = null;
        target.tv_name_te = null;
        target.tv_time_left = null;
        target.tv_time_right = null;
        target.tv_day_time = null;
        target.ch0 = null;
        target.iv_play_center = null;

        // Listeners are detached so the views no longer hold references back to the activity.
        view2131296841.setOnClickListener(null);
        view2131296841 = null;
        view2131297519.setOnClickListener(null);
        view2131297519 = null;
        view2131296842.setOnClickListener(null);
        view2131296842 = null;
        view2131296843.setOnClickListener(null);
        view2131296843 = null;
        view2131297469.setOnClickListener(null);
        view2131297469 = null;
        view2131296796.setOnClickListener(null);
        view2131296796 = null;
    }
}
