/*
 * Exercises the video feed and the video detail screen against the server, checking each action
 * both on screen and through the API. Feed pages are VideoPlayerFrag instances told apart by their
 * "index" argument, which page looks up. A fake microphone from ShadowAudioRecord feeds the
 * voice-comment recorder and is cleared after each test. The tests prepare accounts and videos
 * through the API, then act on the screens. Because the app's requests complete asynchronously,
 * most checks wait, either on the adapter's item count or on the server's view of the video from
 * details.
 */
package com.fendenor.practice.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.TextView;

import com.fendenor.practice.R;
import com.fendenor.practice.ui.activity.PKPrepareAct;
import com.fendenor.practice.ui.activity.PublicDetailsAct;
import com.fendenor.practice.ui.activity.SingleVideoPlayAct;
import com.fendenor.practice.ui.activity.VideoPlayerAct;
import com.fendenor.practice.ui.fragment.VideoPlayerFrag;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

/** The video feed (VideoPlayerAct, VideoPlayerFrag) and the video detail (PublicDetailsAct). */
public class VideoFeedTest extends VideoTestCase {

    /**
     * The audio source is static shadow state; clearing it keeps the fake microphone from feeding
     * later tests.
     */
    @After
    public void quietMicrophone() {
        ShadowAudioRecord.clearSource();
    }

    /** The page of the pager whose fragment shows the feed of this index. */
    static View page(FragmentActivity act, int index) {
        // The pager can hold several VideoPlayerFrag pages at once, so each is matched by its
        // "index" argument. Null when none matches.
        for (Fragment f : act.getSupportFragmentManager().getFragments()) {
            if (f instanceof VideoPlayerFrag && f.getArguments().getInt("index") == index) return f.getView();
        }
        return null;
    }

    /**
     * The server's view of one video as seen by the given user. The flags polled in the tests are
     * relative to that user.
     */
    static JsonObject details(Session s, String vid) {
        return post("index/index/video_content", "token", s.token, "uid", s.uid, "video_id", vid);
    }

