/*
 * Carries a list of ListRecommendModelData entries with page number, page size and total.
 */
package com.cn.valtabex.yomi.model

data class RecommendModel(
    val list: List<ListRecommendModelData>,
    val pageNum: Int,
    val pageSize: Int,
    val total: Int
)
