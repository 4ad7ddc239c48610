/*
 * Drives role set-up end to end through the app's screens and checks the server's record of the
 * user after each flow. chooseRole signs in through LoginAct and ticks a role on SetRoleAct.
 * setUserInfo, fillIn and verifyAndSubmit carry that flow through SetUserInfoAct and
 * VerifyUserInfoAct, with a role-specific screen placed between fillIn and verifyAndSubmit by each
 * test. Every step opens the intent the previous screen started, taken from started(), so the
 * steps must run in screen order. request and accept read and answer the newest entry in a user's
 * news list, which is how teacher, child and parent link up.
 */
package com.fendenor.practice.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.fendenor.practice.R;
import com.fendenor.practice.model.single.UpdataUserSingleton;
import com.fendenor.practice.ui.activity.LoginAct;
import com.fendenor.practice.ui.activity.MainActivity;
import com.fendenor.practice.ui.activity.ParentSelectTeacherAct;
import com.fendenor.practice.ui.activity.PerfectInfoAct;
import com.fendenor.practice.ui.activity.RegSuccessAct;
import com.fendenor.practice.ui.activity.SelectIDAct;
import com.fendenor.practice.ui.activity.SelectTeacherAct;
import com.fendenor.practice.ui.activity.SetParentAct;
import com.fendenor.practice.ui.activity.SetRoleAct;
import com.fendenor.practice.ui.activity.SetTeacherInfoAct;
import com.fendenor.practice.ui.activity.SetUserInfoAct;
import com.fendenor.practice.ui.activity.TeacherMajorAct;
import com.fendenor.practice.ui.activity.VerifyUserInfoAct;
import com.fendenor.practice.ui.dialog.ChooseIDDialog;
import com.fendenor.practice.ui.view.CommonInputLayout;
import com.fendenor.practice.ui.view.CommonPopItemLayout;
import com.fendenor.practice.utils.SPUtils;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Role set-up. */
public class RoleSetupTest extends ScreensBase {

    /** A user without a role: a home block asks for one, SelectIDAct saves it, PerfectInfoAct completes the profile. */
    @Test
    public void teacherPicksRoleAndCompletesProfile() {
        // The same session is later read back with me(s), so the test checks the server's record
        // and not only what the screens show.
        Session s = signUp("1");
        // Queues a location fix before any screen opens. The location switch turned on later can
        // then resolve to this city and district, which the test expects stored as "上海市黄浦区".
        fix("上海市", "黄浦区", 31.23, 121.47);
        // Tapping this home block on a user with no role is expected to show ChooseIDDialog. The
        // dialog's confirm view is then tapped directly through its tvYes field.
        tap(open(MainActivity.class), R.id.rl_1);
        tap(((ChooseIDDialog) ShadowDialog.getLatestDialog()).tvYes);
        // The dialog's confirm is expected to start SelectIDAct. It is opened from that intent so
        // its extras match what the app sent.
        SelectIDAct select = open(SelectIDAct.class, started());
        tap(select, R.id.card_teacher);
        Intent next = started();
        // One string checks three things together: the next screen, its JUMP_INDEX extra, and that
        // the server already stores identity 2 before the profile is filled in.
        assertEquals("PerfectInfoAct|1|2", screen(next) + "|" + next.getIntExtra("JUMP_INDEX", -1) + "|" + me(s).get("identity").getAsString());

        PerfectInfoAct info = open(PerfectInfoAct.class, next);
        // For this role the organisation row is expected to be visible; the name given to it is
        // checked on the server further down.
        assertEquals(View.VISIBLE, info.findViewById(R.id.ll_org).getVisibility());
        // Tapping next with every field empty must stop with the name toast, and no screen may be
        // started.
        tap(info, R.id.tv_next);
        assertEquals("请填写名称", ShadowToast.getTextOfLatestToast());
        ((CommonPopItemLayout) info.findViewById(R.id.cpi_name)).setText("王老师");
        ((CommonPopItemLayout) info.findViewById(R.id.cpi_org)).setText("星海琴行");
        tap(info, R.id.cpi_gender);
        // Wheel value 1 of the gender picker is expected to be saved as sex "2" (see the fields
        // assertion below).
        pick(1);
        tap(info, R.id.cpi_birthday);
        // DatePicker months count from zero, so (1990, 4, 20) is stored as "1990-05-20".
        pickDate(1990, 4, 20);
        tap(info, R.id.cpi_major);
        // The major picker is used three times, one pair of wheel values twice. The expected field
        // text still holds only two names, in the order shown.
        pick(1, 1);
        for (int[] major : new int[][]{{0, 2}, {1, 1}}) {
            tap(info, R.id.cpi_major);
            pick(major);
        }
        assertEquals("合奏,古典演奏", ((CommonPopItemLayout) info.findViewById(R.id.cpi_major)).getText());
        ((CompoundButton) info.findViewById(R.id.switch_location)).setChecked(true);
        // With every field set and the switch on, the same button now submits instead of raising a
        // toast.
        tap(info, R.id.tv_next);
        next = started();
        assertEquals("RegSuccessAct", screen(next));
        // fields reads these keys in order and joins them with "|". The date shows the zero-based
        // month shift, and "city" joins the fix's city and district.
        assertEquals("王老师|2|1990-05-20|星海琴行|1|上海市黄浦区|合奏,古典演奏",
                fields(me(s), "name", "sex", "brasd", "company", "location", "city", "magor_class"));

        RegSuccessAct done = open(RegSuccessAct.class, next);
        // After role set-up the success screen's button is expected to read as a share button.
        assertEquals("分享个人名片", text(done, R.id.tv_next));
        tap(done, R.id.tv_next);
        assertEquals("MyCardAct", screen(started()));
        // Both set-up screens must have finished by now, so going back from the card screen cannot
        // land on them again.
        assertTrue(select.isFinishing() && info.isFinishing());
    }

