/*
 * Loads home-screen data over HTTP with RxHttp and exposes each result as a read-only LiveData
 * backed by a private MutableLiveData. Each suspend loader builds a request and turns the awaited
 * response into a flow. Failures go to show, and some loaders also hide the loading indicator.
 * Successes are posted with postValue, so they can be set from a background coroutine. The postVm
 * methods push models the caller already holds into the same streams without a request. For type
 * "1", hot and live results are also stored in maps on MyApp.appViewModel.
 */
package com.cn.valtabex.yomi.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.cn.valtabex.yomi.Base.API.BaseUrl
import com.cn.valtabex.yomi.Base.API.show
import com.cn.valtabex.yomi.Base.BaseViewModel
import com.cn.valtabex.yomi.Base.MyApp
import com.cn.valtabex.yomi.LiveData.LoadingLiveData
import com.cn.valtabex.yomi.model.BaseModel
import com.cn.valtabex.yomi.model.HomeHotModel
import com.cn.valtabex.yomi.model.HomeHotModelListAnchor
import com.cn.valtabex.yomi.model.HomeLiveModel
import com.cn.valtabex.yomi.model.HomeTopModel
import com.cn.valtabex.yomi.model.VersionModel

import kotlinx.coroutines.flow.catch

import okhttp3.RequestBody.Companion.toRequestBody

import org.json.JSONArray
import org.json.JSONObject

import rxhttp.RxHttp
import rxhttp.toAwait
import rxhttp.toFlow

class HomeViewModel : BaseViewModel() {

    private val _data = MutableLiveData<HomeTopModel>()
    val data: LiveData<HomeTopModel> = _data

    private val _datahot = MutableLiveData<HomeHotModel>()
    val datahot: LiveData<HomeHotModel> = _datahot

    private val _dataPlayback = MutableLiveData<HomeLiveModel>()
    val dataPlayback: LiveData<HomeLiveModel> = _dataPlayback

    private val _mysetOrder = MutableLiveData<BaseModel>()
    val mysetOrder: LiveData<BaseModel> = _mysetOrder

    private val _dataLive = MutableLiveData<HomeLiveModel>()
    val dataLive: LiveData<HomeLiveModel> = _dataLive

    private val _dataVersion = MutableLiveData<VersionModel>()
    val dataVersion: LiveData<VersionModel> = _dataVersion

    suspend fun getVersion() {
        RxHttp.get(BaseUrl.getVersion)
            .toAwait<VersionModel>()
            .toFlow()
            .catch {
                // On failure, the loading indicator is hidden before the error is shown. On
                // success, the version is posted without touching the indicator.
                LoadingLiveData.hideLoading()
                show(it)
            }.collect {
                _dataVersion.postValue(it)
            }
    }

    suspend fun getData() {
        // The connect timeout is 15000 ms, so 15 seconds. A failure is only shown and does not
        // change any loading state.
        RxHttp.get(BaseUrl.category)
            .connectTimeout(15000)
            .toAwait<HomeTopModel>()
            .toFlow()
            .catch {
                show(it)
            }
            .collect {
                _data.postValue(it)
            }

    }

    suspend fun getHotData(type: String, page: String) {
        // The page is sent as given, with the page size fixed at 10.
        RxHttp.get(BaseUrl.gameHot)
            .add("page", page)
            .add("type", type)
            .add("size", "10")
            .connectTimeout(15000)
            .toAwait<HomeHotModel>()
            .toFlow()
            .catch {
                show(it)
            }
            .collect {
                _datahot.postValue(it)
                // Only type "1" is cached, in mapHot under key "1". The !! throws a
                // NullPointerException if MyApp.appViewModel is null.
                if (type == "1") MyApp.appViewModel!!.mapHot[type] = it
            }
    }

    /**
     * Observers of data receive this model exactly as if it had come from getData.
     */
    fun postVmData(model: HomeTopModel) {
        _data.postValue(model)
    }

    fun postVmHotData(model: HomeHotModel) {
        _datahot.postValue(model)
    }

    fun postVmLiveData(model: HomeLiveModel) {
        _dataLive.postValue(model)
    }

    suspend fun getLiveData(type: String) {
        // isAnchor and isTotal are always sent as "1", whatever the type.
        RxHttp.get(BaseUrl.gameLive)
            .add("type", type)
            .add("isAnchor", "1")
            .add("isTotal", "1")
            .connectTimeout(15000)
            .toAwait<HomeLiveModel>()
            .toFlow()
            .catch {
                LoadingLiveData.hideLoading()
                show(it)
            }
            .collect {
                _dataLive.postValue(it)
                // Like getHotData, only type "1" is cached, here in mapLive.
                if (type == "1") MyApp.appViewModel!!.mapLive[type] = it
            }
    }

    suspend fun getPlayBackData(type: String, page: Int, backList:List<Int>) {
        // postJson sends the added fields as a JSON object body, so backList travels as a JSON
        // array of integers. The page field is always sent as "1" and the size as "6".
        RxHttp.postJson(BaseUrl.playback)
            .add("page", "1")
            .add("type", type)
            .add("size", "6")
            .add("backList", backList)
            .connectTimeout(15000)
            .toAwait<HomeLiveModel>()
            .toFlow()
            .catch {
                LoadingLiveData.hideLoading()
                show(it)
            }.collect {
                _dataPlayback.postValue(it)
            }
    }

    fun postVmPlayBackData(model: HomeLiveModel) {
        _dataPlayback.postValue(model);
    }

    suspend fun mySetSubs(mList: List<HomeHotModelListAnchor>) {
        // Builds {"games":[{"gameId":…,"isSave":…},…]} with one entry per anchor, in list order.
        // An empty list gives {"games":[]}.
        var objectarray = JSONArray();
        for (item in mList) {
            var dic = JSONObject();
            dic.put("gameId", item.gameid)
            dic.put("isSave", item.isOrder)
            objectarray.put(dic)
        }
        var body = JSONObject();
        body.put("games", objectarray)
        // The indicator is shown before the request is sent. Of the two outcomes, only the failure
        // branch hides it.
        LoadingLiveData.showLoading("")
        RxHttp.postBody(BaseUrl.mySetOrderList)
            .setBody("$body".toRequestBody())
            .toAwait<BaseModel>()
            .toFlow()
            .catch {
                LoadingLiveData.hideLoading()
                show(it)
            }.collect{
                // Observers of mysetOrder receive the model with type already set to 2, replacing
                // whatever value the response carried.
                it.type = 2;
                _mysetOrder.postValue(it)
            }
    }

}
