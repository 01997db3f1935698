/*
 * Holds one page of appointment entries together with the paging counters that describe that page.
 */
package com.cn.valtabex.yomi.model

data class MyAppointmentModel(
    val currentPage: Int,
    val lastPage: Int,
    val list: List<MyAppointmentList>,
    //页码
    val pageNum: Int,
    val pageSize: Int,
    val total: Int
)
