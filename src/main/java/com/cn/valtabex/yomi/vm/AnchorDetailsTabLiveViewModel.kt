/*
 * Fetches the first page of up to twenty of an anchor's games and posts the HomeLiveModel to data.
 * The page is fixed at 1, so later pages are never requested.
 */
package com.cn.valtabex.yomi.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.cn.valtabex.yomi.Base.API.BaseUrl
import com.cn.valtabex.yomi.Base.API.show
import com.cn.valtabex.yomi.Base.BaseViewModel
import com.cn.valtabex.yomi.LiveData.LoadingLiveData
import com.cn.valtabex.yomi.model.HomeLiveModel
import kotlinx.coroutines.flow.catch
import rxhttp.RxHttp
import rxhttp.toAwait
import rxhttp.toFlow

class AnchorDetailsTabLiveViewModel : BaseViewModel() {
    private val _data = MutableLiveData<Any>()
    val data: LiveData<Any> = _data

    suspend fun getLiveData(anchorId:Int) {
        RxHttp.get(BaseUrl.getAnchorGameList)
            .add("anchorId",anchorId)
            .add("size",20)
            .add("page",1)
            .toAwait<HomeLiveModel>()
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
