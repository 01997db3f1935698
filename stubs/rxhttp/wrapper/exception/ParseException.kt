// Stand-in for the RxHttp library (not served here): only the members this app calls, written from its callers.
package rxhttp.wrapper.exception

import java.io.IOException

/** A reply the parser refused: errorCode is the server's code (also the localized message), message its text. */
class ParseException(val errorCode: String, message: String?, response: okhttp3.Response) : IOException(message) {
    override fun getLocalizedMessage(): String = errorCode
}
