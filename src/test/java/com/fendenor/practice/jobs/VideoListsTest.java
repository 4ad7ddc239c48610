/*
 * Drives the app's video screens under Robolectric. Users and videos are first set up on the
 * server through the VideoTestCase post helpers, then the tests open activities, click views and
 * wait for RecyclerView rows to show the expected titles. library() and search() are chained
 * helpers: library() selects the third tab and waits for a filled grid, and search() runs
 * SearchAct and hands its result back to MainActivity. Each test ends by checking the class and
 * extras of the intents that row clicks start.
 */
package com.fendenor.practice.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import com.fendenor.practice.R;
import com.fendenor.practice.ui.activity.LikeAct;
import com.fendenor.practice.ui.activity.MainActivity;
import com.fendenor.practice.ui.activity.MyVideoActivity;
import com.fendenor.practice.ui.activity.PublicDetailsAct;
import com.fendenor.practice.ui.activity.SearchAct;
import com.fendenor.practice.ui.activity.TeExhibitionAct;
import com.fendenor.practice.ui.activity.VideoPlayerAct;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.Collections;

/** Search and the video library (SearchAct, VideoWarehouseFrag); the video lists. */
public class VideoListsTest extends VideoTestCase {

    /** MainActivity on its library tab (the one without a title). */
    static MainActivity library() {
        MainActivity main = open(MainActivity.class);
        // The tab strip's first child holds the tab views, so child 2 is the third tab.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) main.findViewById(R.id.tab_layout)).getChildAt(0);
        tabs.getChildAt(2).performClick();
        // Blocks until the grid exists, has an adapter and at least one row, so callers can read
        // rows at once.
        waitUntil(() -> {
            RecyclerView grid = main.findViewById(R.id.recycler_view_content);
            return grid != null && grid.getAdapter() != null && grid.getAdapter().getItemCount() > 0;
        });
        return main;
    }

