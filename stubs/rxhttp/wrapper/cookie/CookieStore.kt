// Stand-in for the RxHttp library (not served here): only the members this app calls, written from its callers.
package rxhttp.wrapper.cookie

import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import java.io.File

/** A cookie jar kept in a file: one line per cookie, the address it came from and its Set-Cookie text. */
class CookieStore(private val file: File) : CookieJar {
    private val saved = LinkedHashMap<String, Pair<HttpUrl, Cookie>>()

    init {
        if (file.isFile) file.readLines().forEach { line ->
            val url = line.substringBefore('\t').toHttpUrlOrNull() ?: return@forEach
            Cookie.parse(url, line.substringAfter('\t'))?.let { put(url, it) }
        }
    }

    private fun put(url: HttpUrl, cookie: Cookie) {
        saved["${cookie.name};${cookie.domain};${cookie.path}"] = url to cookie
    }

    @Synchronized
    override fun saveFromResponse(url: HttpUrl, cookies: List<Cookie>) {
        cookies.forEach { put(url, it) }
        saved.values.removeAll { it.second.expiresAt < System.currentTimeMillis() }
        file.parentFile?.mkdirs()
        file.writeText(saved.values.joinToString("") { "${it.first}\t${it.second}\n" })
    }

    @Synchronized
    override fun loadForRequest(url: HttpUrl): List<Cookie> = saved.values.map { it.second }
        .filter { it.expiresAt >= System.currentTimeMillis() && it.matches(url) }
}
