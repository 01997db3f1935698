/*
 * Carries one anchor's profile as immutable values; nickname and remark are each kept in four
 * variants (_en, _th, _yn, _zn), and nothing here picks between them.
 */
package com.cn.valtabex.yomi.model

data class MyAttentAnchor(
    val adddate: String,
    val addtime: Int,
    val avatar: String,
    val code: String,
    val contact: String,
    val id: Int,
    val lv: String,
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
    val status: Int,
    val subscribe: Int,
    val userid: Int
)
