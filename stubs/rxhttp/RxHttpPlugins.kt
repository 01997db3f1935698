// Stand-in for the RxHttp library (not served here): only the members this app calls, written from its callers.
package rxhttp

import okhttp3.OkHttpClient

/** The client every request uses, debug logging, and the callback run on each request as it is built. */
object RxHttpPlugins {
    private var okHttpClient: OkHttpClient? = null
    internal var debug = false
    internal var logBody = false
    internal var onParamAssembly: ((RxHttp) -> Unit)? = null

    internal val client: OkHttpClient
        @Synchronized get() = okHttpClient ?: OkHttpClient().also { okHttpClient = it }

    fun init(client: OkHttpClient) = apply { okHttpClient = client }

    /**
     * The second flag logs bodies here; in RxHttp it splits long logs.
     */
    fun setDebug(debug: Boolean, logBody: Boolean) = apply {
        this.debug = debug
        this.logBody = logBody
    }

    fun setOnParamAssembly(callback: (RxHttp) -> Unit) = apply { onParamAssembly = callback }
}
