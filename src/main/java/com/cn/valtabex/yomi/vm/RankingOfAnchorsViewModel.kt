/*
 * Subscribes to an anchor and fetches a paged anchor ranking, with both results posted into one
 * untyped LiveData. Observers tell them apart by class: BaseModel for a subscription and
 * RankingModel for a ranking page. Failures are passed to show and post nothing.
 */
package com.cn.valtabex.yomi.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.cn.valtabex.yomi.Base.API.BaseUrl
import com.cn.valtabex.yomi.Base.API.show
import com.cn.valtabex.yomi.Base.BaseViewModel
import com.cn.valtabex.yomi.LiveData.LoadingLiveData
import com.cn.valtabex.yomi.model.BaseModel
import com.cn.valtabex.yomi.model.RankingModel
import rxhttp.RxHttp
import rxhttp.toAwait
import rxhttp.toFlow
import kotlinx.coroutines.flow.catch

class RankingOfAnchorsViewModel : BaseViewModel() {
    private val _data = MutableLiveData<Any>()
    val data: LiveData<Any> = _data

    suspend fun setGameSubdata(anchorId:String) {
        // postJson sends anchorId as a field of a JSON request body.
        RxHttp.postJson(BaseUrl.setGameSub)
            .add("anchorId",anchorId)
            .toAwait<BaseModel>()
            .toFlow()
            .catch {
                show(it)
            }
            .collect {
                _data.postValue(it)
            }
    }


    suspend fun getAnchorRanking(page: Int,size: Int) {
        RxHttp.get(BaseUrl.anchorRanking)
            .add("page", page.toString())
            .add("size", size.toString())
            .toAwait<RankingModel>()
            .toFlow()
            .catch {
                // Only this failure path hides the loading indicator; a successful ranking
                // response does not hide it here.
                LoadingLiveData.hideLoading()
                show(it)
            }
            .collect {
                _data.postValue(it)
            }
    }
}
