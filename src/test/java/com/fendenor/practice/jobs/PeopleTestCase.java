package com.fendenor.practice.jobs;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fendenor.practice.AppTestCase;
import com.fendenor.practice.http.UrlConstants;
import com.fendenor.practice.utils.SPUtils;
import com.google.gson.JsonElement;


/** Helpers of the relation, profile and message tests: acting as a user, reading screens, tapping rows. */
abstract class PeopleTestCase extends AppTestCase {

    /** Acts as s from now on, as LoginAct leaves SPUtils. */
    static void use(Session s, String role) {
        // Login state, token and uid, identity and name are all set, so screens that read any of
        // them see the same user.
        SPUtils.setLoginState(true);
        SPUtils.addTokenUid(s.phone, s.token, s.uid);
        SPUtils.addIdentify(role);
        SPUtils.addName(name(s));
    }

    /**
     * The screens in these tests are compared against this name.
     */
    static String name(Session s) {
        return "用户" + s.uid;
    }

    /** A teacher of 钢琴 考级 (project 11). */
    static Session teacher() {
        Session t = signUp("2");
        post("index/user/perfect_information", "token", t.token, "uid", t.uid, "major_id", "11");
        return t;
    }

    /** The API's data for a call made as s (any JSON). */
    static JsonElement call(Session s, String path, String... kv) {
        // token and uid always come first; kv must follow as name/value pairs.
        String[] all = new String[kv.length + 4];
        all[0] = "token";
        all[1] = s.token;
        all[2] = "uid";
        all[3] = s.uid;
        System.arraycopy(kv, 0, all, 4, kv.length);
        return postData(path, all);
    }

    /** The id of the newest request sent to s. */
    static String newestRequest(Session s) {
        // Takes the first entry of news_list as the newest request. This throws if the list is
        // empty.
        return call(s, "index/user/news_list").getAsJsonArray().get(0).getAsJsonObject().get("nexus_id").getAsString();
    }

    /** The visible texts under v, each followed by '|'. */
    static String texts(View v) {
        // A hidden or gone view hides its whole subtree. A null view gives "", so waitFor keeps
        // trying until the view exists.
        if (v == null || v.getVisibility() != View.VISIBLE) return "";
        StringBuilder sb = new StringBuilder();
        // Empty texts are skipped. For example, a row with "A", "" and "B" gives "A|B|", never
        // "A||B|".
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) sb.append(((TextView) v).getText()).append('|');
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) sb.append(texts(((ViewGroup) v).getChildAt(i)));
        }
        return sb.toString();
    }

    static String screen(Activity a) {
        return texts(a.getWindow().getDecorView());
    }

    /** Waits until the view (looked up anew each time) shows the text. */
    static void waitFor(Activity a, int id, String text) {
        waitUntil(() -> texts(a.findViewById(id)).contains(text));
    }

    /** Taps the row of the list that shows text. */
    static void tapRow(View list, String text) {
        RecyclerView rv = (RecyclerView) list;
        // Only rows attached to the RecyclerView are searched; a row scrolled out of view is not
        // found.
        for (int i = 0; i < rv.getChildCount(); i++) {
            // This is a substring match, so the first row that contains text wins, e.g. "TA的专业"
            // also matches "TA的专业&老师".
            if (texts(rv.getChildAt(i)).contains(text)) {
                rv.getChildAt(i).performClick();
                return;
            }
        }
        throw new AssertionError("no row " + text + " in " + texts(rv));
    }

    /** The next screen of the app that was started (other intents, e.g. permission requests, skipped). */
    static Intent started() {
        // A one-element array lets the lambda hand back its result.
        Intent[] got = new Intent[1];
        waitUntil(() -> {
            Intent i = nextStarted();
            // Intents without a component are consumed and dropped while waiting.
            if (i != null && i.getComponent() != null) got[0] = i;
            return got[0] != null;
        });
        return got[0];
    }

    /** Opens the next started screen, which must be of the given type. */
    static <T extends Activity> T openStarted(Class<T> type) {
        Intent i = started();
        assertEquals(type.getName(), i.getComponent().getClassName());
        return open(type, i);
    }

    /** No screen of the app was started. */
    static void noneStarted() {
        // Drains every started intent; implicit ones are allowed to pass.
        for (Intent i; (i = nextStarted()) != null; ) {
            if (i.getComponent() != null) throw new AssertionError("started " + i);
        }
    }

    /** The first fragment of the type among the activity's fragments and their children. */
    static <T extends Fragment> T fragment(FragmentActivity a, Class<T> type) {
        // Only the activity's fragments and their direct children are searched, not deeper levels.
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
            for (Fragment c : f.getChildFragmentManager().getFragments()) if (type.isInstance(c)) return type.cast(c);
        }
        throw new AssertionError("no " + type.getSimpleName());
    }
}
