package com.fendenor.practice.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fendenor.practice.R;

/**
 * Binds SingleVideoPlayAct's top bar and back button; the activity sets the back click itself.
 */
public class SingleVideoPlayAct_ViewBinding implements Unbinder {
  private SingleVideoPlayAct target;

  @UiThread
  public SingleVideoPlayAct_ViewBinding(SingleVideoPlayAct target) {
    // Looks the views up in the activity's decor view, so setContentView must have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SingleVideoPlayAct_ViewBinding(SingleVideoPlayAct target, View source) {
    this.target = target;

    // findRequiredView throws if the layout has no view with this id, so a renamed id fails at
    // bind time, not on first use.
    target.top = Utils.findRequiredView(source, R.id.top, "field 'top'");
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SingleVideoPlayAct target = this.target;
    // Unbinding happens once; a second call throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the activity's fields so it no longer holds views after unbinding.
    target.top = null;
    target.iv_back = null;
  }
}
