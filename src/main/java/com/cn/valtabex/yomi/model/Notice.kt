/*
 * Immutable value carrying an integer id, a title string and a url string.
 */
package com.cn.valtabex.yomi.model

data class Notice(
        val id: Int,
        val title: String,
        val url: String
)
