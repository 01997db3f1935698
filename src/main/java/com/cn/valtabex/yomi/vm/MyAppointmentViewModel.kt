/*
 * Loads a paged appointment list and sends an order change for a game, and posts each server reply
 * into one shared LiveData. Each suspend function returns only after its single request flow has
 * been collected or its error shown.
 */
package com.cn.valtabex.yomi.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.cn.valtabex.yomi.Base.API.BaseUrl
import com.cn.valtabex.yomi.Base.API.show
import com.cn.valtabex.yomi.Base.BaseViewModel
import com.cn.valtabex.yomi.LiveData.LoadingLiveData
import com.cn.valtabex.yomi.model.BaseModel
import com.cn.valtabex.yomi.model.MyAppointmentModel
import kotlinx.coroutines.flow.catch
import rxhttp.RxHttp
import rxhttp.toAwait
import rxhttp.toFlow

class MyAppointmentViewModel : BaseViewModel() {
    /**
     * Typed as Any because it carries both a MyAppointmentModel page and a BaseModel reply, so
     * observers must check the type.
     */
    private val _data =  MutableLiveData<Any>()
    val data: LiveData<Any> = _data

    /**
     * The page number goes out as a string, next to a fixed size of 20.
     */
    suspend fun getData(page: Int){
        RxHttp.get(BaseUrl.subscription)
            .add("page", page.toString())
            .add("size", "20")
            .toAwait<MyAppointmentModel>()
            .toFlow()
            .catch {
                it.show()
            }.collect{
                _data.postValue(it)
            }
    }

    suspend fun setOrder(isSave: Int, gameId: Int){
        RxHttp.postJson(BaseUrl.mysetOrder)
            .add("isSave", isSave)
            .add("gameId", gameId)
            .toAwait<BaseModel>()
            .toFlow()
            .catch {
                // Only this failure path clears the loading indicator; getData does not, and
                // neither success path does.
                LoadingLiveData.hideLoading()
                it.show()
            }.collect{
                _data.postValue(it)
            }
    }
}
