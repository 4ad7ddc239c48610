/*
 * Runs message flows between several signed-up users. One user's server call creates a follow,
 * study or link request; the test then switches the stored session with use and reads the other
 * user's lists, tab badges and detail screens. A badge shows as a separate number text right after
 * a tab label, so "@我的|1|" means one unread item there. Pushes are simulated by broadcasting
 * JPush's intents straight to the app.
 */
package com.fendenor.practice.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.fendenor.practice.R;
import com.fendenor.practice.ui.activity.MainActivity;
import com.fendenor.practice.ui.activity.MessageAct;
import com.fendenor.practice.ui.activity.MessageDetailAct;
import com.fendenor.practice.ui.activity.MyVideoActivity;
import com.fendenor.practice.ui.activity.TeHomeWorkAct;
import com.fendenor.practice.ui.fragment.MessageFrag;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** MessageFrag and MessageAct, MessageDetailAct, the request list, the badges, a push. */
public class MessagesTest extends PeopleTestCase {

    /** MainActivity on its messages tab (index 3). */
    static MainActivity messagesTab() {
        // Index 3 makes MainActivity open on its messages tab.
        return open(MainActivity.class, new Intent().putExtra("index", 3));
    }

    /** The texts of the messages tab's own tabs with their badges, e.g. "@我的|1|系统通知|申请|". */
    static String tabs(MainActivity main) {
        return texts(fragment(main, MessageFrag.class).getView().findViewById(R.id.tab_layout));
    }

    /** Opens the request list, taps the row showing text and opens the detail that it starts. */
    static MessageDetailAct openRequest(MainActivity main, String text) {
        ViewPager pager = main.findViewById(R.id.view_pager);
        // Page 2 of the pager is the request list. Its rows load from the server, hence the wait
        // before tapping.
        pager.setCurrentItem(2);
        waitUntil(() -> texts(pager.getChildAt(2)).contains(text));
        tapRow(pager.getChildAt(2).findViewById(R.id.rv_list), text);
        return openStarted(MessageDetailAct.class);
    }

