package com.cn.valtabex.yomi.model

/**
 * Playback room details. Only contacter is nullable; every other field is declared non-null. date,
 * team_day and team_hour are typed Any, so callers must check their runtime type before use. As a
 * data class, equality compares every field, including the Any ones.
 */
data class PlaytBackInfoModel(
    val chatLink: String,
    val notice: String,
    val feed1: String,
    val feed2: String,
    val salutation: List<SalutationData>,//欢迎话术
    val adddate: String,
    val addtime: Int,//时间戳
    val anchor: AnchorPlaytBackInfoData,//主播信息
    val contacter: ContacterBackInfoData?,
    val away_icon: String,//客场队伍图标
    val away_team: String,//客场队伍名称
    val away_team_en: String,//客场队伍名称英文
    val away_team_th: String,//客场队伍名称泰文
    val away_team_yn: String,//客场队伍名称越南文
    val away_team_zn: String,//客场队伍名称中文
    val cateid: Int,
    val date: Any,
    val date_time: Int,
    val desc: String,//房间描述
    val flv: String,//直播回放链接
    val gameid: Int,//赛事ID
    val isSubs: Int,//是否订阅
    val hd: Int,
    val home_icon: String,//主场队伍图标
    val home_team: String,//主场队伍名称
    val home_team_en: String,//主场队伍名称英文
    val home_team_th: String,//主场队伍名称泰文
    val home_team_yn: String,//主场队伍名称越南文
    val home_team_zn: String,//主场队伍名称中文
    val icon: String,
    val id: Int,//直播id
    val isSub: Int,//是否已订阅
    val isfan: Int,//是否已关注
    val ishot: Int,//是否热播
    val islive: Int,//是否直播中
    val m3u8: String,
    val mark: String,
    val obes: Int,
    val recom: Int,
    val roomid: String,//聊天室id
    val sort: Int,
    val status: Int,//房间状态
    val tags: String,//房间标签
    val tags_en: String,//房间标签英文
    val tags_th: String,//房间标签泰文
    val tags_yn: String,//房间标签越南文
    val tags_zn: String,//房间标签中文
    val team_day: Any,
    val team_hour: Any,
    val type: Int,
    val userid: Int//用户id
)
