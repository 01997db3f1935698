/*
 * A view model for a details screen that sends RxHttp requests and hands each parsed reply to one
 * shared LiveData. Each suspend function follows the same path: it builds a request, turns the
 * awaitable response into a flow, sends any error to show() in catch, and posts the model in
 * collect. Because every result goes to the same stream typed Any, observers must tell replies
 * apart by their runtime class or by the type field some calls set. Several calls open and close
 * LoadingLiveData around the request, and some also post UpDataEvent on the default EventBus.
 */
package com.cn.valtabex.yomi.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.cn.valtabex.yomi.Base.API.BaseUrl
import com.cn.valtabex.yomi.Base.API.show
import com.cn.valtabex.yomi.Base.BaseViewModel
import com.cn.valtabex.yomi.LiveData.LoadingLiveData
import com.cn.valtabex.yomi.model.AddPrivateChatModel
import com.cn.valtabex.yomi.model.AnchorDetailsInfoModel
import com.cn.valtabex.yomi.model.BaseModel
import com.cn.valtabex.yomi.model.ChatMsgModel
import com.cn.valtabex.yomi.model.DetailsInfoDataModel
import com.cn.valtabex.yomi.model.DetailsUserSignModel
import com.cn.valtabex.yomi.model.HomeLiveModel
import com.cn.valtabex.yomi.model.LoginModel
import com.cn.valtabex.yomi.model.PlaytBackInfoModel
import com.cn.valtabex.yomi.model.PreviewModel
import com.cn.valtabex.yomi.model.SendMsgModel
import com.cn.valtabex.yomi.model.event.UpDataEvent
import com.cn.valtabex.yomi.utils.Constants
import com.cn.valtabex.yomi.utils.SPUtils
import com.cn.valtabex.yomi.utils.UIUtils

import okhttp3.RequestBody.Companion.toRequestBody

import org.greenrobot.eventbus.EventBus
import org.json.JSONArray
import org.json.JSONObject

import kotlinx.coroutines.flow.catch

import rxhttp.RxHttp
import rxhttp.toAwaitResponse
import rxhttp.toFlow

class DetailsViewModel : BaseViewModel() {
    /**
     * This is the only sink for request results. Replies of different model classes share it, so
     * an observer has to check the class of each value it receives.
     */
    private val _data = MutableLiveData<Any>()
    val data: LiveData<Any> get() = _data
    /**
     * This reads the value last delivered on the main thread. A value sent with postValue that has
     * not been dispatched yet is not returned here.
     */
    fun currentData(): Any? {
        return _data.value
    }

    suspend fun setGameSubdata(anchorId: String) {
        var call =
            RxHttp.postJson(BaseUrl.setGameSub).add("anchorId", anchorId)
                .toAwaitResponse<BaseModel>()
        // When the request fails, catch passes the throwable to show() and collect does not run,
        // so nothing is posted to _data.
        call.toFlow()
            .catch {
                show(it)
            }
            .collect {
                _data.postValue(it)
            }
    }
    suspend fun getAnchorPreviewList(anchorId: String) {
        var call =
            RxHttp.get(BaseUrl.getAnchorPreviewList).add("anchorId", anchorId)
                .toAwaitResponse<PreviewModel>()
        call.toFlow()
            .catch {
                show(it)
            }
            .collect {
                _data.postValue(it)
            }
    }
    //添加私聊
    suspend fun AddPrivateChatFriend(gameId: String){
        // The loading indicator opens before the request. It is closed in both catch and collect,
        // so it closes whether the request succeeds or fails.
        LoadingLiveData.showLoading()
        var call =
            RxHttp.postJson(BaseUrl.privateChat).add("gameId", gameId)
                .toAwaitResponse<AddPrivateChatModel>()
        call.toFlow()
            .catch {
                LoadingLiveData.hideLoading()
                show(it)
            }
            .collect {
                LoadingLiveData.hideLoading()
                _data.postValue(it)
            }
    }
    suspend fun setOrder(isSave: Int, gameId: Int) {
        LoadingLiveData.showLoading()
        val call = RxHttp.postJson(BaseUrl.mysetOrder).add("isSave", isSave).add("gameId", gameId)
            .toAwaitResponse<BaseModel>()
        call.toFlow()
            .catch {
                LoadingLiveData.hideLoading()
                show(it)
            }
            .collect {
                LoadingLiveData.hideLoading()
                // Subscribers to the default EventBus receive UpDataEvent(1). Setting type to 2
                // marks this BaseModel so observers can tell it apart from the BaseModel that
                // setGameSubdata posts without changing type.
                EventBus.getDefault().post(UpDataEvent(1))
                it.type = 2
                _data.postValue(it)
            }
    }

    //消息校验
    suspend fun msgValidatin(gameId: Int,txt: String,seq: Long) {
        // The body is sent as raw JSON with the fields txt, isSeq and gameId, not through the
        // form-style add() builder.
        val bodyobj = JSONObject()
        bodyobj.put("txt", txt)
        bodyobj.put("isSeq", seq)
        bodyobj.put("gameId", gameId)
        val call = RxHttp.postBody(BaseUrl.msgValidatin).setBody(bodyobj.toString().toRequestBody()).toAwaitResponse<SendMsgModel>()
        call.toFlow()
            .catch {
                // On failure this posts a SendMsgModel built from 4 and the same seq instead of
                // calling show(). For example, seq 17 produces SendMsgModel(4, 17), so the
                // observer still gets a result tied to that message.
                _data.postValue(SendMsgModel(4, seq))
            }
            .collect {
                _data.postValue(it)
            }
    }


