/*
 * Holds one record of plain string and integer fields as an immutable Kotlin data class, with no
 * behaviour of its own.
 */
package com.cn.valtabex.yomi.model

/**
 * Every property is a non-null val, so each one must be supplied at construction. The generated
 * equals and copy cover all of them, and changes go through copy.
 */
data class AnchorData(
    val adddate: String,
    val addtime: Int,
    val avatar: String,
    val code: String,
    val contact: String,
    val id: Int,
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
    val subscribe: String,
    val tpass: String,
    val userid: Int
)
