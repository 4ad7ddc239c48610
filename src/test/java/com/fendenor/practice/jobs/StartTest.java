/*
 * Covers the first screens a user meets: SplashAct, the stored advert and AdvertisingAct,
 * MainActivity with its tabs and badge, the sign-in prompt with WelcomeAct, and the version check
 * that can download an install package. Screens are started by opening an activity and then
 * reading the next intent it started; skipStarted drains that queue first, so a later read sees
 * only the intent caused by the next action. tabView walks the main screen's tab strip by
 * position, and tab, badge and shown build on it.
 */
package com.fendenor.practice.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fendenor.practice.AppTestCase;
import com.fendenor.practice.MutiApplication;
import com.fendenor.practice.R;
import com.fendenor.practice.ui.activity.AdvertisingAct;
import com.fendenor.practice.ui.activity.CompetitionDetailAct;
import com.fendenor.practice.ui.activity.LoginAct;
import com.fendenor.practice.ui.activity.MainActivity;
import com.fendenor.practice.ui.activity.SplashAct;
import com.fendenor.practice.ui.activity.VideoPlayerAct;
import com.fendenor.practice.ui.activity.WelcomeAct;
import com.fendenor.practice.utils.SPUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;

/** The start (splash, advert, main screen and its tabs) and the update check. */
public class StartTest extends AppTestCase {

    /**
     * A first launch goes to MainActivity and stores an advert. A second launch shows that advert
     * and then starts MainActivity.
     */
    @Test
    public void startStoresTheAdvertShowsItNextTimeAndOpensMainWithUserAndBadge() {
        Session fan = signUp("4");
        Session me = signUp("4");
        // One follow from another user is what the badge checked below is expected to count, so it
        // must read "1".
        post("index/user/follow", "token", fan.token, "uid", fan.uid, "f_uid", me.uid);

        Intent next = launch();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(SPUtils.getAddvertising().contains("start.jpg"));
        MainActivity main = open(MainActivity.class, next);
        // The user and the badge both load asynchronously, so the wait covers both before either
        // is checked.
        waitUntil(() -> MutiApplication.userBean != null && badge(main).getVisibility() == View.VISIBLE);
        assertEquals(me.uid, MutiApplication.userBean.getUid());
        assertEquals("1", badge(main).getText().toString());

        // Tab positions do not map to tags one to one: position 3 shows "TAb3", position 4 "TAb4",
        // but position 0 shows "TAb1".
        tab(main, 3);
        assertTrue(shown(main, "TAb3"));
        tab(main, 4);
        assertTrue(shown(main, "TAb4") && !shown(main, "TAb3"));
        // Drains the screens started so far, so that nextStarted after tapping tab 1 returns that
        // tab's intent.
        skipStarted();
        tab(main, 1);
        // Tab 1 is expected to start VideoPlayerAct rather than show a fragment.
        assertEquals(VideoPlayerAct.class.getName(), nextStarted().getComponent().getClassName());
        tab(main, 0);
        assertTrue(shown(main, "TAb1") && !shown(main, "TAb4"));

        // The advert stored by the first launch now makes SplashAct start AdvertisingAct instead
        // of the main screen.
        next = launch();
        assertEquals(AdvertisingAct.class.getName(), next.getComponent().getClassName());
        open(AdvertisingAct.class, next);
        // AdvertisingAct starts MainActivity by itself once its count-down ends, so the test polls
        // for that intent.
        waitUntil(() -> started(MainActivity.class));
    }

    @Test
    public void advertCanBeSkippedOrTappedToItsTarget() {
        // The first launch only stores the advert; the second one returns the intent for
        // AdvertisingAct, which is opened twice below.
        launch();
        Intent advert = launch();
        AdvertisingAct act = open(AdvertisingAct.class, advert);
        click(act, R.id.rl_timer);
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        // Running past the count-down after skipping must not start MainActivity a second time.
        settleTimers();
        assertNull(nextStarted());

        // A new instance from the same intent, so the skip above does not affect the tap test.
        act = open(AdvertisingAct.class, advert);
        click(act, R.id.iv_advertising);
        Intent target = nextStarted();
        assertEquals(CompetitionDetailAct.class.getName(), target.getComponent().getClassName());
        assertTrue(target.getStringExtra("detailUrl").endsWith("/h5/news_1.html"));
    }

