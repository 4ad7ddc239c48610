/*
 * Drives recording and publishing: record taps the main screen's record button, lets recorder find
 * the AlivcSvideoRecordActivity intent among the started ones, sets that activity up, then opens
 * the next activity main started for result as VideoSettingAct. The tests publish as a parent for
 * a child, as a student to a teacher, and as a teacher under a major, checking the refusals
 * without a trial card, the server's video list and the card counts on MyMedalAct. The static
 * helpers take no instance state, so each test combines them freely with sessions made by the base
 * class.
 */
package com.fendenor.practice.jobs;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioButton;

import com.aliyun.demo.recorder.activity.AlivcSvideoRecordActivity;
import com.fendenor.practice.R;
import com.fendenor.practice.ui.activity.MainActivity;
import com.fendenor.practice.ui.activity.MyMedalAct;
import com.fendenor.practice.ui.activity.ParentSelectTeacherAct;
import com.fendenor.practice.ui.activity.PayAct;
import com.fendenor.practice.ui.activity.VideoPlayerAct;
import com.fendenor.practice.ui.activity.VideoSettingAct;
import com.fendenor.practice.utils.SPUtils;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.file.Files;

/** Record (the record button, the recorder stand-in) and publish (VideoSettingAct, VideoSettingVM). */
public class RecordPublishTest extends VideoTestCase {

    /** Whether the app started an activity of this type (the starts before it are passed over). */
    static boolean started(Class<?> type) {
        // Reads started intents until one for the given class turns up, skipping intents with no
        // component; false comes back only after nextStarted has returned null.
        for (Intent next = nextStarted(); next != null; next = nextStarted()) {
            if (next.getComponent() != null && type.getName().equals(next.getComponent().getClassName())) return true;
        }
        return false;
    }

    /** The recorder the app starts (the starts before it are passed over). */
    static Intent recorder() {
        Intent[] found = new Intent[1];
        // Every poll reads all pending starts and keeps the last recorder intent among them, so an
        // earlier recorder start never hides the newest one.
        waitUntil(() -> {
            for (Intent next = nextStarted(); next != null; next = nextStarted()) {
                if (next.getComponent() != null
                        && AlivcSvideoRecordActivity.class.getName().equals(next.getComponent().getClassName())) found[0] = next;
            }
            return found[0] != null;
        });
        return found[0];
    }

    static int maxDuration(Intent recorder) {
        // Reads the maxDuration field of the serialized param extra by reflection; the tests
        // expect 60_000 with a trial card and 300_000 for a VIP.
        return ReflectionHelpers.getField(recorder.getSerializableExtra("param"), "maxDuration");
    }

    /** Records with the main screen's button; returns the settings screen the recording opens. */
    static VideoSettingAct record(MainActivity main) {
        click(main, R.id.tv_photo);
        // Setting up the recorder with the app's own intent runs its start-up; the settings intent
        // is then taken from main's started-for-result queue.
        Robolectric.buildActivity(AlivcSvideoRecordActivity.class, recorder()).setup();
        Intent settings = shadowOf(main).getNextStartedActivityForResult().intent;
        return open(VideoSettingAct.class, settings);
    }

    static View publish(Activity act) {
        // The publish control is found by its visible text anywhere in the window, not by id.
        return find(act.getWindow().getDecorView(), "发布");
    }

    static JsonObject latestVideo(Session viewer, String uid) {
        // Takes the first entry of the looked-at user's video list; the tests call it straight
        // after a publish and treat it as the video just released.
        return postData("index/video/personal_center_video_list", "token", viewer.token, "uid", viewer.uid, "look_uid", uid)
                .getAsJsonObject().getAsJsonArray("data").get(0).getAsJsonObject();
    }

