package com.fendenor.practice.jobs;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.fendenor.practice.AppTestCase;
import com.fendenor.practice.MutiApplication;
import com.fendenor.practice.R;
import com.fendenor.practice.ui.activity.MainActivity;
import com.google.gson.JsonObject;

import org.junit.After;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/** What a user does on screens, for the tests of role set-up, profile, the mine and home tabs (RoleSetupTest, ProfileSettingsTest, MineTabTest, HomeTabTest). */
abstract class ScreensBase extends AppTestCase {

    static void idle() {
        // Runs the main looper's queued tasks, so work posted by a tap is done before the next
        // check.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps a view, then lets the main looper run. */
    static void tap(View v) {
        v.performClick();
        idle();
    }

    static void tap(Activity a, int id) {
        click(a, id);
        idle();
    }

    /** The picker dialog once it shows (some wait for the server's list). */
    static AlertDialog picker() {
        // Waits until the dialog is showing, not just created, because some pickers open only
        // after a server list arrives.
        waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    /** Sets the wheels of the picker (each change relinks the next one), then taps 确定. */
    static void pick(int... values) {
        AlertDialog dialog = picker();
        List<NumberPicker> wheels = new ArrayList<>();
        collect(dialog.getWindow().getDecorView(), wheels);
        // Values beyond the number of wheels throw; wheels given no value keep theirs.
        for (int i = 0; i < values.length; i++) {
            NumberPicker wheel = wheels.get(i);
            int old = wheel.getValue();
            // setValue doesn't call the change listener, so it is called by hand with the old
            // value to relink the next wheel.
            wheel.setValue(values[i]);
            if (shadowOf(wheel).getOnValueChangeListener() != null) shadowOf(wheel).getOnValueChangeListener().onValueChange(wheel, old, values[i]);
        }
        tap(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    private static void collect(View v, List<NumberPicker> out) {
        // Walks depth-first in child order, so values[0] goes to the first wheel in the layout.
        if (v instanceof NumberPicker) out.add((NumberPicker) v);
        else if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
    }

    static void pickDate(int year, int month, int day) {
        AlertDialog dialog = picker();
        ((DatePicker) shadowOf(dialog).getView()).updateDate(year, month, day);
        tap(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    /** Picks a PNG file in the image picker the activity started for a result. */
    static void pickImage(Activity a) throws Exception {
        // The next start for a result is taken as the image picker.
        Intent picker = shadowOf(a).getNextStartedActivityForResult().intent;
        File png = File.createTempFile("avatar", ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(a).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
    }

    /** Lays the list out and taps its row. */
    static void tapRow(RecyclerView list, int position) {
        // Rows exist only once laid out, and a row that isn't gives a null holder, so the tap
        // throws. A 1080x1920 pass fills the rows that fit.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        tap(list.findViewHolderForAdapterPosition(position).itemView);
    }

    /** The next screen of the app started (requests to other packages, such as permissions, are passed over). */
    static Intent started() {
        Intent[] next = new Intent[1];
        // Starts for other packages are consumed and dropped.
        waitUntil(() -> (next[0] = nextStarted()) != null
                && next[0].getComponent() != null && next[0].getComponent().getPackageName().equals("com.fendenor.practice"));
        return next[0];
    }

    static String screen(Intent intent) {
        // Drops everything up to the last dot: com.fendenor.practice.ui.activity.MainActivity
        // gives MainActivity.
        return intent.getComponent().getClassName().replaceFirst(".*\\.", "");
    }

    /** The first view under root whose text or hint is the given one. */
    static TextView byText(View root, String text) {
        // A missing hint compares as "null".
        if (root instanceof TextView && (text.equals(((TextView) root).getText().toString())
                || text.equals(String.valueOf(((TextView) root).getHint())))) return (TextView) root;
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            TextView found = byText(((ViewGroup) root).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    /** The texts under v, each followed by "|". */
    static String texts(View v) {
        StringBuilder sb = new StringBuilder();
        if (v instanceof TextView) sb.append(((TextView) v).getText()).append('|');
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) sb.append(texts(((ViewGroup) v).getChildAt(i)));
        return sb.toString();
    }

    static String texts(Activity a) {
        return texts(a.getWindow().getDecorView());
    }

    /** The named fields of a server answer, joined by "|". */
    static String fields(JsonObject o, String... keys) {
        StringBuilder sb = new StringBuilder();
        // A missing key throws, and "|" goes only between values.
        for (String k : keys) sb.append(sb.length() > 0 ? "|" : "").append(o.get(k).getAsString());
        return sb.toString();
    }

    /** The signed-in user as the server has them. */
    static JsonObject me(Session s) {
        return post("index/user/user_content", "token", s.token, "uid", s.uid);
    }

    /** The main screen once the signed-in user is cached, on the given tab (tapped as a user would). */
    static MainActivity main(int tab) {
        MainActivity main = open(MainActivity.class);
        // Waits for the cached user before tapping a tab; tab 0 needs no tap.
        waitUntil(() -> MutiApplication.userBean != null);
        if (tab != 0) tap(main.findViewById(R.id.tab_layout).findViewWithTag(tab));
        return main;
    }

    /** The next location fix that the location stand-in reports. */
    static void fix(String city, String district, double latitude, double longitude) {
        BDLocation fix = new BDLocation();
        fix.setLocType(BDLocation.TypeGpsLocation);
        fix.setCity(city);
        fix.setDistrict(district);
        fix.setLatitude(latitude);
        fix.setLongitude(longitude);
        // The fix stays set for later reads until it is cleared.
        LocationClient.setLocation(fix);
    }

    @After
    public void noFix() {
        // Clears the fix so it can't carry into the next test.
        LocationClient.setLocation(null);
    }
}
