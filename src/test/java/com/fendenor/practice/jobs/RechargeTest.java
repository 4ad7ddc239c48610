/*
 * Drives the recharge flow through PayAct and VerifyPayAct, the three record tabs of OrderListAct,
 * and a teacher's withdrawal through MainActivity and WithdrawAct, checking on-screen text against
 * answers fetched from the server with post. The two payment tests share order, which picks the
 * third row of the recharge list and opens the VerifyPayAct it started; payWith then taps submit
 * and picks a row of the latest dialog. paymentOutcomes switches on PayTask's paid-for-test flag,
 * and the @After method switches it off again after every test.
 */
package com.fendenor.practice.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.fendenor.practice.AppTestCase;
import com.fendenor.practice.R;
import com.fendenor.practice.ui.activity.MainActivity;
import com.fendenor.practice.ui.activity.OrderListAct;
import com.fendenor.practice.ui.activity.PKDetailsAct;
import com.fendenor.practice.ui.activity.PayAct;
import com.fendenor.practice.ui.activity.VerifyPayAct;
import com.fendenor.practice.ui.activity.WithdrawAct;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Recharge, the records, withdrawing. */
public class RechargeTest extends AppTestCase {

    /**
     * JUnit runs this after each test, failed ones included, so the paid flag set in
     * paymentOutcomes cannot carry into the next test.
     */
    @After
    public void unpaid() {
        PayTask.setPaidForTest(false);
    }

