/*
 * Holds one anchor entry of a search result as an immutable data class, and SearchModel keeps
 * these entries in its Anchor list.
 */
package com.cn.valtabex.yomi.model

/**
 * Every property defaults to an empty string or zero, so an instance can be built with no
 * arguments and any omitted value reads as that default.
 */
data class SearchAnchor(
    val adddate: String = "",
    val addtime: Int = 0,
    val avatar: String = "",
    val code: String = "",
    val contact: Int = 0,
    val id: Int = 0,
    val isLive: Int = 0,
    val lv: String = "",
    val nickname: String = "",
    val nickname_en: String = "",
    val nickname_th: String = "",
    val nickname_yn: String = "",
    val nickname_zn: String = "",
    val notice: String = "",
    val phone: String = "",
    val remark: String = "",
    val remark_en: String = "",
    val remark_th: String = "",
    val remark_yn: String = "",
    val remark_zn: String = "",
    val room_cover: String = "",
    val roomid: String = "",
    val status: Int = 0,
    val subscribe: Int = 0,
    val game_form: Int = 0,
    val game_title: String = ""
)
