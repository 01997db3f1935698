/*
 * A ViewModel drives a phone-number form for either password reset or registration, with the flow
 * picked by id at construction. getCapcha loads an image captcha into dataImgCode. sendCode posts
 * the phone with the captcha key and code to request an SMS code; on success it starts a
 * two-minute countdown published through sendText, and on failure it reloads the captcha.
 * primaryClick submits the phone, SMS code and password to the reset or register endpoint and
 * posts 200 to data on success.
 */
package com.cn.valtabex.yomi.vm

import android.content.Context
import android.os.CountDownTimer
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cn.valtabex.yomi.Base.API.BaseUrl
import com.cn.valtabex.yomi.Base.API.show
import com.cn.valtabex.yomi.LiveData.LoadingLiveData
import com.cn.valtabex.yomi.R
import com.cn.valtabex.yomi.model.BaseModel
import com.cn.valtabex.yomi.model.CaptchaModel
import com.cn.valtabex.yomi.model.VerificationCodeModel
import com.cn.valtabex.yomi.utils.UIUtils
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import rxhttp.RxHttp
import rxhttp.toAwait
import rxhttp.toFlow

/**
 * id 1 sends type 2 and uses the reset endpoint, id 2 sends type 1 and uses register; any other id
 * adds no type and makes primaryClick do nothing.
 */
class BaseRegisterActivityInputModel(private val id: Int) : ViewModel()  {
    companion object{
        const val TAG = "RetrievePasswordActivity"
    }
    /**
     * Holds the application context rather than the activity, so the countdown's string lookups do
     * not keep the activity alive; it is set only in sendCode.
     */
    private var AppContext: Context? = null

    private var countDownTimer: CountDownTimer? = null
    /**
     * Reset to false when the code request fails, when the countdown finishes and when the
     * ViewModel is cleared.
     */
    var isCutDown = false

    private val _sendText = MutableLiveData<String>()
    val sendText: LiveData<String> get() = _sendText

    private val _data = MutableLiveData<Int>()
    val data: LiveData<Int> = _data

    private val _dataImgCode = MutableLiveData<CaptchaModel>()
    val dataImgCode: LiveData<CaptchaModel> = _dataImgCode
    fun sendCode(
        context: AppCompatActivity,
        mobile: String,
        captcha_key: String,
        captcha_code: String
    ) {
        AppContext = context.applicationContext
        viewModelScope.launch {
            val json = JSONObject()
            when(id){
                1->{
                    json.put("type", 2)//类型：2重置密码
                }
                2->json.put("type", 1)
            }
            json.put("phone", mobile)
            json.put("captcha_key", captcha_key)
            json.put("captcha_code", captcha_code)
            LoadingLiveData.showLoading()
            RxHttp.postBody(BaseUrl.getCode)
                .setBody(json.toString().toRequestBody())
                .toAwait<VerificationCodeModel>()
                .toFlow()
                .catch {
                    // Loading is hidden on both paths, so a failure never leaves the spinner up.
                    LoadingLiveData.hideLoading()
                    it.show()
                    isCutDown = false
                    // After a failed request a fresh captcha image is loaded, so the user retries
                    // with a new one.
                    getCapcha()
                }.collect{
                    LoadingLiveData.hideLoading()
                    startCountDown()
                    UIUtils.showToast(context.getString(R.string.verification_code_sent_to, mobile))
                }
        }
    }

    fun getCapcha(){
        // Loading is shown before the coroutine starts and is hidden in both the error and success
        // branches.
        LoadingLiveData.showLoading()
        viewModelScope.launch {
            RxHttp.get(BaseUrl.getCaptcha)
                .toAwait<CaptchaModel>()
                .toFlow()
                .catch {
                    LoadingLiveData.hideLoading()
                    it.show()
                }.collect{
                    LoadingLiveData.hideLoading()
                    _dataImgCode.postValue(it)
                }
        }
    }
    /**
     * Reset also sends cPsw as rePassword. Register ignores cPsw and sends name, and org.json's
     * put drops the key when name is null.
     */
    fun primaryClick(mobile: String, code: String, psw: String, cPsw:String,name :String?){
        viewModelScope.launch {
            when(id){
                1->{
                    val json = JSONObject()
                    json.put("phone", mobile)//手机号
                    json.put("code", code)//验证码
                    json.put("password", psw)
                    json.put("rePassword", cPsw)
                    RxHttp.postBody(BaseUrl.forgetPsw)
                        .setBody(json.toString().toRequestBody())
                        .toAwait<BaseModel>()
                        .toFlow()
                        .catch {
                            it.show()
                        }.collect{
                            // 200 is a success flag here, not an HTTP status; errors only show a
                            // message and leave data unchanged.
                            _data.value = 200
                        }
                }
                2->{
                    val json = JSONObject()
                    json.put("phone", mobile)//手机号
                    json.put("code", code)//验证码
                    json.put("password", psw)
                    json.put("name", name)
                    RxHttp.postBody(BaseUrl.register)
                        .setBody(json.toString().toRequestBody())
                        .toAwait<BaseModel>()
                        .toFlow()
                        .catch {
                            it.show()
                        }.collect{
                            _data.value = 200
                        }
                }
            }
        }
    }
    
    
    private fun startCountDown() {
        // Runs for 120000 ms and ticks every 1000 ms; integer division turns, for example, 59999
        // ms left into 59 seconds.
        countDownTimer = object : CountDownTimer(120000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // 更新倒计时文本
                val seconds = millisUntilFinished / 1000
                AppContext?.let{
                    _sendText.value = it.getString(R.string.resend_count,seconds)
                }
            }

            override fun onFinish() {
                // 倒计时结束
                isCutDown = false
                // If sendCode never stored a context, this posts null.
                _sendText.value = AppContext?.getString(R.string.re_send)
            }
        }.apply {
            start()
        }
    }

    fun clearCountDown(){
        // Cancelling stops further ticks; nulling the field lets a later startCountDown hold a new
        // timer.
        countDownTimer?.cancel()
        countDownTimer = null
    }
    override fun onCleared() {
        super.onCleared()
        isCutDown = false
        // Cancels the timer so no ticks reach sendText after the ViewModel is gone.
        clearCountDown()
    }
}
