/*
 * Drives MainActivity's home tab for a student and a teacher through the shared screen helpers.
 * Each edit is checked against both the server's user record and the locally stored name. Each
 * block is checked to start the expected screen.
 */
package com.fendenor.practice.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.fendenor.practice.R;
import com.fendenor.practice.ui.activity.MainActivity;
import com.fendenor.practice.utils.SPUtils;

import org.junit.Test;

/** The home tab. */
public class HomeTabTest extends ScreensBase {

    /**
     * Taps a block and joins the started screen's name with its index extra, which is -1 when
     * absent. "TeExhibitionAct1" means index 1, and "LookTeacherAct-1" means no index.
     */
    static String opened(MainActivity main, int block) {
        tap(main, block);
        Intent next = started();
        return screen(next) + next.getIntExtra("index", -1);
    }

    /** A student's home: the name (a blank one not sent) and the brief edited, the blocks opening the student screens. */
    @Test
    public void studentEditsProfileAndOpensBlocks() {
        Session s = signUp("4");
        MainActivity main = main(0);
        tap(main, R.id.iv_name_edit);
        // A blank name is refused, so the edit panel stays visible. The following lines then send
        // a real name.
        type(main, R.id.et_home_name, "  ");
        tap(main, R.id.tv_name_edit);
        assertEquals(View.VISIBLE, main.findViewById(R.id.ll_name).getVisibility());
        tap(main, R.id.iv_name_edit);
        type(main, R.id.et_home_name, "练琴的小王");
        tap(main, R.id.tv_name_edit);
        waitUntil(() -> "练琴的小王".equals(text(main, R.id.tv_home_name)));
        tap(main, R.id.tv_brief_edit);
        type(main, R.id.et_home_brief, "每天练一小时");
        tap(main, R.id.tv_brief_edit);
        waitUntil(() -> "每天练一小时".equals(text(main, R.id.tv_home_brief)));
        // The server's name and profile and the stored name must all carry the edit.
        assertEquals("练琴的小王|每天练一小时|练琴的小王", fields(me(s), "name", "profile") + "|" + SPUtils.getName());

        assertEquals("LookTeacherAct-1", opened(main, R.id.rl_4));
        assertEquals("TeExhibitionAct1", opened(main, R.id.rl_3));
        assertEquals("PKThemeAct-1", opened(main, R.id.rl_5));
    }

    /** A teacher's home has the teacher blocks. */
    @Test
    public void teacherBlocksOpenTeacherScreens() {
        signUp("2");
        MainActivity main = main(0);
        assertTrue(texts(main.findViewById(R.id.ll_content)).startsWith("作业点评|"));
        assertEquals("TeExhibitionAct0", opened(main, R.id.rl_2));
        assertEquals("MyStudentAct-1", opened(main, R.id.rl_3));
        assertEquals("UploadAccomAct-1", opened(main, R.id.rl_4));
    }

    /** Undoing a registration removes the account on the server and the role here. */
    @Test
    public void registrationIsUndone() {
        Session s = signUp("4");
        tap(main(0), R.id.btn_exit);
        waitUntil(() -> "-1".equals(SPUtils.getIdentify()));
        // me(s) must fail with the server's code 101. The IllegalStateException is not an
        // AssertionError, so it escapes the catch and fails the test if the account still answers.
        try {
            me(s);
            throw new IllegalStateException("the account is still there");
        } catch (AssertionError gone) {
            assertTrue(gone.getMessage(), gone.getMessage().contains("\"code\":\"101\""));
        }
    }
}
