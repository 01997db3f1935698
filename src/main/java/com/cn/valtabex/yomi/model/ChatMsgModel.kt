/*
 * Holds one chat message; msg and seq stay mutable after creation.
 */
package com.cn.valtabex.yomi.model

data class ChatMsgModel(var msg: String, val nickname: String, val userAddr: String, val userid: Long, var seq: Long)
