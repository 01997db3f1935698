/*
 * Fetches anchor details, the anchor's games and a game subscription over HTTP with RxHttp, and
 * pushes each successful response onto one LiveData stream. Because every request posts to the
 * same data, observers must check the runtime type (AnchorDetailsInfoModel, getAnchorGameModel or
 * BaseModel) to tell which call produced a value; failures are reported through show() and never
 * posted.
 */
package com.cn.valtabex.yomi.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.cn.valtabex.yomi.Activity.AnchorDetailsActivity
import com.cn.valtabex.yomi.Base.API.BaseUrl
import com.cn.valtabex.yomi.Base.API.show
import com.cn.valtabex.yomi.Base.BaseViewModel
import com.cn.valtabex.yomi.model.AnchorDetailsInfoModel
import com.cn.valtabex.yomi.model.BaseModel
import com.cn.valtabex.yomi.model.getAnchorGameModel
import com.cn.valtabex.yomi.utils.AppManager
import kotlinx.coroutines.flow.catch
import rxhttp.RxHttp
import rxhttp.toAwait
import rxhttp.toFlow

class AnchorDetailViewModel : BaseViewModel() {
    /**
     * Typed Any so the three different response models can share one stream.
     */
    private val _data = MutableLiveData<Any>()
    val data: LiveData<Any> = _data

    suspend fun setGameSubdata(anchorId:String) {
        // Sends anchorId as a JSON body via POST, while the other two calls send it as a request
        // parameter on a GET.
        RxHttp.postJson(BaseUrl.setGameSub)
            .add("anchorId",anchorId)
            .toAwait<BaseModel>()
            .toFlow()
            .catch {
                it.show()
            }
            .collect {
                // postValue hands the value to the main thread, so if two requests finish close
                // together, observers may see only the later value.
                _data.postValue(it)
            }
    }

    suspend fun getAnchorGame(anchorId:String) {
        RxHttp.get(BaseUrl.getAnchorGame)
            .add("anchorId",anchorId)
            .toAwait<getAnchorGameModel>()
            .toFlow()
            .catch {
                it.show()
            }
            .collect {
                _data.postValue(it)
            }
    }

    suspend fun getAnchorInfo(anchorId:Int) {
        // The Int id is turned into a string here, while the other calls take it as a string
        // already.
        RxHttp.get(BaseUrl.getAnchorInfo)
            .add("anchorId",anchorId.toString())
            .toAwait<AnchorDetailsInfoModel>()
            .toFlow()
            .catch {
                it.show()
                // Without the anchor info the details screen cannot be shown
                AppManager.getInstance().finishActivity(AnchorDetailsActivity::class.java)
            }
            .collect {
                _data.postValue(it)
            }
    }
}
