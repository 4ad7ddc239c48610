/*
 * Connects SelectIDAct's layout to the activity. It looks up each bound view in a source view,
 * stores the view in the activity's field and attaches a click listener that forwards to
 * onViewClicked. The four clickable views are also kept in fields here, so unbind can detach their
 * listeners and drop the references. Each binding can be unbound only once.
 */
package com.fendenor.practice.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.card.MaterialCardView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendenor.practice.R;
import com.fendenor.practice.ui.view.CommonTitleLayout;

public class SelectIDAct_ViewBinding implements Unbinder {
  private SelectIDAct target;

  private View view2131296533;

  private View view2131296534;

  private View view2131297508;

  private View view2131297360;

  @UiThread
  public SelectIDAct_ViewBinding(SelectIDAct target) {
    // With no explicit source, lookups run against the activity window's decor view, so the
    // content view must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectIDAct_ViewBinding(final SelectIDAct target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // string only labels that error.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", CommonTitleLayout.class);
    view = Utils.findRequiredView(source, R.id.card_student, "field 'cardStudent' and method 'onViewClicked'");
    target.cardStudent = Utils.castView(view, R.id.card_student, "field 'cardStudent'", MaterialCardView.class);
    view2131296533 = view;
    // DebouncingOnClickListener filters rapid repeat clicks before calling doClick, so a burst of
    // taps is not all forwarded to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.card_teacher, "field 'cardTeacher' and method 'onViewClicked'");
    target.cardTeacher = Utils.castView(view, R.id.card_teacher, "field 'cardTeacher'", MaterialCardView.class);
    view2131296534 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    view2131297508 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // title_left has no field in the activity; only its click is bound.
    view = Utils.findRequiredView(source, R.id.title_left, "method 'onViewClicked'");
    view2131297360 = view;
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
    SelectIDAct target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.cardStudent = null;
    target.cardTeacher = null;
    target.tvNext = null;

    // Listeners are detached from the saved views so that those views stop referring to the
    // activity after unbind.
    view2131296533.setOnClickListener(null);
    view2131296533 = null;
    view2131296534.setOnClickListener(null);
    view2131296534 = null;
    view2131297508.setOnClickListener(null);
    view2131297508 = null;
    view2131297360.setOnClickListener(null);
    view2131297360 = null;
  }
}
