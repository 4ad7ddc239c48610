/*
 * Covers teachers reviewing homework videos and students' PKs, building every fixture on the test
 * server first. signUp makes accounts, parentOf links a parent to a student, video publishes a
 * student's video through that parent, and startPk opens a PK of a chosen length. Each signUp
 * leaves its own session in SPUtils, so use switches the stored session to the acting user before
 * a screen opens. Screens are driven by press, which idles the main looper before and after a
 * click, and read through datas and row. Results are checked on screen and again by posting to the
 * server.
 */
package com.fendenor.practice.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.fendenor.practice.AppTestCase;
import com.fendenor.practice.R;
import com.fendenor.practice.adapter.BaseRecycleViewAdapter;
import com.fendenor.practice.base.BaseFragmentAdapter;
import com.fendenor.practice.http.UrlConstants;
import com.fendenor.practice.model.bean.PkListBean;
import com.fendenor.practice.model.bean.VideoWorkBean;
import com.fendenor.practice.ui.activity.CompetitionDetailAct;
import com.fendenor.practice.ui.activity.MainActivity;
import com.fendenor.practice.ui.activity.PKDetailsAct;
import com.fendenor.practice.ui.activity.PKListAct;
import com.fendenor.practice.ui.activity.PKPrepareAct;
import com.fendenor.practice.ui.activity.PKThemeAct;
import com.fendenor.practice.ui.activity.PublicDetailsAct;
import com.fendenor.practice.ui.activity.SelectVideoAct;
import com.fendenor.practice.ui.activity.SingleVideoPlayAct;
import com.fendenor.practice.ui.activity.TeHomeWorkAct;
import com.fendenor.practice.ui.activity.TeacherDetailsAct;
import com.fendenor.practice.ui.activity.VideoWorkAct;
import com.fendenor.practice.ui.fragment.NewMainFrag;
import com.fendenor.practice.ui.fragment.PKThemeFrag;
import com.fendenor.practice.utils.SPUtils;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.net.ServerSocket;
import java.net.URL;
import java.util.List;

/** Homework review, the PK lists, a PK's detail, starting a PK, competition news. */
public class PkHomeworkTest extends AppTestCase {

    /** The teacher's homework tabs and player, then the review list, reviewing one (like, recommend, comment). */
    @Test
    public void teacherReviewsHomework() {
        // A teacher and a student, whose parent then hands in two videos to that teacher, the
        // first older than the second.
        Session teacher = signUp("2"), student = signUp("4");
        Session parent = parentOf(student);
        String older = video(parent, student, teacher, "小星星");
        String newer = video(parent, student, teacher, "欢乐颂");
        // Each signUp above stored its own session, so the app is switched to the teacher before
        // the homework screen opens.
        use(teacher, "2");
        TeHomeWorkAct home = open(TeHomeWorkAct.class);
        // The first page of the homework pager is the unread tab; its fragment's view holds the
        // list.
        Fragment unreadTab = ((BaseFragmentAdapter) ((ViewPager) home.findViewById(R.id.viewPager)).getAdapter()).getItem(0);
        RecyclerView unread = unreadTab.getView().findViewById(R.id.recycler_view);
        waitUntil(() -> unread.getAdapter().getItemCount() == 2);
        // Row 0 is the newer video, so the unread list puts newest first and the player gets that
        // video's id as vid.
        row(unread, 0).performClick();
        Intent play = nextStarted();
        assertEquals(newer, play.getStringExtra("vid"));
        SingleVideoPlayAct player = open(SingleVideoPlayAct.class, play);
        RecyclerView feed = player.findViewById(R.id.rl_list);
        waitUntil(() -> feed.getAdapter().getItemCount() > 0);
        assertEquals("欢乐颂", ((TextView) row(feed, 0).findViewById(R.id.tv_title)).getText().toString());

        press(home, R.id.title_right);
        VideoWorkAct work = open(VideoWorkAct.class, nextStarted());
        RecyclerView tasks = work.findViewById(R.id.work_recycler);
        waitUntil(() -> datas(tasks).size() == 2);
        // Row 1 is the older video; its review screen is filled in and sent below.
        row(tasks, 1).performClick();
        Intent review = nextStarted();
        TeacherDetailsAct details = open(TeacherDetailsAct.class, review);
        waitUntil(() -> text(details, R.id.tv_content).equals("小星星"));
        assertEquals("钢琴>考级", text(details, R.id.tv_type));
        // Like, recommend and comment are all taken by the review screen, and tv_read sends them
        // and closes it.
        press(details, R.id.rb_like);
        waitUntil(() -> text(details, R.id.rb_like).equals("1"));
        press(details, R.id.iv_recommend);
        type(details, R.id.et_content, "节奏很稳，注意左手");
        press(details, R.id.tv_read);
        waitUntil(details::isFinishing);
        // Hands the review screen's result code back, which makes the work screen reload and drop
        // the reviewed video from its list.
        shadowOf(work).receiveResult(review, shadowOf(details).getResultCode(), null);
        waitUntil(() -> datas(tasks).size() == 1);
        // work_rl_yes switches to the reviewed list, where the reviewed video now is the only
        // entry.
        press(work, R.id.work_rl_yes);
        waitUntil(() -> datas(tasks).size() == 1 && "小星星".equals(((VideoWorkBean) datas(tasks).get(0)).video_name));

        // Reads the video as the student sees it, to prove the like, the recommendation and the
        // comment all reached the server.
        JsonObject seen = postData("index/index/video_content", "token", student.token, "uid", student.uid, "video_id", older).getAsJsonObject();
        assertEquals(1, seen.get("is_recommend").getAsInt());
        assertEquals(1, seen.get("like").getAsInt());
        assertEquals("节奏很稳，注意左手", seen.getAsJsonObject("teacher_comment").get("comment").getAsString());
    }

