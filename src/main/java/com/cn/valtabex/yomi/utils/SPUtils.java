/*
 * Persists the logged-in user's profile to the private "config" shared preferences file and
 * mirrors it into static fields on Constants, which other code reads. setLoginSP writes both
 * places, getSP reloads the Constants fields from the file, and logOut wipes the file. Every put
 * commits synchronously on the calling thread. Every accessor reaches the file through
 * UIUtils.getContext(), so that context must be ready before any call.
 */
package com.cn.valtabex.yomi.utils;

import android.content.Context;

import com.cn.valtabex.yomi.model.LoginModel;

public class SPUtils {
    /** 保存配置信息的文件名 **/
    public static final String CONFIG_FILE_NAME = "config";
    public SPUtils() {
    }
    /**
     * Each field gets its own synchronous commit, so one login makes fourteen disk writes, with
     * SPisLogin written last.
     */
    public static void setLoginSP(LoginModel loginModel) {
        putString(SPConstants.SPNickname, loginModel.getNickname());
        putString(SPConstants.SPToken, loginModel.getToken());
        putString(SPConstants.SPAddr, loginModel.getAddr());
        putString(SPConstants.SPAddress, loginModel.getAddress());
        putInt(SPConstants.SPAnchor, loginModel.getAnchor());
        putString(SPConstants.SPAvatar, loginModel.getAvatar());
        putLong(SPConstants.SPIm_uid, loginModel.getIm_uid());
        putString(SPConstants.SPIsadmin, loginModel.getIsadmin());
        putInt(SPConstants.SPIsblack, loginModel.getIsblack());
        putString(SPConstants.SPPhone, loginModel.getPhone());
        putString(SPConstants.SPPoint, loginModel.getPoint());
        putInt(SPConstants.SPSuper_admin, loginModel.getSuper_admin());
        putInt(SPConstants.SPId, loginModel.getId());
        putBoolean(SPConstants.SPisLogin, true);

        Constants.isLogin = true;
        // hasField sees only public fields, so the token comes from loginModel unless LoginModel
        // declares a public field named token, in which case the current Constants.token is kept.
        Constants.token = hasField(loginModel, "token") ? Constants.token : loginModel.getToken();
        Constants.nickname = loginModel.getNickname();
        Constants.phone = loginModel.getPhone();
        Constants.headImg = loginModel.getAvatar();
        Constants.point = loginModel.getPoint();
        Constants.im_uid = loginModel.getIm_uid();
        Constants.anchor = loginModel.getAnchor();
        Constants.isblack = loginModel.getIsblack();
        Constants.isadmin = loginModel.getIsadmin();
        Constants.super_admin = loginModel.getSuper_admin();
        Constants.address = loginModel.getAddress();
        Constants.addr = loginModel.getAddr();
    }

    /**
     * Missing keys fall back to false, empty strings or zero, which is what these fields get after
     * logOut or before any login.
     */
    public static void getSP() {
        Constants.isLogin = getBoolean(SPConstants.SPisLogin, false);
        Constants.isOpenFloatingWindow = getBoolean(SPConstants.SPOpenFloatingWindow, false);
        Constants.nickname = getString(SPConstants.SPNickname, "");
        Constants.token = getString(SPConstants.SPToken, "");
        Constants.addr = getString(SPConstants.SPAddr, "");
        Constants.address = getString(SPConstants.SPAddress, "");
        Constants.anchor = getInt(SPConstants.SPAnchor, 0);
        Constants.headImg = getString(SPConstants.SPAvatar, "");
        Constants.im_uid = getLong(SPConstants.SPIm_uid, 0);
        Constants.isadmin = getString(SPConstants.SPIsadmin, "");
        Constants.isblack = getInt(SPConstants.SPIsblack, 0);
        Constants.phone = getString(SPConstants.SPPhone, "");
        Constants.point = getString(SPConstants.SPPoint, "");
        Constants.super_admin = getInt(SPConstants.SPSuper_admin, 0);
    }

    /**
     * Class.getField finds only public fields, inherited ones included; a non-public field of that
     * name yields false.
     */
    public static Boolean hasField(Object object, String fieldName) {
        Class<?> clazz = object.getClass();
        try {
            clazz.getField(fieldName);
            return true;
        } catch (NoSuchFieldException e) {
            return false;
        }
    }

    /**
     * Clearing drops every key, including the floating-window flag, then the current app language
     * and SPIsAPP=true are written back so they survive logout. Constants fields other than
     * isLogin keep their in-memory values.
     */
    public static void logOut() {
        Constants.isLogin = false;
        clean();
        putString(SPConstants.SPAppLanguage, Constants.AppLanguage);
        putBoolean(SPConstants.SPIsAPP, true);
    }

    /**
     * commit writes to disk before returning, blocking the caller, unlike apply.
     */
    public static void putBoolean(String key, boolean value) {
        UIUtils.getContext().getSharedPreferences(CONFIG_FILE_NAME,
                Context.MODE_PRIVATE).edit().putBoolean(key, value).commit();
    }

    public static void clean() {
        UIUtils.getContext().getSharedPreferences(CONFIG_FILE_NAME,
                Context.MODE_PRIVATE).edit().clear().commit();
    }

    /**
     * Reads never write, so a missing key returns defaultValue without storing it.
     */
    public static boolean getBoolean(String key, boolean defaultValue) {
        return UIUtils.getContext().getSharedPreferences(CONFIG_FILE_NAME,
                Context.MODE_PRIVATE).getBoolean(key, defaultValue);
    }

    public static void putString(String key, String value) {
        UIUtils.getContext().getSharedPreferences(CONFIG_FILE_NAME,
                Context.MODE_PRIVATE).edit().putString(key, value).commit();
    }

    public static String getString(String key, String defaultValue) {
        return UIUtils.getContext().getSharedPreferences(CONFIG_FILE_NAME,
                Context.MODE_PRIVATE).getString(key, defaultValue);
    }

    public static void putInt(String key, int value) {
        UIUtils.getContext().getSharedPreferences(CONFIG_FILE_NAME,
                Context.MODE_PRIVATE).edit().putInt(key, value).commit();
    }

    public static int getInt(String key, int defaultValue) {
        return UIUtils.getContext().getSharedPreferences(CONFIG_FILE_NAME,
                Context.MODE_PRIVATE).getInt(key, defaultValue);
    }

    /**
     * im_uid is stored as a long; SharedPreferences does not convert types, so reading it with
     * getInt would throw ClassCastException.
     */
    public static void putLong(String key, long value) {
        UIUtils.getContext().getSharedPreferences(CONFIG_FILE_NAME,
                Context.MODE_PRIVATE).edit().putLong(key, value).commit();
    }

    public static long getLong(String key, long defaultValue) {
        return UIUtils.getContext().getSharedPreferences(CONFIG_FILE_NAME,
                Context.MODE_PRIVATE).getLong(key, defaultValue);
    }
}
