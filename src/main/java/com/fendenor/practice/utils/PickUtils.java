/*
 * Builds picker dialogs from platform widgets: one NumberPicker wheel per option column, or one
 * DatePicker. Column lists feed the wheels through setItems, and runnables reload the later
 * columns whenever an earlier one changes, in first, second, third order. The positive button
 * reads the wheels and passes their indices, or the picked date, to the listener.
 */
package com.fendenor.practice.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.contrarywind.interfaces.IPickerViewData;

import java.util.Calendar;
import java.util.List;

/**
 * Option and date pickers shown as dialogs. The choice reaches the listener when "确定" is tapped.
 */
public class PickUtils {
    private static PickUtils instance;

    /**
     * Created on first use; the instance holds no state between pickers.
     */
    public static PickUtils getInstance() {
        if (instance == null) {
            instance = new PickUtils();
        }
        return instance;
    }

    public void optionsPicker(Context context, String title, List options1, List options2, List options3,
                              OnOptionsSelectListener listener) {
        // Starts with the first entry of the first column selected.
        optionsPicker(context, 0, title, options1, options2, options3, listener);
    }

    /**
     * Up to three linked columns: options2 holds one list per entry of options1, options3 one list
     * of lists per entry of options1. Entries show getPickerViewText() or their text.
     *
     * @param selected the entry of the first column selected at first
     */
    public void optionsPicker(Context context, int selected, String title, final List options1, final List options2,
                              final List options3, final OnOptionsSelectListener listener) {
        final LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.setGravity(Gravity.CENTER);
        final NumberPicker wheel1 = addWheel(layout);
        // A column is created only when its list is given, so a third column can exist without a
        // second.
        final NumberPicker wheel2 = options2 == null ? null : addWheel(layout);
        final NumberPicker wheel3 = options3 == null ? null : addWheel(layout);

        setItems(wheel1, options1);
        // Out-of-range values are clamped to the wheel's range, since wrapping is off.
        wheel1.setValue(selected);
        final Runnable linkThird = new Runnable() {
            @Override
            public void run() {
                if (wheel3 != null) {
                    // options3 must hold a list for every index of the first column, and each such
                    // list one list per index of the second; without a second column, entry 0 is
                    // used.
                    List lists = (List) options3.get(wheel1.getValue());
                    setItems(wheel3, (List) lists.get(wheel2 == null ? 0 : wheel2.getValue()));
                }
            }
        };
        final Runnable linkSecond = new Runnable() {
            @Override
            public void run() {
                if (wheel2 != null) {
                    // Reloading resets the second wheel to 0 before linkThird reads it, which is
                    // why this runs first.
                    setItems(wheel2, (List) options2.get(wheel1.getValue()));
                }
                linkThird.run();
            }
        };
        // setValue does not notify change listeners, so the first fill of the later columns is
        // done here by hand.
        linkSecond.run();
        wheel1.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                linkSecond.run();
            }
        });
        if (wheel2 != null) {
            wheel2.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    linkThird.run();
                }
            });
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setView(layout)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", (dialog, which) -> listener.onOptionsSelect(wheel1.getValue(),
                        wheel2 == null ? 0 : wheel2.getValue(), wheel3 == null ? 0 : wheel3.getValue(), layout));
        if (!TextUtils.isEmpty(title)) {
            builder.setTitle(title);
        }
        builder.show();
    }

    /**
     * A date picker starting at the given date; the listener gets the picked day at the time of
     * day of that date.
     */
    public void timePicker(Context context, final Calendar date, final OnTimeSelectListener listener) {
        final DatePicker picker = new DatePicker(context);
        // Calendar and DatePicker both count months from 0, so the month is passed unchanged.
        picker.init(date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH), null);
        new AlertDialog.Builder(context)
                .setView(picker)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", (dialog, which) -> {
                    // Cloning leaves the caller's calendar untouched and keeps its hour, minute
                    // and second in the result.
                    Calendar picked = (Calendar) date.clone();
                    picked.set(picker.getYear(), picker.getMonth(), picker.getDayOfMonth());
                    listener.onTimeSelect(picked.getTime(), picker);
                })
                .show();
    }

    private static NumberPicker addWheel(LinearLayout layout) {
        NumberPicker wheel = new NumberPicker(layout.getContext());
        // Keeps the wheel's text field from taking focus and opening the keyboard.
        wheel.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        wheel.setWrapSelectorWheel(false);
        // Zero width with weight 1 gives every wheel an equal share of the row.
        layout.addView(wheel, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        return wheel;
    }

    /**
     * An empty list leaves one blank entry, so the wheel still has a value (0).
     */
    private static void setItems(NumberPicker wheel, List items) {
        int size = items == null ? 0 : items.size();
        // E.g. three items give three texts; an empty or null list gives one blank text.
        String[] texts = new String[Math.max(size, 1)];
        texts[0] = "";
        for (int i = 0; i < size; i++) {
            Object item = items.get(i);
            texts[i] = item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item);
        }
        // The shown texts are replaced only when the range fits them.
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(texts.length - 1);
        wheel.setDisplayedValues(texts);
        // Each reload starts the wheel at its first entry.
        wheel.setValue(0);
    }
}
