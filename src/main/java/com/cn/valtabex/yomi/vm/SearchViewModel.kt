/*
 * Sends three GET requests through RxHttp and publishes each parsed response on its own LiveData
 * for the UI to observe. Every suspend method turns the awaited call into a flow, hands any
 * failure to show() and posts the value on success, so a failed request leaves the last posted
 * value unchanged. search and searchNoKeyWord hit the same endpoint, differing only in keyword and
 * isRecommend, and feed separate streams so recommended results never replace keyword results.
 */
package com.cn.valtabex.yomi.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.cn.valtabex.yomi.Base.API.BaseUrl
import com.cn.valtabex.yomi.Base.API.show
import com.cn.valtabex.yomi.Base.BaseViewModel
import com.cn.valtabex.yomi.model.SearchModel
import com.cn.valtabex.yomi.model.getAnchorGameModel

import kotlinx.coroutines.flow.catch

import rxhttp.RxHttp
import rxhttp.toAwait
import rxhttp.toFlow

class SearchViewModel : BaseViewModel() {
    private val _data = MutableLiveData<SearchModel>()
    val data: LiveData<SearchModel> = _data

    suspend fun search(keyword: String) {
        RxHttp.get(BaseUrl.search)
            .add("keyword", keyword)
            .add("isRecommend",0)
            .toAwait<SearchModel>()
            .toFlow()
            .catch {
                it.show()
            }
            .collect {
                // postValue rather than setValue lets this run from a coroutine off the main
                // thread.
                _data.postValue(it)
            }
    }


    private val _datagetAnchorGameModel = MutableLiveData<getAnchorGameModel>()
    val datagetAnchorGameModelData: LiveData<getAnchorGameModel> = _datagetAnchorGameModel

    /**
     * Results go to datagetAnchorGameModelData, keyed by the anchorId query parameter.
     */
    suspend fun getAnchorGame(anchorId: String) {
        RxHttp.get(BaseUrl.getAnchorGame)
            .add("anchorId", anchorId)
            .toAwait<getAnchorGameModel>()
            .toFlow()
            .catch {
                it.show()
            }
            .collect {
                _datagetAnchorGameModel.postValue(it)
            }
    }


    private val _dataNoKeyWord = MutableLiveData<SearchModel>()
    val dataNoKeyWord: LiveData<SearchModel> = _dataNoKeyWord

    suspend fun searchNoKeyWord() {
        // Empty keyword with isRecommend 1 asks the search endpoint for its recommended list.
        RxHttp.get(BaseUrl.search)
            .add("keyword", "")
            .add("isRecommend",1)
            .toAwait<SearchModel>()
            .toFlow()
            .catch {
                it.show()
            }
            .collect {
                _dataNoKeyWord.postValue(it)
            }
    }

}