    /** A user without a role signs in, is sent to SetRoleAct, ticks the role of the label and taps 下一步. */
    static SetRoleAct chooseRole(Session s, String label) {
        // This singleton holds static state that can carry over from an earlier flow in the same
        // run; emptying it makes each role set-up start with nothing collected.
        UpdataUserSingleton.instance.agument.clear();
        LoginAct login = open(LoginAct.class);
        type(login, R.id.et_phone, s.phone);
        ((CommonInputLayout) login.findViewById(R.id.et_password)).setText(s.password);
        tap(login, R.id.tv_submit);
        Intent next = started();
        // A user with no role is expected to be routed from sign-in to SetRoleAct and not to the
        // main screen.
        assertEquals("SetRoleAct", screen(next));
        SetRoleAct role = open(SetRoleAct.class, next);
        // The label text itself is not the click target: its parent row carries the click, so the
        // tap goes there.
        tap((View) byText(role.getWindow().getDecorView(), label).getParent());
        // 下一步 is matched by text or hint, since the button has no id used here.
        tap(byText(role.getWindow().getDecorView(), "下一步"));
        return role;
    }

    /**
     * Role set-up for any role except the one that skips it: after 下一步, SetRoleAct is expected to
     * start SetUserInfoAct, which is opened from that intent.
     */
    static SetUserInfoAct setUserInfo(Session s, String label) {
        chooseRole(s, label);
        return open(SetUserInfoAct.class, started());
    }

    /** The signed-in user as the server has them (signing in again gave a new token). */
    static JsonObject me() {
        // chooseRole signs in again, so the session's token can be out of date; the stored token
        // and uid are used instead.
        return post("index/user/user_content", "token", SPUtils.getToken(), "uid", SPUtils.getUid());
    }

    /**
     * Choosing no role must tick only the "unknown" box, return to MainActivity, and leave the
     * server identity at "1".
     */
    @Test
    public void noRoleGoesBackToTheMainScreen() {
        SetRoleAct role = chooseRole(signUp("1"), "暂不选择");
        assertTrue(((CompoundButton) role.findViewById(R.id.cb_unknown)).isChecked() && !((CompoundButton) role.findViewById(R.id.cb_student)).isChecked());
        assertEquals("MainActivity|1", screen(started()) + "|" + me().get("identity").getAsString());
    }

    /** SetUserInfoAct: avatar, name, sex 男 and birthday, then 下一步. */
    static void fillIn(SetUserInfoAct a, String name) throws Exception {
        // The avatar view's parent is the click target. Tapping it starts the image picker for a
        // result, which pickImage then answers.
        tap((View) a.findViewById(R.id.iv_avatar).getParent());
        pickImage(a);
        // The upload runs asynchronously, so the test waits for its success toast before the form
        // goes on. Without the wait the avatar can be missing from the submitted data.
        waitUntil(() -> "上传成功".equals(ShadowToast.getTextOfLatestToast()));
        byText(a.getWindow().getDecorView(), "请输入昵称").setText(name);
        // The row holding tv3 opens the sex picker. Wheel value 0 is expected to be shown as 男 and
        // stored as sex "1".
        tap((View) a.findViewById(R.id.tv3).getParent());
        pick(0);
        // The birthday picker is opened by the second child of cb_birthday's parent, not by the
        // checkbox. pickDate(2012, 8, 1) becomes "2012-09-01" because months count from zero.
        tap(((ViewGroup) a.findViewById(R.id.cb_birthday).getParent()).getChildAt(1));
        pickDate(2012, 8, 1);
        tap(byText(a.getWindow().getDecorView(), "下一步"));
    }

