package com.cn.valtabex.yomi.model

/**
 * One row of the news list or banner: type is the bracketed tag text, e.g. "[x]".
 */
data class NewsRecyclerViewItemModel(
    val title: String,
    val time: String,
    val newsImage: String,
    val type: String,
    val url: String
)