    suspend fun changeStatus(model: ChatMsgModel,status: Int,roomid: String) {
        val bodyobj = JSONObject()
        val array = JSONArray()
        // The sequence field is a JSON array holding only this message's seq.
        array.put(model.seq)
        bodyobj.put("roomId", roomid)
        bodyobj.put("sequence", array)
        bodyobj.put("userId", model.userid)
        bodyobj.put("userAddr", model.userAddr)
        bodyobj.put("changeStatus", status)
        val call = RxHttp.postBody(BaseUrl.changeStatus).setBody(bodyobj.toString().toRequestBody()).toAwaitResponse<SendMsgModel>()
        call.toFlow()
            .catch {
                LoadingLiveData.hideLoading()
                show(it)
            }
            .collect {
                LoadingLiveData.hideLoading()
                // On success the result is only shown as a toast and nothing is posted to _data.
                UIUtils.showToast("操作成功")

            }
    }


    // 分页获取直播数据
    suspend fun getLiveData(type: String,page: String) {
        // The page size is fixed at 10, and isAnchor and isTotal are always "0". The caller
        // supplies page and type as strings.
        val call =
            RxHttp.get(BaseUrl.gameLive).add("page", page).add("type", type).add("size", "10")
                .add("isAnchor", "0")
                .add("isTotal", "0").toAwaitResponse<HomeLiveModel>()
        call.toFlow()
            .catch {
                LoadingLiveData.hideLoading()
                show(it)
            }
            .collect {
                _data.postValue(it)
            }
    }

    suspend fun getUserInfo() {
        // Without a login the request is never sent.
        if (!Constants.isLogin) return
        RxHttp.get(BaseUrl.getUserInfo).toAwaitResponse<LoginModel>()
            .toFlow()
            .catch {

            }
            .collect {
                // The token kept in Constants is copied onto the reply before it is saved through
                // SPUtils.setLoginSP, so the stored login keeps that token. Failures are dropped
                // without a message because catch is empty.
                it.token = Constants.token
                SPUtils.setLoginSP(it)
            }

    }

    suspend fun getRoomInfo(gameID: String) {
        val call =
            RxHttp.get(BaseUrl.roomInfo).add("gameId", gameID)
                .toAwaitResponse<DetailsInfoDataModel>()
        call.toFlow()
            .catch {
                show(it)
            }
            .collect { it ->
                _data.postValue(it)
            }
    }


    suspend fun getPlayBackInfoRoomInfo(gameID: String) {
        val call =
            RxHttp.get(BaseUrl.playbackInfo).add("id", gameID)
                .toAwaitResponse<PlaytBackInfoModel>()
        call.toFlow()
            .catch {
                show(it)
            }
            .collect { it ->
                _data.postValue(it)
            }
    }


    suspend fun getUserSign() {
        val call =
            RxHttp.get(BaseUrl.chatSign)
                .toAwaitResponse<DetailsUserSignModel>()
        call.toFlow()
            .catch {
                LoadingLiveData.hideLoading()
                show(it)
            }
            .collect { it ->
                _data.postValue(it)
            }
    }

    suspend fun getAnchorInfo(anchorId: String) {
        // The preview list request is awaited to completion first, so its result is posted before
        // the anchor info request starts.
        getAnchorPreviewList(anchorId)
        var call =
            RxHttp.get(BaseUrl.getAnchorInfo).add("anchorId", anchorId)
                .toAwaitResponse<AnchorDetailsInfoModel>()
        call.toFlow()
            .catch {
                show(it)
            }
            .collect {
                _data.postValue(it)
            }
    }
    suspend fun mySetSubs(gameId: Int,  isOrder: Int) {
        // This builds {"games":[{"gameId":..,"isSave":..}]} with isOrder sent as isSave. For
        // example, gameId 5 and isOrder 1 give {"games":[{"gameId":5,"isSave":1}]}.
        val jsonArray = JSONArray()
        val jsonObject = JSONObject()
        jsonObject.put("gameId", gameId)
        jsonObject.put("isSave", isOrder)
        jsonArray.put(jsonObject)
        val bodyobj = JSONObject()
        bodyobj.put("games", jsonArray)
        LoadingLiveData.showLoading("")
        val call = RxHttp.postBody(BaseUrl.mySetOrderList).setBody(bodyobj.toString().toRequestBody())
            .toAwaitResponse<BaseModel>()
        call.toFlow()
            .catch {
                LoadingLiveData.hideLoading()
                show(it)
            }
            .collect {
                it.type = 2
                // This posts UpDataEvent(2), while setOrder posts UpDataEvent(1), so subscribers
                // can tell which of the two calls triggered the update.
                EventBus.getDefault().post(UpDataEvent(2))
                _data.postValue(it)
            }
    }

}
