/*
 * Connects NewMainFrag's view fields to views found by id in the given source view. Clicks on the
 * views listed in @OnClick are routed to onViewClicked through debouncing listeners. Each
 * clickable view is also kept in a field of its own, so unbind can detach its listener after
 * clearing the fragment's fields. A binding can be unbound once; a second call throws.
 */
package com.fendenor.practice.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendenor.practice.R;
import com.fendenor.practice.ui.view.CircleImage;
import com.fendenor.practice.ui.view.CommonTitleLayout;

public class NewMainFrag_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, which uses null to detect a repeated call.
     */
    private NewMainFrag target;

    /**
     * Each of these holds one clickable view so its listener can be removed in unbind, including
     * views that have no matching field on the fragment.
     */
    private View view2131296819;
    private View view2131296834;
    private View view2131297476;
    private View view2131297475;
    private View view2131297425;
    private View view2131297365;
    private View view2131296820;
    private View view2131297504;
    private View view2131296517;

    @UiThread
    public NewMainFrag_ViewBinding(final NewMainFrag target, View source) {
        this.target = target;

        target.titleLayout = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleLayout'", CommonTitleLayout.class);
        // The avatar view is used both as a field and as a click source. It is found once, then
        // cast, and the same instance gets the listener.
        View view = Utils.findRequiredView(source, R.id.iv_home_avatar, "field 'iv_home_avatar' and method 'onViewClicked'");
        target.iv_home_avatar = Utils.castView(view, R.id.iv_home_avatar, "field 'iv_home_avatar'", CircleImage.class);
        view2131296819 = view;
        // A debouncing listener drops clicks that arrive in quick succession before forwarding the
        // view to onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.et_name = Utils.findRequiredViewAsType(source, R.id.et_home_name, "field 'et_name'", EditText.class);
        view = Utils.findRequiredView(source, R.id.iv_name_edit, "field 'iv_name_edit' and method 'onViewClicked'");
        target.iv_name_edit = Utils.castView(view, R.id.iv_name_edit, "field 'iv_name_edit'", ImageView.class);
        view2131296834 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // The listeners set here on the name and brief texts may later be replaced by the fragment
        // itself when it shows the sign-in prompt.
        view = Utils.findRequiredView(source, R.id.tv_home_name, "field 'tv_name' and method 'onViewClicked'");
        target.tv_name = Utils.castView(view, R.id.tv_home_name, "field 'tv_name'", TextView.class);
        view2131297476 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.ll_name_edit = Utils.findRequiredViewAsType(source, R.id.ll_name_edit, "field 'll_name_edit'", LinearLayout.class);
        target.ll_name = Utils.findRequiredViewAsType(source, R.id.ll_name, "field 'll_name'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_home_brief, "field 'tv_home_brief' and method 'onViewClicked'");
        target.tv_home_brief = Utils.castView(view, R.id.tv_home_brief, "field 'tv_home_brief'", TextView.class);
        view2131297475 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.et_home_brief = Utils.findRequiredViewAsType(source, R.id.et_home_brief, "field 'et_home_brief'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_brief_edit, "field 'tv_brief_edit' and method 'onViewClicked'");
        target.tv_brief_edit = Utils.castView(view, R.id.tv_brief_edit, "field 'tv_brief_edit'", TextView.class);
        view2131297425 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.ll_content = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'll_content'", LinearLayout.class);
        // The title's right-hand text, the card icon, the name confirm button and the exit button
        // are bound for clicks only. The fragment has no field for them.
        view = Utils.findRequiredView(source, R.id.title_tv_right, "method 'onViewClicked'");
        view2131297365 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_home_card, "method 'onViewClicked'");
        view2131296820 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_name_edit, "method 'onViewClicked'");
        view2131297504 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // Exit is wired like the rest; onViewClicked handles it before any login check.
        view = Utils.findRequiredView(source, R.id.btn_exit, "method 'onViewClicked'");
        view2131296517 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        NewMainFrag target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulls every fragment view field so the fragment no longer references the destroyed
        // views.
        target.titleLayout = null;
        target.iv_home_avatar = null;
        target.et_name = null;
        target.iv_name_edit = null;
        target.tv_name = null;
        target.ll_name_edit = null;
        target.ll_name = null;
        target.tv_home_brief = null;
        target.et_home_brief = null;
        target.tv_brief_edit = null;
        target.ll_content = null;

        // Each stored view drops its click listener and then the reference, so neither the view
        // nor the listener keeps the fragment reachable.
        view2131296819.setOnClickListener(null);
        view2131296819 = null;
        view2131296834.setOnClickListener(null);
        view2131296834 = null;
        view2131297476.setOnClickListener(null);
        view2131297476 = null;
        view2131297475.setOnClickListener(null);
        view2131297475 = null;
        view2131297425.setOnClickListener(null);
        view2131297425 = null;
        view2131297365.setOnClickListener(null);
        view2131297365 = null;
        view2131296820.setOnClickListener(null);
        view2131296820 = null;
        view2131297504.setOnClickListener(null);
        view2131297504 = null;
        view2131296517.setOnClickListener(null);
        view2131296517 = null;
    }
}
