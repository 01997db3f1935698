// Stand-in for the RxHttp library (not served here): only the members this app calls, written from its callers.
package rxhttp.wrapper.utils

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import kotlin.reflect.KClass

/**
 * Always Gson here; RxHttp uses its configured converter.
 */
private val gson = Gson()

/** Reads the body as JSON of rawType parameterized by types. */
fun <R> okhttp3.Response.convertTo(rawType: KClass<*>, vararg types: Type): R =
    gson.fromJson(body!!.string(), TypeToken.getParameterized(rawType.java, *types).type)
