package com.fendenor.practice;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import standin.server.StandInServer;

/**
 * The start: the host's part under Robolectric. Starts MutiApplication and the launcher SplashAct, follows each
 * activity that the running one starts, against the stand-in server in stubs/server, lets the main looper and the app's timers run, then prints the activity
 * reached with the texts of its visible views and writes a PNG of its screen (target/start.png).
 * Run with: mvn -q test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    public static void main(String[] args) {
        // The exit code is 0 only when the test passed.
        System.exit(JUnitCore.runClasses(Start.class).wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() throws Exception {
        // A server of its own on a free port, set as the JVM proxy before the app makes any
        // request.
        StandInServer.start(0).useAsProxy();
        Activity activity = launch(new Intent().setClassName(RuntimeEnvironment.getApplication(),
                "com.fendenor.practice.ui.activity.SplashAct"));
        // At most ten hops, so activities that keep starting each other cannot loop forever. It
        // also stops when nothing new starts or a class is missing.
        for (int step = 0; activity != null && step < 10; step++) {
            Intent next = nextStarted();
            if (next == null) {
                break;
            }
            Activity started = launch(next);
            if (started == null) {
                break;
            }
            activity = started;
        }
        if (activity != null) {
            report(activity);
        }
    }

    /** Runs the main looper and lets real time pass (the app's timers) until an activity is started: at most 6 s. */
    private static Intent nextStarted() throws InterruptedException {
        long end = System.currentTimeMillis() + 6000;
        while (System.currentTimeMillis() < end) {
            // Each pass moves the looper's clock 100 ms and sleeps 50 ms of real time, so the
            // app's delays fire while its threads get time.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            // An intent with no component, such as an implicit action, is logged and skipped, and
            // waiting goes on.
            if (next != null && next.getComponent() == null) {
                System.out.println("start: outside the app: " + next);
            } else if (next != null) {
                return next;
            }
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    private static Activity launch(Intent intent) {
        // Every intent reaching here names a component: the first one by class name, the others
        // filtered in nextStarted.
        String name = intent.getComponent().getClassName();
        try {
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(name);
            System.out.println("start: " + name);
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            System.out.println("start: stopped before " + name + ", which is not in the build yet");
            return null;
        }
    }

    private static void report(Activity activity) throws Exception {
        System.out.println("reached: " + activity.getClass().getName());
        View root = activity.getWindow().getDecorView();
        printTexts(root);
        // A view that was never laid out has size 0. At least 1x1 keeps createBitmap from
        // throwing.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1),
                Bitmap.Config.ARGB_8888);
        root.draw(new android.graphics.Canvas(bitmap));
        // The path is relative to the working directory. Opening the file fails if target/ does
        // not exist.
        File png = new File("target/start.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen: " + png.getPath());
    }

    private static void printTexts(View view) {
        // A view that is not visible skips its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  text: " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
