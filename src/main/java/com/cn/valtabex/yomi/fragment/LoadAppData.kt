/*
 * Fills the home view model from the app view model's cache where it can, and requests only what
 * is missing for the current cid.
 */
package com.cn.valtabex.yomi.fragment

import com.cn.valtabex.yomi.utils.AppManager
import com.cn.valtabex.yomi.vm.AppViewModel

suspend fun HomeFragment.loadAppData(appViewModel: AppViewModel) {
    // In the 401 state, login starts and no data is posted or requested.
    if (AppManager.getInstance().is401) {
        AppManager.getInstance().starLogin()
        return
    }

	// Reuse data already held by the app view model, otherwise request it
	appViewModel.data.value?.let {
        homeTopViewModel.postVmData(it)
    } ?: homeTopViewModel.getData()

	// Hot and live caches are keyed by cid, and a cache miss for hot data requests page "1".
	appViewModel.mapHot[cid]?.let {
        homeTopViewModel.postVmHotData(it)
    } ?: homeTopViewModel.getHotData(cid, "1")

	appViewModel.mapLive[cid]?.let {
        homeTopViewModel.postVmLiveData(it)
    } ?: homeTopViewModel.getLiveData(cid)
}
