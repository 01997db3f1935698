/*
 * Carries one record with point, befor_point and end_point values plus adddate, addtime, desc,
 * type, id and userid.
 */
package com.cn.valtabex.yomi.model

data class IntegralDetailListModel(

    val adddate: String,

    val addtime: Int,

    val befor_point: Int,

    val desc: String,

    val end_point: Int,

    val id: Int,

    val point: Int,

    val type: Int,

    val userid: Int
)
