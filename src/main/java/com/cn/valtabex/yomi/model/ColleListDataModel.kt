/*
 * Wraps one page of ColleListData items with paging counts and total.
 */
package com.cn.valtabex.yomi.model

data class ColleListDataModel(
    val list: List<ColleListData>,
    val pageNum: Int,
    val pageSize: Int,
    val total: Int,

    )
