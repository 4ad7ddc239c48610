/*
 * Drives the account screens under Robolectric against the test server. Each test creates accounts
 * with AppTestCase's direct posts, then opens an activity, types, taps, and waits on toasts, on
 * the activity finishing, or on what SPUtils stores. The server exposes the codes it sends through
 * lastCode, so a test reads the code its own tap caused and types it back. Several tests call
 * SPUtils.clearAll right after signUp: the account stays on the server while the app starts signed
 * out.
 */
package com.fendenor.practice.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.ViewGroup;

import com.fendenor.practice.AppTestCase;
import com.fendenor.practice.MutiApplication;
import com.fendenor.practice.R;
import com.fendenor.practice.ui.activity.LoginAct;
import com.fendenor.practice.ui.activity.MainActivity;
import com.fendenor.practice.ui.activity.RegisterAct;
import com.fendenor.practice.ui.activity.ResetPswAct;
import com.fendenor.practice.ui.activity.SelectIDAct;
import com.fendenor.practice.ui.activity.SetAccountAct;
import com.fendenor.practice.ui.activity.SetRoleAct;
import com.fendenor.practice.ui.activity.SettingAct;
import com.fendenor.practice.ui.activity.UpdatePwdAct;
import com.fendenor.practice.ui.view.CommonInputLayout;
import com.fendenor.practice.utils.MD5Utils;
import com.fendenor.practice.utils.SPUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Register, sign in and out (a stale session), passwords reset and changed. */
public class AccountTest extends AppTestCase {

    @Test
    public void registerSendsAndChecksTheCodeMakesTheAccountAndRegistersTheDevice() {
        // A phone not used before in this JVM, so the registration cannot collide with an account
        // another test made.
        String phone = freshPhone();
        RegisterAct act = open(RegisterAct.class);
        type(act, R.id.et_phone, phone);
        click(act, R.id.tv_getCode);
        // The code button's label gains the seconds suffix once its countdown runs; the test waits
        // for that before reading the issued code.
        waitUntil(() -> text(act, R.id.tv_getCode).endsWith("秒"));
        type(act, R.id.et_code, server().lastCode(phone));
        input(act, R.id.et_password, "secret1");
        input(act, R.id.et_confirm, "secret1");
        click(act, R.id.tv_submit);
        // Submitting registers the account and then finishes the activity, so everything below
        // reads what registration left behind.
        waitUntil(act::isFinishing);

        Intent next = nextStarted();
        // SelectIDAct, opened from the started intent, must have been told that the user came from
        // RegisterAct.
        assertEquals("RegisterAct", open(SelectIDAct.class, next).getIntent().getStringExtra("from"));
        assertTrue(SPUtils.isLogin());
        assertEquals(phone, SPUtils.getPhone());
        // A new account has no role yet, stored as "1", the same value signUp uses for none
        // chosen.
        assertEquals("1", SPUtils.getIdentify());
        // The server accepts the MD5 of the typed password and returns the uid the app stored, so
        // both sides hash the password the same way.
        assertEquals(SPUtils.getUid(), post("index/base/login", "phone", phone, "password", MD5Utils.MD5("secret1"))
                .get("uid").getAsString());
        // Registering the device is asynchronous, so the test polls until the server holds an
        // equipment id for this phone.
        waitUntil(() -> !server().equipmentId(phone).isEmpty());
    }

