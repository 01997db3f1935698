/*
 * Loads the activity list with a GET to BaseUrl.getActivityList, parses it as ActData and exposes
 * it through the read-only data LiveData. Request errors are passed to show, and data is left
 * unchanged.
 */
package com.cn.valtabex.yomi.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.cn.valtabex.yomi.Base.API.BaseUrl
import com.cn.valtabex.yomi.Base.API.show
import com.cn.valtabex.yomi.Base.BaseViewModel
import com.cn.valtabex.yomi.model.ActData

import kotlinx.coroutines.flow.catch

import rxhttp.RxHttp
import rxhttp.toFlow

class ActivityPageViewModel : BaseViewModel() {

    private val _data = MutableLiveData<ActData>()

    val data : LiveData<ActData> = _data

    suspend fun getData(){
        // Every call sends the query parameter type as the fixed string -1.
        RxHttp
            .get(BaseUrl.getActivityList)
            .add("type","-1")
            .toFlow<ActData>()
            .catch {
                show(it)
            }
            .collect{
                _data.postValue(it)
            }
    }
}
