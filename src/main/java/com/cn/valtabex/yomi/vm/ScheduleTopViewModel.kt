/*
 * Fetches the category data as a HomeTopModel and publishes it through data. A failed request is
 * passed to show, and data keeps its previous value.
 */
package com.cn.valtabex.yomi.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.cn.valtabex.yomi.Base.API.BaseUrl
import com.cn.valtabex.yomi.Base.API.show
import com.cn.valtabex.yomi.Base.BaseViewModel
import com.cn.valtabex.yomi.model.HomeTopModel
import rxhttp.RxHttp
import rxhttp.toAwait
import rxhttp.toFlow
import kotlinx.coroutines.flow.catch

class ScheduleTopViewModel : BaseViewModel() {
    private val _data = MutableLiveData<HomeTopModel>()
    val data: LiveData<HomeTopModel> = _data


    suspend fun getData() {
        RxHttp.get(BaseUrl.category)
            .connectTimeout(15 * 1000)
            .toAwait<HomeTopModel>()
            .toFlow()
            .catch {
                show(it)
            }
            .collect {
                _data.postValue(it)
            }
    }
}
