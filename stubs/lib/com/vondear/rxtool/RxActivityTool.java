// Stand-in for RxTool's RxActivityTool: keeps the stack of activities added to it.
package com.vondear.rxtool;

import android.app.Activity;

import java.util.Stack;

public class RxActivityTool {
    private static final Stack<Activity> activityStack = new Stack<>();

    public static void addActivity(Activity activity) {
        activityStack.add(activity);
    }

    public static Stack<Activity> getActivityStack() {
        return activityStack;
    }
}
