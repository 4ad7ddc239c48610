package com.fendenor.practice.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.fendenor.practice.ui.activity.MainActivity;

/**
 * Opens screens.
 */
public class IntentUtils {

    public static void goActivity(Context context, Class<?> clazz) {
        // The context should be an Activity; starting from another context needs
        // FLAG_ACTIVITY_NEW_TASK.
        context.startActivity(new Intent(context, clazz));
    }

    /**
     * Opens the screen with the tab (or list) to show as the int extra "index".
     */
    public static void goActivity(Context context, int index, Class<?> clazz) {
        Intent intent = new Intent(context, clazz);
        intent.putExtra("index", index);
        context.startActivity(intent);
    }

    /**
     * Returns to the main screen, closing the screens opened above it.
     */
    public static void goMainActivity(Activity activity) {
        Intent intent = new Intent(activity, MainActivity.class);
        // CLEAR_TOP finishes the screens above MainActivity; SINGLE_TOP keeps its instance, which
        // gets the intent in onNewIntent instead of being recreated.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        activity.startActivity(intent);
    }

    /**
     * As goMainActivity, with "code" -1, which tells MainActivity.onNewIntent that the
     * registration has finished.
     */
    public static void goMainActivityWith(Activity activity) {
        Intent intent = new Intent(activity, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("code", -1);
        activity.startActivity(intent);
    }
}
