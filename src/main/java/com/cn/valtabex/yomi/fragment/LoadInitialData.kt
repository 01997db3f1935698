/*
 * Resets to cid "0" and page 1, then requests all data fresh.
 */
package com.cn.valtabex.yomi.fragment

suspend fun HomeFragment.loadInitialData() {
    cid = "0"
    page = 1
    homeTopViewModel.getData()
    homeTopViewModel.getHotData(cid, "1")
    homeTopViewModel.getLiveData(cid)
}
