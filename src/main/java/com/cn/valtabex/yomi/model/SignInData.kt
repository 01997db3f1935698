package com.cn.valtabex.yomi.model

/**
 * There are no defaults, so every field must be supplied when constructing.
 */
data class SignInData(
    val date: String,//日期
    val dateTime: Int,//时间戳
    val isSign: Int,//是否签到
    val isToday: Int,//是否是今日
    val type: Int
)
