// Stand-in for the RxHttp library (not served here): only the members this app calls, written from its callers.
package rxhttp

import com.cn.valtabex.yomi.Base.API.ResponseParser
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext
import rxhttp.wrapper.parse.TypeParser

/** A request with its parser, run on Dispatchers.IO when awaited. */
class Await<T>(private val rxHttp: RxHttp, private val parser: TypeParser<T>) {
    suspend fun await(): T = withContext(Dispatchers.IO) { rxHttp.execute(parser) }
}

fun <T> Await<T>.toFlow(): Flow<T> = flow { emit(await()) }

// Every call style reads the {code,msg,data} envelope through the app's ResponseParser.
inline fun <reified T> RxHttp.toAwait(): Await<T> = Await(this, ResponseParser<T>(T::class.java))

/**
 * RxHttp's toAwait<T>() parses the whole body as T; here it unwraps data like toAwaitResponse.
 */
inline fun <reified T> RxHttp.toAwaitResponse(): Await<T> = toAwait()

inline fun <reified T> RxHttp.toFlow(): Flow<T> = toAwait<T>().toFlow()

inline fun <reified T> RxHttp.toFlowResponse(): Flow<T> = toAwait<T>().toFlow()
