/*
 * Checks MainActivity's mine tab (index 4) for a student, a teacher and a user without a role. The
 * server's user record confirms every change made there. Each test waits for views to exist before
 * reading them, because the tab's layout depends on the role and on loaded data.
 */
package com.fendenor.practice.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.ClipboardManager;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.fendenor.practice.R;
import com.fendenor.practice.ui.activity.MainActivity;
import com.fendenor.practice.ui.activity.MyCardAct;
import com.fendenor.practice.ui.activity.MyMedalAct;
import com.fendenor.practice.ui.view.CommonSettingLayout;

import org.junit.Test;

/** The mine tab. */
public class MineTabTest extends ScreensBase {

    /** A student's mine tab: counts, the props row, location sharing, the UID copied, the card. */
    @Test
    public void studentMineTab() {
        Session t = signUp("2");
        Session s = signUp("4");
        // The student follows the teacher directly on the server, so the tab must show a followed
        // count of 1.
        post("index/user/follow", "token", s.token, "uid", s.uid, "f_uid", t.uid);
        MainActivity main = main(4);
        // tv_uid is null until the tab's views are built, so the wait checks for the view before
        // reading its text.
        waitUntil(() -> main.findViewById(R.id.tv_uid) != null && s.uid.equals(text(main, R.id.tv_uid)));
        assertEquals("关注的老师|1", text(main, R.id.tv10) + "|" + text(main, R.id.tv1));
        ViewGroup rows = main.findViewById(R.id.stu_content);
        assertEquals("我的道具||我的回课||我的位置||最近观看||我的练习||我的专业||", texts(rows));
        // Row 0 is the props row. Its screen must show all three review card counts at 0 for a new
        // student.
        tap(rows.getChildAt(0));
        MyMedalAct medal = open(MyMedalAct.class, started());
        waitUntil(() -> ("剩余：0|冻结中的点评卡：0|已使用的点评卡：0").equals(text(medal, R.id.tv_card_num2) + "|"
                + text(medal, R.id.tv_card_num0) + "|" + text(medal, R.id.tv_card_num1)));

        // Row 2's right icon turns location sharing on, which the server stores as "1".
        tap(((CommonSettingLayout) rows.getChildAt(2)).ivRight);
        waitUntil(() -> "1".equals(me(s).get("location").getAsString()));
        tap(main, R.id.tv_copy);
        ClipboardManager clip = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(s.uid, clip.getPrimaryClip().getItemAt(0).getText().toString());
        tap(main, R.id.iv_share);
        MyCardAct card = open(MyCardAct.class, started());
        assertEquals("UID：" + s.uid, text(card, R.id.tv_uid));
        assertNotNull(((ImageView) card.findViewById(R.id.iv_qrcode)).getDrawable());
    }

    /** A teacher's mine tab: the balance, and the card counts set on the server (withdrawing: RechargeTest). */
    @Test
    public void teacherMineTab() {
        Session t = signUp("2");
        MainActivity main = main(4);
        waitUntil(() -> main.findViewById(R.id.tv_withdraw) != null && "0.00元".equals(text(main, R.id.tv_withdraw)));
        waitUntil(() -> "互关的学生".equals(text(main, R.id.tv10)));
        tap(main, R.id.icon_minus1);
        tap(main, R.id.icon_plus1);
        waitUntil(() -> "1".equals(text(main, R.id.tv_card_num1)));
        // Each tap waits for its count to show before the next, so the second tap raises 1 to 2
        // rather than racing the first.
        for (String n : new String[]{"1", "2"}) {
            tap(main, R.id.icon_plus2);
            waitUntil(() -> n.equals(text(main, R.id.tv_card_num2)));
        }
        // The server holds the two counts as point and point_nofollow.
        assertEquals("1|2", fields(me(t), "point", "point_nofollow"));
    }

    /** A user without a role: the mine tab's rows lead to choosing one. */
    @Test
    public void touristMineTab() {
        Session s = signUp("1");
        post("index/user/update_user_info", "token", s.token, "uid", s.uid, "name", "游客", "location", "1", "city", "成都");
        MainActivity main = main(4);
        waitUntil(() -> main.findViewById(R.id.rv_list) != null && texts(main.findViewById(R.id.rv_list)).contains("我的位置|成都|"));
        assertEquals("游客", text(main, R.id.tv_name));
        // For a user with no role, row 1 leads to SelectIDAct.
        tapRow(main.findViewById(R.id.rv_list), 1);
        assertEquals("SelectIDAct", screen(started()));
    }
}
