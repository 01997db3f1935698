/*
 * Holds one page of back-play records with its paging counters.
 */
package com.cn.valtabex.yomi.model

data class AnchorDetailsBackPlayRecyModel(
    val currentPage: Int,
    val `data`: List<AnchorDetailsBackPlayRecyData>,
    val lastPage: Int,
    val pageNum: Int,
    val pageSize: Int,
    val total: Int
)
