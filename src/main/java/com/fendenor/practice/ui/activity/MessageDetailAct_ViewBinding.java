/*
 * Fills MessageDetailAct's view fields from the layout and sends clicks on the iv_back,
 * message_agree and message_reject views to onViewClicked. Those three views are looked up once,
 * cast into their fields, and also kept here so unbind can remove their listeners. unbind then
 * nulls each field it set and may run only once.
 */
package com.fendenor.practice.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendenor.practice.R;

public class MessageDetailAct_ViewBinding implements Unbinder {
  private MessageDetailAct target;

  private View ivBackView;

  private View messageAgreeView;

  private View messageRejectView;

  @UiThread
  public MessageDetailAct_ViewBinding(MessageDetailAct target) {
    // Uses the decor view as the search root, so the layout must already be set on the activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageDetailAct_ViewBinding(final MessageDetailAct target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the listener; the description names both uses, so a
    // missing view reports each of them.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    // castView throws if the view is not an ImageView, naming the field in the message.
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // Clicks go through a debouncing listener, which drops rapid repeats before reaching
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.messageImg = Utils.findRequiredViewAsType(source, R.id.message_img, "field 'messageImg'", ImageView.class);
    target.messageTime = Utils.findRequiredViewAsType(source, R.id.message_time, "field 'messageTime'", TextView.class);
    target.messageTitle = Utils.findRequiredViewAsType(source, R.id.message_title, "field 'messageTitle'", TextView.class);
    target.messageContent = Utils.findRequiredViewAsType(source, R.id.message_content, "field 'messageContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.message_agree, "field 'messageAgree' and method 'onViewClicked'");
    target.messageAgree = Utils.castView(view, R.id.message_agree, "field 'messageAgree'", TextView.class);
    messageAgreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.message_reject, "field 'messageReject' and method 'onViewClicked'");
    target.messageReject = Utils.castView(view, R.id.message_reject, "field 'messageReject'", TextView.class);
    messageRejectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // message_ll is bound only as a field; it gets no click listener.
    target.messageLl = Utils.findRequiredViewAsType(source, R.id.message_ll, "field 'messageLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageDetailAct target = this.target;
    // A second call throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.messageImg = null;
    target.messageTime = null;
    target.messageTitle = null;
    target.messageContent = null;
    target.messageAgree = null;
    target.messageReject = null;
    target.messageLl = null;

    // Listeners are removed through the views stored in this binding, not through the activity
    // fields, so this still works after those fields are nulled above.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    messageAgreeView.setOnClickListener(null);
    messageAgreeView = null;
    messageRejectView.setOnClickListener(null);
    messageRejectView = null;
  }
}
