/*
 * Sets up process-wide services when the application starts. onCreate stores the application
 * context and the shared AppViewModel in companion fields. It then configures emoji, the HTTP
 * client, the saved language, per-request headers and the video player. After that it runs the SP,
 * IM and statistics setup and starts probing candidate API hosts. The companion's network listener
 * and the probe callbacks dereference appViewModel with !!, so they rely on onCreate having
 * assigned it first. The companion also chains group exit into IM logout and SDK teardown.
 */
package com.cn.valtabex.yomi.Base

import android.app.Application
import android.content.Context
import android.util.Log
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import com.baidu.mobstat.StatService
import com.blankj.utilcode.util.LanguageUtils
import com.blankj.utilcode.util.NetworkUtils
import com.cn.valtabex.yomi.Base.API.BaseUrl
import com.cn.valtabex.yomi.Base.API.UrlModel
import com.cn.valtabex.yomi.utils.AppManager
import com.cn.valtabex.yomi.utils.Constants
import com.cn.valtabex.yomi.utils.SPConstants
import com.cn.valtabex.yomi.utils.SPUtils
import com.cn.valtabex.yomi.vm.AppViewModel
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMLogListener
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMSDKConfig
import com.vanniktech.emoji.EmojiManager
import com.vanniktech.emoji.ios.IosEmojiProvider
import java.io.File
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import rxhttp.RxHttp
import rxhttp.RxHttpPlugins
import rxhttp.toFlow
import rxhttp.wrapper.cookie.CookieStore
import xyz.doikki.videoplayer.ijk.IjkPlayerFactory
import xyz.doikki.videoplayer.player.VideoViewConfig
import xyz.doikki.videoplayer.player.VideoViewManager

/**
 * Implements ViewModelStoreOwner so the app-scoped AppViewModel is kept in a store that lasts as
 * long as the Application object.
 */
class MyApp:Application(), ViewModelStoreOwner {

    private val applicationViewModelStore = ViewModelStore()

    companion object {
       // lateinit, so reading it before onCreate assigns it throws
       // UninitializedPropertyAccessException.
       lateinit var context: Context

       // A single shared instance, which lets initNetworkListener detect an earlier registration
       // by identity.
       val networkListener:NetworkUtils.OnNetworkStatusChangedListener =
           object : NetworkUtils.OnNetworkStatusChangedListener{
               override fun onDisconnected() {
                   AppManager.getInstance().startNoNetWork()
               }

               // On reconnect it closes the no-network screen and reloads config data;
               // appViewModel!! throws if onCreate has not run yet.
               override fun onConnected(networkType: NetworkUtils.NetworkType?) {
                    Log.e("initNetworkListener","onConnected")
                    AppManager.getInstance().finishNoNetWork()
                    appViewModel!!.launchUI {
                        appViewModel!!.getConfigData()
                    }

               }
           }

        var appViewModel:AppViewModel? =  null

        fun setLanguage() {
            appViewModel!!.setLanguage()
        }

        // Calling this twice registers the listener only once, because the second call finds the
        // same object already registered and returns.
        fun initNetworkListener() {
            if (NetworkUtils.isRegisteredNetworkStatusChangedListener(networkListener)){
                return
            }
            NetworkUtils.registerNetworkStatusChangedListener(networkListener)
        }

        // Both callbacks call logout, so the IM session is torn down whether leaving the group
        // succeeds or fails.
        fun quitGroupNoLogout(roomId:String?) {
                V2TIMManager.getInstance().quitGroup(roomId, object : V2TIMCallback {
                    override fun onSuccess() {
                        Log.e("V2TIMSDKListener", "退出群组成功")
                        logout()
                    }

                    override fun onError(code: Int, desc: String) {
                        Log.e("V2TIMSDKListener", "退出群组失败:$code   $desc")
                        logout()
                    }

                })
        }

        // Same as quitGroupNoLogout, except it also logs the room id first.
        fun quitGroup(roomId:String?) {
            Log.e("V2TIMSDKListener", "quitGroup roomId:$roomId")
            V2TIMManager.getInstance().quitGroup(roomId, object : V2TIMCallback {
                override fun onSuccess() {
                    Log.e("V2TIMSDKListener", "退出群组成功")
                    logout()
                }

                override fun onError(code: Int, desc: String) {
                    Log.e("V2TIMSDKListener", "退出群组失败:$code   $desc")
                    logout()
                }

            })
        }
        // Both branches un-initialise the SDK and clear Constants.isTxIMLogin, so the flag ends up
        // false whatever the logout result.
        fun logout() {
            //退出登录
            V2TIMManager.getInstance().logout(object : V2TIMCallback {
                override fun onSuccess() {
                    //反初始化SDK
                    V2TIMManager.getInstance().unInitSDK()
                    Log.e("V2TIMSDKListener", "退出登录成功")
                    Constants.isTxIMLogin = false
                }

                override fun onError(code: Int, desc: String) {
                    //反初始化SDK
                    V2TIMManager.getInstance().unInitSDK()
                    Log.e("V2TIMSDKListener", "退出登录失败")
                    Constants.isTxIMLogin = false
                }
            })
        }
    }

