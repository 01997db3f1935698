/*
 * Immutable record of 24 non-null fields, with nickname and remark each repeated in _en, _th, _yn
 * and _zn variants; as a data class it gets value equality, copy and componentN.
 */
package com.cn.valtabex.yomi.model

/**
 * No property has a default, so all 24 must be passed to construct one.
 */
data class Anchors (

    val adddate : String,
    val addtime : Int,
    val avatar : String,
    val code : String,
    val contact : String,
    val id : Int,
    val lv : String,
    val nickname : String,
    val nickname_en : String,
    val nickname_th : String,
    val nickname_yn : String,
    val nickname_zn : String,
    val notice : String,
    val phone : String,
    val remark : String,
    val remark_en : String,
    val remark_th : String,
    val remark_yn : String,
    val remark_zn : String,
    val room_cover : String,
    val status : Int,
    val subs : Int,
    val subscribe : Int,
    val userid : Int
)
