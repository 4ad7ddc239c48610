/*
 * Utility that reaches into a TabLayout's private tab strip through reflection and gives every tab
 * zero padding, equal weight and 50 dp start and end margins. A failed field lookup or field
 * access is printed, and the method then returns without changing any tab.
 */
package com.fendenor.practice.ui.view;

import android.os.Build;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.luck.picture.lib.tools.ScreenUtils;

import java.lang.reflect.Field;

public class TabLayoutHelper {
    public static void setUpIndicatorWidth(TabLayout tabLayout) {
        Class<?> tabLayoutClass = tabLayout.getClass();
        Field tabStrip = null;
        try {
            // The private field name depends on which TabLayout is loaded; this code tries the
            // name expected for the API level first, then the other one.
            if (Build.VERSION.SDK_INT >= 28) {
                tabStrip = findField(tabLayoutClass, "slidingTabIndicator", "mTabStrip");
            } else {
                tabStrip = findField(tabLayoutClass, "mTabStrip", "slidingTabIndicator");
            }
            tabStrip.setAccessible(true);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }

        LinearLayout tabStripInstance = null;
        try {
            if (null != tabStrip) {
                tabStripInstance = (LinearLayout) tabStrip.get(tabLayout);
            }
            // If the field lookup failed, tabStripInstance is still null and there is nothing
            // to lay out.
            if (null == tabStripInstance) {
                return;
            }
            // Each child of the strip is one tab view.
            for (int i = 0; i < tabStripInstance.getChildCount(); i++) {
                View tabView = tabStripInstance.getChildAt(i);
                tabView.setPadding(0, 0, 0, 0);

                // Width 0 with weight 1 splits the strip's width equally among the tabs.
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0,
                        ViewGroup.LayoutParams.MATCH_PARENT, 1);//width、height
                //setMarginStart/setMarginEnd 需要 API 17
                if (Build.VERSION.SDK_INT >= 17) {
                    // dip2px converts 50 dp to pixels for this context; below API 17 the tabs keep
                    // only weight and no margins.
                    layoutParams.setMarginStart(ScreenUtils.dip2px(tabLayout.getContext(), 50));
                    layoutParams.setMarginEnd(ScreenUtils.dip2px(tabLayout.getContext(), 50));
                }
                tabView.setLayoutParams(layoutParams);
                tabView.invalidate();
            }
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the field called name, or else the one called fallback; throws NoSuchFieldException
     * only when clazz itself declares neither, since getDeclaredField does not search
     * superclasses.
     */
    private static Field findField(Class<?> clazz, String name, String fallback)
            throws NoSuchFieldException {
        try {
            return clazz.getDeclaredField(name);
        } catch (NoSuchFieldException e) {
            return clazz.getDeclaredField(fallback);
        }
    }
}
