/*
 * Loads home-screen categories, per-category hot and live lists, playback lists, order changes,
 * config, recommended search results and version info over HTTP with RxHttp, and exposes the
 * results as LiveData or as two plain maps. Each suspend method turns an awaited request into a
 * flow and catches failures, either silently or by hiding the loading indicator and calling show.
 * Successful bodies reach observers through postValue, which may be called off the main thread.
 * getData drives the home flow, and setLanguage resets its state so a later getData can refill it.
 */
package com.cn.valtabex.yomi.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.cn.valtabex.yomi.Base.API.BaseUrl
import com.cn.valtabex.yomi.Base.API.show
import com.cn.valtabex.yomi.Base.BaseViewModel
import com.cn.valtabex.yomi.LiveData.LoadingLiveData
import com.cn.valtabex.yomi.model.BaseModel
import com.cn.valtabex.yomi.model.HomeHotModel
import com.cn.valtabex.yomi.model.HomeLiveModel
import com.cn.valtabex.yomi.model.HomeTopModel
import com.cn.valtabex.yomi.model.SearchModel
import com.cn.valtabex.yomi.model.VersionModel
import com.cn.valtabex.yomi.model.XieYiModel
import kotlinx.coroutines.flow.catch
import rxhttp.RxHttp
import rxhttp.toAwait
import rxhttp.toFlow

class AppViewModel : BaseViewModel() {

    private val _data: MutableLiveData<HomeTopModel> = MutableLiveData()
    val data: LiveData<HomeTopModel> = _data

    private val _dataVersion: MutableLiveData<VersionModel> = MutableLiveData()
    val dataVersion: LiveData<VersionModel> = _dataVersion

    private val _dataUrl: MutableLiveData<Boolean> = MutableLiveData()
    val dataUrl: LiveData<Boolean> = _dataUrl

    /**
     * Keyed by category id as a string and filled by getHotData; as a plain map it notifies no
     * observer, so readers see entries only after the matching request has finished.
     */
    val mapHot = HashMap<String, HomeHotModel>()
    val mapLive = HashMap<String, HomeLiveModel>()

    private val _mysetOrder: MutableLiveData<BaseModel> = MutableLiveData()
    val mysetOrder: LiveData<BaseModel> = _mysetOrder

    private val _configData: MutableLiveData<XieYiModel> = MutableLiveData()
    val configData: LiveData<XieYiModel> = _configData

    private val _dataNoKeyWord: MutableLiveData<SearchModel> = MutableLiveData()
    private val dataNoKeyWord: LiveData<SearchModel> = _dataNoKeyWord
    /**
     * Posting null means observers of data receive null, not just stale-free state, and both maps
     * start empty again.
     */
    fun setLanguage() {
        _data.postValue(null)
        mapHot.clear()
        mapLive.clear()
    }

    suspend fun getConfigData() {
        // Failures are swallowed, so configData simply keeps its previous value.
        RxHttp.get(BaseUrl.getConfig)
            .toAwait<XieYiModel>()
            .toFlow()
            .catch {

            }.collect {
                _configData.postValue(it)
            }
    }

    fun getUrlOK() {
        _dataUrl.postValue(true)
    }

    suspend fun getData() {
        RxHttp.get(BaseUrl.category)
            .connectTimeout(15 * 1000)
            .toAwait<HomeTopModel>()
            .toFlow()
            .catch {

            }.collect {
                // Categories are posted before any per-category list loads, so an observer
                // reacting at once may find mapHot and mapLive still empty.
                _data.postValue(it)
                // Load the hot and live lists of every category one after another
                for (item in it.Cates) {
                    // Each call is awaited in turn: three categories mean six sequential requests,
                    // and hot lists always load page 1 only.
                    getHotData(item.cid.toString(), "1")
                    getLiveData(item.cid.toString())
                }
            }
    }

    suspend fun getHotData(type: String, page: String) {
        RxHttp.get(BaseUrl.gameHot)
            .add("page", page)
            .add("type", type)
            .add("size", "10")
            .connectTimeout(15 * 1000)
            .toAwait<HomeHotModel>()
            .toFlow()
            .catch {

            }.collect {
                // A later page for the same type replaces the earlier entry instead of adding to
                // it.
                mapHot.put(type, it)
            }
    }

    suspend fun getLiveData(type: String) {
        RxHttp.get(BaseUrl.gameLive)
            .add("type", type)
            .add("isAnchor", "1")
            .add("isTotal", "1")
            .connectTimeout(15 * 1000)
            .toAwait<HomeLiveModel>()
            .toFlow()
            .catch {

            }.collect {
                mapLive.put(type, it)
            }
    }

    /**
     * Shares mapLive with getLiveData under the same type key, so a playback result replaces that
     * category's live list.
     */
    suspend fun getPlayBackData(type: String, page: Int, backList: List<Int>) {
        RxHttp.postJson(BaseUrl.playback)
            .add("page", page.toString())
            .add("type", type)
            .add("size", "6")
            .add("backList", backList)
            .connectTimeout(15 * 1000)
            .toAwait<HomeLiveModel>()
            .toFlow()
            .catch {
                LoadingLiveData.hideLoading()
                show(it)
            }.collect {
                mapLive.put(type, it)
            }
    }

    /**
     * Unlike the home requests, a failure here hides the loading indicator and reports the error
     * through show.
     */
    suspend fun setOrder(isSave: Int, gameId: Int) {
        RxHttp.postJson(BaseUrl.mysetOrder)
            .add("isSave", isSave)
            .add("gameId", gameId)
            .toAwait<BaseModel>()
            .toFlow()
            .catch {
                LoadingLiveData.hideLoading()
                show(it)
            }.collect {
                _mysetOrder.postValue(it)
            }
    }

    /**
     * Exposes the private read-only view; setNoKeyWordData lets a caller push an already-held
     * result into the same stream.
     */
    fun getDataNoKeyWord(): LiveData<SearchModel> {
        return dataNoKeyWord
    }

    fun setNoKeyWordData(searchModel: SearchModel) {
        _dataNoKeyWord.postValue(searchModel)
    }

    suspend fun searchNoKeyWord() {
        // Requests the recommended list without a user keyword; errors are shown but no loading
        // indicator is hidden.
        RxHttp.get(BaseUrl.search)
            .add("keyword", "")
            .add("isRecommend", 1)
            .toAwait<SearchModel>()
            .toFlow()
            .catch {
                show(it)
            }.collect {
                _dataNoKeyWord.postValue(it)
            }
    }



    /**
     * On failure the loading indicator is hidden and dataVersion keeps its old value.
     */
    suspend fun getVersion() {
        RxHttp.get(BaseUrl.getVersion)
            .toAwait<VersionModel>()
            .toFlow()
            .catch {
                LoadingLiveData.hideLoading()
                show(it)
            }.collect {
                _dataVersion.postValue(it)
            }
    }


}