    @Test
    public void newUserMeetsTheSignInPromptAndWelcome() {
        // With no user signed up, MainActivity is expected to show the sign-in prompt by itself.
        MainActivity main = open(MainActivity.class);
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertEquals("请登陆后再进行操作", ((TextView) prompt.findViewById(R.id.tv_title)).getText().toString());
        // Drains the intents started while opening, so the next read is the one started by the
        // prompt's positive button.
        skipStarted();
        prompt.findViewById(R.id.tv_positive).performClick();
        assertEquals(LoginAct.class.getName(), nextStarted().getComponent().getClassName());

        // Tab 4 must not show its fragment for a signed-out user; it starts WelcomeAct instead.
        tab(main, 4);
        assertFalse(shown(main, "TAb4"));
        Intent welcome = nextStarted();
        assertEquals(WelcomeAct.class.getName(), welcome.getComponent().getClassName());
        WelcomeAct act = open(WelcomeAct.class, welcome);
        click(act, R.id.tv_login);
        assertEquals(LoginAct.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(act.isFinishing());
    }

    /**
     * With the installed version current no offer appears. Once versionCode is lowered to 0 the
     * server's version counts as newer, and the offer is made once.
     */
    @Test
    public void updateCheckOffersANewerVersionOnceAndNothingWhenCurrent() {
        signUp("4");
        SPUtils.addVersionState(true);
        open(MainActivity.class);
        settle();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo(RuntimeEnvironment.getApplication().getPackageName()).versionCode = 0;
        SPUtils.addVersionState(true);
        open(MainActivity.class);
        waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog offer = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("是否升级到1.0版本？", shadowOf(offer).getTitle().toString());
        assertTrue(shadowOf(offer).getMessage().toString().contains("30M\n\n修复已知问题"));
        // Showing the offer clears the stored version state, which is what limits the offer to
        // once.
        assertFalse(SPUtils.hasVersion());

        upload("http://api.appserver.example/h5/app.apk", "apk".getBytes());
        skipStarted();
        offer.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Intent[] install = new Intent[1];
        waitUntil(() -> (install[0] = nextStarted()) != null);
        // The download is expected to end by starting an install intent with the Android package
        // MIME type.
        assertEquals("application/vnd.android.package-archive", install[0].getType());
        assertEquals(3, new File(install[0].getData().getPath()).length());
    }

    /** Stores a file in the storage as a release would. */
    private static void upload(String url, byte[] data) {
        // A checked IOException becomes an unchecked one, so tests can call this helper without
        // declaring it. Any status other than 200 fails the test.
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
            c.setRequestMethod("PUT");
            c.setDoOutput(true);
            c.getOutputStream().write(data);
            assertEquals(200, c.getResponseCode());
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Starts SplashAct and waits in real time (its java.util.Timer) for the next one it starts. */
    private static Intent launch() {
        // SplashAct starts its next screen from a java.util.Timer thread, so the wait polls in
        // real time and does not idle the looper.
        open(SplashAct.class);
        Intent[] next = new Intent[1];
        waitUntil(() -> (next[0] = nextStarted()) != null);
        return next[0];
    }

    /**
     * Reads and so removes one started intent; false for an empty queue or another screen, so
     * waitUntil keeps polling.
     */
    private static boolean started(Class<?> type) {
        Intent next = nextStarted();
        return next != null && type.getName().equals(next.getComponent().getClassName());
    }

    /**
     * Reads started intents until none is left, so the next nextStarted call sees only what a
     * later action starts.
     */
    private static void skipStarted() {
        while (nextStarted() != null) {
        }
    }

    /** Lets the advert's 3 s count-down run out. */
    private static void settleTimers() {
        // Four seconds of main-looper time runs the 3 s count-down through with a second to spare.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
    }

    /**
     * The tab strip is found from tv_photo: its parent is the bar, the bar's first child holds the
     * strip as its own first child, and each child of the strip is one tab.
     */
    private static ViewGroup tabView(MainActivity main, int index) {
        ViewGroup bar = (ViewGroup) main.findViewById(R.id.tv_photo).getParent();
        ViewGroup strip = (ViewGroup) ((ViewGroup) bar.getChildAt(0)).getChildAt(0);
        return (ViewGroup) strip.getChildAt(index);
    }

    private static void tab(MainActivity main, int index) {
        tabView(main, index).performClick();
        settle();
    }

    /**
     * The badge is taken as the second child of tab 3's view; this only holds while the tab keeps
     * that child order.
     */
    private static TextView badge(MainActivity main) {
        return (TextView) tabView(main, 3).getChildAt(1);
    }

    /**
     * A fragment counts as shown only when it exists, is added and is not hidden, because tabs
     * hide fragments rather than removing them.
     */
    private static boolean shown(MainActivity main, String tag) {
        Fragment f = main.getSupportFragmentManager().findFragmentByTag(tag);
        return f != null && f.isAdded() && !f.isHidden();
    }
}
