/*
 * Requests playback data for the current cid and page, passing backList along.
 */
package com.cn.valtabex.yomi.fragment

suspend fun HomeFragment.remodellingPlayBack() {
    homeTopViewModel.getPlayBackData(cid, page, backList)
}