    /** VerifyUserInfoAct shows what was collected and submits it, then the main screen opens. */
    static String verifyAndSubmit() {
        VerifyUserInfoAct verify = open(VerifyUserInfoAct.class, started());
        // Every text on the screen is collected before submitting. Callers then check that the
        // collected label and value pairs appear in order.
        String shown = texts(verify);
        tap(byText(verify.getWindow().getDecorView(), "确认提交"));
        // After submit the app is expected to go straight back to MainActivity.
        assertEquals("MainActivity", screen(started()));
        return shown;
    }

    /**
     * A student finds a teacher by uid, picks one of the teacher's majors, and the teacher
     * receives a follow request with the student's name and the major.
     */
    @Test
    public void studentAsksTeacherThroughSetUserInfo() throws Exception {
        Session t = signUp("2");
        // The teacher is given a name and major id 11 through the API. The student's later major
        // list offers "考级" under the major the verify screen calls 钢琴.
        post("index/user/perfect_information", "token", t.token, "uid", t.uid, "name", "李老师", "major_id", "[\"11\"]");
        Session s = signUp("1");
        SetUserInfoAct info = setUserInfo(s, "学生");
        assertEquals("设置学生信息|", texts(info.findViewById(R.id.title)));
        fillIn(info, "小明");

        SelectTeacherAct select = open(SelectTeacherAct.class, started());
        // Pending work is allowed to finish first, so the toast checked next comes from tapping
        // next with nothing selected.
        settle();
        tap(select, R.id.tv_next);
        assertEquals("请选择一个老师", ShadowToast.getTextOfLatestToast());
        // The search uses the teacher's uid as the id; the result row appears only after the
        // server answers, hence the wait.
        type(select, R.id.et_teacherid, t.uid);
        tap(select, R.id.tv_search);
        waitUntil(() -> texts(select.findViewById(R.id.rv_list)).contains("李老师"));
        tapRow(select.findViewById(R.id.rv_list), 0);
        tap(select, R.id.tv_next);
        TeacherMajorAct major = open(TeacherMajorAct.class, started());
        // TeacherMajorAct loads the chosen teacher's majors from the server, so the list is empty
        // until the wait passes.
        waitUntil(() -> texts(major.findViewById(R.id.rvList)).contains("考级"));
        tapRow(major.findViewById(R.id.rvList), 0);
        tap(major, R.id.tv_submit);

        // The verify screen's texts are flattened with "|" after each view, so each label is
        // followed by its value in this exact order.
        assertTrue(verifyAndSubmit().contains("|专业|钢琴|老师|李老师|昵称|小明|头像|性别|男|生日|2012-09-01|"));
        // Identity 4 is the value the server is expected to store for the 学生 role chosen here.
        assertEquals("小明|4|1|2012-09-01", fields(me(), "name", "identity", "sex", "brasd"));
        assertTrue(me().get("portrait").getAsString().endsWith(".png"));
        // The newest entry in the teacher's news list must carry the student's name, the teacher's
        // major and the chosen sub-major.
        assertEquals("小明申请跟随您学习钢琴-考级", request(t).get("content").getAsString());
    }

    /**
     * A teacher chooses a type and then a class. The class list is filled only after a type is
     * picked, so each list is waited on in turn.
     */
    @Test
    public void teacherSetsMajorThroughSetUserInfo() throws Exception {
        Session s = signUp("1");
        fillIn(setUserInfo(s, "老师"), "赵老师");
        SetTeacherInfoAct teach = open(SetTeacherInfoAct.class, started());
        waitUntil(() -> texts(teach.findViewById(R.id.rv_type)).contains("小提琴"));
        tapRow(teach.findViewById(R.id.rv_type), 1);
        waitUntil(() -> texts(teach.findViewById(R.id.rv_class)).contains("合奏"));
        tapRow(teach.findViewById(R.id.rv_class), 1);
        tap(teach, R.id.tv_submit);
        assertTrue(verifyAndSubmit().contains("|专业|合奏|昵称|赵老师|"));
        // The locally cached identity must match the server's, or screens reading the cache would
        // treat the user as another role.
        assertEquals("2|2|赵老师|合奏", SPUtils.getIdentify() + "|" + fields(me(), "identity", "name", "magor_class"));
    }

