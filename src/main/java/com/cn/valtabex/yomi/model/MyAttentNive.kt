/*
 * Immutable value holding an avatar string, integer id, integer isLive flag and nickname.
 */
package com.cn.valtabex.yomi.model

data class MyAttentNive(
        val avatar: String,
        val id: Int,
        val isLive: Int,
        val nickname: String
)
