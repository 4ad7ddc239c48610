// Stand-in for FlycoTabLayout 2.x: the row of equal-width tabs (title, optional icon above it, message badge) both tab layouts draw.
package com.flyco.tablayout;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.flyco.tablayout.listener.CustomTabEntity;

import java.util.ArrayList;
import java.util.List;

final class TabStrip extends LinearLayout {

    private final int selectColor;
    private final int unselectColor;
    private final View.OnClickListener onTabClick;
    private final List<TextView> titles = new ArrayList<>();
    private final List<TextView> badges = new ArrayList<>();
    private List<CustomTabEntity> entities;

    /** onTabClick gets the tapped tab, whose tag is its position. */
    TabStrip(Context context, int selectColor, int unselectColor, View.OnClickListener onTabClick) {
        super(context);
        this.selectColor = selectColor;
        this.unselectColor = unselectColor;
        this.onTabClick = onTabClick;
    }

    /** entities may be null (titles only); otherwise they give the icons. */
    void setTabs(List<String> tabTitles, List<CustomTabEntity> entities) {
        this.entities = entities;
        removeAllViews();
        titles.clear();
        badges.clear();
        for (int i = 0; i < tabTitles.size(); i++) {
            RelativeLayout tab = new RelativeLayout(getContext());
            tab.setTag(i);
            tab.setPadding(dp(10), 0, dp(10), 0);
            tab.setOnClickListener(onTabClick);
            TextView title = new TextView(getContext());
            title.setId(View.generateViewId());
            title.setText(tabTitles.get(i));
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            title.setGravity(Gravity.CENTER);
            RelativeLayout.LayoutParams titleLp = new RelativeLayout.LayoutParams(
                    LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            titleLp.addRule(RelativeLayout.CENTER_IN_PARENT);
            tab.addView(title, titleLp);

            TextView badge = new TextView(getContext());
            badge.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
            badge.setTextColor(Color.WHITE);
            badge.setGravity(Gravity.CENTER);
            badge.setMinWidth(dp(16));
            badge.setPadding(dp(4), 0, dp(4), 0);
            GradientDrawable round = new GradientDrawable();
            round.setColor(0xFFFF2D55);
            round.setCornerRadius(dp(8));
            badge.setBackground(round);
            badge.setVisibility(View.GONE);
            RelativeLayout.LayoutParams badgeLp = new RelativeLayout.LayoutParams(
                    LayoutParams.WRAP_CONTENT, dp(16));
            badgeLp.addRule(RelativeLayout.RIGHT_OF, title.getId());
            badgeLp.addRule(RelativeLayout.ALIGN_TOP, title.getId());
            tab.addView(badge, badgeLp);

            // Tabs here always share the width equally, while FlycoTabLayout's SlidingTabLayout by
            // default sizes each tab to its title plus padding.
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
            titles.add(title);
            badges.add(badge);
        }
    }

    void select(int position) {
        for (int i = 0; i < titles.size(); i++) {
            boolean selected = i == position;
            TextView title = titles.get(i);
            title.setTextColor(selected ? selectColor : unselectColor);
            if (entities != null) {
                CustomTabEntity entity = entities.get(i);
                title.setCompoundDrawablesWithIntrinsicBounds(0,
                        selected ? entity.getTabSelectedIcon() : entity.getTabUnselectedIcon(), 0, 0);
            }
        }
    }

    TextView title(int position) {
        return titles.get(position);
    }

    /**
     * Any num is shown as its digits, so 0 gives "0" and 150 gives "150", where FlycoTabLayout
     * shows a plain dot for num <= 0 and "99+" above 99; a position past the last tab throws here
     * instead of being clamped to the last tab.
     */
    void showMsg(int position, int num) {
        TextView badge = badges.get(position);
        badge.setText(String.valueOf(num));
        badge.setVisibility(View.VISIBLE);
    }

    void hideMsg(int position) {
        badges.get(position).setVisibility(View.GONE);
    }

    /** Moves the badge from the title's top right corner: right by leftPadding dp, up by bottomPadding dp. */
    void setMsgMargin(int position, float leftPadding, float bottomPadding) {
        TextView badge = badges.get(position);
        badge.setTranslationX(dp(leftPadding));
        badge.setTranslationY(-dp(bottomPadding));
    }

    private int dp(float value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }
}