    /** A parent's role set-up asks to be a child's parent; once accepted, the parent picks one of the child's teachers. */
    @Test
    public void parentAsksChildThroughSetUserInfo() throws Exception {
        // A chain of requests links the accounts: the child asks the teacher and is accepted, then
        // the parent asks the child. Only then does the child's teacher list hold the teacher.
        Session t = signUp("2");
        post("index/user/perfect_information", "token", t.token, "uid", t.uid, "name", "李老师", "major_id", "[\"12\"]");
        Session c = signUp("4");
        // other_uid points the child's profile at the teacher, which is expected to send the
        // teacher a request that accept answers below.
        post("index/user/perfect_information", "token", c.token, "uid", c.uid, "name", "小红", "other_uid", t.uid, "major_id", "[\"12\"]");
        accept(t, "teacher_handle_request");
        Session p = signUp("1");
        // The parent's form is filled the same way as the other roles' before SetParentAct takes
        // over.
        fillIn(setUserInfo(p, "家长"), "红妈");
        SetParentAct parent = open(SetParentAct.class, started());
        // Submitting before any search must refuse with the toast asking to find the child by uid.
        tap(parent, R.id.tv_submit);
        assertEquals("请通过查找UID定位到您的孩子", ShadowToast.getTextOfLatestToast());
        type(parent, R.id.et_uid, c.uid);
        tap(parent, R.id.tv_search);
        waitUntil(() -> "小红".equals(text(parent, R.id.tv_name)));
        // A later search that finds no child leaves nothing to submit, not the child found before.
        type(parent, R.id.et_uid, t.uid);
        tap(parent, R.id.tv_search);
        waitUntil(() -> "无此孩子".equals(text(parent, R.id.tv_name)));
        // The same toast was raised earlier, so it is cleared first; otherwise the next assertion
        // could pass on the old toast.
        ShadowToast.reset();
        tap(parent, R.id.tv_submit);
        assertEquals("请通过查找UID定位到您的孩子", ShadowToast.getTextOfLatestToast());
        // Searching the child again restores a selection, so the submit that follows goes through
        // to the verify screen.
        type(parent, R.id.et_uid, c.uid);
        tap(parent, R.id.tv_search);
        waitUntil(() -> "小红".equals(text(parent, R.id.tv_name)));
        tap(parent, R.id.tv_submit);
        assertTrue(verifyAndSubmit().contains("|孩子姓名|小红|昵称|红妈|"));
        assertEquals("3", me().get("identity").getAsString());
        // The child accepts the parent's request. Without this the parent's teacher list for the
        // child would not be loaded below.
        accept(c, "son_handle_request");

        // Opened directly with the child's uid as son_uid, which the screen uses to list that
        // child's teachers.
        ParentSelectTeacherAct teachers = open(ParentSelectTeacherAct.class,
                new Intent(RuntimeEnvironment.getApplication(), ParentSelectTeacherAct.class).putExtra("son_uid", c.uid));
        waitUntil(() -> texts(teachers.findViewById(R.id.rv_list)).contains("李老师"));
        tapRow(teachers.findViewById(R.id.rv_list), 0);
        // Tapping a row is expected to finish the screen with a result rather than start one; the
        // result's extras carry the chosen teacher.
        Intent chosen = shadowOf(teachers).getResultIntent();
        // Expected result code 1, the teacher's uid and name, and major id 12 from the teacher's
        // profile.
        assertEquals("1|" + t.uid + "|李老师|12", shadowOf(teachers).getResultCode() + "|" + chosen.getStringExtra("teacher_uid")
                + "|" + chosen.getStringExtra("teacher_name") + "|" + chosen.getStringExtra("major_t_id"));
    }

    /** The request made last to the user. */
    static JsonObject request(Session s) {
        // Takes element 0 of the news list, so the newest request is assumed to come first. An
        // empty list throws here rather than returning null.
        return postData("index/user/news_list", "token", s.token, "uid", s.uid).getAsJsonArray().get(0).getAsJsonObject();
    }

    /**
     * Answers the newest request in the user's news list with state 1. The path picks which
     * handler the server runs, so the caller must pass the one matching the session's role.
     */
    static void accept(Session s, String path) {
        post("index/user/" + path, "token", s.token, "uid", s.uid, "nexus_id", request(s).get("nexus_id").getAsString(), "state", "1");
    }
}
