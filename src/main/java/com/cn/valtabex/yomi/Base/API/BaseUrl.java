/*
 * Holds the server root address and the relative paths of the app's API endpoints as public static
 * strings. Each path starts with a slash while baseUrl has no trailing slash, so concatenating
 * baseUrl with a path yields a complete request address.
 */
package com.cn.valtabex.yomi.Base.API;

public class BaseUrl {
    /**
     * Not final, so any code can reassign it at run time and every request built from it
     * afterwards follows. It holds the same host as BuildConfig.BASE_URL, but the two are separate
     * fields, so changing one does not change the other.
     */
    public static String baseUrl="https://api.sample-host.example";
    public static String register="/api/register";//注册
    public static String forgetPsw="/api/forget";//忘记密码
    public static String login="/api/login";//登录
    public static String logout="/api/logout";//登出
    public static String uploadFile="/api/uploadImage";//上传
    public static String getCode="/api/sendMessage";//发送验证码
    public static String getCaptcha="/api/captcha";//picture captcha
    public static String msgValidatin="/api/msgValidatin";//验证验证码
    public static String getUserInfo="/api/my/getUserInfo";//获取个人详情 直播信息
    public static String updateProfile="/api/my/profile";//修改头像
    public static String roomInfo="/api/roomInfo";//房间号
    public static String privateChat="/api/PrivateChat";//私聊连接信息
    public static String getActivityList="/api/getActivityList";//进制广告
    public static String playbackInfo="/api/playbackInfo";//回放文件地址
    public static String getVersion="/api/version";//版本更新
    /**
     * This is the only game path with a v2 segment; gameLive and playback have none.
     */
    public static String gameHot="/api/v2/game/hot";//热门赛程
    public static String gameLive="/api/game/live";//直播赛程
    public static String getAnchorGameList="/api/getAnchorGameList";//比赛
    public static String getAnchorInfo="/api/getAnchorInfo";//主播信息
    public static String getAnchorGame="/api/getAnchorGame";//开直播
    public static String getAnchorPlaybackList="/api/getAnchorPlaybackList";//回放列表 关注
    public static String getConfig="/api/my/getConfig";//参数数据配置接口
    public static String setGameSub="/api/my/anchor/setGameSub";//预约/取消预约赛程提醒
    public static String myFeedBack="/api/my/feed";//建议反馈
    public static String anchorRanking="/api/anchor/ranking";//主播排行
    public static String getAnchorPreviewList="/api/anchor/getAnchorPreviewList";//主播的个人介绍的视频
    public static String myAnchorFocus="/api/my/anchor/focus";//关注
    public static String match="/api/match";//赛事
    public static String singList="/api/my/signList";//我的赛程列表
    public static String mySetCollect="/api/my/setCollect";//收藏相关
    public static String collectList="/api/my/collectList";//收藏列表
    public static String mysetOrder="/api/my/setOrder";//建立订单关系
    /**
     * category and recommend carry the same note but are distinct paths, one directly under /api
     * and one under /api/article.
     */
    public static String category="/api/category";//资讯赛事
    public static String recommend="/api/article/recommend";//资讯赛事
    public static String Infomation="/api/article/infomation";//资讯赛事详情
    public static String search="/api/search";//搜索
    public static String subscription="/api/my/subscription";//新增订阅/设备
    public static String mySetOrderList="/api/my/setOrderList";//订单信息列表
    public static String myIntegral="/api/my/integral";//我的积分
    public static String chatSign="/api/chat/sign";//聊天签名
    public static String changeStatus="/api/chat/changeStatus";//聊天状态修改
    public static String userSign="/api/my/userSign";//用户签到
    public static String playback="/api/game/playback";//回放信息

}