    @Test
    public void registerRefusesMismatchedPasswordsAWrongCodeAndATakenPhone() {
        // An existing account whose phone is tried again at the end; clearAll then drops its
        // session so the app starts signed out.
        Session taken = signUp("4");
        SPUtils.clearAll();
        String phone = freshPhone();
        RegisterAct act = open(RegisterAct.class);
        type(act, R.id.et_phone, phone);
        click(act, R.id.tv_getCode);
        waitUntil(() -> server().lastCode(phone) != null);
        String code = server().lastCode(phone);
        type(act, R.id.et_code, code);
        input(act, R.id.et_password, "secret1");
        input(act, R.id.et_confirm, "secret2");
        click(act, R.id.tv_submit);
        // The mismatch is caught on the device before any request, so the toast is checked at once
        // without waiting.
        assertEquals("两次输入的密码不相同", ShadowToast.getTextOfLatestToast());

        input(act, R.id.et_confirm, "secret1");
        // Any code other than the issued one will do: if the server issued 000000 the test types
        // 111111, otherwise 000000.
        type(act, R.id.et_code, code.equals("000000") ? "111111" : "000000");
        click(act, R.id.tv_submit);
        waitUntil(() -> "验证码错误或已过期".equals(ShadowToast.getTextOfLatestToast()));

        // The taken phone gets a fresh, valid code of its own, so only the server's duplicate
        // check can refuse this last attempt.
        type(act, R.id.et_phone, taken.phone);
        click(act, R.id.tv_getCode);
        waitUntil(() -> server().lastCode(taken.phone) != null);
        type(act, R.id.et_code, server().lastCode(taken.phone));
        click(act, R.id.tv_submit);
        waitUntil(() -> "该手机号已注册".equals(ShadowToast.getTextOfLatestToast()));
        // After all three refusals the screen is still open and no session was stored.
        assertFalse(act.isFinishing());
        assertFalse(SPUtils.isLogin());
    }

