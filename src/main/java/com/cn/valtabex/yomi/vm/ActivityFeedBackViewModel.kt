/*
 * Sends the given text as the form field info in a POST to BaseUrl.myFeedBack, and publishes the
 * parsed BaseModel reply through the read-only data LiveData.
 */
package com.cn.valtabex.yomi.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.cn.valtabex.yomi.Base.API.BaseUrl
import com.cn.valtabex.yomi.Base.API.show
import com.cn.valtabex.yomi.Base.BaseViewModel
import com.cn.valtabex.yomi.model.BaseModel

import kotlinx.coroutines.flow.catch

import rxhttp.RxHttp
import rxhttp.toFlow

class ActivityFeedBackViewModel: BaseViewModel() {

    private val _data = MutableLiveData<BaseModel>()

    val data : LiveData<BaseModel> = _data

    suspend fun submitData(txt : String){
        RxHttp
            .postForm(BaseUrl.myFeedBack)
            .add("info",txt)
            .toFlow<BaseModel>()
            .catch {
                // On failure the error goes to show and nothing is emitted, so data keeps its
                // previous value.
                show(it)
            }
            .collect{
                // postValue may be called from any thread; observers get the value on the main
                // thread.
                _data.postValue(it)
            }

    }
}
