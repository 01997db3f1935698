/*
 * Holds one live or scheduled stream entry: anchor identity and images, room id and stream
 * address, status and type codes, schedule day, hour and date, follow state, replay category, game
 * name, tags, and home and away team names. Every field has a plain getter and setter that store
 * and return the value unchanged with no checks or conversions. The class has only the implicit
 * no-argument constructor, so each value must be set one at a time. Integer fields start at 0
 * until set, and 0 is none of the codes listed in the field comments.
 */
package com.cn.valtabex.yomi.model;

public class LiveAnchorModel {
    //主播头像
    private String anchor;
    //直播间水印
    private String mark;
    //直播流地址
    private String flv;
    //房间ID
    private String roomid;
    //头像
    private String icon;
    //昵称
    private String anchorName;
    //状态   1:直播中    2:休息中   3：上传中
    private int status;
    //星期
    private String team_day;
    //时间
    private String team_hour;
    //直播类型  1:手游   2:电竞
    private int type;
    //直播平台ID
    private int contact;
    //赛程日期
    private String date;
    //日期时间戳
    private int datetime;
    //更新时间
    private int addtime;
    //是否关注  1:未关注  2:已关注
    private int subscribe;
    //回放列表分类ID
    private int gameType;
    //直播游戏  ：   电竞里面游戏名
    private String catesName;
    //斗鱼标签
    private String tags;/**开黑主队名称**/
    /**
     * The home-team label sits at the end of the line above and the away-team label at the end of
     * this line, each describing the field declared after it.
     */
    private String home_team;/**开黑客队名称**/
    private String away_team;

    public String getHome_team() {
        return home_team;
    }

    public void setHome_team(String home_team) {
        this.home_team = home_team;
    }

    public String getAway_team() {
        return away_team;
    }

    public void setAway_team(String away_team) {
        this.away_team = away_team;
    }

    public String getTags() {
        return tags;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    public String getAnchorName() {
        return anchorName;
    }

    public void setAnchorName(String anchorName) {
        this.anchorName = anchorName;
    }

    /**
     * Returns 0 when never set, which is neither of the two documented states, not followed (1) or
     * followed (2).
     */
    public int getSubscribe() {
        return subscribe;
    }

    public void setSubscribe(int subscribe) {
        this.subscribe = subscribe;
    }

    public int getGameType() {
        return gameType;
    }

    public void setGameType(int gameType) {
        this.gameType = gameType;
    }

    public String getCatesName() {
        return catesName;
    }

    public void setCatesName(String catesName) {
        this.catesName = catesName;
    }


    public String getAnchor() {
        return anchor;
    }

    public void setAnchor(String anchor) {
        this.anchor = anchor;
    }

    public String getMark() {
        return mark;
    }

    public void setMark(String mark) {
        this.mark = mark;
    }

    public String getRoomid() {
        return roomid;
    }

    public void setRoomid(String roomid) {
        this.roomid = roomid;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    /**
     * Returns 0 when never set, outside the documented 1 live, 2 resting and 3 uploading.
     */
    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getTeam_day() {
        return team_day;
    }

    public void setTeam_day(String team_day) {
        this.team_day = team_day;
    }

    public String getTeam_hour() {
        return team_hour;
    }

    public void setTeam_hour(String team_hour) {
        this.team_hour = team_hour;
    }

    /**
     * Documented values are 1 for mobile games and 2 for esports; the default 0 matches neither.
     */
    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getFlv() {
        return flv;
    }

    public void setFlv(String flv) {
        this.flv = flv;
    }

    public int getContact() {
        return contact;
    }

    public void setContact(int contact) {
        this.contact = contact;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    /**
     * Kept as a 32-bit int next to the text date; nothing here converts between the two, so
     * callers must keep them consistent, and addtime works the same way.
     */
    public int getDatetime() {
        return datetime;
    }

    public void setDatetime(int datetime) {
        this.datetime = datetime;
    }

    public int getAddtime() {
        return addtime;
    }

    public void setAddtime(int addtime) {
        this.addtime = addtime;
    }
}
