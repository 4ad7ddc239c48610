// Stand-in for FlycoTabLayout 2.x: a tab of CommonTabLayout (title and selected/unselected icon, 0 for none).
package com.flyco.tablayout.listener;

public interface CustomTabEntity {
    String getTabTitle();

    int getTabSelectedIcon();

    int getTabUnselectedIcon();
}
