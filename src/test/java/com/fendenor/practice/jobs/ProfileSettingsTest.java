/*
 * Edits the profile and settings through UserInfoAct, SettingAct, MajorAct and UpdateOrgAct,
 * reached from the mine or home tab. Each change is checked against the server's user record and,
 * where the app keeps one, the local copy in SPUtils or MutiApplication.userBean. Base class
 * helpers answer the picker, date and image dialogs. The saved city is the two place names passed
 * to fix, joined.
 */
package com.fendenor.practice.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.CompoundButton;

import com.fendenor.practice.MutiApplication;
import com.fendenor.practice.R;
import com.fendenor.practice.ui.activity.CompetitionDetailAct;
import com.fendenor.practice.ui.activity.MainActivity;
import com.fendenor.practice.ui.activity.MajorAct;
import com.fendenor.practice.ui.activity.SettingAct;
import com.fendenor.practice.ui.activity.UpdateOrgAct;
import com.fendenor.practice.ui.activity.UserInfoAct;
import com.fendenor.practice.ui.view.CommonPopItemLayout;
import com.fendenor.practice.ui.view.CommonSettingLayout;
import com.fendenor.practice.ui.view.flowlayout.TagFlowLayout;
import com.fendenor.practice.utils.SPUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import cn.jpush.android.api.JPushInterface;

/** Profile and settings. */
public class ProfileSettingsTest extends ScreensBase {

    /** The tourist mine page opens the own profile, which is edited and saved. */
    @Test
    public void userEditsOwnProfile() {
        Session s = signUp("1");
        // Sex "1" shows as 男. Picking option index 1 below turns it into 女, saved as "2".
        post("index/user/update_user_info", "token", s.token, "uid", s.uid, "name", "旧名字", "sex", "1");
        fix("北京市", "东城区", 39.91, 116.40);
        MainActivity main = main(4);
        // The tourist layout's tv_info exists only once the tab is built, hence the null check.
        waitUntil(() -> main.findViewById(R.id.tv_info) != null);
        tap(main, R.id.tv_info);
        UserInfoAct info = open(UserInfoAct.class, started());
        waitUntil(() -> "旧名字|男".equals(text(info, R.id.et_name) + "|" + text(info, R.id.tv_sex)));
        type(info, R.id.et_name, "新名字");
        type(info, R.id.et_profile, "爱弹琴");
        tap(info, R.id.tv_sex);
        pick(1);
        tap(info, R.id.tv_brasd);
        // The month is zero-based as in Calendar, so (2001, 0, 2) shows as 2001-01-02.
        pickDate(2001, 0, 2);
        ((CompoundButton) info.findViewById(R.id.switch_location)).setChecked(true);
        // Turning location on fills the location text from the fixed place before saving.
        waitUntil(() -> "北京市东城区".equals(text(info, R.id.tv_location)));
        assertEquals("女|2001-01-02", text(info, R.id.tv_sex) + "|" + text(info, R.id.tv_brasd));
        tap(info, R.id.tv_save);
        waitUntil(info::isFinishing);
        // location "1" records that sharing is on, and city is the joined place names.
        assertEquals("新名字|爱弹琴|2|2001-01-02|1|北京市东城区", fields(me(s), "name", "profile", "sex", "brasd", "location", "city"));
    }

    /** Another user's profile is shown read-only, with that user's data. */
    @Test
    public void otherUsersProfileIsReadOnly() {
        Session o = signUp("4");
        post("index/user/update_user_info", "token", o.token, "uid", o.uid, "name", "别人", "sex", "2", "location", "1", "city", "杭州");
        signUp("4");
        // With mine false and another user's look_uid, the screen opens that user's data
        // read-only.
        UserInfoAct info = open(UserInfoAct.class, new Intent(RuntimeEnvironment.getApplication(), UserInfoAct.class)
                .putExtra("look_uid", o.uid).putExtra("mine", false));
        waitUntil(() -> "别人".equals(text(info, R.id.et_name)));
        assertEquals("女|杭州", text(info, R.id.tv_sex) + "|" + text(info, R.id.tv_location));
        assertEquals(View.GONE, info.findViewById(R.id.tv_save).getVisibility());
        // Both the name field and the sex picker must be locked.
        assertFalse(info.findViewById(R.id.et_name).isFocusable() || info.findViewById(R.id.tv_sex).isEnabled());
    }

    /** The home tab's avatar: a picked image is uploaded and becomes the portrait. */
    @Test
    public void avatarChangesFromHomeTab() throws Exception {
        Session s = signUp("4");
        MainActivity main = main(0);
        tap(main, R.id.iv_home_avatar);
        pickImage(main);
        // The wait ends when the stored avatar becomes the uploaded PNG's address, which must
        // match the server's portrait.
        waitUntil(() -> SPUtils.getAvatar().endsWith(".png"));
        assertEquals(SPUtils.getAvatar(), me(s).get("portrait").getAsString());
    }

