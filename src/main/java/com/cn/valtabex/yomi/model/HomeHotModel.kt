/*
 * Wraps a list of hot entries, which is empty when none is given.
 */
package com.cn.valtabex.yomi.model

data class HomeHotModel(
    val list: List<HomeHotModelList> = emptyList()
){
}
