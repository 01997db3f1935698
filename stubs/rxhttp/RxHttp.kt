// Stand-in for the RxHttp library (not served here): only the members this app calls, written from its callers.
package rxhttp

import android.util.Log
import com.cn.valtabex.yomi.Base.API.BaseUrl
import com.cn.valtabex.yomi.Base.API.ResponseParser
import com.google.gson.Gson
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import okhttp3.FormBody
import okhttp3.Headers
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import rxhttp.wrapper.exception.HttpStatusCodeException
import rxhttp.wrapper.parse.TypeParser
import java.io.File
import java.net.URLConnection
import java.util.concurrent.TimeUnit

/**
 * One request being built: GET parameters go to the query, postForm to a form (multipart when a file
 * is added), postJson to a JSON object, postBody sends the body it is given.
 */
class RxHttp private constructor(private val kind: String, private val url: String) {
    private val params = LinkedHashMap<String, Any?>()
    private val files = ArrayList<Pair<String, File>>()
    private val headers = Headers.Builder()
    private var body: RequestBody? = null
    private var connectTimeoutMillis = 0

    fun add(key: String, value: Any?) = apply { params[key] = value }
    fun addFile(key: String, path: String) = apply { files.add(key to File(path)) }
    fun setBody(body: RequestBody) = apply { this.body = body }
    fun addHeader(key: String, value: String) = apply { headers.add(key, value) }
    fun setHeader(key: String, value: String) = apply { headers.set(key, value) }
    fun connectTimeout(millis: Int) = apply { connectTimeoutMillis = millis }

    /** Emits the parsed `data` of the reply on the io scheduler. */
    fun <T : Any> toObservableResponseParser(type: Class<T>): Observable<T> =
        Observable.fromCallable { execute(ResponseParser<T>(type)) }.subscribeOn(Schedulers.io())

    /** Runs the request on the calling thread (never the main one) and parses the reply. */
    fun <T> execute(parser: TypeParser<T>): T {
        RxHttpPlugins.onParamAssembly?.invoke(this)
        val full = if (url.startsWith("http")) url else BaseUrl.baseUrl + url
        val builder = Request.Builder().headers(headers.build())
        when (kind) {
            "get" -> builder.url(full.toHttpUrl().newBuilder()
                .apply { params.forEach { (k, v) -> addQueryParameter(k, v?.toString()) } }.build())
            "form" -> builder.url(full).post(if (files.isEmpty())
                FormBody.Builder().apply { params.forEach { (k, v) -> add(k, v.toString()) } }.build()
            else MultipartBody.Builder().setType(MultipartBody.FORM).apply {
                params.forEach { (k, v) -> addFormDataPart(k, v.toString()) }
                files.forEach { (k, f) ->
                    addFormDataPart(k, f.name, f.asRequestBody(URLConnection.guessContentTypeFromName(f.name)?.toMediaTypeOrNull()))
                }
            }.build())
            "json" -> builder.url(full).post(gson.toJson(params).toRequestBody("application/json; charset=utf-8".toMediaType()))
            else -> builder.url(full).post(body!!)
        }
        var client = RxHttpPlugins.client
        if (connectTimeoutMillis > 0) client = client.newBuilder().connectTimeout(connectTimeoutMillis.toLong(), TimeUnit.MILLISECONDS).build()
        client.newCall(builder.build()).execute().use { response ->
            if (RxHttpPlugins.debug) {
                Log.d("RxHttp", "${response.request.method} ${response.request.url} -> ${response.code}")
                if (RxHttpPlugins.logBody) Log.d("RxHttp", response.peekBody(Long.MAX_VALUE).string())
            }
            if (!response.isSuccessful) throw HttpStatusCodeException(response)
            return parser.onParse(response)
        }
    }

    companion object {
        private val gson = Gson()

        fun get(url: String) = RxHttp("get", url)
        fun postForm(url: String) = RxHttp("form", url)
        fun postJson(url: String) = RxHttp("json", url)
        fun postBody(url: String) = RxHttp("body", url)
    }
}
