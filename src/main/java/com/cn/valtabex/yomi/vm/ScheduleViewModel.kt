/*
 * Fetches schedule data over HTTP and pushes every successful reply into one shared LiveData of
 * type Any. The replies are category data, match lists, collect replies and subscription replies.
 * Observers tell them apart by runtime type, and by the type field the two post methods set on
 * BaseModel replies. Each request is awaited as a Flow, and any error is caught and passed to
 * show, so nothing is posted for that call.
 */
package com.cn.valtabex.yomi.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.cn.valtabex.yomi.Base.API.BaseUrl
import com.cn.valtabex.yomi.Base.API.show
import com.cn.valtabex.yomi.Base.BaseViewModel
import com.cn.valtabex.yomi.LiveData.LoadingLiveData
import com.cn.valtabex.yomi.model.BaseModel
import com.cn.valtabex.yomi.model.HomeTopModel
import com.cn.valtabex.yomi.model.ScheDuleAnchor
import com.cn.valtabex.yomi.model.ScheduleModel
import kotlinx.coroutines.flow.catch
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONArray
import org.json.JSONObject
import rxhttp.RxHttp
import rxhttp.toAwait
import rxhttp.toFlow

class ScheduleViewModel : BaseViewModel() {
    /**
     * Typed Any because several response models share this one stream, so observers must check
     * each value's class before using it.
     */
    private val _data = MutableLiveData<Any>()
    val data: LiveData<Any> = _data

    suspend fun getData() {
        RxHttp.get(BaseUrl.category)
            .toAwait<HomeTopModel>()
            .toFlow()
            .catch { show(it) }
            .collect { _data.postValue(it) }
    }

    /**
     * time is sent as the intraday query parameter; the ScheduleModel reply lands on the same
     * stream as getData's.
     */
    suspend fun getList(time:Int,type:String) {
        RxHttp.get(BaseUrl.match)
            .add("intraday", time)
            .add("type", type)
            .toAwait<ScheduleModel>()
            .toFlow()
            .catch { show(it) }
            .collect { _data.postValue(it) }
    }
    /**
     * Builds a body like {"games":[{"gameId":..,"status":..}]}, one entry per item in list order;
     * an empty list sends an empty games array.
     */
    suspend fun mySetCollect(mList: List<ScheDuleAnchor>)        {
        val jsonArray = JSONArray()
        mList.forEach {
            val jo=JSONObject()
            jo.put("gameId",it.gameid)
            jo.put("status",it.isCollect)
            jsonArray.put(jo)

        }
        val jsonObject = JSONObject()
        jsonObject.put("games",jsonArray)
        // The loading indicator is raised before the request is sent.
        LoadingLiveData.showLoading("")
        // On failure, catch hides the loading and shows the error; nothing is posted, so observers
        // get no value for that call.
        RxHttp.postBody(BaseUrl.mySetCollect).setBody(jsonObject.toString().toRequestBody())
            .toAwait<BaseModel>()
            .toFlow()
            .catch {
                LoadingLiveData.hideLoading()
                show(it)
            }
            // type 1 marks a collect result on the shared data stream
            .collect {   it.type=1
                _data.postValue(it) }
    }

    /**
     * Same body shape as mySetCollect, but each entry carries isSave taken from isSubs, and it
     * posts to the order-list endpoint.
     */
    suspend fun mySetSubs(mList: List<ScheDuleAnchor>)  {
        val jsonArray = JSONArray()
        mList.forEach {
            val jo=JSONObject()
            jo.put("gameId",it.gameid)
            jo.put("isSave",it.isSubs)
            jsonArray.put(jo)

        }
        val jsonObject = JSONObject()
        jsonObject.put("games",jsonArray)
        LoadingLiveData.showLoading("")
        RxHttp.postBody(BaseUrl.mySetOrderList).setBody(jsonObject.toString().toRequestBody())
            .toAwait<BaseModel>()
            .toFlow()
            .catch {
                // On failure the loading is hidden and the error shown, with nothing posted to
                // observers.
                LoadingLiveData.hideLoading()
                show(it)
            }
            // type 2 marks a subscription result on the shared data stream
            .collect {   it.type=2
                _data.postValue(it) }
    }
}