    @Test
    public void parentRecordsAndReleasesForAChild() throws Exception {
        Session teacher = teacherWithVideos(new String[0]);
        Session child = studentOf(teacher);
        Session parent = signUp("3");
        // The parent asks for the child relation and the child accepts it, so the settings screen
        // lists exactly one child.
        post("index/user/perfect_information", "token", parent.token, "uid", parent.uid, "other_uid", child.uid);
        accept(child, "index/user/son_handle_request");
        MainActivity main = open(MainActivity.class);
        VideoSettingAct act = record(main);
        RecyclerView children = act.findViewById(R.id.rv_list);
        waitUntil(() -> children.getAdapter().getItemCount() == 1);

        click(act, R.id.tv_selected_teacher);
        // Choosing a teacher before a child only toasts; once the child row is selected, the same
        // tap starts ParentSelectTeacherAct for result.
        assertEquals("请先选择孩子", ShadowToast.getTextOfLatestToast());
        row(children, 0).performClick();
        click(act, R.id.tv_selected_teacher);
        Intent choose = shadowOf(act).getNextStartedActivityForResult().intent;
        ParentSelectTeacherAct teachers = open(ParentSelectTeacherAct.class, choose);
        RecyclerView list = teachers.findViewById(R.id.rv_list);
        waitUntil(() -> list.getAdapter().getItemCount() == 1);
        row(list, 0).performClick();
        // The teacher screen's result code and intent are handed back to VideoSettingAct by hand,
        // as the system would on return.
        shadowOf(act).receiveResult(choose, shadowOf(teachers).getResultCode(), shadowOf(teachers).getResultIntent());
        assertEquals("王老师" + teacher.uid + "(已选中)", text(act, R.id.tv_selected_teacher));
        ((RadioButton) act.findViewById(R.id.rb_close)).setChecked(true);
        publish(act).performClick();
        waitUntil(() -> "您还没有试炼卡，请先购买".equals(ShadowToast.getTextOfLatestToast()));
        // With no trial card the publish is refused and the child's video list stays empty.
        assertEquals(0, postData("index/video/personal_center_video_list", "token", parent.token, "uid", parent.uid,
                "look_uid", child.uid).getAsJsonObject().getAsJsonArray("data").size());

        buy(parent, "1");
        publish(act).performClick();
        waitUntil(act::isFinishing);
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());