    override fun onCreate() {
        super.onCreate()
        // Assigned first so that companion code and utilities can use the context during the rest
        // of startup.
        context = applicationContext
        // Reading vm here triggers its lazy creation, so the companion field holds the
        // store-scoped instance before any listener or probe uses it.
        appViewModel = vm
        // 引入表情库,使用ios表情
        EmojiManager.install(IosEmojiProvider())

        //cookie本地化(持久化)
        val file = File(externalCacheDir, "RxHttpCookie")
        //创建OkHttpClient对象
        val okHttpClient = OkHttpClient.Builder()
            .cookieJar(CookieStore(file))
            .connectTimeout(20, TimeUnit.SECONDS)       // 链接超时20秒
            .readTimeout(20, TimeUnit.SECONDS)          // 接收超时20秒
            .writeTimeout(20, TimeUnit.SECONDS)         // 发送超时20秒
            .build()

        // 读取保存的语言设置,默认简体中文
        Constants.AppLanguage = SPUtils.getString(SPConstants.SPAppLanguage, "zh-CN")
        // For example, a stored "zh-EN" applies Locale.US, while an unrecognised value applies no
        // locale; the default "zh-CN" selects Locale.CHINA.
        if (Constants.AppLanguage.equals("zh-CN")) {
            LanguageUtils.applyLanguage(Locale.CHINA)
        } else if (Constants.AppLanguage.equals("zh-EN")) {
            LanguageUtils.applyLanguage(Locale.US)
        } else if (Constants.AppLanguage.equals("zh-TH")) {
            LanguageUtils.applyLanguage(Locale("th"))
        } else if (Constants.AppLanguage.equals("zh-YN")) {
            LanguageUtils.applyLanguage(Locale("vi"))
        }

        RxHttpPlugins.init(okHttpClient)
            .setDebug(true, true) // RxHttp调试模式
            .apply {
                // The hook runs while each request is assembled, so it reads Constants.AppLanguage
                // and Constants.token at that moment. Later token or language changes therefore
                // reach new requests without re-initialising RxHttp.
                setOnParamAssembly {
                    it.addHeader("lang", Constants.AppLanguage)
                    it.addHeader("Authorization", "Bearer ${Constants.token}") // 统一添加token
                    // setHeader replaces any Content-Type already present, whereas the two headers
                    // above are appended.
                    it.setHeader("Content-Type","application/json")
                }
            }

        VideoViewManager.setConfig(
            VideoViewConfig.newBuilder()
            .setPlayerFactory(IjkPlayerFactory.create())
            .build()
        )

        initSP()
        initSDK()
        initBaiDuSDk()
        getBaseUrl()
    }


    // 依次检测各线路,第一个可用的作为baseUrl
    private fun getBaseUrl() {

        val urlArray = arrayOf(
            "https://api1.example",
            "https://api2.example",
            "https://api3.example",
            "https://api4.example",
            "https://api5.example",
            "https://api6.example",
            "https://api7.example",
            "https://api8.example",
            "https://api9.example")
        // A single coroutine on the main dispatcher awaits each pingUrl before starting the next,
        // so hosts are tried in array order. Every host is still requested after one succeeds, and
        // isBaseUrlOK makes those later responses ignored.
        CoroutineScope(SupervisorJob() + Dispatchers.Main).launch {
            urlArray.forEach { url ->
                pingUrl(url)
            }
        }
    }

    /**
     * Set by the first successful probe response and not reset anywhere in this class.
     */
    var isBaseUrlOK: Boolean = false

    /**
     * The empty catch ends the flow quietly on any network or parse error, so collect never runs
     * for that host and the loop moves on.
     */
    private suspend fun pingUrl(url:String) {
        RxHttp.get(url+"/api/line_detection")
            .toFlow<UrlModel>()
            .catch {  }
            .collect {
                if (!isBaseUrlOK) {
                    isBaseUrlOK = true
                    // The base URL comes from the domain field in the response body, not from the
                    // probed url string.
                    val domain = it.domain
                    BaseUrl.baseUrl = domain
                    // getUrlOK is called before the data loads are launched, all on the shared app
                    // ViewModel.
                    appViewModel!!.getUrlOK()
                    appViewModel!!.launchUI {
                        appViewModel!!.getLiveData("0")
                        appViewModel!!.getHotData("0","1")
                        appViewModel!!.getData()
                        appViewModel!!.getConfigData()
                    }

                    Log.e("domaindomain","domain:"+domain)
                }
            }
    }
    private fun initBaiDuSDk() {
        // Initialises Baidu statistics with the app key before authorising collection and enabling
        // automatic tracing.
        StatService.init(this, Constants.BaiDu_AppKey, "dev")
        StatService.setAuthorizedState(this, true)
        StatService.autoTrace(this)
    }
    private fun initSP() {
        SPUtils.getSP()
    }

    private fun initSDK() {
        initTrcImSDK();
    }

    private fun initTrcImSDK() {
        val config = V2TIMSDKConfig()
        config.logLevel = V2TIMSDKConfig.V2TIM_LOG_INFO
        // Forwards SDK log lines at info level and above to Logcat under the IMTRTC tag.
        config.setLogListener(object : V2TIMLogListener() {
            override fun onLog(logLevel: Int, logContent: String) {
                Log.e("IMTRTC", "IMTRTC:$logContent")
            }
        })
    }

    /**
     * Created lazily on first access; ViewModelProvider(this) resolves the store through
     * getViewModelStore, so repeated access returns the same instance.
     */
    val vm by lazy { ViewModelProvider(this).get(AppViewModel::class.java) }

    override fun getViewModelStore(): ViewModelStore {
        return applicationViewModelStore
    }
}
