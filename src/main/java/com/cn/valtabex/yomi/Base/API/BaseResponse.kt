/*
 * Generic envelope that ResponseParser reads each reply into: a numeric code, a message text and
 * the typed payload.
 */
package com.cn.valtabex.yomi.Base.API

data class BaseResponse<T>(val code:Int, val msg:String, val data:T)
