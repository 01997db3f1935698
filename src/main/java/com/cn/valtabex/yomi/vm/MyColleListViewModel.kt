/*
 * Loads a paged list of collected games and sends bulk collect-status updates, with both replies
 * posted into one untyped LiveData. Observers must tell the two apart by their type: a BaseModel
 * reply from mySetCollect carries type 1. Each call suspends until its request finishes, and a
 * failure is passed to show without posting anything.
 */
package com.cn.valtabex.yomi.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.cn.valtabex.yomi.Base.API.BaseUrl
import com.cn.valtabex.yomi.Base.API.show
import com.cn.valtabex.yomi.Base.BaseViewModel
import com.cn.valtabex.yomi.model.BaseModel
import com.cn.valtabex.yomi.model.ColleListData
import com.cn.valtabex.yomi.model.ColleListDataModel
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONArray
import org.json.JSONObject
import rxhttp.RxHttp
import rxhttp.toAwait
import rxhttp.toFlow
import kotlinx.coroutines.flow.catch

class MyColleListViewModel:BaseViewModel() {
    private val _data = MutableLiveData<Any>()
    val data: LiveData<Any> = _data


    suspend fun mySetCollect(mList:List<ColleListData>){
        val arr=JSONArray()
        // Each game becomes {"gameId": ..., "status": 2}; an empty list still sends an empty games
        // array.
        mList.forEach {
            val obj=JSONObject()
            obj.put("gameId",it.gameid)
            obj.put("status",2)
            arr.put(obj)
        }
        val obj=JSONObject()
        obj.put("games",arr)
        RxHttp.postBody(BaseUrl.mySetCollect)
            .setBody(obj.toString().toRequestBody())
            .toAwait<BaseModel>()
            .toFlow()
            .catch {
                show(it)
            }
            .collect {
                // Marking the reply lets an observer of the shared data distinguish it from list
                // pages.
                it.type=1
                // postValue works off the main thread, but if several values are posted before the
                // main thread runs, only the last one is delivered.
                _data.postValue(it)
            }
    }

    suspend fun getData(page: Int) {
        // Page size is fixed at 20, and the page number is sent as given.
        RxHttp.get(BaseUrl.collectList)
            .add("page", page.toString())
            .add("size", "20")
            .toAwait<ColleListDataModel>()
            .toFlow()
            .catch {
                show(it)
            }
            .collect {
                _data.postValue(it)
            }
    }
}
