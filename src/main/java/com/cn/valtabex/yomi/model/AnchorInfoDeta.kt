/*
 * Carries one anchor's profile: contact and avatar fields, suffixed variants of nickname and
 * remark, plus several integer flag and count fields.
 */
package com.cn.valtabex.yomi.model

data class AnchorInfoDeta(
    val adddate: String,
    val addtime: Int,
    val avatar: String,
    val code: String,
    val contact: String,
    val id: Int,
    var isSub: Int,
    val lv: String,
    val nickname: String,
    val nickname_en: String,
    val nickname_th: String,
    val nickname_yn: String,
    val nickname_zn: String,
    val notice: String,
    val phone: String,
    val remark: String,
    val remark_en: String,
    val remark_th: String,
    val remark_yn: String,
    val remark_zn: String,
    val room_cover: String,
    val signature: String,
    val status: Int,
    val subscribe: Int,
    val isLive: Int,
    val userid: Int
)
