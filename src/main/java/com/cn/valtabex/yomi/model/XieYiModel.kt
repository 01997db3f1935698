/*
 * Holds three strings named about, agree and secret as one value.
 */
package com.cn.valtabex.yomi.model

data class XieYiModel(
        val about: String,
        val agree: String,
        val secret: String
)