    /**
     * Idling the main looper after the click runs the work the click posted before the caller
     * looks at the result.
     */
    private static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The looper is idled first so the row gets bound; findViewHolderForAdapterPosition returns
     * null for a row that is not laid out, and the chained calls would then throw
     * NullPointerException.
     */
    private static String rowText(RecyclerView rv, int position, int id) {
        shadowOf(Looper.getMainLooper()).idle();
        return ((TextView) rv.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    /** Opens the recharge screen, taps the five-card item and opens the order it made. */
    private static VerifyPayAct order(PayAct pay) {
        RecyclerView rv = pay.findViewById(R.id.rv_list);
        // All six items must be present, because the checks below rely on index 2 being the
        // five-card item priced 27.00.
        waitUntil(() -> rv.getAdapter().getItemCount() == 6);
        assertEquals("充27.00元", rowText(rv, 2, R.id.tv_m1));
        assertEquals("试炼卡×5", rowText(rv, 2, R.id.tv_m10));
        tap(rv.findViewHolderForAdapterPosition(2).itemView);
        // A one-element array lets the lambda store the intent it found, since a lambda can
        // capture only effectively final locals.
        Intent[] next = new Intent[1];
        // The assignment inside the condition keeps the started intent as soon as one is non-null.
        waitUntil(() -> (next[0] = nextStarted()) != null);
        return open(VerifyPayAct.class, next[0]);
    }

    /** Chooses the way to pay in the dialog: 0 WeChat, 1 Alipay. */
    private static void payWith(VerifyPayAct verify, int way) {
        tap(verify.findViewById(R.id.tv_submit));
        ListView ways = ShadowDialog.getLatestDialog().findViewById(R.id.listView);
        // No view is passed, and way serves as both position and id, so 0 or 1 reaches the
        // dialog's item listener as the chosen row.
        ways.performItemClick(null, way, way);
    }

    /** The amounts, an order for one, Alipay through the billing stand-in: unpaid, the screen stays. */
    @Test
    public void rechargeLeftUnpaid() {
        Session me = signUp("4");
        VerifyPayAct verify = order(open(PayAct.class));
        assertEquals("试炼卡×5", text(verify, R.id.tv_name));
        assertEquals("￥27.00", text(verify, R.id.tv_now));
        // The first element of the recharge records must carry the order number the verify screen
        // shows, which ties the screen to the order the tap created.
        JsonObject order = post("index/member/recharge_record", "token", me.token, "uid", me.uid)
                .getAsJsonArray("data").get(0).getAsJsonObject();
        assertEquals(order.get("order_num").getAsString(), text(verify, R.id.tv_number));
        payWith(verify, 1);
        // With the paid flag still false, Alipay ends in the cancelled-payment toast, and the
        // screen must stay open for another try.
        waitUntil(() -> "支付失败：支付已取消".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(verify.isFinishing());
    }

    /** Without a WeChat client nothing is paid; paid by the test's own call, the order list opens and PayAct closes. */
    @Test
    public void paymentOutcomes() {
        signUp("4");
        PayAct pay = open(PayAct.class);
        VerifyPayAct verify = order(pay);
        payWith(verify, 0);
        // Choosing WeChat fails with the not-installed toast and likewise leaves the verify screen
        // open.
        waitUntil(() -> "支付失败：未安装微信".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(verify.isFinishing());

        // The same verify screen is reused for the second attempt, so the WeChat failure above
        // must not have finished it.
        PayTask.setPaidForTest(true);
        payWith(verify, 1);
        waitUntil(verify::isFinishing);
        assertEquals(OrderListAct.class.getName(), nextStarted().getComponent().getClassName());
        // Result code 1 is fed to PayAct by hand, as the system would on return; PayAct is then
        // expected to finish as well.
        assertEquals(1, shadowOf(verify).getResultCode());
        shadowOf(pay).receiveResult(verify.getIntent(), shadowOf(verify).getResultCode(), null);
        assertTrue(pay.isFinishing());
    }

    /** The three record tabs: a recharge order, the growth from a clock-in, a PK, which opens its detail. */
    @Test
    public void records() {
        Session rival = signUp("3");
        // Both users release a video so the second can start a PK against the first; that PK, the
        // release and the confirmed order fill the three tabs.
        String theirs = post("index/video/release_video", "token", rival.token, "uid", rival.uid, "path",
                "http://media.example/v1.mp4", "video_name", "赛马").get("video_id").getAsString();
        Session me = signUp("3");
        String mine = post("index/video/release_video", "token", me.token, "uid", me.uid, "path",
                "http://media.example/v2.mp4", "video_name", "梁祝").get("video_id").getAsString();
        String pk = post("index/video/hot_video_pk", "token", me.token, "uid", me.uid, "video_id", mine, "pk_video_id", theirs)
                .get("pk_id").getAsString();
        // Confirms an order for item 3, which the first tab must show with the price 18.00.
        post("index/member/confirm_order", "token", me.token, "uid", me.uid, "pid", "3", "mobile_type", "2");

        OrderListAct act = open(OrderListAct.class);
        ViewPager pager = act.findViewById(R.id.view_pager);
        RecyclerView[] lists = new RecyclerView[3];
        for (int i = 0; i < 3; i++) {
            // Each tab is selected and the looper idled so its page has a view before its list is
            // searched.
            pager.setCurrentItem(i);
            shadowOf(Looper.getMainLooper()).idle();
            PagerAdapter adapter = pager.getAdapter();
            lists[i] = ((FragmentPagerAdapter) adapter).getItem(i).getView().findViewById(R.id.rv_list);
            RecyclerView rv = lists[i];
            // The first row must be bound and hold a title view, because rowText below
            // dereferences it without checks.
            waitUntil(() -> rv.getAdapter().getItemCount() > 0 && rv.findViewHolderForAdapterPosition(0) != null
                    && rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_title) != null);
        }
        assertEquals("会员一个月", rowText(lists[0], 0, R.id.tv_title));
        assertEquals("￥18.00", rowText(lists[0], 0, R.id.tv_money));
        assertEquals("上传视频", rowText(lists[1], 0, R.id.tv_title));
        assertEquals("+10", rowText(lists[1], 0, R.id.tv_money));
        // The PK row is titled with the rival's uid, tying it to the PK created above.
        assertEquals("用户" + rival.uid, rowText(lists[2], 0, R.id.tv_title));
        assertEquals("进行中", rowText(lists[2], 0, R.id.tv_content));
        tap(lists[2].findViewHolderForAdapterPosition(0).itemView);
        Intent detail = nextStarted();
        assertEquals(PKDetailsAct.class.getName(), detail.getComponent().getClassName());
        // The detail screen must receive the same pk_id that hot_video_pk returned.
        assertEquals(pk, detail.getStringExtra("pk_id"));
    }

    /**
     * A student's five-card order (27.00) paid, one card spent on homework the teacher reviews; the teacher's
     * mine tab shows the card's price earned, 提现 pays it out and the balance reloads; nothing more can be withdrawn.
     */
    @Test
    public void teacherWithdrawsWhatAReviewEarned() {
        Session teacher = VideoTestCase.teacherWithVideos(new String[0]);
        Session student = VideoTestCase.studentOf(teacher);
        // The student buys item 2 and releases a video for this teacher under major 11, and the
        // teacher reviews it with comment_tast; that review is the earning.
        VideoTestCase.buy(student, "2");
        String video = VideoTestCase.release(student, "teacher_uid", teacher.uid, "major_id", "11");
        post("index/video/comment_tast", "token", teacher.token, "uid", teacher.uid, "video_id", video, "comment", "很好");
        VideoTestCase.signInAs(teacher, "2");
        MainActivity main = open(MainActivity.class);
        tap(main.findViewById(R.id.tab_layout).findViewWithTag(4));
        // 5.40 is one fifth of the 27.00 paid for five cards, the share of the one card the review
        // used; the wait also needs a non-empty total before today's and the total amounts are
        // compared.
        waitUntil(() -> main.findViewById(R.id.tv_withdraw) != null && text(main, R.id.tv_withdraw).equals("5.40元")
                && !text(main, R.id.tv_all_a).isEmpty());
        assertEquals("5.40|5.40", text(main, R.id.tv_today_a) + "|" + text(main, R.id.tv_all_a));

        WithdrawAct withdraw = withdrawFrom(main);
        assertEquals("5.40", text(withdraw, R.id.tv_money));
        tap(withdraw.findViewById(R.id.tv_submit));
        waitUntil(withdraw::isFinishing);
        assertEquals("提现成功", ShadowToast.getTextOfLatestToast());
        // The MainActivity opened earlier must reload to 0.00 once the withdrawal has finished.
        waitUntil(() -> text(main, R.id.tv_withdraw).equals("0.00元"));

        WithdrawAct again = withdrawFrom(main);
        tap(again.findViewById(R.id.tv_submit));
        // With nothing left, the second attempt shows the no-amount toast and keeps WithdrawAct
        // open, and a direct transfer of 0.01 is refused by the server too.
        waitUntil(() -> "暂无可提现金额".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(again.isFinishing());
        assertTrue(VideoTestCase.refusal("index/member/transfer", "token", teacher.token, "uid", teacher.uid, "money", "0.01")
                .contains("提现金额不能超过可提现余额"));
    }

    private static WithdrawAct withdrawFrom(MainActivity main) {
        tap(main.findViewById(R.id.tv_withdraw_money));
        // Started intents that are not for WithdrawAct are skipped; if none matches, next ends as
        // null and goes to open as it is.
        Intent next = nextStarted();
        while (next != null && !WithdrawAct.class.getName().equals(next.getComponent().getClassName())) next = nextStarted();
        return open(WithdrawAct.class, next);
    }
}
