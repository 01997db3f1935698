package com.cn.valtabex.yomi.utils;

/**
 * @desc 存放常量
 */
public class Constants {


    /**
     * Process-wide mutable state with no synchronisation. Only id starts as an empty string, while
     * the other strings start as null.
     */
    public static String token;

    public static String id = "";
    public static String phone;
    public static String nickname;
    public static String headImg;
    public static String addr;
    public static String AppLanguage;
    public static long im_uid;
    public static boolean isLogin;
    public static int super_admin;//super_admin  1:开黑主播   2:赛事主播

    /**
     * 赛前 点击进入播放界面的 直播状态
     */
    public static int matchState;

    /**
     * 记录对局 隐藏状态 成功标识
     */
    public static boolean isOpenFloatingWindow;

    /**
     * 默认一打开app 首页 头部分类位置为0
     */
    public static int anchor = 0;
    /**
     * 默认一打开app 开黑位于综合直播下的中间位置
     */
    public static int gameType = 0;
    public static String isadmin;

    /**
     * 是不是  第一次 打开 直播间
     */
    public static boolean isNewLive;
    /**
     * True from joining a room's IM group until the IM logout; a new room waits until it is false.
     */
    public static boolean isTxIMLogin;
    /**
     * 百度开发ID
     */
    public static String BaiDu_AppKey = "YOUR_BAIDU_APP_KEY";

    /**
     * TrtcAppKey_ID
     */
    public static int TXImAppId = 0;
    public static String TrtcImAppKey = "YOUR_TRTC_IM_APP_KEY";


    /**
     * AppManager.starLogin sets this to true and then skips later calls while it stays true.
     */
    public static boolean isLoginActivity = false;//是否打开了登录界面

    public static String address;//随机游客地址ip
    /**
     * Holds 1 when blacklisted and 0 otherwise. It defaults to 0.
     */
    public static int isblack = 0; //是否黑名单 状态 1：是 0：不是
    public static String point; //经纬度  x:纬度，y:经度
}
