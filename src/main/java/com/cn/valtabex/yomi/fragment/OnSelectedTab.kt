/*
 * Makes the chosen tab current: its id becomes cid, page resets to 1, and hot and live data are
 * requested for it.
 */
package com.cn.valtabex.yomi.fragment

import com.cn.valtabex.yomi.model.HomeTabModel

suspend fun HomeFragment.onSelectedTab(selectedTab: HomeTabModel) {
    cid = "" + selectedTab.id
    homeTopViewModel.getHotData(
        "" + selectedTab.id, "1"
    )
    page = 1
    homeTopViewModel.getLiveData(
        "" + selectedTab.id
    )
}
