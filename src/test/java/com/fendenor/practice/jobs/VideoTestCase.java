package com.fendenor.practice.jobs;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fendenor.practice.AppTestCase;
import com.fendenor.practice.utils.SPUtils;
import com.google.gson.JsonArray;

import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/** Set-up shared by the video tests (feed, lists, recording and publishing): users and videos on the server, lists and views read by text. */
abstract class VideoTestCase extends AppTestCase {

    /** A teacher of project 11 (钢琴 考级) named 王老师<uid>, who released public videos; their ids go into ids. */
    static Session teacherWithVideos(String[] ids, String... names) {
        // ids must hold at least names.length slots; each video is released with major_id 11, the
        // teacher's project.
        Session t = signUp("2");
        post("index/user/perfect_information", "token", t.token, "uid", t.uid, "name", "王老师" + t.uid, "major_id", "11");
        for (int i = 0; i < names.length; i++) {
            ids[i] = release(t, "video_name", names[i], "major_id", "11");
        }
        return t;
    }

    /** Releases a video as the user, with the given fields; returns its id. */
    static String release(Session s, String... kv) {
        String[] all = new String[kv.length + 6];
        // The first six entries are the fixed fields. The URL is unique per call because it
        // includes the uid and System.nanoTime().
        System.arraycopy(new String[]{"token", s.token, "uid", s.uid, "video_url",
                "http://oss.appserver.example/v/" + s.uid + "_" + System.nanoTime() + ".mp4"}, 0, all, 0, 6);
        System.arraycopy(kv, 0, all, 6, kv.length);
        return post("index/video/release_video", all).get("video_id").getAsString();
    }

    /** A student who asked to learn project 11 with the teacher, and was accepted. */
    static Session studentOf(Session teacher) {
        Session s = signUp("4");
        post("index/user/perfect_information", "token", s.token, "uid", s.uid, "other_uid", teacher.uid, "major_id", "11");
        // This runs after the student's request is sent, because accept takes the newest entry in
        // the teacher's list.
        accept(teacher, "index/user/teacher_handle_request");
        return s;
    }

    /** The user accepts the newest request sent to him. */
    static void accept(Session to, String path) {
        // The list must not be empty; element 0 is taken as the newest request.
        JsonArray requests = postData("index/user/news_list", "token", to.token, "uid", to.uid).getAsJsonArray();
        post(path, "token", to.token, "uid", to.uid, "state", "1",
                "nexus_id", requests.get(0).getAsJsonObject().get("nexus_id").getAsString());
    }

    /** Orders a catalogue item (1 one trial card, 3 a month of VIP) and has the payment provider report it paid. */
    static void buy(Session s, String pid) {
        server().paid(post("index/member/confirm_order", "token", s.token, "uid", s.uid, "pid", pid)
                .get("order_num").getAsString());
    }

    /** Makes the user the signed-in one again, as LoginAct stores it. */
    static void signInAs(Session s, String role) {
        SPUtils.setLoginState(true);
        SPUtils.addTokenUid(s.phone, s.token, s.uid);
        SPUtils.addIdentify(role);
    }

    /** The answer (code, msg, data) of a call the server refuses. */
    static String refusal(String path, String... kv) {
        try {
            postData(path, kv);
        } catch (AssertionError e) {
            return e.getMessage();
        }
        // This is thrown after the try, so the catch above cannot turn it into a returned message.
        throw new AssertionError(path + " was not refused");
    }

    /** The bytes at a URL, read through the proxy (so from the stand-in storage). */
    static byte[] fetch(String url) throws java.io.IOException {
        try (InputStream in = new URL(url).openStream()) {
            return in.readAllBytes();
        }
    }

    static Intent intent(Class<?> type, Object... kv) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), type);
        // kv alternates String keys and values. An odd length, or a value other than an Integer, a
        // String or null, throws.
        for (int k = 0; k < kv.length; k += 2) {
            // The value is unboxed so the extra is stored as an int and is read back with
            // getIntExtra.
            if (kv[k + 1] instanceof Integer) i.putExtra((String) kv[k], (int) (Integer) kv[k + 1]);
            else i.putExtra((String) kv[k], (String) kv[k + 1]);
        }
        return i;
    }

    /** The row at a position of a list, laid out. */
    static View row(RecyclerView list, int position) {
        // Pending main-thread work such as layout runs first. A position that is still not laid
        // out gives null.
        shadowOf(Looper.getMainLooper()).idle();
        return list.getLayoutManager().findViewByPosition(position);
    }

    /** The text of one view in each row of a list (null for a row not laid out, or one without it, such as the empty state). */
    static List<String> texts(RecyclerView list, int id) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = row(list, i);
            TextView text = row == null ? null : row.findViewById(id);
            out.add(text == null ? null : text.getText().toString());
        }
        return out;
    }

    /** The first visible view under root showing exactly this text, or null. */
    static TextView find(View root, String text) {
        // An invisible or gone view hides its whole subtree from the search.
        if (root.getVisibility() != View.VISIBLE) return null;
        // The search is depth-first in child order, and only an exact match of the whole text
        // counts.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return (TextView) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView t = find(((ViewGroup) root).getChildAt(i), text);
                if (t != null) return t;
            }
        }
        return null;
    }
}