    /** The mine tab's settings. */
    static SettingAct settings() {
        MainActivity main = main(4);
        // The right title icon appears only after the tab is built.
        waitUntil(() -> main.findViewById(R.id.title_img_right) != null);
        tap(main, R.id.title_img_right);
        return open(SettingAct.class, started());
    }

    /** A teacher's settings: push, cache, sex, location sharing, about. */
    @Test
    public void teacherChangesSettings() throws Exception {
        Session s = signUp("2");
        fix("北京市", "东城区", 39.91, 116.40);
        try (FileOutputStream out = new FileOutputStream(new File(RuntimeEnvironment.getApplication().getCacheDir(), "cached"))) {
            // 3 × 1024 × 1024 zero bytes are written so the cache size reads exactly "3.00MB".
            out.write(new byte[3 * 1024 * 1024]);
        }
        SettingAct set = settings();
        ((CompoundButton) set.findViewById(R.id.setting_tog)).setChecked(false);
        // Switching push off must both stop JPush and store the off state.
        assertTrue(JPushInterface.isPushStopped(set) && !SPUtils.getJPushState());

        CommonSettingLayout cache = set.findViewById(R.id.set_rl_clear);
        assertEquals("3.00MB", cache.getRightText().getText().toString());
        tap(set, R.id.set_rl_clear);
        // Clearing the cache needs confirming in a dialog; afterwards the size reads "0K".
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_positive));
        assertEquals("0K|缓存清理成功", cache.getRightText().getText() + "|" + ShadowToast.getTextOfLatestToast());

        tap(set, R.id.set_rl_gender);
        pick(2);
        waitUntil(() -> "2".equals(SPUtils.getSex()));
        assertEquals("2", me(s).get("sex").getAsString());

        // Sharing location from settings sends the fixed city and latitude with location "1", and
        // updates the shared user bean.
        tap(((CommonSettingLayout) set.findViewById(R.id.set_rl_location)).ivRight);
        waitUntil(() -> "1".equals(MutiApplication.userBean.getLocation()));
        assertEquals("1|北京市东城区|39.91", fields(me(s), "location", "city", "latitude"));

        tap(set, R.id.set_rl_about);
        Intent about = started();
        // The about entry opens CompetitionDetailAct with type 2, which loads the about page into
        // its WebView.
        assertEquals(2, about.getIntExtra("type", 0));
        CompetitionDetailAct page = open(CompetitionDetailAct.class, about);
        assertTrue(shadowOf((WebView) page.findViewById(R.id.web_view)).getLastLoadedUrl().endsWith("/h5/about_us.html"));
        assertTrue(texts(page).startsWith("关于我们|"));
    }

    /** From a teacher's settings: the majors taught (added, removed) and the organisation (empty refused). */
    @Test
    public void teacherEditsMajorsAndOrganisation() {
        Session s = signUp("2");
        // major_id is sent as a JSON array text, giving the teacher the single 考级 tag.
        post("index/user/perfect_information", "token", s.token, "uid", s.uid, "company", "星海琴行", "major_id", "[\"11\"]");
        SettingAct set = settings();
        tap(set, R.id.set_rl_major);
        MajorAct major = open(MajorAct.class, started());
        TagFlowLayout tags = major.findViewById(R.id.id_flowlayout);
        waitUntil(() -> texts(tags).equals("考级|"));
        tap(major, R.id.iv_jia);
        // Picking adds a second tag after the existing one.
        pick(2, 1);
        assertEquals("考级|流行唱法|", texts(tags));
        // After the minus icon is tapped, the first tag's delete icon removes 考级, so the submit
        // leaves one major.
        tap(major, R.id.iv_jian);
        tap(tags.getChildAt(0).findViewById(R.id.iv_del));
        tap(major, R.id.tv_submit);
        waitUntil(() -> "更新成功".equals(ShadowToast.getTextOfLatestToast()));
        // The server field is spelled magor_class and holds the remaining major's name.
        assertEquals("流行唱法", me(s).get("magor_class").getAsString());

        tap(set, R.id.set_rl_org);
        UpdateOrgAct org = open(UpdateOrgAct.class, started());
        CommonPopItemLayout name = org.findViewById(R.id.cpi_name);
        assertEquals("星海琴行", name.getText());
        // An empty name is refused with a toast and the screen stays open. The next name is saved
        // both to the server and to MutiApplication.userBean.
        name.setText("");
        tap(org, R.id.tv_next);
        assertEquals("请输入机构名称", ShadowToast.getTextOfLatestToast());
        name.setText("云上琴房");
        tap(org, R.id.tv_next);
        waitUntil(org::isFinishing);
        assertEquals("云上琴房|云上琴房", me(s).get("company").getAsString() + "|" + MutiApplication.userBean.company);
    }
}
