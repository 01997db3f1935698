/*
 * Key names under which user and app settings are stored in the shared preferences file written by
 * SPUtils.
 */
package com.cn.valtabex.yomi.utils;

/**
 * 类解释：所有保存到sp的常量
 */

public class SPConstants {

    public static String SPNickname = "nickname";
    public static String SPToken = "token";
    public static String SPAddr = "addr";
    public static String SPAddress = "address";
    public static String SPAnchor = "anchor";
    public static String SPAvatar = "avatar";
    public static String SPIm_uid = "im_uid";
    public static String SPIsadmin = "isadmin";
    public static String SPIsblack = "isblack";
    public static String SPPhone = "phone";
    public static String SPPoint = "point";
    public static String SPSuper_admin = "super_admin";
    /**
     * 用户编号
     */
    public static String SPId = "id";
    /**
     * SPAppLanguage and SPIsAPP are the only keys that SPUtils.logOut writes back after clearing
     * the file.
     */
    public static String SPisLogin = "islogin";
    public static String SPAppLanguage = "AppLanguage";
    public static String SPIsAPP = "isapp";
    public static String SPOpenFloatingWindow = "SPOpenFloatingWindow";

}
