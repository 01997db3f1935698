/*
 * Carries one non-null chat link string and nothing else.
 */
package com.cn.valtabex.yomi.model

data class AddPrivateChatModel(
    val chatLink: String
)
