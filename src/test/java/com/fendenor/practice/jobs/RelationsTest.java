/*
 * Exercises MyMajorAct, whose type extra picks the list (1 children, 2 a student's teachers, 3 a
 * teacher's majors, 4 a teacher's students, 5 star teachers) and whose look_uid shows another
 * user's list read-only, along with the ranking and following tabs of LookTeacherAct and
 * MyStudentAct. Requests made on screen are answered by direct server calls, such as
 * teacher_handle_request or son_handle_request on the newest request, and the list is then
 * reopened and compared as joined row text. assertList waits up to nine seconds for expected rows,
 * while an expected empty list is compared only after 1.5 seconds.
 */
package com.fendenor.practice.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.fendenor.practice.R;
import com.fendenor.practice.ui.activity.LookTeacherAct;
import com.fendenor.practice.ui.activity.MyMajorAct;
import com.fendenor.practice.ui.activity.MyStudentAct;
import com.fendenor.practice.ui.activity.PersonalAct;
import com.fendenor.practice.ui.activity.ScanInfoAct;
import com.fendenor.practice.ui.activity.SelectTeacherAct;
import com.fendenor.practice.ui.activity.SetParentAct;
import com.fendenor.practice.ui.activity.SetTeacherInfoAct;
import com.fendenor.practice.ui.activity.TeacherMajorAct;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** MyMajorAct's five lists, MyStudentAct and LookTeacherAct (MyParentsAct: OtherUsersTest). */
public class RelationsTest extends PeopleTestCase {

    /** MyMajorAct of the given type (look_uid may be null). */
    static MyMajorAct major(int type, String lookUid) {
        // Both extras are put on the launch intent; with a null lookUid the look_uid extra holds
        // null.
        return open(MyMajorAct.class, new Intent(RuntimeEnvironment.getApplication(), MyMajorAct.class)
                .putExtra("type", type).putExtra("look_uid", lookUid));
    }

    static String list(MyMajorAct a) {
        return texts(a.findViewById(R.id.major_recycler));
    }

    /** The list comes to show expected (an empty one once its answer has had time to come). */
    static void assertList(String expected, MyMajorAct a) {
        // An empty answer reads the same before and after it arrives, so for the no-data text the
        // condition is false || timeout and the wait runs its full 1.5 seconds; any other text
        // ends the wait on a match or after 9 seconds.
        boolean empty = "暂无数据|".equals(expected);
        long end = System.currentTimeMillis() + (empty ? 1500 : 9_000);
        waitUntil(() -> !empty && list(a).equals(expected) || System.currentTimeMillis() > end);
        assertEquals(expected, list(a));
    }

    @Test
    public void studentAddsATeacherWhoListsAndRemovesHim() {
        Session t = teacher();
        Session s = signUp("4");
        MyMajorAct mine = major(2, null);
        assertEquals("我的专业&老师", text(mine, R.id.major_tv));
        click(mine, R.id.major_add);
        SelectTeacherAct select = openStarted(SelectTeacherAct.class);
        waitUntil(() -> !texts(select.findViewById(R.id.rv_list)).isEmpty());
        type(select, R.id.et_teacherid, t.uid);
        click(select, R.id.tv_search);
        waitUntil(() -> texts(select.findViewById(R.id.rv_list)).startsWith(name(t) + "|"));
        tapRow(select.findViewById(R.id.rv_list), name(t));
        click(select, R.id.tv_next);
        TeacherMajorAct majors = openStarted(TeacherMajorAct.class);
        waitFor(majors, R.id.rvList, "考级");
        tapRow(majors.findViewById(R.id.rvList), "考级");
        click(majors, R.id.tv_submit);
        // Submitting must land on a screen started with type 2, the list the student began from.
        assertEquals(2, started().getIntExtra("type", 0));

        // The teacher accepts the newest request directly; the reopened list then shows him with
        // the chosen major.
        call(t, "index/user/teacher_handle_request", "nexus_id", newestRequest(t), "state", "1");
        assertList(name(t) + "|钢琴 考级|", major(2, null));

        use(t, "2");
        // In the teacher's session, type 4 lists the student who asked.
        MyMajorAct students = major(4, null);
        assertList(name(s) + "|钢琴 考级|", students);
        click(students, R.id.major_add);
        // Tapping add toggles delete mode, shown by the button text changing.
        assertEquals("取消", text(students, R.id.major_add));
        // Left in delete mode and opened again, the list opens a student's page on a tap.
        MyMajorAct again = major(4, null);
        assertList(name(s) + "|钢琴 考级|", again);
        tapRow(again.findViewById(R.id.major_recycler), name(s));
        assertEquals(ScanInfoAct.class.getName(), started().getComponent().getClassName());
        click(again, R.id.major_add);
        assertEquals("取消", text(again, R.id.major_add));
        tapRow(again.findViewById(R.id.major_recycler), name(s));
        // In delete mode a row tap asks for confirmation; confirming removes the relation, and the
        // student's own list at the end must be empty as well.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_positive).performClick();
        waitFor(again, R.id.major_recycler, "暂无数据");
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        click(again, R.id.major_add);
        assertEquals("编辑", text(again, R.id.major_add));

        use(s, "4");
        assertList("暂无数据|", major(2, null));
    }

