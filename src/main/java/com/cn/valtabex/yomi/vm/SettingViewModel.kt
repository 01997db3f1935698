/*
 * Fetches version information and performs logout through RxHttp, exposing each outcome on
 * LiveData. getVersion raises the shared LoadingLiveData indicator before requesting. logout folds
 * success and failure into one BaseModel stream, told apart by its type field.
 */
package com.cn.valtabex.yomi.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.cn.valtabex.yomi.Base.API.BaseUrl
import com.cn.valtabex.yomi.Base.API.show
import com.cn.valtabex.yomi.Base.BaseViewModel
import com.cn.valtabex.yomi.LiveData.LoadingLiveData
import com.cn.valtabex.yomi.model.BaseModel
import com.cn.valtabex.yomi.model.VersionModel

import kotlinx.coroutines.flow.catch

import rxhttp.RxHttp
import rxhttp.toAwait
import rxhttp.toFlow

class SettingViewModel : BaseViewModel() {
    private val _data = MutableLiveData<BaseModel>()
    val data: LiveData<BaseModel> = _data
    suspend fun getVersion() {
        // The indicator is raised before the request so it covers the network wait.
        LoadingLiveData.showLoading()
        RxHttp.get(BaseUrl.getVersion)
            .toAwait<VersionModel>()
            .toFlow()
            .catch {
                // Hiding first keeps the indicator from staying over the error shown next.
                LoadingLiveData.hideLoading()
                it.show()
            }
            .collect {
                _dataVersion.postValue(it)
            }
    }


    suspend fun logout() {
        RxHttp
            .postForm(BaseUrl.logout)
            .toAwait<BaseModel>()
            .toFlow()
            .catch {
                // type 2 marks a failed logout, type 1 a successful one
                _data.postValue(BaseModel(2))
            }
            .collect {
                // The server's type value is overwritten, so observers see 1 on every success.
                it.type = 1
                _data.postValue(it)
            }
    }


    /**
     * Declared after getVersion, but property initializers run at construction, before any method
     * can post here.
     */
    private val _dataVersion = MutableLiveData<VersionModel>()
    val dataVersion: LiveData<VersionModel> = _dataVersion
}
