/*
 * Holds a list of IntegralDetailListModel records with currentPage, lastPage, pageNum, pageSize
 * and total counters.
 */
package com.cn.valtabex.yomi.model

data class IntegralDetailModel(val currentPage: Int,

                               val lastPage: Int,

                               val list: List<IntegralDetailListModel>,

                               val pageNum: Int,

                               val pageSize: Int,

                               val total: Int)