    @Test
    public void parentAddsAChildTeacherAddsAMajorAndStarTeachersOpen() {
        Session child = signUp("4");
        signUp("3");
        MyMajorAct children = major(1, null);
        click(children, R.id.major_add);
        SetParentAct setParent = openStarted(SetParentAct.class);
        type(setParent, R.id.et_uid, child.uid);
        click(setParent, R.id.tv_submit);
        // Submitting the child's uid must land on a screen started with type 1.
        assertEquals(1, started().getIntExtra("type", 0));
        call(child, "index/user/son_handle_request", "nexus_id", newestRequest(child), "state", "1");
        children = major(1, null);
        assertList(name(child) + "|", children);
        tapRow(children.findViewById(R.id.major_recycler), name(child));
        // Tapping a child row passes the child's uid on as look_uid.
        assertEquals(child.uid, started().getStringExtra("look_uid"));

        Session t = teacher();
        MyMajorAct majors = major(3, null);
        click(majors, R.id.major_add);
        SetTeacherInfoAct setTeacher = openStarted(SetTeacherInfoAct.class);
        waitFor(setTeacher, R.id.rv_type, "小提琴");
        tapRow(setTeacher.findViewById(R.id.rv_type), "小提琴");
        waitFor(setTeacher, R.id.rv_class, "合奏");
        tapRow(setTeacher.findViewById(R.id.rv_class), "合奏");
        click(setTeacher, R.id.tv_submit);
        assertEquals(3, started().getIntExtra("type", 0));
        // The new violin major is listed after the piano major the teacher already has.
        assertList(name(t) + "|钢琴 考级|" + name(t) + "|小提琴 合奏|", major(3, null));

        MyMajorAct stars = major(5, null);
        assertEquals("明星老师", text(stars, R.id.major_tv));
        // The first teacher the server ranks must fill the grid's first cell, and tapping it opens
        // PersonalAct for that uid.
        JsonObject top = call(t, "index/index/teacher_list").getAsJsonObject()
                .getAsJsonArray("data").get(0).getAsJsonObject();
        RecyclerView grid = stars.findViewById(R.id.major_recycler);
        waitUntil(() -> texts(grid.getChildAt(0)).startsWith(top.get("name").getAsString() + "|"));
        grid.getChildAt(0).performClick();
        Intent personal = started();
        assertEquals(PersonalAct.class.getName(), personal.getComponent().getClassName());
        assertEquals(top.get("uid").getAsString(), personal.getStringExtra("look_uid"));
    }

