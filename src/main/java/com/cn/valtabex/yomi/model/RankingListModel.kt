/*
 * Holds one entry of a ranking list as a Kotlin data class, so equals, hashCode and copy cover
 * every field listed here.
 */
package com.cn.valtabex.yomi.model

/**
 * Only isPlay, isSub and subscribe are var, and changing them also changes equals and hashCode
 * results.
 */
data class RankingListModel(
    var isPlay: Boolean,
    val adddate: String,
    val addtime: Int,
    val avatar: String,
    val code: String,
    val contact: String,
    val id: Int,
    val isLive: Int,
    var isSub: Int,
    val lv: String,
    val nickname: String,
    val nickname_en: String,
    val nickname_th: String,
    val nickname_yn: String,
    val nickname_zn: String,
    val notice: String,
    val phone: String,
    val remark_en: String,
    val remark_th: String,
    val remark_yn: String,
    val remark_zn: String,
    val room_cover: String,
    val roomid: String,
    val status: Int,
    var subscribe: Int,
    val userid: Int
)