    @Test
    public void signInThenSignOutFromSettings() {
        Session me = signUp("4");
        SPUtils.clearAll();
        // Built through a controller so the home screen can be paused while LoginAct runs and
        // resumed afterwards, as on returning to it.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        assertEquals("未注册&登录", text(main.get(), R.id.tv_home_name));
        main.pause();
        LoginAct login = open(LoginAct.class);
        type(login, R.id.et_phone, me.phone);
        input(login, R.id.et_password, me.password);
        click(login, R.id.tv_submit);
        waitUntil(login::isFinishing);
        assertEquals(me.uid, SPUtils.getUid());
        assertEquals("4", SPUtils.getIdentify());
        assertNotNull(SPUtils.getToken());
        // SPUtils keeps the MD5 hash of the password, not the plain text that signUp returned.
        assertEquals(MD5Utils.MD5(me.password), SPUtils.getPwd());

        main.resume();
        // Resuming makes the home screen fetch the user, and userBean is set only when that answer
        // arrives.
        waitUntil(() -> MutiApplication.userBean != null);
        assertEquals("用户" + me.uid, text(main.get(), R.id.tv_home_name));
        // Drains the intents started so far, so the check after signing out sees only what signing
        // out started.
        skipStarted();
        SettingAct setting = open(SettingAct.class);
        click(setting, R.id.tv_exit);
        // Confirms the dialog's positive button; signing out then starts MainActivity, empties the
        // token and resets the identity to "-1".
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_positive).performClick();
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertFalse(SPUtils.isLogin());
        assertEquals("", SPUtils.getToken());
        assertEquals("-1", SPUtils.getIdentify());
    }

    @Test
    public void signInRefusesAWrongPasswordAndSendsAUserWithoutRoleToChooseOne() {
        Session me = signUp("1");
        SPUtils.clearAll();
        LoginAct login = open(LoginAct.class);
        type(login, R.id.et_phone, me.phone);
        // The appended character makes the password wrong while the phone stays right.
        input(login, R.id.et_password, me.password + "x");
        click(login, R.id.tv_submit);
        waitUntil(() -> "手机号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(SPUtils.isLogin());

        input(login, R.id.et_password, me.password);
        click(login, R.id.tv_submit);
        waitUntil(login::isFinishing);
        // A successful sign-in by a user with no role leads to SetRoleAct instead of the home
        // screen.
        assertEquals(SetRoleAct.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void aStaleSessionSignsTheUserOutAndReturnsToTheHomeTab() {
        Session me = signUp("4");
        MainActivity main = open(MainActivity.class);
        waitUntil(() -> MutiApplication.userBean != null);
        // Signing in again on the server issues a new token, and the test expects the token the
        // app still holds to be refused from then on.
        post("index/base/login", "phone", me.phone, "password", MD5Utils.MD5(me.password));
        // Walks from tv_photo's parent down two first children to the child at index 3 and taps
        // it, starting a request that carries the old token.
        ViewGroup bar = (ViewGroup) main.findViewById(R.id.tv_photo).getParent();
        ((ViewGroup) ((ViewGroup) bar.getChildAt(0)).getChildAt(0)).getChildAt(3).performClick();
        waitUntil(() -> "您的登录已失效".equals(ShadowToast.getTextOfLatestToast()));
        // The toast comes first; settle lets the sign-out and the tab switch that follow it
        // finish.
        settle();
        assertFalse(SPUtils.isLogin());
        assertEquals("", SPUtils.getToken());
        // The tags are the ones the activity gives its tab fragments; after the refusal the home
        // tab must be shown and TAb3 hidden.
        Fragment home = main.getSupportFragmentManager().findFragmentByTag("TAb1");
        Fragment messages = main.getSupportFragmentManager().findFragmentByTag("TAb3");
        assertTrue(home != null && !home.isHidden() && messages.isHidden());
    }

    @Test
    public void aForgottenPasswordIsResetByCodeAndSignsInAgain() {
        Session me = signUp("4");
        SPUtils.clearAll();
        LoginAct login = open(LoginAct.class);
        // The forget link keeps the user in LoginAct, whose phone and code fields then take the
        // reset request.
        click(login, R.id.tv_forget);
        type(login, R.id.et_phone, me.phone);
        click(login, R.id.tv_getCode);
        waitUntil(() -> server().lastCode(me.phone) != null);
        type(login, R.id.et_code, server().lastCode(me.phone));
        click(login, R.id.tv_submit);
        // A one-element array lets the lambda keep the intent it polled for, since each
        // nextStarted call removes the intent it returns.
        Intent[] next = new Intent[1];
        waitUntil(() -> (next[0] = nextStarted()) != null);
        assertEquals(ResetPswAct.class.getName(), next[0].getComponent().getClassName());

        ResetPswAct reset = open(ResetPswAct.class, next[0]);
        type(reset, R.id.et_password, "newpass1");
        type(reset, R.id.et_aPassword, "newpass2");
        click(reset, R.id.tv_submit);
        // The reset screen compares the two passwords itself, so the toast is there without
        // waiting.
        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());
        type(reset, R.id.et_aPassword, "newpass1");
        click(reset, R.id.tv_submit);
        waitUntil(reset::isFinishing);

        Intent back = nextStarted();
        assertEquals(LoginAct.class.getName(), back.getComponent().getClassName());
        LoginAct again = open(LoginAct.class, back);
        assertEquals(me.phone, text(again, R.id.et_phone));
        // Submitting without typing a password still signs in, so the intent back to LoginAct
        // carries what it needs to sign in with the new password.
        click(again, R.id.tv_submit);
        waitUntil(again::isFinishing);
        assertEquals(me.uid, SPUtils.getUid());
    }

    @Test
    public void aKnownPasswordIsChangedFromTheAccountScreen() {
        Session me = signUp("4");
        SetAccountAct account = open(SetAccountAct.class);
        assertEquals(me.uid, text(account, R.id.account_uid));
        assertEquals(me.phone, text(account, R.id.account_phone));
        click(account, R.id.account_rl_update);
        Intent next = nextStarted();
        assertEquals(UpdatePwdAct.class.getName(), next.getComponent().getClassName());

        UpdatePwdAct update = open(UpdatePwdAct.class, next);
        // A wrong old password is refused by the server, so the test waits for the toast and the
        // screen must stay open.
        input(update, R.id.update_psw, "wrong-old");
        input(update, R.id.update_new_psw, "changed1");
        input(update, R.id.update_psw_again, "changed1");
        click(update, R.id.update_btn);
        waitUntil(() -> "原密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(update.isFinishing());

        input(update, R.id.update_psw, me.password);
        click(update, R.id.update_btn);
        waitUntil(update::isFinishing);
        // A successful change also replaces the stored hash, and the server then accepts the new
        // password.
        assertEquals(MD5Utils.MD5("changed1"), SPUtils.getPwd());
        assertEquals(me.uid, post("index/base/login", "phone", me.phone, "password", MD5Utils.MD5("changed1"))
                .get("uid").getAsString());
    }

    /**
     * Each nextStarted call removes one intent, so the empty loop drains the queue until it
     * returns null.
     */
    private static void skipStarted() {
        while (nextStarted() != null) {
        }
    }

    /**
     * Fields built from CommonInputLayout are filled through that layout's own setText instead of
     * the TextView cast that type uses.
     */
    private static void input(Activity activity, int id, String value) {
        ((CommonInputLayout) activity.findViewById(id)).setText(value);
    }
}
