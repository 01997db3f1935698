/*
 * Fetches playback pages and followed-anchor data, and posts both into one LiveData. Each call
 * turns its awaited response into a flow. On failure it hides the loading indicator and shows the
 * error. On success it posts the parsed model.
 */
package com.cn.valtabex.yomi.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.cn.valtabex.yomi.Base.API.BaseUrl
import com.cn.valtabex.yomi.Base.API.show
import com.cn.valtabex.yomi.Base.BaseViewModel
import com.cn.valtabex.yomi.LiveData.LoadingLiveData
import com.cn.valtabex.yomi.model.HomeLiveModel
import com.cn.valtabex.yomi.model.MyAttentionData
import kotlinx.coroutines.flow.catch
import rxhttp.RxHttp
import rxhttp.toAwait
import rxhttp.toFlow

class MyAttentionViewModel : BaseViewModel() {
    /**
     * Despite its name, this holds either a HomeLiveModel or MyAttentionData, so observers tell
     * the replies apart by type.
     */
    private val _dataPlayback = MutableLiveData<Any>()
    val dataPlayback: LiveData<Any> = _dataPlayback

    suspend fun getPlayBackData(page: Int){
        RxHttp.postJson(BaseUrl.playback)
            .add("page", page.toString())
            .add("size", "20")
            .add("isFocus", true)
            .toAwait<HomeLiveModel>()
            .toFlow()
            .catch {
                LoadingLiveData.hideLoading()
                it.show()
            }.collect{
                _dataPlayback.postValue(it)
            }
    }

    suspend fun getMyAnchorFocusData(){
        RxHttp.get(BaseUrl.myAnchorFocus)
            .toAwait<MyAttentionData>()
            .toFlow()
            .catch {
                LoadingLiveData.hideLoading()
                it.show()
            }.collect{
                _dataPlayback.postValue(it)
            }
    }
}
