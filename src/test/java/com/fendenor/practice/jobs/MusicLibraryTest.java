/*
 * Tests a teacher's accompaniment list against the test server. Tracks are seeded with direct
 * release_music posts, then UploadAccomAct is checked for its count label, deleting and paging.
 * PerfectMusicInfoAct is checked for uploading a new local file and for editing an existing track.
 * The server's own list, read through tracks, confirms every change. Taps go through tap, which
 * drains the main looper so work a click posts is in place before the next step.
 */
package com.fendenor.practice.jobs;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.fendenor.practice.AppTestCase;
import com.fendenor.practice.R;
import com.fendenor.practice.ui.activity.PerfectMusicInfoAct;
import com.fendenor.practice.ui.activity.UploadAccomAct;
import com.fendenor.practice.ui.view.CommonPopItemLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.leon.lfilepickerlibrary.ui.LFilePickerActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URI;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;

/** A teacher's accompaniment library. */
public class MusicLibraryTest extends AppTestCase {

    private static void tap(View view) {
        // Drains the main looper right after the click, so dialogs and list changes the click
        // posts exist before the caller looks.
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static JsonArray tracks(Session t) {
        // The track array sits under the key data of the returned object, so this throws if the
        // server answers with no object.
        return post("index/music/t_my_music_lists", "token", t.token, "uid", t.uid).getAsJsonArray("data");
    }

    /** Picks the first major's first project in the picker the row opens. */
    private static void pickMajor(PerfectMusicInfoAct act) {
        // Keeps the current dialog so the wait can tell when the picker, which loads
        // asynchronously, has replaced it.
        AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
        tap(act.findViewById(R.id.cpi_major));
        waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != before);
        tap(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE));
        assertEquals("考级", ((CommonPopItemLayout) act.findViewById(R.id.cpi_major)).getText());
    }

    private static View row(UploadAccomAct act, int position, int id) {
        // Idles first so the RecyclerView has laid out its rows; findViewHolderForAdapterPosition
        // gives null for a row not laid out, and the call then throws.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView rv = act.findViewById(R.id.recycler_view);
        return rv.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    /** The list and deleting, then a local file picked, uploaded to the storage and released. */
    @Test
    public void deleteThenUploadAndRelease() throws Exception {
        // Role "2" makes the new user a teacher, whose list this screen shows.
        Session t = signUp("2");
        for (String n : new String[]{"小星星", "欢乐颂"}) {
            post("index/music/release_music", "token", t.token, "uid", t.uid, "path", "http://media.example/" + n + ".mp3", "name", n);
        }
        UploadAccomAct list = open(UploadAccomAct.class);
        waitUntil(() -> text(list, R.id.tv_num_tip).equals("共有2首伴奏"));
        // Row 1 holds the first-posted track, since the list shows newer tracks first; after
        // deleting it, the server has only the second track.
        tap(row(list, 1, R.id.tv_del));
        RecyclerView rv = list.findViewById(R.id.recycler_view);
        waitUntil(() -> rv.getAdapter().getItemCount() == 1);
        assertEquals("欢乐颂", tracks(t).get(0).getAsJsonObject().get("name").getAsString());

        // Writes 2048 random bytes under external storage so the picker lists the file and the
        // stored copy can be compared byte for byte.
        File song = new File(Environment.getExternalStorageDirectory(), "春江花月夜.mp3");
        song.getParentFile().mkdirs();
        byte[] bytes = new byte[2048];
        new java.util.Random().nextBytes(bytes);
        try (FileOutputStream out = new FileOutputStream(song)) {
            out.write(bytes);
        }
        tap(list.findViewById(R.id.tv_choose));
        Intent pick = nextStarted();
        // The picker is its own activity, built from the intent the list started; its file list is
        // the first child of the content frame.
        LFilePickerActivity picker = Robolectric.buildActivity(LFilePickerActivity.class, pick).setup().get();
        ListView files = (ListView) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
        for (int i = 0; i < files.getAdapter().getCount(); i++) {
            if (song.getName().equals(files.getAdapter().getItem(i))) files.performItemClick(null, i, i);
        }
        // Hands the picker's result back to the list as if the picker had returned, and the list
        // then starts PerfectMusicInfoAct for that file.
        shadowOf(list).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        PerfectMusicInfoAct up = open(PerfectMusicInfoAct.class, nextStarted());
        // The track name shown is the file name without its extension.
        assertEquals("春江花月夜", text(up, R.id.tv_name_banzou));

        tap(up.findViewById(R.id.tv_upload));
        // Without a major the upload is refused on the device, so the toast is checked at once.
        assertEquals("请选择专业", ShadowToast.getTextOfLatestToast());
        pickMajor(up);
        tap(up.findViewById(R.id.tv_upload));
        waitUntil(() -> up.findViewById(R.id.ll_result).getVisibility() == View.VISIBLE);
        assertEquals("上传成功", text(up, R.id.tv_desc));
        // The result panel closes the screen after a delay; three seconds of looper time let it
        // finish and start the list again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(up.isFinishing());
        assertEquals(UploadAccomAct.class.getName(), nextStarted().getComponent().getClassName());
        JsonObject track = tracks(t).get(0).getAsJsonObject();
        assertEquals("春江花月夜", track.get("name").getAsString());
        // longsize is the file's length in bytes, the 2048 written above.
        assertEquals("2048", track.get("longsize").getAsString());
        // The storage path uses year and month folders, then the full date as one more folder,
        // then the file name.
        String day = new SimpleDateFormat("yyyy/MM/yyyyMMdd").format(new Date());
        String address = "https://practice-media.oss.appserver.example/lianle_App_banzou/" + day + "/春江花月夜.mp3";
        assertEquals(address, track.get("music_show_id").getAsString());
        // toASCIIString percent-encodes the Chinese file name so the stored object can be fetched
        // and compared with the bytes written.
        assertArrayEquals(bytes, VideoTestCase.fetch(new URI(address).toASCIIString()));
    }

    /** A pull up past the first 20 tracks loads the next page once. */
    @Test
    public void theListLoadsItsNextPage() {
        Session t = signUp("2");
        // Twenty-one tracks, one more than the first page of twenty holds.
        for (int i = 0; i < 21; i++) {
            post("index/music/release_music", "token", t.token, "uid", t.uid, "path", "http://media.example/" + i + ".mp3", "name", "曲" + i);
        }
        UploadAccomAct list = open(UploadAccomAct.class);
        waitUntil(() -> text(list, R.id.tv_num_tip).equals("共有20首伴奏"));
        RecyclerView rv = list.findViewById(R.id.recycler_view);
        // Scrolling to the last row and laying it out puts the list at its bottom, so the pull
        // below counts as loading more.
        rv.scrollToPosition(19);
        row(list, 19, R.id.tv_del);
        pullUp(list.findViewById(R.id.refresh_layout));
        waitUntil(() -> text(list, R.id.tv_num_tip).equals("共有21首伴奏"));
        assertEquals(21, rv.getAdapter().getItemCount());
    }

    /** Editing a track: its name and major are sent for that track, which keeps its file. */
    @Test
    public void editRenamesTrack() {
        Session t = signUp("2");
        post("index/music/release_music", "token", t.token, "uid", t.uid, "path", "http://media.example/yu.mp3", "name", "渔舟唱晚");
        UploadAccomAct list = open(UploadAccomAct.class);
        waitUntil(() -> text(list, R.id.tv_num_tip).equals("共有1首伴奏"));
        tap(row(list, 0, R.id.tv_edit));
        PerfectMusicInfoAct edit = open(PerfectMusicInfoAct.class, nextStarted());
        // The edit screen loads the track before showing its name, so the test waits for it.
        waitUntil(() -> text(edit, R.id.tv_name_banzou).equals("渔舟唱晚"));
        pickMajor(edit);
        ((CommonPopItemLayout) edit.findViewById(R.id.cpi_name)).setText("渔舟唱晚(古筝)");
        tap(edit.findViewById(R.id.tv_upload));
        waitUntil(() -> edit.findViewById(R.id.ll_result).getVisibility() == View.VISIBLE);
        assertEquals("上传成功", text(edit, R.id.tv_desc));
        JsonArray all = tracks(t);
        // Still one track, renamed, with its original path, so editing changed that track instead
        // of adding another.
        assertEquals(1, all.size());
        assertEquals("渔舟唱晚(古筝)", all.get(0).getAsJsonObject().get("name").getAsString());
        assertEquals("http://media.example/yu.mp3", all.get(0).getAsJsonObject().get("music_show_id").getAsString());
    }
}