    @Test
    public void othersListsAreReadOnlyAndAWrongRoleOrNoChildAddsNothing() {
        Session t = teacher();
        Session s = signUp("4");
        // The student names the teacher and major 11 in a single call and the teacher accepts, so
        // both sides hold the relation.
        call(s, "index/user/perfect_information", "other_uid", t.uid, "major_id", "11");
        call(t, "index/user/teacher_handle_request", "nexus_id", newestRequest(t), "state", "1");
        signUp("3");
        MyMajorAct hers = major(2, s.uid);
        assertEquals("TA的专业&老师", text(hers, R.id.major_tv));
        // With look_uid set, the title speaks of another user and the add button is hidden.
        assertEquals(View.GONE, hers.findViewById(R.id.major_add).getVisibility());
        assertList(name(t) + "|钢琴 考级|", hers);
        assertList(name(s) + "|钢琴 考级|", major(4, t.uid));

        MyMajorAct teachers = major(2, null);
        click(teachers, R.id.major_add);
        // A role-3 user on list type 2 may not add: a toast shows and no screen is started.
        waitUntil(() -> "当前身份不能添加".equals(ShadowToast.getTextOfLatestToast()));
        noneStarted();

        SetParentAct setParent = open(SetParentAct.class, new Intent().putExtra("type", 1));
        // Submitting with no child chosen is refused; settle lets delayed work run before the
        // check that nothing started.
        click(setParent, R.id.tv_submit);
        assertEquals("请选择您的孩子", ShadowToast.getTextOfLatestToast());
        settle();
        noneStarted();
    }

    /** Taps the follow button in the row of the list that shows name. */
    static void follow(View list, String name) {
        RecyclerView rv = (RecyclerView) list;
        // Clicks follow in every attached row that contains name; a RecyclerView has no child
        // views for rows scrolled out of sight, so such rows are missed.
        for (int i = 0; i < rv.getChildCount(); i++) {
            if (texts(rv.getChildAt(i)).contains(name)) rv.getChildAt(i).findViewById(R.id.tv_follow).performClick();
        }
    }

    /** Teachers of other tests share the ranking: the screen is tall enough for its first page. */
    @Test
    @Config(qualifiers = "w360dp-h1600dp")
    public void teacherRankingFollowingAndStudents() {
        Session popular = teacher();
        Session other = teacher();
        Session[] fans = {signUp("4"), signUp("4"), signUp("4"), signUp("4"), signUp("4")};
        // Five fans follow popular and the last four also follow other, giving popularity 5 and 4.
        for (Session f : fans) call(f, "index/user/follow", "f_uid", popular.uid);
        for (int i = 1; i < fans.length; i++) call(fans[i], "index/user/follow", "f_uid", other.uid);
        signUp("4");
        LookTeacherAct look = open(LookTeacherAct.class);
        ViewPager pager = look.findViewById(R.id.view_pager);
        waitUntil(() -> texts(pager.getChildAt(0)).contains(name(other)));
        String ranking = texts(pager.getChildAt(0));
        // indexOf gives -1 when a row is absent, so the first >= 0 check makes sure popular is
        // listed before other is compared.
        int first = ranking.indexOf(name(popular) + "|钢琴 考级|人气 5|关注|");
        assertTrue(ranking, first >= 0 && first < ranking.indexOf(name(other) + "|钢琴 考级|人气 4|关注|"));
        // After the current user follows other, his ranking row turns to followed, and the
        // following tab shows him with popularity 5 but does not list popular.
        follow(pager.getChildAt(0).findViewById(R.id.recycler_view), name(other));
        waitUntil(() -> texts(pager.getChildAt(0)).contains(name(other) + "|钢琴 考级|人气 4|已关注|"));
        pager.setCurrentItem(1);
        waitUntil(() -> texts(pager.getChildAt(1)).contains(name(other) + "|钢琴 考级|人气 5|已关注|"));
        assertFalse(texts(pager.getChildAt(1)).contains(name(popular)));

        // As popular, the first students tab starts empty; following fans[0] back from the second
        // tab makes him appear in the first.
        use(popular, "2");
        MyStudentAct students = open(MyStudentAct.class);
        ViewPager tabs = students.findViewById(R.id.view_pager);
        waitUntil(() -> texts(tabs.getChildAt(0)).contains("暂无数据"));
        tabs.setCurrentItem(1);
        waitUntil(() -> texts(tabs.getChildAt(1)).contains(name(fans[2]) + "|"));
        follow(tabs.getChildAt(1).findViewById(R.id.recycler_view), name(fans[0]));
        waitUntil(() -> texts(tabs.getChildAt(0)).contains(name(fans[0]) + "|"));
        tapRow(tabs.getChildAt(1).findViewById(R.id.recycler_view), name(fans[1]));
        // Tapping a fan's row must start a screen carrying that fan's uid as uid.
        assertEquals(fans[1].uid, started().getStringExtra("uid"));
    }
}
