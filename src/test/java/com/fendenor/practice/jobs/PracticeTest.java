/*
 * Drives the practice screens under Robolectric against the server that post reaches. Each test
 * signs up teachers ("2") or students ("4") and seeds tracks, follows and practice time with post
 * calls. It then opens the activities and works them by clicks and editor actions. The screens
 * fill in asynchronously, so each step waits with waitUntil for the view state it expects. It
 * idles the main looper before reading list rows so their view holders are bound. The sign dialog
 * test needs no server and builds the dialog on a bare Activity.
 */
package com.fendenor.practice.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.fendenor.practice.AppTestCase;
import com.fendenor.practice.R;
import com.fendenor.practice.model.bean.DaySignBean;
import com.fendenor.practice.ui.activity.AccompanimentAct;
import com.fendenor.practice.ui.activity.MyPracticeAct;
import com.fendenor.practice.ui.activity.PracClockAct;
import com.fendenor.practice.ui.dialog.SignDialog;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/** Practice clock-in with accompaniment, the practice logs, the sign-in dialog. */
public class PracticeTest extends AppTestCase {

    /**
     * Clicks and then drains the main looper. Work the click handler posts, such as starting or
     * finishing an activity, has then run before the test looks.
     */
    private static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Releases a track with a made-up media path as the given teacher and hands back the name for
     * later assertions. Callers add the teacher's uid to the name, so a search for it matches only
     * this run's track.
     */
    private static String release(Session t, String name) {
        post("index/music/release_music", "token", t.token, "uid", t.uid, "path", "http://media.example/" + name + ".mp3", "name", name);
        return name;
    }

    /** Shows the pager's page and returns its list. */
    private static RecyclerView page(Activity act, int pagerId, int index) {
        // Idling after the switch lets the pager attach the page's fragment, so getView is not
        // null when the list is looked up.
        ViewPager pager = act.findViewById(pagerId);
        pager.setCurrentItem(index);
        shadowOf(Looper.getMainLooper()).idle();
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(index).getView().findViewById(R.id.recycler_view);
    }

