/*
 * Runs three separate GET requests and posts each parsed reply into one shared LiveData. getData
 * fetches BaseUrl.category as HomeTopModel, getAnchorRanking fetches BaseUrl.anchorRanking as
 * RankingModel, and getLiveData fetches BaseUrl.gameLive as HomeLiveModel. Each result replaces
 * whatever was posted before, so an observer sees only the latest reply to arrive. Errors are
 * passed to show, and nothing is posted.
 */
package com.cn.valtabex.yomi.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.cn.valtabex.yomi.Base.API.BaseUrl
import com.cn.valtabex.yomi.Base.API.show
import com.cn.valtabex.yomi.Base.BaseViewModel
import com.cn.valtabex.yomi.LiveData.LoadingLiveData
import com.cn.valtabex.yomi.model.HomeLiveModel
import com.cn.valtabex.yomi.model.HomeTopModel
import com.cn.valtabex.yomi.model.RankingModel

import kotlinx.coroutines.flow.catch

import rxhttp.RxHttp
import rxhttp.toFlow

class AnchorDataViewModel : BaseViewModel() {

    /**
     * Typed Any because three different reply models share it, so observers must check the runtime
     * type to know which request answered.
     */
    private val _data = MutableLiveData<Any>()

    val data : LiveData<Any> = _data

    suspend fun getData(){
        RxHttp
            .get(BaseUrl.category)
            .toFlow<HomeTopModel>()
            .catch {
                show(it)
            }
            .collect{
                _data.postValue(it)
            }
    }

    /**
     * Always asks for page 1 with size 10, so only the first ten entries can be reached this way.
     */
    suspend fun getAnchorRanking(){
        RxHttp
            .get(BaseUrl.anchorRanking)
            .add("page","1")
            .add("size","10")
            .toFlow<RankingModel>()
            .catch {
                // Unlike getData's catch, this failure path calls LoadingLiveData.hideLoading
                // before show.
                LoadingLiveData.hideLoading()
                show(it)
            }
            .collect{
                _data.postValue(it)
            }
    }

    /**
     * Passes type through unchanged, while isAnchor and isTotal are always sent as 0.
     */
    suspend fun getLiveData(type : String){
        RxHttp
            .get(BaseUrl.gameLive)
            .add("type",type)
            .add("isAnchor","0")
            .add("isTotal","0")
            .toFlow<HomeLiveModel>()
            .catch {
                LoadingLiveData.hideLoading()
                show(it)
            }
            .collect{
                _data.postValue(it)
            }
    }

}