    /** A push as JPush's service broadcasts it, with the extra JSON the server sends. */
    static void push(String action, String extra) {
        // setPackage keeps the broadcast inside the app. Idling the main looper runs the receiver
        // before this returns, so callers can check its effects at once.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent("cn.jpush.android.intent." + action)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName()).putExtra("cn.jpush.android.EXTRA", extra));
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    @Test
    public void teacherReadsAMessageAndAcceptsARequest() {
        Session t = teacher();
        Session s = signUp("4");
        // This study request to the teacher, for project 11, is what later shows in the teacher's
        // request list.
        call(s, "index/user/perfect_information", "other_uid", t.uid, "major_id", "11");
        Session fan = signUp("4");
        call(fan, "index/user/follow", "f_uid", t.uid);
        use(t, "2");
        MainActivity main = messagesTab();
        waitUntil(() -> screen(main).contains(name(fan) + "关注了你|"));
        assertTrue(screen(main), screen(main).contains("|消息|1|我的|"));
        // A badge of 1 sits after the first tab for the unread follow notice.
        assertEquals("@我的|1|系统通知|申请|", tabs(main));
        tapRow(((ViewPager) main.findViewById(R.id.view_pager)).getChildAt(0).findViewById(R.id.rv_list), "关注了你");
        assertEquals(fan.uid, started().getStringExtra("uid"));
        // Opening the follow notice marks it read, which clears the messages tab's badge.
        waitUntil(() -> screen(main).contains("|消息|我的|"));

        MessageDetailAct detail = openRequest(main, name(s) + "申请跟随您学习钢琴-考级");
        // The request tab's badge still counts the open request until it is settled.
        assertTrue(tabs(main), tabs(main).endsWith("|申请|1|"));
        assertEquals("求学申请|", texts(detail.findViewById(R.id.message_title)));
        click(detail, R.id.message_agree);
        waitUntil(detail::isFinishing);
        assertEquals("已同意", ShadowToast.getTextOfLatestToast());
        // Feeds result code 1 for the detail back to MainActivity, as a finished decision would,
        // after which the request badge clears.
        shadowOf(main).receiveResult(shadowOf(main).peekNextStartedActivityForResult().intent, 1, null);
        waitUntil(() -> tabs(main).endsWith("|申请|"));

        use(s, "4");
        MessageAct messages = open(MessageAct.class);
        ViewPager pager = messages.findViewById(R.id.view_pager);
        pager.setCurrentItem(1);
        // The student receives the acceptance as a system notice on page 1, with a badge on that
        // tab.
        waitUntil(() -> texts(pager.getChildAt(1)).contains(name(t) + "同意了您的求学申请|"));
        assertEquals("@我的|系统通知|1|", texts(messages.findViewById(R.id.tab_layout)));
    }

    @Test
    public void aRefusedParentRequestIsSettledAndReadAsANotice() {
        Session child = signUp("4");
        Session parent = signUp("3");
        call(parent, "index/user/perfect_information", "other_uid", child.uid);
        use(child, "4");
        MainActivity main = messagesTab();
        MessageDetailAct detail = openRequest(main, name(parent) + "申请关联为您的家长");
        assertEquals("关联申请|", texts(detail.findViewById(R.id.message_title)));
        click(detail, R.id.message_reject);
        waitUntil(detail::isFinishing);
        assertEquals("已拒绝", ShadowToast.getTextOfLatestToast());
        shadowOf(main).receiveResult(shadowOf(main).peekNextStartedActivityForResult().intent, 1, null);
        waitUntil(() -> tabs(main).endsWith("|申请|"));
        // Reopened after the refusal, the request shows no agree or reject buttons.
        detail = openRequest(main, name(parent) + "申请关联为您的家长");
        assertEquals(View.GONE, detail.findViewById(R.id.message_ll).getVisibility());

        use(parent, "3");
        MessageAct messages = open(MessageAct.class);
        ViewPager pager = messages.findViewById(R.id.view_pager);
        pager.setCurrentItem(1);
        waitUntil(() -> texts(pager.getChildAt(1)).contains("拒绝了您的关联申请"));
        // The parent reads the refusal notice on page 1. Its detail carries the same title and no
        // buttons.
        tapRow(pager.getChildAt(1).findViewById(R.id.rv_list), "拒绝了您的关联申请");
        detail = openStarted(MessageDetailAct.class);
        assertEquals("关联申请|", texts(detail.findViewById(R.id.message_title)));
        assertEquals(name(child) + "拒绝了您的关联申请|", texts(detail.findViewById(R.id.message_content)));
        assertEquals(View.GONE, detail.findViewById(R.id.message_ll).getVisibility());
        // Reading the notice brings the parent's server-side count of unread system notices, from
        // a type 1 list call, down to 0.
        waitUntil(() -> call(parent, "index/video/message_lists", "type", "1").getAsJsonObject()
                .get("sys_will_read_nums").getAsInt() == 0);
    }

    @Test
    public void pushesCountAndOpenTheirScreens() {
        Session t = teacher();
        MainActivity main = messagesTab();
        waitUntil(() -> screen(main).contains("暂无数据"));
        Session fan = signUp("4");
        call(fan, "index/user/follow", "f_uid", t.uid);
        use(t, "2");
        // The list showed no data before. A received type 10 push must bring in the new follow
        // notice and its badge without any tap.
        push("NOTIFICATION_RECEIVED", "{\"type\":\"10\"}");
        waitUntil(() -> screen(main).contains(name(fan) + "关注了你|") && screen(main).contains("|消息|1|我的|"));

        // Opening a type 10 push starts MainActivity on the messages tab, index 3. A type 1 push
        // opens the teacher homework screen.
        push("NOTIFICATION_OPENED", "{\"type\":\"10\"}");
        Intent opened = started();
        assertEquals(MainActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(3, opened.getIntExtra("index", 0));
        push("NOTIFICATION_OPENED", "{\"type\":\"1\"}");
        assertEquals(TeHomeWorkAct.class.getName(), started().getComponent().getClassName());

        use(fan, "4");
        // As a student, the same type 1 push starts nothing, while type 2 opens the video list
        // with type 2.
        push("NOTIFICATION_OPENED", "{\"type\":\"1\"}");
        noneStarted();
        push("NOTIFICATION_OPENED", "{\"type\":\"2\"}");
        Intent videos = started();
        assertEquals(MyVideoActivity.class.getName(), videos.getComponent().getClassName());
        assertEquals(2, videos.getIntExtra("type", 0));
    }
}
