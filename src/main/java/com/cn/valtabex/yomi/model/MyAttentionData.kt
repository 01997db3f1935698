/*
 * Pairs a list of MyAttentLive entries with a list of MyAttentNive entries in one immutable value.
 */
package com.cn.valtabex.yomi.model

data class MyAttentionData(
        val Lives: List<MyAttentLive>,
        val Nives: List<MyAttentNive>
)