    /** Searches the word in SearchAct, started from the library, and hands its answer back. */
    static SearchAct search(MainActivity main, String word) {
        click(main, R.id.iv_search);
        // The intent captured here is used twice: to open SearchAct and to match the result
        // delivered back to MainActivity.
        Intent request = shadowOf(main).getNextStartedActivityForResult().intent;
        SearchAct search = open(SearchAct.class, request);
        type(search, R.id.et_text, word);
        click(search, R.id.tv_search);
        // Delivers SearchAct's result code and intent to MainActivity as if SearchAct had
        // finished, which is how the query reaches the library grid.
        shadowOf(main).receiveResult(request, shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
        return search;
    }

    static void waitForTitles(RecyclerView grid, String... titles) {
        // Polls until the tv_content texts equal titles in order and in count; a row not laid out
        // reads as null, so it never matches.
        waitUntil(() -> texts(grid, R.id.tv_content).equals(Arrays.asList(titles)));
    }

    @Test
    public void librarySearchesSortsAndFilters() {
        // Filled in release order: v[0] is 小星星, v[1] is 欢乐颂 and v[2] is 卡农.
        String[] v = new String[3];
        Session teacher = teacherWithVideos(v, "小星星", "欢乐颂", "卡农");
        // Released with major_id 21, while teacherWithVideos uses 11, so the filter below keeps
        // only this one.
        String violin = release(teacher, "video_name", "小提琴曲", "major_id", "21");
        Session student = signUp("4");
        // One like on 小星星 and one view of 欢乐颂 give the praise and number sorts something to order
        // by.
        post("index/video/like_video", "token", student.token, "uid", student.uid, "video_id", v[0]);
        post("index/index/video_content", "token", student.token, "uid", student.uid, "video_id", v[1]);
        MainActivity main = library();
        RecyclerView grid = main.findViewById(R.id.recycler_view_content);

        search(main, "王老师" + teacher.uid);
        // Newest first: 小提琴曲 was released last and 小星星 first.
        waitForTitles(grid, "小提琴曲", "卡农", "欢乐颂", "小星星");
        // Each sort asks twice (its own request and the refresh it starts): both answers land before the next sort.
        settle();
        click(main, R.id.rb_number);
        // 欢乐颂, the only viewed video, moves to the front; the others keep their newest-first
        // order.
        waitForTitles(grid, "欢乐颂", "小提琴曲", "卡农", "小星星");
        settle();
        click(main, R.id.rb_praise);
        // 小星星, the only liked video, moves to the front; the rest stay newest first.
        waitForTitles(grid, "小星星", "小提琴曲", "卡农", "欢乐颂");

        click(main, R.id.rb_screen);
        // The filter opens as a dialog, so its window's decor view is the root for finding its
        // views.
        View filter = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        row(filter.findViewById(R.id.recycler_view_type), 1).performClick(); // 小提琴
        filter.findViewById(R.id.tv_ensure).performClick();
        waitForTitles(grid, "小提琴曲");
        row(grid, 0).performClick();
        Intent details = nextStarted();
        assertEquals(PublicDetailsAct.class.getName(), details.getComponent().getClassName());
        // The details screen gets the video id under the "id" extra.
        assertEquals(violin, details.getStringExtra("id"));
        // Shown again, the library drops the search, filter and sort and lists everything anew.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) main.findViewById(R.id.tab_layout)).getChildAt(0);
        tabs.getChildAt(0).performClick();
        tabs.getChildAt(2).performClick();
        // More than one row shows the single-result filter no longer applies.
        waitUntil(() -> texts(grid, R.id.tv_content).size() > 1);
        assertTrue(((RadioButton) main.findViewById(R.id.rb_new)).isChecked());

        // The search is kept, the server's hot words are offered, and the history can be cleared.
        SearchAct again = open(SearchAct.class, new Intent(main, SearchAct.class));
        RecyclerView history = again.findViewById(R.id.recycler_view);
        // History holds exactly the one query searched above.
        assertEquals(Collections.singletonList("王老师" + teacher.uid), texts(history, R.id.tv_record));
        ViewGroup labels = again.findViewById(R.id.labels);
        waitUntil(() -> labels.getChildCount() > 0);
        TextView hot = (TextView) labels.getChildAt(0);
        hot.performClick();
        // Clicking a hot word copies its text into et_text.
        assertEquals(hot.getText().toString(), text(again, R.id.et_text));
        click(again, R.id.tv_clear);
        assertEquals(0, history.getAdapter().getItemCount());
        // Clearing empties the list and also hides the clear button.
        assertEquals(View.GONE, again.findViewById(R.id.tv_clear).getVisibility());
    }

    @Test
    public void blankSearchIsNotKept() {
        teacherWithVideos(new String[1], "练习曲");
        signUp("4");
        MainActivity main = library();
        // A query of only spaces comes back as an empty "search" extra, and nothing is stored in
        // history.
        SearchAct search = search(main, "   ");
        assertEquals("", shadowOf(search).getResultIntent().getStringExtra("search"));
        SearchAct again = open(SearchAct.class, new Intent(main, SearchAct.class));
        assertEquals(0, ((RecyclerView) again.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
    }

    @Test
    public void myVideosOfThreeKindsOpenAndDelete() {
        String[] v = new String[3];
        Session teacher = teacherWithVideos(v, "一号", "二号", "三号");
        // Type 3 with look_uid lists the teacher's videos, newest first; clicking video_edit shows
        // a delete icon on each row.
        MyVideoActivity classes = open(MyVideoActivity.class, intent(MyVideoActivity.class, "type", 3, "look_uid", teacher.uid));
        RecyclerView grid = classes.findViewById(R.id.major_recycler);
        waitForTitles(grid, "三号", "二号", "一号");
        click(classes, R.id.video_edit);
        row(grid, 1).findViewById(R.id.iv_delete).performClick();
        // Confirming the dialog deletes 二号, the row at position 1.
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确认").performClick();
        waitForTitles(grid, "三号", "一号");
        // The server now refuses a view of the deleted video; refusal throws if the call succeeds.
        refusal("index/index/video_content", "video_id", v[1]);
        // After video_edit is clicked again, a row click opens the player; row 1 is now 一号, v[0].
        click(classes, R.id.video_edit);
        row(grid, 1).performClick();
        Intent play = nextStarted();
        assertEquals(VideoPlayerAct.class.getName(), play.getComponent().getClassName());
        assertEquals(v[0], play.getStringExtra("vid"));

        // Type 2 without look_uid lists the same two remaining videos, and a row click plays the
        // top one, 三号.
        MyVideoActivity mine = open(MyVideoActivity.class, intent(MyVideoActivity.class, "type", 2));
        RecyclerView own = mine.findViewById(R.id.major_recycler);
        waitForTitles(own, "三号", "一号");
        row(own, 0).performClick();
        assertEquals(v[2], nextStarted().getStringExtra("vid"));

        Session child = signUp("4");
        Session parent = signUp("3");
        // The parent names the child through other_uid, and the child accepts through
        // son_handle_request, which links the two accounts.
        post("index/user/perfect_information", "token", parent.token, "uid", parent.uid, "other_uid", child.uid);
        accept(child, "index/user/son_handle_request");
        buy(parent, "1");
        // video_uid releases the video for the child, not for the parent who posts it.
        String song = release(parent, "video_uid", child.uid, "video_name", "孩子的曲子", "major_id", "21");
        // Type 1 with the parent's look_uid lists the child's videos, and a row click opens
        // PublicDetailsAct rather than the player.
        MyVideoActivity children = open(MyVideoActivity.class, intent(MyVideoActivity.class, "type", 1, "look_uid", parent.uid));
        RecyclerView theirs = children.findViewById(R.id.major_recycler);
        waitForTitles(theirs, "孩子的曲子");
        row(theirs, 0).performClick();
        Intent details = nextStarted();
        assertEquals(PublicDetailsAct.class.getName(), details.getComponent().getClassName());
        assertEquals(song, details.getStringExtra("id"));
    }

    @Test
    public void exhibitionHistoryAndLikes() {
        String[] v = new String[2];
        Session teacher = teacherWithVideos(v, "夜曲", "圆舞曲");
        TeExhibitionAct shown = open(TeExhibitionAct.class, intent(TeExhibitionAct.class, "index", 0));
        RecyclerView list = shown.findViewById(R.id.recycler_view);
        waitUntil(() -> list.getAdapter().getItemCount() == 2);
        // Row 1 of the newest-first list is the older 夜曲, v[0]; the player is given index 5, not
        // the list's index 0.
        row(list, 1).performClick();
        Intent play = nextStarted();
        assertEquals(v[0], play.getStringExtra("vid"));
        assertEquals(5, play.getIntExtra("index", 0));

        Session student = signUp("4");
        post("index/index/video_content", "token", student.token, "uid", student.uid, "video_id", v[0]);
        post("index/video/like_video", "token", student.token, "uid", student.uid, "video_id", v[1]);
        // Index 2 lists the videos the student viewed and index 3 those they liked, one of each
        // here.
        TeExhibitionAct history = open(TeExhibitionAct.class, intent(TeExhibitionAct.class, "index", 2));
        RecyclerView seen = history.findViewById(R.id.recycler_view);
        waitUntil(() -> seen.getAdapter().getItemCount() == 1);
        row(seen, 0).performClick();
        assertEquals(v[0], nextStarted().getStringExtra("vid"));
        TeExhibitionAct likes = open(TeExhibitionAct.class, intent(TeExhibitionAct.class, "index", 3));
        RecyclerView liked = likes.findViewById(R.id.recycler_view);
        waitUntil(() -> liked.getAdapter().getItemCount() == 1);
        row(liked, 0).performClick();
        assertEquals(v[1], nextStarted().getStringExtra("vid"));

        // Given another user's look_uid, LikeAct is titled TA的喜欢 and passes that look_uid on to
        // the activity a row click starts.
        LikeAct theirLikes = open(LikeAct.class, intent(LikeAct.class, "look_uid", student.uid));
        RecyclerView rows = theirLikes.findViewById(R.id.rv_list);
        waitForTitles(rows, "圆舞曲");
        assertEquals("TA的喜欢", ((TextView) theirLikes.findViewById(R.id.title).findViewById(R.id.tv_title)).getText().toString());
        row(rows, 0).performClick();
        Intent own = nextStarted();
        assertEquals(v[1], own.getStringExtra("vid"));
        assertEquals(student.uid, own.getStringExtra("look_uid"));
    }
}