    /**
     * One touch event at (10, 10) with zero times, enough for views that only read the action.
     */
    static void press(View view, int action) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 10, 10, 0));
    }

    @Test
    public void feedLikesFollowsCommentsAndShares() throws Exception {
        // teacherWithVideos fills v with the ids in title order, so v[2] is "卡农", the title
        // checked on the first row.
        String[] v = new String[3];
        Session teacher = teacherWithVideos(v, "小星星", "欢乐颂", "卡农");
        Session other = signUp("4");
        // A comment from another user makes the count start at one and gives the reply and delete
        // steps a comment that is not the viewer's.
        post("index/video/comment_tast", "token", other.token, "uid", other.uid, "video_id", v[2], "version", "1",
                "type", "0", "content", "加油");
        Session student = signUp("4");
        // As MyVideoActivity opens it: the recommend tab from a given video.
        VideoPlayerAct act = open(VideoPlayerAct.class, intent(VideoPlayerAct.class, "vid", v[2], "index", 1));
        View root = page(act, 1);
        RecyclerView list = root.findViewById(R.id.rl_list);
        waitUntil(() -> list.getAdapter().getItemCount() > 0);
        View item = row(list, 0);
        assertEquals("卡农", ((TextView) item.findViewById(R.id.tv_title)).getText().toString());

        item.findViewById(R.id.iv_zan).performClick();
        // The like is checked on the server as seen by the student, since the row icon alone would
        // not show the request succeeded.
        waitUntil(() -> details(student, v[2]).get("is_like").getAsInt() == 1);
        item.findViewById(R.id.iv_follow).performClick();
        waitUntil(() -> item.findViewById(R.id.iv_follow).getVisibility() == View.GONE);

        // Comments: listed, one typed, one spoken, one liked, one replied to, one deleted.
        item.findViewById(R.id.tv_comment).performClick();
        RecyclerView comments = root.findViewById(R.id.recycler_view);
        TextView count = root.findViewById(R.id.commit).findViewById(R.id.tv_title);
        // The comment panel loads its count asynchronously; "1条评论" reflects the one comment posted
        // earlier.
        waitUntil(() -> count.getText().toString().equals("1条评论"));
        type(act, R.id.et_context, "弹得真好");
        root.findViewById(R.id.tv_send).performClick();
        waitUntil(() -> comments.getAdapter().getItemCount() == 2);

        // The fake microphone returns every requested byte, all set to 40, after a delay matched
        // to real-time recording.
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInByteArray(byte[] data, int offset, int size, boolean blocking) {
                try {
                    Thread.sleep(Math.max(1, size / 32)); // 16 kHz, 16-bit mono: 32 bytes a millisecond
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
                Arrays.fill(data, offset, offset + size, (byte) 40);
                return size;
            }
        });
        // The recorder needs these permissions granted before it starts, or the press below would
        // not record.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        ((CheckBox) root.findViewById(R.id.iv_mode)).setChecked(true);
        View recorder = root.findViewById(R.id.recorderview);
        // The recorder is held down for 1.3 s of real time and then released, which is expected to
        // upload one voice comment.
        press(recorder, MotionEvent.ACTION_DOWN);
        long end = System.currentTimeMillis() + 1300;
        waitUntil(() -> System.currentTimeMillis() > end);
        press(recorder, MotionEvent.ACTION_UP);
        waitUntil(() -> comments.getAdapter().getItemCount() == 3);
        // Server order is the posting order, so index 2 is the voice comment.
        JsonObject voice = postData("index/video/comment_lists", "video_id", v[2]).getAsJsonObject()
                .getAsJsonArray("data").get(2).getAsJsonObject();
        assertEquals(1, voice.get("type").getAsInt());
        // The voice file is expected to be a WAV, so its first four bytes must read "RIFF".
        assertEquals("RIFF", new String(fetch(voice.get("voice").getAsString()), 0, 4, "US-ASCII"));

        row(comments, 0).findViewById(R.id.iv_zan).performClick();
        waitUntil(() -> ((TextView) row(comments, 0).findViewById(R.id.tv_like_count)).getText().toString().equals("1"));
        row(comments, 0).performLongClick();
        Dialog options = ShadowDialog.getLatestDialog();
        // Row 0 is the other user's comment, so the options dialog must hide delete for the
        // student.
        assertEquals(View.GONE, options.findViewById(R.id.del).getVisibility());
        options.findViewById(R.id.reply).performClick();
        waitUntil(() -> ((TextView) root.findViewById(R.id.et_context)).getHint().toString().startsWith("回复"));
        type(act, R.id.et_context, "谢谢");
        root.findViewById(R.id.tv_send).performClick();
        waitUntil(() -> comments.getAdapter().getItemCount() == 4);
        JsonObject reply = postData("index/video/comment_lists", "video_id", v[2]).getAsJsonObject()
                .getAsJsonArray("data").get(3).getAsJsonObject();
        // The reply goes to row 0's author, so its c_uid must be the other user's uid.
        assertEquals(other.uid, reply.get("c_uid").getAsString());
        // Rows run 加油, 弹得真好, voice, reply; row 1 is the student's typed comment. Deleting it
        // leaves three rows with the voice comment moved to row 1.
        row(comments, 1).performLongClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.del).performClick();
        waitUntil(() -> comments.getAdapter().getItemCount() == 3);
        assertEquals("加油", ((TextView) row(comments, 0).findViewById(R.id.tv_content)).getText().toString());
        assertEquals(View.VISIBLE, row(comments, 1).findViewById(R.id.iv_play).getVisibility()); // the spoken one

        item.findViewById(R.id.tv_share).performClick();
        // Share item 1 is expected to end with a plain success toast, with no points text.
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(1);
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());

        // The follow tab now holds the teacher's videos.
        ((View) find(act.getWindow().getDecorView(), "关注").getParent()).performClick();
        // After the follow above, page 0 (the follow feed) must list the teacher's videos.
        RecyclerView follows = page(act, 0).findViewById(R.id.rl_list);
        waitUntil(() -> follows.getAdapter() != null && follows.getAdapter().getItemCount() > 0);
        assertEquals("@王老师" + teacher.uid, ((TextView) row(follows, 0).findViewById(R.id.tv_name)).getText().toString());
    }

    /**
     * A teacher watching a student's homework video can recommend it; the flag is then checked on
     * the server.
     */
    @Test
    public void teacherRecommendsHomeworkFromItsFeed() {
        Session teacher = teacherWithVideos(new String[0]);
        Session student = studentOf(teacher);
        buy(student, "1");
        // The student needs a purchase before release is allowed; the video names the teacher and
        // major 11.
        String vid = release(student, "video_name", "回课", "teacher_uid", teacher.uid, "major_id", "11");
        // The session switches to the teacher so the screen shows the teacher's controls,
        // including the recommend button.
        signInAs(teacher, "2");
        SingleVideoPlayAct act = open(SingleVideoPlayAct.class, intent(SingleVideoPlayAct.class, "vid", vid, "index", 3));
        RecyclerView list = act.findViewById(R.id.rl_list);
        waitUntil(() -> list.getAdapter().getItemCount() > 0);
        View recommend = row(list, 0).findViewById(R.id.tb_follow);
        assertEquals(View.VISIBLE, recommend.getVisibility());
        recommend.performClick();
        waitUntil(() -> details(teacher, vid).get("is_recommend").getAsInt() == 1);
    }

    @Test
    public void detailLikesSharesWithPointsTogglesPublicAndOpensPkAndAuthor() {
        String[] v = new String[2];
        Session teacher = teacherWithVideos(v, "练习曲", "奏鸣曲");
        // type 1 opens the teacher's own video, where the visibility switch is shown; the switch
        // must start on rb_look before it is changed.
        PublicDetailsAct own = open(PublicDetailsAct.class, intent(PublicDetailsAct.class, "type", 1, "id", v[0]));
        waitUntil(() -> ((RadioButton) own.findViewById(R.id.rb_look)).isChecked());
        ((RadioButton) own.findViewById(R.id.rb_no_look)).setChecked(true);
        // Choosing rb_no_look is expected to set the server's "open" field to 1; the hidden video
        // is checked at the end.
        waitUntil(() -> details(teacher, v[0]).get("open").getAsInt() == 1);

        Session student = signUp("4");
        PublicDetailsAct act = open(PublicDetailsAct.class, intent(PublicDetailsAct.class, "id", v[1]));
        waitUntil(() -> text(act, R.id.tv_content).equals("奏鸣曲"));
        assertEquals("王老师" + teacher.uid, text(act, R.id.tv_name));
        View like = (View) act.findViewById(R.id.rb_like).getParent();
        // Liking and then unliking must leave the server's like count at 0 for this user.
        like.performClick();
        waitUntil(() -> "已点赞".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("1", text(act, R.id.rb_like));
        like.performClick();
        waitUntil(() -> "取消点赞".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, details(student, v[1]).get("like").getAsInt());

        click(act, R.id.iv_share_v);
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(0);
        // Share item 0 awards points; the newest entry in the student's points record must be the
        // share.
        waitUntil(() -> "分享成功，兴趣积分+5".equals(ShadowToast.getTextOfLatestToast()));
        JsonElement points = postData("index/member/experience_record", "token", student.token, "uid", student.uid);
        assertEquals("分享视频", points.getAsJsonObject().getAsJsonArray("data").get(0).getAsJsonObject().get("content").getAsString());

        click(act, R.id.iv_champion);
        // PK opens PKPrepareAct with the shown video's id as pkVideoId.
        Intent pk = nextStarted();
        assertEquals(PKPrepareAct.class.getName(), pk.getComponent().getClassName());
        assertEquals(v[1], pk.getStringExtra("pkVideoId"));
        click(act, R.id.iv_head);
        // The author's avatar opens a screen whose look_uid is the author's uid.
        assertEquals(teacher.uid, nextStarted().getStringExtra("look_uid"));

        PublicDetailsAct hidden = open(PublicDetailsAct.class, intent(PublicDetailsAct.class, "id", v[0]));
        // v[0] was hidden above, so another user opening it gets the toast and an invisible
        // content area.
        waitUntil(() -> "视频不存在或未公开".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.INVISIBLE, hidden.findViewById(R.id.ll_parent).getVisibility());
    }

    /**
     * The signed-in teacher is refused PK. A student on their own video is refused too, and no
     * screen is started.
     */
    @Test
    public void pkIsForStudentsOnOthersVideos() {
        String[] v = new String[1];
        Session teacher = teacherWithVideos(v, "练习曲");
        PublicDetailsAct act = open(PublicDetailsAct.class, intent(PublicDetailsAct.class, "id", v[0]));
        waitUntil(() -> text(act, R.id.tv_content).equals("练习曲"));
        click(act, R.id.iv_champion);
        assertEquals("只有学生有PK权限", ShadowToast.getTextOfLatestToast());

        Session student = studentOf(teacher);
        buy(student, "1");
        String mine = release(student, "video_name", "我的曲子", "teacher_uid", teacher.uid, "major_id", "11");
        // Signs in as the student so the screen compares the video's author with the current user.
        signInAs(student, "4");
        PublicDetailsAct own = open(PublicDetailsAct.class, intent(PublicDetailsAct.class, "id", mine));
        waitUntil(() -> text(own, R.id.tv_content).equals("我的曲子"));
        click(own, R.id.iv_champion);
        assertEquals("您不能跟自己PK哦！", ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted());
    }
}
