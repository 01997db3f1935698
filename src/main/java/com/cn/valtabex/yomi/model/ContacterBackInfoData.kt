/*
 * Holds one contact's profile in read-only fields, with four nickname variants; data-class
 * equality compares all thirteen fields.
 */
package com.cn.valtabex.yomi.model

data class ContacterBackInfoData(
    val addtime: Int,
    val avatar: String,
    val birthday: Int,
    val id: Int,
    val im_uid: Int,
    val nickname: String,
    val nickname_en: String,
    val nickname_yn: String,
    val nickname_zn: String,
    val phone: String,
    val sex: Int,
    val status: Int,
    val update_time: Int
)
