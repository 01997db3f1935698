/*
 * Immutable icon and url pair, compared by value.
 */
package com.cn.valtabex.yomi.model

data class Banner(

    val icon: String,
    val url: String
)