    /**
     * findViewHolderForAdapterPosition gives null for a row that has not been laid out, which is
     * why callers idle the looper before this.
     */
    private static String rowText(RecyclerView rv, int position, int id) {
        return ((TextView) rv.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    /** Clock in, search and choose an accompaniment, practise, finish: the practice is reported. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // windows shown, so the practice chronometer ticks
    public void clockInWithChosenAccompaniment() {
        Session teacher = signUp("2");
        String wanted = release(teacher, "欢乐颂" + teacher.uid);
        release(teacher, "卡农" + teacher.uid);
        Session me = signUp("4");
        PracClockAct clock = open(PracClockAct.class);
        // "0秒" means no practice recorded today for the new student, so the clock-in answer has
        // arrived.
        waitUntil(() -> text(clock, R.id.tv_day_time).equals("0秒"));

        // The pick label starts AccompanimentAct; nextStarted hands its intent to open so the
        // picker runs as the app launched it.
        tap(clock.findViewById(R.id.tv_pick_banzou));
        AccompanimentAct pick = open(AccompanimentAct.class, nextStarted());
        RecyclerView rv = page(pick, R.id.mViewPager, 0);
        // At least two rows, because both tracks released above are listed and tracks from other
        // tests may add more.
        waitUntil(() -> rv.getAdapter().getItemCount() >= 2);
        EditText search = pick.findViewById(R.id.et_search);
        // Searching by the full uid-suffixed title narrows the list to exactly one row, the wanted
        // track.
        search.setText("欢乐颂" + teacher.uid);
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitUntil(() -> rv.getAdapter().getItemCount() == 1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(wanted, rowText(rv, 0, R.id.tv_title));
        // Choosing returns the track to the clock screen and closes the picker. The owner shows
        // under the default name "用户" plus uid that the register handler gives.
        tap(rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_choose));
        waitUntil(pick::isFinishing);
        waitUntil(() -> text(clock, R.id.tv_name_banzou).equals(wanted));
        assertEquals("用户" + teacher.uid, text(clock, R.id.tv_name_te));

        // Advances the looper clock by 75 seconds, so the chronometer, ticking because of NATIVE
        // graphics, reads 01:15.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(75));
        assertTrue(text(clock, R.id.tv_time_cur).startsWith("01:"));
        // Finishing reports about 75 seconds of practice, which today's journal shows as 1 minute
        // and some seconds, hence the "1分钟" prefix.
        tap(clock.findViewById(R.id.tv_finish));
        waitUntil(clock::isFinishing);
        JsonObject today = post("index/journal/today_journal", "token", me.token, "uid", me.uid);
        assertTrue(today.get("hours").getAsString().startsWith("1分钟"));
    }

    /** Finishing before a second has passed closes the screen and reports nothing. */
    @Test
    public void finishingAtOnceReportsNothing() {
        Session me = signUp("4");
        PracClockAct clock = open(PracClockAct.class);
        waitUntil(() -> !text(clock, R.id.tv_day_time).isEmpty());
        // Finishing at once closes the screen synchronously. settle then lets anything already
        // sent complete before checking that nothing was recorded.
        tap(clock.findViewById(R.id.tv_finish));
        assertTrue(clock.isFinishing());
        settle();
        // The assertion expects post to yield null, which the journal handler gives when no
        // practice time falls on today.
        assertNull(post("index/journal/today_journal", "token", me.token, "uid", me.uid));
    }

    /** An arrow clocks in with the track at that end of the list, which is then shown; back again. */
    @Test
    public void arrowsSwitchTrack() {
        Session teacher = signUp("2");
        // Three tracks, so the clock screen's track window has a distinct previous, current and
        // next entry.
        for (String n : new String[]{"一", "二", "三"}) release(teacher, "练习曲" + n + teacher.uid);
        Session me = signUp("4");
        // The search matches every title containing "练习曲", tracks of other teachers included. Only
        // titles ending in this teacher's uid are chosen, each once, since choosing again would
        // unchoose.
        for (com.google.gson.JsonElement e : post("index/music/search_music_list", "token", me.token, "uid", me.uid,
                "select", "练习曲").getAsJsonArray("data")) {
            String id = e.getAsJsonObject().get("music_id").getAsString();
            if (e.getAsJsonObject().get("title").getAsString().endsWith(teacher.uid)) {
                post("index/music/be_my_music", "token", me.token, "uid", me.uid, "music_id", id);
            }
        }
        PracClockAct clock = open(PracClockAct.class);
        // With chosen tracks the clock screen plays one of them; the first shown is kept to check
        // the way back.
        waitUntil(() -> text(clock, R.id.tv_name_banzou).endsWith(teacher.uid));
        String first = text(clock, R.id.tv_name_banzou);
        // The right arrow clocks in again and moves to another of the three tracks; the left arrow
        // must then lead back to the first.
        click(clock, R.id.iv_play_right);
        waitUntil(() -> !text(clock, R.id.tv_name_banzou).equals(first));
        assertTrue(text(clock, R.id.tv_name_banzou).matches("练习曲[一二三]" + teacher.uid));
        click(clock, R.id.iv_play_left);
        waitUntil(() -> text(clock, R.id.tv_name_banzou).equals(first));
    }

    /** The tabs list all, the followed teachers' and my chosen tracks; choosing a chosen one unchooses it. */
    @Test
    public void accompanimentTabsAndUnchoosing() {
        Session followed = signUp("2");
        String theirs = release(followed, "渔舟唱晚" + followed.uid);
        Session other = signUp("2");
        String chosen = release(other, "茉莉花" + other.uid);
        Session me = signUp("4");
        // Following this teacher is what puts his track, and only his, on the second tab.
        post("index/user/follow", "token", me.token, "uid", me.uid, "f_uid", followed.uid);
        // The uid-suffixed name is unique, so the first search hit is this teacher's track;
        // choosing it puts it on the third tab.
        String id = post("index/music/search_music_list", "token", me.token, "uid", me.uid, "select", chosen)
                .getAsJsonArray("data").get(0).getAsJsonObject().get("music_id").getAsString();
        post("index/music/be_my_music", "token", me.token, "uid", me.uid, "music_id", id);

        AccompanimentAct pick = open(AccompanimentAct.class);
        RecyclerView all = page(pick, R.id.mViewPager, 0);
        waitUntil(() -> all.getAdapter().getItemCount() >= 2);
        RecyclerView teachers = page(pick, R.id.mViewPager, 1);
        // Only the followed teacher's track passes the followed-teachers filter, so exactly one
        // row is expected.
        waitUntil(() -> teachers.getAdapter().getItemCount() == 1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(theirs, rowText(teachers, 0, R.id.tv_title));
        RecyclerView mine = page(pick, R.id.mViewPager, 2);
        waitUntil(() -> mine.getAdapter().getItemCount() == 1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(chosen, rowText(mine, 0, R.id.tv_title));
        // A chosen track's button reads "已选择"; tapping it unchooses rather than picking, so the
        // label returns to "选择".
        assertEquals("已选择", rowText(mine, 0, R.id.tv_choose));
        tap(mine.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_choose));
        waitUntil(() -> rowText(mine, 0, R.id.tv_choose).equals("选择"));
        // Unchoosing keeps the picker open and leaves no picked id. The server's chosen list
        // (search_type 3) is then empty.
        assertFalse(pick.isFinishing());
        assertEquals("", pick.music_id);
        assertEquals(0, post("index/music/search_tmusic_list", "token", me.token, "uid", me.uid, "search_type", "3")
                .getAsJsonArray("data").size());
    }

    /** Today's log, then the weekly and monthly logs, from the practice the server holds. */
    @Test
    public void practiceLogs() {
        Session me = signUp("4");
        // Seconds since the epoch, as starttime takes them. weekAgo is exactly seven days earlier,
        // so it falls in the previous Monday-first week.
        long now = System.currentTimeMillis() / 1000, weekAgo = now - 7 * 86400;
        // Two sessions today, 600 s and 1500 s, and one of 900 s a week ago.
        post("index/user/update_clockin_time", "token", me.token, "uid", me.uid, "longtime", "600", "starttime", "" + now);
        post("index/user/update_clockin_time", "token", me.token, "uid", me.uid, "longtime", "1500", "starttime", "" + now);
        post("index/user/update_clockin_time", "token", me.token, "uid", me.uid, "longtime", "900", "starttime", "" + weekAgo);
        MyPracticeAct act = open(MyPracticeAct.class);
        // The card becomes visible only once today's journal has data.
        waitUntil(() -> act.findViewById(R.id.card_content).getVisibility() == View.VISIBLE);
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(new Date()), text(act, R.id.tv_date));
        // Today 600 + 1500 = 2100 s = 35 min, longest 1500 s = 25 min. The total 2100 + 900 = 3000
        // s = 50 min spans 2 distinct days.
        assertEquals("我已坚持练习2天\n今日练习35分钟0秒,单次最长25分钟0秒\n共计练习50分钟0秒", text(act, R.id.tv_desc));

        RecyclerView weeks = page(act, R.id.view_pager, 1);
        // Two weeks have practice: the current one and the one a week ago. The list is newest
        // first.
        waitUntil(() -> weeks.getAdapter().getItemCount() == 2);
        shadowOf(Looper.getMainLooper()).idle();
        // The newest week is the second counted from the first practised week. It holds today
        // only: 1 day and 35 minutes.
        assertTrue(rowText(weeks, 0, R.id.tv_date).endsWith("坚持练习的第2周"));
        // The beaten percentage depends on how many users the server holds, so only its form is
        // checked.
        assertTrue(rowText(weeks, 0, R.id.tv_desc).matches("本周我已坚持练习1天\n本周共练习35分钟0秒\n超过\\d+%的小伙伴"));
        assertTrue(rowText(weeks, 1, R.id.tv_date).endsWith("坚持练习的第1周"));

        RecyclerView months = page(act, R.id.view_pager, 2);
        waitUntil(() -> months.getAdapter().getItemCount() > 0);
        shadowOf(Looper.getMainLooper()).idle();
        SimpleDateFormat month = new SimpleDateFormat("yyyy年M月");
        // Whether the week-old session falls in this month decides the expected monthly figures.
        boolean sameMonth = month.format(new Date(weekAgo * 1000)).equals(month.format(new Date()));
        assertEquals(month.format(new Date()), rowText(months, 0, R.id.tv_date));
        // Same month gives 2 days and 50 minutes. Otherwise this month has only today: 1 day and
        // 35 minutes.
        assertTrue(rowText(months, 0, R.id.tv_desc).startsWith(sameMonth ? "本月我已坚持练习2天\n本月共练习50分钟0秒"
                : "本月我已坚持练习1天\n本月共练习35分钟0秒"));
    }

    /** Without practice today the empty view shows instead of today's card. */
    @Test
    public void noPracticeShowsEmptyLog() {
        signUp("4");
        MyPracticeAct act = open(MyPracticeAct.class);
        // A new student with no practice gets the empty view; the card stays GONE.
        waitUntil(() -> act.findViewById(R.id.ll_empty).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, act.findViewById(R.id.card_content).getVisibility());
    }

    /**
     * SignDialog colours the signed days of the week. Nothing in the app shows it or asks the server for
     * sign-ins (index/sign/... exist only as constants), so only the dialog itself can be run.
     */
    @Test
    public void signDialogHighlightsSignedDays() {
        // A plain setup Activity is enough to host the dialog; no app screen is involved.
        Activity act = Robolectric.buildActivity(Activity.class).setup().get();
        SignDialog dialog = new SignDialog(act);
        List<DaySignBean> days = new ArrayList<>();
        for (int week : new int[]{1, 3, 7}) {
            // Each bean carries only a week day, 1, 3 and 7 here; the dialog colours the matching
            // labels.
            DaySignBean d = new DaySignBean();
            d.setWeek(week);
            days.add(d);
        }
        // The dialog is shown before setData so its views exist when the data colours them.
        dialog.showDialog();
        dialog.setData(days);
        shadowOf(Looper.getMainLooper()).idle();
        Dialog shown = ShadowDialog.getLatestDialog();
        int signed = ContextCompat.getColor(act, R.color.color_F04B88);
        // The labels are read in order tv1 to tv7, so the joined text lists signed days Monday
        // first.
        int[] ids = {R.id.tv1, R.id.tv2, R.id.tv3, R.id.tv4, R.id.tv5, R.id.tv6, R.id.tv7};
        StringBuilder marked = new StringBuilder();
        for (int i = 0; i < 7; i++) {
            TextView tv = shown.findViewById(ids[i]);
            if (tv.getCurrentTextColor() == signed) marked.append(tv.getText());
        }
        // Days 1, 3 and 7 come out as Monday, Wednesday and Sunday.
        assertEquals("周一周三周日", marked.toString());
    }
}