    /** A reviewed homework opens view-only; its recommendation is sent at once, without closing the screen. */
    @Test
    public void reviewedHomeworkIsViewOnlyAndItsRecommendationIsSentAtOnce() {
        Session teacher = signUp("2"), student = signUp("4");
        String v = video(parentOf(student), student, teacher, "卡农");
        // The review is made straight on the server, recommended, so the screen opens an already
        // reviewed video.
        post("index/video/comment_tast", "token", teacher.token, "uid", teacher.uid, "video_id", v, "comment", "很好", "is_recommend", "1");
        use(teacher, "2");
        VideoWorkAct work = open(VideoWorkAct.class);
        // Lets the first list load before switching tabs, so that answer cannot land after the
        // reviewed list.
        settle();
        press(work, R.id.work_rl_yes);
        RecyclerView tasks = work.findViewById(R.id.work_recycler);
        waitUntil(() -> datas(tasks).size() == 1);
        row(tasks, 0).performClick();
        Intent view = nextStarted();
        // Type 0 is the mode in which the review screen is view-only.
        assertEquals(0, view.getIntExtra("type", -1));
        TeacherDetailsAct details = open(TeacherDetailsAct.class, view);
        waitUntil(() -> text(details, R.id.et_content).equals("很好"));
        assertEquals(View.INVISIBLE, details.findViewById(R.id.tv_read).getVisibility());
        assertFalse(details.findViewById(R.id.et_content).isFocusable());
        // In view-only mode the recommend tap is sent by itself and the screen stays open.
        press(details, R.id.iv_recommend);
        waitUntil(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(details.isFinishing());
        // is_recommend is now 0: the tap turned off the recommendation the server already held.
        assertEquals(0, postData("index/index/video_content", "video_id", v).getAsJsonObject().get("is_recommend").getAsInt());
    }

    /** The PK list from the PK theme screen: running and ended tabs, hot and time order, the next page. */
    @Test
    public void pkListsShowRunningAndEndedPksSortedAndPaged() {
        Session a = signUp("4"), b = signUp("4");
        Session pa = parentOf(a), pb = parentOf(b);
        // Student a has two videos and student b four, each published through their own parent.
        String a1 = video(pa, a, null, "A一"), a2 = video(pa, a, null, "A二");
        String[] bs = new String[4];
        for (int i = 0; i < 4; i++) {
            bs[i] = video(pb, b, null, "B" + i);
        }
        // Four running PKs of a1 against each of b's videos, all a day long; three new users then
        // vote for b's side of the first, making it the hottest.
        String hot = startPk(a, a1, bs[0], 24 * 3600_000L);
        for (int i = 1; i < 4; i++) {
            startPk(a, a1, bs[i], 24 * 3600_000L);
        }
        for (int i = 0; i < 3; i++) {
            Session fan = signUp("4");
            post("index/video/pk_like", "token", fan.token, "uid", fan.uid, "pk_id", hot, "like_uid", b.uid);
        }
        // A one-millisecond PK, already over when the lists load, so the ended tab has an entry.
        String ended = startPk(a, a2, bs[0], 1);
        // Leaves a new user as the app's session, one who voted in none of these PKs.
        signUp("4");

        PKThemeAct theme = open(PKThemeAct.class);
        press(theme, R.id.tv_pk_list);
        PKListAct list = open(PKListAct.class, nextStarted());
        ViewPager pager = list.findViewById(R.id.tab_viewpager);
        // Waits for both pager pages to exist and for the ended page to have data.
        waitUntil(() -> pager.getChildCount() == 2 && !datas(page(pager, 1)).isEmpty());
        RecyclerView running = page(pager, 0);
        // Only three of the four running PKs come at first; the fourth arrives with the next page
        // below.
        assertEquals(3, datas(running).size());
        PkListBean first = (PkListBean) datas(running).get(0);
        assertEquals(hot, String.valueOf(first.getPk_id()));
        // The hot PK's left count shows the three votes given to b's side.
        assertEquals("3", ((TextView) row(running, 0).findViewById(R.id.pk_click_left)).getText().toString());
        assertTrue(datas(page(pager, 1)).stream().anyMatch(pk -> ended.equals(String.valueOf(((PkListBean) pk).getPk_id()))));

        // Time order puts the last-started PK first, so B3 leads and B2 follows.
        pager.getChildAt(0).findViewById(R.id.rb_time).performClick();
        waitUntil(() -> datas(running).size() == 3 && "B3".equals(((PkListBean) datas(running).get(0)).getPk_video_name()));
        assertEquals("B2", ((PkListBean) datas(running).get(1)).getPk_video_name());
        // Scrolling to the last row and laying it out puts the list at its bottom before the pull.
        running.scrollToPosition(2);
        row(running, 2);
        pullUp(pager.getChildAt(0).findViewById(R.id.refresh_layout));
        waitUntil(() -> datas(running).size() > 3);
        // The next page brings the fourth PK; under time order that is the first-started one,
        // against B0.
        assertEquals("B0", ((PkListBean) datas(running).get(3)).getPk_video_name());

        running.scrollToPosition(3);
        // Tapping the hot PK opens its detail with its id and the uid of b, the challenged side.
        row(running, 3).performClick();
        Intent detail = nextStarted();
        assertEquals(PKDetailsAct.class.getName(), detail.getComponent().getClassName());
        assertEquals(hot, detail.getStringExtra("pk_id"));
        assertEquals(b.uid, detail.getStringExtra("pk_uid"));
    }

    /** A PK's two sides, a vote and its voter, a second vote held back, sharing, the count-down and the winner. */
    @Test
    public void pkDetailTakesAVoteAndCountsDownToTheWinner() {
        Session a = signUp("4"), b = signUp("4");
        String va = video(parentOf(a), a, null, "A的卡农"), vb = video(parentOf(b), b, null, "B的小步舞曲");
        // A four-second PK, so the screen's countdown ends while the test watches.
        String pk = startPk(a, va, vb, 4000);
        // A new user takes the app's session, so votes below come from someone outside the PK.
        signUp("2");
        Intent in = new Intent(RuntimeEnvironment.getApplication(), PKDetailsAct.class)
                .putExtra("pk_id", pk).putExtra("pk_uid", b.uid).putExtra("uid", a.uid);
        PKDetailsAct details = open(PKDetailsAct.class, in);
        // Side one shows b's video and side two a's, with the covers that video gave each of them.
        waitUntil(() -> text(details, R.id.pk_one_title).equals("B的小步舞曲"));
        assertEquals("A的卡农", text(details, R.id.pk_two_title));
        assertEquals(cover("B的小步舞曲"), imageUrl(details, R.id.pk_one_img));
        assertEquals(cover("A的卡农"), imageUrl(details, R.id.pk_two_img));
        assertEquals("钢琴:考级", text(details, R.id.pk_one_major));
        // The new voter holds none of the three items, so each count reads zero.
        assertEquals("试炼卡×0\n点评卡×0\n会员×0", text(details, R.id.pk_prop));
        assertEquals(View.VISIBLE, details.findViewById(R.id.tv_time).getVisibility());

        // A vote for side one raises its count to 1 and adds the current user to the voter list.
        press(details, R.id.pk_click_lefe);
        RecyclerView voters = details.findViewById(R.id.recycler_view);
        waitUntil(() -> text(details, R.id.pk_click_lefe).equals("1") && datas(voters).size() == 1);
        assertEquals(SPUtils.getName(), ((TextView) row(voters, 0).findViewById(R.id.tv_name)).getText().toString());
        // A second vote, for the other side, only opens a dialog with a confirm view and leaves
        // that count at 0.
        press(details, R.id.pk_click);
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.pk_sure));
        assertEquals("0", text(details, R.id.pk_click));

