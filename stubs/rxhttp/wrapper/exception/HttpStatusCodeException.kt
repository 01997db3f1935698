// Stand-in for the RxHttp library (not served here): only the members this app calls, written from its callers.
package rxhttp.wrapper.exception

import java.io.IOException

/** A reply with a non-2xx HTTP status; the localized message is the status code. */
class HttpStatusCodeException(response: okhttp3.Response) :
    IOException("${response.code} ${response.request.method} ${response.request.url}") {
    val statusCode = response.code

    override fun getLocalizedMessage(): String = statusCode.toString()
}