        JsonObject video = latestVideo(parent, child.uid);
        assertEquals(1, video.get("open").getAsInt());
        // The uploaded file must match, byte for byte, the recording at the vPath the settings
        // screen was given.
        byte[] recorded = Files.readAllBytes(new File(act.getIntent().getStringExtra("vPath")).toPath());
        assertArrayEquals(recorded, fetch(video.get("video_url").getAsString()));
        JsonObject task = postData("index/video/video_task", "token", teacher.token, "uid", teacher.uid, "mark", "1")
                .getAsJsonObject().getAsJsonArray("data").get(0).getAsJsonObject();
        assertEquals(video.get("video_id"), task.get("video_id"));
        // Publishing freezes one card; the teacher's review moves it from frozen to used, and
        // nothing is left either time.
        assertCards("剩余：0|冻结中的点评卡：1|已使用的点评卡：0");
        post("index/video/comment_tast", "token", teacher.token, "uid", teacher.uid, "video_id", video.get("video_id").getAsString());
        assertCards("剩余：0|冻结中的点评卡：0|已使用的点评卡：1");
    }

    @Test
    public void studentWithoutTrialCardIsSentToPayAndVipRecordsLonger() {
        Session student = studentOf(teacherWithVideos(new String[0]));
        VideoPlayerAct feed = open(VideoPlayerAct.class);
        click(feed, R.id.iv_camera);
        // Without a trial card the camera tap shows a dialog whose buy button must lead to PayAct.
        waitUntil(() -> find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "购买试炼卡") != null);
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "购买试炼卡").performClick();
        assertTrue(started(PayAct.class));

        buy(student, "1");
        click(feed, R.id.iv_camera);
        // After item 1 is bought the recorder limit is 60_000; after item 3 it is 300_000.
        assertEquals(60_000, maxDuration(recorder()));

        buy(student, "3");
        open(MainActivity.class); // caches the signed-in user, now a VIP
        // The camera is tapped only once the stored duration has reached 300_000.
        waitUntil(() -> SPUtils.getDuration() == 300_000);
        click(feed, R.id.iv_camera);
        assertEquals(300_000, maxDuration(recorder()));
    }

    @Test
    public void studentReleaseNeedsATeacherAndATrialCard() {
        Session teacher = teacherWithVideos(new String[0]);
        Session student = studentOf(teacher);
        MainActivity main = open(MainActivity.class);
        VideoSettingAct act = record(main);
        RecyclerView teachers = act.findViewById(R.id.rv_list);
        waitUntil(() -> teachers.getAdapter().getItemCount() == 1);
        publish(act).performClick();
        // This toast is checked without waiting, so the missing-teacher refusal must happen during
        // the click itself.
        assertEquals("请选择提交老师", ShadowToast.getTextOfLatestToast());
        row(teachers, 0).performClick();
        publish(act).performClick();
        waitUntil(() -> "您还没有试炼卡，请先购买".equals(ShadowToast.getTextOfLatestToast()));
        waitUntil(() -> started(MainActivity.class)); // two seconds after the refusal

        buy(student, "1");
        // After buying, a new recording is made from the same main screen and published to the
        // listed teacher.
        VideoSettingAct again = record(main);
        RecyclerView list = again.findViewById(R.id.rv_list);
        waitUntil(() -> list.getAdapter().getItemCount() == 1);
        row(list, 0).performClick();
        publish(again).performClick();
        waitUntil(again::isFinishing);
        JsonObject video = latestVideo(student, student.uid);
        assertEquals(0, video.get("open").getAsInt());
        // Once the video is released, exist_video answers with code 1001, which refusal returns
        // inside its text.
        assertTrue(refusal("index/member/exist_video", "token", student.token, "uid", student.uid).contains("\"code\":\"1001\""));
        assertCards("剩余：0|冻结中的点评卡：1|已使用的点评卡：0");
        post("index/video/comment_tast", "token", teacher.token, "uid", teacher.uid, "video_id", video.get("video_id").getAsString());
        assertCards("剩余：0|冻结中的点评卡：0|已使用的点评卡：1");
    }

    /** MyMedalAct's card counts: remaining, frozen, used. */
    private static void assertCards(String counts) {
        // A new MyMedalAct is opened on each call, and the wait ends when remaining, frozen and
        // used read in that order as expected.
        MyMedalAct medal = open(MyMedalAct.class);
        waitUntil(() -> counts.equals(text(medal, R.id.tv_card_num2) + "|" + text(medal, R.id.tv_card_num0) + "|"
                + text(medal, R.id.tv_card_num1)));
    }

    @Test
    public void teacherReleasesUnderAChosenMajor() {
        Session teacher = teacherWithVideos(new String[0]);
        // The teacher is given major 12, and the settings screen must then offer two majors and
        // hide bg1.
        post("index/user/perfect_information", "token", teacher.token, "uid", teacher.uid, "major_id", "12");
        VideoSettingAct act = record(open(MainActivity.class));
        assertEquals(View.GONE, act.findViewById(R.id.bg1).getVisibility());
        RecyclerView majors = act.findViewById(R.id.rv_list);
        waitUntil(() -> majors.getAdapter().getItemCount() == 2);
        publish(act).performClick();
        assertEquals("请选择专业", ShadowToast.getTextOfLatestToast());
        // The second major is chosen, and the released video must carry its class name.
        row(majors, 1).performClick();
        publish(act).performClick();
        waitUntil(act::isFinishing);
        assertEquals("流行弹唱", latestVideo(teacher, teacher.uid).get("class_name").getAsString());
    }
}
