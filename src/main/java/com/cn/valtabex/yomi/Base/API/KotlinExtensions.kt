/*
 * Turns exceptions from network calls into user-facing text, shows it through Tip, and extracts a
 * numeric error code from them. getErrorMsg maps each exception type to a fixed message and checks
 * connectivity for unknown-host errors. For a ParseException it also changes the shared AppManager
 * instance: on 401 it flags the state and starts login unless the welcome state is set, and on 402
 * it calls backPlayVideo. Throwable.show chains getErrorMsg into String.show, so showing an error
 * can trigger these side effects.
 */
package com.cn.valtabex.yomi.Base.API

import android.content.Context
import android.net.ConnectivityManager

import com.cn.valtabex.yomi.Base.MyApp
import com.cn.valtabex.yomi.utils.AppManager
import com.cn.valtabex.yomi.utils.Tip
import com.google.gson.JsonSyntaxException

import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.TimeoutException

import kotlinx.coroutines.TimeoutCancellationException

import rxhttp.wrapper.exception.HttpStatusCodeException
import rxhttp.wrapper.exception.ParseException

fun Throwable.show() = getErrorMsg().show()


fun String.show() = Tip.show(this)

/**
 * 获取错误码
 */
fun Throwable.getErrorCode() = when (this) {
    is HttpStatusCodeException -> this.statusCode
    is ParseException -> this.errorCode.toIntOrNull() ?: -1
    else -> -1
}


/**
 * 获取错误信息
 */
fun Throwable.getErrorMsg() = when (this) {
    is UnknownHostException -> {
        // MyApp.context must already be set when this branch runs, or the !! throws.
        if (!isNetworkConnected(MyApp.context!!))
            "当前无网络，请检查你的网络设置"
        else
            "网络连接不可用，请稍后重试！"
    }
    is SocketTimeoutException,
    is TimeoutException,
    is TimeoutCancellationException -> "连接超时,请稍后再试"
    is ConnectException -> "网络不给力，请稍候重试！"
    is HttpStatusCodeException -> "Http状态码异常 ${this.message}"
    is JsonSyntaxException -> "数据解析失败,请检查数据是否正确"
    is ParseException -> {
        // errorCode is text, because ResponseParser passes BaseResponse.code as a string, so a
        // reply code of 401 arrives here as "401".
        if (this.errorCode=="401"){
            AppManager.getInstance().is401=true
            if(!AppManager.getInstance().isWelcome){
                AppManager.getInstance().starLogin()
            }
        }else if (this.errorCode=="402"){
            // Unlike 401, this branch checks no welcome flag before acting.
            AppManager.getInstance().backPlayVideo()
        }

        // Falls back to the code text, such as "402", when the exception carries no message.
        this.message ?: this.errorCode

    }
    else -> this.message ?: this.toString()
}


/**
 * A null activeNetworkInfo, meaning no active network, counts as disconnected.
 */
private fun isNetworkConnected(context: Context): Boolean {
    val connectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    val networkInfo = connectivityManager.activeNetworkInfo
    return if (networkInfo != null) {
        networkInfo.isAvailable
    } else false
}
