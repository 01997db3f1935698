/*
 * Holds a content string with id, sort, status and time integers, all read-only.
 */
package com.cn.valtabex.yomi.model

data class SalutationData(
    val add_anchor: Int,
    val addtime: Int,
    val content: String,
    val id: Int,
    val sort: Int,
    val status: Int,
    val update_time: Int
)
