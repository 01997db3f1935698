/*
 * Carries one page of RankingListModel entries plus the paging counters that go with it.
 */
package com.cn.valtabex.yomi.model

data class RankingModel(
    val currentPage: Int,
    val lastPage: Int,
    val list: List<RankingListModel>,
    val pageNum: Int,
    val pageSize: Int,
    val total: Int
)
