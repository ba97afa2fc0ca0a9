package app.network

import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Interceptor
import okhttp3.Response

/**
 * OkHttp interceptor that sends the requests for the outside servers the code names by their
 * fixed addresses to the address set for each in [ServerSettings]. A request whose setting is
 * empty goes out unchanged.
 */
class ServerRedirect : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val target = redirect(request.url.toString()).toHttpUrlOrNull() ?: return chain.proceed(request)
        return chain.proceed(request.newBuilder().url(target).build())
    }

    companion object {
        /** The address set for the server that url names by its fixed address; url itself when none is set. */
        @JvmStatic
        fun redirect(url: String): String {
            for ((prefix, setting) in SERVERS) {
                if (!url.startsWith(prefix)) continue
                val replacement = ServerSettings.url(setting)
                return if (replacement.isEmpty()) url else replacement + url.substring(prefix.length)
            }
            return url
        }

        /** Address prefix as written in the code, and the setting that replaces it. */
        val SERVERS = listOf(
            "https://api.example/api/" to ServerSettings.AUTH_API_URL,
            "https://api-dev.example/api/" to ServerSettings.AUTH_API_URL,
            "https://api.childcare.example/api/" to ServerSettings.AUTH_API_URL,
            "https://api-dev.childcare.example/api/" to ServerSettings.AUTH_API_URL,
            "https://thesector.com.au/rss/" to ServerSettings.RSS_FEED_URL,
            "https://api.openai.com/v1/chat/completions" to ServerSettings.CHAT_COMPLETION_URL,
            "https://openlibrary.org/api/books" to ServerSettings.ISBN_LOOKUP_URL,
            "https://www.youtube.com/feeds/videos.xml" to ServerSettings.VIDEO_FEED_URL,
            "https://storage.googleapis.com/" to ServerSettings.MEDIA_STORAGE_URL,
            "https://hq.childcare.example/connect/" to ServerSettings.IDENTITY_SERVER_URL,
            "https://dev.hq.childcare.example/connect/" to ServerSettings.IDENTITY_SERVER_URL,
        )
    }
}