        press(details, R.id.iv_share);
        // Item 1 of the share menu is the choice that reports success.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());

        // When the countdown ends, the end label shows and the timer is hidden.
        waitUntil(() -> text(details, R.id.tv_end).equals("本场比赛已结束"));
        assertEquals(View.GONE, details.findViewById(R.id.tv_time).getVisibility());
        // Polls until the server marks the PK with status "1", then reopens the screen from the
        // same intent.
        waitUntil(() -> "1".equals(postData("index/video/pk_content", "pk_id", pk).getAsJsonObject().get("status").getAsString()));
        PKDetailsAct after = open(PKDetailsAct.class, in);
        // The reopened screen shows side one as the winner and keeps the current user's vote
        // checked.
        waitUntil(() -> after.findViewById(R.id.iv_win_left).getVisibility() == View.VISIBLE);
        assertTrue(((RadioButton) after.findViewById(R.id.pk_click_lefe)).isChecked());
        assertTrue(after.findViewById(R.id.iv_win_right).getVisibility() != View.VISIBLE);
    }

    /** A PK that ends in more than a day counts down all its hours: 26 h 3 min shows as 26:02:59. */
    @Test
    public void aPkEndingInMoreThanADayCountsDownAllItsHours() {
        Session a = signUp("4"), b = signUp("4");
        String va = video(parentOf(a), a, null, "丙"), vb = video(parentOf(b), b, null, "丁");
        // (26 × 60 + 3) × 60 000 = 93 780 000 ms; a countdown that wrapped at 24 hours would show
        // 02: instead of 26:0.
        String pk = startPk(a, va, vb, (26 * 60 + 3) * 60_000L);
        PKDetailsAct details = open(PKDetailsAct.class, new Intent(RuntimeEnvironment.getApplication(), PKDetailsAct.class)
                .putExtra("pk_id", pk).putExtra("pk_uid", b.uid).putExtra("uid", a.uid));
        waitUntil(() -> text(details, R.id.pk_one_title).equals("丁"));
        assertTrue(text(details, R.id.tv_time), text(details, R.id.tv_time).startsWith("26:0"));
    }

    /** A vote that cannot reach the server, and a vote on an ended PK that the server refuses, are taken back on the screen. */
    @Test
    public void aVoteOnAnEndedPkIsRefusedAndTakenBack() throws Exception {
        Session a = signUp("4"), b = signUp("4");
        String va = video(parentOf(a), a, null, "甲"), vb = video(parentOf(b), b, null, "乙");
        // A one-millisecond PK is over before the screen opens, so both votes below target an
        // ended PK.
        String pk = startPk(a, va, vb, 1);
        signUp("4");
        PKDetailsAct details = open(PKDetailsAct.class, new Intent(RuntimeEnvironment.getApplication(), PKDetailsAct.class)
                .putExtra("pk_id", pk).putExtra("pk_uid", b.uid).putExtra("uid", a.uid));
        waitUntil(() -> text(details, R.id.tv_end).equals("本场比赛已结束"));
        RadioButton right = details.findViewById(R.id.pk_click);
        // Binds a free port and closes it at once, then points the proxy at it, so the vote
        // request meets a refused connection.
        String proxyPort = System.getProperty("http.proxyPort");
        try (ServerSocket closed = new ServerSocket(0)) {
            System.setProperty("http.proxyPort", String.valueOf(closed.getLocalPort()));
        }
        try {
            press(details, R.id.pk_click);
            waitUntil(() -> "网络连接失败，请检查网络".equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            // Restores the proxy port even if the wait fails; otherwise every later request in
            // this JVM would go to the closed port.
            System.setProperty("http.proxyPort", proxyPort);
        }
        // The failed vote is undone on screen, and the other side stays clickable.
        assertFalse(right.isChecked());
        assertTrue(details.findViewById(R.id.pk_click_lefe).isClickable());

        // This time the request reaches the server, which refuses it; the count must stay at 0.
        press(details, R.id.pk_click);
        waitUntil(() -> "本场PK已结束".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(right.isChecked());
        assertEquals("0", right.getText().toString());
        assertTrue(details.findViewById(R.id.pk_click_lefe).isClickable());
    }

    /** From a video's detail, choose one's own recommended video and start the PK (first without a choice). */
    @Test
    public void studentStartsAPkWithARecommendedVideo() {
        Session teacher = signUp("2"), a = signUp("4"), b = signUp("4");
        String va = video(parentOf(a), a, teacher, "A的练习曲");
        String vb = video(parentOf(b), b, null, "B的奏鸣曲");
        // The teacher recommends a's video; the chooser below is expected to list exactly this one
        // video.
        post("index/video/recommend_the_video", "token", teacher.token, "uid", teacher.uid, "video_id", va);
        // Makes a, a student, the app's user before the PK is prepared.
        use(a, "4");
        PKPrepareAct prepare = prepare(vb);
        assertEquals("B的奏鸣曲", text(prepare, R.id.pk_left_title));
        assertEquals("钢琴:考级", text(prepare, R.id.pk_left_major));
        press(prepare, R.id.pk_btn);
        // Starting the PK with no video chosen is refused on the device.
        assertEquals("请选择视频", ShadowToast.getTextOfLatestToast());

        press(prepare, R.id.pk_rl_right_null);
        // The choice screen is started for a result, so its intent comes from that queue and not
        // from nextStarted.
        Intent choose = shadowOf(prepare).getNextStartedActivityForResult().intent;
        SelectVideoAct select = open(SelectVideoAct.class, choose);
        RecyclerView mine = select.findViewById(R.id.select_recycler);
        waitUntil(() -> datas(mine).size() == 1);
        press(select, R.id.tv_select);
        // Selecting with no row tapped is refused; after a row is tapped, the screen finishes with
        // the choice.
        assertEquals("请选择一个视频", ShadowToast.getTextOfLatestToast());
        row(mine, 0).performClick();
        press(select, R.id.tv_select);
        assertTrue(select.isFinishing());
        // Hands the choice back to the prepare screen, which shows the chosen video's title.
        shadowOf(prepare).receiveResult(choose, shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());
        assertEquals("A的练习曲", text(prepare, R.id.pk_right_title));
        press(prepare, R.id.pk_btn);
        waitUntil(prepare::isFinishing);

        // Asks the server for the newest running PK, one per page in time order, and checks that
        // it pairs a's video against b's.
        JsonObject started = postData("index/video/pk_list", "status", "0", "sort", "time", "p", "1", "each", "1")
                .getAsJsonArray().get(0).getAsJsonObject();
        assertEquals(va, started.get("video_id").getAsString());
        assertEquals(vb, started.get("pk_video_id").getAsString());
    }

    /** The same two videos cannot meet in a second running PK: the server refuses and the screen stays. */
    @Test
    public void aSecondPkOfTheSameVideosIsRefused() {
        Session teacher = signUp("2"), a = signUp("4"), b = signUp("4");
        String va = video(parentOf(a), a, teacher, "A曲"), vb = video(parentOf(b), b, null, "B曲");
        post("index/video/recommend_the_video", "token", teacher.token, "uid", teacher.uid, "video_id", va);
        // b already runs a PK of the same two videos, started from the other side.
        startPk(b, vb, va, 24 * 3600_000L);
        use(a, "4");
        PKPrepareAct prepare = prepare(vb);
        press(prepare, R.id.pk_rl_right_null);
        // Skips the choice screen and delivers its answer directly: result code 291 with videoId
        // as an int and videoName.
        Intent chosen = new Intent().putExtra("videoId", Integer.parseInt(va)).putExtra("videoName", "A曲");
        shadowOf(prepare).receiveResult(shadowOf(prepare).getNextStartedActivityForResult().intent, 291, chosen);
        press(prepare, R.id.pk_btn);
        // The server refuses the pair, and the prepare screen stays open.
        waitUntil(() -> "这两个视频正在PK中".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(prepare.isFinishing());
    }

    /** The news list of the PK theme screen and the home tab's banner open their pages. */
    @Test
    public void competitionNewsOpenTheirPages() {
        signUp("4");
        PKThemeAct theme = open(PKThemeAct.class);
        RecyclerView news = theme.findViewById(R.id.competition_recycler);
        // The theme screen's news list holds the server's two news entries.
        waitUntil(() -> datas(news).size() == 2);
        row(news, 1).performClick();
        Intent page = nextStarted();
        assertEquals("http://api.appserver.example/h5/news_2.html", page.getStringExtra("detailUrl"));
        CompetitionDetailAct detail = open(CompetitionDetailAct.class, page);
        // The detail screen loads the very URL the news row passed it.
        assertEquals("http://api.appserver.example/h5/news_2.html",
                shadowOf((android.webkit.WebView) detail.findViewById(R.id.web_view)).getLastLoadedUrl());

        MainActivity main = open(MainActivity.class);
        PKThemeFrag[] frag = new PKThemeFrag[1];
        // The theme fragment is nested inside the home fragment and loads on its own, so the test
        // polls until it has a view and both news entries.
        waitUntil(() -> (frag[0] = competitions(main)) != null && frag[0].getView() != null
                && datas(frag[0].getView().findViewById(R.id.competition_recycler)).size() == 2);
        // Drains the intents the main screen started while loading, so the check below sees only
        // the banner tap's intent.
        while (nextStarted() != null) {
            // what the main screen started on its own
        }
        // The banner shows the first news entry's image and opens that entry's page.
        assertEquals("http://api.appserver.example/h5/news_1.jpg", imageUrl(frag[0].getView(), R.id.competition_img));
        frag[0].getView().findViewById(R.id.competition_img).performClick();
        assertEquals("http://api.appserver.example/h5/news_1.html", nextStarted().getStringExtra("detailUrl"));
    }

    // ---------------------------------------------------------------- screens

    private static PKPrepareAct prepare(String videoId) {
        // Opens the public detail of the video to be challenged; settle lets its data load before
        // the champion button is pressed.
        PublicDetailsAct video = open(PublicDetailsAct.class,
                new Intent(RuntimeEnvironment.getApplication(), PublicDetailsAct.class).putExtra("id", videoId));
        settle();
        press(video, R.id.iv_champion);
        // The champion button starts PKPrepareAct, opened here from the intent it started.
        return open(PKPrepareAct.class, nextStarted());
    }

    private static PKThemeFrag competitions(MainActivity main) {
        // Searches only the child fragments of NewMainFrag, one level deep, and gives null until
        // the theme fragment is attached.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof NewMainFrag) {
                for (Fragment c : f.getChildFragmentManager().getFragments()) {
                    if (c instanceof PKThemeFrag) return (PKThemeFrag) c;
                }
            }
        }
        return null;
    }

    private static RecyclerView page(ViewPager pager, int position) {
        // Takes the pager's child view at that index, so the index follows the children the pager
        // holds, not the adapter's pages.
        return pager.getChildAt(position).findViewById(R.id.recycler_view);
    }

    private static List<?> datas(View list) {
        // Reads the adapter's data list, which the tests compare sooner than laid-out rows; an
        // adapter of another type throws.
        return ((BaseRecycleViewAdapter) ((RecyclerView) list).getAdapter()).getDatas();
    }

    private static View row(RecyclerView list, int position) {
        // findViewByPosition finds only rows that are laid out, hence the idle first and the
        // assertion naming the position.
        shadowOf(Looper.getMainLooper()).idle();
        View row = list.getLayoutManager().findViewByPosition(position);
        assertNotNull("row " + position, row);
        return row;
    }

    /** A tap once the main looper is idle (ButterKnife drops a click that follows another in the same frame). */
    private static void press(Activity activity, int id) {
        // Idling again after the click runs the work it posts, so the caller sees its effects.
        shadowOf(Looper.getMainLooper()).idle();
        click(activity, id);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The URL Glide was asked to load into an image view. */
    private static Object imageUrl(Object root, int id) {
        // The root may be an activity or a view, so one helper serves both the detail screens and
        // the fragment banner.
        View view = root instanceof Activity ? ((Activity) root).findViewById(id) : ((View) root).findViewById(id);
        try {
            // A new target on the view reads the request Glide stored on it; its private model
            // field holds what was passed to load.
            Object request = new DrawableImageViewTarget((ImageView) view).getRequest();
            Field model = request.getClass().getDeclaredField("model");
            model.setAccessible(true);
            return model.get(request);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---------------------------------------------------------------- set-up through the server

    /** Makes the session the app's signed-in user. */
    private static void use(Session s, String role) {
        // Overwrites only the token, uid and identity; the login flag and name stay as the last
        // signUp left them.
        SPUtils.addTokenUid(s.phone, s.token, s.uid);
        SPUtils.addIdentify(role);
    }

    /** A parent whose request the student accepted. */
    private static Session parentOf(Session student) {
        Session parent = signUp("3");
        post("index/user/perfect_information", "token", parent.token, "uid", parent.uid, "identity", "3", "other_uid", student.uid);
        // Takes the first entry of the student's news list as the parent's request and accepts it
        // with state "1".
        String nexus = postData("index/user/news_list", "token", student.token, "uid", student.uid)
                .getAsJsonArray().get(0).getAsJsonObject().get("nexus_id").getAsString();
        post("index/user/son_handle_request", "token", student.token, "uid", student.uid, "nexus_id", nexus, "state", "1");
        return parent;
    }

    private static String cover(String name) {
        // Built from the name's hash code, so the same name gives the same URL and a test can work
        // out which cover a screen should load.
        return "http://media.example/" + name.hashCode() + ".jpg";
    }

    /** A public video (piano grading) of the student, uploaded by the parent with a card he buys, handed in to the teacher if any; its id. */
    private static String video(Session parent, Session student, Session teacher, String name) {
        // Buys a card for the parent before each video.
        VideoTestCase.buy(parent, "1");
        // An empty teacher_uid publishes a video handed in to nobody.
        return post("index/video/release_video", "token", parent.token, "uid", parent.uid, "video_uid", student.uid,
                "path", "http://media.example/" + name.hashCode() + ".mp4", "cover", cover(name), "video_name", name,
                "teacher_uid", teacher == null ? "" : teacher.uid, "major_id", "11").get("video_id").getAsString();
    }

    /** A PK the session starts between its video and another, lasting the given time; its id. */
    private static String startPk(Session who, String mine, String theirs, long millis) {
        // The duration is set on the server only for this one request and restored to a day in
        // finally, so later PKs last a day even if the post fails.
        server().setPkDuration(millis);
        try {
            return post("index/video/hot_video_pk", "token", who.token, "uid", who.uid, "video_id", mine, "pk_video_id", theirs)
                    .get("pk_id").getAsString();
        } finally {
            server().setPkDuration(24 * 3600_000L);
        }
    }
}
