/*
 * Loads category data and replay or live list pages with a 15-second connect timeout, exposing
 * each result through its own read-only LiveData. getPlayBackData shows the shared loading
 * indicator first and hides it on both success and failure. Request errors go to show and post
 * nothing.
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
import kotlinx.coroutines.flow.catch
import rxhttp.RxHttp
import rxhttp.toFlowResponse

class MoreReplaysViewModel : BaseViewModel() {

    private  val _dataPlayback = MutableLiveData<HomeLiveModel>()
    val dataPlayback: LiveData<HomeLiveModel> = _dataPlayback
    private val _data = MutableLiveData<HomeTopModel>()
    val data: LiveData<HomeTopModel> = _data

    suspend fun getData() {
        RxHttp.get(BaseUrl.category)
            .connectTimeout(15000)
            .toFlowResponse<HomeTopModel>()
            .catch {
                show(it)
            }
            .collect {
                _data.postValue(it)
            }
    }

    suspend fun getPlayBackData(type:String, page:Int, keyword:String? = null, urlType:Int) {
        LoadingLiveData.showLoading()
        // Only urlType 1 selects the paged JSON POST to playback; any other value, such as 0 or 2,
        // uses a GET to gameLive that ignores page and keyword and always sends isAnchor 0 and
        // isTotal 0.
        if (urlType == 1){
            RxHttp.postJson(BaseUrl.playback)
                .add("page", page.toString())
                .add("type", type)
                .add("keyword", keyword)
                .add("size", "20")
                .connectTimeout(15000)
                .toFlowResponse<HomeLiveModel>()
                .catch {
                    // The indicator is hidden here as well as in collect because a failed flow
                    // emits nothing, so collect never runs and the indicator would otherwise stay
                    // visible.
                    LoadingLiveData.hideLoading()
                    show(it)
                }
                .collect {
                    LoadingLiveData.hideLoading()
                    _dataPlayback.postValue(it)
                }
        }else{
            RxHttp.get(BaseUrl.gameLive)
                .add("type", type)
                .add("isAnchor", "0")
                .add("isTotal", "0")
                .connectTimeout(15000)
                .toFlowResponse<HomeLiveModel>()
                .catch {
                    LoadingLiveData.hideLoading()
                    show(it)
                }
                .collect {
                    LoadingLiveData.hideLoading()
                    _dataPlayback.postValue(it)
                }
        }
    }
}
