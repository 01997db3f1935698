/*
 * Fetches one page of integral detail records, twenty per page, from BaseUrl.myIntegral and
 * publishes the parsed IntegralDetailModel through the read-only data LiveData; on a request error
 * it calls show and posts nothing.
 */
package com.cn.valtabex.yomi.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.cn.valtabex.yomi.Base.API.BaseUrl
import com.cn.valtabex.yomi.Base.API.show
import com.cn.valtabex.yomi.Base.BaseViewModel
import com.cn.valtabex.yomi.model.IntegralDetailModel
import kotlinx.coroutines.flow.catch
import rxhttp.RxHttp
import rxhttp.toFlowResponse

class IntegralDetailViewModel : BaseViewModel() {
    private val _data = MutableLiveData<IntegralDetailModel>()
    val data: LiveData<IntegralDetailModel> = _data

    suspend fun getData(page:Int){
        RxHttp.get(BaseUrl.myIntegral)
            .add("page", page.toString())
            .add("size", "20")
            .toFlowResponse<IntegralDetailModel>()
            .catch { show(it) }
            .collect {
                // postValue is used because collection may not run on the main thread; each page
                // replaces the previous value, so any merging of pages happens in observers.
                _data.postValue(it)
            }
    }
}
