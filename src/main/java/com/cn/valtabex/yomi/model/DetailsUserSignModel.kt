/*
 * Immutable value holder pairing a sign string with user address, ID and nickname.
 */
package com.cn.valtabex.yomi.model

data class DetailsUserSignModel(
    val sign: String,
    val userAddr: Long,
    val userId: Long,
    val userNick: String,
) {

}
