/*
 * Holds one page of HomeLiveData items alongside the backList integers and the paging counters
 * total, currentPage, lastPage, pageNum and pageSize.
 */
package com.cn.valtabex.yomi.model

data class HomeLiveModel(val backList: List<Int>,

                         val data: List<HomeLiveData>,

                         val total: Int,

                         val currentPage: Int,

                         val lastPage: Int,

                         val pageNum: Int,

                         val pageSize: Int)
