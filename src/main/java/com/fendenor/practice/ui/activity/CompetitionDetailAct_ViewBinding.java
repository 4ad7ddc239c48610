/*
 * Binds CompetitionDetailAct's title layout and web view into its fields and routes clicks on
 * title_left to onViewClicked. Unbind clears those fields and the click listener so the views no
 * longer point back at the activity.
 */
package com.fendenor.practice.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendenor.practice.R;
import com.fendenor.practice.ui.view.CommonTitleLayout;

public class CompetitionDetailAct_ViewBinding implements Unbinder {
  private CompetitionDetailAct target;

  private View titleLeftView;

  @UiThread
  public CompetitionDetailAct_ViewBinding(CompetitionDetailAct target) {
    // Uses the window's decor view as the search root, so the ids must already exist in the
    // content that setLayoutId set before binding runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompetitionDetailAct_ViewBinding(final CompetitionDetailAct target, View source) {
    this.target = target;

    View view;
    // A missing id, or a view of another type, throws at once with the field named in the message
    // instead of leaving the field null.
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'titleLayout'", CommonTitleLayout.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
    view = Utils.findRequiredView(source, R.id.title_left, "method 'onViewClicked'");
    titleLeftView = view;
    // Clicks pass through a debouncing listener, so rapid repeated taps on title_left reach
    // onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CompetitionDetailAct target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleLayout = null;
    target.webView = null;

    titleLeftView.setOnClickListener(null);
    titleLeftView = null;
  }
}
