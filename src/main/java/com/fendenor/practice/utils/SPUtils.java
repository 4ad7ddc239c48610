/*
 * Keeps the signed-in user's session and profile values in two private SharedPreferences files
 * behind static getters and setters, and decides whether a screen may go on or must send the user
 * to welcome, sign-in or identity choice. The main file holds account, profile and flag values,
 * and a second file, named with a trailing "1", holds camera length and a cached video path. init
 * must run once before any other method, because every method reads the static preference fields
 * it sets. Writes use apply, so reads see them at once while the disk write finishes later.
 */
package com.fendenor.practice.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.fendenor.practice.base.BaseActivity;
import com.fendenor.practice.ui.activity.SelectIDAct;
import com.fendenor.practice.ui.activity.WelcomeAct;
import com.fendenor.practice.ui.dialog.ChooseIDDialog;

/**
 * sp工具类
 */
public class SPUtils {
    private static SharedPreferences sp;
    private static SharedPreferences sp1;
    private static SPUtils instance;

    /**
     * Uses the application context, so the preference handles do not hold on to the Activity
     * passed in.
     */
    private SPUtils(Context context, String fileName) {
        Context applicationContext = context.getApplicationContext();
        sp = applicationContext.getSharedPreferences(fileName, Context.MODE_PRIVATE);
        sp1 = applicationContext.getSharedPreferences(fileName + "1", Context.MODE_PRIVATE);
    }

    /**
     * The first call's fileName wins: later calls, even with another name, return the same
     * instance and keep the first files.
     */
    public static SPUtils init(Context context, String fileName) {
        if (instance == null) {
            synchronized (SPUtils.class) {
                if (instance == null) {
                    instance = new SPUtils(context, fileName);
                }
            }
        }

        return instance;
    }

    /**
     * 清除全部数据
     */
    public static void clearAll() {
        sp.edit().clear().apply();
        // The second file is cleared here too; setLoginState leaves it alone.
        sp1.edit().clear().apply();
    }

    /**
     * The password is kept as its MD5, as sign-in sends it, never as typed.
     */
    public static void addPhonePassword(String phone, String password) {
        sp.edit().putString("phone", phone).putString("password", MD5Utils.MD5(password)).apply();
    }

    public static void addTokenUid(String phone, String token, String uid) {
        // This also overwrites the phone saved by addPhonePassword.
        sp.edit().putString("phone", phone).putString("token", token).putString("uid", uid).apply();
    }

    public static void addIdentify(String identity) {
        sp.edit().putString("indentify", identity).apply();
    }

    public static void addProfile(String profile) {
        // An empty profile is stored as null, and SharedPreferences treats a null string as
        // removing the key.
        if (TextUtils.isEmpty(profile)) profile = null;
        sp.edit().putString("profile", profile).apply();
    }

    /**
     * 设置性别
     *
     * @param sex
     */
    public static void addSex(String sex) {
        sp.edit().putString("sex", sex).apply();
    }

    public static void addAvatar(String avatar) {
        sp.edit().putString("avatar", avatar).apply();
    }

    public static void addName(String name) {
        sp.edit().putString("name", name).apply();
    }

    public static void addJPshState(boolean jPush) {
        sp.edit().putBoolean("JPush", jPush).apply();
    }

    public static boolean getJPushState() {
        return sp.getBoolean("JPush", true);
    }

    public static String getAvatar() {
        return sp.getString("avatar", "1");
    }

    public static String getName() {
        return sp.getString("name", "1");
    }

    public static String getIdentify() {
        return sp.getString("indentify", "-1");
    }

    public static String getProfile() {
        // A missing or empty profile gives the placeholder text, so callers never get null or "".
        return TextUtils.isEmpty(sp.getString("profile", "")) ? "暂无简介" : sp.getString("profile", "暂无简介");
    }

    public static String getSex() {
        return sp.getString("sex", "0");
    }

    public static String getToken() {
        return sp.getString("token", "");
    }

    public static String getUid() {
        return sp.getString("uid", "");
    }

    public static String getPhone() {
        return sp.getString("phone", null);
    }

    public static String getPwd() {
        return sp.getString("password", null);
    }

    /**
     * 判断是否登陆了，以及有没有选择身份信息
     *
     * @param context
     */
    public static Boolean isLogin(BaseActivity context, Boolean needToMy) {
        // Identity "-1" means nothing has been stored. "1" opens the choose-identity dialog and
        // returns false. Any other value returns true.
        if (!(getIdentify().equals("-1"))) {
            if (getIdentify().equals("1")) {
                showIdDialog(context);
            } else {
                return true;
            }
        } else {

            // IS_FIRST defaults to true and no method here writes it, so without another writer
            // this branch always opens WelcomeAct.
            if (isFirst()) {
                IntentUtils.goActivity(context, WelcomeAct.class);
            } else {
                context.onLogin("请登陆后再进行操作", needToMy);

            }

        }
        return false;
    }

    public static Boolean isLogin() {
        // Reads only the stored loginState flag and touches no UI. A missing flag counts as signed
        // out.
        if (sp.getBoolean("loginState", false)) {
            return true;

        } else {
            return false;
        }

    }

    private static void showIdDialog(BaseActivity context) {
        ChooseIDDialog chooseIDDialog = new ChooseIDDialog(context);
        // Yes opens SelectIDAct and then closes the dialog. No only closes it.
        chooseIDDialog.tvYes.setOnClickListener(v -> {
            IntentUtils.goActivity(context, SelectIDAct.class);
            chooseIDDialog.dismiss();
        });
        chooseIDDialog.tvNo.setOnClickListener(v -> chooseIDDialog.dismiss());
        chooseIDDialog.show();
    }

    public static boolean isFirst() {
        return sp.getBoolean("IS_FIRST", true);
    }

    public static void setLoginState(boolean b) {
        // The editor applies clear() before its puts, so only loginState survives in the main
        // file. For example, after setLoginState(true), getToken returns "" and getIdentify
        // returns "-1" until they are written again. The second file keeps its values.
        sp.edit().clear().putBoolean("loginState", b).apply();
    }

    public static void addLocation(String address) {
        sp.edit().putString("location", address).apply();
    }

    public static void setIsV(String identity) {
        sp.edit().putString("isV", identity).apply();
    }

    /**
     * Writes the same "sex" key as addSex.
     */
    public static void setSex(String sex) {
        sp.edit().putString("sex", sex).apply();
    }

    public static String getIsV() {
        return sp.getString("isV", "0");
    }

    public static String getLocation() {
        return sp.getString("location", "1");
    }

    public static void addAddvertising(String advertising) {
        sp.edit().putString("addvertising", advertising).apply();
    }

    public static String getAddvertising() {
        return sp.getString("addvertising", "");
    }

    public static void addVersionState(boolean newVersion) {
        sp.edit().putBoolean("Version", newVersion).apply();
    }

    public static Boolean hasVersion() {
        return sp.getBoolean("Version", false);
    }

    /**
     * 设置拍摄最大时长
     */
    public static void setDuration(int duration) {
        sp1.edit().putInt("camera", duration).apply();
    }

    public static int getDuration() {
        // Defaults to 60 * 1000 = 60000 when setDuration has never been called.
        return sp1.getInt("camera", 60 * 1000);
    }

    public static void addVideoCache(String videoPath) {
        sp1.edit().putString("videoCache",videoPath).apply();
    }

    public static String getVideoUrl() {
        // Returns null, not "", when no path has been cached.
        return sp1.getString("videoCache", null);
    }
}
