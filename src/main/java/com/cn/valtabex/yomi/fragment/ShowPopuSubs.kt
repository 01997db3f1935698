/*
 * Hands the given anchor list to the home view model's mySetSubs.
 */
package com.cn.valtabex.yomi.fragment

import com.cn.valtabex.yomi.model.HomeHotModelListAnchor

suspend fun HomeFragment.showPopuSubs(list: List<HomeHotModelListAnchor>) {
    homeTopViewModel.mySetSubs(list)
}
