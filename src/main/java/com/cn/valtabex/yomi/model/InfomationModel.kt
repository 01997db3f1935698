/*
 * Holds a list of InfomationDataModel entries with pageNum, pageSize and total counters.
 */
package com.cn.valtabex.yomi.model

data class InfomationModel(val list: List<InfomationDataModel>,

                           val pageNum: Int,

                           val pageSize: Int,

                           val total: Int)
