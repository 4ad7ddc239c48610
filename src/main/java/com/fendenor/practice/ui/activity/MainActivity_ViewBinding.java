/*
 * Binds MainActivity's fl_container and tab_layout fields and sends clicks on the tv_photo view to
 * the activity's onClickChanged. unbind undoes both steps. The binding keeps the activity and the
 * clicked view so that unbind can clear the fields and detach the listener, and it may run only
 * once.
 */
package com.fendenor.practice.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.fendenor.practice.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  private View tvPhotoView;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set
    // when this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    target.fl_container = Utils.findRequiredViewAsType(source, R.id.fl_container, "field 'fl_container'", FrameLayout.class);
    target.tab_layout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tab_layout'", CommonTabLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_photo, "method 'onClickChanged'");
    tvPhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickChanged(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind stops here with an exception instead of reaching the views cleared by the
    // first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fl_container = null;
    target.tab_layout = null;

    tvPhotoView.setOnClickListener(null);
    tvPhotoView = null;
  }
}
