/*
 * Loads one page of an anchor's playback list, twenty items at a time, and posts the parsed
 * AnchorDetailsBackPlayRecyModel to data. The caller supplies the page number, so it keeps track
 * of paging.
 */
package com.cn.valtabex.yomi.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.cn.valtabex.yomi.Base.API.BaseUrl
import com.cn.valtabex.yomi.Base.API.show
import com.cn.valtabex.yomi.Base.BaseViewModel
import com.cn.valtabex.yomi.LiveData.LoadingLiveData
import com.cn.valtabex.yomi.model.AnchorDetailsBackPlayRecyModel
import kotlinx.coroutines.flow.catch
import rxhttp.RxHttp
import rxhttp.toAwait
import rxhttp.toFlow

class AnchorDetailsTabBackPalyViewModel : BaseViewModel() {
    private val _data = MutableLiveData<Any>()
    val data: LiveData<Any> = _data

    suspend fun getBackPlayData(anchorId:Int,page:Int) {
        RxHttp.get(BaseUrl.getAnchorPlaybackList)
            .add("anchorId",anchorId)
            .add("size",20)
            .add("page",page)
            .toAwait<AnchorDetailsBackPlayRecyModel>()
            .toFlow()
            .catch {
                // The loading indicator is cleared on failure because no value will reach data.
                LoadingLiveData.hideLoading()
                it.show()
            }
            .collect {
                _data.postValue(it)
            }
    }
}
